/*
 * Creates rows for UserFriendBean.DataBean items by inflating item_news and wrapping the view in a
 * NewsFriendVH that receives the INews listener. AdapterNewsHi and AdapterNewsNotice inflate the
 * same layout.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.UserFriendBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.INews;
import com.px.fansme.View.Adapter.ViewHolder.NewsFriendVH;

public class AdapterNewsFriend extends BasicRecycleAdapter<UserFriendBean.DataBean> {
    /**
     * Each holder receives the value this field has when the holder is created, so set it before
     * rows are built.
     */
    private INews iNews;

    public void setiNews(INews iNews) {
        this.iNews = iNews;
    }

    public AdapterNewsFriend(Context context) {
        super(context);
    }

    /**
     * viewType is ignored. The view is inflated with a null root, so layout_ attributes on
     * item_news's root are not turned into layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_news,null,false);
        NewsFriendVH acc = new NewsFriendVH(view);
        acc.setiNews(iNews);
        return acc;
    }
}
