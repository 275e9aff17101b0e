/*
 * Produces rows for DiscoverActivityPhotoListBean.DataBean items. Each new row is an
 * item_activity_photo view held by an ActivityDetailVH, which is given this adapter's
 * IActivityDetail listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverActivityPhotoListBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IActivityDetail;
import com.px.fansme.View.Adapter.ViewHolder.ActivityDetailVH;

public class AdapterActivityDetail extends BasicRecycleAdapter<DiscoverActivityPhotoListBean.DataBean> {
    private IActivityDetail iActivityDetail;

    /**
     * Call this before rows are created. A holder keeps the listener reference it was handed and
     * does not see later assignments to this field.
     */
    public void setiActivityDetail(IActivityDetail iActivityDetail) {
        this.iActivityDetail = iActivityDetail;
    }

    public AdapterActivityDetail(Context context) {
        super(context);
    }

    /**
     * parent is passed so the inflater builds layout params from the item root's layout_
     * attributes. attachToRoot is false, so inflate returns the item view itself without adding it
     * to parent.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_activity_photo,parent,false);
        ActivityDetailVH acc = new ActivityDetailVH(view);
        acc.setiActivityDetail(iActivityDetail);
        return acc;
    }
}
