/*
 * A top tag bubble inflated from view_tag_top, whose vPoint child repeatedly grows and fades.
 * Unlike the left and right tags, it sets no click handler on the point. The XML constructors copy
 * a label from the customerTagView styleable, and setTitleTxt replaces it at runtime while keeping
 * the string for getTitleTxt.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.px.fansme.R;

/***
 * 气泡上标签
 */

public class CustomerTagViewTop extends FrameLayout {

    @BindView(R.id.tvTagContent)
    TextView tvTagContent;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.vPoint)
    View vPoint;
    @BindView(R.id.rlView)
    RelativeLayout rlView;


    private String titleTxt;

    public CustomerTagViewTop(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomerTagViewTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        initXml(attrs);
    }

    public CustomerTagViewTop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initXml(attrs);
    }

    /**
     * Inflates and binds before anything else, since both the animation and initXml need the bound
     * views.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tag_top, this, true);
        ButterKnife.bind(this);

        // true makes the scale and the fade share one interpolator and so ease together.
        AnimationSet animationSet = new AnimationSet(true);
        // Pivot 0.5 of its own size on each axis keeps the growth from 1x to 3x centred on the
        // point.
        ScaleAnimation animation = new ScaleAnimation(1f, 3f, 1f, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        // With fillAfter false the point resets to its normal size and opacity after the animation
        // ends.
        animationSet.setFillAfter(false);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(2000);
        // Started in the constructor, so the pulse runs as soon as the view is built.
        vPoint.startAnimation(animationSet);

    }

    /**
     * Only index 2 is read, and titleTxt is not updated, so getTitleTxt returns null for an
     * XML-only label.
     */
    private void initXml(AttributeSet attrs) {
        TypedArray tp = getContext().obtainStyledAttributes(attrs, R.styleable.customerTagView);
        if (tp.hasValue(2)) {
            tvTagContent.setText(tp.getText(2));
        }
        tp.recycle();
    }

    public String getTitleTxt() {
        return titleTxt;
    }

    /**
     * Stores the string and shows it; null blanks the label.
     */
    public void setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
        tvTagContent.setText(titleTxt);
    }
}
