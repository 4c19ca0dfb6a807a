/*
 * Stand-in for the ads SDK's safe-parcel reader, of the form that its writer (c) gives.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class a {
    private a() {
    }

    /** Reads an object's header, and gives the position where the object ends. */
    public static int a(Parcel in) {
        int header = in.readInt();
        if ((header & 0xffff) != c.OBJECT) {
            throw new b("Expected object header, got 0x" + Integer.toHexString(header), in);
        }
        int end = in.dataPosition() + length(header);
        if (end > in.dataSize()) {
            throw new b("Object ends past the parcel's end at " + end, in);
        }
        return end;
    }

    /** A string field; null when it was written with length 0. */
    public static String n(Parcel in, int header) {
        if (length(header) == 0) {
            return null;
        }
        int start = in.dataPosition();
        String value = in.readString();
        in.setDataPosition(start + length(header));
        return value;
    }

    /** An int field. */
    public static int g(Parcel in, int header) {
        return in.readInt();
    }

    /** Skips a field. */
    public static void b(Parcel in, int header) {
        in.setDataPosition(in.dataPosition() + length(header));
    }

    /**
     * The library reads the length from a following int when these 16 bits are all ones.
     */
    private static int length(int header) {
        return header >>> 16;
    }
}
