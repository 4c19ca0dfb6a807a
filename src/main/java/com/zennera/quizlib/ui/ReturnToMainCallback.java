/*
 * Ad callback that, once onFinished is called, starts MainActivity from the held EndActivity and
 * then finishes that EndActivity.
 */
package com.zennera.quizlib.ui;

import android.content.Intent;

import com.zennera.quizlib.ads.AdCallback;

final class ReturnToMainCallback implements AdCallback {
    final EndActivity activity;

    ReturnToMainCallback(EndActivity endActivity) {
        activity = endActivity;
    }

    @Override
    public final void onFinished() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
