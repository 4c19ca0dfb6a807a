/*
 * Stand-in for the ad SDK's carousel item view: the view that CarouselAdapter binds, with the
 * listener that its taps go to.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.util.DisplayUtils;

abstract class BaseItemView extends FrameLayout implements CarouselItem {
    View.OnClickListener clickListener;
    private final int sizeDp;

    BaseItemView(Context context, int sizeDp) {
        super(context);
        this.sizeDp = sizeDp;
    }

    @Override
    public int getSize() {
        return DisplayUtils.dpToPx(sizeDp, getContext());
    }
}
