package com.e104.entity.ad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The video ads the video-ad API returns.
 */
public class VideoAd implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Ad> ad_list = new ArrayList<Ad>();

    public List<Ad> getAd_list() {
        return ad_list;
    }

    /**
     * A video ad: an ad whose content is a YouTube video.
     */
    public static class Ad extends com.e104.entity.ad.Ad {

        private static final long serialVersionUID = 1L;

        private String ad_youtube_url;

        public String getAd_youtube_url() {
            return ad_youtube_url;
        }
    }
}
