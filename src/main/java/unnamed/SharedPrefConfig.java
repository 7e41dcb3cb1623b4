package unnamed;

import android.content.Context;

/**
 * Which preferences file SharedPrefUtils works on: the context, the file name and its mode.
 */
public class SharedPrefConfig {

    private final Context context;
    private final String name;
    private final int mode;

    public SharedPrefConfig(Context context, String name, int mode) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.mode = mode;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }
}
