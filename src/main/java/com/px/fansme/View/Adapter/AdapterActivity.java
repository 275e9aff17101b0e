/*
 * Creates list rows for DiscoverActivityBean.DataBean items. Each row inflates item_activity and
 * is wrapped in an ActivityVH that carries the IActivity listener held by this adapter.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverActivityBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IActivity;
import com.px.fansme.View.Adapter.ViewHolder.ActivityVH;

public class AdapterActivity extends BasicRecycleAdapter<DiscoverActivityBean.DataBean> {
    /**
     * Stays null if setiActivity is never called. Each holder is passed whatever this field holds
     * when that holder is created.
     */
    private IActivity iActivity;

    public void setiActivity(IActivity iActivity) {
        this.iActivity = iActivity;
    }

    public AdapterActivity(Context context) {
        super(context);
    }

    /**
     * viewType is not consulted. The null root given to inflate means the item root's layout_
     * attributes produce no layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_activity,null,false);
        ActivityVH acc = new ActivityVH(view);
        acc.setiActivity(iActivity);
        return acc;
    }
}
