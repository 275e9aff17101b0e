/*
 * Looks up DiscoverTitleVH's single CustomerDiscoverTitle view in the item layout and clears it on
 * unbind. A missing id or a wrong view type throws at construction, and a second unbind throws
 * because target is already null.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.CustomerDiscoverTitle;

public class DiscoverTitleVH_ViewBinding implements Unbinder {
  private DiscoverTitleVH target;

  @UiThread
  public DiscoverTitleVH_ViewBinding(DiscoverTitleVH target, View source) {
    this.target = target;

    target.cdTitle = Utils.findRequiredViewAsType(source, R.id.cdTitle, "field 'cdTitle'", CustomerDiscoverTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTitle = null;
  }
}
