/*
 * Drives the app's settings, expert-area and wallet screens under Robolectric, tapping views and
 * then checking both the text the screens show and the server's Store records those taps change.
 * Each test first logs in an account of its own through newAccount or the login_wx call, and save
 * puts that login into MyApplication and SharedPreference, so every screen opened afterwards acts
 * as that user. The open, click, next and returnResult helpers move control from screen to screen.
 * Several steps hold the store's monitor while they tap and destroy screens, so the server's
 * answers come only after the screens are gone.
 */
package com.px.fansme;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.InetAddresses;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dorverel.app.common_util.util.SharedPreference;
import com.google.gson.Gson;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.SharedPreferencedKeys;
import com.px.fansme.View.Activity.ActivityBindPhone;
import com.px.fansme.View.Activity.ActivityDarenChoose;
import com.px.fansme.View.Activity.ActivityIconRecord;
import com.px.fansme.View.Activity.ActivityIconRedRecord;
import com.px.fansme.View.Activity.ActivityLogin;
import com.px.fansme.View.Activity.ActivityModifyHobby;
import com.px.fansme.View.Activity.ActivityModifyPwd;
import com.px.fansme.View.Activity.ActivityPersonCommonSetting;
import com.px.fansme.View.Activity.ActivityPersonalCenter;
import com.px.fansme.View.Activity.ActivityPersonalDaren;
import com.px.fansme.View.Activity.ActivityPersonalDarenApply;
import com.px.fansme.View.Activity.ActivityPersonalDarenVerify;
import com.px.fansme.View.Activity.ActivityPersonalPrivacy;
import com.px.fansme.View.Activity.ActivityPersonalSecurity;
import com.px.fansme.View.Activity.ActivitySelfWallet;
import com.px.fansme.View.Activity.ActivityTixian;
import com.px.fansme.View.Activity.ActivityTixianRed;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Dialog.DialogBottomNotice;
import com.px.fansme.View.Dialog.DialogCommonNotice;
import com.px.fansme.View.Dialog.DialogSelfPhoto;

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
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E4 settings (security, privacy, cache, hobbies, logout), E5 the expert area and its
 * application, E6 the wallet and its withdrawals, each from the app's screens against the
 * stand-in. Each test works on an account of its own, so the seed accounts stay as they are.
 */
public class SettingsWalletJobsTest extends FansTestBase {

    /** E4 security: a WeChat account binds a phone; a phone account binds WeChat and sets a password. */
    @Test
    public void e4SecurityBindsPhoneWechatAndPassword() throws Exception {
        // The login_wx handler makes a new account with an empty mobile for an unknown openid, so
        // the security screen starts out showing the phone as unbound.
        int wxUser = save(post("/login_wx", "openid", "e4-wechat-only"));
        ActivityPersonalSecurity security = open(ActivityPersonalSecurity.class).get();
        assertEquals("未绑定", text(security, R.id.tvTel));
        click(security, R.id.rlTel);
        ActivityBindPhone bind = next(security, ActivityBindPhone.class);
        // A type 2 code request is refused for a number that is already registered, so this number
        // must be unused; the request leaves a code that server.lastCode can return.
        post("/get_code", "mobile", "13990040001", "type", "2");
        type(bind, R.id.edPhone, "13990040001");
        type(bind, R.id.edCode, server.lastCode("13990040001"));
        click(bind, R.id.tvSend);
        idleUntil(bind::isFinishing);
        returnResult(bind, security);
        // The number is masked as its first three digits, four stars and its last four digits:
        // 13990040001 becomes 139****0001.
        assertEquals("139****0001", text(security, R.id.tvTel));
        assertEquals("13990040001", server.store().user(wxUser).mobile);

        // newAccount saves this phone account as the current login, so the security screens opened
        // next belong to it and not to the WeChat account above.
        Store.User u = server.store().user(newAccount("13990040002"));
        // The property is set only around the WeChat tap and is cleared in finally, so no other
        // step or test sees this openid.
        System.setProperty("fansme.wx.openid", "e4-wechat-bound");
        try {
            ActivityPersonalSecurity s2 = open(ActivityPersonalSecurity.class).get();
            click(s2, R.id.rlWx);
            idleUntil(() -> "已绑定".equals(text(s2, R.id.tvWx)));
        } finally {
            System.clearProperty("fansme.wx.openid");
        }
        // u is the Store's own user object, so the bind shows directly in its field without a
        // reload.
        assertEquals("e4-wechat-bound", u.openid);
        ActivityPersonalSecurity again = open(ActivityPersonalSecurity.class).get();
        assertEquals("已绑定", text(again, R.id.tvWx));
        // the QQ row's value sits at the right, clear of its label
        View qq = again.findViewById(R.id.tvQQ);
        // The value view's left edge must lie right of the right edge of the row's first child,
        // the label.
        assertTrue(qq.getLeft() > ((ViewGroup) qq.getParent()).getChildAt(0).getRight());

        click(again, R.id.rlPwd);
        ActivityModifyPwd pwd = next(again, ActivityModifyPwd.class);
        // The two entries differ only in the last character. The toast text checked next differs
        // from the server's own mismatch message, so the app catches the mismatch before it sends
        // anything.
        type(pwd, R.id.edPwd, "abcdefgh1234567890");
        type(pwd, R.id.edPwdConfirm, "abcdefgh123456789");
        click(pwd, R.id.tvSend);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Eighteen characters is the upper limit of the server's 6 to 18 length check, so this
        // password is still accepted.
        type(pwd, R.id.edPwdConfirm, "abcdefgh1234567890");
        click(pwd, R.id.tvSend);
        idleUntil(pwd::isFinishing);
        assertEquals("abcdefgh1234567890", u.password);
    }

    /** E4 from Mine: privacy switches kept across visits, cache cleared, hobbies changed, log out. */
    @Test
    public void e4PrivacyCacheHobbiesAndLogout() throws Exception {
        Store.User u = server.store().user(newAccount("13990040003"));
        // The activity is built here rather than through open, because the tab switch and the idle
        // that follow decide when its loads run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_self);
        idleFor(300);
        // The loop body is empty on purpose: each call takes one queued start intent, and the loop
        // ends once the queue is empty, so next() later sees only the screen it expects.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Discover tab's location permission request
        }
        click(main, R.id.rlPersonal);
        ActivityPersonalCenter center = next(main, ActivityPersonalCenter.class);

        click(center, R.id.rlSecret);
        ActivityPersonalPrivacy privacy = next(center, ActivityPersonalPrivacy.class);
        // Both taps go out while the answers are held back, so each carries the same value. Once
        // drained, both flags end at 0 and both switches show off.
        synchronized (server.store()) {
            // a second tap before the first answer sends the same value again
            click(privacy, R.id.concernSwitch);
            click(privacy, R.id.concernSwitch);
        }
        click(privacy, R.id.fenwoSwitch);
        idleUntil(() -> u.is_comment == 0 && u.is_coin == 0);
        drainRequests();
        assertFalse(privacy.findViewById(R.id.fenwoSwitch).isSelected());
        assertFalse(privacy.findViewById(R.id.concernSwitch).isSelected());
        // Reopening the screen loads the stored values, which proves the off state was kept on the
        // server and not just in the view.
        ActivityPersonalPrivacy back = open(ActivityPersonalPrivacy.class).get();
        assertFalse(back.findViewById(R.id.concernSwitch).isSelected());
        assertFalse(back.findViewById(R.id.fenwoSwitch).isSelected());
        // This screen is destroyed while its two requests are still pending. The server still
        // applies them, turning both flags back to 1, and the late answers must reach a destroyed
        // screen without error.
        ActivityController<ActivityPersonalPrivacy> left = open(ActivityPersonalPrivacy.class);
        synchronized (server.store()) {
            // left before the answers to both switches arrive
            click(left.get(), R.id.concernSwitch);
            click(left.get(), R.id.fenwoSwitch);
            left.pause().stop().destroy();
        }
        drainRequests();
        assertEquals(1, u.is_comment);
        assertEquals(1, u.is_coin);

        // Writing 64 KB into the cache directory makes the size read in KB. After the clear the
        // screen shows "0K".
        try (FileOutputStream out = new FileOutputStream(new File(center.getCacheDir(), "e4.bin"))) {
            out.write(new byte[64 * 1024]);
        }
        click(center, R.id.rlCommonUser);
        ActivityPersonCommonSetting common = next(center, ActivityPersonCommonSetting.class);
        assertTrue(text(common, R.id.tvCache).endsWith("KB"));
        click(common, R.id.rlCache);
        tapDialog(DialogBottomNotice.class, R.id.dc_confirm);
        assertEquals("0K", text(common, R.id.tvCache));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        click(main, R.id.mTvHobby);
        ActivityModifyHobby hobby = next(main, ActivityModifyHobby.class);
        ViewGroup tags = hobby.findViewById(R.id.hob_words);
        // The tag list loads asynchronously, so the wait for more than two children ensures that
        // index 2 exists before it is tapped.
        idleUntil(() -> tags.getChildCount() > 2);
        tags.getChildAt(2).performClick();
        click(hobby, R.id.hob_complete);
        idleUntil(hobby::isFinishing);
        // modify_hobby clears the list and stores only the ids sent, so exactly one hobby remains
        // after choosing one tag.
        assertEquals(1, u.hobbies.size());

        click(center, R.id.btnLogout);
        tapDialog(DialogCommonNotice.class, R.id.dia_sure);
        idleUntil(center::isFinishing);
        // The logout handler removes the session token from the store's token map, so no token is
        // left for this mobile.
        assertEquals(null, server.tokenOf(u.mobile));
        assertFalse(MyApplication.isLogin());
        // The result of the finished center screen is handed to the main screen, which reacts by
        // starting the login screen.
        returnResult(center, main);
        next(main, ActivityLogin.class);
    }

    /** E5: level and progress, a refused application prefilled, ID photos uploaded, approved. */
    @Test
    public void e5ExpertAreaApplyAndVerify() throws Exception {
        Store.User u = server.store().user(newAccount("13990040004"));
        synchronized (server.store()) {
            // left before its answers arrive
            open(ActivityPersonalDaren.class).pause().stop().destroy();
        }
        ActivityPersonalDaren before = open(ActivityPersonalDaren.class).get();
        click(before, R.id.tvApply);
        ActivityPersonalDarenApply untouched = next(before, ActivityPersonalDarenApply.class);
        // With an empty form the next step is refused with the name toast, and no screen is
        // started.
        click(untouched, R.id.tvRightText);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(untouched).getNextStartedActivity());
        // The application and the sign-in are posted directly, before the area opens, so that its
        // first load already includes both.
        post("/daren_apply", "user_id", String.valueOf(u.id), "token", MyApplication.getUser_token(),
                "true_name", "林晓", "contact", "13990040004", "daren_sex", "2", "birthday", "2000-05-06",
                "daren_types", "2", "school_id", "1", "daren_idcard_front", "x", "daren_idcard_back", "y");
        post("/user_signin", "user_id", String.valueOf(u.id), "token", MyApplication.getUser_token());
        ActivityController<ActivityPersonalDaren> area = open(ActivityPersonalDaren.class);
        ActivityPersonalDaren daren = area.get();
        idleUntil(() -> "Lv1".equals(text(daren, R.id.tvLevel)));
        assertEquals("下一级：铜冠（还需28成长值）", text(daren, R.id.tvNextLevel));
        assertEquals(6, ((ProgressBar) daren.findViewById(R.id.progressBar)).getProgress());
        click(daren, R.id.tvApply);
        ActivityPersonalDarenApply apply = next(daren, ActivityPersonalDarenApply.class);
        idleUntil(() -> "林晓".equals(text(apply, R.id.tvName)));
        assertEquals("美食达人", text(apply, R.id.tvType));

        click(apply, R.id.rlType);
        ActivityDarenChoose choose = next(apply, ActivityDarenChoose.class);
        RecyclerView list = choose.findViewById(R.id.rvChoose);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Confirming without picking a row still returns a type, and the form then shows it in
        // place of the prefilled one.
        click(choose, R.id.tvRightText);
        returnResult(choose, apply);
        assertEquals("摄影达人", text(apply, R.id.tvType));

        click(apply, R.id.tvRightText);
        ActivityPersonalDarenVerify verify = next(apply, ActivityPersonalDarenVerify.class);
        click(verify, R.id.btnSubmit);
        assertEquals("请完善身份证信息", ShadowToast.getTextOfLatestToast());
        // Each slot goes through the whole camera, crop and upload chain in idPhoto, and both
        // slots are needed before submit passes.
        idPhoto(verify, R.id.rlVerifyPos, R.id.icVerifyPos);
        idPhoto(verify, R.id.rlVerifyNeg, R.id.icVerifyNeg);
        click(verify, R.id.btnSubmit);
        idleUntil(verify::isFinishing);
        assertEquals(2, u.is_daren);
        assertEquals("摄影达人", u.daren_name);
        returnResult(verify, apply);
        // Handing the verify screen's result back makes the apply screen finish as well, so both
        // leave the stack together.
        assertTrue(apply.isFinishing());
        // Pausing and resuming the area makes it load again, and the button text changes once the
        // approval is seen.
        area.pause().resume();
        idleUntil(() -> "申请提现".equals(text(daren, R.id.tvApply)));
    }

    /** E6: balances, both withdrawals (one over the balance refused), then the records. */
    @Test
    public void e6WalletWithdrawalsAndRecords() throws Exception {
        Store.User u = server.store().user(newAccount("13990040005"));
        // The balances are set straight on the Store user before the wallet opens, so its first
        // load shows them.
        u.coins = 150;
        u.redMoney = 8.5;
        ActivityController<ActivitySelfWallet> controller = open(ActivitySelfWallet.class);
        ActivitySelfWallet wallet = controller.get();
        // The red balance is shown with two decimals, so 8.5 shows as "8.50".
        idleUntil(() -> "150".equals(text(wallet, R.id.tvCount)) && "8.50".equals(text(wallet, R.id.tvCountRed)));

        click(wallet, R.id.tvTixian);
        idleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        ActivityTixian tixian = next(wallet, ActivityTixian.class);
        // The notice includes the coin rate once it has loaded. At 0.1, 100 coins give 10.0, as
        // checked below.
        idleUntil(() -> text(tixian, R.id.tvNotice).contains("0.1"));
        // 200 is more than the 150 coins, so the withdrawal is refused with the balance toast.
        type(tixian, R.id.edHighest, "200");
        click(tixian, R.id.tvTixian);
        idleUntil(() -> "粉我币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        type(tixian, R.id.edHighest, "100");
        assertEquals("根据当前粉我币价值，提现成功将到账 10.0 人民币", text(tixian, R.id.tvNotice));
        click(tixian, R.id.tvTixian);
        idleUntil(tixian::isFinishing);
        // 150 minus the 100 withdrawn leaves 50.
        assertEquals(50, u.coins);

        click(wallet, R.id.tvTixianRed);
        ActivityTixianRed red = next(wallet, ActivityTixianRed.class);
        // 9 is more than the 8.5 red balance and is refused. The withdraw-all button then fills in
        // the whole 8.5.
        type(red, R.id.edHighest, "9");
        click(red, R.id.tvTixian);
        idleUntil(() -> "红包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        click(red, R.id.tvTixianAll);
        assertEquals("根据当前粉我币价值，提现成功将到账 8.5 人民币", text(red, R.id.tvNotice));
        click(red, R.id.tvTixian);
        idleUntil(red::isFinishing);

        controller.pause().resume();
        idleUntil(() -> "50".equals(text(wallet, R.id.tvCount)) && "0.00".equals(text(wallet, R.id.tvCountRed)));
        click(wallet, R.id.tvTixian);
        // 50 coins is below the 100 minimum, so the wallet refuses on its own and no withdrawal
        // screen is opened.
        idleUntil(() -> "粉我币满100才可以提现".equals(ShadowToast.getTextOfLatestToast()));
        click(wallet, R.id.tvCoinDetail);
        RecyclerView coins = next(wallet, ActivityIconRecord.class).findViewById(R.id.rvRecord);
        idleUntil(() -> coins.getAdapter().getItemCount() == 1);
        click(wallet, R.id.tvCoinRedDetail);
        RecyclerView reds = next(wallet, ActivityIconRedRecord.class).findViewById(R.id.rvRecord);
        idleUntil(() -> reds.getAdapter().getItemCount() == 1);
        // Only the two accepted withdrawals are recorded for this user; the refused tries add
        // none.
        assertEquals(2, server.store().withdrawals.stream().filter(w -> w.user_id == u.id).count());

        // a red withdrawal opened before the balance has loaded, then left before its answer,
        // and a coin withdrawal left before its rate and its answer
        u.redMoney = 2;
        // With 100 coins and 2 red, the expected end is 100 minus 100, which is 0, and 2 minus 1,
        // which is 1.0.
        u.coins = 100;
        synchronized (server.store()) {
            // The coin screen is built without the wallet and is destroyed while its rate and its
            // withdrawal answers are still pending.
            ActivityController<ActivityTixian> gone = Robolectric.buildActivity(ActivityTixian.class).setup();
            type(gone.get(), R.id.edHighest, "100");
            click(gone.get(), R.id.tvTixian);
            gone.pause().stop().destroy();
            ActivitySelfWallet early = Robolectric.buildActivity(ActivitySelfWallet.class).setup().get();
            click(early, R.id.tvTixianRed);
            // The red screen is started from a wallet whose balance has not loaded yet, using the
            // intent that wallet queued.
            ActivityController<ActivityTixianRed> left = Robolectric.buildActivity(ActivityTixianRed.class, shadowOf(early).getNextStartedActivity()).setup();
            type(left.get(), R.id.edHighest, "1");
            assertEquals("根据当前粉我币价值，提现成功将到账 1.0 人民币", text(left.get(), R.id.tvNotice));
            click(left.get(), R.id.tvTixian);
            left.pause().stop().destroy();
        }
        // Once the lock is released, both pending withdrawals are handled on the server even
        // though their screens are gone.
        drainRequests();
        assertEquals(1.0, u.redMoney, 1e-9);
        assertEquals(0, u.coins);
    }

    // ------------------------------------------------------------------ helpers

    /** Registers a new account with a code and saves its login as the app does; returns its id. */
    private static int newAccount(String mobile) throws Exception {
        // A type 1 code request is refused for a registered number, so each test must pass a
        // mobile no other test uses.
        post("/get_code", "mobile", mobile, "type", "1");
        return save(post("/register", "mobile", mobile, "code", server.lastCode(mobile)));
    }

    /**
     * The JSON is the register or login answer parsed as UserBean. Its data supplies the id
     * returned, and the flags make later screens treat the user as logged in.
     */
    private static int save(String json) {
        UserBean bean = new Gson().fromJson(json, UserBean.class);
        MyApplication.setUserBean(bean);
        SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
        SharedPreference.set("isFirstInstall", "no");
        return bean.getData().getId();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // setup() runs the activity through create, start and resume. The idle after it gives its
        // first loads a chance to arrive before the caller reads the views.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        idleFor(100);
        return c;
    }

    /** A tap on a view, then the main looper runs (ButterKnife takes one tap per frame). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a button of the last shown dialog of this kind (Main may show its own dialogs). */
    private static void tapDialog(Class<?> type, int id) {
        // Dialogs are searched newest first, so the latest one of the type gets the tap. An
        // AssertionError is thrown if none of that type has been shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                shown.get(i).findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The finished screen's own intent is passed as the request intent, because Robolectric
        // uses it to find the request code under which the receiving screen started it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idleFor(100);
    }

    /** Fills an ID photo slot: permission or the photo dialog, camera, crop, upload to the stand-in. */
    private static void idPhoto(ActivityPersonalDarenVerify verify, int slot, int icon) throws Exception {
        // The media provider, the camera feature and mounted external storage are set up before
        // the tap, so the app's camera path can run.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(verify, slot);
        // The first slot asks for permissions. Every asked permission is granted, and the result
        // array is left zeroed because PERMISSION_GRANTED is 0. A later slot, with permission
        // already held, shows the photo dialog instead.
        if (shadowOf(verify).getLastRequestedPermission() != null
                && verify.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] asked = shadowOf(verify).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            verify.onRequestPermissionsResult(shadowOf(verify).getLastRequestedPermission().requestCode, asked, granted);
        } else {
            tapDialog(DialogSelfPhoto.class, R.id.pd_take_photo);
        }
        Intent camera = shadowOf(verify).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no data intent; the app is then expected to start its crop
        // step.
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(verify).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Bytes are written to the crop's output path so that the upload finds a file there.
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            file.write("ID card".getBytes());
        }
        shadowOf(verify).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The slot's icon goes GONE once the photo is filled, which marks the end of this slot's
        // upload.
        idleUntil(() -> verify.findViewById(icon).getVisibility() == View.GONE);
    }


}
