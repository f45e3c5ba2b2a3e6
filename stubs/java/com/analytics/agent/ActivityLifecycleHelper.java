package com.analytics.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's lifecycle helper: no service is reached, each call is only
 * logged under the tag "analytics".
 */
public final class ActivityLifecycleHelper {
    private static final String TAG = "analytics";

    private ActivityLifecycleHelper() {
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getClass().getSimpleName());
    }

    public static void start(Context context) {
        Log.i(TAG, "start " + context.getClass().getSimpleName());
    }

    public static void prepare() {
        Log.i(TAG, "prepare");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }
}
