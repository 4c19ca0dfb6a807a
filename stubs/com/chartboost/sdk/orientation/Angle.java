/*
 * Stand-in for the ad SDK's angle by which ad views turn their content, in quarter turns.
 */
package com.chartboost.sdk.orientation;

public enum Angle {
    ANGLE_0,
    ANGLE_90,
    ANGLE_180,
    ANGLE_270;

    public int getDegrees() {
        return ordinal() * 90;
    }

    /** Width and height trade places at 90 and 270. */
    public boolean isSwapped() {
        return this == ANGLE_90 || this == ANGLE_270;
    }

    /** At 90 and 180 a list starts at its far edge. */
    public boolean isReversed() {
        return this == ANGLE_90 || this == ANGLE_180;
    }
}
