/*
 * Keeps open dialogs under a tag so they can be dismissed together later.
 */
package com.privitra.modules.common.helpers;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogHelper {

    private static final DialogHelper sInstance = new DialogHelper();

    private final Map<String, List<Dialog>> mDialogs = new HashMap<>();

    private DialogHelper() {
    }

    public static DialogHelper newinstance() {
        return sInstance;
    }

    public synchronized void add(String tag, Dialog dialog) {
        if (dialog == null) {
            return;
        }
        List<Dialog> list = mDialogs.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            mDialogs.put(tag, list);
        }
        list.add(dialog);
    }

    /**
     * Dismisses and forgets the dialogs kept under the tag.
     */
    public synchronized void clear(String tag) {
        List<Dialog> list = mDialogs.remove(tag);
        if (list != null) {
            for (Dialog dialog : list) {
                dismiss(dialog);
            }
        }
    }

    /**
     * Dismisses and forgets every kept dialog.
     */
    public synchronized void clear() {
        for (List<Dialog> list : mDialogs.values()) {
            for (Dialog dialog : list) {
                dismiss(dialog);
            }
        }
        mDialogs.clear();
    }

    private void dismiss(Dialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
            // The window may already be gone with its activity.
        }
    }
}
