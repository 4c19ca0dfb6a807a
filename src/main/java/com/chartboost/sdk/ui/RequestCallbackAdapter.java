package com.chartboost.sdk.ui;

import com.chartboost.sdk.error.SdkError;

/**
 * Lets a callback implement only onSuccess; because onFailure is final, subclasses cannot override
 * it.
 */
public abstract class RequestCallbackAdapter implements RequestCallback {
    // Failures are ignored
    @Override
    public final void onFailure(SdkError error) {
    }
}
