/*
 * Level-selection screen for the medium difficulty, built the same way as the hard one. onCreate
 * shows a banner, starts an interstitial load, reads six "medium_level_N_rating" values and
 * "mediumClearedLevels" from the "Pref" preferences, and unlocks tiles up to one past the cleared
 * count. Tile taps run through levelClick, which plays a click sound, animates the tile and opens
 * GameMediumActivity with the level when the animation finishes. The shared adshown flag keeps a
 * late interstitial from showing once the player has moved on. A HomeWatcher kills the process on
 * Home until onDestroy stops it.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class LevelMediumActivity extends Activity {

    LinearLayout llLevel1, llLevel2, llLevel3, llLevel4, llLevel5, llLevel6;
    RatingBar rbLevel1, rbLevel2, rbLevel3, rbLevel4, rbLevel5, rbLevel6;
    LinearLayout[] aryLinearLayout;
    RatingBar[] aryRatingBar;
    Sounds objSounds;
    HomeWatcher mHomeWatcher;

    SharedPreferences pref;//shared preferences

    /**
     * Backgrounds for unlocked tiles, in level order, so index 0 belongs to level 1.
     */
    int[] aryUnLockedLevelImages = {R.drawable.level1_unlocked, R.drawable.level2_unlocked, R.drawable.level3_unlocked
            , R.drawable.level4_unlocked, R.drawable.level5_unlocked, R.drawable.level6_unlocked};//array of integer containing unlocked level images

    /**
     * One rating per level, filled in order in onCreate; a level never rated holds 0.
     */
    ArrayList<Integer> arylstRating = new ArrayList<Integer>();

    /**************** interstitial ad variables
     * ********/

    private InterstitialAd interstitialAd;
    /**
     * The ad listener reads this flag; it is set false when the player picks a level or presses
     * Back. It is never set true again in this instance, so coming back from a game still blocks a
     * late ad.
     */
    boolean adshown = true;

    /**************** interstitial ad variables
     * ********/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the framework accepts window feature
        // requests only before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //SET FULL SCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level_medium);


        /***********Admob banner add**************/
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        /***********Admob banner add**************/

        /***********Admob interstitial add**************/

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

        // Appears whether or not the interstitial later loads.
        Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();

        // The interstitial is shown as soon as it loads, so it can pop up over this screen at any
        // moment after opening, but not once the player has left it. A failed load shows nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adshown)
                    interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        /***********Admob interstitial add**************/


        pref = getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
        objSounds = new Sounds(getApplicationContext());
        for (int i = 0; i < 6; i++) {
            // With i=2 the key read is "medium_level_3_rating"; an absent key yields 0.
            arylstRating.add(pref.getInt("medium_level_" + Integer.toString(i + 1) + "_rating", 0));
        }

        llLevel1 = (LinearLayout) findViewById(R.id.llLevel1);
        llLevel2 = (LinearLayout) findViewById(R.id.llLevel2);
        llLevel3 = (LinearLayout) findViewById(R.id.llLevel3);
        llLevel4 = (LinearLayout) findViewById(R.id.llLevel4);
        llLevel5 = (LinearLayout) findViewById(R.id.llLevel5);
        llLevel6 = (LinearLayout) findViewById(R.id.llLevel6);

        rbLevel1 = (RatingBar) findViewById(R.id.rbLevel1);
        rbLevel2 = (RatingBar) findViewById(R.id.rbLevel2);
        rbLevel3 = (RatingBar) findViewById(R.id.rbLevel3);
        rbLevel4 = (RatingBar) findViewById(R.id.rbLevel4);
        rbLevel5 = (RatingBar) findViewById(R.id.rbLevel5);
        rbLevel6 = (RatingBar) findViewById(R.id.rbLevel6);

        aryLinearLayout = new LinearLayout[]{llLevel1, llLevel2, llLevel3, llLevel4, llLevel5, llLevel6};
        aryRatingBar = new RatingBar[]{rbLevel1, rbLevel2, rbLevel3, rbLevel4, rbLevel5, rbLevel6};

        // Locks all six tiles first; the loop below then re-enables only the earned ones.
        for (int i = 0; i < 6; i++)
            aryLinearLayout[i].setClickable(false);

        // Opens cleared-plus-one levels: a stored 0 opens level 1 only, and a stored 4 opens
        // levels 1 to 5. Values of 6 and above make i reach 6, where indexing throws into the
        // empty catch, and the loop still ends with every tile open.
        for (int i = 0; i < (pref.getInt("mediumClearedLevels", 0) + 1); i++) {
            try {
                aryLinearLayout[i].setBackgroundResource(aryUnLockedLevelImages[i]);
                aryLinearLayout[i].setClickable(true);
                // Rating bars become visible only for tiles this loop unlocks.
                aryRatingBar[i].setVisibility(View.VISIBLE);
                aryRatingBar[i].setRating(arylstRating.get(i));
            } catch (Exception ex) {
            }
        }

        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Log.e("Home::", "On Home Called...");
                // Backgrounds the task, finishes the screen and kills this process, so Home exits
                // the app entirely.
                LevelMediumActivity.this.moveTaskToBack(true);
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

    /**
     * Each handler has the public void (View) signature used by XML onClick attributes and
     * forwards a 1-based level string with its tile.
     */
    public void llLevel1OnClickListener(View view) {
        levelClick("1", llLevel1);
    }

    public void llLevel2OnClickListener(View view) {
        levelClick("2", llLevel2);
    }

    public void llLevel3OnClickListener(View view) {
        levelClick("3", llLevel3);
    }

    public void llLevel4OnClickListener(View view) {
        levelClick("4", llLevel4);
    }

    public void llLevel5OnClickListener(View view) {
        levelClick("5", llLevel5);
    }

    public void llLevel6OnClickListener(View view) {
        levelClick("6", llLevel6);
    }

    /**
     * The click sound is skipped only when "isSoundEnabled" is stored as false. The zoom starts on
     * the tapped tile, and the listener starts the game only at the animation's end, so the launch
     * always follows the full zoom.
     */
    private void levelClick(final String level, LinearLayout linearLayout) {

        if (pref.getBoolean("isSoundEnabled", true))
            objSounds.playButtonClickSound();

        Animation animationZoomOut = AnimationUtils.loadAnimation(this, R.animator.zoom_out);
        linearLayout.startAnimation(animationZoomOut);

        animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Turned off before leaving, so an interstitial that finishes loading now stays
                // hidden.
                adshown = false;
                Intent i = new Intent(LevelMediumActivity.this, GameMediumActivity.class);
                i.putExtra("level", level);
                // This screen is not finished and remains below the game on the back stack.
                startActivity(i);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The Home watcher is released with the screen, so a finished screen hears no more Home
        // presses.
        mHomeWatcher.stopWatch();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Suppresses any pending ad, then opens the difficulty chooser and finishes this screen,
        // instead of the default back behaviour.
        adshown = false;
        Intent i = new Intent(getApplicationContext(), DifficultyLevelActivity.class);
        startActivity(i);
        finish();
    }
}
