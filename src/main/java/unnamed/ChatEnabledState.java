/*
 * Holds one process-wide on/off flag through a lazily created singleton with a private
 * constructor. The flag starts false, setEnabled changes it, and reset sets it back to false.
 */
package unnamed;

public class ChatEnabledState {

    private boolean enabled;
    private static volatile ChatEnabledState instance;

    public static ChatEnabledState getInstance() {
        if (instance == null) {
            synchronized (ChatEnabledState.class) {
                if (instance == null) {
                    instance = new ChatEnabledState();
                }
            }
        }

        return instance;
    }

    private ChatEnabledState() {
    }

    public void reset() {
        enabled = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
