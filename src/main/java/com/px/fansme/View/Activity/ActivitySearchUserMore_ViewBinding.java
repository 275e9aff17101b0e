/*
 * Looks up four views of an ActivitySearchUserMore screen under a root view and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind works once: it nulls the held target, so a second call
 * throws.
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

public class ActivitySearchUserMore_ViewBinding implements Unbinder {
  private ActivitySearchUserMore target;

  @UiThread
  public ActivitySearchUserMore_ViewBinding(ActivitySearchUserMore target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchUserMore_ViewBinding(ActivitySearchUserMore target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // so the layout must hold all four ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'rvUser'", RecyclerViewNoScroll.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", FrameLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchUserMore target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvUser = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
