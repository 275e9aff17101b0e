/*
 * Looks up ActivityWebNormal's five view fields from a root view, by default the activity window's
 * decor view, and nulls them again in unbind.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.WebViewNoScrollView;

public class ActivityWebNormal_ViewBinding implements Unbinder {
  private ActivityWebNormal target;

  @UiThread
  public ActivityWebNormal_ViewBinding(ActivityWebNormal target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWebNormal_ViewBinding(ActivityWebNormal target, View source) {
    this.target = target;

    target.comBack = Utils.findRequiredViewAsType(source, R.id.com_back, "field 'comBack'", ImageView.class);
    target.comTitle = Utils.findRequiredViewAsType(source, R.id.com_title, "field 'comTitle'", TextView.class);
    // web is cast to WebViewNoScrollView, so the layout's webView must be that type or binding
    // fails.
    target.web = Utils.findRequiredViewAsType(source, R.id.webView, "field 'web'", WebViewNoScrollView.class);
    target.webSv = Utils.findRequiredViewAsType(source, R.id.webSv, "field 'webSv'", ScrollView.class);
    target.webLl = Utils.findRequiredViewAsType(source, R.id.llWeb, "field 'webLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityWebNormal target = this.target;
    // Since the first call nulls target, a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comBack = null;
    target.comTitle = null;
    target.web = null;
    target.webSv = null;
    target.webLl = null;
  }
}
