/*
 * Room row of the browse history: which job, company or company post (type) the user (id_ck_n)
 * opened, from which source and when. A uid of 0 lets Room assign the next id on insert.
 */
package com.m104.presentation.data.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.threeten.bp.OffsetDateTime;

@Entity(tableName = "browse_history")
public class BrowseHistoryEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int uid;

    @ColumnInfo(name = "id_ck_n")
    private String userId;

    @ColumnInfo(name = "no")
    private String no;

    @ColumnInfo(name = "type")
    private int type;

    @ColumnInfo(name = "browse_date")
    private OffsetDateTime browseDate;

    @ColumnInfo(name = "source")
    private String source;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
