/*
 * Connects FragmentNews to its layout. statusSpan and viewPager become plain fields, and the three
 * tab views become fields whose clicks reach onViewClicked, which maps them to changeTab 0, 1 and
 * 2. FragmentNews.init reads statusSpan and viewPager and adds the pager listener, so it needs
 * this constructor to have run first. After unbind those fields are null again.
 */
package com.px.fansme.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.CustomerNewsTab;

/**
 * Fills the FragmentNews view fields and sends the three tab clicks to onViewClicked; unbind
 * clears the fields and the click listeners.
 */
public class FragmentNews_ViewBinding implements Unbinder {
  private FragmentNews target;

  private View cntFriendView;

  private View cntHiView;

  private View cntNoticeView;

  @UiThread
  public FragmentNews_ViewBinding(final FragmentNews target, View source) {
    this.target = target;

    View view;
    // statusSpan is declared as a plain View, so no cast or type check is needed.
    target.statusSpan = Utils.findRequiredView(source, R.id.statusSpan, "field 'statusSpan'");
    view = Utils.findRequiredView(source, R.id.cntFriend, "field 'cntFriend' and method 'onViewClicked'");
    // castView throws if the view with id cntFriend is not a CustomerNewsTab.
    target.cntFriend = Utils.castView(view, R.id.cntFriend, "field 'cntFriend'", CustomerNewsTab.class);
    cntFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tab tap calls onViewClicked, which picks the page by id; a swipe reaches changeTab
        // through the page listener that init adds instead.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cntHi, "field 'cntHi' and method 'onViewClicked'");
    target.cntHi = Utils.castView(view, R.id.cntHi, "field 'cntHi'", CustomerNewsTab.class);
    cntHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cntNotice, "field 'cntNotice' and method 'onViewClicked'");
    target.cntNotice = Utils.castView(view, R.id.cntNotice, "field 'cntNotice'", CustomerNewsTab.class);
    cntNoticeView = view;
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
    FragmentNews target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusSpan = null;
    target.cntFriend = null;
    target.cntHi = null;
    target.cntNotice = null;
    target.viewPager = null;

    cntFriendView.setOnClickListener(null);
    cntFriendView = null;
    cntHiView.setOnClickListener(null);
    cntHiView = null;
    cntNoticeView.setOnClickListener(null);
    cntNoticeView = null;
  }
}
