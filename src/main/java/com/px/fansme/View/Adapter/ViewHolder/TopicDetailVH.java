/*
 * Binds one post in a topic's detail list to a card: a cover photo with a height of half the
 * usable screen width, the author's avatar and name, and the title. Tapping the card reports the
 * row's layout position to an ITopicDetail listener set through setiTopicDetail. With no listener
 * set, the tap is ignored.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeTopicDetailItem;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ITopicDetail;
import com.px.fansme.Widget.roundimage.RoundedImageView;

//帖子详情
public class TopicDetailVH extends BasicViewHolder<DiscoverSubscribeTopicDetailItem.DataBean> {
    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    private ITopicDetail iTopicDetail;

    public void setiTopicDetail(ITopicDetail iTopicDetail) {
        this.iTopicDetail = iTopicDetail;
    }

    public TopicDetailVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bindData(DiscoverSubscribeTopicDetailItem.DataBean data) {
        // The height is the screen width minus the x80 dimension, halved and truncated to int. For
        // example, a 1080 px screen with x80 at 80 px gives 500 px. The params object is changed
        // in place on every bind, so recycled rows get the same height.
        riPhoto.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getContext().getResources().getDimension(R.dimen.x80)) / 2f);
        // A null URL loads the placeholder drawable. Otherwise backslashes are stripped and the
        // style parameter is swapped for a resize one, the same way as in the subscribed-topic
        // rows.
        Glide.with(getContext()).load(data.getImage_url() == null ? R.drawable.default_img_9 : data.getImage_url().replace("\\", "").replace("x-oss-process=style/k480", "x-oss-process=image/resize,l_300")).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
        // If the avatar fails to load, the default head is shown.
        Glide.with(getContext()).load(data.getHeaderimg()).error(R.drawable.default_head).into(riHead);
        tvName.setText(data.getUser_name());
        tvTitle.setText(data.getTitle());
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the card is tapped, not when it is bound, so it
                // matches the row's current slot.
                if (iTopicDetail != null) iTopicDetail.clickItem(getLayoutPosition());
            }
        });
    }
}
