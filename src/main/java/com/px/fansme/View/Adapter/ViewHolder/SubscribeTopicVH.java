/*
 * Binds one subscribed-topic entry to a list row: title and intro text, an optional cover image, a
 * subscribe toggle and, for entries flagged as default, an extra card with its own image and
 * subtitle. Images load through Glide with fallback drawables. Clicks on the toggle and on the
 * whole row go to an ISubscribeTopic listener that the adapter sets through setSubscribeTopic,
 * along with the row's layout position. Until that listener is set, clicks do nothing.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.px.fansme.View.Adapter.Interefaces.ISubscribeTopic;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class SubscribeTopicVH extends BasicViewHolder<DiscoverSubscribeTopic.DataBean.MythemesBean> {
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

    @BindView(R.id.riImg)
    RoundedImageView riImg;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlCard)
    RelativeLayout rlCard;
    @BindView(R.id.flAll)
    FrameLayout flAll;
    /**
     * Receives the click events; it may stay null, and both click handlers check for that.
     */
    private ISubscribeTopic subscribeTopic;

    public void setSubscribeTopic(ISubscribeTopic subscribeTopic) {
        this.subscribeTopic = subscribeTopic;
    }

    public SubscribeTopicVH(View itemView) {
        super(itemView);
        // Binding here fills every @BindView field once, so bindData can run again each time the
        // holder is recycled.
        ButterKnife.bind(this, itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(DiscoverSubscribeTopic.DataBean.MythemesBean data) {
        iarName.setText(data.getTitle());
        iarIntro.setText(data.getContent());

        if (data.getImage_url() == null) {
            iarHeadImg.setVisibility(View.GONE);
        } else {
            iarHeadImg.setVisibility(View.VISIBLE);
            // The URL has its backslashes removed and its style parameter swapped for a resize
            // one, e.g. "a\/b.jpg?x-oss-process=style/k480" becomes
            // "a/b.jpg?x-oss-process=image/resize,l_300".
            Glide.with(getContext()).load(data.getImage_url() == null ? R.drawable.default_img_9 : data.getImage_url().replace("\\", "").replace("x-oss-process=style/k480", "x-oss-process=image/resize,l_300")).error(R.drawable.default_head).into(iarHeadImg);
        }
        // The selected state sets the toggle's look and is read back on click, so it is set on
        // every bind rather than left from a recycled row.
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
                // Passes the selection as it was before the click; nothing here flips it, so the
                // label changes only on a later bind. The position is read at click time, so it is
                // the row's current slot.
                if (subscribeTopic != null)
                    subscribeTopic.clickSub(getLayoutPosition(), iarConcern.isSelected());

            }
        });
        // Only an is_default of exactly "1" shows the card; null or any other value hides it,
        // which also hides a card left over from a recycled row.
        if ("1".equals(data.getIs_default())) {
            rlCard.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(data.getImg_url()).placeholder(R.drawable.default_img_9).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().dontAnimate().into(riImg);
            tvTitle.setText(data.getSub_title());
        } else {
            rlCard.setVisibility(View.GONE);
        }
        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subscribeTopic != null) subscribeTopic.clickItem(getLayoutPosition());
            }
        });
    }
}
