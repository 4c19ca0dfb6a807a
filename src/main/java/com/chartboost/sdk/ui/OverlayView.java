/*
 * Full-size, non-focusable dimming view; attach runs ViewEffects.attach at most once per instance,
 * and later calls do nothing.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.view.View;

public final class OverlayView extends View
{
  private boolean attach = false;

  public OverlayView(Context context)
  {
    super(context);
    setFocusable(false);
    // semi-transparent black backdrop
    setBackgroundColor(-1442840576);
  }

  public final void attach()
  {
    if (!this.attach)
    {
      ViewEffects.attach(this);
      this.attach = true;
    }
  }
}
