/*
 * Supplies list rows for DiscoverSubscribeTopic.DataBean.ThemesBean items: each row inflates
 * item_subscribe_topic into a SubscribeFollowVH that carries the adapter's ISubscribeFollow
 * listener.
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
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollow;
import com.px.fansme.View.Adapter.ViewHolder.SubscribeFollowVH;

public class AdapterSubscribeFollow extends BasicRecycleAdapter<DiscoverSubscribeTopic.DataBean.ThemesBean> {

    private ISubscribeFollow iSubscribeFollow;

    /**
     * Each holder gets the listener held at its creation, so set it before the first layout pass.
     */
    public void setiSubscribeFollow(ISubscribeFollow iSubscribeFollow) {
        this.iSubscribeFollow = iSubscribeFollow;
    }

    public AdapterSubscribeFollow(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout is also used by AdapterSubscribeTopic with a different holder, so edits to
        // item_subscribe_topic show in both lists.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_topic,parent,false);
        SubscribeFollowVH acc=new SubscribeFollowVH(view);
        acc.setiSubscribeFollow(iSubscribeFollow);
        return acc;
    }
}
