package com.px.fansme.Widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scroll view around a page whose lists (RecyclerViewNoScroll) show all their rows. It tells an
 * onScrollBottomListener each time a scroll reaches the end of its content, which the pages use to
 * load their next page.
 */
public class RecycleScrollview extends NestedScrollView {

    private onScrollBottomListener onScrollBottomListener;

    public RecycleScrollview(@NonNull Context context) {
        super(context);
    }

    public RecycleScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleScrollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollBottomListener(onScrollBottomListener onScrollBottomListener) {
        this.onScrollBottomListener = onScrollBottomListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // Only a downward scroll that shows the last pixel of the content counts as the bottom.
        if (onScrollBottomListener != null && child != null && t > oldt
                && t + getHeight() >= child.getMeasuredHeight()) {
            onScrollBottomListener.onBottom();
        }
    }

    /**
     * Called whenever a downward scroll reaches the end of the content, possibly several times in a
     * row; callers guard against repeated loads themselves.
     */
    public interface onScrollBottomListener {
        void onBottom();
    }
}
