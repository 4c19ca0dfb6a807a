/*
 * Holds one outgoing API request with its id and callback, and decides what happens when the
 * request fails. If the request asks to be queued and the connection has a queue name, its JSON is
 * appended to a JSON array kept in shared preferences under a per-queue key. Otherwise the
 * callback, if any, receives the error.
 */
package com.chartboost.sdk.ui;

import android.content.SharedPreferences;

import com.chartboost.sdk.error.SdkError;
import com.chartboost.sdk.util.DisplayUtils;
import com.chartboost.sdk.util.SdkLogger;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

final class PendingRequest implements Serializable {
    final ApiConnection api;
    Integer requestId;
    ApiRequest request;

    RequestCallback callback;
    JSONObject payload;

    public PendingRequest(ApiConnection api, int requestId, ApiRequest request, RequestCallback callback) {
        this.api = api;
        this.requestId = requestId;
        this.request = request;
        this.callback = callback;
        payload = null;
    }

    public final void handleFailure(SdkError error) {
        // Stash the pending request to send later, if necessary
        if (request.shouldQueueOnFailure() && api.queueName != null) {
            SharedPreferences sharedPref = DisplayUtils.getPreferences();
            // For example, a queue named "main" is stored under the key "CBQueuedRequests-main".
            String stashName = "CBQueuedRequests" + "-" + api.queueName;
            
            try {
                JSONObject reqAsJSON = request.toJson();
                // A request with no JSON form is neither stored nor reported to the callback.
                if (null != reqAsJSON) {
                    JSONArray reqList = null;
                    String existingReqStr = sharedPref.getString(stashName, null);
                    if (null != existingReqStr) {
                        try {
                            // If the saved text does not parse, the error is logged and a new
                            // array replaces it, so the entries saved earlier are lost.
                            reqList = new JSONArray(new JSONTokener(existingReqStr));
                        } catch (Exception ex) {
                            SdkLogger.d("CBAPIConnection", "Failure reading saved request list", ex);
                        }
                    }

                    if (null == reqList) {
                        reqList = new JSONArray();
                    }

                    // New requests go at the end, so the array keeps the oldest failures first.
                    reqList.put(reqAsJSON);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString(stashName, reqList.toString());
                    // commit writes the preferences synchronously before returning.
                    editor.commit();
                }
            } catch (Exception ex) {
                // Any failure while saving is only logged; the callback is not told of the
                // original error in this branch.
                SdkLogger.d("CBAPIConnection", "Unable to save failed request", ex);
            }
        } else if (null != callback) {
            // Send failure to delegate, when not stashing for later send
            callback.onFailure(error);
        }
    }
}
