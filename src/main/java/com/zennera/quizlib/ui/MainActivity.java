/*
 * Runs one quiz session. onCreate loads the current level's content, restores saved progress and
 * the recently used picture names, then shows the first question. onCorrectAnswer and
 * onWrongAnswer record the shown item's hash and move its picture into the recent lists. They then
 * either continue through finishQuestion and a delayed feedback text, or end through showEnd,
 * which starts EndActivity after that delay. answeredHashes, sessionStart, pictureQueue and
 * lastPictureIds are the shared state; sessionStart counts correct answers, so
 * answeredHashes.size() minus sessionStart is the wrong-answer count. Progress is saved on each
 * pause until the session ends.
 */
package com.zennera.quizlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zennera.quizlib.Attrs;
import com.zennera.quizlib.Ids;
import com.zennera.quizlib.Drawables;
import com.zennera.quizlib.IdRes;
import com.zennera.quizlib.IntegerRes;
import com.zennera.quizlib.Layouts;
import com.zennera.quizlib.StringRes;
import com.zennera.quizlib.ads.AdManager;
import com.zennera.quizlib.ads.LevelStore;
import com.zennera.quizlib.ads.TypefaceCache;
import com.zennera.quizlib.data.BoundedQueue;
import com.zennera.quizlib.data.Content;
import com.zennera.quizlib.data.SimpleQueue;
import com.zennera.quizlib.loader.QuizRepository;
import com.zennera.quizlib.util.QuizPrefs;
import com.zennera.quizlib.util.ViewAnimations;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class MainActivity extends Activity {
    static boolean pressLocked = false;

    // Идентификаторы ресурсов со звуками
    int correctSoundId = IntegerRes.correctSound;
    int wrongSoundId = IntegerRes.wrongSound;
    int hintSoundId = IntegerRes.hintSound;
    int skipSoundId = IntegerRes.skipSound;
    private int tickSoundId = IntegerRes.tickSound;

    /**
     * Base delay in milliseconds; the feedback text stays up for twice this value, 2000 ms with
     * the default.
     */
    int delayMillis = 1000;

    /**
     * Index into contents of the question on screen; -1 until showNextQuestion finds one, and read
     * by both answer handlers.
     */
    int currentIndex = -1;

    /**
     * Content items of the current level, shuffled at start and again after each wrong answer.
     */
    List contents;
    /**
     * Hash codes of every Content answered so far in the saved progress, right or wrong; its size
     * drives both counters and every end check.
     */
    List answeredHashes;
    ArrayList pendingViews;
    /**
     * Image file names of recent questions; showNextQuestion skips any content whose picture is in
     * here.
     */
    SimpleQueue pictureQueue;
    /**
     * Image names from all sessions in order of last use, oldest first, persisted on every pause.
     */
    LinkedHashSet lastPictureIds;
    /**
     * Cleared by finishQuestion and showEnd.
     */
    boolean acceptingAnswers = true;
    /**
     * Count of correct answers, restored from QuizPrefs and increased by onCorrectAnswer.
     */
    int sessionStart;
    /**
     * Number of wrong answers allowed on this level before the session ends.
     */
    int failAmount;
    /**
     * Pool limit from LevelStore; answeredHashes reaching this size ends the session.
     */
    int totalQuestions;
    private QuizPrefs answerStore;
    private AdManager adController;
    /**
     * Set by showEnd so onPause does not write progress back after it was reset.
     */
    private boolean finished;
    boolean pressed;

    // Answer touch listener
    private View.OnTouchListener touchListener = new AnswerTouchListener(this);

    public static final String logTag = MainActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layouts.mainLayout);

        // Инициализация AdMob
        adController = AdManager.getInstance();
        adController.init(this);

        pendingViews = new ArrayList();

        // Инициализация хранилища ответов
        answerStore = new QuizPrefs(this);

        // Загрузка списка изображений, на которые уже были заданы вопросы во всех сессиях
        lastPictureIds = new LinkedHashSet(QuizPrefs.loadStringList("ALL_LAST_PICTURES_IDS"));

        // Инициализация репозитория, хранящего контент для вопросов
        QuizRepository quizRepo = QuizRepository.getInstance();
        // The repository is queried with currentLevel + 1, the same offset used below for
        // getQuestAmount and getFailAmount.
        contents = quizRepo.getContentForLevel(LevelStore.getInstance(getApplicationContext()).getCurrentLevel() + 1, getApplicationContext());

        // Загрузка хешей отвеченных вопросов
        answeredHashes = QuizPrefs.loadIntList("ANSWERED_HASHES");
        if (answeredHashes == null) {
            answeredHashes = new ArrayList();
        }

        // Количество контента, который нужно держать в очереди, чтобы не допускать его повторения на последующих сессиях
        int lastPictureIdsQueueSize = answeredHashes.size();
        // With current level 2, queueSize sums the quest amounts for levels 3, 2 and 1, and
        // lastPictureIdsQueueSize adds the amounts for 2 and 1 to the answered count; at level 0
        // only the level 1 amount and the answered count are used.
        int queueSize = QuizRepository.getInstance().getQuestAmount(LevelStore.getInstance(getApplicationContext()).getCurrentLevel() + 1);

        if (LevelStore.getInstance(getApplicationContext()).getCurrentLevel() > 0) {
            queueSize += QuizRepository.getInstance().getQuestAmount(LevelStore.getInstance(getApplicationContext()).getCurrentLevel());
            lastPictureIdsQueueSize += QuizRepository.getInstance().getQuestAmount(LevelStore.getInstance(getApplicationContext()).getCurrentLevel());
        }
        if (LevelStore.getInstance(getApplicationContext()).getCurrentLevel() > 1) {
            queueSize += QuizRepository.getInstance().getQuestAmount(LevelStore.getInstance(getApplicationContext()).getCurrentLevel() - 1);
            lastPictureIdsQueueSize += QuizRepository.getInstance().getQuestAmount(LevelStore.getInstance(getApplicationContext()).getCurrentLevel() - 1);
        }

        // Keeps only the newest lastPictureIdsQueueSize names: with 50 stored names and a limit of
        // 12 the sublist starts at 38; when fewer names are stored the negative start is clamped
        // to 0.
        int subListFromIndex = lastPictureIds.size() - lastPictureIdsQueueSize;
        if (subListFromIndex < 0) {
            subListFromIndex = 0;
        }

        // Заполняем очередь последних использованных изображений
        pictureQueue = new BoundedQueue(new ArrayList(lastPictureIds).subList(subListFromIndex, lastPictureIds.size()), queueSize);

        // Обновление размера пула контента и загрузка размера текущего сеанса
        LevelStore.getInstance(MainActivity.this).setPoolCap(contents.size());
        // setPoolCap runs first, so the limit read here comes after the cap for this content size
        // is stored.
        totalQuestions = LevelStore.getInstance(MainActivity.this).getPoolLimit();
        failAmount = quizRepo.getFailAmount(LevelStore.getInstance(MainActivity.this).getCurrentLevel() + 1);

        // Сброс прогресса, если изменился контент
        if (QuizPrefs.getContentHash() != contents.hashCode()) {
            // List.hashCode depends on element order, so this check must run before the shuffle
            // below; after shuffling the hash would differ on nearly every launch and progress
            // would be wiped each time.
            QuizPrefs.saveProgress(new ArrayList(), 0);
            // answeredHashes was already loaded from the old progress, so it is emptied too.
            answeredHashes.clear();
            QuizPrefs.setContentHash(contents.hashCode());
        }

        // Перемешиваем пул контента
        Collections.shuffle(contents);

        Log.v(logTag, new StringBuilder().append(quizRepo.countDistinctPictures(getApplicationContext()))
                .toString());

        // Restored before updateProgressLabel, whose fail counter subtracts this count from
        // answeredHashes.size().
        sessionStart = QuizPrefs.getCorrectAnswers();

        // Инициализируем счётчики вопрос/ответ
        updateProgressLabel();

        // Покажем первый вопрос
        showNextQuestion();

        // Запуск фоновой музыки
        SoundPlayer.getInstance(MainActivity.this).playMusic(tickSoundId);

        // Any failure while loading the font keeps the default typeface; a bad shadow radius
        // string only skips the shadow for that one view and the loop goes on.
        try {
            // Загрузка и установка шрифта
            Typeface typeface = TypefaceCache.getTypeface(getApplicationContext(),
                    getString(StringRes.fontPath));
            ArrayList<TextView> textViewsToChange = new ArrayList<>();
            textViewsToChange.add((TextView) findViewById(IdRes.questionCounter));
            textViewsToChange.add((TextView) findViewById(IdRes.failCounter));
            textViewsToChange.add((TextView) findViewById(IdRes.questionText));
            textViewsToChange.add((TextView) findViewById(IdRes.answerText1));
            textViewsToChange.add((TextView) findViewById(IdRes.answerText2));
            textViewsToChange.add((TextView) findViewById(IdRes.answerText3));
            textViewsToChange.add((TextView) findViewById(IdRes.answerText4));
            textViewsToChange.add((TextView) findViewById(IdRes.feedbackText));
            for (TextView textView : textViewsToChange) {
                textView.setTypeface(typeface);
                try {
                    ViewAnimations.setTextShadow(textView, Float.parseFloat(getString(StringRes.textShadowRadius)));
                } catch (NumberFormatException formatException) {
                    formatException.printStackTrace();
                }
            }

        } catch (Exception e) {
            // if no font directory or bad file, use default font
        }
    }

    @Override
    public void onStart() {

        super.onStart();

        adController.onStart(this);

        overridePendingTransition(Attrs.screenEnter, Attrs.screenExit);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Загрузка баннера
        AdView mAdView = (AdView) findViewById(IdRes.adView);
        // The banner is requested again on every resume.
        AdManager.getInstance().loadBanner(mAdView);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Music resumes whenever the window regains focus; onPause pauses it.
        if (hasFocus) {
            SoundPlayer.getInstance(MainActivity.this).resumeMusic();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // showAd is tried only when isReady returns false; when showAd returns true,
            // FinishListener is handed the closing, and when neither call returns true the screen
            // finishes at once. The back key is consumed in every case.
            boolean isShowed = adController.isReady();

            // Показываем полноэкранную рекламу, закрываем экран только после
            // закрытия этой рекламы
            if (!isShowed) {
                isShowed = adController.showAd(new FinishListener(this));
            }

            if (!isShowed) {
                this.finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Undoes the previous question's dimming on all four buttons, then takes the first item in the
     * current shuffled order that is neither answered nor among pictureQueue's pictures, and shows
     * its image, description and shuffled answers.
     */
    final void showNextQuestion() {

        ImageView aView = (ImageView) findViewById(IdRes.answerButton1);
        ImageView bView = (ImageView) findViewById(IdRes.answerButton2);
        ImageView cView = (ImageView) findViewById(IdRes.answerButton3);
        ImageView dView = (ImageView) findViewById(IdRes.answerButton4);

        aView.setColorFilter(null);
        bView.setColorFilter(null);
        cView.setColorFilter(null);
        dView.setColorFilter(null);

        aView.setImageResource(Drawables.answerButton);
        bView.setImageResource(Drawables.answerButton);
        cView.setImageResource(Drawables.answerButton);
        dView.setImageResource(Drawables.answerButton);

        aView.setOnTouchListener(touchListener);
        bView.setOnTouchListener(touchListener);
        cView.setOnTouchListener(touchListener);
        dView.setOnTouchListener(touchListener);


        TextView aTextView = (TextView) findViewById(IdRes.answerText1);
        TextView bTextView = (TextView) findViewById(IdRes.answerText2);
        TextView cTextView = (TextView) findViewById(IdRes.answerText3);
        TextView dTextView = (TextView) findViewById(IdRes.answerText4);

        aTextView.setTextColor(getResources().getColor(Ids.answerTextColor));
        bTextView.setTextColor(getResources().getColor(Ids.answerTextColor));
        cTextView.setTextColor(getResources().getColor(Ids.answerTextColor));
        dTextView.setTextColor(getResources().getColor(Ids.answerTextColor));

        ViewAnimations.setTextShadow((TextView) findViewById(IdRes.answerText1), Float.parseFloat(getString(StringRes.textShadowRadius)));
        ViewAnimations.setTextShadow((TextView) findViewById(IdRes.answerText2), Float.parseFloat(getString(StringRes.textShadowRadius)));
        ViewAnimations.setTextShadow((TextView) findViewById(IdRes.answerText3), Float.parseFloat(getString(StringRes.textShadowRadius)));
        ViewAnimations.setTextShadow((TextView) findViewById(IdRes.answerText4), Float.parseFloat(getString(StringRes.textShadowRadius)));
        boolean found = false;
        // Each pass that finds no eligible item removes the head of pictureQueue and scans again,
        // so recently shown pictures become usable once more.
        while (!found) {
            for (int i = 0; i < contents.size(); i++) {

                // Проверяем, что такого изображения ещё нет ни в ответах, ни в очереди изображений
                if (answeredHashes.contains(((Content) contents.get(i)).hashCode()) || pictureQueue.contains(((Content) contents.get(i)).getImgFileName())) {
                } else {
                    ImageView mainImage = (ImageView) findViewById(IdRes.questionImage);
                    // loadBitmap returns null when the asset can't be opened or decoded, and the
                    // placeholder image is shown instead.
                    Bitmap image = loadBitmap(this, ((Content) contents.get(i)).getImgFileName());
                    if (image == null) {
                        mainImage.setImageResource(Drawables.noImage);
                    } else {

                        mainImage.setImageBitmap(image);
                    }

                    // Вытаскиваем оставшиеся части вопроса
                    ((AutoResizeTextView) findViewById(IdRes.questionText)).setText(((Content) contents.get(i)).getDescription());

                    // Перемешиваем варианты ответов
                    ArrayList answers = new ArrayList(((Content) contents.get(i)).pickAnswers());

                    // Shuffling the copy leaves the order of the Content's own answers untouched.
                    Collections.shuffle(answers);

                    if (answers.size() > 0) {
                        // A slot is written only for a non-null, non-empty answer; otherwise it
                        // keeps the text it had before.
                        if (answers.get(0) != null && ((String) answers.get(0)).length() > 0) {
                            ((AutoResizeTextView) findViewById(IdRes.answerText1)).setText((CharSequence) answers.get(0));
                        }
                    }

                    if (answers.size() > 1) {
                        if (answers.get(1) != null && ((String) answers.get(1)).length() > 0) {
                            ((AutoResizeTextView) findViewById(IdRes.answerText2)).setText((CharSequence) answers.get(1));
                        }
                    }

                    if (answers.size() > 2) {
                        if (answers.get(2) != null && ((String) answers.get(2)).length() > 0) {
                            ((AutoResizeTextView) findViewById(IdRes.answerText3)).setText((CharSequence) answers.get(2));
                        }
                    }

                    if (answers.size() > 3) {
                        if (answers.get(3) != null && ((String) answers.get(3)).length() > 0) {
                            ((AutoResizeTextView) findViewById(IdRes.answerText4)).setText((CharSequence) answers.get(3));
                        }
                    }

                    // Проверяем на тип вопроса (2 ответа, 4 ответа), при необходимости убираем второй ряд ответов
                    if (((Content) contents.get(i)).isTwoAnswers()) {
                        findViewById(IdRes.secondAnswerRow).setVisibility(View.GONE);
                    } else {
                        findViewById(IdRes.secondAnswerRow).setVisibility(View.VISIBLE);
                    }

                    // Записываем найденный вопрос
                    currentIndex = i;
                    found = true;
                    break;
                }
            }

            if (!found) {
                pictureQueue.poll();
            }

        }
    }

    // Обесцвечиваем невыбранные варианты ответа
    void dimOtherAnswers(ImageView selectedView, TextView selectedText) {
        ArrayList<ImageView> answerViews = new ArrayList<>();
        answerViews.add((ImageView) findViewById(IdRes.answerButton1));
        answerViews.add((ImageView) findViewById(IdRes.answerButton2));
        answerViews.add((ImageView) findViewById(IdRes.answerButton3));
        answerViews.add((ImageView) findViewById(IdRes.answerButton4));
        ArrayList<TextView> answerTexts = new ArrayList<>();
        answerTexts.add((TextView) findViewById(IdRes.answerText1));
        answerTexts.add((TextView) findViewById(IdRes.answerText2));
        answerTexts.add((TextView) findViewById(IdRes.answerText3));
        answerTexts.add((TextView) findViewById(IdRes.answerText4));
        for (ImageView answerView : answerViews) {
            if (answerView != selectedView) {
                // Saturation 0 turns the button image grey; showNextQuestion clears the filter for
                // the next question.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0.0F);
                answerView.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
        }
        for (TextView answerText : answerTexts) {
            if (answerText != selectedText) {
                // The dimmed colour lasts until showNextQuestion sets the normal answer colour
                // again.
                answerText.setTextColor(getResources().getColor(Ids.answerTextDimmedColor));
                ViewAnimations.setTextShadow(answerText, Float.parseFloat(getString(StringRes.textShadowRadius)));
            }
        }
    }

    /**
     * Shows the number of the question on screen: with 4 answered and totalQuestions 20 the label
     * reads 5/20.
     */
    final void updateProgressLabel() {

        TextView progressView = (TextView) findViewById(IdRes.questionCounter);
        progressView.setText(new StringBuilder().append(answeredHashes.size() + 1)
                .append("/").append(totalQuestions).toString());
        updateCounter(false);
    }

    /**
     * animate is true only when called after an answer; the chained animation runs when the wrong
     * count equals failAmount.
     */
    private void updateCounter(boolean animate) {
        TextView progressView = (TextView) findViewById(IdRes.failCounter);
        // The counter shows wrong answers against the allowed limit and never displays more than
        // failAmount/failAmount.
        int wrongAnswers = answeredHashes.size() - sessionStart;
        // With sessionStart 5 and 7 hashes, wrongAnswers is 2, and with failAmount 3 the label
        // reads 2/3.
        if (wrongAnswers < failAmount) {
            progressView.setText(new StringBuilder().append(wrongAnswers).append("/").
                    append(failAmount).toString());
        } else if (wrongAnswers == failAmount && animate) {
            ViewAnimations.startChainedAnimations(progressView);
            progressView.setText(new StringBuilder().append(failAmount).append("/").
                    append(failAmount).toString());
        } else {
            progressView.setText(new StringBuilder().append(failAmount).append("/").
                    append(failAmount).toString());
        }
        ViewAnimations.setTextShadow(progressView, Float.parseFloat(getString(StringRes.textShadowRadius)));
    }

    /**
     * Reads an image from the app's assets; returns null if opening fails or BitmapFactory can't
     * decode the data.
     */
    private static Bitmap loadBitmap(Context context, String filename) {
        AssetManager am = context.getAssets();
        InputStream is;
        Bitmap bitmap = null;
        try {
            is = am.open(filename);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    void onWrongAnswer() {
        SoundPlayer.getInstance(getApplicationContext()).playEffect(wrongSoundId);
        // The answer is recorded before the end checks, so the sizes compared below include it.
        answeredHashes.add(Integer.valueOf(((Content) contents.get(currentIndex)).hashCode()));
        pictureQueue.offer(((Content) contents.get(currentIndex)).getImgFileName());
        // Removing first moves the name to the end of the LinkedHashSet, because re-adding an
        // element already present keeps its old position.
        if (lastPictureIds.contains(((Content) contents.get(currentIndex)).getImgFileName())) {
            lastPictureIds.remove(((Content) contents.get(currentIndex)).getImgFileName());
        }
        lastPictureIds.add(((Content) contents.get(currentIndex)).getImgFileName());
        // A full pool ends the session; otherwise it ends only when wrong answers exceed
        // failAmount, so exactly failAmount are still allowed.
        if (answeredHashes.size() >= totalQuestions) {
            // Both end paths pass the correct count as actualPool and the wrong count as score.
            showEnd(false, sessionStart, answeredHashes.size() - sessionStart);
        } else if (answeredHashes.size() - sessionStart > failAmount) {
            // With failAmount 3 and 5 correct, the fourth wrong answer gives 9 - 5 = 4, which is
            // over 3, so the session ends here.
            showEnd(false, sessionStart, answeredHashes.size() - sessionStart);
        } else {
            finishQuestion(false);
        }
    }

    void playSkipSound() {
        SoundPlayer.getInstance(getApplicationContext()).playEffect(skipSoundId);
    }

    /**
     * Shows the verdict text, then posts HideTextRunnable on a Handler for this thread after
     * delayMillis * 2; justText and runOnEnd are passed to that runnable.
     */
    private void showFeedback(boolean isCorrect, boolean justText, final Runnable runOnEnd) {
        TextView feedbackText = (TextView) findViewById(IdRes.feedbackText);
        if (isCorrect) {
            feedbackText.setText(getString(StringRes.correctAnswer));
            feedbackText.setTextColor(getResources().getColor(Ids.correctTextColor));
        } else {
            feedbackText.setText(getString(StringRes.wrongAnswer));
            feedbackText.setTextColor(getResources().getColor(Ids.wrongTextColor));
        }

        ViewAnimations.setTextShadow(feedbackText, Float.parseFloat(getString(StringRes.textShadowRadius)));
        feedbackText.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        HideTextRunnable hideTextRunnable = new HideTextRunnable(this, justText,
                feedbackText, runOnEnd);
        handler.postDelayed(hideTextRunnable, delayMillis * 2);
    }

    void onCorrectAnswer() {
        SoundPlayer.getInstance(getApplicationContext()).playEffect(correctSoundId);
        // Same recording as for a wrong answer, including moving the picture to the end of
        // lastPictureIds.
        answeredHashes.add(Integer.valueOf(((Content) contents.get(currentIndex)).hashCode()));
        pictureQueue.offer(((Content) contents.get(currentIndex)).getImgFileName());
        if (lastPictureIds.contains(((Content) contents.get(currentIndex)).getImgFileName())) {
            lastPictureIds.remove(((Content) contents.get(currentIndex)).getImgFileName());
        }
        lastPictureIds.add(((Content) contents.get(currentIndex)).getImgFileName());
        // Counts this correct answer, so the wrong count, answeredHashes.size() minus
        // sessionStart, stays the same.
        sessionStart++;
        // Only a full pool ends the session after a correct answer, e.g. the 20th recorded hash
        // when totalQuestions is 20.
        if (answeredHashes.size() >= totalQuestions) {
            showEnd(true, sessionStart, answeredHashes.size() - sessionStart);
        } else {
            finishQuestion(true);
            pendingViews.clear();
        }
    }

    /**
     * Blocks further answers, refreshes the fail counter with animation, and shows feedback whose
     * delayed runnable receives StartAnimationRunnable for the question layout.
     */
    final void finishQuestion(final boolean isCorrect) {
        final View questionView = findViewById(IdRes.questionLayout);

        acceptingAnswers = false;

        // перемешиваем контент, если дали неправильный ответ
        if (!isCorrect) {
            // Reshuffling after a wrong answer changes the order the next scan of contents
            // follows.
            Collections.shuffle(contents);
        }

        updateCounter(true);
        Runnable slideAway = new StartAnimationRunnable(this, questionView);
        showFeedback(isCorrect, false, slideAway);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundPlayer.getInstance(MainActivity.this).pauseMusic();
        // After showEnd has reset the stored progress, finished keeps this pause from saving it
        // again.
        if (!finished) {
            QuizPrefs.saveProgress(answeredHashes, sessionStart);
        }
        // The recent-picture list is saved on every pause, even after the session ended.
        QuizPrefs.saveStringList(lastPictureIds, "ALL_LAST_PICTURES_IDS");
    }

    private void showEnd(boolean isCorrect, int actualPool, int score) {
        acceptingAnswers = false;
        finished = true;
        updateCounter(true);
        QuizPrefs.resetProgress();

        Intent intent = new Intent(this, EndActivity.class);
        // The results are stored in LevelStore now; StartActivityRunnable launches the intent only
        // after the feedback delay.
        LevelStore.getInstance(this).setActualPool(actualPool);
        LevelStore.getInstance(this).setScore(score);
        showFeedback(isCorrect, true, new StartActivityRunnable(this, intent));
    }


    @Override
    protected void onStop() {
        super.onStop();
        adController.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // findViewById may return null here, so destroy is called only when the banner view is
        // found.
        AdView mAdView = (AdView) findViewById(IdRes.adView);
        if (mAdView != null) {
            mAdView.destroy();
        }
        adController.onDestroy(this);
        super.onDestroy();
    }
}
