/*
 * Handles page loads inside a web item view: a URL containing both "chartboost" and "click" fires
 * the owner's click listener. Any non-null URL returns true, so the WebView itself never loads it.
 */
package com.chartboost.sdk.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ItemWebViewClient extends WebViewClient {
    final WebViewItemView owner;

    ItemWebViewClient(WebViewItemView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (null != url && url.contains("chartboost") && url.contains("click")) {
            if (owner.clickListener != null) {
                owner.clickListener.onClick(owner);
            }
        }
        
        if (null == url) {
            return false;
        } else {
            return true;
        }
    }
}
