/*
 * Shows one navigation tab: its title, plus an icon that the item's showIcon flag shows or
 * removes. Only taps on the title text are forwarded, with the current layout position, to an
 * optional INavigation receiver.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverTabs;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.INavigation;

public class NavigationVH extends BasicViewHolder<DiscoverTabs.DataBean> {
    @BindView(R.id.tvItem)
    TextView tvItem;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    private INavigation iNavigation;

    public void setiNavigation(INavigation iNavigation) {
        this.iNavigation = iNavigation;
    }

    public NavigationVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(DiscoverTabs.DataBean data) {
        tvItem.setText(data.getTitle());
        // The listener is reinstalled on every bind, and the position is read at tap time rather
        // than captured at bind.
        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iNavigation != null) {
                    iNavigation.clickItem(getLayoutPosition());
                }
            }
        });
        // GONE removes the icon's space entirely. Both branches are needed so a recycled holder
        // does not keep the previous item's icon state.
        if(data.isShowIcon()) {
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }
}
