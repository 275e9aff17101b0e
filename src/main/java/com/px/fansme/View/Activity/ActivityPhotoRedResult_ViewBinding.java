/*
 * Looks up the views of an ActivityPhotoRedResult under one root view, type-checks them into the
 * activity's fields, and attaches click listeners to btnReApply, btnShare, ivClose and tvCheck.
 * All four listeners forward to the single target.onViewClicked, which must branch on the clicked
 * view's id. The llSuccessInfo and llFailInfo groups are bound together, so the layout must
 * contain every one of these ids whichever group the activity shows; a missing id throws during
 * construction. The four clicked views stay in this binding's fields so unbind can detach them,
 * including ivClose and tvCheck, which have no activity field.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 13 view fields of ActivityPhotoRedResult (an activity) and sends clicks on 4 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPhotoRedResult_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes a second unbind throw.
   */
  private ActivityPhotoRedResult target;

  private View btnReApplyView;

  private View btnShareView;

  private View ivCloseView;

  private View tvCheckView;

  @UiThread
  public ActivityPhotoRedResult_ViewBinding(ActivityPhotoRedResult target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoRedResult_ViewBinding(final ActivityPhotoRedResult target, View source) {
    // Set before any lookup, so if a lookup throws partway through, the activity keeps only the
    // fields bound before the failure.
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.llFailInfo = Utils.findRequiredViewAsType(source, R.id.llFailInfo, "field 'llFailInfo'", LinearLayout.class);
    // btnReApply is both a field and a click source, so it is found once with findRequiredView and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btnReApply, "field 'btnReApply' and method 'onViewClicked'");
    target.btnReApply = Utils.castView(view, R.id.btnReApply, "field 'btnReApply'", Button.class);
    btnReApplyView = view;
    // Passes the clicked view itself, so onViewClicked receives btnReApply here; the debouncing
    // base drops a repeat tap that arrives before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSuccessInfo = Utils.findRequiredViewAsType(source, R.id.llSuccessInfo, "field 'llSuccessInfo'", LinearLayout.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.tvSuccessInfo = Utils.findRequiredViewAsType(source, R.id.tvSuccessInfo, "field 'tvSuccessInfo'", TextView.class);
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tvDes1, "field 'tvDes1'", TextView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tvDes2, "field 'tvDes2'", TextView.class);
    // ivClose and tvCheck are bound for clicks only; the activity holds no field for either.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck, "method 'onViewClicked'");
    tvCheckView = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    ActivityPhotoRedResult target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.llTitle = null;
    target.llFailInfo = null;
    target.btnReApply = null;
    target.llSuccessInfo = null;
    target.tvTopic = null;
    target.tvTag = null;
    target.tvCount = null;
    target.btnShare = null;
    target.rlInfo = null;
    target.tvSuccessInfo = null;
    target.tvDes1 = null;
    target.tvDes2 = null;

    // Detaching the listeners drops their references to the target.
    btnReApplyView.setOnClickListener(null);
    // Nulling the stored view releases this binding's own reference to it.
    btnReApplyView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
