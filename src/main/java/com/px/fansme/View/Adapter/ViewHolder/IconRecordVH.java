/*
 * Shows one coin record row: the description, a formatted date and an amount signed by pay_type.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.IconRecord;
import com.px.fansme.R;
import com.px.fansme.Utils.DateUtil;

public class IconRecordVH extends BasicViewHolder<IconRecord.DataBean> {
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvDate)
    TextView tvDate;

    public IconRecordVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(IconRecord.DataBean data) {
        tvType.setText(data.getInfo());
        // create_time is multiplied by 1000 to give milliseconds. The L suffix keeps the
        // arithmetic in long, since a value like 1,600,000,000 times 1000 would overflow an int.
        tvDate.setText(DateUtil.getLongTimeToString(data.getCreate_time() * 1000L));
        // pay_type 0 shows a plus sign; any other value shows minus.
        if (data.getPay_type() == 0) {
            tvCount.setText("+" + data.getNum());
        } else {
            tvCount.setText("-" + data.getNum());
        }
    }
}
