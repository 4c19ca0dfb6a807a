/*
 * Delayed retry that calls chartboost.h() unless the manager's activity is finishing.
 */
package com.zennera.quizlib.ads;

final class RetryCacheTask implements Runnable {
	final ChartboostDelegate delegate;
	
	RetryCacheTask(final ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void run() {
		if (!delegate.manager.activity.isFinishing()) delegate.manager.chartboost.h();
	}

}
