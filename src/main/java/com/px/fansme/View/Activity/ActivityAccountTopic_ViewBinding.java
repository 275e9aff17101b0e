/*
 * Binds the topic activity's view fields, including the tag flow layout, to views looked up by id,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument one fails when a required id is missing or its view has the wrong
 * type. unbind may run only once.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityAccountTopic_ViewBinding implements Unbinder {
  private ActivityAccountTopic target;

  @UiThread
  public ActivityAccountTopic_ViewBinding(ActivityAccountTopic target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountTopic_ViewBinding(ActivityAccountTopic target, View source) {
    this.target = target;

    target.comPre = Utils.findRequiredViewAsType(source, R.id.com_pre, "field 'comPre'", TextView.class);
    target.comNext = Utils.findRequiredViewAsType(source, R.id.com_next, "field 'comNext'", TextView.class);
    target.preWords = Utils.findRequiredViewAsType(source, R.id.pre_words, "field 'preWords'", TagFlowLayout.class);
    target.preComplete = Utils.findRequiredViewAsType(source, R.id.pre_complete, "field 'preComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountTopic target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comPre = null;
    target.comNext = null;
    target.preWords = null;
    target.preComplete = null;
  }
}
