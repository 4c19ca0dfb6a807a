/*
 * Stand-in for the ad SDK's logger: writes to the Android log.
 */
package com.chartboost.sdk.util;

import android.util.Log;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void d(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
