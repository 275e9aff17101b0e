/*
 * Copies views from a layout into the fields of an ActivityPhotoTagAdd and wires three click
 * listeners, then reverses both on unbind. The constructor looks up each id in source, checks its
 * type and stores it. Three views also get a debounced listener that forwards the clicked view to
 * the target's single onViewClicked, so that method must tell them apart by the view it receives.
 * The private View fields keep those views so unbind can detach them, and unbind may run only
 * once.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 7 view fields of ActivityPhotoTagAdd (an activity) and sends clicks on 3 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPhotoTagAdd_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private ActivityPhotoTagAdd target;

  private View ivBackView;

  private View tvRightTextView;

  /**
   * llMore has no field on the target, so this is the only reference unbind has to it.
   */
  private View llMoreView;

  @UiThread
  public ActivityPhotoTagAdd_ViewBinding(ActivityPhotoTagAdd target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoTagAdd_ViewBinding(final ActivityPhotoTagAdd target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this description if ivBack is absent from source, and
    // castView throws the same if the view is not an ImageView; fields bound before a failing
    // lookup stay set.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that comes before the main thread has re-enabled clicks
    // after the previous one, so two quick taps on these views run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRightText, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rlTag, "field 'rlTag'", RelativeLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerViewNoScroll.class);
    target.rlTagAdd = Utils.findRequiredViewAsType(source, R.id.rlTagAdd, "field 'rlTagAdd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llMore, "method 'onViewClicked'");
    llMoreView = view;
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
    ActivityPhotoTagAdd target = this.target;
    // A second call fails here; the local copy is taken first so this.target can be cleared before
    // the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNormalTitle = null;
    target.tvRightText = null;
    target.riPhoto = null;
    target.rlTag = null;
    target.rvTag = null;
    target.rlTagAdd = null;

    // Detaching the listeners drops their references to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
