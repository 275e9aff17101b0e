/*
 * A ButterKnife binding that fills AccountVH's view fields from the row view by resource id;
 * unbind nulls them again.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class AccountVH_ViewBinding implements Unbinder {
    private AccountVH target;

    @UiThread
    public AccountVH_ViewBinding(AccountVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type; the quoted name goes into that message.
        target.iarHeadImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'iarHeadImg'", RoundedImageView.class);
        target.iarHead = Utils.findRequiredViewAsType(source, R.id.iar_head, "field 'iarHead'", RelativeLayout.class);
        target.iarConcern = Utils.findRequiredViewAsType(source, R.id.iar_concern, "field 'iarConcern'", TextView.class);
        target.iarName = Utils.findRequiredViewAsType(source, R.id.iar_name, "field 'iarName'", TextView.class);
        target.iarIntro = Utils.findRequiredViewAsType(source, R.id.iar_intro, "field 'iarIntro'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountVH target = this.target;
        // Unbinding twice fails with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes this unbinder single-use.
        this.target = null;

        target.iarHeadImg = null;
        target.iarHead = null;
        target.iarConcern = null;
        target.iarName = null;
        target.iarIntro = null;
    }
}
