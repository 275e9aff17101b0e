/*
 * Supplies list rows for DiscoverRecommendHot.DataBean.ListBean items with RecommendHotVH holders.
 * It uses the same item_recommend_child layout and IRecommendChild listener type as
 * AdapterRecommendFollow, but inflates without a parent.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverRecommendHot;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IRecommendChild;
import com.px.fansme.View.Adapter.ViewHolder.RecommendHotVH;

import java.util.HashMap;

public class AdapterRecommendHot extends BasicRecycleAdapter<DiscoverRecommendHot.DataBean.ListBean> {

    private IRecommendChild iRecommendChild;
    /**
     * Holders keep the listener passed at their creation, so set this before the list first lays
     * out.
     */
    public void setiRecommendChild(IRecommendChild iRecommendChild) {
        this.iRecommendChild = iRecommendChild;
    }

    /**
     * The map is static, so every AdapterRecommendHot instance and any code that uses it share one
     * map for the life of the class. HashMap does no locking.
     */
    public static HashMap<Integer,Integer> heightMap=new HashMap<>();

    public AdapterRecommendHot(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The null root means the root layout params in item_recommend_child are dropped here,
        // unlike in AdapterRecommendFollow, which inflates the same layout against parent.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_child,null,false);
        RecommendHotVH acc=new RecommendHotVH(view);
        acc.setiRecommendChild(iRecommendChild);
        return acc;
    }
}
