/*
 * Binds the four @BindView fields of CustomerTagViewRight to views under a source view, and nulls
 * them again on unbind. The tag view's ButterKnife.bind(this) call leads here with the view
 * serving as both target and source.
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

public class CustomerTagViewRight_ViewBinding implements Unbinder {
    private CustomerTagViewRight target;

    /**
     * The target serves as its own root for the lookups, because its layout was inflated directly
     * into it.
     */
    @UiThread
    public CustomerTagViewRight_ViewBinding(CustomerTagViewRight target) {
        this(target, target);
    }

    @UiThread
    public CustomerTagViewRight_ViewBinding(CustomerTagViewRight target, View source) {
        this.target = target;

        // Throws if an id is missing under source, or if a typed view has the wrong class; the
        // quoted field name appears in that error.
        target.tvTagContent = Utils.findRequiredViewAsType(source, R.id.tvTagContent, "field 'tvTagContent'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.vPoint = Utils.findRequiredView(source, R.id.vPoint, "field 'vPoint'");
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerTagViewRight target = this.target;
        // Calling unbind twice throws. The reference is dropped before the fields are cleared, so
        // nothing is held afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the view's fields are null, so a later setTitleTxt would fail.
        target.tvTagContent = null;
        target.vLine = null;
        target.vPoint = null;
        target.rlView = null;
    }
}
