/*
 * Drives the app's profile, photo, similar-users, blacklist and own-profile screens under
 * Robolectric, checking both on-screen text and the user records held in the server's Store. Each
 * test first calls fresh(), builds screens with setup(), and waits with idleUntil until
 * asynchronous answers show up. Data added for a test is created under the store's monitor and is
 * deleted or marked deleted in finally blocks. Some steps leave a screen while still holding that
 * monitor, then call drainRequests, to check what happens when answers arrive after the activity
 * is destroyed.
 */
package com.px.fansme;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.View.Activity.ActivityBlackManage;
import com.px.fansme.View.Activity.ActivityPersonAlike;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Activity.ActivityPersonDetailChange;
import com.px.fansme.View.Activity.ActivityPersonDetailPhoto;
import com.px.fansme.View.Activity.ActivityPersonalCenterDetail;
import com.px.fansme.View.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E1-E3: other users' profiles, photos and similar users; the blacklist; editing one's own
 * profile. Each test signs in a newly registered account so the seed accounts stay as they are.
 */
public class PeopleJobsTest extends FansTestBase {

    /**
     * Follows user 1004 from its profile, pages its photo screen, then follows a user from the
     * similar-users list and opens that user's profile from its avatar.
     */
    @Test
    public void profilePhotosAndSimilarUsers() throws Exception {
        Store.User me = fresh();
        // The counts asserted below (9 in the profile strip, 12 after the photo screen's first
        // load, 13 after one load-more) rely on these ten extra posts being added to whatever 1004
        // already owns.
        List<Store.Post> extra = addPosts(1004, 10);
        try {
            ActivityPersonDetail detail = profile(1004);
            // The name is awaited first so the photo strip is only counted once the profile has
            // answered.
            idleUntil(() -> "阿杰".equals(text(detail, R.id.tvName)));
            assertEquals(9, list(detail, R.id.rvPhoto).getAdapter().getItemCount());
            detail.findViewById(R.id.tvConcern).performClick();
            idleUntil(() -> "已关注".equals(text(detail, R.id.tvConcern)));
            // Checks that the follow reached the Store record, not only the button label.
            assertTrue(me.follows.contains(1004));

            detail.findViewById(R.id.llMore).performClick();
            ActivityPersonDetailPhoto photos = next(detail, ActivityPersonDetailPhoto.class);
            RecyclerView grid = list(photos, R.id.rvPhoto);
            idleUntil(() -> grid.getAdapter().getItemCount() == 12);
            pullUp(photos);
            idleUntil(() -> grid.getAdapter().getItemCount() == 13);

            // On the profile, a pull-up is expected to open the similar-users screen, which next()
            // then picks up from the detail activity.
            pullUp(detail);
            ActivityPersonAlike alike = next(detail, ActivityPersonAlike.class);
            idleUntil(() -> row(alike, "小鹿") != null);
            row(alike, "小鹿").findViewById(R.id.iar_concern).performClick();
            // The row is looked up again on each poll because the RecyclerView may rebind its
            // children while the follow is applied.
            idleUntil(() -> "已关注".equals(((TextView) row(alike, "小鹿").findViewById(R.id.iar_concern)).getText().toString()));
            // 1001 is the Store id of the user shown in that row.
            assertTrue(me.follows.contains(1001));
            row(alike, "小鹿").findViewById(R.id.iar_head).performClick();
            ActivityPersonDetail other = next(alike, ActivityPersonDetail.class);
            idleUntil(() -> "小鹿".equals(text(other, R.id.tvName)));
        } finally {
            // Runs even when an assertion fails, so later tests do not see the ten extra posts.
            for (Store.Post p : extra) {
                p.deleted = true;
            }
        }
    }

    /**
     * Leaves the photo screen twice while holding the store's monitor: once before its first load,
     * and once right after tapping follow. It then checks that the follow was still stored and
     * that no dialog was left showing.
     */
    @Test
    public void photosScreenLeftBeforeItsAnswers() throws Exception {
        Store.User me = fresh();
        // the stand-in answers only once the user has left
        synchronized (server.store()) {
            ActivityController<ActivityPersonDetailPhoto> early = Robolectric.buildActivity(ActivityPersonDetailPhoto.class, withAccount(1004)).setup();
            early.get().onBackPressed();
            early.pause().stop().destroy();
        }
        // Only after the screen is destroyed are the held requests let through.
        drainRequests();
        ActivityController<ActivityPersonDetailPhoto> ctl = Robolectric.buildActivity(ActivityPersonDetailPhoto.class, withAccount(1004)).setup();
        // Waits for both the follow label and a non-empty grid so the click below acts on a fully
        // loaded screen.
        idleUntil(() -> "+ 关注".equals(text(ctl.get(), R.id.tvConcern)) && list(ctl.get(), R.id.rvPhoto).getAdapter().getItemCount() > 0);
        // and the first follow, with its coin notice
        synchronized (server.store()) {
            ctl.get().findViewById(R.id.tvConcern).performClick();
            ctl.get().onBackPressed();
            ctl.pause().stop().destroy();
        }
        drainRequests();
        assertTrue(me.follows.contains(1004));
        // The first-follow notice must not appear once its screen is gone.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Blacklists a user from its profile menu, then removes it on the manage screen, where the
     * list has to page because of twenty extra entries.
     */
    @Test
    public void blacklistFromProfileAndManageIt() throws Exception {
        Store.User me = fresh();
        Store st = server.store();
        List<Integer> phantoms = new ArrayList<>();
        synchronized (st) {
            for (int i = 0; i < 20; i++) {
                Store.User x = new Store.User();
                x.id = st.id();
                st.users.put(x.id, x);
                // Blacks are keyed by a new store id and hold the user id as value, which is why
                // the check below uses containsValue.
                me.blacks.put(st.id(), x.id);
                phantoms.add(x.id);
            }
        }
        try {
            ActivityPersonAlike alike = Robolectric.buildActivity(ActivityPersonAlike.class, withAccount(1004)).setup().get();
            idleUntil(() -> row(alike, "小鹿") != null);
            row(alike, "小鹿").findViewById(R.id.iar_head).performClick();
            ActivityPersonDetail detail = next(alike, ActivityPersonDetail.class);
            idleUntil(() -> "小鹿".equals(text(detail, R.id.tvName)));
            detail.findViewById(R.id.ivMenu).performClick();
            popupView(detail, R.id.rlBlackList).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dia_sure).performClick();
            idleUntil(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
            detail.findViewById(R.id.ivBack).performClick();
            // Back on the similar-users list, the blacklisted user's row must disappear.
            idleUntil(() -> row(alike, "小鹿") == null);

            ActivityBlackManage manage = Robolectric.buildActivity(ActivityBlackManage.class).setup().get();
            RecyclerView rows = list(manage, R.id.rvBlack);
            // 20 phantoms plus the new entry make 21. The first page shows 20, and one load-more
            // brings the total to 21.
            idleUntil(() -> rows.getAdapter().getItemCount() == 20);
            pullUp(manage);
            // The child count is awaited too, so that getChildAt(0) returns a laid-out row. Row 0
            // must hold the user just added.
            idleUntil(() -> rows.getAdapter().getItemCount() == 21 && rows.getChildCount() == 21);
            assertEquals("小鹿", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
            rows.getChildAt(0).findViewById(R.id.llRemove).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dia_sure).performClick();
            idleUntil(() -> rows.getAdapter().getItemCount() == 20);
            assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
            assertFalse(me.blacks.containsValue(1001));

            ActivityController<ActivityBlackManage> left = Robolectric.buildActivity(ActivityBlackManage.class).setup();
            RecyclerView leftRows = list(left.get(), R.id.rvBlack);
            idleUntil(() -> leftRows.getChildCount() == 20);
            synchronized (st) {
                // left before the answers to a removal and to a pulled first page arrive
                leftRows.getChildAt(0).findViewById(R.id.llRemove).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.dia_sure).performClick();
                ((SwipeToLoadLayout) left.get().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                left.pause().stop().destroy();
            }
            drainRequests();
            // 21 entries minus the first removal gives 20, and minus the removal made on the
            // destroyed screen gives 19, so that removal still took effect.
            assertEquals(19, me.blacks.size());
        } finally {
            synchronized (st) {
                // Removes the phantom users from the store even if an assertion fails.
                st.users.keySet().removeAll(phantoms);
            }
        }
    }

    /**
     * Edits nickname, signature, avatar and birthday on the own-profile screen, then checks the
     * public profile and the main screen's self tab.
     */
    @Test
    public void editOwnProfile() throws Exception {
        Store.User me = fresh();
        // The mobile is "177" plus 8 digits, so substring(7) keeps its last four: 17756789012
        // gives the suffix 5678, making the nickname differ per run.
        String name = "昵称" + me.mobile.substring(7);
        ActivityController<ActivityPersonalCenterDetail> ctl = Robolectric.buildActivity(ActivityPersonalCenterDetail.class).setup();
        ActivityPersonalCenterDetail center = ctl.get();
        idleUntil(() -> me.user_name.equals(text(center, R.id.tvNickName)));
        change(center, R.id.rlNickName, name);
        // The pause and resume lets the screen show the saved value when it comes back.
        ctl.pause().resume();
        idleUntil(() -> name.equals(text(center, R.id.tvNickName)));
        change(center, R.id.rlSignatureTitle, "今天也要开心");
        ctl.pause().resume();
        idleUntil(() -> "今天也要开心".equals(text(center, R.id.tvSignatureTitle)));

        // avatar: permissions, camera, crop, OSS upload
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        center.findViewById(R.id.rlHead).performClick();
        // The first started activity is taken off the queue without checking, so the next read
        // returns the camera intent.
        shadowOf(center).getNextStartedActivity();
        String[] asked = shadowOf(center).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every requested
        // permission reports as granted.
        center.onRequestPermissionsResult(shadowOf(center).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        Intent camera = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(center).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 300x300 PNG where the crop intent said it would write, so the upload has a real
        // file to send.
        try (FileOutputStream f = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        shadowOf(center).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Waits until the avatar is a new OSS path rather than the seed image.
        idleUntil(() -> me.headerimg.startsWith("/oss/fansme/") && !me.headerimg.contains("seed"));
        String avatar = me.headerimg;
        // The stored object under that key must not be empty.
        assertTrue(server.store().object(avatar.substring("/oss/fansme/".length())).length > 0);
        // The app's cached user must also end with the new avatar path.
        idleUntil(() -> MyApplication.getUserBean().getData().getHeaderimg().endsWith(avatar));

        // birthday through the date picker; the new avatar stays
        center.findViewById(R.id.rlBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 means March, stored as "2001-03-04".
        picker.updateDate(2001, 2, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "2001-03-04".equals(me.birthday));
        // Saving the birthday must leave the new avatar in place.
        assertEquals(avatar, me.headerimg);

        ActivityPersonDetail profile = profile(me.id);
        idleUntil(() -> name.equals(text(profile, R.id.tvName)) && "今天也要开心".equals(text(profile, R.id.tvIntro)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_self).performClick();
        idleUntil(() -> name.equals(text(main, R.id.mName)) && "今天也要开心".equals(text(main, R.id.mTvIntro)));
    }

    /** Registers a new account, gives it the seed password and signs it in. */
    private static Store.User fresh() throws Exception {
        // A microsecond clock mod 10^8 gives the 8 digits: for example, 123456789012345 ns becomes
        // 123456789012 µs, which becomes 56789012, so the mobile is 17756789012. Two calls within
        // the same microsecond would clash.
        String mobile = "177" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        post("/get_code", "mobile", mobile, "type", "1");
        // The code comes from the server's last sent code for this mobile, so no SMS is needed.
        post("/register", "mobile", mobile, "code", server.lastCode(mobile));
        Store.User u = server.store().byMobile(mobile);
        u.password = "123456";
        loginAs(mobile);
        return u;
    }

    /** Posts of one photo each for a user, newest last. */
    private static List<Store.Post> addPosts(int userId, int n) {
        // Ids come from st.id() under the lock, so they cannot clash with other store entries.
        // Each photo points at the seed avatar file.
        Store st = server.store();
        List<Store.Post> out = new ArrayList<>();
        synchronized (st) {
            for (int i = 0; i < n; i++) {
                Store.Post p = new Store.Post();
                p.id = st.id();
                p.user_id = userId;
                p.title = "作品" + i;
                Store.Photo ph = new Store.Photo();
                ph.id = st.id();
                ph.url = "/oss/fansme/seed/avatar_default.png";
                p.photos.add(ph);
                st.posts.put(p.id, p);
                out.add(p);
            }
        }
        return out;
    }

    /**
     * The account id goes in as a string inside a nested bundle under "bundle". The same intent is
     * used for the detail, photo and similar-users screens.
     */
    private static Intent withAccount(int id) {
        Bundle b = new Bundle();
        b.putString("account_id", String.valueOf(id));
        return new Intent(RuntimeEnvironment.getApplication(), ActivityPersonDetail.class).putExtra("bundle", b);
    }

    private static ActivityPersonDetail profile(int id) {
        return Robolectric.buildActivity(ActivityPersonDetail.class, withAccount(id)).setup().get();
    }

    /** Opens the edit screen from a row of the own profile, types the value and saves it. */
    private static void change(Activity center, int rowId, String value) {
        // The row opens an ActivityPersonDetailChange. Saving there must finish it and show the
        // success toast.
        center.findViewById(rowId).performClick();
        ActivityPersonDetailChange change = next(center, ActivityPersonDetailChange.class);
        ((EditText) change.findViewById(R.id.edInput)).setText(value);
        change.findViewById(R.id.com_btn).performClick();
        idleUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Pulls the list up to load more, and lets the screen's delay before loading pass. */
    private static void pullUp(Activity a) {
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // The 600 ms idle covers the screen's delay before it loads, so the request is sent before
        // the helper returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** The similar-users row showing this name, or null. */
    private static View row(ActivityPersonAlike alike, String name) {
        // Only laid-out children are scanned, so a row scrolled off screen returns null as well.
        RecyclerView rv = list(alike, R.id.rvMore);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (name.equals(((TextView) v.findViewById(R.id.iar_name)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** A view in a popup window shown over the activity. */
    private static View popupView(Activity a, int id) {
        // Idling first lets the popup be shown. Views are then searched in every root window tied
        // to the activity's window token, and an AssertionError is thrown if none of them holds
        // the id.
        shadowOf(Looper.getMainLooper()).idle();
        for (ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(a.getWindow().getDecorView().getWindowToken())) {
            View v = root.getView().findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no popup shows view " + id);
    }
}
