/*
 * Callback that receives one text value as a String.
 */
package unnamed;

public interface StringCallback extends BaseListener {
    void onText(String text);
}
