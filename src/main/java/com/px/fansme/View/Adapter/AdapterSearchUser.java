/*
 * Supplies list rows for SearchResult.DataBean.UsersBean items: each row inflates item_search_user
 * into a SearchUserVH that holds the adapter's ISearchUser listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.SearchResult;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISearchUser;
import com.px.fansme.View.Adapter.ViewHolder.SearchUserVH;

public class AdapterSearchUser extends BasicRecycleAdapter<SearchResult.DataBean.UsersBean> {

    private ISearchUser iSearchUser;

    /**
     * Set this before rows are created; a holder created while the field is null keeps null.
     */
    public void setiSearchUser(ISearchUser iSearchUser) {
        this.iSearchUser = iSearchUser;
    }

    public AdapterSearchUser(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. Passing parent
        // still lets the layout's own size attributes apply.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_user, parent, false);
        SearchUserVH holder = new SearchUserVH(view);
        holder.setiSearchUser(iSearchUser);
        return holder;
    }
}
