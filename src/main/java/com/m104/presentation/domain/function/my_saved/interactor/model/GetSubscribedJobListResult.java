/*
 * Wraps a page of subscribed jobs in a UseCaseResult over a PaginationResult of Data rows. Each
 * Data row is a mutable holder keyed by jobId, which only the constructor sets and getId returns.
 * Everything else is filled through setters, and nothing is checked or derived.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model;

import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.BaseModel;

import java.io.Serializable;

public class GetSubscribedJobListResult extends UseCaseResult<PaginationResult<GetSubscribedJobListResult.Data>> {

    /**
     * Rows are Serializable and hold only String fields, so a whole row can be passed along as is.
     */
    public static class Data implements BaseModel, Serializable {

        private String jobId; //儲存的職缺id
        private String organizationId; //儲存職缺的社群id
        private String organizationIdEncoded;
        private String organizationName; //社群的名稱
        private String jobTitle; //職缺名稱
        private String area; //上班地點
        private String salary; //薪水待遇
        private String applied; //已應徵
        private String jobNoOff; //開缺或切缺
        private String appearDate; //儲存時間
        private String period; //刊登期間
        /**
         * Unlike the saved job rows, saved has no default here, so getSaved returns null until
         * setSaved is called; callers comparing it must handle null.
         */
        private String saved;
        private String source;

        public Data(String jobId){
            this.jobId = jobId;
        }

        @Override
        public String getId() {
            return jobId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getName() {
            return organizationName;
        }

        /**
         * getCustno returns organizationId, the id of the organization behind the job, while getId
         * returns the jobId.
         */
        public String getCustno() {
            return organizationId;
        }

        public String getArea() {
            return area;
        }

        public String getSalary() {
            return salary;
        }

        public String getApplied() {
            return applied;
        }

        /**
         * The accessors getJobOnOff and setJobOnOff work on the field jobNoOff.
         */
        public String getJobOnOff() {
            return jobNoOff;
        }

        public String getAppearDate() {
            return appearDate;
        }

        public String getPeriod() {
            return period;
        }

        public String getSaved() {
            return saved;
        }

        public void setJobTitle(String title) {
            this.jobTitle = title;
        }

        public void setName(String name) {
            this.organizationName = name;
        }

        public void setCustno(String custno) {
            this.organizationId = custno;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setApplied(String applied) {
            this.applied = applied;
        }

        public void setJobOnOff(String onOff) {
            this.jobNoOff = onOff;
        }

        /**
         * setAppearDate stores its saveDate argument in appearDate.
         */
        public void setAppearDate(String saveDate) {
            this.appearDate = saveDate;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setSaved(String saved) {
            this.saved = saved;
        }

        public String getSource() {
            return source;
        }

        /**
         * source is free text set by the caller; nothing here restricts its values.
         */
        public void setSource(String source) {
            this.source = source;
        }
    }
}
