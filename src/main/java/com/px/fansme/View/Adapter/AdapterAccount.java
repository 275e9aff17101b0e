/*
 * Turns each UserFriendSimilar.DataBean item into a list row: a new row inflates the item_account
 * layout and wraps it in an AccountVH. That holder is handed the IAccount listener kept in this
 * adapter.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.UserFriendSimilar;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IAccount;
import com.px.fansme.View.Adapter.ViewHolder.AccountVH;

public class AdapterAccount extends BasicRecycleAdapter<UserFriendSimilar.DataBean> {
    /**
     * Null until setiAccount is called. Each holder is given whatever value this field has at the
     * moment the holder is created, so set it before any row is built.
     */
    private IAccount iAccount;

    public void setiAccount(IAccount iAccount) {
        this.iAccount = iAccount;
    }

    public AdapterAccount(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row uses the same layout. Inflating with a null root means the
     * layout_ attributes on the item's root element are not turned into layout params.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_account,null,false);
        AccountVH acc = new AccountVH(view);
        acc.setiAccount(iAccount);
        return acc;
    }
}
