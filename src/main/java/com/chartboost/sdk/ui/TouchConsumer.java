/*
 * Touch listener installed by OrientationAwareLayout that reports every event as handled, so
 * touches never reach views behind that layout.
 */
package com.chartboost.sdk.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumer
        implements View.OnTouchListener {
    private final OrientationAwareLayout container;

    TouchConsumer(OrientationAwareLayout orientationAwareLayout) {
        this.container = orientationAwareLayout;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
