/*
 * Builds the video-ad endpoint URL from the ApiConfig host and prefix plus the parameter map's
 * query string, for the single tag TAG_GET_VIDEO_AD_URL; any other tag yields an empty string.
 */
package unnamed;

import java.util.Map;

@Deprecated
public class VideoAdUrlBuilder extends BaseUrlBuilder {

    @Override
    public String buildUrl(String tag, Map<String, Object> paramMap) {
        String url = "";
        if("TAG_GET_VIDEO_AD_URL".equals(tag)) {
            url = buildVideoAdUrl(paramMap);
        }
        return url;
    }


    public static final String buildVideoAdUrl(Map<String, Object> paramMap) {
        StringBuffer params = buildQueryString(paramMap);
        return StringUtils.joinNonEmpty(ApiConfig.host , ApiConfig.prefix , "/api/1.0/ad/video_ad_get.php" , "?" , params.toString());
    }
}
