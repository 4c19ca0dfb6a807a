/*
 * Animation listener that calls EndActivity.shareResult with the held activity when the animation
 * ends, so that action waits for the animation; start and repeat events do nothing.
 */
package com.zennera.quizlib.ui;

import android.view.animation.Animation;

final class ExitEndAnimationListener implements Animation.AnimationListener {
    final EndActivity activity;

    ExitEndAnimationListener(EndActivity endActivity) {
        activity = endActivity;
    }

    @Override
    public final void onAnimationStart(Animation anim) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        EndActivity.shareResult(activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
