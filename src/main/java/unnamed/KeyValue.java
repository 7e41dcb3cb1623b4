package unnamed;

import java.io.Serializable;

/**
 * A code and the text shown for it, as the old pickers and option lists hold them.
 */
public class KeyValue implements Serializable {

    public String key;
    public String value;
    /** Sort key some lists fill in (for example the distance of a school from the user). */
    public double weight;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
