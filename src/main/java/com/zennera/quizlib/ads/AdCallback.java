/*
 * Callback that the ad listeners invoke through AdManager.listener when an ad finishes.
 */
package com.zennera.quizlib.ads;

public interface AdCallback {
	
	void onFinished();

}
