/*
 * Stand-in for the ads SDK's interstitial ad, which is an ad service and not rebuilt here: it keeps
 * what it is given, never loads or shows, and never calls its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class e_2 {
    final Context context;
    String adUnitId;
    b_2 request;
    a_2 listener;

    public e_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 request) {
        this.request = request;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never here. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
