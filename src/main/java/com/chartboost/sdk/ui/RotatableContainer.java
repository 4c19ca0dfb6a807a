/*
 * Frame layout that draws its content turned by the SDK's current screen angle and maps touches
 * back into the content's frame. Measurement and onSizeChanged swap width and height for swapped
 * angles, so the content is sized in its unrotated frame. dispatchDraw rotates the canvas about
 * the centre and saves the inverse of the resulting matrix, which dispatchTouchEvent uses; touch
 * mapping therefore relies on an earlier rotated draw. The content is either a supplied view or an
 * internal RelativeLayout filled through addViewToContainer.
 */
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

public final class RotatableContainer extends FrameLayout
{
  private Matrix matrix = new Matrix();
  /**
   * This is the identity until the first rotated draw; touches are mapped through whatever the
   * last draw stored.
   */
  private Matrix inverseMatrix = new Matrix();
  private float[] touchPoints = new float[2];
  private View contentView;
  private RelativeLayout container;

  public RotatableContainer(Context context)
  {
    super(context);
    this.container = new RelativeLayout(context);
    addView(this.container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    this.contentView = this.container;
  }

  public RotatableContainer(Context context, View view)
  {
    super(context);
    addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // container stays null on this path, so addViewToContainer throws.
    this.contentView = view;
  }
  public  void addViewToContainer(View view) {
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


    if (this.container == null){
      throw new IllegalStateException("cannot call addViewToContainer() on CBRotatableContainer that was set up with a default view");
    }
      this.container.addView(view, layoutParams);
  }



  public final void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    Angle angle = ChartboostSdk.getInstance().getAngle();
    ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
    // content is laid out in the unrotated frame, so width and height swap for 90/270 degrees
    layoutParams.width = (angle.isSwapped() ? h : w);
    layoutParams.height = (angle.isSwapped() ? w : h);
    this.contentView.setLayoutParams(layoutParams);
    // Measured EXACTLY, so the child takes exactly the swapped size.
    this.contentView.measure(View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY));
    this.contentView.layout(0, 0, layoutParams.width, layoutParams.height);
  }

  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (ChartboostSdk.getInstance().getAngle().isSwapped())
    {
      // The specs are exchanged going in and the result is exchanged coming out: offered 100x300,
      // the children are measured against 300x100, and a 300x100 result is reported as 100x300.
      super.onMeasure(heightMeasureSpec, widthMeasureSpec);
      setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
    else
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  protected final void dispatchDraw(Canvas canvas)
  {
    Angle angle = ChartboostSdk.getInstance().getAngle();
    int degrees = angle.getDegrees();
     if(angle == Angle.ANGLE_0){
       super.dispatchDraw(canvas);
     }else {
       canvas.save();
       // The clip can only narrow (API 28 refuses a widening op), so it is kept to this view's
       // bounds and narrowed below to what is visible.
       canvas.clipRect(0.0F, 0.0F, getWidth(), getHeight(), Region.Op.INTERSECT);
       // clip to the visible area of the parent, or of the enclosing scroll view
       try {
         // If the parent is not a ViewGroup, or is null, the code throws and the exception is
         // swallowed, leaving only the bounds clip.
         ViewGroup clipView = (ViewGroup) getParent();

         {
           try {
             ViewGroup grandParent = (ViewGroup) clipView.getParent();
             if (((grandParent instanceof ScrollView)) || ((grandParent instanceof HorizontalScrollView)))
                clipView = grandParent;
           }
           catch (Exception ignored) {
           }
         }



         // Example: getLeft 200 and scrollX 150 give left 50, so the clip spans x from -50 to the
         // clip view's width minus 50, in this view's coordinates.
         int left = getLeft() - clipView.getScrollX();
         int top = getTop() - clipView.getScrollY();
         canvas.clipRect(0 - left, 0 - top, clipView.getWidth() - left, clipView.getHeight() - top, Region.Op.INTERSECT);
       }    catch (Exception ignored) {
       }
       canvas.translate(getWidth() / 2.0F, getHeight() / 2.0F);
       canvas.rotate(degrees);
       // Example at 90 degrees with width 100 and height 300: translate (50,150), rotate, then
       // translate (-150,-50); this maps the content's 300x100 box onto 0..100 by 0..300.
       if (angle.isSwapped())
         canvas.translate(-getHeight() / 2.0F, -getWidth() / 2.0F);
       else
         canvas.translate(-getWidth() / 2.0F, -getHeight() / 2.0F);
       this.matrix = canvas.getMatrix();
       this.matrix.invert(this.inverseMatrix);
       super.dispatchDraw(canvas);
       canvas.restore();
     }
  }

  public final boolean dispatchTouchEvent(MotionEvent event)
  {
    // At ANGLE_0 events pass unchanged, and dispatchDraw does not refresh inverseMatrix.
    if (ChartboostSdk.getInstance().getAngle() == Angle.ANGLE_0)
      return super.dispatchTouchEvent(event);
    // map the touch into the rotated content's coordinates
    // Raw screen coordinates are mapped through the inverse of the draw-time canvas matrix.
    this.touchPoints[0] = event.getRawX();
    this.touchPoints[1] = event.getRawY();
    this.inverseMatrix.mapPoints(this.touchPoints);
    // The event object itself is modified with the mapped point.
    event.setLocation(this.touchPoints[0], this.touchPoints[1]);
    return super.dispatchTouchEvent(event);
  }

  public final View getContentView()
  {
    return this.contentView;
  }
}
