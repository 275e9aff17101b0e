/*
 * Binds one card of a recommended-follow list: a photo whose height depends on its position, a
 * title, an optional tag and a thumb button. Before Glide loads the image URL, backslashes are
 * removed and one image-processing query parameter is swapped for a resize parameter. A null URL
 * falls back to the default drawable. Taps on the photo and on the thumb go to the optional
 * IRecommendChild listener with the current layout position.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverRecommendFollow;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IRecommendChild;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class RecommendFollowVH extends BasicViewHolder<DiscoverRecommendFollow.DataBean.ListBean> {
    private IRecommendChild iRecommendChild;
    public void setiRecommendChild(IRecommendChild iRecommendChild) {
        this.iRecommendChild = iRecommendChild;
    }

    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;

    public RecommendFollowVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverRecommendFollow.DataBean.ListBean data) {
        // Let h = (screen width - x80) / 2. The first card gets h and every other card gets h plus
        // x80; e.g. a 1080 px width with an 80 px dimension gives 500 px at position 0 and 580 px
        // elsewhere.
        if(getLayoutPosition()==0){
            riPhoto.getLayoutParams().height=(int)((MyApplication.getScreenWidth()-getContext().getResources().getDimension(R.dimen.x80))/2f);
        }else {
            riPhoto.getLayoutParams().height=(int)((MyApplication.getScreenWidth()-getContext().getResources().getDimension(R.dimen.x80))/2f+getContext().getResources().getDimension(R.dimen.x80));
        }

        tvContent.setText(data.getTitle());

        if(data.getName()==null||"".equals(data.getName())){
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a name
            // keep the same layout.
            tvTag.setVisibility(View.INVISIBLE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(data.getName());
        }

        // Backslashes are removed before the parameter swap, so the swap matches the URL text
        // without them. The swap replaces the literal x-oss-process=style/k480 with
        // x-oss-process=image/resize,l_300 wherever it occurs.
        Glide.with(getContext()).load(data.getImage_url()==null?R.drawable.default_img_9:data.getImage_url().replace("\\","").replace("x-oss-process=style/k480","x-oss-process=image/resize,l_300")).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);

        riPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iRecommendChild!=null){
                    iRecommendChild.clickItem(getLayoutPosition());
                }
            }
        });

        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iRecommendChild!=null){
                    iRecommendChild.clickThumb(getLayoutPosition());
                }
            }
        });
    }
}
