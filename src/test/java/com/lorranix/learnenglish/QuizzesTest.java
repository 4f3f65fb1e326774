/*
 * Runs the same play-throughs on each of the eleven quiz activities, each paired with whether it
 * shows an interstitial ad. Each test builds a fresh Quiz and taps through it. It then checks the
 * started intents, the score field, the button and mark drawables, the player state, and any
 * toasts or dialogs shown. Rounds change only when the looper is idled, so a test can inspect the
 * locked state between an answer and the next round.
 */
package com.lorranix.learnenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each of the eleven quizzes, played through its own handlers. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizzesTest {

    @Parameters(name = "{0}")
    public static List<Object[]> quizzes() {
        // The boolean is hasInterstitial: true where the fourth answer must show the full-screen
        // ad.
        return Arrays.asList(new Object[][] {
                {Action_words.class, true}, {Animals.class, true}, {Body_parts.class, true},
                {Buildings.class, true}, {City_Country.class, true}, {Colors.class, true},
                {Family.class, true}, {Food.class, false}, {Shapes.class, false},
                {Shopping.class, false}, {Weather.class, false}});
    }

    private final Class<? extends Activity> quizClass;
    private final boolean hasInterstitial;

    public QuizzesTest(Class<? extends Activity> quizClass, boolean hasInterstitial) {
        this.quizClass = quizClass;
        this.hasInterstitial = hasInterstitial;
    }

    @Test
    public void tenAnswersEndInTheResultWithTheRightOnesCounted() {
        Quiz quiz = new Quiz(quizClass);
        // Collects each button's source resource; 0 stands for a drawable not made from a resource
        // and is removed, so it cannot count as a picture.
        Set<Integer> pictures = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            pictures.add(resourceOf(quiz.button(i).getDrawable()));
        }
        pictures.remove(0);
        assertEquals("four distinct pictures", 4, pictures.size());
        assertFalse(quiz.word().isEmpty());
        assertNotEquals(0, quiz.soundPlaying());

        // Seven trues in ten answers, so the result must carry 7 out of 10.
        boolean[] rights = {true, false, true, true, false, true, false, true, true, true};
        for (boolean right : rights) {
            quiz.answer(right);
        }

        Intent result = shadowOf(quiz.activity).getNextStartedActivity();
        assertEquals(Result_Activity.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("score", -1));
        assertEquals(10, result.getIntExtra("total_score", -1));
        assertTrue(quiz.activity.isFinishing());
    }

    @Test
    public void tapsMarkPlayLockAndTheNextRoundUnlocksAfterTwoSeconds() {
        Quiz quiz = new Quiz(quizClass);
        int right = quiz.rightButton();
        // A single tap, before any time passes, must colour the button, set its mark, play the
        // applause clip, add one point and disable all four buttons.
        quiz.tap(right);
        assertEquals(Color.GREEN, ((ColorDrawable) quiz.button(right).getBackground()).getColor());
        assertEquals(R.drawable.icon_correct, resourceOf(quiz.mark(right).getBackground()));
        assertEquals(R.raw.aplausos, quiz.soundPlaying());
        assertEquals(1, quiz.score());
        for (int i = 0; i < 4; i++) {
            assertFalse(quiz.button(i).isEnabled());
        }
        quiz.tap(quiz.wrongButton());
        assertEquals("a locked round takes no second answer", 1, quiz.score());

        quiz.nextRound();
        for (int i = 0; i < 4; i++) {
            assertTrue(quiz.button(i).isEnabled());
            assertNull(quiz.mark(i).getBackground());
            assertEquals(R.drawable.myboton, resourceOf(quiz.button(i).getBackground()));
        }
        // The new round plays a word clip, not silence and not the applause left over from the
        // answer.
        int word = quiz.soundPlaying();
        assertTrue(word != 0 && word != R.raw.aplausos);

        int wrong = quiz.wrongButton();
        quiz.tap(wrong);
        assertEquals(Color.RED, ((ColorDrawable) quiz.button(wrong).getBackground()).getColor());
        assertEquals(R.drawable.icon_wrong, resourceOf(quiz.mark(wrong).getBackground()));
        assertEquals(R.raw.abucheo, quiz.soundPlaying());
        // Still 1, because a wrong answer adds nothing.
        assertEquals(1, quiz.score());
        for (int i = 0; i < 4; i++) {
            assertFalse(quiz.button(i).isEnabled());
        }
    }

    @Test
    public void aWrongTenthAnswerOpensTheResultAtOnce() {
        Quiz quiz = new Quiz(quizClass);
        for (int round = 0; round < 9; round++) {
            quiz.answer(true);
        }
        // No looper idling follows this tap, so the wrong tenth answer itself must start the
        // result, carrying the nine earlier points.
        quiz.tap(quiz.wrongButton());
        Intent result = shadowOf(quiz.activity).getNextStartedActivity();
        assertEquals(Result_Activity.class.getName(), result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra("score", -1));
        assertTrue(quiz.activity.isFinishing());
    }

    @Test
    public void eachAnswerAndEachRoundReleaseThePlayerTheyReplace() {
        // Each button is tried in turn. The word clip's player must be released when the feedback
        // clip replaces it, and the feedback player must be released when the next round's clip
        // replaces that.
        Quiz quiz = new Quiz(quizClass);
        for (int button = 0; button < 4; button++) {
            MediaPlayer word = quiz.player();
            quiz.tap(button);
            assertTrue(Quiz.released(word));
            MediaPlayer feedback = quiz.player();
            quiz.nextRound();
            assertTrue(Quiz.released(feedback));
        }
    }

    @Test
    public void backStopsTheSoundAndClosesTheQuiz() {
        Quiz quiz = new Quiz(quizClass);
        assertTrue(quiz.player().isPlaying());
        quiz.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(quiz.player().isPlaying());
        assertTrue(quiz.activity.isFinishing());
    }

    @Test
    public void backDuringThePauseAfterAnAnswerDealsNoMoreRounds() {
        // A fresh quiz is built per button, since each pass ends with its activity destroyed.
        for (int button = 0; button < 4; button++) {
            Quiz quiz = new Quiz(quizClass);
            quiz.tap(button);
            quiz.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // destroy runs before nextRound, so any pending round change fires on a destroyed
            // activity; the buttons stay disabled from the tap only if no round is dealt.
            quiz.destroy();
            quiz.nextRound();
            assertFalse("no round is dealt on the closed quiz", quiz.button(0).isEnabled());
            assertTrue(Quiz.released(quiz.player()));
        }
    }

    @Test
    public void upOpensTheHomeScreenOnTopOfTheStack() {
        Quiz quiz = new Quiz(quizClass);
        assertTrue(shadowOf(quiz.activity).clickMenuItem(android.R.id.home));
        Intent home = shadowOf(quiz.activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP brings back the MainActivity already in the stack and clears what lies above
        // it, rather than stacking another.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theBannerToastsAndTheInterstitialShowsOnTheFourthAnswer() {
        Quiz quiz = new Quiz(quizClass);
        // The banner load is answered on the main looper during setup, and the quiz must then show
        // this toast.
        assertEquals("Ad is loaded!", ShadowToast.getTextOfLatestToast());
        for (int round = 0; round < 3; round++) {
            // Answers right, wrong and right: three answers, so no dialog yet.
            quiz.answer(round != 1);
        }
        assertNull(ShadowDialog.getLatestDialog());

        quiz.answer(true);
        Dialog ad = ShadowDialog.getLatestDialog();
        // Quizzes marked false must show no dialog at all.
        assertEquals(hasInterstitial, ad != null && ad.isShowing());
    }

    /**
     * Returns the resource id a drawable was inflated from, as Robolectric records it, or 0 if
     * there is none.
     */
    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
