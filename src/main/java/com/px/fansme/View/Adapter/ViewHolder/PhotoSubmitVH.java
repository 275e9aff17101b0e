package com.px.fansme.View.Adapter.ViewHolder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.post.PhotoPostBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoSubmit;
import com.px.fansme.Widget.roundimage.RoundedImageView;

import java.io.File;

public class PhotoSubmitVH extends BasicViewHolder<PhotoPostBean.PhotosBean> {
    private IPhotoSubmit iPhotoSubmit;
    public void setiPhotoSubmit(IPhotoSubmit iPhotoSubmit) {
        this.iPhotoSubmit = iPhotoSubmit;
    }

    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;
    @BindView(R.id.rlPhoto)
    RelativeLayout rlPhoto;
    public PhotoSubmitVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PhotoPostBean.PhotosBean data) {
        // Null is tested before the empty-string check, so an item without a source never reaches
        // the startsWith calls below.
        if(data.getSrc()==null||"".equals(data.getSrc())){
            riPhoto.setVisibility(View.GONE);
            // Height = (screen width - x120 dimension) / 3, truncated; e.g. a 1080 px width with a
            // 120 px dimension gives 960 / 3 = 320 px.
            rlAdd.getLayoutParams().height=(int)((MyApplication.getScreenWidth()-getContext().getResources().getDimension(R.dimen.x120))/3f);
            rlAdd.setVisibility(View.VISIBLE);
            rlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iPhotoSubmit!=null){
                        iPhotoSubmit.clickAdd();
                    }
                }
            });
        }else {
            riPhoto.setVisibility(View.VISIBLE);
            riPhoto.getLayoutParams().height=(int)((MyApplication.getScreenWidth()-getContext().getResources().getDimension(R.dimen.x120))/3f);
            // Both visibilities are set in each branch because a reused holder may still carry the
            // other tile's state from its previous item.
            rlAdd.setVisibility(View.GONE);
            if(data.getSrc().startsWith("http://")||data.getSrc().startsWith("https://")){
                Glide.with(getContext()).load(data.getSrc()).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
            }else {
                // Any src without an http or https prefix is treated as a file path and wrapped in
                // a file-scheme Uri for Glide.
                Uri uri = Uri.fromFile(new File(data.getSrc()));
                Glide.with(getContext()).load(uri).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
            }
            riPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iPhotoSubmit!=null){
                        iPhotoSubmit.clickPhoto(getLayoutPosition());
                    }
                }
            });

            riPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(iPhotoSubmit!=null){
                        iPhotoSubmit.longClickPhoto(getLayoutPosition());
                    }
                    // Returning false leaves the long press unconsumed, so the tap listener above
                    // can also fire when the press ends.
                    return false;
                }
            });
        }
    }
}
