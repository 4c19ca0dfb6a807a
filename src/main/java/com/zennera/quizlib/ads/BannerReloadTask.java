/*
 * Runnable posted after a banner fails to load; it calls loadBanner on the same AdView through the
 * retry listener's manager.
 */
package com.zennera.quizlib.ads;

import com.google.android.gms.ads.AdView;

final class BannerReloadTask implements Runnable {
	final BannerRetryListener retryListener;
	
	BannerReloadTask(final BannerRetryListener retryListener, final AdView adView) {
		this.retryListener = retryListener;
		this.adView = adView;
	}
	
	private final AdView adView;

	@Override
	public final void run() {
		retryListener.manager.loadBanner(adView);
	}

}
