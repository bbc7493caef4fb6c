/*
 * Runs one easy-mode board of a card-matching game: twelve face-down cards hide six shuffled pairs
 * of fish images, and the player turns them two at a time. Each tap on an unmatched card goes
 * through buttonClickListener, which counts the move, flips the card with imageFlipAnimation and,
 * on each second tap, either records the pair or locks the board while FlipBackTimer turns both
 * cards back. Reaching the level's move limit opens the moves-over dialog, and matching all six
 * pairs saves rating, cleared-level count and best move count to shared preferences before opening
 * the win dialog. The fields count, tempPosition and arylstImageViews carry the game state from
 * tap to tap, and the dialogs' buttons leave for the level list, restart this level or start the
 * next board, loading an interstitial ad on the way.
 */
package com.king.world.game.bra.matching;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Targets API 11 because the card flips use ObjectAnimator and AnimatorInflater, which that API
 * level introduced.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GameEasyActivity extends Activity{

	/**
	 * The twelve card views, filled in onCreate; aryImageViews lists them in this order, so each
	 * card's position there is the index its click handler passes.
	 */
	ImageView imgR1C1,imgR1C2,imgR1C3,imgR2C1,imgR2C2,imgR2C3,imgR3C1,imgR3C2,imgR3C3,imgR4C1,imgR4C2,imgR4C3;
	TextView lblBest,lblMoves;
	
	/**
	 * Level number from the launching intent; the code handles 1 to 6, and it picks the move
	 * limit, the rating thresholds and the preference keys written on a win.
	 */
	int level;
	
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	/**
	 * Face image of each card: six drawables, each listed twice, so the twelve cards form six
	 * pairs. onCreate shuffles this array in place, and entry i is the face of aryImageViews[i].
	 */
	Integer[] aryImages = {R.drawable.fish1,R.drawable.fish2,R.drawable.fish3,R.drawable.fish4,R.drawable.fish5,R.drawable.fish6,R.drawable.fish1,R.drawable.fish2,R.drawable.fish3,R.drawable.fish4,R.drawable.fish5,R.drawable.fish6};
    /**
     * Moves made on this board, one per tap on an unmatched card, so an odd value means a pair has
     * just been started and an even value means its second card was just turned.
     */
    int count=0;
    /**
     * Index of the first card of the pair in progress; set on each odd move and read on the next
     * even move and by FlipBackTimer.
     */
    int tempPosition;
    
    ImageView[] aryImageViews;
    /**
     * Cards already matched, added two at a time; a card found here ignores further taps, and a
     * size of twelve means the board is cleared.
     */
    ArrayList<ImageView> arylstImageViews;
    
    Sounds objSounds;
    HomeWatcher mHomeWatcher;
    Typeface tf;
    private InterstitialAd interstitialAd;
	/**
	 * Set true when an interstitial finishes loading and false when Back leaves the board.
	 */
	boolean adshown_game=true;
	
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The title bar must be removed before setContentView; Android throws if a window feature
		// is requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_easy_game);
		//ADMOB - Banner
		AdView mAdView1 = (AdView) findViewById(R.id.adView1);
		// The banner at the top of the board gets a default request; its loading runs alongside
		// the game and does not hold up setup.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);
		
		// This one preference file holds the sound switch, the best move count, the per-level
		// ratings and the cleared-level count read and written below.
		pref = getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
		objSounds = new Sounds(getApplicationContext());
		
		arylstImageViews = new ArrayList<ImageView>();
		
		imgR1C1 = (ImageView) findViewById(R.id.imgR1C1);
		imgR1C2 = (ImageView) findViewById(R.id.imgR1C2);
		imgR1C3 = (ImageView) findViewById(R.id.imgR1C3);
		imgR2C1 = (ImageView) findViewById(R.id.imgR2C1);
		imgR2C2 = (ImageView) findViewById(R.id.imgR2C2);
		imgR2C3 = (ImageView) findViewById(R.id.imgR2C3);
		imgR3C1 = (ImageView) findViewById(R.id.imgR3C1);
		imgR3C2 = (ImageView) findViewById(R.id.imgR3C2);
		imgR3C3 = (ImageView) findViewById(R.id.imgR3C3);
		imgR4C1 = (ImageView) findViewById(R.id.imgR4C1);
		imgR4C2 = (ImageView) findViewById(R.id.imgR4C2);
		imgR4C3 = (ImageView) findViewById(R.id.imgR4C3);
		
		lblBest = (TextView) findViewById(R.id.lblBest);
		lblMoves = (TextView) findViewById(R.id.lblMoves);
		
		tf = Typeface.createFromAsset(getAssets(), "CARTERONE.TTF"); 
		lblBest.setTypeface(tf);
		lblMoves.setTypeface(tf);
		
		
		lblMoves.setText("Moves: -");
		// A stored best of 0 means no easy board has been won yet, since a win stores its move
		// count, which is at least 12 (one tap per card).
		if(pref.getInt("MinMovesEasy", 0)==0)
		{
			lblBest.setText("Best: -");
		}
		else
		{
			lblBest.setText("Best: " + Integer.toString(pref.getInt("MinMovesEasy", 0)));
		}
		
		// Arrays.asList is backed by the array, so shuffling the list reorders aryImages itself
		// and deals a new layout each time the screen is created.
		Collections.shuffle(Arrays.asList(aryImages));
		
		// The level comes as a string extra; a missing or non-numeric value makes parseInt throw
		// and the screen fails to open.
		level = Integer.parseInt(getIntent().getStringExtra("level"));
		
		// Built after the findViewById calls so it holds the real views; its order fixes the index
		// of each card, matching the indices the click handlers pass.
		aryImageViews = new ImageView[]{imgR1C1,imgR1C2,imgR1C3,imgR2C1,imgR2C2,imgR2C3,imgR3C1,imgR3C2,imgR3C3,imgR4C1,imgR4C2,imgR4C3};
		
		for(int i=0;i<aryImageViews.length;i++)
	    {
	    	// Logs the face id dealt to each of the twelve positions, numbered 1 to 12.
	    	Log.e("aryImages" + Integer.toString(i+1),Integer.toString(aryImages[i]));
	    }
		
		// Home button press control
		mHomeWatcher = new HomeWatcher(this);
        // Pressing Home ends the whole process, not only this screen: the task goes to the back,
        // the activity finishes and the process is killed, so the board in progress is lost.
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
                @Override
                public void onHomePressed() {
                    Log.e("Home::","On Home Called...");
                    //minimize your Application. 
                    moveTaskToBack(true);
                    finish();
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                }
                @Override
                public void onHomeLongPressed() {
                }
        });
        // Watching starts here and is stopped in onDestroy.
        mHomeWatcher.startWatch();
		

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
        // Back returns to the easy level list; CLEAR_TOP reuses that screen if it is already in
        // the back stack and removes the screens above it, and finish closes this board.
        adshown_game=false;
        Intent i = new Intent(this, LevelEasyActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
	 }
	
	
	/**
	 * Each of the twelve handlers passes its own card and a fixed index from 0 to 11, which must
	 * match that card's position in aryImageViews and aryImages.
	 */
	public void imgR1C1OnClickListener(View v)
	{
		buttonClickListener(imgR1C1, 0);
	}
	
	public void imgR1C2OnClickListener(View v)
	{
		buttonClickListener(imgR1C2, 1);
	}
	
	public void imgR1C3OnClickListener(View v)
	{
		buttonClickListener(imgR1C3, 2);
	}
	
	public void imgR2C1OnClickListener(View v)
	{
		buttonClickListener(imgR2C1, 3);
	}
	
	public void imgR2C2OnClickListener(View v)
	{
		buttonClickListener(imgR2C2, 4);
	}
	
	public void imgR2C3OnClickListener(View v)
	{
		buttonClickListener(imgR2C3, 5);
	}
	
	public void imgR3C1OnClickListener(View v)
	{
		buttonClickListener(imgR3C1, 6);
	}
	
	public void imgR3C2OnClickListener(View v)
	{
		buttonClickListener(imgR3C2, 7);
	}
	
	public void imgR3C3OnClickListener(View v)
	{
		buttonClickListener(imgR3C3, 8);
	}
	
	public void imgR4C1OnClickListener(View v)
	{
		buttonClickListener(imgR4C1, 9);
	}
	
	public void imgR4C2OnClickListener(View v)
	{
		buttonClickListener(imgR4C2, 10);
	}
	
	public void imgR4C3OnClickListener(View v)
	{
		buttonClickListener(imgR4C3, 11);
	}
	
	
	/**
	 * Turns a card face up: the flip animator runs for 500 ms while a handler swaps in the card's
	 * face at 250 ms, halfway through, so the image changes mid-turn rather than before the flip
	 * starts.
	 */
	private void imageFlipAnimation(final ImageView imageView,final int index)
	{
		ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(this,R.animator.image_flip_left_to_right);
        anim.setTarget(imageView);
        anim.setDuration(500);
        anim.start();
        
        final Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
		      @Override
		      public void run() {
           imageView.setImageResource(aryImages[index]);
		      }
		    }, 250);
	}
	
	
	/**
	 * Handles a tap on the card at index. Taps on cards already matched are ignored entirely and
	 * cost no move; every other tap is counted, checked against the limit, flipped, and then
	 * judged as the first or second card of a pair.
	 */
	private void buttonClickListener(final ImageView imageView,final int index)
	{
		if(!arylstImageViews.contains(imageView))
        {
			// Sound is on unless the player has turned it off; a missing key counts as enabled.
			if(pref.getBoolean("isSoundEnabled", true))
			{
	            objSounds.playBubbleSound();
			}
               
               count++;
               lblMoves.setText("Moves: " + Integer.toString(count));
               
               // The move limit is 36 minus twice the level: level 1 allows 34 taps, level 6
               // allows 24. It is checked before the pair is judged, so the tap that reaches the
               // limit still flips and is scored, and levelReCompleteDialog decides whether the
               // moves-over dialog opens.
               if(level==1)
               {
                   if(count==34)
                   {
                	   levelReCompleteDialog();
                   }
               }
               else if(level==2)
               {
                   if(count==32)
                   {
                	   levelReCompleteDialog();
                   }
               }
               else if(level==3)
               {
                   if(count==30)
                   {
                	   levelReCompleteDialog();
                   }
               }
               else if(level==4)
               {
                   if(count==28)
                   {
                	   levelReCompleteDialog();
                   }
               }
               else if(level==5)
               {
                   if(count==26)
                   {
                	   levelReCompleteDialog();
                   }
               }
               else if(level==6)
               {
                   if(count==24)
                   {
                	   levelReCompleteDialog();
                   }
               }
               
               // The card is flipped on both the first and the second tap of a pair.
               imageFlipAnimation(imageView, index);
               
               // Even count: this tap is the second card, so the pair is judged against the card
               // saved at tempPosition.
               if(count%2 == 0)//2nd Select
               {
               	// Faces are compared as their resource ids in string form; equal ids mean both
               	// cards show the same fish.
               	if(!aryImages[tempPosition].toString().equals(aryImages[index].toString()))//Pair is Wrong
               	{
               		// Every card is locked while a wrong pair is shown. No tap can move
               		// tempPosition before FlipBackTimer turns both cards back.
               		for(int i=0;i<aryImageViews.length;i++)
               	    {
               			aryImageViews[i].setClickable(false);
               	    }
               		// Both the duration and the interval are 1000 ms and onTick is empty, so the
               		// wrong pair stays visible for one second and only onFinish does any work.
               		FlipBackTimer objFlipBackTimer = new FlipBackTimer(1000, 1000,imageView);
               		objFlipBackTimer.start();
               	}
               	else
               	{
               		// Both cards of the pair join the matched list; from now on the contains check
               		// ignores taps on them, even after FlipBackTimer makes every card clickable
               		// again.
               		arylstImageViews.add(imageView);
               		arylstImageViews.add(aryImageViews[tempPosition]);
               		
               		// Twelve entries means all six pairs are matched and the board is won.
               		if(arylstImageViews.size() == aryImageViews.length)
               		{
               			// The 1500 ms delay lets the last flip finish before results are saved and
               			// the dialog opens. A final tap that hits the move limit opens no limit
               			// dialog, so this one opens alone.
               			final Handler handler = new Handler();
            	        handler.postDelayed(new Runnable() {
            	          @Override
            	          public void run() 
            	          {
            	        	  	// Stays 0 for a level outside 1 to 6, which also leaves the rating
            	        	  	// and cleared-level keys untouched.
            	        	  	int ratingcount = 0;
            	        	  	switch(level)
               	    			{
               		    			case 1:
               		    				// Common.ratingCount gets the move count and three
               		    				// thresholds; each level lowers all three by 2, from
               		    				// 26/30/34 at level 1 to 16/20/24 at level 6.
               		    				ratingcount = Common.ratingCount(count, 26, 30, 34);
               		    				
               		    				// A rating only replaces a lower stored one, and
               		    				// easyClearedLevels only rises, so replaying a level with
               		    				// more moves never lowers saved progress.
               		    				editor = pref.edit();
               		    				if(pref.getInt("easy_level_1_rating", 0) < ratingcount)
               		    					editor.putInt("easy_level_1_rating", ratingcount);
               		    				if(pref.getInt("easyClearedLevels", 0) < 1)
               		    					editor.putInt("easyClearedLevels", 1);
               		    				editor.commit();
               		    				break;
               		    			case 2:
               		    				ratingcount = Common.ratingCount(count, 24, 28, 32);
               		    				
               		    				editor = pref.edit();
               		    				if(pref.getInt("easy_level_2_rating", 0) < ratingcount)
               		    					editor.putInt("easy_level_2_rating", ratingcount);
               		    				if(pref.getInt("easyClearedLevels", 0) < 2)
               		    					editor.putInt("easyClearedLevels", 2);
               		    				editor.commit();
               		    				break;
               		    			case 3:
               		    				ratingcount = Common.ratingCount(count, 22, 26, 30);
               		    				
               		    				editor = pref.edit();
               		    				if(pref.getInt("easy_level_3_rating", 0) < ratingcount)
               		    					editor.putInt("easy_level_3_rating", ratingcount);
               		    				if(pref.getInt("easyClearedLevels", 0) < 3)
               		    					editor.putInt("easyClearedLevels", 3);
               		    				editor.commit();
               		    				break;
               		    			case 4:
               		    				ratingcount = Common.ratingCount(count, 20, 24, 28);
               		    				
               		    				editor = pref.edit();
               		    				if(pref.getInt("easy_level_4_rating", 0) < ratingcount)
               		    					editor.putInt("easy_level_4_rating", ratingcount);
               		    				if(pref.getInt("easyClearedLevels", 0) < 4)
               		    					editor.putInt("easyClearedLevels", 4);
               		    				editor.commit();
               		    				break;
               		    			case 5:
               		    				ratingcount = Common.ratingCount(count, 18, 22, 26);
               		    				
               		    				editor = pref.edit();
               		    				if(pref.getInt("easy_level_5_rating", 0) < ratingcount)
               		    					editor.putInt("easy_level_5_rating", ratingcount);
               		    				if(pref.getInt("easyClearedLevels", 0) < 5)
               		    					editor.putInt("easyClearedLevels", 5);
               		    				editor.commit();
               		    				break;
               		    			case 6:
               		    				ratingcount = Common.ratingCount(count, 16, 20, 24);
               		    				
               		    				editor = pref.edit();
               		    				if(pref.getInt("easy_level_6_rating", 0) < ratingcount)
               		    					editor.putInt("easy_level_6_rating", ratingcount);
               		    				if(pref.getInt("easyClearedLevels", 0) < 6)
               		    					editor.putInt("easyClearedLevels", 6);
               		    				editor.commit();
               		    				break;
               		    			default:
               		    				break;
               	    			}

               	    			// One best-move value is shared by all easy levels; it is replaced
               	    			// when unset (0) or beaten. Example: stored 20, won in 18, so 18
               	    			// is saved; won in 22, so 20 stays.
               	    			if(pref.getInt("MinMovesEasy", 0) == 0 || pref.getInt("MinMovesEasy", 0) > count)
               	    			{
               	    				editor = pref.edit();
               	    				editor.putInt("MinMovesEasy", count);
               	    				editor.commit();
               	    			}
               	    			
               	    			// The win dialog opens only after the preferences are committed,
               	    			// so the level list reached from it already shows the new rating
               	    			// and cleared level.
               	    			levelCompleteDialog(ratingcount);
            	          }
            	        }, 1500);
               		}
               	}
               	// Logs both face ids of the pair just judged, whether or not they matched.
               	Log.e("ary[temp]", Integer.toString(aryImages[tempPosition]));
               	Log.e("ary[index]", Integer.toString(aryImages[index]));
               }
               else //1st Select
               {
            	   // First card of a pair: its index is saved for the next tap, and it is made
            	   // unclickable so a second tap on it cannot pair the card with itself.
            	   tempPosition=index;
            	   aryImageViews[tempPosition].setClickable(false);
               }
        }
	}
	
	
	
	// Flips both cards of a wrong pair back and re-enables clicks
	private class FlipBackTimer extends CountDownTimer {
		/**
		 * The second card of the wrong pair; the first card is found again through tempPosition
		 * when the timer ends.
		 */
		ImageView imageView; 
		
	      /**
	       * Leaves imageView null; the board only creates the timer through the three-argument
	       * form below.
	       */
	      public FlipBackTimer(long millisInFuture, long countDownInterval) {
	          super(millisInFuture, countDownInterval);
	      }
	      
	      public FlipBackTimer(long millisInFuture, long countDownInterval,ImageView imageView) {
		          super(millisInFuture, countDownInterval);
		          this.imageView = imageView;
		  }
	      
	      /**
	       * Runs once the second is up: both cards get the right-to-left flip for 500 ms, and at
	       * the 250 ms midpoint each is reset to the bubble back. Each of the two delayed steps
	       * makes every card clickable again, lifting the lock set when the wrong pair was shown.
	       */
	      @Override
	      public void onFinish() 
	      {
	    	  	ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(GameEasyActivity.this,R.animator.image_flip_right_to_left);
	            anim.setTarget(imageView);
	            anim.setDuration(500);
	            anim.start();
	            
	            final Handler handler = new Handler();
	    	    handler.postDelayed(new Runnable() {
	    		      @Override
	    		      public void run() {
			               imageView.setImageResource(R.drawable.bubble);
			               for(int i=0;i<aryImageViews.length;i++)
			               {
			      				aryImageViews[i].setClickable(true);
			               }
	    		      }
	    		    }, 250);
	            
	            
	            
	            ObjectAnimator anim1 = (ObjectAnimator) AnimatorInflater.loadAnimator(GameEasyActivity.this,R.animator.image_flip_right_to_left);
	            // The first card of the pair gets the same flip as the second.
	            anim1.setTarget(aryImageViews[tempPosition]);
	            anim1.setDuration(500);
	            anim1.start();
	            
	            final Handler handler1 = new Handler();
	    	    handler1.postDelayed(new Runnable() {
	    		      @Override
	    		      public void run() {
	    		    	   aryImageViews[tempPosition].setImageResource(R.drawable.bubble);
	    		    	   for(int i=0;i<aryImageViews.length;i++)
	  			               {
	  			      				aryImageViews[i].setClickable(true);
	  			               }
	    		      }
	    		    }, 250);
	      }

	      /**
	       * Empty: only the end of the countdown matters here.
	       */
	      @Override
	      public void onTick(long millisUntilFinished) {
	    	  
	      }
	}
	
	
	
	//Level Complete Dialog
		private void levelCompleteDialog(int rating)
		{
			// Shows the win dialog with a background chosen by the star rating; it cannot be
			// cancelled with Back, so the player must choose one of its buttons to leave.
			final Dialog dialog = new Dialog(GameEasyActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_level_complete);
			dialog.setCancelable(false);
			
			int background = 0;
			final Button btnLevels = (Button) dialog.findViewById(R.id.btnLevels);
			final Button btnNext = (Button) dialog.findViewById(R.id.btnNext);
			final Button btnReplay = (Button) dialog.findViewById(R.id.btnReplay);
			
			// Three, two and one stars each pick their own background; a zero-star win also hides
			// Next, so it cannot move on to the next level from this dialog.
			if(rating==3)
				background = R.drawable.background_dialog_three_star;
			else if(rating==2)
				background = R.drawable.background_dialog_two_star;
			else if(rating==1)
				background = R.drawable.background_dialog_one_star;
			else if(rating==0)
			{
				background = R.drawable.background_dialog_no_star;
				btnNext.setVisibility(View.INVISIBLE);
			}
			
			dialog.getWindow().setBackgroundDrawableResource(background);
			
			// Levels: returns to the easy level list, bringing an existing copy of it forward with
			// CLEAR_TOP.
			btnLevels.setOnClickListener(new View.OnClickListener() {
			
				public void onClick(View v) 
				{
					if(pref.getBoolean("isSoundEnabled", true))
	            	{
	            		objSounds.playButtonClickSound();
	            	}
					
					// Each button plays the zoom-out animation first and acts only in
					// onAnimationEnd, so the press is visible before the dialog closes.
					Animation animationZoomOut = AnimationUtils.loadAnimation(GameEasyActivity.this,R.animator.zoom_out);
                    btnLevels.startAnimation( animationZoomOut );
                    
                    animationZoomOut.setAnimationListener(new AnimationListener() {
                        public void onAnimationStart(Animation animation) {
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                        	dialog.dismiss();
                			Intent i = new Intent(GameEasyActivity.this , LevelEasyActivity.class);
                			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                			startActivity(i);
                  		
                        }
                    });
				}
			});
			
			
			// Replay: loads an interstitial, then restarts this board at the same level.
			btnReplay.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) 
				{
					if(pref.getBoolean("isSoundEnabled", true))
	            	{
	            		objSounds.playButtonClickSound();
	            	}
					
					Animation animationZoomOut = AnimationUtils.loadAnimation(GameEasyActivity.this,R.animator.zoom_out);
                    btnReplay.startAnimation( animationZoomOut );
                    
                    animationZoomOut.setAnimationListener(new AnimationListener() {
                        public void onAnimationStart(Animation animation) {
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                        	dialog.dismiss();
                   
                    		// A new interstitial is built on every press and shown from
                    		// onAdLoaded; if loading fails the empty callback does nothing and
                    		// play goes on without an ad.
                    		interstitialAd = new InterstitialAd(getApplicationContext());
                    		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

                		    Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();

                		    interstitialAd.setAdListener(new AdListener() {
                		              public void onAdLoaded() {
                		                    adshown_game = true;   
                		            	interstitialAd.show();
                		                }
                		              
                		               public void onAdFailedToLoad(int errorCode) {
                		            }
                		        });

                		    AdRequest adRequest = new AdRequest.Builder().build();
                			interstitialAd.loadAd(adRequest);
                      			
                			// Restarts this activity at the same level; with CLEAR_TOP and no
                			// single-top flag the running board is finished and recreated, which
                			// shuffles a new layout, and overridePendingTransition(0, 0) removes
                			// the switch animation.
                			Intent i = new Intent(GameEasyActivity.this , GameEasyActivity.class);
                			i.putExtra("level", Integer.toString(level));
                			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                			startActivity(i);
                			overridePendingTransition(0, 0);
                		}
                    });

				}
			});
			
			
			// Next: loads an interstitial the same way as Replay, then opens the following board.
			btnNext.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) 
				{
					if(pref.getBoolean("isSoundEnabled", true))
	            	{
	            		objSounds.playButtonClickSound();
	            	}
					
					Animation animationZoomOut = AnimationUtils.loadAnimation(GameEasyActivity.this,R.animator.zoom_out);
                    btnNext.startAnimation( animationZoomOut );
                    
                    animationZoomOut.setAnimationListener(new AnimationListener() {
                        public void onAnimationStart(Animation animation) {
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                        	dialog.dismiss();
                        	interstitialAd = new InterstitialAd(getApplicationContext());
                    		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

                		    Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();

                		    interstitialAd.setAdListener(new AdListener() {
                		              public void onAdLoaded() {
                		                    adshown_game = true;   
                		                    interstitialAd.show();
                		                }
                		              
                		               public void onAdFailedToLoad(int errorCode) {
                		            }
                		        });

                		    AdRequest adRequest = new AdRequest.Builder().build();
                			interstitialAd.loadAd(adRequest);
                			
                			// Levels 1 to 5 open the next easy level; level 6 leads into the
                			// medium mode at its level 1.
                			if(level<6)
                			{
                				Intent i = new Intent(GameEasyActivity.this , GameEasyActivity.class);
                				i.putExtra("level", Integer.toString(level+1));
                				startActivity(i);
                			}
                			else if(level==6)
                			{
                				level=1; //Next Screen level
                				
                				Intent i = new Intent(GameEasyActivity.this , GameMediumActivity.class);
                				i.putExtra("level", Integer.toString(level));
                				startActivity(i);
                			}
                			// The next board takes this one's place.
                			finish();
                  		
                        }
                    });
				}
			});
			
			dialog.show();
		}
		
	
		
		
		//Level ReComplete Dialog
		
				private void levelReCompleteDialog()
				{
					// A tap at the limit that turns the last pair wins instead: the win dialog follows.
					if(count%2 == 0 && arylstImageViews.size() == aryImageViews.length-2)
						return;
					// Past the early return, the moves-over dialog opens. With ten cards matched
					// only two remain, so an even tap then always completes the last pair; for
					// example, on level 1 a 34th tap that turns the last pair gets the win dialog
					// instead of this one.
					final Dialog dialog = new Dialog(GameEasyActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_level_recomplete);
					// Back cannot close it; the player has to choose the level list, a replay or
					// the rating page.
					dialog.setCancelable(false);
			  
					final Button btn_Levels = (Button) dialog.findViewById(R.id.btn_Levels);
					final Button btn_Rate = (Button) dialog.findViewById(R.id.btn_Rate);
					final Button btn_Replay = (Button) dialog.findViewById(R.id.btn_Replay);
					
					// One fixed background for running out of moves; no rating is shown or saved
					// on this path.
					dialog.getWindow().setBackgroundDrawableResource(R.drawable.moves_over);
					
					// Levels: same behaviour as in the win dialog, back to the easy level list
					// with CLEAR_TOP.
					btn_Levels.setOnClickListener(new View.OnClickListener() {
					
						public void onClick(View v) 
						{
							if(pref.getBoolean("isSoundEnabled", true))
			            	{
			            		objSounds.playButtonClickSound();
			            	}
							
							Animation animationZoomOut = AnimationUtils.loadAnimation(GameEasyActivity.this,R.animator.zoom_out);
		                    btn_Levels.startAnimation( animationZoomOut );
		                    
		                    animationZoomOut.setAnimationListener(new AnimationListener() {
		                        public void onAnimationStart(Animation animation) {
		                        }

		                        public void onAnimationRepeat(Animation animation) {
		                        }

		                        public void onAnimationEnd(Animation animation) {
		                        	dialog.dismiss();
		                			Intent i = new Intent(GameEasyActivity.this , LevelEasyActivity.class);
		                			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                			startActivity(i);
		                  		
		                        }
		                    });
						}
					});
					
					
					
					// Replay: loads an interstitial and recreates this board at the same level,
					// dealing a fresh shuffle.
					btn_Replay.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) 
						{
							if(pref.getBoolean("isSoundEnabled", true))
			            	{
			            		objSounds.playButtonClickSound();
			            	}
							
							Animation animationZoomOut = AnimationUtils.loadAnimation(GameEasyActivity.this,R.animator.zoom_out);
		                    btn_Replay.startAnimation( animationZoomOut );
		                    
		                    animationZoomOut.setAnimationListener(new AnimationListener() {
		                        public void onAnimationStart(Animation animation) {
		                        }

		                        public void onAnimationRepeat(Animation animation) {
		                        }

		                        public void onAnimationEnd(Animation animation) {
		                        	dialog.dismiss();
		                   
		                    		interstitialAd = new InterstitialAd(getApplicationContext());
		                    		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		                		    Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();

		                		    interstitialAd.setAdListener(new AdListener() {
		                		              public void onAdLoaded() {
		                		                    adshown_game = true;   
		                		            	interstitialAd.show();
		                		                }
		                		              
		                		               public void onAdFailedToLoad(int errorCode) {
		                		            }
		                		        });

		                		    AdRequest adRequest = new AdRequest.Builder().build();
		                			interstitialAd.loadAd(adRequest);
		                      			
		                			Intent i = new Intent(GameEasyActivity.this , GameEasyActivity.class);
		                			i.putExtra("level", Integer.toString(level));
		                			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                			startActivity(i);
		                			overridePendingTransition(0, 0);
		                		}
		                    });

						}
					});
					
					
					
					
					// Rate: opens this app's store listing and leaves the dialog open behind it,
					// so the player still has to pick Levels or Replay afterwards.
					btn_Rate.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) 
						{
							if(pref.getBoolean("isSoundEnabled", true))
			            	{
			            		objSounds.playButtonClickSound();
			            	}
							
							Animation animationZoomOut = AnimationUtils.loadAnimation(GameEasyActivity.this,R.animator.zoom_out);
		                    btn_Rate.startAnimation( animationZoomOut );
		                    
		                    animationZoomOut.setAnimationListener(new AnimationListener() {
		                        public void onAnimationStart(Animation animation) {
		                        }

		                        public void onAnimationRepeat(Animation animation) {
		                        }

		                        public void onAnimationEnd(Animation animation) {
		                        	 
		                        	 // Opens the listing through the market scheme; if no app
		                        	 // handles that scheme, ActivityNotFoundException sends the
		                        	 // same listing to a browser instead.
		                        	 Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
				                     Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				                     try {
				                    	 startActivity(goToMarket);
				                     } catch (ActivityNotFoundException e) {
				                     startActivity(new Intent(Intent.ACTION_VIEW,
				                     Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
				                    }
		                        	 
		                  		
		                        }
		                    });
						}
					});
					
					
					
					// The buttons are wired before show, so the first press already has its
					// action.
					dialog.show();
				}
		
	
}
