package com.zennera.quizlib.ads;

/**
 * Delayed retry that calls chartboost.l() unless the manager's activity is finishing.
 */
final class RetryLoadTask implements Runnable {
	final ChartboostDelegate delegate;
	
	RetryLoadTask(final ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void run() {
		if (!delegate.manager.activity.isFinishing()) delegate.manager.chartboost.l();
	}

}
