/*
 * Sends ad impression and click logs to the API as fire-and-forget GET requests, each on a new
 * thread. Every request carries the login parameters from RequestParams, signed by RequestSigner
 * and turned into a query string. The four logAdType methods differ only in the ad_type value they
 * pass to logAd. logAdClick fires two independent requests at once: one to the ad's own click URL
 * or the click API, and one to its extra click URL. Failures are only printed; they are never
 * retried or reported to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.e104.entity.ad.Ad;
import com.e104.entity.job.BaseJob;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdTracker {
    /**
     * Signing and query building run on the caller's thread; only the HTTP fetch moves to the
     * background thread.
     */
    private static void logAd(final String adType, Map<String, String> customParams, final BaseJob baseJob) {

        RequestParams requestParams = RequestParams.getInstance();
        Map<String, String> parmsMap = requestParams.getLoginParams();
        Map<String, String> signedParmsMap = RequestSigner.sign(parmsMap);
        final String userInfo = RequestSigner.toQueryString(signedParmsMap);

        final String adJobno = baseJob.getJobno();

        StringBuffer customParamsBuilder = new StringBuffer();
        // Example: {a=1, b=2} becomes "a=1&b=2" once the trailing "&" is dropped; pair order
        // follows the map's key iteration and values are appended as given.
        if (customParams != null && customParams.size() > 0) {
            Set<String> keys = customParams.keySet();
            for (String key : keys) {
                customParamsBuilder.append(key).append("=").append(customParams.get(key)).append("&");
            }
            customParamsBuilder.deleteCharAt(customParamsBuilder.length() - 1);
        }
        final String customParmsQueryString = customParamsBuilder.toString();
        Thread thr = new Thread() {
            @Override
            public void run() {
                try {
                    String url = ApiConfig.scheme + ApiConfig.host + "/api/1.0/ad/ad_log.php?ad_type=" + adType + "&ad_jobno=" + adJobno + "&" + userInfo;
                    // An empty or null map leaves the string empty, so no dangling "&" is added to
                    // the URL.
                    if (!TextUtils.isEmpty(customParmsQueryString)) {
                        url = url + "&" + customParmsQueryString;
                    }
                    HttpHelper.fetchContent(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thr.start();
    }

    public static void logAdClick(final Ad ad) {
        Thread thr = new Thread() {
            @Override
            public void run() {
                try {
                    RequestParams requestParams = RequestParams.getInstance();
                    Map<String, String> parmsMap = requestParams.getLoginParams();
                    Map<String, String> signedParmsMap = RequestSigner.sign(parmsMap);
                    String query = RequestSigner.toQueryString(signedParmsMap);

                    String url="";
                    String nccClickUrl = ad.getNcc_log_click();

                    //call ncc click log api
                    if(!TextUtils.isEmpty(nccClickUrl)) {
                        // When the ad supplies its own click-log URL, it is used as given, with
                        // the signed login query appended after an "&".
                        url = ad.getNcc_log_click();
                        url = url+"&"+query;
                    } else {
                        String adId = ad.getAdId();
                        String adType = ad.getAdSlotType();
                        url = ApiConfig.scheme + ApiConfig.host + "/api/1.0/ad/click.php?ad_id=" + adId + "&ad_slot_type=" + adType + "&" + query;
                    }
                    HttpHelper.fetchContent(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thr.start();

        //call extra click log api
        Thread thr2 = new Thread() {
            @Override
            public void run() {
                try {
                    // Runs in parallel with the first thread; the two requests have no ordering
                    // between them.
                    HttpHelper.fetchContent(ad.getParam_click());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thr2.start();
    }

    public static void logAdType2(Map<String, String> customParams, final BaseJob baseJob) {
        logAd("2", customParams, baseJob);
    }

    public static void logAdType1(Map<String, String> customParams, final BaseJob baseJob) {
        logAd("1", customParams, baseJob);
    }

    public static void logAdType4(Map<String, String> customParams, final BaseJob baseJob) {
        logAd("4", customParams, baseJob);
    }

    public static void logAdType3(Map<String, String> customParams, final BaseJob baseJob) {
        logAd("3", customParams, baseJob);
    }
}
