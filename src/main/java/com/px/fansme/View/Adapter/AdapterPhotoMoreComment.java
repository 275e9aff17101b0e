/*
 * Creates rows for PhotoCommentBean.DataBean items by inflating the item_comment layout, shared
 * with AdapterPhotoComment, into a PhotoMoreCommentVH. The holder is handed the IPhotoComment
 * listener stored here.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoCommentBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoComment;
import com.px.fansme.View.Adapter.ViewHolder.PhotoMoreCommentVH;

public class AdapterPhotoMoreComment extends BasicRecycleAdapter<PhotoCommentBean.DataBean> {
    /**
     * A holder receives the reference held here at the moment it is created. Reassigning the field
     * afterwards leaves earlier holders unchanged.
     */
    private IPhotoComment iPhotoComment;

    public void setiPhotoComment(IPhotoComment iPhotoComment) {
        this.iPhotoComment = iPhotoComment;
    }

    public AdapterPhotoMoreComment(Context context) {
        super(context);
    }

    /**
     * viewType does not affect the result. Inflating with a null root means no layout params come
     * from the layout_ attributes of item_comment's root.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_comment,null,false);
        PhotoMoreCommentVH holder = new PhotoMoreCommentVH(view);
        holder.setiPhotoComment(iPhotoComment);
        return holder;
    }
}
