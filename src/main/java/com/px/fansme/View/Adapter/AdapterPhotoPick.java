/*
 * Turns PhotoPickBean items into rows by inflating item_photo_pick against the parent and wrapping
 * it in a PhotoPickVH. The holder receives the IPhotoPick listener kept in this adapter.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoPickBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoPick;
import com.px.fansme.View.Adapter.ViewHolder.PhotoPickVH;

public class AdapterPhotoPick extends BasicRecycleAdapter<PhotoPickBean> {
    /**
     * Null unless setiPhotoPick is called before rows are created. The value is passed to each
     * holder only once, at creation.
     */
    private IPhotoPick iPhotoPick;

    public void setiPhotoPick(IPhotoPick iPhotoPick) {
        this.iPhotoPick = iPhotoPick;
    }

    public AdapterPhotoPick(Context context) {
        super(context);
    }

    /**
     * Every viewType gets the same layout. parent supplies layout params built from the item
     * root's layout_ attributes, and attachToRoot false returns the view without adding it to
     * parent.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_photo_pick,parent,false);
        PhotoPickVH vh = new PhotoPickVH(view);
        vh.setiPhotoPick(iPhotoPick);
        return vh;
    }
}
