/*
 * Hosts a single rule-editing fragment. Only on first creation, not on restore, it resets the
 * shared MatchedRuleManager and adds the fragment. The fragment gets the intent extras, or, when
 * there are none, a default model with the add-new flag set. Back presses are delegated to the
 * fragment, and the activity goes back only when the fragment returns true.
 */
package com.m104.match;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.m104.R;
import com.m104.match.fragments.AddMatchedRuleFragmentByScrollView;

import unnamed.FragmentHelper;
import unnamed.MatchedRuleManager;

public class AddMatchedRuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_matched_rule);

        // On restore the fragment manager recreates the fragment itself, so adding it again would
        // stack a duplicate and the reset would wipe the restored rule.
        if (savedInstanceState == null) {
            MatchedRuleManager.getInstance().reset();

            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                extras = new Bundle();
                extras.putSerializable("MATCHED_RULE_MODEL", MatchedRuleManager.getInstance().createDefaultModel());
                extras.putBoolean("ADD_NEW_RULE", true);
            }

            FragmentHelper.addFragment(getSupportFragmentManager(), R.id.container,
                    AddMatchedRuleFragmentByScrollView.newInstance(extras), false);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.container);

        // A true result from the fragment lets the normal back behaviour run. A false result, or a
        // fragment that is not a BackPressListener, leaves the screen open.
        boolean isBackHandled = false;
        if (page instanceof FragmentHelper.BackPressListener) {
            isBackHandled = ((FragmentHelper.BackPressListener) page).handleBackPress();
        }

        if (isBackHandled) {
            super.onBackPressed();
        }
    }
}
