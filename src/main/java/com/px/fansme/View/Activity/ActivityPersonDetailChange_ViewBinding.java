/*
 * Fills ActivityPersonDetailChange's view fields from its layout and routes clicks on two of those
 * views to its onViewClicked, then undoes both in unbind. The constructor finds each view by id
 * under the source view and fails if one is missing or is the wrong type. It keeps the two
 * clickable views so unbind can detach their listeners. A binder can be unbound once; a second
 * unbind throws.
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

public class ActivityPersonDetailChange_ViewBinding implements Unbinder {
  private ActivityPersonDetailChange target;

  private View view7f090065;

  private View view7f090066;

  @UiThread
  public ActivityPersonDetailChange_ViewBinding(ActivityPersonDetailChange target) {
    // With no explicit source, views are looked up from the activity window's decor view, so the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonDetailChange_ViewBinding(final ActivityPersonDetailChange target,
      View source) {
    this.target = target;

    View view;
    target.edInput = Utils.findRequiredViewAsType(source, R.id.edInput, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.com_back, "field 'comBack' and method 'onViewClicked'");
    target.comBack = Utils.castView(view, R.id.com_back, "field 'comBack'", ImageView.class);
    view7f090065 = view;
    // The debouncing listener drops a repeat click that comes in quick succession. Both the back
    // view and the button call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_btn, "field 'comBtn' and method 'onViewClicked'");
    target.comBtn = Utils.castView(view, R.id.com_btn, "field 'comBtn'", TextView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comTitle = Utils.findRequiredViewAsType(source, R.id.com_title, "field 'comTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonDetailChange target = this.target;
    // Clearing target before anything else is what makes a second unbind throw instead of acting
    // on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInput = null;
    target.comBack = null;
    target.comBtn = null;
    target.comTitle = null;

    // Detaching the listeners stops the kept views from holding on to the activity through the
    // anonymous classes.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
