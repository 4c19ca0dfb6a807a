/*
 * Holds one quiz item: its id, picture list, name, info text and a map from a type string to an
 * integer count. The count map is created on first use by putCount, getCountKeys or getCount, so
 * those three never see a null map.
 */
package com.zennera.quizlib.data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuizObject {
	private String mId;
	private List mPictures;
	private String mName;
	private String mInfo;
	private HashMap mCounts;

	public final String getId() {
		return mId;
	}

	public final void setId(String id) {
		mId = id;
	}

	public final List getPictures() {
		return mPictures;
	}

	public final void setPictures(List pictures) {
		mPictures = pictures;
	}

	public final void setName(String name) {
		mName = name;
	}

	public final void setInfo(String info) {
		mInfo = info;
	}

	public final void putCount(String type, int count) {
		if (mCounts == null) {
			mCounts = new HashMap();
		}
		mCounts.put(type, count);
	}

	/**
	 * Returns the map's live key set, so removing a key from it also removes that count.
	 */
	public final Set getCountKeys() {
		if (mCounts == null) {
			mCounts = new HashMap();
		}
		return mCounts.keySet();
	}

	/**
	 * Returns null, not zero, for a type that was never put.
	 */
	public final Integer getCount(String key) {
		if (mCounts == null) {
			mCounts = new HashMap();
		}
		return (Integer) mCounts.get(key);
	}

	@Override
	public final String toString() {
		String info = "";
		for (Map.Entry e : (Set<Map.Entry>) mCounts.entrySet()) {
			info = info + e.toString() + " ";
		}
		return "QuizObject{" +
				"mId='" + mId + '\'' +
				", mPictures='" + Arrays.toString(mPictures.toArray()) + '\'' +
				", mName='" + mName + '\'' +
				", mInfo='" + mInfo + '\'' +
				", " + info +
				'\'' +
				'}';
	}
}
