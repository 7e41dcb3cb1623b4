/*
 * Room DAO for the job and area recommendation tables, where each row holds one comma-separated id
 * string for a key. RecommendCategoryDatabase refreshes a table by calling its clear method and
 * then its insert; readers look up rows by key through the Flowable queries.
 */
package com.m104.presentation.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.m104.presentation.data.entity.db.AreaCategoryRecommendEntity
import com.m104.presentation.data.entity.db.JobCategoryRecommendEntity

import io.reactivex.Flowable

@Dao
interface RecommendCategoryDao {

    /**
     * Room re-emits whenever the table changes, so a later refresh reaches existing subscribers;
     * an unknown id gives an empty list.
     */
    @Query("SELECT * FROM AREACATEGORYRECOMMENDENTITY WHERE id = :id")
    fun getAreaRecommend(id: String): Flowable<List<AreaCategoryRecommendEntity>>

    @Query("SELECT * FROM JOBCATEGORYRECOMMENDENTITY WHERE id = :id")
    fun getJobRecommend(id: String): Flowable<List<JobCategoryRecommendEntity>>

    @Query("DELETE FROM AREACATEGORYRECOMMENDENTITY")
    fun clearAreaTable(): Int

    @Query("DELETE FROM JOBCATEGORYRECOMMENDENTITY")
    fun clearJobTable(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJobRecommend(entities: List<JobCategoryRecommendEntity>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAreaRecommend(entities: List<AreaCategoryRecommendEntity>): LongArray
}
