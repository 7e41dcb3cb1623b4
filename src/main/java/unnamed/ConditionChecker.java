/*
 * Callback that answers a yes-or-no condition each time it is asked.
 */
package unnamed;

public interface ConditionChecker extends BaseListener {
    boolean check();
}
