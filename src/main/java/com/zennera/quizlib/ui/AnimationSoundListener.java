/*
 * Handles the question slide-in started by StartAnimationRunnable: when it starts, the progress
 * label and next question appear, and when it ends, the hint sound plays.
 */
package com.zennera.quizlib.ui;

import android.view.animation.Animation;

final class AnimationSoundListener implements Animation.AnimationListener {
    final StartAnimationRunnable starter;

    AnimationSoundListener(StartAnimationRunnable starter) {
        this.starter = starter;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        starter.activity.updateProgressLabel();
        starter.activity.showNextQuestion();
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // SoundPlayer keeps only the first non-null context it receives, so this application
        // context is used only if no earlier call set one.
        SoundPlayer.getInstance(starter.activity.getApplicationContext()).playEffect(starter.activity.hintSoundId);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
