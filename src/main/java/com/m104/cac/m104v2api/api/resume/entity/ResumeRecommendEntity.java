/*
 * Wraps the RECOMMENDERS array of a resume as a list of RecommenderEntity in array order. It stays
 * null when the key is absent.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeRecommendEntity {
	@SerializedName ( "RECOMMENDERS")
	private List<RecommenderEntity>	recommenders;

	public List<RecommenderEntity> getRecommenders()
	{
		return recommenders;
	}
	public void setRecommenders(List<RecommenderEntity> value)
	{
		this.recommenders = value;
	}
}
