/*
 * Robolectric tests of the main screen (tabs, unread badge, upgrade download, the "+" button) and
 * Discover's tab strip, navigation screen and subscribe pages, run against the backend `Store`
 * held by `server`. `keepState` snapshots the store's notices, coin records and every user's lists
 * and coins into `undo` before each test, and `restoreState` replays those snapshots under the
 * store's lock after it, so tests can change shared accounts freely. Most waiting goes through
 * `waitFor`, which polls a condition while moving Robolectric's clock on; `started` and `to` pick
 * activity starts out of the application's queue, and `main`, `find`, `row` and `has` reach
 * screens and list rows.
 */
package com.px.fansme;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.px.fansme.Base.BaseTabFragment;
import com.px.fansme.Entity.Event.ChangeDiscoverTabEvent;
import com.px.fansme.Entity.Event.NewsReadEvent;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.View.Activity.ActivityNavigation;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Activity.ActivityPhotoCamera;
import com.px.fansme.View.Activity.ActivityTopicDetail;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.View.Dialog.DialogUpdate;
import com.px.fansme.View.Fragment.FragmentDiscover;
import com.px.fansme.View.Fragment.FragmentNews;
import com.px.fansme.Widget.CustomerFrameLayout;
import com.px.fansme.Widget.CustomerTabTitle;
import com.px.fansme.View.Fragment.child.FragmentSubscribeFollow;
import com.px.fansme.View.Fragment.child.FragmentSubscribeTopic;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, B1–B6: the main screen's tabs, badge, upgrade and "+" button, and Discover's subscribe pages. */
public class MainDiscoverJobsTest extends FansTestBase {

    /**
     * JUnit builds a new instance for each test, so this list only holds the snapshots of the
     * current test.
     */
    private final List<Runnable> undo = new ArrayList<>();

    /** Puts back what a test changed on the shared stand-in for the seed accounts. */
    @Before
    public void keepState() {
        // Snapshots are closures over the live objects: each puts its fields back in place instead
        // of replacing the objects.
        final Store st = server.store();
        final int notices = st.notices.size(), records = st.coinRecords.size();
        for (final Store.Notice n : st.notices) {
            final boolean read = n.read;
            undo.add(() -> n.read = read);
        }
        for (final Store.User u : new ArrayList<>(st.users.values())) {
            // The users are copied into a new list before the loop, so users added during the test
            // get no undo and snapshotting cannot disturb the map.
            final List<Integer> topics = new ArrayList<>(u.topics), follows = new ArrayList<>(u.follows);
            final List<Integer> nav = new ArrayList<>(u.navigation);
            final List<String> firsts = new ArrayList<>(u.firsts);
            final int coins = u.coins;
            undo.add(() -> {
                u.topics.clear(); u.topics.addAll(topics); u.follows.clear(); u.follows.addAll(follows);
                u.navigation.clear(); u.navigation.addAll(nav); u.firsts.clear(); u.firsts.addAll(firsts);
                u.coins = coins; u.black_msg = "";
            });
        }
        // Only appends are undone: entries past the recorded sizes are cut off. With 100 notices
        // before and the 120 added by the badge test, the last 120 are removed.
        undo.add(() -> {
            st.notices.subList(notices, st.notices.size()).clear();
            st.coinRecords.subList(records, st.coinRecords.size()).clear();
        });
    }

    @After
    public void restoreState() {
        // Runs under the store's lock so the restore does not interleave with other code that
        // locks the store.
        synchronized (server.store()) {
            for (Runnable r : undo) {
                r.run();
            }
        }
    }

    /** B1: tabs keep their fragments, the badge follows the unread count, back twice quits, notification prompt. */
    @Test
    public void mainTabsBadgeBackAndNotificationPrompt() throws Exception {
        final Store st = server.store();
        synchronized (st) {
            // 120 unread notices for 1007 push the badge past its cap, shown as "99+".
            for (int i = 0; i < 120; i++) {
                Store.Notice n = new Store.Notice();
                n.id = st.id(); n.user_id = 1007; n.from_id = 1004; n.type = 3; n.content = "关注了你";
                st.notices.add(n);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // Notifications reported as off make the main screen show the permission prompt whose
        // confirm button opens the app's notification settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_POST_NOTIFICATION,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        final MainActivity main = main("13800000003");

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.dia_msg)).getText().toString().contains("未开启通知权限"));
        prompt.findViewById(R.id.dia_sure).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        final TextView badge = main.findViewById(R.id.tvNotice);
        idleUntil(() -> "99+".equals(badge.getText().toString()) && badge.isShown());
        synchronized (st) {
            for (Store.Notice n : st.noticesOf(1007)) {
                n.read = true;
            }
        }
        EventBus.getDefault().post(new NewsReadEvent());
        idleUntil(() -> badge.getVisibility() == View.GONE);

        Fragment discover = main.getSupportFragmentManager().findFragmentByTag(FragmentDiscover.class.getName());
        main.findViewById(R.id.main_tab_msg).performClick();
        idleFor(300);
        // Switching tabs detaches Discover instead of removing it; coming back, the manager
        // returns the same instance.
        assertTrue(discover.isDetached());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(FragmentNews.class.getName()).isVisible());
        main.findViewById(R.id.main_tab_find).performClick();
        idleFor(300);
        assertSame(discover, main.getSupportFragmentManager().findFragmentByTag(FragmentDiscover.class.getName()));
        assertTrue(discover.isVisible());
        // a page with tabs of its own clears them and leaves the main tabs be
        SubTabs page = new SubTabs();
        // `commitNow` makes the page's view exist before `open` builds its tab.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, page).commitNow();
        Fragment own = page.open();
        page.clear();
        assertFalse(own.isAdded());
        assertTrue(discover.isAdded());
        // a tab title made in code, without texts, can be selected and deselected
        CustomerTabTitle plain = new CustomerTabTitle(main);
        plain.setSelected(true);
        plain.setSelected(false);
        assertEquals("", text(plain, R.id.tvTitle));

        // The first back press only shows the quit toast; the second finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.main_quit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A page holding tabs of its own, in the tab cell's frame. */
    public static class SubTabs extends BaseTabFragment<CustomerFrameLayout> {
        @Override
        protected int setLayoutId() {
            return R.layout.item_discover_title;
        }

        @Override
        protected void init() {
        }

        @Override
        protected Context getContent() {
            return getActivity();
        }

        /**
         * Builds a frame bound to the plain `Fragment` class, lets `changeTabs` add its fragment,
         * and runs pending transactions so the fragment is added before it is returned.
         */
        Fragment open() {
            CustomerFrameLayout tab = new CustomerFrameLayout(getActivity());
            tab.setmClass(Fragment.class);
            changeTabs(null, tab, R.id.cdTitle);
            getActivity().getSupportFragmentManager().executePendingTransactions();
            return tab.getmFragment();
        }

        void clear() {
            clearTabs();
        }
    }

    /** B2: a newer version on the stand-in shows DialogUpdate; update downloads it with progress on the button. */
    @Test
    public void upgradeDialogDownloadsTheNewVersion() throws Exception {
        main("13800000001");
        // The upgrade check is posted with a delay, so this relies on `waitFor` moving the clock.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdate);
        final DialogUpdate dialog = (DialogUpdate) ShadowDialog.getLatestDialog();
        assertEquals("最新版本：1.1.0", ((TextView) dialog.findViewById(R.id.du_version)).getText().toString());
        final TextView button = dialog.findViewById(R.id.du_update);
        // Keeps every text the button showed, since the progress text is replaced once the
        // download ends.
        final List<String> shown = new ArrayList<>();
        button.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(android.text.Editable s) { shown.add(s.toString()); }
        });
        // Robolectric binds no service by itself: FileDownloader gets the binder of its own service
        final Application app = RuntimeEnvironment.getApplication();
        // The intent for FileDownloader's separate-process service is answered with the binder of
        // a service built here, so the download runs inside the test.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        button.performClick();
        // Waits for the install intent by its package-archive MIME type, skipping other starts.
        Intent install = started(i -> "application/vnd.android.package-archive".equals(i.getType()));
        // The first text shown was a percentage; the button returns to its label when done.
        assertTrue(shown.get(0).endsWith("%"));
        assertEquals("立即更新", button.getText().toString());
        // The file handed to the installer must hold exactly the bytes the store serves for the
        // app archive.
        assertTrue(java.util.Arrays.equals(server.store().object("app/fansme.apk"),
                java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath())));
        dialog.findViewById(R.id.du_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** B3: "+" refuses a blacklisted user with the server's message; others pass the permission check to the camera. */
    @Test
    public void plusButtonChecksBlacklistThenOpensCamera() throws Exception {
        final String refused = "您的作品被多次举报，暂时无法发布照片";
        // A non-empty `black_msg` makes the server refuse publishing; its text is the toast shown.
        server.store().user(1007).black_msg = refused;
        final MainActivity main = main("13800000003");
        main.findViewById(R.id.main_tab_add).performClick();
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // A refused user never reaches the permission request.
        assertNull(shadowOf(main).getLastRequestedPermission());

        server.store().user(1007).black_msg = "";
        main.findViewById(R.id.main_tab_add).performClick();
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // the system's permission dialog: all granted (PERMISSION_GRANTED is 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zeroed `int[]` answers every permission as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent camera = started(to(ActivityPhotoCamera.class));
        assertEquals(DefinedKeys.PHOTO_FROM_TOPIC, camera.getBundleExtra("bundle").getInt("photo_from"));
    }

    /** B4: the strip (fixed tabs, then the user's own), navigation jumps, drag in manage mode and save. */
    @Test
    public void discoverStripJumpsReordersAndSaves() throws Exception {
        MainActivity main = main("13800000001");
        View discover = main.getSupportFragmentManager().findFragmentByTag(FragmentDiscover.class.getName()).getView();
        final LinearLayout strip = discover.findViewById(R.id.llMenu);
        ViewPager pager = discover.findViewById(R.id.viewPager);
        // Nine tabs: the fixed ones followed by the user's navigation.
        waitFor(() -> strip.getChildCount() == 9);
        assertEquals("活动", title(strip, 2));
        assertEquals("美食", title(strip, 3));

        discover.findViewById(R.id.ivNavigations).performClick();
        ActivityNavigation nav = next(main, ActivityNavigation.class);
        ((ViewGroup) nav.findViewById(R.id.tfWords)).getChildAt(2).performClick();
        assertTrue(nav.isFinishing());
        // The third word leads to page 2 and closes the navigation screen.
        assertEquals(2, pager.getCurrentItem());

        discover.findViewById(R.id.ivNavigations).performClick();
        nav = next(main, ActivityNavigation.class);
        final RecyclerView grid = nav.findViewById(R.id.rvNavigation);
        waitFor(() -> grid.getChildCount() == 6);
        grid.getChildAt(1).findViewById(R.id.tvItem).performClick();
        // Grid item 1 maps to page 4: three fixed tabs precede the user's tabs, and the user's
        // second tab follows the first.
        assertEquals(4, pager.getCurrentItem());
        assertTrue(strip.getChildAt(4).isSelected());

        discover.findViewById(R.id.ivNavigations).performClick();
        nav = next(main, ActivityNavigation.class);
        final RecyclerView grid1 = nav.findViewById(R.id.rvNavigation);
        waitFor(() -> grid1.getChildCount() == 6);
        EditText search = nav.findViewById(R.id.edTitle);
        search.setText("火星");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unmatched search shows a toast and keeps the screen open; a match jumps and closes
        // it.
        assertEquals("没有找到相关导航", ShadowToast.getTextOfLatestToast());
        assertFalse(nav.isFinishing());
        search.setText("萌");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(nav.isFinishing());
        assertEquals(5, pager.getCurrentItem());

        discover.findViewById(R.id.ivNavigations).performClick();
        nav = next(main, ActivityNavigation.class);
        final RecyclerView grid2 = nav.findViewById(R.id.rvNavigation);
        waitFor(() -> grid2.getChildCount() == 6);
        nav.findViewById(R.id.com_btn).performClick();
        ((ViewGroup) nav.findViewById(R.id.tfWords)).getChildAt(0).performClick();
        assertFalse(nav.isFinishing());
        // The drag needs laid-out cells with real positions.
        waitFor(() -> !grid2.isLayoutRequested());
        drag(grid2, grid2.getChildAt(0), grid2.getChildAt(1));
        waitFor(() -> "旅行".equals(((TextView) grid2.getChildAt(0).findViewById(R.id.tvItem)).getText().toString()));
        // a save the network loses says so, and the screen stays for another try
        server.stop();
        try {
            nav.findViewById(R.id.com_btn).performClick();
            drainRequests();
        } finally {
            server.start(server.port());
        }
        assertEquals("网络错误，请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertFalse(nav.isFinishing());
        nav.findViewById(R.id.com_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nav.findViewById(R.id.com_btn).performClick();
        final ActivityNavigation saving = nav;
        // After the save, the strip is rebuilt and the first user tab (index 3) reads as the
        // dragged one.
        waitFor(() -> saving.isFinishing() && "旅行".equals(title(strip, 3)));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved order has the first two navigation ids swapped and the rest unchanged.
        assertEquals(java.util.Arrays.asList(2, 1, 3, 4, 5, 6), server.store().user(1001).navigation);
    }

    /** B4: a start position past the tabs of a reload (fewer tabs on the server meanwhile) falls back to a tab it has. */
    @Test
    public void discoverStripReloadWithFewerTabsThanTheStartPosition() throws Exception {
        final Store.User me = server.store().user(1001);
        // Leaves 1001 with one navigation tab, so the strip has 4 tabs and start position 3 is the
        // last one.
        me.navigation.retainAll(java.util.Collections.singletonList(1));
        loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Bundle b = new Bundle();
        // The launch bundle asks the main screen to open Discover at position 3.
        b.putInt("from_red_jump", 2);
        b.putInt("jump_position", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        View discover = main.getSupportFragmentManager().findFragmentByTag(FragmentDiscover.class.getName()).getView();
        final LinearLayout strip = discover.findViewById(R.id.llMenu);
        final ViewPager pager = discover.findViewById(R.id.viewPager);
        idleUntil(() -> strip.getChildCount() == 4 && pager.getCurrentItem() == 3);

        // With no navigation left, the reload builds only the 3 fixed tabs; position 3 no longer
        // exists and falls back to tab 2.
        me.navigation.clear();
        EventBus.getDefault().post(new ChangeDiscoverTabEvent(2, 0));
        idleUntil(() -> strip.getChildCount() == 3);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(strip.getChildAt(2).isSelected());

        // two reloads in flight at once: each answer builds the strip from its own tabs
        me.navigation.add(1);
        // Two reloads in flight must not add their tabs together: the strip ends at 4 tabs, not 5,
        // and stays so after more idling.
        EventBus.getDefault().post(new ChangeDiscoverTabEvent(2, 0));
        EventBus.getDefault().post(new ChangeDiscoverTabEvent(2, 0));
        idleUntil(() -> strip.getChildCount() == 4);
        idleFor(300);
        assertEquals(4, strip.getChildCount());
    }

    /** B5: my topics shown subscribed, an official one kept, recommended ones subscribed, a row opens the topic. */
    @Test
    public void topicsSubscribeUnsubscribeAndOpen() throws Exception {
        MainActivity main = main("13800000001");
        View page = find(main.getSupportFragmentManager(), FragmentSubscribeTopic.class).getView();
        final RecyclerView mine = page.findViewById(R.id.rvTop), more = page.findViewById(R.id.rvMore);
        // Three subscribed topics (the official one first) and five recommended ones.
        waitFor(() -> mine.getChildCount() == 3 && more.getChildCount() == 5);
        assertEquals("粉我官方", text(mine.getChildAt(0), R.id.iar_name));
        for (int i = 0; i < 3; i++) {
            assertEquals("已订阅", text(mine.getChildAt(i), R.id.iar_concern));
        }
        mine.getChildAt(0).findViewById(R.id.iar_concern).performClick();
        assertEquals("官方话题无法取消订阅", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 5; i++) {
            final String name = text(more.getChildAt(i), R.id.iar_name);
            row(more, name).findViewById(R.id.iar_concern).performClick();
            waitFor(() -> "已订阅".equals(text(row(more, name), R.id.iar_concern)));
        }
        // The three already subscribed plus the five just subscribed.
        assertEquals(8, server.store().user(1001).topics.size());
        ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // After a refresh the subscribed topics move to the upper list and the recommended list
        // empties.
        waitFor(() -> mine.getChildCount() == 8 && more.getChildCount() == 0);

        row(mine, "街头美食").findViewById(R.id.iar_concern).performClick();
        waitFor(() -> "+ 订阅".equals(text(row(mine, "街头美食"), R.id.iar_concern)));
        assertFalse(server.store().user(1001).topics.contains(3));
        row(mine, "街头美食").findViewById(R.id.flAll).performClick();
        Intent detail = started(to(ActivityTopicDetail.class));
        assertEquals("3", detail.getBundleExtra("bundle").getString("discover_topic_id"));
    }

    /** B5: topic rows keep to their lists: one tapped while they reload, a section the reload empties. */
    @Test
    public void topicRowsKeepToTheirListsAcrossReloads() throws Exception {
        // 1007 starts with no topics, so the chosen topic is first found among the recommended
        // ones.
        server.store().user(1007).topics.clear();
        MainActivity main = main("13800000003");
        View page = find(main.getSupportFragmentManager(), FragmentSubscribeTopic.class).getView();
        final RecyclerView mine = page.findViewById(R.id.rvTop), more = page.findViewById(R.id.rvMore);
        final String name = "街头美食";
        waitFor(() -> has(more, name));
        row(more, name).findViewById(R.id.iar_concern).performClick();
        waitFor(() -> "已订阅".equals(text(row(more, name), R.id.iar_concern)));
        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        // the reload is sent and not yet answered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row(more, name).findViewById(R.id.flAll).performClick();
        assertEquals("3", started(to(ActivityTopicDetail.class)).getBundleExtra("bundle").getString("discover_topic_id"));

        // After the reload the subscribed topic sits in the upper list, alone.
        waitFor(() -> mine.getChildCount() == 1);
        row(mine, name).findViewById(R.id.iar_concern).performClick();
        waitFor(() -> "+ 订阅".equals(text(row(mine, name), R.id.iar_concern)));
        swipe.setRefreshing(true);
        waitFor(() -> has(more, name));
        // Unsubscribed and reloaded, the topic is back among the recommended and the upper list
        // keeps no stale row.
        assertEquals(0, mine.getChildCount());
    }

    /** B6: suggestions followed (coin dialog the first time only) move to the followed list; unfollow in place. */
    @Test
    public void followSuggestionsAndUnfollow() throws Exception {
        server.store().user(1007).follows.clear();
        // Removing the "follow" first-time flag makes the next follow pay the bonus shown in a
        // coin dialog.
        server.store().user(1007).firsts.remove("follow");
        MainActivity main = main("13800000003");
        main.findViewById(R.id.ctFollow).performClick();
        View page = find(main.getSupportFragmentManager(), FragmentSubscribeFollow.class).getView();
        final RecyclerView mine = page.findViewById(R.id.rvTop), more = page.findViewById(R.id.rvMore);
        // other tests' named accounts are suggested too
        waitFor(() -> has(more, "小鹿") && has(more, "阿杰"));
        // With no follows, the followed list is hidden.
        assertFalse(mine.isShown());
        int coins = server.store().coinsOf("13800000003");

        row(more, "小鹿").findViewById(R.id.iar_concern).performClick();
        waitFor(() -> mine.getChildCount() == 1 && !has(more, "小鹿"));
        assertEquals("已关注", text(row(mine, "小鹿"), R.id.iar_concern));
        assertEquals(1, coinDialogs().size());
        assertEquals("首次关注，获得10粉我币奖励", text(coinDialogs().get(0).findViewById(android.R.id.content), R.id.dia_msg));
        // The first follow adds 10 coins, matching the dialog's text.
        assertEquals(coins + 10, server.store().coinsOf("13800000003"));

        row(mine, "小鹿").findViewById(R.id.iar_concern).performClick();
        waitFor(() -> "+ 关注".equals(text(row(mine, "小鹿"), R.id.iar_concern)));
        row(more, "阿杰").findViewById(R.id.iar_concern).performClick();
        waitFor(() -> mine.getChildCount() == 1 && "阿杰".equals(text(mine.getChildAt(0), R.id.iar_name)));
        // After unfollowing one user and following another, only 1004 remains followed.
        assertEquals(java.util.Collections.singletonList(1004), new ArrayList<>(server.store().user(1007).follows));
        // Still one coin dialog: the second follow pays nothing.
        assertEquals(1, coinDialogs().size());

        // a row tapped while the lists reload still opens its user
        page.findViewById(R.id.ivConcern).performClick();
        row(mine, "阿杰").findViewById(R.id.llAll).performClick();
        assertEquals("1004", started(to(ActivityPersonDetail.class)).getBundleExtra("bundle").getString("account_id"));
    }

    private static List<Dialog> coinDialogs() {
        List<Dialog> out = new ArrayList<>();
        // Every shown notice dialog is counted, not just the latest, so a second bonus dialog
        // would show up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogCommonNoticeSingle) {
                out.add(d);
            }
        }
        return out;
    }

    /** The fragment of that class anywhere under the manager (pages inside pages). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first: a match is returned at once; otherwise only added fragments are
            // searched through their child managers.
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** The list row whose name reads so. */
    private static boolean has(RecyclerView list, String name) {
        // Looks only at laid-out rows, not at adapter items.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.iar_name))) {
                return true;
            }
        }
        return false;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.iar_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The main screen of a saved login, with location already allowed (Discover asks for it). */
    private static MainActivity main(String mobile) throws Exception {
        loginAs(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The follow tab's view lives in Discover's page, so its presence means the Discover
        // fragment is laid out.
        waitFor(() -> main.findViewById(R.id.ctFollow) != null);
        return main;
    }

    private static String title(LinearLayout strip, int i) {
        return ((TextView) strip.getChildAt(i).findViewById(R.id.cdtTitle)).getText().toString();
    }

    /** A long press on one grid cell, then a finger moved past the next one and lifted. */
    private static void drag(RecyclerView grid, View from, View to) throws Exception {
        // Starts at the centre of `from`; the move ends a quarter cell past the right edge of
        // `to`. With adjacent 100-wide cells from 0 to 200, `dx` is 125 and the finger goes from
        // 50 to 175, past the target's centre at 150.
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        float dx = to.getRight() - from.getRight() + from.getWidth() / 4f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time with the finger down counts as a long press, which starts the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four moves of a quarter `dx` each, 50 ms of looper time apart, so the grid sees a
        // gradual drag.
        for (int step = 1; step <= 4; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /**
     * Runs the main looper until the condition holds, moving Robolectric's clock on as it goes so
     * that delayed posts (the upgrade check, FileDownloader's messages) come due; fails after 30 s.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 30 s deadline is real time; the 20 ms real sleeps let network threads answer while
        // each round moves the looper clock 100 ms.
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out waiting on the main looper", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Predicate<Intent> to(Class<?> screen) {
        // Intents with no component, such as the settings action, never match.
        return i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
    }

    /** Waits for an activity start the condition picks (from any screen or the app), passing over others. */
    private static Intent started(final Predicate<Intent> which) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each intent taken from the queue is consumed, so starts that do not match are lost
            // to later calls.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = which.test(i) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
