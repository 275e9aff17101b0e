/*
 * Fills the eight view fields of a PhotoCommentVH from a given source view and empties them again
 * in unbind. There is only the constructor that takes an explicit source, because a view holder
 * has no window to search. No click listeners are set here.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 8 view fields of PhotoCommentVH (a view holder); unbind clears them again.
 */
public class PhotoCommentVH_ViewBinding implements Unbinder {
  private PhotoCommentVH target;

  /**
   * Lookups run in source order; if rlReply is missing, riHead through tvReplyMore are already set
   * when the exception leaves the constructor.
   */
  @UiThread
  public PhotoCommentVH_ViewBinding(PhotoCommentVH target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.riHead = Utils.findRequiredViewAsType(source, R.id.riHead, "field 'riHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.tvReplyMore = Utils.findRequiredViewAsType(source, R.id.tvReplyMore, "field 'tvReplyMore'", TextView.class);
    // rlReply must be a RelativeLayout and llComment a LinearLayout, or subclasses of them, in the
    // item layout, or the typed lookup throws.
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rlReply, "field 'rlReply'", RelativeLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCommentVH target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeat call throws at the guard instead of clearing twice.
    this.target = null;

    target.riHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvReply = null;
    target.tvReplyMore = null;
    target.rlReply = null;
    target.llComment = null;
  }
}
