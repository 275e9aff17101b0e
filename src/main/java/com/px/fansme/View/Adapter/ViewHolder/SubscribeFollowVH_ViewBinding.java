/*
 * Resolves the seven views SubscribeFollowVH uses. These include rlCard, which bindData hides, and
 * iarHead and flAll, which bindData makes clickable alongside iarConcern. The holder binds in its
 * constructor, before bindData installs its listeners. No listeners are set here, so unbind only
 * clears fields.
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

/**
 * Fills the SubscribeFollowVH view fields from the row view and clears them again in unbind.
 */
public class SubscribeFollowVH_ViewBinding implements Unbinder {
  private SubscribeFollowVH target;

  @UiThread
  public SubscribeFollowVH_ViewBinding(SubscribeFollowVH target, View source) {
    this.target = target;

    // Every id here must exist in the row passed as source with the listed class, or construction
    // throws and names the field.
    target.iarHeadImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'iarHeadImg'", RoundedImageView.class);
    target.iarHead = Utils.findRequiredViewAsType(source, R.id.iar_head, "field 'iarHead'", RelativeLayout.class);
    target.iarConcern = Utils.findRequiredViewAsType(source, R.id.iar_concern, "field 'iarConcern'", TextView.class);
    target.iarName = Utils.findRequiredViewAsType(source, R.id.iar_name, "field 'iarName'", TextView.class);
    target.iarIntro = Utils.findRequiredViewAsType(source, R.id.iar_intro, "field 'iarIntro'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlCard, "field 'rlCard'", RelativeLayout.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFollowVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw; the local copy still reaches
    // the holder for the nulling below.
    this.target = null;

    target.iarHeadImg = null;
    target.iarHead = null;
    target.iarConcern = null;
    target.iarName = null;
    target.iarIntro = null;
    target.rlCard = null;
    target.flAll = null;
  }
}
