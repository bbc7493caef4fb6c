/*
 * Runs one hard-mode memory board: twelve picture pairs are shuffled into a 6 x 4 grid, and the
 * player turns two cards at a time looking for matches. Every tap on a cell lands in
 * buttonClickListener with that cell's index. Odd taps remember the first card in tempPosition;
 * even taps compare it with the second and either keep both as matched or lock the grid while
 * FlipBackTimer turns them face down. The fields count, tempPosition, aryImages and
 * arylstImageViews carry the game state between those calls. Clearing every cell scores the moves,
 * saves the rating, progress and best count to the "Pref" preferences, and opens the win dialog;
 * reaching the level's move cap first opens the out-of-moves dialog.
 */
package com.king.world.game.bra.matching;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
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
import com.king.world.game.bra.matching.HomeWatcher.OnHomePressedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Property animators loaded through AnimatorInflater and ObjectAnimator exist only from API level
 * 11 (Honeycomb) on, which is the level this class targets.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GameHardActivity extends Activity {

	/**
	 * Grid cells named by row and column, rows 1 to 6 and columns 1 to 4.
	 */
	ImageView imgR1C1,imgR1C2,imgR1C3,imgR1C4;
	ImageView imgR2C1,imgR2C2,imgR2C3,imgR2C4;
	ImageView imgR3C1,imgR3C2,imgR3C3,imgR3C4;
	ImageView imgR4C1,imgR4C2,imgR4C3,imgR4C4;
	ImageView imgR5C1,imgR5C2,imgR5C3,imgR5C4;
	ImageView imgR6C1,imgR6C2,imgR6C3,imgR6C4;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Typeface tf;
	/**
	 * Cells in row-major order, so a cell's index is (row - 1) * 4 + (column - 1); for example
	 * imgR3C2 is at 2 * 4 + 1 = 9. The same index picks the cell's picture from aryImages.
	 */
	ImageView[] aryImageViews;
	private InterstitialAd interstitialAd;
	/**
	 * Views of cells already matched. buttonClickListener ignores any tap on a view in this list,
	 * and the board is won when the list holds all 24 cells.
	 */
	ArrayList<ImageView> arylstImageViews;
	/**
	 * Twelve pictures, each listed twice, one entry per cell of the 6 x 4 grid. The length must stay
	 * equal to the number of cells.
	 */
	Integer[] aryImages = { R.drawable.fish1, R.drawable.fish2, R.drawable.fish3,
			R.drawable.fish4, R.drawable.fish5, R.drawable.fish6, R.drawable.fish7,
			R.drawable.fish8, R.drawable.fish9, R.drawable.fish10,
			R.drawable.fish11, R.drawable.fish12,
			R.drawable.fish1, R.drawable.fish2, R.drawable.fish3,
			R.drawable.fish4, R.drawable.fish5, R.drawable.fish6, R.drawable.fish7,
			R.drawable.fish8, R.drawable.fish9, R.drawable.fish10,
			R.drawable.fish11, R.drawable.fish12, };
	/**
	 * level is 1 to 6, read from the intent. tempPosition holds the index of the first card of the
	 * pair being turned. count is the number of accepted taps, so it is odd after a pair's first
	 * card and even after its second.
	 */
	int level,tempPosition,count=0;
	TextView lblBest,lblMoves;
	boolean adshown_game=true; 
	Sounds objSounds;
	HomeWatcher mHomeWatcher;
	
	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_hard_game);
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The same "Pref" file stores the ratings, the cleared levels and the best move count that
		// a won board writes.
		pref=getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
		objSounds=new Sounds(getApplicationContext());
		arylstImageViews=new ArrayList<ImageView>();
		imgR1C1=(ImageView)findViewById(R.id.imgR1C1);
		imgR1C2=(ImageView)findViewById(R.id.imgR1C2);
		imgR1C3=(ImageView)findViewById(R.id.imgR1C3);
		imgR1C4=(ImageView)findViewById(R.id.imgR1C4);

		imgR2C1=(ImageView)findViewById(R.id.imgR2C1);
		imgR2C2=(ImageView)findViewById(R.id.imgR2C2);
		imgR2C3=(ImageView)findViewById(R.id.imgR2C3);
		imgR2C4=(ImageView)findViewById(R.id.imgR2C4);

		imgR3C1=(ImageView)findViewById(R.id.imgR3C1);
		imgR3C2=(ImageView)findViewById(R.id.imgR3C2);
		imgR3C3=(ImageView)findViewById(R.id.imgR3C3);
		imgR3C4=(ImageView)findViewById(R.id.imgR3C4);

		imgR4C1=(ImageView)findViewById(R.id.imgR4C1);
		imgR4C2=(ImageView)findViewById(R.id.imgR4C2);
		imgR4C3=(ImageView)findViewById(R.id.imgR4C3);
		imgR4C4=(ImageView)findViewById(R.id.imgR4C4);

		imgR5C1=(ImageView)findViewById(R.id.imgR5C1);
		imgR5C2=(ImageView)findViewById(R.id.imgR5C2);
		imgR5C3=(ImageView)findViewById(R.id.imgR5C3);
		imgR5C4=(ImageView)findViewById(R.id.imgR5C4);

		imgR6C1=(ImageView)findViewById(R.id.imgR6C1);
		imgR6C2=(ImageView)findViewById(R.id.imgR6C2);
		imgR6C3=(ImageView)findViewById(R.id.imgR6C3);
		imgR6C4=(ImageView)findViewById(R.id.imgR6C4);

		lblBest=(TextView)findViewById(R.id.lblBest);
		lblMoves=(TextView)findViewById(R.id.lblMoves);

		tf = Typeface.createFromAsset(getAssets(), "CARTERONE.TTF");
		lblBest.setTypeface(tf);
		lblMoves.setTypeface(tf);
		
		lblMoves.setText("Moves: -");
		// A stored 0 stands for no best yet, matching the rule used when a win saves MinMovesHard.
		if(pref.getInt("MinMovesHard", 0)==0)
		{
			lblBest.setText("Best: -");
		}
		else
		{
			lblBest.setText("Best: "+Integer.toString(pref.getInt("MinMovesHard", 0)));
		}
		
		// Arrays.asList returns a list backed by the array, so shuffling it reorders aryImages
		// itself. This is why aryImages holds Integer objects: a primitive int array would become
		// a one-element list, and nothing would be shuffled.
		Collections.shuffle(Arrays.asList(aryImages));
		// The level arrives as a String extra, and every start of this screen in this file puts it
		// there as Integer.toString of the level.
		level=Integer.parseInt(getIntent().getStringExtra("level"));
		// The order here must match the fixed indexes the tap handlers pass, since both sides
		// index into aryImages with them.
		aryImageViews= new ImageView[]{imgR1C1,imgR1C2,imgR1C3,imgR1C4,imgR2C1,imgR2C2,imgR2C3,imgR2C4,imgR3C1,imgR3C2,imgR3C3,imgR3C4,imgR4C1,imgR4C2,imgR4C3,imgR4C4,imgR5C1,imgR5C2,imgR5C3,imgR5C4,imgR6C1,imgR6C2,imgR6C3,imgR6C4};
		// Logs the shuffled picture id of every cell.
		for(int i=0;i<aryImageViews.length;i++)
		{
			Log.e("aryImages"+Integer.toString(i+1), Integer.toString(aryImages[i]));
		}
		/**
		 * Home Button
		 */
		mHomeWatcher = new HomeWatcher(this);
		// Home ends the whole process, not just this screen, after sending the task to the back.
		mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

			@Override
			public void onHomePressed() {
				Log.e("Home::", "On Home Called...");
				moveTaskToBack(true);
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

	@Override
	public void onBackPressed()
	{
		adshown_game=false;
		// CLEAR_TOP brings a level list already in the task to the front and removes the screens
		// above it; this board is finished either way.
		Intent i=new Intent(GameHardActivity.this,LevelHardActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		this.finish();
	}
	/**
	 * Each handler gets the tapped view but passes its own field instead, together with the index
	 * that cell holds in aryImageViews. A new or moved cell needs its handler and index changed to
	 * match.
	 */
	public void imgR1C1OnClickListener(View v)
	{
		buttonClickListener(imgR1C1,0);
	}
	public void imgR1C2OnClickListener(View v)
	{
		buttonClickListener(imgR1C2,1);
	}
	public void imgR1C3OnClickListener(View v)
	{
		buttonClickListener(imgR1C3,2);
	}
	public void imgR1C4OnClickListener(View v)
	{
		buttonClickListener(imgR1C4,3);
	}
	
	public void imgR2C1OnClickListener(View v)
	{
		buttonClickListener(imgR2C1,4);
	}
	public void imgR2C2OnClickListener(View v)
	{
		buttonClickListener(imgR2C2,5);
	}
	public void imgR2C3OnClickListener(View v)
	{
		buttonClickListener(imgR2C3,6);
	}
	public void imgR2C4OnClickListener(View v)
	{
		buttonClickListener(imgR2C4,7);
	}
	
	public void imgR3C1OnClickListener(View v)
	{
		buttonClickListener(imgR3C1,8);
	}
	public void imgR3C2OnClickListener(View v)
	{
		buttonClickListener(imgR3C2,9);
	}
	public void imgR3C3OnClickListener(View v)
	{
		buttonClickListener(imgR3C3,10);
	}
	public void imgR3C4OnClickListener(View v)
	{
		buttonClickListener(imgR3C4,11);
	}
	
	public void imgR4C1OnClickListener(View v)
	{
		buttonClickListener(imgR4C1,12);
	}
	public void imgR4C2OnClickListener(View v)
	{
		buttonClickListener(imgR4C2,13);
	}
	public void imgR4C3OnClickListener(View v)
	{
		buttonClickListener(imgR4C3,14);
	}
	public void imgR4C4OnClickListener(View v)
	{
		buttonClickListener(imgR4C4,15);
	}
	
	public void imgR5C1OnClickListener(View v)
	{
		buttonClickListener(imgR5C1,16);
	}
	public void imgR5C2OnClickListener(View v)
	{
		buttonClickListener(imgR5C2,17);
	}
	public void imgR5C3OnClickListener(View v)
	{
		buttonClickListener(imgR5C3,18);
	}
	public void imgR5C4OnClickListener(View v)
	{
		buttonClickListener(imgR5C4,19);
	}
	
	public void imgR6C1OnClickListener(View v)
	{
		buttonClickListener(imgR6C1,20);
	}
	public void imgR6C2OnClickListener(View v)
	{
		buttonClickListener(imgR6C2,21);
	}
	public void imgR6C3OnClickListener(View v)
	{
		buttonClickListener(imgR6C3,22);
	}
	public void imgR6C4OnClickListener(View v)
	{
		buttonClickListener(imgR6C4,23);
	}
	
	@SuppressLint("NewApi")
	private void imageFlipAnimation(final ImageView imageView,final int index)
	{
		final ObjectAnimator anim=(ObjectAnimator)AnimatorInflater.loadAnimator(this,R.animator.image_flip_left_to_right);
		anim.setTarget(imageView);
		// setDuration overrides the duration the animator resource declares, which keeps the 250
		// ms swap at the flip's midpoint.
		anim.setDuration(500);
		anim.start();
		// A Handler made without a looper argument posts to the looper of the thread that creates
		// it, here the UI thread, so the swap runs where views may be changed.
		Handler handler = new Handler(); 
		handler.postDelayed(new Runnable() { 
			public void run() { 
				imageView.setImageResource(aryImages[index]);
			} 
		}, 250);  //the time you want to delay in milliseconds
	}
	
	/**
	 * A one-shot one-second delay built on CountDownTimer: onTick does nothing, and onFinish turns
	 * both cards of an unmatched pair face down.
	 */
	private class FlipBackTimer extends CountDownTimer {
		ImageView imageView;

		public FlipBackTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		/**
		 * imageView is the second card of the pair; the first is read from tempPosition when the
		 * timer finishes.
		 */
		public FlipBackTimer(long millisInFuture, long countDownInterval,ImageView imageView) {
			super(millisInFuture, countDownInterval);
			this.imageView=imageView;
		}

		@SuppressLint("NewApi")
		@Override
		public void onFinish() {
			// Flips the second card back; halfway through, it shows the face-down picture again
			// and makes every cell clickable.
			final ObjectAnimator anim=(ObjectAnimator)AnimatorInflater.loadAnimator(GameHardActivity.this,R.animator.image_flip_right_to_left);
			anim.setTarget(imageView);
			anim.setDuration(500);
			anim.start();
			Handler handler = new Handler(); 
			handler.postDelayed(new Runnable() { 
				public void run() { 
					imageView.setImageResource(R.drawable.bubble);
					for(int i=0;i<aryImageViews.length;i++)
					{
						aryImageViews[i].setClickable(true);
					}

				} 
			}, 250);  //the time you want to delay in milliseconds
			
			// Does the same for the first card. tempPosition still points at it, because the grid
			// stays locked until these runnables run. Re-enabling every cell also enables matched
			// ones, which buttonClickListener then ignores through its list check.
			final ObjectAnimator anim1=(ObjectAnimator)AnimatorInflater.loadAnimator(GameHardActivity.this,R.animator.image_flip_right_to_left);
			anim1.setTarget(aryImageViews[tempPosition]);
			anim1.setDuration(500);
			anim1.start();
			Handler handler1 = new Handler(); 
			handler1.postDelayed(new Runnable() { 
				public void run() { 
					aryImageViews[tempPosition].setImageResource(R.drawable.bubble);
					for(int i=0;i<aryImageViews.length;i++)
					{
						aryImageViews[i].setClickable(true);
					}
					
				} 
			}, 250);  //the time you want to delay in milliseconds
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
	
	/**
	 * Handles one tap. Trace: tap 1 makes count 1 (odd), so the card turns and its index is saved;
	 * tap 2 makes count 2 (even), so the two pictures are compared. Moves count cards, not pairs,
	 * so a perfect game takes 24.
	 */
	private void buttonClickListener(ImageView imageView,int index)
	{
		// Taps on matched cells are dropped entirely: no move is counted and nothing flips.
		if(!arylstImageViews.contains(imageView)){
			count++;
			lblMoves.setText("Moves: "+Integer.toString(count));
			// Each level has a move cap, three lower than the level before it: 80, 77, 74, 71, 68,
			// 65. The out-of-moves dialog opens exactly when the cap is reached, before the card
			// is flipped, unless that tap finds the last pair.
			if(level==1)
			{
				if(count==80)
				{
					levelReCompleteDialog();
				}
			}
			else if(level==2)
			{
				if(count==77)
				{
					levelReCompleteDialog();
				}
			}
			else if(level==3)
			{
				if(count==74)
				{
					levelReCompleteDialog();
				}
			}
			else if(level==4)
			{
				if(count==71)
				{
					levelReCompleteDialog();
				}
			}
			else if(level==5)
			{
				if(count==68)
				{
					levelReCompleteDialog();
				}
			}
			else if(level==6)
			{
				if(count==65)
				{
					levelReCompleteDialog();
				}
			}
		// The tapped card turns face up on every accepted tap, whether or not it will match.
		imageFlipAnimation(imageView, index);
		// An even count means this tap turned the second card of a pair.
		if(count%2==0)
		{
			// The entries are drawable resource ids. Equal ids mean the same picture, and each
			// picture appears exactly twice in aryImages.
			if(!aryImages[tempPosition].toString().equals(aryImages[index].toString()))
			{
				// Every card is locked until FlipBackTimer turns the two unmatched cards back.
				// Without the lock, a third tap during the one-second reveal would start a new pair
				// and break the parity.
				for(int i=0;i<aryImageViews.length;i++)
				{
					aryImageViews[i].setClickable(false);
				}
				// Passes the second card; one second later the timer turns both cards face down.
				FlipBackTimer objFlipBackTimer=new FlipBackTimer(1000, 1000,imageView);
				objFlipBackTimer.start();
			}
			else
			{
				// Both views join the list, so later taps on either one are ignored.
				arylstImageViews.add(imageView);
				arylstImageViews.add(aryImageViews[tempPosition]);
				
				// Each match adds two views, so the list reaches 24 (all cells) only after the
				// twelfth pair is found.
				if(arylstImageViews.size()==aryImageViews.length)
				{

					// The 1.5-second delay lets the last card finish turning before scores are
					// saved and the dialog opens. count cannot change meanwhile, since every cell
					// is in the matched list.
					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Thresholds for level n are 60, 70 and 80, each lowered by 3 * (n -
							// 1). Example: level 3 cleared in 58 moves is above 54 but not above
							// 64, so ratingCount gives 2 stars. A stored rating is only replaced
							// by a higher one, and the level is marked cleared whatever the
							// rating. A level outside 1 to 6 matches no case and keeps rating 0.
							int rating=0;
							switch (level) {
							case 1:
								// The third threshold passed to ratingCount is the same as this
								// level's move cap in buttonClickListener (80 for level 1). Change
								// both together.
								rating=Common.ratingCount(count, 60, 70, 80);
								editor=pref.edit();
								if(pref.getInt("hard_level_1_rating", 0)<rating)
									editor.putInt("hard_level_1_rating", rating);
								// hardClearedLevels only grows. Clearing level 2 after level 4
								// leaves it at 4.
								if(pref.getInt("hardClearedLevels", 0)<1)
									editor.putInt("hardClearedLevels", 1);
								editor.commit();
								break;

							case 2:
								rating=Common.ratingCount(count, 57, 67, 77);
								editor=pref.edit();
								if(pref.getInt("hard_level_2_rating", 0)<rating)
									editor.putInt("hard_level_2_rating", rating);
								if(pref.getInt("hardClearedLevels", 0)<2)
									editor.putInt("hardClearedLevels", 2);
								editor.commit();
								break;

							case 3:
								rating=Common.ratingCount(count, 54, 64, 74);
								editor=pref.edit();
								if(pref.getInt("hard_level_3_rating", 0)<rating)
									editor.putInt("hard_level_3_rating", rating);
								if(pref.getInt("hardClearedLevels", 0)<3)
									editor.putInt("hardClearedLevels", 3);
								editor.commit();
								break;

							case 4:
								rating=Common.ratingCount(count, 51, 61, 71);
								editor=pref.edit();
								if(pref.getInt("hard_level_4_rating", 0)<rating)
									editor.putInt("hard_level_4_rating", rating);
								if(pref.getInt("hardClearedLevels", 0)<4)
									editor.putInt("hardClearedLevels", 4);
								editor.commit();
								break;

							case 5:
								rating=Common.ratingCount(count, 48, 58, 68);
								editor=pref.edit();
								if(pref.getInt("hard_level_5_rating", 0)<rating)
									editor.putInt("hard_level_5_rating", rating);
								if(pref.getInt("hardClearedLevels", 0)<5)
									editor.putInt("hardClearedLevels", 5);
								editor.commit();
								break;

							case 6:
								rating=Common.ratingCount(count, 45, 55, 65);
								editor=pref.edit();
								if(pref.getInt("hard_level_6_rating", 0)<rating)
									editor.putInt("hard_level_6_rating", rating);
								if(pref.getInt("hardClearedLevels", 0)<6)
									editor.putInt("hardClearedLevels", 6);
								editor.commit();
								break;
							}
							
							// A stored 0 means no best yet, which is why any count replaces it.
							// Otherwise only a smaller move count is kept. The value is shared
							// across all hard levels.
							if(pref.getInt("MinMovesHard", 0)==0 || pref.getInt("MinMovesHard", 0)>count)
							{
								editor=pref.edit();
								editor.putInt("MinMovesHard", count);
								editor.commit();
							}
							// The dialog gets the rating just earned, not the best one stored.
							levelCompleteDialog(rating);
						}
					}, 1500);
					
					
					
				}
			}
			// Logs the two picture ids that were compared.
			Log.e("ary[temp]", Integer.toString(aryImages[tempPosition]));
			Log.e("ary[index]", Integer.toString(aryImages[index]));
		}
		else{
			// First card of a pair: its index is kept for the compare, and the card is made
			// unclickable so a second tap on it cannot pair the card with itself.
			tempPosition=index;
			aryImageViews[tempPosition].setClickable(false);
		}
		
		
}
	}
	
	/**
	 * Shows the win dialog with a background picked by rating. Each of its three buttons plays the
	 * click sound when sound is enabled (the default), shrinks with the zoom-out animation, and
	 * acts only when that animation ends.
	 */
	private void levelCompleteDialog(int rating)
	{
		final Dialog dialog = new Dialog(GameHardActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_level_complete);
		// Not cancelable, so Back cannot close it; the player has to pick a button.
		dialog.setCancelable(false);
		
		int background=0;
		final Button btnLevels = (Button)dialog.findViewById(R.id.btnLevels);
		final Button btnNext = (Button)dialog.findViewById(R.id.btnNext);
		final Button btnReplay = (Button)dialog.findViewById(R.id.btnReplay);
		
		// ratingCount only returns 0 to 3, so one of these branches always sets the background.
		if(rating==3)
		{
			background=R.drawable.background_dialog_three_star;
		}
		else if(rating==2)
		{
			background=R.drawable.background_dialog_two_star;
		}
		else if(rating==1)
		{
			background=R.drawable.background_dialog_one_star;
		}
		else if(rating==0)
		{
			background=R.drawable.background_dialog_no_star;
			// With no stars, Next is hidden, so this dialog cannot move the player on; Levels and
			// Replay stay.
			btnNext.setVisibility(View.INVISIBLE);
		}
		dialog.getWindow().setBackgroundDrawableResource(background);
		
		btnLevels.setOnClickListener(new OnClickListener() {
			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(View v) {
			
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				
				Animation animationZoomOut = AnimationUtils.loadAnimation(
						GameHardActivity.this, R.animator.zoom_out);
				btnLevels.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();

						// This screen is not finished here; CLEAR_TOP removes it from the task
						// only if a level list sits below it.
						Intent i = new Intent(GameHardActivity.this,
								LevelHardActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});
				
			}}
				);
		
		btnReplay.setOnClickListener(new OnClickListener() {

			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut = AnimationUtils.loadAnimation(
						GameHardActivity.this, R.animator.zoom_out);
				btnReplay.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@SuppressLint("ShowToast")
					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();
						// A new interstitial is made for each press. It loads while the new board
						// opens and is shown from onAdLoaded whenever the load completes; a failed
						// load shows nothing.
						interstitialAd = new InterstitialAd(getApplicationContext());
						interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
                        Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();
						interstitialAd.setAdListener(new AdListener() {
							public void onAdLoaded() {
								adshown_game=true;
								interstitialAd.show();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
							}
						});

						AdRequest adRequest1 = new AdRequest.Builder().build();
						interstitialAd.loadAd(adRequest1);

						// For a standard activity, CLEAR_TOP with this same class finishes the
						// running instance and creates a new one, so the replay starts with count
						// at 0, an empty matched list and a fresh shuffle. Passing 0 to
						// overridePendingTransition removes the switch animation.
						Intent i = new Intent(GameHardActivity.this,
								GameHardActivity.class);
						i.putExtra("level",Integer.toString(level));
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						GameHardActivity.this.overridePendingTransition(0, 0);
					}
				});
			}
		});
	
		btnNext.setOnClickListener(new OnClickListener() {

			@SuppressLint("ShowToast") 				
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut = AnimationUtils.loadAnimation(
						GameHardActivity.this, R.animator.zoom_out);
				btnNext.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@SuppressLint("ShowToast")
					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();
						// Same ad handling as Replay: the ad appears whenever its load completes,
						// possibly over the next screen.
						interstitialAd = new InterstitialAd(getApplicationContext());
						interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
                        Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();
						interstitialAd.setAdListener(new AdListener() {
							public void onAdLoaded() {
								adshown_game=true;
								interstitialAd.show();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {

							}
						});

						AdRequest adRequest = new AdRequest.Builder().build();
						interstitialAd.loadAd(adRequest);

						// Levels 1 to 5 move on to the next hard level. Level 6 is the last level
						// of all, so Next then opens the hard level list.
						if (level < 6) {
							// The next level goes in as a String, since onCreate parses the extra
							// with Integer.parseInt.
							Intent i = new Intent(GameHardActivity.this,
									GameHardActivity.class);
							i.putExtra("level",
									Integer.toString(level + 1));
							startActivity(i);
						} 
						else if (level == 6) {
							Intent i = new Intent(GameHardActivity.this,
									LevelHardActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
	
	/**
	 * Opens the out-of-moves dialog with Levels, Replay and Rate buttons, each acting after its
	 * zoom-out animation ends, as in the win dialog. Worked case for the guard: on level 1 the
	 * 80th tap is even, and if 22 views are already matched, the pair this tap completes is added
	 * only after this call returns, so no dialog opens.
	 */
	private void levelReCompleteDialog() {
		// A tap at the cap that turns the last pair wins instead: the win dialog follows.
		if(count%2==0 && arylstImageViews.size()==aryImageViews.length-2)
			return;
		final Dialog dialog = new Dialog(GameHardActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_level_recomplete);
		// Not cancelable, so Back cannot close it and the player must choose a button.
		dialog.setCancelable(false);

		final Button btn_Levels = (Button) dialog
				.findViewById(R.id.btn_Levels);
		final Button btn_Rate = (Button) dialog
				.findViewById(R.id.btn_Rate);
		final Button btn_Replay = (Button) dialog
				.findViewById(R.id.btn_Replay);

		// The moves_over drawable is the dialog's whole window background.
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.moves_over);

		/**
		 * Levels
		 */
		btn_Levels.setOnClickListener(new OnClickListener() {
			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(View v) {

				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut = AnimationUtils.loadAnimation(
						GameHardActivity.this, R.animator.zoom_out);
				btn_Levels.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();

						// As in the win dialog, this screen stays running behind the level list
						// unless CLEAR_TOP finds that list below it.
						Intent i = new Intent(GameHardActivity.this,
								LevelHardActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});

			}
		});

		/**
		 * Replay
		 */
		btn_Replay.setOnClickListener(new OnClickListener() {

			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut = AnimationUtils.loadAnimation(
						GameHardActivity.this, R.animator.zoom_out);
				btn_Replay.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@SuppressLint("ShowToast")
					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();
						// Same interstitial handling as the win dialog's Replay: it is created per
						// press and shown whenever it loads.
						interstitialAd = new InterstitialAd(
								getApplicationContext());
						interstitialAd
								.setAdUnitId(getString(R.string.Admob_interstitial));
                        Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();
						interstitialAd.setAdListener(new AdListener() {
							public void onAdLoaded() {
								adshown_game=true;
								interstitialAd.show();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {

							}
						});

						AdRequest adRequest1 = new AdRequest.Builder()
								.build();
						interstitialAd.loadAd(adRequest1);

						// Same restart as the win dialog's Replay: a new board for the same level,
						// with no transition animation.
						Intent i = new Intent(GameHardActivity.this,
								GameHardActivity.class);
						i.putExtra("level",
								Integer.toString(level));
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						GameHardActivity.this.overridePendingTransition(0, 0);
					}
				});

			}
		});

		/**
		 * Rate Us
		 */
		btn_Rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut = AnimationUtils.loadAnimation(
						GameHardActivity.this, R.animator.zoom_out);
				btn_Rate.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The market: URI is handled by an installed store app. Without one,
						// startActivity throws ActivityNotFoundException, and the store's web page
						// for the same package id opens instead. Unlike the other buttons, Rate
						// leaves the dialog open.
						Uri uri = Uri.parse("market://details?id="
								+ getApplicationContext().getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW,
								uri);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ getApplicationContext().getPackageName())));
						}
					}
				});
			}
		});

		dialog.show();
	}
}
