/*
 * Maps the integer COME_FROM_TYPE extra of an Intent to a title from string resources and to a
 * short tag string. Both lookups go through getComeFromType. Both switches treat 13 and any
 * unknown value the same way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ComeFromInfo {

    /**
     * Returns 13 when the intent is null or lacks the extra; otherwise it returns whatever value
     * the caller stored.
     */
    public static int getComeFromType(Context context, Intent intent) {
        return intent != null ? intent.getIntExtra("COME_FROM_TYPE", 13)
                : 13;
    }

    public static String getComeFromTitle(Context context, Intent intent) {
        int comefromType = getComeFromType(context, intent);
        String comefromTitle;
        // Each type from 0 to 13 has its own resource id. The default branch reuses the id of case
        // 13, so a type of 20 shows the same title as 13.
        switch (comefromType) {
            case 0:
                comefromTitle = context.getString(2131625726);
                break;

            case 1:
                comefromTitle = context.getString(2131625733);
                break;

            case 2:
                comefromTitle = context.getString(2131625728);
                break;

            case 3:
                comefromTitle = context.getString(2131625731);
                break;

            case 4:
                comefromTitle = context.getString(2131625725);
                break;

            case 5:
                comefromTitle = context.getString(2131625730);
                break;

            case 6:
                comefromTitle = context.getString(2131625727);
                break;

            case 7:
                comefromTitle = context.getString(2131625732);
                break;

            case 8:
                comefromTitle = context.getString(2131625724);
                break;

            case 9:
                comefromTitle = context.getString(2131625734);
                break;

            case 10:
                comefromTitle = context.getString(2131625721);
                break;

            case 11:
                comefromTitle = context.getString(2131625722);
                break;

            case 12:
                comefromTitle = context.getString(2131625723);
                break;

            case 13:
                comefromTitle = context.getString(2131625729);
                break;

            default:
                comefromTitle = context.getString(2131625729);
                break;
        }
        return comefromTitle;
    }

    public static String getComeFromTag(Context context, Intent intent) {
        String tag;
        // Some types share a tag: 0 and 1 give one tag, and 4 and 5 give another. Type 13 and any
        // unknown type give m_app. Those pairs still get different titles, because
        // getComeFromTitle reads a separate resource for each.
        switch (getComeFromType(context, intent)) {
            case 0:
            case 1:
                tag = "m_search";
                break;
            case 2:
                tag = "m_map";
                break;
            case 3:
                tag = "m_saveJob";
                break;
            case 4:
            case 5:
                tag = "m_recommend";
                break;
            case 6:
                tag = "m_match";
                break;
            case 7:
                tag = "m_similar";
                break;
            case 8:
                tag = "m_companyJobList";
                break;
            case 9:
                tag = "m_subscribe";
                break;
            case 10:
                tag = "m_ad";
                break;
            case 11:
                tag = "m_applyRecord";
                break;
            case 12:
                tag = "m_notice";
                break;
            case 13:
            default:
                tag = "m_app";
                break;
        }
        return tag;
    }
}
