/*
 * Tap callback carrying the CustomerPhotoPickView that was touched and its position.
 */
package com.px.fansme.View.Adapter.Interefaces;

import com.px.fansme.Widget.CustomerPhotoPickView;

public interface IPhotoPick {
    void clickItem(CustomerPhotoPickView view, int pos);
}
