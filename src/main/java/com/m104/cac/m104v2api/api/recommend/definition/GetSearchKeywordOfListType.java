/*
 * Groups four string constants under one class, together with a nested Option annotation.
 */
package com.m104.cac.m104v2api.api.recommend.definition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetSearchKeywordOfListType {

    public static final String FULL_TIME = "full_time";

    public static final String PART_TIME = "part_time";

    public static final String MIXED = "mixed";

    public static final String COMPANY = "company";

    /**
     * SOURCE retention drops Option from compiled classes, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Option {
    }
}
