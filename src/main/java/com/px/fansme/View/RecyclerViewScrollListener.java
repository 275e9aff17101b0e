package com.px.fansme.View;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener that calls onScrollToBottom when a downward scroll reaches the end of the list.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener implements BottomListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onScrollToBottom();
        }
    }
}
