/*
 * Binds the back icon and the rounded image view of ActivityShowPic to its comBack and isImg
 * fields. They are found by id under a root view that defaults to the window's decor view. unbind
 * nulls both fields and the held target, and a second call throws IllegalStateException.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityShowPic_ViewBinding implements Unbinder {
  private ActivityShowPic target;

  @UiThread
  public ActivityShowPic_ViewBinding(ActivityShowPic target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShowPic_ViewBinding(ActivityShowPic target, View source) {
    this.target = target;

    // The field comBack is bound to the view with id ivBack.
    target.comBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'comBack'", ImageView.class);
    target.isImg = Utils.findRequiredViewAsType(source, R.id.is_img, "field 'isImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShowPic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comBack = null;
    target.isImg = null;
  }
}
