/*
 * Binds one photo card in a two-column layout. The photo height is derived from the screen width
 * and the photo URL is rewritten before Glide loads it. The avatar, name and title are filled in,
 * and a tap anywhere on the card reports the row position to the IActivityDetail listener.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverActivityPhotoListBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IActivityDetail;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityDetailVH extends BasicViewHolder<DiscoverActivityPhotoListBean.DataBean> {
    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;

    /**
     * May stay null; card taps are then ignored.
     */
    private IActivityDetail iActivityDetail;

    public void setiActivityDetail(IActivityDetail iActivityDetail) {
        this.iActivityDetail = iActivityDetail;
    }

    public ActivityDetailVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverActivityPhotoListBean.DataBean bean) {
        // Half of screen width minus the x80 dimension. For example, 1080 px with x80 at 80 px
        // gives 1000 / 2 = 500.
        int h = (int) ((MyApplication.getScreenWidth() - getContext().getResources().getDimension(R.dimen.x80)) / 2f);
        riPhoto.getLayoutParams().height = h;
        // A null URL loads the placeholder drawable directly. Otherwise backslashes are stripped
        // and one image-processing query is swapped for another; a URL without that query changes
        // only by losing its backslashes.
        Glide.with(getContext()).load(bean.getImage_url() == null ? R.drawable.default_img_9 :
                bean.getImage_url().replace("\\", "").replace("x-oss-process=style/k480",
                        "x-oss-process=image/resize,l_300"))
                .placeholder(R.drawable.default_img_9)
                .error(R.drawable.default_img_9)
                .dontAnimate().into(riPhoto);
        Glide.with(getContext()).load(bean.getHeaderimg()).error(R.drawable.default_head).into(riHead);
        tvName.setText(bean.getName());
        tvTitle.setText(bean.getTitle());

        // The whole card is the tap target, and the position is read when tapped.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iActivityDetail != null) {
                    iActivityDetail.clickItem(getLayoutPosition());
                }
            }
        });
    }
}
