/*
 * Checks, under Robolectric with native graphics so that text is measured with real font metrics,
 * that AutoResizeTextView lowers its text size when the text no longer fits its laid-out box, and
 * that a size given without a unit is read as scaled pixels.
 */
package com.zennera.quizlib.ui;

import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeTextViewTest {

    @Test
    public void longTextShrinksToFit() {
        AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        // The box is fixed at 200 by 60 px before any text is set, so the size read after each
        // setText is the one fitted to that box.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);
        view.setText("Hi");
        float shortSize = view.getTextSize();
        view.setText("A much longer question text that cannot fit in two lines at the original size");
        float longSize = view.getTextSize();
        // The short text stays near its 40 px start, above 30, and the long text must come out
        // smaller.
        assertTrue(shortSize > 30);
        assertTrue(longSize < shortSize);
        // Measured again with an unbounded height, the height the view asks for must still fit in
        // 60 px, so the long text has shrunk rather than spilled onto more lines.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.UNSPECIFIED));
        assertTrue(view.getMeasuredHeight() <= 60);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizeWithoutUnitIsInScaledPixels() {
        AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        // setTextSize without a unit takes scaled pixels, and the bound of 30 below lies between
        // 20, what a pixel reading would give, and 40, so it tells the two units apart.
        view.setTextSize(20);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 120);
        view.setText("Hi");
        // 20 sp is 40 px at this density.
        assertTrue(view.getTextSize() > 30);
    }
}
