/*
 * Builds rows for PhotoTag.DataBean items by inflating item_photo_tag and wrapping each view in a
 * PhotoTagVH, which is given the IPhotoTag listener kept in this adapter.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoTag;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTag;
import com.px.fansme.View.Adapter.ViewHolder.PhotoTagVH;

public class AdapterPhotoTag extends BasicRecycleAdapter<PhotoTag.DataBean> {
    /**
     * Null until setiPhotoTag is called. Holders receive the value current at their creation and
     * do not see later changes.
     */
    private IPhotoTag iPhotoTag;

    public void setiPhotoTag(IPhotoTag iPhotoTag) {
        this.iPhotoTag = iPhotoTag;
    }

    public AdapterPhotoTag(Context context) {
        super(context);
    }

    /**
     * One layout serves every viewType. Inflating with a null root leaves the item root's layout_
     * attributes without generated layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_photo_tag,null,false);
        PhotoTagVH vh = new PhotoTagVH(view);
        vh.setiPhotoTag(iPhotoTag);
        return vh;
    }
}
