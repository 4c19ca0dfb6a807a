/*
 * Click handler for the close button that asks the carousel model's delegate to close, and does
 * nothing when no delegate is set.
 */
package com.chartboost.sdk.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final CarouselLayout carousel;
    final CarouselModel model;

    CloseClickListener(CarouselLayout carousel, CarouselModel model) {
        this.carousel = carousel;
        this.model = model;
    }
    
    @Override
    public final void onClick(View v) {
        if (carousel.model.delegate != null) {
            carousel.model.delegate.onClose();
        }
    }
}
