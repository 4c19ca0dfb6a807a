/*
 * Builds a carousel ad twice in one Robolectric activity, first before any orientation is forced
 * and then after landscape is forced on the shared SDK instance. Each pass fills a new
 * CarouselModel with two JSON items and three solid-colour images, wraps it in an AdSession and an
 * OrientationAwareLayout, and makes that the activity's content. It then prints the SDK angle,
 * whether the loading view shows after showLoading and after showContent, and the view tree with
 * sizes. The second call to show reads the angle that the first part of run set.
 */
package com.chartboost.sdk.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Orientation;
import com.chartboost.sdk.session.AdSession;
import com.zennera.quizlib.ads.AdManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Builds a carousel ad in an OrientationAwareLayout, upright and then with landscape forced, and
 * prints what it built. Run: mvn test -Dtest=AdViewExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK starts as the quiz starts it.
        AdManager.getInstance().init(activity);
        show(activity, "Upright");
        // Forced on the SDK singleton between the passes and not reset here, so only the second
        // layout is built with landscape forced.
        ChartboostSdk.getInstance().setOrientation(Orientation.LANDSCAPE);
        show(activity, "Landscape forced");
    }

    private static void show(Activity activity, String title) throws Exception {
        CarouselModel model = new CarouselModel();
        model.items.add(new JSONObject().put("type", "featured").put("name", "Featured game"));
        model.items.add(new JSONObject().put("type", "regular").put("name", "Regular game").put("action", "Play"));
        model.backgroundImage = image(0xFF607D8B);
        model.headerImage = image(0xFFFFC107);
        model.closeImage = image(0xFFE53935);
        OrientationAwareLayout layout = new OrientationAwareLayout(activity, new AdSession(activity, model));
        activity.setContentView(layout);
        System.out.println("== " + title + ": angle " + ChartboostSdk.getInstance().getAngle());
        layout.showLoading();
        // Runs the main-looper tasks that are due, so the printed loading state includes anything
        // showLoading posted.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Loading shown: " + layout.isLoadingVisible());
        layout.showContent();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Loading shown: " + layout.isLoadingVisible());
        // Printed after the looper has idled, so the sizes come from a finished layout pass and
        // not from zeros.
        print(layout.getContentView(), "");
        // Each pass stops its own layout's listener before the next pass builds a new layout.
        layout.stopOrientationListener();
    }

    /**
     * Returns a 40x40 ARGB bitmap filled with the given colour and wrapped as a model image.
     */
    private static CarouselModel.Image image(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new CarouselModel.Image(bitmap);
    }

    /**
     * Prints the view and then recurses into every child of a ViewGroup with two more spaces of
     * indent, so depth shows as indentation. TextViews and their subclasses also print their text
     * in quotes.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
