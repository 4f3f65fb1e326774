/*
 * Runs a color-word quiz with four image buttons: each round shows four different color images and
 * writes and speaks one color's word, and the player taps the image that matches it. setGame deals
 * a round by picking the indices option0..option3, choosing res from them and calling setImage,
 * setText and setSound with those indices. Each onButtonNClick checks res against that button's
 * option, marks the answer green or red, updates click and score, plays a feedback clip, locks the
 * buttons and posts setGame 2000 ms later. When the tenth answer is counted, Result_Activity opens
 * with the score and a total of 10, and this screen finishes. A banner ad loads when the screen is
 * created, and an interstitial is requested on the answer tapped while click is 3.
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

public class Colors extends ActionBarActivity {

	/**
	 * Button N shows option(N-1) and its handler compares res against that same option, so the
	 * position of each button and its option must stay paired.
	 */
	private ImageButton button1, button2, button3, button4;
	/**
	 * img3 to img6 sit beside buttons 1 to 4 and show the correct or wrong icon for the tapped
	 * button; setGame clears all four.
	 */
	ImageView img3, img4, img5, img6;
	private TextView txt, scoretxt;
	/**
	 * Holds whichever clip was created last, either the spoken word from setSound or an applause
	 * or booing clip; every place that replaces it releases the old player first.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Created with the activity on the main thread, so the delayed runnables run there and may
	 * touch the views directly.
	 */
	Handler handler = new Handler();

    //Google admob implementation
    InterstitialAd mInterstitialAd;

    //AD SETTINGS
    private AdView mAdView;
    /**
     * Built once in onCreate and reused for both the banner load and the interstitial load.
     */
    AdRequest adRequest;

	Random r = new Random();
	/**
	 * click counts the answers given in this game; option0 to option3 are the four distinct color
	 * indices in the range 0..9 for buttons 1 to 4.
	 */
	int click = 0, option0, option1, option2, option3;
	/**
	 * After setGame, this is always one of option0 to option3, because the switch on nextInt(4)
	 * covers every value from 0 to 3.
	 */
	int res;
	/**
	 * Goes up only on a correct answer, so it ranges from 0 to 10 when it is sent to the result
	 * screen.
	 */
	public int score = 0;
	/**
	 * Goes up on each wrong answer. Each counted answer raises click plus exactly one of score or
	 * wrong_stroke, so score + wrong_stroke equals click.
	 */
	int wrong_stroke = 0;

	/**
	 * The views must be looked up before setGame runs, because setGame uses all of them without
	 * null checks.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamenumbers);

		// Shows the Up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Implementing Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource and has to be set before loadAd is called on
        // this object.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        //ENABLING AD
        mAdView = (AdView) findViewById(R.id.adView);
        // The request names one test device and is stored in a field so that the interstitial can
        // reuse it later.
        adRequest = new AdRequest.Builder()
                .addTestDevice("823A7DBD5BBB8303D2062058651388FA")
                .build();
        mAdView.loadAd(adRequest);

        // Each banner callback only shows a short toast; none of them changes any quiz state.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Toast.makeText(getApplicationContext(), "Ad is loaded!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Toast.makeText(getApplicationContext(), "Ad is closed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Toast.makeText(getApplicationContext(), "Ad failed to load! error code: " + errorCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Toast.makeText(getApplicationContext(), "Ad left application!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Toast.makeText(getApplicationContext(), "Ad is opened!", Toast.LENGTH_SHORT).show();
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

		// Deals the first round while click is 0, so the spoken word plays at once.
		setGame();
	}

	/**
	 * Called from onCreate and from the delayed runnable after each answer. It resets the board,
	 * picks a new round and starts the word clip.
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
		// The answer handlers replace the button background with solid green or red, so each round
		// puts the normal drawable back.
		button1.setBackgroundResource(R.drawable.myboton);
		button2.setBackgroundResource(R.drawable.myboton);
		button3.setBackgroundResource(R.drawable.myboton);
		button4.setBackgroundResource(R.drawable.myboton);

		// Picks four distinct indices in 0..9 by redrawing on any clash; with only four of ten
		// values taken, each loop ends quickly. The indices select the color image, spoken sound
		// and word through setImage, setSound and setText, so all three switches must keep the
		// same 0..9 order.
		option0 = r.nextInt(10);
		option1 = r.nextInt(10);
		while (true) {
			if (option1 == option0) {
				option1 = r.nextInt(10);
			} else
				break;
		}

		option2 = r.nextInt(10);
		while (true) {
			if (option2 == option0 || option2 == option1) {
				option2 = r.nextInt(10);
			} else
				break;
		}

		option3 = r.nextInt(10);
		while (true) {
			if (option3 == option0 || option3 == option1 || option3 == option2) {
				option3 = r.nextInt(10);
			} else
				break;
		}

		// Button N gets option(N-1), which is the same value that onButtonNClick compares against
		// res.
		setImage(button1, option0);
		setImage(button2, option1);
		setImage(button3, option2);
		setImage(button4, option3);

		// Picks the correct button uniformly. For example, if nextInt returns 2, then res =
		// option2 and button3 is the right answer.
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

		
		// Releases the previous round's clip before replacing the field, so only one player sounds
		// at a time and none is left unfreed.
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		
		// The clip and the text at the next line both use res, so what is heard matches what is
		// written.
		mediaPlayer = setSound(res);

		setText(txt, res);

		// Once ten answers are counted, the new word is prepared but kept silent, because the tenth
		// answer has already opened the result screen.
		if (click >= 10) {
			mediaPlayer.stop();
		} else
			mediaPlayer.start();

	}

	/**
	 * Handles a tap on button1. It releases the current clip; if ten answers are already counted
	 * it opens the results, otherwise it grades the tap, and at the tenth answer it opens the
	 * results. Then it plays feedback, locks all buttons and schedules the next round.
	 * onButton2Click to onButton4Click repeat these steps for their own option and marker.
	 */
	public void onButton1Click(View v) {

        //Adding Interstitial Ad
        if(click == 3) {
            // The check runs before click is increased, so it fires only on the fourth answer of a
            // game; showInterstitial is called once the ad has loaded.
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }
		
		// Frees the word clip before the field is given the feedback clip, so no player is left
		// unreleased.
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		

		// Catches a tap that arrives after ten answers are counted, and sends score with a fixed
		// total of 10 under request code 100.
		if (click >= 10) {
			Intent i = new Intent(Colors.this, Result_Activity.class);
			i.putExtra("score", score);
			i.putExtra("total_score", 10);
			startActivityForResult(i, 100);
			finish();
		}

		else {

			// A correct answer means button1 is showing the color that was spoken and written.
			if (res == option0)
			// Answer is correct
			{

				button1.setBackgroundColor(Color.GREEN);
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
				img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));

                // score and click rise together here. For example, 7 correct answers out of 9
                // leave score at 7 and click at 9.
                score++;
                click++;

                if(click >= 10) {

                    Intent i = new Intent(Colors.this, Result_Activity.class);
                    i.putExtra("score", score);
                    i.putExtra("total_score", 10);
                    startActivityForResult(i, 100);
                    finish();

                }

                }

                else
			// Answer is wrong
                {

                    button1.setBackgroundColor(Color.RED);
                    mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
                    img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
                    // A wrong answer counts toward the ten answers but not toward score.
                    click++;
                    wrong_stroke++;
                    if(click >= 10) {
                        Intent i = new Intent(Colors.this, Result_Activity.class);
                        i.putExtra("score", score);
                        i.putExtra("total_score", 10);
                        startActivityForResult(i, 100);
                        finish();
                    }

                }

			}

		// Plays the applause or booing clip chosen above; on the early-exit path mediaPlayer is
		// the clip already released above, not a new one.
		mediaPlayer.start();
        // Locking all four buttons keeps a second tap in the same round from counting another
        // answer and posting a second setGame.
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        button4.setEnabled(false);

		// Leaves the feedback visible and audible for 2000 ms before the next round. onDestroy
		// removes the callback if the screen goes first.
		handler.postDelayed(new Runnable() {
	    @Override
	    public void run() {
	    	// Stops the feedback clip; setGame then releases it and replaces it with the next word
	    	// clip.
	    	mediaPlayer.stop();
	        setGame();
	    }
	}, 2000);

	}


	/**
	 * Same flow as onButton1Click, graded against option1 and marked on img4.
	 */
	public void onButton2Click(View v) {

        //Adding Interstitial Ad
        if(click == 3) {
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }
		
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		
		if (click >= 10) {
			Intent i = new Intent(Colors.this, Result_Activity.class);
			i.putExtra("score", score);
			i.putExtra("total_score", 10);
			startActivityForResult(i, 100);
			finish();
		}

		else {

            // A correct answer means button2 is showing the color of res.
            if (res == option1)
            // Answer is correct
            {

                button2.setBackgroundColor(Color.GREEN);
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
                img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));

                score++;
                click++;

                if (click >= 10) {

                    Intent i = new Intent(Colors.this, Result_Activity.class);
                    i.putExtra("score", score);
                    i.putExtra("total_score", 10);
                    startActivityForResult(i, 100);
                    finish();
                }

            }

            else
            // Answer is wrong
            {
                button2.setBackgroundColor(Color.RED);
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
                img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
                click++;
                wrong_stroke++;
                if (click >= 10) {
                    Intent i = new Intent(Colors.this, Result_Activity.class);
                    i.putExtra("score", score);
                    i.putExtra("total_score", 10);
                    startActivityForResult(i, 100);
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
	    @Override
	    public void run() {
	    	mediaPlayer.stop();
	        setGame();
	    }
	}, 2000);
	}


	/**
	 * Same flow as onButton1Click, graded against option2 and marked on img5.
	 */
	public void onButton3Click(View v) {

        //Adding Interstitial Ad
        if(click == 3) {
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }
		
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		
		if (click >= 10) {
			Intent i = new Intent(Colors.this, Result_Activity.class);
			i.putExtra("score", score);
			i.putExtra("total_score", 10);
			startActivityForResult(i, 100);
			finish();
		} else {

            // A correct answer means button3 is showing the color of res.
            if (res == option2)
            // Answer is correct
            {

                button3.setBackgroundColor(Color.GREEN);
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
                img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));

                score++;
                click++;

                if (click >= 10) {

                    Intent i = new Intent(Colors.this, Result_Activity.class);
                    i.putExtra("score", score);
                    i.putExtra("total_score", 10);
                    startActivityForResult(i, 100);
                    finish();

                }

            }

            else
            // Answer is wrong
            {

                button3.setBackgroundColor(Color.RED);
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
                img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
                click++;
                wrong_stroke++;
                if (click >= 10) {
                    Intent i = new Intent(Colors.this, Result_Activity.class);
                    i.putExtra("score", score);
                    i.putExtra("total_score", 10);
                    startActivityForResult(i, 100);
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
	    @Override
	    public void run() {
	    	mediaPlayer.stop();
	        setGame();
	    }
	}, 2000);

	}


	/**
	 * Same flow as onButton1Click, graded against option3 and marked on img6.
	 */
	public void onButton4Click(View v) {

        //Adding Interstitial Ad
        if(click == 3) {
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }
		
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		
		if (click >= 10) {
			Intent i = new Intent(Colors.this, Result_Activity.class);
			i.putExtra("score", score);
			i.putExtra("total_score", 10);
			startActivityForResult(i, 100);
			finish();
		}

		else {

			// A correct answer means button4 is showing the color of res.
			if (res == option3)
			// Answer is correct
			{

				button4.setBackgroundColor(Color.GREEN);
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
				img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));

                score++;
                click++;

                if(click >= 10) {

                    Intent i = new Intent(Colors.this, Result_Activity.class);
                    i.putExtra("score", score);
                    i.putExtra("total_score", 10);
                    startActivityForResult(i, 100);
                    finish();

                }

                }

			else
			// Answer is wrong
			{

				button4.setBackgroundColor(Color.RED);
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
				img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if(click >= 10) {
					Intent i = new Intent(Colors.this, Result_Activity.class);
					i.putExtra("score", score);
					i.putExtra("total_score", 10);
					startActivityForResult(i, 100);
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
	    @Override
	    public void run() {
	    	mediaPlayer.stop();
	        setGame();
	    }
	}, 2000);
	}

	
	/**
	 * Creates a new player for the color at index i, and the caller owns it and must release it.
	 * An index outside 0..9 falls through to the svaca clip; the 0..9 order must match setText and
	 * setImage.
	 */
	public MediaPlayer setSound(int i) {
		switch (i) {

		case 0:
			
			return MediaPlayer.create(getBaseContext(), R.raw.black_);

		case 1:

			return MediaPlayer.create(getBaseContext(), R.raw.blue_);

		case 2:

			return MediaPlayer.create(getBaseContext(), R.raw.brown_);

		case 3:

			return MediaPlayer.create(getBaseContext(), R.raw.green_);

		case 4:

			return MediaPlayer.create(getBaseContext(), R.raw.orange_);

		case 5:

			return MediaPlayer.create(getBaseContext(), R.raw.pink_);

		case 6:

			return MediaPlayer.create(getBaseContext(), R.raw.purple_);

		case 7:

			return MediaPlayer.create(getBaseContext(), R.raw.red_);

		case 8:

			return MediaPlayer.create(getBaseContext(), R.raw.white_);

		case 9:

			return MediaPlayer.create(getBaseContext(), R.raw.yellow_);

		}

		return MediaPlayer.create(getBaseContext(), R.raw.svaca);
	}

	/**
	 * Writes the color word for index i in the same 0..9 order as setSound and setImage; an index
	 * outside that range leaves the text as it was.
	 */
	public void setText(TextView t, int i) {
		switch (i) {

		case 0:
			t.setText("black");
			break;

		case 1:
			t.setText("blue");
			break;
		case 2:
			t.setText("brown");
			break;
		case 3:
			t.setText("green");
			break;
		case 4:
			t.setText("orange");
			break;
		case 5:
			t.setText("pink");
			break;
		case 6:
			t.setText("purple");
			break;
		case 7:
			t.setText("red");
			break;
		case 8:
			t.setText("white");
			break;
		case 9:
			t.setText("yellow");
			break;
		}

	}

	/**
	 * Sets the color image for index i on the given button in the same 0..9 order; an index
	 * outside that range leaves the image as it was.
	 */
	public void setImage(ImageButton imagebox, int i) {
		switch (i) {

		case 0:
			imagebox.setImageResource(R.drawable.black);
			
			break;

		case 1:
			imagebox.setImageResource(R.drawable.blue);

			
			break;

		case 2:
			
			imagebox.setImageResource(R.drawable.brown);
			
			break;

		case 3:
			
			imagebox.setImageResource(R.drawable.green);
			
			break;

		case 4:
			
			imagebox.setImageResource(R.drawable.orange_colors);
			
			break;

		case 5:
			
			imagebox.setImageResource(R.drawable.pink);
			
			break;

		case 6:
			
			imagebox.setImageResource(R.drawable.purple);
			
			break;

		case 7:
			
			imagebox.setImageResource(R.drawable.red);
			
			break;

		case 8:
			
			imagebox.setImageResource(R.drawable.white);
			
			break;

		case 9:
			
			imagebox.setImageResource(R.drawable.yellow);
			
			break;
		}

	}

	/**
	 * Only the Up arrow is handled here; every other item goes to the superclass.
	 * FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and removes the
	 * activities above it, including this one.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id != android.R.id.home) {
			return super.onOptionsItemSelected(item);
		}
		Intent i = new Intent(this, MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops any clip and finishes this screen. Returning true keeps the default back
		// handling from also running, and onDestroy then releases the player.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if(mediaPlayer != null)
			{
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
     * Shows the interstitial only if it reports that it has loaded; it is called from the
     * onAdLoaded listener set in the answer handlers.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
