/*
 * One browse-history record (a job, company or company post the user opened): the row id, the
 * job/company/post number, when it was browsed, the source it was opened from and the user it
 * belongs to. getIntId gives the row id as a number, getId the same id as text.
 */
package com.m104.presentation.domain.function.browse_history.interactor.model;

import com.m104.presentation.model.base.BaseModel;

import org.threeten.bp.OffsetDateTime;

public class BrowseHistoryModel implements BaseModel {

    private final long id;
    private String no;
    private OffsetDateTime browseDate;
    private String source;
    private String userId;

    public BrowseHistoryModel(long id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return String.valueOf(id);
    }

    public long getIntId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public OffsetDateTime getBrowseDate() {
        return browseDate;
    }

    public void setBrowseDate(OffsetDateTime browseDate) {
        this.browseDate = browseDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
