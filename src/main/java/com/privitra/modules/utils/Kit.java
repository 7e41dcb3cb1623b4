/*
 * A piece of work that Back2FrontManager runs each time the app comes back to the foreground, on
 * the activity that brought it back.
 */
package com.privitra.modules.utils;

import android.app.Activity;

public interface Kit {
    void execute(Activity activity);
}
