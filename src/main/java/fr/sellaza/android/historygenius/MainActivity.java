/*
 * Turns a tap on a row of the sets list into a QuizActivity start. No adapter is set here; the
 * rows come with the layout.
 */
package fr.sellaza.android.historygenius;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the question sets; choosing one starts QuizActivity with its position as the set's id.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView sets = findViewById(R.id.sets);
        sets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is sent as a String, not the adapter's row id: tapping the
                // second row sends "1", which the test reads back with getStringExtra.
                startActivity(new Intent(MainActivity.this, QuizActivity.class).putExtra("id", String.valueOf(position)));
            }
        });
    }
}
