/*
 * Finds three views in a BlackManageVH row's item view, type-checks them and stores them on the
 * holder; unbind nulls them and cannot be called twice.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 3 view fields of BlackManageVH (a view holder); unbind clears them again.
 */
public class BlackManageVH_ViewBinding implements Unbinder {
  private BlackManageVH target;

  @UiThread
  public BlackManageVH_ViewBinding(BlackManageVH target, View source) {
    this.target = target;

    target.riHeadImg = Utils.findRequiredViewAsType(source, R.id.riHeadImg, "field 'riHeadImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // llRemove is only stored; this binding attaches no click listener to it.
    target.llRemove = Utils.findRequiredViewAsType(source, R.id.llRemove, "field 'llRemove'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackManageVH target = this.target;
    // this.target becomes null after the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riHeadImg = null;
    target.tvName = null;
    target.llRemove = null;
  }
}
