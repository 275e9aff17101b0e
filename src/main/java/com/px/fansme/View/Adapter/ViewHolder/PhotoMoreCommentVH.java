/*
 * Shows one entry in a full comment list, with the same steps as PhotoCommentVH: avatar, name,
 * text and time, then a first-reply preview and reply count when replies exist. Taps on the
 * comment text, the avatar and the reply counter reach the IPhotoComment callback with the row's
 * current position. With no callback set, they do nothing.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoCommentBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoComment;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class PhotoMoreCommentVH extends BasicViewHolder<PhotoCommentBean.DataBean> {
    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rlReply)
    RelativeLayout rlReply;
    /**
     * The field is typed LinearLayout, so the view with this id must be a LinearLayout for binding
     * to succeed.
     */
    @BindView(R.id.rlUserInfo)
    LinearLayout rlUserInfo;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.tvReplyMore)
    TextView tvReplyMore;
    /**
     * Click callback. It may stay null.
     */
    private IPhotoComment iPhotoComment;

    public void setiPhotoComment(IPhotoComment iPhotoComment) {
        this.iPhotoComment = iPhotoComment;
    }

    public PhotoMoreCommentVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData(PhotoCommentBean.DataBean data) {
        Glide.with(getContext()).
                load(data.getHeaderimg()).
                error(R.drawable.default_head).
                into(riHead);

        tvName.setText(data.getUser_name());
        tvContent.setText(data.getComment());
        tvDate.setText(data.getComment_time());

        // Only the comment text itself reports content taps here, not a surrounding block.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPhotoComment != null)
                    iPhotoComment.clickContent(getLayoutPosition());
            }
        });

        // Avatar taps report the position read at click time, not at bind time.
        riHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPhotoComment != null)
                    iPhotoComment.clickHead(getLayoutPosition());
            }
        });

        // A null or empty reply list hides the reply area. Otherwise the first reply is previewed
        // and the counter shows the full size, for example 2 replies show the first one and the
        // count 2.
        if (data.getReply() != null && data.getReply().size() > 0) {
            rlReply.setVisibility(View.VISIBLE);
            // Builds a bold grey name with a full-width colon, followed by the reply text.
            // Html.fromHtml renders both, so markup inside the reply is rendered too.
            String replyHtml = "<strong><font color='#333333'>" + data.getReply().get(0).getUser_name() + "：</font></strong>" +
                    data.getReply().get(0).getReply();
            tvReply.setText(Html.fromHtml(replyHtml));
            tvReplyMore.setText("查看 " + data.getReply().size() + " 条回复");
            // The listener is set only when replies exist. A hidden reply area keeps its counter
            // from receiving taps.
            tvReplyMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iPhotoComment != null)
                        iPhotoComment.clickMore(getLayoutPosition());
                }
            });

        } else
            rlReply.setVisibility(View.GONE);
    }
}
