package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

/**
 * Binds the 4 view fields of ActivityBlackManage (an activity) and sends clicks on 1 view to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityBlackManage_ViewBinding implements Unbinder {
  private ActivityBlackManage target;

  private View view2131296521;

  @UiThread
  public ActivityBlackManage_ViewBinding(ActivityBlackManage target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBlackManage_ViewBinding(final ActivityBlackManage target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    target.rvBlack = Utils.findRequiredViewAsType(source, R.id.rvBlack, "field 'rvBlack'", RecyclerViewNoScroll.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296521 = view;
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
    ActivityBlackManage target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalTitle = null;
    target.rvBlack = null;
    target.swipeToLoadLayout = null;
    target.tvEmpty = null;

    // Detaching the listeners drops their references to the target.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
