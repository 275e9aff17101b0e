/*
 * Creates rows for UserHiBean.DataBean items by inflating the shared item_news layout and wrapping
 * it in a NewsHiVH that receives this adapter's INews listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.UserHiBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.INews;
import com.px.fansme.View.Adapter.ViewHolder.NewsHiVH;

public class AdapterNewsHi extends BasicRecycleAdapter<UserHiBean.DataBean> {
    /**
     * Null until setiNews is called. Holders created before that call receive null and keep it.
     */
    private INews iNews;

    public void setiNews(INews iNews) {
        this.iNews = iNews;
    }

    public AdapterNewsHi(Context context) {
        super(context);
    }

    /**
     * All rows use one layout whatever the viewType. With a null root, the inflater builds no
     * layout params from item_news's root attributes.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_news,null,false);
        NewsHiVH acc = new NewsHiVH(view);
        acc.setiNews(iNews);
        return acc;
    }
}
