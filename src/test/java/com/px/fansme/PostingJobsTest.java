/*
 * Walks the posting flow through its screens: picking and framing a gallery photo, adding a tag,
 * choosing a topic, place and red packet, sending the post, and the red-packet result screen.
 * Native graphics mode gives real pixels, so the photos are real JPEGs and the framed output can
 * be read back. The Gallery provider is registered for MediaStore, so the pick screen lists the
 * files written by galleryPhoto. Screens are chained with start and shown. A finished screen's
 * result is handed back by answer, and permissions are answered by grant. With frames paused,
 * settle and until are what move the looper and draw frames.
 */
package com.px.fansme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.px.fansme.Entity.PhotoSubmitResponse;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.View.Activity.ActivityPhotoCamera;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.ActivityPhotoPick;
import com.px.fansme.View.Activity.ActivityPhotoRedApply;
import com.px.fansme.View.Activity.ActivityPhotoRedResult;
import com.px.fansme.View.Activity.ActivityPhotoSubmit;
import com.px.fansme.View.Activity.ActivityPhotoTagAdd;
import com.px.fansme.View.Activity.ActivityPhotoTagSearch;
import com.px.fansme.View.Activity.ActivityPhotoTopic;
import com.px.fansme.View.Activity.MainActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.imageio.ImageIO;

import backend.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D9–D14: posting a photo with a tag, a topic, a place and a red packet. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostingJobsTest extends FansTestBase {

    /**
     * The tag views pulse forever; an unpaused Robolectric Choreographer would run those frames
     * without end, so frames come only as the main looper's clock is moved on (settle, until).
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // PATHS is static, so photos from an earlier test would otherwise still be in the gallery.
        Gallery.PATHS.clear();
        // Every query to the MediaStore authority now reaches Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Lets the main looper, its frames and the stand-in run for about ms. */
    private static void settle(long ms) {
        // The loop runs in 16 ms frames, each also slept for real so the network threads can work.
        // settle(100) runs 7 frames, about 112 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                // On interrupt the settle ends early, without an error.
                return;
            }
        }
    }

    /** settle until the condition holds, at most ten seconds. */
    private static void until(Callable<Boolean> condition) throws Exception {
        // Up to 300 tries of two 16 ms frames each, about ten seconds in all.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            settle(32);
        }
        // The condition is checked once more, so a success on the last try still passes.
        assertTrue("timed out", condition.call());
    }

    /** The device's gallery: the MediaStore rows (id, file path) of the JPEGs put there, newest first. */
    public static class Gallery extends MediaScanner {
        /**
         * The photos are kept in the order they were added; the query reverses that order.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // The ids are positions plus one, with the newest photo first. After red then blue,
            // the rows are (2, blue) and (1, red). Each row has two values, so it fits only a
            // two-column projection.
            for (int i = PATHS.size() - 1; i >= 0; i--) {
                c.addRow(new Object[]{i + 1, PATHS.get(i)});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as JPEG, whatever it points to.
            return "image/jpeg";
        }
    }

    /** A camera photo of one colour, as a JPEG file in the gallery. */
    private static String galleryPhoto(int color) throws Exception {
        // A small 60 by 80 bitmap of one colour, so its colour can be checked after framing and
        // compressing.
        Bitmap bm = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        File f = File.createTempFile("IMG_", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.PATHS.add(f.getPath());
        return f.getPath();
    }

    private static <T extends Activity> T start(Class<T> cls, Bundle b) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Without a bundle the intent carries no "bundle" extra.
        if (b != null) {
            intent.putExtra("bundle", b);
        }
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle(300);
        return a;
    }

    /** ActivityPhotoSubmit as the pick opens it, with one framed photo. */
    private static ActivityPhotoSubmit submit(int photoFrom, String activityId) throws Exception {
        Bundle b = new Bundle();
        b.putString("file_path", galleryPhoto(Color.GREEN));
        // IS_SQUARE "1" is sent here, where a pick in 1:1 mode sends "2".
        b.putString("IS_SQUARE", "1");
        b.putInt("photo_from", photoFrom);
        b.putString("discover_activity_id", activityId);
        return start(ActivityPhotoSubmit.class, b);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void answer(Activity caller, Activity callee) {
        // The callee must already have finished, or its result is not final.
        assertTrue(callee.isFinishing());
        // The result goes back along with the intent the callee was started with, so the caller
        // matches it to its own request.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        settle(100);
    }

    /** A post of the logged-in user with a red packet of the amount red_id, sent as Submit sends it. */
    private static String redPost(String redId) throws Exception {
        // The photo address is taken from the first post in the store, so at least one post must
        // exist before this is called.
        String src = server.store().posts.values().iterator().next().photos.get(0).url;
        // The JSON body has the same fields that the submit screen sends for a red-packet post.
        // red_id picks the amount.
        String json = String.format("{\"user_id\":\"%d\",\"token\":\"%s\",\"type\":\"0\",\"relation\":\"3\","
                + "\"detail\":\"春天的第一杯奶茶\",\"is_red\":\"1\",\"red_id\":\"%s\",\"photos\":[{\"src\":\"%s\",\"info\":\"奶茶\"}]}",
                MyApplication.getLoginUserId(), MyApplication.getUser_token(), redId, src);
        Request request = new Request.Builder().url(server.url() + "/red_add_photos")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        // The answer's post id is what the result screen takes as photo_id.
        return new Gson().fromJson(answer, PhotoSubmitResponse.class).getData().getPost_id();
    }

    /** The screen that from started last, once it has drawn. */
    private static <T extends Activity> T shown(Activity from, Class<T> cls) {
        T a = next(from, cls);
        settle(300);
        return a;
    }

    /** Grants what the screen asked for last, answering as the system's permission dialog does. */
    private static void grant(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The permission request shows up as a started activity with this action. Reading it also
        // removes it, so the next started activity is the real next screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent();
        answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission asked for is granted.
        answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
        // The answer is sent through Activity's own dispatchRequestPermissionsResult, so the
        // screen's onRequestPermissionsResult runs as it would on a device.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, answer));
        settle(100);
    }

    /** Whether a text shown under v contains the words. */
    private static boolean shows(View v, String words) {
        // isShown is false if the view or any of its parents is hidden, so hidden text does not
        // count.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(words)) {
            return true;
        }
        // The search goes depth first through child groups and stops at the first match.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), words)) {
                return true;
            }
        }
        return false;
    }

    /** The row at position once the list has laid it out. */
    private static View row(RecyclerView rv, int position) throws Exception {
        // A row has a holder only after the list lays it out, which can take several frames.
        until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a view of the screen; ButterKnife takes one tap per looper turn. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(100);
    }

    @Test
    public void d9CameraPicksAndFramesAGalleryPhoto() throws Exception {
        loginAs("13800000001");
        // Blue is added last, so the newest-first list puts blue at position 0 and red at position
        // 1.
        galleryPhoto(Color.RED);
        galleryPhoto(Color.BLUE);
        Bundle from = new Bundle();
        from.putInt("photo_from", DefinedKeys.PHOTO_FROM_TOPIC);
        ActivityPhotoCamera camera = start(ActivityPhotoCamera.class, from);
        click(camera, R.id.rlCamera);
        ActivityPhotoPick pick = shown(camera, ActivityPhotoPick.class);
        RecyclerView rv = pick.findViewById(R.id.rvPhoto);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the red photo.
        row(rv, 1).findViewById(R.id.cppPhoto).performClick();
        settle(100);
        assertTrue(row(rv, 1).findViewById(R.id.cppPhoto).isSelected());
        // the viewer loads the picked photo once the screen draws it
        View screen = pick.getWindow().getDecorView();
        // Drawing the window gives the viewer a size, and only then does it start loading the
        // picked photo.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        SubsamplingScaleImageView viewer = pick.findViewById(R.id.riPhoto);
        until(viewer::isReady);
        // Toggling the scale type to 1:1 is why IS_SQUARE is "2" in the next screen's bundle.
        click(pick, R.id.tvScaleType);
        assertEquals("1:1", text(pick, R.id.tvScaleType));
        click(pick, R.id.tvRightText);
        Intent toSubmit = shadowOf(pick).peekNextStartedActivity();
        Bundle b = toSubmit.getBundleExtra("bundle");
        assertEquals("2", b.getString("IS_SQUARE"));
        // the framed JPEG holds the picked (red) photo, not a blank frame
        BufferedImage framed = ImageIO.read(new File(b.getString("file_path")));
        int rgb = framed.getRGB(framed.getWidth() / 2, framed.getHeight() / 2);
        // The centre pixel must be strongly red: red above 200, green and blue below 60. The
        // margins allow for JPEG loss.
        assertTrue(Integer.toHexString(rgb), (rgb >> 16 & 0xff) > 200 && (rgb >> 8 & 0xff) < 60 && (rgb & 0xff) < 60);
        ActivityPhotoSubmit submit = shown(pick, ActivityPhotoSubmit.class);
        // The topic row shows only because photo_from is the topic value.
        assertTrue(submit.findViewById(R.id.rlTopic).isShown());
    }

    @Test
    public void d10TagsTheFirstPhoto() throws Exception {
        loginAs("13800000001");
        ActivityPhotoSubmit submit = submit(DefinedKeys.PHOTO_FROM_TOPIC, null);
        click(submit, R.id.rlTag);
        ActivityPhotoTagAdd add = shown(submit, ActivityPhotoTagAdd.class);
        until(() -> ((RecyclerView) add.findViewById(R.id.rvTag)).getAdapter().getItemCount() > 0);
        // The tag list holds one row for each tag in the store.
        assertEquals(server.store().tags.size(), ((RecyclerView) add.findViewById(R.id.rvTag)).getAdapter().getItemCount());
        click(add, R.id.llMore);
        ActivityPhotoTagSearch search = shown(add, ActivityPhotoTagSearch.class);
        ((EditText) search.findViewById(R.id.edTitle)).setText(" 山顶日出 ");
        click(search, R.id.ivSearch);
        TagFlowLayout hot = search.findViewById(R.id.tfHot);
        assertEquals("+新增 山顶日出", ((TextView) hot.getChildAt(0)).getText().toString());
        hot.getChildAt(0).performClick();
        // Tapping the new-tag chip finishes the search screen with the tag as its result.
        answer(add, search);
        ViewGroup area = add.findViewById(R.id.rlTag);
        View tag = area.getChildAt(area.getChildCount() - 1);
        long t = SystemClock.uptimeMillis();
        tag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The move is 40 px left and 20 px up from the down point.
        tag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 80, 0));
        // x is the tag's right edge and y its vertical centre, each as a fraction of the area with
        // two decimals. A right edge at 540 in a 1080 px area gives "0.50".
        String x = String.format("%.2f", (tag.getX() + tag.getWidth()) / area.getWidth());
        String y = String.format("%.2f", (tag.getY() + tag.getHeight() / 2) / area.getHeight());
        click(add, R.id.tvRightText);
        assertEquals(x, shadowOf(add).getResultIntent().getStringExtra("float_x"));
        assertEquals(y, shadowOf(add).getResultIntent().getStringExtra("float_y"));
        answer(submit, add);
        assertEquals("山顶日出", text(submit, R.id.tvTag));

        // back at its saved spot, the tag still moves by each step of a drag up and left
        click(submit, R.id.rlTag);
        ViewGroup again = shown(submit, ActivityPhotoTagAdd.class).findViewById(R.id.rlTag);
        View saved = again.getChildAt(again.getChildCount() - 1);
        float x0 = saved.getX(), y0 = saved.getY();
        saved.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Two moves of 10 px each, so the tag must end 20 px left and 20 px up from where it was
        // placed again.
        saved.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 90, 90, 0));
        saved.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 80, 80, 0));
        assertEquals(x0 - 20, saved.getX(), 1f);
        assertEquals(y0 - 20, saved.getY(), 1f);
    }

    @Test
    public void d11ChoosesATopicFromHotOrGroups() throws Exception {
        loginAs("13800000001");
        ActivityPhotoSubmit submit = submit(DefinedKeys.PHOTO_FROM_TOPIC, null);
        click(submit, R.id.rlTopic);
        ActivityPhotoTopic topic = shown(submit, ActivityPhotoTopic.class);
        RecyclerView groups = topic.findViewById(R.id.rvTopic);
        until(() -> groups.getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) topic.findViewById(R.id.rvTopicChild)).getAdapter().getItemCount() > 0);
        // The first group is the food group, and its child list holds the topics that can be
        // picked.
        assertEquals("美食", ((TextView) row(groups, 0).findViewById(R.id.tvType)).getText().toString());
        RecyclerView inGroup = row(groups, 0).findViewById(R.id.rvTopicChild);
        String shown = ((TextView) row(inGroup, 0).findViewById(R.id.tvTopic)).getText().toString();
        row(inGroup, 0).findViewById(R.id.rlTopic).performClick();
        answer(submit, topic);
        // The picker shows the topic with a leading "#", which the submit screen leaves out.
        assertEquals(shown, "#" + text(submit, R.id.tvTopic));
    }

    @Test
    public void d11PickerLeftBeforeTheTopicsAnswer() throws Exception {
        loginAs("13800000001");
        // the stand-in answers only once the screen is gone
        synchronized (server.store()) {
            // The picker asks for topics on setup. Holding the lock keeps that answer back until
            // the screen is destroyed.
            Robolectric.buildActivity(ActivityPhotoTopic.class).setup().pause().stop().destroy();
        }
        drainRequests();
    }

    @Test
    public void d12AttachesASelectableRedPacket() throws Exception {
        loginAs("13800000001");
        ActivityPhotoSubmit submit = submit(DefinedKeys.PHOTO_FROM_TOPIC, null);
        until(() -> submit.findViewById(R.id.rlRed).isShown());
        click(submit, R.id.rlRed);
        ActivityPhotoRedApply apply = shown(submit, ActivityPhotoRedApply.class);
        RecyclerView amounts = apply.findViewById(R.id.rvRed);
        // Row 3 is a grey, unselectable amount, so its tile has no click listener.
        assertFalse(row(amounts, 3).findViewById(R.id.rlRed).hasOnClickListeners());
        // the grey tile's holder, reused for a selectable amount, shows it in the selectable colour
        int selectable = ((TextView) row(amounts, 1).findViewById(R.id.tvRed)).getCurrentTextColor();
        RecyclerView.ViewHolder grey = amounts.getChildViewHolder(row(amounts, 3));
        // Binding the grey holder to position 1 must restore the selectable colour. Binding it
        // back to 3 restores the row.
        amounts.getAdapter().bindViewHolder(grey, 1);
        assertEquals(selectable, ((TextView) grey.itemView.findViewById(R.id.tvRed)).getCurrentTextColor());
        amounts.getAdapter().bindViewHolder(grey, 3);
        row(amounts, 1).findViewById(R.id.rlRed).performClick();
        click(apply, R.id.llRules);
        assertTrue(shadowOf(apply).getNextStartedActivity().getBundleExtra("bundle").getString("web_content").contains("红包照片规则"));
        click(apply, R.id.tvSubmit);
        answer(submit, apply);
        // The amount at row 1 comes back to the submit screen as ¥10.00元.
        assertEquals("¥10.00元", text(submit, R.id.tvRed));
    }

    @Test
    public void d13PostsPhotosWithTagTopicAndPlace() throws Exception {
        // The location is read from these properties; the city shows without its final character,
        // 宁波市 as 宁波.
        System.setProperty("fansme.location.city", "宁波市");
        System.setProperty("fansme.location.province", "浙江省");
        loginAs("13800000002");
        ActivityPhotoSubmit submit = submit(DefinedKeys.PHOTO_FROM_TOPIC, null);
        // The screen asks for a permission as it opens, and the place fills in only after that is
        // granted.
        grant(submit);
        until(() -> "宁波".equals(text(submit, R.id.tvLocation)));
        // Row 1 of the photo list is the add slot. Tapping it asks for a permission again before
        // the pick opens.
        row(submit.findViewById(R.id.rvPhoto), 1).findViewById(R.id.rlAdd).performClick();
        grant(submit);
        ActivityPhotoPick pick = shown(submit, ActivityPhotoPick.class);
        click(pick, R.id.tvRightText);
        answer(submit, pick);
        click(submit, R.id.rlTag);
        ActivityPhotoTagAdd tag = shown(submit, ActivityPhotoTagAdd.class);
        row(tag.findViewById(R.id.rvTag), 0).findViewById(R.id.rlTag).performClick();
        click(tag, R.id.tvRightText);
        answer(submit, tag);
        click(submit, R.id.rlTopic);
        ActivityPhotoTopic topic = shown(submit, ActivityPhotoTopic.class);
        row(topic.findViewById(R.id.rvTopicChild), 0).findViewById(R.id.rlTopic).performClick();
        answer(submit, topic);
        // llUnderline is what sets is_line to 1 on the stored post.
        click(submit, R.id.llUnderline);
        ((EditText) submit.findViewById(R.id.edInfo)).setText("周末去看海");
        click(submit, R.id.pre_complete);
        until(() -> shadowOf(submit).peekNextStartedActivity() != null);
        ActivityPhotoDetail detail = shown(submit, ActivityPhotoDetail.class);
        View window = detail.getWindow().getDecorView();
        until(() -> ((ViewPager) detail.findViewById(R.id.ivPhoto)).getAdapter() != null);
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.ivPhoto)).getAdapter().getCount());
        // The detail shows the topic with "#" and the description, separated by a space.
        assertTrue(shows(window, "#" + text(submit, R.id.tvTopic) + " 周末去看海"));
        assertTrue(shows(window, text(submit, R.id.tvTag)));
        Store.Post post = server.store().posts.get(Integer.parseInt(detail.getIntent().getBundleExtra("bundle").getString("activity_detail_id")));
        assertEquals("宁波", post.city);
        assertEquals(1, post.is_line);
        String url = post.photos.get(1).url;
        // The added photo was uploaded: the store's objects hold its address's last path segment
        // as a key.
        assertTrue(server.store().objects.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void d13AsksForADescriptionThenATopic() throws Exception {
        loginAs("13800000002");
        ActivityPhotoSubmit submit = submit(DefinedKeys.PHOTO_FROM_TOPIC, null);
        click(submit, R.id.pre_complete);
        // The description is checked before the topic, and neither check opens a dialog or sends a
        // request.
        assertEquals("请输入图片集内容", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.edInfo)).setText("没有话题的照片");
        click(submit, R.id.pre_complete);
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void d13RefusedPostIsSentAgainWithItsUploads() throws Exception {
        loginAs("13800000002");
        ActivityPhotoSubmit submit = submit(DefinedKeys.PHOTO_FROM_TOPIC, null);
        grant(submit);
        click(submit, R.id.rlTopic);
        ActivityPhotoTopic topic = shown(submit, ActivityPhotoTopic.class);
        row(topic.findViewById(R.id.rvTopicChild), 0).findViewById(R.id.rlTopic).performClick();
        answer(submit, topic);
        ((EditText) submit.findViewById(R.id.edInfo)).setText("雨后的街道");
        Store.User me = server.store().byMobile("13800000002");
        // With black_msg set, the server refuses the post, and the screen shows that message as a
        // toast.
        me.black_msg = "您的作品被多次举报，暂时无法发布照片";
        click(submit, R.id.pre_complete);
        until(() -> me.black_msg.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the progress dialog is closed, so a second send is possible.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        me.black_msg = "";
        click(submit, R.id.pre_complete);
        until(() -> shadowOf(submit).peekNextStartedActivity() != null);
        ActivityPhotoDetail detail = shown(submit, ActivityPhotoDetail.class);
        String id = detail.getIntent().getBundleExtra("bundle").getString("activity_detail_id");
        // The second send succeeds with the same description as the title.
        assertEquals("雨后的街道", server.store().posts.get(Integer.parseInt(id)).title);
    }

    @Test
    public void d14ReappliesActivatesAndResumesARedBagPost() throws Exception {
        loginAs("13800000003");
        // A red-packet post sent as Submit sends it, with red_id "4".
        String postId = redPost("4");
        Store.Red red = server.store().posts.get(Integer.parseInt(postId)).red;
        Bundle b = new Bundle();
        b.putString("photo_id", postId);
        ActivityPhotoRedResult refused = start(ActivityPhotoRedResult.class, b);
        until(() -> refused.findViewById(R.id.btnReApply).isShown());
        // Opened with photo_id alone, the result screen offers to apply again and shows the amount
        // stored for the packet.
        assertEquals("50.00元", text(refused, R.id.tvMoney));
        // Opening again with red_id "2" moves the packet to status 4, and the screen then offers a
        // share.
        b.putString("red_id", "2");
        ActivityPhotoRedResult pending = start(ActivityPhotoRedResult.class, b);
        until(() -> pending.findViewById(R.id.btnShare).isShown());
        assertEquals(4, red.status);
        MainActivity main = start(MainActivity.class, null);
        // On the self tab, the red bag icon reopens the saved post in the submit screen.
        click(main, R.id.main_tab_self);
        until(() -> main.findViewById(R.id.ivRedBagIcon).isShown());
        click(main, R.id.ivRedBagIcon);
        ActivityPhotoSubmit saved = shown(main, ActivityPhotoSubmit.class);
        // The saved submit screen goes straight on to the result screen.
        until(() -> shadowOf(saved).peekNextStartedActivity().getComponent() != null);
        ActivityPhotoRedResult result = shown(saved, ActivityPhotoRedResult.class);
        assertEquals("春天的第一杯奶茶", text(saved, R.id.edInfo));
        assertEquals("¥10.00元", text(saved, R.id.tvRed));
        // A saved post keeps its description and amount, and its description can no longer be
        // edited.
        assertFalse(saved.findViewById(R.id.edInfo).isEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        click(saved, R.id.llLocation);
        // On a saved post, a tap on the place row opens no dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        until(() -> result.findViewById(R.id.btnShare).isShown());
        click(result, R.id.btnShare);
        until(() -> shadowOf(result).peekNextStartedActivity() != null);
        settle(500);
        assertEquals(ActivityPhotoDetail.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // Sharing from the result screen opens the post's detail and returns the packet's status
        // to 1.
        assertEquals(1, red.status);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
