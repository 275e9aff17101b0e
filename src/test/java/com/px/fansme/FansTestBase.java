package com.px.fansme;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorverel.app.common_util.util.SharedPreference;
import com.google.gson.Gson;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.SharedPreferencedKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import backend.FansServer;
import com.zhy.http.okhttp.OkHttpUtils;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the app's tests: one backend stand-in on a free loopback port for the whole
 * run (its address set before AppConfig loads), a saved login made the way the app saves one, and
 * waiting on the main looper for the stand-in's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FansTestBase.AddressLiterals.class)
public abstract class FansTestBase {

    protected static FansServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new FansServer();
            server.start(0);
            System.setProperty("fansme.server", server.url());
        }
    }

    /**
     * ButterKnife turns clicks back on through a post to the main looper, which Robolectric's
     * reset between tests may drop; then every later bound click would be ignored.
     */
    @Before
    public void quietViews() throws Exception {
        // the photo tags' pulse animation repeats forever; Robolectric's own animation runner would
        // step it on every idle, real view animations only step when drawn
        ShadowView.setUseRealViewAnimations(true);
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Lets the requests a test started answer within that test, so that no late answer reaches
     * the screens of the next one.
     */
    @After
    public void drainRequests() {
        final okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        idleFor(50);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting on the main looper");
    }

    /** Lets what is in flight settle: the main looper idles for the given milliseconds. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The text a TextView under the given view shows. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into an EditText of the screen, as the keyboard would leave it. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs a seed account in with its password and saves the login as ActivityLogin does. */
    protected static UserBean loginAs(String mobile) throws Exception {
        String json = post("/login_password", "mobile", mobile, "password", "123456");
        UserBean bean = new Gson().fromJson(json, UserBean.class);
        MyApplication.setUserBean(bean);
        SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
        SharedPreference.set("isFirstInstall", "no");
        return bean;
    }

    /** A plain form post to the stand-in, outside the app. */
    protected static String post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Starts the activity the given one has started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }

    /**
     * The device's media provider, which Android asks to scan a file:// camera output of an app
     * targeting SDK 28; it finds nothing, so the file uri stays as the app gave it.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Android's test for an address literal, which the OSS SDK asks about its endpoint's host;
     * Robolectric's own resolves the name, so "localhost" would count as an IP address.
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class AddressLiterals {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            try {
                return address.matches("[\\d.]+|.*:.*") ? InetAddress.getByName(address) : null;
            } catch (UnknownHostException e) {
                return null;
            }
        }
    }
}
