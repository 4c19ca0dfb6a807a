/*
 * Stand-in for the ads SDK's parcelable of a version and two strings, written and read by the
 * project's own creator (ll).
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class hs implements Parcelable {
    public static final ll CREATOR = new ll();
    final int b;
    final String c;
    final String d;

    public hs(int version, String c, String d) {
        this.b = version;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ll.a(this, out);
    }
}
