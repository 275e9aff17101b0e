/*
 * Builds rows for DiscoverTabs.DataBean items from item_navgation, each held in a NavigationVH
 * that is given the INavigation listener. It also records the most recently created holder in a
 * public field.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverTabs;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.INavigation;
import com.px.fansme.View.Adapter.ViewHolder.NavigationVH;

public class AdapterNavigation extends BasicRecycleAdapter<DiscoverTabs.DataBean> {
    private INavigation iNavigation;

    public void setiNavigation(INavigation iNavigation) {
        this.iNavigation = iNavigation;
    }

    /**
     * Overwritten on every OnCreateViewHolder call, so it points to the last holder created, not
     * to any particular row or position. It is null until the first row is created.
     */
    public NavigationVH acc;

    public AdapterNavigation(Context context) {
        super(context);
    }

    /**
     * Inflates against parent without attaching, so the item root's layout_ attributes give the
     * row its layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_navgation,parent,false);
        acc = new NavigationVH(view);
        acc.setiNavigation(iNavigation);
        return acc;
    }
}
