/*
 * Gives camel-case names to string resource ids from the generated R. The fields hold ids, not
 * text, so callers must resolve them through a Context's resources to get the strings, including
 * the font path, formats, titles and the ad identifiers at the end.
 */
package com.zennera.quizlib;

public final class StringRes {

/**
 * String resources that the code reads; fontPath names a font in assets/.
 */
public static final int appName = R.string.app_name;
public static final int fontPath = R.string.font_path;
public static final int textShadowRadius = R.string.text_shadow_radius;
public static final int correctAnswer = R.string.correct_answer;
public static final int wrongAnswer = R.string.wrong_answer;
public static final int poolWordTemplate = R.string.pool_word_template;
public static final int scoreFormat = R.string.score_format;
public static final int scoreWordTemplate = R.string.score_word_template;
public static final int levelPassedTitle = R.string.level_passed_title;
public static final int nextLevelFormat = R.string.next_level_format;
public static final int levelFailedTitle = R.string.level_failed_title;
public static final int retryLevelFormat = R.string.retry_level_format;
public static final int shareTextFormat = R.string.share_text_format;
public static final int shareSubjectFormat = R.string.share_subject_format;
public static final int shareChooserTitle = R.string.share_chooser_title;
public static final int moreAppsUrl = R.string.more_apps_url;
public static final int chartboostAppId = R.string.chartboost_app_id;
public static final int chartboostAppSignature = R.string.chartboost_app_signature;
public static final int interstitialAdUnitId = R.string.interstitial_ad_unit_id;
}
