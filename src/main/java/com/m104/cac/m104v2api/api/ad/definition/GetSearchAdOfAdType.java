/*
 * Holds the part_time, full_time and company ad type strings; the empty Option annotation is kept
 * only in source, with no runtime effect.
 */
package com.m104.cac.m104v2api.api.ad.definition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetSearchAdOfAdType {
	@Retention(RetentionPolicy.SOURCE)
	public @interface Option {
	}

	public final static String PART_TIME = "part_time";
	public final static String FULL_TIME = "full_time";
	public final static String COMPANY = "company";
}
