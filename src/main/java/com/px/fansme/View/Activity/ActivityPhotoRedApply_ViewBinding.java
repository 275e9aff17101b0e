/*
 * Connects ActivityPhotoRedApply to its layout: rvRed, edInfo and llRules become fields of the
 * activity, and llRules, tvBack, tvCancel and tvSubmit each send clicks to onViewClicked. Only
 * llRules is both a field and a click source; the other three are reachable afterwards only
 * through this binding's fields, which unbind uses to remove their listeners. unbind can run once;
 * it nulls the three activity fields first, then detaches and drops the four views.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

/**
 * Binds the 3 view fields of ActivityPhotoRedApply (an activity) and sends clicks on 4 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPhotoRedApply_ViewBinding implements Unbinder {
  private ActivityPhotoRedApply target;

  private View llRulesView;

  private View tvBackView;

  private View tvCancelView;

  private View tvSubmitView;

  @UiThread
  public ActivityPhotoRedApply_ViewBinding(ActivityPhotoRedApply target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoRedApply_ViewBinding(final ActivityPhotoRedApply target, View source) {
    this.target = target;

    View view;
    // rvRed must be a RecyclerViewNoScroll and edInfo a TextView; any other class at that id in
    // the layout makes the lookup throw, naming the field.
    target.rvRed = Utils.findRequiredViewAsType(source, R.id.rvRed, "field 'rvRed'", RecyclerViewNoScroll.class);
    target.edInfo = Utils.findRequiredViewAsType(source, R.id.edInfo, "field 'edInfo'", TextView.class);
    // llRules is found once, checked as a LinearLayout for the field, and the same object is kept
    // in llRulesView for unbind.
    view = Utils.findRequiredView(source, R.id.llRules, "field 'llRules' and method 'onViewClicked'");
    target.llRules = Utils.castView(view, R.id.llRules, "field 'llRules'", LinearLayout.class);
    llRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack, tvCancel and tvSubmit get listeners without activity fields, so onViewClicked can
    // identify them only from the view it is passed.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    ActivityPhotoRedApply target = this.target;
    // A repeated unbind fails here, since the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRed = null;
    target.edInfo = null;
    target.llRules = null;

    // Detaching the listeners drops their references to the target.
    llRulesView.setOnClickListener(null);
    llRulesView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
