/*
 * Fills one activity row from a DiscoverActivityBean.DataBean. Two images load through Glide, the
 * text fields get label-prefixed values, and the follow button's text and selected state follow
 * is_follow. ButterKnife injects the views in the constructor, so bindData must run after
 * construction. The IActivity receiver is set separately and may be absent, in which case clicks
 * do nothing. Each bind installs fresh click listeners that report the row position read at click
 * time.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverActivityBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IActivity;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityVH extends BasicViewHolder<DiscoverActivityBean.DataBean> {
    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvTagTitle)
    TextView tvTagTitle;
    @BindView(R.id.tvConcern)
    TextView tvConcern;
    @BindView(R.id.tvFaqi)
    TextView tvFaqi;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Receiver for follow and row clicks; it stays null until setiActivity is called.
     */
    private IActivity iActivity;

    public void setiActivity(IActivity iActivity) {
        this.iActivity = iActivity;
    }

    public ActivityVH(View itemView) {
        super(itemView);
        // The @BindView fields stay null until this call fills them from itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverActivityBean.DataBean data) {
        Glide.with(getContext()).load(data.getHeaderimg()).error(R.drawable.default_head).into(riHead);
        // A null image_url loads the placeholder drawable instead. Otherwise backslashes are
        // stripped and one processing-style query fragment is swapped for a resize fragment before
        // loading.
        Glide.with(getContext()).load(data.getImage_url() == null ? R.drawable.default_img_9 : data.getImage_url().replace("\\", "").replace("x-oss-process=style/k480", "x-oss-process=image/resize,l_300")).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
        tvTagTitle.setText(data.getType_title());
        tvFaqi.setText("发起者：" + data.getUser_name());
        tvCount.setText("参与人数：" + data.getNum());
        tvIntro.setText("活动详情：" + data.getContent());
        tvTopic.setText(data.getTitle());
        tvDate.setText("活动时间：" + data.getStart_time() + " 至 " + data.getEnd_time());
        // Only 0 counts as not followed; any other value shows the followed label and the selected
        // state.
        if (data.getIs_follow() == 0) {
            tvConcern.setText("+ 关注");
            tvConcern.setSelected(false);
        } else {
            tvConcern.setText("已关注");
            tvConcern.setSelected(true);
        }
        tvConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iActivity != null) {
                    // The current selected state is passed so the receiver knows whether the row
                    // is followed at the moment of the tap.
                    iActivity.clickConcern(getLayoutPosition(), tvConcern.isSelected());
                }
            }
        });
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iActivity != null) {
                    iActivity.clickItem(getPosition());
                }
            }
        });
    }
}
