/*
 * Holds one page of company notice entries with a total count and a total page count. The
 * constructor fills all three through the setters.
 */
package com.m104.notice;

import com.e104.entity.company.NewCompanyNoticeList;

import java.io.Serializable;
import java.util.List;

public class NoticeCompanyListWrapper implements Serializable{
	
	/**
	 * Stored by reference: getList returns the same list object that was passed in, so later
	 * changes made through either side are shared.
	 */
	private List<NewCompanyNoticeList> mList;
	private int mTotalCount;
	private int mTotalPage;
	
	public NoticeCompanyListWrapper(List<NewCompanyNoticeList> list, int totalCount, int totalPage) {
		setList(list);
		setTotalCount(totalCount);
		setTotalPage(totalPage);
	}

	public void setList(List<NewCompanyNoticeList> list) {
		mList = list;
	}
	
	public List<NewCompanyNoticeList> getList(){
		return mList;
	}
	
	public void setTotalCount(int totalCount) {
		mTotalCount = totalCount;
	}
	
	public void setTotalPage(int totalPage) {
		mTotalPage = totalPage;
	}
	
	public int getTotalCount() {
		return mTotalCount;
	}
	
	public int getTotalPage() {
		return mTotalPage;
	}
}
