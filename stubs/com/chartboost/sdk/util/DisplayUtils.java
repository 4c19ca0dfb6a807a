/*
 * Stand-in for the ad SDK's display helpers.
 */
package com.chartboost.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.chartboost.sdk.ChartboostSdk;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The SDK's own preferences, in the context that it was started with. */
    public static SharedPreferences getPreferences() {
        return ChartboostSdk.getInstance().getContext().getSharedPreferences("cbPrefs", Context.MODE_PRIVATE);
    }
}
