package com.zennera.quizlib;

/**
 * Holds three integer ID constants for the end, main and splash layouts.
 */
public final class Layouts {

public static final int endLayout = 0x7f030000;
public static final int mainLayout = 0x7f030001;
public static final int splashLayout = 0x7f030002;
}
