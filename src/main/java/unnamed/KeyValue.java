package unnamed;

import java.io.Serializable;

/**
 * A code and the text shown for it, as the old pickers and option lists hold them.
 */
public class KeyValue implements Serializable {

    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
