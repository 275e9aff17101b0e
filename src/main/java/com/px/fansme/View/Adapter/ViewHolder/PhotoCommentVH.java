/*
 * Shows one comment on a photo: avatar, name, text and time, plus a preview of the first reply
 * when replies exist. Taps on the comment block, the avatar and the reply counter go to the
 * IPhotoComment callback with the row's current position. With no callback set, they are ignored.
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
import com.px.fansme.Entity.PhotoDetailBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoComment;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class PhotoCommentVH extends BasicViewHolder<PhotoDetailBean.DataBean.CommentListBean> {

    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.tvReplyMore)
    TextView tvReplyMore;
    @BindView(R.id.rlReply)
    RelativeLayout rlReply;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    /**
     * Click callback set through setiPhotoComment. It may be null.
     */
    private IPhotoComment iPhotoComment;

    public void setiPhotoComment(IPhotoComment iPhotoComment) {
        this.iPhotoComment = iPhotoComment;
    }

    public PhotoCommentVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PhotoDetailBean.DataBean.CommentListBean data) {
        Glide.with(getContext()).
                load(data.getHeaderimg()).
                error(R.drawable.default_head).
                into(riHead);

        tvName.setText(data.getUser_name());
        tvContent.setText(data.getComment());
        tvDate.setText(data.getComment_time());

        // Listeners are set again on every bind, replacing those left from the row this holder
        // showed before.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPhotoComment != null)
                    iPhotoComment.clickContent(getLayoutPosition());
            }
        });

        riHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPhotoComment != null)
                    iPhotoComment.clickHead(getLayoutPosition());
            }
        });

        // A null or empty reply list hides the whole reply area. Otherwise only the first reply is
        // previewed, while the counter uses the full list size.
        if (data.getReply() != null && data.getReply().size() > 0) {
            rlReply.setVisibility(View.VISIBLE);
            // The replier's name is shown bold in grey with a full-width colon, then the reply
            // text. For name Ann and reply hi, the string is <strong><font
            // color='#333333'>Ann：</font></strong>hi. The reply text is parsed as HTML along with
            // it.
            String replyHtml = "<strong><font color='#333333'>" + data.getReply().get(0).getUser_name() + "：</font></strong>" +
                    data.getReply().get(0).getReply();
            tvReply.setText(Html.fromHtml(replyHtml));
            // With three replies this reads 查看 3 条回复.
            tvReplyMore.setText("查看 " + data.getReply().size() + " 条回复");

            // The listener is attached only while replies exist. When the area is GONE, the
            // counter inside it takes no taps, so a listener left from an earlier bind cannot
            // fire.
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
