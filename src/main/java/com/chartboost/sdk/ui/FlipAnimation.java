package com.chartboost.sdk.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view in 3D about one axis, linearly from fromDegrees to toDegrees, around the given
 * pivot.
 */
public final class FlipAnimation extends Animation
{
  private final float fromDegrees;
  private final float toDegrees;
  private final float pivotX;
  private final float pivotY;
  private Camera camera;
  private boolean rotateAroundY = true;

  public FlipAnimation(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, boolean paramBoolean)
  {
    this.fromDegrees = paramFloat1;
    this.toDegrees = paramFloat2;
    this.pivotX = paramFloat3;
    this.pivotY = paramFloat4;
    this.rotateAroundY = paramBoolean;
  }

  public final void initialize(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.initialize(paramInt1, paramInt2, paramInt3, paramInt4);
    // The Camera is created here, so applyTransformation must not run before initialize.
    this.camera = new Camera();
  }

  protected final void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    float f1 = this.fromDegrees;
    // Linear interpolation: from 0 to 180 at progress 0.5 gives 90 degrees.
    float f2 = f1 + paramFloat * (this.toDegrees - f1);
    Camera localCamera = this.camera;
    Matrix localMatrix = paramTransformation.getMatrix();
    // save and restore keep each frame's rotation from accumulating in the shared camera.
    localCamera.save();
    if (this.rotateAroundY)
      localCamera.rotateY(f2);
    else
      localCamera.rotateX(f2);
    localCamera.getMatrix(localMatrix);
    localCamera.restore();
    // Shifting the pivot to the origin before the rotation and back after makes the view turn
    // about the pivot, not its top-left corner.
    localMatrix.preTranslate(-this.pivotX, -this.pivotY);
    localMatrix.postTranslate(this.pivotX, this.pivotY);
  }
}
