/*
 * Sensor-driven orientation callback that ignores the reported degrees and instead reads the SDK's
 * current angle. Only when that angle differs from the layout's stored one does it record the new
 * angle, relayout the content and the loading view if it is visible, and then invalidate the
 * layout.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.View;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;

final class OrientationListener extends OrientationEventListener
{
  private final OrientationAwareLayout container;
  private final ChartboostSdk sdk;

  OrientationListener(OrientationAwareLayout container, Context context, ChartboostSdk sdk)
  {
    super(context, SensorManager.SENSOR_DELAY_GAME);
    this.container = container;
    this.sdk = sdk;
  }

  public final void onOrientationChanged(int degrees)
  {
    Angle angle = this.sdk.getAngle();
    if (this.container.mOrientation != angle)
    {
      this.container.mOrientation = angle;
      if (this.container.mContent != null)
        this.container.mContent.updateLayout();
      if ((this.container.mLoadingView != null) && (this.container.mLoadingView.getVisibility() == View.VISIBLE))
        this.container.mLoadingView.updateLayout();
      this.container.invalidate();
    }
  }
}
