/*
 * Runnable that tells the splash activity to open the main screen when it runs.
 */
package com.zennera.quizlib.ui;

final class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        activity.openMain();
    }
}
