/*
 * Supplies list rows for SearchUser.DataBean items with SearchUserMoreVH holders. It shares the
 * item_search_user layout and ISearchUser listener type with AdapterSearchUser.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchUser;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchUser;
import com.px.fansme.View.Adapter.ViewHolder.SearchUserMoreVH;

public class AdapterSearchUserMore extends BasicRecycleAdapter<SearchUser.DataBean> {

    private ISearchUser iSearchUser;

    /**
     * Holders read this field only once, when they are created, so later changes miss existing
     * rows.
     */
    public void setiSearchUser(ISearchUser iSearchUser) {
        this.iSearchUser = iSearchUser;
    }

    public AdapterSearchUserMore(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as AdapterSearchUser, so changing item_search_user changes rows in both
        // lists.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_user, parent, false);
        SearchUserMoreVH holder = new SearchUserMoreVH(view);
        holder.setiSearchUser(iSearchUser);
        return holder;
    }
}
