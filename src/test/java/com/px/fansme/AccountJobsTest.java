/*
 * End-to-end Robolectric tests of the account flows against the FansServer that FansTestBase
 * starts once per run. Each test drives real activities by typing into fields and performing
 * clicks, then runs the main looper until a toast, a started intent or a value in the server's
 * store shows the outcome. next() turns each started intent into the following screen, so flows
 * such as login → nickname → topic → recommend → hobby → main are followed one screen at a time.
 * Checks on the app side read MyApplication's static login state, and checks on the server side
 * read server.store(). Tests that need a logged-in user either go through the screens or call
 * loginAs/apiLogin, which post to the server directly.
 */
package com.px.fansme;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dorverel.app.common_util.net.HttpCallBack;
import com.dorverel.app.common_util.net.HttpHelper;
import com.dorverel.app.common_util.net.bean.PostBean;
import com.dorverel.app.common_util.net.bean.ResponseBean;
import com.google.gson.Gson;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.View.Activity.ActivityAccountHobby;
import com.px.fansme.View.Activity.ActivityAccountNickName;
import com.px.fansme.View.Activity.ActivityAccountRecommend;
import com.px.fansme.View.Activity.ActivityAccountTopic;
import com.px.fansme.View.Activity.ActivityBindPhone;
import com.px.fansme.View.Activity.ActivityLogin;
import com.px.fansme.View.Activity.ActivityLoginPwd;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.ActivityRegister;
import com.px.fansme.View.Activity.ActivityWebNormal;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Adapter.ViewHolder.AcountRecommendVH;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import backend.Store;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A2–A9: codes, logins, register, WeChat, onboarding, web pages, expired session. */
public class AccountJobsTest extends FansTestBase {

    /**
     * Runs after every test because verifyCountDown is a static field, so a countdown started by
     * one test would otherwise keep its reduced value in later tests of the same JVM.
     */
    @After
    public void stopCountDown() {
        ((MyApplication) RuntimeEnvironment.getApplication()).onTerminate();
        MyApplication.verifyCountDown = AppConfig.VERIFY_CODE_TIME;
    }

    @Test
    public void a2_codeButtonsSendCodesAndCountDown() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        String mobile = newMobile();
        // Seven digits fail the app's phone check, so the toast appears at once and no code
        // request should reach the server.
        type(login, R.id.edPhone, "1234567");
        click(login, R.id.tvGetVerify);
        assertEquals("电话格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // Gives any request that was wrongly sent time to arrive before the assertion that the
        // server holds no code for that number.
        idleFor(300);
        assertNull(server.lastCode("1234567"));

        type(login, R.id.edPhone, mobile);
        click(login, R.id.tvGetVerify);
        final TextView button = login.findViewById(R.id.tvGetVerify);
        // The button text matches only while the countdown runs, as in "剩余(59)秒"; the parentheses
        // are escaped in the regex.
        idleUntil(() -> button.getText().toString().matches("剩余\\(\\d+\\)秒"));
        assertFalse(button.isEnabled());
        assertTrue(server.lastCode(mobile).matches("\\d{6}"));

        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        // 13800000001 is a seed account (loginAs logs it in with 123456), so the register screen
        // must refuse to ask for a code.
        type(register, R.id.etPhone, "13800000001");
        click(register, R.id.tvGetVerify);
        idleUntil(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));

        // Binding a phone needs a saved login, so one is made before the bind screen opens.
        loginAs("13800000003");
        ActivityBindPhone bind = Robolectric.buildActivity(ActivityBindPhone.class).setup().get();
        String other = newMobile();
        type(bind, R.id.edPhone, other);
        click(bind, R.id.tvGetVerify);
        idleUntil(() -> server.lastCode(other) != null);
    }

    @Test
    public void a3_codeLoginOfKnownUserOpensMain() {
        // A null wrongCode makes codeLogin type the code the server last sent, so the login
        // succeeds and a screen is started.
        ActivityLogin login = codeLogin("13800000002", null);
        MainActivity main = next(login, MainActivity.class);
        assertTrue(MyApplication.isLogin());
        assertEquals(1004, MyApplication.getLoginUserId());
        // The server's token map links the token the app saved to user 1004, which shows the app
        // keeps the token the server issued.
        assertEquals(Integer.valueOf(1004), server.store().tokens.get(MyApplication.getUser_token()));
        assertEquals("13800000002", MyApplication.getUserBean().getData().getMobile());
        assertTrue(main.findViewById(R.id.llMenu).isShown());
        assertTrue(login.isFinishing());
        // a later save of the user without a token keeps the session's token
        String token = MyApplication.getUser_token();
        // This JSON carries an id but no token, and the next line checks that saving it leaves the
        // stored token unchanged.
        MyApplication.setUserBean(new Gson().fromJson("{\"status\":1,\"data\":{\"id\":1004}}", UserBean.class));
        assertEquals(token, MyApplication.getUser_token());
    }

    @Test
    public void a3_newUserGoesToNickNameAndWrongCodeShowsMsg() {
        String mobile = newMobile();
        // With a wrong code codeLogin does not wait for a started screen, so the wait for the
        // error toast happens here.
        ActivityLogin login = codeLogin(mobile, "000000");
        idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogin());

        // The second request sends a new code, and lastCode returns the newest one, so this login
        // succeeds for the same number.
        login = codeLogin(mobile, null);
        next(login, ActivityAccountNickName.class);
        assertTrue(MyApplication.isLogin());
        assertEquals(server.store().byMobile(mobile).id, MyApplication.getLoginUserId());
    }

    @Test
    public void a4_passwordModeOnLogin() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // Switches the login screen to password mode, which is what makes edPwd visible.
        click(login, R.id.tvLoginChange);
        assertTrue(login.findViewById(R.id.edPwd).isShown());
        type(login, R.id.edPhone, "13800000003");
        // The seed password is 123456, so this seven-character one must be refused first.
        type(login, R.id.edPwd, "1234567");
        click(login, R.id.tvLogin);
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edPwd, "123456");
        click(login, R.id.tvLogin);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        assertTrue(MyApplication.isLogin());
        assertEquals(1007, MyApplication.getLoginUserId());
    }

    @Test
    public void a4_loginPwdOfUnnamedAccountGoesToOnboardingLoggedIn() throws Exception {
        String mobile = newMobile();
        // Creates the account by code login over HTTP, then sets its password, so the password
        // screen can log in an account that has not been through onboarding.
        UserBean bean = apiLogin(mobile);
        post("/user_set_pwd", "user_id", "" + bean.getData().getId(), "token", bean.getData().getToken(),
                "password", "654321", "confirm_password", "654321");
        ActivityLoginPwd pwd = Robolectric.buildActivity(ActivityLoginPwd.class).setup().get();
        type(pwd, R.id.edPhone, mobile);
        type(pwd, R.id.edPwd, "654321");
        click(pwd, R.id.tvLogin);
        idleUntil(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        next(pwd, ActivityAccountTopic.class);
        assertEquals(bean.getData().getId(), MyApplication.getLoginUserId());
        assertTrue(MyApplication.isLogin());
    }

    @Test
    public void a5_registerGoesToOnboarding() {
        final String mobile = newMobile();
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        type(register, R.id.etPhone, mobile);
        click(register, R.id.tvGetVerify);
        idleUntil(() -> server.lastCode(mobile) != null);
        type(register, R.id.etCode, server.lastCode(mobile));
        click(register, R.id.tvSend);
        idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        next(register, ActivityAccountTopic.class);
        Store.User u = server.store().byMobile(mobile);
        // The server names a registered account after the last four digits of its 11-digit mobile;
        // for 13912345678, substring(7) gives "5678".
        assertEquals("粉我" + mobile.substring(7), u.user_name);
        assertEquals(u.id, MyApplication.getLoginUserId());
        assertTrue(MyApplication.isLogin());
    }

    @Test
    public void a6_weChatLoginAndFailedSignIn() {
        // The openid is built from a fresh random mobile, so each run creates a new WeChat account
        // on the server.
        String openid = "wx-" + newMobile();
        System.setProperty("fansme.wx.openid", openid);
        System.setProperty("fansme.wx.name", "微信小鹿");
        System.setProperty("fansme.wx.gender", "女");
        try {
            ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
            click(login, R.id.ivWx);
            idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            ActivityAccountNickName nick = next(login, ActivityAccountNickName.class);
            assertEquals("微信小鹿", ((EditText) nick.findViewById(R.id.edNickName)).getText().toString());
            Store.User u = server.store().user(MyApplication.getLoginUserId());
            assertEquals(openid, u.openid);
            // The gender property "女" is expected to be stored as sex 2.
            assertEquals(2, u.sex);
            assertTrue(MyApplication.isLogin());

            // Without an openid the second tap must fail and show the refusal toast instead of
            // logging in.
            System.clearProperty("fansme.wx.openid");
            click(login, R.id.ivWx);
            idleUntil(() -> "授权失败，无法登录！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("fansme.wx.openid");
            System.clearProperty("fansme.wx.name");
            System.clearProperty("fansme.wx.gender");
        }
    }

    @Test
    public void a7_onboardingChainEndsOnMain() {
        final String mobile = newMobile();
        final ActivityLogin login = codeLogin(mobile, null);
        final ActivityAccountNickName nick = next(login, ActivityAccountNickName.class);
        // One character is below the 2–8 character rule, so the tap only shows the toast.
        type(nick, R.id.edNickName, "鹿");
        click(nick, R.id.pre_complete);
        assertEquals("请输入2-8个字符的昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.edNickName, "小鹿" + mobile.substring(7));
        ActivityAccountTopic topic = (ActivityAccountTopic) tapThrough(nick, R.id.pre_complete, 0, ActivityAccountTopic.class);
        // Picks the first topic tag once the list loads, which is why exactly one topic is stored
        // afterwards.
        ActivityAccountRecommend rec = (ActivityAccountRecommend) tapThrough(topic, R.id.pre_complete, R.id.pre_words, ActivityAccountRecommend.class);
        Store.User me = server.store().byMobile(mobile);
        assertEquals("小鹿" + mobile.substring(7), me.user_name);
        assertEquals(1, me.topics.size());

        final RecyclerView accounts = rec.findViewById(R.id.aar_accounts);
        idleUntil(() -> accounts.getChildCount() > 0);
        // Follows the first recommended account; the dialog shown must mention 10, and the server
        // must then hold one follow.
        accounts.getChildAt(0).findViewById(R.id.iar_concern).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg)).getText().toString().contains("10"));
        assertEquals(1, me.follows.size());
        idleUntil(() -> "已关注".equals(((TextView) accounts.getChildAt(0).findViewById(R.id.iar_concern)).getText().toString()));
        // A second tap on the same row unfollows, and the wait holds until the server's follow
        // list is empty.
        accounts.getChildAt(0).findViewById(R.id.iar_concern).performClick();
        idleUntil(() -> me.follows.isEmpty());
        // the first row's holder, reused for an account without photos, drops the earlier thumbnail
        ImageView thumb = accounts.getChildAt(0).findViewById(R.id.iar_img1);
        // Waits until Glide has put a loaded bitmap into the first thumbnail, so dropping it
        // afterwards can be observed.
        idleUntil(() -> thumb.getDrawable() instanceof GlideBitmapDrawable);
        ((AcountRecommendVH) accounts.getChildViewHolder(accounts.getChildAt(0))).bindData(new ActivityAccountRecommend.RAccounts.DataBean());
        // Gives the rebind time to replace the loaded thumbnail before the check.
        idleFor(100);
        assertFalse(thumb.getDrawable() instanceof GlideBitmapDrawable);

        ActivityAccountHobby hobby = (ActivityAccountHobby) tapThrough(rec, R.id.rec_complete, 0, ActivityAccountHobby.class);
        tapThrough(hobby, R.id.hob_complete, R.id.hob_words, MainActivity.class);
        assertEquals(1, me.hobbies.size());
        // Hands each later screen's result back to the screen that started it, from the end of the
        // chain back to login, and expects every earlier screen to finish on it.
        for (Activity[] pair : new Activity[][]{{rec, hobby}, {topic, rec}, {nick, topic}, {login, nick}}) {
            shadowOf(pair[0]).receiveResult(pair[1].getIntent(), shadowOf(pair[1]).getResultCode(), null);
            assertTrue(pair[0].isFinishing());
        }
    }

    @Test
    public void a7_hobbiesOpenThePendingPostOnMain() throws Exception {
        UserBean bean = apiLogin(newMobile());
        // Puts a post with one photo and a red with status 4 straight into the server store for
        // this user, so the hobby screen has a pending post to open.
        Store.Post p = new Store.Post();
        p.id = server.store().id();
        p.user_id = bean.getData().getId();
        p.photos.add(new Store.Photo());
        p.red = new Store.Red();
        p.red.status = 4;
        server.store().posts.put(p.id, p);
        // Logs in again and saves the result, so the saved login is taken after the post exists.
        MyApplication.setUserBean(apiLogin(bean.getData().getMobile()));

        ActivityAccountHobby hobby = Robolectric.buildActivity(ActivityAccountHobby.class).setup().get();
        MainActivity main = (MainActivity) tapThrough(hobby, R.id.hob_complete, R.id.hob_words, MainActivity.class);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // An intent without a component is a permission request, and the detail screen follows it.
        if (detail.getComponent() == null) {
            detail = shadowOf(main).getNextStartedActivity(); // under the permission prompt
        }
        assertEquals(ActivityPhotoDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the post id as a string inside the "bundle" extra.
        assertEquals(String.valueOf(p.id), detail.getBundleExtra("bundle").getString("activity_detail_id"));
    }

    @Test
    public void a8_privacyFromLoginAndAboutFromMine() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login, R.id.tvSecret);
        ActivityWebNormal web = next(login, ActivityWebNormal.class);
        // The page's WebView is the first child of the first child of llWeb.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.llWeb)).getChildAt(0)).getChildAt(0);
        assertEquals(server.url() + "/privacy.html", shadowOf(page).getLastLoadedUrl());
        // Fetches the loaded URL outside the app to confirm the server really serves the privacy
        // page.
        Request get = new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build();
        assertTrue(new OkHttpClient().newCall(get).execute().body().string().contains("隐私政策"));

        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_self);
        // Lets the mine tab finish loading before its about row is tapped.
        idleFor(300);
        click(main, R.id.rlAbout);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        web = next(main, ActivityWebNormal.class);
        assertEquals("关于粉我", ((TextView) web.findViewById(R.id.com_title)).getText().toString());
        // The about page is loaded as HTML data with a base URL rather than from a URL, so its
        // content is read from the shadow's last loadDataWithBaseURL call.
        String html = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("用照片认识有趣的人"));
    }

    @Test
    public void a9_expiredLoginGoesToFreshLogin() throws Exception {
        UserBean bean = loginAs("13800000002");
        // Logging out on the server makes the saved token invalid while the app still holds it.
        post("/logout", "user_id", "" + bean.getData().getId(), "token", bean.getData().getToken());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The login screen is started through the application context, so the application's shadow
        // records it, not an activity's.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two, which clears the task so the expired session leaves
        // no screen behind.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertTrue(Robolectric.buildActivity(ActivityLogin.class, intent).setup().get().findViewById(R.id.tvGetVerify).isShown());
    }

    @Test
    public void a9_networkFailureToasts() throws Exception {
        loginAs("13800000002");
        // Restarting on the same port keeps server.url(), and so the fansme.server address set
        // once per run, valid for later tests.
        int port = server.port();
        server.stop();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil(() -> "网络错误，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.start(port);
        }
    }

    /** A GET of the library's HttpHelper carries the public fields of its bean as the query. */
    @Test
    public void a9_libraryGetSendsItsParameters() throws Exception {
        UserBean user = loginAs("13800000002");
        Query q = new Query();
        q.user_id = "" + user.getData().getId();
        q.token = user.getData().getToken();
        // A one-element array lets the callbacks hand back a result that the lambda below can
        // read.
        Answer[] got = new Answer[1];
        new HttpHelper<>(com.android.volley.Request.Method.GET, AppNetConstant.GET_USER, q, new HttpCallBack<Answer>() {
            public void onSuccess(Answer a) { got[0] = a; }
            // An error stores an Answer whose status stays 0, so the wait ends and the status
            // assertion fails instead of timing out.
            public void onError(VolleyError e) { got[0] = new Answer(); }
        }, Answer.class, false).start();
        idleUntil(() -> got[0] != null);
        assertEquals(1, got[0].status);
    }

    public static class Query extends PostBean {
        public String user_id;
        public String token;
    }

    public static class Answer extends ResponseBean {
        int status;
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Picks the first tag of the given tag layout (when one is given) once it is loaded, taps the
     * button and returns the next screen.
     */
    private static Activity tapThrough(final Activity a, int button, int tags, Class<? extends Activity> nextClass) {
        // A tags id of 0 means the screen has no tag to pick, and only the button is tapped.
        if (tags != 0) {
            final ViewGroup layout = a.findViewById(tags);
            idleUntil(() -> layout.getChildCount() > 0);
            layout.getChildAt(0).performClick();
        }
        click(a, button);
        // peekNextStartedActivity leaves the intent queued, so next() can still consume it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, nextClass);
    }

    /** A code login made outside the app, straight to the stand-in. */
    private static UserBean apiLogin(String mobile) throws Exception {
        // Asks the server to send a code with type 0, the same type the app's login flow asks for,
        // so login_verify can check it.
        post("/get_code", "mobile", mobile, "type", "0");
        return new Gson().fromJson(post("/login_verify", "mobile", mobile, "code", server.lastCode(mobile)), UserBean.class);
    }

    /** Login screen: asks a code for the mobile, types it (or the given wrong one) and logs in. */
    private static ActivityLogin codeLogin(final String mobile, String wrongCode) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.edPhone, mobile);
        click(login, R.id.tvGetVerify);
        idleUntil(() -> server.lastCode(mobile) != null);
        type(login, R.id.edCode, wrongCode != null ? wrongCode : server.lastCode(mobile));
        click(login, R.id.tvLogin);
        // Only a correct code starts a screen, so with a wrong code the caller waits for the toast
        // itself.
        if (wrongCode == null) {
            idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        }
        return login;
    }

    private static String newMobile() {
        // nextInt(89999999) plus 10000000 lies in 10000000..99999998, so the suffix always has
        // eight digits and the mobile eleven; for example 23456789 gives "13933456789".
        return "139" + (10000000 + new Random().nextInt(89999999));
    }

    /** A tap: idles after it so ButterKnife's click debounce is released. */
    private static void click(Activity a, int id) {
        // Idles for 50 ms after the click so that ButterKnife's debounce is turned back on before
        // the next tap.
        a.findViewById(id).performClick();
        idleFor(50);
    }
}
