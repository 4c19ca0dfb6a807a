/*
 * Ad callback that finishes the held EndActivity when AdCallback.onFinished is called.
 */
package com.zennera.quizlib.ui;

import com.zennera.quizlib.ads.AdCallback;

final class FinishCallback implements AdCallback {
    final EndActivity activity;

    FinishCallback(EndActivity endActivity) {
        activity = endActivity;
    }

    @Override
    public final void onFinished() {
        this.activity.finish();
    }
}
