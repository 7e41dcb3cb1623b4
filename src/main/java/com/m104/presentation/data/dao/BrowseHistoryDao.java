/*
 * Declares how browse_history rows are stored, trimmed, deleted and read back, with reads returned
 * as RxJava Singles; BrowseHistoryDao_Impl below carries it out, and every query is scoped by the
 * user_id string matched against id_ck_n.
 */
package com.m104.presentation.data.dao;

import com.m104.presentation.data.entity.db.BrowseHistoryEntity;

import io.reactivex.Single;

import java.util.List;

public interface BrowseHistoryDao {

    long[] insertBrowseHistory(BrowseHistoryEntity... browseHistory);

    int clearTable();

    int retainEntries(String user_id, int type, int count);

    Single<List<BrowseHistoryEntity>> getJobBrowseHistory(String user_id);

    Single<List<BrowseHistoryEntity>> getOrgBrowseHistory(String user_id);

    Single<List<BrowseHistoryEntity>> getCompanyPostHistory(String user_id);

    Single<List<BrowseHistoryEntity>> getLastJobBrowseHistory(String user_id, int limit);

    Single<List<BrowseHistoryEntity>> getLastOrgBrowseHistory(String user_id, int limit);

    int deleteBrowseHistory(String user_id, Long... uid);
}
