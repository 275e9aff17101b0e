/*
 * Connects ActivityPersonalPrivacy to its layout: tvNormalTitle, concernSwitch and fenwoSwitch
 * become fields of the activity, and the two switch images plus ivBack send clicks to
 * onViewClicked. Each switch is looked up once and serves as both field and click source. unbind
 * nulls the three fields and removes the three listeners, and it can succeed only once per
 * binding.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 3 view fields of ActivityPersonalPrivacy (an activity) and sends clicks on 3 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPersonalPrivacy_ViewBinding implements Unbinder {
  private ActivityPersonalPrivacy target;

  private View concernSwitchView;

  private View fenwoSwitchView;

  private View ivBackView;

  @UiThread
  public ActivityPersonalPrivacy_ViewBinding(ActivityPersonalPrivacy target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalPrivacy_ViewBinding(final ActivityPersonalPrivacy target, View source) {
    this.target = target;

    View view;
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // One findRequiredView call serves both field and listener; castView then fails, naming the
    // field, if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.concernSwitch, "field 'concernSwitch' and method 'onViewClicked'");
    target.concernSwitch = Utils.castView(view, R.id.concernSwitch, "field 'concernSwitch'", ImageView.class);
    concernSwitchView = view;
    // The clicked view is passed on unchanged, so onViewClicked receives the same ImageView object
    // that the activity holds in concernSwitch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenwoSwitch, "field 'fenwoSwitch' and method 'onViewClicked'");
    target.fenwoSwitch = Utils.castView(view, R.id.fenwoSwitch, "field 'fenwoSwitch'", ImageView.class);
    fenwoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack has no activity field; ivBackView is the only reference kept, and it is used only by
    // unbind.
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
    ActivityPersonalPrivacy target = this.target;
    // Guards against a second unbind: target is nulled just below, so the next call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalTitle = null;
    target.concernSwitch = null;
    target.fenwoSwitch = null;

    // Detaching the listeners drops their references to the target.
    concernSwitchView.setOnClickListener(null);
    concernSwitchView = null;
    fenwoSwitchView.setOnClickListener(null);
    fenwoSwitchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
