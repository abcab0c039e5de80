/*
 * Plays QuizActivity under Robolectric for two sets, using answer maps keyed by trimmed question
 * text to find which button holds the right answer. Questions and button labels are shown with two
 * spaces on each side, so the helpers trim the question and pad the answer before comparing. One
 * test checks that a wrong answer toasts and stays while a right one advances. The other plays the
 * short set to its end and checks the handoff to EndActivity and the score it shows.
 * MainActivityTest reuses ROME and shownQuestion.
 */
package fr.sellaza.android.historygenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /** The Rome set (id "1"): each question with its right answer. */
    static final Map<String, String> ROME = new HashMap<>();
    static {
        // Each key must match the shown question after trim, character for character, or button()
        // fails its null check.
        ROME.put("When was the city of Rome founded?", "753 BC");
        ROME.put("Who was the last king of Rome?", "Lucius Tarquinius Superbus");
        ROME.put("Who was the first Roman emperor", "Augustus");
        ROME.put("How long did the first Punic war last?", "More than 20 years");
        ROME.put("How many Punic wars were fought?", "3");
        ROME.put("Which of these cities was not an imperial capital?", "Alexandria");
        ROME.put("When was the tetrarchy established?", "285 AD");
        ROME.put("Who established the tetrarchy?", "Diocletian");
        ROME.put("What was the last capital of the Western Roman Empire?", "Ravenna");
        ROME.put("Who was the last Western Roman Emperor?", "Romulus Augustulus");
        ROME.put("Who was in charge of the West when Diocletian was in charge of the East?", "Maximiam");
        ROME.put("When did the crossing of the Rhine take place?", "406 AD");
        ROME.put("Which of these people settled in Africa?", "Vandals");
        ROME.put("Which of these people settled in Hispania?", "Wisigoths");
        ROME.put("When did the Western Roman Empire fall?", "476 AD");
        ROME.put("Who made Christianity the official religion of the empire?", "Theodosius");
        ROME.put("Who was the first Christian emperor?", "Constantine");
        ROME.put("Who was the last Pagan emperor?", "Julian");
        ROME.put("Who was the last emperor to rule over both parts of the empire?", "Theodosius");
        ROME.put("Where was Trajan born?", "Italica");
        ROME.put("Who where the Romans fighting during the Punic wars?", "Carthage");
        ROME.put("Who was the last Roman commander in Gaul?", "Syagrius");
    }

    /** The set of the else branch (id "3"). */
    static final Map<String, String> ALEXANDER = new HashMap<>();
    static {
        ALEXANDER.put("Who was the father of Alexander the Great?", "Philip II");
        ALEXANDER.put("When was Alexander the Great born?", "356 BC");
        ALEXANDER.put("Who was the last Achaemenid ruler?", "Darius III");
    }

    static Activity startQuiz(String id) {
        // The only extra passed is the set id; buildActivity points the intent at QuizActivity.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("id", id);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    static String shownQuestion(Activity quiz) {
        return ((TextView) quiz.findViewById(R.id.question)).getText().toString();
    }

    /** The answer button whose text is, or is not, the padded right answer. */
    static Button button(Activity quiz, Map<String, String> set, boolean right) {
        // The shown text is padded, so it is trimmed before lookup; a question from another set
        // gives null.
        String answer = set.get(shownQuestion(quiz).trim());
        assertNotNull("question of another set: " + shownQuestion(quiz), answer);
        for (int id : new int[] {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4}) {
            Button b = quiz.findViewById(id);
            // With right true this returns the first button, in id order, showing the padded
            // answer; with right false, the first button not showing it.
            if (b.getText().toString().equals("  " + answer + "  ") == right) {
                return b;
            }
        }
        // Reached only if no button fits, for example when no button carries the right answer.
        throw new AssertionError("no such button");
    }

    @Test
    public void romeQuizMovesOnOnTheRightAnswerAndStaysOnAWrongOne() {
        Activity quiz = startQuiz("1");
        String first = shownQuestion(quiz);
        assertTrue(first.startsWith("  ") && first.endsWith("  "));

        button(quiz, ROME, false).performClick();
        // A wrong click shows this toast and leaves the padded question text unchanged.
        assertEquals("Fail!!!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(first, shownQuestion(quiz));

        button(quiz, ROME, true).performClick();
        assertNotEquals(first, shownQuestion(quiz));
        // The next question still comes from the same set.
        assertTrue(ROME.containsKey(shownQuestion(quiz).trim()));
    }

    @Test
    public void aSetPlayedToItsEndShowsTheScoreWithEachAnswerCounted() {
        Activity quiz = startQuiz("3");
        // The wrong click does not advance, so all three questions remain for the loop.
        button(quiz, ALEXANDER, false).performClick();
        // Exactly three right clicks, one per Alexander question, exhaust the set.
        for (int i = 0; i < ALEXANDER.size(); i++) {
            button(quiz, ALEXANDER, true).performClick();
        }

        // After the last question the quiz finishes itself and queues EndActivity, which the
        // shadow hands back.
        assertTrue(quiz.isFinishing());
        Intent started = shadowOf(quiz).getNextStartedActivity();
        assertEquals(EndActivity.class.getName(), started.getComponent().getClassName());
        Activity end = Robolectric.buildActivity(EndActivity.class, started).setup().get();
        // One miss then three hits on this set must show exactly "2500" from the score extra.
        assertEquals("2500", ((TextView) end.findViewById(R.id.score)).getText().toString());
    }
}
