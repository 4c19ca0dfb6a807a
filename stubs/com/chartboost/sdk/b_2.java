/*
 * Stand-in for the interstitial ad SDK, which is an ad service and not rebuilt here: no ad is ever
 * cached or shown. It keeps what it is given, never calls its delegate, and hands the context it is
 * started with on to the ad-view library's SDK (ChartboostSdk).
 */
package com.chartboost.sdk;

import android.app.Activity;

public final class b_2 {
    private static final b_2 instance = new b_2();
    Activity activity;
    String appId;
    String appSignature;
    g delegate;
    String location;

    /** The shared instance. */
    public static b_2 a() {
        return instance;
    }

    /** Starts the SDK with the app id, the app signature and the delegate. */
    public void a(Activity activity, String appId, String appSignature, g delegate) {
        this.activity = activity;
        this.appId = appId;
        this.appSignature = appSignature;
        this.delegate = delegate;
        ChartboostSdk.getInstance().setContext(activity);
    }

    /** The activity starts. */
    public void a(Activity activity) {
        this.activity = activity;
    }

    /** A session starts. */
    public void b() {
    }

    /** The activity stops. */
    public void c(Activity activity) {
    }

    /** The activity is destroyed. */
    public void e(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /** Whether a showing ad was closed: none ever shows here. */
    public boolean e() {
        return false;
    }

    /** Caches an interstitial. */
    public void h() {
    }

    /** Whether an interstitial is cached. */
    public boolean j() {
        return false;
    }

    /** Shows the cached interstitial. */
    public void i() {
    }

    /** Caches the more-apps page. */
    public void l() {
    }

    /** Whether the more-apps page is cached. */
    public boolean k() {
        return false;
    }

    /** Shows the cached more-apps page. */
    public void m() {
    }

    /** The delegate's pass-through of a location. */
    public void a(String location) {
        this.location = location;
    }
}
