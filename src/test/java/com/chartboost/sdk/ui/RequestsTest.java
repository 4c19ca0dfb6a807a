/*
 * Robolectric tests for request failure handling and a few small helpers. The first test seeds the
 * cbPrefs stash with text that is not a JSON list, then fails several PendingRequests. A request
 * built with true as its last argument, on a connection named "main", is appended to the stash
 * under CBQueuedRequests-main and never reaches the callback. A request on a connection with a
 * null name, or one built with false, goes to onFailure instead. The second test checks
 * StatusCodeValidator's range, the ids AnimationStyle.fromId accepts, and which URLs
 * ItemWebViewClient takes over.
 */
package com.chartboost.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.error.SdkError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    @Test
    public void failedRequestIsStashedWhenQueuedElseReportedToCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChartboostSdk.getInstance().setContext(context);
        SharedPreferences prefs = context.getSharedPreferences("cbPrefs", Context.MODE_PRIVATE);
        // The stash is seeded with bad content first; finding two entries after two failures shows
        // the unreadable value was replaced by a new list.
        prefs.edit().putString("CBQueuedRequests-main", "not a list").commit();
        List<SdkError> failures = new ArrayList<>();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFailure(SdkError error) {
                failures.add(error);
            }
        };
        SdkError error = new SdkError("offline");
        ApiRequest queued = new ApiRequest("/install", new JSONObject().put("a", 1), true);

        // Both failures reuse the same ApiRequest with different second arguments, and each adds
        // its own stash entry, so duplicates are kept.
        new PendingRequest(new ApiConnection("main"), 1, queued, callback).handleFailure(error);
        new PendingRequest(new ApiConnection("main"), 2, queued, callback).handleFailure(error);
        // Entries are read in the order they were added; the first one keeps the request's path.
        JSONArray stash = new JSONArray(prefs.getString("CBQueuedRequests-main", null));
        assertEquals(2, stash.length());
        assertEquals("/install", stash.getJSONObject(0).getString("path"));
        assertTrue(failures.isEmpty());

        // With a null connection name, the failure reaches the callback and nothing is written
        // under CBQueuedRequests-null.
        new PendingRequest(new ApiConnection(null), 3, queued, callback).handleFailure(error);
        // False as the last argument sends the failure to the callback even on the named
        // connection, so failures ends up holding the same SdkError twice.
        new PendingRequest(new ApiConnection("main"), 4, new ApiRequest("/show", null, false), callback).handleFailure(error);
        assertEquals(2, failures.size());
        assertSame(error, failures.get(0));
        assertNull(prefs.getString("CBQueuedRequests-null", null));
    }

    @Test
    public void statusCodesAnimationIdsAndClickUrls() {
        StatusCodeValidator validator = new StatusCodeValidator();
        // Takes int and long alike; 200 and 299 pass and 199 and 300 fail, so the range is 200 to
        // 299 inclusive.
        assertTrue(validator.isValid(200));
        assertTrue(validator.isValid(299L));
        assertFalse(validator.isValid(199));
        assertFalse(validator.isValid(300));

        // Ids 1 and 6 map to styles, while 0 and 7, just outside them, give null instead of
        // throwing.
        assertEquals(AnimationStyle.PERSPECTIVE_ROTATE, AnimationStyle.fromId(1));
        assertEquals(AnimationStyle.NONE, AnimationStyle.fromId(6));
        assertNull(AnimationStyle.fromId(0));
        assertNull(AnimationStyle.fromId(7));

        WebViewItemView item = new WebViewItemView(RuntimeEnvironment.getApplication());
        // A one-element array, so the lambda can change the count even though captured locals must
        // be effectively final.
        int[] clicks = {0};
        item.clickListener = v -> clicks[0]++;
        ItemWebViewClient client = new ItemWebViewClient(item);
        // Both http URLs are taken over, but the final count of 1 means only one of them fired the
        // item's click listener. A null URL is not taken over.
        assertTrue(client.shouldOverrideUrlLoading(item.webView, "https://live.chartboost.com/click?id=1"));
        assertTrue(client.shouldOverrideUrlLoading(item.webView, "https://example.com/click"));
        assertFalse(client.shouldOverrideUrlLoading(item.webView, (String) null));
        assertEquals(1, clicks[0]);
    }
}
