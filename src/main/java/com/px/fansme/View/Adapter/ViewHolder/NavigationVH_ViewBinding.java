/*
 * Assigns NavigationVH's title and icon views from the item layout and clears them on unbind.
 * Construction throws if either id is missing or its view type differs. unbind can run once: it
 * nulls target, so a repeat throws IllegalStateException.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class NavigationVH_ViewBinding implements Unbinder {
  private NavigationVH target;

  @UiThread
  public NavigationVH_ViewBinding(NavigationVH target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.ivIcon = null;
  }
}
