/*
 * Connects the eight view fields of FragmentSubscribeFollow to views found by id in a given view
 * tree, and clears them again on unbind.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class FragmentSubscribeFollow_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which marks the binding as spent.
   */
  private FragmentSubscribeFollow target;

  @UiThread
  public FragmentSubscribeFollow_ViewBinding(FragmentSubscribeFollow target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", RecyclerViewNoScroll.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rvMore, "field 'rvMore'", RecyclerViewNoScroll.class);
    target.ivConcern = Utils.findRequiredViewAsType(source, R.id.ivConcern, "field 'ivConcern'", ImageView.class);
    target.rlConcern = Utils.findRequiredViewAsType(source, R.id.rlConcern, "field 'rlConcern'", RelativeLayout.class);
    target.llMoreTxt = Utils.findRequiredViewAsType(source, R.id.llMoreTxt, "field 'llMoreTxt'", LinearLayout.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSubscribeFollow target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    // Nulling the fields stops the fragment from holding views that are no longer in use.
    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.rvTop = null;
    target.rvMore = null;
    target.ivConcern = null;
    target.rlConcern = null;
    target.llMoreTxt = null;
    target.rlMore = null;
  }
}
