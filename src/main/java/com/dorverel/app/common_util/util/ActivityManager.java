/*
 * Records the activities that are created and not yet destroyed, in creation order, through a
 * callback object that only works once it is registered with the Application.
 */
package com.dorverel.app.common_util.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the list of living activities, fed by the lifecycle callbacks the application registers.
 */
public class ActivityManager {

    /**
     * Static and shared by every callback object returned below; Android calls these lifecycle
     * hooks on the main thread.
     */
    private static final List<Activity> activities = new LinkedList<>();

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the activity by equals, so a destroyed screen leaves the list; the other
                // hooks leave the list unchanged.
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
    }
}
