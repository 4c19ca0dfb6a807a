/*
 * Robolectric tests for how AdManager reports ad dismissal back to the caller of showAd. Each test
 * takes the shared AdManager instance, initialises and starts it with a fresh activity, and then
 * calls a delegate or listener directly.
 */
package com.zennera.quizlib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void dismissalCallbacksReachTheCallerOfShowAd() {
        AdManager manager = startedManager();
        int[] finished = {0};
        // showAd returns false here, yet the callback it was given must still run once for each of
        // the four delegate calls below, giving 4.
        assertFalse(manager.showAd(() -> finished[0]++));
        ChartboostDelegate delegate = new ChartboostDelegate(manager);
        delegate.d();
        delegate.e();
        delegate.g();
        delegate.h();
        assertEquals(4, finished[0]);
    }

    @Test
    public void closedInterstitialIsReloadedBeforeTheCallerHears() throws Exception {
        AdManager manager = startedManager();
        // Reflection reads the private interstitial field, so the test can compare the object
        // before and after the close.
        Field interstitial = AdManager.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        Object before = interstitial.get(manager);
        int[] finished = {0};
        manager.showAd(() -> finished[0]++);
        new InterstitialListener(manager).onAdClosed();
        // After onAdClosed, a different interstitial object must be in place and the caller's
        // callback must have run exactly once.
        assertNotSame(before, interstitial.get(manager));
        assertEquals(1, finished[0]);
    }

    private static AdManager startedManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = AdManager.getInstance();
        manager.init(activity);
        manager.onStart(activity);
        return manager;
    }
}
