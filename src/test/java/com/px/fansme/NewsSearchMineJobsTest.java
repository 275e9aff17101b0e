package com.px.fansme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.px.fansme.Entity.StartChatFriendResponse;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Activity.ActivitySystemNotice;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Fragment.child.FragmentNewsFriend;
import com.px.fansme.View.Fragment.child.FragmentNewsHi;
import com.px.fansme.View.Fragment.child.FragmentNewsNotice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1–C8: news, search, Mine, IM and the expert pickers, driven from the app's screens. */
public class NewsSearchMineJobsTest extends FansTestBase {

    private static int mobiles = (int) (System.nanoTime() % 10000000);

    @Test
    public void friendRowStartsChatAndEachMessageRepliesNormally() throws Exception {
        UserBean a = fresh("友甲"), b = fresh("友乙");
        as(a, "/add_follow_account", "follow_user_id", id(b));
        as(b, "/add_follow_account", "follow_user_id", id(a));
        use(a);
        MainActivity main = tab(R.id.main_tab_msg);
        RecyclerView rv = list(main, FragmentNewsFriend.class);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0, R.id.rlHead).performClick();
        assertEquals(ActivityPersonDetail.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(rv, 0, R.id.rlUserInfo).performClick();
        idleUntil(() -> id(b).equals(RongIM.getChatTargetId()));
        Message m = RongIM.sendTextMessage(null, "你好");
        Store.Chat chat = chatOf(a, b);
        assertEquals(String.valueOf(chat.id), m.getExtra());
        idleUntil(() -> chat.messages.size() == 1 && notice(b, 4) != null);
    }

    @Test
    public void greetingTapMarksReadAndFirstReplyPaysWithDialog() throws Exception {
        UserBean a = fresh("招甲"), b = fresh("招乙");
        as(b, "/chat_start", "to_uid", id(a), "post_id", "0");
        use(a);
        MainActivity main = tab(R.id.main_tab_msg);
        TextView badge = main.findViewById(R.id.tvNotice);
        idleUntil(() -> "2".equals(badge.getText().toString()));
        RecyclerView rv = list(main, FragmentNewsHi.class);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0, R.id.rlUserInfo).performClick();
        idleUntil(() -> "1".equals(badge.getText().toString()) && id(b).equals(RongIM.getChatTargetId()));
        assertTrue(chatOf(b, a).read);
        int coins = server.store().user(a.getData().getId()).coins;
        RongIM.sendTextMessage(null, "你好呀");
        idleUntil(() -> notice(b, 4) != null);
        assertTrue(chatOf(b, a).replied);
        assertEquals(coins + 5, server.store().user(a.getData().getId()).coins);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg);
        assertEquals("回复成功，获得5粉我币", msg.getText().toString());
    }

    @Test
    public void noticeTapOpensChatPostOrSystemByTypeAndMarksRead() throws Exception {
        UserBean a = fresh("告甲"), b = fresh("告乙");
        String postId = postOf(a);
        as(b, "/add_photo_thumb", "post_id", postId);
        as(a, "/add_follow_account", "follow_user_id", id(b));
        as(b, "/add_follow_account", "follow_user_id", id(a));
        String chatId = new Gson().fromJson(as(b, "/chat_start_friend", "to_id", id(a)), StartChatFriendResponse.class).getData().getChat_id() + "";
        as(b, "/reply_chat_normal", "to_id", id(a), "chat_id", chatId);
        use(a);
        MainActivity main = tab(R.id.main_tab_msg);
        RecyclerView rv = list(main, FragmentNewsNotice.class);
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        row(rv, 0, R.id.rlUserInfo).performClick();
        idleUntil(() -> id(b).equals(RongIM.getChatTargetId()));
        row(rv, 2, R.id.rlInfo).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(postId, post.getBundleExtra("bundle").getString("activity_detail_id"));
        row(rv, 3, R.id.rlUserInfo).performClick();
        assertEquals(ActivitySystemNotice.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idleUntil(() -> notice(a, 4).read && notice(a, 1).read && notice(a, 5).read);
        assertFalse(notice(a, 3).read);
    }

    // ---------------------------------------------------------------- helpers

    /** A post of the user's own, made as the submit screen sends it; answers its id. */
    private static String postOf(UserBean u) throws Exception {
        String json = "{\"user_id\":\"" + id(u) + "\",\"token\":\"" + u.getData().getToken() + "\",\"detail\":\"晚霞\","
                + "\"type\":\"0\",\"relation\":\"3\",\"photos\":[{\"src\":\"fansme/x.png\",\"info\":\"海边\"}]}";
        Request request = new Request.Builder().url(server.url() + "/red_add_photos")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("post_id").getAsString();
    }

    /** A new account made through the code login, with its nickname set. */
    private static UserBean fresh(String name) throws Exception {
        String mobile = "139" + String.format("%08d", ++mobiles % 100000000);
        post("/get_code", "mobile", mobile, "type", "0");
        String json = post("/login_verify", "mobile", mobile, "code", server.lastCode(mobile));
        UserBean u = new Gson().fromJson(json, UserBean.class);
        as(u, "/login_set_nick_name", "user_name", name + (mobiles % 1000));
        return u;
    }

    /** The chat the given user started with the other, or null. */
    private static Store.Chat chatOf(UserBean from, UserBean to) {
        synchronized (server.store()) {
            for (Store.Chat c : server.store().chats) {
                if (c.from_id == from.getData().getId() && c.to_id == to.getData().getId()) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The newest notice of the given type the user has, or null. */
    private static Store.Notice notice(UserBean u, int type) {
        Store.Notice last = null;
        for (Store.Notice n : server.store().noticesOf(u.getData().getId())) {
            last = n.type == type ? n : last;
        }
        return last;
    }

    private static String id(UserBean u) {
        return String.valueOf(u.getData().getId());
    }

    /** A form post to the stand-in as the given user. */
    private static String as(UserBean u, String path, String... kv) throws Exception {
        String[] all = java.util.Arrays.copyOf(kv, kv.length + 4);
        all[kv.length] = "user_id";
        all[kv.length + 1] = id(u);
        all[kv.length + 2] = "token";
        all[kv.length + 3] = u.getData().getToken();
        return post(path, all);
    }

    /** Saves the login as the app does. */
    private static void use(UserBean u) {
        MyApplication.setUserBean(u);
        com.dorverel.app.common_util.util.SharedPreference.set(com.px.fansme.Keys.SharedPreferencedKeys.ISLOGIN, true);
    }

    /** Opens the main screen and taps one of its tabs. */
    private static MainActivity tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(300);
        main.findViewById(tabId).performClick();
        idleFor(300);
        return main;
    }

    /** The list of the given page fragment, wherever it sits under the activity. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        Fragment f = find(activity.getSupportFragmentManager(), page);
        return (RecyclerView) f.getView().findViewById(R.id.rvNews);
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A view of a list row, laying the list out first. */
    private static View row(RecyclerView rv, int position, int viewId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }
}
