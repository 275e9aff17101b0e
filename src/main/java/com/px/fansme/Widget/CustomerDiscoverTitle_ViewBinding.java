/*
 * Fills the two child views of a CustomerDiscoverTitle from its own layout and clears them again
 * on unbind, which throws if called twice.
 */
package com.px.fansme.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Fills the title text and the underline of a CustomerDiscoverTitle. A missing id throws.
 */
public class CustomerDiscoverTitle_ViewBinding implements Unbinder {
  private CustomerDiscoverTitle target;

  @UiThread
  public CustomerDiscoverTitle_ViewBinding(CustomerDiscoverTitle target) {
    // A custom view binds against itself, so the target doubles as the root to search.
    this(target, target);
  }

  @UiThread
  public CustomerDiscoverTitle_ViewBinding(CustomerDiscoverTitle target, View source) {
    this.target = target;

    target.cdtTitle = Utils.findRequiredViewAsType(source, R.id.cdtTitle, "field 'cdtTitle'", TextView.class);
    // cdtLine is only shown or hidden, so it stays a plain View with no type check.
    target.cdtLine = Utils.findRequiredView(source, R.id.cdtLine, "field 'cdtLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDiscoverTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdtTitle = null;
    target.cdtLine = null;
  }
}
