package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeTopic;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollow;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Row for one recommended topic (ThemesBean) in the item_subscribe_topic layout that
 * SubscribeTopicVH also uses; the official-topic card stays hidden. Clicks go to the
 * ISubscribeFollow set on the holder and are dropped while none is set.
 */
public class SubscribeFollowVH extends BasicViewHolder<DiscoverSubscribeTopic.DataBean.ThemesBean> {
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
    @BindView(R.id.rlCard)
    RelativeLayout rlCard;
    @BindView(R.id.flAll)
    FrameLayout flAll;

    private ISubscribeFollow iSubscribeFollow;

    public void setiSubscribeFollow(ISubscribeFollow iSubscribeFollow) {
        this.iSubscribeFollow = iSubscribeFollow;
    }

    public SubscribeFollowVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverSubscribeTopic.DataBean.ThemesBean data) {
        iarName.setText(data.getTitle());
        iarIntro.setText(data.getContent());
        rlCard.setVisibility(View.GONE);

        if (data.getImage_url() == null) {
            iarHeadImg.setVisibility(View.GONE);
        } else {
            iarHeadImg.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(data.getImage_url().replace("\\", "")).error(R.drawable.default_head).into(iarHeadImg);
        }
        // The selected state is the subscription flag the click reports, so it is set on every
        // bind; a reused row would otherwise keep the previous topic's state.
        if (data.isConcern()) {
            iarConcern.setSelected(true);
            iarConcern.setText("已订阅");
        } else {
            iarConcern.setSelected(false);
            iarConcern.setText("+ 订阅");
        }
        iarConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSubscribeFollow != null) {
                    iSubscribeFollow.clickSub(getLayoutPosition(), iarConcern.isSelected());
                }
            }
        });
        iarHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSubscribeFollow != null) {
                    iSubscribeFollow.clickHead(getLayoutPosition());
                }
            }
        });
        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSubscribeFollow != null) {
                    iSubscribeFollow.clickItem(getLayoutPosition());
                }
            }
        });
    }
}
