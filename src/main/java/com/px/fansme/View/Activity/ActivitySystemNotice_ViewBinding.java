/*
 * Binds the title text, RecyclerView and SwipeToLoadLayout of ActivitySystemNotice to its fields.
 * Back icon clicks reach onViewClicked through a debouncing listener. ivBackView keeps the back
 * view so unbind can remove that listener. unbind nulls the fields and the target, and throws if
 * called again.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;

public class ActivitySystemNotice_ViewBinding implements Unbinder {
  private ActivitySystemNotice target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View ivBackView;

  @UiThread
  public ActivitySystemNotice_ViewBinding(ActivitySystemNotice target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySystemNotice_ViewBinding(final ActivitySystemNotice target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its reset is posted
    // back to the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySystemNotice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.tvNormalTitle = null;

    // Removing the listener drops its captured reference to the activity along with the binding's
    // own.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
