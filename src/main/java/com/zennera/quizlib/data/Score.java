/*
 * Describes one level by its number, quest amount, fail amount and tags, while static fields hold
 * settings shared by every level: starting amounts, step sizes and the fail cap. Sorting a list of
 * levels puts them in ascending num order.
 */
package com.zennera.quizlib.data;

import java.util.ArrayList;

/**
 * Orders by level num only, so two levels with different quest amount, fail amount or tags compare
 * as equal.
 */
public final class Score implements Comparable {
	/**
	 * Static, so each setter changes the value seen by every Score and every caller; the values
	 * stay zero until set.
	 */
	private static int startQuestAmount;
	private static int questAmountStep;
	private static int startFailAmount;
	private static int failAmountStep;
	private static int maxFailAmount;
	private int num;
	private int questAmount;
	private int failAmount;
	private ArrayList tags;

	@Override
	public final int compareTo(Object o) {
		Score other = (Score) o;
		// Compares explicitly instead of subtracting, so extreme nums cannot overflow; num 2
		// against 5 gives -1. A non-Score argument throws ClassCastException.
		return num < other.num ? -1 : num == other.num ? 0 : 1;
	}

	public static int getStartQuestAmount() {
		return startQuestAmount;
	}

	public static void setStartQuestAmount(int startQuestAmount) {
		Score.startQuestAmount = startQuestAmount;
	}

	public static int getQuestAmountStep() {
		return questAmountStep;
	}

	public static void setQuestAmountStep(int questAmountStep) {
		Score.questAmountStep = questAmountStep;
	}

	public static int getStartFailAmount() {
		return startFailAmount;
	}

	public static void setStartFailAmount(int startFailAmount) {
		Score.startFailAmount = startFailAmount;
	}

	public static int getFailAmountStep() {
		return failAmountStep;
	}

	public static void setFailAmountStep(int failAmountStep) {
		Score.failAmountStep = failAmountStep;
	}

	public static void setMaxFailAmount(int maxFailAmount) {
		Score.maxFailAmount = maxFailAmount;
	}

	public static int getMaxFailAmount() {
		return maxFailAmount;
	}

	public final int getNum() {
		return num;
	}

	public final void setNum(int num) {
		this.num = num;
	}

	public final int getQuestAmount() {
		return questAmount;
	}

	public final void setQuestAmount(int questAmount) {
		this.questAmount = questAmount;
	}

	public final int getFailAmount() {
		return failAmount;
	}

	public final void setFailAmount(int failAmount) {
		this.failAmount = failAmount;
	}

	/**
	 * Returns the stored list itself, and null until setTags is called.
	 */
	public final ArrayList getTags() {
		return tags;
	}

	public final void setTags(ArrayList tags) {
		this.tags = tags;
	}
}
