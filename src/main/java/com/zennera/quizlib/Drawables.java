/*
 * Holds two integer resource ID constants for the drawables these fields name.
 */
package com.zennera.quizlib;

public final class Drawables {

public static final int answerButton = 0x7f020003;
public static final int noImage = 0x7f02001f;
}
