/*
 * Holds one solution entry with an integer id, text and an integer type.
 */
package com.zennera.quizlib.data;

public final class SimpleSolution {
	private int mId;
	private String mText;
	/**
	 * Defaults to -1 until setType is called, while mId defaults to 0.
	 */
	private int mType = -1;

	public final int getId() {
		return mId;
	}

	public final void setId(int id) {
		mId = id;
	}

	public final String getText() {
		return mText;
	}

	public final void setText(String text) {
		mText = text;
	}

	public final int getType() {
		return mType;
	}

	public final void setType(int type) {
		mType = type;
	}

	@Override
	public final String toString() {
		return "SimpleSolution{" +
				"mId=" + mId +
				", mText='" + mText + '\'' +
				", mType=" + mType +
				'}';
	}
}
