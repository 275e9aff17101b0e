/*
 * Inflates a single dot view and gives it an oval drawable whose colour follows the selected
 * state. Calling setSelected on this view or on a parent reaches dispatchSetSelected, which passes
 * the state on to the children and then recolours the dot.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.px.fansme.R;

/**
 * One dot of the photo pager indicator in the post detail: white when its page is shown
 * (selected), half-transparent white otherwise.
 */
public class CustomerPhotoIndicator extends FrameLayout {

    @BindView(R.id.vIndicator)
    View vIndicator;

    /**
     * One drawable for the life of the view; only its colour changes, so no new background is set
     * on each change.
     */
    private GradientDrawable dot;

    public CustomerPhotoIndicator(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomerPhotoIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomerPhotoIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.customer_photo_indicator, this, true);
        ButterKnife.bind(this);
        // Created before the showSelected(false) call below, which would otherwise reach a null
        // dot.
        dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        vIndicator.setBackground(dot);
        showSelected(false);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        showSelected(selected);
    }

    private void showSelected(boolean selected) {
        dot.setColor(selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
    }
}
