/*
 * Stores the tvType, tvCount and tvDate text views of an IconRecordVH row, found by id in the item
 * view, and nulls them on unbind.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 3 view fields of IconRecordVH (a view holder); unbind clears them again.
 */
public class IconRecordVH_ViewBinding implements Unbinder {
  private IconRecordVH target;

  @UiThread
  public IconRecordVH_ViewBinding(IconRecordVH target, View source) {
    this.target = target;

    // All three must be TextViews; an absent id or a different view class throws
    // IllegalStateException naming the field.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconRecordVH target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvCount = null;
    target.tvDate = null;
  }
}
