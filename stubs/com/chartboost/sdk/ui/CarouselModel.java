/*
 * Stand-in for the ad SDK's carousel creative: its items, images, sizes and the delegate that hears
 * the ad's taps.
 */
package com.chartboost.sdk.ui;

import android.graphics.Bitmap;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class CarouselModel {
    /** The header strip's thickness and the close button's size, in dp. */
    static final int headerHeight = 50;
    static final int closeButtonWidth = 30;
    static final int closeButtonHeight = 30;

    /** One JSONObject an item, each with a "type" of featured, regular or webview. */
    public final List items = new ArrayList();
    public Image backgroundImage;
    public Image headerImage;
    public Image closeImage;
    public Delegate delegate;

    public interface Delegate {
        void onClose();

        void onItemClick(JSONObject item);
    }

    /** An image of the creative, its size taken in dp. */
    public static final class Image {
        private final Bitmap bitmap;

        public Image(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getWidth() {
            return bitmap.getWidth();
        }

        public int getHeight() {
            return bitmap.getHeight();
        }
    }
}
