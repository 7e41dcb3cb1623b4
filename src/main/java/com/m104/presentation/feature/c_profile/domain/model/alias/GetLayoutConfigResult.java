/*
 * UseCaseResult whose Data describes a resume layout: one int per resume section, a background
 * file object and a background link. Data is a plain bean with getters and setters. When Gson maps
 * JSON to Data, basic and education use the upper-case keys given in their SerializedName
 * annotations. The other fields use their own field names under Gson's default naming policy. Keys
 * missing from the JSON leave ints at 0 and references at null.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.google.gson.annotations.SerializedName;
import com.m104.presentation.feature.c_profile.domain.model.ResumeBackgroundFileData;
import com.m104.presentation.model.UseCaseResult;

public class GetLayoutConfigResult extends UseCaseResult<GetLayoutConfigResult.Data> {


    public static class Data {
        /**
         * Gson reads and writes this field under the key BASIC, not basic. Renaming the Java field
         * is safe, but changing the annotation changes which JSON key fills it.
         */
        @SerializedName("BASIC")
        private int basic;

        /**
         * Has no annotation, so under default naming its key is basicBackground. It stays null
         * when the key is absent, so check for null before use.
         */
        private ResumeBackgroundFileData basicBackground;

        /**
         * Gson maps this field to the key EDUCATION. A lower-case education key in the JSON would
         * not fill it.
         */
        @SerializedName("EDUCATION")
        private int education;

        /**
         * jobExperience and the fields after it have no annotation, so renaming any of them
         * changes the JSON key it maps to.
         */
        private int jobExperience;

        private int demand;

        private int skill;

        private int language;

        private int certification;

        private int project;

        private int portfolio;

        private int referrer;

        private int summaryDisplay;

        /**
         * The only String in Data. It is null, not empty, when the JSON has no backgroundLink key.
         */
        private String backgroundLink;

        public int getBasic() {
            return basic;
        }

        public void setBasic(int basic) {
            this.basic = basic;
        }

        public ResumeBackgroundFileData getBasicBackground() {
            return basicBackground;
        }

        public void setBasicBackground(ResumeBackgroundFileData basicBackground) {
            this.basicBackground = basicBackground;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJobExperience() {
            return jobExperience;
        }

        public void setJobExperience(int jobExperience) {
            this.jobExperience = jobExperience;
        }

        public int getDemand() {
            return demand;
        }

        public void setDemand(int demand) {
            this.demand = demand;
        }

        public int getSkill() {
            return skill;
        }

        public void setSkill(int skill) {
            this.skill = skill;
        }

        public int getLanguage() {
            return language;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getCertification() {
            return certification;
        }

        public void setCertification(int certification) {
            this.certification = certification;
        }

        public int getProject() {
            return project;
        }

        public void setProject(int project) {
            this.project = project;
        }

        public int getPortfolio() {
            return portfolio;
        }

        public void setPortfolio(int portfolio) {
            this.portfolio = portfolio;
        }

        public int getReferrer() {
            return referrer;
        }

        public void setReferrer(int referrer) {
            this.referrer = referrer;
        }

        public int getSummaryDisplay() {
            return summaryDisplay;
        }

        public void setSummaryDisplay(int summaryDisplay) {
            this.summaryDisplay = summaryDisplay;
        }

        public String getBackgroundLink() {
            return backgroundLink;
        }

        public void setBackgroundLink(String backgroundLink) {
            this.backgroundLink = backgroundLink;
        }
    }
}
