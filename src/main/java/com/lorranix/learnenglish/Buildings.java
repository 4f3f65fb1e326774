/*
 * Runs a ten-round picture quiz. Each round deals four different random indices from 0 to 9 onto
 * four image buttons, picks one of them as the answer, shows its word and plays its clip. A button
 * handler grades the tap against that answer, marks the button green or red, plays a feedback
 * sound and deals the next round after two seconds. The fields option0 to option3, res, click,
 * score and mediaPlayer are shared by setGame and the handlers. After the tenth answer, the score
 * and a total of 10 go to Result_Activity; a banner ad loads on start and a full-screen ad loads
 * on the fourth answer.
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

public class Buildings extends ActionBarActivity {
	private ImageButton button1;
	private ImageButton button2;
	private ImageButton button3;
	private ImageButton button4;
	private TextView txt;
	private TextView scoretxt;

	/**
	 * Mark images beside button1 to button4 in order, showing whether that button's answer was
	 * right or wrong.
	 */
	ImageView img3;
	ImageView img4;
	ImageView img5;
	ImageView img6;

	/**
	 * Holds one player at a time, either the round's clip or the feedback sound; each replacement
	 * releases the one before.
	 */
	MediaPlayer mediaPlayer;
	Handler handler = new Handler();

	Random r = new Random();

	/**
	 * Indices shown on button1 to button4 this round; setGame keeps the four distinct.
	 */
	int option0, option1, option2, option3;
	/**
	 * Answer index, always equal to one of option0 to option3.
	 */
	int res;
	/**
	 * Answered rounds so far; ten ends the quiz.
	 */
	int click = 0;
	public int score = 0;
	/**
	 * Wrong answers, counted alongside score.
	 */
	int wrong_stroke = 0;

	InterstitialAd mInterstitialAd;
	private AdView mAdView;

	/**
	 * Built once in onCreate and reused for both the banner and the interstitial loads.
	 */
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamenumbers);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// prepare the interstitial ad
		mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd
				.setAdUnitId(getString(R.string.interstitial_full_screen));

		mAdView = (AdView) findViewById(R.id.adView);
		// create an ad request
		adRequest = new AdRequest.Builder()
				.addTestDevice("823A7DBD5BBB8303D2062058651388FA").build();

		// start loading ads to our banner view
		mAdView.loadAd(adRequest);
		// set ad listener
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Toast.makeText(getApplicationContext(), "Ad is loaded!",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdClosed() {
				Toast.makeText(getApplicationContext(), "Ad is closed!",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Toast.makeText(
						getApplicationContext(),
						"Ad failed to load! error code: " + errorCode,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdLeftApplication() {
				Toast.makeText(getApplicationContext(),
						"Ad left application!", Toast.LENGTH_SHORT).show();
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

		// Deals the first round once all views are bound, since setGame touches every one of them.
		setGame();
	}

	public void setGame() {

		// Clears the previous round's right or wrong marks.
		img3.setBackground(null);
		img4.setBackground(null);
		img5.setBackground(null);
		img6.setBackground(null);

		button1.setEnabled(true);
		button2.setEnabled(true);
		button3.setEnabled(true);
		button4.setEnabled(true);
		txt.setEnabled(true);

		// Resets the background, which a graded tap replaced with a plain green or red colour.
		button1.setBackgroundResource(R.drawable.myboton);
		button2.setBackgroundResource(R.drawable.myboton);
		button3.setBackgroundResource(R.drawable.myboton);
		button4.setBackgroundResource(R.drawable.myboton);

		option0 = r.nextInt(10);

		// Each draw repeats until it differs from the earlier ones. For example, if option0 is 4
		// and option1 draws 4, option1 draws again until it gets something else, such as 7.
		option1 = r.nextInt(10);
		while (option1 == option0)
			option1 = r.nextInt(10);

		option2 = r.nextInt(10);
		while (option2 == option0 || option2 == option1)
			option2 = r.nextInt(10);

		option3 = r.nextInt(10);
		while (option3 == option0 || option3 == option1 || option3 == option2)
			option3 = r.nextInt(10);

		// The index means the same thing in setImage, setSound and setText, so those three
		// switches must stay aligned case for case.
		setImage(button1, option0);
		setImage(button2, option1);
		setImage(button3, option2);
		setImage(button4, option3);

		// Picks which button holds the answer. For example, a draw of 2 sets res to option2, so
		// button3 is the correct tap.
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

		// Releases the previous round's audio before the reference is replaced.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}

		// setSound and setText use the same index table, so the clip and word always match the
		// answer's picture.
		mediaPlayer = setSound(res);
		setText(txt, res);

		// The delayed setGame still runs after the tenth answer, so the new clip is stopped there
		// instead of played.
		if (click >= 10) {
			mediaPlayer.stop();
		} else

			mediaPlayer.start();
	}

	public void onButton1Click(View v) {
		// click is checked before it is incremented, so this fires on the fourth tap. The listener
		// shows the ad as soon as it loads, which may be during the feedback pause.
		if (click == 3) {
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();

				}
			});

		}
		// Releases the round's clip before the reference is replaced by the feedback sound.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		// Handles a tap that arrives once ten answers are already counted. It goes straight to
		// results without grading.
		if (click >= 10) {
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score", 10);
			// finish() does not return from this method, so the feedback sound below still starts
			// and the delayed round is still posted; onDestroy removes that pending round.
			startActivityForResult(intent, 100);
			finish();
		} else {
			if (res == option0) {
				button1.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.aplausos);
				img3.setBackground(getResources().getDrawable(
						R.drawable.icon_correct));
				// Right answer: one point and one answered round. With score 6 and click 9, this
				// gives 7 and 10 and opens the results.
				score = score + 1;
				click++;
				if (click >= 10) {
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			} else if (res != option0) {
				button1.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.abucheo);
				img3.setBackground(getResources().getDrawable(
						R.drawable.icon_wrong));
				// Wrong answer: counts the round without a point.
				click++;
				wrong_stroke++;
				if (click >= 10) {
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			}
		}
		mediaPlayer.start();

		// Locks all four buttons so a round takes only one answer; setGame unlocks them.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		// After 2000 ms, stops the feedback sound, which the Runnable reads from the field when it
		// runs, and deals the next round.
		handler.postDelayed(new Runnable() {
			public void run() {

				mediaPlayer.stop();
				setGame();
			}

		}, 2000);
	}

	/**
	 * Same flow as onButton1Click, graded against option1 and marking img4.
	 */
	public void onButton2Click(View v) {
		if (click == 3) {
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();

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
		} else {
			if (res == option1) {
				button2.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.aplausos);
				img4.setBackground(getResources().getDrawable(
						R.drawable.icon_correct));
				score = score + 1;
				click++;
				if (click >= 10) {
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			} else if (res != option1) {
				button2.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.abucheo);
				img4.setBackground(getResources().getDrawable(
						R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if (click >= 10) {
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

		handler.postDelayed(new Runnable() {
			public void run() {

				mediaPlayer.stop();
				setGame();
			}

		}, 2000);
	}

	/**
	 * Same flow as onButton1Click, graded against option2 and marking img5.
	 */
	public void onButton3Click(View v) {
		if (click == 3) {
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();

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
		} else {
			if (res == option2) {
				button3.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.aplausos);
				img5.setBackground(getResources().getDrawable(
						R.drawable.icon_correct));
				score = score + 1;
				click++;
				if (click >= 10) {
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			} else if (res != option2) {
				button3.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.abucheo);
				img5.setBackground(getResources().getDrawable(
						R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if (click >= 10) {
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

		handler.postDelayed(new Runnable() {
			public void run() {

				mediaPlayer.stop();
				setGame();
			}

		}, 2000);
	}

	/**
	 * Same flow as onButton1Click, graded against option3 and marking img6.
	 */
	public void onButton4Click(View v) {
		if (click == 3) {
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();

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
		} else {
			if (res == option3) {
				button4.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.aplausos);
				img6.setBackground(getResources().getDrawable(
						R.drawable.icon_correct));
				score = score + 1;
				click++;
				if (click >= 10) {
					Intent intent = new Intent(this, Result_Activity.class);
					intent.putExtra("score", score);
					intent.putExtra("total_score", 10);
					startActivityForResult(intent, 100);
					finish();
				}
			} else if (res != option3) {
				button4.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(),
						R.raw.abucheo);
				img6.setBackground(getResources().getDrawable(
						R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if (click >= 10) {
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

		handler.postDelayed(new Runnable() {
			public void run() {

				mediaPlayer.stop();
				setGame();
			}

		}, 2000);
	}

	/**
	 * Returns a new player for the index's clip without starting it. The caller owns it and must
	 * release it, which setGame and the handlers do before overwriting mediaPlayer.
	 */
	public MediaPlayer setSound(int index) {

		MediaPlayer mp;
		switch (index) {

		case 0:
			mp = MediaPlayer.create(getBaseContext(), R.raw.bus_station_);
			break;

		case 1:
			mp = MediaPlayer.create(getBaseContext(), R.raw.college_);
			break;

		case 2:
			mp = MediaPlayer.create(getBaseContext(), R.raw.court_);
			break;

		case 3:
			mp = MediaPlayer.create(getBaseContext(), R.raw.factory_);
			break;

		case 4:
			mp = MediaPlayer.create(getBaseContext(), R.raw.hotel_);
			break;

		case 5:
			mp = MediaPlayer.create(getBaseContext(), R.raw.police_station_);
			break;

		case 6:
			mp = MediaPlayer.create(getBaseContext(), R.raw.restaurant_);
			break;

		case 7:
			mp = MediaPlayer.create(getBaseContext(), R.raw.school_);
			break;

		case 8:
			mp = MediaPlayer.create(getBaseContext(), R.raw.shop_);

			break;

		case 9:
			mp = MediaPlayer.create(getBaseContext(), R.raw.train_station);

			break;

		default:

			// Reached only for an index outside 0 to 9; setGame only passes indices from
			// nextInt(10).
			mp = MediaPlayer.create(getBaseContext(), R.raw.svaca);
		}
		return mp;

	}

	/**
	 * Writes the word for the index. An index outside 0 to 9 matches no case and leaves the
	 * earlier text in place.
	 */
	public void setText(TextView txt, int index) {

		switch (index) {

		case 0:
			txt.setText("bus-Station");

			break;

		case 1:
			txt.setText("college");

			break;

		case 2:
			txt.setText("court");

			break;

		case 3:
			txt.setText("factory");

			break;

		case 4:
			txt.setText("hotel");

			break;

		case 5:
			txt.setText("police station");

			break;

		case 6:
			txt.setText("restaurant");

			break;

		case 7:
			txt.setText("school");

			break;

		case 8:
			txt.setText("shop");

			break;

		case 9:
			txt.setText("Train station");

			break;

		}
	}

	/**
	 * Sets the picture for the index on the given button, using the same order as setSound and
	 * setText; an unknown index leaves the old picture.
	 */
	public void setImage(ImageButton button, int index) {

		switch (index) {

		case 0:
			button.setImageResource(R.drawable.bus_station);
			break;

		case 1:
			button.setImageResource(R.drawable.college);
			break;

		case 2:
			button.setImageResource(R.drawable.court);
			break;

		case 3:
			button.setImageResource(R.drawable.factory);
			break;

		case 4:
			button.setImageResource(R.drawable.hotel);
			break;

		case 5:
			button.setImageResource(R.drawable.police_station);
			break;

		case 6:
			button.setImageResource(R.drawable.restaurant);
			break;

		case 7:
			button.setImageResource(R.drawable.school);
			break;

		case 8:
			button.setImageResource(R.drawable.shop);

			break;

		case 9:
			button.setImageResource(R.drawable.station);

			break;

		}
	}

	/**
	 * The action bar's up arrow returns to MainActivity; other items go to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			Intent i = new Intent(this, MainActivity.class);
			// clear the activities above MainActivity
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
			// activities above it, this one included, are finished.
			startActivity(i);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back stops whatever sound is playing and closes the quiz, returning true so the default back
	 * handling does not also run.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
			}
			finish();
			return true;
		}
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

	/**
	 * Called from the interstitial's onAdLoaded listener; the isLoaded check keeps show() from
	 * running on an ad that has not finished loading.
	 */
	private void showInterstitial() {
		// Show if loaded
		if (mInterstitialAd.isLoaded()) {

			mInterstitialAd.show();
		}
	}

}
