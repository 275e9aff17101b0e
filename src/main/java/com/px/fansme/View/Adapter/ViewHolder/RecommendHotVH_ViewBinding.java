/*
 * Connects a RecommendHotVH to the four views of its item layout and detaches them again. The
 * constructor finds each view by id inside source and writes it into the holder's matching field.
 * unbind() clears those fields and may run only once.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class RecommendHotVH_ViewBinding implements Unbinder {
  private RecommendHotVH target;

  @UiThread
  public RecommendHotVH_ViewBinding(RecommendHotVH target, View source) {
    this.target = target;

    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local so its fields can still be cleared after the shared reference
    // is nulled; a second call then finds null and throws.
    RecommendHotVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riPhoto = null;
    target.tvContent = null;
    target.tvTag = null;
    target.ivThumb = null;
  }
}
