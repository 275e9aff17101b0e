/*
 * Butter Knife view binding for FragmentSubscribeTopic. The constructor looks up four views by id
 * inside the given source view, checks each one's type, and stores it in the fragment's
 * package-visible fields. unbind() then clears those fields and drops the fragment reference, so
 * the binding can be released only once.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class FragmentSubscribeTopic_ViewBinding implements Unbinder {
  private FragmentSubscribeTopic target;

  @UiThread
  public FragmentSubscribeTopic_ViewBinding(FragmentSubscribeTopic target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is absent from the source view or the
    // view has a different type, so a layout change fails fast here rather than later as a null
    // field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", RecyclerViewNoScroll.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rvMore, "field 'rvMore'", RecyclerViewNoScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSubscribeTopic target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.rvTop = null;
    target.rvMore = null;
  }
}
