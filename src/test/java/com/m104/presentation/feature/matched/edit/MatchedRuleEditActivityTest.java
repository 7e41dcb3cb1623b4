/*
 * Sets a startup role and logs in. It then opens MatchedRuleEditActivity with the user under
 * ARGS_USER and no rule to edit, and presses back. ShadowDialog records the latest dialog created,
 * so the test can check that no prompt is showing and that the activity is finishing.
 */
package com.m104.presentation.feature.matched.edit;

import android.app.Dialog;
import android.content.Intent;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.io.Serializable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static com.m104.presentation.start.AppUnderTest.idle;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The add-rule screen of the job-match rules: left with back before anything was edited, it closes at once
 * without asking about unsaved changes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MatchedRuleEditActivityTest {

    @Test
    public void backOnAnUntouchedNewRuleClosesWithoutThePrompt() throws Exception {
        AppUnderTest.start(null);
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        User user = AppUnderTest.logIn("rules-edit-user");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchedRuleEditActivity.class);
        // The cast selects putExtra's Serializable overload for the user.
        intent.putExtra(MatchedRuleEditActivity.ARGS_USER, (Serializable) user);
        MatchedRuleEditActivity edit = Robolectric.buildActivity(MatchedRuleEditActivity.class, intent).setup().get();
        idle();

        edit.onBackPressed();
        idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        // A dialog that was created but is not showing counts as no prompt. Only a showing dialog
        // fails, and it is then included in the message.
        assertNull("unsaved-changes prompt shown", prompt != null && prompt.isShowing() ? prompt : null);
        assertTrue(edit.isFinishing());
    }
}
