/*
 * Stand-in for the ad SDK's base ad view: a RelativeLayout that lays its content out whenever its
 * size changes, and that OrientationAwareLayout holds as its content.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ui.OrientableContent;

public abstract class BaseView extends RelativeLayout implements OrientableContent {
    protected boolean forcingLayout;

    public BaseView(Object model, Context context) {
        super(context);
    }

    protected abstract void layoutContent(int maxWidth, int maxHeight);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutContent(w, h);
    }

    @Override
    public void updateLayout() {
        layoutContent(getWidth(), getHeight());
    }

    @Override
    public View getView() {
        return this;
    }

    public void release() {
        removeAllViews();
    }
}
