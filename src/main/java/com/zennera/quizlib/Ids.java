package com.zennera.quizlib;

public final class Ids {

/**
 * Values are not in declaration order; each maps to its own resource id.
 */
public static final int firstId = 0x7f07001a;
public static final int secondId = 0x7f07002b;
public static final int thirdId = 0x7f070029;
public static final int fourthId = 0x7f07002a;
}
