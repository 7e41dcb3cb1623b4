/*
 * Maps a push payload to fields through Gson SerializedName keys such as MESSAGE, TYPE and
 * PUSH_ID, with the nested DATA object becoming a string map. Every string field starts as an
 * empty string and extra as an empty map, so a key absent from the payload leaves that default in
 * place. The type is kept as text and converted to an int only when read.
 */
package com.m104.presentation.feature.video_call.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class FcmPushMessage implements Serializable{

	@SerializedName("MESSAGE")
	private String message = "";

	@SerializedName("TYPE")
	private String type = "";

	@SerializedName("PUSH_ID")
	private String pushId = "";

	@SerializedName("TIME")
	private String time = "";

	@SerializedName("PUSHOPENURL")
	private String pushOpenUrl = "";

	@SerializedName("TAKER_PID")
	private String takerPid = "";

	@SerializedName("TAKER_NAME")
	private String takerName = "";

	@SerializedName("GIVER_PID")
	private String giverPid = "";

	@SerializedName("GIVER_NAME")
	private String giverName = "";

	/**
	 * Collections.EMPTY_MAP is immutable, so callers must replace it through setExtra rather than
	 * put entries into it.
	 */
	@SerializedName("DATA")
	Map<String, String> extra = Collections.EMPTY_MAP;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Parses the stored text on every call; "12" yields 12, while non-numeric, out-of-range or
	 * null text is caught, its stack trace printed, and 0 returned.
	 */
	public int getType() {
		try {
			return Integer.valueOf(type);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPushId() {
		return pushId;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTakerPid() {
		return takerPid;
	}

	public void setTakerPid(String takerPid) {
		this.takerPid = takerPid;
	}

	public String getTakerName() {
		return takerName;
	}

	public void setTakerName(String takerName) {
		this.takerName = takerName;
	}

	public String getGiverPid() {
		return giverPid;
	}

	public void setGiverPid(String giverPid) {
		this.giverPid = giverPid;
	}

	public String getGiverName() {
		return giverName;
	}

	public void setGiverName(String giverName) {
		this.giverName = giverName;
	}

	public String getPushOpenUrl() {
		return pushOpenUrl;
	}

	public void setPushOpenUrl(String pushOpenUrl) {
		this.pushOpenUrl = pushOpenUrl;
	}

	public Map<String, String> getExtra() {
		return extra;
	}

	public void setExtra(Map<String, String> extra) {
		this.extra = extra;
	}
}
