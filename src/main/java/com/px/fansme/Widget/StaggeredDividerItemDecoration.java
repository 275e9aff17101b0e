package com.px.fansme.Widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even gaps of one size between the cells of a StaggeredGridLayoutManager grid (the gallery grid
 * of ActivityPhotoPick): between columns and below every row, none at the outer left and right.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels.
     */
    private int space;

    /**
     * The context is not needed: space is already in pixels.
     */
    public StaggeredDividerItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // The gap between two columns is split between their cells, so that (up to rounding)
            // every cell gives up the same width and the outer edges get none.
            outRect.left = spanIndex * space / spanCount;
            outRect.right = space - (spanIndex + 1) * space / spanCount;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
        outRect.bottom = space;
    }
}
