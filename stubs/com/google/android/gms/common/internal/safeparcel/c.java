/*
 * Stand-in for the ads SDK's safe-parcel writer. An object is a header and its fields; every header
 * is one int with an id in its low 16 bits and the length of what follows in its high 16 bits.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class c {
    /** The id in an object's own header. */
    static final int OBJECT = 0x4f45;

    private c() {
    }

    /** Begins an object, and gives the position where its fields start. */
    public static int a(Parcel out) {
        return begin(out, OBJECT);
    }

    /** Closes what begins at start: its header takes the length written since. */
    public static void a(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        int id = out.readInt();
        out.setDataPosition(start - 4);
        // The length stays in the high 16 bits here; the library's writer puts it in a following
        // int.
        out.writeInt(id | (end - start) << 16);
        out.setDataPosition(end);
    }

    /** A string field; a null one is written (with length 0) only when writeNull is set. */
    public static void a(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                out.writeInt(id);
            }
            return;
        }
        int start = begin(out, id);
        out.writeString(value);
        a(out, start);
    }

    /** An int field. */
    public static void a(Parcel out, int id, int value) {
        out.writeInt(id | 4 << 16);
        out.writeInt(value);
    }

    private static int begin(Parcel out, int id) {
        out.writeInt(id);
        return out.dataPosition();
    }
}
