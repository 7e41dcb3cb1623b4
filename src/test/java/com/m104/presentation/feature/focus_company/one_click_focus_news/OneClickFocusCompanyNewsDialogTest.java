/*
 * Each test logs in a user, opens the followed-companies tab of MyFollowedActivity and shows the
 * one-click dialog. It plants a Timber tree that collects any logged throwable with an
 * IllegalStateException in its cause chain, then starts the dialog's request and removes the
 * dialog before the answer comes. The first test removes it by recreating the activity. The second
 * confirms the unfollow in a child dialog and then presses close. The test then runs the same use
 * case for the same user and idles, and the collected list must be empty. The tree is uprooted in
 * finally so it never collects errors for later tests.
 */
package com.m104.presentation.feature.focus_company.one_click_focus_news;

import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.notify.interactor.FocusAllCompanyNews;
import com.m104.presentation.domain.function.notify.interactor.UnFocusAllCompanyNews;
import com.m104.presentation.feature.my_followed.MyFollowedActivity;
import com.m104.presentation.feature.my_followed.MyFollowedSubTab;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The one-click follow dialog gone (the screen turned, or closed) while its request is on its way: the late answer reaches no gone dialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OneClickFocusCompanyNewsDialogTest {

    @Test
    public void turningTheScreenWhileFollowingLeavesNoErrorBehind() throws Exception {
        // Each test logs in under its own name.
        User user = startAndLogIn("one-click-dialog-user");
        ActivityController<MyFollowedActivity> screen = openFollowedCompanies();
        OneClickFocusCompanyNewsDialogFragment dialog = showDialog(screen);
        List<Throwable> errors = new ArrayList<>();
        // The tree is planted before the click, so an error logged while the dialog's request is
        // answered is caught.
        Timber.Tree tree = illegalStateErrorsInto(errors);
        Timber.plant(tree);
        try {
            dialog.requireDialog().findViewById(R.id.one_click_focus_textView).performClick();
            // recreate destroys the activity, and the dialog with it, then builds a new activity
            // while the follow request is still pending.
            screen.recreate();
            // the same request sent after the dialog's: once it is answered, the dialog's is too
            ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
            AppUnderTest.run(new FocusAllCompanyNews(c.provideNotifyRepository(), c.threadExecutor(), c.postExecutionThread()),
                    new FocusAllCompanyNews.Param(user));
            // Idling before the assertion lets the answers and their callbacks run, so anything
            // they log is in errors.
            AppUnderTest.idle();
            // Comparing to an empty list, rather than asserting isEmpty, prints the collected
            // throwables on failure.
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            Timber.uproot(tree);
        }
    }

    @Test
    public void closingWhileUnfollowingLeavesNoErrorBehind() throws Exception {
        User user = startAndLogIn("one-click-unfollow-user");
        OneClickFocusCompanyNewsDialogFragment dialog = showDialog(openFollowedCompanies());
        List<Throwable> errors = new ArrayList<>();
        Timber.Tree tree = illegalStateErrorsInto(errors);
        Timber.plant(tree);
        try {
            dialog.requireDialog().findViewById(R.id.one_click_un_focus_textView).performClick();
            // Idling lets the confirmation dialog be added as a child fragment before it is
            // fetched.
            shadowOf(Looper.getMainLooper()).idle();
            // The confirmation is taken as the first, and expected only, fragment in the dialog's
            // child manager.
            DialogFragment confirm = (DialogFragment) dialog.getChildFragmentManager().getFragments().get(0);
            confirm.requireDialog().findViewById(R.id.right_button).performClick();
            // Close is pressed right after confirming, so the unfollow request is still in flight
            // when the dialog goes away.
            dialog.requireDialog().findViewById(R.id.close_imageView).performClick();
            // the same request sent after the dialog's: once it is answered, the dialog's is too
            ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
            AppUnderTest.run(new UnFocusAllCompanyNews(c.provideNotifyRepository(), c.threadExecutor(), c.postExecutionThread()),
                    new UnFocusAllCompanyNews.Param(user));
            AppUnderTest.idle();
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            Timber.uproot(tree);
        }
    }

    /**
     * Returns the logged-in user, whom the tests pass to the use cases they run themselves.
     */
    private static User startAndLogIn(String name) throws Exception {
        AppUnderTest.start(null);
        return AppUnderTest.logIn(name);
    }

    private static ActivityController<MyFollowedActivity> openFollowedCompanies() {
        return Robolectric.buildActivity(MyFollowedActivity.class,
                MyFollowedActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MyFollowedSubTab.FollowedCompany.INSTANCE)).setup();
    }

    /**
     * Idling after show() attaches the fragment and creates its dialog, which requireDialog()
     * needs; before that it would throw.
     */
    private static OneClickFocusCompanyNewsDialogFragment showDialog(ActivityController<MyFollowedActivity> screen) {
        OneClickFocusCompanyNewsDialogFragment dialog = OneClickFocusCompanyNewsDialogFragment.Companion.newInstance();
        dialog.show(screen.get().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Collects the gone dialog's error, not the other screens' logged failures. */
    private static Timber.Tree illegalStateErrorsInto(List<Throwable> errors) {
        return new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                for (Throwable c = t; c != null; c = c.getCause()) {
                    if (c instanceof IllegalStateException) {
                        errors.add(t);
                        return;
                    }
                }
            }
        };
    }
}
