/*
 * Adds detail fields for one job entry on top of ResumeShortJobExperienceEntity, and Gson fills
 * them in the same pass as the inherited fields. Codes such as company size, management, role and
 * the wage values are plain ints, so a missing key reads as 0, while string and list fields read
 * as null. Because Gson binds fields by their annotations, the accessor names below have no effect
 * on the JSON.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordEntity;

import java.util.List;

public class ResumeV2JobExperienceEntity extends ResumeShortJobExperienceEntity {

	@SerializedName("CO_SIZE")
	private int coSize;

	@SerializedName("IND_CAT_NO")
	private String indCatNo;

	@SerializedName("MANAGEMENT")
	private int management;

	@SerializedName("AREA_NO")
	private String areaNo;

	@SerializedName("JOB_NOTE")
	private String jobNote;

	@SerializedName("JOB_ROLE")
	private int jobRole;

	@SerializedName("JOB_CAT_NO")
	private String jobCatNo;

	/**
	 * The four wage values are independent fields, and nothing here checks them against each
	 * other. Any rule linking WAGE_TYPE, WAGE_SHOW, WAGE and WAGE_YEAR must be kept by the code
	 * that fills them.
	 */
	@SerializedName("WAGE_TYPE")
	private int wageType;

	@SerializedName("WAGE_SHOW")
	private int wageShow;

	@SerializedName("WAGE")
	private int wage;

	@SerializedName("WAGE_YEAR")
	private int wageYear;

	/**
	 * Gson binds this field by its annotation, so the accessor names getIsHideFirm and
	 * setIsHideFirm play no part in the JSON key. An absent key gives false.
	 */
	@SerializedName("IS_HIDE_FIRM")
	private boolean isHideFirm;

	@SerializedName("CUST_NO")
	private String custNo;

	@SerializedName("INVOICE")
	private String invoice;

	/**
	 * The job's skills arrive in two shapes: SKILL as plain strings and SKILL_TAGS as
	 * KeywordEntity objects. Nothing here keeps the two lists in step.
	 */
	@SerializedName("SKILL")
	private List<String> skill;

	@SerializedName("SKILL_TAGS")
	private List<KeywordEntity> skillTags;

	/**
	 * Like the other boolean, this defaults to false when the key is missing, so a false value
	 * does not show whether the key was sent.
	 */
	@SerializedName("IS_LATEST_JOB")
	private boolean isLatestJob;


    public int getCoSize() {
        return coSize;
    }

    public void setCoSize(int coSize) {
        this.coSize = coSize;
    }

    public String getIndCatNo() {
        return indCatNo;
    }

    public void setIndCatNo(String indCatNo) {
        this.indCatNo = indCatNo;
    }

	public int getManagement() {
		return management;
	}

	public void setManagement(int management) {
		this.management = management;
	}

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getJobNote() {
        return jobNote;
    }

    public void setJobNote(String jobNote) {
        this.jobNote = jobNote;
    }

    public int getJobRole() {
        return jobRole;
    }

    public void setJobRole(int jobRole) {
        this.jobRole = jobRole;
    }

    public String getJobCatNo() {
        return jobCatNo;
    }

    public void setJobCatNo(String jobCatNo) {
        this.jobCatNo = jobCatNo;
    }

	public int getWageType() {
		return wageType;
	}

	public void setWageType(int wageType) {
		this.wageType = wageType;
	}

	public int getWageShow() {
		return wageShow;
	}

	public void setWageShow(int wageShow) {
		this.wageShow = wageShow;
	}

	public int getWage() {
		return wage;
	}

	public void setWage(int wage) {
		this.wage = wage;
	}

	public int getWageYear() {
		return wageYear;
	}

	public void setWageYear(int wageYear) {
		this.wageYear = wageYear;
	}

	public boolean getIsHideFirm() {
		return isHideFirm;
	}

	public void setIsHideFirm(boolean isHideFirm) {
		this.isHideFirm = isHideFirm;
	}

	public String getCustNo() {
		return custNo;
	}

	public void setCustNo(String custNo) {
		this.custNo = custNo;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public List<String> getSkill() {
		return skill;
	}

	public void setSkill(List<String> skill) {
		this.skill = skill;
	}

	public List<KeywordEntity> getSkillTags() {
		return skillTags;
	}

	public void setSkillTags(List<KeywordEntity> skillTags) {
		this.skillTags = skillTags;
	}

	public boolean getIsLatestJob() {
		return isLatestJob;
	}

	public void setIsLatestJob(boolean isLatestJob) {
		this.isLatestJob = isLatestJob;
	}

}
