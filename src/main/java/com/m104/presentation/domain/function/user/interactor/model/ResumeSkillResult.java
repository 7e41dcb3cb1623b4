/*
 * Carries the skills section of a resume as a use-case result payload held in the nested Data
 * bean. Each category pairs a list of chosen entries with a free-text string: pcSkill with
 * otherPcSkill, careerSkill with otherCareerSkill, and cert with otherCert. Languages and dialects
 * arrive as lists of LanguageData and ChineseDialectData objects rather than strings.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class ResumeSkillResult extends UseCaseResult<ResumeSkillResult.Data> {
    public static final class Data {
        private List<LanguageData> language;

        private List<ChineseDialectData> dialect;

        /**
         * A listed category and its matching other* text are separate fields. Either can be set
         * while the other stays null, so a reader has to check both.
         */
        private List<String> pcSkill;

        private String otherPcSkill;

        private List<String> careerSkill;

        private String otherCareerSkill;

        private List<String> cert;

        private String otherCert;

        /**
         * Getters return the stored reference itself, so a caller that edits the returned list
         * changes this bean's state.
         */
        public List<LanguageData> getLanguage() {
            return language;
        }

        public void setLanguage(List<LanguageData> language) {
            this.language = language;
        }

        public List<ChineseDialectData> getDialect() {
            return dialect;
        }

        public void setDialect(List<ChineseDialectData> dialect) {
            this.dialect = dialect;
        }

        public List<String> getPcSkill() {
            return pcSkill;
        }

        public void setPcSkill(List<String> pcSkill) {
            this.pcSkill = pcSkill;
        }

        public String getOtherPcSkill() {
            return otherPcSkill;
        }

        public void setOtherPcSkill(String otherPcSkill) {
            this.otherPcSkill = otherPcSkill;
        }

        public List<String> getCareerSkill() {
            return careerSkill;
        }

        public void setCareerSkill(List<String> careerSkill) {
            this.careerSkill = careerSkill;
        }

        public String getOtherCareerSkill() {
            return otherCareerSkill;
        }

        public void setOtherCareerSkill(String otherCareerSkill) {
            this.otherCareerSkill = otherCareerSkill;
        }

        public List<String> getCert() {
            return cert;
        }

        public void setCert(List<String> cert) {
            this.cert = cert;
        }

        public String getOtherCert() {
            return otherCert;
        }

        public void setOtherCert(String otherCert) {
            this.otherCert = otherCert;
        }
    }
}
