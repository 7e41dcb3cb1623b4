/*
 * Holds the outcome of loading a paged list of contact entries. The paged Data items travel
 * through the UseCaseResult base type. This subclass adds values that apply to the whole list and
 * sit beside that page: an unread count, an AdList and two video-call flags. Each entry is a Data
 * object whose id is fixed at construction. Its other fields are filled afterwards by setters, so
 * code that fills the list creates each Data with its id and then sets the rest.
 */
package com.m104.presentation.domain.function.interview.interactor.model;

import com.m104.presentation.model.AdList;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.BaseModel;

public class GetCompanyContactUserListResult
        extends UseCaseResult<PaginationResult<GetCompanyContactUserListResult.Data>> {

    /**
     * Starts at 0 and stays there until setUnreadCount is called. No check here rejects a negative
     * value.
     */
    private int mUnreadCount = 0;
    /**
     * Null until setAdList is called, so callers of getAdList must handle null.
     */
    private AdList mAdList;
    /**
     * Both video flags start false and are independent of each other. Setting one never changes
     * the other.
     */
    private boolean mHasVideoMissCall = false;
    private boolean mHasVideoCall = false;

    public AdList getAdList() {
        return mAdList;
    }

    public void setAdList(AdList adList) {
        mAdList = adList;
    }

    public boolean hasVideoMissCall() {
        return mHasVideoMissCall;
    }

    public void setHasVideoMissCall(boolean hasVideoMissCall) {
        mHasVideoMissCall = hasVideoMissCall;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
    }

    public boolean hasVideoCall() {
        return mHasVideoCall;
    }

    /**
     * Writes the flag that hasVideoCall() reads back. It is the only way to change mHasVideoCall.
     */
    public void setVideoCall(boolean hasVideoCall) {
        mHasVideoCall = hasVideoCall;
    }

    /**
     * One entry in the paged list. It implements BaseModel through getId. Every field except id
     * can be changed, and each stays null or false until its setter runs.
     */
    public static class Data implements BaseModel {

        /**
         * Final and assigned only in the constructor, so an entry's id cannot change after
         * creation. A null id is stored without any check.
         */
        private final String id;

        private String orgIconUrl;
        private String orgNo;
        private String orgName;

        private String jobNo;
        private String jobName;
        private boolean isRead;
        private boolean isReplied;
        /**
         * inputDate and formattedInputDate are stored separately. Nothing here derives one from
         * the other, so the two agree only if the caller sets both.
         */
        private String inputDate;
        private String formattedInputDate;
        private String status;
        private boolean isJobOn;
        private boolean hasInterview;
        private boolean isRejectionTip;

        public Data(String id) {
            this.id = id;
        }

        /**
         * Satisfies BaseModel by returning the id passed to the constructor.
         */
        @Override
        public String getId() {
            return id;
        }

        public String getOrgIconUrl() {
            return orgIconUrl;
        }

        public void setOrgIconUrl(String orgIconUrl) {
            this.orgIconUrl = orgIconUrl;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setJobNo(String jobNo) {
            this.jobNo = jobNo;
        }

        public String getJobNo() {
            return jobNo;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public boolean isReplied() {
            return isReplied;
        }

        public void setReplied(final boolean replied) {
            isReplied = replied;
        }

        public String getInputDate() {
            return inputDate;
        }

        public void setInputDate(final String inputDate) {
            this.inputDate = inputDate;
        }

        public String getFormattedInputDate() {
            return formattedInputDate;
        }

        public void setFormattedInputDate(String formattedInputDate) {
            this.formattedInputDate = formattedInputDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isJobOn() {
            return isJobOn;
        }

        public void setJobOn(boolean jobOn) {
            isJobOn = jobOn;
        }

        public boolean hasInterview() {
            return hasInterview;
        }

        public void setHasInterview(boolean hasInterview) {
            this.hasInterview = hasInterview;
        }

        public boolean isRejectionTip() {
            return isRejectionTip;
        }

        public void setRejectionTip(boolean rejectionTip) {
            isRejectionTip = rejectionTip;
        }
    }

}
