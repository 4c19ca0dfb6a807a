/*
 * Singleton that coordinates interstitials from the Chartboost SDK and the interstitial field, and
 * also loads banners. The chartboost field is set only in init, and the other methods call it, so
 * init must run first. onStart calls h() and l() when j() or k() returns false, and it loads an
 * interstitial if none is ready. showAd stores the callback that ChartboostDelegate and
 * InterstitialListener later notify, then tries the sources in a fixed order.
 */
package com.zennera.quizlib.ads;

import android.app.Activity;

import com.chartboost.sdk.b_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.zennera.quizlib.StringRes;

/** 
 * Manages loading and showing interstitial ads from several providers,
 * changing the provider order on every fifth show.
 */
public class AdManager {
	String tag = AdManager.class.getSimpleName();
	AdCallback listener;
	Activity activity;
	b_2 chartboost;
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static AdManager instance = new AdManager();
	private e_2 interstitial;
	/**
	 * Counts every showAd call, including calls that show nothing; it is never reset.
	 */
	private int showCount;
	/**
	 * Built once with this manager, so its callbacks can read listener and chartboost.
	 */
	private com.chartboost.sdk.g chartboostListener = new ChartboostDelegate(this);
	
	public static AdManager getInstance() {
		return instance;
	}
	
	private AdManager() { }
	
	public final boolean isReady() {
		return chartboost.e();
	}

	/**
	 * Returns true after the first source whose check passes is shown, and false when no check
	 * passes; the callback is stored either way.
	 */
	public final boolean showAd(AdCallback listener) {
		showCount++;
		this.listener = listener;
		// Calls 1 to 4 check j() before k(). Every fifth call (showCount 5, 10, and so on) checks
		// k() first and then j(). The interstitial is tried last in both branches.
		if (showCount % 5 != 0) {
			if (chartboost != null && chartboost.j()) {
				chartboost.i();
				return true;
			} else if (chartboost != null && chartboost.k()) {
				chartboost.m();
				return true;
			} else if (interstitial.a()) {
				interstitial.b();
				return true;
			}
		} else if (showCount % 5 == 0) {
			if (chartboost != null && chartboost.k()) {
				chartboost.m();
				return true;
			} else if (chartboost != null && chartboost.j()) {
				chartboost.i();
				return true;
			} else if (interstitial.a()) {
				interstitial.b();
				return true;
			}
		}
		return false;
	}

	public final void init(Activity activity) {
		this.activity = activity;
		chartboost = b_2.a();
		// The app id and signature come from string resources, and the shared delegate receives
		// the callbacks.
		chartboost.a(activity, activity.getString(StringRes.chartboostAppId), activity.getString(StringRes.chartboostAppSignature), chartboostListener);
	}
	
	public final void onStart(Activity activity) {
		this.chartboost.a(activity);
		this.chartboost.b();
		if (chartboost != null && !chartboost.j()) chartboost.h();
		if (chartboost != null && !chartboost.k()) chartboost.l();
		// A new interstitial is loaded when none exists yet or when a() returns false.
		if (interstitial == null || !interstitial.a()) loadInterstitial(activity);
	}

	public final void onStop(Activity activity) {
		chartboost.c(activity);
	}

	public final void onDestroy(Activity activity) {
		chartboost.e(activity);
	}
	
	// Manage google service interstitial and banners
	
	public final void loadInterstitial(Activity activity) {
		// Each call replaces the interstitial field with a new object built for the given
		// activity.
		interstitial = new e_2(activity);
		interstitial.a(activity.getString(StringRes.interstitialAdUnitId));
        c_2 builder = new c_2();
        com.google.android.gms.ads.b_2 adRequest = builder.a();
        interstitial.a(adRequest);
        // This listener calls back into this method after a close or a load failure.
        interstitial.a(new InterstitialListener(this));
	}
	
	public final void loadBanner(AdView adView) {
        c_2 builder = new c_2();
        com.google.android.gms.ads.b_2 adRequest = builder.a();
        adView.a(adRequest);
        // Each load failure schedules this method again after 5000 ms, with no retry limit.
        adView.a(new BannerRetryListener(this, adView));
    }
}
