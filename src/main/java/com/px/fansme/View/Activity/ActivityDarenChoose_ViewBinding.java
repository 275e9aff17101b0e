/*
 * Butter Knife binding for ActivityDarenChoose. The constructor looks up the back button, list,
 * title and right-hand text by id and assigns them to the activity's package-visible fields, and
 * unbind sets them back to null.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class ActivityDarenChoose_ViewBinding implements Unbinder {
    private ActivityDarenChoose target;

    @UiThread
    public ActivityDarenChoose_ViewBinding(ActivityDarenChoose target) {
        // The one-argument form searches the whole window's decor view, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDarenChoose_ViewBinding(ActivityDarenChoose target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, naming
        // the field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rvChoose, "field 'rvChoose'", RecyclerView.class);
        target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDarenChoose target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvChoose = null;
        target.tvNormalTitle = null;
        target.tvRightText = null;
    }
}
