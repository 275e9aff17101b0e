/*
 * Supplies list rows for RedListBean.DataBean.ListBean items: each row inflates item_red_apply
 * into a RedListVH holding the adapter's IRedList listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.RedListBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IRedList;
import com.px.fansme.View.Adapter.ViewHolder.RedListVH;

public class AdapterRedList extends BasicRecycleAdapter<RedListBean.DataBean.ListBean> {

    private IRedList iRedList;

    /**
     * Only holders created after this call get the new listener; earlier ones keep the value they
     * were given, possibly null.
     */
    public void setiRedList(IRedList iRedList) {
        this.iRedList = iRedList;
    }

    public AdapterRedList(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // No root is passed, so sizes declared on the root of item_red_apply are ignored and the
        // layout manager's defaults apply.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_red_apply, null, false);
        RedListVH holder = new RedListVH(view);
        holder.setiRedList(iRedList);
        return holder;
    }
}
