/*
 * ErrorModel subclass that can carry one VideoAd.Ad, so entities extending it can have a video ad
 * attached.
 */
package com.e104.entity.ad;

import com.e104.entity.error.ErrorModel;

import java.io.Serializable;

public class AdParentModel extends ErrorModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private VideoAd.Ad videoAd;

	public VideoAd.Ad getVideoAd() {
		return videoAd;
	}

	public void setVideoAd(VideoAd.Ad videoAd) {
		this.videoAd = videoAd;
	}
}
