/*
 * Drives the app from its launcher entry to the first Rome question under Robolectric. It resolves
 * the launch intent, taps the second set, and starts QuizActivity with the very intent the tap
 * produced, so the list, the extra and the quiz's choice of set are checked together.
 */
package fr.sellaza.android.historygenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void choosingRomeStartsTheRomeQuiz() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fr.sellaza.android.historygenius");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ListView sets = main.findViewById(R.id.sets);
        assertEquals(4, sets.getAdapter().getCount());
        // Fires the listener with position 1, the second of the four rows; the listener never
        // reads the null view.
        sets.performItemClick(null, 1, 1);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("id"));
        Activity quiz = Robolectric.buildActivity(QuizActivity.class, started).setup().get();
        assertTrue(QuizActivityTest.ROME.containsKey(QuizActivityTest.shownQuestion(quiz).trim()));
    }
}
