/*
 * Supplies list rows for PhotoTopicBean.DataBean items: each row inflates item_topic_item, is
 * wrapped in a PhotoTopicVH, and receives the adapter's IPhotoTopic listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoTopicBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTopic;
import com.px.fansme.View.Adapter.ViewHolder.PhotoTopicVH;

public class AdapterPhotoTopic extends BasicRecycleAdapter<PhotoTopicBean.DataBean> {

    private IPhotoTopic iPhotoTopic;

    /**
     * Call this before the list creates rows. Each holder is handed the listener held at its
     * creation, so a later call does not reach holders already built.
     */
    public void setiPhotoTopic(IPhotoTopic iPhotoTopic) {
        this.iPhotoTopic = iPhotoTopic;
    }

    public AdapterPhotoTopic(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout_width and layout_height on the item layout's root are not
        // applied, so the list's layout manager supplies default layout params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_item, null, false);
        PhotoTopicVH holder = new PhotoTopicVH(view);
        holder.setiPhotoTopic(iPhotoTopic);
        return holder;
    }
}
