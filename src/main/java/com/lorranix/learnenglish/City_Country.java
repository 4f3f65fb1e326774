/*
 * Runs a ten-round listening quiz: each round plays the spoken name of one of ten countries, shows
 * that name, and puts four different flags on four image buttons. setGame deals a round. Each
 * onButtonNClick handler scores the tap, plays applause or booing, and marks the pick. The buttons
 * then stay locked for two seconds until a Handler callback deals the next round. All of these
 * share the click, score, answer and mediaPlayer fields. After ten answers the score goes to
 * Result_Activity and this screen closes; one tap also starts loading a full-screen ad at the
 * fourth answer.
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

public class City_Country extends ActionBarActivity{
	
	// AdMob variables
			private AdView mAdView;
			/**
			 * Full-screen ad; it is loaded only when an answer is tapped while click is 3, and
			 * shown from its load callback.
			 */
			InterstitialAd mInterstitialAd;
			AdRequest adRequest;
	
	/**
	 * One generator serves both the four option draws and the choice of which of them is the
	 * answer.
	 */
	Random random = new Random();
    /**
     * Country index 0–9 of the spoken prompt; always equal to one of option0–option3.
     */
    int answer;
    /**
     * Holds one player at a time: the round's prompt, or the applause or booing clip; each is
     * released before the field is reassigned.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created on the UI thread, so the delayed next-round callbacks run there and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Number of answered rounds; 10 is the end-of-game bound checked in setGame and every click
     * handler.
     */
    int click=0;
    private ImageButton button1;
    private ImageButton button2;
    private ImageButton button3;
    private ImageButton button4;
    private TextView txt;
    private TextView scoretxt;
    /**
     * Count of correct answers, sent to Result_Activity as "score" out of a fixed 10.
     */
    public int score = 0;
    int wrong_stroke=0;
    /**
     * img3–img6 are the correct/wrong marks for buttons 1–4 in that order; setGame clears them
     * each round.
     */
    ImageView img3;
    ImageView img4;
    ImageView img5;
    ImageView img6;
    /**
     * option0–option3 are the country indexes shown on buttons 1–4 respectively.
     */
    int option0;
    int option1;
    int option2;
    int option3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamenumbers);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// AdMob (Interstitial)
		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id comes from a string resource, so it can change without code edits.
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
				
		// AdMob (Banner) 
		mAdView = (AdView) findViewById(R.id.adView);
		// This one request loads the banner now and is reused later for the interstitial at the
		// fourth answer.
		adRequest = new AdRequest.Builder().addTestDevice("823A7DBD5BBB8303D2062058651388FA").build();
		mAdView.loadAd(adRequest);
		
		// Each banner lifecycle event only raises a short toast; none of them affects the game
		// state.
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
		
		// The views must be looked up before setGame runs, because setGame dereferences every one
		// of them.
		this.button1 = (ImageButton)findViewById(R.id.button1);
        this.button2 = (ImageButton)findViewById(R.id.button2);
        this.button3 = (ImageButton)findViewById(R.id.button3);
        this.button4 = (ImageButton)findViewById(R.id.button4);
        this.txt = (TextView)findViewById(R.id.txt);
        this.scoretxt = (TextView)findViewById(R.id.scoretxt);
        this.img3 = (ImageView)findViewById(R.id.imageView3);
        this.img4 = (ImageView)findViewById(R.id.imageView4);
        this.img5 = (ImageView)findViewById(R.id.imageView5);
        this.img6 = (ImageView)findViewById(R.id.imageView6);
      
        // Set Game
    	setGame();
	}
	
	/**
	 * Resets every button and mark to the neutral state and re-enables the buttons the click
	 * handlers disabled. It draws four distinct countries and picks one as the answer, then plays
	 * its name. It runs once from onCreate and again two seconds after each answer.
	 */
	public void setGame(){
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

		// Pick four distinct options out of the ten countries
		option0 = random.nextInt(10);
		option1 = random.nextInt(10);
		while(option1 == option0){
			option1 = random.nextInt(10);
		}
		option2 = random.nextInt(10);
		while((option2 == option0) || (option2 == option1)){
			option2 = random.nextInt(10);
		}
		option3 = random.nextInt(10);
		while((option3 == option0) || (option3 == option1) || (option3 == option2)){
			option3 = random.nextInt(10);
		}
		
		// Button N shows optionN-1; the click handlers rely on this same pairing when they compare
		// answer against the option of the tapped button.
		setImage(button1,option0);
		setImage(button2,option1);
		setImage(button3,option2);
		setImage(button4,option3);
		
		// nextInt(4) selects which button is correct; for example, 2 makes answer=option2, so only
		// onButton3Click scores.
		switch(random.nextInt(4)) {
	    case 0:
	    	answer = option0;
	        break;
	    case 1:
	    	answer = option1;
	        break;
	    case 2:
	    	answer = option2;
	        break;
	    case 3:
	    	answer = option3;
	        break;
	    }
		
		// The previous player is released before a new one replaces it, so two clips never overlap.
		if (mediaPlayer != null)
			mediaPlayer.release();
		// The sound and the label are both derived from answer, so what is heard and what is read
		// always match.
		mediaPlayer = setSound(answer);
    	setText(txt,answer);
    	// Once ten rounds are answered the prompt is stopped rather than played.
    	if (click >= 10)
    		mediaPlayer.stop();
    	else
    		mediaPlayer.start();
	}
	
	/**
	 * Handles a tap on the first flag; onButton2Click to onButton4Click repeat it with their own
	 * button, mark and option. Every branch ends by playing a clip, locking all four buttons, and
	 * posting the next round two seconds later.
	 */
	public void onButton1Click(View view) {
		// Only the tap made while click is 3, that is the fourth answer, starts the interstitial
		// load; the listener shows it as soon as it arrives.
		if (click == 3){
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					showInterstitial();
				}
			});
		}
		// Frees the prompt player before the field is pointed at the feedback clip.
		if (mediaPlayer != null)
			mediaPlayer.release();
		// Guards taps that arrive after ten answers: results are sent without scoring and the
		// activity finishes.
		if (click >= 10){										// Validación fin juego
			Intent results = new Intent(this, Result_Activity.class);
			results.putExtra("score", score);
			results.putExtra("total_score", 10);
		    startActivityForResult(results, 100);
		    finish();
		}else{
			// Correct when the spoken country is the one on this button; a correct pick adds to
			// both score and click, a wrong one only to click.
			if (this.answer == option0){
		        this.button1.setBackgroundColor(Color.GREEN);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
		        this.img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
		        score++;
		        click++;
		        // A correct tenth answer ends the game here; a wrong one ends it in the branch
		        // below.
		        if (click >= 10){										// Validación fin juego
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
				    startActivityForResult(results, 100);
				    finish();
				}
			}else{
		        this.button1.setBackgroundColor(Color.RED);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
		        this.img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
		        click++;
				wrong_stroke++;
				if (click >= 10){
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
					startActivityForResult(results, 100);
					finish();
				}
			}
		}
	    // mediaPlayer now holds the applause or booing clip made just above in every branch except
	    // the click >= 10 one, where it is the round's released prompt.
	    mediaPlayer.start();
	    // Locking all four buttons stops a second answer to the same round during the two-second
	    // feedback pause.
	    this.button1.setEnabled(false);
	    this.button2.setEnabled(false);
	    this.button3.setEnabled(false);
	    this.button4.setEnabled(false);
	    // After two seconds the feedback clip stops and a fresh round is dealt; onDestroy removes
	    // this callback if the screen closes first.
	    handler.postDelayed(new Runnable(){
	    	public void run() {
	    		mediaPlayer.stop();
	    		setGame();
	    	}
	    }, 2000);
    }
    
	/**
	 * Same flow as onButton1Click, for the second button, option1 and mark img4.
	 */
	public void onButton2Click(View view) {
		if (click == 3){
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
			    public void onAdLoaded() {
			    	showInterstitial();
			    }
			});
		}
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (click >= 10){
			Intent results = new Intent(this, Result_Activity.class);
			results.putExtra("score", score);
			results.putExtra("total_score", 10);
		    startActivityForResult(results, 100);
		    finish();
		}else{
			if (this.answer == option1){
				this.button2.setBackgroundColor(Color.GREEN);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
		        this.img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
		        score++;
		        click++;
		        if (click >= 10){										// Validación fin juego
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
				    startActivityForResult(results, 100);
				    finish();
				}
			}else{
				this.button2.setBackgroundColor(Color.RED);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
		        this.img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
		        click++;
				wrong_stroke++;
				if (click >= 10){
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
					startActivityForResult(results, 100);
					finish();
				}
			}
		}
	    mediaPlayer.start();
	    this.button1.setEnabled(false);
	    this.button2.setEnabled(false);
	    this.button3.setEnabled(false);
	    this.button4.setEnabled(false);
	    handler.postDelayed(new Runnable(){
	    	public void run() {
	    		mediaPlayer.stop();
	    		setGame();
	    	}
	    }, 2000);
	}
	
	/**
	 * Same flow as onButton1Click, for the third button, option2 and mark img5.
	 */
	public void onButton3Click(View view) {
		if (click == 3){
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
			    public void onAdLoaded() {
			    	showInterstitial();
			    }
			});
		}
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (click >= 10){
			Intent results = new Intent(this, Result_Activity.class);
			results.putExtra("score", score);
			results.putExtra("total_score", 10);
		    startActivityForResult(results, 100);
		    finish();
		}else{
			if (this.answer == option2){
				this.button3.setBackgroundColor(Color.GREEN);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
		        this.img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));
		        score++;
		        click++;
		        if (click >= 10){										// Validación fin juego
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
				    startActivityForResult(results, 100);
				    finish();
				}
			}else{
				this.button3.setBackgroundColor(Color.RED);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);	
		        this.img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
		        click++;
				wrong_stroke++;
				if (click >= 10){
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
					startActivityForResult(results, 100);
					finish();
				}
			}
		}
	    mediaPlayer.start();
	    this.button1.setEnabled(false);
	    this.button2.setEnabled(false);
	    this.button3.setEnabled(false);
	    this.button4.setEnabled(false);
	    handler.postDelayed(new Runnable(){
	    	public void run() {
	    		mediaPlayer.stop();
	    		setGame();
	    	}
	    }, 2000);
	}
	
	/**
	 * Same flow as onButton1Click, for the fourth button, option3 and mark img6.
	 */
	public void onButton4Click(View view) {
		if (click == 3){
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {
			    public void onAdLoaded() {
			    	showInterstitial();
			    }
			});
		}
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (click >= 10){
			Intent results = new Intent(this, Result_Activity.class);
			results.putExtra("score", score);
			results.putExtra("total_score", 10);
		    startActivityForResult(results, 100);
		    finish();
		}else{
			if (this.answer == option3){
				this.button4.setBackgroundColor(Color.GREEN);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
		        this.img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));
		        score++;
		        click++;
		        if (click >= 10){										// Validación fin juego
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
				    startActivityForResult(results, 100);
				    finish();
				}
			}else{
				this.button4.setBackgroundColor(Color.RED);
		        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
		        this.img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
		        click++;
				wrong_stroke++;
				if (click >= 10){
					Intent results = new Intent(this, Result_Activity.class);
					results.putExtra("score", score);
					results.putExtra("total_score", 10);
					startActivityForResult(results, 100);
					finish();
				}
			}
		}
	    mediaPlayer.start();
	    this.button1.setEnabled(false);
	    this.button2.setEnabled(false);
	    this.button3.setEnabled(false);
	    this.button4.setEnabled(false);
	    handler.postDelayed(new Runnable(){
	    	public void run() {
	    		mediaPlayer.stop();
	    		setGame();
	    	}
	    }, 2000);
	}
	
	/**
	 * Maps a country index to a new player for its spoken name; the caller owns the returned
	 * player and must release it.
	 */
	public MediaPlayer setSound(int answer){
		{
	        switch (answer) {
            case 0:
                return MediaPlayer.create(getBaseContext(),R.raw.bahrain_);
            case 1:
                return MediaPlayer.create(getBaseContext(),R.raw.belgium_);
            case 2:
                return MediaPlayer.create(getBaseContext(),R.raw.brazil_);
            case 3:
                return MediaPlayer.create(getBaseContext(),R.raw.cambodia_);
            case 4:
                return MediaPlayer.create(getBaseContext(),R.raw.canada_);
            case 5:
                return MediaPlayer.create(getBaseContext(),R.raw.china_);
            case 6:
                return MediaPlayer.create(getBaseContext(),R.raw.colombia_);
            case 7:
                return MediaPlayer.create(getBaseContext(),R.raw.denmark_);
            case 8:
                return MediaPlayer.create(getBaseContext(),R.raw.sweden_);
            case 9:
                return MediaPlayer.create(getBaseContext(),R.raw.united_kingdom_);
            // Indexes outside 0–9 get a fallback clip; setGame only passes 0–9, so it never
            // reaches this from here.
            default:
            	return MediaPlayer.create(getBaseContext(),R.raw.svaca);	
			}
		}
	}
	
	/**
	 * Writes the country name for the index; an index outside 0–9 leaves the previous text in
	 * place.
	 */
	public void setText(TextView objtxt,int answer){
		{
	        switch (answer) {
            case 0:
            	objtxt.setText("bahrain");
                break;
            case 1:
            	objtxt.setText("belgium");
                break;
            case 2:
            	objtxt.setText("brazil");
                break;
            case 3:
            	objtxt.setText("cambodia");
                break;
            case 4:
            	objtxt.setText("canada");
                break;
            case 5:
            	objtxt.setText("china");
                break;
            case 6:
            	objtxt.setText("colombia");
                break;
            case 7:
            	objtxt.setText("denmark");
                break;
            case 8:
            	objtxt.setText("sweden");
                break;
            case 9:
            	objtxt.setText("united kingdom");
                break;
			}
		}
	}
	
	/**
	 * Sets the flag for the index on the given button; the index order matches setSound and
	 * setText, so index 3 is the same country in all three.
	 */
	public void setImage(ImageButton obj,int answer){
		{
	        switch (answer) {
            case 0:
            	obj.setImageResource(R.drawable.bahrain);
                break;
            case 1:
            	obj.setImageResource(R.drawable.belgium);
                break;
            case 2:
            	obj.setImageResource(R.drawable.brazil);
                break;
            case 3:
            	obj.setImageResource(R.drawable.cambodia);
                break;
            case 4:
            	obj.setImageResource(R.drawable.canada);
                break;
            case 5:
            	obj.setImageResource(R.drawable.china);
                break;
            case 6:
            	obj.setImageResource(R.drawable.colombia);
                break;
            case 7:
            	obj.setImageResource(R.drawable.denmark);
                break;
            case 8:
            	obj.setImageResource(R.drawable.sweden);
                break;
            case 9:
            	obj.setImageResource(R.drawable.united_kingdom);
                break;
			}
		}
	}
	
	/**
	 * The action-bar up arrow returns to MainActivity; CLEAR_TOP removes the activities stacked
	 * above an existing MainActivity instead of adding a new one.
	 */
	@Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    int id = item.getItemId();
	    switch(id){
	    case android.R.id.home:
	    	Intent intent = new Intent(this,MainActivity.class);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(intent);
	    	return true;
	    default:
	    	return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * Back stops any playing clip before finishing, so no sound continues after the quiz is left.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK){
    		if (mediaPlayer != null)
    			mediaPlayer.stop();
    		finish();
    		return true;
    	}else 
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
    
    // Shows the interstitial once it has finished loading.
    private void showInterstitial() {
    	// Showing happens only once loading has completed; calls before that do nothing.
    	if (mInterstitialAd.isLoaded()) {
    		mInterstitialAd.show();
    	}
    }

}
