package com.dorverel.app.common_util.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of a BasicRecycleAdapter: bindData shows one item of type T.
 */
public abstract class BasicViewHolder<T> extends RecyclerView.ViewHolder {

    public BasicViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);

    public Context getContext() {
        return itemView.getContext();
    }
}
