/*
 * Binds an ActivityNavigation's views and click handlers into its fields, and releases them again.
 * The one-argument constructor looks views up from the activity window's decor view, and the
 * two-argument one looks them up from any root it is given. Each view is found by id and cast to
 * the field's type. The com_btn and com_back views get a debouncing click listener that forwards
 * to the activity's onViewClicked. unbind clears every bound field, detaches both listeners, and
 * can succeed only once per binding.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityNavigation_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActivityNavigation target;

  /**
   * Kept so that unbind can remove the click listener from the com_btn view.
   */
  private View view2131296358;

  /**
   * Kept so that unbind can remove the click listener from the com_back view.
   */
  private View view2131296357;

  @UiThread
  public ActivityNavigation_ViewBinding(ActivityNavigation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNavigation_ViewBinding(final ActivityNavigation target, View source) {
    this.target = target;

    View view;
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.edTitle, "field 'edTitle'", EditText.class);
    target.tfWords = Utils.findRequiredViewAsType(source, R.id.tfWords, "field 'tfWords'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.com_btn, "field 'comBtn' and method 'onViewClicked'");
    target.comBtn = Utils.castView(view, R.id.com_btn, "field 'comBtn'", TextView.class);
    view2131296358 = view;
    // Both clicks go to the same onViewClicked, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_back, "field 'comBack' and method 'onViewClicked'");
    target.comBack = Utils.castView(view, R.id.com_back, "field 'comBack'", ImageView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comTitle = Utils.findRequiredViewAsType(source, R.id.com_title, "field 'comTitle'", TextView.class);
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rvNavigation, "field 'rvNavigation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNavigation target = this.target;
    // A second unbind stops here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.tfWords = null;
    target.comBtn = null;
    target.comBack = null;
    target.comTitle = null;
    target.rvNavigation = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
