/*
 * Formats timestamps for display. String inputs in seconds or milliseconds are parsed, seconds are
 * multiplied by 1000, and the value is handed to a long-based formatter. Blank or unparsable input
 * is logged through Timber and yields an empty string, or a map with all four packed keys blank,
 * instead of an exception. Only isTodaySeconds, isTodayMillis and formatIbonTime let parse errors
 * reach the caller. The date patterns are shared static SimpleDateFormat fields; TODAY_FORMAT and
 * DATETIME_FORMAT use Taipei time and the others use the device's default zone.
 */
package com.m104.presentation.util.utilities;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * 時間轉換處理類別
 */
public final class TimeUtil {
    /**
     * These are the keys of the maps built by packTime and emptyPackedTime, and both methods
     * always fill all four.
     */
    public static final String PACKED_YEAR_MONTH = "YEAR_MONTH";
    public static final String PACKED_DAY_IN_MONTH = "DAY_IN_MONTH";
    public static final String PACKED_DAY_IN_WEEK = "DAY_IN_WEEK";
    public static final String PACKED_TIME_TODAY = "TIME_TODAY";
    
    // 01:23
    private static final DateFormat TODAY_FORMAT = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
    // 01-23
    private static final DateFormat DATETIME_FORMAT = new SimpleDateFormat("MM-dd", Locale.TAIWAN);
    // 10-23 01:23
    private static final DateFormat DATE_AND_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.TAIWAN);
    // 2019-10-23
    private static final DateFormat YEAR_DATETIME_FORMAT =
            new SimpleDateFormat("y-MM-dd", Locale.TAIWAN);
    // 讓 debugging log 使用. e.g. 01-23 7:15
    private static final DateFormat DEBUG_FORMAT = new SimpleDateFormat("MM-dd H:m", Locale.TAIWAN);
    /**
     * The pattern letter a inserts the locale's AM/PM marker before a 1–12 hour that is not
     * zero-padded, while minutes and seconds are padded to two digits.
     */
    private static final DateFormat IBON_DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd ah:mm:ss", Locale.TAIWAN);

    private static final DateFormat INTERVIEW_DATE_FORMAT =
            new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.TAIWAN);

    // DAY_IN_MONTH_FORMAT = "dd" ex.25
    private static final DateFormat DAY_IN_MONTH_FORMAT =
            new SimpleDateFormat("dd", Locale.TAIWAN);
    // DAY_IN_WEEK_FORMAT = "EEEE"
    private static final DateFormat DAY_IN_WEEK_FORMAT =
            new SimpleDateFormat("EEEE", Locale.TAIWAN);
    // YEAR_MONTH_FORMAT = "y年M月" ex.2018年2月
    public static final DateFormat YEAR_MONTH_FORMAT =
            new SimpleDateFormat("y年M月", Locale.TAIWAN);

    private static final long HOUR_MILLIS = 3600000;

    static {
        // Only these two formats are set to Asia/Taipei. DateUtils.isToday and the other formats
        // follow the device's default zone.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");
        TODAY_FORMAT.setTimeZone(timeZone);
        DATETIME_FORMAT.setTimeZone(timeZone);
    }

    private TimeUtil() {
    }

    /**
     * 時間格式轉換 (小時:分鐘) 當日
     */
    public static String formatToHourMinutesFromMillis(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            // Any parse failure, such as a non-numeric string, is logged and falls through to
            // return "".
            return formatToHourMinutes(Long.parseLong(millis));
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }

    /**
     * 時間格式轉換 (小時:分鐘) 當日
     */
    public static String formatToHourMinutesFromSeconds(String timeInSeconds) {
        if (TextUtils.isEmpty(timeInSeconds)) {
            return "";
        }
        try {
            // Seconds are scaled to milliseconds. Inputs beyond about 9.2e15 seconds overflow the
            // long without an error.
            return formatToHourMinutes(Long.parseLong(timeInSeconds) * 1000);
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }
    
    /**
     * 時間格式轉換
     */
    public static String formatTimeInMillis(String millis) {
        return formatTimeInMillis(millis, false);
    }
    
    /**
     * 時間格式轉換
     */
    public static String formatTimeInMillis(String millis, boolean showHourMinute) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(millis), showHourMinute);
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }
    
    /**
     * 時間格式轉換
     */
    public static String formatTimeInSeconds(String timeInSeconds) {
        return formatTimeInSeconds(timeInSeconds, false);
    }
    
    /**
     * 時間格式轉換
     */
    public static String formatTimeInSeconds(String timeInSeconds, boolean showHourMinute) {
        if (TextUtils.isEmpty(timeInSeconds)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(timeInSeconds) * 1000, showHourMinute);
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }
    
    /**
     * 轉換為可讀性高的格式, 為了除錯用
     */
    public static String formatTimeDebugInSeconds(String timeInSeconds) {
        if (TextUtils.isEmpty(timeInSeconds)) {
            return "";
        }
        try {
            long millis = Long.parseLong(timeInSeconds) * 1000;
            Date date = new Date(millis);
            // DEBUG_FORMAT does not zero-pad the hour or minute, so 07:05 prints as 7:5.
            return DEBUG_FORMAT.format(date);
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }
    
    /**
     * 時間格式轉換 (秒) 正式的
     */
    public static String formatUpdateTimeInSeconds(String timeInSeconds) {
        if (TextUtils.isEmpty(timeInSeconds)) {
            return "";
        }
        try {
            // The result is the full year, month and day in the device zone, with no time of day.
            return formatUpdateTime(Long.parseLong(timeInSeconds) * 1000);
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }
    
    /**
     * 時間格式轉換 (小時:分鐘)
     */
    public static String formatToHourMinutes(long millis) {
        Date date = new Date(millis);
        return TODAY_FORMAT.format(date);
    }
    
    /**
     * 時間格式轉換 (毫秒)
     *
     * @param millis 需要轉化的毫秒
     * @return 今天與昨天為相對時間, 其餘為 MM-dd
     */
    public static String formatTime(long millis) {
        return formatTime(millis, false);
    }
    
    /**
     * 時間格式轉換 (毫秒)
     *
     * @param showHourMinute <b>true</b> 今天要顯示幾點幾分
     */
    public static String formatTime(long millis, boolean showHourMinute) {
        // There are three outcomes: today, yesterday, and any other day. For today without
        // showHourMinute, and for yesterday, getRelativeTimeSpanString with a one-day minimum
        // resolution yields the platform's localized relative day text rather than hours or
        // minutes.
        if (DateUtils.isToday(millis)) {
            if (showHourMinute) {
                Date date = new Date(millis);
                return TODAY_FORMAT.format(date);
            } else {
                return DateUtils.getRelativeTimeSpanString(millis,
                        System.currentTimeMillis(),
                        DateUtils.HOUR_IN_MILLIS * 24,
                        DateUtils.FORMAT_SHOW_DATE).toString();
            }
        }
        
        if (isYesterday(millis)) {
            return DateUtils.getRelativeTimeSpanString(millis,
                    System.currentTimeMillis(),
                    DateUtils.HOUR_IN_MILLIS * 24,
                    DateUtils.FORMAT_SHOW_DATE).toString();
        }
        Date date = new Date(millis);
        // Days before yesterday, and also future days, get MM-dd in Taipei time with no year.
        return DATETIME_FORMAT.format(date);
    }
    
    /**
     * 時間格式轉換 (毫秒) 正式的
     *
     * @param millis 需要轉化的毫秒
     * @return 日期 y-MM-dd
     */
    public static String formatUpdateTime(long millis) {
        Date date = new Date(millis);
        // A single y still prints every digit of the year when formatting.
        return YEAR_DATETIME_FORMAT.format(date);
    }
    
    /**
     * 時間轉換（年月、日、星期、時間）
     *
     * @param timeInMillis 時間（毫秒）
     */
    public static Map<String, String> packTimeInMillis(String timeInMillis) {
        if (TextUtils.isEmpty(timeInMillis)) {
            // An empty map with all four keys blank lets callers read any key without a null
            // check.
            return emptyPackedTime();
        }
        
        try {
            return packTime(Long.parseLong(timeInMillis));
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        
        return emptyPackedTime();
    }
    
    /**
     * 時間轉換（年月、日、星期、時間）
     *
     * @param timeInSeconds 時間（秒）
     */
    public static Map<String, String> packTimeInSeconds(String timeInSeconds) {
        if (TextUtils.isEmpty(timeInSeconds)) {
            return emptyPackedTime();
        }

        try {
            return packTime(Long.parseLong(timeInSeconds) * 1000);
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }

        return emptyPackedTime();
    }
    
    // 產生空的 packed time map
    private static Map<String, String> emptyPackedTime() {
        Map<String, String> map = new HashMap<>();
        map.put(PACKED_YEAR_MONTH, "");
        map.put(PACKED_DAY_IN_MONTH, "");
        map.put(PACKED_DAY_IN_WEEK, "");
        map.put(PACKED_TIME_TODAY, "");
        return map;
    }
    
    /**
     * 時間格式轉換 (毫秒)
     *
     * @param millis 需要轉化的毫秒
     * @return [YEAR_MONTH, DAY_IN_MONTH, DAY_IN_WEEK, TIME_TODAY]
     */
    public static Map<String, String> packTime(long millis) {
        Map<String, String> map = new HashMap<>();
        // Only TIME_TODAY uses Taipei time; the year-month, day and weekday parts follow the
        // device zone.
        Date date = new Date(millis);
        
        map.put(PACKED_YEAR_MONTH, YEAR_MONTH_FORMAT.format(date));
        map.put(PACKED_DAY_IN_MONTH, DAY_IN_MONTH_FORMAT.format(date));
        map.put(PACKED_DAY_IN_WEEK, DAY_IN_WEEK_FORMAT.format(date));
        map.put(PACKED_TIME_TODAY, TODAY_FORMAT.format(date));
        
        return map;
    }
    
    private static boolean isYesterday(long millis) {
        // Returns true when the same moment 24 hours later falls today. Example: 23:00 the day
        // before becomes 23:00 today, which passes the test.
        long dayAfter = millis + DateUtils.DAY_IN_MILLIS;
        return DateUtils.isToday(dayAfter);
    }
    
    public static boolean isTodaySeconds(String timeInSeconds) throws NumberFormatException {
        // Unlike the format helpers, bad or null input throws NumberFormatException to the caller.
        long millis = Long.parseLong(timeInSeconds) * 1000;
        return DateUtils.isToday(millis);
    }
    
    public static boolean isTodayMillis(String timeInMillis) throws NumberFormatException {
        return DateUtils.isToday(Long.parseLong(timeInMillis));
    }
    
    public static boolean isInAnHourMillis(long timeInMillis) {
        // Returns true for any time later than one hour before now, future times included.
        return timeInMillis > System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS;
    }
    
    /**
     * ibon 回傳時間可能是數字 (秒), 需轉換為日期字串
     */
    public static String formatIbonTime(String time) {
        // A string of digits is read as seconds; anything else, including null or an empty string,
        // is returned unchanged. A digit string too long for a long throws NumberFormatException.
        if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
            long seconds = Long.parseLong(time);
            Date date = new Date(seconds * 1000);
            return IBON_DATE_FORMAT.format(date);
        }
        return time;
    }
    
    public static String formatCompanyPostTime(String eventDate) {
        // Input must begin with the yyyy-MM-dd'T'HH:mm:ss form. DateFormat.parse ignores trailing
        // text such as fractional seconds or a zone suffix, and it reads the time in the device
        // zone. Any failure returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat finalDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        try {
            Date date = sdf.parse(eventDate);
            if (date != null) {
                return finalDateFormat.format(date);
            }
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }
    
    public static String formatJobAnalysisTime(String eventDate) {
        // The seconds are dropped in the output, and a parse failure returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat finalDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date date = sdf.parse(eventDate);
            if (date != null) {
                return finalDateFormat.format(date);
            }
        } catch (Exception e) {
            Timber.w(e, "Failed to parse input timestamp!");
        }
        return "";
    }
    
    /**
     * 將秒數格式化為 mm:ss 或 HH:mm:ss
     */
    public static String formatTransTimer(long duration) {
        // Example: 3725 gives hour 1, min 2, sec 5, so "01:02:05"; 125 has no hour and gives
        // "02:05". Hours above 99 print more digits.
        long hour = duration / 3600;       //取整數，得到小時
        long min = duration % 3600 / 60;  //取餘數，再除 60,去掉秒，取整剩分鐘
        long sec = duration % 60;
        if (hour == 0) {
            return String.format("%02d:%02d", min, sec);
        }
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }
    
    /**
     * 取得指定日期的幾天後的日期
     */
    public static Date getDateAfter(Date date, int day) {
        // Calendar.add rolls over month and year boundaries, and a negative day moves backwards.
        // Example: adding 3 to the 30th of a 31-day month lands on the 2nd of the next month.
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.DATE, day);
        return now.getTime();
    }
    
    public static String getFormatDate() {
        // Today's date in the device zone, as eight digits with no separators.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(new Date());
    }
    
    /**
     * 面試時間格式轉換
     */
    public static String formatInterViewTime(long timeInSeconds) {
        // The argument goes to Date unchanged, so it is read as milliseconds, and it is formatted
        // in the device zone.
        Date date = new Date(timeInSeconds);
        return INTERVIEW_DATE_FORMAT.format(date);
    }
    
    public static String formatDateAndTime(long timeInSeconds) {
        Date date = new Date(timeInSeconds);
        // As with formatInterViewTime, the value is read as milliseconds and formatted in the
        // device zone, with no year.
        return DATE_AND_TIME_FORMAT.format(date);
    }

    public static long getNowTime() {
        return System.currentTimeMillis();
    }
}
