/*
 * Wires ActivityAccountHobby's four annotated view fields by looking each view up by id under a
 * root view and casting it to the field's type. unbind clears the target reference and then nulls
 * those fields, so the activity drops its view references. A second unbind throws, because the
 * target is already null.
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

public class ActivityAccountHobby_ViewBinding implements Unbinder {
  private ActivityAccountHobby target;

  @UiThread
  public ActivityAccountHobby_ViewBinding(ActivityAccountHobby target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountHobby_ViewBinding(ActivityAccountHobby target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is the wrong type, and the
    // quoted field name appears in that error.
    target.comPre = Utils.findRequiredViewAsType(source, R.id.com_pre, "field 'comPre'", TextView.class);
    target.comNext = Utils.findRequiredViewAsType(source, R.id.com_next, "field 'comNext'", TextView.class);
    target.hobWords = Utils.findRequiredViewAsType(source, R.id.hob_words, "field 'hobWords'", TagFlowLayout.class);
    target.hobComplete = Utils.findRequiredViewAsType(source, R.id.hob_complete, "field 'hobComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountHobby target = this.target;
    // Clearing the target first makes unbind one-shot; any later call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comPre = null;
    target.comNext = null;
    target.hobWords = null;
    target.hobComplete = null;
  }
}
