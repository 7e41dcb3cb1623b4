/*
 * Generic reply envelope: a STATUS code plus a typed payload.
 */
package com.e104.apis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


@SuppressWarnings("serial")
public class BaseResult<T> implements Serializable{

	protected String STATUS;
	/**
	 * Gson fills the payload from whichever of the OBJECT, RESUME or ERROR_INFO keys the reply
	 * carries.
	 */
	@SerializedName(value = "OBJECT", alternate = {"RESUME", "ERROR_INFO"})
	protected T OBJECT;

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public T getOBJECT() {
		return OBJECT;
	}

	public void setOBJECT(T oBJECT) {
		OBJECT = oBJECT;
	}

	public boolean isSuccess() {
		// Only the exact string "1" counts as success; null fails.
		return STATUS != null && "1".equals(STATUS);
	}

}
