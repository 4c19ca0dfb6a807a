/*
 * Listener attached to a banner. On each load failure it posts a reload of the same view, delayed
 * 5000 ms, on a new Handler.
 */
package com.zennera.quizlib.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

final class BannerRetryListener extends a_2 {
	final AdManager manager;
	
	BannerRetryListener(final AdManager manager, final AdView adView) {
		this.manager = manager;
		this.adView = adView;
	}
	
	private final AdView adView;

	@Override
	public final void onAdFailedToLoad(int errorId) {
		new Handler().postDelayed(new BannerReloadTask(this, adView), 5000);
	}
}
