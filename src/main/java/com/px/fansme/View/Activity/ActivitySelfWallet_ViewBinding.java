/*
 * Wires the wallet screen's views to ActivitySelfWallet. Three views are only stored in activity
 * fields, and two are stored and also wired to onViewClicked. Three more, ivBack, tvTixian and
 * tvTixianRed, are looked up only to receive a click listener and never reach the activity. unbind
 * may run once; it empties the five activity fields and then removes all five listeners through
 * the views held here.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 5 view fields of ActivitySelfWallet (an activity) and sends clicks on 5 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivitySelfWallet_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as spent.
   */
  private ActivitySelfWallet target;

  private View tvCoinDetailView;

  private View tvCoinRedDetailView;

  /**
   * For ivBack, tvTixian and tvTixianRed these fields are the only stored reference, since the
   * activity has no field for them, so unbind needs them to remove the listeners.
   */
  private View ivBackView;

  private View tvTixianView;

  private View tvTixianRedView;

  @UiThread
  public ActivitySelfWallet_ViewBinding(ActivitySelfWallet target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws, for example because tvTixian is missing, the three text fields and the
   * first two clickable views are already bound with listeners attached, and the caller gets no
   * binding to undo them.
   */
  @UiThread
  public ActivitySelfWallet_ViewBinding(final ActivitySelfWallet target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCountRed = Utils.findRequiredViewAsType(source, R.id.tvCountRed, "field 'tvCountRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCoinDetail, "field 'tvCoinDetail' and method 'onViewClicked'");
    target.tvCoinDetail = Utils.castView(view, R.id.tvCoinDetail, "field 'tvCoinDetail'", TextView.class);
    tvCoinDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoinRedDetail, "field 'tvCoinRedDetail' and method 'onViewClicked'");
    target.tvCoinRedDetail = Utils.castView(view, R.id.tvCoinRedDetail, "field 'tvCoinRedDetail'", TextView.class);
    tvCoinRedDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so a missing ivBack fails with a message about
    // onViewClicked; no cast is done because the view is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // Each listener captures the final constructor parameter, so nulling this.target in unbind
    // does not stop clicks; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTixian, "method 'onViewClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTixianRed, "method 'onViewClicked'");
    tvTixianRedView = view;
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
    // The local copy lets the fields be cleared after this.target is nulled, and nulling it first
    // makes a second call reach the guard.
    ActivitySelfWallet target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields set in the constructor are cleared; ivBack, tvTixian and tvTixianRed
    // have no field in the activity.
    target.tvNormalTitle = null;
    target.tvCount = null;
    target.tvCountRed = null;
    target.tvCoinDetail = null;
    target.tvCoinRedDetail = null;

    // Detaching the listeners drops their references to the target.
    tvCoinDetailView.setOnClickListener(null);
    tvCoinDetailView = null;
    tvCoinRedDetailView.setOnClickListener(null);
    tvCoinRedDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvTixianRedView.setOnClickListener(null);
    tvTixianRedView = null;
  }
}
