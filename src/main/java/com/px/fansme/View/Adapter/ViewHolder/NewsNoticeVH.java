/*
 * Shows one notice entry in a news list. bindData loads the avatar and fills the name, content and
 * time. It then uses the item's type to decide whether to show an info panel with a sub-title, a
 * picture and a name. Three click areas report to the INews callback. The head reports the user.
 * The user block and the info panel both report the item together with its type.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.UserNoticeBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.INews;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class NewsNoticeVH extends BasicViewHolder<UserNoticeBean.DataBean> {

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
     * Click callback set by setiNews. While it is null, every tap is ignored.
     */
    private INews iNews;

    public void setiNews(INews iNews) {
        this.iNews = iNews;
    }


    public NewsNoticeVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(UserNoticeBean.DataBean data) {

        Glide.with(getContext()).
                load(data.getHeaderimg()).
                error(R.drawable.default_head).
                into(riHeadImg);

        tvName.setText(data.getUser_name());
        tvBehavior.setText(data.getContent());
        tvDate.setText(data.getCreate_time());


        // Types 3, 4 and 5 hide the panel. Any other value shows it and refills every panel view,
        // so a recycled holder never keeps an earlier row's panel content.
        if (data.getType()==3||data.getType()==4||data.getType()==5){
            rlInfo.setVisibility(View.GONE);
        }else {
            rlInfo.setVisibility(View.VISIBLE);

            tvActName.setText(data.getSub_title());
            // With no image URL, the default_img_9 drawable is loaded. Otherwise backslashes are
            // stripped and the style part of the query is swapped, so
            // "a\/b.jpg?x-oss-process=style/k480" becomes
            // "a/b.jpg?x-oss-process=image/resize,l_300". A URL without that style text only loses
            // its backslashes.
            Glide.with(getContext()).
                    load(data.getImage_url() == null ? R.drawable.default_img_9 :
                            data.getImage_url().replace("\\", "").
                                    replace("x-oss-process=style/k480","x-oss-process=image/resize,l_300")).
                    error(R.drawable.default_head).
                    into(riActImg);
            tvActInfo.setText(data.getName());
        }

        // The listener captures data, so the type passed is the one bound now, while the position
        // is read at click time.
        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iNews != null)
                    iNews.clickItem(getLayoutPosition(), data.getType());
            }
        });

        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iNews != null)
                    iNews.clickUser(getLayoutPosition());
            }
        });
        // This listener is set even when the panel is GONE. A GONE view receives no taps, so it
        // fires only for rows that show the panel.
        rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iNews != null)
                    iNews.clickItem(getLayoutPosition(), data.getType());
            }
        });


    }
}
