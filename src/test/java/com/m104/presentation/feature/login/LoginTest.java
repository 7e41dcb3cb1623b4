package com.m104.presentation.feature.login;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import com.m104.presentation.R;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
 * Job 36, log in and out: the login screen opens the web OIDC login, the page's result (the text of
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
        assertTrue(get(base + "2.0/user/v2/info?id_ck_n=demo-user").contains("\"STATUS\":\"1\""));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        String base = AppUnderTest.start(null);
        signedIn(base);
        UserManager.getInstance().logout();
        assertFalse(UserManager.getInstance().getLastUserEvent().isLogin);
        waitFor(() -> get(base + "2.0/user/v2/info?id_ck_n=demo-user").contains("not signed in"));
    }

    private static Activity signedIn(String base) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        signIn(login, base, "demo1234");
        waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void refusedSignInShowsThePageMessage() throws Exception {
        String base = AppUnderTest.start(null);
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();
        signIn(login, base, "wrong");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertEquals("The account or password is wrong.", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().getLastUserEvent().isLogin);
    }

    /** The browser's part: the page the screen loads, the form posted, the screen's script run on the result. */
    private static void signIn(Activity login, String base, String password) throws Exception {
        WebView web = login.findViewById(R.id.web_view);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("2.0/oidc/login/app?device_id="));
        String page = get(base + loaded.substring(loaded.indexOf("2.0/oidc/login/app")));
        Matcher device = Pattern.compile("name=\"device_id\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(page, device.find());
        String resultUrl = base + "2.0/oidc/login/success";
        String result = post(resultUrl, "device_id=" + device.group(1) + "&account="
                + URLEncoder.encode("demo@example.com", "UTF-8") + "&password=" + password);

        shadowOf(web).getWebViewClient().onPageFinished(web, resultUrl);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HtmlViewer.showHTML(document.getElementById('appLoginInfo')"));
        Matcher info = Pattern.compile("<div id=\"appLoginInfo\">([^<]*)</div>").matcher(result);
        assertTrue(result, info.find());
        Object htmlViewer = shadowOf(web).getJavascriptInterface("HtmlViewer");
        htmlViewer.getClass().getMethod("showHTML", String.class).invoke(htmlViewer,
                info.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
    }

    private static String get(String url) {
        return request(url, "GET", null);
    }

    private static String post(String url, String form) {
        return request(url, "POST", form);
    }

    private static String request(String url, String method, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
