/*
 * Binds five views of an ActivityDetailVH from its item view and clears them on unbind. The only
 * constructor takes a source view, so callers always pass the row's root view.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 5 view fields of ActivityDetailVH (a view holder); unbind clears them again.
 */
public class ActivityDetailVH_ViewBinding implements Unbinder {
  private ActivityDetailVH target;

  @UiThread
  public ActivityDetailVH_ViewBinding(ActivityDetailVH target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from this row or the view has
    // another type; riPhoto and riHead must both be RoundedImageView.
    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.riHead = Utils.findRequiredViewAsType(source, R.id.riHead, "field 'riHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailVH target = this.target;
    // Unbinding twice throws here, since the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riPhoto = null;
    target.riHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.rlAll = null;
  }
}
