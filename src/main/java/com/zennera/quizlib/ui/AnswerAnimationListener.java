/*
 * Completes an answer submission when the chosen answer text's slide-out ends: it releases the
 * shared press lock, dims the other answers and reports the result to MainActivity as correct or
 * wrong.
 */
package com.zennera.quizlib.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

final class AnswerAnimationListener implements Animation.AnimationListener {
    private final View image;
    private final View label;
    private final String answer;
    private final boolean correct;
    final AnswerTouchListener touchListener;

    AnswerAnimationListener(AnswerTouchListener touchListener, View image, View label, boolean correct, String answer) {
        this.touchListener = touchListener;
        this.image = image;
        this.label = label;
        this.correct = correct;
        this.answer = answer;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Clearing the static lock here lets answers be pressed again; AnswerTouchListener sets it
        // on ACTION_DOWN or ACTION_MOVE.
        MainActivity.pressLocked = false;
        // image is the touched answer button and label is its text view, both cast back from View.
        touchListener.activity.dimOtherAnswers((ImageView) image, (TextView) label);
        if (correct) {
            touchListener.activity.onCorrectAnswer();
        } else {
            touchListener.activity.onWrongAnswer();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
