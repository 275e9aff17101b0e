/*
 * Supplies list rows for DiscoverSubscribeFollow.DataBean.MyfollowBean items: each row inflates
 * item_subscribe_follow into a SubcribeFollowUserVH that is handed the adapter's
 * ISubscribeFollowUser listener.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.DiscoverSubscribeFollow;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollowUser;
import com.px.fansme.View.Adapter.ViewHolder.SubcribeFollowUserVH;

public class AdapterSubcribeFollowUser extends BasicRecycleAdapter<DiscoverSubscribeFollow.DataBean.MyfollowBean> {

    private ISubscribeFollowUser iSubscribeFollow;

    /**
     * Call before the list creates rows; the listener is passed to each holder at creation and not
     * updated afterward.
     */
    public void setiSubscribeFollow(ISubscribeFollowUser iSubscribeFollow) {
        this.iSubscribeFollow = iSubscribeFollow;
    }

    public AdapterSubcribeFollowUser(Context context) {
        super(context);
    }

    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so item_subscribe_follow keeps its
        // declared layout params and RecyclerView attaches the row.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_follow,parent,false);
        SubcribeFollowUserVH acc=new SubcribeFollowUserVH(view);
        acc.setiSubscribeFollow(iSubscribeFollow);
        return acc;
    }
}
