package com.m104.presentation.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.Room;
import com.twilio.video.Video;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as Android would, under Robolectric. The backend stand-in starts
 * first (unless -Dm104.backend names one); the application class comes from the manifest; the environment
 * preferences (m104env) are written before it is created, then
 * the launcher activity (or the one named) starts, the main looper runs, and each activity the app starts
 * is started in turn on top of the one that started it; when the top one finishes, the one below it gets its
 * result and resumes. A permission the app asks for is allowed, as a user would. It prints what happened (with
 * each URL a web view on the screen loads, and a crash on another thread) and writes a PNG of each screen, with
 * the windows over it, to target/screens/.
 *
 * Arguments (one string, -Dstart="..."): [ActivityClass] [--data URI] [--extra key=value]... [--steps "..."],
 * the steps separated by commas (not those inside {} or []):
 * tap:id (a view's id name; a showing dialog, bottom sheet or pop-up is looked in first), tap:id:N (a tab bar's tab N
 * from 0), tap:id#N (the visible view with that id at place N from 0: list rows), tap:text=Visible text (the
 * view showing it, or its nearest clickable parent; also inner tab bars' tabs and Compose-drawn buttons), type:id=text, enter:id (the
 * keyboard's action on a text field, then the Enter key's down and up to it), scroll:id (a list or scroll view a screen's height on),
 * swipe:id, swipe:id#N (a finger's drag across the view from near its end edge to near its start edge, which opens a
 * swipe row's layer behind), swipe:text=Visible text (across the list row showing it), back, wait:ms (real time passes
 * while the main looper runs), shot,
 * signin:account=password (the browser's part of the login screen's web sign-in), js:name.method=arg|arg (the page's
 * script calls a JavaScript interface the web view on screen registered, with string arguments), push:key=value;key=value (a
 * data message to the app's messaging service), notification (opens the newest notification the app posted),
 * relaunch (the app opened again from the launcher, its stored data kept), link:URI (a link opened through the
 * manifest's intent filters). The screen is a phone's, 400 by 800 dp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp", shadows = {StartApp.NoVideoMedia.class, StartApp.NoVideoRoom.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    private static final String PACKAGE = "com.m104.presentation";
    /** What the system's photo picker, document and content choosers and camera answer: no activity of the app. */
    private static final Set<String> PICKS = Set.of(MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_GET_CONTENT,
            Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE);
    private final List<String> args = new ArrayList<>();
    /** The started activities, the current one on top. */
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Map<View, String> webUrls = new IdentityHashMap<>();
    private Activity current;
    private Activity finished;
    /** The pick the app is waiting on (the picker or camera over the screen that asked), until a pick: step or back. */
    private Screen picking;
    private Intent pickIntent;
    private int pickRequestCode;
    private String backend;
    private String windowsShown = "";
    private int shots;

    /** An activity as started: its controller, the intent and the request code it was started with. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Twilio Video's media engine is an Android native library (libtwilio_video_android_so), which the JVM cannot
     * load: under the start no microphone track is made, and a room is made but never connects (no Twilio media
     * servers here), so a call stays dialling.
     */
    @Implements(LocalAudioTrack.class)
    public static class NoVideoMedia {
        @Implementation
        protected static LocalAudioTrack create(Context context, boolean enabled, String name) {
            return null;
        }
    }

    @Implements(Video.class)
    public static class NoVideoRoom {
        @Implementation
        protected static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
            Room room = ReflectionHelpers.callConstructor(Room.class, ClassParameter.from(Context.class, context),
                    ClassParameter.from(String.class, ReflectionHelpers.callInstanceMethod(options, "getRoomName")),
                    ClassParameter.from(Handler.class, new Handler(Looper.getMainLooper())), ClassParameter.from(Room.Listener.class, listener));
            ReflectionHelpers.setField(room, "state", Room.State.CONNECTING);
            return room;
        }
    }

    public static void main(String[] argv) {
        System.setProperty("m104.start", String.join(" ", argv));
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        args.addAll(tokens(System.getProperty("m104.start", "")));
        ShadowLog.stream = null;
        File[] old = new File("target/screens").listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        // a crash on another thread is printed (the app hands crashes on to the handler it found)
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            say("uncaught on thread " + thread.getName() + ":");
            e.printStackTrace(System.out);
        });
        backend = AppUnderTest.start(System.getProperty("m104.backend"));
        say("backend " + backend);
        idle(500);
        Intent intent = firstIntent();
        say("start " + intent.getComponent().getClassName());
        startActivity(intent, -1);
        followStartedActivities();
        String steps = option("--steps");
        for (String step : steps == null ? new ArrayList<String>() : split(steps)) {
            step(step.trim());
        }
        shot();
        say("done");
    }

    private Intent firstIntent() {
        String name = args.isEmpty() || args.get(0).startsWith("--") ? null : args.get(0);
        Intent intent;
        if (name == null) {
            intent = launcherIntent();
        } else {
            intent = new Intent(Intent.ACTION_VIEW).setClassName(PACKAGE, name.startsWith(".") ? PACKAGE + name : name);
        }
        String data = option("--data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        for (int i = 0; i < args.size() - 1; i++) {
            if (args.get(i).equals("--extra")) {
                String[] kv = args.get(i + 1).split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return intent;
    }

    private static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        ActivityInfo info = found.get(0).activityInfo;
        return main.setClassName(PACKAGE, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Starts the activity on top of the current one (which stops), or in place of all when the task is cleared. */
    private void startActivity(Intent intent, int requestCode) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.pop());
            }
        } else if (!stack.isEmpty() && !stack.peek().stopped) {
            stack.peek().controller.pause().stop();
            stack.peek().stopped = true;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Screen(controller, intent, requestCode));
        controller.setup();
        current = controller.get();
        idle(1000);
        report();
        shot();
    }

    private static void close(Screen screen) {
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
    }

    /**
     * As Android does: starts each activity the current one asked for (a permission request is allowed), and when
     * the current one finishes, returns to the one below it with its result.
     */
    private void followStartedActivities() throws Exception {
        for (int hops = 0; hops < 20; hops++) {
            // Robolectric hands the started intents back newest first
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                started.add(0, shadowOf(current).getNextStartedActivityForResult());
            }
            for (ShadowActivity.IntentForResult each : started) {
                Intent next = each.intent;
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                    say("permissions allowed: " + String.join(" ", names));
                    shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent()
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                    continue;
                }
                if (next.getComponent() == null) {
                    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info == null) {
                        Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                        Intent asked = inner == null ? next : inner;
                        if (PICKS.contains(asked.getAction())) {
                            // the picker (or camera) comes over the screen, which stops until it answers
                            picking = stack.peek();
                            pickIntent = asked;
                            pickRequestCode = each.requestCode;
                            if (!picking.stopped) {
                                picking.controller.pause().stop();
                                picking.stopped = true;
                            }
                            say("waiting for a pick: " + asked + (asked.getExtras() == null ? "" : " " + asked.getExtras()));
                            continue;
                        }
                        say("started, outside the app: " + next + (inner == null ? "" : " of " + inner + " " + inner.getExtras()));
                        continue;
                    }
                    next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
                say("activity started: " + next.getComponent().getClassName() + " " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
                startActivity(next, each.requestCode);
            }
            if (started.isEmpty() && current.isFinishing() && stack.size() > 1) {
                Screen done = stack.pop();
                close(done);
                Screen below = stack.peek();
                current = below.controller.get();
                if (below.stopped) {
                    below.controller.restart();
                }
                if (done.requestCode >= 0 && !current.isFinishing()) {
                    int code = shadowOf(done.controller.get()).getResultCode();
                    say("back to " + current.getClass().getSimpleName() + " with result " + code);
                    // by the request code it was started with: receiveResult looks the intent up ignoring its extras, so a
                    // second start of the same activity (a page opening another page of its own kind) took the first's code
                    shadowOf(current).internalCallDispatchActivityResult(null, done.requestCode, code,
                            shadowOf(done.controller.get()).getResultIntent());
                } else {
                    say("back to " + current.getClass().getSimpleName());
                }
                below.controller.resume();
                below.stopped = false;
                idle(500);
                report();
                shot();
            } else if (started.isEmpty()) {
                return;
            }
        }
    }

    private void step(String step) throws Exception {
        say("step " + step);
        // a page recreated in place (its night mode set) is a new activity under the same controller
        current = stack.peek().controller.get();
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "tap": {
                View view = view(parts[1]);
                say("tap " + view.getClass().getSimpleName() + (view.getId() > 0xffffff ? " " + current.getResources().getResourceEntryName(view.getId()) : ""));
                view.performClick();
                break;
            }
            case "type": {
                String[] kv = parts[1].split("=", 2);
                ((TextView) view(kv[0])).setText(kv.length > 1 ? kv[1] : "");
                break;
            }
            case "scroll": {
                View view = view(parts[1]);
                view.scrollBy(0, view.getHeight());
                break;
            }
            case "swipe": {
                View view = parts[1].startsWith("text=") ? row(visible(showing(parts[1].substring(5))).get(0)) : view(parts[1]);
                say("swipe " + view.getClass().getSimpleName() + (view.getId() > 0xffffff ? " " + current.getResources().getResourceEntryName(view.getId()) : ""));
                swipe(view);
                break;
            }
            case "enter": {
                TextView field = (TextView) view(parts[1]);
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                // then the Enter key's down and up to the field, for fields that listen for the key itself (a key
                // listener, or an editor action listener that reads the key event), flagged as the Enter that TextView
                // sends through the window for an action it does not take (which the start's unfocused window drops),
                // so it adds no line break
                for (int keyAction : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    long now = SystemClock.uptimeMillis();
                    field.dispatchKeyEvent(new KeyEvent(now, now, keyAction, KeyEvent.KEYCODE_ENTER, 0, 0,
                            KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_SOFT_KEYBOARD
                            | KeyEvent.FLAG_KEEP_TOUCH_MODE | KeyEvent.FLAG_EDITOR_ACTION));
                }
                break;
            }
            case "back": {
                if (picking != null) { // closes the picker (or camera) unanswered
                    answerPick(Activity.RESULT_CANCELED, null);
                    break;
                }
                Dialog dialog = topDialog();
                for (int keyAction : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(keyAction, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key); else current.dispatchKeyEvent(key);
                }
                break;
            }
            case "wait":
                idle(Long.parseLong(parts[1]));
                break;
            case "shot":
                shot();
                return;
            case "debug": {
                for (View v : visible(x -> x instanceof TextView)) say("DEBUG text " + ((TextView) v).getText());
                for (View v : visible(x -> x instanceof android.widget.ProgressBar)) say("DEBUG progress " + v.getVisibility());
                for (View v : visible(x -> x instanceof ImageView)) say("DEBUG " + v + " " + ((ImageView) v).getDrawable() + " " + v.getWidth() + "x" + v.getHeight() + " " + v.getVisibility() + " " + ((ImageView) v).getImageMatrix());
                break;
            }
            case "signin": {
                String[] kv = parts[1].split("=", 2);
                AppUnderTest.signIn((WebView) visible(v -> v instanceof WebView).get(0), backend, kv[0], kv.length > 1 ? kv[1] : "");
                break;
            }
            case "js": {
                // the page's script: name.method=arg|arg calls the web view's registered interface, as window.name.method(arg, arg)
                String[] call = parts[1].split("=", 2);
                String[] nm = call[0].split("\\.", 2);
                Object[] values = call.length > 1 ? call[1].split("\\|", -1) : new Object[0];
                Object jsi = shadowOf((WebView) visible(v -> v instanceof WebView).get(0)).getJavascriptInterface(nm[0]);
                say("script calls " + call[0] + (jsi == null ? ": no such interface" : ""));
                for (Method m : jsi == null ? new Method[0] : jsi.getClass().getMethods()) {
                    if (m.getName().equals(nm[1]) && m.getParameterCount() == values.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                        m.invoke(jsi, values);
                    }
                }
                break;
            }
            case "pick":
                pick(new File(parts[1]));
                break;
            case "push":
                push(parts[1]);
                break;
            case "notification":
                openNotification();
                break;
            case "relaunch":
                while (!stack.isEmpty()) {
                    Screen screen = stack.pop();
                    screen.controller.get().finish();
                    close(screen);
                }
                // a moment in the background (the process's lifecycle stops), as before a tap on the launcher
                idle(1000);
                startActivity(launcherIntent(), -1);
                break;
            case "link": {
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(parts[1])).addCategory(Intent.CATEGORY_BROWSABLE);
                List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
                if (found.isEmpty()) {
                    say("no activity opens " + parts[1]);
                    return;
                }
                say("link opens " + found.get(0).activityInfo.name);
                startActivity(link.setClassName(PACKAGE, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
                break;
            }
            default:
                say("unknown step " + step);
                return;
        }
        idle(500);
        report();
        followStartedActivities();
    }

    /** A stand-in view whose click runs the click of what a tap found outside the view tree's own clicks. */
    private View clicking(Runnable click) {
        View tap = new View(current);
        tap.setOnClickListener(v -> click.run());
        return tap;
    }

    /**
     * The view a tap names: id:N a tab, text=... the view showing the text (or an empty field its hint; or its nearest clickable parent, or a Compose button),
     * id#N the visible view with the id at place N, id the outermost one (nested pages repeat ids).
     */
    private View view(String name) {
        if (name.startsWith("text=")) {
            String text = name.substring(5);
            List<View> shown = visible(showing(text));
            // none: an empty field showing the text as its hint, or a picture described by it (a toolbar's up arrow: Navigate up)
            for (View view : shown.isEmpty() ? visible(v -> v instanceof TextView ? ((TextView) v).length() == 0
                    && text.equals(String.valueOf(((TextView) v).getHint()).trim())
                    : v instanceof ImageView && text.equals(String.valueOf(v.getContentDescription()))) : shown) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    if (view.getParent() instanceof AdapterView) { // a list row (a pop-up menu's item): the list's item click
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int row = list.getPositionForView(view);
                        return clicking(() -> list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row)));
                    }
                    view = (View) view.getParent();
                }
                return view;
            }
            // drawn by Compose: the node (merged semantics) with a click action whose text holds it; a stand-in view runs the click
            for (View root : visible(v -> v instanceof ViewRootForTest)) {
                Deque<SemanticsNode> nodes = new ArrayDeque<>(List.of(((ViewRootForTest) root).getSemanticsOwner().getRootSemanticsNode()));
                while (!nodes.isEmpty()) {
                    SemanticsConfiguration config = nodes.peek().getConfig();
                    if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())
                            && String.valueOf(config.get(SemanticsProperties.INSTANCE.getText())).contains(text)) {
                        return clicking(() -> config.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke());
                    }
                    nodes.addAll(nodes.poll().getChildren());
                }
            }
            throw new IllegalArgumentException("no view shows " + text + " on " + current.getClass().getName());
        }
        String[] tab = name.split(":");
        if (tab.length == 2) {
            return ((TabLayout) view(tab[0])).getTabAt(Integer.parseInt(tab[1])).view;
        }
        String[] nth = name.split("#");
        // an id of the app, else one of Android's own (a date dialog's wheels: numberpicker_input)
        int appId = current.getResources().getIdentifier(nth[0], "id", PACKAGE);
        int id = appId != 0 ? appId : current.getResources().getIdentifier(nth[0], "id", "android");
        List<View> found = visible(v -> id != 0 && v.getId() == id);
        int place = nth.length > 1 ? Integer.parseInt(nth[1]) : 0;
        if (found.size() <= place) {
            List<String> shown = new ArrayList<>();
            for (View view : visible(v -> v.getId() > 0xffffff && v.isClickable())) {
                shown.add(current.getResources().getResourceEntryName(view.getId()));
            }
            throw new IllegalArgumentException("no visible view " + name + " on " + current.getClass().getName() + "; clickable: " + shown);
        }
        return found.get(place);
    }

    private static Predicate<View> showing(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

    /** The list row (a child of a list) that holds the view, or the view itself outside a list. */
    private static View row(View view) {
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            if (at.getParent() instanceof RecyclerView || at.getParent() instanceof AdapterView) {
                return at;
            }
        }
        return view;
    }

    /**
     * A finger's drag across the view from near its end edge to near its start edge: down, moves and up at its middle
     * height, dispatched through its window's root view as the touch screen's are, the main looper running between.
     */
    private static void swipe(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float from = at[0] + view.getWidth() * (rtl ? 0.1f : 0.9f);
        float to = at[0] + view.getWidth() * (rtl ? 0.9f : 0.1f);
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from + (to - from) * Math.min(i, 10) / 10, y, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(event);
            event.recycle();
            idle(20);
        }
    }

    /** The views shown that match, outermost first: in a showing dialog first, then on the current screen. */
    private List<View> visible(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            ArrayDeque<View> queue = new ArrayDeque<>();
            queue.add(root);
            while (!queue.isEmpty()) {
                View next = queue.poll();
                if (match.test(next) && next.isShown()) {
                    found.add(next);
                }
                for (int i = 0; next instanceof ViewGroup && i < ((ViewGroup) next).getChildCount(); i++) {
                    queue.add(((ViewGroup) next).getChildAt(i));
                }
            }
        }
        return found;
    }

    /** The windows over the current screen (dialogs, bottom sheets, pop-ups), newest first, then the screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View decor = current.getWindow().getDecorView();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : windows) {
            Context context = root.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (root != decor && context == current && root.isShown()) {
                roots.add(0, root);
            }
        }
        roots.add(decor);
        return roots;
    }

    /** The newest dialog (or bottom sheet) showing over the current screen. */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && roots().contains(dialog.getWindow().getDecorView())) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Answers the pick the app is waiting on with the file, as the system's picker would: a copy in the app's cache,
     * handed over as a content:// Uri of the app's FileProvider (which answers its display name and size); the
     * camera writes the file to the output Uri the app gave it (without one, it answers a thumbnail).
     */
    private void pick(File file) throws Exception {
        if (picking == null) {
            say("no pick is waiting");
            return;
        }
        Context app = RuntimeEnvironment.getApplication();
        Uri output = pickIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            }
            say("camera wrote " + file + " to " + output);
        } else if (pickIntent.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            result.putExtra("data", BitmapFactory.decodeFile(file.getPath()));
            say("camera took " + file);
        } else {
            File copy = new File(app.getCacheDir(), "picked/" + file.getName());
            copy.getParentFile().mkdirs();
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Uri uri = FileProvider.getUriForFile(app, PACKAGE + ".provider", copy);
            result.setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            result.setClipData(ClipData.newRawUri(null, uri));
            say("picked " + file + " as " + uri);
            try (java.io.InputStream in = app.getContentResolver().openInputStream(uri)) { say("DEBUG read " + in.readAllBytes().length + " " + in.getClass()); }
            try (android.database.Cursor c = app.getContentResolver().query(uri, null, null, null, null)) { c.moveToFirst(); say("DEBUG cursor " + java.util.Arrays.toString(c.getColumnNames()) + " " + c.getString(0) + " " + c.getString(1)); }
            say("DEBUG fd " + app.getContentResolver().openFileDescriptor(uri, "r"));
        }
        answerPick(Activity.RESULT_OK, result);
    }

    /** The picker (or camera) closes: the screen that asked starts again, gets the result by its request code, resumes. */
    private void answerPick(int code, Intent result) throws Exception {
        Screen asker = picking;
        picking = null;
        asker.controller.restart();
        shadowOf(asker.controller.get()).internalCallDispatchActivityResult(null, pickRequestCode, code, result);
        asker.controller.resume();
        say("DEBUG after result " + asker.controller.get());
        asker.stopped = false;
        current = stack.peek().controller.get();
    }

    /** A data message delivered to the app's messaging service (the manifest's MESSAGING_EVENT service). */
    private void push(String data) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(PACKAGE);
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (String pair : data.split(";")) {
            String[] kv = pair.split("=", 2);
            message.addData(kv[0], kv.length > 1 ? kv[1] : "");
        }
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric
                .buildService(Class.forName(name).asSubclass(android.app.Service.class)).create().get();
        service.onMessageReceived(message.build());
    }

    /** Opens the newest notification the app posted, as a tap on it does (its content intent). */
    private void openNotification() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification newest = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (newest == null || n.when >= newest.when) {
                newest = n;
            }
        }
        if (newest == null || newest.contentIntent == null) {
            say("no notification to open");
            return;
        }
        say("notification opened: " + newest.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + newest.extras.getCharSequence(Notification.EXTRA_TEXT));
        newest.contentIntent.send();
    }

    /** Lets that much real time pass while the main looper runs, in small slices. */
    private static void idle(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void report() {
        if (ShadowToast.getLatestToast() != null) {
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        StringBuilder windows = new StringBuilder();
        for (View window : roots().subList(0, roots().size() - 1)) {
            String name = "pop-up";
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                name = dialog.getWindow().getDecorView() == window ? dialog.getClass().getName() : name;
            }
            windows.append(' ').append(name);
        }
        if (!windows.toString().equals(windowsShown) && windows.length() > 0) {
            say("showing over the screen:" + windows);
        }
        windowsShown = windows.toString();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) {
                say("log " + (item.type == Log.WARN ? "W " : "E ") + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
            }
        }
        ShadowLog.clear();
        for (View web : visible(v -> v instanceof WebView)) {
            String url = shadowOf((WebView) web).getLastLoadedUrl();
            if (url != null && !url.equals(webUrls.put(web, url))) {
                say("web view loaded " + url);
            }
        }
        if (current.isFinishing() && finished != current) {
            say(current.getClass().getSimpleName() + " finished");
            finished = current;
        }
    }

    private void shot() throws Exception {
        View root = current.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(root, canvas);
        List<View> windows = roots();
        for (int i = windows.size() - 2; i >= 0; i--) {
            // each window over the screen: a dialog's dimmed and centred, a pop-up's where it was placed
            View top = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) top.getLayoutParams();
            canvas.save();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(0x99000000);
                canvas.translate(Math.max(0, (width - top.getWidth()) / 2f), Math.max(0, (height - top.getHeight()) / 2f));
            } else {
                canvas.translate(params.x, params.y);
            }
            draw(top, canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screenshot " + file);
    }

    /**
     * Draws a window as the screen shows it: a drawable's change of state (a check box ticked, a radio button chosen)
     * is animated by frames a device draws while it runs, and here the screen is drawn only now, so each drawable is
     * first set to the state its view is in (as at the animation's end).
     */
    static void draw(View window, Canvas canvas) {
        window.jumpDrawablesToCurrentState();
        window.draw(canvas);
    }

    private String option(String name) {
        int i = args.indexOf(name);
        return i >= 0 && i + 1 < args.size() ? args.get(i + 1) : null;
    }

    /** The steps: split at commas outside {} and [] (a push's JSON data keeps its commas). */
    private static List<String> split(String steps) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        int from = 0;
        for (int i = 0; i < steps.length(); i++) {
            char c = steps.charAt(i);
            depth += c == '{' || c == '[' ? 1 : c == '}' || c == ']' ? -1 : 0;
            if (c == ',' && depth == 0) {
                out.add(steps.substring(from, i));
                from = i + 1;
            }
        }
        out.add(steps.substring(from));
        return out;
    }

    private static List<String> tokens(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder token = new StringBuilder();
        char quote = 0;
        boolean any = false;
        for (char c : line.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else token.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                any = true;
            } else if (Character.isWhitespace(c)) {
                if (any || token.length() > 0) out.add(token.toString());
                token.setLength(0);
                any = false;
            } else {
                token.append(c);
            }
        }
        if (any || token.length() > 0) out.add(token.toString());
        return out;
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
