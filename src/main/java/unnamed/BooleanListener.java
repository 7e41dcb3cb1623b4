/*
 * Callback that receives a single boolean value.
 */
package unnamed;

public interface BooleanListener extends BaseListener {
    void onFlag(boolean flag);
}
