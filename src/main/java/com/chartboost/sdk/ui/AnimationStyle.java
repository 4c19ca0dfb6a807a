package com.chartboost.sdk.ui;

public enum AnimationStyle {
    PERSPECTIVE_ROTATE,
    BOUNCE,
    PERSPECTIVE_ZOOM,
    SLIDE_FROM_BOTTOM,
    SLIDE_FROM_TOP,
    NONE;

    // ids are 1-based; anything out of range yields null
    public static AnimationStyle fromId(int id) {
        // id 1 maps to PERSPECTIVE_ROTATE and id 6 to NONE.
        if ((id > 0) && (id <= values().length)) {
            return values()[(id - 1)];
        }
        return null;
    }
}
