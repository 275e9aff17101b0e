/*
 * Supplies list rows for DiscoverSubscribeTopic.DataBean.MythemesBean items: each row inflates
 * item_subscribe_topic into a SubscribeTopicVH, and the adapter passes its ISubscribeTopic
 * listener to each holder.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeTopic;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeTopic;
import com.px.fansme.View.Adapter.ViewHolder.SubscribeTopicVH;

public class AdapterSubscribeTopic extends BasicRecycleAdapter<DiscoverSubscribeTopic.DataBean.MythemesBean> {

    private ISubscribeTopic subscribeTopic;

    /**
     * Set before the list creates rows; holders keep the value, possibly null, that they received
     * at creation.
     */
    public void setSubscribeTopic(ISubscribeTopic subscribeTopic) {
        this.subscribeTopic = subscribeTopic;
    }

    public AdapterSubscribeTopic(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_subscribe_topic with AdapterSubscribeFollow. The layout is inflated against
        // parent without attaching, so its own layout params apply.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_topic,parent,false);
        SubscribeTopicVH acc=new SubscribeTopicVH(view);
        acc.setSubscribeTopic(subscribeTopic);
        return acc;
    }
}
