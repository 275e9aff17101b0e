/*
 * Supplies list rows for PhotoTopicBean.DataBean.ThemesBean items: each row inflates
 * item_topic_item_child into a PhotoTopicChildVH. Every holder receives two listeners plus the
 * parentPosition recorded by setiPhotoTopic, so both setters must run before the list creates
 * rows.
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
import com.px.fansme.View.Adapter.Interefaces.IPhotoTopicChild;
import com.px.fansme.View.Adapter.ViewHolder.PhotoTopicChildVH;

public class AdapterTopicChild extends BasicRecycleAdapter<PhotoTopicBean.DataBean.ThemesBean> {

    private IPhotoTopic iPhotoTopic;
    /**
     * Stays 0 until setiPhotoTopic is called. Each holder receives the value current at its
     * creation, so a later change leaves existing holders with the old position.
     */
    private int parentPosition;
    private IPhotoTopicChild iPhotoTopicChild;

    /**
     * Only holders created after this call get the listener; holders made earlier keep the value
     * they had, possibly null.
     */
    public void setiPhotoTopicChild(IPhotoTopicChild iPhotoTopicChild) {
        this.iPhotoTopicChild = iPhotoTopicChild;
    }

    public AdapterTopicChild(Context context) {
        super(context);
    }

    /**
     * The position and listener are set together and handed together to each new holder, so both
     * reach the holder as one pair.
     */
    public void setiPhotoTopic(int parentPosition, IPhotoTopic iPhotoTopic) {
        this.iPhotoTopic = iPhotoTopic;
        this.parentPosition = parentPosition;
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout params on the root of item_topic_item_child are not
        // applied, so the layout manager's defaults decide the row size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_item_child, null, false);
        PhotoTopicChildVH holder = new PhotoTopicChildVH(view);
        holder.setiPhotoTopicChild(iPhotoTopicChild);
        // viewType is ignored, so every row gets the same holder, and every holder gets this one
        // parentPosition.
        holder.setiPhotoTopic(parentPosition, iPhotoTopic);
        return holder;
    }
}
