package com.zennera.quizlib.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zennera.quizlib.loader.QuizRepository;

public class LevelStore {
	public static final String TAG = LevelStore.class.getSimpleName();
	private static LevelStore instance;
	private Context context;
	private SharedPreferences preferences;
	int currentLevel;
	int poolCap;
	int actualPool;
	int unlockedLevel;
	int score;
	
	public static LevelStore getInstance(Context context) {
		// Not synchronized; the first Context passed is kept for the life of the process.
		if (instance == null) instance = new LevelStore(context);
		return instance;
	}
	
	private LevelStore(Context context) {
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public final int getCurrentLevel() {
		// Zero doubles as "not yet read", so a stored level of 0 is read from preferences again
		// each call.
		if (currentLevel == 0) currentLevel = preferences.getInt("CURRENT_LEVEL", 0);
		return currentLevel;
	}
	
	public final void setCurrentLevel(int level) {
		currentLevel = level;
		// commit writes synchronously, so the level is stored before this returns.
		preferences.edit().putInt("CURRENT_LEVEL", level).commit();
	}
	
	public final void setPoolCap(int poolCap) {
		this.poolCap = poolCap;
	}
	
	// Update the stored flag for pool size and quest amount
	// Returns false if the amount is zero or the flag was already set
	public final boolean updatePoolFlag() {
		// Looks two levels ahead, while getPoolLimit looks one ahead.
		int pool = QuizRepository.getInstance().countObjectsForLevel(currentLevel + 2);
		int amount = QuizRepository.getInstance().getQuestAmount(currentLevel + 2);
		// A zero quest amount returns false without touching the stored flag.
		if (amount != 0) {
			if (pool > amount) {
				// When the pool exceeds the amount, the flag is only cleared, and only if set.
				if (isPoolLessThanActual()) storePoolFlag(false);
			} else {
				// Returns false if the flag is already set, so the flag is set at most once until
				// cleared.
				if (isPoolLessThanActual()) return false;
				storePoolFlag(true);
			} return true;
		} return false;
	}
	
	// If the real pool less than the cap, returns real pool, else return pool cap
	public final int getPoolLimit() {
		int amount = QuizRepository.getInstance().getQuestAmount(currentLevel + 1);
		// Example: amount 12, cap 10 gives 10; amount 7 gives 7. A cap left at 0 always gives 0.
		return amount > poolCap ? poolCap : amount;
	}
	
	public final int getActualPool() {
		return actualPool;
	}
	
	public final void setActualPool(int questAmount) {
		actualPool = questAmount;
	}
	
	// Whole percent of right answers (actualPool) among all the round's answers, wrong ones being score
	public final int getScorePercent() {
		return actualPool * 100 / (actualPool + score);
	}
	
	public final int getUnlockedLevel() {
		// Never assigned, so it stays 0.
		return unlockedLevel;
	}
	
	public final int getScore() {
		return score;
	}
	
	public final void setScore(int score) {
		this.score = score;
	}
	
	private void storePoolFlag(boolean flag) {
		preferences.edit().putBoolean("IS_POOL_LESS_THAN_ACTUAL", flag).commit();
	}
	
	private boolean isPoolLessThanActual() {
		return preferences.getBoolean("IS_POOL_LESS_THAN_ACTUAL", false);
	}

}
