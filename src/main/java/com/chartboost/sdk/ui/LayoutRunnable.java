/*
 * Runs after CarouselLayout.layoutContent posts it. With the inherited forcing flag set, it
 * requests layout on the carousel, its scroll container and the content, then clears the flag. For
 * 90 and 180 degree angles it scrolls the list to its end.
 */
package com.chartboost.sdk.ui;

import com.chartboost.sdk.orientation.Angle;

final class LayoutRunnable implements Runnable {
    final CarouselLayout carousel;
    final Angle orientation;

    LayoutRunnable(CarouselLayout carousel, Angle orientation) {
        this.carousel = carousel;
        this.orientation = orientation;
    }

    @Override
    public final void run() {
        // release sets content to null, so a run queued before release does nothing.
        if (null != carousel.content) {
            carousel.setForcingLayout(true);
            carousel.requestLayout();
            carousel.content.getContainer().requestLayout();
            carousel.content.getContent().requestLayout();
            carousel.setForcingLayout(false);

            if (orientation == Angle.ANGLE_180 || orientation == Angle.ANGLE_90) {
                carousel.content.scrollToEnd();
            }
        }
    }
}
