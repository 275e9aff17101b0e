/*
 * Creates rows for PhotoPostBean.PhotosBean items. Each row inflates item_photo_submit and is
 * wrapped in a PhotoSubmitVH that carries the IPhotoSubmit listener stored here.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.post.PhotoPostBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoSubmit;
import com.px.fansme.View.Adapter.ViewHolder.PhotoSubmitVH;

public class AdapterPhotoSubmit extends BasicRecycleAdapter<PhotoPostBean.PhotosBean> {
    /**
     * Each holder is handed whatever this field holds when the holder is created, so holders built
     * before the setter runs receive null.
     */
    private IPhotoSubmit iPhotoSubmit;

    public void setiPhotoSubmit(IPhotoSubmit iPhotoSubmit) {
        this.iPhotoSubmit = iPhotoSubmit;
    }

    public AdapterPhotoSubmit(Context context) {
        super(context);
    }

    /**
     * viewType is ignored. With a null root, the item root's layout_ attributes are not applied as
     * layout params for the row.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_photo_submit,null,false);
        PhotoSubmitVH acc = new PhotoSubmitVH(view);
        acc.setiPhotoSubmit(iPhotoSubmit);
        return acc;
    }
}
