/*
 * Runs a ten-round picture quiz in which the player taps the one of four food pictures that
 * matches a name shown in text and played as a sound clip. setGame starts each round by drawing
 * four distinct item indices, showing their pictures, choosing one as the answer res, writing its
 * name and playing its clip. setImage, setSound and setText turn an index into a picture, a clip
 * and a label, so all three must list items in the same order. Each button handler checks its
 * option against res, shows green or red with a marker, updates score and click, locks the buttons
 * and calls setGame again after two seconds. When click reaches 10 the handler opens
 * Result_Activity with the score and a total of 10 and closes this screen, while a banner ad loads
 * on start and shows a toast for each ad event.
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

/**
 * Every field below is state for one playthrough that the handlers and setGame share; nothing
 * resets score or click, so a new game needs a new instance of this activity.
 */
public class Food extends ActionBarActivity {
	
	/**
	 * Full-screen ad that onCreate gives a unit id; showInterstitial is the only code that shows
	 * it, and only when it reports loaded.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Request built once in onCreate and used for the banner in mAdView.
	 */
	AdRequest adRequest;
	
	private ImageButton button1, button2, button3, button4;
	private AdView mAdView;
	/**
	 * One generator shared by all rounds, used both for the four options and for which option is
	 * the answer.
	 */
	Random r = new Random();
	/**
	 * The clip playing now: setGame puts the answer's word clip here and a tap replaces it with a
	 * feedback clip. Code that replaces it releases the old one first, so two clips never play
	 * together.
	 */
	MediaPlayer mediaPlayer;
	Handler handler = new Handler();
	
	private TextView txt, scoretxt;
	// Items shown on the four buttons and the one that is the correct answer
	int option1,option2,option3,option4,res; 
	/**
	 * Rounds answered so far, counted once per tap whether right or wrong; 10 is the end of the
	 * game everywhere below.
	 */
	int click = 0;
	/**
	 * Correct answers, from 0 up to click; passed to Result_Activity under the key "score".
	 */
	public int score = 0;
	/**
	 * Wrong answers; score plus wrong_stroke always equals click, because each tap raises exactly
	 * one of them together with click.
	 */
	int wrong_stroke = 0;
	
	/**
	 * Markers shown next to the buttons in order: img3 for button1, img4 for button2, img5 for
	 * button3 and img6 for button4. setGame clears them and a tap sets icon_correct or icon_wrong.
	 */
	ImageView img3;
	ImageView img4;
	ImageView img5;
	ImageView img6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every id looked up below must exist in this layout; findViewById returns null for a
		// missing id and the first call on that view would then throw.
		setContentView(R.layout.activity_gamenumbers);	
		// Add Up navigation button  
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		
		mAdView = (AdView) findViewById(R.id.adView);
		// The banner request marks one device id as a test device and keeps the built request in
		// adRequest.
		adRequest = new AdRequest.Builder().addTestDevice("8254871199F4B24FEA107ADD21B2BF0E").build();
		mAdView.loadAd(adRequest);
		// The listener is attached after loadAd has been called; each callback does nothing but
		// show a short toast, and the failure toast includes the error code.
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
		
		// The four answer buttons; the handlers rely on button1 to button4 showing option1 to
		// option4 in that order.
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
		
        // The first round starts only after all views are bound, because setGame touches the
        // buttons, the markers and txt.
        setGame();
		
	}

	/**
	 * Resets the screen for one round and starts it; it runs once from onCreate and then from each
	 * handler's delayed callback, so it must leave the buttons enabled and a fresh res chosen.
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
    	// A tap replaces the background with a plain green or red colour, so the drawable is
    	// restored for each round.
    	button1.setBackgroundResource(R.drawable.myboton);
    	button2.setBackgroundResource(R.drawable.myboton);
    	button3.setBackgroundResource(R.drawable.myboton);
    	button4.setBackgroundResource(R.drawable.myboton);
		
		// Indices run from 0 to 32, matching the 33 cases in setImage, setSound and setText. Each
		// later draw is repeated until it differs from the earlier ones, so the four pictures are
		// always distinct: if option1 is 5 and option2 also draws 5, option2 draws again until it
		// gets another number.
		option1 = r.nextInt(33);
		option2 = r.nextInt(33);
		while(option2 == option1) option2 = r.nextInt(33);
		option3 = r.nextInt(33);
		while(option3 == option1 || option3 == option2) option3 = r.nextInt(33);
		option4 = r.nextInt(33);
		while(option4 == option1 || option4 == option2 || option4 == option3) option4 = r.nextInt(33); 
		
		setImage(button1, option1);
		setImage(button2, option2);
		setImage(button3, option3);
		setImage(button4, option4);
		
		//Random the correct answer
        switch(r.nextInt(4))
        {
        	case 0: 
        		res = option1; 
        		break;
        	case 1: 
        		res = option2; 
        		break;
        	case 2: 
        		res = option3; 
        		break;
        	case 3: 
        		res = option4; 
        		break;
        }
        
        // Releases the clip left over from the last round, usually the feedback sound, before the
        // field is overwritten with the new word clip.
        if( mediaPlayer != null)
        	mediaPlayer.release();
        
        mediaPlayer = setSound(res);
        setText(txt,res);
        // After the tenth answer the handler has already finished the activity, but its delayed
        // callback may still call setGame before the screen is destroyed; in that case the new
        // word clip is stopped instead of played.
        if(click >= 10)
        {
        	mediaPlayer.stop();
        }else{
        	mediaPlayer.start();
        }
	}
	
	/**
	 * Tap handler for button1, taking a View so that it can serve as a click handler. It releases
	 * the current clip and either goes to the results or judges the answer. Then it plays feedback,
	 * locks the buttons and schedules the next round.
	 */
	public void onButton1Click(View v) {
		
		if(mediaPlayer != null)
    		mediaPlayer.release();
		
		// Taken when a tap arrives with click already at 10 or more; it opens the results with
		// the current score.
		if(click >= 10)
        {
        	Intent myIntent = new Intent(this,Result_Activity.class);
		 	myIntent.putExtra("score",score);
		 	myIntent.putExtra("total_score",10);
		 	startActivityForResult(myIntent, 100);
        	finish();
        }
        else
        {
			// Correct only when this button's option is the chosen answer; the options are
			// distinct, so no other button can match at the same time.
			if(res == option1)
	    	{
				button1.setBackgroundColor(Color.GREEN);
				// The feedback clip takes the place of the word clip in mediaPlayer and is started
				// after the if/else.
				mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.aplausos);	 
				img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
				score ++;
				click++;
				// Checked right after the increment so that a correct tenth answer opens the
				// results at once: click goes from 9 to 10, Result_Activity receives score and a
				// total of 10, and finish closes the quiz. A wrong tenth answer is checked the same
				// way in the branch below.
				if(click >= 10)
		        {
		        	Intent myIntent = new Intent(this,Result_Activity.class);
				 	myIntent.putExtra("score",score);
				 	myIntent.putExtra("total_score",10);
				 	startActivityForResult(myIntent, 100);
		        	finish();
		        }
	    	}
	    	else 
	    	{
	    		button1.setBackgroundColor(Color.RED);
	    		mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.abucheo);
	    		img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
	    		click++;
	    		wrong_stroke++;
	    		if(click >= 10)
	    		{
	    			Intent myIntent = new Intent(this,Result_Activity.class);
	    			myIntent.putExtra("score",score);
	    			myIntent.putExtra("total_score",10);
	    			startActivityForResult(myIntent, 100);
	    			finish();
	    		}
	    	}
        }
		// Plays whichever clip the branch above left in mediaPlayer.
		mediaPlayer.start();
    	// All four buttons are disabled so the round cannot be answered twice during the pause;
    	// setGame enables them again.
    	button1.setEnabled(false);
    	button2.setEnabled(false);
    	button3.setEnabled(false);
    	button4.setEnabled(false);
		
    	// After 2000 ms the feedback clip is stopped and the next round is set up. The Handler is
    	// created on the UI thread, so the callback also runs there and can touch the views.
    	handler.postDelayed(new Runnable(){
            public void run() {
            	mediaPlayer.stop();
                setGame();
            }
        }, 2000);
	}	
	
	/**
	 * Same flow as onButton1Click but for option2, button2 and img4. The four handlers differ only
	 * in which option, button and marker they use, so a change to one must be repeated in the
	 * other three.
	 */
	public void onButton2Click(View v) 
	{
		if(mediaPlayer != null)
    		mediaPlayer.release();
		
		if(click >= 10)
        {
        	Intent myIntent = new Intent(this,Result_Activity.class);
		 	myIntent.putExtra("score",score);
		 	myIntent.putExtra("total_score",10);
		 	startActivityForResult(myIntent, 100);
        	finish();
        }
        else
        {
			if(res == option2)
	    	{
	    		button2.setBackgroundColor(Color.GREEN);
	    		mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.aplausos);	 
	    		img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
	    		score ++;
	    		click++;
	    		if(click >= 10)
		        {
		        	Intent myIntent = new Intent(this,Result_Activity.class);
				 	myIntent.putExtra("score",score);
				 	myIntent.putExtra("total_score",10);
				 	startActivityForResult(myIntent, 100);
		        	finish();
		        }
	    	}
	    	else 
			{
	    		button2.setBackgroundColor(Color.RED);
	    		mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.abucheo);
	    		img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
	    		click++;
	    		wrong_stroke++;
	    		if(click >= 10)
	    		{
	    			Intent myIntent = new Intent(this,Result_Activity.class);
	    			myIntent.putExtra("score",score);
	    			myIntent.putExtra("total_score",10);
	    			startActivityForResult(myIntent, 100);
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
            public void run() {
            	mediaPlayer.stop();
                setGame();
            }
        }, 2000);
	}
	
	/**
	 * Same flow as onButton1Click, judged against option3, colouring button3 and marking img5.
	 */
	public void onButton3Click(View v) {
		
		if(mediaPlayer != null)
    		mediaPlayer.release();
		
		if(click >= 10)
        {
        	Intent myIntent = new Intent(this,Result_Activity.class);
		 	myIntent.putExtra("score",score);
		 	myIntent.putExtra("total_score",10);
		 	startActivityForResult(myIntent, 100);
        	finish();
        }
        else
        {
	        if(res == option3)
			{
				button3.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.aplausos);
				img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));
				score ++;
				click++;
				if(click >= 10)
		        {
		        	Intent myIntent = new Intent(this,Result_Activity.class);
				 	myIntent.putExtra("score",score);
				 	myIntent.putExtra("total_score",10);
				 	startActivityForResult(myIntent, 100);
		        	finish();
		        }
			}
			else 
			{
				button3.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.abucheo);
				img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if(click >= 10)
				{
					Intent myIntent = new Intent(this,Result_Activity.class);
					myIntent.putExtra("score",score);
					myIntent.putExtra("total_score",10);
					startActivityForResult(myIntent, 100);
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
            public void run() {
            	mediaPlayer.stop();
                setGame();
            }
        }, 2000);
	}

	/**
	 * Same flow as onButton1Click, judged against option4, colouring button4 and marking img6.
	 */
	public void onButton4Click(View v) 
	{
		if(mediaPlayer != null)
    		mediaPlayer.release();
		
		if(click >= 10)
        {
        	Intent myIntent = new Intent(this,Result_Activity.class);
		 	myIntent.putExtra("score",score);
		 	myIntent.putExtra("total_score",10);
		 	startActivityForResult(myIntent, 100);
        	finish();
        }
        else
        {
	        if(res == option4)
			{
				button4.setBackgroundColor(Color.GREEN);
				mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.aplausos);
				img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));
				score ++;
				click++;
				if(click >= 10)
		        {
		        	Intent myIntent = new Intent(this,Result_Activity.class);
				 	myIntent.putExtra("score",score);
				 	myIntent.putExtra("total_score",10);
				 	startActivityForResult(myIntent, 100);
		        	finish();
		        }
			}
			else 
			{
				button4.setBackgroundColor(Color.RED);
				mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.abucheo);
				img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
				click++;
				wrong_stroke++;
				if(click >= 10)
				{
					Intent myIntent = new Intent(this,Result_Activity.class);
					myIntent.putExtra("score",score);
					myIntent.putExtra("total_score",10);
					startActivityForResult(myIntent, 100);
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
            public void run() {
            	mediaPlayer.stop();
                setGame();
            }
        }, 2000);
	}

	/**
	 * Returns a new player for the spoken word of an item index, using the same order as setImage
	 * and setText. setGame only passes 0 to 32; any other value falls through to the default clip
	 * R.raw.svaca.
	 */
	public MediaPlayer setSound(int number)
	{
		MediaPlayer m;
		switch(number)
		{
			case 0: 
				m = MediaPlayer.create(getBaseContext(),R.raw.apple);
				break;
			case 1 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.banana);
				break;
			case 2 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.bell_peppers);
				break;
			case 3 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.bread);				
				break;
			case 4 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.broccoli);
				break;
			case 5 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.cake);				
				break;
			case 6 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.candy);
				break;
			case 7 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.carrot);				
				break;
			case 8 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.celery);
				break;
			case 9 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.cheese);				
				break;
			case 10 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.cheeseburger);
				break;
			case 11 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.chocolate);				
				break;
			case 12 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.cookie);
				break;
			case 13 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.cucumber);				
				break;
			case 14: 
				m = MediaPlayer.create(getBaseContext(),R.raw.fruits);
				break;
			case 15 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.grapes);				
				break;
			case 16 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.lemon);
				break;
			case 17 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.milk);				
				break;
			case 18 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.mushroom);
				break;
			case 19 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.nuts);				
				break;
			case 20 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.orange_juice);
				break;
			case 21 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.orange);				
				break;
			case 22 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.peas);				
				break;
			case 23 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.pie);				
				break;
			case 24 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.pineapple);				
				break;
			case 25 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.pizza);				
				break;
			case 26 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.potatoes);				
				break;
			case 27 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.raisins);				
				break;
			case 28 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.salad);				
				break;
			case 29 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.spinach);				
				break;
			case 30 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.strawberry);				
				break;
			case 31 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.vegetables);				
				break;
			case 32 : 
				m = MediaPlayer.create(getBaseContext(),R.raw.watermelon);				
				break;
			// Reached only for indices outside 0 to 32, which setGame never produces.
			default : m = MediaPlayer.create(getBaseContext(),R.raw.svaca);
				break;
		}
		return m;
	}
	
	/**
	 * Writes the answer's name into the given view, using the same index order as setImage and
	 * setSound: 10 shows "cheese burger" for the cheeseburger picture and clip. An index outside 0
	 * to 32 leaves the old text in place.
	 */
	public void setText(TextView t, int number)
	{
		switch(number)
		{
			case 0 : 
				t.setText("Apple");				
				break;
			case 1 : 
				t.setText("Banana");				
				break;
			case 2 : 
				t.setText("bell peppers");				
				break;
			case 3 : 
				t.setText("bread");				
				break;
			case 4 : 
				t.setText("broccoli");				
				break;
			case 5 : 
				t.setText("cake");				
				break;
			case 6 : 
				t.setText("candy");				
				break;
			case 7 : 
				t.setText("carrot");				
				break;
			case 8 : 
				t.setText("celery");				
				break;
			case 9 : 
				t.setText("cheese");				
				break;
			case 10 : 
				t.setText("cheese burger");				
				break;
			case 11 : 
				t.setText("chocolate");				
				break;
			case 12 : 
				t.setText("cookie");				
				break;
			case 13 : 
				t.setText("cucumber");				
				break;
			case 14 : 
				t.setText("fruits");				
				break;
			case 15 : 
				t.setText("grapes");				
				break;
			case 16 : 
				t.setText("lemon");				
				break;
			case 17 : 
				t.setText("milk");				
				break;
			case 18 : 
				t.setText("mushroom");				
				break;
			case 19 : 
				t.setText("nuts");				
				break;
			case 20 : 
				t.setText("Orange juice");				
				break;
			case 21 : 
				t.setText("orange");				
				break;
			case 22 : 
				t.setText("peas");				
				break;
			case 23 : 
				t.setText("pie");				
				break;
			case 24 : 
				t.setText("pine apple");				
				break;
			case 25 : 
				t.setText("pizza");				
				break;
			case 26 : 
				t.setText("potatoes");				
				break;
			case 27 : 
				t.setText("raisins");				
				break;
			case 28 : 
				t.setText("salad");				
				break;
			case 29 : 
				t.setText("spinach");				
				break;
			case 30 : 
				t.setText("strawberry");				
				break;
			case 31 : 
				t.setText("vegetables");				
				break;
			case 32 : 
				t.setText("watermelon");				
				break;
		}
	}
	
	/**
	 * Puts the picture for an item index on a button. An index outside 0 to 32 matches no case and
	 * the button keeps its previous picture.
	 */
	public void setImage(ImageButton button, int number)
	{
		switch(number)
		{
			case 0 : 
				button.setImageResource(R.drawable.apple);
				break;
			case 1 : 
				button.setImageResource(R.drawable.banana);				
				break;
			case 2 : 
				button.setImageResource(R.drawable.bell_peppers);				
				break;
			case 3 : 
				button.setImageResource(R.drawable.bread);				
				break;
			case 4 : 
				button.setImageResource(R.drawable.broccoli);				
				break;
			case 5 : 
				button.setImageResource(R.drawable.cake);				
				break;
			case 6 : 
				button.setImageResource(R.drawable.candy);				
				break;
			case 7 : 
				button.setImageResource(R.drawable.carrot);
				break;
			case 8 : 
				button.setImageResource(R.drawable.celery);				
				break;
			case 9 : 
				button.setImageResource(R.drawable.cheese);				
				break;
			case 10 : 
				button.setImageResource(R.drawable.cheeseburger);				
				break;
			case 11 : 
				button.setImageResource(R.drawable.chocolate);				
				break;
			case 12 : 
				button.setImageResource(R.drawable.cookie);				
				break;
			case 13 : 
				button.setImageResource(R.drawable.cucumber);				
				break;
			case 14 : 
				button.setImageResource(R.drawable.fruits);				
				break;
			case 15 : 
				button.setImageResource(R.drawable.grapes);				
				break;
			case 16 : 
				button.setImageResource(R.drawable.lemon);				
				break;
			case 17 : 
				button.setImageResource(R.drawable.milk);				
				break;
			case 18 : 	
				button.setImageResource(R.drawable.mushroom);				
				break;
			case 19 : 
				button.setImageResource(R.drawable.nuts);				
				break;
			case 20 : 
				button.setImageResource(R.drawable.orange_juice);				
				break;
			case 21 : 
				button.setImageResource(R.drawable.orange);				
				break;
			case 22 : 
				button.setImageResource(R.drawable.peas);				
				break;
			case 23 : 
				button.setImageResource(R.drawable.pie);				
				break;
			case 24 : 
				button.setImageResource(R.drawable.pineapple);				
				break;
			case 25 : 
				button.setImageResource(R.drawable.pizza);				
				break;
			case 26 : 
				button.setImageResource(R.drawable.potatoes);				
				break;
			case 27 : 
				button.setImageResource(R.drawable.raisins);				
				break;
			case 28 : 
				button.setImageResource(R.drawable.salad);				
				break;
			case 29 : 
				button.setImageResource(R.drawable.spinach);				
				break;
			case 30 : 
				button.setImageResource(R.drawable.strawberry);				
				break;
			case 31 : 
				button.setImageResource(R.drawable.vegetables);				
				break;
			case 32 : 
				button.setImageResource(R.drawable.watermelon);				
				break;
		}
	}

	/**
	 * The Up arrow enabled in onCreate opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an
	 * existing MainActivity in the task is reused and the activities above it, this quiz included,
	 * are closed. Other menu items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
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
 	 * Back stops any clip that is playing and closes the quiz without showing results, returning
 	 * true to consume the key. Other keys get the default handling.
 	 */
 	@Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
    	
        	if(mediaPlayer != null)
        		mediaPlayer.stop();
        	
        	finish();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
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
	 * Shows the full-screen ad only if it has finished loading; otherwise the call does nothing.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	
}
