/*
 * Copies view ids from the generated R class into public static final fields, so other code names
 * quiz and end-screen views through this class. Each value is read from R when this class is
 * initialised, so it always matches the ids generated for this build.
 */
package com.zennera.quizlib;

public final class IdRes {

/**
 * View ids that the quiz and end screens look up; values come from the generated R.
 */
public static final int questionLayout = R.id.questionLayout;
public static final int questionImage = R.id.questionImage;
/**
 * QuizStart reads this, questionCounter and failCounter as TextViews, so these ids must name text
 * views in the quiz layout.
 */
public static final int questionText = R.id.questionText;
public static final int questionCounter = R.id.questionCounter;
public static final int failCounter = R.id.failCounter;
public static final int feedbackText = R.id.feedbackText;
public static final int answerButton1 = R.id.answerButton1;
public static final int answerButton2 = R.id.answerButton2;
public static final int answerButton3 = R.id.answerButton3;
public static final int answerButton4 = R.id.answerButton4;
/**
 * QuizStart walks answerText1 to answerText4 in this order and prints only those whose views are
 * shown.
 */
public static final int answerText1 = R.id.answerText1;
public static final int answerText2 = R.id.answerText2;
public static final int answerText3 = R.id.answerText3;
public static final int answerText4 = R.id.answerText4;
public static final int secondAnswerRow = R.id.secondAnswerRow;
public static final int adView = R.id.adView;
public static final int titleText = R.id.titleText;
public static final int poolText = R.id.poolText;
public static final int scoreText = R.id.scoreText;
public static final int resultTitle = R.id.resultTitle;
public static final int resultMessage = R.id.resultMessage;
public static final int poolHintText = R.id.poolHintText;
public static final int levelTwoView = R.id.levelTwoView;
public static final int restartButton = R.id.restartButton;
public static final int rateButton = R.id.rateButton;
public static final int shareButton = R.id.shareButton;
public static final int restartLabel = R.id.restartLabel;
public static final int rateLabel = R.id.rateLabel;
public static final int shareLabel = R.id.shareLabel;
public static final int extraLabel = R.id.extraLabel;
}
