/*
 * Connects the four @BindView fields of CustomerTagViewLeft to views found under a source view,
 * and sets them back to null on unbind. ButterKnife.bind(this) in the tag view reaches this
 * binding with the view as both target and source.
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

public class CustomerTagViewLeft_ViewBinding implements Unbinder {
    private CustomerTagViewLeft target;

    /**
     * Uses the target as its own view root, which fits a view whose children were already inflated
     * into it.
     */
    @UiThread
    public CustomerTagViewLeft_ViewBinding(CustomerTagViewLeft target) {
        this(target, target);
    }

    @UiThread
    public CustomerTagViewLeft_ViewBinding(CustomerTagViewLeft target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source; the typed lookups also throw if the
        // view is not of the given class. The quoted text names the field in that error.
        target.tvTagContent = Utils.findRequiredViewAsType(source, R.id.tvTagContent, "field 'tvTagContent'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.vPoint = Utils.findRequiredView(source, R.id.vPoint, "field 'vPoint'");
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerTagViewLeft target = this.target;
        // A second unbind throws instead of passing silently. The target reference is cleared
        // before the fields, so this binding holds no view afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the tag view's fields are null, so calls such as setTitleTxt would fail.
        target.tvTagContent = null;
        target.vLine = null;
        target.vPoint = null;
        target.rlView = null;
    }
}
