/*
 * Assigns DarenChooseVH's three view fields from the item view and clears them again in unbind.
 * The constructor throws if any of the three ids is absent or has another view type. unbind may
 * run once; a second call throws because target is already null.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class DarenChooseVH_ViewBinding implements Unbinder {
  private DarenChooseVH target;

  @UiThread
  public DarenChooseVH_ViewBinding(DarenChooseVH target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'tvChoose'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarenChooseVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the item views.
    target.ivCheck = null;
    target.tvChoose = null;
    target.rlAll = null;
  }
}
