/*
 * Fills the tvTopic field of a SearchTopicVH from the view with that id in source and nulls it in
 * unbind(). A second unbind() throws IllegalStateException.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class SearchTopicVH_ViewBinding implements Unbinder {
  private SearchTopicVH target;

  @UiThread
  public SearchTopicVH_ViewBinding(SearchTopicVH target, View source) {
    this.target = target;

    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicVH target = this.target;
    // The null target left by a first unbind() is how the repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
  }
}
