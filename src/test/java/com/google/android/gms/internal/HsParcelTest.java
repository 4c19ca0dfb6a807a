/*
 * Robolectric tests that write hs objects into an Android Parcel and read them back through
 * hs.CREATOR. They cover a round trip with and without null strings and a hand-built parcel that
 * mixes several field ids. They also cover a parcel with a hand-written header followed by
 * trailing data, and a parcel cut off before its last value; the last two must fail with b. A last
 * test checks lookups by key on an extras object.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HsParcelTest {

    @Test
    public void writtenHsReadsBackThroughCreator() {
        hs read = roundTrip(new hs(3, "context", "sub"));
        assertEquals(3, read.b);
        assertEquals("context", read.c);
        assertEquals("sub", read.d);

        // Null strings must come back as null, not as empty text.
        hs empty = roundTrip(new hs(1, null, null));
        assertNull(empty.c);
        assertNull(empty.d);
    }

    @Test
    public void fieldOfUnknownIdIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = c.a(parcel);
        c.a(parcel, 7, "later field", false);
        c.a(parcel, 1, "context", false);
        c.a(parcel, 1000, 2);
        c.a(parcel, start);
        // Rewinds before reading; without it the reader would start after the data just written.
        parcel.setDataPosition(0);
        // Only two of the written values are asserted; the value written under 7 must not disturb
        // them.
        hs read = (hs) hs.CREATOR.createFromParcel(parcel);
        assertEquals("context", read.c);
        assertEquals(2, read.b);
    }

    @Test
    public void lengthOverrunningTheObjectThrows() {
        Parcel parcel = Parcel.obtain();
        int start = c.a(parcel);
        parcel.writeInt(9 | 64 << 16);
        parcel.writeInt(0);
        c.a(parcel, start);
        // What follows the object in the parcel.
        parcel.writeIntArray(new int[20]);
        parcel.setDataPosition(0);
        assertThrows(b.class, () -> hs.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void parcelCutBeforeLastFieldThrows() throws Exception {
        Parcel before = Parcel.obtain();
        new hs(3, "context", null).writeToParcel(before, 0);
        Parcel parcel = Parcel.obtain();
        new hs(3, "context", "sub").writeToParcel(parcel, 0);
        // Truncates the parcel written with all three values to the size of one written without
        // the last string, so its final value is cut off.
        parcel.setDataSize(before.dataSize());
        parcel.setDataPosition(0);
        // Read on a thread of its own: a reader that never ends times out, and the test fails.
        FutureTask<Object> read = new FutureTask<>(() -> hs.CREATOR.createFromParcel(parcel));
        Thread reader = new Thread(read);
        // A daemon thread cannot keep the test JVM running if the read never returns.
        reader.setDaemon(true);
        reader.start();
        // A hang ends in TimeoutException, which is not an ExecutionException, so assertThrows
        // fails; a prompt failure must carry b as its cause.
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> read.get(10, TimeUnit.SECONDS));
        assertTrue(thrown.getCause() instanceof b);
    }

    @Test
    public void networkExtrasAreFoundUnderTheirKeys() {
        // The test expects each value to come back under the key it was put with, the int boxed as
        // Integer, and null for a key never put.
        com.google.android.gms.ads.c.a.a extras = new com.google.android.gms.ads.c.a.a();
        extras.a("color", "red");
        extras.a("count", 2);
        assertEquals("red", extras.a("color"));
        assertEquals(2, extras.a("count"));
        assertNull(extras.a("size"));
    }

    private static hs roundTrip(hs item) {
        Parcel parcel = Parcel.obtain();
        // Flags of 0 ask for no special write behaviour; the parcel is rewound so CREATOR reads
        // from the start.
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return (hs) hs.CREATOR.createFromParcel(parcel);
    }
}
