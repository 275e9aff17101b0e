/*
 * Shows one row of a ranking: the avatar, the user name and a rank mark that depends on the row's
 * position. Taps on the row go to an ISearchRank listener. The rank is read from the layout
 * position at bind time, so rows must be bound again when their order changes if the marks are to
 * stay right.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchRank;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchRank;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class SearchRankVH extends BasicViewHolder<SearchRank.DataBean> {
    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.ivHuangguan)
    ImageView ivHuangguan;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.srNo1)
    ImageView srNo1;
    @BindView(R.id.srNo2)
    TextView srNo2;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlAccount)
    RelativeLayout rlAccount;

    private ISearchRank iSearchRank;

    public ISearchRank getiSearchRank() {
        return iSearchRank;
    }

    public void setiSearchRank(ISearchRank iSearchRank) {
        this.iSearchRank = iSearchRank;
    }

    public SearchRankVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SearchRank.DataBean data) {
        // If the avatar load fails, the default head drawable is shown instead.
        Glide.with(getContext()).load(data.getHeaderimg()).error(R.drawable.default_head).into(riHead);
        tvName.setText(data.getUser_name());
        // Row 0 gets the image mark srNo1 and ivHuangguan; every other row gets a text mark, e.g.
        // position 2 shows "NO3".
        if (getLayoutPosition() == 0) {
            srNo1.setVisibility(View.VISIBLE);
            srNo2.setVisibility(View.GONE);
            ivHuangguan.setVisibility(View.VISIBLE);
        } else {
            srNo1.setVisibility(View.GONE);
            srNo2.setVisibility(View.VISIBLE);
            srNo2.setText("NO" + (getLayoutPosition() + 1));
            ivHuangguan.setVisibility(View.GONE);
        }
        rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setiSearchRank supplies a listener; the position is
                // read at click time.
                if (iSearchRank != null) {
                    iSearchRank.clickItem(getPosition());
                }

            }
        });
    }
}
