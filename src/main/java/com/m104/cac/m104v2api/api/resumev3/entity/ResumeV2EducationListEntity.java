/*
 * Pairs the EDU_LIST array of education entries with one CONSTRAINT object from the same response,
 * both mapped by Gson. Either stays null when its key is missing, so callers that read the
 * constraint must handle its absence separately from the list.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2EducationListEntity {

	@SerializedName("EDU_LIST")
	private List<ResumeV2EducationEntity> eduList;

	@SerializedName("CONSTRAINT")
	private ResumeEducationConstraintEntity constraint;

    public List<ResumeV2EducationEntity> getEduList() {
        return eduList;
    }

    public void setEduList(List<ResumeV2EducationEntity> eduList) {
        this.eduList = eduList;
    }

	public ResumeEducationConstraintEntity getConstraint() {
		return constraint;
	}

	public void setConstraint(ResumeEducationConstraintEntity constraint) {
		this.constraint = constraint;
	}

}
