package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 2 view fields of ActivityAccountNickName (an activity) and sends clicks on 2 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityAccountNickName_ViewBinding implements Unbinder {
  private ActivityAccountNickName target;

  private View com_preView;

  private View pre_completeView;

  @UiThread
  public ActivityAccountNickName_ViewBinding(ActivityAccountNickName target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountNickName_ViewBinding(final ActivityAccountNickName target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.comNext = Utils.findRequiredViewAsType(source, R.id.com_next, "field 'comNext'", TextView.class);
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.edNickName, "field 'edNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.com_pre, "method 'onViewClicked'");
    com_preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_complete, "method 'onViewClicked'");
    pre_completeView = view;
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
    ActivityAccountNickName target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comNext = null;
    target.edNickName = null;

    // Detaching the listeners drops their references to the target.
    com_preView.setOnClickListener(null);
    com_preView = null;
    pre_completeView.setOnClickListener(null);
    pre_completeView = null;
  }
}
