/*
 * Shows a topic title from a SearchTopic bean and reports taps on the title to an ISearchTopic
 * listener set through setiSearchTopic. The listener is read only when a tap happens, so it may be
 * set before or after binding.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchTopic;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchTopic;

public class SearchTopicMoreVH extends BasicViewHolder<SearchTopic.DataBean> {
    @BindView(R.id.tvTopic)
    TextView tvTopic;

    private ISearchTopic iSearchTopic;

    public void setiSearchTopic(ISearchTopic iSearchTopic) {
        this.iSearchTopic = iSearchTopic;
    }

    public SearchTopicMoreVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SearchTopic.DataBean data) {
        tvTopic.setText(data.getTitle());
        // Each bind replaces the previous listener; taps report the position held at tap time.
        tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iSearchTopic != null) {
                    iSearchTopic.clickItem(getLayoutPosition());
                }
            }
        });
    }
}
