/*
 * Title-item tap with its CustomerDiscoverTitle view, plus a callback handing the listener a View.
 */
package com.px.fansme.View.Adapter.Interefaces;

import android.view.View;

import com.px.fansme.Widget.CustomerDiscoverTitle;

public interface IDiscoverTitle {
    void clickItem(int pos, CustomerDiscoverTitle view);

    void getFirstView(View view);
}
