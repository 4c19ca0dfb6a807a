/*
 * Drives the app's own start-up under Robolectric on a 360x640 dp screen. It resolves the launcher
 * intent through the package manager and starts that activity. It then lets one second of
 * main-looper time pass so the first activity can start its successor, and builds the activity
 * that the recorded intent names. The quiz screen's question, visible answers and counters are
 * read by view id and printed, and the decor view is drawn into a bitmap with native graphics.
 */
package com.zennera.quizlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its Android host would, with Robolectric as the host: the launcher activity
 * from the manifest, then the activity that it starts. Prints the quiz screen's texts and writes
 * target/quiz-start.png. Run: mvn test -Dtest=QuizStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class QuizStart {

    @Test
    public void start() throws Exception {
        // The host decodes the clips; Robolectric only needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The application context is used only to find the launcher intent; the activities
        // themselves are built by Robolectric.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible before returning.
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Advances the main-looper clock by one second and runs the delayed messages due in that
        // span. If nothing is started in that time, getNextStartedActivity returns null and
        // activityClass fails on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric records started intents instead of launching them, so the next activity has
        // to be built here from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity quiz = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Question: " + text(quiz, IdRes.questionText));
        int[] answers = {IdRes.answerText1, IdRes.answerText2, IdRes.answerText3, IdRes.answerText4};
        for (int id : answers) {
            // isShown is false if the view or any of its ancestors is not visible, so answers
            // hidden on the current question are not printed.
            if (quiz.findViewById(id).isShown()) {
                System.out.println("Answer: " + text(quiz, id));
            }
        }
        System.out.println("Questions: " + text(quiz, IdRes.questionCounter)
                + "  Mistakes: " + text(quiz, IdRes.failCounter));

        View screen = quiz.getWindow().getDecorView();
        // Sized from the decor view after layout; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, so the target directory must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/quiz-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/quiz-start.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; a null intent or a missing component
        // throws NullPointerException, and the cast is unchecked.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static CharSequence text(Activity activity, int id) {
        // The cast is unchecked at the lookup, so every id passed here must name a TextView in the
        // activity.
        return ((TextView) activity.findViewById(id)).getText();
    }
}
