/*
 * Checks that QuizPrefs stores and reloads int and string lists under their keys without null
 * entries, splits stored strings on '?', and that resetProgress empties the answered list and
 * zeroes the right-answer count.
 */
package com.zennera.quizlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizPrefsTest {

    @Test
    public void listsRoundTripWithoutNullsAndSplitOnQuestionMarks() {
        new QuizPrefs(RuntimeEnvironment.getApplication());
        // The null between 3 and 7 is gone when ANSWERED_HASHES is loaded back.
        QuizPrefs.saveProgress(Arrays.asList(3, null, 7), 2);
        assertEquals(Arrays.asList(3, 7), QuizPrefs.loadIntList("ANSWERED_HASHES"));
        assertEquals(2, QuizPrefs.getCorrectAnswers());

        QuizPrefs.saveStringList(Arrays.asList("a.png", null, "b?c"), "PICTURES");
        // "b?c" comes back as two entries, b and c.
        assertEquals(Arrays.asList("a.png", "b", "c"), new ArrayList<>(QuizPrefs.loadStringList("PICTURES")));

        QuizPrefs.resetProgress();
        assertTrue(QuizPrefs.loadIntList("ANSWERED_HASHES").isEmpty());
        assertEquals(0, QuizPrefs.getCorrectAnswers());
    }
}
