package com.px.fansme.View.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeFollow;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollowMore;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Row for one suggested user (UsersBean) in item_subscribe_follow_more: avatar, name, signature
 * and the follow button. A tap on the row opens the user (clickItem).
 */
public class SubscribeFollowMoreVH extends BasicViewHolder<DiscoverSubscribeFollow.DataBean.UsersBean> {
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.iar_head_img)
    RoundedImageView iarHeadImg;
    @BindView(R.id.iar_name)
    TextView iarName;
    @BindView(R.id.iar_intro)
    TextView iarIntro;
    @BindView(R.id.iar_concern)
    TextView iarConcern;

    private ISubscribeFollowMore iSubscribrFollowMore;

    public void setiSubscribrFollowMore(ISubscribeFollowMore iSubscribrFollowMore) {
        this.iSubscribrFollowMore = iSubscribrFollowMore;
    }

    public SubscribeFollowMoreVH(View itemView) {
        super(itemView);
        // The adapter inflates the row without a parent, which drops the root's layout params;
        // full width is set here so rows do not shrink to their text.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverSubscribeFollow.DataBean.UsersBean data) {
        Glide.with(getContext()).load(data.getHeaderimg()).error(R.drawable.default_head).into(iarHeadImg);
        iarName.setText(data.getUser_name());
        iarIntro.setText(data.getAutograph());
        // The selected state is the follow flag the click reports, so it is set on every bind.
        if (data.isConcern()) {
            iarConcern.setSelected(true);
            iarConcern.setText("已关注");
        } else {
            iarConcern.setSelected(false);
            iarConcern.setText("+ 关注");
        }
        iarConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the state shown before the tap; the page flips it once the server agrees.
                if (iSubscribrFollowMore != null) {
                    iSubscribrFollowMore.clickSub(getLayoutPosition(), iarConcern.isSelected());
                }
            }
        });
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSubscribrFollowMore != null) {
                    iSubscribrFollowMore.clickItem(getLayoutPosition());
                }
            }
        });
    }
}
