/*
 * Drives the photo-post detail screen and the screens it opens under Robolectric, checking both
 * what they show and what they change in server.store(). Each test builds accounts with fresh
 * (through the login endpoints), plants posts and comments straight into the store with postOf and
 * comment, then opens the screen through detail. detail sets the logged-in user and waits for the
 * first answer. Answers arrive off the main thread, so each check after a tap goes through
 * waitFor, which moves the main looper on in small steps. Blocks that hold the store's lock keep
 * the server from answering until the screen has been built or destroyed.
 */
package com.px.fansme;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.google.gson.Gson;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.View.Activity.ActivityMoreComment;
import com.px.fansme.View.Activity.ActivityPhotoCamera;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.ActivityShowPic;
import com.px.fansme.View.Activity.ActivityTopicDetail;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Dialog.DialogRedBagOpen;
import com.px.fansme.View.Dialog.DialogReport;
import com.px.fansme.Widget.CustomerPhotoView;
import com.px.fansme.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1–D8 and D15: a post's detail and what a viewer does from it, against the stand-in. */
public class PostDetailJobsTest extends FansTestBase {

    /**
     * Seeded from the clock so phone numbers differ between runs; fresh increments it before use,
     * so a value of 123456 gives the number 13700123457 and the nickname suffix 123457.
     */
    private static int mobiles = (int) (System.nanoTime() % 1000000);

    @Test
    public void detailShowsPagerTagsUploaderCountsCommentsAndRedBag() throws Exception {
        UserBean owner = fresh("鹿"), viewer = fresh("杰");
        Store.Post p = postOf(owner, 2, 2);
        comment(p, viewer, "真好看");
        ActivityPhotoDetail d = detail(viewer, p.id, "1");
        ViewPager pager = d.findViewById(R.id.ivPhoto);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, d.<ViewGroup>findViewById(R.id.llIndicator).getChildCount());
        CustomerPhotoView page = (CustomerPhotoView) pager.getChildAt(0);
        assertEquals("标签0", page.getTagTxt());
        // The tag's y is stored as the fraction 0.25 of this length: the screen width less the x60
        // dimension. If that length is 1000 px, the page must place the tag at 250.
        int side = (int) (MyApplication.getScreenWidth() - d.getResources().getDimension(R.dimen.x60));
        assertEquals(side * 0.25f, page.getPhotoTag_y(), 0.01f);
        // The uploader line shows the owner's name as stored, which fresh set to the nickname plus
        // the number suffix.
        assertEquals("发起者：" + server.store().user(owner.getData().getId()).user_name, text(d, R.id.iar_name));
        assertEquals("0", text(d, R.id.tvLike));
        assertEquals("1", text(d, R.id.tvComment));
        assertEquals(1, d.<RecyclerView>findViewById(R.id.rvComment).getAdapter().getItemCount());
        // The icon and the llRed area are both visible only because show_red is "1" and both
        // shares are still unopened.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ivRedBagIcon).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.llRed).getVisibility());
        d.findViewById(R.id.tvTitle).performClick();
        Intent topic = shadowOf(d).getNextStartedActivity();
        assertEquals(ActivityTopicDetail.class.getName(), topic.getComponent().getClassName());
        // The topic id travels as a string in the "bundle" extra and comes from postOf's topic_id
        // of 4.
        assertEquals("4", topic.getBundleExtra("bundle").getString("discover_topic_id"));

        // No post has this id. detail's wait also ends when the screen is finishing, so it returns
        // without a pager.
        ActivityPhotoDetail gone = detail(viewer, 99999999, null);
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(gone.isFinishing());
    }

    @Test
    public void likeThenUnlikeFlipsHeartAndCountFirstLikeGivesCoins() throws Exception {
        UserBean owner = fresh("鹿"), viewer = fresh("杰");
        Store.Post p = postOf(owner, 1, 0);
        ActivityPhotoDetail d = detail(viewer, p.id, null);
        // the title bar's back and the heart show words; the heart's changes once liked
        assertNotNull(d.<ImageView>findViewById(R.id.ivBack).getDrawable());
        ImageView heart = d.findViewById(R.id.ivLike);
        // getCurrent gives the drawable chosen for the view's present state, so the comparison
        // after the tap sees the change of state.
        Drawable unliked = heart.getDrawable().getCurrent();
        heart.performClick();
        // The like goes through the server first; the heart's selected flag is the sign that the
        // answer came back.
        waitFor(heart::isSelected);
        assertNotSame(unliked, heart.getDrawable().getCurrent());
        assertEquals("1", text(d, R.id.tvLike));
        assertTrue(p.thumbs.contains(viewer.getData().getId()));
        assertEquals("首次点赞，获得5粉我币奖励", dialogText());
        // 25 is the coin count expected for the viewer after the 5-coin first-like reward shown in
        // the dialog.
        assertEquals(25, server.store().user(viewer.getData().getId()).coins);
        // A second tap on a liked heart sends an unlike. It takes the viewer's id out of thumbs,
        // and no reward dialog is checked.
        heart.performClick();
        waitFor(() -> !heart.isSelected());
        assertEquals("0", text(d, R.id.tvLike));
        assertFalse(p.thumbs.contains(viewer.getData().getId()));
    }

    @Test
    public void followThenUnfollowTheUploader() throws Exception {
        UserBean owner = fresh("鹿"), viewer = fresh("杰");
        ActivityPhotoDetail d = detail(viewer, postOf(owner, 1, 0).id, null);
        TextView follow = d.findViewById(R.id.iar_concern);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        // As with the heart, the selected flag on the follow text turns on only after the server's
        // answer.
        waitFor(follow::isSelected);
        assertEquals("已关注", follow.getText().toString());
        assertTrue(server.store().user(viewer.getData().getId()).follows.contains(owner.getData().getId()));
        assertEquals("首次关注，获得10粉我币奖励", dialogText());
        follow.performClick();
        waitFor(() -> !follow.isSelected());
        assertEquals("+ 关注", follow.getText().toString());
        assertFalse(server.store().user(viewer.getData().getId()).follows.contains(owner.getData().getId()));
    }

    @Test
    public void allCommentsPageAndRefreshEmptyIsNotSentNewOneShows() throws Exception {
        UserBean owner = fresh("鹿"), viewer = fresh("杰");
        Store.Post p = postOf(owner, 1, 0);
        // Eleven comments make the list span two pages of ten: the first load shows 10 and one
        // load-more adds the eleventh.
        for (int i = 0; i < 11; i++) {
            comment(p, owner, "评论" + i);
        }
        ActivityPhotoDetail d = detail(viewer, p.id, null);
        d.findViewById(R.id.tvAllComment).performClick();
        ActivityMoreComment more = next(d, ActivityMoreComment.class);
        RecyclerView rv = more.findViewById(R.id.rvComment);
        SwipeToLoadLayout swipe = more.findViewById(R.id.swipeToLoadLayout);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Load-more asks for the next page, which holds only the eleventh comment.
        swipe.setLoadingMore(true);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // A third page is empty. The screen reports that with a toast and leaves the list at 11
        // rows.
        swipe.setLoadingMore(true);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rv.getAdapter().getItemCount());
        // A refresh reloads only the first page, so the count falls back from 11 to 10.
        swipe.setRefreshing(true);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);

        more.findViewById(R.id.tvSend).performClick();
        // An empty input is refused on the screen with a toast, before any request is sent.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The 300 ms give a request, had one gone out, time to reach the store before the count is
        // checked.
        idleFor(300);
        assertEquals(11, p.comments.size());
        more.<EditText>findViewById(R.id.edInput).setText("求原图");
        more.findViewById(R.id.tvSend).performClick();
        // After a send, the list is refreshed to its first page of 10, and the newest comment is
        // at row 0.
        waitFor(() -> p.comments.size() == 12 && rv.getAdapter().getItemCount() == 10
                && "求原图".equals(rowText(rv, 0, R.id.tvContent)));
        assertEquals("首次评论，获得5粉我币奖励", dialogText());
        // The comment list is changed under the store's lock, so the server cannot be reading it
        // at the same moment.
        synchronized (server.store()) {
            p.comments.clear();
        }
        // the last comments gone, a refresh leaves no stale row to tap
        swipe.setRefreshing(true);
        // getChildCount counts laid-out row views, so this waits until the refresh has removed the
        // rows from the screen, not only from the adapter.
        waitFor(() -> rv.getChildCount() == 0);

        // A second comment screen is built from the same intent, so it lists the same post.
        ActivityController<ActivityMoreComment> left = Robolectric.buildActivity(ActivityMoreComment.class, more.getIntent()).setup();
        // While the lock is held the server cannot answer. The send is made and the screen
        // destroyed before any reply can reach it.
        synchronized (server.store()) {
            // left before the answer to a sent comment arrives
            left.get().<EditText>findViewById(R.id.edInput).setText("再来一张");
            left.get().findViewById(R.id.tvSend).performClick();
            left.pause().stop().destroy();
        }
        drainRequests();
        // The comments were cleared earlier, so the one comment left is the one sent from the
        // destroyed screen. The server still stored it.
        assertEquals(1, p.comments.size());
    }

    @Test
    public void reportPicksAReasonFromTheListAndReports() throws Exception {
        UserBean owner = fresh("鹿"), viewer = fresh("杰");
        Store.Post p = postOf(owner, 1, 0);
        // The menu is the popup that a tap on ivMenu opens; rlJubao is its entry that opens
        // DialogReport.
        PopupWindow menu = menu(detail(viewer, p.id, null));
        menu.getContentView().findViewById(R.id.rlJubao).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogReport);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rvReport);
        // The report dialog lists five reasons; row 1 is the one tapped.
        assertEquals(5, reasons.getAdapter().getItemCount());
        assertEquals("广告骚扰", rowText(reasons, 1, R.id.tvReport));
        row(reasons, 1, R.id.tvReport).performClick();
        // Choosing a reason sends the report and closes the menu popup. The store keeps the
        // reason's name in a JSON object.
        waitFor(() -> !menu.isShowing());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("广告骚扰", p.reports.get(0).get("name").getAsString());
    }

    @Test
    public void shareSendsThePostsTitleTextLinkAndImage() throws Exception {
        UserBean owner = fresh("鹿"), viewer = fresh("杰");
        Store.Post p = postOf(owner, 1, 0);
        // Clearing the log means the UMShare check below sees only this test's shares.
        ShadowLog.clear();
        // before the detail has come there is nothing to share yet
        synchronized (server.store()) {
            MyApplication.setUserBean(viewer);
            Bundle b = new Bundle();
            b.putString("activity_detail_id", String.valueOf(p.id));
            menu(Robolectric.buildActivity(ActivityPhotoDetail.class, new Intent().putExtra("bundle", b)).setup().get())
                    .getContentView().findViewById(R.id.rlShare).performClick();
        }
        assertTrue(ShadowLog.getLogsForTag("UMShare").isEmpty());
        // A detail opened through detail has its answer, so this share goes through and is logged.
        menu(detail(viewer, p.id, null)).getContentView().findViewById(R.id.rlShare).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        String name = server.store().user(owner.getData().getId()).user_name;
        // The logged share holds the link with the post id, a title built from the uploader's
        // name, the post title, and the first photo as the image.
        assertEquals("share to WEIXIN: UMWeb{" + server.url() + "/share.html?post_id=" + p.id + ", " + name
                + "在粉我分享了照片, 晚霞, UMImage{" + server.url() + "/oss/fansme/seed/topic_4.png}}",
                ShadowLog.getLogsForTag("UMShare").get(0).msg);
        // WeChat hands its answer to a share back to the app's callback screen, which closes
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty response is enough to make the callback screen finish.
        entry.onResp(new SendMessageToWX.Resp());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void chatWithUploaderRepliesOnEachMessageAndNeedsCoinsPastTheFreeOnes() throws Exception {
        UserBean owner = fresh("鹿"), viewer = fresh("杰"), other = fresh("糖");
        synchronized (server.store()) { // four greetings already started: the next is the last free one
            // Four chat rows with the viewer as sender count as greetings already started, so
            // opening a chat now is the fifth.
            for (int i = 0; i < 4; i++) {
                Store.Chat c = new Store.Chat();
                c.from_id = viewer.getData().getId();
                server.store().chats.add(c);
            }
        }
        ActivityPhotoDetail d = detail(viewer, postOf(owner, 1, 0).id, null);
        d.findViewById(R.id.tvChat).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("这是最后一次免费打招呼，之后每次打招呼需要10粉我币", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok).performClick();
        // The OK in the dialog starts the greeting; the chat is open once its target id is the
        // owner's id.
        waitFor(() -> id(owner).equals(RongIM.getChatTargetId()));
        // The text message's extra carries the id of the store chat that the greeting just added
        // as the last row. This links the message to that chat.
        Message m = RongIM.sendTextMessage(null, "你好");
        Store.Chat chat = server.store().chats.get(server.store().chats.size() - 1);
        assertEquals(String.valueOf(chat.id), m.getExtra());
        // The server records the message in that chat and adds a notice for the owner.
        waitFor(() -> chat.messages.size() == 1);
        List<Store.Notice> notices = server.store().noticesOf(owner.getData().getId());
        assertEquals("给你发来了新消息", notices.get(notices.size() - 1).content);

        // With no coins and the free greetings used up, a greeting to a third user is refused with
        // a dialog.
        server.store().user(viewer.getData().getId()).coins = 0;
        ActivityPhotoDetail d2 = detail(viewer, postOf(other, 1, 0).id, null);
        d2.findViewById(R.id.tvChat).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("粉我币不足，打招呼需要10粉我币", dialogText());
        // The target id is still the owner's, which shows that no chat was opened for the refused
        // greeting.
        assertEquals(id(owner), RongIM.getChatTargetId());
    }

    @Test
    public void redBagOpensOncePerUserUpToItsCount() throws Exception {
        UserBean owner = fresh("鹿"), first = fresh("杰"), second = fresh("糖"), late = fresh("晚");
        // Two shares of a packet whose money is 1. Each of the first two viewers gets one share,
        // and a third finds none left.
        Store.Post p = postOf(owner, 1, 2);
        ActivityPhotoDetail d = detail(first, p.id, "1");
        // From the opened-bag dialog, btnSend leads to the camera screen and btnMore to
        // MainActivity.
        openBag(d).findViewById(R.id.btnSend).performClick();
        assertEquals(ActivityPhotoCamera.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        ActivityPhotoDetail d2 = detail(second, p.id, "1");
        openBag(d2).findViewById(R.id.btnMore).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(d2).getNextStartedActivity().getComponent().getClassName());
        // The two shares add up to the packet's money of 1, for example 0.37 and 0.63.
        assertEquals(1.0, server.store().user(first.getData().getId()).redMoney
                + server.store().user(second.getData().getId()).redMoney, 0.001);

        // The first viewer has already opened a share. Tapping the icon again gives a dialog
        // instead of the bag.
        detail(first, p.id, "1").findViewById(R.id.ivRedBagIcon).performClick();
        assertTrue(dialogText().startsWith("您已领取过该红包"));
        ActivityPhotoDetail d3 = detail(late, p.id, "1");
        // With both shares gone, the llRed area stays hidden for a third viewer, and the icon only
        // explains that the packet is empty.
        assertEquals(View.GONE, d3.findViewById(R.id.llRed).getVisibility());
        d3.findViewById(R.id.ivRedBagIcon).performClick();
        assertEquals("红包已被抢完", dialogText());
    }

    @Test
    public void showPicShowsThePictureItIsGiven() {
        // its caller, the system notices, passes a picture notice's address
        Bundle b = new Bundle();
        // The picture is given as a full address on the server, under the "bundle" extra's
        // file_path.
        b.putString("file_path", server.url() + "/oss/fansme/seed/topic_4.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowPic.class).putExtra("bundle", b);
        ImageView image = Robolectric.buildActivity(ActivityShowPic.class, intent).setup().get().findViewById(R.id.is_img);
        // The picture is loaded through Glide, so it counts as shown once the ImageView holds a
        // GlideBitmapDrawable.
        waitFor(() -> image.getDrawable() instanceof GlideBitmapDrawable);
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the main looper a frame at a time until the condition holds, failing after ten seconds. */
    private static void waitFor(Callable<Boolean> condition) {
        // The deadline is on wall-clock time, because the looper's clock is moved on separately.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // The timeout check is an AssertionError, not an Exception, so it passes the catch
                // below unchanged.
                assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end);
                // Each step runs the main-looper tasks due within the next 20 ms; the short real
                // sleep lets the network threads move forward.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Any exception thrown by the condition becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /** Taps the red bag of the overlay: the amount shows, then after 3 s the dialog with its countdown. */
    private static Dialog openBag(ActivityPhotoDetail d) {
        d.findViewById(R.id.ivRedBag).performClick();
        waitFor(() -> d.findViewById(R.id.rlRedResult).getVisibility() == View.VISIBLE);
        // The post id comes from the screen's own "bundle" extra, so the shown amount is checked
        // against this user's entry in opened.
        Store.Post p = server.store().posts.get(Integer.valueOf(d.getIntent().getBundleExtra("bundle").getString("activity_detail_id")));
        double got = p.red.opened.get(MyApplication.getLoginUserId());
        // The amount shows with two decimals, so 0.5 must read "0.50元".
        assertEquals(String.format("%.2f元", got), text(d, R.id.tvMoney));
        // Moving the clock on 3 s runs the delayed step that opens DialogRedBagOpen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Dialog open = ShadowDialog.getLatestDialog();
        assertTrue(open instanceof DialogRedBagOpen);
        // The countdown must read mm:ss starting at 04 or 05 minutes.
        waitFor(() -> ((TextView) open.findViewById(R.id.tvTime)).getText().toString().matches("0[45]:[0-5][0-9]"));
        return open;
    }

    /** Opens the detail's menu and answers its popup. */
    private static PopupWindow menu(ActivityPhotoDetail d) {
        d.findViewById(R.id.ivMenu).performClick();
        // The popup is taken from the application's shadow as the latest one shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A view of a list row, laying the list out first. */
    private static View row(RecyclerView rv, int position, int viewId) {
        // The list is measured at 1080 px wide and up to 8000 px high, then laid out. Without a
        // layout, findViewHolderForAdapterPosition finds no holder for the row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static String rowText(RecyclerView rv, int position, int viewId) {
        return ((TextView) row(rv, position, viewId)).getText().toString();
    }

    /** A new account made through the code login, with its nickname set. */
    private static UserBean fresh(String name) throws Exception {
        // The number has "137" plus eight digits, so it stays 11 digits for any counter value
        // below 100000000.
        String mobile = "137" + String.format("%08d", ++mobiles);
        post("/get_code", "mobile", mobile, "type", "0");
        // Logging in needs the code from get_code; server.lastCode returns the code last issued
        // for that number.
        UserBean u = new Gson().fromJson(post("/login_verify", "mobile", mobile, "code", server.lastCode(mobile)), UserBean.class);
        // The suffix makes each nickname unique, so tests can match names in the store.
        post("/login_set_nick_name", "user_id", id(u), "token", u.getData().getToken(), "user_name", name + mobiles);
        return u;
    }

    /** A post of the owner's in topic 4 with tagged photos (tag i at 0.5, 0.25), and a red packet of num shares. */
    private static Store.Post postOf(UserBean owner, int photos, int redNum) {
        Store st = server.store();
        // The post is built and put into posts under the store's lock, so the server never sees
        // half of it.
        synchronized (st) {
            Store.Post p = new Store.Post();
            p.id = st.id();
            p.user_id = owner.getData().getId();
            p.topic_id = 4;
            p.title = "晚霞";
            for (int i = 0; i < photos; i++) {
                Store.Photo f = new Store.Photo();
                f.url = "/oss/fansme/seed/topic_4.png";
                f.label = "标签" + i;
                // Only the y fraction is set, as a string; the detail test checks it at a quarter
                // of the width.
                f.y = "0.25";
                p.photos.add(f);
            }
            // A redNum of 0 leaves red as null, so the post has no packet at all.
            if (redNum > 0) {
                p.red = new Store.Red();
                p.red.num = redNum;
                p.red.money = 1;
                p.red.status = 1;
            }
            st.posts.put(p.id, p);
            return p;
        }
    }

    private static void comment(Store.Post p, UserBean by, String text) {
        synchronized (server.store()) {
            Store.Comment c = new Store.Comment();
            c.id = server.store().id();
            c.user_id = by.getData().getId();
            c.text = text;
            p.comments.add(c);
        }
    }

    /** Opens the detail as the viewer, with the extras its callers give, and waits for its answer. */
    private static ActivityPhotoDetail detail(UserBean viewer, int postId, String showRed) {
        MyApplication.setUserBean(viewer);
        Bundle b = new Bundle();
        b.putString("activity_detail_id", String.valueOf(postId));
        // show_red may be null, as the callers pass it; only "1" is used where the packet must
        // show.
        b.putString("show_red", showRed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPhotoDetail.class).putExtra("bundle", b);
        final ActivityPhotoDetail d = Robolectric.buildActivity(ActivityPhotoDetail.class, intent).setup().get();
        // The wait ends either when the pager has its adapter or when the screen is finishing, for
        // example when the post does not exist.
        waitFor(() -> d.isFinishing() || d.<ViewPager>findViewById(R.id.ivPhoto).getAdapter() != null);
        // The extra 100 ms let the tasks queued behind the first answer run, such as the counts
        // and the comment list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return d;
    }

    private static String dialogText() {
        // Reads the message of whichever dialog was shown last.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg)).getText().toString();
    }

    private static String id(UserBean u) {
        return String.valueOf(u.getData().getId());
    }
}
