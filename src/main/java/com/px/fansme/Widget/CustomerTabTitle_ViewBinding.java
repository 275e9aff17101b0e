package com.px.fansme.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 3 view fields of CustomerTabTitle (a view); unbind clears them again.
 */
public class CustomerTabTitle_ViewBinding implements Unbinder {
  private CustomerTabTitle target;

  @UiThread
  public CustomerTabTitle_ViewBinding(CustomerTabTitle target) {
    // The view is its own root, so it is also the source the ids are looked up in.
    this(target, target);
  }

  @UiThread
  public CustomerTabTitle_ViewBinding(CustomerTabTitle target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.cdtView = Utils.findRequiredView(source, R.id.cdt_view, "field 'cdtView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleSec = Utils.findRequiredViewAsType(source, R.id.tvTitleSec, "field 'tvTitleSec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTabTitle target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdtView = null;
    target.tvTitle = null;
    target.tvTitleSec = null;
  }
}
