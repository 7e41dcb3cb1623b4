/*
 * Mirror of the delete-side slot ids for setting resume images: the same thirteen strings, grouped
 * with the custom-content slots first. Option is a source-retained StringDef that lets Android
 * lint restrict annotated String parameters to these values. No runtime check exists.
 */
package com.m104.cac.m104v2api.api.resumev2.definition;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SetResumeImageOfImageid {
    /**
     * Each value equals the same-named constant in DeleteResumeImageOfImageid, so ids from either
     * class compare equal with String.equals.
     */
    public static final String BACKGROUND_IMG = "background_img";
    public static final String CUSTOM_CONTENT_IMG1 = "custom_content_img1";
    public static final String CUSTOM_CONTENT_IMG2 = "custom_content_img2";
    public static final String CUSTOM_CONTENT_IMG3 = "custom_content_img3";
    public static final String CUSTOM_CONTENT_IMG4 = "custom_content_img4";
    public static final String CUSTOM_CONTENT_IMG5 = "custom_content_img5";
    public static final String CUSTOM_CONTENT_IMG6 = "custom_content_img6";
    public static final String ACHIEVEMENT_IMG1 = "achievement_img1";
    public static final String ACHIEVEMENT_IMG2 = "achievement_img2";
    public static final String ACHIEVEMENT_IMG3 = "achievement_img3";
    public static final String ACHIEVEMENT_IMG4 = "achievement_img4";
    public static final String ACHIEVEMENT_IMG5 = "achievement_img5";
    public static final String ACHIEVEMENT_IMG6 = "achievement_img6";


    /**
     * 所支援的SetResumeImageOfImageid
     **/
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            // Listed in a different order from the delete class, which StringDef ignores. Only
            // membership matters, and each of the thirteen constants must appear for lint to
            // accept it.
            BACKGROUND_IMG, CUSTOM_CONTENT_IMG1, CUSTOM_CONTENT_IMG2, CUSTOM_CONTENT_IMG3, CUSTOM_CONTENT_IMG4, CUSTOM_CONTENT_IMG5, CUSTOM_CONTENT_IMG6,
            ACHIEVEMENT_IMG1, ACHIEVEMENT_IMG2, ACHIEVEMENT_IMG3, ACHIEVEMENT_IMG4, ACHIEVEMENT_IMG5, ACHIEVEMENT_IMG6
    })
    public @interface Option {
    }
}
