/*
 * Runnable that launches the given intent from MainActivity and then finishes that activity,
 * removing it from the back stack.
 */
package com.zennera.quizlib.ui;

import android.content.Intent;

final class StartActivityRunnable implements Runnable {
    final MainActivity activity;
    private final Intent intent;

    StartActivityRunnable(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
        activity.finish();
    }
}
