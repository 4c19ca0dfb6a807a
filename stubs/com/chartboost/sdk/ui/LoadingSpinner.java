/*
 * Stand-in for the ad SDK's loading spinner: an indeterminate progress wheel.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.widget.ProgressBar;

final class LoadingSpinner extends ProgressBar {
    LoadingSpinner(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
