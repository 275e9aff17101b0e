/*
 * Creates rows for DiscoverOther.DataBean items by inflating item_discover_other. Each row is
 * wrapped in a DiscoverOtherVH that gets the IDiscoverOther listener held in the iDiscover field.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverOther;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IDiscoverOther;
import com.px.fansme.View.Adapter.ViewHolder.DiscoverOtherVH;

public class AdapterDiscoverOther extends BasicRecycleAdapter<DiscoverOther.DataBean> {
    private IDiscoverOther iDiscover;

    /**
     * The listener reaches only holders created after this call. Holders already built keep the
     * value they were passed.
     */
    public void setiDiscover(IDiscoverOther iDiscover) {
        this.iDiscover = iDiscover;
    }

    public AdapterDiscoverOther(Context context) {
        super(context);
    }

    /**
     * Every viewType yields the same row. With a null root, the inflater does not turn the item
     * root's layout_ attributes into layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_discover_other,null,false);
        DiscoverOtherVH acc = new DiscoverOtherVH(view);
        acc.setiDiscover(iDiscover);
        return acc;
    }
}
