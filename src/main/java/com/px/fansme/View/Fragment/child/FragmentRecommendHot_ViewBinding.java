/*
 * Binds FragmentRecommendHot's refresh layout, grid and empty image from an inflated view, and
 * releases them again. Utils.findRequiredViewAsType throws when a required id is missing or has
 * the wrong type.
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

public class FragmentRecommendHot_ViewBinding implements Unbinder {
  private FragmentRecommendHot target;

  @UiThread
  public FragmentRecommendHot_ViewBinding(FragmentRecommendHot target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRecommend'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  /**
   * Nulls the bound fields and the target. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentRecommendHot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.rvRecommend = null;
    target.ivEmpty = null;
  }
}
