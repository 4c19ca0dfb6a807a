/*
 * Rebuilds Content objects from a Parcel for Android's Parcelable mechanism, and makes typed
 * Content arrays of a requested size.
 */
package com.zennera.quizlib.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ContentCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(int size) {
		return new Content[size];
	}

	@Override
	public final Object createFromParcel(Parcel in) {
		return new Content(in, (byte) 0);
	}
}
