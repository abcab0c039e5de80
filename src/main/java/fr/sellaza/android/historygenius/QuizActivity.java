/*
 * Runs a single quiz round. The activity reads which question bank to use from its launch intent
 * and hosts a fragment that builds, shuffles and trims that bank, then shows one question at a
 * time. The fragment keeps the remaining questions in a list whose head is always the question on
 * screen. A correct button removes the head and adds 1000 points; a wrong one subtracts 500 and
 * leaves the question in place. When the list runs empty, the score goes to EndActivity as a
 * string extra and the quiz activity finishes.
 */
package fr.sellaza.android.historygenius;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class QuizActivity extends ActionBarActivity {

    /**
     * Bank selector, read by the fragment through static access. It starts empty, which matches
     * none of "0", "1" or "2", so createList falls through to the last bank. Being static, it
     * keeps the id from an earlier launch when a later intent carries no extras.
     */
    static String value ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);


        // Only the "id" extra is read, as a string such as "0" rather than an int.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
            value = extras.getString("id");



        // A null bundle means a fresh start, so the fragment is added once. After recreation the
        // fragment manager brings back the existing fragment, and adding another would put a
        // second quiz in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated and no items are added; returning true still allows the
        // menu to be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything; other ids go to the default
            // handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragment showing the quiz questions and the four answer buttons.
     */
    public static class PlaceholderFragment extends Fragment {


        /**
         * Questions still to answer in this round. Index 0 is always the one on screen. The list
         * stays null until the first createList call builds it.
         */
        ArrayList<Question> list ;
        static int counter = 0;


        TextView questionView;
        Button answerButton1 ;
        Button answerButton2 ;
        Button answerButton3 ;
        Button answerButton4 ;

        /**
         * Running total: +1000 per correct answer and -500 per wrong click, so it can drop below
         * zero. For example, 15 right answers with two misses give 15000 - 1000 = 14000.
         */
        int score = 0 ;

        public PlaceholderFragment() {
            // Keeps this fragment object, and with it list and score, across activity recreation
            // such as rotation. onCreateView still runs again to bind the new views, while
            // createList finds a non-null list and skips rebuilding.
            setRetainInstance(true);
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);

            // The views must be looked up before createList and setUp run, since both use these
            // fields.
            questionView = rootView.findViewById(R.id.question);
            answerButton1 = rootView.findViewById(R.id.imageButton1);
            answerButton2 = rootView.findViewById(R.id.imageButton2);
            answerButton3 = rootView.findViewById(R.id.imageButton3);
            answerButton4 = rootView.findViewById(R.id.imageButton4);


            // This order is required: setUp reads list.get(0), so the list has to exist first.
            createList();

            setUp();

            return rootView;
        }

        public void createList() {
            // The null check stops a retained round from being rebuilt and reshuffled when the
            // view is recreated; only the listener wiring below runs on every call.
            if (list == null) {
            list = new ArrayList<Question>();

            // Each id selects a fixed bank: "0" gives 28 questions, "1" 22, "2" 22, and any other
            // value 3.
            if (value.equals("0")) {


                // The last argument is the 1-based position of the right answer among the four
                // that follow; here 1 picks "Abu Bakr".
                list.add(new Question("Who was the first Caliph?", "Abu Bakr", "Umar", "Ali", "Uthman", 1));

                list.add(new Question("When was Umar assassinated by the Persian Abu Lulu?", "705 AD", "505 AD", "644 AD", "652 AD", 3));
                list.add(new Question("When did Muhammad died?", "705 AD", "505 AD", "632 AD", "652 AD", 3));
                list.add(new Question("What Muslim general conquered Egypt?", "'Amr ibn al-'As", "Khalid ibn al-Walid", "Muawiya", "Umar", 1));
                list.add(new Question("Who was not a Rashidun caliph?", "Umar", "Ali", "Abu Bakr", "Khalid ibn al-Walid", 4));
                list.add(new Question("What happened during the Year of the Elephant", "Muhammad was born", "The Persians invaded Arabia", "The first Arab raid against Egypt", "The death of Justinian", 1));
                list.add(new Question("When was the first Arab siege of Constantinople?", "674-678 AD", "645-647 AD", "717-718 AD", "655 AD", 1));
                list.add(new Question("What Berber queen led resistance to Islamic expansion in Africa?", "Aicha", "Kahina", "Julia", "Fatima", 2));
                list.add(new Question("Who was the last Wisigothic king?", "Roderic", "Wittiza", "Theodoric", "Euric", 1));
                list.add(new Question("When did the battle of Yarmuk take place?", "625 AD", "636 AD", "644 AD", "655 AD", 2));
                list.add(new Question("When did the Farewell Pilgrimage occur?", "610 AD", "624 AD", "632 AD", "636 AD", 3));
                list.add(new Question("Who founded the Umayyad Caliphate?", "Yazid", "Muawiya", "Abu Bakr", "Suleyman", 2));
                list.add(new Question("When did the Muslim invasion of Persia start?", "623 AD", "633 AD", "643 AD", "653 AD", 2));
                list.add(new Question("What was the nickname of Abu Bakr?", "Al-Siddiq", "Al-Abbas", "Al-Arab", "None of these", 1));
                list.add(new Question("Who was the Muslim commander at the battle of Yarmouk in 636 AD?", "Khalid ibn al-Walid", "Muhammad", "Ali", "Abu Bakr", 1));
                list.add(new Question("When was the Umayyad Caliphate established?", "641 AD", "651 AD", "661 AD", "671 AD", 3));
                list.add(new Question("Who was the leader of the Abbasid revolution?", "Abu Muslim", "Yazid", "As-Saffah", "Muawiya", 1));
                list.add(new Question("Which dynasty established the Emirate of Cordoba in Spain?", "Umayyad", "Abbasid", "Samanids", "Banu Qasi", 1));
                list.add(new Question("When did the fall of Carthage take place?", "643 AD", "672 AD", "680 AD", "698 AD", 4));
                list.add(new Question("When did the battle of Uhud take place", "625 AD", "635 AD", "645 AD", "655 AD", 1));
                list.add(new Question("Which of these region was not conquered by the Rashidun Caliphate?", "Spain", "Egypt", "Africa", "Persia", 1));
                list.add(new Question("The Ghassanids were for the Romans what the Lakhmids were for the ...", "Persians", "Egyptians", "Italians", "Indians", 1));
                list.add(new Question("What Caliph ordered the destruction of the library of Alexandria?", "Abu Bakr", "Abu Muslim", "Umar", "Uthman", 3));
                list.add(new Question("What was the first confrontation between the Arabs and the Romans?", "Battle Mu'tah", "Battle of Yarmouk", "Battle of Uhuh", "Battle of Mecca", 1));
                list.add(new Question("Who was the adoptive son of Muhammad?", "Zayd ibn Harithah", "Uthman", "Ali", "Muawiya", 1));
                list.add(new Question("Which tribe controlled Mecca?", "Banu Muslim", "Hilal", "Ghatafan", "Quraysh", 4));
                list.add(new Question("Where was Muhammad born?", "Medina", "Jerusalem", "Mecca", "Damas", 3));
                list.add(new Question("Who revealed to Muhammad the words of God?", "Jesus", "Allah", "Abu Bakr", "Gabriel", 4));


            }
            else if (value.equals("1")) {



                list.add(new Question("When was the city of Rome founded?", "853 BC", "753 BC", "653 BC", "553 BC", 2));
                list.add(new Question("Who was the last king of Rome?", "Romulus", "Remus", "Lucius Tarquinius Superbus", "Augustus", 3));
                list.add(new Question("Who was the first Roman emperor", "Tiberius", "Julius Caesar", "Tiberius", "Augustus", 4));
                list.add(new Question("How long did the first Punic war last?", "1 Year", "10 Years", "More than 20 years", "More than 50 years", 3));
                list.add(new Question("How many Punic wars were fought?", "1", "2", "3", "4", 3));
                list.add(new Question("Which of these cities was not an imperial capital?", "Milan", "Ravenna", "Trier", "Alexandria", 4));
                list.add(new Question("When was the tetrarchy established?", "285 AD", "385 AD", "485 AD", "585 AD", 1));
                list.add(new Question("Who established the tetrarchy?", "Augustus", "Tiberius", "Diocletian", "Constantine", 3));
                list.add(new Question("What was the last capital of the Western Roman Empire?", "Ravenna", "Rome", "Milan", "Constantinople", 1));
                list.add(new Question("Who was the last Western Roman Emperor?", "Romulus Augustulus", "Constantine XI", "Augustus", "Diocletian", 1));
                list.add(new Question("Who was in charge of the West when Diocletian was in charge of the East?", "Constantine", "Maximiam", "Lucius", "Septimus Severus", 2));
                list.add(new Question("When did the crossing of the Rhine take place?", "396 AD", "406 AD", "416 AD", "516 AD", 2));
                list.add(new Question("Which of these people settled in Africa?", "Goths", "Suebi", "Vandals", "Huns", 3));
                list.add(new Question("Which of these people settled in Hispania?", "Wisigoths", "Huns", "Kutrigurs", "Lombards", 1));
                list.add(new Question("When did the Western Roman Empire fall?", "376 AD", "425 AD", "476 AD", "532 AD", 3));
                list.add(new Question("Who made Christianity the official religion of the empire?", "Theodosius", "Constantine", "Julian", "Justinian", 1));
                list.add(new Question("Who was the first Christian emperor?", "Julian", "Constantine", "Jovian", "Theodosius", 2));
                list.add(new Question("Who was the last Pagan emperor?", "Julian", "Constantine", "Jovian", "Augustus", 1));
                list.add(new Question("Who was the last emperor to rule over both parts of the empire?", "Augustus", "Honorius", "Theodosius", "Julian", 3));
                list.add(new Question("Where was Trajan born?", "Italica", "Rome", "Antioch", "Jerusalem", 1));
                list.add(new Question("Who where the Romans fighting during the Punic wars?", "The Seleucid empire", "Carthage", "Spain", "Pyrrhus", 2));
                list.add(new Question("Who was the last Roman commander in Gaul?", "Aetius", "Syagrius", "Ricimer", "Augustus", 2));

            }
            else if (value.equals("2")) {
                list.add(new Question("What Byzantine emperor tried to reconstitute the Roman empire?", "Julian", "Maurice", "Justinian", "Justin", 3));
                list.add(new Question("Where did the Vandal war take place?", "In Africa", "In Spain", "In Italy", "In Thrace", 1));
                list.add(new Question("Who was the founder of the Merovingian dynasty?", "Childeric", "Clovis", "Dagobert", "Julian", 2));
                list.add(new Question("What was the capital of the Ostrogothic Kingdom?", "Ravenna", "Pavia", "Toledo", "Rome", 1));
                list.add(new Question("Which people invaded Italy in 568?", "The Franks", "The Ostrogoths", "The Lombards", "The Arabs", 3));
                list.add(new Question("What general reconquered Africa from the Vandals?", "Belisarius", "John Troglita", "Solomon of Dara", "Maurice", 1));
                list.add(new Question("What was the religion of the Frankish Kingdom?", "Catholicism", "Arianism", "Paganism", "Islam", 1));
                list.add(new Question("What was the religion of the Wisigothic Kingdom before 589?", "Catholicism", "Arianism", "Paganism", "Islam", 2));
                list.add(new Question("Who was the first Lombard king of Italy?", "Ismail", "Euric", "Julian", "Alboin", 4));
                list.add(new Question("Who is the founder of the first Bulgarian Empire?", "Asparukh", "Bayan", "Atila", "Krum", 1));
                list.add(new Question("Which Christian heresy was predominant in Africa?", "Donatism", "Arianism", "Bogomilism", "Monophyism", 1));
                list.add(new Question("What was the casus belli used used by Khosrow II to start the last Roman-Persian war in 602?", "The assassination of Maurice", "Romans raids in Persia", "Roman raids in Armenia", "None of these", 1));
                list.add(new Question("When did the Muslim conquest of Spain start?", "615 AD", "695 AD", "711 AD", "728 AD", 3));
                list.add(new Question("Who was the commander of the Muslim army during the second siege of Constantinople", "Yazid", "Maslama", "Julian", "Muhammad", 2));
                list.add(new Question("Who was Belisarius?", "A famous bishop", "A Roman general", "A Roman usurper", "None of these", 2));
                list.add(new Question("The battle of Talas opposed the Arabs and ...", "The Tang dynasty", "The Romans", "The Franks", "None of these", 1));
                list.add(new Question("Who was Belisarius?", "A famous bishop", "A Roman general", "A Roman usurper", "None of these", 2));
                list.add(new Question("Who was the wife of Justinian?", "Antonina", "Theodora", "Julia", "Galia", 2));
                list.add(new Question("Which political structure was based in Africa under Byzantine authority?", "The exarchate", "The caliphate", "The praetorian prefecture of Africa", "None of these", 1));
                list.add(new Question("Which of these people besieged Constantinople in 626?", "The Sassanid Empire", "The Arab empire", "The Roman empire", "None of these", 1));
                list.add(new Question("Who was born in Arabissus?", "Justinian", "Maurice", "Julian", "Odoacer", 2));
                list.add(new Question("Who was crowned Roman emperor in 800 AD?", "Charlemagne", "Maurice", "Tiberius", "Constantine", 1));



            }
            else{

                // With only three questions, this bank is never trimmed by the loop below, so the
                // round ends after three correct answers.
                list.add(new Question("Who was the father of Alexander the Great?", "Philip I", "Philip II", "Alexander I", "Alexander II", 2));
                list.add(new Question("When was Alexander the Great born?", "366 BC", "356 BC", "346 BC", "336 BC", 2));
                list.add(new Question("Who was the last Achaemenid ruler?", "Cyrus", "Darius I", "Darius III", "Odoacer", 3));

            }


            // The whole bank is shuffled before trimming, so both the order and, for the larger
            // banks, the set of questions kept change from round to round.
            long seed = System.nanoTime();
            Collections.shuffle(list, new Random(seed));
            }


            // Listeners are set on every call because onCreateView supplies new button instances
            // after recreation. Each handler judges the clicked button by its text, not its
            // position, since the answers appear in shuffled order.
            answerButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The head of the list is the question setUp is currently showing.
                   Question q = list.get(0);
                    Button b = (Button) v;
                    String o = b.getText().toString();
                    // The button text still holds the two-space padding from setUp, which
                    // isGood(String) expects. For the first caliph question, a button reading "
                    // Abu Bakr  " counts as right whichever slot it landed in.
                    if(q.isGood(o)){
                        victory(1);

                    }
                    else
                        fail();
                }


            });
            answerButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Question q = list.get(0);
                    Button b = (Button) v;
                    String o = b.getText().toString();
                    if(q.isGood(o))
                        victory(2);
                    else
                        fail();
                }


            });
            answerButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button b = (Button) v;
                    String o = b.getText().toString();
                    Question q = list.get(0);

                    // When a question lists the same answer twice, as the first-emperor question
                    // does with Tiberius, both buttons with that text give the same result.
                    if(q.isGood(o))
                        victory(3);
                    else
                        fail();
                }


            });
            answerButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button b = (Button) v;
                    String o = b.getText().toString();
                    Question q = list.get(0);

                    if(q.isGood(o))
                        victory(4);
                    else
                        fail();
                }


            });


            // Keep at most 15 questions, dropping random ones.
            while(list.size() > 15){
                // Math.random() is below 1, so randomNum runs from 0 to max - 1 and is always a
                // valid index. Bank "0" with 28 entries loses 13 random ones here. On later calls
                // the list is already at most 15, so the loop body is skipped.
                int max = list.size();

                int randomNum = (int)(Math.random()*max);
                list.remove(randomNum);
            }



        }
        public void fail(){
            // A wrong click only costs points. The question is not removed, so the player can keep
            // trying until the right button advances the round.
            Toast.makeText(getActivity(), "Fail!!!!!", Toast.LENGTH_SHORT).show();
            score -= 500;

        }

        public void setUp(){
            // Called once from onCreateView and again after each correct answer; an empty list
            // means the round is over.
            if(list.size() > 0){
            Question q = list.get(0);

            // The same two-space padding goes on all five texts, and the click handlers rely on it
            // when comparing answers.
            questionView.setText("  "+q.question()+"  ");

            answerButton1.setText("  "+q.first()+"  ");
            answerButton2.setText("  "+q.second()+"  ");
            answerButton3.setText("  "+q.third()+"  ");
            answerButton4.setText("  "+q.fourth()+"  ");

             }
            else{
                // The score is put as a String, not an int, under the "score" key.
                Intent intent = new Intent(getActivity(), EndActivity.class).putExtra("score", String.valueOf(score));
                startActivity(intent);
                // Finishing here takes the quiz off the back stack, so going back from the end
                // screen does not return to an empty quiz.
                getActivity().finish();
            }



        }
        // Short pause before moving on to the next question.
        public void pause(){
            try {
                // Sleeps on the calling thread. When called from a click handler that is the main
                // thread, so the screen does not update for these 100 ms before the next question
                // appears.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void victory(int i){
            pause();


            // Removing the head is what advances the round; setUp then shows the new head or, if
            // this was the last question, opens the end screen.
            list.remove(0);
            score += 1000;
            setUp();
            // Logs at verbose level with the score value as the tag and the literal "score" as the
            // message.
            Log.v(String.valueOf(score), "score");




        }





    }



}
