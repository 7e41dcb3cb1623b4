package com.m104.util;

import unnamed.LogUtils;

/**
 * Counts a page view for the web-traffic ranking the old version reported to. No ranking service
 * is configured in this build, so the view is written to the log.
 */
public class AlexaUtil {

	public static void sendAlexa() {
		LogUtils.debug("AlexaUtil", "page view");
	}
}
