package com.px.fansme;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.px.fansme.View.Activity.ActivityLaunch;
import com.px.fansme.View.Activity.ActivityLinkPage;
import com.px.fansme.View.Activity.ActivityLogin;
import com.px.fansme.View.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1, and the start command of the README: starts the launcher named in the manifest, answers its
 * permission request, follows the start to the first screen and saves a PNG of each screen it
 * reaches under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends FansTestBase {

    @Test
    public void firstRunGoesThroughLinkPageToLogin() throws Exception {
        Activity launch = startLauncher("first-run", PackageManager.PERMISSION_GRANTED);
        Activity link = next(launch, ActivityLinkPage.class);
        screenshot(link, "first-run-2-link");
        Activity login = next(link, ActivityLogin.class);
        screenshot(login, "first-run-3-login");
        assertTrue(login.findViewById(R.id.tvGetVerify).isShown());
    }

    @Test
    public void permissionsDeniedForGoodStillOpenTheLinkPage() throws Exception {
        Activity launch = startLauncher("denied", PackageManager.PERMISSION_DENIED);
        next(launch, ActivityLinkPage.class);
    }

    @Test
    public void savedLoginOpensMainWithDiscover() throws Exception {
        loginAs("13800000001");
        Activity launch = startLauncher("logged-in", PackageManager.PERMISSION_GRANTED);
        MainActivity main = next(launch, MainActivity.class);
        idleFor(1500);
        screenshot(main, "logged-in-2-main");
        assertNotNull(main.getSupportFragmentManager().getFragments());
        assertTrue(main.findViewById(R.id.llMenu).isShown());
    }

    /**
     * Starts the manifest's launcher, answers what it asks for (a denial as one that may not be
     * asked again), and waits for its next screen.
     */
    private Activity startLauncher(String name, int answer) throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ActivityLaunch.class.getName(), intent.getComponent().getClassName());
        final Activity launch = Robolectric.buildActivity(ActivityLaunch.class, intent).setup().get();
        screenshot(launch, name + "-1-launch");
        // A permission request is recorded before its system screen is started (both on the
        // launch's own thread), so the wait is for the started screen, with the request then known.
        idleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        if (shadowOf(launch).getLastRequestedPermission() != null) {
            // the system's permission dialog
            shadowOf(launch).getNextStartedActivity();
            String[] asked = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
            if (answer == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            }
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, answer);
            Intent result = new Intent();
            result.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked);
            result.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted);
            ReflectionHelpers.callInstanceMethod(Activity.class, launch, "dispatchRequestPermissionsResult",
                    ClassParameter.from(int.class, shadowOf(launch).getLastRequestedPermission().requestCode),
                    ClassParameter.from(Intent.class, result));
        }
        idleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null
                && shadowOf(launch).peekNextStartedActivity().getComponent() != null);
        return launch;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        idleFor(200);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
