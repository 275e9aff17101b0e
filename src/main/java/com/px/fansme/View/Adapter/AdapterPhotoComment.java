/*
 * Creates rows for the CommentListBean entries nested in PhotoDetailBean.DataBean by inflating
 * item_comment into a PhotoCommentVH, which is given the IPhotoComment listener.
 * AdapterPhotoMoreComment uses the same layout and listener type.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoDetailBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoComment;
import com.px.fansme.View.Adapter.ViewHolder.PhotoCommentVH;

public class AdapterPhotoComment extends BasicRecycleAdapter<PhotoDetailBean.DataBean.CommentListBean> {
    /**
     * Null until setiPhotoComment runs. Every holder is passed the value current at its creation
     * and keeps it afterwards.
     */
    private IPhotoComment iPhotoComment;

    public void setiPhotoComment(IPhotoComment iPhotoComment) {
        this.iPhotoComment = iPhotoComment;
    }

    public AdapterPhotoComment(Context context) {
        super(context);
    }

    /**
     * A single row type serves every viewType. The null root means item_comment's root layout_
     * attributes are not turned into layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_comment,null,false);
        PhotoCommentVH holder = new PhotoCommentVH(view);
        holder.setiPhotoComment(iPhotoComment);
        return holder;
    }
}
