package com.lorranix.learnenglish;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * The end of a game: shows the score a quiz sent out of the total it sent, e.g. "7 / 10".
 */
public class Result_Activity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        int score = getIntent().getIntExtra("score", 0);
        int total = getIntent().getIntExtra("total_score", 0);
        ((TextView) findViewById(R.id.result)).setText(score + " / " + total);
    }
}
