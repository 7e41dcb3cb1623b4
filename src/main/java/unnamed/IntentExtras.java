/*
 * Adds the extra "zn" = "31" to the intent for type "2" only; other types, or a null intent,
 * change nothing.
 */
package unnamed;

import android.content.Intent;

public class IntentExtras {

    public static void putTypeExtra(String str, Intent intent) {
        if (intent != null) {
            switch (str) {
                case "1":
                    break;
                case "2":
                    intent.putExtra("zn", "31");
                    break;
            }
        }
    }
}
