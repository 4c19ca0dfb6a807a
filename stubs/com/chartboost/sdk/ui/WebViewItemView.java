/*
 * Stand-in for the ad SDK's web carousel item: the item's HTML in a WebView whose click links
 * ItemWebViewClient reports.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

final class WebViewItemView extends BaseItemView {
    final WebView webView;

    WebViewItemView(Context context) {
        super(context, 120);
        webView = new WebView(context);
        webView.setWebViewClient(new ItemWebViewClient(this));
        addView(webView);
    }

    @Override
    public void bind(JSONObject creativeJSON, int index) {
        webView.loadDataWithBaseURL(null, creativeJSON.optString("html"), "text/html", "utf-8", null);
    }
}
