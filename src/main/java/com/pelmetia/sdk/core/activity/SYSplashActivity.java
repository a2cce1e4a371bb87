/*
 * Builds a full-screen picture, chosen by the orientation at creation, as the only content. After
 * one second on the main looper it calls the subclass's nextActivity, which decides where the app
 * goes next.
 */
package com.pelmetia.sdk.core.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.pelmetia.sdk.R;

/**
 * Shows the SDK's splash picture for the current orientation, then hands on to nextActivity.
 */
public abstract class SYSplashActivity extends Activity {
    /**
     * Milliseconds between onCreate and the call to nextActivity.
     */
    private static final long SPLASH_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only landscape picks the landscape picture; portrait and undefined orientations both get
        // the portrait one.
        splash.setImageResource(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? R.drawable.sy_splash_landscape : R.drawable.sy_splash_portrait);
        setContentView(splash);
        // Posting instead of sleeping keeps the main thread free to draw the splash during the
        // wait.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                nextActivity();
            }
        }, SPLASH_TIME);
    }

    /**
     * Called once the splash has been shown.
     */
    public abstract void nextActivity();
}
