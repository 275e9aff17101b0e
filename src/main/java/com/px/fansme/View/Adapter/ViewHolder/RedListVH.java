/*
 * Shows one amount tile of a list and reports taps on it to an IRedList listener set from outside.
 * bindData picks one of three looks from the bean: chosen and tappable, tappable but not chosen,
 * or greyed out and not tappable. It then sets the hot badge and the amount text. Taps pass the
 * holder's layout position at tap time, so the listener has to map that position back to its data.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.RedListBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IRedList;

public class RedListVH extends BasicViewHolder<RedListBean.DataBean.ListBean> {
    @BindView(R.id.ivHot)
    ImageView ivHot;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.rlRed)
    RelativeLayout rlRed;

    /**
     * Receives taps; while it is null, taps on the tile do nothing.
     */
    private IRedList iRedList;

    public void setiRedList(IRedList iRedList) {
        this.iRedList = iRedList;
    }

    public RedListVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(RedListBean.DataBean.ListBean data) {
        // A recycled holder may still be greyed out from a tile that could not be chosen.
        rlRed.setBackgroundResource(R.drawable.sel_red_item);
        tvRed.setTextColor(getContext().getResources().getColor(R.color.red));
        // A bean marked as chosen is tappable whatever its is_select string says.
        if (data.isSelect()) {
            rlRed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iRedList != null) {
                        iRedList.clickItem(getLayoutPosition());
                    }
                }
            });
            rlRed.setSelected(true);
        } else {
            // Only the string "1" makes an unchosen tile tappable; any other value, null included,
            // greys it out.
            if ("1".equals(data.getIs_select())) {
                rlRed.setSelected(false);
                rlRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (iRedList != null) {
                            iRedList.clickItem(getLayoutPosition());
                        }

                    }
                });
            } else {
                // Clearing the listener keeps a recycled holder from staying tappable.
                rlRed.setOnClickListener(null);
                rlRed.setBackgroundResource(R.drawable.bg_red_list_cant);
                tvRed.setTextColor(Color.parseColor("#bdbdbd"));
            }
        }
        // As with is_select, only "1" shows the badge; null or any other value hides it.
        if ("1".equals(data.getIs_hot())) {
            ivHot.setVisibility(View.VISIBLE);
        } else {
            ivHot.setVisibility(View.GONE);
        }
        // For example, an amount of "5" is shown as "¥5".
        tvRed.setText("¥" + data.getAmount());
    }
}
