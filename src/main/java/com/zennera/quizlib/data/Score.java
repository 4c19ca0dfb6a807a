package com.zennera.quizlib.data;

import java.util.ArrayList;

/**
 * Orders by score only, so two scores with different level, rank or tags compare as equal.
 */
public final class Score implements Comparable {
	/**
	 * These aggregates are static and shared by all Score instances; setting them on behalf of one
	 * score changes them for every score.
	 */
	private static int maxScore;
	private static int minScore;
	private static int totalScore;
	private static int bestScore;
	private static int worstScore;
	private int score;
	private int level;
	private int rank;
	private ArrayList tags;

	@Override
	public final int compareTo(Object o) {
		Score anotherTag = (Score) o;
		return score < anotherTag.score ? -1 : score == anotherTag.score ? 0 : 1;
	}

	public static int getMaxScore() {
		return maxScore;
	}

	public static void setMaxScore(int maxScore) {
		Score.maxScore = maxScore;
	}

	public static int getMinScore() {
		return minScore;
	}

	public static void setMinScore(int minScore) {
		Score.minScore = minScore;
	}

	public static int getTotalScore() {
		return totalScore;
	}

	public static void setTotalScore(int totalScore) {
		Score.totalScore = totalScore;
	}

	public static int getBestScore() {
		return bestScore;
	}

	public static void setBestScore(int bestScore) {
		Score.bestScore = bestScore;
	}

	public static void setWorstScore(int worstScore) {
		Score.worstScore = worstScore;
	}

	public static int getWorstScore() {
		return worstScore;
	}

	public final int getScore() {
		return score;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getRank() {
		return rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * Returns the live list, so changes made by the caller change this score.
	 */
	public final ArrayList getTags() {
		return tags;
	}

	public final void setTags(ArrayList tags) {
		this.tags = tags;
	}
}
