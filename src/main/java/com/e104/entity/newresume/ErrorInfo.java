/*
 * Holds a list of key and message error pairs; Basic is a non-static inner class, so each instance
 * belongs to an enclosing ErrorInfo.
 */
package com.e104.entity.newresume;

import java.util.List;

public class ErrorInfo {

	private List<Basic> BASIC;

	public List<Basic> getBASIC() {
		return BASIC;
	}

	public void setBASIC(List<Basic> bASIC) {
		BASIC = bASIC;
	}

	public class Basic {

		String ERROR_KEY;
		String ERROR_MSG;

		public String getERROR_KEY() {
			return ERROR_KEY;
		}

		public String getERROR_MSG() {
			return ERROR_MSG;
		}

	}

}
