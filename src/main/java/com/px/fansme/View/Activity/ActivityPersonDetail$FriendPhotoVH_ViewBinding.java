/*
 * Binds the grid cell holder's riPhoto field to its view by id when constructed, and clears it on
 * unbind; unbind may run only once per instance.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityPersonDetail$FriendPhotoVH_ViewBinding implements Unbinder {
  private ActivityPersonDetail.FriendPhotoVH target;

  @UiThread
  public ActivityPersonDetail$FriendPhotoVH_ViewBinding(ActivityPersonDetail.FriendPhotoVH target,
      View source) {
    this.target = target;

    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonDetail.FriendPhotoVH target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riPhoto = null;
  }
}
