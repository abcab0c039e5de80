package fr.sellaza.android.historygenius;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * Shows the score that QuizActivity hands on when no question is left.
 */
public class EndActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The score arrives as a String extra; an extra of another type under "score" would read
        // as null here.
        setContentView(R.layout.activity_end);

        TextView scoreView = findViewById(R.id.score);
        scoreView.setText(getIntent().getStringExtra("score"));
    }
}
