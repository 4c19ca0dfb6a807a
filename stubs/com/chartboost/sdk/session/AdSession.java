/*
 * Stand-in for the ad SDK's session: one carousel ad on its way to the screen.
 */
package com.chartboost.sdk.session;

import android.content.Context;

import com.chartboost.sdk.ui.CarouselLayout;
import com.chartboost.sdk.ui.CarouselModel;
import com.chartboost.sdk.ui.OrientableContent;

public final class AdSession {
    /** Set once the loading view has been shown for this session. */
    public boolean loadingShown;
    private final Context context;
    private final CarouselModel model;

    public AdSession(Context context, CarouselModel model) {
        this.context = context;
        this.model = model;
    }

    public OrientableContent createContent() {
        return new CarouselLayout(model, context);
    }
}
