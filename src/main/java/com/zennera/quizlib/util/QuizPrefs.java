/*
 * Stores quiz progress in the app's default SharedPreferences. Answered hashes are kept as a
 * comma-joined string, alongside a correct-answer count, a content hash and string lists joined
 * with '?'. The constructor must run once before any static method, since they all use the static
 * prefs field it sets.
 */
package com.zennera.quizlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

public final class QuizPrefs {
	/**
	 * Shared by all instances; each new QuizPrefs replaces it.
	 */
	private static SharedPreferences prefs;

	public QuizPrefs(Context ctx) {
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	public static void saveProgress(List answeredHashes, int correctAnswers) {
		StringBuilder sb = new StringBuilder();
		// Null entries are skipped, so [3, null, 7] is stored as "3,7,".
		for (Integer s : (List<Integer>) answeredHashes) {
			if (s != null) {
				sb.append(s).append(",");
			}
		}
		prefs.edit().putString("ANSWERED_HASHES", sb.toString()).commit();
		prefs.edit().putInt("CORRECT_ANSWERS", correctAnswers).commit();
	}

	public static List loadIntList(String key) {
		String hashesString = prefs.getString(key, "");
		// The tokenizer drops empty tokens, so the trailing comma adds nothing. A token that is
		// not an int is skipped after its stack trace is printed.
		StringTokenizer st = new StringTokenizer(hashesString, ",");
		List hashes = new ArrayList();
		while (st.hasMoreTokens()) {
			try {
				hashes.add(Integer.parseInt(st.nextToken()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return hashes;
	}

	public static void saveStringList(Iterable stringList, String key) {
		StringBuilder sb = new StringBuilder();
		for (String s : (Iterable<String>) stringList) {
			if (s != null) {
				// A string containing '?' comes back from loadStringList split into several
				// entries, since '?' is the separator.
				sb.append(s).append("?");
			}
		}
		prefs.edit().putString(key, sb.toString()).commit();
	}

	public static Collection loadStringList(String key) {
		String hashesString = prefs.getString(key, "");
		StringTokenizer st = new StringTokenizer(hashesString, "?");
		List hashes = new ArrayList();
		while (st.hasMoreTokens()) {
			try {
				hashes.add(st.nextToken());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return hashes;
	}

	public static int getCorrectAnswers() {
		return prefs.getInt("CORRECT_ANSWERS", 0);
	}

	public static void resetProgress() {
		prefs.edit().putString("ANSWERED_HASHES", "").commit();
		prefs.edit().putInt("CORRECT_ANSWERS", 0).commit();
	}

	public static void setContentHash(int hash) {
		prefs.edit().putInt("CONTENT_HASH", hash).commit();
	}

	public static int getContentHash() {
		// Returns 0 when no hash has been stored.
		return prefs.getInt("CONTENT_HASH", 0);
	}
}
