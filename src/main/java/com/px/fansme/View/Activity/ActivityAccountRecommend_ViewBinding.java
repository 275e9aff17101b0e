/*
 * Binds the account-recommend activity's view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root; the
 * two-argument one looks up every required view under the given root. The lookup fails when an id
 * is missing or the view has the wrong type. unbind may run only once per binding.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class ActivityAccountRecommend_ViewBinding implements Unbinder {
  private ActivityAccountRecommend target;

  @UiThread
  public ActivityAccountRecommend_ViewBinding(ActivityAccountRecommend target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountRecommend_ViewBinding(ActivityAccountRecommend target, View source) {
    // The target is kept so that unbind can null the same fields this constructor set.
    this.target = target;

    target.comPre = Utils.findRequiredViewAsType(source, R.id.com_pre, "field 'comPre'", TextView.class);
    target.comNext = Utils.findRequiredViewAsType(source, R.id.com_next, "field 'comNext'", TextView.class);
    target.comTitle = Utils.findRequiredViewAsType(source, R.id.com_title, "field 'comTitle'", TextView.class);
    target.aarAccounts = Utils.findRequiredViewAsType(source, R.id.aar_accounts, "field 'aarAccounts'", RecyclerViewNoScroll.class);
    target.recComplete = Utils.findRequiredViewAsType(source, R.id.rec_complete, "field 'recComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountRecommend target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity.
    this.target = null;

    target.comPre = null;
    target.comNext = null;
    target.comTitle = null;
    target.aarAccounts = null;
    target.recComplete = null;
  }
}
