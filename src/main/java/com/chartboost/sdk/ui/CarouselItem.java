/*
 * View contract for carousel items: bind fills the view from an item's JSON, and getSize gives its
 * length along the scrolling axis.
 */
package com.chartboost.sdk.ui;

import org.json.JSONObject;

public interface CarouselItem {
    void bind(JSONObject creativeJSON, int index);
    int getSize();
}
