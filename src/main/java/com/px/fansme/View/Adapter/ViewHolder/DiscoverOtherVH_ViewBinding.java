/*
 * Wires DiscoverOtherVH's four view fields to views in the item layout and clears them in unbind.
 * Construction throws when an id is missing or has a different view type. unbind works once; after
 * that target is null and a repeat throws IllegalStateException.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class DiscoverOtherVH_ViewBinding implements Unbinder {
  private DiscoverOtherVH target;

  @UiThread
  public DiscoverOtherVH_ViewBinding(DiscoverOtherVH target, View source) {
    this.target = target;

    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverOtherVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, so none of the holder's view references
    // outlive the binding.
    target.riPhoto = null;
    target.tvContent = null;
    target.tvTag = null;
    target.ivThumb = null;
  }
}
