/*
 * Result holding the recommended-job count as a raw string on BaseResult with ErrorModel errors.
 */
package com.e104.entity.job;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

public class RecommendCount extends BaseResult<ErrorModel> {

	private static final long serialVersionUID = 1L;
	private String RECOMMEND_JOB_COUNT;

	/**
	 * Static accessor for the serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getRECOMMEND_JOB_COUNT() {
		return RECOMMEND_JOB_COUNT;
	}
}
