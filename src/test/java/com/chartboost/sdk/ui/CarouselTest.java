/*
 * Robolectric tests for the carousel ad. Each test fills a CarouselModel with JSON items and blank
 * images, wraps it in an AdSession and an OrientationAwareLayout, and sets that as a fresh
 * activity's content. The tests check that the loading view gives way to item views of the right
 * types, and that taps reach the model's delegate in order. They also check that forced landscape
 * puts the items in a horizontal scroll view with the last item first, and that an item inserted
 * through the adapter gets a view of its own type. Orientation is forced on the shared SDK
 * singleton, so the After hook sets it back to UNSPECIFIED after every test.
 */
package com.chartboost.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Orientation;
import com.chartboost.sdk.session.AdSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    /**
     * Records delegate calls in arrival order: the string "close" for onClose, and the JSON item
     * itself for onItemClick. JUnit creates a new instance for each test, so each test starts with
     * an empty list.
     */
    private final List<Object> heard = new ArrayList<>();

    @After
    public void unforceOrientation() {
        ChartboostSdk.getInstance().setOrientation(Orientation.UNSPECIFIED);
    }

    @Test
    public void carouselShowsLoadingThenItemsAndPassesTapsToDelegate() throws Exception {
        JSONObject featured = new JSONObject().put("type", "featured").put("name", "Featured game");
        JSONObject regular = new JSONObject().put("type", "regular").put("name", "Regular game");
        OrientationAwareLayout layout = show(featured, regular);

        layout.showLoading();
        // Checked before any idle, so the loading view must be visible as soon as showLoading
        // returns.
        assertTrue(layout.isLoadingVisible());
        layout.showContent();
        // The content checks wait for queued main-looper work, so showContent may post its swap.
        idle();
        assertFalse(layout.isLoadingVisible());
        assertTrue(layout.getContentView() instanceof CarouselLayout);

        FeaturedItemView featuredView = find(layout, FeaturedItemView.class).get(0);
        RegularItemView regularView = find(layout, RegularItemView.class).get(0);
        assertEquals("Featured game", featuredView.nameView.getText().toString());
        assertEquals("Regular game", regularView.nameView.getText().toString());

        // Clicks every ImageView that has a listener. The later count of 3 with "close" first
        // means exactly one such image exists and it calls onClose.
        for (ImageView image : find(layout, ImageView.class)) {
            if (image.hasOnClickListeners()) {
                image.performClick();
            }
        }
        // The featured item is tapped as a whole, but the regular item is tapped through its
        // action button. assertSame then requires each to report the very JSON object it was built
        // from.
        featuredView.performClick();
        regularView.actionButton.performClick();
        assertEquals(3, heard.size());
        assertEquals("close", heard.get(0));
        assertSame(featured, heard.get(1));
        assertSame(regular, heard.get(2));
    }

    @Test
    public void forcedLandscapeTurnsTheCarouselSideways() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Context first, then orientation, in the same order as the force helper in
        // LayoutPiecesTest.
        ChartboostSdk.getInstance().setContext(activity);
        ChartboostSdk.getInstance().setOrientation(Orientation.LANDSCAPE);
        OrientationAwareLayout layout = show(new JSONObject().put("type", "featured"), new JSONObject().put("type", "regular"));
        layout.showContent();
        idle();
        CarouselLayout carousel = (CarouselLayout) layout.getContentView();
        ViewGroup container = carousel.content.getContainer();
        // Compared by simple class name, so a subclass of HorizontalScrollView would not pass.
        assertEquals("HorizontalScrollView", container.getClass().getSimpleName());
        // At 90 the list runs from the far edge: the last item comes first.
        assertTrue(((RotatableContainer) carousel.content.getContent().getChildAt(0)).getContentView() instanceof RegularItemView);
        // This test stops its layout's orientation listener before it ends.
        layout.stopOrientationListener();
    }

    @Test
    public void addedItemGetsAViewOfItsOwnType() throws Exception {
        OrientationAwareLayout layout = show(new JSONObject().put("type", "featured"));
        layout.showContent();
        idle();
        CarouselLayout carousel = (CarouselLayout) layout.getContentView();
        ((CarouselAdapter) carousel.content.mAdapter).insert(new JSONObject().put("type", "regular").put("name", "New game"), 0);
        // Each child of the scroll content is a RotatableContainer, and the item view is reached
        // through getContentView.
        RotatableContainer first = (RotatableContainer) carousel.content.getContent().getChildAt(0);
        assertEquals("New game", ((RegularItemView) first.getContentView()).nameView.getText().toString());
        assertTrue(((RotatableContainer) carousel.content.getContent().getChildAt(1)).getContentView() instanceof FeaturedItemView);
    }

    /**
     * Builds a new activity on each call and wires the model's delegate to append to heard. It
     * idles the looper once after setContentView, so the layout is attached before the test calls
     * showLoading or showContent.
     */
    private OrientationAwareLayout show(JSONObject... items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarouselModel model = new CarouselModel();
        for (JSONObject item : items) {
            model.items.add(item);
        }
        model.backgroundImage = image();
        model.headerImage = image();
        model.closeImage = image();
        model.delegate = new CarouselModel.Delegate() {
            @Override
            public void onClose() {
                heard.add("close");
            }

            @Override
            public void onItemClick(JSONObject item) {
                heard.add(item);
            }
        };
        OrientationAwareLayout layout = new OrientationAwareLayout(activity, new AdSession(activity, model));
        activity.setContentView(layout);
        idle();
        return layout;
    }

    private static CarouselModel.Image image() {
        return new CarouselModel.Image(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
    }

    /**
     * Depth-first search that includes the starting view. Matches come in pre-order, so get(0) is
     * the first match in tree order.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Runs every main-looper task due at the current time without advancing the clock, so delayed
     * posts stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
