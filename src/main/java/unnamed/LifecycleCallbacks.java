package unnamed;

/**
 * Told when a startup task begins and when it has finished.
 */
public interface LifecycleCallbacks {

    void onStarted();

    void onFinished();

}
