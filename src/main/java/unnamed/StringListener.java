/*
 * Callback that receives one String value when it is produced.
 */
package unnamed;

public interface StringListener extends BaseListener {
    void onValue(String value);
}
