/*
 * Holds a user's resume status response: account-level flags and messages plus a list of Resume
 * entries. It extends ErrorModel, so the same object can also carry whatever error information
 * that base type defines. Resume is a nested bean whose identity is its versionNo alone. That lets
 * resumes from separate responses be compared, looked up in hash-based collections, or
 * de-duplicated by that id.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.ErrorModel;

import java.util.List;
import java.util.Locale;

public class ResumeStatus extends ErrorModel {

    private String switchStatus;

    private String violation;

    private String userName;

    private String excludeComListMsg;

    /**
     * The three *OpenState values are int codes that each read 0 until set. The bean stores them
     * with no range check.
     */
    private int insuranceOpenState;

    private int funeralOpenState;

    private int marketingOpenState;

    private String accountCenterUrl;
    private List<Resume> resumeList;

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getViolation() {
        return violation;
    }

    public void setViolation(String violation) {
        this.violation = violation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExcludeComListMsg() {
        return excludeComListMsg;
    }

    public void setExcludeComListMsg(String excludeComListMsg) {
        this.excludeComListMsg = excludeComListMsg;
    }

    public int getInsuranceOpenState() {
        return insuranceOpenState;
    }

    public void setInsuranceOpenState(int insuranceOpenState) {
        this.insuranceOpenState = insuranceOpenState;
    }

    public int getMarketingOpenState() {
        return marketingOpenState;
    }

    public void setMarketingOpenState(int marketingOpenState) {
        this.marketingOpenState = marketingOpenState;
    }

    public int getFuneralOpenState() {
        return funeralOpenState;
    }

    public void setFuneralOpenState(int funeralOpenState) {
        this.funeralOpenState = funeralOpenState;
    }

    public String getAccountCenterUrl() {
        return accountCenterUrl;
    }

    public void setAccountCenterUrl(String accountCenterUrl) {
        this.accountCenterUrl = accountCenterUrl;
    }

    public List<Resume> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<Resume> resumeList) {
        this.resumeList = resumeList;
    }

    public static class Resume {
        private String versionNo;
        private String resumeName;
        private int switchState;
        private String switchDesc;
        private int type;

        /**
         * Hashes only versionNo, matching equals below, so equal resumes always share a hash code.
         * versionNo must be set before the object is hashed, because this call dereferences it.
         */
        @Override
        public int hashCode() {
            return versionNo.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Resume && ((Resume) other).versionNo.equals(versionNo);
        }

        @Override
        public String toString() {
            // Formats with a fixed locale, so the %d fields render the same way whatever the
            // device's default locale is.
            return String.format(Locale.TAIWAN, "{Resume id: %s, name: %s, switchState: %d, switchDesc: %s, type: %d}", versionNo, resumeName, switchState, switchDesc, type);
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getResumeName() {
            return resumeName;
        }

        public void setResumeName(String resumeName) {
            this.resumeName = resumeName;
        }

        public int getSwitchState() {
            return switchState;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }

        public String getSwitchDesc() {
            return switchDesc;
        }

        public void setSwitchDesc(String switchDesc) {
            this.switchDesc = switchDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
