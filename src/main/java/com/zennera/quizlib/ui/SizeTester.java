package com.zennera.quizlib.ui;

import android.graphics.RectF;

/**
 * SizeTester will be used by AutoResizeTextView to find the biggest text size which can fit in
 * the specified width and height.
 */
interface SizeTester {
    /**
     * Negative means the size fits, positive means it is too big.
     */
    int testSize(int suggestedSize, RectF availableSpace);
}
