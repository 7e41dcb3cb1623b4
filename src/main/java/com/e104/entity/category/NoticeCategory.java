/*
 * Models a settings-style result whose payload type, NoticeCategoryObject, is passed to BaseResult
 * as its type argument. The payload bundles switches, a call timeout, a map delay, salary and
 * part-time bounds, an alliance model, wrong-role messages and a score dialog setup. Score and
 * WrongRoleMsg are inner classes of the outer result, not of the payload, even though the payload
 * holds them. Every value is a string or string array read through getters, with no setters or
 * parsing.
 */
package com.e104.entity.category;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.user.User;

public class NoticeCategory extends BaseResult<NoticeCategory.NoticeCategoryObject> {

    /**
     * This flag sits on the outer result beside the payload rather than inside
     * NoticeCategoryObject.
     */
    private String FB_TRACK_SWITCH;


    public String getFbTrackSwitch() {
        return FB_TRACK_SWITCH;
    }


    public class NoticeCategoryObject extends ErrorModel {

        private String AD_SWITCH;
        private User.AllianceModel ALLIANCE;
        private String CALL_TIME_OUT;
        private String M104PLUS_SWITCH;
        private String MAP_DELAY;
        private String PARTTIME_MAX;
        private String PARTTIME_MIN;
        private String[] PARTTIME_RANGE;
        private String SALARY_MAX;
        private String SALARY_MIN;
        private WrongRoleMsg WRONG_ROLE_MSG;
        private Score score;

        public String getMapDelay() {
            return MAP_DELAY;
        }

        public String getCallTimeOut() {
            return CALL_TIME_OUT;
        }

        public String getAdSwitch() {
            return AD_SWITCH;
        }

        public String getM104PlusSwitch() {
            return M104PLUS_SWITCH;
        }

        public WrongRoleMsg getWrongRoleMsg() {
            return WRONG_ROLE_MSG;
        }

        public Score getScore() {
            return score;
        }

        public User.AllianceModel getAlliance() {
            return ALLIANCE;
        }

        public String getSalaryMin() {
            return SALARY_MIN;
        }

        public String getSalaryMax() {
            return SALARY_MAX;
        }

        public String getParttimeMax() {
            return PARTTIME_MAX;
        }

        public String getParttimeMin() {
            return PARTTIME_MIN;
        }

        /**
         * Returns the stored array itself, so a caller that changes its elements changes this
         * object.
         */
        public String[] getParttimeRange() {
            return PARTTIME_RANGE;
        }
    }

    public class Score {

        /**
         * These fields use lower-case names with underscores, unlike the upper-case fields
         * elsewhere in this file; the getters hide that difference.
         */
        private String dialog_content;
        private String dialog_title;
        private String initial;
        private String interval;

        public String getInitial() {
            return initial;
        }

        public String getInterval() {
            return interval;
        }

        public String getDialogTitle() {
            return dialog_title;
        }

        public String getDialogContent() {
            return dialog_content;
        }
    }

    /**
     * Holds one message string for each role state plus its own VERSION; nothing here picks
     * between them.
     */
    public class WrongRoleMsg {

        private String AGE_LIMIT;
        private String HOLD;
        private String LEADS;
        private String MY104;
        private String NON_SSO;
        private String OUT;
        private String VERSION;

        public String getVersion() {
            return VERSION;
        }

        public String getOut() {
            return OUT;
        }

        public String getHold() {
            return HOLD;
        }

        public String getMy104() {
            return MY104;
        }

        public String getLeads() {
            return LEADS;
        }

        public String getNonSso() {
            return NON_SSO;
        }

        public String getAgeLimit() {
            return AGE_LIMIT;
        }
    }
}
