/*
 * Holds a question with its id, a two-answer flag, and the SimpleSolution entries attached to it
 * in insertion order.
 */
package com.zennera.quizlib.data;

import java.util.ArrayList;

public final class QuizSolution {
	private String mQuestion;
	private String mId;
	/**
	 * Stays null until the first addSimpleSolution call.
	 */
	private ArrayList mSimpleSolutions;
	private boolean mIsTwoAnswers;

	public final String getQuestion() {
		return mQuestion;
	}

	public final void setQuestion(String question) {
		mQuestion = question;
	}

	public final String getId() {
		return mId;
	}

	public final void setId(String id) {
		mId = id;
	}

	public final void addSimpleSolution(SimpleSolution solution) {
		if (mSimpleSolutions == null) {
			mSimpleSolutions = new ArrayList();
		}
		mSimpleSolutions.add(solution);
	}

	public final boolean isTwoAnswers() {
		return mIsTwoAnswers;
	}

	public final void setTwoAnswers(boolean twoAnswers) {
		mIsTwoAnswers = twoAnswers;
	}

	@Override
	public final String toString() {
		// The output begins with ", " and runs the entries together with no separator.
		StringBuilder stringBuilder = new StringBuilder(", ");
		for (SimpleSolution s : (ArrayList<SimpleSolution>) mSimpleSolutions) {
			stringBuilder.append(s.toString());
		}

		return "QuizSolution{" +
				"mQuestion='" + mQuestion + '\'' +
				", mId='" + mId + '\'' +
				", mSimpleSolutions=" + stringBuilder.toString() +
				", mIsTwoAnswers=" + mIsTwoAnswers +
				'}';
	}

	/**
	 * Returns the live list, so changes to it change this object; it is null while no solution has
	 * been added.
	 */
	public final ArrayList getSimpleSolutions() {
		return mSimpleSolutions;
	}
}
