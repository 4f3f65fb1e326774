/*
 * Runs a ten-round shape quiz: each round shows four different shapes on image buttons, names one
 * of them in text and with a spoken clip, and grades the button the player taps. setGame deals a
 * round. One of the four click handlers grades it, plays feedback, locks the buttons and posts
 * setGame again after two seconds. The answer fields option0..option3 and res, the counters click
 * and score, and the single mediaPlayer are shared by all of these, so a round must be dealt
 * before a click is graded. Once click reaches ten, the score goes to Result_Activity and this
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

import java.util.Random;

/**
 * Extends ActionBarActivity so that getSupportActionBar can show the Up arrow handled in
 * onOptionsItemSelected.
 */
public class Shapes extends ActionBarActivity {

    /**
     * One shared source for both the shape draws and the choice of target in every round.
     */
    Random r = new Random();
    /**
     * Shape indices in 0..10 for button1..button4. The same index means the same shape in
     * setSound, setText and setImage, so all three switches must keep the same order.
     */
    int option0, option1, option2, option3;
    private ImageButton button1, button2, button3, button4;
    /**
     * txt shows the word for the target shape, set from res in setGame.
     */
    private TextView txt, scoretxt;
    /**
     * The index of the target shape. It always equals one of option0..option3, so exactly one
     * button is correct each round.
     */
    int res;
    private AdView mAdView;


    /**
     * Mark views beside the buttons: img3 goes with button1, img4 with button2, img5 with button3
     * and img6 with button4. Each shows a tick or a cross after an answer, and setGame clears it.
     */
    ImageView img3, img4,img5,img6;

    /**
     * Holds one player at a time: the spoken prompt, or the applause or boo clip. Every new
     * assignment must come after a release of the old one.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created with the activity, so its delayed tasks run on the main thread, where the views can
     * be changed.
     */
    Handler handler = new Handler();
    /**
     * Counts the rounds answered so far, right or wrong; reaching 10 ends the game.
     */
    int click = 0;
    /**
     * Counts correct answers; it only grows together with click, so it stays between 0 and click.
     */
    public int score = 0;
    int wrong_stroke = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below, and the ImageButton and ImageView casts
        // fail at runtime if a view has another type.
        setContentView(R.layout.activity_gamenumbers);
        // Shows the Up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                "YOUR_TEST_DEVICE_ID").build();
        // The request is sent before the listener is set. The listener only reports ad events as
        // short toasts and never touches the game state.
        mAdView.loadAd(adRequest);
        // Listen to AdMob Events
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


        button1 = (ImageButton) (findViewById(R.id.button1));
        button2 = (ImageButton) (findViewById(R.id.button2));
        button3 = (ImageButton) (findViewById(R.id.button3));
        button4 = (ImageButton) (findViewById(R.id.button4));

        txt = (TextView) (findViewById(R.id.txt));
        scoretxt = (TextView) (findViewById(R.id.scoretxt));

        img3 = (ImageView) (findViewById(R.id.imageView3));
        img4 = (ImageView) (findViewById(R.id.imageView4));
        img5 = (ImageView) (findViewById(R.id.imageView5));
        img6 = (ImageView) (findViewById(R.id.imageView6));



        // The first round is dealt only after every view is bound, since setGame touches each of
        // them.
        setGame();
    }


    /**
     * Deals one round. It undoes what the last click handler left (marks, colours, disabled
     * buttons), then draws new shapes and a target and starts the prompt. It runs from onCreate
     * and from the delayed task each handler posts.
     */
    public void setGame() {

        // Clearing the four mark views removes the last round's tick or cross.
        img3.setBackground(null);
        img4.setBackground(null);

        img5.setBackground(null);
        img6.setBackground(null);

        // The last click handler disabled the buttons; without this the new round could not be
        // answered.
        button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);
        txt.setEnabled(true);


        // Replaces the plain green or red colour a handler set with the normal button drawable.
        button1.setBackgroundResource(R.drawable.myboton);
        button2.setBackgroundResource(R.drawable.myboton);
        button3.setBackgroundResource(R.drawable.myboton);
        button4.setBackgroundResource(R.drawable.myboton);


        // pick four distinct shapes out of the eleven
        option0 = r.nextInt(11);
        // Each later draw repeats until it differs from all earlier ones. For example, with
        // option0 = 3, a draw of 3 for option1 is thrown away and redrawn until it gives, say, 7.
        // With at most three of eleven shapes taken, each draw has at least an 8 in 11 chance of
        // being kept.
        option1 = r.nextInt(11);

        while (option1 == option0)
            option1 = r.nextInt(11);

        option2 = r.nextInt(11);

        while (option2 == option0 || option2 == option1)
            option2 = r.nextInt(11);
        option3 = r.nextInt(11);

        while (option3 == option0 || option3 == option1 || option3 == option2)
            option3 = r.nextInt(11);

        setImage(button1, option0);
        setImage(button2, option1);
        setImage(button3, option2);
        setImage(button4, option3);

        // Picks a slot, not a shape, so the target is always one of the four shown. nextInt(4)
        // gives 0..3 and every value has a case, so res is always set, and each slot is equally
        // likely.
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


        // The previous player must be released before the field is overwritten, or its sound keeps
        // playing and it is never freed.
        if (mediaPlayer != null)
            mediaPlayer.release();
        // The sound and the text both come from res, so what is heard and what is read match the
        // correct button.
        mediaPlayer = setSound(res);
        setText(txt,res);
        // After the tenth answer, the delayed setGame may still run once before the screen is
        // destroyed. The spoken prompt is stopped so it does not play while the results screen
        // takes over.
        if(click >= 10) mediaPlayer.stop() ;
        else
            mediaPlayer.start();

    }


    /**
     * The four click handlers are identical except for which slot (option0..option3) and mark
     * view they use. Changes must be made to all four.
     */
    public void onButton1Click(View v) {

        // Frees the prompt player before the field is pointed at a feedback clip, so only one
        // player is held at a time.
        if (mediaPlayer != null)
            mediaPlayer.release();

        // This catches a tap that arrives once ten rounds are already counted. The tenth answer,
        // right or wrong, opens the results itself below.
        if (click >= 10) {
            Intent intent = new Intent(this, Result_Activity.class);
            intent.putExtra("score",score);
            intent.putExtra("total_score",10);
            startActivityForResult(intent,100);
            finish();
        } else if (res == option0) {
            // A right answer turns the button green, loads the applause clip and raises both score
            // and click.
            button1.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;

            // Example: with 6 right and 3 wrong, a right tenth answer makes click 10 and sends
            // score 7 with total 10. finish() does not return from this method, so the lines below
            // still run.
            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
                finish();
            }
        } else {
            // A wrong answer turns the button red, loads the boo clip and shows a cross; click
            // counts the round but score stays.
            button1.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;

            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
                finish();
            }
        }

        // The feedback clip plays while the buttons are locked.
        mediaPlayer.start();

        // Disabling all four stops a second tap from grading the same round again and counting
        // click twice.
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        button4.setEnabled(false);

        // Two seconds later the feedback is stopped and the next round is dealt. setGame then
        // releases this player before creating the prompt.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.stop();
                setGame();
            }
        }, 2000);

    }

    /**
     * Same flow as onButton1Click, graded against option1 and marked in img4.
     */
    public void onButton2Click(View v) {
        if (mediaPlayer != null)
            mediaPlayer.release();

        if (click >= 10) {
            Intent intent = new Intent(this, Result_Activity.class);
            intent.putExtra("score",score);
            intent.putExtra("total_score",10);
            startActivityForResult(intent,100);
            finish();
        } else if (res == option1) {
            button2.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;

            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
                finish();
            }
        } else {
            button2.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;

            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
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
     * Same flow as onButton1Click, graded against option2 and marked in img5.
     */
    public void onButton3Click(View v) {
        if (mediaPlayer != null)
            mediaPlayer.release();

        if (click >= 10) {
            Intent intent = new Intent(this, Result_Activity.class);
            intent.putExtra("score",score);
            intent.putExtra("total_score",10);
            startActivityForResult(intent,100);
            finish();
        } else if (res == option2) {
            button3.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img5.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;

            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
                finish();
            }
        } else {
            button3.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img5.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;

            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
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
     * Same flow as onButton1Click, graded against option3 and marked in img6.
     */
    public void onButton4Click(View v) {

        if (mediaPlayer != null)
            mediaPlayer.release();

        if (click >= 10) {
            Intent intent = new Intent(this, Result_Activity.class);
            intent.putExtra("score",score);
            intent.putExtra("total_score",10);
            startActivityForResult(intent,100);
            finish();
        } else if (res == option3) {
            button4.setBackgroundColor(Color.GREEN);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
            img6.setBackground(getResources().getDrawable(R.drawable.icon_correct));
            score++;
            click++;

            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
                finish();
            }
        } else {
            button4.setBackgroundColor(Color.RED);
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
            img6.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
            click++;
            wrong_stroke++;

            if (click >= 10) {
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("score",score);
                intent.putExtra("total_score",10);
                startActivityForResult(intent,100);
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
     * Returns a new player for the spoken name of shape x. Any index outside 0..10 falls to a
     * separate clip instead of returning nothing. The caller owns the player and must release it.
     */
    public MediaPlayer setSound(int x) {
        switch (x) {
            case 0:
                return MediaPlayer.create(getBaseContext(), R.raw.arrow);
            case 1:
                return MediaPlayer.create(getBaseContext(), R.raw.circle);
            case 2:
                return MediaPlayer.create(getBaseContext(), R.raw.herat);
            case 3:
                return MediaPlayer.create(getBaseContext(), R.raw.hexagonal);
            case 4:
                return MediaPlayer.create(getBaseContext(), R.raw.octagonal);
            case 5:
                return MediaPlayer.create(getBaseContext(), R.raw.oval);
            case 6:
                return MediaPlayer.create(getBaseContext(), R.raw.pentagonal);
            case 7:
                return MediaPlayer.create(getBaseContext(), R.raw.rectangle);
            case 8:
                return MediaPlayer.create(getBaseContext(), R.raw.square);
            case 9:
                return MediaPlayer.create(getBaseContext(), R.raw.star);
            case 10:
                return MediaPlayer.create(getBaseContext(), R.raw.triangle);
            default:
                return MediaPlayer.create(getBaseContext(), R.raw.svaca);
        }
    }

    /**
     * Writes the word for shape x into txt, in the same order as setSound and setImage. An index
     * outside 0..10 matches no case, so txt keeps whatever it showed before.
     */
    public void setText(TextView txt, int x) {
        switch (x) {
            case 0:
                txt.setText("arrow");
                break;
            case 1:
                txt.setText("circle");
                break;
            case 2:
                txt.setText("heart");
                break;
            case 3:
                txt.setText("hexagonal");
                break;
            case 4:
                txt.setText("octagonal");
                break;
            case 5:
                txt.setText("oval");
                break;
            case 6:
                txt.setText("pentagonal");
                break;
            case 7:
                txt.setText("rectangle");
                break;
            case 8:
                txt.setText("square");
                break;
            case 9:
                txt.setText("star");
                break;
            case 10:
                txt.setText("triangle");
                break;
        }


    }


    /**
     * Sets the picture for shape x on one button. As in setText, an index outside 0..10 leaves the
     * button unchanged.
     */
    public void setImage(ImageButton button, int x) {
        switch (x) {
            case 0:
                button.setImageResource(R.drawable.arrow);
                break;
            case 1:
                button.setImageResource(R.drawable.circle);
                break;
            case 2:
                button.setImageResource(R.drawable.herat);
                break;
            case 3:
                button.setImageResource(R.drawable.hexagonal);
                break;
            case 4:
                button.setImageResource(R.drawable.octagonal);
                break;
            case 5:
                button.setImageResource(R.drawable.oval);
                break;
            case 6:
                button.setImageResource(R.drawable.pentagonal);
                break;
            case 7:
                button.setImageResource(R.drawable.rectangle);
                break;
            case 8:
                button.setImageResource(R.drawable.square);
                break;
            case 9:
                button.setImageResource(R.drawable.star);
                break;
            case 10:
                button.setImageResource(R.drawable.triangle);
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                // With CLEAR_TOP, if a MainActivity is already in the task, the activities above
                // it, this one included, are closed rather than a second copy being stacked on
                // top.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                // Any other item gets the default handling.
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the current sound and closes the screen; onDestroy then frees the player and
        // drops the pending round.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mediaPlayer != null)
                mediaPlayer.stop();
            finish();
            // Returning true consumes the key, so the default back handling does not also run.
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
