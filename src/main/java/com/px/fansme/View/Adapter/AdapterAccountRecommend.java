/*
 * Creates rows whose items are the RAccounts.DataBean type nested in ActivityAccountRecommend.
 * Each new row inflates item_account_recommend and is wrapped in an AcountRecommendVH that carries
 * the IAccountRecommend listener stored here.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.R;
import com.px.fansme.View.Activity.ActivityAccountRecommend;
import com.px.fansme.View.Adapter.Interefaces.IAccountRecommend;
import com.px.fansme.View.Adapter.ViewHolder.AcountRecommendVH;

public class AdapterAccountRecommend extends BasicRecycleAdapter<ActivityAccountRecommend.RAccounts.DataBean> {
    private IAccountRecommend iAccountRecommend;

    /**
     * Only holders created after this call receive the new listener. Java passes the reference by
     * value, so holders made earlier keep the listener they were given, or null if the setter had
     * not run yet.
     */
    public void setiAccountRecommend(IAccountRecommend iAccountRecommend) {
        this.iAccountRecommend = iAccountRecommend;
    }

    public AdapterAccountRecommend(Context context) {
        super(context);
    }

    /**
     * There is one row type for every viewType. The view is inflated without a parent, so the XML
     * layout_ attributes of the item's root are not applied as layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_account_recommend,null,false);
        AcountRecommendVH acc = new AcountRecommendVH(view);
        acc.setiAccountRecommend(iAccountRecommend);
        return acc;
    }
}
