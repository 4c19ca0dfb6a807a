/*
 * Receives the outcome of an API request: the JSON data on success, or an SdkError on failure.
 */
package com.chartboost.sdk.ui;

import com.chartboost.sdk.error.SdkError;

import org.json.JSONObject;

public interface RequestCallback {
    public void onSuccess(JSONObject data);
    public void onFailure(SdkError error);
}
