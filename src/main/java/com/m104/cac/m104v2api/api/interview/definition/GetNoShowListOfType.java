/*
 * Defines the string codes "1" and "2" that pick a no-show list type.
 */
package com.m104.cac.m104v2api.api.interview.definition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetNoShowListOfType {
    public static final String TYPE_1
            = "1";
    public static final String TYPE_2
            = "2";

    /**
     * Source retention drops this annotation at compile time, and it declares no elements, so it
     * checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Option {
    }

}
