/*
 * Binds one card of a hot-recommendation list: a photo whose height depends on the item's
 * proportion, a title, an optional tag and a thumb button. The two possible heights are computed
 * once per holder in the constructor and reused on every bind. Photo and thumb taps go to the
 * optional IRecommendChild listener with the layout position read at tap time.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverRecommendHot;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IRecommendChild;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class RecommendHotVH extends BasicViewHolder<DiscoverRecommendHot.DataBean.ListBean> {
    private IRecommendChild iRecommendChild;
    public void setiRecommendChild(IRecommendChild iRecommendChild) {
        this.iRecommendChild = iRecommendChild;
    }


    /**
     * Base photo height, (screen width - x80) / 2, fixed at construction; e.g. a 1080 px width
     * with an 80 px dimension gives 500.
     */
    private int  height;
    /**
     * Four-thirds of height in integer math: 500 * 4 / 3 = 666, because the multiplication runs
     * before the truncating division.
     */
    private int height43;

    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;

    public RecommendHotVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        height=(int)((MyApplication.getScreenWidth()-getContext().getResources().getDimension(R.dimen.x80))/2f);
        height43=height*4/3;
    }

    @Override
    public void bindData(DiscoverRecommendHot.DataBean.ListBean data) {
        // Only the exact string "1" selects the shorter height; null or any other proportion falls
        // to the four-thirds branch.
        if("1".equals(data.getProportion())){
            riPhoto.getLayoutParams().height=height;
            // The URL is cleaned the same way in both branches; only the height set before loading
            // differs.
            Glide.with(getContext()).load(data.getImage_url()==null?R.drawable.default_img_9:data.getImage_url().replace("\\","").replace("x-oss-process=style/k480","x-oss-process=image/resize,l_300")).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
        }else {
            riPhoto.getLayoutParams().height=height43;
            Glide.with(getContext()).load(data.getImage_url()==null?R.drawable.default_img_9:data.getImage_url().replace("\\","").replace("x-oss-process=style/k480","x-oss-process=image/resize,l_300")).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
        }

        // The thumb button is hidden for activity items and for items whose user_id equals
        // MyApplication.getLoginUserId() as a string.
        if(data.getIs_activity()==1){
            ivThumb.setVisibility(View.GONE);
        }else if(data.getUser_id()!=null&&data.getUser_id().equals(String.valueOf(MyApplication.getLoginUserId()))){
            ivThumb.setVisibility( View.GONE);
        }else {
            ivThumb.setVisibility( View.VISIBLE);
        }

        tvContent.setText(data.getTitle());


        if(data.getName()==null||"".equals(data.getName())){
            tvTag.setVisibility(View.INVISIBLE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
        }
        // The text is set even when the tag is hidden, so a reused holder never keeps an earlier
        // item's tag text.
        tvTag.setText(data.getName());

        riPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iRecommendChild!=null){
                    iRecommendChild.clickItem(getLayoutPosition());
                }
            }
        });

        // The thumb listener is attached even when the thumb is hidden, so it takes effect if a
        // later bind shows the view again.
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
