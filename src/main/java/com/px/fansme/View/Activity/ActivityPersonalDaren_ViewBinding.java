/*
 * Looks up the views of an ActivityPersonalDaren by id under one root view, type-checks them into
 * the activity's fields, and attaches click listeners to ivBack, tvApply and rlLevelDetail. All
 * three listeners forward the clicked view to the same target.onViewClicked, so that method has to
 * tell them apart by the view's id. The binding keeps the three clicked views in its own fields
 * because unbind needs them after it has nulled the activity's fields, and rlLevelDetail has no
 * activity field at all. Create it once the layout is inflated, and call unbind at most once.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 15 view fields of ActivityPersonalDaren (an activity) and sends clicks on 3 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPersonalDaren_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it already ran.
   */
  private ActivityPersonalDaren target;

  /**
   * Held only so unbind can remove this view's listener; these three view fields are the binding's
   * only route to the listeners.
   */
  private View ivBackView;

  private View tvApplyView;

  private View rlLevelDetailView;

  @UiThread
  public ActivityPersonalDaren_ViewBinding(ActivityPersonalDaren target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalDaren_ViewBinding(final ActivityPersonalDaren target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // The view found above serves both the field and the listener, so the id is searched once and
    // only the cast is checked here.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops a repeat tap that lands before the previous click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.tvLevelTxt = Utils.findRequiredViewAsType(source, R.id.tvLevelTxt, "field 'tvLevelTxt'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tvNextLevel, "field 'tvNextLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.riHead = Utils.findRequiredViewAsType(source, R.id.riHead, "field 'riHead'", RoundedImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.rlBorad = Utils.findRequiredViewAsType(source, R.id.rlBorad, "field 'rlBorad'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Bound as a plain View, so a view of any type with this id passes.
    target.icProgress = Utils.findRequiredView(source, R.id.icProgress, "field 'icProgress'");
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RoundedImageView.class);
    // Click-only binding: no activity field is set, and rlLevelDetailView is the only reference
    // this class keeps to the view.
    view = Utils.findRequiredView(source, R.id.rlLevelDetail, "method 'onViewClicked'");
    rlLevelDetailView = view;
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
    ActivityPersonalDaren target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that runs later must
    // not dereference them.
    target.ivBack = null;
    target.tvNormalTitle = null;
    target.ivRightIcon = null;
    target.tvRightText = null;
    target.tvLevelTxt = null;
    target.tvLevel = null;
    target.tvNextLevel = null;
    target.tvName = null;
    target.tvApply = null;
    target.riHead = null;
    target.rlHead = null;
    target.rlBorad = null;
    target.progressBar = null;
    target.icProgress = null;
    target.rvTag = null;

    // Detaching the listeners drops their references to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    rlLevelDetailView.setOnClickListener(null);
    rlLevelDetailView = null;
  }
}
