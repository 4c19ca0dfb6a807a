/*
 * Holds four integer resource ID constants named for screen and slide transitions.
 */
package com.zennera.quizlib;

public final class Attrs {

public static final int screenEnter = 0x7f040000;
public static final int screenExit = 0x7f040001;
public static final int slideIn = 0x7f040002;
public static final int slideOut = 0x7f040003;
}
