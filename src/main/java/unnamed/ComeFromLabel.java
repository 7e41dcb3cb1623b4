/*
 * Maps the COME_FROM_TYPE Intent extra to a title string resource. It uses its own set of types, 0
 * to 6, and falls back to 7 when the extra is missing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ComeFromLabel {

    public static int getComeFromType(Context context, Intent intent) {
        // The default of 7 maps to an empty title in getComeFromTitle.
        return intent.getIntExtra("COME_FROM_TYPE", 7);
    }

    public static String getComeFromTitle(Context context, Intent intent) {
        int comefromType = getComeFromType(context, intent);
        String comefromTitle = "";
        // Types 0 to 6 each read their own resource. Type 7 and every other value keep the initial
        // empty string, so callers get "" and never null.
        switch (comefromType) {
            case 0:
                comefromTitle = context.getString(2131625716);
                break;
            case 1:
                comefromTitle = context.getString(2131625717);
                break;
            case 2:
                comefromTitle = context.getString(2131625720);
                break;
            case 3:
                comefromTitle = context.getString(2131625719);
                break;
            case 4:
                comefromTitle = context.getString(2131625715);
                break;
            case 5:
                comefromTitle = context.getString(2131625718);
                break;
            case 6:
                comefromTitle = context.getString(2131625714);
                break;
            case 7:
                break;
            default:
                break;
        }
        return comefromTitle;
    }
}
