/*
 * Fills the tag holder's text, icon and container fields from the item view, and unbind clears
 * them in the same order.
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

public class PhotoTagVH_ViewBinding implements Unbinder {
  private PhotoTagVH target;

  @UiThread
  public PhotoTagVH_ViewBinding(PhotoTagVH target, View source) {
    this.target = target;

    // The string argument names the field only for the failure message when the id is absent or
    // the view has another type.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.ivHot, "field 'ivHot'", ImageView.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rlTag, "field 'rlTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTagVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvTag = null;
    target.ivHot = null;
    target.rlTag = null;
  }
}
