/*
 * Carries one proxy call's outcome. The constructor fixes the payload and the two paging counts,
 * which have no setters, while the error fields, success flag, page count and the ad, area and
 * job-category lists start empty or false and are filled through setters after the response is
 * parsed.
 */
package com.e104;

import com.e104.entity.ad.Ad;
import com.e104.entity.job.SearchJobListArea;
import com.e104.entity.job.SearchJobListJobCategory;

import java.util.List;

/**
 * What a proxy call returns: the payload, the paging counts of a list call, and the server's error
 * number and message (both empty or null on success).
 */
public class Result<T> {

	private int totalCount;
	private int totalPage;
	private T list;
	private String errorNo;
	private String errorMsg;
	private String errorTitle;
	private String errID;
	/**
	 * Stays false until setSuccess(true) is called, so a Result the caller never marks reads as
	 * failed.
	 */
	private boolean success;
	/**
	 * Kept apart from totalPage and 0 unless set, because the constructor does not fill it.
	 */
	private int pageCount;
	private List<Ad> ad;
	private List<SearchJobListArea> areaList;
	private List<SearchJobListJobCategory> jcList;

	/**
	 * For example, new Result(45, 3, rows) describes 45 rows in all, spread over 3 pages, with
	 * rows holding the current page.
	 */
	public Result(int totalCount, int totalPage, T list) {
		this.totalCount = totalCount;
		this.totalPage = totalPage;
		this.list = list;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public T getList() {
		return list;
	}

	public String getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorTitle() {
		return errorTitle;
	}

	public void setErrorTitle(String errorTitle) {
		this.errorTitle = errorTitle;
	}

	public String getErrID() {
		return errID;
	}

	public void setErrID(String errID) {
		this.errID = errID;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/** The ads the list response carried next to its rows. */
	public List<Ad> getAdList() {
		return ad;
	}

	public void setAd(List<Ad> ad) {
		this.ad = ad;
	}

	public List<SearchJobListArea> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<SearchJobListArea> areaList) {
		this.areaList = areaList;
	}

	public List<SearchJobListJobCategory> getJCList() {
		return jcList;
	}

	public void setJCList(List<SearchJobListJobCategory> jcList) {
		this.jcList = jcList;
	}
}
