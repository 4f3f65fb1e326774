/*
 * Wraps one quiz activity built by Robolectric, so tests can read and tap it as a player would.
 * Views are found by fixed ids that every quiz layout must share. Score, player and answer are
 * read from the activity's private fields by reflection, so renaming those fields breaks the
 * tests. Time passes only when nextRound idles the main looper.
 */
package com.lorranix.learnenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives one quiz screen through its own layout, as a player would. */
class Quiz {

    /**
     * Index i of BUTTONS and MARKS is the same answer slot: the button and the mark shown beside
     * it.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
    private static final int[] MARKS = {R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6};

    final Activity activity;
    private final ActivityController<? extends Activity> controller;

    Quiz(Class<? extends Activity> quiz) {
        // The host's setting: without it Robolectric knows no clip and MediaPlayer.create gives null.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // setup runs create, start and resume and makes the activity visible, so the first round
        // is already dealt when a test begins.
        controller = Robolectric.buildActivity(quiz).setup();
        activity = controller.get();
    }

    /** What the host does once a finished screen has gone. */
    void destroy() {
        controller.pause().stop().destroy();
    }

    ImageButton button(int i) {
        return activity.findViewById(BUTTONS[i]);
    }

    ImageView mark(int i) {
        return activity.findViewById(MARKS[i]);
    }

    String word() {
        return ((TextView) activity.findViewById(R.id.txt)).getText().toString();
    }

    MediaPlayer player() {
        return (MediaPlayer) field("mediaPlayer");
    }

    int score() {
        return (int) field("score");
    }

    /** The button (0 to 3) that shows this round's answer, found from the quiz's own fields. */
    int rightButton() {
        // Quizzes name these fields differently: res or answer for the answer, and choice or
        // option for the four choices, numbered from 0 or from 1. The first set whose first and
        // fourth fields both exist is used. E.g. option1 to option4 with answer equal to option3
        // gives button 2.
        Object answer = has("res") ? field("res") : field("answer");
        for (String prefix : new String[] {"choice", "option"}) {
            for (int first = 0; first <= 1; first++) {
                if (has(prefix + first) && has(prefix + (first + 3))) {
                    for (int i = 0; i < 4; i++) {
                        if (field(prefix + (first + i)).equals(answer)) {
                            return i;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no button shows the answer");
    }

    int wrongButton() {
        // Takes the next button round the four, e.g. right 3 gives 0, so it always differs from
        // rightButton.
        return (rightButton() + 1) % 4;
    }

    void tap(int i) {
        button(i).performClick();
    }

    /** Taps the right or a wrong button, then lets the two seconds pass to the next round. */
    void answer(boolean right) {
        tap(right ? rightButton() : wrongButton());
        nextRound();
    }

    void nextRound() {
        // Runs every main looper task due within two seconds, the pause a quiz waits before its
        // next round.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static boolean released(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    int soundPlaying() {
        MediaPlayer player = player();
        // 0 means silence; otherwise the raw resource id the player was created from.
        return player.isPlaying() ? shadowOf(player).getSourceResId() : 0;
    }

    private boolean has(String name) {
        try {
            activity.getClass().getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /**
     * Finds only fields declared on the quiz class itself, makes private ones readable, and turns
     * any reflection failure into a test failure.
     */
    private Object field(String name) {
        try {
            Field f = activity.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
