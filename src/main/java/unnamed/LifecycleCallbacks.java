package unnamed;

/**
 * Listener for the app moving to the foreground or the background.
 */
public interface LifecycleCallbacks {

    void onForeground();

    void onBackground();

}
