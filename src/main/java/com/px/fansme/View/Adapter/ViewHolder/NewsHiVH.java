/*
 * Shows one greeting entry in a news list. bindData hides the info panel, loads the avatar, and
 * fills the name, a behaviour line built from the item's title, and the time. Only the user info
 * block gets a listener; it reports the row's position to the INews callback set through setiNews.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.UserHiBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.INews;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class NewsHiVH extends BasicViewHolder<UserHiBean.DataBean> {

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
     * Click callback. While it is null, taps are ignored.
     */
    private INews iNews;

    public void setiNews(INews iNews){
        this.iNews=iNews;
    }


    public NewsHiVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(UserHiBean.DataBean data) {

        // The panel is hidden on each bind so that recycled holders of this type never show it.
        rlInfo.setVisibility(View.GONE);

        Glide.with(getContext()).
                load(data.getHeaderimg()).
                error(R.drawable.default_head).
                into(riHeadImg);

        tvName.setText(data.getUser_name());
        // Puts a fixed label and a space before the title, so a title "X" is shown as "和我 X".
        tvBehavior.setText("和我 " + data.getTitle());
        tvDate.setText(data.getCreate_time());

        // Each bind replaces the listener. The position is read when the tap happens, so it
        // matches the row's current place.
        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iNews != null)
                    iNews.clickUser(getLayoutPosition());
            }
        });
    }
}
