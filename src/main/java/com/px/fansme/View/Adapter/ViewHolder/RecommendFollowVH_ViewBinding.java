/*
 * Attaches the follow card's photo, title, tag and thumb views to the holder's fields from the
 * item view. unbind clears all four and detaches the holder, and may be called only once.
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

public class RecommendFollowVH_ViewBinding implements Unbinder {
  private RecommendFollowVH target;

  @UiThread
  public RecommendFollowVH_ViewBinding(RecommendFollowVH target, View source) {
    this.target = target;

    // Each call looks up the id in source and casts it to the given class, and fails with a
    // message naming the field if the view is missing.
    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowVH target = this.target;
    // Clearing target before the fields means a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riPhoto = null;
    target.tvContent = null;
    target.tvTag = null;
    target.ivThumb = null;
  }
}
