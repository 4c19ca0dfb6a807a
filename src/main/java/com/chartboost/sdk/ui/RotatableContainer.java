package com.chartboost.sdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;

/**
 * Draws its single child rotated by the SDK's current angle and maps touches back into the child's
 * frame.
 */
public final class RotatableContainer extends FrameLayout
{
  private Matrix matrix = new Matrix();
  private Matrix inverseMatrix = new Matrix();
  private float[] touchPoints = new float[2];
  private View contentView;
  private RelativeLayout container;

  public RotatableContainer(Context paramContext)
  {
    super(paramContext);
    this.container = new RelativeLayout(paramContext);
    addView(this.container, new FrameLayout.LayoutParams(-1, -1));
    this.contentView = this.container;
  }

  public RotatableContainer(Context paramContext, View paramView)
  {
    super(paramContext);
    addView(paramView, new FrameLayout.LayoutParams(-1, -1));
    this.contentView = paramView;
  }
  /**
   * Works only with the no-argument constructor, which creates the RelativeLayout.
   */
  public  void addViewToContainer2(View paramView) {
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);


    if (this.container == null){
      // Thrown when the instance was built around a supplied view instead of the internal
      // container.
      throw new IllegalStateException("cannot call addViewToContainer() on CBRotatableContainer that was set up with a default view");
    }
      this.container.addView(paramView, localLayoutParams);
  }



  public final void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
    Angle localAngle = ChartboostSdk.getInstance().getAngle();
    ViewGroup.LayoutParams localLayoutParams = this.contentView.getLayoutParams();
    // content is laid out in the unrotated frame, so width and height swap for 90/270 degrees
    localLayoutParams.width = (localAngle.isSwapped() ? paramInt2 : paramInt1);
    localLayoutParams.height = (localAngle.isSwapped() ? paramInt1 : paramInt2);
    this.contentView.setLayoutParams(localLayoutParams);
    // 1073741824 is MeasureSpec.EXACTLY, so the child takes exactly the swapped size.
    this.contentView.measure(View.MeasureSpec.makeMeasureSpec(localLayoutParams.width, 1073741824), View.MeasureSpec.makeMeasureSpec(localLayoutParams.height, 1073741824));
    this.contentView.layout(0, 0, localLayoutParams.width, localLayoutParams.height);
  }

  protected final void onMeasure(int paramInt1, int paramInt2)
  {
    // For 90 and 270 degrees, measure with the specs swapped, then swap the result back into this
    // view's own frame.
    if (ChartboostSdk.getInstance().getAngle().isSwapped())
    {
      super.onMeasure(paramInt2, paramInt1);
      setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
    else
    {
      super.onMeasure(paramInt1, paramInt2);
    }
  }

  protected final void dispatchDraw(Canvas paramCanvas)
  {
    Angle localAngle = ChartboostSdk.getInstance().getAngle();
    int i = localAngle.getDegrees();
     if(localAngle == Angle.ANGLE_0){
       super.dispatchDraw(paramCanvas);
     }else {
       paramCanvas.save();
       // The clip can only narrow (API 28 refuses a widening op), so it is kept to this view's
       // bounds and narrowed below to what is visible.
       paramCanvas.clipRect(0.0F, 0.0F, getWidth(), getHeight(), Region.Op.INTERSECT);
       // clip to the visible area of the parent, or of the enclosing scroll view
       try {
         ViewGroup localObject2 = (ViewGroup) getParent();

         {
           try {
             // A parent that is not a ViewGroup throws ClassCastException and is ignored, leaving
             // just the direct parent.
             ViewGroup localObject1 = (ViewGroup) localObject2.getParent();
             if (((localObject1 instanceof ScrollView)) || ((localObject1 instanceof HorizontalScrollView)))
                localObject2 = localObject1;
           }
           catch (Exception localException2) {
           }
         }



         // Offset of this view inside the clip view after scrolling; negating it gives the visible
         // window in local coordinates.
         int j = getLeft() - ((View)localObject2).getScrollX();
         int k = getTop() - ((View)localObject2).getScrollY();
         paramCanvas.clipRect(0 - j, 0 - k, ((View)localObject2).getWidth() - j, ((View)localObject2).getHeight() - k, Region.Op.INTERSECT);
       }    catch (Exception localException1) {
       }
       // Rotate about the centre, then shift by half the unrotated size so the child's origin
       // lands at a corner.
       paramCanvas.translate(getWidth() / 2.0F, getHeight() / 2.0F);
       paramCanvas.rotate(i);
       if (localAngle.isSwapped())
         paramCanvas.translate(-getHeight() / 2.0F, -getWidth() / 2.0F);
       else
         paramCanvas.translate(-getWidth() / 2.0F, -getHeight() / 2.0F);
       // The inverse of the draw matrix is kept for touch mapping, so touches before the first
       // rotated draw use an identity inverse.
       this.matrix = paramCanvas.getMatrix();
       this.matrix.invert(this.inverseMatrix);
       super.dispatchDraw(paramCanvas);
       paramCanvas.restore();
     }
  }

  public final boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    if (ChartboostSdk.getInstance().getAngle() == Angle.ANGLE_0)
      return super.dispatchTouchEvent(paramMotionEvent);
    // map the touch into the rotated content's coordinates
    float[] arrayOfFloat = this.touchPoints;
    // Raw screen coordinates are mapped through the inverse of the draw-time canvas matrix.
    arrayOfFloat[0] = paramMotionEvent.getRawX();
    arrayOfFloat[1] = paramMotionEvent.getRawY();
    this.inverseMatrix.mapPoints(arrayOfFloat);
    paramMotionEvent.setLocation(arrayOfFloat[0], arrayOfFloat[1]);
    return super.dispatchTouchEvent(paramMotionEvent);
  }

  public final View getContentView()
  {
    return this.contentView;
  }
}
