/*
 * Looks up the cppPhoto view in the item view and stores it on the holder; unbind clears that
 * field again.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.CustomerPhotoPickView;

public class PhotoPickVH_ViewBinding implements Unbinder {
  private PhotoPickVH target;

  @UiThread
  public PhotoPickVH_ViewBinding(PhotoPickVH target, View source) {
    this.target = target;

    target.cppPhoto = Utils.findRequiredViewAsType(source, R.id.cppPhoto, "field 'cppPhoto'", CustomerPhotoPickView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickVH target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cppPhoto = null;
  }
}
