/*
 * Reloads the interstitial after it closes or fails to load; on close it also notifies the
 * callback that showAd stored.
 */
package com.zennera.quizlib.ads;

import com.google.android.gms.ads.a_2;

final class InterstitialListener extends a_2 {
	final AdManager manager;
	
	InterstitialListener(final AdManager manager) {
		this.manager = manager;
	}
	
	// Listen the finish of loading/showing of the interstitial
	@Override
	public final void onAdClosed() {
		// The reload comes first, so a new request is already under way when the callback runs.
		manager.loadInterstitial(manager.activity);
		if (manager.listener != null) manager.listener.onFinished();
	}

	@Override
	public final void onAdFailedToLoad(int errorId) {
		manager.loadInterstitial(manager.activity);
	}
}
