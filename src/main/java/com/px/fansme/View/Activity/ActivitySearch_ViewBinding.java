/*
 * Wires the search screen's views to ActivitySearch. The two-argument constructor finds each view
 * by id under a root view and stores it in the activity. For three of those views it also keeps
 * the view here and attaches a debouncing listener that calls onViewClicked. The one-argument
 * constructor only supplies the decor view as that root. unbind may run once after construction;
 * it empties the activity's fields and then uses the kept views to remove the listeners.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

/**
 * Binds the 9 view fields of ActivitySearch (an activity) and sends clicks on 3 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivitySearch_ViewBinding implements Unbinder {
  private ActivitySearch target;

  /**
   * Kept apart from target.ivBack because unbind nulls the activity's fields before it detaches
   * listeners; the same applies to the two fields below.
   */
  private View ivBackView;

  private View llMoreHotView;

  private View llMoreUserView;

  @UiThread
  public ActivitySearch_ViewBinding(ActivitySearch target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, so if flTopic is missing, edSearch and ivBack are already set and
   * ivBack's listener is attached, yet no binding is returned to undo them.
   */
  @UiThread
  public ActivitySearch_ViewBinding(final ActivitySearch target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    // Finding and casting are split so the raw view can be kept for its listener while the typed
    // one goes to the activity field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures the final constructor parameter, not this.target, so clicks reach the
    // activity until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked, which must tell them apart from the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.flTopic = Utils.findRequiredViewAsType(source, R.id.flTopic, "field 'flTopic'", FrameLayout.class);
    // rvHot and rvUser must be RecyclerViewNoScroll or a subclass in the layout, or the typed
    // lookup throws.
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerViewNoScroll.class);
    view = Utils.findRequiredView(source, R.id.llMoreHot, "field 'llMoreHot' and method 'onViewClicked'");
    target.llMoreHot = Utils.castView(view, R.id.llMoreHot, "field 'llMoreHot'", LinearLayout.class);
    llMoreHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flUser = Utils.findRequiredViewAsType(source, R.id.flUser, "field 'flUser'", FrameLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'rvUser'", RecyclerViewNoScroll.class);
    view = Utils.findRequiredView(source, R.id.llMoreUser, "field 'llMoreUser' and method 'onViewClicked'");
    target.llMoreUser = Utils.castView(view, R.id.llMoreUser, "field 'llMoreUser'", LinearLayout.class);
    llMoreUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearch target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes any later call hit the guard, while the local copy still lets
    // the fields below be cleared.
    this.target = null;

    target.edSearch = null;
    target.ivBack = null;
    target.flTopic = null;
    target.rvHot = null;
    target.llMoreHot = null;
    target.flUser = null;
    target.rvUser = null;
    target.llMoreUser = null;
    target.tvEmpty = null;

    // Detaching the listeners drops their references to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMoreHotView.setOnClickListener(null);
    llMoreHotView = null;
    llMoreUserView.setOnClickListener(null);
    llMoreUserView = null;
  }
}
