package com.zennera.quizlib;

/**
 * Holds four integer ID constants named for answer, correct and wrong text colors.
 */
public final class Ids {

public static final int answerTextColor = 0x7f07001a;
public static final int answerTextDimmedColor = 0x7f07002b;
public static final int correctTextColor = 0x7f070029;
public static final int wrongTextColor = 0x7f07002a;
}
