/*
 * Creates rows for IconRedRecord.DataBean items by inflating item_icon_red_record and wrapping
 * each view in an IconRedRecordVH. No listener is handed to the holder, so the constructor is the
 * only setup.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.IconRedRecord;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.ViewHolder.IconRedRecordVH;

public class AdapterIconRedRecord extends BasicRecycleAdapter<IconRedRecord.DataBean> {

    public AdapterIconRedRecord(Context context) {
        super(context);
    }

    /**
     * viewType is ignored. Inflating with a null root means the item root's layout_ attributes
     * produce no layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_icon_red_record,null,false);
        return new IconRedRecordVH(view);
    }
}
