/*
 * Carries a page of saved jobs as a use case result: a PaginationResult of Data rows wrapped in
 * UseCaseResult. Each Data row is keyed by jobId, which only the constructor sets and getId
 * returns. The organization fields are reached through getName, getCustno and their setters. Rows
 * are plain mutable holders: no field is checked or derived, and any setter can change a value at
 * any time.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model;

import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.BaseModel;

import java.io.Serializable;

public class GetSavedJobListResult extends UseCaseResult<PaginationResult<GetSavedJobListResult.Data>> {

    public static class Data implements BaseModel, Serializable {

        private String jobId; //儲存的職缺id
        private String organizationId; //儲存職缺的社群id
        private String organizationName; //社群的名稱
        private String jobTitle; //職缺名稱
        private String area; //上班地點
        private String salary; //薪水待遇
        private String applied; //已應徵
        private String jobNoOff; //開缺或切缺
        private String appearDate; //儲存時間
        private String period; //刊登期間
        /**
         * saved starts as "YES", so every row in this saved list reports itself as saved until
         * setSaved changes it; the other Strings start as null.
         */
        private String saved = "YES"; //是否有收藏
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

        /**
         * getName and getCustno return the organization's name and id, not the job's; the job's
         * own title comes from getJobTitle.
         */
        public String getName() {
            return organizationName;
        }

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
         * getJobOnOff and setJobOnOff read and write the field jobNoOff, so code mapping this row
         * must match that pairing.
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
         * The value passed as saveDate is stored in appearDate and comes back from getAppearDate.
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

        public void setSource(String source) {
            this.source = source;
        }
    }
}
