/*
 * Shows one record row with the info text, the create_time string as given, and the amount signed
 * by pay_type.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.IconRedRecord;
import com.px.fansme.R;

public class IconRedRecordVH extends BasicViewHolder<IconRedRecord.DataBean> {
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvDate)
    TextView tvDate;

    public IconRedRecordVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(IconRedRecord.DataBean data) {
        tvType.setText(data.getInfo());
        // The time is set as received with no conversion, so its format is whatever the data
        // holds.
        tvDate.setText(data.getCreate_time());
        // Only pay_type 0 gets "+"; every other value gets "-", so pay_type 2 with amount 5 reads
        // "-5".
        if (data.getPay_type() == 0) {
            tvCount.setText("+" + data.getAmount());
        } else {
            tvCount.setText("-" + data.getAmount());
        }
    }
}
