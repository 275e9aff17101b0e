/*
 * Fills the four view fields of ActivitySearchTopicMore from its view tree and clears them again.
 * The one-argument constructor uses the window's decor view as the root. unbind nulls every field
 * and then the target, so any call after the first throws IllegalStateException.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class ActivitySearchTopicMore_ViewBinding implements Unbinder {
  private ActivitySearchTopicMore target;

  @UiThread
  public ActivitySearchTopicMore_ViewBinding(ActivitySearchTopicMore target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchTopicMore_ViewBinding(ActivitySearchTopicMore target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerViewNoScroll.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", FrameLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchTopicMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what the guard above checks on a repeat call.
    this.target = null;

    target.ivBack = null;
    target.rvHot = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
