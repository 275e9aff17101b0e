/*
 * Binds an ActivityTixianRed to its layout: six views are looked up by id, type-checked and stored
 * on the target. Four of them, ivBack, llWx, tvTixian and tvTixianAll, send taps through a
 * debounced listener to the target's single onViewClicked. ivBack and llWx are both fields and
 * click targets, while tvTixian and tvTixianAll are only click targets. unbind undoes this once:
 * it clears the six fields, then removes each listener and forgets the view.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 6 view fields of ActivityTixianRed (an activity) and sends clicks on 4 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityTixianRed_ViewBinding implements Unbinder {
  private ActivityTixianRed target;

  /**
   * The four View fields exist so unbind can reach every clickable view, including the two the
   * target has no field for.
   */
  private View ivBackView;

  private View llWxView;

  private View tvTixianView;

  private View tvTixianAllView;

  @UiThread
  public ActivityTixianRed_ViewBinding(ActivityTixianRed target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTixianRed_ViewBinding(final ActivityTixianRed target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // Found once and used twice: castView type-checks it as a LinearLayout for llWx, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.llWx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.llWx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckWx = Utils.findRequiredViewAsType(source, R.id.ivCheckWx, "field 'ivCheckWx'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.edHighest = Utils.findRequiredViewAsType(source, R.id.edHighest, "field 'edHighest'", EditText.class);
    // If tvTixian is absent, this throws IllegalStateException after all six fields are set and
    // ivBack and llWx already carry listeners.
    view = Utils.findRequiredView(source, R.id.tvTixian, "method 'onViewClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTixianAll, "method 'onViewClicked'");
    tvTixianAllView = view;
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
    ActivityTixianRed target = this.target;
    // unbind works only once; a second call throws because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNormalTitle = null;
    target.llWx = null;
    target.ivCheckWx = null;
    target.tvNotice = null;
    target.edHighest = null;

    // Detaching the listeners drops their references to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvTixianAllView.setOnClickListener(null);
    tvTixianAllView = null;
  }
}
