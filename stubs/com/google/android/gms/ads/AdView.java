/*
 * Stand-in for the ads SDK's banner view, which is an ad service and not rebuilt here: an empty
 * slot in the layout that keeps its request and listener, never loads and never calls the
 * listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    b_2 request;
    a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(b_2 request) {
        this.request = request;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void destroy() {
        request = null;
        listener = null;
    }
}
