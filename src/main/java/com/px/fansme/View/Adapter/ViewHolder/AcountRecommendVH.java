/*
 * Binds one recommended-account row. Glide loads the avatar, and up to three thumbnails go into a
 * strip sized from the screen width. The follow button's state follows isConcern, and taps on it
 * are forwarded to the IAccountRecommend listener with the row position and current selection.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Activity.ActivityAccountRecommend;
import com.px.fansme.View.Adapter.Interefaces.IAccountRecommend;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class AcountRecommendVH extends BasicViewHolder<ActivityAccountRecommend.RAccounts.DataBean> {
    @BindView(R.id.iar_head_img)
    RoundedImageView iarHeadImg;
    @BindView(R.id.iar_head)
    RelativeLayout iarHead;
    @BindView(R.id.iar_concern)
    TextView iarConcern;
    @BindView(R.id.iar_name)
    TextView iarName;
    @BindView(R.id.iar_intro)
    TextView iarIntro;
    @BindView(R.id.iar_img1)
    RoundedImageView iarImg1;
    @BindView(R.id.iar_img2)
    RoundedImageView iarImg2;
    @BindView(R.id.iar_img3)
    RoundedImageView iarImg3;
    @BindView(R.id.iar_img)
    LinearLayout iarImg;

    /**
     * May stay null; follow taps are then ignored.
     */
    private IAccountRecommend iAccountRecommend;

    public void setiAccountRecommend(IAccountRecommend iAccountRecommend) {
        this.iAccountRecommend = iAccountRecommend;
    }

    public AcountRecommendVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(ActivityAccountRecommend.RAccounts.DataBean bean) {
        // Strip height is a third of screen width minus the x130 dimension. For example, 1080 px
        // with x130 at 130 px gives 950 / 3 = 316.67, truncated to 316.
        int h = (int) ((MyApplication.getScreenWidth() - getContext().getResources().getDimension(R.dimen.x130)) / 3f);
        // Set on every bind so recycled rows keep the same height.
        iarImg.getLayoutParams().height = h;
        Glide.with(getContext()).load(bean.getHeadimgurl()).error(R.drawable.default_head).into(iarHeadImg);
        iarName.setText(bean.getUser_name());
        iarIntro.setText(bean.getAutograph());
        // A recycled row drops the previous account's thumbnails; the ones loaded below replace
        // the placeholder.
        Glide.clear(iarImg1);
        Glide.clear(iarImg2);
        Glide.clear(iarImg3);
        // A null image list loads nothing, leaving all three slots cleared.
        if (bean.getImage() != null) {
            // Only indices 0 to 2 load anything; extra entries are skipped, and fewer than three
            // leave the remaining slots empty.
            for (int i = 0; i < bean.getImage().size(); i++) {
                if (i == 0) {
                    Glide.with(getContext()).load(bean.getImage().get(0).getImage_url())
                            .placeholder(R.drawable.default_img_9)
                            .error(R.drawable.default_img_9)
                            .dontAnimate().into(iarImg1);
                } else if (i == 1) {
                    Glide.with(getContext()).load(bean.getImage().get(1).getImage_url())
                            .placeholder(R.drawable.default_img_9)
                            .error(R.drawable.default_img_9)
                            .dontAnimate().into(iarImg2);
                } else if (i == 2) {
                    Glide.with(getContext()).load(bean.getImage().get(2).getImage_url())
                            .placeholder(R.drawable.default_img_9)
                            .error(R.drawable.default_img_9)
                            .dontAnimate().into(iarImg3);
                }
            }

        }
        // The listener is attached before the selected state is set below, but it only reads that
        // state when tapped.
        iarConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAccountRecommend != null) {
                    // Passes the selected state from before the tap; the button is not toggled
                    // here.
                    iAccountRecommend.clickConcern(getPosition(), iarConcern.isSelected());
                }
            }
        });
        // isConcern alone decides both the selected flag and the label.
        if (bean.isConcern()) {
            iarConcern.setSelected(true);
            iarConcern.setText("已关注");
        } else {
            iarConcern.setSelected(false);
            iarConcern.setText("+ 关注");
        }
    }
}
