/*
 * Declares synchronous insert, per-user timestamp pruning and table clearing for
 * org_browse_user_read, plus a per-user read as an RxJava Flowable.
 */
package com.m104.presentation.data.dao;

import com.m104.presentation.data.entity.db.OrgBrowseUserReadEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface OrgBrowseUserReadDao {
    Long[] insertAllSync(OrgBrowseUserReadEntity... orgBrowseUserReadEntities);

    int deleteTimestampBeyondSync(String userId, long timeStamp);

    int clearTableSync();

    Flowable<List<OrgBrowseUserReadEntity>> getAllForUser(String userId);
}
