/*
 * Shows one title tab in a CustomerDiscoverTitle view and adds that view to the static
 * AdapterDiscoverTitle.viewList on each bind. The view at position 0 is handed to the receiver
 * through getFirstView. Clicks pass both the position and the view to the optional IDiscoverTitle
 * receiver.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.AdapterDiscoverTitle;
import com.px.fansme.View.Adapter.Interefaces.IDiscoverTitle;
import com.px.fansme.Widget.CustomerDiscoverTitle;

public class DiscoverTitleVH extends BasicViewHolder<String> {
    @BindView(R.id.cdTitle)
    CustomerDiscoverTitle cdTitle;
    private IDiscoverTitle iDiscover;

    public void setiDiscover(IDiscoverTitle iDiscover) {
        this.iDiscover = iDiscover;
    }

    public DiscoverTitleVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }




    @Override
    public void bindData(String data) {
        cdTitle.setTitle(data);
        // This runs on every bind, so a rebound holder adds the same view object again.
        AdapterDiscoverTitle.viewList.add(cdTitle);
        // Position 0 is checked only at bind time; if iDiscover is set later, getFirstView is not
        // called for that bind.
        if (getLayoutPosition() == 0 && iDiscover != null) {
            iDiscover.getFirstView(cdTitle);
        }
        cdTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDiscover != null) {
                    iDiscover.clickItem(getPosition(), cdTitle);
                }
            }
        });
    }
}
