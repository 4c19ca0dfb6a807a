/*
 * Stand-in for the ads SDK's safe-parcel exception: a parcel that does not read as it was written.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class b extends RuntimeException {
    public b(String message, Parcel in) {
        super(message + " (position " + in.dataPosition() + " of " + in.dataSize() + ")");
    }
}
