/*
 * Binds three views of a PhotoTopicVH row, an icon, a label and a nested RecyclerViewNoScroll, and
 * nulls them on unbind.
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
import com.px.fansme.Widget.RecyclerViewNoScroll;

/**
 * Binds the 3 view fields of PhotoTopicVH (a view holder); unbind clears them again.
 */
public class PhotoTopicVH_ViewBinding implements Unbinder {
  private PhotoTopicVH target;

  @UiThread
  public PhotoTopicVH_ViewBinding(PhotoTopicVH target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The view under rvTopicChild must be a RecyclerViewNoScroll or a subclass of it; any other
    // class makes castView throw IllegalStateException.
    target.rvTopicChild = Utils.findRequiredViewAsType(source, R.id.rvTopicChild, "field 'rvTopicChild'", RecyclerViewNoScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTopicVH target = this.target;
    // Calling unbind again throws, because this.target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvType = null;
    target.rvTopicChild = null;
  }
}
