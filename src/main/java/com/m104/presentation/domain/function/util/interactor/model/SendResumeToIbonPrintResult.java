/*
 * Result type for sending a resume to ibon printing; its nested Data holds the returned ibon code
 * and expire date, both as strings.
 */
package com.m104.presentation.domain.function.util.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class SendResumeToIbonPrintResult extends UseCaseResult<SendResumeToIbonPrintResult.Data> {

	public static class Data {
		private String ibonCode;
		private String expireDate;

		/**
		 * The no-arg form starts both fields as empty strings rather than null, so the getters
		 * return non-null values until a setter stores null.
		 */
		public Data() {
			ibonCode = "";
			expireDate = "";
		}

		public Data(String ibonCode, String expireDate) {
			this.ibonCode = ibonCode;
			this.expireDate = expireDate;
		}

		public String getIbonCode() {
			return ibonCode;
		}

		public void setIbonCode(String ibonCode) {
			this.ibonCode = ibonCode;
		}

		public String getExpireDate() {
			return expireDate;
		}

		public void setExpireDate(String expireDate) {
			this.expireDate = expireDate;
		}
	}
}
