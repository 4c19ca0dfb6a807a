/*
 * Maps camel-case names to raw resource ids taken from the generated R; the values are resource
 * ids, not sound data or lengths.
 */
package com.zennera.quizlib;

public final class IntegerRes {

/**
 * Raw sound resources that SoundPlayer plays.
 */
public static final int correctSound = R.raw.correct;
public static final int wrongSound = R.raw.wrong;
public static final int hintSound = R.raw.hint;
public static final int skipSound = R.raw.skip;
public static final int tickSound = R.raw.tick;
public static final int endSound = R.raw.end;
public static final int clickSound = R.raw.click;
}
