/*
 * Full-size loading indicator that pairs a bold white "Loading..." label, wrapped in a
 * RotatableContainer, with a LoadingSpinner. updateLayout reads the SDK's current screen angle and
 * re-adds both children in an order and orientation chosen for that angle. OrientationAwareLayout
 * calls it when the loading view is shown again. OrientationListener calls it on rotation while
 * the view is visible. It serves as OrientableContent by returning itself as the view.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;

public final class LoadingView extends LinearLayout
        implements OrientableContent {
    private RotatableContainer mRotatableContainer;
    private LoadingSpinner mSpinner;
    private TextView mTextView;

    public LoadingView(final Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        this.mTextView = new TextView(getContext());
        this.mTextView.setTextColor(Color.WHITE);
        this.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        this.mTextView.setTypeface(null, Typeface.BOLD);
        this.mTextView.setText("Loading...");
        this.mTextView.setGravity(Gravity.CENTER);
        this.mRotatableContainer = new RotatableContainer(context, this.mTextView);
        this.mSpinner = new LoadingSpinner(getContext());
        // These plain adds are replaced at once by updateLayout, which removes and re-adds both
        // children with sized params.
        addView(this.mRotatableContainer);
        addView(this.mSpinner);
        updateLayout();
    }

    public final void updateLayout() {
        // Both children are detached first, because addView throws IllegalStateException for a
        // view that already has a parent.
        removeView(this.mRotatableContainer);
        removeView(this.mSpinner);
        float density = getContext().getResources().getDisplayMetrics().density;
        // The margin is 20 dp in pixels: at density 2.0 it is 40 px, and the 32 dp spinner strip
        // becomes 64 px.
        final int margin = Math.round(20.0F * density);
        final Angle angle = ChartboostSdk.getInstance().getAngle();
        LinearLayout.LayoutParams spinnerParams;
        LinearLayout.LayoutParams textParams;
        // arrange text and spinner according to the current screen rotation
        switch (angle) {
            // Where the two children meet, only one of them has a margin, so the gap between them
            // is one margin rather than two; at ANGLE_90 the spinner's right margin is 0 and the
            // text's left margin is 20 dp.
            case ANGLE_90:
                setOrientation(LinearLayout.HORIZONTAL);
                spinnerParams = new LinearLayout.LayoutParams(Math.round(density * 32.0F), LayoutParams.MATCH_PARENT);
                spinnerParams.setMargins(margin, margin, 0, margin);
                addView(this.mSpinner, spinnerParams);
                textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                textParams.setMargins(margin, margin, margin, margin);
                addView(this.mRotatableContainer, textParams);
                break;
            case ANGLE_180:
                setOrientation(LinearLayout.VERTICAL);
                spinnerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.round(density * 32.0F));
                spinnerParams.setMargins(margin, margin, margin, 0);
                addView(this.mSpinner, spinnerParams);
                textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                textParams.setMargins(margin, margin, margin, margin);
                addView(this.mRotatableContainer, textParams);
                break;
            case ANGLE_270:
                setOrientation(LinearLayout.HORIZONTAL);
                textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                textParams.setMargins(margin, margin, 0, margin);
                addView(this.mRotatableContainer, textParams);
                spinnerParams = new LinearLayout.LayoutParams(Math.round(density * 32.0F), LayoutParams.MATCH_PARENT);
                spinnerParams.setMargins(margin, margin, margin, margin);
                addView(this.mSpinner, spinnerParams);
                break;
            // Any angle not matched above, including ANGLE_0, stacks the text above the spinner;
            // ANGLE_180 reverses that order, and ANGLE_270 reverses the order used for ANGLE_90.
            default:
                setOrientation(LinearLayout.VERTICAL);
                textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                textParams.setMargins(margin, margin, margin, 0);
                addView(this.mRotatableContainer, textParams);
                spinnerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.round(density * 32.0F));
                spinnerParams.setMargins(margin, margin, margin, margin);
                addView(this.mSpinner, spinnerParams);
        }
    }

    public final View getView() {
        return this;
    }
}
