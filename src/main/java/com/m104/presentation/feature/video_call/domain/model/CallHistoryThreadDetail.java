/*
 * Holds the detail of one call-history thread: the job card, one page of nested Call records, job
 * and organization identifiers and names, applicant phone numbers, and the call-button state with
 * the message to show when it is off. Identity rests on threadNo, which the constructor sets and
 * getId returns, so equality between details compares only that value. Each Call has its own fixed
 * callNo, which drives its equals and hashCode, plus mutable type, duration and timestamp. Every
 * other field is filled through setters after construction and stays null until then.
 */
package com.m104.presentation.feature.video_call.domain.model;

import com.m104.presentation.model.JobCard;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.base.BaseModel;

import java.io.Serializable;
import java.util.Objects;

public final class CallHistoryThreadDetail implements BaseModel, Serializable {

	private JobCard jobCard;
	/**
	 * One page of Call entries wrapped in PaginationResult; it stays null until setCallList is
	 * called.
	 */
	private PaginationResult<Call> callList;
	private String hint;

	private String masterNo;
	private String jobNo;
	private String orgNo;
	private String jobName;
	private String orgName;
	/**
	 * 本地登入者 no.
	 */
	private String bLoginNo;
	private String applyPhone;
	private String applyCellPhone;
	private String threadNo;
	/**
	 * 是否允許撥打電話
	 */
	private boolean isCallButtonEnabled = true;
	/**
	 * Set separately from the enabled flag, which starts out true, so a detail built without
	 * setters reports the button as enabled with a null message.
	 */
	private String callButtonDisabledMessage;

	/**
	 * threadNo is the only value fixed at construction, but setThreadNo can still replace it,
	 * which changes both getId and equality.
	 */
	public CallHistoryThreadDetail(String threadNo) {
		this.threadNo = threadNo;
	}

	@Override
	public String getId() {
		return threadNo;
	}

	/**
	 * Compares only threadNo and requires the other object's threadNo to be non-null, so a detail
	 * whose threadNo is null is not equal even to itself.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof CallHistoryThreadDetail &&
			((CallHistoryThreadDetail) obj).threadNo != null &&
			((CallHistoryThreadDetail) obj).threadNo.equals(threadNo);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(threadNo);
	}

	public String getThreadNo() {
		return threadNo;
	}

	public void setThreadNo(String threadNo) {
		this.threadNo = threadNo;
	}

	public JobCard getJobCard() {
		return jobCard;
	}

	public void setJobCard(JobCard jobCard) {
		this.jobCard = jobCard;
	}

	public PaginationResult<Call> getCallList() {
		return callList;
	}

	public void setCallList(PaginationResult<Call> callList) {
		this.callList = callList;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getMasterNo() {
		return masterNo;
	}

	public void setMasterNo(String masterNo) {
		this.masterNo = masterNo;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getOrgNo() {
		return orgNo;
	}

	public void setOrgNo(String orgNo) {
		this.orgNo = orgNo;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getbLoginNo() {
		return bLoginNo;
	}

	public void setbLoginNo(String bLoginNo) {
		this.bLoginNo = bLoginNo;
	}

	public String getApplyPhone() {
		return applyPhone;
	}

	public void setApplyPhone(String applyPhone) {
		this.applyPhone = applyPhone;
	}

	public String getApplyCellPhone() {
		return applyCellPhone;
	}

	public void setApplyCellPhone(String applyCellPhone) {
		this.applyCellPhone = applyCellPhone;
	}

	public boolean isCallButtonEnabled() {
		return isCallButtonEnabled;
	}

	public void setCallButtonEnabled(boolean callButtonEnabled) {
		isCallButtonEnabled = callButtonEnabled;
	}

	public String getCallButtonDisabledMessage() {
		return callButtonDisabledMessage;
	}

	public void setCallButtonDisabledMessage(String callButtonDisabledMessage) {
		this.callButtonDisabledMessage = callButtonDisabledMessage;
	}

	/**
	 * Direction or outcome of a single Call.
	 */
	public enum Type {
		INCOMING,
		OUTGOING,
		MISS,
		DECLINE,
	}

	/**
	 * Single call entry within the thread; equality and hash both come from callNo alone, so two
	 * Calls with the same callNo but different type or duration count as duplicates in sets and
	 * maps.
	 */
	public final static class Call implements BaseModel, Serializable {
		private final String callNo;
		private Type type;
		private long duration;
		private String timestamp;

		public Call(String callNo) {
			this.callNo = callNo;
		}

		@Override
		public String getId() {
			return null;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof Call)) {
				return false;
			}

			Call call = (Call) obj;
			return getCallNo().equals(call.getCallNo());
		}

		@Override
		public int hashCode() {
			return Objects.hash(getCallNo());
		}

		public String getCallNo() {
			return callNo;
		}

		public Type getType() {
			return type;
		}

		public void setType(Type type) {
			this.type = type;
		}

		public long getDuration() {
			return duration;
		}

		public void setDuration(long duration) {
			this.duration = duration;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}
	}
}
