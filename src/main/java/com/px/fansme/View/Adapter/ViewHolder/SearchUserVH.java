/*
 * Shows one user found by a general search, with the avatar, the name, the autograph text and a
 * follow button. Taps on the follow button and on the row go to an ISearchUser listener. bindData
 * sets the follow look from is_follow, and the button's selected state then carries that look into
 * the tap callback.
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
import com.px.fansme.Entity.SearchResult;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchUser;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class SearchUserVH extends BasicViewHolder<SearchResult.DataBean.UsersBean> {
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
    @BindView(R.id.llAll)
    LinearLayout llAll;

    /**
     * Set from outside; while it is null, both kinds of tap are ignored.
     */
    private ISearchUser iSearchUser;

    public void setiSearchUser(ISearchUser iSearchUser) {
        this.iSearchUser = iSearchUser;
    }

    public SearchUserVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SearchResult.DataBean.UsersBean data) {
        Glide.with(getContext()).load(data.getHeaderimg()).error(R.drawable.default_head).into(iarHeadImg);
        // Only an is_follow of 1 selects the button and shows the followed label; 0 or any other
        // value shows the follow prompt with the button unselected.
        if (data.getIs_follow() == 1) {
            iarConcern.setSelected(true);
            iarConcern.setText("已关注");
        } else {
            iarConcern.setText("+ 关注");
            iarConcern.setSelected(false);
        }
        iarConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSearchUser != null) {
                    // Passes the selected state as read at tap time, so true means the user was
                    // shown as followed when tapped.
                    iSearchUser.clickConcern(getLayoutPosition(), iarConcern.isSelected());
                }
            }
        });
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSearchUser != null) {
                    iSearchUser.clickItem(getLayoutPosition());
                }
            }
        });
        iarName.setText(data.getUser_name());
        iarIntro.setText(data.getAutograph());
    }
}
