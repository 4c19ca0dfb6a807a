/*
 * Content that re-lays itself out on rotation and exposes its root view.
 */
package com.chartboost.sdk.ui;

import android.view.View;

public abstract interface OrientableContent
{
  public abstract void updateLayout();

  public abstract View getView();
}
