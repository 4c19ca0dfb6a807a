/*
 * Stand-in for the ad SDK's featured carousel item: the item's name, large.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.json.JSONObject;

final class FeaturedItemView extends BaseItemView {
    final TextView nameView;

    FeaturedItemView(Context context) {
        super(context, 160);
        nameView = new TextView(context);
        nameView.setTextSize(24);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView);
    }

    @Override
    public void bind(JSONObject creativeJSON, int index) {
        nameView.setText(creativeJSON.optString("name"));
    }
}
