/*
 * Binds tvTopic and rlTopic of a PhotoTopicChildVH from its item view and sets both back to null
 * on unbind.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 2 view fields of PhotoTopicChildVH (a view holder); unbind clears them again.
 */
public class PhotoTopicChildVH_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private PhotoTopicChildVH target;

  @UiThread
  public PhotoTopicChildVH_ViewBinding(PhotoTopicChildVH target, View source) {
    this.target = target;

    // A failed lookup throws IllegalStateException; when tvTopic fails, rlTopic is never looked
    // up.
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rlTopic, "field 'rlTopic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTopicChildVH target = this.target;
    // A second unbind throws, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
    target.rlTopic = null;
  }
}
