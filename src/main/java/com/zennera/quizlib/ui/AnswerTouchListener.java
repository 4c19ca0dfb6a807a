/*
 * Handles touches on MainActivity's four answer buttons. Each event maps the button to its answer
 * text, refuses texts listed in pendingViews with a skip sound, and compares the text with the
 * current Content's right answer. Down and move events slide the button and text in, under a
 * static press lock and the activity's pressed flag. Leaving the button or lifting slides them
 * out, and lifting inside the button submits the answer, which AnswerAnimationListener then
 * judges.
 */
package com.zennera.quizlib.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zennera.quizlib.IdRes;
import com.zennera.quizlib.data.Content;
import com.zennera.quizlib.util.ViewAnimations;

final class AnswerTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    AnswerTouchListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches are ignored until StartAnimationRunnable sets acceptingAnswers, and again once an
        // answer has been submitted.
        if (!activity.acceptingAnswers) {
            return false;
        }
        // If the view is none of the four buttons, text stays empty and viewToAnimate stays null.
        String text = "";
        View viewToAnimate = null;
        if (view.getId() == IdRes.answerButton1) {
            // Requires the answer TextView's text to be a String, since getText is cast directly.
            text = (String) ((TextView) activity.findViewById(IdRes.answerText1)).getText();
            viewToAnimate = activity.findViewById(IdRes.answerText1);
        } else if (view.getId() == IdRes.answerButton2) {
            text = (String) ((TextView) activity.findViewById(IdRes.answerText2)).getText();
            viewToAnimate = activity.findViewById(IdRes.answerText2);
        } else if (view.getId() == IdRes.answerButton3) {
            text = (String) ((TextView) activity.findViewById(IdRes.answerText3)).getText();
            viewToAnimate = activity.findViewById(IdRes.answerText3);
        } else if (view.getId() == IdRes.answerButton4) {
            text = (String) ((TextView) activity.findViewById(IdRes.answerText4)).getText();
            viewToAnimate = activity.findViewById(IdRes.answerText4);
        }
        // A text listed in pendingViews is refused: the skip sound plays and the touch is consumed
        // without any animation.
        if (activity.pendingViews.contains(text)) {
            activity.playSkipSound();
            return true;
        }

        // An exact string match against the answer of contents at currentIndex; it is computed on
        // every event but only used when ACTION_UP submits.
        boolean isRightAnswer = text.equals(((Content) activity.contents.get(activity.currentIndex)).getRightAnswer());
        boolean handled = false;
        // Masking with ACTION_MASK strips the pointer index so multi-touch actions still match the
        // plain action codes.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // pressLocked is static, so only one answer image can be pressed at a time across
                // all four.
                if (!MainActivity.pressLocked) {
                    MainActivity.pressLocked = true;
                    ViewAnimations.startSlideInAnimation(view);
                    ViewAnimations.startSlideInAnimation(viewToAnimate);
                    activity.pressed = true;
                    handled = true;
                }
                // handled is true only when this down took the lock.
                return handled;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-relative, matching getLocationOnScreen in
                // isTouchInside.
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                if (isTouchInside(rawX, rawY, view)) {
                    // Moving back inside presses the button again only if no press is active and
                    // no button holds the lock.
                    if (!activity.pressed && !MainActivity.pressLocked) {
                        MainActivity.pressLocked = true;
                        ViewAnimations.startSlideInAnimation(view);
                        ViewAnimations.startSlideInAnimation(viewToAnimate);
                        activity.pressed = true;
                    }
                    return false;
                } else if (!activity.pressed) {
                    return true;
                } else {
                    // Dragging outside while pressed slides both views out, and
                    // ResetTouchLockListener clears the lock only when the button's animation
                    // ends.
                    Animation stopInAnimation = ViewAnimations.startSlideOutAnimation(view);
                    ViewAnimations.startSlideOutAnimation(viewToAnimate);
                    stopInAnimation.setAnimationListener(new ResetTouchLockListener(this));
                    activity.pressed = false;
                    return true;
                }
            case MotionEvent.ACTION_UP:
                Animation animation;
                // Lifting first undoes any press, and ClearTouchLockListener releases the lock
                // after the slide-out.
                if (activity.pressed) {
                    animation = ViewAnimations.startSlideOutAnimation(view);
                    ViewAnimations.startSlideOutAnimation(viewToAnimate);
                    animation.setAnimationListener(new ClearTouchLockListener(this));
                    activity.pressed = false;
                }
                // Submitting clears acceptingAnswers first, so further touches are ignored until the
                // next question starts.
                if (isTouchInside(motionEvent.getRawX(), motionEvent.getRawY(), view)) {
                    activity.acceptingAnswers = false;
                    ViewAnimations.startSlideOutAnimation(view);
                    animation = ViewAnimations.startSlideOutAnimation(viewToAnimate);
                    // The listener goes on the text's animation, so the answer is judged when that
                    // slide-out ends.
                    animation.setAnimationListener(
                            new AnswerAnimationListener(this, view, viewToAnimate, isRightAnswer, text));
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Edges count as outside: with left 100 and width 200, an x of 100 or 300 fails and an x of
     * 101 passes.
     */
    private static boolean isTouchInside(float x, float y, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return x > left && x < left + view.getWidth() && y > top && y < top + view.getHeight();
    }
}
