/*
 * Robolectric tests for LevelStore on the quiz data that QuizTestSupport provides. Each test first
 * loads level 1 through QuizRepository, then checks the pool limit and the flag that
 * updatePoolFlag returns.
 */
package com.zennera.quizlib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennera.quizlib.loader.QuizRepository;
import com.zennera.quizlib.ui.QuizTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelStoreTest extends QuizTestSupport {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void poolLimitIsTheSmallerOfCapAndQuestAmount() {
        QuizRepository.getInstance().getContentForLevel(1, context);
        LevelStore store = LevelStore.getInstance(context);
        store.setPoolCap(3);
        // The limit is the smaller of the cap and the level's question amount: cap 3 gives 3 and
        // cap 6 gives 5.
        assertEquals(3, store.getPoolLimit());
        store.setPoolCap(6);
        assertEquals(5, store.getPoolLimit());
    }

    @Test
    public void poolFlagAllowsNextLevelOnlyWhileALevelFollows() {
        QuizRepository.getInstance().getContentForLevel(1, context);
        LevelStore store = LevelStore.getInstance(context);
        // Level 2 has 12 pictures for 8 questions, level 3 12 for 11, and no level follows 3.
        assertTrue(store.updatePoolFlag());
        // Moving to level 2 must turn the flag false, because no level follows level 3.
        store.setCurrentLevel(2);
        assertFalse(store.updatePoolFlag());
    }
}
