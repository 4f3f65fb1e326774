/*
 * A picture-and-sound quiz over 20 action words, indexed 0 to 19, run as one screen. Each round,
 * setGame draws four different indices, shows their pictures on four image buttons, and makes one
 * of them the answer: it prints that word and plays its recording. A tap on a button marks it
 * green or red, plays applause or booing, locks all four buttons, and posts setGame again 2
 * seconds later. The fields res, choice0 to choice3, click, score and mediaPlayer are shared by
 * every round and every handler. After the tenth answer, Result_Activity is started with the score
 * out of 10 and this screen finishes, while an interstitial ad is requested on the fourth answer.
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
 * An activity with an action bar, whose home arrow and back key both leave the quiz without
 * showing results.
 */
public class Action_words extends ActionBarActivity {
	
	
	private ImageButton button1;
	private ImageButton button2;
	private ImageButton button3;
	private ImageButton button4;
    private TextView txt;
  

    /**
     * One generator serves both the four picture draws and the choice of which slot holds the
     * answer.
     */
    Random random=new Random();
    /**
     * Index of the word that is printed and spoken this round, always copied from one of choice0
     * to choice3.
     */
    int res;
    /**
     * choice0 to choice3 are the indices shown on button1 to button4 in that order, so a tap on
     * buttonN is correct only when res equals the matching choice.
     */
    int choice0;
    int choice1;
    int choice2;
    int choice3;
    /**
     * Answered rounds so far: 10 ends the game, and 3 triggers the interstitial request.
     */
    int click=0;
    public int score=0;
    /**
     * Raised on each wrong answer, so after an answer that is scored, score plus wrong_stroke
     * equals click.
     */
    int wrong_stroke = 0;
    /**
     * The single live player, holding either the round's word sound or the feedback sound; each
     * replacement releases the previous player first.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created while the activity is being constructed, so the delayed rounds it posts run on the
     * thread that owns the views.
     */
    Handler handler = new Handler();
    /**
     * img3 to img6 are the tick or cross marks beside button1 to button4.
     */
    ImageView img3;
    ImageView img4;
    ImageView img5;
    ImageView img6;
    
    private TextView scoretxt;   
    

   /**
    * Built once in onCreate and reused, with the same request, for the banner and for every
    * interstitial load.
    */
   InterstitialAd mInterstitialAd;
   AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every id looked up below (button1 to button4, txt, scoretxt,
        // imageView3 to imageView6, adView), or findViewById returns null and setGame fails.
        setContentView(R.layout.activity_gamenumbers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // interstitial initialization
       mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // banner ad
         AdView adView = (AdView) this.findViewById(R.id.adView);
        // A single request object is built here and kept in the field so the button handlers can
        // pass it to the interstitial later.
        adRequest = new AdRequest.Builder()
                .addTestDevice("4EC05076C0E161A037B89D9C473962E5")          
           .build(); 
        // Load ads into banner
        adView.loadAd(adRequest);
        // Set the AdListener.
        adView.setAdListener(new AdListener() {
        	 // Each banner lifecycle event only shows a short toast, and none of them changes the
        	 // game state.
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

     

        // The views must be bound before setGame runs, because setGame dereferences every one of
        // them.
        button1=(ImageButton)findViewById(R.id.button1);
        button2=(ImageButton)findViewById(R.id.button2);
        button3=(ImageButton)findViewById(R.id.button3);
        button4=(ImageButton)findViewById(R.id.button4);
        txt=(TextView)findViewById(R.id.txt);
        

        scoretxt=(TextView)findViewById(R.id.scoretxt);
        img3 = (ImageView)findViewById(R.id.imageView3);
        img4 = (ImageView)findViewById(R.id.imageView4);
        img5 = (ImageView)findViewById(R.id.imageView5);
        img6 = (ImageView)findViewById(R.id.imageView6);
        // Deals the first round, including its word sound.
        setGame();

    }


    /**
     * Deals one round. It runs on creation and again 2 seconds after each answer, resetting the
     * previous round's marks, colours and locks before drawing new indices.
     */
    public void setGame(){

    	
    	// Removes the tick or cross left by the last answer.
    	img3.setBackground(null);
    	img4.setBackground(null);
    	img5.setBackground(null);
    	img6.setBackground(null);
    	// Unlocks the buttons that the answer handlers disabled during the feedback delay.
    	button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);
        txt.setEnabled(true);
        
        // Puts back the normal background over the green or red of the last answer.
        button1.setBackgroundResource(R.drawable.myboton);
        button2.setBackgroundResource(R.drawable.myboton);
        button3.setBackgroundResource(R.drawable.myboton);
        button4.setBackgroundResource(R.drawable.myboton);
        
        // Rejection sampling: each new draw is retried until it differs from the earlier ones. For
        // example, if choice0 is 5 and choice1 draws 5, choice1 draws again, so the four buttons
        // always show four different pictures.
        choice0= random.nextInt(20);
        choice1=random.nextInt(20);
        while(choice1==choice0){
            choice1= random.nextInt(20);
        }

        choice2=random.nextInt(20);
        while(choice2==choice0||choice2==choice1){
            choice2= random.nextInt(20);
        }

        choice3=random.nextInt(20);
        while(choice3==choice0||choice3==choice1||choice3==choice2){
            choice3= random.nextInt(20);
        }
        
        setImage(button1,choice0);
        setImage(button2,choice1);
        setImage(button3,choice2);
        setImage(button4,choice3);

         // Picks one of the four slots. Because the four choices are distinct, exactly one button
         // matches res; for example, a draw of 2 makes button3 the correct one.
         switch(random.nextInt(4)){
            case 0:
            	res=choice0;
            	break;
            case 1:
                res=choice1;
                break;
            case 2:
                res=choice2;
                break;
            case 3:
                res=choice3;
                break;
        }
        // The old player is released before the field is replaced by the new word's sound.
        if(mediaPlayer!=null)mediaPlayer.release();
        // The same index drives both the sound and the printed word, so what is heard and read
        // agree.
        mediaPlayer=setSound(res);
        setText(txt,res);
        // When a delayed round arrives after the tenth answer, while the screen is finishing, the
        // word sound is stopped instead of played.
        if(click>=10){
            mediaPlayer.stop();

        }else{

            mediaPlayer.start();
        }

    }




    /**
     * Handles a tap on the first picture. The four handlers differ only in the button, the choice
     * they compare with res, and the mark image they set.
     */
    public void onButton1Click(View v){
        
    	// On the fourth answer (click is still 3 here), an interstitial is requested, and its
    	// listener shows it as soon as it has loaded.
    	if(click==3){
    		
    		 mInterstitialAd.loadAd(adRequest);
             mInterstitialAd.setAdListener(new AdListener() {
                 public void onAdLoaded() {
                     showInterstitial();
                 }
             });
    	}

	        
    	// Frees the round's word player before the field is pointed at a feedback sound.
    	if(mediaPlayer!=null)mediaPlayer.release();

		 // Guard for a tap that arrives after ten answers have already been counted: it goes
		 // straight to the results.
		 if(click>=10){
			 
			// Passes the correct count and the fixed total of 10 to the results screen, then
			// finish removes this quiz from the back stack.
			Intent intent=new Intent(this,Result_Activity.class);
			intent.putExtra("score",score);
			intent.putExtra("total_score",10);
			startActivityForResult(intent,100);
			finish();

			}else if(res==choice0){
			
			button1.setBackgroundColor(Color.GREEN);
	    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.aplausos);
	    	img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            // score and click rise together only on a correct tap, so score never exceeds click.
            score++;
            click++;

            // The tenth answer ends the game at once, but the feedback sound and the delayed round
            // below are still set up.
            if(click>=10){
    			Intent intent=new Intent(this,Result_Activity.class);
    			intent.putExtra("score",score);
    			intent.putExtra("total_score",10);
    			startActivityForResult(intent,100);
    			finish();

    			}
		}else{
			button1.setBackgroundColor(Color.RED);
	    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.abucheo);
	    	img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
	        click++;
	        wrong_stroke++;
	        if(click>=10){
	            Intent intent=new Intent(this,Result_Activity.class);
	            intent.putExtra("score",score);
	            intent.putExtra("total_score",10);
	            startActivityForResult(intent,100);
	            finish();
	        }
		}
    	// Plays the feedback sound that was just created.
    	mediaPlayer.start();
    	
		// All four buttons are locked so that further taps during the feedback delay cannot count
		// as extra answers.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		
		 // After 2000 ms the feedback sound is stopped and setGame deals the next round; onDestroy
		 // removes this pending call if the screen goes first.
		 handler.postDelayed(new Runnable(){
			   
	        	 public void run(){
	        	 mediaPlayer.stop();
	        	 setGame();
	             }
	       },2000);


    }


    /**
     * Same flow as onButton1Click, for the second picture, compared with choice1 and marked on
     * img4.
     */
    public void onButton2Click(View v){
    	if(click==3){
    		 mInterstitialAd.loadAd(adRequest);
             mInterstitialAd.setAdListener(new AdListener() {
                 public void onAdLoaded() {
                     showInterstitial();
                 }
             });
    	}
    	
        if(mediaPlayer!=null)mediaPlayer.release();

		 if(click>=10){
			 
				Intent intent=new Intent(this,Result_Activity.class);
				intent.putExtra("score",score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();

        }else{

            // A match with choice1 means the second button held the spoken word.
            if(res==choice1){
            	button2.setBackgroundColor(Color.GREEN);
		    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.aplausos);
		    	img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
                score++;
                click++;
                
                if(click>=10){
					 
					Intent intent=new Intent(this,Result_Activity.class);
					intent.putExtra("score",score);
					intent.putExtra("total_score",10);
					
					startActivityForResult(intent,100);

					finish();

	        }
        }else {
            	button2.setBackgroundColor(Color.RED);
		    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.abucheo);
		    	img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
                click++;
                wrong_stroke++;
                if(click>=10){
                    Intent intent=new Intent(this,Result_Activity.class);
                    intent.putExtra("score",score);
                    intent.putExtra("total_score",10);
                    startActivityForResult(intent,100);
                    finish();
                }
        	}
        }
		
		// Plays applause or booing, then locks all buttons until the delayed round.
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
     * Same flow as onButton1Click, for the third picture, compared with choice2 and marked on
     * img5.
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
        
    	if(mediaPlayer!=null)mediaPlayer.release();

		 if(click>=10){
			 
				Intent intent=new Intent(this,Result_Activity.class);
				intent.putExtra("score",score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();

        }else{

            // A match with choice2 means the third button held the spoken word.
            if(res==choice2){
            	button3.setBackgroundColor(Color.GREEN);
		    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.aplausos);
		    	img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));
                score++;
                click++;
                if(click>=10){
					 
					Intent intent=new Intent(this,Result_Activity.class);
					intent.putExtra("score",score);
					intent.putExtra("total_score",10);
					startActivityForResult(intent,100);
					finish();

	        }
        }else {
            	button3.setBackgroundColor(Color.RED);
		    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.abucheo);
		    	img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
                click++;
                wrong_stroke++;
                if(click>=10){
                    Intent intent=new Intent(this,Result_Activity.class);
                    intent.putExtra("score",score);
                    intent.putExtra("total_score",10);
                    startActivityForResult(intent,100);
                    finish();
                }
        	}
        }
		
		// Plays the feedback sound, then locks the buttons for the 2-second delay.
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
     * Same flow as onButton1Click, for the fourth picture, compared with choice3 and marked on
     * img6.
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
        
    	if(mediaPlayer!=null)mediaPlayer.release();

		 if(click>=10){
			Intent intent=new Intent(this,Result_Activity.class);
			intent.putExtra("score",score);
			intent.putExtra("total_score",10);
			startActivityForResult(intent,100);
			finish();

        }else{
        	

            // A match with choice3 means the fourth button held the spoken word.
            if(res==choice3){
            	button4.setBackgroundColor(Color.GREEN);
		    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.aplausos);
		    	img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));
                score++;
                click++;
                if(click>=10){
					 
					Intent intent=new Intent(this,Result_Activity.class);
					intent.putExtra("score",score);
					intent.putExtra("total_score",10);
					startActivityForResult(intent,100);
					finish();

	        }
        }else {
            	button4.setBackgroundColor(Color.RED);
		    	mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.abucheo);
		    	img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
                click++;
                wrong_stroke++;
                if(click>=10){
                    Intent intent=new Intent(this,Result_Activity.class);
                    intent.putExtra("score",score);
                    intent.putExtra("total_score",10);
                    startActivityForResult(intent,100);
                    finish();
                }
        	}
        }
		
		// Plays the feedback sound, then locks the buttons until setGame deals the next round.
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
     * The index-to-resource mapping here must match setText and setImage case for case, or the
     * spoken word, the printed word and the picture disagree. For example, 7 gives the hugging
     * sound, the text "hugging" and the hugging drawable.
     */
    public MediaPlayer setSound(int num){

        // Returns a new player and leaves releasing it to the caller; setGame stores it in
        // mediaPlayer so the next replacement or onDestroy frees it.
        switch(num){
            case 0:
                return MediaPlayer.create(getBaseContext(),R.raw.bathing);

            case 1:
                return MediaPlayer.create(getBaseContext(),R.raw.bouncing);

            case 2:
                return MediaPlayer.create(getBaseContext(),R.raw.brushing);

            case 3:
                return MediaPlayer.create(getBaseContext(),R.raw.crawling);

            case 4:
                return MediaPlayer.create(getBaseContext(),R.raw.crying);

            case 5:
                return MediaPlayer.create(getBaseContext(),R.raw.drinking);

            case 6:
                return MediaPlayer.create(getBaseContext(),R.raw.eating);

            case 7:
                return MediaPlayer.create(getBaseContext(),R.raw.hugging);

            case 8:
                return MediaPlayer.create(getBaseContext(),R.raw.jumping);

            case 9:
                return MediaPlayer.create(getBaseContext(),R.raw.kicking);

            case 10:
                return MediaPlayer.create(getBaseContext(),R.raw.kissing);

            case 11:
                return MediaPlayer.create(getBaseContext(),R.raw.playing);

            case 12:
                return MediaPlayer.create(getBaseContext(),R.raw.reading);

            case 13:
                return MediaPlayer.create(getBaseContext(),R.raw.running);
            case 14:
                return MediaPlayer.create(getBaseContext(),R.raw.sitting);

            case 15:
                return MediaPlayer.create(getBaseContext(),R.raw.sleeping);

            case 16:
                return MediaPlayer.create(getBaseContext(),R.raw.smiling);

            case 17:
                return MediaPlayer.create(getBaseContext(),R.raw.standing);

            case 18:
                return MediaPlayer.create(getBaseContext(),R.raw.touching);

            case 19:
                return MediaPlayer.create(getBaseContext(),R.raw.walking);
        }

        // Any index outside 0 to 19 falls through to this separate recording, which setGame never
        // reaches because it only draws 0 to 19.
        return MediaPlayer.create(getBaseContext(),R.raw.svaca);
    }

    /**
     * Writes the word for an index, using the same order as setSound and setImage; an index
     * outside 0 to 19 leaves the text unchanged.
     */
    public void setText(TextView tx,int num){
        switch(num){
            case 0:
                tx.setText("bathing");
                break;
            case 1:
                tx.setText("bouncing");
                break;
            case 2:
                tx.setText("brushing");
                break;
            case 3:
                tx.setText("crawling");
                break;
            case 4:
                tx.setText("crying");
                break;
            case 5:
                tx.setText("drinking");
                break;
            case 6:
                tx.setText("eating");
                break;
            case 7:
                tx.setText("hugging");
                break;
            case 8:
                tx.setText("jumping");
                break;
            case 9:
                tx.setText("kicking");
                break;
            case 10:
                tx.setText("kissing");
                break;
            case 11:
                tx.setText("playing");
                break;
            case 12:
                tx.setText("reading");
                break;
            case 13:
                tx.setText("running");
                break;
            case 14:
                tx.setText("sitting");
                break;
            case 15:
                tx.setText("sleeping");
                break;
            case 16:
                tx.setText("smiling");
                break;
            case 17:
                tx.setText("standing");
                break;
            case 18:
                tx.setText("touching");
                break;
            case 19:
                tx.setText("walking");
                break;
        }
    }

    /**
     * Sets a button's picture for an index, using the same order as setSound and setText; an index
     * outside 0 to 19 keeps the previous picture.
     */
    public void setImage(ImageButton btn,int num){
        switch(num){
            case 0:
                btn.setImageResource(R.drawable.bathing);
                break;
            case 1:
                btn.setImageResource(R.drawable.bouncing);
                break;
            case 2:
                btn.setImageResource(R.drawable.brushing);
                break;
            case 3:
                btn.setImageResource(R.drawable.crawling);
                break;
            case 4:
                btn.setImageResource(R.drawable.crying);
                break;
            case 5:
                btn.setImageResource(R.drawable.drinking);
                break;
            case 6:
                btn.setImageResource(R.drawable.eating);
                break;
            case 7:
                btn.setImageResource(R.drawable.hugging);
                break;
            case 8:
                btn.setImageResource(R.drawable.jumping);
                break;
            case 9:
                btn.setImageResource(R.drawable.kicking);
                break;
            case 10:
                btn.setImageResource(R.drawable.kissing);
                break;
            case 11:
                btn.setImageResource(R.drawable.playing);
                break;
            case 12:
                btn.setImageResource(R.drawable.reading);
                break;
            case 13:
                btn.setImageResource(R.drawable.running);
                break;
            case 14:
                btn.setImageResource(R.drawable.sitting);
                break;
            case 15:
                btn.setImageResource(R.drawable.sleeping);
                break;
            case 16:
                btn.setImageResource(R.drawable.smiling);
                break;
            case 17:
                btn.setImageResource(R.drawable.standing);
                break;
            case 18:
                btn.setImageResource(R.drawable.touching);
                break;
            case 19:
                btn.setImageResource(R.drawable.walking);
                break;
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
        
        
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and closes the
        // activities above it, including this quiz, without showing results.
        case android.R.id.home:
        	Intent intent = new Intent(this,MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        // Other menu items are left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    
    @Override
    public boolean onKeyDown(int key_code,KeyEvent event){ // override to use the phone back button
    	switch(key_code){
    	// The back key stops any sound that is playing and closes the quiz directly, skipping the
    	// results screen.
    	case KeyEvent.KEYCODE_BACK:
    	if(mediaPlayer!=null)mediaPlayer.stop();
    	
		finish();
		// Returning true consumes the key, so the default back handling does not also run.
		return true;
    	}
    // Every other key goes to the default handling.
    return super.onKeyDown(key_code, event); 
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
     * Called from the interstitial's onAdLoaded listener. The isLoaded check ensures show is only
     * called on an ad that is ready.
     */
    private void showInterstitial() {
        // check if interstitial ad is loaded and then show it
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
                     
        }

    }
    
}
