/*
 * Runs the start screen that sends the player to a level list and toggles sound. A difficulty tap
 * plays the click sound when sound is on, zooms the tapped button out, and then opens the matching
 * level list. The sound button flips the "isSoundEnabled" flag in the "Pref" preferences and
 * relabels itself from the stored value. A Home watcher runs from onCreate until onDestroy, and a
 * Home press ends the whole process.
 */
package com.king.world.game.bra.matching;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Start screen: the player picks Easy, Medium or Hard, and turns sound on or off. It is the only
 * writer of isSoundEnabled, which every screen reads.
 */
public class DifficultyLevelActivity extends Activity {

    Button btnEasy, btnMedium, btnHard, btnSound;
    Sounds objSounds;
    HomeWatcher mHomeWatcher;

    SharedPreferences pref;//shared preferences

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //SET FULL SCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_difficulty_level);

        /***********Admob banner add**************/
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        /***********Admob banner add**************/

        pref = getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
        objSounds = new Sounds(getApplicationContext());

        btnEasy = (Button) findViewById(R.id.btnEasy);
        btnMedium = (Button) findViewById(R.id.btnMedium);
        btnHard = (Button) findViewById(R.id.btnHard);
        btnSound = (Button) findViewById(R.id.btnSound);
        // This runs only after btnSound is looked up, so the first label matches the stored flag;
        // calling it earlier would dereference a null button.
        showSoundState();

        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Log.e("Home::", "On Home Called...");
                // Home sends the task back, finishes this screen and then kills the process, so
                // the app starts fresh the next time it opens.
                DifficultyLevelActivity.this.moveTaskToBack(true);
                finish();
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }

            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();
    }

    @Override
    protected void onDestroy() {
        // The Home watcher is released with the screen, so a finished screen hears no more Home
        // presses.
        mHomeWatcher.stopWatch();
        super.onDestroy();
    }

    public void btnEasyOnClickListener(View view) {
        difficultyClick(LevelEasyActivity.class, btnEasy);
    }

    public void btnMediumOnClickListener(View view) {
        difficultyClick(LevelMediumActivity.class, btnMedium);
    }

    public void btnHardOnClickListener(View view) {
        difficultyClick(LevelHardActivity.class, btnHard);
    }

    public void btnSoundOnClickListener(View view) {
        SharedPreferences.Editor editor = pref.edit();
        // The flag reads as true until it is first written, so the first press on a fresh install
        // stores false and the label goes from "Sound: On" to "Sound: Off".
        editor.putBoolean("isSoundEnabled", !pref.getBoolean("isSoundEnabled", true));
        // commit writes synchronously, so showSoundState reads the new value.
        editor.commit();
        showSoundState();
    }

    private void showSoundState() {
        // It uses the same default of true as difficultyClick, so the label and the click sound
        // always agree.
        btnSound.setText(pref.getBoolean("isSoundEnabled", true) ? "Sound: On" : "Sound: Off");
    }

    /**
     * levelList is the activity class that opens once the zoom ends; button is the view that
     * zooms.
     */
    private void difficultyClick(final Class<?> levelList, Button button) {

        // Sound counts as on when the preference has never been written.
        if (pref.getBoolean("isSoundEnabled", true))
            objSounds.playButtonClickSound();

        Animation animationZoomOut = AnimationUtils.loadAnimation(this, R.animator.zoom_out);
        button.startAnimation(animationZoomOut);

        // The listener is attached on the same main-thread pass as startAnimation, before any
        // frame runs, so onAnimationEnd is not missed.
        animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A level list's Back starts a new difficulty screen, so this one is finished.
                startActivity(new Intent(DifficultyLevelActivity.this, levelList));
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
