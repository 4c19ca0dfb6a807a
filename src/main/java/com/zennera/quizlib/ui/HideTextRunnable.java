/*
 * Runnable that can clear and hide a TextView and then runs a follow-up task, so hide steps can be
 * chained.
 */
package com.zennera.quizlib.ui;

import android.view.View;
import android.widget.TextView;

final class HideTextRunnable implements Runnable {
    final MainActivity activity;
    private final Runnable next;
    private final boolean keepText;
    private final TextView textView;

    HideTextRunnable(MainActivity activity, boolean keepText, TextView textView, Runnable next) {
        this.activity = activity;
        this.keepText = keepText;
        this.textView = textView;
        this.next = next;
    }

    @Override
    public final void run() {
        // With keepText false, the view gets empty text and GONE, so it also stops taking layout
        // space.
        if (!keepText) {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
        // A null next ends the chain here.
        if (next != null) {
            next.run();
        }
    }
}
