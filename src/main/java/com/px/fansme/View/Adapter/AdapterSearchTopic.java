/*
 * Supplies list rows for SearchResult.DataBean.ThemesBean items: each row inflates
 * item_search_topic into a SearchTopicVH carrying the adapter's ISearchTopic listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchResult;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchTopic;
import com.px.fansme.View.Adapter.ViewHolder.SearchTopicVH;

public class AdapterSearchTopic extends BasicRecycleAdapter<SearchResult.DataBean.ThemesBean> {

    private ISearchTopic iSearchTopic;

    /**
     * Holders capture the listener when they are created, so call this before the list first
     * builds its rows.
     */
    public void setiSearchTopic(ISearchTopic iSearchTopic) {
        this.iSearchTopic = iSearchTopic;
    }

    public AdapterSearchTopic(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated against parent without attaching, so its declared width and
        // height apply and RecyclerView still does the attaching.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_topic, parent, false);
        SearchTopicVH holder = new SearchTopicVH(view);
        holder.setiSearchTopic(iSearchTopic);
        return holder;
    }
}
