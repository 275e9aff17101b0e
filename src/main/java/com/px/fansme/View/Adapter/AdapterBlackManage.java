/*
 * Turns BlackManageBean.DataBean items into rows. OnCreateViewHolder inflates item_black_manage
 * against the parent and returns a BlackManageVH carrying the IBlackManage listener stored by the
 * setter.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.BlackManageBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IBlackManage;
import com.px.fansme.View.Adapter.ViewHolder.BlackManageVH;

public class AdapterBlackManage extends BasicRecycleAdapter<BlackManageBean.DataBean> {
    private IBlackManage iBlackManage;

    /**
     * Each holder receives the reference that is current when it is created. Replacing the
     * listener here later leaves existing rows with the old one.
     */
    public void setiBlackManage(IBlackManage iBlackManage) {
        this.iBlackManage = iBlackManage;
    }

    public AdapterBlackManage(Context context) {
        super(context);
    }

    /**
     * One layout serves every viewType. Passing parent with attachToRoot false keeps the item
     * root's layout_ attributes as layout params and returns the view unattached.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_black_manage,parent,false);
        BlackManageVH vh = new BlackManageVH(view);
        vh.setiBlackManage(iBlackManage);
        return vh;
    }
}
