/*
 * Checks that the package's launch intent opens MainActivity, and that tapping each topic button
 * starts that topic's quiz. Each button is found by its visible label. buttonLabelled walks the
 * view tree depth first to find it. Each click's intent is then read back from Robolectric's
 * record of started activities.
 */
package com.lorranix.learnenglish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theLauncherOpensEachTopicsQuizFromItsButton() {
        // The launch intent comes from the manifest's launcher entry, so this checks that
        // MainActivity is the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorranix.learnenglish");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Buttons are matched by their text, so renaming a label in the layout breaks this test
        // even when the id pairing still holds.
        Object[][] topics = {
                {"Action words", Action_words.class}, {"Animals", Animals.class},
                {"Body parts", Body_parts.class}, {"Buildings", Buildings.class},
                {"City & Country", City_Country.class}, {"Colors", Colors.class},
                {"Family", Family.class}, {"Food", Food.class}, {"Shapes", Shapes.class},
                {"Shopping", Shopping.class}, {"Weather", Weather.class}};
        for (Object[] topic : topics) {
            buttonLabelled(home.findViewById(android.R.id.content), (String) topic[0]).performClick();
            // getNextStartedActivity takes the intent off the record, so each pass sees only the
            // one its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) topic[1]).getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Returns the first Button under view whose text equals label, or null if there is none; a
     * null makes the caller's performClick throw.
     */
    private static Button buttonLabelled(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = buttonLabelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
