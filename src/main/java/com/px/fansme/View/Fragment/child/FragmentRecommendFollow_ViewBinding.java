/*
 * Binds the fragment's three view fields to the views with matching ids inside the given root
 * view, and clears them again on unbind. findRequiredViewAsType fails when a required view is
 * missing or has the wrong type, so the layout must provide all three ids.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;

public class FragmentRecommendFollow_ViewBinding implements Unbinder {
  private FragmentRecommendFollow target;

  @UiThread
  public FragmentRecommendFollow_ViewBinding(FragmentRecommendFollow target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRecommend'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecommendFollow target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.rvRecommend = null;
    target.ivEmpty = null;
  }
}
