/*
 * Drives LoginActivity in Robolectric. Each test starts the app with AppUnderTest.start, which
 * returns the base URL later queried, then builds the login screen and either signs in through its
 * WebView or calls its handlers directly. Success is read from UserManager's last user event and
 * from the backend's user-info response. Failures are read from the toast or the dialog the screen
 * shows. signedIn() is shared by the two success tests and returns only once the screen is
 * finishing.
 */
package com.m104.presentation.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import com.m104.presentation.R;
import com.m104.presentation.domain.function.user.interactor.model.GetUserResult;
import com.m104.presentation.domain.function.user.interactor.model.LoginModel;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in and out: the login screen opens the web OIDC login, the page's result (the text of
 * #appLoginInfo, read back through the screen's HtmlViewer interface) signs the user in with the app's backend,
 * and logging out ends the session there; a refused sign-in shows the page's message and leaves the user out.
 * The test plays the browser: it opens the page the screen loads on the sign-in stand-in, posts the form, and
 * runs the script the screen asks for on the result page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    @Test
    public void webSignInLogsTheUserIn() throws Exception {
        String base = AppUnderTest.start(null);
        Activity login = signedIn(base);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        User user = UserManager.getInstance().getLastUserEvent().user;
        assertTrue(UserManager.getInstance().getLastUserEvent().isLogin);
        assertEquals("demo-user", user.getIdCkN());
        assertEquals("LinMei", user.getName());
        // The backend is queried directly, so the test confirms the session exists on the server
        // as well as in UserManager.
        assertTrue(get(base + "2.0/user/v2/info?id_ck_n=demo-user").contains("\"STATUS\":\"1\""));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        String base = AppUnderTest.start(null);
        signedIn(base);
        // The local event changes before the next assertion. The backend state is polled with
        // waitFor, so the test does not depend on the server-side logout finishing before logout()
        // returns.
        UserManager.getInstance().logout();
        assertFalse(UserManager.getInstance().getLastUserEvent().isLogin);
        waitFor(() -> get(base + "2.0/user/v2/info?id_ck_n=demo-user").contains("not signed in"));
    }

    private static Activity signedIn(String base) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        signIn(login, base, "demo1234");
        // Polls until the login screen is finishing, which marks the point where the sign-in
        // result has been handled.
        waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void refusedSignInShowsThePageMessage() throws Exception {
        String base = AppUnderTest.start(null);
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        signIn(login, base, "wrong");
        // Idling the main looper runs the posted work that shows the toast and closes the screen.
        // A refused sign-in still finishes the activity, as the next assertion requires.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertEquals("The account or password is wrong.", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().getLastUserEvent().isLogin);
    }

    @Test
    public void failedSignInWithoutAMessageShowsTheDefaultMessage() throws Exception {
        AppUnderTest.start(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        // An error with a null message: the observer must fall back to the login_fail_message
        // string.
        ErrorModel error = new ErrorModel();
        error.setErrMessage(null);
        GetUserResult result = new GetUserResult();
        result.setError(error);

        // The observer is built by hand around the screen and a new JavaScript interface. This
        // feeds a result straight into onNext without a web round trip.
        new SyncLoginObserver(login, login.new CustomJavaScriptInterface(login), new LoginModel()).onNext(result);
        shadowOf(Looper.getMainLooper()).idle();

        // The test expects the dialog under an empty tag. If none is there, the cast value is null
        // and the next call throws a NullPointerException instead of an assertion error.
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(AppUnderTest.shows(dialog.requireDialog().getWindow().getDecorView(),
                login.getString(R.string.login_fail_message)));
    }

    @Test
    public void imagePickWithoutAFileAnswersTheWebPage() throws Exception {
        AppUnderTest.start(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        boolean[] answered = {false};
        // The callback records whether the screen handed it null, which an OK result carrying no
        // file data is expected to produce.
        login.setImagePathCallback(files -> answered[0] = files == null);

        // the picker's OK without a picked file (REQUEST_IMAGE_PICK)
        login.onActivityResult(6006, Activity.RESULT_OK, new Intent());

        // If the callback was never invoked, answered stays false and this fails.
        assertTrue(answered[0]);
    }

    /** The browser's part (AppUnderTest.signIn) on the page the screen loads. */
    private static void signIn(Activity login, String base, String password) throws Exception {
        WebView web = login.findViewById(R.id.web_view);
        // getLastLoadedUrl gives what the screen last asked the WebView to load. The check
        // confirms it is the app OIDC login path with a device id before the form is posted.
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("2.0/oidc/login/app?device_id="));
        AppUnderTest.signIn(web, base, "demo@example.com", password);
    }

    private static String get(String url) {
        // Checked exceptions are wrapped in AssertionError, so get() needs no throws clause and
        // can be called inside the lambda given to waitFor.
        try {
            return AppUnderTest.fetch(new URL(url), null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
