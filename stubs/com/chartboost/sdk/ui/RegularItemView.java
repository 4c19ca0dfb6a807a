/*
 * Stand-in for the ad SDK's regular carousel item: the item's name and its action button.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

final class RegularItemView extends BaseItemView {
    final TextView nameView;
    final Button actionButton;

    RegularItemView(Context context) {
        super(context, 80);
        LinearLayout row = new LinearLayout(context);
        nameView = new TextView(context);
        actionButton = new Button(context);
        row.addView(nameView, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(actionButton);
        addView(row);
    }

    @Override
    public void bind(JSONObject creativeJSON, int index) {
        nameView.setText(creativeJSON.optString("name"));
        actionButton.setText(creativeJSON.optString("action", "Get"));
    }
}
