/*
 * Fills the four view fields of an ActivityRegister from a layout and routes clicks on
 * tvGetVerify, ivBack and tvSend to its onViewClicked, which tells them apart only by the view
 * passed in. The private View fields hold the three clickable views for unbind; ivBack and tvSend
 * have no field on the target, so these are the only references kept to them. unbind nulls the
 * target fields, then detaches and drops each listener, and throws if called again.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 4 view fields of ActivityRegister (an activity) and sends clicks on 3 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityRegister_ViewBinding implements Unbinder {
  private ActivityRegister target;

  private View tvGetVerifyView;

  private View ivBackView;

  private View tvSendView;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // tvGetVerify is both stored and clickable, so it is found once and cast, and the same view
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.tvGetVerify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tvGetVerify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // The description names no field, so if ivBack is absent the error message names only the
    // method.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onViewClicked'");
    tvSendView = view;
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
    ActivityRegister target = this.target;
    // Taking a local copy before nulling this.target lets the fields below still be cleared, while
    // a later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetVerify = null;
    target.tvNormalTitle = null;

    // Detaching the listeners drops their references to the target.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
