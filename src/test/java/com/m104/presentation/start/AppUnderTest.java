package com.m104.presentation.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.User;
import io.reactivex.observers.DisposableObserver;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests and the start command run it: the backend stand-in started and the app pointed at it, the
 * real application created from the manifest, then the manifest's content providers (androidx.startup with
 * WorkManager, Firebase, the app's own), which Android creates on a process start and Robolectric does not; the
 * app's own services bind for real (Robolectric creates the service and hands its binder to the connection).
 */
public final class AppUnderTest {

    private static final String PACKAGE = "com.m104.presentation";

    private AppUnderTest() {
    }

    /** Starts the stand-in (or uses the base URL given) and the app; returns the base URL the app reads. */
    public static String start(String baseUrl) throws Exception {
        String url = LocalBackend.start(baseUrl);
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(PACKAGE,
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo info : providers) {
            Class<? extends ContentProvider> type = Class.forName(info.name).asSubclass(ContentProvider.class);
            Robolectric.buildContentProvider(type).create(info);
        }
        return url;
    }

    /** Logs in the user with this id as the login screen does, and returns the user the app now holds. */
    public static User logIn(String idCkN) {
        User login = new User();
        login.setIdCkN(idCkN);
        UserManager.getInstance().setUser(login, false);
        return UserManager.getInstance().getLastUserEvent().user;
    }

    /** Runs a use case as a presenter does, letting the main looper run, and returns its result; fails on an error. */
    @SuppressWarnings("unchecked")
    public static <T, P> T run(UseCase<T, P> useCase, P params) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        useCase.execute(new DisposableObserver<T>() {
            @Override
            public void onNext(T result) {
                outcome.set(result);
            }

            @Override
            public void onError(Throwable e) {
                outcome.set(e);
            }

            @Override
            public void onComplete() {
            }
        }, params);
        poll(() -> outcome.get() != null);
        assertFalse(String.valueOf(outcome.get()), outcome.get() == null || outcome.get() instanceof Throwable);
        return (T) outcome.get();
    }

    /** Lets the main looper run until the condition holds (the app's work runs on its own threads); fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        poll(condition);
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void poll(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets two seconds of the app's time pass on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The views under root (root included) that match, in tree order. */
    public static List<View> views(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), match));
        }
        return found;
    }

    /** Whether a text view on screen under root shows the text. */
    public static boolean shows(View root, String text) {
        return !views(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())).isEmpty();
    }

    /**
     * The browser's part of the login screen's web sign-in: the page the web view loaded (its path asked of the
     * stand-in, whose base URL stands for the page's host), its form posted with
     * the account, the result page handed to the web view's client as loaded, and the script the screen then asks
     * the page to run (its interface's method given the text of an element) run on that page.
     */
    public static void signIn(WebView web, String backend, String account, String password) throws Exception {
        URL loaded = new URL(shadowOf(web).getLastLoadedUrl());
        URL pageUrl = new URL(new URL(backend), loaded.getFile().substring(1));
        String page = fetch(pageUrl, null);
        Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
        if (!action.find()) {
            throw new IllegalStateException("no form on " + pageUrl + ": " + page);
        }
        StringBuilder form = new StringBuilder();
        Matcher input = Pattern.compile("<input([^>]*)>").matcher(page);
        while (input.find()) {
            String name = attribute(input.group(1), "name");
            String value = input.group(1).contains("type=\"password\"") ? password
                    : attribute(input.group(1), "value") != null ? attribute(input.group(1), "value") : account;
            form.append(form.length() == 0 ? "" : "&").append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        String result = fetch(new URL(pageUrl, action.group(1)), form.toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, new URL(loaded, action.group(1)).toString());
        String script = shadowOf(web).getLastLoadedUrl();
        Matcher call = Pattern.compile("javascript:window\\.(\\w+)\\.(\\w+)\\(document\\.getElementById\\('([^']*)'\\)").matcher(script);
        if (!call.find()) {
            throw new IllegalStateException("no script run on the result page: " + script);
        }
        Matcher element = Pattern.compile("id=\"" + Pattern.quote(call.group(3)) + "\"[^>]*>([^<]*)<").matcher(result);
        if (!element.find()) {
            throw new IllegalStateException("no element " + call.group(3) + " on " + result);
        }
        Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
        bridge.getClass().getMethod(call.group(2), String.class).invoke(bridge, element.group(1)
                .replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    /** GETs the URL, or POSTs the form to it (http or https, as the JVM trusts it). */
    public static String fetch(URL url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
