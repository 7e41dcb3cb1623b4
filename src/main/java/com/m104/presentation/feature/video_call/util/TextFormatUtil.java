/*
 * Formats a count of seconds as a clock string, showing the hour part only when it is non-zero.
 */
package com.m104.presentation.feature.video_call.util;

import java.util.Locale;

public final class TextFormatUtil {
    private static final int HOUR = 60 * 60;
    private static final int MINUTE = 60;

    private TextFormatUtil() {}

    /**
     * Hours are not zero-padded but minutes and seconds are, so 3725 gives h=1, m=2, s=5 and
     * "1:02:05", while 125 gives "02:05".
     */
    public static String formatDuration(long durationInSeconds) {
        long h = durationInSeconds / HOUR;
        durationInSeconds %= HOUR;
        long m = durationInSeconds / MINUTE;
        long s = durationInSeconds % MINUTE;

        String dur = "";
        if (h != 0) {
            dur += String.format(Locale.TAIWAN, "%s:", h);
        }

        dur += String.format(Locale.TAIWAN, "%02d:%02d", m, s);

        if ("".equals(dur)) { dur = "00:00"; }

        return dur;
    }
}
