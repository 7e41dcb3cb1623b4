package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the dialogs a screen has open under a key (usually the screen's class or tag name), so
 * that the screen can close them all when it stops or goes away. The names differ by caller:
 * register / put / putDialog / addDialog keep a dialog, show / showDialog keep and show it, and
 * dismiss / dismissDialog / dismissDialogs / dismissAll / remove / removeDialog close and forget
 * the dialogs of a key.
 */
public final class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final Map<String, List<Dialog>> dialogs = new HashMap<String, List<Dialog>>();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key, Dialog dialog) {
        if (dialog == null) {
            return;
        }
        List<Dialog> list = dialogs.get(key);
        if (list == null) {
            list = new ArrayList<Dialog>();
            dialogs.put(key, list);
        }
        if (!list.contains(dialog)) {
            list.add(dialog);
        }
    }

    public void put(String key, Dialog dialog) {
        register(key, dialog);
    }

    public void putDialog(String key, Dialog dialog) {
        register(key, dialog);
    }

    public void addDialog(String key, Dialog dialog) {
        register(key, dialog);
    }

    public void show(String key, Dialog dialog) {
        register(key, dialog);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showDialog(String key, Dialog dialog) {
        show(key, dialog);
    }

    /** Closes the dialogs kept under the key and forgets them. */
    public synchronized void dismiss(String key) {
        List<Dialog> list = dialogs.remove(key);
        if (list != null) {
            for (Dialog dialog : list) {
                dismissQuietly(dialog);
            }
        }
    }

    public void dismissDialog(String key) {
        dismiss(key);
    }

    public void dismissDialogs(String key) {
        dismiss(key);
    }

    public void dismissAll(String key) {
        dismiss(key);
    }

    public void remove(String key) {
        dismiss(key);
    }

    public void removeDialog(String key) {
        dismiss(key);
    }

    /** Closes and forgets one dialog kept under the key. */
    public synchronized void removeDialog(String key, DialogInterface dialog) {
        List<Dialog> list = dialogs.get(key);
        if (list != null && list.remove(dialog)) {
            dismissQuietly((Dialog) dialog);
            if (list.isEmpty()) {
                dialogs.remove(key);
            }
        }
    }

    /** Closes every kept dialog. */
    public synchronized void dismissAll() {
        for (Iterator<List<Dialog>> it = dialogs.values().iterator(); it.hasNext(); ) {
            for (Dialog dialog : it.next()) {
                dismissQuietly(dialog);
            }
            it.remove();
        }
    }

    private static void dismissQuietly(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // the window of a finished screen is already gone
        }
    }
}
