package com.chartboost.sdk.ui;

import android.content.Context;
import android.view.OrientationEventListener;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;

/**
 * Polls the SDK angle on every sensor event and relays only actual changes to the layout.
 */
final class OrientationListener extends OrientationEventListener
{
  private final OrientationAwareLayout container;
  private final ChartboostSdk sdk;

  OrientationListener(OrientationAwareLayout paramOrientationAwareLayout, Context paramContext, ChartboostSdk paramChartboostSdk)
  {
    // The second argument is the sensor rate passed to OrientationEventListener.
    super(paramContext, 1);
    this.container = paramOrientationAwareLayout;
    this.sdk = paramChartboostSdk;
  }

  public final void onOrientationChanged(int paramInt)
  {
    Angle localAngle = this.sdk.getAngle();
    // The raw degrees are ignored; only a change in the SDK's reported angle matters.
    if (this.container.mOrientation != localAngle)
    {
      this.container.mOrientation = localAngle;
      if (this.container.mContent != null)
        this.container.mContent.updateLayout();
      // A hidden loading view is not updated; showLoading updates it again when it is reused.
      if ((this.container.mLoadingView != null) && (this.container.mLoadingView.getVisibility() == 0))
        this.container.mLoadingView.updateLayout();
      this.container.invalidate();
    }
  }
}
