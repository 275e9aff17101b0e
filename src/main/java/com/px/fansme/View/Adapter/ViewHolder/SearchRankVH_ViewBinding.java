/*
 * Connects a SearchRankVH to the seven views of its row layout and detaches them again. The
 * constructor fills each holder field from a lookup by id in source, and unbind() sets all seven
 * back to null. unbind() may run only once, and the binding keeps no other state.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class SearchRankVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as cleared.
   */
  private SearchRankVH target;

  @UiThread
  public SearchRankVH_ViewBinding(SearchRankVH target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from source or the
    // view is of another type.
    target.riHead = Utils.findRequiredViewAsType(source, R.id.riHead, "field 'riHead'", RoundedImageView.class);
    target.ivHuangguan = Utils.findRequiredViewAsType(source, R.id.ivHuangguan, "field 'ivHuangguan'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.srNo1 = Utils.findRequiredViewAsType(source, R.id.srNo1, "field 'srNo1'", ImageView.class);
    target.srNo2 = Utils.findRequiredViewAsType(source, R.id.srNo2, "field 'srNo2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRankVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riHead = null;
    target.ivHuangguan = null;
    target.rlHead = null;
    target.srNo1 = null;
    target.srNo2 = null;
    target.tvName = null;
    target.rlAccount = null;
  }
}
