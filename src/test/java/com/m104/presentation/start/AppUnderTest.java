package com.m104.presentation.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.User;
import io.reactivex.observers.DisposableObserver;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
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
}
