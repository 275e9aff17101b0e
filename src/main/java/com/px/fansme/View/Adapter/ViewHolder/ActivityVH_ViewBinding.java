/*
 * Binds and clears ActivityVH's view fields for ButterKnife. The constructor looks up each id in
 * the item view and stores the view in the matching field, and unbind sets every field back to
 * null. The target reference is the only state. It is cleared on unbind, so a second unbind call
 * throws. Each assignment here must match an @BindView field in ActivityVH by name, id and view
 * type.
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

public class ActivityVH_ViewBinding implements Unbinder {
  private ActivityVH target;

  @UiThread
  public ActivityVH_ViewBinding(ActivityVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // source view or the view has another type, so a layout mismatch shows up at construction.
    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.riHead = Utils.findRequiredViewAsType(source, R.id.riHead, "field 'riHead'", RoundedImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'tvTagTitle'", TextView.class);
    target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tvConcern, "field 'tvConcern'", TextView.class);
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tvFaqi, "field 'tvFaqi'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before the fields are nulled, so a repeated call is caught by the
    // null check.
    ActivityVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer points at the item's views.
    target.riPhoto = null;
    target.riHead = null;
    target.rlHead = null;
    target.tvTagTitle = null;
    target.tvConcern = null;
    target.tvFaqi = null;
    target.tvCount = null;
    target.tvIntro = null;
    target.tvTag = null;
    target.rlAll = null;
    target.tvTopic = null;
    target.tvDate = null;
  }
}
