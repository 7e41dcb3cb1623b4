/*
 * Builds fixed option lists for selection screens, each item labelled with a string resource from
 * the given context. Every item is created with the same second and trailing arguments ("0", "4",
 * false, true, false and 0), so entries differ only in their first and third arguments. Each call
 * returns a new mutable ArrayList, so callers may change it without touching other lists.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OptionLists {

    /**
     * Twelve status entries: id "-2" for the all option, then ids "1" through "11" in the order of
     * the status resources. The ids are strings, so callers must compare them as text, not as
     * numbers.
     */
    public static List<OptionItem> buildStatusOptions(Context context) {
        List<OptionItem> status = new ArrayList<>();
        // The all entry uses "-2" here, while buildLevelOptions gives its all entry "0".
        status.add(new OptionItem("-2", "0", context.getResources().getString(R.string.status_all),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("1", "0", context.getResources().getString(R.string.status_my_favorite),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("2", "0", context.getResources().getString(R.string.status_possible),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("3", "0", context.getResources().getString(R.string.status_accepted),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("4", "0", context.getResources().getString(R.string.status_scheduling_interview),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("5", "0", context.getResources().getString(R.string.status_interview_confirmed),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("6", "0", context.getResources().getString(R.string.status_interview_processing),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("7", "0", context.getResources().getString(R.string.status_interview_cancelled),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("8", "0", context.getResources().getString(R.string.status_interview_fail),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("9", "0", context.getResources().getString(R.string.status_offer_waiting),
                                  "4", false, true, false, 0));
        status.add(new OptionItem("10", "0", context.getResources().getString(R.string.status_rejected),
                                  "4", false, true, false, 0));
        // Last status entry, id "11", which brings the list to twelve items.
        status.add(new OptionItem("11", "0", context.getResources().getString(R.string.status_labor_archive),
                                  "4", false, true, false, 0));
        return status;
    }

    /**
     * Seven match-level entries: id "0" for the all option, then ids "1" to "6" for levels a
     * through f.
     */
    public static List<OptionItem> buildLevelOptions(Context context) {
        List<OptionItem> level = new ArrayList<>();
        // Reuses status_all as the label, so the status and level lists show the same text for
        // their catch-all entries.
        level.add(new OptionItem("0", "0", context.getResources().getString(R.string.status_all),
                                 "4", false, true, false, 0));
        level.add(new OptionItem("1", "0", context.getResources().getString(R.string.match_level_a),
                                 "4", false, true, false, 0));
        level.add(new OptionItem("2", "0", context.getResources().getString(R.string.match_level_b),
                                 "4", false, true, false, 0));
        level.add(new OptionItem("3", "0", context.getResources().getString(R.string.match_level_c),
                                 "4", false, true, false, 0));
        level.add(new OptionItem("4", "0", context.getResources().getString(R.string.match_level_d),
                                 "4", false, true, false, 0));
        level.add(new OptionItem("5", "0", context.getResources().getString(R.string.match_level_e),
                                 "4", false, true, false, 0));
        level.add(new OptionItem("6", "0", context.getResources().getString(R.string.match_level_f),
                                 "4", false, true, false, 0));
        return level;
    }

    /**
     * Three period entries. The first argument is itself a localized label rather than a numeric
     * id, and the matching description string is the third argument. Any code that matches on the
     * first argument therefore depends on the current locale's strings.
     */
    public static List<OptionItem> buildPeriodOptions(Context context) {
        List<OptionItem> period = new ArrayList<>();
        period.add(new OptionItem(context.getResources()
                                          .getString(R.string.notification_setting_period_always), "0", context.getResources().getString(R.string.notification_setting_period_always_description),
                                  "4", false, true, false, 0));
        period.add(new OptionItem(context.getResources()
                                          .getString(R.string.notification_setting_period_daily), "0", context.getResources().getString(R.string.notification_setting_period_daily_description),
                                  "4", false, true, false, 0));
        period.add(new OptionItem(context.getResources()
                                          .getString(R.string.notification_setting_period_weekly), "0", context.getResources().getString(R.string.notification_setting_period_weekly_description),
                                  "4", false, true, false, 0));
        return period;
    }

    /**
     * Three notification-type entries (app, email, and both), built like the period list:
     * localized label first, localized description third.
     */
    public static List<OptionItem> buildTypeOptions(Context context) {
        List<OptionItem> type = new ArrayList<>();
        type.add(new OptionItem(context.getResources().getString(R.string.notification_setting_type_app),
                                "0", context.getResources()
                                .getString(R.string.notification_setting_type_app_description), "4", false, true,
                                false, 0));
        type.add(new OptionItem(context.getResources().getString(R.string.notification_setting_type_email),
                                "0", context.getResources()
                                .getString(R.string.notification_setting_type_email_description), "4", false, true,
                                false, 0));
        type.add(new OptionItem(context.getResources().getString(R.string.notification_setting_type_app_email),
                                "0", context.getResources()
                                .getString(R.string.notification_setting_type_app_email_description), "4", false,
                                true, false, 0));
        return type;
    }
}
