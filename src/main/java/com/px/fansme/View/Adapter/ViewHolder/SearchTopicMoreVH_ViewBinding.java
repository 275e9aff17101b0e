/*
 * Fills the single tvTopic field of a SearchTopicMoreVH from the view with that id in source.
 * unbind() clears the field again and throws if the binding was already cleared.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class SearchTopicMoreVH_ViewBinding implements Unbinder {
  private SearchTopicMoreVH target;

  @UiThread
  public SearchTopicMoreVH_ViewBinding(SearchTopicMoreVH target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a TextView.
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicMoreVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
  }
}
