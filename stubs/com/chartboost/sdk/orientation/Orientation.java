/*
 * Stand-in for the ad SDK's screen orientations that an app can force, in quarter turns from
 * portrait after UNSPECIFIED (see ChartboostSdk.getAngle).
 */
package com.chartboost.sdk.orientation;

public enum Orientation {
    UNSPECIFIED,
    PORTRAIT,
    LANDSCAPE,
    PORTRAIT_REVERSE,
    LANDSCAPE_REVERSE
}
