/*
 * Holds one question's data: image file name, a pool of answers, description, right answer, id and
 * a two-answer flag, and lets it pass through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, and ContentCreator reaches that constructor through
 * a package-access overload. pickAnswers builds the options shown for the question.
 */
package com.zennera.quizlib.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

public class Content implements Parcelable {
	private String mImgFileName;
	private ArrayList mAnswers;
	private String mDescription;
	private String mRightAnswer;
	private String mId;
	private boolean mIsTwoAnswers;

	public Content() {
	}

	public final String getImgFileName() {
		return mImgFileName;
	}

	public final void setImgFileName(String imgFileName) {
		mImgFileName = imgFileName;
	}

	/**
	 * Copies and shuffles the pool, keeps one entry in two-answer mode or three otherwise, then
	 * appends the right answer, which always ends up last; a pool of five gives four items.
	 * addAnswer must have been called first. The pool must hold at least that many entries, or
	 * subList throws IndexOutOfBoundsException.
	 */
	public final ArrayList pickAnswers() {
		ArrayList arl = new ArrayList(mAnswers);
		Collections.shuffle(arl);
		if (mIsTwoAnswers) {
			arl.subList(1, arl.size()).clear();
		} else {
			arl.subList(3, arl.size()).clear();
		}
		arl.add(mRightAnswer);
		return arl;
	}

	public final void addAnswer(String answer) {
		if (mAnswers == null) {
			mAnswers = new ArrayList();
		}
		mAnswers.add(answer);
	}

	public final String getDescription() {
		return mDescription;
	}

	public final void setDescription(String description) {
		mDescription = description;
	}

	public final String getRightAnswer() {
		return mRightAnswer;
	}

	public final void setRightAnswer(String rightAnswer) {
		mRightAnswer = rightAnswer;
	}

	public final void setId(String id) {
		mId = id;
	}

	public final boolean isTwoAnswers() {
		return mIsTwoAnswers;
	}

	public final void setTwoAnswers(boolean twoAnswers) {
		mIsTwoAnswers = twoAnswers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mImgFileName);
		dest.writeStringList(mAnswers);
		dest.writeString(mDescription);
		dest.writeString(mRightAnswer);
		dest.writeString(mId);
		// The flag travels as 1 or 0 and is read back by comparing it with 1.
		dest.writeInt(mIsTwoAnswers ? 1 : 0);
	}

	private Content(Parcel in) {
		// readStringList fills an existing list, so the list is created before reading.
		mAnswers = new ArrayList();
		mImgFileName = in.readString();
		in.readStringList(mAnswers);
		mDescription = in.readString();
		mRightAnswer = in.readString();
		mId = in.readString();
		mIsTwoAnswers = in.readInt() == 1;
	}

	// Package access for ContentCreator
	Content(Parcel in, byte unused) {
		// The byte parameter only gives this constructor a signature distinct from the private
		// one.
		this(in);
	}

	/**
	 * Android looks up this field by name to recreate Content from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new ContentCreator();

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Content)) return false;

		Content content = (Content) o;

		// Answer lists compare in order, so the same answers added in another order are not equal.
		return mIsTwoAnswers == content.mIsTwoAnswers &&
				(mAnswers != null ? mAnswers.equals(content.mAnswers) : content.mAnswers == null) &&
				(mDescription != null ? mDescription.equals(content.mDescription) : content.mDescription == null) &&
				(mId != null ? mId.equals(content.mId) : content.mId == null) &&
				(mImgFileName != null ? mImgFileName.equals(content.mImgFileName) : content.mImgFileName == null) &&
				(mRightAnswer != null ? mRightAnswer.equals(content.mRightAnswer) : content.mRightAnswer == null);
	}

	@Override
	public int hashCode() {
		int result = mImgFileName != null ? mImgFileName.hashCode() : 0;
		result = 31 * result + (mAnswers != null ? mAnswers.hashCode() : 0);
		result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
		result = 31 * result + (mRightAnswer != null ? mRightAnswer.hashCode() : 0);
		result = 31 * result + (mId != null ? mId.hashCode() : 0);
		result = 31 * result + (mIsTwoAnswers ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(", ");
		for (String answer : (ArrayList<String>) mAnswers) {
			sb.append(answer + " ");
		}
		return "Content{" +
				"mImgFileName='" + mImgFileName + '\n' +
				", mAnswers=" + sb.toString() + '\n' +
				", mDescription='" + mDescription + '\'' +
				", mRightAnswer='" + mRightAnswer + '\'' +
				", mId='" + mId + '\'' +
				", mIsTwoAnswers=" + mIsTwoAnswers +
				'}';
	}
}
