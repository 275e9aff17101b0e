/*
 * Made with a FragmentSearch and its root view. The constructor looks up five ids in that view,
 * writes them into the fragment's fields and hooks three of them to onViewClicked; unbind undoes
 * both and may run only once. The three clickable views are held here as well as in the fragment,
 * because unbind nulls the fragment's fields before it clears the listeners.
 */
package com.px.fansme.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.CustomerFragmentTab;

/**
 * Fills the FragmentSearch view fields and sends clicks on the search box and the two rank tabs
 * to onViewClicked; unbind clears the fields and the click listeners.
 */
public class FragmentSearch_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is caught.
   */
  private FragmentSearch target;

  private View llSearchView;

  private View cftHotView;

  private View cftFansView;

  @UiThread
  public FragmentSearch_ViewBinding(final FragmentSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the field description, when the id is not in source.
    target.statusSpan = Utils.findRequiredView(source, R.id.statusSpan, "field 'statusSpan'");
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until a reset posted to
    // the main thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftHot, "field 'cftHot' and method 'onViewClicked'");
    target.cftHot = Utils.castView(view, R.id.cftHot, "field 'cftHot'", CustomerFragmentTab.class);
    cftHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftFans, "field 'cftFans' and method 'onViewClicked'");
    target.cftFans = Utils.castView(view, R.id.cftFans, "field 'cftFans'", CustomerFragmentTab.class);
    cftFansView = view;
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
    FragmentSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusSpan = null;
    target.llSearch = null;
    target.cftHot = null;
    target.cftFans = null;
    target.viewPager = null;

    // Removing the listeners frees the anonymous classes that point back at the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    cftHotView.setOnClickListener(null);
    cftHotView = null;
    cftFansView.setOnClickListener(null);
    cftFansView = null;
  }
}
