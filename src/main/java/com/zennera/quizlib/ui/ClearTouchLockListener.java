/*
 * Releases the static press lock once the slide-out started on ACTION_UP ends.
 */
package com.zennera.quizlib.ui;

import android.view.animation.Animation;

final class ClearTouchLockListener implements Animation.AnimationListener {
    final AnswerTouchListener touchListener;

    ClearTouchLockListener(AnswerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Until this runs, ACTION_DOWN and ACTION_MOVE on every answer button leave the press
        // alone.
        MainActivity.pressLocked = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
