/*
 * Robolectric tests for the pieces the carousel is built from. ScrollingAdapterLayout is fed a
 * plain ArrayAdapter to check that it makes one child per item and keeps existing children when
 * the data changes. The tests also check that it moves its inner LinearLayout into a ScrollView or
 * HorizontalScrollView to match its orientation. RotatableContainer and LoadingView are checked
 * under orientations forced on the SDK singleton through force, and the After hook undoes each
 * forcing.
 */
package com.chartboost.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Orientation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LayoutPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void unforceOrientation() {
        ChartboostSdk.getInstance().setOrientation(Orientation.UNSPECIFIED);
    }

    @Test
    public void scrollingLayoutRebuildsOnDataChangeAndReusesViews() {
        ScrollingAdapterLayout layout = new ScrollingAdapterLayout(context, LinearLayout.VERTICAL);
        // The list must be mutable: ArrayAdapter.add on a list made only by Arrays.asList would
        // throw UnsupportedOperationException.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b")));
        layout.setAdapter(adapter);
        assertEquals(2, layout.getContent().getChildCount());
        View first = layout.getContent().getChildAt(0);

        // ArrayAdapter.add notifies its observers by default, and the layout must update with no
        // looper idle in between.
        adapter.add("c");
        assertEquals(3, layout.getContent().getChildCount());
        // The first child is the same object after the change, so existing item views are reused
        // rather than all rebuilt.
        assertSame(first, layout.getContent().getChildAt(0));
        // Items are separated by a 1-pixel bottom margin, and the last item has none. After adding
        // "c", the middle child has 1 and the new last child has 0.
        assertEquals(1, ((LinearLayout.LayoutParams) layout.getContent().getChildAt(1).getLayoutParams()).bottomMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) layout.getContent().getChildAt(2).getLayoutParams()).bottomMargin);
    }

    @Test
    public void scrollingLayoutMovesContentToTheScrollViewOfItsOrientation() {
        ScrollingAdapterLayout layout = new ScrollingAdapterLayout(context, LinearLayout.VERTICAL);
        assertTrue(layout.getContainer() instanceof ScrollView);
        // Switching orientation after construction must move the same content LinearLayout under a
        // HorizontalScrollView and turn it horizontal as well.
        layout.setOrientation(LinearLayout.HORIZONTAL);
        assertTrue(layout.getContainer() instanceof HorizontalScrollView);
        assertSame(layout.getContainer(), layout.getContent().getParent());
        assertEquals(LinearLayout.HORIZONTAL, layout.getContent().getOrientation());
    }

    @Test
    public void rotatableContainerSwapsMeasureAt90() {
        // With landscape forced, the container measures itself at the given 100x200 but gives its
        // child the swapped 200x100.
        force(Orientation.LANDSCAPE);
        View child = new View(context);
        RotatableContainer container = new RotatableContainer(context, child);
        container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(100, container.getMeasuredWidth());
        assertEquals(200, container.getMeasuredHeight());
        assertEquals(200, child.getMeasuredWidth());
        assertEquals(100, child.getMeasuredHeight());
        // Drawing at an angle must not widen the clip, which the platform refuses to apps that
        // target API 28 or later, as this one does.
        ReflectionHelpers.callStaticMethod(Canvas.class, "setCompatibilityVersion",
                ReflectionHelpers.ClassParameter.from(int.class, context.getApplicationInfo().targetSdkVersion));
        // Layout and draw run after the compatibility version is set, and the test passes if
        // drawing throws nothing.
        container.layout(0, 0, 100, 200);
        container.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void loadingViewOrdersTextAndSpinnerByAngle() {
        // Parallel arrays with one row per forced orientation: the expected LinearLayout
        // orientation and whether the spinner is the first child. Portrait puts the text first and
        // landscape puts the spinner first. Both reversed cases swap that order, with vertical for
        // both portrait cases and horizontal for both landscape cases.
        Orientation[] forced = {Orientation.PORTRAIT, Orientation.LANDSCAPE, Orientation.PORTRAIT_REVERSE, Orientation.LANDSCAPE_REVERSE};
        int[] orientation = {LinearLayout.VERTICAL, LinearLayout.HORIZONTAL, LinearLayout.VERTICAL, LinearLayout.HORIZONTAL};
        boolean[] spinnerFirst = {false, true, true, false};
        for (int i = 0; i < forced.length; i++) {
            force(forced[i]);
            // A new view is built after each forcing, so its layout follows the orientation in
            // force when it is constructed.
            LoadingView view = new LoadingView(context);
            // The orientation's name is the assertion message, so a failure names its case.
            assertEquals(forced[i].name(), orientation[i], view.getOrientation());
            assertEquals(forced[i].name(), spinnerFirst[i], view.getChildAt(0) instanceof LoadingSpinner);
        }
    }

    private void force(Orientation orientation) {
        // Uses the application context, because these tests build no activity, and sets it before
        // forcing the orientation.
        ChartboostSdk.getInstance().setContext(context);
        ChartboostSdk.getInstance().setOrientation(orientation);
    }
}
