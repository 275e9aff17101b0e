/*
 * Supplies list rows for SearchTopic.DataBean items with SearchTopicMoreVH holders. It uses the
 * same item_search_topic layout and ISearchTopic listener type as AdapterSearchTopic.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchTopic;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchTopic;
import com.px.fansme.View.Adapter.ViewHolder.SearchTopicMoreVH;

public class AdapterSearchTopicMore extends BasicRecycleAdapter<SearchTopic.DataBean> {

    private ISearchTopic iSearchTopic;

    /**
     * Each holder keeps the listener passed at creation time, so setting it after rows exist
     * changes nothing for those rows.
     */
    public void setiSearchTopic(ISearchTopic iSearchTopic) {
        this.iSearchTopic = iSearchTopic;
    }

    public AdapterSearchTopicMore(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is the one AdapterSearchTopic uses; only the item type and the holder class
        // differ, so layout edits affect both lists.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_topic, parent, false);
        SearchTopicMoreVH holder = new SearchTopicMoreVH(view);
        holder.setiSearchTopic(iSearchTopic);
        return holder;
    }
}
