/*
 * Butter Knife binding for FragmentDiscoverActivity: the constructor finds the four annotated
 * views in the inflated layout and stores them in the fragment's fields, and unbind sets those
 * fields back to null. unbind must follow construction and may run only once.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class FragmentDiscoverActivity_ViewBinding implements Unbinder {
  private FragmentDiscoverActivity target;

  @UiThread
  public FragmentDiscoverActivity_ViewBinding(FragmentDiscoverActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rvActivity, "field 'rvActivity'", RecyclerViewNoScroll.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDiscoverActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.rvActivity = null;
    target.ivEmpty = null;
  }
}
