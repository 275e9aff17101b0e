/*
 * Robolectric tests that drive the Discover feeds (hot, followed, activity, category and topic
 * screens) against the backend `Store` held by `server`, clicking real views and polling until the
 * shown lists match what the store holds. Each test reads and changes that one shared store
 * directly, then puts back what it added (thumbs removed, added posts marked deleted, chats
 * dropped) so later tests see the seeded data. The helpers work together: `discover` logs in and
 * opens a Discover tab, `fragment`/`list`/`row` reach the list views, and `settle` moves the main
 * looper's clock so swipe animations and delayed work finish before answers are awaited.
 */
package com.px.fansme;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.View.Activity.ActivityActivityDetail;
import com.px.fansme.View.Activity.ActivityPhotoCamera;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.ActivityTopicDetail;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Fragment.child.FragmentDiscoverActivity;
import com.px.fansme.View.Fragment.child.FragmentDiscoverOthers;
import com.px.fansme.View.Fragment.child.FragmentDiscoverRecommend;
import com.px.fansme.View.Fragment.child.FragmentOtherChild;
import com.px.fansme.View.Fragment.child.FragmentRecommendFollow;
import com.px.fansme.View.Fragment.child.FragmentRecommendHot;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, B7–B12: the Discover feeds, the thumb and paid chat, activities, categories, topics. */
public class FeedJobsTest extends FansTestBase {

    /**
     * Static so the static helpers (`post`, `addPosts`, `chatKeepsItsUser`) can reach it;
     * `useStore` resets it before every test.
     */
    private static Store st;

    @Before
    public void useStore() {
        st = server.store();
    }

    /** B7: hot feed ranked by likes, next page on scroll, refresh replaces it, rows open post or activity. */
    @Test
    public void hotFeedPagesRefreshesAndOpensPostOrActivity() throws Exception {
        MainActivity main = discover("13800000001", 1);
        FragmentRecommendHot hot = fragment(main, FragmentRecommendHot.class);
        final RecyclerView rv = list(hot);
        // `count` reads the adapter, so this waits for the first page's ten items rather than for
        // laid-out rows.
        idleUntil(() -> count(rv) == 10);
        final Store.User me = st.user(1001);
        // Expected item count: every activity plus each post that is not deleted and not hidden by
        // a blacklist in either direction, so the second page can fill at most 20. With 15 such
        // items, for example, the scroll ends at 15.
        long total = st.activities.size() + st.posts.values().stream().filter(p -> !p.deleted
                && !me.blacks.containsValue(p.user_id) && !st.user(p.user_id).blacks.containsValue(me.id)).count();
        // A scroll far past the end triggers the load of the next page.
        rv.scrollBy(0, 100000);
        idleUntil(() -> count(rv) == Math.min(20, total));
        // Twenty fake thumbs with negative ids lift this post to the top of the likes ranking;
        // negative ids stay apart from the positive seeded user ids and are removed by sign
        // afterwards.
        Store.Post corner = post("春天的街角");
        for (int i = 1; i <= 20; i++) {
            corner.thumbs.add(-i);
        }
        ((SwipeToLoadLayout) hot.getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        settle(600);
        // A refresh replaces the list: the count goes back to 10 instead of growing, and the
        // boosted post is row 0.
        idleUntil(() -> count(rv) == 10 && "春天的街角".equals(text(row(rv, 0), R.id.tvContent)));
        corner.thumbs.removeIf(id -> id < 0);
        row(rv, 0).findViewById(R.id.riPhoto).performClick();
        assertEquals(String.valueOf(corner.id), opened(main, ActivityPhotoDetail.class).getString("activity_detail_id"));
        // The test relies on row 4 of the refreshed hot feed being an activity, which opens the
        // activity screen instead of the photo one.
        row(rv, 4).findViewById(R.id.riPhoto).performClick();
        assertNotNull(opened(main, ActivityActivityDetail.class).getString("discover_activity_id"));
    }

    /** B8: the followed feed lists the posts of the users followed, newest first. */
    @Test
    public void followedFeedListsFollowedUsersPosts() throws Exception {
        MainActivity main = discover("13800000002", 1);
        fragment(main, FragmentDiscoverRecommend.class).getView().findViewById(R.id.ctFollow).performClick();
        final RecyclerView rv = list(fragment(main, FragmentRecommendFollow.class));
        final Store.User me = st.user(1004);
        List<Store.Post> followed = new ArrayList<>();
        // Inserting each match at index 0 reverses the store's iteration order; the test takes
        // that reversed order as newest first.
        st.posts.values().stream().filter(p -> !p.deleted && me.follows.contains(p.user_id)).forEach(p -> followed.add(0, p));
        idleUntil(() -> count(rv) == Math.min(10, followed.size()));
        assertEquals(followed.get(0).title, text(row(rv, 0), R.id.tvContent));
        row(rv, 0).findViewById(R.id.riPhoto).performClick();
        assertEquals(String.valueOf(followed.get(0).id), opened(main, ActivityPhotoDetail.class).getString("activity_detail_id"));

        // a chat from the feed keeps its user when a newer post takes its row
        int to = followed.get(0).user_id;
        // The newer post is written by whichever of 1001 or 1007 is not the chat's target, so its
        // row's author always differs from `to`.
        chatKeepsItsUser(rv, 1004, to, addPosts(1, to == 1001 ? 1007 : 1001, 0, 0).get(0));
    }

    /** B9: the thumb likes once, then starts a chat: last free one warned, coins short refused, paid one charged. */
    @Test
    public void thumbLikesThenStartsFreeOrPaidChat() throws Exception {
        // User 1007 is the one logged in by mobile 13800000003 below; its coin balance is kept to
        // be put back.
        Store.User me = st.user(1007);
        int coins = me.coins;
        // Old non-friend chats started by this user are dropped, then four empty ones are added;
        // with those four, the next chat is the one that brings up the free-chats-running-out
        // warning.
        st.chats.removeIf(c -> c.from_id == me.id && !c.friend);
        for (int i = 0; i < 4; i++) {
            Store.Chat c = new Store.Chat();
            c.id = st.id();
            c.from_id = me.id;
            st.chats.add(c);
        }
        // Marks 1001 as charging for chats: with 0 coins the chat is refused, with 10 it opens and
        // leaves 0.
        st.user(1001).is_coin = 1;
        RongIM.getInstance().startPrivateChat(null, null, null);
        MainActivity main = discover("13800000003", 1);
        final RecyclerView rv = list(fragment(main, FragmentRecommendHot.class));
        idleUntil(() -> count(rv) == 10);
        rowWith(rv, "周末的海边日落").findViewById(R.id.ivThumb).performClick();
        // `dialogText` returns an empty string while no notice dialog is shown, so the poll just
        // keeps waiting.
        idleUntil(() -> dialogText().startsWith("您的免费发起聊天次数马上用尽"));
        assertTrue(post("周末的海边日落").thumbs.contains(me.id));
        dialog("DialogCommonNoticeSingle").findViewById(R.id.dia_ok).performClick();
        idleUntil(() -> "1004".equals(RongIM.getChatTargetId()));
        RongIM.sendTextMessage(null, "你好");
        // The sent text lands in a store chat from 1007 to 1004, proving the free chat was opened
        // for the liked post's author.
        idleUntil(() -> st.chats.stream().anyMatch(c -> c.from_id == me.id && c.to_id == 1004 && c.messages.size() == 1));

        me.coins = 0;
        rowWith(rv, "咖啡和一本好书").findViewById(R.id.ivThumb).performClick();
        idleUntil(() -> dialogText().equals("您的粉我币不足，无法发起聊天"));
        // The refused chat leaves the earlier target in place.
        assertEquals("1004", RongIM.getChatTargetId());
        me.coins = 10;
        rowWith(rv, "咖啡和一本好书").findViewById(R.id.ivThumb).performClick();
        idleUntil(() -> "1001".equals(RongIM.getChatTargetId()));
        assertEquals(0, me.coins);
        me.coins = coins;
        // The four chats added above never got a `to_id`, so they are the ones with 0 and are
        // removed here.
        st.chats.removeIf(c -> c.to_id == 0);
    }

    /** B9: a like answered after the main screen is gone starts nothing more. */
    @Test
    public void thumbAnsweredAfterLeavingStartsNothing() throws Exception {
        loginAs("13800000001");
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        final ViewGroup menu = left.get().findViewById(R.id.llMenu);
        idleUntil(() -> menu.getChildCount() > 1);
        menu.getChildAt(1).performClick();
        final RecyclerView rv = list(fragment(left.get(), FragmentRecommendHot.class));
        idleUntil(() -> count(rv) == 10);
        // Finishes the requests of the first page so that only the like is pending when the screen
        // is destroyed.
        drainRequests();
        Store.Post liked = null;
        // Walks rows from the top until one shows a post by someone else that 1001 has not liked
        // yet; that row's thumb is clicked and ends the loop.
        for (int i = 0; liked == null; i++) {
            final String title = text(row(rv, i), R.id.tvContent);
            liked = st.posts.values().stream().filter(p -> p.title.equals(title) && p.user_id != 1001
                    && !p.thumbs.contains(1001)).findFirst().orElse(null);
            if (liked != null) {
                row(rv, i).findViewById(R.id.ivThumb).performClick();
            }
        }
        left.pause().stop().destroy();
        drainRequests();
        // `remove` both proves the like reached the store after the screen was gone and undoes it
        // for later tests.
        assertTrue(liked.thumbs.remove(Integer.valueOf(1001)));
    }

    /** B10: activities list, detail with its photos, follow the organiser, join with a photo. */
    @Test
    public void activityDetailFollowsOrganiserAndJoins() throws Exception {
        MainActivity main = discover("13800000003", 2);
        final RecyclerView rv = fragment(main, FragmentDiscoverActivity.class).getView().findViewById(R.id.rvActivity);
        // All activities come in one page here.
        idleUntil(() -> count(rv) == st.activities.size());
        View item = null;
        for (int i = 0; i < count(rv); i++) {
            // Keeps the last row whose topic matches while scanning every row.
            item = "春日街拍大赛".equals(text(row(rv, i), R.id.tvTopic)) ? row(rv, i) : item;
        }
        item.findViewById(R.id.rlAll).performClick();
        final ActivityActivityDetail detail = next(main, ActivityActivityDetail.class);
        final RecyclerView photos = detail.findViewById(R.id.rvPhoto);
        idleUntil(() -> count(photos) == 1 && "发起者：阿杰".equals(text(detail.getWindow().getDecorView(), R.id.tvFaqi)));
        assertEquals("阿杰", text(row(photos, 0), R.id.tvName));
        TextView concern = detail.findViewById(R.id.tvConcern);
        assertEquals("+ 关注", concern.getText().toString());
        concern.performClick();
        idleUntil(() -> "已关注".equals(concern.getText().toString()));
        // Checks the follow was stored and undoes it in the same step.
        assertTrue(st.user(1007).follows.remove(1004));
        detail.findViewById(R.id.ivRightIcon).performClick();
        Bundle camera = opened(detail, ActivityPhotoCamera.class);
        assertEquals("1", camera.getString("discover_activity_id"));

        // A post by 1007 in activity 1 makes 1007 a participant, so the refreshed count reads 2
        // and joining again is refused with a toast.
        Store.Post joined = addPosts(1, 1007, 0, 1).get(0);
        synchronized (st) {
            // pulled, the first page not back yet: the emptied grid leaves no stale row to tap
            ((SwipeToLoadLayout) detail.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            settle(600);
            assertEquals(0, photos.getChildCount());
        }
        idleUntil(() -> count(photos) == 2 && "参与人数：2".equals(text(detail.getWindow().getDecorView(), R.id.tvCount)));
        detail.findViewById(R.id.ivRightIcon).performClick();
        assertEquals("您已经参加过该活动了", ShadowToast.getTextOfLatestToast());
        joined.deleted = true;

        // A second detail screen built from the same intent, used to leave before its answers
        // arrive.
        ActivityController<ActivityActivityDetail> left = Robolectric.buildActivity(ActivityActivityDetail.class, detail.getIntent()).setup();
        idleUntil(() -> "发起者：阿杰".equals(text(left.get().getWindow().getDecorView(), R.id.tvFaqi)));
        synchronized (st) {
            // left before the answers to a follow and to a pulled header arrive
            left.get().findViewById(R.id.tvConcern).performClick();
            ((SwipeToLoadLayout) left.get().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            settle(600);
            left.pause().stop().destroy();
        }
        drainRequests();
        // The follow sent just before leaving was still stored.
        assertTrue(st.user(1007).follows.remove(1004));

        // a refresh that finds no activities empties the list
        Map<Integer, Store.Activity> activities = new LinkedHashMap<>(st.activities);
        st.activities.clear();
        ((SwipeToLoadLayout) fragment(main, FragmentDiscoverActivity.class).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        settle(600);
        idleUntil(() -> rv.getChildCount() == 0);
        st.activities.putAll(activities);
    }

    /** B10 paging: each pull-up asks for the next page of the activity's photos. */
    @Test
    public void activityPhotosLoadMoreAsksTheNextPage() throws Exception {
        // Eleven photos are added to activity 2, which with one existing photo makes 12: a first
        // page of 10, then 2 more.
        List<Store.Post> added = addPosts(11, 1004, 0, 2);
        loginAs("13800000001");
        Bundle b = new Bundle();
        b.putString("discover_activity_id", "2");
        ActivityActivityDetail detail = Robolectric.buildActivity(ActivityActivityDetail.class,
                new Intent().putExtra("bundle", b)).setup().get();
        final RecyclerView photos = detail.findViewById(R.id.rvPhoto);
        idleUntil(() -> count(photos) == 10);
        SwipeToLoadLayout swipe = detail.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        settle(600);
        idleUntil(() -> count(photos) == 12);
        // A second pull-up after the last page must not add or repeat rows: both the adapter count
        // and the laid-out rows stay at 12.
        swipe.setLoadingMore(true);
        settle(600);
        assertEquals(12, count(photos));
        assertEquals(12, photos.getChildCount());
        added.forEach(p -> p.deleted = true);
    }

    /** B11: a category's online and offline lists; offline by the located city, then by the picked one. */
    @Test
    public void categoryListsFollowLocationAndPickedCity() throws Exception {
        // The located city and province the test expects the app to use; they are cleared at the
        // end of the test.
        System.setProperty("fansme.location.city", "宁波市");
        System.setProperty("fansme.location.province", "浙江省");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // One post with `type_id` 2 and `is_line` 0 goes to the online list; the ten others have a
        // city and go to the offline list.
        Store.Post online = addPosts(1, 1007, 4, 0).get(0);
        online.type_id = 2;
        online.is_line = 0;
        List<Store.Post> offline = addPosts(10, 1007, 4, 0);
        offline.forEach(p -> {
            p.type_id = 2;
            p.city = "宁波市";
        });
        // The strip starts with three fixed tabs, so category 2 sits at 3 plus its place in the
        // user's navigation: at navigation index 1 it is tab 4.
        MainActivity main = discover("13800000001", 3 + st.user(1001).navigation.indexOf(2));
        FragmentDiscoverOthers others = fragment(main, FragmentDiscoverOthers.class);
        final RecyclerView onlineRows = list(child(others, "online"));
        final RecyclerView offlineRows = list(child(others, "offline"));
        idleUntil(() -> count(onlineRows) == 1 && count(offlineRows) == 10);
        assertEquals(online.title, text(row(onlineRows, 0), R.id.tvContent));
        // the second page of the located city, then a city picked: its list starts again at page 1
        offlineRows.scrollBy(0, 100000);
        // The second page of the located city brings only the one seeded post, after the ten added
        // ones.
        idleUntil(() -> count(offlineRows) == 11);
        assertEquals("周末的海边日落", text(row(offlineRows, 10), R.id.tvContent));
        // a blacklist reload starts again from page 1
        EventBus.getDefault().post(new ReloadPhotoListEvent());
        idleFor(500);
        // The reload event restarts at page 1, so the eleventh item is gone and the count is back
        // to 10.
        assertEquals(10, count(offlineRows));
        View root = others.getView();
        // The label shows the city without its trailing character.
        assertEquals("宁波", text(root, R.id.tvLocation));
        root.findViewById(R.id.ctOffline).performClick();
        idleFor(50);
        root.findViewById(R.id.llLocation).performClick();
        // Long enough for the city picker dialog to open and lay out.
        settle(1100);
        ViewGroup cities = (ViewGroup) ((ViewGroup) dialog("CityPicker").findViewById(android.R.id.content)).getChildAt(0);
        cities = (ViewGroup) cities.getChildAt(0);
        // The picker's first column holds the located city at child 1; child 3 is then picked.
        assertEquals("宁波", ((TextView) cities.getChildAt(1)).getText().toString());
        cities.getChildAt(3).performClick();
        // The picked city has no posts, and the offline list restarts for it with neither items
        // nor rows left over.
        idleUntil(() -> count(offlineRows) == 0 && offlineRows.getChildCount() == 0);
        assertEquals("沈阳", text(root, R.id.tvLocation));
        online.deleted = true;
        offline.forEach(p -> p.deleted = true);
        System.clearProperty("fansme.location.city");
        System.clearProperty("fansme.location.province");
    }

    /** B11 without the location permission: the lists load for the default city. */
    @Test
    public void categoryListsLoadForDefaultCityWithoutLocation() throws Exception {
        MainActivity main = discover("13800000001", 3 + st.user(1001).navigation.indexOf(2));
        FragmentDiscoverOthers others = fragment(main, FragmentDiscoverOthers.class);
        final RecyclerView offlineRows = list(child(others, "offline"));
        // Without the location permission the offline list shows the single seeded post of the
        // default city.
        idleUntil(() -> count(offlineRows) == 1);
        assertEquals("后海的傍晚", text(row(offlineRows, 0), R.id.tvContent));
        // A newer category post in the same city, by 1004, takes row 0 after the refresh inside
        // `chatKeepsItsUser`.
        Store.Post newer = addPosts(1, 1004, 0, 0).get(0);
        newer.type_id = 2;
        newer.city = "北京市";
        chatKeepsItsUser(offlineRows, 1001, 1007, newer);
    }

    /** B12: topic detail with its photos page by page, subscribe and unsubscribe from it. */
    @Test
    public void topicDetailPagesAndSubscribes() throws Exception {
        // Eleven added photos in topic 3, plus the one it already has, give 10 on the first page
        // and 12 after a load-more.
        List<Store.Post> added = addPosts(11, 1004, 3, 0);
        loginAs("13800000003");
        Bundle b = new Bundle();
        b.putString("discover_topic_id", "3");
        final ActivityTopicDetail topic = Robolectric.buildActivity(ActivityTopicDetail.class,
                new Intent().putExtra("bundle", b)).setup().get();
        final RecyclerView photos = topic.findViewById(R.id.rvPhoto);
        idleUntil(() -> count(photos) == 10 && "街头美食".equals(text(topic.getWindow().getDecorView(), R.id.tvTagTitle)));
        ((SwipeToLoadLayout) topic.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        settle(600);
        idleUntil(() -> count(photos) == 12);
        assertEquals(12, photos.getChildCount());
        // a pull to refresh empties the grid at once: no old row is left to tap before the answer
        synchronized (st) {
            ((SwipeToLoadLayout) topic.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            settle(600);
            assertEquals(0, photos.getChildCount());
        }
        idleUntil(() -> count(photos) == 10 && photos.getChildCount() == 10);
        TextView concern = topic.findViewById(R.id.tvConcern);
        assertEquals("+ 订阅", concern.getText().toString());
        concern.performClick();
        idleUntil(() -> "已订阅".equals(concern.getText().toString()));
        // Subscribing adds topic 3 to 1007's topics; the next click removes it again.
        assertTrue(st.user(1007).topics.contains(3));
        concern.performClick();
        idleUntil(() -> "+ 订阅".equals(concern.getText().toString()));
        // a screen left before its answers (and a subscribe's) come
        synchronized (st) {
            ActivityController<ActivityTopicDetail> left = Robolectric.buildActivity(ActivityTopicDetail.class,
                    new Intent().putExtra("bundle", b)).setup();
            left.get().findViewById(R.id.tvConcern).performClick();
            left.pause().stop().destroy();
        }
        // The subscribe sent by the screen destroyed above still lands; `remove` both waits for it
        // and undoes it.
        idleUntil(() -> st.user(1007).topics.remove(3));
        added.forEach(p -> p.deleted = true);
    }

    /**
     * Starts a chat from the thumb of the list's first row (by `to`), lets `newer` take that row on
     * a refresh, then sends: the message's notice goes to `to`, none to the author of `newer`.
     */
    private static void chatKeepsItsUser(final RecyclerView rv, int me, final int to, final Store.Post newer) {
        // The chat record is made first so the chat opened from the thumb attaches its messages
        // and notices to it.
        Store.Chat chat = new Store.Chat();
        chat.id = st.id();
        chat.from_id = me;
        chat.to_id = to;
        st.chats.add(chat);
        final Store.Post first = post(text(row(rv, 0), R.id.tvContent));
        // Whether the row's post was already liked, so a like added by the click can be taken back
        // afterwards.
        final boolean liked = first.thumbs.contains(me);
        RongIM.getInstance().startPrivateChat(null, null, null);
        row(rv, 0).findViewById(R.id.ivThumb).performClick();
        idleUntil(() -> String.valueOf(to).equals(RongIM.getChatTargetId()));
        ((SwipeToLoadLayout) ((View) rv.getParent()).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        settle(600);
        idleUntil(() -> newer.title.equals(text(row(rv, 0), R.id.tvContent)));
        // The message carries the id of the chat opened before the refresh, not one for the newer
        // row's author.
        assertEquals(String.valueOf(chat.id), RongIM.sendTextMessage(null, "还在吗").getExtra());
        idleUntil(() -> chat.messages.size() == 1);
        // A type 4 notice must reach `to` for this chat, and none may reach the newer post's
        // author.
        assertTrue(st.notices.stream().anyMatch(n -> n.type == 4 && n.from_id == me && n.user_id == to && n.post_id == chat.id));
        assertTrue(st.notices.stream().noneMatch(n -> n.type == 4 && n.from_id == me && n.user_id == newer.user_id && n.post_id == chat.id));
        if (!liked) {
            first.thumbs.remove(Integer.valueOf(me));
        }
        newer.deleted = true;
        st.chats.remove(chat);
    }

    /** Logs in, starts the main screen and clicks the Discover tab title at index tab. */
    private static MainActivity discover(String mobile, int tab) throws Exception {
        loginAs(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewGroup menu = main.findViewById(R.id.llMenu);
        // Waits until the strip holds the tab index before clicking it.
        idleUntil(() -> menu.getChildCount() > tab);
        menu.getChildAt(tab).performClick();
        settle(100);
        return main;
    }

    /** Advances the main looper's clock (postDelayed work runs), then lets answers arrive. */
    private static void settle(int millis) {
        // Moves the looper clock so delayed posts run; without it refresh and load-more animations
        // never finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idleFor(300);
    }

    /** Posts of the user added straight to the store, in a topic or an activity. */
    private static List<Store.Post> addPosts(int n, int user, int topic, int activity) {
        List<Store.Post> out = new ArrayList<>();
        // Locked on the store so the new posts go in as one batch while other code may read
        // `st.posts`.
        synchronized (st) {
            for (int i = 0; i < n; i++) {
                Store.Post p = new Store.Post();
                p.id = st.id();
                p.user_id = user;
                p.topic_id = topic;
                p.activity_id = activity;
                // Titles are unique per id, so `post` can find each added post by its title.
                p.title = "测试照片" + p.id;
                // Each added post reuses the first photo of a seeded post.
                p.photos.add(post("春天的街角").photos.get(0));
                st.posts.put(p.id, p);
                out.add(p);
            }
        }
        return out;
    }

    private static Store.Post post(String title) {
        // Throws if no post has that title, so a wrong title fails the test at once.
        return st.posts.values().stream().filter(p -> p.title.equals(title)).findFirst().get();
    }

    private static Bundle opened(android.app.Activity from, Class<?> c) {
        // Takes the next start from that activity's queue, so each call consumes one start and
        // later calls see the following one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle");
    }

    /** The last dialog shown whose class name holds the given part (the upgrade check may show its own). */
    private static Dialog dialog(String classPart) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog back; returns null if none matches.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).getClass().getName().contains(classPart)) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String dialogText() {
        Dialog d = dialog("DialogCommonNoticeSingle");
        return d == null ? "" : text(d.getWindow().getDecorView(), R.id.dia_msg);
    }

    /**
     * Counts adapter items, which can differ from laid-out rows (`getChildCount`), as the grid
     * checks compare.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.swipe_target);
    }

    /** The row at that adapter position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and idling first makes the holder bound; for a position not laid out it would
        // be null.
        rv.scrollToPosition(position);
        idleFor(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowWith(RecyclerView rv, String title) {
        for (int i = 0; i < count(rv); i++) {
            if (title.equals(text(row(rv, i), R.id.tvContent))) {
                // Fetches the row again since `row` scrolls the list during the scan.
                return row(rv, i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static FragmentOtherChild child(FragmentDiscoverOthers others, String type) {
        // Waits until both the online and offline children exist, then picks by the `type`
        // argument.
        idleUntil(() -> others.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : others.getChildFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return (FragmentOtherChild) f;
            }
        }
        throw new AssertionError(type);
    }

    /** The first fragment of that class anywhere under the activity. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Breadth-first search: child fragments of each hosted fragment are appended to the list
        // being walked, which an index loop allows.
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (c.isInstance(all.get(i))) {
                return (T) all.get(i);
            }
            if (all.get(i).getHost() != null) {
                all.addAll(all.get(i).getChildFragmentManager().getFragments());
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }
}
