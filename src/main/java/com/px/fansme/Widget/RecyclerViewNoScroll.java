package com.px.fansme.Widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that does not scroll by itself: it measures tall enough for all its rows, so it
 * can sit inside a scroll view (RecycleScrollview) that scrolls the whole page.
 */
public class RecyclerViewNoScroll extends RecyclerView {

    public RecyclerViewNoScroll(@NonNull Context context) {
        super(context);
        init();
    }

    public RecyclerViewNoScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewNoScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The surrounding scroll view takes the flings.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with the largest size a spec holds lays out every row at its full height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
