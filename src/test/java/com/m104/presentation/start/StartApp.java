package com.m104.presentation.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as Android would, under Robolectric. The backend stand-in starts
 * first (unless -Dm104.backend names one); the application class comes from the manifest; the environment
 * preferences (m104env) are written before it is created, then
 * the launcher activity (or the one named) starts, the main looper runs, and each activity the app starts
 * is started in turn. It prints what happened and writes a PNG of each screen to target/screens/.
 *
 * Arguments (one string, -Dstart="..."): [ActivityClass] [--data URI] [--extra key=value]...
 * [--steps "tap:id,type:id=text,back,wait:ms,shot"], where id is a view's id name (a tab bar's id and the
 * tab's position, id:N, taps that tab). The screen is a phone's, 400 by 800 dp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    private static final String PACKAGE = "com.m104.presentation";
    private final List<String> args = new ArrayList<>();
    private Activity current;
    private int shots;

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
        say("backend " + AppUnderTest.start(System.getProperty("m104.backend")));
        idle(500);
        Intent intent = firstIntent();
        say("start " + intent.getComponent().getClassName());
        startActivity(intent);
        String steps = option("--steps");
        for (String step : steps == null ? new String[0] : steps.split(",")) {
            step(step.trim());
        }
        shot();
        say("done");
    }

    private Intent firstIntent() {
        String name = args.isEmpty() || args.get(0).startsWith("--") ? null : args.get(0);
        Intent intent;
        if (name == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            ActivityInfo info = found.get(0).activityInfo;
            intent = main.setClassName(PACKAGE, info.name);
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

    private void startActivity(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        current = controller.get();
        idle(1000);
        report();
        shot();
        followStartedActivities();
    }

    /** Starts, as Android would, each activity that the current one asked for. */
    private void followStartedActivities() throws Exception {
        for (int hops = 0; hops < 10; hops++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                return;
            }
            if (next.getComponent() == null) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
                if (info == null) {
                    say("started, outside the app: " + next);
                    continue;
                }
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            say("activity started: " + next.getComponent().getClassName() + " " + next);
            startActivity(next);
        }
    }

    private void step(String step) throws Exception {
        say("step " + step);
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "tap":
                view(parts[1]).performClick();
                break;
            case "type": {
                String[] kv = parts[1].split("=", 2);
                ((TextView) view(kv[0])).setText(kv.length > 1 ? kv[1] : "");
                break;
            }
            case "back":
                current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                idle(Long.parseLong(parts[1]));
                break;
            case "shot":
                shot();
                return;
            default:
                say("unknown step " + step);
                return;
        }
        idle(500);
        report();
        followStartedActivities();
    }

    private View view(String idName) {
        String[] tab = idName.split(":");
        if (tab.length == 2) {
            return ((TabLayout) view(tab[0])).getTabAt(Integer.parseInt(tab[1])).view;
        }
        int id = current.getResources().getIdentifier(idName, "id", PACKAGE);
        View view = null;
        // the outermost view with that id, as pages nested in the main screen repeat ids
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(current.getWindow().getDecorView());
        while (id != 0 && view == null && !queue.isEmpty()) {
            View next = queue.poll();
            if (next.getId() == id) {
                view = next;
            } else if (next instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) next).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) next).getChildAt(i));
                }
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + current.getClass().getName());
        }
        return view;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void report() {
        if (ShadowToast.getLatestToast() != null) {
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            say("dialog showing: " + dialog.getClass().getName());
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) {
                say("log " + (item.type == Log.WARN ? "W " : "E ") + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
            }
        }
        ShadowLog.clear();
        if (current.isFinishing()) {
            say(current.getClass().getSimpleName() + " finished");
        }
    }

    private void shot() throws Exception {
        View root = current.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == current) {
            // the dialog's window over the screen, dimmed, centred
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate(Math.max(0, (width - top.getWidth()) / 2f), Math.max(0, (height - top.getHeight()) / 2f));
            top.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screenshot " + file);
    }

    private String option(String name) {
        int i = args.indexOf(name);
        return i >= 0 && i + 1 < args.size() ? args.get(i + 1) : null;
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
