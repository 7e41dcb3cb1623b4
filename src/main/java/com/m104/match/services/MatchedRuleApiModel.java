/*
 * Gson mapping for a matching-rule JSON response, built on ErrorModel. Only status carries an
 * explicit key, STATUS; every other field is filled from the JSON key equal to its own name under
 * Gson's default naming. Multi-valued keys such as mZone, jobCat, edu and skill arrive as string
 * lists, while single values such as salary, scmin and scmax stay strings. Its field names match
 * those of MatchedRuleModel, which holds the same keys as single strings.
 */
package com.m104.match.services;

import com.google.gson.annotations.SerializedName;

import com.e104.entity.error.ErrorModel;

import java.util.List;


public class MatchedRuleApiModel extends ErrorModel {
	@SerializedName("STATUS")
	public String status;
	/**
	 * No field has an initializer, so a key absent from the JSON leaves its field null rather than
	 * an empty list.
	 */
	public List<String> mZone;
	public List<String> rostatus;
	public List<String> excludeIndustryCat;
	public String handicap;
	public String excludeKeyword;
	public String mateKeyword;
	public String mateTilte;
	public String modDate;
	public String manage;
	public String match;
	public String role;
	public String salary;
	/**
	 * scmin and scmax are kept as text exactly as received; nothing here parses or checks them.
	 */
	public String scmin;
	public String scmax;
	/**
	 * isShift is a string, not a boolean, so it holds whatever text the JSON carries.
	 */
	public String isShift;
	public List<String> wf;
	public List<String> wt;
	public List<String> wktm;
	public List<String> edu;
	public List<String> skill;
	public List<String> cert;
	public List<String> major;
	public List<String> lang;
	public List<String> jobArea;
	public List<String> jobInd;
	public List<String> jobCat;
	public List<String> workTime;
	public List<String> jobexp;

	/**
	 * mateTilte keeps that exact spelling in the field, its accessors and the JSON key Gson
	 * matches.
	 */
	public String getMateTilte() {
		return mateTilte;
	}

	public void setMateTilte(String mateTilte) {
		this.mateTilte = mateTilte;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getModDate() {
		return modDate;
	}

	public void setModDate(String modDate) {
		this.modDate = modDate;
	}

	/**
	 * List getters return the stored list itself, so changes made through it alter this model.
	 */
	public List<String> getJobArea() {
		return jobArea;
	}

	/**
	 * List setters keep the caller's list without copying it.
	 */
	public void setJobArea(List<String> jobArea) {
		this.jobArea = jobArea;
	}

	public List<String> getJobInd() {
		return jobInd;
	}

	public void setJobInd(List<String> jobInd) {
		this.jobInd = jobInd;
	}

	public List<String> getJobCat() {
		return jobCat;
	}

	public void setJobCat(List<String> jobCat) {
		this.jobCat = jobCat;
	}

	public String getMateKeyword() {
		return mateKeyword;
	}

	public void setMateKeyword(String mateKeyword) {
		this.mateKeyword = mateKeyword;
	}

	public List<String> getWorkTime() {
		return workTime;
	}

	public void setWorkTime(List<String> workTime) {
		this.workTime = workTime;
	}

	public List<String> getWf() {
		return wf;
	}

	public void setWf(List<String> wf) {
		this.wf = wf;
	}

	public String getIsShift() {
		return isShift;
	}

	public void setIsShift(String isShift) {
		this.isShift = isShift;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getManage() {
		return manage;
	}

	public void setManage(String manage) {
		this.manage = manage;
	}

	public List<String> getWktm() {
		return wktm;
	}

	public void setWktm(List<String> wktm) {
		this.wktm = wktm;
	}

	public String getHandicap() {
		return handicap;
	}

	public void setHandicap(String handicap) {
		this.handicap = handicap;
	}

	public List<String> getEdu() {
		return edu;
	}

	public void setEdu(List<String> edu) {
		this.edu = edu;
	}

	public List<String> getSkill() {
		return skill;
	}

	public void setSkill(List<String> skill) {
		this.skill = skill;
	}

	public List<String> getCert() {
		return cert;
	}

	public void setCert(List<String> cert) {
		this.cert = cert;
	}

	public List<String> getMajor() {
		return major;
	}

	public void setMajor(List<String> major) {
		this.major = major;
	}

	public List<String> getLang() {
		return lang;
	}

	public void setLang(List<String> lang) {
		this.lang = lang;
	}

	public String getExcludeKeyword() {
		return excludeKeyword;
	}

	public void setExcludeKeyword(String excludeKeyword) {
		this.excludeKeyword = excludeKeyword;
	}

	public String getScmin() {
		return scmin;
	}

	public void setScmin(String scmin) {
		this.scmin = scmin;
	}

	public String getScmax() {
		return scmax;
	}

	public void setScmax(String scmax) {
		this.scmax = scmax;
	}

	public String getMatch() {
		return match;
	}

	public void setMatch(String match) {
		this.match = match;
	}

	public List<String> getJobexp() {
		return jobexp;
	}

	public void setJobexp(List<String> jobexp) {
		this.jobexp = jobexp;
	}

	public List<String> getRostatus() {
		return rostatus;
	}

	public void setRostatus(List<String> rostatus) {
		this.rostatus = rostatus;
	}

	public List<String> getWt() {
		return wt;
	}

	public void setWt(List<String> wt) {
		this.wt = wt;
	}

	public List<String> getExcludeIndustryCat() {
		return excludeIndustryCat;
	}

	public void setExcludeIndustryCat(List<String> excludeIndustryCat) {
		this.excludeIndustryCat = excludeIndustryCat;
	}

	/**
	 * status comes from the STATUS key; nothing here interprets its value.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The accessor names keep the field's lower-case m, giving getmZone and setmZone.
	 */
	public List<String> getmZone() {
		return mZone;
	}

	public void setmZone(List<String> mZone) {
		this.mZone = mZone;
	}

}
