/*
 * Runs a ten-round picture quiz in which four image buttons show four different animals and the
 * player taps the one whose name is shown and whose sound is played. setGame deals each round into
 * the index fields choice1 to choice4 and answer. The four button handlers read those same fields,
 * mark the tapped button green or red, play applause or boo and count the answer. Two seconds
 * later, through the shared Handler, they call setGame again. The single mediaPlayer field holds
 * whichever sound is current and is released before each replacement. Once click reaches ten the
 * handlers open Result_Activity with the score and finish; a banner ad loads on creation and an
 * interstitial is requested on the fourth answer.
 */
package com.lorranix.learnenglish;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Animals extends ActionBarActivity {
	Random random = new Random();
	/**
	 * choice1 to choice4 are the animal indices on button1 to button4, and answer equals one of
	 * them; click counts answered rounds and decides both the ad request at 3 and the end of the
	 * game at 10.
	 */
	int choice1, choice2, choice3, choice4, answer, click = 0;
	/**
	 * Correct answers so far, sent to the result screen as "score" against a fixed "total_score"
	 * of 10.
	 */
	public int score = 0;
	/**
	 * Marks beside button1 to button4 in that order; the handlers put the correct or wrong icon on
	 * the tapped one and setGame clears all four.
	 */
	ImageView img3,img4,img5,img6;
	MediaPlayer mediaPlayer;
	/**
	 * Created with the activity on the main thread, so the delayed next-round Runnable runs on the
	 * UI thread and may touch views; onDestroy clears its queue.
	 */
	Handler handler = new Handler();
	private ImageButton button1, button2, button3, button4;
	private TextView txt, scoretxt;
	InterstitialAd mInterstitialAd;
	private AdView mAdView;
	/**
	 * Built once here in onCreate and reused later for the interstitial request.
	 */
	AdRequest adRequest;
	/**
	 * Counts wrong answers; each wrong branch increments it along with click.
	 */
	int wrong_stroke = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamenumbers);

		// The up arrow this shows is handled in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mInterstitialAd = new InterstitialAd(this);  //InterstitialAd is created
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		mAdView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build(); //Testing if ad comes
		//Ad is loaded to the view mAdView
		mAdView.loadAd(adRequest);
		// The banner listener only shows toasts and leaves the game state alone.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Toast.makeText(getApplicationContext(), "Ad is loaded!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdClosed() {
				Toast.makeText(getApplicationContext(), "Ad is closed!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Toast.makeText(getApplicationContext(),
						"Ad failed to load! error code: " + errorCode,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdLeftApplication() {
				Toast.makeText(getApplicationContext(), "Ad left application!",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdOpened() {
				Toast.makeText(getApplicationContext(), "Ad is opened!",
						Toast.LENGTH_SHORT).show();
			}
		});
		button1 = (ImageButton) findViewById(R.id.button1);
		button2 = (ImageButton) findViewById(R.id.button2);
		button3 = (ImageButton) findViewById(R.id.button3);
		button4 = (ImageButton) findViewById(R.id.button4);
		txt = (TextView) findViewById(R.id.txt);
		scoretxt = (TextView) findViewById(R.id.scoretxt);
		img3 = (ImageView) findViewById(R.id.imageView3);
		img4 = (ImageView) findViewById(R.id.imageView4);
		img5 = (ImageView) findViewById(R.id.imageView5);
		img6 = (ImageView) findViewById(R.id.imageView6);
		// The first round is dealt only after every view is bound, because setGame writes to all
		// of them.
		setGame();
	}

	/**
	 * Resets the board, then deals one round: four distinct indices, one of them picked as the
	 * answer, plus the answer's sound and label. It runs from onCreate and from the delayed
	 * Runnable after each answer, so it must leave the buttons enabled again.
	 */
	public void setGame() {
		img3.setBackground(null);
		img4.setBackground(null);
		img5.setBackground(null);
		img6.setBackground(null);
		button1.setEnabled(true);
		button2.setEnabled(true);
		button3.setEnabled(true);
		button4.setEnabled(true);
		txt.setEnabled(true);
		button1.setBackgroundResource(R.drawable.myboton);
		button2.setBackgroundResource(R.drawable.myboton);
		button3.setBackgroundResource(R.drawable.myboton);
		button4.setBackgroundResource(R.drawable.myboton);		

		// Animal indices run 0..28 (nextInt(29) excludes 29), matching cases 0..28 in setImage,
		// setSound and setText; a wider range would fall to the setSound default and leave the
		// button image and label unchanged.
		choice1 = random.nextInt(29);
		// Redraw until distinct: if choice1 is 5 and choice2 also draws 5, the loop draws again,
		// say 12. choice3 and choice4 repeat this against every earlier pick, so the four buttons
		// never show the same animal twice.
		choice2 = random.nextInt(29);
		while (choice2 == choice1) {
			choice2 = random.nextInt(29);
		}
		choice3 = random.nextInt(29);
		while ((choice3 == choice1) || (choice3 == choice2)) {
			choice3 = random.nextInt(29);
		}
		choice4 = random.nextInt(29);
		while ((choice4 == choice1) || (choice4 == choice2)
				|| (choice4 == choice3))
			choice4 = random.nextInt(29);

		setImage(button1, choice1);
		setImage(button2, choice2);
		setImage(button3, choice3);
		setImage(button4, choice4);
		// The answer is one of the four shown indices, picked uniformly by position; a draw of 2
		// makes answer equal choice3, so button3 is the correct one.
		switch (random.nextInt(4)) {
		case 0:
			answer = choice1;
			break;
		case 1:
			answer = choice2;
			break;
		case 2:
			answer = choice3;
			break;
		case 3:
			answer = choice4;
			break;
		}
		// The previous prompt or feedback sound is released before the reference is replaced,
		// otherwise it keeps playing with no handle left to stop or free it.
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = setSound(answer);
		// The label and sound come from the same index as the answer, so they always name the
		// animal on the correct button.
		setText(txt, answer);
		// Once ten answers are counted the prompt is stopped rather than started, so no sound
		// plays for a round that will not be answered.
		if (click >= 10) {
			mediaPlayer.stop();
		}else {
			mediaPlayer.start();
		}
	}

	/**
	 * The up arrow returns to MainActivity; FLAG_ACTIVITY_CLEAR_TOP makes Android finish the
	 * activities above an existing MainActivity in the task instead of stacking a new one on top.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Handles a tap on button1: it checks the tap against answer, shows the result, counts it and
	 * schedules the next round. onButton2Click to onButton4Click repeat this body with their own
	 * button, choice and mark view.
	 */
	public void onButton1Click(View v) {
		// click is read before this tap is counted, so the value 3 is seen on the fourth tap.
		if (click== 3) {
			//After three answers the interstitial is requested; it is shown once it has loaded
			mInterstitialAd.loadAd(adRequest);
			// The load result arrives later through this listener, which shows the ad through
			// showInterstitial.
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					showInterstitial();  //Method holding ad code is called
				}
			});
		}
		// The prompt player from setGame is freed here, before the feedback sound replaces the
		// reference.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		// Guard for a tap arriving after ten answers: it goes straight to the results without
		// scoring the tap.
		if (click >= 10) {
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score", 10);
			startActivityForResult(intent, 100);
			finish();
		}else {
			// A correct tap means this button's index is the one setGame chose as answer.
			if (answer == choice1) {
				button1.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
				img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
				score = score+1;
				// click counts every answer, right or wrong; on the tenth it reaches 10 and the
				// results open. For example, 7 correct gives score 7 with total_score 10.
				click++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}
			else{
				button1.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
				img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}				
		}		
		// mediaPlayer here is the applause or boo sound just created above; on the click >= 10
		// path it is still the released prompt player.
		mediaPlayer.start();
		// All four buttons stay disabled until setGame re-enables them, so the same round cannot
		// be answered twice during the feedback delay.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		// After 2000 ms the feedback sound is stopped and the next round dealt; setGame then
		// releases that player before loading the prompt.
		handler.postDelayed(new Runnable(){
			public void run(){
				mediaPlayer.stop();
				setGame();
			}
		},2000);		
	}

	/**
	 * Same flow as onButton1Click, for button2 with choice2 and mark img4.
	 */
	public void onButton2Click(View v) {
		if (click== 3) {
			//After three answers the interstitial is requested; it is shown once it has loaded
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					showInterstitial();  //Method holding ad code is called
				}
			});
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (click >= 10) {
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score", 10);
			startActivityForResult(intent, 100);
			finish();
		}else {
			if (answer == choice2) {
				button2.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
				img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
				score = score+1;
				click++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}
			else{
				button2.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
				img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
				// A wrong tap still uses up one of the ten rounds, so the game always ends after
				// ten taps.
				click++;
				wrong_stroke++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}				
		}		
		mediaPlayer.start();
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		handler.postDelayed(new Runnable(){
			public void run(){			
				mediaPlayer.stop();
				setGame();
			}
		},2000);		
	}

	/**
	 * Same flow as onButton1Click, for button3 with choice3 and mark img5.
	 */
	public void onButton3Click(View v) {
		if (click== 3) {
			//After three answers the interstitial is requested; it is shown once it has loaded
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					showInterstitial();  //Method holding ad code is called
				}
			});
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (click >= 10) {
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score", 10);
			startActivityForResult(intent, 100);
			finish();
		}else {
			if (answer == choice3) {
				button3.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
				img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));
				score = score+1;
				click++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}
			else{
				button3.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
				img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}				
		}		
		mediaPlayer.start();
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		handler.postDelayed(new Runnable(){
			public void run(){
				mediaPlayer.stop();
				setGame();
			}
		},2000);	
	}

	/**
	 * Same flow as onButton1Click, for button4 with choice4 and mark img6.
	 */
	public void onButton4Click(View v) {
        if (click== 3) {
            //After three answers the interstitial is requested; it is shown once it has loaded
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    showInterstitial();  //Method holding ad code is called
                }
            });
        }
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (click >= 10) {
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score", 10);
			startActivityForResult(intent, 100);
			finish();
		}else {
			if (answer == choice4) {
				button4.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
				img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));
				score = score+1;
				click++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}
			else{
				button4.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
				img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if (click >= 10){
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}				
		}		
		mediaPlayer.start();
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		handler.postDelayed(new Runnable(){
			public void run(){
				mediaPlayer.stop();	
				setGame();
			}
		},2000);		
	}

	/**
	 * Maps an animal index to its sound in the same order as setImage and setText; any index
	 * outside 0..28 gets the default sound.
	 */
	public MediaPlayer setSound(int answer) {
		MediaPlayer mp;
		// MediaPlayer.create returns a player that is already prepared, so setGame can start it
		// directly. The caller owns the returned player, and setGame releases it before storing
		// the next one.
		switch (answer) {
		case 0:
			mp = MediaPlayer.create(getBaseContext(), R.raw.bat);
			break;
		case 1:
			mp = MediaPlayer.create(getBaseContext(), R.raw.bee);
			break;
		case 2:
			mp = MediaPlayer.create(getBaseContext(), R.raw.bird);
			break;
		case 3:
			mp = MediaPlayer.create(getBaseContext(), R.raw.cat);
			break;
		case 4:
			mp = MediaPlayer.create(getBaseContext(), R.raw.chimpanzee);
			break;
		case 5:
			mp = MediaPlayer.create(getBaseContext(), R.raw.crocodile);
			break;
		case 6:
			mp = MediaPlayer.create(getBaseContext(), R.raw.dog);
			break;
		case 7:
			mp = MediaPlayer.create(getBaseContext(), R.raw.dolphin);
			break;
		case 8:
			mp = MediaPlayer.create(getBaseContext(), R.raw.duck);
			break;
		case 9:
			mp = MediaPlayer.create(getBaseContext(), R.raw.elephant);
			break;
		case 10:
			mp = MediaPlayer.create(getBaseContext(), R.raw.ferret);
			break;
		case 11:
			mp = MediaPlayer.create(getBaseContext(), R.raw.fish);
			break;
		case 12:
			mp = MediaPlayer.create(getBaseContext(), R.raw.fox);
			break;
		case 13:
			mp = MediaPlayer.create(getBaseContext(), R.raw.giraffe);
			break;
		case 14:
			mp = MediaPlayer.create(getBaseContext(), R.raw.gorilla);
			break;
		case 15:
			mp = MediaPlayer.create(getBaseContext(), R.raw.grasshopper);
			break;
		case 16:
			mp = MediaPlayer.create(getBaseContext(), R.raw.horse);
			break;
		case 17:
			mp = MediaPlayer.create(getBaseContext(), R.raw.kangaroo);
			break;
		case 18:
			mp = MediaPlayer.create(getBaseContext(), R.raw.koala);
			break;
		case 19:
			mp = MediaPlayer.create(getBaseContext(), R.raw.ladybug);
			break;
		case 20:
			mp = MediaPlayer.create(getBaseContext(), R.raw.lion);
			break;
		case 21:
			mp = MediaPlayer.create(getBaseContext(), R.raw.lizard);
			break;
		case 22:
			mp = MediaPlayer.create(getBaseContext(), R.raw.monkey);
			break;
		case 23:
			mp = MediaPlayer.create(getBaseContext(), R.raw.mosquito);
			break;
		case 24:
			mp = MediaPlayer.create(getBaseContext(), R.raw.orangutan);
			break;
		case 25:
			mp = MediaPlayer.create(getBaseContext(), R.raw.rabbit);
			break;
		case 26:
			mp = MediaPlayer.create(getBaseContext(), R.raw.rhinoceros);
			break;
		case 27:
			mp = MediaPlayer.create(getBaseContext(), R.raw.sheep);
			break;
		case 28:
			mp = MediaPlayer.create(getBaseContext(), R.raw.skunk);
			break;			
		default:
			mp = MediaPlayer.create(getBaseContext(), R.raw.svaca);
			break;
		}
		return mp;
	}

	/**
	 * Writes the lowercase English name for an index in the same order as setSound and setImage,
	 * so 3 gives "cat" next to the cat picture and R.raw.cat. With no default case, an index
	 * outside 0..28 leaves the previous text.
	 */
	public void setText(TextView txt, int answer) {
		switch (answer) {
		case 0:
			txt.setText("bat");
			break;
		case 1:
			txt.setText("bee");
			break;
		case 2:
			txt.setText("bird");
			break;
		case 3:
			txt.setText("cat");
			break;
		case 4:
			txt.setText("chimpanzee");
			break;
		case 5:
			txt.setText("crocodile");
			break;
		case 6:
			txt.setText("dog");
			break;
		case 7:
			txt.setText("dolphin");
			break;
		case 8:
			txt.setText("duck");
			break;
		case 9:
			txt.setText("elephant");
			break;
		case 10:
			txt.setText("ferret");
			break;
		case 11:
			txt.setText("fish");
			break;
		case 12:
			txt.setText("fox");
			break;
		case 13:
			txt.setText("giraffe");
			break;
		case 14:
			txt.setText("gorilla");
			break;
		case 15:
			txt.setText("grasshopper");
			break;
		case 16:
			txt.setText("horse");
			break;
		case 17:
			txt.setText("kangaroo");
			break;
		case 18:
			txt.setText("koala");
			break;
		case 19:
			txt.setText("ladybug");
			break;
		case 20:
			txt.setText("lion");
			break;
		case 21:
			txt.setText("lizard");
			break;
		case 22:
			txt.setText("monkey");
			break;
		case 23:
			txt.setText("mosquito");
			break;
		case 24:
			txt.setText("orangutan");
			break;
		case 25:
			txt.setText("rabbit");
			break;
		case 26:
			txt.setText("rhinoceros");
			break;
		case 27:
			txt.setText("sheep");
			break;
		case 28:
			txt.setText("skunk");
			break;			
	}

	}

	/**
	 * Sets the button picture for an animal index in the same order as setSound and setText; an
	 * index outside 0..28 leaves the old picture.
	 */
	public void setImage(ImageButton btn, int choice) {

		// Only the image resource changes here; the button's background is reset separately in
		// setGame.
		switch (choice) {
		case 0:
			btn.setImageResource(R.drawable.bat);
			break;
		case 1:
			btn.setImageResource(R.drawable.bee);
			break;
		case 2:
			btn.setImageResource(R.drawable.bird);
			break;
		case 3:
			btn.setImageResource(R.drawable.cat);
			break;
		case 4:
			btn.setImageResource(R.drawable.chimpanzee);
			break;
		case 5:
			btn.setImageResource(R.drawable.crocodile);
			break;
		case 6:
			btn.setImageResource(R.drawable.dog);
			break;
		case 7:
			btn.setImageResource(R.drawable.dolphin);
			break;
		case 8:
			btn.setImageResource(R.drawable.duck);
			break;
		case 9:
			btn.setImageResource(R.drawable.elephant);
			break;
		case 10:
			btn.setImageResource(R.drawable.ferret);
			break;
		case 11:
			btn.setImageResource(R.drawable.fish);
			break;
		case 12:
			btn.setImageResource(R.drawable.fox);
			break;
		case 13:
			btn.setImageResource(R.drawable.giraffe);
			break;
		case 14:
			btn.setImageResource(R.drawable.gorilla);
			break;
		case 15:
			btn.setImageResource(R.drawable.grasshopper);
			break;
		case 16:
			btn.setImageResource(R.drawable.horse);
			break;
		case 17:
			btn.setImageResource(R.drawable.kangaroo);
			break;
		case 18:
			btn.setImageResource(R.drawable.koala);
			break;
		case 19:
			btn.setImageResource(R.drawable.ladybug);
			break;
		case 20:
			btn.setImageResource(R.drawable.lion);
			break;
		case 21:
			btn.setImageResource(R.drawable.lizard);
			break;
		case 22:
			btn.setImageResource(R.drawable.monkey);
			break;
		case 23:
			btn.setImageResource(R.drawable.mosquito);
			break;
		case 24:
			btn.setImageResource(R.drawable.orangutan);
			break;
		case 25:
			btn.setImageResource(R.drawable.rabbit);
			break;
		case 26:
			btn.setImageResource(R.drawable.rhinoceros);
			break;
		case 27:
			btn.setImageResource(R.drawable.sheep);
			break;
		case 28:
			btn.setImageResource(R.drawable.skunk);
			break;
		}
	}


	 /*
     * The back key stops the sound and closes this screen
     */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent evt) {
         // Returning true consumes the back key, so the default handling does not also run and
         // finish is called here instead. The sound is only stopped here; onDestroy releases it.
         if(keyCode == KeyEvent.KEYCODE_BACK){
             if(mediaPlayer != null){
                 mediaPlayer.stop();
             }
             finish();
             return true;
         }
         return super.onKeyDown(keyCode, evt);
	 }

	@Override
	protected void onDestroy() {
		// The round still waiting to be dealt is dropped and the last sound released, so
		// neither outlives the screen.
		handler.removeCallbacksAndMessages(null);
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}

    /**
     * Called from the interstitial's onAdLoaded; the isLoaded check means show runs only when an
     * ad is ready.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
	}
