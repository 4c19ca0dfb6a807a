/*
 * Stand-in for the ad SDK's shared state that the ad-view library reads: the orientation that an
 * app forces on it and the context that the interstitial SDK (b_2) starts it with. It loads and
 * shows no ads.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.view.WindowManager;

import com.chartboost.sdk.orientation.Angle;
import com.chartboost.sdk.orientation.Orientation;

public final class ChartboostSdk {
    private static final ChartboostSdk instance = new ChartboostSdk();
    private Orientation orientation = Orientation.UNSPECIFIED;
    private Context context;

    public static ChartboostSdk getInstance() {
        return instance;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The turn between the forced orientation and the display's rotation, ANGLE_0 while none is
     * forced. Both count quarter turns: the orientations after UNSPECIFIED, and Surface.ROTATION_*.
     */
    public Angle getAngle() {
        if (orientation == Orientation.UNSPECIFIED) {
            return Angle.ANGLE_0;
        }
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        return Angle.values()[(orientation.ordinal() - 1 - rotation + 4) % 4];
    }
}
