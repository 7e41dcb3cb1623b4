/*
 * Wraps a giver's status code string as a GiverStatus enum and maps each state to a label from
 * MainApp's string resources. The constructor goes through setStatus, so any unknown code becomes
 * OFFLINE.
 */
package com.m104.medicroom.helpers;

import com.m104.MainApp;
import com.m104.R;

/**
 * 處理Giver狀態
 *
 */
public class GiverStatusHelper {
	/**
	 * Each state carries its code string; getJavaName returns it and isEquals compares it.
	 */
	public enum GiverStatus {
		ONLINE("1"),
		WAIT_CONFIRM("2"),
		WAIT_CHECKING("3"),
		CHECKING("4"),
		OFFLINE("5");
		
		private String _Status;
		
		private GiverStatus(String status){
			_Status = status;
		}
		
		public String getJavaName(){
			return _Status;
		}
		
		public boolean isEquals(String equalString){
			return _Status.equals(equalString);
		}
	}
	
	private GiverStatus status;
	
	public GiverStatusHelper(String status){
		setStatus(status);
	}
	
	/**
	 * Codes "1" to "4" select ONLINE through CHECKING. Anything else, such as null or "6", falls
	 * back to OFFLINE, so status is never null after construction.
	 */
	public void setStatus(String status){
		if(GiverStatus.ONLINE.getJavaName().equals(status))
			this.status = GiverStatus.ONLINE;
		else if(GiverStatus.WAIT_CONFIRM.getJavaName().equals(status)){
			this.status = GiverStatus.WAIT_CONFIRM;
		} else if(GiverStatus.WAIT_CHECKING.getJavaName().equals(status)){
			this.status = GiverStatus.WAIT_CHECKING;
		} else if(GiverStatus.CHECKING.getJavaName().equals(status)){
			this.status = GiverStatus.CHECKING;
		} else {
			this.status = GiverStatus.OFFLINE;
		}
	}
	
	public GiverStatus getStatus(){
		return status;
	}
	
	public String getStatusName(){
		return status.getJavaName();
	}
	
	/**
	 * Picks the resource by comparing the current code with each state's code in turn; the OFFLINE
	 * label is the final default.
	 */
	public String getStatusText(){
		return status.isEquals(GiverStatus.ONLINE.getJavaName()) ?
				MainApp.getInstance().getString(R.string.msg_header_status_online) :
				status.isEquals(GiverStatus.WAIT_CONFIRM.getJavaName()) ?
				MainApp.getInstance().getString(R.string.msg_header_status_wait_confirm) :
				status.isEquals(GiverStatus.WAIT_CHECKING.getJavaName()) ?
				MainApp.getInstance().getString(R.string.msg_header_status_wait_checking) :
				status.isEquals(GiverStatus.CHECKING.getJavaName()) ?
				MainApp.getInstance().getString(R.string.msg_header_status_checking) :
				MainApp.getInstance().getString(R.string.msg_header_status_offline);
	}
	
	public boolean isOnline(){
		return this.status == GiverStatus.ONLINE;
	}
	
	public boolean isOffline(){
		return this.status == GiverStatus.OFFLINE;
	}
}
