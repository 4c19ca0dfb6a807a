/*
 * Shows the splash layout and posts SplashStartRunnable, built with this activity, on a Handler to
 * run after splashDelayMillis, 50 ms.
 */
package com.zennera.quizlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zennera.quizlib.Layouts;

public class SplashActivity extends Activity {

    // Задержка перед переходом на главный экран в миллисекундах
    private int splashDelayMillis = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layouts.splashLayout);

        // Таймер на длительность Splash
        Handler mHandler = new Handler();
        SplashStartRunnable startMainRunnable = new SplashStartRunnable(this);
        mHandler.postDelayed(startMainRunnable, splashDelayMillis);
    }

    /**
     * Starts MainActivity and finishes the splash screen, so Back from MainActivity does not
     * return to it.
     */
    public final void openMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
