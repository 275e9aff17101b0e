/*
 * Binds one similar-user row. Glide loads the avatar, the name and intro text are filled in, and
 * the follow button's selected state and label come from is_follow. Taps on the head area and on
 * the follow button are forwarded to the IAccount listener.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.UserFriendSimilar;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IAccount;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class AccountVH extends BasicViewHolder<UserFriendSimilar.DataBean> {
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

    /**
     * May stay null; both click handlers then ignore taps.
     */
    private IAccount iAccount;

    public void setiAccount(IAccount iAccount) {
        this.iAccount = iAccount;
    }

    public AccountVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final UserFriendSimilar.DataBean bean) {
        Glide.with(getContext()).load(bean.getHeaderimg()).error(R.drawable.default_head).into(iarHeadImg);
        iarName.setText(bean.getUser_name());
        iarIntro.setText(bean.getAutograph());
        // Only 0 counts as not followed; any other value shows the button selected.
        if (bean.getIs_follow() == 0) {
            iarConcern.setSelected(false);
            iarConcern.setText("+ 关注");
        } else {
            iarConcern.setSelected(true);
            iarConcern.setText("已关注");
        }
        // Listeners are replaced on every bind, so a recycled holder never keeps the old row's
        // handler.
        iarHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAccount != null) {
                    // Position is read at tap time, so it reflects where the row currently sits.
                    iAccount.clickItem(getLayoutPosition());
                }
            }
        });

        iarConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAccount != null) {
                    // Sends the selected state from before the tap; this holder does not toggle
                    // the button itself.
                    iAccount.clickConcern(getLayoutPosition(), iarConcern.isSelected());
                }
            }
        });
    }
}
