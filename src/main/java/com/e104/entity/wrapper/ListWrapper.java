/*
 * Adds paging values, kept as strings, to ErrorModel. Each getter converts one string to an int
 * through TransformUtil.strTransInt, with getTotalCount reading RECORDCOUNT. The result for a
 * missing or malformed value is whatever that method returns.
 */
package com.e104.entity.wrapper;

import com.e104.apis.utils.TransformUtil;
import com.e104.entity.error.ErrorModel;

public class ListWrapper extends ErrorModel {

	private String TOTALPAGE;

	private String PAGECOUNT;

	private String RECORDCOUNT;

	private String PAGE;

	public int getTotalCount() {
		return TransformUtil.strTransInt(RECORDCOUNT);
	}

	public int getPageCount() {
		return TransformUtil.strTransInt(PAGECOUNT);
	}

	public int getPage() {
		return TransformUtil.strTransInt(PAGE);
	}

	public int getTotalPage() {
		return TransformUtil.strTransInt(TOTALPAGE);
	}

}
