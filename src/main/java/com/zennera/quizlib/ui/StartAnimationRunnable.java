/*
 * Starts the next question by reopening answer input and playing the slide-in on the given view;
 * its listener then shows the question and plays the hint sound.
 */
package com.zennera.quizlib.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zennera.quizlib.Attrs;

final class StartAnimationRunnable implements Runnable {
    final MainActivity activity;
    private final View view;

    StartAnimationRunnable(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        activity.acceptingAnswers = true;
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, Attrs.slideIn);
        loadAnimation.reset();
        // The activity's delayMillis sets the slide-in length, overriding the duration in the
        // animation resource.
        loadAnimation.setDuration(activity.delayMillis);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new AnimationSoundListener(this));
    }
}
