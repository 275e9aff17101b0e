/*
 * Supplies list rows for DiscoverSubscribeTopicDetailItem.DataBean items: each row inflates
 * item_topic_detail into a TopicDetailVH that is given the adapter's ITopicDetail listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeTopicDetailItem;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ITopicDetail;
import com.px.fansme.View.Adapter.ViewHolder.TopicDetailVH;

public class AdapterTopicDetail extends BasicRecycleAdapter<DiscoverSubscribeTopicDetailItem.DataBean> {

    private ITopicDetail iTopicDetail;

    /**
     * Call before rows are created; each holder is given the listener once, at construction.
     */
    public void setiTopicDetail(ITopicDetail iTopicDetail) {
        this.iTopicDetail = iTopicDetail;
    }

    public AdapterTopicDetail(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps item_topic_detail's own layout
        // params and leaves attaching to RecyclerView.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_topic_detail,parent,false);
        TopicDetailVH acc=new TopicDetailVH(view);
        acc.setiTopicDetail(iTopicDetail);
        return acc;
    }
}
