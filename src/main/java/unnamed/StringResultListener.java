package unnamed;

/**
 * Callback that receives a single string result; the result may be null.
 */
public interface StringResultListener extends BaseListener {
    void onResult(String string);
}
