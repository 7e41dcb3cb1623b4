/*
 * Room row marking one "company viewed my resume" entry (browse_no) as read by the user (id_ck_n),
 * with the entry's browse time in epoch seconds. A uid of 0 lets Room assign the next id.
 */
package com.m104.presentation.data.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "org_browse_user_read")
public class OrgBrowseUserReadEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int uid;

    @ColumnInfo(name = "id_ck_n")
    private String userId;

    @ColumnInfo(name = "browse_no")
    private String browseNo;

    @ColumnInfo(name = "browse_date")
    private long browseDate;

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

    public String getBrowseNo() {
        return browseNo;
    }

    public void setBrowseNo(String browseNo) {
        this.browseNo = browseNo;
    }

    public long getBrowseDate() {
        return browseDate;
    }

    public void setBrowseDate(long browseDate) {
        this.browseDate = browseDate;
    }
}
