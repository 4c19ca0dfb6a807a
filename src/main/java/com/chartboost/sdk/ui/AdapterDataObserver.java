package com.chartboost.sdk.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Rebuilds the content view on every adapter change, reusing views by type through the owner's
 * recycled and active lists.
 */
final class AdapterDataObserver extends DataSetObserver {
    private final ScrollingAdapterLayout mOwner;

    AdapterDataObserver(final ScrollingAdapterLayout scrollingAdapterLayout) {
        this.mOwner = scrollingAdapterLayout;
    }

    public final void onChanged() {
        // move every current child back into the recycle list of its view type
        for (int i = 0; i < mOwner.mContentView.getChildCount(); ++i) {
            // mViewTypeList must match the children index for index, so the view type is read from
            // it, not from the adapter, whose data may already have changed.
            final List list = (List) mOwner.mActiveViews.get((Integer) mOwner.mViewTypeList.get(i));
            final List list2 = (List) mOwner.mRecycledViews.get((Integer) mOwner.mViewTypeList.get(i));
            final View child = mOwner.mContentView.getChildAt(i);
            list.remove(child);
            list2.add(child);
        }
        // Cleared after the recycle pass, since that loop reads it.
        mOwner.mViewTypeList.clear();
        mOwner.mContentView.removeAllViews();
        final int count = mOwner.mAdapter.getCount();
        for (int j = 0; j < count; ++j) {
            // getItemViewType must return a value in 0 to getViewTypeCount minus 1; anything else
            // fails on the list lookup.
            final int itemViewType = mOwner.mAdapter.getItemViewType(j);
            final List list3 = (List) mOwner.mActiveViews.get(itemViewType);
            final List list4 = (List) mOwner.mRecycledViews.get(itemViewType);
            mOwner.mViewTypeList.add(itemViewType);
            View child2 = null;
            if (!list4.isEmpty()) {
                child2 = (View) list4.get(0);
                list4.remove(0);
            }
            final View view = mOwner.mAdapter.getView(j, child2, mOwner.mContentView);
            list3.add(view);
            LinearLayout.LayoutParams layoutParams;
            // Horizontal items fill the height and wrap their width; vertical items do the
            // reverse.
            if (mOwner.mOrientation == 0) {
                layoutParams = new LinearLayout.LayoutParams(-2, -1);
            } else {
                layoutParams = new LinearLayout.LayoutParams(-1, -2);
            }
            // one-pixel gap between items, none after the last
            if (j < count - 1) {
                // The 1-pixel gap lies along the scroll axis: a right margin in horizontal mode.
                if (mOwner.mOrientation == 0) {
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
