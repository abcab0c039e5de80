// Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves: a support-v4
// FragmentActivity with no members of its own; every member the activities call comes from FragmentActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Unlike appcompat's class, this adds no action bar members such as getSupportActionBar.
 */
public class ActionBarActivity extends FragmentActivity {
}
