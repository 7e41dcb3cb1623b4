/*
 * Describes one advertisement item: identifiers, slot and connect types, URLs, image name, display
 * words and tracking parameters, all kept as strings, plus a boolean send flag. Most fields are
 * read-only; only the title, the three words, the index and the send flag have setters. It extends
 * ErrorModel and is Serializable.
 */
package com.e104.entity.ad;

import com.e104.entity.error.ErrorModel;

import java.io.Serializable;

public class Ad extends ErrorModel implements Serializable {

	/**
	 * Changing this value makes previously serialized Ad objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private String ad_id;
	private String ad_name;
	private String ad_slot_type;
	private String ad_connect_type;
	private String ad_full_url;
	private String ad_detail;

	private String param_view;
	private String param_click;
	private String image_file_name;

	private String outsidelink_alert;
	private String outsidelink_alert_dismisstime;
	private String index;

	private String ad_img_url;

	private String ad_word;

	private String ad_title;

	private String ad_word1;
	private String ad_word2;
	private String ad_word3;
	private String ncc_log_click;
	private String can_exclude;

	/**
	 * Defaults to false; within this class only setGaSend changes it.
	 */
	private boolean isGaSend;

	public String getAdId() {
		return ad_id;
	}

	public String getAdName() {
		return ad_name;
	}

	public String getAdSlotType() {
		return ad_slot_type;
	}

	public String getAdConnectType() {
		return ad_connect_type;
	}

	public String getAdFullUrl() {
		return ad_full_url;
	}

	public String getAdDetail() {
		return ad_detail;
	}

	public String getImageFileName() {
		return image_file_name;
	}

	public String getParam_view() {
		return param_view;
	}

	public String getParam_click() {
		return param_click;
	}

	public String getOutsidelink_alert() {
		return outsidelink_alert;
	}

	public String getOutsidelink_alert_dismisstime() {
		return outsidelink_alert_dismisstime;
	}

	public String getAd_img_url() {
		return ad_img_url;
	}

	public String getAd_word() {
		return ad_word;
	}

	public String getAd_title() {
		return ad_title;
	}

	public void setAd_title(String ad_title) {
		this.ad_title = ad_title;
	}

	public String getAd_word1() {
		return ad_word1;
	}

	public void setAd_word1(String ad_word1) {
		this.ad_word1 = ad_word1;
	}

	public String getAd_word2() {
		return ad_word2;
	}

	public void setAd_word2(String ad_word2) {
		this.ad_word2 = ad_word2;
	}

	public String getAd_word3() {
		return ad_word3;
	}

	public void setAd_word3(String ad_word3) {
		this.ad_word3 = ad_word3;
	}

	/**
	 * The index is stored as a string and, unlike most fields, can be assigned after the object is
	 * built.
	 */
	public void setIndex(String index) {
		this.index = index;
	}

	public String getIndex() {
		return index;
	}

	public String getNcc_log_click(){
		return ncc_log_click;
	}

	public boolean isCanExclude() {
		// Putting the literal on the left keeps this null-safe: a missing can_exclude gives false,
		// and only the exact string "1" gives true, so "0", "true" or " 1" are all false.
		return "1".equals(can_exclude);
	}

	public boolean isGaSend() {
		return isGaSend;
	}

	public void setGaSend(boolean gaSend) {
		isGaSend = gaSend;
	}
}
