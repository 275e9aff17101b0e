/*
 * Wires a FragmentDiscoverOthers to its inflated view. ctOnline, ctOffline, viewPager, llLocation
 * and tvLocation are looked up in source and stored in the fragment. ctOnline, ctOffline and
 * llLocation also get a debounced listener that passes the clicked view to onViewClicked. source
 * must be the layout of that same fragment, since every field is filled by id from it, and unbind
 * reverses all of this in one call.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.CustomerTabTitle;

/**
 * Binds the 5 view fields of FragmentDiscoverOthers (a fragment) and sends clicks on 3 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class FragmentDiscoverOthers_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as gone.
   */
  private FragmentDiscoverOthers target;

  /**
   * The clickable views are kept here so unbind can still reach them after the fragment's own
   * fields are set to null.
   */
  private View ctOnlineView;

  private View ctOfflineView;

  private View llLocationView;

  @UiThread
  public FragmentDiscoverOthers_ViewBinding(final FragmentDiscoverOthers target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.ctOnline, "field 'ctOnline' and method 'onViewClicked'");
    // castView checks that the view found under the id is a CustomerTabTitle before assigning it.
    target.ctOnline = Utils.castView(view, R.id.ctOnline, "field 'ctOnline'", CustomerTabTitle.class);
    ctOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctOffline, "field 'ctOffline' and method 'onViewClicked'");
    target.ctOffline = Utils.castView(view, R.id.ctOffline, "field 'ctOffline'", CustomerTabTitle.class);
    ctOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager and tvLocation take no clicks, so each is looked up by type in one call and not
    // kept here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fragment's views are still
    // nulled through it.
    FragmentDiscoverOthers target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctOnline = null;
    target.ctOffline = null;
    target.viewPager = null;
    target.llLocation = null;
    target.tvLocation = null;

    // Detaching the listeners drops their references to the target.
    ctOnlineView.setOnClickListener(null);
    ctOnlineView = null;
    ctOfflineView.setOnClickListener(null);
    ctOfflineView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
