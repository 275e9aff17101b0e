/*
 * Connects ActivityLogin's layout to the activity. Ten views are stored in its fields, and eight
 * get click listeners that all call the same onViewClicked, which must tell them apart by the view
 * passed in. A view that is both a field and a click target is found once and cast, so the field
 * and its listener refer to the same object. unbind undoes each field and listener and may run
 * only once.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 10 view fields of ActivityLogin (an activity) and sends clicks on 8 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private ActivityLogin target;

  /**
   * Each of these eight views is kept only so unbind can remove its listener; ivQQ, ivWx,
   * tvSecret, tvProtocol and ivSina have no field on the activity.
   */
  private View tvLoginChangeView;

  private View tvLoginView;

  private View tvGetVerifyView;

  private View ivQQView;

  private View ivWxView;

  private View tvSecretView;

  private View tvProtocolView;

  private View ivSinaView;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so a missing id throws partway through, leaving the fields and listeners
   * assigned before it in place.
   */
  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.tvLoginChange, "field 'tvLoginChange' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of doing a second lookup by id.
    target.tvLoginChange = Utils.castView(view, R.id.tvLoginChange, "field 'tvLoginChange'", TextView.class);
    tvLoginChangeView = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread
    // re-enables it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.llPwd, "field 'llPwd'", LinearLayout.class);
    // vPwdLine is stored as a plain View, so no type check is done.
    target.vPwdLine = Utils.findRequiredView(source, R.id.vPwdLine, "field 'vPwdLine'");
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.llVerify, "field 'llVerify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vVerifyLine = Utils.findRequiredView(source, R.id.vVerifyLine, "field 'vVerifyLine'");
    view = Utils.findRequiredView(source, R.id.tvGetVerify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tvGetVerify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.edPwd, "field 'edPwd'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    // Bound for clicks only; onViewClicked receives this view, and the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ivQQ, "method 'onViewClicked'");
    ivQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWx, "method 'onViewClicked'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSecret, "method 'onViewClicked'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSina is the last lookup; once it succeeds, every field and listener is set.
    view = Utils.findRequiredView(source, R.id.ivSina, "method 'onViewClicked'");
    ivSinaView = view;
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
    ActivityLogin target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer references the views; using any of them
    // after unbind throws NullPointerException.
    target.tvLoginChange = null;
    target.llPwd = null;
    target.vPwdLine = null;
    target.llVerify = null;
    target.tvLogin = null;
    target.vVerifyLine = null;
    target.tvGetVerify = null;
    target.edCode = null;
    target.edPwd = null;
    target.edPhone = null;

    // Detaching the listeners drops their references to the target.
    tvLoginChangeView.setOnClickListener(null);
    // Dropping the binding's own view references lets the views be freed along with their layout.
    tvLoginChangeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    ivQQView.setOnClickListener(null);
    ivQQView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    ivSinaView.setOnClickListener(null);
    ivSinaView = null;
  }
}
