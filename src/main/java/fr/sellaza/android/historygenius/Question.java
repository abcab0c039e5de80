/*
 * Holds one quiz question with four answers. It keeps two lists: one in fixed order, with the
 * question text first, which is used to check answers, and one with the four answers shuffled,
 * which is used to show them. The accessors first() to fourth() read the shuffled list, so buttons
 * show answers in random order while the good index still refers to the fixed list.
 */
package fr.sellaza.android.historygenius;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Question {

    /**
     * Index into answers, where slot 0 is the question text, so valid values are 1 to 4 (a to d).
     */
    public int good;
    public ArrayList<String> answers;
    ArrayList<String> random;

    public String getGood(){
        return answers.get(good);
    }

    Boolean isGood(int nb){
            return nb == good;
        }
    Boolean isGood(String answer){
            // The two spaces on each side match the padding that the fragment's setUp adds to
            // button text, so an unpadded string never matches.
            return answer.equals("  "+answers.get(good)+"  ");
        }

    public String question(){

            return answers.get(0);
        }
    public String first(){

        return random.get(1);
    }
    public String second(){

        return random.get(2);
    }
    public String third(){

        return random.get(3);
    }
    public String fourth(){

        // Slot 0 is given out last, so the four accessors together show every shuffled answer
        // exactly once.
        return random.get(0);
    }

    public Question(String q, String a, String b, String c, String d, int good){

            this.good = good;


            random = new ArrayList<>();
            random.add(a);
            random.add(b);
            random.add(c);
            random.add(d);
            long seed = System.nanoTime();

            Collections.shuffle(random, new Random(seed));



            answers = new ArrayList<>();
            answers.add(q);
            answers.add(a);
            answers.add(b);
            answers.add(c);
            answers.add(d);

        }
}
