/*
 * Holds eleven fixed string keys, each naming one badge, plus a marker annotation; the class has
 * no methods, so callers read the constants directly and use them as plain strings.
 */
package com.m104.cac.m104v2api.api.notify.definition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Update the read status of push notifications.
 */
public class UpdateBadgeOfRead {
    public static final String BROWSED_LIST_BADGE = "browsed_list_badge";
    public static final String INTERVIEW_BADGE = "interview_badge";
    public static final String MATCHED_LIST_BADGE_1 = "matched_list_badge_1";
    public static final String MATCHED_LIST_BADGE_2 = "matched_list_badge_2";
    public static final String MATCHED_LIST_BADGE_3 = "matched_list_badge_3";
    public static final String MATCHED_LIST_BADGE_4 = "matched_list_badge_4";
    public static final String MATCHED_LIST_BADGE_5 = "matched_list_badge_5";
    public static final String NOTICED_LIST_BADGE = "noticed_list_badge";
    public static final String NO_SHOW_BADGE = "no_show_badge";
    public static final String RECOMMEND_BADGE = "recommend_badge";
    public static final String SUBSCRIBED_LIST_BADGE = "subscribed_list_badge";

    /**
     * SOURCE retention means the compiler drops this marker, so reflection cannot find it at
     * runtime, and it has no members to carry values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Option {
    }
}
