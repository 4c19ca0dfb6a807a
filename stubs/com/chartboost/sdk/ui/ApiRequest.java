/*
 * Stand-in for the ad SDK's API request: a path and its body, and whether it is kept to be sent
 * again when it fails.
 */
package com.chartboost.sdk.ui;

import org.json.JSONException;
import org.json.JSONObject;

final class ApiRequest {
    private final String path;
    private final JSONObject body;
    private final boolean queueOnFailure;

    ApiRequest(String path, JSONObject body, boolean queueOnFailure) {
        this.path = path;
        this.body = body;
        this.queueOnFailure = queueOnFailure;
    }

    boolean shouldQueueOnFailure() {
        return queueOnFailure;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("path", path).put("body", body);
    }
}
