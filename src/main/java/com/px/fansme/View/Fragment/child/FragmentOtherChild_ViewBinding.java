/*
 * Looks up the three views FragmentOtherChild uses in its inflated layout by id, assigns them to
 * its fields, and clears them again on unbind. Each lookup is required, so a missing or wrongly
 * typed view fails at binding time.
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

public class FragmentOtherChild_ViewBinding implements Unbinder {
  private FragmentOtherChild target;

  @UiThread
  public FragmentOtherChild_ViewBinding(FragmentOtherChild target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRecommend'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOtherChild target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.rvRecommend = null;
    target.ivEmpty = null;
  }
}
