/*
 * Shows one friend entry in a news list. bindData loads the avatar with Glide, fills the name,
 * signature and time, hides the extra info panel, and wires two click areas to the INews callback.
 * The adapter must call setiNews for taps to have any effect, because both listeners check iNews
 * for null and do nothing without it.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.UserFriendBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.INews;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class NewsFriendVH extends BasicViewHolder<UserFriendBean.DataBean> {

    @BindView(R.id.riHeadImg)
    RoundedImageView riHeadImg;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBehavior)
    TextView tvBehavior;
    @BindView(R.id.riActImg)
    RoundedImageView riActImg;
    @BindView(R.id.tvActName)
    TextView tvActName;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.tvActInfo)
    TextView tvActInfo;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    /**
     * Receives click reports for this row. It stays null until setiNews is called.
     */
    private INews iNews;

    public void setiNews(INews iNews) {
        this.iNews = iNews;
    }


    public NewsFriendVH(View itemView) {
        super(itemView);
        // ButterKnife.bind finds NewsFriendVH_ViewBinding by name and runs its constructor, which
        // fills every @BindView field above. bindData depends on those fields being non-null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(UserFriendBean.DataBean data) {

        // If the avatar URL fails to load, Glide shows default_head instead.
        Glide.with(getContext()).
                load(data.getHeaderimg()).
                error(R.drawable.default_head).
                into(riHeadImg);

        tvName.setText(data.getUser_name());
        tvBehavior.setText(data.getAutograph());
        tvDate.setText(data.getCreate_time());

        // The panel is hidden on every bind, so a recycled holder never shows it for this row
        // type.
        rlInfo.setVisibility(View.GONE);

        // Each bind replaces the listener. getLayoutPosition is read at click time, so the
        // position passed matches the row's current place even after items shift.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iNews != null)
                    iNews.clickUser(getLayoutPosition());
            }
        });
        // Tapping the user info block reports the item with a fixed second argument of 0, unlike
        // notice rows, which pass the item's type.
        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iNews != null)
                    iNews.clickItem(getLayoutPosition(), 0);
            }
        });


    }
}
