/*
 * Holds plain String items and creates item_discover_title rows wrapped in DiscoverTitleVH, each
 * given the IDiscoverTitle listener stored here. It also keeps a static list of
 * CustomerDiscoverTitle objects at class level. This class only creates and exposes that list; it
 * neither adds to it nor reads from it.
 */
package com.px.fansme.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IDiscoverTitle;
import com.px.fansme.View.Adapter.ViewHolder.DiscoverTitleVH;
import com.px.fansme.Widget.CustomerDiscoverTitle;

import java.util.ArrayList;
import java.util.List;

public class AdapterDiscoverTitle extends BasicRecycleAdapter<String> {

    /**
     * Because the list is static, every instance of this adapter shares it. The public field and
     * getViewList both hand out this same list object.
     */
    public static List<CustomerDiscoverTitle> viewList;

    static {
        // Runs once when the class is initialised, so the list is non-null unless something
        // reassigns the public field.
        viewList = new ArrayList<>();
    }

    public static  List<CustomerDiscoverTitle> getViewList() {
        return viewList;
    }

    private IDiscoverTitle iDiscover;

    public void setiDiscover(IDiscoverTitle iDiscover) {
        this.iDiscover = iDiscover;
    }

    public AdapterDiscoverTitle(Context context) {
        super(context);
    }

    /**
     * viewType is unused. The null root leaves the item root's layout_ attributes without
     * generated layout params, and the current listener value is passed to the new holder.
     */
    @Override
    public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_discover_title,null,false);
        DiscoverTitleVH acc = new DiscoverTitleVH(view);
        acc.setiDiscover(iDiscover);
        return acc;
    }
}
