/*
 * Runs a ten-round picture quiz: each round shows four different images picked from twenty
 * indices, then plays and writes the word for one of them and waits for a tap. A button handler
 * colours the tapped button green or red, plays applause or booing, updates score and click, and
 * disables all four buttons. Two seconds later, through the shared Handler, it calls setGame to
 * deal the next round. When click reaches ten, Result_Activity opens with the score and a total of
 * 10, and this screen finishes. The shared index res links setSound, setText and setImage, which
 * map the same number from 0 to 19 to a matching sound, word and picture.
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

public class Body_parts extends ActionBarActivity {

	private AdView mAdView;
	/**
	 * The interstitial is requested only from a button handler, when a tap arrives while click is
	 * 3.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Built once in onCreate and reused for both the banner and the interstitial requests.
	 */
	AdRequest adRequest;

	/**
	 * Holds the one player currently in use, either the spoken word or the feedback sound; each
	 * replacement is preceded by release of the previous one.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Created during construction on the main thread, so the delayed round changes posted to it
	 * run on that thread and can touch views.
	 */
	Handler handler = new Handler();
	/**
	 * Index from 0 to 19 of the target word; after setGame it always equals one of option0 to
	 * option3.
	 */
	int res;
	Random r = new Random();
	/**
	 * Number of answered rounds; it ends the game at 10 and triggers the interstitial request at
	 * 3.
	 */
	int click = 0;
	/**
	 * Correct answers so far, passed to Result_Activity as the "score" extra.
	 */
	public int score = 0;
	/**
	 * Counts wrong answers; each wrong tap increments it next to click.
	 */
	int wrong_stroke = 0;

	private ImageButton button1;
	private ImageButton button2;
	private ImageButton button3;
	private ImageButton button4;
	private TextView txt;
	private TextView scoretxt;
	/**
	 * The four distinct indices shown on button1 to button4, in that order.
	 */
	int option0, option1, option2, option3;
	/**
	 * Mark icons beside the buttons: img3 belongs to button1, img4 to button2, img5 to button3 and
	 * img6 to button4.
	 */
	ImageView img3, img4, img5, img6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamenumbers);

		// The Up arrow enabled here is handled in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		mAdView = (AdView) findViewById(R.id.adView);
		// The test-device entry is a fixed device identifier passed to the builder.
		adRequest = new AdRequest.Builder()
		.addTestDevice("823A7DBD5BBB8303D2062058651388FA")
		.build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		// Set an AdListener.
		mAdView.setAdListener(new AdListener(){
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

		// The first round is dealt right away, so a word plays as soon as the screen opens.
		setGame();
	}

	/**
	 * Deals one round: clears the previous marks, re-enables and restyles the buttons, draws four
	 * distinct indices, picks one as the target and plays its word.
	 */
	public void setGame(){

		// Removes the correct or wrong icons left by the previous tap.
		img3.setBackground(null);
		img4.setBackground(null);
		img5.setBackground(null);
		img6.setBackground(null);

		// The tap handlers disabled every button, so they have to be re-enabled here.
		button1.setEnabled(true);
		button2.setEnabled(true);
		button3.setEnabled(true);
		button4.setEnabled(true);

		txt.setEnabled(true);

		// Restores the normal drawable, which replaces the solid green or red background the
		// handlers set.
		button1.setBackgroundResource(R.drawable.myboton);
		button2.setBackgroundResource(R.drawable.myboton);
		button3.setBackgroundResource(R.drawable.myboton);
		button4.setBackgroundResource(R.drawable.myboton);

		// Rejection sampling keeps the four indices distinct. For example, with option0 = 7, a
		// draw of 7 for option1 is repeated until it differs, say 12. option2 must then avoid both
		// 7 and 12.
		option0 = r.nextInt(20);
		option1 = r.nextInt(20);
		while (option1 == option0)
			option1 = r.nextInt(20);
		option2 = r.nextInt(20);
		while (option2 == option0 || option2 == option1)
			option2 = r.nextInt(20);
		option3 = r.nextInt(20);
		while (option3 == option0 || option3 == option1 || option3 == option2)
			option3 = r.nextInt(20);

		setImage(button1, option0);
		setImage(button2, option1);
		setImage(button3, option2);
		setImage(button4, option3);

		// The target is one of the four indices on screen, so exactly one button is correct in
		// each round.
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
		// Releases the previous player before it is replaced, so players do not pile up.
		if (mediaPlayer!=null)
			mediaPlayer.release();

		mediaPlayer = setSound(res);
		setText(txt, res);
		// After ten answered rounds the new word is loaded but not played.
		if (click >= 10)
			mediaPlayer.stop();
		else
			mediaPlayer.start();
	}

	/**
	 * Handles a tap on button1. It scores the round against option0, plays feedback and schedules
	 * the next round. All four handlers share this shape and differ only in their button, option
	 * and icon.
	 */
	public void onButton1Click(View v) {

		// On the tap that arrives with three rounds done, the interstitial is requested. The
		// listener shows it as soon as it finishes loading.
		if(click==3){	
			mInterstitialAd.loadAd(adRequest);	      	  
			mInterstitialAd.setAdListener(new AdListener() { 	    
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}

		// Releases the word player of the current round before the feedback player takes its
		// place.
		if (mediaPlayer!=null)
			mediaPlayer.release();

		// Covers a tap that arrives after ten rounds are already recorded: it goes straight to the
		// results without scoring.
		if (click >= 10)
		{	
			Intent in = new Intent(this, Result_Activity.class);
			in.putExtra("score" , score);
			in.putExtra("total_score" , 10);
			startActivityForResult(in, 100);
			finish();
		}
		else if (res == option0) {
			button1.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
			// score rises only on correct taps, while click rises on every answer. So 7 correct
			// and 3 wrong taps give score 7 at click 10.
			score++;
			click++;
			// The tenth answer opens the results at once. The fixed total of 10 matches the number
			// of rounds.
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
				this.finish();
			}

		} else {
			button1.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
				this.finish();
			}
		}
		// Plays the applause or booing chosen above.
		mediaPlayer.start();
		// Disabling the buttons stops a second answer during the two-second pause between rounds.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		// After 2000 ms the feedback stops and setGame deals a new round. onDestroy removes this
		// callback if the screen closes first.
		handler.postDelayed(new Runnable() {
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000L);
	}

	/**
	 * Same flow as onButton1Click, checked against option1, with its mark on img4.
	 */
	public void onButton2Click(View v) {

		if(click==3){	
			mInterstitialAd.loadAd(adRequest);	      	  
			mInterstitialAd.setAdListener(new AdListener() { 	    
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}

		if (mediaPlayer!=null)
			mediaPlayer.release();
		if (click >= 10)
		{	
			Intent in = new Intent(this, Result_Activity.class);
			in.putExtra("score" , score);
			in.putExtra("total_score" , 10);
			startActivityForResult(in, 100);
			finish();
		}
		else if (res == option1) {
			button2.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
				this.finish();
			}

		} else {
			button2.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
				this.finish();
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
		}, 2000L);
	}

	/**
	 * Same flow as onButton1Click, checked against option2, with its mark on img5.
	 */
	public void onButton3Click(View v) {

		if(click==3){	
			mInterstitialAd.loadAd(adRequest);	      	  
			mInterstitialAd.setAdListener(new AdListener() { 	    
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}

		if (mediaPlayer!=null)
			mediaPlayer.release();
		if (click >= 10)
		{	
			Intent in = new Intent(this, Result_Activity.class);
			in.putExtra("score" , score);
			in.putExtra("total_score" , 10);
			startActivityForResult(in, 100);
			finish();
		}
		else if (res == option2) {
			button3.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
				this.finish();
			}

		} else {
			button3.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
				this.finish();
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
		}, 2000L);
	}

	/**
	 * Same flow as onButton1Click, checked against option3, with its mark on img6.
	 */
	public void onButton4Click(View v) {

		if(click==3){	
			mInterstitialAd.loadAd(adRequest);	      	  
			mInterstitialAd.setAdListener(new AdListener() { 	    
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}

		if (mediaPlayer!=null)
			mediaPlayer.release();
		if (click >= 10)
		{	
			Intent in = new Intent(this, Result_Activity.class);
			in.putExtra("score" , score);
			in.putExtra("total_score" , 10);
			startActivityForResult(in, 100);
			finish();
		}
		else if (res == option3) {
			button4.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
				finish();
			}

		} else {
			button4.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if (click >= 10)
			{
				Intent in = new Intent(this, Result_Activity.class);
				in.putExtra("score" , score);
				in.putExtra("total_score" , 10);
				startActivityForResult(in, 100);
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
		}, 2000L);
	}


	/**
	 * Returns a new player for the spoken word of an index from 0 to 19, in the same order as
	 * setText and setImage. Any other value falls to the default resource. The caller owns the
	 * returned player and releases it.
	 */
	public MediaPlayer setSound(int res){

		MediaPlayer m = null;

		// Adding a word means adding the same index here, in setText and in setImage, and raising
		// the bound of 20 in setGame.
		switch(res){

		case 0:
			m = MediaPlayer.create(getBaseContext(), R.raw.calf);
			break;
		case 1:
			m = MediaPlayer.create(getBaseContext(), R.raw.cheek);
			break;
		case 2:
			m = MediaPlayer.create(getBaseContext(), R.raw.chest);
			break;
		case 3:
			m = MediaPlayer.create(getBaseContext(), R.raw.chin);
			break;
		case 4:
			m = MediaPlayer.create(getBaseContext(), R.raw.ear);
			break;
		case 5:
			m = MediaPlayer.create(getBaseContext(), R.raw.elbow);
			break;
		case 6:
			m = MediaPlayer.create(getBaseContext(), R.raw.eye);
			break;
		case 7:
			m = MediaPlayer.create(getBaseContext(), R.raw.eyebrows);
			break;
		case 8:
			m = MediaPlayer.create(getBaseContext(), R.raw.eyelash);
			break;
		case 9:
			m = MediaPlayer.create(getBaseContext(), R.raw.face);
			break;
		case 10:
			m = MediaPlayer.create(getBaseContext(), R.raw.fingers);
			break;
		case 11:
			m = MediaPlayer.create(getBaseContext(), R.raw.foot);
			break;
		case 12:
			m = MediaPlayer.create(getBaseContext(), R.raw.forearm);
			break;
		case 13:
			m = MediaPlayer.create(getBaseContext(), R.raw.forehead);
			break;
		case 14:
			m = MediaPlayer.create(getBaseContext(), R.raw.hair);
			break;
		case 15:
			m = MediaPlayer.create(getBaseContext(), R.raw.hand);
			break;
		case 16:
			m = MediaPlayer.create(getBaseContext(), R.raw.heel);
			break;
		case 17:
			m = MediaPlayer.create(getBaseContext(), R.raw.nose);
			break;
		case 18:
			m = MediaPlayer.create(getBaseContext(), R.raw.backbody);
			break;
		case 19:
			m = MediaPlayer.create(getBaseContext(), R.raw.belly);
			break;			
		default:
			m = MediaPlayer.create(getBaseContext(), R.raw.svaca);
		}
		return m;
	}

	/**
	 * Writes the word for an index into the given TextView. An index outside 0 to 19 matches no
	 * case and leaves the text unchanged.
	 */
	public void setText(TextView t, int res){

		switch(res){

		case 0:
			t.setText("calf");
			break;
		case 1:
			t.setText("cheek");
			break;
		case 2:
			t.setText("chest");
			break;
		case 3:
			t.setText("chin");
			break;
		case 4:
			t.setText("ear");
			break;
		case 5:
			t.setText("elbow");
			break;
		case 6:
			t.setText("eye");
			break;
		case 7:
			t.setText("eyebrows");
			break;
		case 8:
			t.setText("eyelashes");
			break;
		case 9:
			t.setText("face");
			break;
		case 10:
			t.setText("fingers");
			break;
		case 11:
			t.setText("foot");
			break;
		case 12:
			t.setText("forearm");
			break;
		case 13:
			t.setText("forehead");
			break;
		case 14:
			t.setText("hair");
			break;
		case 15:
			t.setText("hand");
			break;
		case 16:
			t.setText("heel");
			break;
		case 17:
			t.setText("nose");
			break;
		case 18:
			t.setText("backbody");
			break;
		case 19:
			t.setText("belly");
			break;
		}
	}	

	/**
	 * Sets the picture for an index on the given button. As in setText, an index outside 0 to 19
	 * leaves the current image in place.
	 */
	public void setImage(ImageButton ib, int res) {

		switch (res) {
		case 0:
			ib.setImageResource(R.drawable.btncalf);
			break;
		case 1:
			ib.setImageResource(R.drawable.btncheek);
			break;
		case 2:
			ib.setImageResource(R.drawable.btnchest);
			break;
		case 3:
			ib.setImageResource(R.drawable.btnchin);
			break;
		case 4:
			ib.setImageResource(R.drawable.btnear);
			break;
		case 5:
			ib.setImageResource(R.drawable.btnelbow);
			break;
		case 6:
			ib.setImageResource(R.drawable.btneye);
			break;
		case 7:
			ib.setImageResource(R.drawable.btneyebrow);
			break;
		case 8:
			ib.setImageResource(R.drawable.btneyelash);
			break;
		case 9:
			ib.setImageResource(R.drawable.btnface);
			break;
		case 10:
			ib.setImageResource(R.drawable.btnfinger);
			break;
		case 11:
			ib.setImageResource(R.drawable.btnfoot);
			break;
		case 12:
			ib.setImageResource(R.drawable.btnforearm);
			break;
		case 13:
			ib.setImageResource(R.drawable.btnforehead);
			break;
		case 14:
			ib.setImageResource(R.drawable.btnhair);
			break;
		case 15:
			ib.setImageResource(R.drawable.btnhand);
			break;
		case 16:
			ib.setImageResource(R.drawable.btnheel);
			break;
		case 17:
			ib.setImageResource(R.drawable.btnnose);
			break;
		case 18:
			ib.setImageResource(R.drawable.btnbackbody);
			break;
		case 19:
			ib.setImageResource(R.drawable.btnbelly);
			break;
		}
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The Up arrow goes back to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes the activities
		// above an existing MainActivity instance in the task.
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Returning true for the back key consumes the event, so the default back handling in super
	 * never runs for it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// esta funcion es para cuando desde el activity se aprieta el
		// boton atras del celular(movil).
		if (keyCode == (KeyEvent.KEYCODE_BACK)) {

			// The player may be null only if no round has been dealt yet.
			if (mediaPlayer!=null)
				mediaPlayer.stop();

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
	 * Shows the interstitial only when it reports being loaded. It is called from the onAdLoaded
	 * listener set in the button handlers.
	 */
	private void showInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();	  
		}	
	}
}
