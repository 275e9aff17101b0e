/*
 * Connects ActivityPersonCommonSetting to its layout: five fields of the activity are filled from
 * views under source, and the rows rlCache and rlBrowse plus ivBack are wired to the activity's
 * single onViewClicked. tvCache and tvBrowse are bound as plain fields with no listener. unbind
 * nulls the five fields and removes the three listeners, and it can succeed only once per binding.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 5 view fields of ActivityPersonCommonSetting (an activity) and sends clicks on 3 views
 * to onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPersonCommonSetting_ViewBinding implements Unbinder {
  private ActivityPersonCommonSetting target;

  private View rlCacheView;

  private View rlBrowseView;

  private View ivBackView;

  @UiThread
  public ActivityPersonCommonSetting_ViewBinding(ActivityPersonCommonSetting target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonCommonSetting_ViewBinding(final ActivityPersonCommonSetting target,
      View source) {
    // The listeners below capture the final constructor parameter, not this field, so they keep
    // calling the activity after this field is cleared, until unbind detaches them.
    this.target = target;

    View view;
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // rlCache is looked up once and used both as a field, after castView checks it is a
    // RelativeLayout, and as a click source; the raw view is kept in rlCacheView for unbind.
    view = Utils.findRequiredView(source, R.id.rlCache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rlCache, "field 'rlCache'", RelativeLayout.class);
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBrowse, "field 'rlBrowse' and method 'onViewClicked'");
    target.rlBrowse = Utils.castView(view, R.id.rlBrowse, "field 'rlBrowse'", RelativeLayout.class);
    rlBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tvBrowse, "field 'tvBrowse'", TextView.class);
    // ivBack has a listener but no field in the activity, so ivBackView is the only reference to
    // it that this binding keeps.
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
    ActivityPersonCommonSetting target = this.target;
    // Nulling this.target first makes a repeated unbind throw IllegalStateException rather than
    // call setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalTitle = null;
    target.rlCache = null;
    target.rlBrowse = null;
    target.tvCache = null;
    target.tvBrowse = null;

    // Detaching the listeners drops their references to the target.
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    rlBrowseView.setOnClickListener(null);
    rlBrowseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
