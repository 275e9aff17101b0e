/*
 * Butter Knife binding for CustomerPhotoView. It resolves the rounded image, both tag views and
 * the container by id with type checks, then writes them into the widget's fields. unbind() nulls
 * all four fields and the target. A second call throws, so the owner must call it at most once.
 */
package com.px.fansme.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class CustomerPhotoView_ViewBinding implements Unbinder {
  private CustomerPhotoView target;

  @UiThread
  public CustomerPhotoView_ViewBinding(CustomerPhotoView target) {
    // The photo card searches its own inflated children.
    this(target, target);
  }

  @UiThread
  public CustomerPhotoView_ViewBinding(CustomerPhotoView target, View source) {
    this.target = target;

    // If the layout lacks an id, or declares a different class, findRequiredViewAsType throws here
    // during construction.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", RoundedImageView.class);
    target.tvTagLeft = Utils.findRequiredViewAsType(source, R.id.tvTagLeft, "field 'tvTagLeft'", CustomerTagViewLeft.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
    target.tvTagRight = Utils.findRequiredViewAsType(source, R.id.tvTagRight, "field 'tvTagRight'", CustomerTagViewRight.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerPhotoView target = this.target;
    // Throws on a repeated unbind() rather than clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTagLeft = null;
    target.rlPhoto = null;
    target.tvTagRight = null;
  }
}
