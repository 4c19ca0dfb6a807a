package com.zennera.quizlib.ui;

import com.chartboost.sdk.ChartboostSdk;
import com.chartboost.sdk.orientation.Orientation;
import com.zennera.quizlib.ads.LevelStore;
import com.zennera.quizlib.loader.QuizRepository;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application, while the app's singletons live as long as the
 * process: these start each test as a new process would.
 */
public abstract class QuizTestSupport {

    /**
     * Runs before each test.
     */
    @Before
    public void startAsNewProcess() throws Exception {
        // The host decodes the clips; Robolectric only needs their length. Robolectric's looping
        // player doubles its pending completions at each loop, so the length outlasts every test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // These private statics have no reset method, so reflection clears them; otherwise a test
        // would see the previous test's state and application.
        clear(LevelStore.class, "instance");
        clear(SoundPlayer.class, "mContext");
        QuizRepository.instance = null;
        // A press lock left by an earlier test would otherwise block answer taps.
        MainActivity.pressLocked = false;
        // The SDK instance lives as long as the process, so a forced orientation would carry over
        // between tests.
        ChartboostSdk.getInstance().setOrientation(Orientation.UNSPECIFIED);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // Setting a field through a null target only works because these fields are static.
        field.set(null, null);
    }
}
