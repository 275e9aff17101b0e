// Small working replacement for com.aspsine.swipetoloadlayout (SwipeToLoadLayout), which no
// registry serves. Written from the app's calls.
package com.aspsine.swipetoloadlayout;

/**
 * Told when SwipeToLoadLayout starts refreshing.
 */
public interface OnRefreshListener {
    void onRefresh();
}
