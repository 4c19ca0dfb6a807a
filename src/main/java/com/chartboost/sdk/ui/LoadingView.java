package com.chartboost.sdk.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;

/**
 * Shows a "Loading..." label and a spinner, placed according to the SDK's current screen angle.
 */
public final class LoadingView extends LinearLayout
        implements OrientableContent {
    private RotatableContainer mRotatableContainer;
    private LoadingSpinner mSpinner;
    private TextView mTextView;

    public LoadingView(final Context paramContext) {
        super(paramContext);
        setGravity(17);
        this.mTextView = new TextView(getContext());
        this.mTextView.setTextColor(-1);
        this.mTextView.setTextSize(2, 16.0F);
        this.mTextView.setTypeface(null, 1);
        this.mTextView.setText("Loading...");
        this.mTextView.setGravity(17);
        this.mRotatableContainer = new RotatableContainer(paramContext, this.mTextView);
        this.mSpinner = new LoadingSpinner(getContext());
        addView(this.mRotatableContainer);
        addView(this.mSpinner);
        updateLayout();
    }

    /**
     * Both children are removed and added again with new params each time, so their order in the
     * layout follows the angle.
     */
    public final void updateLayout() {
        removeView(this.mRotatableContainer);
        removeView(this.mSpinner);
        // Sizes are in dp scaled by density; at density 2.0, the 20 dp margin is 40 px and the 32
        // dp spinner is 64 px.
        float f = getContext().getResources().getDisplayMetrics().density;
        final int i = Math.round(20.0F * f);
        final Angle localAngles = ChartboostSdk.getInstance().getAngle();
        // arrange text and spinner according to the current screen rotation
        switch (localAngles) {
            // At 90 degrees the spinner is on the left with the text to its right; at 270 the
            // order is reversed.
            case ANGLE_90:
                setOrientation(LinearLayout.HORIZONTAL);
                final LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(Math.round(f * 32.0F), -1);
                localLayoutParams3.setMargins(i, i, 0, i);
                addView(this.mSpinner, localLayoutParams3);
                final LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(-2, -1);
                localLayoutParams4.setMargins(i, i, i, i);
                addView(this.mRotatableContainer, localLayoutParams4);
                break;
            // At 180 degrees the spinner is above the text; the default places the text above the
            // spinner.
            case ANGLE_180:
                setOrientation(LinearLayout.VERTICAL);
                final LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, Math.round(f * 32.0F));
                localLayoutParams1.setMargins(i, i, i, 0);
                addView(this.mSpinner, localLayoutParams1);
                final LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                localLayoutParams2.setMargins(i, i, i, i);
                addView(this.mRotatableContainer, localLayoutParams2);
                break;
            case ANGLE_270:
                setOrientation(LinearLayout.HORIZONTAL);
                final LinearLayout.LayoutParams localLayoutParams7 = new LinearLayout.LayoutParams(-2, -1);
                localLayoutParams7.setMargins(i, i, 0, i);
                addView(this.mRotatableContainer, localLayoutParams7);
                final LinearLayout.LayoutParams localLayoutParams8 = new LinearLayout.LayoutParams(Math.round(f * 32.0F), -1);
                localLayoutParams8.setMargins(i, i, i, i);
                addView(this.mSpinner, localLayoutParams8);
                break;
            // Covers ANGLE_0 and any other angle.
            default:
                setOrientation(LinearLayout.VERTICAL);
                final LinearLayout.LayoutParams localLayoutParams5 = new LinearLayout.LayoutParams(-1, -2);
                localLayoutParams5.setMargins(i, i, i, 0);
                addView(this.mRotatableContainer, localLayoutParams5);
                final LinearLayout.LayoutParams localLayoutParams6 = new LinearLayout.LayoutParams(-1, Math.round(f * 32.0F));
                localLayoutParams6.setMargins(i, i, i, i);
                addView(this.mSpinner, localLayoutParams6);
        }
    }

    public final View getView() {
        return this;
    }
}
