/*
 * Hosts a LinearLayout of adapter-built item views inside a ScrollView or HorizontalScrollView
 * chosen by orientation, and exposes that scroll view through getContainer. setAdapter registers
 * an AdapterDataObserver, resets the per-view-type pools, and then notifies the adapter so the
 * observer fills the layout through the package-private fields. Both scroll views are created
 * lazily and kept, so switching orientation moves the content between them.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public final class ScrollingAdapterLayout {
    private ScrollView mScrollVertical;
    private HorizontalScrollView mScrollHorizontal;
    private ViewGroup mContainer;
    LinearLayout mContentView;
    BaseAdapter mAdapter;
    private DataSetObserver mDataObserver = new AdapterDataObserver(this);
    int mOrientation;
    /**
     * Each list is indexed by view type and holds a list of parked views; mActiveViews mirrors it
     * for views in use, and mViewTypeList holds each child's type in child order.
     */
    List mRecycledViews;
    List mActiveViews;
    List mViewTypeList;

    public ScrollingAdapterLayout(Context context, int orientation) {
        this.mContentView = new LinearLayout(context);
        this.mOrientation = orientation;
        this.mContentView.setOrientation(mOrientation);
        // Any orientation but LinearLayout.HORIZONTAL gives vertical scrolling.
        if (mOrientation == LinearLayout.HORIZONTAL) {
            this.mContainer = createHorizontalScroll(context);
        } else {
            this.mContainer = createVerticalScroll(context);
        }
        this.mContainer.addView(mContentView);
        this.mRecycledViews = new ArrayList();
        this.mActiveViews = new ArrayList();
        this.mViewTypeList = new ArrayList();
        this.mContentView.setOnTouchListener(new ScrollTouchListener(this));
    }

    private HorizontalScrollView createHorizontalScroll(final Context context) {
        if (this.mScrollHorizontal == null) {
            this.mScrollHorizontal = new HorizontalScrollView(context);
            this.mScrollHorizontal.setFillViewport(true);
        }
        return this.mScrollHorizontal;
    }

    private ScrollView createVerticalScroll(final Context context) {
        if (this.mScrollVertical == null) {
            this.mScrollVertical = new ScrollView(context);
            this.mScrollVertical.setFillViewport(true);
        }
        return this.mScrollVertical;
    }

    public final ViewGroup getContainer() {
        return this.mContainer;
    }

    public final void setAdapter(final BaseAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering the old adapter stops its later changes from rebuilding this layout.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        this.mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
        // Children and mViewTypeList are cleared before notifying, so the observer's parking loop
        // finds nothing to index.
        mContentView.removeAllViews();
        mRecycledViews.clear();
        mActiveViews.clear();
        // one recycled and one active list per view type
        for (int i = 0; i < mAdapter.getViewTypeCount(); ++i) {
            mRecycledViews.add(new ArrayList());
            mActiveViews.add(new ArrayList());
        }
        mViewTypeList.clear();
        // BaseAdapter notifies registered observers synchronously, so the layout is filled before
        // setAdapter returns.
        mAdapter.notifyDataSetChanged();
    }

    public final void setOrientation(int orientation) {
        if (orientation != mOrientation) {
            mOrientation = orientation;
            mContentView.setOrientation(orientation);
            // Views already added keep their old-orientation layout params until the next data
            // change. The old scroll view is not detached from its own parent, so callers must
            // fetch the new getContainer() result.
            mContainer.removeView(mContentView);
            if (orientation == LinearLayout.HORIZONTAL) {
                mContainer = createHorizontalScroll(mContentView.getContext());
            } else {
                mContainer = createVerticalScroll(mContentView.getContext());
            }
            mContainer.addView(mContentView);
        }
    }

    public final LinearLayout getContent() {
        return mContentView;
    }

    public final void scrollToEnd() {
        if (mContainer == mScrollVertical && mScrollVertical != null) {
            mScrollVertical.fullScroll(View.FOCUS_DOWN);
        } else if (mContainer == mScrollHorizontal && mScrollHorizontal != null) {
            mScrollHorizontal.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
