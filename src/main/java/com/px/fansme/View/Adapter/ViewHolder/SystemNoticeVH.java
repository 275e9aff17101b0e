/*
 * Binds one system notice to a list row. content_type chooses between an image body and a text
 * body, and a red-packet button appears for text notices that carry a post id. The avatar always
 * loads the default head drawable. Clicks on the red-packet button and on the image go to an
 * ISystemNotice listener set through setiSystemNotice, carrying the post id or the row's layout
 * position.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SystemNotice;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISystemNotice;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class SystemNoticeVH extends BasicViewHolder<SystemNotice.DataBean> {
    @BindView(R.id.iy_date)
    TextView iyDate;
    @BindView(R.id.iy_time)
    TextView iyTime;
    @BindView(R.id.iy_txt)
    TextView iyTxt;
    @BindView(R.id.iy_img)
    RoundedImageView iyImg;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.iy_view)
    View iyView;
    @BindView(R.id.iy_head)
    RoundedImageView iyHead;
    @BindView(R.id.tvRedBag)
    TextView tvRedBag;
    private ISystemNotice iSystemNotice;

    public void setiSystemNotice(ISystemNotice iSystemNotice) {
        this.iSystemNotice = iSystemNotice;
    }

    public SystemNoticeVH(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SystemNotice.DataBean data) {
        // Appending an empty string turns the creation time into text whatever its type; a null
        // value becomes "null".
        iyTime.setText(data.getCreate_time() + "");
        // No avatar URL is read from the notice, so every row shows the default head.
        Glide.with(getContext()).load(R.drawable.default_head).error(R.drawable.default_head).into(iyHead);

        // Type 1 treats content as an image URL and type 0 treats it as text. Any other type
        // changes no visibility, so the row keeps whatever it showed before being recycled.
        if (data.getContent_type() == 1) {

            iyImg.setVisibility(View.VISIBLE);
            iyTxt.setVisibility(View.GONE);
            tvRedBag.setVisibility(View.GONE);
            Glide.with(getContext()).load(data.getContent()).placeholder(R.drawable.default_img_9).error(R.drawable.default_img_9).dontAnimate().into(iyImg);
        } else {
            if (data.getContent_type() == 0) {
                iyImg.setVisibility(View.GONE);
                iyTxt.setVisibility(View.VISIBLE);
                iyTxt.setText(data.getContent());
                // A post id of null or "0" means there is no red packet. For example, "0" hides
                // the button, while "42" shows it and a click sends "42".
                if (data.getPost_id() != null && !"0".equals(data.getPost_id())) {
                    //增加红包
                    tvRedBag.setVisibility(View.VISIBLE);
                    tvRedBag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener captures the data from this bind; the next bind that
                            // reaches this branch replaces it.
                            if (iSystemNotice != null)
                                iSystemNotice.clickRed(data.getPost_id());
                        }
                    });
                } else {
                    tvRedBag.setVisibility(View.GONE);
                }
            }

        }

        // This listener is set on every bind, even when the image is hidden for a text notice.
        iyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSystemNotice != null) iSystemNotice.clickItem(getLayoutPosition());
            }
        });
    }
}
