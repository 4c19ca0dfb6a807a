/*
 * Root layout for one ad session that stacks two full-size dimming overlays, a loading view and
 * the session's content, and consumes every touch that reaches it. showContent asks the AdSession
 * to create the content on first use and also hides loading. showLoading builds the loading view
 * on first use; on later calls it cross-fades between the overlays. When the SDK has a forced
 * orientation, an OrientationListener shares mContent, mLoadingView and mOrientation with this
 * class to relayout on rotation. stopOrientationListener ends its sensor updates.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;
import com.chartboost.sdk.orientation.Orientation;
import com.chartboost.sdk.session.AdSession;

public final class OrientationAwareLayout extends RelativeLayout {
    OrientableContent mContent;
    LoadingView mLoadingView;
    /**
     * This stays null unless an orientation is forced; OrientationListener compares it with the
     * SDK angle to detect rotation.
     */
    Angle mOrientation = null;
    private AdSession mAdSession = null;
    private OverlayView mPrimaryOverlay;
    private OverlayView mSecondaryOverlay;
    private OrientationEventListener mOrientationEventListener;

    public OrientationAwareLayout(final Context context, final AdSession adSession) {
        super(context);
        mAdSession = adSession;
        mPrimaryOverlay = new OverlayView(context);
        addView(mPrimaryOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSecondaryOverlay = new OverlayView(context);
        addView(mSecondaryOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The secondary overlay stays hidden until a repeated showLoading brings it forward.
        mSecondaryOverlay.setVisibility(View.GONE);
        final ChartboostSdk sdk = ChartboostSdk.getInstance();
        // track rotation only when an orientation has been forced
        if (sdk.getOrientation() != null && sdk.getOrientation() != Orientation.UNSPECIFIED) {
            mOrientation = sdk.getAngle();
            mOrientationEventListener = new OrientationListener(this, context, sdk);
            mOrientationEventListener.enable();
        }
        setOnTouchListener(new TouchConsumer(this));
    }

    public final void showContent() {
        if (mContent == null) {
            // The content is created once; later calls only hide the loading view. It is added
            // after the overlays, so it draws above them.
            mContent = mAdSession.createContent();
            addView(mContent.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        hideLoading();
    }

    public final void showLoading() {
        // firstShow is true only the first time loading is shown in this session, so the entry
        // effects play only once.
        final boolean firstShow = !mAdSession.loadingShown;
        mAdSession.loadingShown = true;
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(getContext());
            mLoadingView.setVisibility(View.GONE);
            addView(mLoadingView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // On a repeated show, the secondary overlay goes to the front while the primary fades
            // to transparent over 510 ms, with fillAfter keeping it faded. The loading view is
            // then raised above both and laid out again for the current angle.
            mSecondaryOverlay.bringToFront();
            mSecondaryOverlay.setVisibility(View.VISIBLE);
            mSecondaryOverlay.attach();
            final Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(510L);
            alphaAnimation.setFillAfter(true);
            mPrimaryOverlay.startAnimation(alphaAnimation);
            mLoadingView.bringToFront();
            mLoadingView.updateLayout();
        }
        // A newly created loading view is still GONE here, so this branch runs on first use; the
        // overlay and view effects run only when this is the session's first show.
        if (!isLoadingVisible()) {
            mLoadingView.setVisibility(View.VISIBLE);
            if (firstShow) {
                mPrimaryOverlay.attach();
                ViewEffects.attach(mLoadingView);
            }
        }
    }

    public final void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.clearAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public final void stopOrientationListener() {
        if (mOrientationEventListener != null) {
            // Nulling the field makes repeated calls no-ops.
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }

    public final boolean onTouchEvent(final MotionEvent event) {
        return true;
    }

    public final OverlayView getPrimaryOverlay() {
        return this.mPrimaryOverlay;
    }

    public final View getContentView() {
        return mContent == null ? null : mContent.getView();
    }

    public final boolean isLoadingVisible() {
        return mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE;
    }

    public final AdSession getAdSession() {
        return mAdSession;
    }
}
