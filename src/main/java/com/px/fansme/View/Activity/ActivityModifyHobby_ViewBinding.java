package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the 3 view fields of ActivityModifyHobby (an activity); unbind clears them again.
 */
public class ActivityModifyHobby_ViewBinding implements Unbinder {
  private ActivityModifyHobby target;

  @UiThread
  public ActivityModifyHobby_ViewBinding(ActivityModifyHobby target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityModifyHobby_ViewBinding(ActivityModifyHobby target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.hobComplete = Utils.findRequiredViewAsType(source, R.id.hob_complete, "field 'hobComplete'", TextView.class);
    target.hobWords = Utils.findRequiredViewAsType(source, R.id.hob_words, "field 'hobWords'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityModifyHobby target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.hobComplete = null;
    target.hobWords = null;
  }
}
