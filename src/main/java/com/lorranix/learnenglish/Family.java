/*
 * Runs a ten-round picture quiz in which each round shows four different family-word pictures on
 * four buttons, plays and writes one of those words, and waits for the player to tap the matching
 * picture. setGame deals a round and plays the spoken prompt. Each button handler scores the tap,
 * plays a cheer or boo, marks the slot under that button, locks all buttons and calls setGame
 * again two seconds later. The handlers and setGame share the counters click and score, the four
 * options and res. After the tenth answer the results screen gets the score out of ten and this
 * screen finishes.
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

public class Family extends ActionBarActivity {
	Random r = new Random();
	/**
	 * Rounds answered so far; each handler adds one per answer and treats 10 as the end of the
	 * game.
	 */
	int click = 0;
	/**
	 * The four word indices shown this round, always distinct and each in 0 to 9; res is the index
	 * spoken and written, always equal to one of the four.
	 */
	int option0, option1, option2, option3, res;
	/**
	 * Correct answers so far, passed to the results screen under the "score" key.
	 */
	public int score = 0;
	/**
	 * Raised only in the wrong-answer branches, alongside click.
	 */
	int wrong_stroke = 0;

	/**
	 * Holds whichever clip is current, either the round's prompt or the cheer or boo after a tap,
	 * so every replacement releases the old one first.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Built with no looper argument while the activity is constructed, so its delayed tasks run on
	 * the main thread and may touch the views.
	 */
	Handler handler = new Handler();

	/**
	 * Slots under buttons one to four that show the correct or wrong icon for the last tap;
	 * setGame clears them.
	 */
	ImageView img3, img4, img5, img6;

	/**
	 * Built once here and reused by the handlers for the interstitial request.
	 */
	AdRequest adRequest;

	private AdView mAdView;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamenumbers);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Create an interstitial ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		// load adView
		mAdView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder()
				.addTestDevice("823A7DBD5BBB8303D2062058651388FA")
				.build();
		mAdView.loadAd(adRequest);


		// The banner listener only shows short toasts for each ad event and changes no game state.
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
				Toast.makeText(getApplicationContext(), "Ad failed to load! error code: " + errorCode, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdLeftApplication() {
				Toast.makeText(getApplicationContext(), "Ad left application!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdOpened() {
				Toast.makeText(getApplicationContext(), "Ad is opened!", Toast.LENGTH_SHORT).show();
			}
		});

		// The lookups must finish before setGame, which touches every button, the prompt text and
		// the four slots.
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

		setGame();
	}

	/**
	 * Deals one round: clears the slots, re-enables and resets the buttons, draws four distinct
	 * indices, places their pictures on buttons one to four, picks one as the answer, then shows
	 * its word and plays its sound.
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
		// Each later option is redrawn until it differs from all earlier ones; for example, if
		// option0 is 4 and option1 first draws 4, it draws again until it gets, say, 7.
		option0 = r.nextInt(10);
		option1 = r.nextInt(10);
		while (option1 == option0) {
			option1 = r.nextInt(10);
		}
		option2 = r.nextInt(10);
		while (option2 == option0 || option2 == option1) {
			option2 = r.nextInt(10);
		}
		option3 = r.nextInt(10);
		while (option3 == option0 || option3 == option1 || option3 == option2) {
			option3 = r.nextInt(10);
		}
		setImage(button1, option0);
		setImage(button2, option1);
		setImage(button3, option2);
		setImage(button4, option3);

		// One of the four slots is chosen uniformly, so res always names a picture on screen and
		// the correct button is whichever one holds that index.
		switch (r.nextInt(4)) {
			case 0:
				res = option0;
				break;
			case 1:
				res = option1;
				break;
			case 2:
				res = option2;
				break;
			case 3:
				res = option3;
				break;
		}
		// Release the previous round's player before replacing the reference, otherwise it would
		// keep sounding with nothing left to stop or free it.
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = setSound(res);

		setText(txt, res);

		// Once ten rounds are answered the new prompt is kept silent, since the tenth answer has
		// already opened the results.
		if (click >= 10)
			mediaPlayer.stop();
		else
			mediaPlayer.start();
	}

	// Button 1 onClick action
	public void onButton1Click(View v)
	{
		// click is still the count before this tap, so the interstitial is requested on the fourth
		// answer and shown from its listener once loading finishes.
		if (click == 3) {
			// load the interstitial and show it as soon as it is loaded
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}

		// Frees the round's prompt player before it is replaced by the feedback clip below.
		if (mediaPlayer != null)
			mediaPlayer.release();
		// Taps made once ten rounds are already counted go straight to the results screen without
		// scoring.
		if (click >= 10) {
			Intent resultIntent = new Intent(this, Result_Activity.class);
			resultIntent.putExtra("score", score);
			resultIntent.putExtra("total_score", 10);
			startActivityForResult(resultIntent, 100);
			finish();

		}
		else if (res == option0) {
			// A correct tap turns this button green, loads the cheer clip and marks slot one with
			// the correct icon before counting the point and the round.
			button1.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img3.setBackground(getResources()
					.getDrawable(R.drawable.icon_correct));
			score++;

			click++;
			// On the tenth answer the results screen gets score and a fixed total of 10, under
			// request code 100, and this screen finishes.
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();

			}
		} else {
			// A wrong tap turns the button red, loads the boo clip, marks slot one wrong and
			// counts the round without a point.
			button1.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();
			}
		}

		mediaPlayer.start();
		// Locking all four buttons keeps a round to one answer until setGame re-enables them.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		// After two seconds the feedback clip stops and the next round is dealt; onDestroy removes
		// this task if the screen closes first.
		handler.postDelayed(new Runnable() {
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000L); // 2 sec delay
	}

	//Button 2 onClick action
	public void onButton2Click(View v)
	{
		// Same flow as the first button, with the answer checked against option1 and marked on
		// slot two.
		if (click == 3) {
			// load the interstitial and show it as soon as it is loaded
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (click >= 10) {
			Intent resultIntent = new Intent(this, Result_Activity.class);
			resultIntent.putExtra("score", score);
			resultIntent.putExtra("total_score", 10);
			startActivityForResult(resultIntent, 100);
			finish();

		} else if (res == option1) {
			button2.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img4.setBackground(getResources()
					.getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();

			}
		} else {
			button2.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();
			}
		}

		mediaPlayer.start();
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		handler.postDelayed(new Runnable() {
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000L); // 2 sec delay
	}

	//Button 3 onClick action
	public void onButton3Click(View v)
	{
		// Same flow as the first button, with the answer checked against option2 and marked on
		// slot three.
		if (click == 3) {
			// load the interstitial and show it as soon as it is loaded
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (click >= 10) {
			Intent resultIntent = new Intent(this, Result_Activity.class);
			resultIntent.putExtra("score", score);
			resultIntent.putExtra("total_score", 10);
			startActivityForResult(resultIntent, 100);
			finish();

		} else if (res == option2) {
			button3.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img5.setBackground(getResources()
					.getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();

			}
		} else {
			button3.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();
			}
		}

		mediaPlayer.start();
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		handler.postDelayed(new Runnable() {
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000L); // 2 sec delay
	}

	//Button 4 onClick action
	public void onButton4Click(View v)
	{
		// Same flow as the first button, with the answer checked against option3 and marked on
		// slot four.
		if (click == 3) {
			// load the interstitial and show it as soon as it is loaded
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (click >= 10) {
			Intent resultIntent = new Intent(this, Result_Activity.class);
			resultIntent.putExtra("score", score);
			resultIntent.putExtra("total_score", 10);
			startActivityForResult(resultIntent, 100);
			finish();

		} else if (res == option3) {
			button4.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img6.setBackground(getResources().getDrawable(
					R.drawable.icon_correct));
			score++;
			click++;
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();
			}
		} else {
			button4.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10) {
				Intent resultIntent = new Intent(this, Result_Activity.class);
				resultIntent.putExtra("score", score);
				resultIntent.putExtra("total_score", 10);
				startActivityForResult(resultIntent, 100);
				finish();
			}
		}
		mediaPlayer.start();
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		handler.postDelayed(new Runnable() {
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000L); // 2 sec delay
	}

	/**
	 * Returns a new player for the word's clip; any index outside 0 to 9 gets the fallback clip
	 * from the default branch, though setGame only passes 0 to 9.
	 */
	public MediaPlayer setSound(int res) {
		// Indices 0 to 9 must map to the same word here, in setText and in setImage; changing the
		// order in one switch alone would make the spoken word, the text and the pictures
		// disagree.
		switch (res) {
			case 0:
				return MediaPlayer.create(getBaseContext(), R.raw.boy_);
			case 1:
				return MediaPlayer.create(getBaseContext(), R.raw.children_);
			case 2:
				return MediaPlayer.create(getBaseContext(), R.raw.girl_);
			case 3:
				return MediaPlayer.create(getBaseContext(), R.raw.gradfather_);
			case 4:
				return MediaPlayer.create(getBaseContext(), R.raw.grandmother_);
			case 5:
				return MediaPlayer.create(getBaseContext(), R.raw.man_);
			case 6:
				return MediaPlayer.create(getBaseContext(), R.raw.parents_);
			case 7:
				return MediaPlayer.create(getBaseContext(), R.raw.uncle_);
			case 8:
				return MediaPlayer.create(getBaseContext(), R.raw.wife_);
			case 9:
				return MediaPlayer.create(getBaseContext(), R.raw.woman_);
			default:
				return MediaPlayer.create(getBaseContext(), R.raw.svaca);
		}

	}

	/**
	 * Writes the word for index 0 to 9 into the given view; any other index leaves its text
	 * unchanged.
	 */
	public void setText(TextView txt, int res) {
		switch (res) {
			case 0:
				txt.setText("boy");
				break;
			case 1:
				txt.setText("children");
				break;
			case 2:
				txt.setText("girl");
				break;
			case 3:
				txt.setText("grandfather");
				break;
			case 4:
				txt.setText("grandmother");
				break;
			case 5:
				txt.setText("man");
				break;
			case 6:
				txt.setText("parents");
				break;
			case 7:
				txt.setText("uncle");
				break;
			case 8:
				txt.setText("wife");
				break;
			case 9:
				txt.setText("woman");
				break;
		}
	}

	/**
	 * Sets the picture for index 0 to 9 on the given button; any other index leaves its image
	 * unchanged.
	 */
	public void setImage(ImageButton img, int res) {
		switch (res) {
			case 0:
				img.setImageResource(R.drawable.boy);
				break;
			case 1:
				img.setImageResource(R.drawable.children);
				break;
			case 2:
				img.setImageResource(R.drawable.girl);
				break;
			case 3:
				img.setImageResource(R.drawable.grandfather);
				break;
			case 4:
				img.setImageResource(R.drawable.grandmother);
				break;
			case 5:
				img.setImageResource(R.drawable.man);
				break;
			case 6:
				img.setImageResource(R.drawable.parents);
				break;
			case 7:
				img.setImageResource(R.drawable.uncle);
				break;
			case 8:
				img.setImageResource(R.drawable.wife);
				break;
			case 9:
				img.setImageResource(R.drawable.woman);
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up button: go back to the main screen
				Intent home = new Intent(this, MainActivity.class);
				// With this flag an existing main screen in the task is brought forward and the
				// activities above it are cleared, instead of a new copy being stacked on top.
				home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(home);

				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops any playing sound and finishes this screen; returning true consumes the key
		// so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mediaPlayer != null)
				mediaPlayer.stop();
			finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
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

	private ImageButton button1, button2, button3, button4;
	private TextView txt, scoretxt;

	/**
	 * Shows the interstitial only if its load has completed, and does nothing otherwise.
	 */
	private void showInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
}
