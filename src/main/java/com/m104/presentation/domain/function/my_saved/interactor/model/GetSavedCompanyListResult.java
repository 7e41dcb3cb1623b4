/*
 * Holds a page of saved companies as a use case result: UseCaseResult carries a PaginationResult
 * whose items are Data rows. Each Data row is a plain mutable holder keyed by organizationId,
 * filled through setters after the constructor sets only the id. getId, getCustno and setCustno
 * all work on the same organizationId field, so changing the custno also changes the id the row
 * reports through BaseModel.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model;

import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.BaseModel;

import java.io.Serializable;

public class GetSavedCompanyListResult extends UseCaseResult<PaginationResult<GetSavedCompanyListResult.Data>> {

    /**
     * All fields are String or int, so a Serializable row can be passed along whole. Every String
     * field stays null until its setter runs.
     */
    public static class Data implements BaseModel, Serializable {

        private String organizationId; //儲存的社群id
        private String organizationIdEncoded;
        private String organizationName; //公司名稱
        private String empNo;
        private String captial;
        private String address;
        private String industry;
        private String logo; //公司logo
        private String subscribed;
        private String saved; //是否有收藏
        private String source;

        /**
         * status starts at 0, while jobCounts starts at -1, so a row whose job count was never set
         * can be told apart from one set to 0.
         */
        private int status;
        private int jobCounts = -1;

        public Data(String organizationId){
            this.organizationId = organizationId;
        }

        @Override
        public String getId() {
            return organizationId;
        }

        public String getName() {
            return organizationName;
        }

        public String getCustno() {
            return organizationId;
        }

        /**
         * getC and setC read and write organizationIdEncoded, which is separate from
         * organizationId; setting one never updates the other.
         */
        public String getC(){
            return organizationIdEncoded;
        }

        public String getLogo() {
            return logo;
        }

        public String getEmpNo() {
            return empNo;
        }

        public String getCaptial() {
            return captial;
        }

        public String getAddress() {
            return address;
        }

        public String getIndustry() {
            return industry;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public String getSaved() {
            return saved;
        }

        public String getSource() {
            return source;
        }

        public void setName(String name) {
            this.organizationName = name;
        }

        public void setCustno(String custno) {
            this.organizationId = custno;
        }

        public void setC(String custnoEncoded){
            this.organizationIdEncoded = custnoEncoded;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setEmpNo(String empNo) {
            this.empNo = empNo;
        }

        public void setCaptial(String captial) {
            this.captial = captial;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public void setSaved(String saved) {
            this.saved = saved;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getJobCounts() {
            return jobCounts;
        }

        /**
         * The parameter is named jobCount but is stored in jobCounts; any int is accepted,
         * including -1 or other negatives.
         */
        public void setJobCounts(int jobCount) {
            this.jobCounts = jobCount;
        }
    }
}
