/*
 * Fills a FriendPhotoVH row's riPhoto field from its item view and clears it on unbind. Binding
 * fails if the view is missing or is not a RoundedImageView.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityPersonDetailPhoto$FriendPhotoVH_ViewBinding implements Unbinder {
  private ActivityPersonDetailPhoto.FriendPhotoVH target;

  @UiThread
  public ActivityPersonDetailPhoto$FriendPhotoVH_ViewBinding(
      ActivityPersonDetailPhoto.FriendPhotoVH target, View source) {
    this.target = target;

    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonDetailPhoto.FriendPhotoVH target = this.target;
    // Clearing target first means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riPhoto = null;
  }
}
