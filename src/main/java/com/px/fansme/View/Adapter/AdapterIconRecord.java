/*
 * Creates rows for IconRecord.DataBean items by inflating item_icon_record and wrapping each view
 * in an IconRecordVH. No listener is passed to the holder, so this adapter needs no setup beyond
 * the constructor.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.IconRecord;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.ViewHolder.IconRecordVH;

public class AdapterIconRecord extends BasicRecycleAdapter<IconRecord.DataBean> {

    public AdapterIconRecord(Context context) {
        super(context);
    }

    /**
     * One layout serves every viewType. With a null root, the item root's layout_ attributes are
     * not applied as layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_icon_record,null,false);
        return new IconRecordVH(view);
    }
}
