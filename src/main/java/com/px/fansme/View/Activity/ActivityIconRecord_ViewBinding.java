/*
 * Butter Knife binding for ActivityIconRecord. The constructor finds the swipe layout, its scroll
 * target, the list and the back button by id and stores them in the activity's fields, and unbind
 * nulls them again. The one-argument constructor uses the window's decor view as the search root.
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

public class ActivityIconRecord_ViewBinding implements Unbinder {
    private ActivityIconRecord target;

    @UiThread
    public ActivityIconRecord_ViewBinding(ActivityIconRecord target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityIconRecord_ViewBinding(ActivityIconRecord target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the error names
        // the field.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerViewNoScroll.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityIconRecord target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.swipeToLoadLayout = null;
        target.swipe_target = null;
        target.rvRecord = null;
        target.ivBack = null;
    }
}
