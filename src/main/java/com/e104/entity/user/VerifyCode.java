/*
 * Holds two read-only strings, VERIFY_IMG_URL and P, with getters and no setters.
 */
package com.e104.entity.user;

public class VerifyCode {
	private String VERIFY_IMG_URL;
	private String P;

	public String getP() {
		return P;
	}

	public String getVERIFY_IMG_URL() {
		return VERIFY_IMG_URL;
	}
}
