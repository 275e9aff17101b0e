/*
 * Binds the five views of a FragmentNewsNotice layout to that fragment's fields and releases them.
 * The constructor finds each view by id under source and assigns it to the target; unbind nulls
 * those fields and forgets the target, so each binding can be unbound once.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class FragmentNewsNotice_ViewBinding implements Unbinder {
  private FragmentNewsNotice target;

  @UiThread
  public FragmentNewsNotice_ViewBinding(FragmentNewsNotice target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when source has no view with that id or the view is of
    // another class, so the layout must contain all five.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerViewNoScroll.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewsNotice target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.rvNews = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
