/*
 * When constructed, looks up each annotated view field of SystemNoticeVH by id under the given
 * root; unbind nulls those fields again and may run only once.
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

public class SystemNoticeVH_ViewBinding implements Unbinder {
  private SystemNoticeVH target;

  @UiThread
  public SystemNoticeVH_ViewBinding(SystemNoticeVH target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception naming the field, so the layout
    // and the field types must match.
    target.iyDate = Utils.findRequiredViewAsType(source, R.id.iy_date, "field 'iyDate'", TextView.class);
    target.iyTime = Utils.findRequiredViewAsType(source, R.id.iy_time, "field 'iyTime'", TextView.class);
    target.iyTxt = Utils.findRequiredViewAsType(source, R.id.iy_txt, "field 'iyTxt'", TextView.class);
    target.iyImg = Utils.findRequiredViewAsType(source, R.id.iy_img, "field 'iyImg'", RoundedImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // iyView is declared as a plain View, so it uses the untyped lookup with no class check.
    target.iyView = Utils.findRequiredView(source, R.id.iy_view, "field 'iyView'");
    target.iyHead = Utils.findRequiredViewAsType(source, R.id.iy_head, "field 'iyHead'", RoundedImageView.class);
    target.tvRedBag = Utils.findRequiredViewAsType(source, R.id.tvRedBag, "field 'tvRedBag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeVH target = this.target;
    // A null target means the bindings were already released, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iyDate = null;
    target.iyTime = null;
    target.iyTxt = null;
    target.iyImg = null;
    target.relativeLayout = null;
    target.iyView = null;
    target.iyHead = null;
    target.tvRedBag = null;
  }
}
