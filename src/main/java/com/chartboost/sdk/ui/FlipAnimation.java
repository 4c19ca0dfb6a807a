/*
 * A view animation that turns its target in 3D about the Y axis, or the X axis when rotateAroundY
 * is false. It interpolates linearly from fromDegrees to toDegrees around a fixed pivot given in
 * pixels.
 */
package com.chartboost.sdk.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation
{
  private final float fromDegrees;
  private final float toDegrees;
  private final float pivotX;
  private final float pivotY;
  private Camera camera;
  private boolean rotateAroundY = true;

  public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, boolean rotateAroundY)
  {
    this.fromDegrees = fromDegrees;
    this.toDegrees = toDegrees;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    this.rotateAroundY = rotateAroundY;
  }

  public final void initialize(int width, int height, int parentWidth, int parentHeight)
  {
    super.initialize(width, height, parentWidth, parentHeight);
    // The Camera is created here, so applyTransformation depends on initialize having run first.
    this.camera = new Camera();
  }

  protected final void applyTransformation(float interpolatedTime, Transformation t)
  {
    // Example: from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
    float degrees = this.fromDegrees + interpolatedTime * (this.toDegrees - this.fromDegrees);
    Matrix matrix = t.getMatrix();
    this.camera.save();
    if (this.rotateAroundY)
      this.camera.rotateY(degrees);
    else
      this.camera.rotateX(degrees);
    this.camera.getMatrix(matrix);
    this.camera.restore();
    // Moving the pivot to the origin before the camera matrix and back after it makes the turn
    // happen about the pivot.
    matrix.preTranslate(-this.pivotX, -this.pivotY);
    matrix.postTranslate(this.pivotX, this.pivotY);
  }
}
