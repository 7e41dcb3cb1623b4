/*
 * Carries what an apply-form screen needs for one job, as the payload of a use-case result. Data
 * is tied to a job number fixed in its constructor. Every other field starts at its Java default
 * (null, 0 or false) until whoever builds the result fills it through setters. Consumers then read
 * it back through the getters. No setter validates or copies its argument, so values arrive
 * exactly as given.
 */
package com.m104.presentation.domain.function.job.interactor.model;

import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.BaseLinkData;

import java.util.List;

public class GetApplyFormResult extends UseCaseResult<GetApplyFormResult.Data> {


    /**
     * Mutable holder for the form's contents; only jobNo is required and it cannot be changed
     * afterwards.
     */
    public final static class Data {
        /**
         * The one final field, so it always names the job the rest of this object describes, even
         * if no setter has run yet.
         */
        private final String jobNo;
        /**
         * orgNo, jobName and orgName are null until their setters are called; nothing here checks
         * that they belong to jobNo.
         */
        private String orgNo;
        private String jobName;
        private String orgName;
        /**
         * Stays 0 until setMaxCoverLetterChar is called, so a reader cannot tell "unset" apart
         * from an explicit zero.
         */
        private int maxCoverLetterChar;
        /**
         * The three lists are stored and returned by reference, so changes made by a caller after
         * set or get are seen here too; each is null until set.
         */
        private List<AvailableResume> resumeList;
        private List<CoverLetterModel> coverLetterList;
        private List<ApplyQuestionModel> applyQuestionList;
        /**
         * Null when never set; an empty string, if set, is kept as is.
         */
        private String blockJobWarning;

        /**
         * Read through hasApplyAnalysis() rather than an "is" getter; it is false by default and
         * is stored independently of whether applyAnalysisUrl is set.
         */
        private boolean hasApplyAnalysis;
        private String applyAnalysisUrl;
        /**
         * Null until setPersonalExam is called.
         */
        private BaseLinkData personalExam;
        private boolean expandAnalysisOption; // 應徵履歷分析是否預設展開

        public Data(String jobNo) {
            this.jobNo = jobNo;
        }

        public String getJobNo() {
            return jobNo;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getMaxCoverLetterChar() {
            return maxCoverLetterChar;
        }

        public void setMaxCoverLetterChar(int maxCoverLetterChar) {
            this.maxCoverLetterChar = maxCoverLetterChar;
        }

        public List<AvailableResume> getResumeList() {
            return resumeList;
        }

        public void setResumeList(List<AvailableResume> resumeList) {
            this.resumeList = resumeList;
        }

        public List<CoverLetterModel> getCoverLetterList() {
            return coverLetterList;
        }

        public void setCoverLetterList(List<CoverLetterModel> coverLetterList) {
            this.coverLetterList = coverLetterList;
        }

        public List<ApplyQuestionModel> getApplyQuestionList() {
            return applyQuestionList;
        }

        public void setApplyQuestionList(List<ApplyQuestionModel> applyQuestionList) {
            this.applyQuestionList = applyQuestionList;
        }

        public String getBlockJobWarning() {
            return blockJobWarning;
        }

        public void setBlockJobWarning(String blockJobWarning) {
            this.blockJobWarning = blockJobWarning;
        }

        public boolean hasApplyAnalysis() {
            return hasApplyAnalysis;
        }

        public void setHasApplyAnalysis(boolean hasApplyAnalysis) {
            this.hasApplyAnalysis = hasApplyAnalysis;
        }

        public String getApplyAnalysisUrl() {
            return applyAnalysisUrl;
        }

        public void setApplyAnalysisUrl(String applyAnalysisUrl) {
            this.applyAnalysisUrl = applyAnalysisUrl;
        }

        public BaseLinkData getPersonalExam() {
            return personalExam;
        }

        public void setPersonalExam(BaseLinkData personalExam) {
            this.personalExam = personalExam;
        }

        public boolean isExpandAnalysisOption() {
            return expandAnalysisOption;
        }

        public void setExpandAnalysisOption(boolean expandAnalysisOption) {
            this.expandAnalysisOption = expandAnalysisOption;
        }
    }

}
