package com.lorranix.learnenglish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

/**
 * The home screen: one button per topic, and a tap opens that topic's quiz.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * The topic buttons of activity_main, each at the same index as the quiz it opens.
     */
    private static final int[] TOPIC_BUTTONS = {R.id.action_words, R.id.animals, R.id.body_parts,
            R.id.buildings, R.id.city_country, R.id.colors, R.id.family, R.id.food, R.id.shapes,
            R.id.shopping, R.id.weather};
    private static final Class<?>[] QUIZZES = {Action_words.class, Animals.class, Body_parts.class,
            Buildings.class, City_Country.class, Colors.class, Family.class, Food.class, Shapes.class,
            Shopping.class, Weather.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Wired to every topic button by android:onClick in activity_main.
     */
    public void onTopicClick(View v) {
        for (int i = 0; i < TOPIC_BUTTONS.length; i++) {
            if (TOPIC_BUTTONS[i] == v.getId()) {
                startActivity(new Intent(this, QUIZZES[i]));
            }
        }
    }
}
