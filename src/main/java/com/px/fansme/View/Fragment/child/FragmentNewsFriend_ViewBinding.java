/*
 * Binds the fragment's five view fields to views found in its layout, and sets them back to null
 * on unbind.
 */
package com.px.fansme.View.Fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class FragmentNewsFriend_ViewBinding implements Unbinder {
  private FragmentNewsFriend target;

  /**
   * Looks up each id under source and casts it to the field's type. findRequiredViewAsType throws
   * if a view is missing or of another type, naming the field in its message.
   */
  @UiThread
  public FragmentNewsFriend_ViewBinding(FragmentNewsFriend target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerViewNoScroll.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw. Nulling the fields drops the fragment's
   * references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentNewsFriend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.rvNews = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
