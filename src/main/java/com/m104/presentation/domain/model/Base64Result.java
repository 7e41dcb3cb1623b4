/*
 * Result wrapper whose Data carries a base64 message string and an update token. Data has only the
 * implicit constructor, so both fields stay null until they are set.
 */
package com.m104.presentation.domain.model;

import com.m104.presentation.model.UseCaseResult;

public class Base64Result extends UseCaseResult<Base64Result.Data> {

	public static final class Data {
		private String base64Msg;
		private String updateToken;

		public String getBase64Msg() {
			return base64Msg;
		}

		public void setBase64Msg(String base64Msg) {
			this.base64Msg = base64Msg;
		}

		public String getUpdateToken() {
			return updateToken;
		}

		public void setUpdateToken(String updateToken) {
			this.updateToken = updateToken;
		}
	}
}
