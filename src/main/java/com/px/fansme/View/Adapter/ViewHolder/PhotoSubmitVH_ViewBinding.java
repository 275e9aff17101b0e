/*
 * Finds the three views the submit cell uses, the rounded photo and two relative layouts, and
 * assigns them to the holder's fields. unbind drops all three references and detaches the binding
 * from its holder.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class PhotoSubmitVH_ViewBinding implements Unbinder {
  private PhotoSubmitVH target;

  @UiThread
  public PhotoSubmitVH_ViewBinding(PhotoSubmitVH target, View source) {
    this.target = target;

    // Each lookup expects a view with that id and of the given type inside source; the quoted
    // field name appears only in the failure message.
    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSubmitVH target = this.target;
    // Unbinding twice is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riPhoto = null;
    target.rlAdd = null;
    target.rlPhoto = null;
  }
}
