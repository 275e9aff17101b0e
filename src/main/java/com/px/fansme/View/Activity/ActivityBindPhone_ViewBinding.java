/*
 * Wires the bind-phone screen's views into its fields when it is constructed, and undoes that in
 * unbind. Each required view is found by id under the source view and cast to its field's type.
 * The back, get-code and send views are also kept in private fields, and each gets a debouncing
 * click listener that forwards to target.onViewClicked. unbind may run only once per binding.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 6 view fields of ActivityBindPhone (an activity) and sends clicks on 3 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityBindPhone_ViewBinding implements Unbinder {
  private ActivityBindPhone target;

  /**
   * The binding keeps its own copies of these views so unbind can still reach them after the
   * target's fields are nulled.
   */
  private View ivBackView;

  private View tvGetVerifyView;

  private View tvSendView;

  @UiThread
  public ActivityBindPhone_ViewBinding(ActivityBindPhone target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBindPhone_ViewBinding(final ActivityBindPhone target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and this description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // The view must be an ImageView; a layout with another type fails here.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps that follow another click too quickly are dropped, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and the clicked view is passed so it can tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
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
    ActivityBindPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvNormalTitle = null;
    target.edPhone = null;
    target.tvGetVerify = null;
    target.edCode = null;
    target.tvSend = null;

    // Detaching the listeners drops their references to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
