/*
 * Looks up seven views in source by id, checks each one's type and stores it in a field of an
 * ActivityPhotoTopic; unbind sets the same seven fields back to null. No listeners are attached,
 * so clearing the fields is all unbind has to undo.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

/**
 * Binds the 7 view fields of ActivityPhotoTopic (an activity); unbind clears them again.
 */
public class ActivityPhotoTopic_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ActivityPhotoTopic target;

  @UiThread
  public ActivityPhotoTopic_ViewBinding(ActivityPhotoTopic target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoTopic_ViewBinding(ActivityPhotoTopic target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is of
    // another type, and the fields set before it stay set.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'rvTopic'", RecyclerViewNoScroll.class);
    // Only presence is checked here, with no cast, so any View subclass fits this field.
    target.topicAll = Utils.findRequiredView(source, R.id.topicAll, "field 'topicAll'");
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.rvTopicChild = Utils.findRequiredViewAsType(source, R.id.rvTopicChild, "field 'rvTopicChild'", RecyclerViewNoScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPhotoTopic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvBack = null;
    target.rvTopic = null;
    target.topicAll = null;
    target.ivType = null;
    target.tvType = null;
    target.rvTopicChild = null;
  }
}
