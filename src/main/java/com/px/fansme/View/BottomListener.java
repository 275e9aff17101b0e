/*
 * Single-method callback interface; implementers supply onScrollToBottom, which takes no
 * arguments.
 */
package com.px.fansme.View;

public interface BottomListener {
    void onScrollToBottom();
}
