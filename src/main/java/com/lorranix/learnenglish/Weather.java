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
 * Listening quiz of ten rounds: a weather word is spoken and written, four distinct pictures are
 * shown, and the player taps the one that matches. score counts correct answers, click counts
 * answers given, and wrong_stroke counts wrong ones.
 */
public class Weather extends ActionBarActivity {
	private ImageButton button1;
	private ImageButton button2;
	private ImageButton button3;
	private ImageButton button4;
	private TextView txt;
	private TextView scoretxt;
	private AdView mAdView;
	Random random = new Random();
	int answer, choice0,choice1,choice2,choice3, click=0;
	public int score = 0;
	int wrong_stroke=0;
	/* variables para efectos de sonidos */
	MediaPlayer mediaPlayer;
	Handler handler = new Handler();

	/* Variables para imagenes */
	ImageView feedbackImage1, feedbackImage2, feedbackImage3, feedbackImage4;

	/* Creating activity */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamenumbers);
		/* Activating home button for navigating to home menu */
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		/* Hard coded ads */
		mAdView = (AdView) findViewById(R.id.adView);
		// The test device id makes this request ask for test ads on that device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("8254871199F4B24FEA107ADD21B2BF0E").build(); // Remove addTestDevice(String deviceID) call when publish your app
		mAdView.loadAd(adRequest);
		// Each ad event shows a short toast.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Toast.makeText(getApplicationContext(), "Ad is loaded!", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onAdClosed() { Toast.makeText(getApplicationContext(), "Ad is closed!", Toast.LENGTH_SHORT).show(); }
			@Override
			public void onAdFailedToLoad(int errorCode) { Toast.makeText(getApplicationContext(), "Ad failed to load! error code: " + errorCode, Toast.LENGTH_SHORT).show(); }
			@Override
			public void onAdLeftApplication() { Toast.makeText(getApplicationContext(), "Ad left application!", Toast.LENGTH_SHORT).show(); }
			@Override
			public void onAdOpened() {
				Toast.makeText(getApplicationContext(), "Ad is opened!", Toast.LENGTH_SHORT).show();
			}
		});
		/* Setting buttons */
		button1=(ImageButton) findViewById(R.id.button1);
		button2=(ImageButton) findViewById(R.id.button2);
		button3=(ImageButton) findViewById(R.id.button3);
		button4=(ImageButton) findViewById(R.id.button4);

		/* score setting */
		txt = (TextView)findViewById(R.id.txt);
		scoretxt = (TextView)findViewById(R.id.scoretxt);

		/* Setting up image variables */
		feedbackImage1 = (ImageView)findViewById(R.id.imageView3);
		feedbackImage2 = (ImageView)findViewById(R.id.imageView4);
		feedbackImage3 = (ImageView)findViewById(R.id.imageView5);
		feedbackImage4 = (ImageView)findViewById(R.id.imageView6);

		setGame();// establecemos el juego



	}//oncreate

	/**
	 * Starts a round: clears feedback marks, re-enables and restyles the buttons, draws four
	 * choices, picks the answer and plays its sound. It is called once on creation and then 2000
	 * ms after every answer.
	 */
	public void setGame(){
		/* Estableciendo background para null */
		feedbackImage1.setBackground(null);
		feedbackImage2.setBackground(null);
		feedbackImage3.setBackground(null);
		feedbackImage4.setBackground(null);

		/* Habilitando botones */
		button1.setEnabled(true);
		button2.setEnabled(true);
		button3.setEnabled(true);
		button4.setEnabled(true);
		txt.setEnabled(true);


		/* Restableciendo el fondo de los botones */
		button1.setBackgroundResource(R.drawable.myboton);
		button2.setBackgroundResource(R.drawable.myboton);
		button3.setBackgroundResource(R.drawable.myboton);
		button4.setBackgroundResource(R.drawable.myboton);

		/* Cuatro opciones distintas entre 0 y 9 */
		choice0 = random.nextInt(10);
		choice1 = random.nextInt(10);
		// Each later choice is redrawn until it differs from all earlier ones, so the four buttons
		// always show four distinct pictures out of the ten (0..9); with only ten values the loops
		// end quickly.
		while(choice1==choice0) { choice1 = random.nextInt(10); }
		choice2 = random.nextInt(10);
		while(	choice2==choice0 || choice2==choice1 ) { choice2 = random.nextInt(10); }
		choice3 = random.nextInt(10);
		while( choice3==choice0 || choice3 ==choice1 || choice3==choice2 ){
			choice3 = random.nextInt(10);
		}
		/* Setear imagenes en los botones */
		setImage(button1,choice0);
		setImage(button2,choice1);
		setImage(button3,choice2);
		setImage(button4,choice3);

		// The answer is picked among the four choices already shown, so exactly one button is
		// correct. nextInt(4) yields only 0..3, so the default branch never runs and answer keeps
		// its previous value only in theory.
		switch(random.nextInt(4)){
			case 0: answer=choice0; break;
			case 1: answer=choice1; break;
			case 2: answer=choice2; break;
			case 3: answer=choice3; break;
			default : break;
		}

		// The previous round's clip is released before the reference is replaced by a new player
		// for this round's word.
		if(mediaPlayer != null)
			mediaPlayer.release();

		mediaPlayer = setSound(answer);
		setText(txt,answer);
		// From the tenth answer on, the round is still drawn but its word is not played; the
		// tenth answer has already opened the result screen.
		if(click>=10)
		{
			mediaPlayer.stop();
		}
		else
		{
			mediaPlayer.start();
		}
	}


	/* Boton 1 */
	public void onButton1Click(View view){
		if(mediaPlayer != null){
			mediaPlayer.release();
		}

		// A press after ten answers goes straight to the result screen with score out of 10,
		// without judging the press.
		if(click>=10){
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score",10);
			startActivityForResult(intent,100);
			finish();
		}
		else if(answer==choice0){
			button1.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			/* signo de verificacion a la respuesta correcta */
			feedbackImage1.setBackground(getResources().getDrawable(R.drawable.icon_correct));

			score++;
			click++;
			// The tenth answer opens the result screen at once, but the rest of the method still
			// runs: the feedback sound starts and the delayed next round is still posted.
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}

		}else{
			button1.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			/* simbolo para respuestas incorrectas */
			feedbackImage1.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			// A wrong answer counts toward the ten rounds just like a right one, so the total is
			// always ten answers whatever the score.
			click++;
			wrong_stroke++;
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}
		}

		// mediaPlayer here is the applause or booing clip created just above, not the word clip.
		mediaPlayer.start();

		/* Deshabilitando botones despues de la seleccion */
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		/* Establecer el siguiente juego en 2000 ms */
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000);
	}

	/* Boton 2 */
	public void onButton2Click(View view){
		if(mediaPlayer != null){
			mediaPlayer.release();
		}
		if(click>=10){
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score",10);
			startActivityForResult(intent,100);
			finish();
			}
		else if(answer==choice1){
			button2.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			/* signo de verificacion a la respuesta correcta */
			feedbackImage2.setBackground(getResources().getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}

		}else{
			button2.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			/* simbolo para respuestas incorrectas */
			feedbackImage2.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}
		}

		mediaPlayer.start();

		/* Deshabilitando botones despues de la seleccion */
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		/* Establecer el siguiente juego en 2000 ms */
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000);
	}

	/* Boton 3 */
	public void onButton3Click(View view){
		if(mediaPlayer != null)
			mediaPlayer.release();
		if(click>=10){
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score",10);
			startActivityForResult(intent,100);
			finish();
		}

		else if(answer==choice2){
			button3.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			/* signo de verificacion a la respuesta correcta */
			feedbackImage3.setBackground(getResources().getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}

		}else{
			button3.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			/* simbolo para respuestas incorrectas */
			feedbackImage3.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}
		}

		mediaPlayer.start();

		/* Deshabilitando botones despues de la seleccion */
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		/* Establecer el siguiente juego en 2000 ms */
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000);
	}

	/* Boton 4 */
	public void onButton4Click(View view){
		if(mediaPlayer != null)
			mediaPlayer.release();
		if(click>=10){
			Intent intent = new Intent(this, Result_Activity.class);
			intent.putExtra("score", score);
			intent.putExtra("total_score",10);
			startActivityForResult(intent,100);
			finish();
		}

		else if(answer==choice3){
			button4.setBackgroundColor(Color.GREEN);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.aplausos);
			/* signo de verificacion para la respuesta correcta */
			feedbackImage4.setBackground(getResources().getDrawable(R.drawable.icon_correct));
			score++;
			click++;
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}

		}else{
			button4.setBackgroundColor(Color.RED);
			mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.abucheo);
			/* simbolo para respuestas incorrectas */
			feedbackImage4.setBackground(getResources().getDrawable(R.drawable.icon_wrong));
			click++;
			wrong_stroke++;
			if(click>=10){
				Intent intent = new Intent(this, Result_Activity.class);
				intent.putExtra("score", score);
				intent.putExtra("total_score",10);
				startActivityForResult(intent,100);
				finish();
			}
		}

		mediaPlayer.start();

		/* Deshabilitando botones despues de seleccion */
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		/* Set the next game level after 2000 ms */
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mediaPlayer.stop();
				setGame();
			}
		}, 2000);
	}
	/**
	 * Maps a choice value 0..9 to the spoken word clip; it must use the same order as setText and
	 * setImage, so that for example value 4 plays foggy, shows the text "foggy" and shows the
	 * foggy picture. Any other value gets a fallback clip.
	 */
	public MediaPlayer setSound(int value){
		switch(value){
			case 0: return MediaPlayer.create(getBaseContext(), R.raw.cold_);
			case 1: return MediaPlayer.create(getBaseContext(), R.raw.cool_);
			case 2: return MediaPlayer.create(getBaseContext(), R.raw.degree_);
			case 3: return MediaPlayer.create(getBaseContext(), R.raw.dry_);
			case 4: return MediaPlayer.create(getBaseContext(), R.raw.foggy_);
			case 5: return MediaPlayer.create(getBaseContext(), R.raw.summer_);
			case 6: return MediaPlayer.create(getBaseContext(), R.raw.thunder_);
			case 7: return MediaPlayer.create(getBaseContext(), R.raw.warm_);
			case 8: return MediaPlayer.create(getBaseContext(), R.raw.wet);
			case 9: return MediaPlayer.create(getBaseContext(), R.raw.windy_);
			default: return MediaPlayer.create(getBaseContext(), R.raw.svaca);
		}
	}

	/* establecer el texto de la respuesta correcta */
	public void setText(TextView tx, int value){
		switch(value){
			case 0: tx.setText("Cold"); break;
			case 1: tx.setText("cool"); break;
			case 2: tx.setText("degree"); break;
			case 3: tx.setText("dry"); break;
			case 4: tx.setText("foggy"); break;
			case 5: tx.setText("summer"); break;
			case 6: tx.setText("thunder"); break;
			case 7: tx.setText("warm"); break;
			case 8: tx.setText("wet"); break;
			case 9: tx.setText("windy"); break;
			default: break;
		}
	}

	/* Establecer las imágenes en los botones */
	public void setImage(ImageButton button, int value){
		switch(value){
			case 0: button.setImageResource(R.drawable.cold_weather); break;
			case 1: button.setImageResource(R.drawable.cool); break;
			case 2: button.setImageResource(R.drawable.degree); break;
			case 3: button.setImageResource(R.drawable.dry); break;
			case 4: button.setImageResource(R.drawable.foggy); break;
			case 5: button.setImageResource(R.drawable.summer); break;
			case 6: button.setImageResource(R.drawable.thunder); break;
			case 7: button.setImageResource(R.drawable.warm); break;
			case 8: button.setImageResource(R.drawable.wet); break;
			case 9: button.setImageResource(R.drawable.windy); break;
			default: break;
		}
	}

	/* Manejar los  clics en el menu */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// The action bar home button returns to MainActivity, with CLEAR_TOP removing the
		// activities stacked above it.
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

	/* Para atrapar el evento del boton atras */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops any playing clip before closing the activity, so the sound does not continue
		// after the quiz is left.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if(mediaPlayer != null)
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
