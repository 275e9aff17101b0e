/*
 * Connects a DialogReport.ReportVH to its item view: the constructor finds tvReport in the source
 * view and assigns it to the holder. unbind clears that field and this binder's own reference, and
 * throws IllegalStateException if it is called a second time.
 */
package com.px.fansme.View.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class DialogReport$ReportVH_ViewBinding implements Unbinder {
  private DialogReport.ReportVH target;

  @UiThread
  public DialogReport$ReportVH_ViewBinding(DialogReport.ReportVH target, View source) {
    this.target = target;

    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReport.ReportVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
  }
}
