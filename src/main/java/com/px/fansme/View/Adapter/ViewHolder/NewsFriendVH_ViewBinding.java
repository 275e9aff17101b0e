/*
 * Connects NewsFriendVH's ten view fields to the views of an inflated row, and can later detach
 * them. The constructor looks up each id under source, checks the view's class and stores it in
 * the holder. unbind drops the holder reference first and then sets every field back to null. It
 * may run only once per binding instance.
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
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class NewsFriendVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null marks the
   * binding as cleared.
   */
  private NewsFriendVH target;

  @UiThread
  public NewsFriendVH_ViewBinding(NewsFriendVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.riHeadImg = Utils.findRequiredViewAsType(source, R.id.riHeadImg, "field 'riHeadImg'", RoundedImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBehavior = Utils.findRequiredViewAsType(source, R.id.tvBehavior, "field 'tvBehavior'", TextView.class);
    target.riActImg = Utils.findRequiredViewAsType(source, R.id.riActImg, "field 'riActImg'", RoundedImageView.class);
    target.tvActName = Utils.findRequiredViewAsType(source, R.id.tvActName, "field 'tvActName'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.tvActInfo = Utils.findRequiredViewAsType(source, R.id.tvActInfo, "field 'tvActInfo'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFriendVH target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as spent even while the
    // fields are being nulled.
    this.target = null;

    target.riHeadImg = null;
    target.rlHead = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvBehavior = null;
    target.riActImg = null;
    target.tvActName = null;
    target.rlInfo = null;
    target.tvActInfo = null;
    target.rlUserInfo = null;
  }
}
