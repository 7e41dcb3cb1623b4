package unnamed;

/**
 * Told how a request behind an error dialog ends: its data on success, a retry the user asked
 * for, and the end of the request either way.
 */
public interface ResultCallback {
    void onSuccess(Object data);

    void onRetry();

    void onFinish();
}
