/*
 * A ButterKnife binding that assigns each of AcountRecommendVH's nine view fields from the row
 * view, and clears them all on unbind.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class AcountRecommendVH_ViewBinding implements Unbinder {
    private AcountRecommendVH target;

    @UiThread
    public AcountRecommendVH_ViewBinding(AcountRecommendVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type.
        target.iarHeadImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'iarHeadImg'", RoundedImageView.class);
        target.iarHead = Utils.findRequiredViewAsType(source, R.id.iar_head, "field 'iarHead'", RelativeLayout.class);
        target.iarConcern = Utils.findRequiredViewAsType(source, R.id.iar_concern, "field 'iarConcern'", TextView.class);
        target.iarName = Utils.findRequiredViewAsType(source, R.id.iar_name, "field 'iarName'", TextView.class);
        target.iarIntro = Utils.findRequiredViewAsType(source, R.id.iar_intro, "field 'iarIntro'", TextView.class);
        target.iarImg1 = Utils.findRequiredViewAsType(source, R.id.iar_img1, "field 'iarImg1'", RoundedImageView.class);
        target.iarImg2 = Utils.findRequiredViewAsType(source, R.id.iar_img2, "field 'iarImg2'", RoundedImageView.class);
        target.iarImg3 = Utils.findRequiredViewAsType(source, R.id.iar_img3, "field 'iarImg3'", RoundedImageView.class);
        // The strip container whose height bindData overrides.
        target.iarImg = Utils.findRequiredViewAsType(source, R.id.iar_img, "field 'iarImg'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AcountRecommendVH target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped first so later calls hit the check above.
        this.target = null;

        target.iarHeadImg = null;
        target.iarHead = null;
        target.iarConcern = null;
        target.iarName = null;
        target.iarIntro = null;
        // The three thumbnail views that bindData clears and then reloads.
        target.iarImg1 = null;
        target.iarImg2 = null;
        target.iarImg3 = null;
        target.iarImg = null;
    }
}
