/*
 * Shrinks the text's font until it fits the view's measured content area. Changes to text,
 * requested size, line limits or view dimensions all lead to adjustTextSize, which binary-searches
 * whole pixel sizes between a 5px floor and the last requested size. The fit test is handed to a
 * SizeTester built around this view. The chosen size is applied through the superclass, so the
 * requested size stays in originalTextSize as the upper bound. An optional cache maps text length
 * to a found size and is cleared by setText, both setTextSize overloads and onSizeChanged.
 */
package com.zennera.quizlib.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoResizeTextView extends TextView {
    public static final String tag = AutoResizeTextView.class.getSimpleName();
	private final SizeTester sizeTester;
    RectF tempRect = new RectF();
    /**
     * Upper bound of the search, in pixels. adjustTextSize calls the superclass setter directly,
     * so a shrunken size never overwrites this bound.
     */
    private float originalTextSize;
    float spacingMultiplier = 1.0f;
    float spacingAdd = 0.0f;
    /**
     * Lower bound of the search in pixels; it is truncated to int before use.
     */
    private float minTextSize = 5f;
    int availableWidth;
    /**
     * Maps text length to a fitted pixel size. A lookup that finds nothing returns 0, which
     * adjustTextSize treats as "not cached".
     */
    private SparseIntArray textSizeCache;
    private RectF availableRect;
    TextPaint textPaint;
    private boolean initialized;
    private boolean useCache = false;
    /**
     * After init, -1 stands for no line limit and 1 for single line. Other values come from
     * setMaxLines or setLines.
     */
    private int maxLines;
 
    public AutoResizeTextView(Context context) {
        super(context);
        sizeTester = new StaticLayoutSizeTester(this);
        init();
    }
 
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sizeTester = new StaticLayoutSizeTester(this);
        init();
    }
 
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sizeTester = new StaticLayoutSizeTester(this);
        init();
    }
 
    /**
     * Runs after the superclass constructor, which may already have called the overridden setters.
     * Those calls see a null cache and paint and initialized still false, which is why setText and
     * setTypeface check for null and adjustTextSize returns early.
     */
    private void init() {
        textPaint = new TextPaint(getPaint());
        originalTextSize = getTextSize();
        availableRect = new RectF();
        textSizeCache = new SparseIntArray();
        // maxLines has no field initializer, so a value stored by setMaxLines during superclass
        // construction survives here; only the default 0 is turned into -1.
        if (maxLines == 0) {
            maxLines = -1;
        }
        initialized = true;
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        // A null typeface is passed to the view but leaves the copied paint unchanged.
        if (tf != null) {
            if (textPaint != null)
                textPaint.setTypeface(tf);
        }
    }
 

    @Override
    public void setText(final CharSequence text, BufferType type) {
        super.setText(text, type);

        // The cache is still null when the superclass constructor calls setText.
        if (textSizeCache != null) {
            textSizeCache.clear();
        }
        adjustTextSize();
    }
 

    @Override
    public void setTextSize(float size) {
        // Like TextView's, the size is in scaled pixels.
        originalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        // Cached sizes were found under the old upper bound, so they are dropped before refitting.
        textSizeCache.clear();
        adjustTextSize();
    }
 

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        updateText();
    }

    public final int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        updateText();
    }
 

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            // Turning single line off means no line limit, shown as -1.
            maxLines = -1;
        }
        updateText();
    }
 

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        updateText();
    }
 

    @Override
    public void setTextSize(int unit, float size) {
        final Context context = getContext();
        Resources resources;
        // Without a context, the system display metrics convert the unit instead.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }

        originalTextSize = TypedValue.applyDimension(
            unit, size, resources.getDisplayMetrics()
        );
        textSizeCache.clear();
        adjustTextSize();
    }


    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);

        // The new spacing is only stored here; it does not trigger a refit, so it applies from the
        // next adjustment on.
        spacingMultiplier = mult;
        spacingAdd = add;
    }
 
    private void updateText() {
        adjustTextSize();
    }
 

    private void adjustTextSize() {
        if (!initialized) {
            return;
        }

        final int currentStartSize = (int) minTextSize;
 
        // Before the first measure pass both measured sizes are 0, so the search runs against an
        // empty area.
        final int availableHeight = getMeasuredHeight() - getPaddingBottom()
            - getPaddingTop();
        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
 
        int newTextSize = 0;
        // left and top keep their initial 0, so the rectangle is just the content width by height.
        availableRect.right = availableWidth;
        availableRect.bottom = availableHeight;

        if (!useCache) {
            newTextSize = findBestTextSize(currentStartSize, (int) originalTextSize,
                sizeTester, availableRect);
        } else {
            // Cached sizes are keyed by the text length
            String text = getText().toString();
            int textLength;
            if (text == null) {
                textLength = 0;
            } else {
                textLength = text.length();
            }
            // A stored size of 0 is indistinguishable from a missing key and is recomputed.
            newTextSize = textSizeCache.get(textLength);
            if (newTextSize == 0) {
                newTextSize = findBestTextSize(currentStartSize, (int) originalTextSize,
                    sizeTester, availableRect);
                textSizeCache.put(textLength, newTextSize);
            }
        }
 
        // Set in pixels through the superclass so this class's setTextSize overrides, which reset
        // originalTextSize and the cache, are bypassed.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
    }
 
    // Binary search between the minimum and the original text size using the size tester.
    private static int findBestTextSize(int lowerText, int upperText, SizeTester sizeTester,
                               RectF availableRect) {
        int bestSize = lowerText;
        // The search range ends one below the requested size, so the requested size itself is
        // never tested.
        int lastTestedSize = upperText - 1;
        while(lowerText <= lastTestedSize) {
            // Example with lower 5 and upper 20, range 5..19: middle 12 returns negative, so best
            // becomes 5 and lower 13; middle 16 returns positive, so last and best become 15;
            // middle 14 returns 0 and ends the search with 14.
            int middleSize = (lowerText + lastTestedSize) >>> 1;
            int status = sizeTester.testSize(middleSize, availableRect);
            if (status < 0) {
                bestSize = lowerText;
                lowerText = middleSize + 1;
            } else if (status > 0) {
                lastTestedSize = middleSize - 1;
                bestSize = lastTestedSize;
            } else {
                bestSize = middleSize;
                break;
            }
        }
        return bestSize;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        updateText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
 

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cleared before the superclass call, since every cached size was fitted to the old
        // dimensions.
        textSizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits only when a dimension actually changed.
        if ((w != oldw) || (h != oldh)) {
            updateText();
        }
    }
}
