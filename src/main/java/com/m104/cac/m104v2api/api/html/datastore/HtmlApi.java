/*
 * Builds web page URLs for an in-app web view, and wraps each in an Observable that emits that one
 * value. Most builders call buildBaseParam, which makes a fresh random key, puts it into a query
 * string with the app version, device type, device id and optional login and skin values, and
 * hashes the key with the device id into a credential. The builder appends that query to a base
 * URL and a fixed path, then returns the URL with the credential as an HtmlEntity. The key in the
 * URL matches the credential only when both come from the same buildBaseParam call, so each
 * builder reads both from one map. Extra parameter maps are URL-encoded by Utils and added after
 * the base query.
 */
package com.m104.cac.m104v2api.api.html.datastore;

import com.m104.cac.m104v2api.api.html.entity.HtmlEntity;
import com.m104.cac.m104v2api.api.html.entity.HtmlStaticUrlType;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.Utils;

import io.reactivex.Observable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class HtmlApi {
    //common======================================================================================================
    public enum Url {
        IBON_INSTRUCTION, //教學
        IBON_HELP,        //問答(好康羊)
        ABOUT_ME,         //關於會員
    }

    public Observable<String> getUrlFor(ClientBaseMethod params, Url type){
        switch (type) {
            case IBON_INSTRUCTION:
                return Observable.just("".concat(params.getUrl()).concat("/web/").concat("ibon.html"));
            case IBON_HELP:
                return Observable.just("".concat(params.getUrl()).concat("/web/").concat("help_ibon.html"));
            case ABOUT_ME:
                return Observable.just("".concat(params.getUrl()).concat("/web/").concat("about_me.html"));
            default:
                return Observable.just(params.getUrl());
        }
    }

    public Observable<HtmlEntity> getResumePreview(ClientBaseMethod params, String resumeVersionNo) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("apis/resume/v3/web/preview/versionNo/")
                .concat(resumeVersionNo)
                .concat(paramsMap.get("params"));
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    public Observable<HtmlEntity> getResumePrint(ClientBaseMethod params, String resumeVersionNo) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("apis/resume/v3/web/print/versionNo/")
                .concat(resumeVersionNo)
                .concat(paramsMap.get("params"));
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    public Observable<HtmlEntity> getResumeDownload(ClientBaseMethod params, String resumeVersionNo) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("apis/resume/v3/web/download/versionNo/")
                .concat(resumeVersionNo)
                .concat(paramsMap.get("params"));
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    public Observable<HtmlEntity> getResumeShare(ClientBaseMethod params, String resumeVersionNo) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("apis/resume/v3/web/share/versionNo/")
                .concat(resumeVersionNo)
                .concat(paramsMap.get("params"));
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    /**
     * Maps a tab to the lowercase segment placed after "%2F", an encoded slash, in the
     * account-center target.
     */
    public enum AcPageTab {
        PROFILE("profile"),
        SETTING("setting");

        private String tab;
        AcPageTab(String tab) {
            this.tab = tab;
        }

        public String getJavaName() {
            return tab;
        }

        @Override
        public String toString() {
            return "AcPageTab{" +
                    "tag='" + tab + '\'' +
                    '}';
        }
    }

    /** tab = "profile" 或者 "setting" **/
    public Observable<HtmlEntity> getAccountCenter(ClientBaseMethod params, String tab) {

        AcPageTab pageTab = AcPageTab.PROFILE;
        // Any tab that names no constant falls back to PROFILE, and so does null, because
        // toUpperCase throws and the catch handles it; e.g. "Setting" becomes SETTING.
        try {
            pageTab = AcPageTab.valueOf(tab.toUpperCase());
        } catch (Exception e) {
            pageTab = AcPageTab.PROFILE;
        }

        HashMap<String, String> paramsMap = buildBaseParam(params);
        // Uses params_kv rather than params because the query already began with
        // "?client_id=myaccount&"; the base URL is used as is, so it must already end with a
        // slash. Tab "setting" ends the URL with "&target=%2Fsetting".
        String resultURL = "".concat(params.getUrl())
                .concat("2.0/interconnect/transfer?client_id=myaccount&")
                .concat(paramsMap.get("params_kv"))
                .concat("&target=%2F").concat(pageTab.getJavaName());
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }


    /**
     * Appends the base query starting with "?"; a null url yields an empty URL but still a
     * credential.
     */
    public Observable<HtmlEntity> getUrl(ClientBaseMethod params, String url) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = "";
        if (url != null) {
            resultURL = url.concat(paramsMap.get("params"));
        }
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    public Observable<HtmlEntity> getUrl(ClientBaseMethod params, String url, boolean removeKey) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = "";
        if (url != null) {
            if (removeKey) {
                // The key is always the first query parameter, so this turns
                // "?key=abcd&app_version=1" into "?app_version=1"; the credential is still
                // returned.
                resultURL = url.concat(paramsMap.get("params").replaceAll("key=\\w+&", ""));
            } else {
                resultURL = url.concat(paramsMap.get("params"));
            }
        }
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    public Observable<HtmlEntity> getUrlWithLoginData(ClientBaseMethod params, String url) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        // The target url is appended after "&to=" as given and is not encoded here.
        String resultURL = "".concat(params.getUrl())
                .concat("2.0/interconnect/bridge")
                .concat(paramsMap.get("params"))
                .concat("&to=".concat(url));
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    /**
     * 這個支援傳遞page routing
     */
    public Observable<HtmlEntity> getRedirectStaticUrl(ClientBaseMethod params, HtmlStaticUrlType to, Map<String, String> params2) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        // A null target leaves "&to=" with no value.
        String resultURL =
                makeSureUrlLastSlash(params.getUrl())
                        .concat("2.0/interconnect/static")
                        .concat(paramsMap.get("params"))
                        .concat("&to=".concat(to != null ? to.getType() : ""));

        if (resultURL != null && params2 != null) {
            if (to != null && to.getType() != null && to.getType().equals(HtmlStaticUrlType.VIEW_SALARY_ANALYSIS)) {
                if (!params2.containsKey("version_no")) {
                    throw new IllegalArgumentException("otherParams is version_no");
                }
                if (!params2.containsKey("index")) {
                    throw new IllegalArgumentException("otherParams is index");
                }
            }
            // Extra parameters are encoded and joined after the base query with "&".
            resultURL = resultURL.concat("&".concat(Utils.urlEncodeUTF8(params2)));
        }

        return Observable.just(
                new HtmlEntity(resultURL, paramsMap.containsKey("credential") ? paramsMap.get("credential") : ""));
    }

    /**
     * Has the same shape as the feedback and report builders: a fixed interconnect path, the base
     * query, then params2 encoded after "&" when it is not null.
     */
    public Observable<HtmlEntity> getCareerUrl(ClientBaseMethod params, Map<String, String> params2) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("2.0/interconnect/career/entry")
                .concat(paramsMap.get("params"));

        if (resultURL != null && params2 != null) {
            resultURL = resultURL.concat("&".concat(Utils.urlEncodeUTF8(params2)));
        }
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    public Observable<HtmlEntity> getFeedbackUrl(ClientBaseMethod params, Map<String, String> params2) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("2.0/interconnect/feedback/entry")
                .concat(paramsMap.get("params"));

        if (resultURL != null && params2 != null) {
            resultURL = resultURL.concat("&".concat(Utils.urlEncodeUTF8(params2)));
        }
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    /**
     * The snapshot id goes into the path as is, and extra params follow the base query after "&".
     */
    public Observable<HtmlEntity> getSnapShotResumeUrl(ClientBaseMethod baseMethod, String snapShotId, Map<String, String> params) {
        HashMap<String, String> paramsMap = buildBaseParam(baseMethod);
        String resultURL = makeSureUrlLastSlash(baseMethod.getUrl())
                .concat("apis/resume/v3/web/snapshot/preview/snapshotId/")
                .concat(snapShotId)
                .concat(paramsMap.get("params"));
        if (resultURL != null && params != null) {
            resultURL = resultURL.concat("&".concat(Utils.urlEncodeUTF8(params)));
        }

        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    /**
     * Gives the approval page with only the base query.
     */
    public Observable<HtmlEntity> getUploadApproveUrl(ClientBaseMethod baseMethod) {
        HashMap<String, String> paramsMap = buildBaseParam(baseMethod);
        String resultURL = makeSureUrlLastSlash(baseMethod.getUrl())
                .concat("apis/resume/v3/web/approval/view")
                .concat(paramsMap.get("params"));

        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    /**
     * @param categoryNo nabi類別代碼 ex:300
     * @param utmSource  來源
     * @param utmMedium  媒體
     */
    public Observable<HtmlEntity> getNabiCategoryPageUrl(ClientBaseMethod baseMethod, String categoryNo, String utmSource, String utmMedium) {
        HashMap<String, String> paramsMap = buildBaseParam(baseMethod);
        String resultURL = makeSureUrlLastSlash(baseMethod.getUrl())
                .concat("2.0/interconnect/nabi/categoryNo/")
                .concat(categoryNo)
                .concat(paramsMap.get("params"));
        // Null or empty UTM values are left out, and the others are appended without encoding;
        // e.g. "300", "app" and "push" give
        // ".../nabi/categoryNo/300?key=…&utm_source=app&utm_medium=push".
        if (utmSource != null && !utmSource.equals("")) {
            resultURL = resultURL.concat("&utm_source=").concat(utmSource);
        }
        if (utmMedium != null && !utmMedium.equals("")) {
            resultURL = resultURL.concat("&utm_medium=").concat(utmMedium);
        }

        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    public Observable<HtmlEntity> getUrl(ClientBaseMethod params, String url, Map<String, String> params2) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl());

        if (url != null) {
            // Dropping a leading slash leaves exactly one slash between the base and the path.
            resultURL = resultURL.concat(makeSureUrlFirstSlash(url));
        }

        if (resultURL != null && params2 != null && !params2.isEmpty()) {
            resultURL = resultURL.concat("?".concat(Utils.urlEncodeUTF8(params2)));
        }
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    /**
     * Builds the report transfer page; params2, when present, is encoded after the base query.
     */
    public Observable<HtmlEntity> getReportUrl(ClientBaseMethod params, Map<String, String> params2) {
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("2.0/interconnect/reaction/general/transfer")
                .concat(paramsMap.get("params"));

        if (resultURL != null && params2 != null) {
            resultURL = resultURL.concat("&".concat(Utils.urlEncodeUTF8(params2)));
        }
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    /**
     * 上市櫃推薦公司頁面
     */
    public Observable<HtmlEntity> getRecommendCompanyListedOTCUrl(ClientBaseMethod params){
        // Builds the listed and OTC company recommendation page with the base query only.
        HashMap<String, String> paramsMap = buildBaseParam(params);
        String resultURL = makeSureUrlLastSlash(params.getUrl())
                .concat("2.0/interconnect/web/salary/top")
                .concat(paramsMap.get("params"));
        return Observable.just(new HtmlEntity(resultURL, paramsMap.get("credential")));
    }

    //===========================================================================

    //common tools===============================================================
    private String makeSureUrlFirstSlash(String url) {
        // Removes only one leading slash: "/a" becomes "a", "//a" becomes "/a", and null or empty
        // is returned unchanged.
        if (url != null && url.length() > 0 && '/' == url.charAt(0)) {
            return url.substring(1);
        } else {
            return url;
        }
    }

    private String makeSureUrlLastSlash(String api) {
        if (api != null && api.length() > 0 && !"/".equals(api.substring(api.length() - 1))) {
            api = api + "/";
        }
        return api;
    }

    /**
     * Makes 4 lowercase letters, each chosen uniformly by SecureRandom, giving 26^4 = 456,976
     * possible keys.
     */
    public String generateKey() {
        String abc = "abcdefghijklmnopqrstuvwxyz";
        StringBuilder key = new StringBuilder(4);
        SecureRandom rnd = new SecureRandom();
        for (int i = 0; i < 4; i++) {
            key.append(abc.charAt(rnd.nextInt(abc.length())));
        }
        return key.toString();
    }

    /**
     * Each call makes a new key, so the credential and the key in "params" pair up only within the
     * map returned here.
     */
    private HashMap<String, String> buildBaseParam(ClientBaseMethod baseParams) {
        HashMap<String, String> params = new HashMap<>();
        String appVersion = baseParams.getAppVersion();
        String deviceId = baseParams.getDeviceId();
        String deviceType = baseParams.getDeviceType();

        String key = generateKey();
        // deviceId must be non-null with at least one character, since substring(1) drops its
        // first character; deviceId "A123" with key "wxyz" hashes "123wxyz".
        params.put("credential", md5(deviceId.substring(1).concat(key)));

        String url = "";
        url = url.concat("key=".concat(key));
        url = url.concat("&app_version=".concat(appVersion));
        url = url.concat("&device_type=".concat(deviceType));

        // A non-empty id_ck_n switches device_id to the hashed id and adds id_ck_n; otherwise the
        // raw device id is sent.
        if (baseParams.getIdCkN() != null && !baseParams.getIdCkN().isEmpty()) {
            url = url.concat("&device_id=".concat(baseParams.getHashDeviceId()));
            url = url.concat("&id_ck_n=".concat(baseParams.getIdCkN()));
        } else {
            url = url.concat("&device_id=".concat(deviceId));
        }

        if (baseParams.getSkinColor() != null && !baseParams.getSkinColor().isEmpty()) {
            url = url.concat("&skin_color=".concat(baseParams.getSkinColor()));
        }

        // Stores the query with a leading "?" for URLs that have no query yet, and without it for
        // URLs that already have one.
        params.put("params", "?".concat(url));
        params.put("params_kv", url);

        return params;
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, or an empty string if the platform
     * has no MD5.
     */
    public static String md5(String input) {
        String result;
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so non-ASCII input may hash differently across
            // platforms.
            md.update(input.getBytes());
            StringBuilder sb = new StringBuilder();
            byte[] digest = md.digest();
            for (byte aDigest : digest) {
                // Masking with 0xFF stops sign extension: byte -1 becomes "ff" rather than
                // "ffffffff".
                String s = Integer.toHexString(aDigest & 0xFF);
                // Pads single digits, so byte 0x0A gives "0a" and every byte contributes two
                // characters.
                while (s.length() < 2) {
                    s = "0".concat(s);
                }
                sb.append(s);
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
//===========================================================================
}
