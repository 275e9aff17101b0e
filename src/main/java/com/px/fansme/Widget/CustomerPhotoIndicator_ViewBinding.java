/*
 * Butter Knife binding for CustomerPhotoIndicator. It finds a single view by id, stores it in the
 * vIndicator field without a type cast, and clears it again in unbind(). Clearing the target
 * reference makes a repeated unbind() throw.
 */
package com.px.fansme.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class CustomerPhotoIndicator_ViewBinding implements Unbinder {
  private CustomerPhotoIndicator target;

  @UiThread
  public CustomerPhotoIndicator_ViewBinding(CustomerPhotoIndicator target) {
    // The indicator searches its own view tree for the child.
    this(target, target);
  }

  @UiThread
  public CustomerPhotoIndicator_ViewBinding(CustomerPhotoIndicator target, View source) {
    this.target = target;

    target.vIndicator = Utils.findRequiredView(source, R.id.vIndicator, "field 'vIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerPhotoIndicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIndicator = null;
  }
}
