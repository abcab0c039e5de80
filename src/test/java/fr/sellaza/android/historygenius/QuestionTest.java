/*
 * Checks Question's two ways of testing an answer, by one-based index and by button text, and that
 * the four answer getters return each answer once, in whatever order.
 */
package fr.sellaza.android.historygenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class QuestionTest {

    @Test
    public void goodAnswerIsFoundByIndexAndByPaddedButtonText() {
        Question q = new Question("Who?", "A", "B", "C", "D", 3);

        assertEquals("Who?", q.question());
        assertEquals("C", q.getGood());
        assertTrue(q.isGood(3));
        assertFalse(q.isGood(1));
        // Only the answer padded with two spaces on each side matches, as on the buttons; bare "C"
        // fails.
        assertTrue(q.isGood("  C  "));
        assertFalse(q.isGood("C"));
        assertFalse(q.isGood("  A  "));
    }

    @Test
    public void firstToFourthGiveTheFourAnswers() {
        Question q = new Question("Who?", "A", "B", "C", "D", 1);

        assertEquals(new HashSet<>(Arrays.asList("A", "B", "C", "D")),
                new HashSet<>(Arrays.asList(q.first(), q.second(), q.third(), q.fourth())));
    }
}
