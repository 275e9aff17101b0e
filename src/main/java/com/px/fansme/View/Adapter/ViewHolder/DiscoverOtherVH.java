/*
 * Binds one discover card: a photo whose height depends on the item's proportion, a title, an
 * optional tag and a thumb icon. The height is computed from the screen width minus the x80
 * dimension. The photo and the thumb each report taps, with the row position, to an optional
 * IDiscoverOther receiver.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverOther;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IDiscoverOther;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class DiscoverOtherVH extends BasicViewHolder<DiscoverOther.DataBean> {
    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    private IDiscoverOther iDiscover;

    public void setiDiscover(IDiscoverOther iDiscover) {
        this.iDiscover = iDiscover;
    }

    public DiscoverOtherVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverOther.DataBean data) {
        // With no image object the placeholder drawable loads. Otherwise the image_url has
        // backslashes removed and a processing-style fragment replaced by a resize fragment.
        Glide.with(getContext()).load(data.getImage() == null ? R.drawable.default_img_9 : data.getImage().getImage_url().replace("\\", "").replace("x-oss-process=style/k480", "x-oss-process=image/resize,l_300")).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
        // INVISIBLE rather than GONE keeps the tag's space, so the card layout is the same with or
        // without a tag. A missing image, a null name or an empty name all hide it.
        if (data.getImage() == null || data.getImage().getName() == null || "".equals(data.getImage().getName())) {
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(data.getImage().getName());
        }
        tvContent.setText(data.getTitle());
        if (data.getImage() != null) {
            // Proportion "1" gives half the usable width; anything else, including no image, gives
            // four sixths. Example: a 1080 px screen with x80 resolving to 80 px leaves 1000,
            // giving 500 px for "1" and 666 px otherwise after the int cast truncates 666.67.
            if ("1".equals(data.getImage().getProportion())) {
                riPhoto.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getContext().getResources().getDimension(R.dimen.x80)) / (float) 2);
            } else {
                riPhoto.getLayoutParams().height = (int)((MyApplication.getScreenWidth() - getContext().getResources().getDimension(R.dimen.x80)) * 4 / (float) 6);
            }
        } else {
            riPhoto.getLayoutParams().height = (int)((MyApplication.getScreenWidth() - getContext().getResources().getDimension(R.dimen.x80)) * 4/ (float) 6);
        }
        // Photo and thumb taps go to separate callbacks, clickItem and clickThumb.
        riPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDiscover != null) {
                    iDiscover.clickItem(getLayoutPosition());
                }
            }
        });
        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDiscover != null) {
                    iDiscover.clickThumb(getLayoutPosition());
                }
            }
        });
    }
}
