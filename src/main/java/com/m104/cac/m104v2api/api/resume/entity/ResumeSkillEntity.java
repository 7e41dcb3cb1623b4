/*
 * Holds a resume's skills as Gson reads them. Dialects and languages are lists of nested entities,
 * while computer skills, career skills and certificates are lists of string codes. Each of those
 * lists is paired with an OTHER_ free-text string for entries outside it. Absent arrays stay null,
 * not empty.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeSkillEntity {
	/**
	 * DIALECT items are ChineseDialectEntity pairs of a language code and a level code.
	 */
	@SerializedName ( "DIALECT")
	private List<ChineseDialectEntity> dialect;
	@SerializedName ( "PC_SKILL")
	private List<String>	pcSkill;
	/**
	 * The accessors spell this OtherPcSkill; Gson binds by the OTHER_PC_SKILL annotation, so the
	 * field name plays no part in parsing.
	 */
	@SerializedName ( "OTHER_PC_SKILL")
	private String	otherPcskill;
	@SerializedName ( "CAREER_SKILL")
	private List<String>	careerSkill;
	@SerializedName ( "OTHER_CAREER_SKILL")
	private String	otherCareerSkill;
	@SerializedName ( "CERT")
	private List<String>	cert;
	@SerializedName ( "OTHER_CERT")
	private String	otherCert;
	/**
	 * LANGUAGE items are LanguageEntity objects, kept in JSON array order.
	 */
	@SerializedName ( "LANGUAGE")
	private List<LanguageEntity> language;

	public List<LanguageEntity> getLanguage()
	{
		return language;
	}
	public void setLanguage(List<LanguageEntity> value)
	{
		this.language = value;
	}
	public List<ChineseDialectEntity> getDialect()
	{
		return dialect;
	}
	public void setDialect(List<ChineseDialectEntity> value)
	{
		this.dialect = value;
	}
	public List<String> getPcSkill()
	{
		return pcSkill;
	}
	public void setPcSkill(List<String> value)
	{
		this.pcSkill = value;
	}
	public String getOtherPcSkill()
	{
		return otherPcskill;
	}
	public void setOtherPcSkill(String value)
	{
		this.otherPcskill = value;
	}
	public List<String> getCareerSkill()
	{
		return careerSkill;
	}
	public void setCareerSkill(List<String> value)
	{
		this.careerSkill = value;
	}
	public String getOtherCareerSkill()
	{
		return otherCareerSkill;
	}
	public void setOtherCareerSkill(String value)
	{
		this.otherCareerSkill = value;
	}
	public List<String> getCert()
	{
		return cert;
	}
	public void setCert(List<String> value)
	{
		this.cert = value;
	}
	public String getOtherCert()
	{
		return otherCert;
	}
	public void setOtherCert(String value)
	{
		this.otherCert = value;
	}
}
