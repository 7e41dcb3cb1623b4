/*
 * Declares the kinds of failure, from bad arguments through API, server and network errors to
 * system errors.
 */
package com.m104.medicroom.helpers;

public class MedicRoomErrorHandler {
	public enum MedicRoomErrorType {
		/**
		 * 參數有誤
		 */
		ARGUMENTS_ERROR,
		/**
		 * 應用程式錯誤
		 */
		APP_ERROR,
		/**
		 * API調用錯誤
		 */
		API_ERROR,
		/**
		 * 伺服器錯誤
		 */
		SERVER_ERROR,
		/**
		 * 網路連接異常
		 */
		NETWORK_ERROR,
		/**
		 * 系統類型錯誤
		 */
		SYSTEM_ERROR
	}
}
