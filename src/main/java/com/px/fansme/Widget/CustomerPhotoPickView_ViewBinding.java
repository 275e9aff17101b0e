/*
 * Butter Knife binding for CustomerPhotoPickView. It looks up the rounded image and container with
 * type checks, and the cover and pick views as plain Views, then assigns them to the widget's
 * fields. unbind() clears all four fields and the target, and a second call throws
 * IllegalStateException.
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

public class CustomerPhotoPickView_ViewBinding implements Unbinder {
  private CustomerPhotoPickView target;

  @UiThread
  public CustomerPhotoPickView_ViewBinding(CustomerPhotoPickView target) {
    // The tile's children live under the tile, so it is its own source view.
    this(target, target);
  }

  @UiThread
  public CustomerPhotoPickView_ViewBinding(CustomerPhotoPickView target, View source) {
    this.target = target;

    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.vCover = Utils.findRequiredView(source, R.id.vCover, "field 'vCover'");
    target.vPick = Utils.findRequiredView(source, R.id.vPick, "field 'vPick'");
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerPhotoPickView target = this.target;
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riPhoto = null;
    target.vCover = null;
    target.vPick = null;
    target.rlPhoto = null;
  }
}
