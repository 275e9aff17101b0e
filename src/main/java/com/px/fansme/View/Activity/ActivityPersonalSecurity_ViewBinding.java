/*
 * Butterknife-generated binder for ActivityPersonalSecurity. The constructor looks up each
 * required view in the source view, assigns it to the activity's fields, and hooks five clickable
 * views to the activity's onViewClicked. unbind reverses all of this. The one-argument constructor
 * binds against the window's decor view, so it must run after the layout has been set.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class ActivityPersonalSecurity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind finds it empty and throws.
   */
  private ActivityPersonalSecurity target;

  /**
   * These are kept only so unbind can detach the listeners. ivBack has no field on the activity
   * and is held only here.
   */
  private View rlTelView;
  private View rlWxView;
  private View rlQQView;
  private View rlPwdView;
  private View ivBackView;

  @UiThread
  public ActivityPersonalSecurity_ViewBinding(ActivityPersonalSecurity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalSecurity_ViewBinding(final ActivityPersonalSecurity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than as a later null.
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTel, "field 'rlTel' and method 'onViewClicked'");
    target.rlTel = Utils.castView(view, R.id.rlTel, "field 'rlTel'", RelativeLayout.class);
    rlTelView = view;
    // Butterknife's debouncing listener drops repeated taps until it re-enables on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlWx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rlWx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlQQ, "field 'rlQQ' and method 'onViewClicked'");
    target.rlQQ = Utils.castView(view, R.id.rlQQ, "field 'rlQQ'", RelativeLayout.class);
    rlQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPwd, "field 'rlPwd' and method 'onViewClicked'");
    target.rlPwd = Utils.castView(view, R.id.rlPwd, "field 'rlPwd'", RelativeLayout.class);
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    ActivityPersonalSecurity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalTitle = null;
    target.tvTel = null;
    target.rlTel = null;
    target.tvWx = null;
    target.rlWx = null;
    target.tvQQ = null;
    target.rlQQ = null;
    target.rlPwd = null;

    // Listeners are detached before the view references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    rlTelView.setOnClickListener(null);
    rlTelView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlQQView.setOnClickListener(null);
    rlQQView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
