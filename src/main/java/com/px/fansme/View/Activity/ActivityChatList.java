/*
 * Shows the chat list layout with no setup in init; onDestroy only obtains the RongIM instance
 * after the default teardown.
 */
package com.px.fansme.View.Activity;

import com.px.fansme.Base.BaseActivity;
import com.px.fansme.R;

import io.rong.imkit.RongIM;

public class ActivityChatList extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance();
    }
}
