/*
 * Shows one selectable option row: the check icon's selected state follows the item's isSelect
 * flag and the text shows its name. A tap anywhere on the row goes to the optional IDarenChoose
 * receiver with the current layout position. The row only shows a selection change on its next
 * bind.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DarenChooseBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IDarenChoose;

public class DarenChooseVH extends BasicViewHolder<DarenChooseBean.DataBean> {
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvChoose)
    TextView tvChoose;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    private IDarenChoose iDarenChoose;

    public void setiDarenChoose(IDarenChoose iDarenChoose) {
        this.iDarenChoose = iDarenChoose;
    }

    public DarenChooseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DarenChooseBean.DataBean data) {
        // Both branches are needed because holders are reused; without resetting to false, a
        // recycled row would keep the previous item's check.
        if (data.isSelect()) {
            ivCheck.setSelected(true);
        } else {
            ivCheck.setSelected(false);
        }
        tvChoose.setText(data.getName());
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDarenChoose != null) {
                    iDarenChoose.clickItem(getLayoutPosition());
                }
            }
        });
    }
}
