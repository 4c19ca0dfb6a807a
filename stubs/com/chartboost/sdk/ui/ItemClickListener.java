/*
 * Stand-in for the ad SDK's item tap handler: hands the tapped item to the model's delegate.
 */
package com.chartboost.sdk.ui;

import android.view.View;

import org.json.JSONObject;

final class ItemClickListener implements View.OnClickListener {
    final CarouselAdapter adapter;
    final JSONObject item;

    ItemClickListener(CarouselAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CarouselModel model = adapter.carousel.model;
        if (model.delegate != null) {
            model.delegate.onItemClick(item);
        }
    }
}
