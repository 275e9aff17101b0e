/*
 * Wires a FragmentSearchChild to its rank list and empty-state text under a given source view;
 * unbind releases them and can run once only.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

/**
 * Binds the 2 view fields of FragmentSearchChild (a fragment); unbind clears them again.
 */
public class FragmentSearchChild_ViewBinding implements Unbinder {
  private FragmentSearchChild target;

  @UiThread
  public FragmentSearchChild_ViewBinding(FragmentSearchChild target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or has another type, so the layout must
    // contain both views.
    target.rvSearchRank = Utils.findRequiredViewAsType(source, R.id.rvSearchRank, "field 'rvSearchRank'", RecyclerViewNoScroll.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSearchChild target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchRank = null;
    target.tvEmpty = null;
  }
}
