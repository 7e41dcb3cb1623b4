/*
 * Holds what an apply-history detail lookup returns: one ApplyData record, its ApplyLog entries
 * and a channel id, all carried as the data type of a UseCaseResult and filled field by field
 * through setters.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetApplyHistoryDetailResult extends UseCaseResult<GetApplyHistoryDetailResult.Data> {
    public static class Data {
        private ApplyData applyData;
        /**
         * Kept by reference exactly as passed in, and null until setApplyLogList is called.
         */
        private List<ApplyLog> applyLogList;
        private String channelId;

        public ApplyData getApplyData() {
            return applyData;
        }

        public void setApplyData(ApplyData applyData) {
            this.applyData = applyData;
        }

        public List<ApplyLog> getApplyLogList() {
            return applyLogList;
        }

        public void setApplyLogList(List<ApplyLog> applyLogList) {
            this.applyLogList = applyLogList;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }
}
