/*
 * Links CustomerTagViewTop's four @BindView fields to views under a source view and clears them on
 * unbind. ButterKnife.bind(this) in the tag view ends up here with the view as both target and
 * source.
 */
package com.px.fansme.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class CustomerTagViewTop_ViewBinding implements Unbinder {
    private CustomerTagViewTop target;

    /**
     * Searches the target itself, which holds the views inflated from view_tag_top.
     */
    @UiThread
    public CustomerTagViewTop_ViewBinding(CustomerTagViewTop target) {
        this(target, target);
    }

    @UiThread
    public CustomerTagViewTop_ViewBinding(CustomerTagViewTop target, View source) {
        this.target = target;

        // Each lookup throws if the id is not under source or, for typed lookups, if the class
        // does not match; the quoted text names the field.
        target.tvTagContent = Utils.findRequiredViewAsType(source, R.id.tvTagContent, "field 'tvTagContent'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.vPoint = Utils.findRequiredView(source, R.id.vPoint, "field 'vPoint'");
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerTagViewTop target = this.target;
        // A repeated unbind throws. target is nulled first, so the binding keeps no reference
        // afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, any use of these fields in the tag view, such as setTitleTxt, would fail.
        target.tvTagContent = null;
        target.vLine = null;
        target.vPoint = null;
        target.rlView = null;
    }
}
