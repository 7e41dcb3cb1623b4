package unnamed;

/**
 * Callback that receives a single string result.
 */
public interface StringResultListener {
    void onResult(String string);
}
