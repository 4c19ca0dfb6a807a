/*
 * Releases the static press lock when the slide-out started by dragging off a pressed answer
 * button ends.
 */
package com.zennera.quizlib.ui;

import android.view.animation.Animation;

final class ResetTouchLockListener implements Animation.AnimationListener {
    final AnswerTouchListener touchListener;

    ResetTouchLockListener(AnswerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The lock stays held during the slide-out, so no other answer can be pressed
        // mid-animation.
        MainActivity.pressLocked = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
