/*
 * Ad callback that closes MainActivity when the ad flow reports it has finished.
 */
package com.zennera.quizlib.ui;

import com.zennera.quizlib.ads.AdCallback;

final class FinishListener implements AdCallback {
    final MainActivity activity;

    FinishListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onFinished() {
        activity.finish();
    }
}
