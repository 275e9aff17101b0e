/*
 * Connects FragmentDiscover's five view fields to the views in a layout and disconnects them
 * again. The constructor looks each one up by id in source; the required lookups throw when a view
 * is missing or, for the four typed fields, of another type, so the layout must hold all five ids.
 * unbind sets the fields to null and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.px.fansme.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class FragmentDiscover_ViewBinding implements Unbinder {
  private FragmentDiscover target;

  @UiThread
  public FragmentDiscover_ViewBinding(FragmentDiscover target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigations, "field 'ivNavigation'", ImageView.class);
    target.svMenu = Utils.findRequiredViewAsType(source, R.id.svMenu, "field 'svMenu'", HorizontalScrollView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.statusSpan = Utils.findRequiredView(source, R.id.statusSpan, "field 'statusSpan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDiscover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivNavigation = null;
    target.svMenu = null;
    target.llMenu = null;
    target.statusSpan = null;
  }
}
