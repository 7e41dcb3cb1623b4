/*
 * Serializable BaseResult with three Ad lists, ad_list, ad_list_genenal and ad_list_student, each
 * read and replaced through its own getter and setter.
 */
package com.e104.entity.ad;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.io.Serializable;
import java.util.List;

public class AdList extends BaseResult<ErrorModel> implements Serializable {

	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * None of the three lists has an initial value, so each is null until set; callers must check
	 * before iterating.
	 */
	private List<Ad> ad_list;
	private List<Ad> ad_list_genenal;
	private List<Ad> ad_list_student;

	public List<Ad> getAd_list() {
		return ad_list;
	}

	public void setAd_list(List<Ad> ad_list) {
		this.ad_list = ad_list;
	}

	public List<Ad> getAd_list_genenal() {
		return ad_list_genenal;
	}

	public void setAd_list_genenal(List<Ad> ad_list_genenal) {
		this.ad_list_genenal = ad_list_genenal;
	}

	public List<Ad> getAd_list_student() {
		return ad_list_student;
	}

	public void setAd_list_student(List<Ad> ad_list_student) {
		this.ad_list_student = ad_list_student;
	}

}
