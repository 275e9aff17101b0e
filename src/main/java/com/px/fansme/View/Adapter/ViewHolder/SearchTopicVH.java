/*
 * Shows the title of one topic from a search result and reports taps on it to an ISearchTopic
 * listener. Until setiSearchTopic supplies a listener, taps are ignored.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchResult;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchTopic;

public class SearchTopicVH extends BasicViewHolder<SearchResult.DataBean.ThemesBean> {
    @BindView(R.id.tvTopic)
    TextView tvTopic;

    private ISearchTopic iSearchTopic;

    public void setiSearchTopic(ISearchTopic iSearchTopic) {
        this.iSearchTopic = iSearchTopic;
    }

    public SearchTopicVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SearchResult.DataBean.ThemesBean data) {
        tvTopic.setText(data.getTitle());
        // A new listener is set on every bind and replaces the old one. The position is read when
        // the tap happens, so it matches the row's current place.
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
