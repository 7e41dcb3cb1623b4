package unnamed;

/**
 * Told when a background task starts and when it has finished, whatever its outcome.
 */
public interface FinishListener {
    void onStart();

    void onFinish();
}
