/*
 * Shows one tag row as '#' followed by the tag name. The hot icon appears only on the row at
 * layout position 0, and row taps go to the optional IPhotoTag listener with the position read at
 * tap time.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoTag;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTag;

public class PhotoTagVH extends BasicViewHolder<PhotoTag.DataBean> {
    private IPhotoTag iPhotoTag;
    public void setiPhotoTag(IPhotoTag iPhotoTag) {
        this.iPhotoTag = iPhotoTag;
    }

    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.ivHot)
    ImageView ivHot;
    @BindView(R.id.rlTag)
    RelativeLayout rlTag;
    public PhotoTagVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PhotoTag.DataBean data) {
        tvTag.setText("#"+data.getName());

        // The hot icon depends on position, not on the data, so the row at position 0 gets it
        // whatever tag it holds.
        if(getLayoutPosition()==0){
            ivHot.setVisibility(View.VISIBLE);
        }else {
            // Hidden explicitly because a reused holder may still show the icon from when it sat
            // at position 0.
            ivHot.setVisibility(View.GONE);
        }

        rlTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iPhotoTag!=null){
                    iPhotoTag.clickItem(getLayoutPosition());
                }
            }
        });
    }
}
