/*
 * Stand-in for the ad SDK's error, handed to a request's callback when it fails.
 */
package com.chartboost.sdk.error;

public final class SdkError extends Exception {
    public SdkError(String message) {
        super(message);
    }
}
