/*
 * Animation listener that calls goToMain on the held EndActivity when the animation ends, so
 * navigation waits for the animation; start and repeat events do nothing.
 */
package com.zennera.quizlib.ui;

import android.view.animation.Animation;

final class RestartAnimationListener implements Animation.AnimationListener {
    final EndActivity activity;

    RestartAnimationListener(EndActivity endActivity) {
        activity = endActivity;
    }

    @Override
    public final void onAnimationStart(Animation anim) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.goToMain();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
