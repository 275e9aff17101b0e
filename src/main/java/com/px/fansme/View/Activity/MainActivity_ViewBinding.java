/*
 * Looks up seven views of a MainActivity by id, checks each against its declared type and stores
 * it on the target; unbind nulls the same seven fields once. The layout ids use underscores while
 * the fields use camel case, so each description names the field for error messages.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.MainTabBtn2;

/**
 * Binds the 7 view fields of MainActivity (an activity); unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The four tabs must be MainTabBtn2 views; castView throws IllegalStateException, with the
    // field name in the message, if the view under main_tab_find is of another class.
    target.mainTabFind = Utils.findRequiredViewAsType(source, R.id.main_tab_find, "field 'mainTabFind'", MainTabBtn2.class);
    target.mainTabMsg = Utils.findRequiredViewAsType(source, R.id.main_tab_msg, "field 'mainTabMsg'", MainTabBtn2.class);
    target.mainTabSearch = Utils.findRequiredViewAsType(source, R.id.main_tab_search, "field 'mainTabSearch'", MainTabBtn2.class);
    target.mainTabSelf = Utils.findRequiredViewAsType(source, R.id.main_tab_self, "field 'mainTabSelf'", MainTabBtn2.class);
    // Unlike the tabs, main_tab_add is only required to be a RelativeLayout.
    target.mainTabAdd = Utils.findRequiredViewAsType(source, R.id.main_tab_add, "field 'mainTabAdd'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds this.target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabFind = null;
    target.mainTabMsg = null;
    target.mainTabSearch = null;
    target.mainTabSelf = null;
    target.mainTabAdd = null;
    target.mainContent = null;
    target.tvNotice = null;
  }
}
