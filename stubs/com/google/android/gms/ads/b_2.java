/*
 * Stand-in for the ads SDK's ad request, made by its builder (c_2).
 */
package com.google.android.gms.ads;

public final class b_2 {
    b_2() {
    }
}
