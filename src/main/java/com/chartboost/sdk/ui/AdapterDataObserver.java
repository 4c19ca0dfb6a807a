/*
 * Rebuilds the item views of a ScrollingAdapterLayout whenever its adapter reports a data change,
 * reading and writing the owner's package-private state directly. Current children are first
 * parked in per-view-type recycle lists. Then each adapter position is rendered in order, reusing
 * a parked view of the same type when one exists. The owner's mViewTypeList must stay parallel to
 * the content view's children, because the parking step looks up child i's type at index i.
 */
package com.chartboost.sdk.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

final class AdapterDataObserver extends DataSetObserver {
    private final ScrollingAdapterLayout mOwner;

    AdapterDataObserver(final ScrollingAdapterLayout scrollingAdapterLayout) {
        this.mOwner = scrollingAdapterLayout;
    }

    public final void onChanged() {
        // move every current child back into the recycle list of its view type
        for (int i = 0; i < mOwner.mContentView.getChildCount(); ++i) {
            // mViewTypeList.get(i) is the type of child i only because the rebuild below appends
            // types and views in the same order; the Integer is unboxed to a list index.
            final List activeViews = (List) mOwner.mActiveViews.get((Integer) mOwner.mViewTypeList.get(i));
            final List recycledViews = (List) mOwner.mRecycledViews.get((Integer) mOwner.mViewTypeList.get(i));
            final View child = mOwner.mContentView.getChildAt(i);
            activeViews.remove(child);
            recycledViews.add(child);
        }
        mOwner.mViewTypeList.clear();
        mOwner.mContentView.removeAllViews();
        // With a count of zero the content view is left empty, and the views parked above stay in
        // the recycle lists.
        final int count = mOwner.mAdapter.getCount();
        for (int j = 0; j < count; ++j) {
            final int itemViewType = mOwner.mAdapter.getItemViewType(j);
            final List activeViews = (List) mOwner.mActiveViews.get(itemViewType);
            final List recycledViews = (List) mOwner.mRecycledViews.get(itemViewType);
            mOwner.mViewTypeList.add(itemViewType);
            View recycled = null;
            if (!recycledViews.isEmpty()) {
                // Parked views are taken from the head of the list, in the order they were parked.
                recycled = (View) recycledViews.get(0);
                recycledViews.remove(0);
            }
            // The parked view is offered as convertView; whatever the adapter returns, reused or
            // new, is recorded as active.
            final View view = mOwner.mAdapter.getView(j, recycled, mOwner.mContentView);
            activeViews.add(view);
            LinearLayout.LayoutParams layoutParams;
            if (mOwner.mOrientation == LinearLayout.HORIZONTAL) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // one-pixel gap between items, none after the last
            if (j < count - 1) {
                // The 1-pixel gap lies along the scroll axis: a right margin in horizontal mode.
                if (mOwner.mOrientation == LinearLayout.HORIZONTAL) {
                    layoutParams.setMargins(0, 0, 1, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, 1);
                }
            }
            mOwner.mContentView.addView(view, layoutParams);
        }
        this.mOwner.mContentView.requestLayout();
    }
}
