/*
 * Binds the four view fields of a MainTabBtn2 to their children by id and clears them again on
 * unbind. Each lookup is required and type-checked, so a missing or wrongly typed view fails
 * during construction.
 */
package com.px.fansme.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class MainTabBtn2_ViewBinding implements Unbinder {
  private MainTabBtn2 target;

  @UiThread
  public MainTabBtn2_ViewBinding(MainTabBtn2 target) {
    // The view itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public MainTabBtn2_ViewBinding(MainTabBtn2 target, View source) {
    this.target = target;

    target.mainTabImg = Utils.findRequiredViewAsType(source, R.id.main_tab_img, "field 'mainTabImg'", ImageView.class);
    target.mainTabTxt = Utils.findRequiredViewAsType(source, R.id.main_tab_txt, "field 'mainTabTxt'", TextView.class);
    target.mainTabBig = Utils.findRequiredViewAsType(source, R.id.main_tab_big, "field 'mainTabBig'", TextView.class);
    target.mainTabSmall = Utils.findRequiredViewAsType(source, R.id.main_tab_small, "field 'mainTabSmall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabBtn2 target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the guard above.
    this.target = null;

    target.mainTabImg = null;
    target.mainTabTxt = null;
    target.mainTabBig = null;
    target.mainTabSmall = null;
  }
}
