/*
 * Reads two keys from RemoteConfig's shared instance and turns their string values into typed
 * settings, falling back when a value is absent or cannot be parsed.
 */
package unnamed;

import android.text.TextUtils;

public class AnalyticsConfig {

    /*
     * [Google Analytics 資料取樣率]
     * key: ga_sample_rate
     * 無設定或無法解析時回傳 0
     **/
    public static double getGaSampleRate() {
        double rate = 0;
        String sampleRate = RemoteConfig.getInstance().getString("ga_sample_rate");
        try {
            if(sampleRate != null) {
                // A non-numeric value such as "abc" throws here; the exception is caught and rate
                // stays 0.
                rate = Double.valueOf(sampleRate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rate;
    }

    /*
     * key: resume_ad_show
     * value: 1=true, others=false
     **/
    public static boolean isResumeAdShow() {
        String show = RemoteConfig.getInstance().getString("resume_ad_show");
        // Null and empty both give false, and so does "1 " with a trailing space.
        return  (!TextUtils.isEmpty(show) && "1".equals(show));
    }

}
