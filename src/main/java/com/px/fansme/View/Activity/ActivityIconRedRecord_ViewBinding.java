/*
 * Connects the activity's annotated view fields to views found by id, searching either the
 * activity's decor view or a given root view, and clears those fields again on unbind. Each lookup
 * is required, so a missing id or a view of the wrong type fails when binding rather than later in
 * use.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class ActivityIconRedRecord_ViewBinding implements Unbinder {
    private ActivityIconRedRecord target;

    @UiThread
    public ActivityIconRedRecord_ViewBinding(ActivityIconRedRecord target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityIconRedRecord_ViewBinding(ActivityIconRedRecord target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerViewNoScroll.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityIconRedRecord target = this.target;
        // unbind may run only once: the target reference is cleared first, so a second call throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.swipe_target = null;
        target.rvRecord = null;
        target.ivBack = null;
    }
}
