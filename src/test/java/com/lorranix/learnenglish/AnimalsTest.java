/*
 * Deals Animals rounds until the grasshopper clip is playing, then checks that the word shown with
 * it is spelt grasshopper.
 */
package com.lorranix.learnenglish;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimalsTest {

    @Test
    public void theGrasshopperIsWrittenAsItIsSpelt() {
        Quiz quiz = new Quiz(Animals.class);
        // soundPlaying gives 0 while nothing plays, so a silent round is dealt again too.
        while (quiz.soundPlaying() != R.raw.grasshopper) {
            ((Animals) quiz.activity).setGame();
        }
        assertEquals("grasshopper", quiz.word());
    }
}
