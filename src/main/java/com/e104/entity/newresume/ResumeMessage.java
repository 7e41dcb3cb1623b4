/*
 * Result of a resume check: a version number, switch status and violation value, plus a
 * ResumeStatus payload typed through BaseResult. ResumeStatus keeps one list of error items per
 * resume section, each starting empty, and getErrorList flattens them into a single new list in a
 * fixed section order.
 */
package com.e104.entity.newresume;

import com.e104.apis.model.BaseResult;
import com.e104.entity.ObjectMessage;
import com.e104.entity.newresume.sub.ErrorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 履歷檢核的 Data 欄位訊息
 *
 */
public class ResumeMessage extends
        BaseResult<ResumeMessage.ResumeStatus> {
    /**
     * These three fields are only read here; no method in the class assigns them.
     */
    private String VERSION_NO;
    private String SWITCH_STATUS;
    private String VIOLATION;

    public String getVersionNo() {
        return VERSION_NO;
    }

    public String getSwitchStatus() {
        return this.SWITCH_STATUS;
    }

    public String getViolation() {
        return this.VIOLATION;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ResumeMessage.
     */
    public class ResumeStatus extends ObjectMessage {

        /**
         * Each section starts as an empty list, so its getter returns an empty list, not null,
         * unless the field is replaced; getters hand out the live lists.
         */
        private List<ErrorItem> CONTACT = new ArrayList<>();
        private List<ErrorItem> BASIC = new ArrayList<>();
        private List<ErrorItem> JOB_WANTED = new ArrayList<>();
        private List<ErrorItem> EDU = new ArrayList<>();
        private List<ErrorItem> SENIORITY = new ArrayList<>();
        private List<ErrorItem> EXP = new ArrayList<>();
        private List<ErrorItem> JOB_CONDITION = new ArrayList<>();
        private List<ErrorItem> LANGUAGE = new ArrayList<>();
        private List<ErrorItem> LETTER = new ArrayList<>();
        private List<ErrorItem> SKILL = new ArrayList<>();
        private List<ErrorItem> RECOMMENDER = new ArrayList<>();

        public List<ErrorItem> getContact() {
            return CONTACT;
        }

        public List<ErrorItem> getBasic() {
            return BASIC;
        }

        public List<ErrorItem> getJobWanted() {
            return JOB_WANTED;
        }

        public List<ErrorItem> getEdu() {
            return EDU;
        }

        public List<ErrorItem> getSeniority() {
            return SENIORITY;
        }

        public List<ErrorItem> getExp() {
            return EXP;
        }

        public List<ErrorItem> getJobCondition() {
            return JOB_CONDITION;
        }

        public List<ErrorItem> getLanguage() {
            return LANGUAGE;
        }

        public List<ErrorItem> getLetter() {
            return LETTER;
        }

        public List<ErrorItem> getSkill() {
            return SKILL;
        }

        public List<ErrorItem> getRecommender() {
            return RECOMMENDER;
        }



        /**
         * Builds a new list on each call, so adding to or removing from the result leaves the
         * section lists untouched, though the items themselves are shared. Sections are appended
         * as contact, basic, job wanted, education, seniority, experience, job condition,
         * language, letter, skill, recommender; for example one contact error and two education
         * errors give three items, with the contact error first.
         */
        public List<ErrorItem> getErrorList() {
            List<ErrorItem> errorList = new ArrayList<ErrorItem>();
            // Each null check skips a section whose field was set to null from outside despite its
            // empty default, since addAll would throw on null.
            if (CONTACT != null)
                errorList.addAll(CONTACT);
            if (BASIC != null)
                errorList.addAll(BASIC);
            if(JOB_WANTED != null)
                errorList.addAll(JOB_WANTED);
            if (EDU != null)
                errorList.addAll(EDU);
            if (SENIORITY != null)
                errorList.addAll(SENIORITY);
            if (EXP != null)
                errorList.addAll(EXP);
            if (JOB_CONDITION != null)
                errorList.addAll(JOB_CONDITION);
            if (LANGUAGE != null)
                errorList.addAll(LANGUAGE);
            if (LETTER != null)
                errorList.addAll(LETTER);
            if (SKILL != null)
                errorList.addAll(SKILL);
            if (RECOMMENDER != null)
                errorList.addAll(RECOMMENDER);

            return errorList;
        }
    }
}
