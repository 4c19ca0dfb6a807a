/*
 * Stand-in for the ad SDK's entry effects: a view fades in as it is attached.
 */
package com.chartboost.sdk.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class ViewEffects {
    private ViewEffects() {
    }

    static void attach(View view) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(510L);
        view.startAnimation(fadeIn);
    }
}
