/*
 * Builds rows for DarenChooseBean.DataBean items. Each row is an item_daren_choose view inside a
 * DarenChooseVH that is handed the IDarenChoose listener kept in this adapter.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DarenChooseBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IDarenChoose;
import com.px.fansme.View.Adapter.ViewHolder.DarenChooseVH;

public class AdapterDarenChoose extends BasicRecycleAdapter<DarenChooseBean.DataBean> {
    /**
     * Null until setiDarenChoose runs, so any holder created before that call is given null.
     */
    private IDarenChoose iDarenChoose;

    public void setiDarenChoose(IDarenChoose iDarenChoose) {
        this.iDarenChoose = iDarenChoose;
    }

    public AdapterDarenChoose(Context context) {
        super(context);
    }

    /**
     * viewType is ignored. Inflating against parent without attaching gives the row layout params
     * from its XML root while leaving the view outside the parent.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_daren_choose,parent,false);
        DarenChooseVH vh = new DarenChooseVH(view);
        vh.setiDarenChoose(iDarenChoose);
        return vh;
    }
}
