/*
 * Resolves the five row views of SubcribeFollowUserVH by id with a type check, so a layout missing
 * llAll, iar_head_img, iar_name, iar_intro or iar_concern fails when the binding is built rather
 * than when a row is filled; unbind may run only once.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Fills the SubcribeFollowUserVH view fields from the row view and clears them again in unbind.
 */
public class SubcribeFollowUserVH_ViewBinding implements Unbinder {
  private SubcribeFollowUserVH target;

  @UiThread
  public SubcribeFollowUserVH_ViewBinding(SubcribeFollowUserVH target, View source) {
    this.target = target;

    // Any lookup here throws, naming the field, if source lacks the id or holds a view of another
    // class.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.iarHeadImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'iarHeadImg'", RoundedImageView.class);
    target.iarName = Utils.findRequiredViewAsType(source, R.id.iar_name, "field 'iarName'", TextView.class);
    target.iarIntro = Utils.findRequiredViewAsType(source, R.id.iar_intro, "field 'iarIntro'", TextView.class);
    target.iarConcern = Utils.findRequiredViewAsType(source, R.id.iar_concern, "field 'iarConcern'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcribeFollowUserVH target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled, and the nulled target
    // turns a second call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.iarHeadImg = null;
    target.iarName = null;
    target.iarIntro = null;
    target.iarConcern = null;
  }
}
