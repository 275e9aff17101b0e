/*
 * Connects each annotated view field of SubscribeTopicVH to the view with the matching id under
 * the given root, and clears those fields again on unbind. The constructor does every lookup up
 * front. Unbind nulls the same fields and detaches the holder, so it may run only once per
 * binding.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class SubscribeTopicVH_ViewBinding implements Unbinder {
  private SubscribeTopicVH target;

  @UiThread
  public SubscribeTopicVH_ViewBinding(SubscribeTopicVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, and the quoted field name appears in that message. The layout and the field types
    // must therefore match.
    target.iarHeadImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'iarHeadImg'", RoundedImageView.class);
    target.iarHead = Utils.findRequiredViewAsType(source, R.id.iar_head, "field 'iarHead'", RelativeLayout.class);
    target.iarConcern = Utils.findRequiredViewAsType(source, R.id.iar_concern, "field 'iarConcern'", TextView.class);
    target.iarName = Utils.findRequiredViewAsType(source, R.id.iar_name, "field 'iarName'", TextView.class);
    target.iarIntro = Utils.findRequiredViewAsType(source, R.id.iar_intro, "field 'iarIntro'", TextView.class);
    target.riImg = Utils.findRequiredViewAsType(source, R.id.riImg, "field 'riImg'", RoundedImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlCard, "field 'rlCard'", RelativeLayout.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeTopicVH target = this.target;
    // Because target was cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's view tree.
    target.iarHeadImg = null;
    target.iarHead = null;
    target.iarConcern = null;
    target.iarName = null;
    target.iarIntro = null;
    target.riImg = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.rlCard = null;
    target.flAll = null;
  }
}
