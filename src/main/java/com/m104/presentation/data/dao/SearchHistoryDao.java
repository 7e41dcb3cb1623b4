/*
 * Declares the Room queries for search history and address search history; Room supplies the
 * implementation. Writes use REPLACE inserts and key-based deletes. The list reads return
 * Flowables that re-emit whenever search_history changes, and the address read returns a one-shot
 * Single. Every read returns the newest rows first.
 */
package com.m104.presentation.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.m104.presentation.data.entity.db.SearchAddressHistoryEntity;
import com.m104.presentation.data.entity.db.SearchHistoryEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    /**
     * REPLACE removes a row that conflicts on a unique key and inserts the new one, so re-saving
     * an existing search overwrites it. Returns one row id per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertAll(SearchHistoryEntity... users);

    /**
     * Matches by primary key and returns the number of rows removed: 0 when nothing matched, 1
     * otherwise.
     */
    @Delete
    int delete(SearchHistoryEntity user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertSearchAddressHistory(SearchAddressHistoryEntity user);

    @Delete
    int deleteSearchAddressHistory(SearchAddressHistoryEntity user);

    @Query("DELETE FROM search_history")
    int clearTable();

    @Query("SELECT * FROM search_history ORDER BY timestamp DESC")
    Flowable<List<SearchHistoryEntity>> getAll();

    /**
     * Room expands IN (:ids) into one placeholder per array element, so the array length sets the
     * number of bound arguments.
     */
    @Query("SELECT * FROM search_history WHERE _id IN (:ids) ORDER BY timestamp DESC")
    Flowable<List<SearchHistoryEntity>> getByIds(int[] ids);

    /**
     * A Single emits once and does not watch the table. LIMIT 5 caps the result at the five newest
     * address entries.
     */
    @Query("SELECT * FROM search_address_history ORDER BY timestamp DESC LIMIT 5")
    Single<List<SearchAddressHistoryEntity>> getSearchAddressHistory();

    @Query("SELECT * FROM search_history WHERE type = :type ORDER BY timestamp DESC")
    Flowable<List<SearchHistoryEntity>> getByType(SearchHistoryEntity.TYPE type);

    @Query("SELECT * FROM search_history WHERE type IN (:types) ORDER BY timestamp DESC")
    Flowable<List<SearchHistoryEntity>> getByTypes(SearchHistoryEntity.TYPE[] types);

    /**
     * maxCount is bound into LIMIT, so for example 10 returns at most the ten newest matches of
     * that type.
     */
    @Query("SELECT * FROM search_history WHERE type = :type ORDER BY timestamp DESC LIMIT :maxCount")
    Flowable<List<SearchHistoryEntity>> getByTypeWithLimit(SearchHistoryEntity.TYPE type, int maxCount);

    @Query("SELECT * FROM search_history WHERE type IN (:types) ORDER BY timestamp DESC LIMIT :maxCount")
    Flowable<List<SearchHistoryEntity>> getByTypesWithLimit(SearchHistoryEntity.TYPE[] types, int maxCount);
}
