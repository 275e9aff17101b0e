/*
 * Supplies list rows for SearchRank.DataBean items: each row inflates item_search_rank into a
 * SearchRankVH, and the adapter's ISearchRank listener is shared with every holder it creates.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchRank;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchRank;
import com.px.fansme.View.Adapter.ViewHolder.SearchRankVH;

public class AdapterSearchRank extends BasicRecycleAdapter<SearchRank.DataBean> {

    private ISearchRank iSearchRank;

    /**
     * Returns the listener most recently set, or null before any set call. Holders already created
     * still keep the listener they were given.
     */
    public ISearchRank getiSearchRank() {
        return iSearchRank;
    }

    /**
     * Must run before rows are created for the listener to reach them.
     */
    public void setiSearchRank(ISearchRank iSearchRank) {
        this.iSearchRank = iSearchRank;
    }

    public AdapterSearchRank(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params in item_search_rank are not applied to the
        // row.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_search_rank,null,false);
        SearchRankVH acc=new SearchRankVH(view);
        acc.setiSearchRank(iSearchRank);
        return acc;
    }
}
