/*
 * Drives the apply presenter from page to page through a reflective proxy that serves as its view.
 * The proxy records each page call it receives. After each step the test sets activeTag, so the
 * proxy reports the page the presenter has just shown when the presenter next asks. Each presenter
 * is built from the application component's repositories and executors, after AppUnderTest has
 * started the app and logged in a user. viewReady does not render at once, so awaitCall pumps the
 * main looper until the first page arrives. Later moves are checked right after each call.
 */
package com.m104.presentation.feature.apply.navigate;

import android.os.Looper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The apply flow's page order: a form with questions opens on the questions, then resume select (back returns to
 * the questions), then completion, then closes; a form without questions opens on resume select, and back there
 * closes the flow.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApplyPageFlowTest {

    /**
     * Only these view methods are recorded. Any other method that reaches the default branch
     * returns null and is not recorded, so last() reflects page moves alone.
     */
    private static final List<String> PAGE_CALLS = List.of("renderQuestionView", "renderResumeSelectView",
            "renderApplyCompleteView", "goBack", "closeView");
    /**
     * Page calls in the order the proxy received them. They are cleared between the two presenters
     * so the second flow can be compared as a whole list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * What the proxy answers for getActiveViewTag. An empty tag also makes isViewEmpty true, which
     * is the state each flow starts from.
     */
    private String activeTag = "";

    @Test
    public void pagesFollowQuestionsResumeCompletion() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("flow-user");

        // Job and org numbers of a form that has questions. The second flow uses a pair whose form
        // has none.
        ApplyPresenter withQuestions = presenter(user, "22003", "11002");
        withQuestions.viewReady();
        // The form loads through the thread executor, so the test waits for the first page before
        // moving on.
        awaitCall("renderQuestionView");
        // From here on, each tag set matches the page the previous call opened, so the next move
        // starts from that page.
        activeTag = "apply_question";
        withQuestions.nextPage();
        assertEquals("renderResumeSelectView", last());
        activeTag = "apply_resume_select";
        // Back on resume select returns to the questions as goBack rather than as a fresh render.
        withQuestions.prevPage();
        assertEquals("goBack", last());
        // activeTag still reads resume select, so next goes on to completion.
        withQuestions.nextPage();
        assertEquals("renderApplyCompleteView", last());
        activeTag = "apply_complete";
        // On completion, next closes the flow.
        withQuestions.nextPage();
        assertEquals("closeView", last());

        // Resets the record and the tag so the second flow starts from an empty view and its calls
        // can be compared whole.
        calls.clear();
        activeTag = "";
        ApplyPresenter withoutQuestions = presenter(user, "22001", "11001");
        withoutQuestions.viewReady();
        awaitCall("renderResumeSelectView");
        // Exactly one call is recorded: the form without questions never renders the question
        // page.
        assertEquals(List.of("renderResumeSelectView"), calls);
        activeTag = "apply_resume_select";
        // Resume select is the first page here, so back closes the flow instead of going back.
        withoutQuestions.prevPage();
        assertEquals("closeView", last());
    }

    /**
     * Assembles a presenter from fresh interactors over the application component's repositories,
     * thread executor and post-execution thread. It then attaches the proxy view, the logged-in
     * user and the job.
     */
    private ApplyPresenter presenter(User user, String jobNo, String orgNo) {
        MainApplication app = MainApplication.getInstance();
        ApplicationComponent c = app.getApplicationComponent();
        ApplyPresenter presenter = new ApplyPresenter(
                new GetApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetFirebaseJobInfoAction(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread()),
                FirebaseAnalytics.getInstance(app),
                new GetSearchFilterOptionsByKey(c.filterRepository(), c.threadExecutor(), c.postExecutionThread()),
                new DataState());
        // A dynamic proxy over ApplyContract.View. Queries are answered from activeTag, isRoot and
        // hasExitConfirmation answer false, the context is the application, and the page methods
        // feed calls.
        ApplyContract.View view = (ApplyContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ApplyContract.View.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getActiveViewTag":
                            return activeTag;
                        case "isViewEmpty":
                            return activeTag.isEmpty();
                        case "isRoot":
                        case "hasExitConfirmation":
                            return false;
                        case "context":
                            return app;
                        case "hashCode":
                            // equals, hashCode and toString also pass through the handler, so they
                            // are answered by identity here. A null return for hashCode would
                            // throw when unboxed to int.
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "ApplyView";
                        default:
                            // Methods outside PAGE_CALLS get null and leave no trace in calls.
                            if (!PAGE_CALLS.contains(method.getName())) {
                                return null;
                            }
                            calls.add(method.getName());
                            return null;
                    }
                });
        presenter.setView(view);
        presenter.setUser(user);
        presenter.setJobData(jobNo, orgNo);
        return presenter;
    }

    private void awaitCall(String name) throws InterruptedException {
        // Polls for up to 20 seconds. Each pass runs whatever is queued on the main looper and
        // then sleeps 20 ms so background work can finish.
        for (long end = System.currentTimeMillis() + 20000; !calls.contains(name) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the deadline passes first, the test fails and the message lists the calls seen so
        // far.
        assertTrue(name + " not called: " + calls, calls.contains(name));
    }

    private String last() {
        // Throws when nothing was recorded. Each use follows a call that is expected to record a
        // page.
        return calls.get(calls.size() - 1);
    }
}
