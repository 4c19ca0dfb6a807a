/*
 * Stand-in for the ad SDK's touch listener on a scrolling list's content: it leaves every touch to
 * the scroll view and the items.
 */
package com.chartboost.sdk.ui;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
    final ScrollingAdapterLayout layout;

    ScrollTouchListener(ScrollingAdapterLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
