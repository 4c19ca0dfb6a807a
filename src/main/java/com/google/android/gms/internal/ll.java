/*
 * Parcelable creator for hs. Writing stores three numbered fields: 1 and 2, which are read back as
 * strings, and 1000, which is read back as the version int. Reading walks the field headers up to
 * the end position and matches each header on its low 16 bits. It skips unknown ids, then builds
 * hs from whatever it found.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ll implements Parcelable.Creator {
	
	public ll() {}
	
	static void a(hs item, Parcel out) {
		// The pos returned by this opening call is passed back in the last call to close the
		// written block.
		int pos = com.google.android.gms.common.internal.safeparcel.c.a(out);
		com.google.android.gms.common.internal.safeparcel.c.a(out, 1, item.c, false);
		com.google.android.gms.common.internal.safeparcel.c.a(out, 1000, item.b);
		com.google.android.gms.common.internal.safeparcel.c.a(out, 2, item.d, false);
		com.google.android.gms.common.internal.safeparcel.c.a(out, pos);
	}
	
	@Override
	public final Object createFromParcel(Parcel in) {
		int size = com.google.android.gms.common.internal.safeparcel.a.a(in);
		int version = 0;
		String context = null;
		String subContext = null;
		while (in.dataPosition() < size) {
			int param = in.readInt();
			// Only the low 16 bits carry the field id; for example, a header whose low half is
			// 0x03E8 selects case 1000.
			switch (0xffff & param) {
			case 1:
				context = com.google.android.gms.common.internal.safeparcel.a.n(in, param);
				break;
			case 2:
				subContext = com.google.android.gms.common.internal.safeparcel.a.n(in, param);
				break;
			case 1000:
				version = com.google.android.gms.common.internal.safeparcel.a.g(in, param);
				break;
			default:
				// Unknown ids are skipped, so any field that is absent keeps its default of 0 or
				// null.
				com.google.android.gms.common.internal.safeparcel.a.b(in, param);
				break;
			}
		}
		// Stopping anywhere other than the reported end is rejected with an exception.
		if(in.dataPosition() != size) {
			throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, in);
		}
		return new hs(version, context, subContext);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new hs[size];
	}

}
