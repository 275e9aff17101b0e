/*
 * Butter Knife binding for CustomerNewsTab. It resolves the label as a type-checked TextView and
 * the marker as a plain View from the given source. unbind() nulls both fields and the target, and
 * a second unbind() throws.
 */
package com.px.fansme.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class CustomerNewsTab_ViewBinding implements Unbinder {
  private CustomerNewsTab target;

  @UiThread
  public CustomerNewsTab_ViewBinding(CustomerNewsTab target) {
    // The tab's children are inside the tab itself, so the tab is both target and search root.
    this(target, target);
  }

  @UiThread
  public CustomerNewsTab_ViewBinding(CustomerNewsTab target, View source) {
    this.target = target;

    target.tabTxt = Utils.findRequiredViewAsType(source, R.id.tabTxt, "field 'tabTxt'", TextView.class);
    target.tabView = Utils.findRequiredView(source, R.id.tabView, "field 'tabView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerNewsTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTxt = null;
    target.tabView = null;
  }
}
