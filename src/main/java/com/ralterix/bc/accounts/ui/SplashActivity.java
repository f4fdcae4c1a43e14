/*
 * Starts StartupHelper with a SplashActivityRef to this activity, then schedules SplashNavigator
 * on the main thread after SPLASH_MILLIS.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.xr.funxingshun.R;

import app.menu.SplashActivityRef;
import app.menu.SplashNavigator;
import startup.StartupHelper;

/**
 * Launcher: runs the start-up work, shows the splash briefly, then opens the main menu.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before SplashNavigator runs.
     */
    public static final long SPLASH_MILLIS = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The start-up work is started before the delay is scheduled.
        new StartupHelper(new SplashActivityRef(this)).start(this);
        // The main looper runs the navigator 1.5 seconds after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_MILLIS);
    }
}
