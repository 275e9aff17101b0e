/*
 * Connects a RedListVH to the badge image, amount text and tile layout of its item view, and
 * detaches them in unbind(). The constructor looks up each view by id in source. unbind() nulls
 * the fields and throws if the binding was already cleared.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class RedListVH_ViewBinding implements Unbinder {
  private RedListVH target;

  @UiThread
  public RedListVH_ViewBinding(RedListVH target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error naming the field.
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.ivHot, "field 'ivHot'", ImageView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.rlRed = Utils.findRequiredViewAsType(source, R.id.rlRed, "field 'rlRed'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHot = null;
    target.tvRed = null;
    target.rlRed = null;
  }
}
