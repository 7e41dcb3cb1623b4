/*
 * Holds search source string constants plus Option. Option is a SOURCE-retention marker that the
 * compiler discards, so it constrains nothing at runtime.
 */
package com.m104.cac.m104v2api.api.job.definition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchOfSource {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Option {
    }

    public static final String M_SEARCH_N = "m_search_n";
    public static final String M_SEARCH_HISTORY = "m_search_history";
    public static final String M_SEARCH_AD = "m_search_ad";
}
