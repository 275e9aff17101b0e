/*
 * Supplies list rows for DiscoverSubscribeFollow.DataBean.UsersBean items: each row inflates
 * item_subscribe_follow_more into a SubscribeFollowMoreVH that receives the adapter's
 * ISubscribeFollowMore listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeFollow;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollowMore;
import com.px.fansme.View.Adapter.ViewHolder.SubscribeFollowMoreVH;

public class AdapterSubscribeFollowMore extends BasicRecycleAdapter<DiscoverSubscribeFollow.DataBean.UsersBean> {

    private ISubscribeFollowMore iSubscribrFollowMore;
    /**
     * The listener is copied into holders only as they are created, so a call after the first
     * layout leaves existing rows with the old value.
     */
    public void setiSubscribrFollowMore(ISubscribeFollowMore iSubscribrFollowMore) {
        this.iSubscribrFollowMore = iSubscribrFollowMore;
    }

    public AdapterSubscribeFollowMore(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The root is null here, so width and height declared on the root of
        // item_subscribe_follow_more are ignored and the layout manager's default params are used.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_follow_more,null,false);
        SubscribeFollowMoreVH acc=new SubscribeFollowMoreVH(view);
        acc.setiSubscribrFollowMore(iSubscribrFollowMore);
        return acc;
    }
}
