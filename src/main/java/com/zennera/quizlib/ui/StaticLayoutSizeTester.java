/*
 * Measures the text of an AutoResizeTextView at a suggested size and reports whether it fits: -1
 * when the measured box fits in availableSpace, 1 when it is too big or needs more than maxLines
 * lines. Each call writes the size into the view's textPaint and tempRect, so it changes that
 * shared state.
 */
package com.zennera.quizlib.ui;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

/**
 * Проверка размера шрифта с помощью StaticLayout
 */
final class StaticLayoutSizeTester implements SizeTester {

    final AutoResizeTextView textView;

    StaticLayoutSizeTester(AutoResizeTextView textView) {
        this.textView = textView;
    }

    @Override
    public final int testSize(final int suggestedSize, final RectF availableSpace) {
        textView.textPaint.setTextSize(suggestedSize);
        final String text = textView.getText().toString();
        final boolean singleline = textView.getMaxLines() == 1;
        if (singleline) {
            // A single line is one font spacing high and as wide as the whole measured text.
            textView.tempRect.bottom = textView.textPaint.getFontSpacing();
            textView.tempRect.right = textView.textPaint.measureText(text);
        } else {
            // Wraps at availableWidth; exceeding maxLines counts as too big, and a maxLines of -1
            // means no limit.
            final StaticLayout layout = new StaticLayout(text, textView.textPaint, textView.availableWidth, Layout.Alignment.ALIGN_NORMAL, textView.spacingMultiplier, textView.spacingAdd, true);
            // return early if we have more lines
            if (textView.getMaxLines() != -1
                    && layout.getLineCount() > textView.getMaxLines()) return 1;
            textView.tempRect.bottom = layout.getHeight();
            // The width is that of the widest wrapped line.
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineWidth(i)) {
                    maxWidth = (int) layout.getLineWidth(i);
                }
            }
            textView.tempRect.right = maxWidth;
        }

        // The measured box is placed at 0,0 before the contains test.
        textView.tempRect.offsetTo(0, 0);
        if (availableSpace.contains(textView.tempRect)) {
            // may be too small, don't worry we will find the best match
            return -1;
        }
        // else, too big
        return 1;
    }
}
