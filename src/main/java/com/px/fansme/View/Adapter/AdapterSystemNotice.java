/*
 * Supplies list rows for SystemNotice.DataBean items: each row inflates item_system_notice into a
 * SystemNoticeVH that holds the adapter's ISystemNotice listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SystemNotice;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISystemNotice;
import com.px.fansme.View.Adapter.ViewHolder.SystemNoticeVH;

public class AdapterSystemNotice extends BasicRecycleAdapter<SystemNotice.DataBean> {

    private ISystemNotice iSystemNotice;

    /**
     * Holders take this listener once, at creation, so it must be set before rows are built to
     * reach all of them.
     */
    public void setiSystemNotice(ISystemNotice iSystemNotice) {
        this.iSystemNotice = iSystemNotice;
    }

    public AdapterSystemNotice(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the item's declared size applies while
        // RecyclerView attaches the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_system_notice, parent, false);
        SystemNoticeVH holder = new SystemNoticeVH(view);
        holder.setiSystemNotice(iSystemNotice);
        return holder;
    }
}
