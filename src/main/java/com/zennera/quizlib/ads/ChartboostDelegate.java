/*
 * Chartboost callback sink for AdManager. c() and f() post RetryCacheTask or RetryLoadTask 100 ms
 * later while j() or k() still returns false. d(), e(), g() and h() notify the stored AdCallback.
 */
package com.zennera.quizlib.ads;

import android.os.Handler;

import com.chartboost.sdk.g;

final class ChartboostDelegate implements g {
	final AdManager manager;
	
	ChartboostDelegate(final AdManager manager) {
		this.manager = manager;
	}

	@Override
	public final void c() {
		if (!manager.chartboost.j()) new Handler().postDelayed(new RetryCacheTask(this), 100);
	}

	@Override
	public final void f() {
		if (!manager.chartboost.k()) new Handler().postDelayed(new RetryLoadTask(this), 100);
	}

	@Override
	public final void a(String location) {
		// Forwards the location unchanged to chartboost.a.
		manager.chartboost.a(location);
	}

	@Override
	public final void d() {
		// The null check is needed because listener is set only once showAd has run.
		if (manager.listener != null) manager.listener.onFinished();
	}

	@Override
	public final void e() {
		if (manager.listener != null) manager.listener.onFinished();
	}

	@Override
	public final void g() {
		if (manager.listener != null) manager.listener.onFinished();
	}

	@Override
	public final void h() {
		if (manager.listener != null) manager.listener.onFinished();
	}

}
