/*
 * Builds the carousel screen: a header band with a tiled background and a banner, a close button,
 * and a scrolling list fed by CarouselAdapter, all placed according to the current Angle. The
 * constructor creates the fixed views and the adapter once. Each layoutContent call rebuilds every
 * layout parameter for the current angle, removes and re-adds the scroll container, and posts a
 * LayoutRunnable to force a second layout. Closing goes through CloseClickListener to the model's
 * delegate, and release drops view references that the posted runnable checks for null.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chartboost.sdk.BaseView;
import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;
import com.chartboost.sdk.util.DisplayUtils;

public final class CarouselLayout extends BaseView {
    private static final int CAROUSEL_BACKGROUND_COLOR = 0xFFE3E3E3;

    final CarouselModel model;
    /**
     * Left package-visible so LayoutRunnable can reach it; release sets it to null.
     */
    ScrollingAdapterLayout content;

    private ImageView closeButton;
    private ImageView bannerImage;
    private FrameLayout backgroundLayer;
    private RotatableContainer closeButtonWrapper;
    private RotatableContainer backgroundWrapper;
    private CarouselAdapter adapter;

    public CarouselLayout(CarouselModel model, Context context) {
        super(model, context);
        this.model = model;
        
        setBackgroundColor(CAROUSEL_BACKGROUND_COLOR);

        backgroundLayer = new FrameLayout(context);
        bannerImage = new ImageView(context);
        closeButton = new ImageView(context);

        // A swapped angle means the screen runs sideways, so the list scrolls horizontally;
        // layoutContent sets this again because the angle can change after construction.
        int orientation = ChartboostSdk.getInstance().getAngle().isSwapped() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
        content = new ScrollingAdapterLayout(context, orientation);
        content.getContent().setBackgroundColor(CAROUSEL_BACKGROUND_COLOR);

        backgroundLayer.setFocusable(false);
        bannerImage.setFocusable(false);
        closeButton.setFocusable(false);
        closeButton.setClickable(true);
        closeButtonWrapper = new RotatableContainer(context, closeButton);
        backgroundWrapper = new RotatableContainer(context, backgroundLayer);
        
        // RelativeLayout draws children in the order they are added, so the close button, added
        // last, is drawn over the header band.
        addView(backgroundWrapper);
        backgroundLayer.addView(bannerImage);
        addView(closeButtonWrapper);

        // The RelativeLayout rules in layoutContent refer to backgroundWrapper by id, so these
        // views need ids that don't clash with ones already in the tree.
        assignUniqueId(bannerImage);
        assignUniqueId(backgroundLayer);
        assignUniqueId(closeButton);
        assignUniqueId(backgroundWrapper);
        assignUniqueId(closeButtonWrapper);

        closeButton.setOnClickListener(new CloseClickListener(this, model));

        adapter = new CarouselAdapter(this, context);
    }

    // Lets the posted layout pass toggle the inherited layout flag
    void setForcingLayout(boolean forcingLayout) {
        this.forcingLayout = forcingLayout;
    }

    private void assignUniqueId(View v) {
        // The search starts at 200 (201 when this view already uses 200) and steps up past any id
        // already found in the tree; for example, if 200 and 201 are taken, the view gets 202.
        // Turning off saving keeps state from being saved or restored under these generated ids.
        int id = 200;
        if (id == getId()) {
            id = 201;
        }
        while (findViewById(id) != null) {
            id++;
        }
        v.setId(id);
        v.setSaveEnabled(false);
    }

    @Override
    protected final void layoutContent(int maxWidth, int maxHeight) {
        // layoutContent can run more than once, and a view with a parent cannot be added again, so
        // the old container is removed before being re-added below.
        if (null != content.getContainer()) {
            removeView(content.getContainer());
        }

        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        RelativeLayout.LayoutParams backgroundLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        Angle angle = ChartboostSdk.getInstance().getAngle();

        // On a swapped angle the band is a full-height strip headerHeight dp wide; otherwise it is
        // a full-width strip headerHeight dp tall. The rules below put it on the right for 90, at
        // the bottom for 180, and at the default top-left for other angles.
        backgroundLayoutParams.width = (angle.isSwapped() ? DisplayUtils.dpToPx(CarouselModel.headerHeight, getContext()) : RelativeLayout.LayoutParams.MATCH_PARENT);
        backgroundLayoutParams.height = (angle.isSwapped() ? RelativeLayout.LayoutParams.MATCH_PARENT : DisplayUtils.dpToPx(CarouselModel.headerHeight, getContext()));

        switch (angle) {
            case ANGLE_90:
                backgroundLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case ANGLE_180:
                backgroundLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }
        
        BitmapDrawable tiledBitmap = new BitmapDrawable(model.backgroundImage.getBitmap());
        // The background image repeats across the band and stretches its edge pixels vertically.
        tiledBitmap.setTileModeX(Shader.TileMode.REPEAT);
        tiledBitmap.setTileModeY(Shader.TileMode.CLAMP);
        backgroundLayer.setBackgroundDrawable(tiledBitmap);
        
        // Without a header image the banner keeps WRAP_CONTENT and shows nothing new.
        if (model.headerImage != null) {
            bannerImage.setImageBitmap(model.headerImage.getBitmap());
            bannerLayoutParams.width = DisplayUtils.dpToPx(model.headerImage.getWidth(), getContext());
            // Banner height is capped at the band height so it fits inside the band.
            bannerLayoutParams.height = DisplayUtils.dpToPx(Math.min(CarouselModel.headerHeight,
                    model.headerImage.getHeight()), getContext());
        }

        closeButton.setImageBitmap(model.closeImage.getBitmap());
        // On sideways angles the button's width and height trade places to match its rotated
        // wrapper.
        closeButtonLayoutParams.width = DisplayUtils.dpToPx(angle.isSwapped() ? CarouselModel.closeButtonHeight : CarouselModel.closeButtonWidth, getContext());
        closeButtonLayoutParams.height = DisplayUtils.dpToPx(angle.isSwapped() ? CarouselModel.closeButtonWidth : CarouselModel.closeButtonHeight, getContext());

        // The button sits 10 dp from the band's far end and centered across the band; for example,
        // a 40 dp band and a 30 dp button give a 5 dp margin (integer division). ANGLE_270 adds no
        // alignment rules, so it stays at the top-left.
        switch (angle) {
            case ANGLE_90:
                closeButtonLayoutParams.bottomMargin = DisplayUtils.dpToPx(10, getContext());
                closeButtonLayoutParams.rightMargin = DisplayUtils.dpToPx((CarouselModel.headerHeight - CarouselModel.closeButtonHeight) / 2, getContext());
                closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case ANGLE_180:
                closeButtonLayoutParams.leftMargin = DisplayUtils.dpToPx(10, getContext());
                closeButtonLayoutParams.bottomMargin = DisplayUtils.dpToPx((CarouselModel.headerHeight - CarouselModel.closeButtonHeight) / 2, getContext());
                closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case ANGLE_270:
                closeButtonLayoutParams.topMargin = DisplayUtils.dpToPx(10, getContext());
                closeButtonLayoutParams.leftMargin = DisplayUtils.dpToPx((CarouselModel.headerHeight - CarouselModel.closeButtonHeight) / 2, getContext());
                break;
            case ANGLE_0:
            default:
                closeButtonLayoutParams.rightMargin = DisplayUtils.dpToPx(10, getContext());
                closeButtonLayoutParams.topMargin = DisplayUtils.dpToPx((CarouselModel.headerHeight - CarouselModel.closeButtonHeight) / 2, getContext());
                closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }

        scrollLayoutParams.width = LayoutParams.MATCH_PARENT;
        scrollLayoutParams.height = LayoutParams.MATCH_PARENT;

        // The list is anchored to the side of the band away from the edge the band is on, and
        // fills the rest of the screen.
        switch (angle) {
            case ANGLE_90:
                scrollLayoutParams.addRule(RelativeLayout.LEFT_OF, backgroundWrapper.getId());
                break;
            case ANGLE_180:
                scrollLayoutParams.addRule(RelativeLayout.ABOVE, backgroundWrapper.getId());
                break;
            case ANGLE_270:
                scrollLayoutParams.addRule(RelativeLayout.RIGHT_OF, backgroundWrapper.getId());
                break;
            case ANGLE_0:
            default:
                scrollLayoutParams.addRule(RelativeLayout.BELOW, backgroundWrapper.getId());
                break;
        }
        
        content.setOrientation(angle.isSwapped() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // The container gets a new id on each pass, checked against the views already present.
        assignUniqueId(content.getContainer());
        content.setAdapter(adapter);
        addView(content.getContainer(), scrollLayoutParams);

        // For 180 and 90 the band sits at the bottom or right, and the list content is pushed
        // toward that side; LayoutRunnable also scrolls to the end for these two angles.
        if (angle == Angle.ANGLE_180) {
            content.getContent().setGravity(Gravity.BOTTOM);
        } else if (angle == Angle.ANGLE_90) {
            content.getContent().setGravity(Gravity.RIGHT);
        } else {
            content.getContent().setGravity(Gravity.NO_GRAVITY);
        }
        
        backgroundWrapper.setLayoutParams(backgroundLayoutParams);
        bannerImage.setLayoutParams(bannerLayoutParams);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        closeButtonWrapper.setLayoutParams(closeButtonLayoutParams);
        closeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        // Posted so it runs after the current layout pass, once the re-added container is in
        // place.
        post(new LayoutRunnable(this, angle));
    }

    @Override
    public final void release() {
        // After the base release, these views are dropped; a LayoutRunnable still queued sees
        // content as null and does nothing.
        super.release();

        closeButton = null;
        bannerImage = null;
        content = null;
    }
}
