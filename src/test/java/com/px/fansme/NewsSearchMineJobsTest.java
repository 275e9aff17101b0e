/*
 * Drives the app's message, search, Mine, push and expert-picker screens under Robolectric and
 * checks both the widgets and the server's store. Each test first makes accounts through the same
 * login calls the app uses, then prepares state with direct form posts, saves one user as the
 * logged-in user and opens a screen. It then taps rows or fires broadcasts and polls until the
 * list, badge, toast or store shows the change. The helpers share one rule: a row view only exists
 * after its RecyclerView is measured and laid out, so `row` does that before every lookup.
 */
package com.px.fansme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorverel.app.common_util.util.SharedPreference;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.px.fansme.Entity.StartChatFriendResponse;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.SharedPreferencedKeys;
import com.px.fansme.View.Activity.ActivityDarenChoose;
import com.px.fansme.View.Activity.ActivityLogin;
import com.px.fansme.View.Activity.ActivityModifyHobby;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Activity.ActivityPersonalCenter;
import com.px.fansme.View.Activity.ActivityPersonalCenterDetail;
import com.px.fansme.View.Activity.ActivityPersonalDaren;
import com.px.fansme.View.Activity.ActivityPersonalDarenApply;
import com.px.fansme.View.Activity.ActivitySelfWallet;
import com.px.fansme.View.Activity.ActivityWebNormal;
import com.px.fansme.View.Activity.ActivitySearch;
import com.px.fansme.View.Activity.ActivitySearchTopicMore;
import com.px.fansme.View.Activity.ActivitySearchUserMore;
import com.px.fansme.View.Activity.ActivityShowPic;
import com.px.fansme.View.Activity.ActivitySystemNotice;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Fragment.FragmentSearch;
import com.px.fansme.View.Fragment.child.FragmentNewsFriend;
import com.px.fansme.View.Fragment.child.FragmentNewsHi;
import com.px.fansme.View.Fragment.child.FragmentNewsNotice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.push.notification.PushMessageReceiver;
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

    /**
     * Seed for phone numbers, taken from the clock so repeated runs are unlikely to reuse a
     * number; `fresh` increments it once per account.
     */
    private static int mobiles = (int) (System.nanoTime() % 10000000);

    /**
     * The two follows run in both directions, so b is the one row in a's friend list (count 1).
     */
    @Test
    public void friendRowStartsChatAndEachMessageRepliesNormally() throws Exception {
        UserBean a = fresh("友甲"), b = fresh("友乙");
        as(a, "/add_follow_account", "follow_user_id", id(b));
        as(b, "/add_follow_account", "follow_user_id", id(a));
        use(a);
        MainActivity main = tab(R.id.main_tab_msg);
        RecyclerView rv = list(main, FragmentNewsFriend.class);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        // rlHead opens the profile screen, while rlUserInfo on the same row opens the chat.
        row(rv, 0, R.id.rlHead).performClick();
        assertEquals(ActivityPersonDetail.class.getName(), startedName(main));
        row(rv, 0, R.id.rlUserInfo).performClick();
        idleUntil(() -> id(b).equals(RongIM.getChatTargetId()));
        // The null target leaves the recipient to the chat RongIM has open, which the row tap just
        // set to b.
        Message m = RongIM.sendTextMessage(null, "你好");
        Store.Chat chat = chatOf(a, b);
        // The outgoing message carries the server's chat id in its extra, linking the IM message
        // to the store's chat record.
        assertEquals(String.valueOf(chat.id), m.getExtra());
        // A type-4 notice for b is the server's record that the message was delivered.
        idleUntil(() -> chat.messages.size() == 1 && notice(b, 4) != null);
        // the friend list reloads without b while the chat is open; the chat keeps its friend
        as(b, "/cancel_follow_account", "follow_user_id", id(a));
        refresh(main, FragmentNewsFriend.class);
        // The friend list is now empty, but the second send still lands in the same chat record
        // (count 2).
        idleUntil(() -> rv.getAdapter().getItemCount() == 0);
        RongIM.sendTextMessage(null, "还在吗");
        idleUntil(() -> chat.messages.size() == 2);
    }

    /**
     * b's chat_start is a greeting to a, so it appears on a's greeting page rather than the friend
     * list.
     */
    @Test
    public void greetingTapMarksReadAndFirstReplyPaysWithDialog() throws Exception {
        UserBean a = fresh("招甲"), b = fresh("招乙");
        as(b, "/chat_start", "to_uid", id(a), "post_id", "0");
        use(a);
        MainActivity main = tab(R.id.main_tab_msg);
        TextView badge = main.findViewById(R.id.tvNotice);
        // The badge reads 3 at first; opening the greeting drops it to 2 and marks b's chat read
        // on the server.
        idleUntil(() -> "3".equals(badge.getText().toString()));
        RecyclerView rv = list(main, FragmentNewsHi.class);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0, R.id.rlUserInfo).performClick();
        idleUntil(() -> "2".equals(badge.getText().toString()) && id(b).equals(RongIM.getChatTargetId()));
        assertTrue(chatOf(b, a).read);
        // a newer greeting takes the tapped row on a reload; the reply still answers b
        UserBean c = fresh("招丙");
        as(c, "/chat_start", "to_uid", id(a), "post_id", "0");
        refresh(main, FragmentNewsHi.class);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The coin balance is read just before the reply, so the +5 check below covers only this
        // reply.
        int coins = server.store().user(a.getData().getId()).coins;
        Message m = RongIM.sendTextMessage(null, "你好呀");
        // After the reload c's newer greeting sits at row 0, yet the extra still holds b's chat
        // id, so the open chat is tied to the chat tapped earlier, not to a list position.
        assertEquals(String.valueOf(chatOf(b, a).id), m.getExtra());
        idleUntil(() -> notice(b, 4) != null);
        assertTrue(chatOf(b, a).replied);
        assertFalse(chatOf(c, a).replied);
        assertEquals(coins + 5, server.store().user(a.getData().getId()).coins);
        // The reward dialog is the latest one shown; its text must name the same 5 coins added to
        // the balance.
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg);
        assertEquals("回复成功，获得5粉我币", msg.getText().toString());
    }

    /**
     * The setup gives a's notice list five rows: a like on a's post, the mutual follows and b's
     * chat reply.
     */
    @Test
    public void noticeTapOpensChatPostOrSystemByTypeAndMarksRead() throws Exception {
        UserBean a = fresh("告甲"), b = fresh("告乙");
        String postId = postOf(a, "");
        as(b, "/add_photo_thumb", "post_id", postId);
        as(a, "/add_follow_account", "follow_user_id", id(b));
        as(b, "/add_follow_account", "follow_user_id", id(a));
        String chatId = new Gson().fromJson(as(b, "/chat_start_friend", "to_id", id(a)), StartChatFriendResponse.class).getData().getChat_id() + "";
        as(b, "/reply_chat_normal", "to_id", id(a), "chat_id", chatId);
        use(a);
        MainActivity main = tab(R.id.main_tab_msg);
        RecyclerView rv = list(main, FragmentNewsNotice.class);
        // Row 0 opens the chat with b; a's answer makes the chat's second message and sends b a
        // type-4 notice.
        idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        row(rv, 0, R.id.rlUserInfo).performClick();
        idleUntil(() -> id(b).equals(RongIM.getChatTargetId()));
        RongIM.sendTextMessage(null, "在的");
        idleUntil(() -> chatOf(b, a).messages.size() == 2 && notice(b, 4) != null);
        // Row 2's rlInfo opens the post; the screen receives its id as activity_detail_id inside
        // the "bundle" extra.
        row(rv, 2, R.id.rlInfo).performClick();
        Intent post = started(main);
        assertEquals(postId, post.getBundleExtra("bundle").getString("activity_detail_id"));
        row(rv, 3, R.id.rlUserInfo).performClick();
        assertEquals(ActivitySystemNotice.class.getName(), startedName(main));
        // After the taps, the type 4, 1 and 5 notices are read and the type 3 one is not, while
        // the list still holds five rows.
        idleUntil(() -> notice(a, 4).read && notice(a, 1).read && notice(a, 5).read);
        assertFalse(notice(a, 3).read);
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    /**
     * Eleven comments give more notices than one page, so the first load stops at 10.
     */
    @Test
    public void readingANoticeAfterLoadingMoreReloadsWithoutRepeatingRows() throws Exception {
        UserBean a = fresh("翻页"), b = fresh("翻评");
        String postId = postOf(a, "");
        for (int i = 0; i < 11; i++) {
            as(b, "/add_photo_comment", "post_id", postId, "comment", "第" + i + "条");
        }
        use(a);
        MainActivity main = tab(R.id.main_tab_msg);
        RecyclerView rv = list(main, FragmentNewsNotice.class);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) find(main.getSupportFragmentManager(), FragmentNewsNotice.class).getView()
                .findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Idling 600 ms on the main looper lets the footer's load-more go out; the second page
        // brings the list to 13.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idleUntil(() -> rv.getAdapter().getItemCount() == 13);
        // Row 11 comes from the second page; reading it reloads from the first page, so the list
        // returns to 10 rows with none repeated.
        row(rv, 11, R.id.rlUserInfo).performClick();
        idleUntil(() -> notice(a, 5).read);
        idleFor(500);
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void systemNoticePictureOpensFullSizeAndRedBagOpensPost() throws Exception {
        UserBean a = fresh("系统");
        // The extra fields are spliced into the post JSON so the post carries a red bag, which the
        // system notice list links to.
        String postId = postOf(a, ",\"is_red\":\"1\",\"red_id\":\"1\"");
        use(a);
        ActivitySystemNotice screen = Robolectric.buildActivity(ActivitySystemNotice.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.swipe_target);
        // The system notice list has three rows here: the red bag, a picture and one without a
        // red-bag button.
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        row(rv, 0, R.id.tvRedBag).performClick();
        assertEquals(postId, shadowOf(screen).getNextStartedActivity().getBundleExtra("bundle").getString("activity_detail_id"));
        // the seed's picture notice, its image served by the stand-in
        row(rv, 1, R.id.iy_img).performClick();
        // The picture row opens the full-size viewer with the image's absolute URL under
        // file_path.
        String url = next(screen, ActivityShowPic.class).getIntent().getBundleExtra("bundle").getString("file_path");
        assertEquals(server.url() + "/oss/fansme/seed/notice_guide.png", url);
        // Fetching that URL checks the server really sends the image with a PNG content type.
        assertEquals("image/png", new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().header("Content-Type"));
        assertEquals(View.GONE, row(rv, 2, R.id.tvRedBag).getVisibility());
        // the red-bag row's holder, reused for the picture notice, hides the button
        RecyclerView.ViewHolder reused = rv.findViewHolderForAdapterPosition(0);
        // Binding row 1's data into the holder built for row 0 checks that binding hides tvRedBag
        // again instead of keeping the visibility left by the earlier bind.
        rv.getAdapter().bindViewHolder(reused, 1);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.tvRedBag).getVisibility());
    }

    @Test
    public void searchTabRanksThenSearchFollowsAndPagesTheMoreLists() throws Exception {
        UserBean me = fresh("搜者");
        // Three more accounts whose nicknames contain the query character give the search three
        // user hits.
        for (String n : new String[]{"的甲", "的乙", "的丙"}) {
            fresh(n);
        }
        use(me);
        MainActivity main = tab(R.id.main_tab_search);
        for (int type = 1; type <= 2; type++) {
            // The rank is fetched directly for types 1 and 2 and used as the expected list.
            JsonArray top = new JsonParser().parse(as(me, "/get_search_rank", "type_id", "" + type)).getAsJsonObject().getAsJsonArray("data");
            RecyclerView rv = rank(main, type);
            idleUntil(() -> rv.getAdapter().getItemCount() == top.size());
            // Row 0 shows the crown, and from row 1 on the rows carry the user's name and an "NO"
            // rank label.
            assertEquals(View.VISIBLE, row(rv, 0, R.id.ivHuangguan).getVisibility());
            assertEquals(top.get(1).getAsJsonObject().get("user_name").getAsString(), ((TextView) row(rv, 1, R.id.tvName)).getText().toString());
            assertEquals("NO2", ((TextView) row(rv, 1, R.id.srNo2)).getText().toString());
        }
        main.findViewById(R.id.llSearch).performClick();
        ActivitySearch search = next(main, ActivitySearch.class);
        ((EditText) search.findViewById(R.id.edSearch)).setText("的");
        ((EditText) search.findViewById(R.id.edSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView users = search.findViewById(R.id.rvUser), topics = search.findViewById(R.id.rvHot);
        idleUntil(() -> users.getAdapter().getItemCount() == 3 && topics.getAdapter().getItemCount() == 3);
        row(users, 0, R.id.iar_concern).performClick();
        idleUntil(() -> "已关注".equals(((TextView) row(users, 0, R.id.iar_concern)).getText().toString()));
        search.findViewById(R.id.llMoreUser).performClick();
        ActivitySearchUserMore more = next(search, ActivitySearchUserMore.class);
        RecyclerView all = more.findViewById(R.id.rvUser);
        idleUntil(() -> all.getAdapter().getItemCount() >= 3);
        // Follows are counted before the tap; the check is "changed", not "+1", because row 2 may
        // already be followed after the tap on row 0 and the tap would then unfollow.
        int followed = server.store().user(me.getData().getId()).follows.size();
        row(all, 2, R.id.iar_concern).performClick();
        idleUntil(() -> server.store().user(me.getData().getId()).follows.size() != followed);
        row(all, 2, R.id.llAll).performClick();
        assertEquals(ActivityPersonDetail.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        search.findViewById(R.id.llMoreHot).performClick();
        ActivitySearchTopicMore moreTopics = next(search, ActivitySearchTopicMore.class);
        RecyclerView allTopics = moreTopics.findViewById(R.id.rvHot);
        // The topic page first shows 6 rows; loading more then gets nothing new and shows the
        // end-of-list toast.
        idleUntil(() -> allTopics.getAdapter().getItemCount() == 6);
        ((SwipeToLoadLayout) moreTopics.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idleUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptySearchIsRefusedWithoutARequest() throws Exception {
        use(fresh("空搜"));
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        ((EditText) search.findViewById(R.id.edSearch)).setText("   ");
        ((EditText) search.findViewById(R.id.edSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The input is only spaces, so it is refused with a toast and tvEmpty stays hidden; a
        // request that ran and came back empty would show it.
        idleFor(500);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void mineShowsProfileSignsInOnceAndOpensEachEntry() throws Exception {
        UserBean me = fresh("我的");
        use(me);
        MainActivity main = tab(R.id.main_tab_self);
        TextView name = main.findViewById(R.id.mName), sign = main.findViewById(R.id.tvSign);
        // The name text is empty until the profile request answers, so the test waits for it
        // before comparing with the saved user.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals(MyApplication.getUserBean().getData().getUser_name(), name.getText().toString());
        assertEquals("ID" + id(me), ((TextView) main.findViewById(R.id.mId)).getText().toString());
        assertEquals("前往设置个性签名 >", ((TextView) main.findViewById(R.id.mTvIntro)).getText().toString());
        assertEquals("未签到", sign.getText().toString());
        int coins = server.store().user(me.getData().getId()).coins;
        main.findViewById(R.id.mllSign).performClick();
        idleUntil(() -> "已签到".equals(sign.getText().toString()));
        // The first sign-in pays 15 coins, and the dialog text spells out that the 15 includes a
        // first-sign-in bonus of 10.
        assertEquals(coins + 15, server.store().user(me.getData().getId()).coins);
        assertEquals("签到成功，获得15粉我币（含首次签到奖励10粉我币）",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg)).getText().toString());
        // Each pair is a clickable view on the Mine page and the activity it must start; share and
        // about both open the web page screen.
        Object[][] entries = {{R.id.rlPersonal, ActivityPersonalCenter.class}, {R.id.rlAccount, ActivitySelfWallet.class},
                {R.id.rlDarenArea, ActivityPersonalDaren.class}, {R.id.mHead, ActivityPersonDetail.class},
                {R.id.mTvHobby, ActivityModifyHobby.class}, {R.id.mTvIntro, ActivityPersonalCenterDetail.class},
                {R.id.rlShare, ActivityWebNormal.class}, {R.id.rlAbout, ActivityWebNormal.class}};
        for (Object[] e : entries) {
            main.findViewById((Integer) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), startedName(main));
        }
    }

    @Test
    public void secondSignInTheSameDayIsRefusedEvenBeforeTheProfileLoads() throws Exception {
        UserBean me = fresh("再签");
        // The day's sign-in is made before the app opens, so the app's own tap must be refused by
        // the server.
        as(me, "/user_signin");
        use(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_self).performClick();
        // Only the pending fragment transaction is run, with no idling, so the sign tap can go out
        // before the profile request answers.
        main.getSupportFragmentManager().executePendingTransactions();
        int coins = server.store().user(me.getData().getId()).coins;
        main.findViewById(R.id.mllSign).performClick();
        idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sign-in leaves the balance unchanged.
        assertEquals(coins, server.store().user(me.getData().getId()).coins);
    }

    @Test
    public void mineDropsAnswersAfterLeavingAndKeepsTheSavedUserWhenRefused() throws Exception {
        UserBean me = fresh("过期");
        use(me);
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().findViewById(R.id.main_tab_self).performClick();
        left.get().getSupportFragmentManager().executePendingTransactions();
        idleFor(300);
        // Mine and the subscribe pages reload on resume; the screen is gone before they answer
        left.pause().resume().pause().stop().destroy();
        drainRequests();

        // a session ended elsewhere: the profile is refused, and the sign row still reads the saved user
        as(me, "/logout");
        MainActivity main = tab(R.id.main_tab_self);
        idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts makes the second wait prove the sign row produced its own
        // expired-login toast.
        ShadowToast.reset();
        main.findViewById(R.id.mllSign).performClick();
        idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutMineTellsSoAndEveryEntryGoesToLogin() throws Exception {
        // With the login flag off, the Mine tab shows the error dialog and sends every entry to
        // login.
        SharedPreference.set(SharedPreferencedKeys.ISLOGIN, false);
        MainActivity main = tab(R.id.main_tab_self);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg);
        assertEquals("登录信息错误，您即将推出程序", msg.getText().toString());
        main.findViewById(R.id.rlAccount).performClick();
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult returns started intents one at a time, so intents
        // without a component are passed over until the login screen's intent comes up.
        idleUntil(() -> (login[0] = shadowOf(main).getNextStartedActivityForResult()) != null && login[0].intent.getComponent() != null);
        assertEquals(ActivityLogin.class.getName(), login[0].intent.getComponent().getClassName());
        // A request started from a fragment keeps the fragment's own code in the low 16 bits, so
        // masking gives back 100.
        assertEquals(100, login[0].requestCode & 0xffff);
    }

    @Test
    public void pushArrivalRefreshesBadgeAndClicksOpenSystemNoticesOrTheChat() throws Exception {
        UserBean a = fresh("推甲"), b = fresh("推乙");
        // The chat id from chat_start goes into the push extras below, so the clicked push can
        // open this chat.
        String chatId = new JsonParser().parse(as(b, "/chat_start", "to_uid", id(a), "post_id", "0"))
                .getAsJsonObject().getAsJsonObject("data").get("chat_id").getAsString();
        use(a);
        MainActivity main = tab(R.id.main_tab_find);
        TextView badge = main.findViewById(R.id.tvNotice);
        idleUntil(() -> "3".equals(badge.getText().toString()));
        as(b, "/add_follow_account", "follow_user_id", id(a));
        Application app = RuntimeEnvironment.getApplication();
        // The arrival broadcast raises the badge from 3 to 4.
        app.sendBroadcast(push(PushMessageReceiver.ACTION_ARRIVED, id(b), chatId));
        idleUntil(() -> "4".equals(badge.getText().toString()));
        // A clicked push from sender "1" opens the system notices, while one from b with the chat
        // id opens b's chat.
        app.sendBroadcast(push(PushMessageReceiver.ACTION_CLICKED, "1", null));
        idleFor(200);
        assertEquals(ActivitySystemNotice.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        app.sendBroadcast(push(PushMessageReceiver.ACTION_CLICKED, id(b), chatId));
        idleUntil(() -> id(b).equals(RongIM.getChatTargetId()));
        RongIM.sendTextMessage(null, "收到");
        // Answering in the chat opened by the push marks b's chat replied.
        idleUntil(() -> chatOf(b, a).replied);
    }

    @Test
    public void expertTypesPickManySchoolPicksOneAndBothReturnToTheForm() throws Exception {
        use(fresh("达人"));
        ActivityPersonalDarenApply form = Robolectric.buildActivity(ActivityPersonalDarenApply.class).setup().get();
        // 102 is the request code the form uses for the type picker.
        ActivityDarenChoose types = choose(form, R.id.rlType, 102);
        row((RecyclerView) types.findViewById(R.id.rvChoose), 0, R.id.rlAll).performClick();
        // Tapping row 0 alone is refused with a toast asking for at least one type.
        assertEquals("请至少选择一项类别", ShadowToast.getTextOfLatestToast());
        row((RecyclerView) types.findViewById(R.id.rvChoose), 2, R.id.rlAll).performClick();
        back(types, form);
        // The selected type names come back to the form joined by commas.
        assertEquals("摄影达人,旅行达人", ((TextView) form.findViewById(R.id.tvType)).getText().toString());
        ActivityDarenChoose school = choose(form, R.id.rlSchool, 103);
        row((RecyclerView) school.findViewById(R.id.rvChoose), 1, R.id.rlAll).performClick();
        // Tapping rows 1 and 3 leaves a single school name on the form, so a later pick replaces
        // an earlier one.
        row((RecyclerView) school.findViewById(R.id.rvChoose), 3, R.id.rlAll).performClick();
        back(school, form);
        assertEquals("武汉大学", ((TextView) form.findViewById(R.id.tvSchool)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a row of the expert form and opens the picker it starts, loaded. */
    private static ActivityDarenChoose choose(Activity form, int rowId, int requestCode) {
        form.findViewById(rowId).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The request code the form used must match, because the form matches the result it gets
        // back by that code.
        assertEquals(requestCode, asked.requestCode);
        // The picker is built from the form's own intent, so it sees the same extras it would get
        // on a device.
        ActivityDarenChoose picker = Robolectric.buildActivity(ActivityDarenChoose.class, asked.intent).setup().get();
        // The picker is returned only after its choice list has loaded.
        idleUntil(() -> ((RecyclerView) picker.findViewById(R.id.rvChoose)).getAdapter().getItemCount() > 0);
        return picker;
    }

    /** Saves the picker and hands its result to the form, as Android would. */
    private static void back(ActivityDarenChoose picker, Activity form) {
        picker.findViewById(R.id.tvRightText).performClick();
        // tvRightText is the save button; the picker must set result code 1 before the form is
        // given the result.
        assertEquals(1, shadowOf(picker).getResultCode());
        // receiveResult takes the picker's intent to find the pending request code and delivers
        // the result to the form's onActivityResult.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleFor(100);
    }

    private static Intent push(String action, String sender, String extra) {
        // Setting the package limits the broadcast to receivers in this app; senderId picks the
        // target, and extra carries a chat id or null.
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("senderId", sender).putExtra("senderName", "推送").putExtra("extra", extra);
    }

    /** The next screen the activity starts, passing by system intents (the permission dialog). */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity returns each started intent once, so intents without a component,
        // such as the permission request, are used up until a screen intent appears.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    private static String startedName(Activity from) {
        // Fails with a NullPointerException if no screen was started, since started keeps polling
        // until it finds one.
        return started(from).getComponent().getClassName();
    }

    /** The list of the rank page of the given type under the search tab. */
    private static RecyclerView rank(MainActivity main, int type) {
        // Searches only the search fragment's child pages, one per rank type, matching the int
        // argument "type"; returns null if no page has it.
        for (Fragment f : find(main.getSupportFragmentManager(), FragmentSearch.class).getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.rvSearchRank);
            }
        }
        return null;
    }

    /** A post of the user's own, made as the submit screen sends it; answers its id. */
    private static String postOf(UserBean u, String more) throws Exception {
        // The JSON is built by hand, so `more` is placed before the closing brace and must begin
        // with a comma; with "" the post has only the fixed text and one photo.
        String json = "{\"user_id\":\"" + id(u) + "\",\"token\":\"" + u.getData().getToken() + "\",\"detail\":\"晚霞\","
                + "\"type\":\"0\",\"relation\":\"3\",\"photos\":[{\"src\":\"fansme/x.png\",\"info\":\"海边\"}]" + more + "}";
        Request request = new Request.Builder().url(server.url() + "/red_add_photos")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        // The answer's data.post_id is the id other requests use to reach this post.
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("post_id").getAsString();
    }

    /** A new account made through the code login, with its nickname set. */
    private static UserBean fresh(String name) throws Exception {
        // Example: if mobiles was 1234567 it becomes 1234568, which is padded to 01234568, giving
        // mobile 13901234568; the modulo keeps the tail to 8 digits.
        String mobile = "139" + String.format("%08d", ++mobiles % 100000000);
        post("/get_code", "mobile", mobile, "type", "0");
        // The code sent for this mobile is read back with lastCode, so logging in needs no SMS.
        String json = post("/login_verify", "mobile", mobile, "code", server.lastCode(mobile));
        UserBean u = new Gson().fromJson(json, UserBean.class);
        // The nickname gets the last three digits of the counter (568 in the example above), so
        // names differ between runs and accounts.
        as(u, "/login_set_nick_name", "user_name", name + (mobiles % 1000));
        return u;
    }

    /** The chat the given user started with the other, or null. */
    private static Store.Chat chatOf(UserBean from, UserBean to) {
        // Holds the store's monitor while walking chats, excluding any code that synchronizes on
        // the same store; returns the first chat from one user to the other.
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
        // Keeps the last match in the order noticesOf returns, so with no notice of that type the
        // result is null.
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
        // copyOf pads with four nulls, which are then filled with user_id and token; two key-value
        // entries become six, always as pairs.
        String[] all = java.util.Arrays.copyOf(kv, kv.length + 4);
        all[kv.length] = "user_id";
        all[kv.length + 1] = id(u);
        all[kv.length + 2] = "token";
        all[kv.length + 3] = u.getData().getToken();
        return post(path, all);
    }

    /** Saves the login as the app does. */
    private static void use(UserBean u) {
        // The user is set in the app and the login flag saved, so screens made after this treat
        // the user as logged in.
        MyApplication.setUserBean(u);
        SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
    }

    /** Opens the main screen and taps one of its tabs. */
    private static MainActivity tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling before the tap lets the main screen's start-up requests answer, and idling after
        // lets the chosen page load.
        idleFor(300);
        main.findViewById(tabId).performClick();
        idleFor(300);
        return main;
    }

    /** Pulls the given news page down and lets its reload go out. */
    private static void refresh(MainActivity main, Class<? extends Fragment> page) {
        ((SwipeToLoadLayout) find(main.getSupportFragmentManager(), page).getView()
                .findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Setting the refresh flag starts the page's reload; 600 ms of main-looper time lets the
        // request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The list of the given page fragment, wherever it sits under the activity. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        Fragment f = find(activity.getSupportFragmentManager(), page);
        // Works only on pages whose list uses the rvNews id; finding a fragment with no view fails
        // with a NullPointerException.
        return (RecyclerView) f.getView().findViewById(R.id.rvNews);
    }

    /**
     * Searches depth first, checking each fragment before its children, and returns the first
     * instance of the type or null.
     */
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
        // The list is measured 1080 px wide exactly and at most 4000 px tall, so only rows within
        // that height get holders; a row below it would give null here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Returns the child view with the given id inside the laid-out row at that adapter
        // position.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }
}
