/*
 * BaseResult with ErrorModel that carries a resume name, a switch description and a list of
 * BlockListItem entries, each with a plain getter and setter.
 */
package com.e104.entity.user;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.List;

public class NewResumeStatusList extends BaseResult<ErrorModel> {
    private String RESUME_NAME;
    private String SWITCH_DESC;
    /**
     * Not initialized, so getBLOCK_LIST returns null until the list is set, and callers must check
     * it before they iterate.
     */
    private List<BlockListItem> BLOCK_LIST;

    public String getRESUME_NAME() {
        return RESUME_NAME;
    }

    public void setRESUME_NAME(String RESUME_NAME) {
        this.RESUME_NAME = RESUME_NAME;
    }

    public String getSWITCH_DESC() {
        return SWITCH_DESC;
    }

    public void setSWITCH_DESC(String SWITCH_DESC) {
        this.SWITCH_DESC = SWITCH_DESC;
    }

    public List<BlockListItem> getBLOCK_LIST() {
        return BLOCK_LIST;
    }

    public void setBLOCK_LIST(List<BlockListItem> BLOCK_LIST) {
        this.BLOCK_LIST = BLOCK_LIST;
    }
}
