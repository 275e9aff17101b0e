package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeFollow;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollowUser;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Row for one followed user (MyfollowBean) in item_subscribe_follow: avatar, name, signature and
 * the follow button. A tap on the row opens the user (clickHead).
 */
public class SubcribeFollowUserVH extends BasicViewHolder<DiscoverSubscribeFollow.DataBean.MyfollowBean> {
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

    private ISubscribeFollowUser iSubscribeFollow;

    public void setiSubscribeFollow(ISubscribeFollowUser iSubscribeFollow) {
        this.iSubscribeFollow = iSubscribeFollow;
    }

    public SubcribeFollowUserVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverSubscribeFollow.DataBean.MyfollowBean data) {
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
                if (iSubscribeFollow != null) {
                    iSubscribeFollow.clickSub(getLayoutPosition(), iarConcern.isSelected());
                }
            }
        });
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSubscribeFollow != null) {
                    iSubscribeFollow.clickHead(getLayoutPosition());
                }
            }
        });
    }
}
