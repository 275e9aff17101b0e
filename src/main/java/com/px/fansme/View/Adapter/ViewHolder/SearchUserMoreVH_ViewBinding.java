/*
 * Connects a SearchUserMoreVH to the six views of its row layout: the avatar image and its
 * container, the follow button, the name, the intro text and the row layout. The constructor fills
 * each field from a lookup by id in source. unbind() nulls them again and may be called only once.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class SearchUserMoreVH_ViewBinding implements Unbinder {
  private SearchUserMoreVH target;

  @UiThread
  public SearchUserMoreVH_ViewBinding(SearchUserMoreVH target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error that names the
    // field.
    target.iarHeadImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'iarHeadImg'", RoundedImageView.class);
    target.iarHead = Utils.findRequiredViewAsType(source, R.id.iar_head, "field 'iarHead'", RelativeLayout.class);
    target.iarConcern = Utils.findRequiredViewAsType(source, R.id.iar_concern, "field 'iarConcern'", TextView.class);
    target.iarName = Utils.findRequiredViewAsType(source, R.id.iar_name, "field 'iarName'", TextView.class);
    target.iarIntro = Utils.findRequiredViewAsType(source, R.id.iar_intro, "field 'iarIntro'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserMoreVH target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iarHeadImg = null;
    target.iarHead = null;
    target.iarConcern = null;
    target.iarName = null;
    target.iarIntro = null;
    target.llAll = null;
  }
}
