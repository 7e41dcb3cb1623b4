/*
 * Login response holding status, error message, identity values, device id, cookies and a SAML
 * session, made Parcelable so Android can pass it between components; CREATOR rebuilds it through
 * the protected Parcel constructor.
 */
package com.e104.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginModel implements Parcelable {
	private String status;
	private String err_msg;
	private String id_ck_n;
	private String pid;
	private String action;
	private String device_id;
	private String[] cookies;
	private String samlSession;

	public LoginModel() {
	}

	/**
	 * True only when status is exactly "1"; null or any other value gives false.
	 */
	public boolean isStatus() {
		return "1".equals(status);
	}

	public String getId_ck_n() {
		return id_ck_n;
	}

	public String getPid() {
		return pid;
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getErrMsg() {
		return err_msg;
	}
	public String[] getCookies() {
		return cookies;
	}

	public String getSamlSession() {
		return samlSession;
	}

	public String getAction() {
		return action;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are written in a fixed order, action last, and the Parcel constructor must read them
	 * in exactly this order or values land in the wrong fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(status);
		dest.writeString(err_msg);
		dest.writeString(id_ck_n);
		dest.writeString(pid);
		dest.writeString(device_id);
		dest.writeStringArray(cookies);
		dest.writeString(samlSession);
		dest.writeString(action);
	}

	public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
		public LoginModel createFromParcel(Parcel in) {
			return new LoginModel(in);
		}

		public LoginModel[] newArray(int size) {
			return new LoginModel[size];
		}

	};

	protected LoginModel(Parcel in) {
		status = in.readString();
		err_msg = in.readString();
		id_ck_n = in.readString();
		pid = in.readString();
		device_id = in.readString();
		cookies = in.createStringArray();
		samlSession = in.readString();
		action = in.readString();
	}
}
