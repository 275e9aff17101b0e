/*
 * Shows one blocked-list row with the user name and avatar. Taps on the remove area go to an
 * IBlackManage receiver together with the row's position. The receiver is optional and is set
 * after construction; until then taps are ignored.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.BlackManageBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IBlackManage;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class BlackManageVH extends BasicViewHolder<BlackManageBean.DataBean> {
    @BindView(R.id.riHeadImg)
    RoundedImageView riHeadImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llRemove)
    LinearLayout llRemove;
    private IBlackManage iBlackManage;

    public void setiBlackManage(IBlackManage iBlackManage) {
        this.iBlackManage = iBlackManage;
    }

    public BlackManageVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BlackManageBean.DataBean data) {
        tvName.setText(data.getUser_name());
        // A null headerimg loads the default avatar drawable directly, and the same drawable is
        // shown if loading a non-null URL fails.
        Glide.with(getContext()).load(data.getHeaderimg() == null ? R.drawable.default_head : data.getHeaderimg()).error(R.drawable.default_head).into(riHeadImg);
        llRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iBlackManage != null) {
                    // getLayoutPosition is read at tap time, so the index reflects where the row
                    // sits in the current layout, not where it was when bound.
                    iBlackManage.remove(getLayoutPosition());
                }
            }
        });
    }
}
