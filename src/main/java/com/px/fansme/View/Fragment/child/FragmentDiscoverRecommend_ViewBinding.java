/*
 * Wires a FragmentDiscoverRecommend to the views under a given source view: two tab titles that
 * are both fields and click sources, and a pager. The fragment's fields are set only after this
 * constructor returns, and unbind undoes everything once.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.CustomerTabTitle;

/**
 * Binds the 3 view fields of FragmentDiscoverRecommend (a fragment) and sends clicks on 2 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class FragmentDiscoverRecommend_ViewBinding implements Unbinder {
  private FragmentDiscoverRecommend target;

  /**
   * Kept only so unbind can remove the listener set on it; ctFollowView plays the same role.
   */
  private View ctPopularView;

  private View ctFollowView;

  @UiThread
  public FragmentDiscoverRecommend_ViewBinding(final FragmentDiscoverRecommend target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, since the same view is both the field and the click source;
    // castView then checks its class.
    view = Utils.findRequiredView(source, R.id.ctPopular, "field 'ctPopular' and method 'onViewClicked'");
    target.ctPopular = Utils.castView(view, R.id.ctPopular, "field 'ctPopular'", CustomerTabTitle.class);
    ctPopularView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctFollow, "field 'ctFollow' and method 'onViewClicked'");
    target.ctFollow = Utils.castView(view, R.id.ctFollow, "field 'ctFollow'", CustomerTabTitle.class);
    ctFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDiscoverRecommend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails at the check above.
    this.target = null;

    target.ctPopular = null;
    target.ctFollow = null;
    target.viewPager = null;

    // Detaching the listeners drops their references to the target.
    ctPopularView.setOnClickListener(null);
    ctPopularView = null;
    ctFollowView.setOnClickListener(null);
    ctFollowView = null;
  }
}
