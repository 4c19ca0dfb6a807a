/*
 * Stand-in for the ads SDK's ad listener. The stand-in ads never load, show or close, so nothing
 * here calls it.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
