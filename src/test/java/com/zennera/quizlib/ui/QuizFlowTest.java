/*
 * Drives the quiz app end to end under Robolectric. Each test launches the package's launcher
 * activity and answers by touching the button whose label does or does not match the current
 * content's right answer. It then advances the main looper's clock past the pauses between screens
 * and checks the counters, the feedback, the end screen's texts and the intents it starts.
 * Robolectric only records started intents, so each next activity is built from the recorded
 * intent. QuizTestSupport resets process-wide state before each test, and some tests seed
 * LevelStore or QuizPrefs before launching.
 */
package com.zennera.quizlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennera.quizlib.IdRes;
import com.zennera.quizlib.Ids;
import com.zennera.quizlib.ads.LevelStore;
import com.zennera.quizlib.data.Content;
import com.zennera.quizlib.util.QuizPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest extends QuizTestSupport {
    /**
     * Parallel arrays: the button at index i holds the label at the same index, which answer()
     * relies on to turn a label into its button.
     */
    private static final int[] BUTTONS = {IdRes.answerButton1, IdRes.answerButton2, IdRes.answerButton3, IdRes.answerButton4};
    private static final int[] LABELS = {IdRes.answerText1, IdRes.answerText2, IdRes.answerText3, IdRes.answerText4};

    @Test
    public void launcherStartReachesFirstQuestionOfLevelOne() throws Exception {
        MainActivity quiz = startFromLauncher();

        assertNotNull(((ImageView) quiz.findViewById(IdRes.questionImage)).getDrawable());
        assertEquals("What shape is this?", text(quiz, IdRes.questionText));
        for (int label : LABELS) {
            assertTrue(quiz.findViewById(label).isShown());
        }
        // Fails with an AssertionError unless the right answer is among the labels shown.
        label(quiz, true);
        // Level one shows five questions and allows two mistakes.
        assertEquals("1/5", text(quiz, IdRes.questionCounter));
        assertEquals("0/2", text(quiz, IdRes.failCounter));
    }

    @Test
    public void rightAnswerIsPraisedAndNextQuestionFollows() throws Exception {
        MainActivity quiz = startFromLauncher();
        String first = currentImage(quiz);

        answer(quiz, true);
        TextView feedback = quiz.findViewById(IdRes.feedbackText);
        assertEquals("Right!", feedback.getText().toString());
        assertEquals(quiz.getColor(Ids.correctTextColor), feedback.getCurrentTextColor());
        // label(quiz, false) picks a shown wrong answer, whose text must now use the dimmed color.
        assertEquals(quiz.getColor(Ids.answerTextDimmedColor), ((TextView) quiz.findViewById(label(quiz, false))).getCurrentTextColor());

        // Three seconds of looper time is enough for the feedback pause, after which the next
        // question is loaded.
        idle(3000);
        assertEquals(View.GONE, feedback.getVisibility());
        assertEquals("2/5", text(quiz, IdRes.questionCounter));
        assertEquals("0/2", text(quiz, IdRes.failCounter));
        // Compared by image file name, the question that follows is a different content.
        assertNotEquals(first, currentImage(quiz));
    }

    @Test
    public void wrongAnswerCountsAMistakeAndNextQuestionFollows() throws Exception {
        MainActivity quiz = startFromLauncher();
        String first = currentImage(quiz);

        answer(quiz, false);
        TextView feedback = quiz.findViewById(IdRes.feedbackText);
        assertEquals("Wrong!", feedback.getText().toString());
        assertEquals(quiz.getColor(Ids.wrongTextColor), feedback.getCurrentTextColor());

        idle(3000);
        assertEquals("2/5", text(quiz, IdRes.questionCounter));
        assertEquals("1/2", text(quiz, IdRes.failCounter));
        assertNotEquals(first, currentImage(quiz));
    }

    @Test
    public void wrongAnswersPastFailAmountOpenEndScreenWithScore() throws Exception {
        MainActivity quiz = startFromLauncher();
        // Three wrong answers against two allowed: the third goes past the limit and starts
        // EndActivity before all five questions are asked.
        EndActivity end = playToEnd(quiz, false, 3);
        assertTrue(quiz.isFinishing());
        assertEquals("Mistakes: 3 Oops!", text(end, IdRes.scoreText));
        // With no right answers given, the pool reads 0 and the level is not passed.
        assertEquals("0 answers", text(end, IdRes.poolText));
        assertEquals("Level not passed", text(end, IdRes.resultTitle));
        assertEquals("Try level 1 again", text(end, IdRes.resultMessage));
        assertEquals(end.getColor(Ids.wrongTextColor), ((TextView) end.findViewById(IdRes.scoreText)).getCurrentTextColor());
    }

    @Test
    public void savedProgressOfOtherContentIsResetOnScreen() throws Exception {
        // QuizPrefs is constructed on the application before its static calls, as in
        // QuizPrefsTest; the saved progress of three answered hashes and one right answer is
        // tagged with content hash 12345, which the test expects the bundled content not to have,
        // so the launch must start again at 1/5 and 0/2.
        new QuizPrefs(RuntimeEnvironment.getApplication());
        QuizPrefs.saveProgress(Arrays.asList(11, 22, 33), 1);
        QuizPrefs.setContentHash(12345);

        MainActivity quiz = startFromLauncher();
        assertEquals("1/5", text(quiz, IdRes.questionCounter));
        assertEquals("0/2", text(quiz, IdRes.failCounter));
    }

    @Test
    public void passingLevelTwoLeadsToLevelThreeWhoseEndShowsLevelTwoView() throws Exception {
        // Level index 1 is level two: it shows 1/8, and passing it points to level 3.
        LevelStore.getInstance(RuntimeEnvironment.getApplication()).setCurrentLevel(1);
        MainActivity quiz = startFromLauncher();
        assertEquals("1/8", text(quiz, IdRes.questionCounter));
        EndActivity end = playToEnd(quiz, true, 8);
        assertEquals("Next: level 3", text(end, IdRes.resultMessage));
        assertEquals(View.INVISIBLE, end.findViewById(IdRes.levelTwoView).getVisibility());

        // Restarting starts MainActivity, built here from the end screen's recorded intent, now at
        // level three with 11 questions and 4 allowed mistakes.
        end.findViewById(IdRes.restartButton).performClick();
        idle(500);
        quiz = Robolectric.buildActivity(MainActivity.class, shadowOf(end).getNextStartedActivity()).setup().get();
        assertEquals("1/11", text(quiz, IdRes.questionCounter));
        assertEquals("0/4", text(quiz, IdRes.failCounter));
        // Five wrong answers go past the four allowed, and the end screen of level three shows
        // levelTwoView.
        end = playToEnd(quiz, false, 5);
        assertEquals(View.VISIBLE, end.findViewById(IdRes.levelTwoView).getVisibility());
    }

    @Test
    public void endScreenRestartsRatesSharesAndGoesBack() {
        // The end screen is built straight from LevelStore, seeded with level index 1, pool 3 and
        // score 1, which the share text must turn into 75%.
        LevelStore store = LevelStore.getInstance(RuntimeEnvironment.getApplication());
        store.setCurrentLevel(1);
        store.setActualPool(3);
        store.setScore(1);
        EndActivity end = Robolectric.buildActivity(EndActivity.class).setup().get();
        assertEquals(View.VISIBLE, end.findViewById(IdRes.rateButton).getVisibility());

        end.findViewById(IdRes.rateButton).performClick();
        idle(500);
        // Rating opens the package's store page with ACTION_VIEW.
        Intent rate = shadowOf(end).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zennera.quizlib", rate.getDataString());

        end.findViewById(IdRes.shareButton).performClick();
        idle(500);
        // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(end).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("75%"));

        end.findViewById(IdRes.restartButton).performClick();
        idle(500);
        assertEquals(MainActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        assertTrue(end.isFinishing());
    }

    @Test
    public void backClosesQuizAndEndScreenWhenNoAdShows() throws Exception {
        MainActivity quiz = startFromLauncher();
        // Back must be consumed (true) and must finish the activity directly.
        assertTrue(quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(quiz.isFinishing());

        // Built with no intent, the end screen reads only the fresh LevelStore.
        EndActivity end = Robolectric.buildActivity(EndActivity.class).setup().get();
        assertTrue(end.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(end.isFinishing());
    }

    /** Gives the right or a wrong answer the given number of times, then opens the end screen. */
    private static EndActivity playToEnd(MainActivity quiz, boolean right, int answers) {
        for (int i = 0; i < answers; i++) {
            answer(quiz, right);
            // Each answer gets 3 s of looper time, so the next question or the end screen is
            // started before the next touch.
            idle(3000);
        }
        Intent next = shadowOf(quiz).getNextStartedActivity();
        // The quiz activity must have started the end screen, and its recorded intent is replayed
        // into a new EndActivity.
        assertEquals(EndActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EndActivity.class, next).setup().get();
    }

    private static MainActivity startFromLauncher() throws Exception {
        // The launcher activity is taken from the package manager's launch intent instead of being
        // named, so the test follows whatever the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zennera.quizlib");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // 100 ms lets the launcher screen finish and start the next activity.
        idle(100);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The cast assumes the launcher hands over to MainActivity; any other activity fails here
        // with a ClassCastException.
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Touches the button of the right or of a wrong answer, down and then up inside it. */
    private static void answer(MainActivity quiz, boolean right) {
        int label = label(quiz, right);
        View button = null;
        for (int i = 0; i < LABELS.length; i++) {
            if (LABELS[i] == label) {
                button = quiz.findViewById(BUTTONS[i]);
            }
        }
        // The touch point is the button's center in screen coordinates.
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN must be consumed, meaning the button takes touches; ACTION_UP 50 ms later at
        // the same point completes a press inside it.
        assertTrue(button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** The label of the right answer, or of a wrong one, among those shown. */
    private static int label(MainActivity quiz, boolean right) {
        // The right answer is read from the activity's contents list at currentIndex.
        String rightAnswer = ((Content) quiz.contents.get(quiz.currentIndex)).getRightAnswer();
        for (int label : LABELS) {
            // Only shown labels count, and a label is chosen when whether it matches the right
            // answer equals the wanted side, so false returns the first shown wrong answer.
            if (quiz.findViewById(label).isShown() && right == rightAnswer.equals(text(quiz, label))) {
                return label;
            }
        }
        // Reached when no shown label fits, which fails the calling test.
        throw new AssertionError("answer not offered");
    }

    private static String currentImage(MainActivity quiz) {
        return ((Content) quiz.contents.get(quiz.currentIndex)).getImgFileName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by the given time, running each task that falls
        // due by then, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
