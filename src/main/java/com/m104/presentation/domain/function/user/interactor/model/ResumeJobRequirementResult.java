/*
 * Carries the job-requirement section of a resume as the payload of a use-case result, binding
 * UseCaseResult to the nested Data holder. Callers read the values through the getters on that
 * payload. Data is a plain mutable bean with no checks, so every list or string may be null and
 * each int reads 0 until it is set.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class ResumeJobRequirementResult extends UseCaseResult<ResumeJobRequirementResult.Data> {
    /**
     * Has no constructor logic. Setters store the given references directly, so a list passed in
     * stays shared with the caller, and later changes to that list show through the getter.
     */
    public static final class Data {

        private String jobName;

        private String workDesc;

        /**
         * Held as an int code next to onJobDate. An unset value reads 0, which this bean cannot
         * tell apart from an explicit 0.
         */
        private int onJobOption;

        private String onJobDate;

        /**
         * Holds Integer codes, unlike the String lists below, and is null until set rather than an
         * empty list.
         */
        private List<Integer> role;

        private String showAms;

        private String acceptAms;

        private List<String> jobCat;

        private List<String> indCat;

        private List<String> cityCat;

        /**
         * Integer codes paired with the free text in workIntervalDesc. The two fields are set
         * independently, and nothing here keeps them in step.
         */
        private List<Integer> workInterval;

        private String workIntervalDesc;

        private String acceptShift;

        /**
         * The wage values are plain ints, so a missing value reads 0. No code here checks that
         * wageStart is at most wageEnd.
         */
        private int wageType;

        private int wageStart;

        private int wageEnd;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public void setWorkDesc(String workDesc) {
            this.workDesc = workDesc;
        }

        public int getOnJobOption() {
            return onJobOption;
        }

        public void setOnJobOption(int onJobOption) {
            this.onJobOption = onJobOption;
        }

        public String getOnJobDate() {
            return onJobDate;
        }

        public void setOnJobDate(String onJobDate) {
            this.onJobDate = onJobDate;
        }

        public List<Integer> getRole() {
            return role;
        }

        public void setRole(List<Integer> role) {
            this.role = role;
        }

        public String getShowAms() {
            return showAms;
        }

        public void setShowAms(String showAms) {
            this.showAms = showAms;
        }

        public String getAcceptAms() {
            return acceptAms;
        }

        public void setAcceptAms(String acceptAms) {
            this.acceptAms = acceptAms;
        }

        public List<String> getJobCat() {
            return jobCat;
        }

        public void setJobCat(List<String> jobCat) {
            this.jobCat = jobCat;
        }

        public List<String> getIndCat() {
            return indCat;
        }

        public void setIndCat(List<String> indCat) {
            this.indCat = indCat;
        }

        public List<String> getCityCat() {
            return cityCat;
        }

        public void setCityCat(List<String> cityCat) {
            this.cityCat = cityCat;
        }

        public List<Integer> getWorkInterval() {
            return workInterval;
        }

        public void setWorkInterval(List<Integer> workInterval) {
            this.workInterval = workInterval;
        }

        public String getWorkIntervalDesc() {
            return workIntervalDesc;
        }

        public void setWorkIntervalDesc(String workIntervalDesc) {
            this.workIntervalDesc = workIntervalDesc;
        }

        public String getAcceptShift() {
            return acceptShift;
        }

        public void setAcceptShift(String acceptShift) {
            this.acceptShift = acceptShift;
        }

        public int getWageType() {
            return wageType;
        }

        public void setWageType(int wageType) {
            this.wageType = wageType;
        }

        public int getWageStart() {
            return wageStart;
        }

        public void setWageStart(int wageStart) {
            this.wageStart = wageStart;
        }

        public int getWageEnd() {
            return wageEnd;
        }

        public void setWageEnd(int wageEnd) {
            this.wageEnd = wageEnd;
        }
    }
}
