/*
 * Supplies list rows for DiscoverRecommendFollow.DataBean.ListBean items: each row inflates
 * item_recommend_child into a RecommendFollowVH that is given the adapter's IRecommendChild
 * listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverRecommendFollow;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IRecommendChild;
import com.px.fansme.View.Adapter.ViewHolder.RecommendFollowVH;

public class AdapterRecommendFollow extends BasicRecycleAdapter<DiscoverRecommendFollow.DataBean.ListBean> {

    private IRecommendChild iRecommendChild;

    /**
     * Set this before rows exist. The listener is copied into each holder only when that holder is
     * created, and a null here leaves the holder with null.
     */
    public void setiRecommendChild(IRecommendChild iRecommendChild) {
        this.iRecommendChild = iRecommendChild;
    }

    public AdapterRecommendFollow(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the item layout's own layout
        // params. RecyclerView attaches the view itself, so attaching here would clash with that.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_child, parent, false);
        RecommendFollowVH acc = new RecommendFollowVH(view);
        acc.setiRecommendChild(iRecommendChild);
        return acc;
    }
}
