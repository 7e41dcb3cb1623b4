/*
 * Holds the part_time and full_time ad type strings; the empty Option annotation is kept only in
 * source, with no runtime effect.
 */
package com.m104.cac.m104v2api.api.ad.definition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetKeywordAdOfAdType {
	@Retention(RetentionPolicy.SOURCE)
	public @interface Option {
	}

	public final static String PART_TIME = "part_time";
	public final static String FULL_TIME = "full_time";
}
