/*
 * Runs a ten-round picture quiz. Each round shows four different item pictures on image buttons,
 * picks one of them as the answer, shows its word and plays its spoken sound. A tap on a button
 * colours it green or red, plays applause or booing, updates score and click, locks all four
 * buttons, and two seconds later calls setGame to start the next round. The shared fields answer
 * and choice0 to choice3 link setGame to the four tap handlers, and mediaPlayer holds the clip
 * created last, so every path releases it before replacing it. Once click reaches 10, the score
 * and a total of 10 go to Result_Activity and this activity finishes.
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

import java.util.Random;

public class Shopping extends ActionBarActivity {

    /**
     * The four answer buttons: buttonN shows the picture for choice(N-1), and its tap handler
     * compares answer with that same choice.
     */
    private ImageButton button1;
    private ImageButton button2;
    private ImageButton button3;
    private ImageButton button4;
    private AdView mAdView;
    /**
     * Shows the English word for the current answer, written by setText.
     */
    private TextView txt;
    private TextView scoretxt;

    MediaPlayer mediaPlayer;
    Handler handler = new Handler();
    /**
     * After setGame, choice0 to choice3 are four distinct indices from 0 to 9 and answer equals
     * one of them; the same index picks the clip in setSound, the word in setText and the picture
     * in setImage.
     */
    int answer,choice0, choice1, choice2, choice3;
    /**
     * img3 to img6 sit beside buttons 1 to 4 and show the correct or wrong icon for the last tap;
     * setGame clears all four.
     */
    ImageView img3, img4, img5, img6;

    //random num
    Random random = new Random();
    //click
    int click=0;
    //score
    public int score = 0;


    /**
     * Counts wrong taps; only the wrong branch of each tap handler increases it.
     */
    int  wrong_stroke = 0;


    /**
     * The views must be looked up before setGame runs, because setGame uses every button, txt and
     * image view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamenumbers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Look up the AdView as a resource and load a request.
        mAdView = (AdView) findViewById(R.id.adView);
        // The request names a test device, so that device is served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("8254871199F4B24FEA107ADD21B2BF0E")
                .build();
        mAdView.loadAd(adRequest);

        // Each callback only shows a short toast naming the ad event; none of them touches the
        // quiz state.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Toast.makeText(getApplicationContext(),"Ad is loaded!",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
                Toast.makeText(getApplicationContext(),"Ad is closed!",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(getApplicationContext(),"Ad failed to load! error code: "+errorCode,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(getApplicationContext(),"Ad left application!",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(),"Ad is opened!",Toast.LENGTH_SHORT).show();
            }
        });


        button1  = (ImageButton) findViewById(R.id.button1);
        button2  = (ImageButton) findViewById(R.id.button2);
        button3  = (ImageButton) findViewById(R.id.button3);
        button4  = (ImageButton) findViewById(R.id.button4);
        txt   = (TextView) findViewById(R.id.txt);
        scoretxt = (TextView) findViewById(R.id.scoretxt);

        img3 = (ImageView) findViewById(R.id.imageView3);
        img4 = (ImageView) findViewById(R.id.imageView4);
        img5 = (ImageView) findViewById(R.id.imageView5);
        img6 = (ImageView) findViewById(R.id.imageView6);

        // Starts the first round; click is still 0 here, so the answer's sound plays at once.
        setGame();

    }


    /**
     * Resets the board and starts a round: it clears the icons, re-enables and restyles the
     * buttons, draws four distinct choices, picks the answer and plays its sound.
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


        // Each draw repeats until it differs from the earlier ones, so the four choices are
        // distinct; e.g. choice0=3, choice1 draws 3 then 7, choice2 draws 7 then 1, and choice3
        // draws 5. At most three of the ten values are excluded, so each loop stops quickly.
        choice0=random.nextInt(10);
        choice1=random.nextInt(10);

        while (choice1==choice0){
            choice1 =random.nextInt(10);
        }

        choice2=random.nextInt(10);

        while (choice2==choice0 || choice2==choice1){
            choice2 =random.nextInt(10);
        }

        choice3=random.nextInt(10);

        while (choice3==choice0 || choice3==choice1|| choice3==choice2){
            choice3 =random.nextInt(10);
        }



        // Button N gets the picture for choice N-1, the pairing that the tap handlers rely on.
        setImage(button1,choice0);
        setImage(button2,choice1);
        setImage(button3,choice2);
        setImage(button4,choice3);



        // nextInt(4) returns 0 to 3, so one case always runs and answer is always one of the four
        // shown choices.
        switch (random.nextInt(4)){
            case 0:
                answer=  choice0;
                break;
            case 1:
                answer= choice1;
                break;
            case 2:
                answer= choice2;
                break;
            case 3:
                answer= choice3;
                break;
        }

        // The old player is released before the field is reassigned; otherwise that player would
        // keep playing with no reference left to stop or free it.
        if(mediaPlayer !=null) mediaPlayer.release();
        mediaPlayer = setSound(answer);
        setText(txt, answer);

        // After ten taps the prompt sound is still created but stopped instead of played.
        if(click>=10){
            mediaPlayer.stop();
        }else{
            mediaPlayer.start();
        }


    }

    /**
     * Handles a tap on button1, which shows choice0: it checks the ten-tap limit, scores the tap,
     * plays feedback, locks the buttons and schedules the next round.
     */
    public void onButton1Click(View v) {

        // Releases the prompt sound, or the previous feedback clip, before a new clip is created.
        if (mediaPlayer !=null)
            mediaPlayer.release();

        // If ten taps are already counted, the result screen opens and this tap is not scored.
        if(click>=10){
            Intent popup = new Intent(Shopping.this, Result_Activity.class);
            popup.putExtra("score", score);
            // The total is fixed at 10, which matches the ten-tap limit in click.
            popup.putExtra("total_score", 10);
            startActivityForResult(popup, 100);
            finish();
        } else if (answer == choice0) {
            button1.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;
            // On the tenth tap click goes from 9 to 10 here, so the result opens at once with the
            // final score instead of waiting for another tap.
            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
            }
        } else {
            // A wrong tap raises click but not score; e.g. 7 correct and 3 wrong taps send score 7
            // with total_score 10.
            button1.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;
            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
            }
        }


        // Plays whichever feedback clip, applause or booing, was created above.
        mediaPlayer.start();
        // Disabling all four buttons lets only one tap count per round; setGame enables them
        // again.
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        button4.setEnabled(false);

        // After 2000 ms the feedback clip is stopped and setGame draws a new round; the Handler
        // posts to the looper of the thread that creates it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.stop();
                setGame();
            }
        }, 2000);
    }

    /**
     * Same flow as onButton1Click, but button2 is checked against choice1 and marks img4.
     */
    public void onButton2Click(View v) {

        if (mediaPlayer !=null)
            mediaPlayer.release();

        if(click>=10){
            Intent popup = new Intent(Shopping.this, Result_Activity.class);
            popup.putExtra("score", score);
            popup.putExtra("total_score", 10);
            startActivityForResult(popup, 100);
            finish();
        } else if (answer == choice1) {
            button2.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;
            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
            }
        } else {
            button2.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;
            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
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
     * Same flow as onButton1Click, but button3 is checked against choice2 and marks img5.
     */
    public void onButton3Click(View v) {

        if (mediaPlayer !=null)
            mediaPlayer.release();

        if(click>=10){
            Intent popup = new Intent(Shopping.this, Result_Activity.class);
            popup.putExtra("score", score);
            popup.putExtra("total_score", 10);
            startActivityForResult(popup, 100);
            finish();
        } else if (answer == choice2) {
            button3.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;
            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
            }
        } else {
            button3.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;
            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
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
     * Same flow as onButton1Click, but button4 is checked against choice3 and marks img6.
     */
    public void onButton4Click(View v) {
        if (mediaPlayer !=null)
            mediaPlayer.release();

        if(click>=10){
            Intent popup = new Intent(Shopping.this, Result_Activity.class);
            popup.putExtra("score", score);
            popup.putExtra("total_score", 10);
            startActivityForResult(popup, 100);
            finish();
        } else if (answer == choice3) {
            button4.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;

            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
            }
        } else {
            button4.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;
            if(click>=10){
                Intent popup = new Intent(Shopping.this, Result_Activity.class);
                popup.putExtra("score", score);
                popup.putExtra("total_score", 10);
                startActivityForResult(popup, 100);
                finish();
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

    //sound generation method
    public MediaPlayer setSound(int answer){
        // Builds a new player for the spoken word at index answer and returns it without starting
        // it; the caller starts and stops it.
        MediaPlayer mediaPlayertemp;

        // The order 0 to 9 must match setText and setImage, so the sound, word and picture of one
        // index agree.
        switch (answer){
            case 0:
                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.bag_);
                break;
            case 1:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.basket_);
                break;
            case 2:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.batteries_);
                break;
            case 3:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.chocolate_);
                break;
            case 4:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.gram_);
                break;
            case 5:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.jam_shop_);
                break;
            case 6:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.juice_shop_);
                break;
            case 7:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.milk_);
                break;
            case 8:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.shampoo_shop_);
                break;
            case 9:

                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.sugar_);
                break;
            // Any index outside 0 to 9 falls back to the svaca clip; setGame only passes 0 to 9.
            default:
                mediaPlayertemp = MediaPlayer.create(getBaseContext(), R.raw.svaca);

                break;
        }

        return mediaPlayertemp;
    }

    //set text
    public void setText(TextView txt, int answer){

        // Writes the word for index answer using the same order as setSound and setImage; an index
        // outside 0 to 9 leaves the text unchanged.
        switch (answer){
            case 0:
                txt.setText("bag");
                break;
            case 1:
                txt.setText("basket");
                break;
            case 2:
                txt.setText("batteries");
                break;
            case 3:
                txt.setText("chocolate");
                break;
            case 4:
                txt.setText("gram");
                break;
            case 5:
                txt.setText("jam");
                break;
            case 6:
                txt.setText("juice");
                break;
            case 7:
                txt.setText("milk");
                break;
            case 8:
                txt.setText("shampoo");
                break;
            case 9:
                txt.setText("sugar");
                break;
        }

    }

    //image setting
    public void setImage(ImageButton btn, int answer){

        // Sets the picture for index answer on the given button; an index outside 0 to 9 leaves
        // the current picture in place.
        switch (answer){
            case 0:
                btn.setImageResource(R.drawable.bag);
                break;
            case 1:
                btn.setImageResource(R.drawable.basket);
                break;
            case 2:
                btn.setImageResource(R.drawable.batteries);
                break;
            case 3:
                btn.setImageResource(R.drawable.chocolate);
                break;
            case 4:
                btn.setImageResource(R.drawable.gram);
                break;
            case 5:
                btn.setImageResource(R.drawable.jam_shop);
                break;
            case 6:
                btn.setImageResource(R.drawable.juice_shop);
                break;
            case 7:
                btn.setImageResource(R.drawable.milk);
                break;
            case 8:
                btn.setImageResource(R.drawable.shampoo_shop);
                break;
            case 9:
                btn.setImageResource(R.drawable.sugar);
                break;

        }
    }

    /**
     * The home arrow, enabled in onCreate, opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
     * closes the activities above a MainActivity that is already in the task.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            Intent nextScreen = new Intent(this,MainActivity.class);
            nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nextScreen);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key stops any playing clip and finishes this activity; returning true keeps the
     * default back handling from also running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK)   {
            if (mediaPlayer !=null)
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

}
