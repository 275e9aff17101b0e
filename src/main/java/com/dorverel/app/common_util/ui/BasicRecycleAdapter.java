package com.dorverel.app.common_util.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses only make the holder in OnCreateViewHolder;
 * freshData keeps the caller's list itself (not a copy), so later changes to that list show after
 * a notify call.
 */
public abstract class BasicRecycleAdapter<T> extends RecyclerView.Adapter<BasicViewHolder> {

    private Context context;
    private List<T> list = new ArrayList<>();

    public BasicRecycleAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void freshData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public abstract BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public BasicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BasicViewHolder holder, int position) {
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
