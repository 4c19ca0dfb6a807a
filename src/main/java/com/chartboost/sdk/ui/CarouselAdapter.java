/*
 * Supplies the carousel's list with one view per JSON item in the layout's model, picking the item
 * view class from the item's "type" and wrapping it in a RotatableContainer. getItemViewType and
 * getView both map the shown position through itemPosition, so a reversed angle lists the items
 * back to front. Each bound view is sized along the scrolling axis by its own getSize. A fresh
 * ItemClickListener is attached on every bind.
 */
package com.chartboost.sdk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Angle;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class CarouselAdapter extends ArrayAdapter {
    /**
     * The order of this list fixes the view type numbers that getItemViewType hands out, so
     * reordering it changes which recycled views match which items.
     */
    private static final List<String> ITEM_TYPES = Arrays.asList("featured", "regular", "webview");
    final CarouselLayout carousel;
    private Context context;

    @Override
    public final Object getItem(int i) {
        return getItemAt(i);
    }

    public CarouselAdapter(CarouselLayout carousel, Context context) {
        super(context, 0, carousel.model.items);
        this.carousel = carousel;
        this.context = context;
    }

    /**
     * One view type for each known item type and one for any other, so a recycled view only ever
     * comes back for an item of its own type.
     */
    @Override
    public final int getViewTypeCount() {
        return ITEM_TYPES.size() + 1;
    }

    @Override
    public final int getItemViewType(int shownPosition) {
        // indexOf gives -1 for a missing or unknown type, so such items share view type 0, while
        // "featured", "regular" and "webview" get 1, 2 and 3. The item is fetched through
        // itemPosition so its type matches the item getView binds at the same shown position.
        return ITEM_TYPES.indexOf(getItemAt(itemPosition(shownPosition)).optString("type", "")) + 1;
    }

    @Override
    public final View getView(int shownPosition, View view, ViewGroup viewGroup) {
        Angle angle = ChartboostSdk.getInstance().getAngle();
        // The mapped model index is used both to fetch the item and as the index passed to bind,
        // so bind never sees the shown position.
        int position = itemPosition(shownPosition);

        final JSONObject objItem = getItemAt(position);

        CarouselItem cbViewItem;
        final RotatableContainer container;

        // Types other than featured, regular or webview leave cbViewItem null, and bind then
        // throws. A recycled view is always of the item's own type (getItemViewType).
        String type = objItem.optString("type", "");

        if (view == null) {
            cbViewItem = null;
            if (type.equals("featured")) {
                cbViewItem = new FeaturedItemView(context);
            } else if (type.equals("regular")) {
                cbViewItem = new RegularItemView(context);
            } else if (type.equals("webview")) {
                cbViewItem = new WebViewItemView(context);
            }
            
            // The container is what the list holds and hands back for reuse; getContentView
            // recovers the wrapped item view in the else branch.
            container = new RotatableContainer(context, (View) cbViewItem);
        } else {
            container = (RotatableContainer) view;
            cbViewItem = (CarouselItem) container.getContentView();
        }

        cbViewItem.bind(objItem, position);
        BaseItemView itemView = (BaseItemView) cbViewItem;
        // A swapped angle makes the list scroll horizontally, so getSize becomes the item's width
        // and the height fills the list; otherwise getSize is the height.
        if (angle.isSwapped()) {
            container.setLayoutParams(new AbsListView.LayoutParams(
                    cbViewItem.getSize(), ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            container.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, cbViewItem.getSize()));
        }

        // A new listener is made on each bind so that a recycled view reports clicks for the item
        // it now shows, not the one it showed before.
        ItemClickListener clickListener = new ItemClickListener(this, objItem);
        itemView.clickListener = clickListener;
        itemView.setOnClickListener(clickListener);
        if (cbViewItem instanceof RegularItemView) {
            ((RegularItemView) cbViewItem).actionButton.setOnClickListener(clickListener);
        }
        
        return container;
    }

    @Override
    public final int getCount() {
        return carousel.model.items.size();
    }

    // Reversed angles count positions back to front
    private int itemPosition(int shownPosition) {
        // For example, with 5 items under a reversed angle, shown position 0 maps to item 4 and
        // shown position 4 maps to item 0.
        return ChartboostSdk.getInstance().getAngle().isReversed() ? (getCount() - 1 - shownPosition) : shownPosition;
    }

    /**
     * Each element of model.items must be a JSONObject, or this cast throws ClassCastException.
     */
    private JSONObject getItemAt(int position) {
        return (JSONObject) carousel.model.items.get(position);
    }
}
