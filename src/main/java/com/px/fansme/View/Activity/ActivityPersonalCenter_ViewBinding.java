/*
 * Connects ActivityPersonalCenter to its layout: only tvNormalTitle becomes a field of the
 * activity, while nine views (ivBack, rlInformation, rlAccountSafe, rlHelp, rlBlack, rlNewMsg,
 * rlSecret, rlCommonUser and btnLogout) each get a debouncing listener that calls the same
 * onViewClicked with the clicked view. The binding keeps each of those nine views in a field named
 * by a number so that unbind can detach them. unbind works once; a second call throws.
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
 * Binds the 1 view field of ActivityPersonalCenter (an activity) and sends clicks on 9 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPersonalCenter_ViewBinding implements Unbinder {
  private ActivityPersonalCenter target;

  /**
   * Each of these nine fields holds one click view from the constructor, paired as it is assigned
   * there (view2131296521 holds ivBack, view2131296311 holds btnLogout); all of them are null
   * after unbind.
   */
  private View view2131296521;

  private View view2131296962;

  private View view2131296944;

  private View view2131296960;

  private View view2131296948;

  private View view2131296968;

  private View view2131296982;

  private View view2131296955;

  private View view2131296311;

  @UiThread
  public ActivityPersonalCenter_ViewBinding(ActivityPersonalCenter target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalCenter_ViewBinding(final ActivityPersonalCenter target, View source) {
    // unbind clears this field, but the listeners capture the constructor parameter instead, so
    // they reach the activity until they are removed.
    this.target = target;

    View view;
    // The title is the only view kept on the activity; every lookup after it exists just to attach
    // a listener.
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // The class lists its click views by raw id; res/values/public.xml pins those ids to the
    // names used here, so R.id.<name> has the same value as the number in the annotation.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    // The local view is reused for every lookup, so each found view is copied into its own field
    // before the next findRequiredView overwrites it.
    view2131296521 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // before the main thread has moved on, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInformation, "method 'onViewClicked'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccountSafe, "method 'onViewClicked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHelp, "method 'onViewClicked'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlack, "method 'onViewClicked'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNewMsg, "method 'onViewClicked'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSecret, "method 'onViewClicked'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCommonUser, "method 'onViewClicked'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnLogout goes to the same onViewClicked as the settings rows, so that method can tell
    // logging out from opening a row only by the view it is given.
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    view2131296311 = view;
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
    ActivityPersonalCenter target = this.target;
    // A second unbind throws here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalTitle = null;

    // Detaching the listeners drops their references to the target.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
