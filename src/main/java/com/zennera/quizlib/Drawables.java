package com.zennera.quizlib;

public final class Drawables {

/**
 * Both values sit in the 0x7f02 range and are not consecutive.
 */
public static final int firstDrawable = 0x7f020003;
public static final int secondDrawable = 0x7f02001f;
}
