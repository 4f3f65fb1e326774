/*
 * Plays a Shapes game, hands the intent it sends to Result_Activity, and checks that the screen
 * shows the score out of ten.
 */
package com.lorranix.learnenglish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsTheRightAnswersOfAGameOutOfTen() {
        Quiz quiz = new Quiz(Shapes.class);
        for (int round = 0; round < 10; round++) {
            // round % 4 is 0 for rounds 0, 4 and 8, so three wrong and seven right answers give "7
            // / 10".
            quiz.answer(round % 4 != 0);
        }
        Intent sent = shadowOf(quiz.activity).getNextStartedActivity();

        Activity result = Robolectric.buildActivity(Result_Activity.class, sent).setup().get();
        assertEquals("7 / 10", ((TextView) result.findViewById(R.id.result)).getText().toString());
    }
}
