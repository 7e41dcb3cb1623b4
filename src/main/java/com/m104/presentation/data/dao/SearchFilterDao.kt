/*
 * Room DAO over the search filter lookup tables: the general category table, MRT, area-to-school,
 * work-area mapping, language tree and tool icon tables. Each table has a bulk insert with REPLACE
 * and a delete-all, so a caller rebuilds a table by clearing it and then inserting. Reads of the
 * general table return Flowable streams that Room re-emits on each table change, while the tool
 * icon reads return Single. Most reads select rows by fixed type codes, often a pair, and sort by
 * level or by the order column.
 */
package com.m104.presentation.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.m104.presentation.data.entity.db.AreaToSchoolEntity
import com.m104.presentation.data.entity.db.LangCertEntity
import com.m104.presentation.data.entity.db.LanguageTreeEntity
import com.m104.presentation.data.entity.db.SearchFilterEntity
import com.m104.presentation.data.entity.db.SearchFilterKeyValueEntity
import com.m104.presentation.data.entity.db.SearchMrtFilterEntity
import com.m104.presentation.data.entity.db.ToolIconMappingEntity
import com.m104.presentation.data.entity.db.WorkAreaMappingEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface SearchFilterDao {
    /** [SearchFilterEntity] code start
     * ********************************************************************************************* */

    @Query("SELECT * FROM searchfilterentity")
    fun getAll(): Flowable<List<SearchFilterEntity>>

    /**
     * Matches one type code exactly, and unlike the queries below the result has no ordering.
     */
    @Query("SELECT * FROM searchfilterentity WHERE type = (:type)")
    fun getByType(type: Int): Flowable<List<SearchFilterEntity>>

    /**
     * Room binds one parameter per array element in the IN list, so an empty array matches no
     * rows.
     */
    @Query("SELECT * FROM searchfilterentity WHERE id in (:id)")
    fun getDescriptionById(id: Array<String>): Flowable<List<SearchFilterEntity>>

    /**
     * Blocking variant that returns rows as pairs, with id aliased to key and description to value
     * so Room can fill SearchFilterKeyValueEntity by column name. It runs on the calling thread,
     * so it cannot be called from the main thread. The backquotes make key read as a name.
     */
    @Query("SELECT id as `key`, description as value FROM searchfilterentity WHERE id in (:id)")
    fun getDescriptionByIdSync(id: Array<String>): List<SearchFilterKeyValueEntity>

    @Query("SELECT * FROM searchfilterentity WHERE level = 1")
    fun getLocation(): Flowable<List<SearchFilterEntity>>

    /**
     * order is backquoted because ORDER is an SQL keyword, and getAllCountries does the same.
     */
    @Query("SELECT * FROM searchfilterentity WHERE type = 0 ORDER BY `order` ASC")
    fun getAllMajor(): Flowable<List<SearchFilterEntity>>

    /**
     * Each of these queries joins two type codes and sorts by level descending, so rows with
     * higher level values come first.
     */
    @Query("SELECT * FROM searchfilterentity WHERE type in (10, 20) ORDER BY level DESC")
    fun getAllExpertise(): Flowable<List<SearchFilterEntity>>

    @Query("SELECT * FROM searchfilterentity WHERE type in (12, 22) ORDER BY level DESC")
    fun getAllSkills(): Flowable<List<SearchFilterEntity>>

    @Query("SELECT * FROM searchfilterentity WHERE type in (13, 23) ORDER BY level DESC")
    fun getAllCert(): Flowable<List<SearchFilterEntity>>

    @Query("SELECT * FROM searchfilterentity WHERE type in (11, 21) ORDER BY level DESC")
    fun getAllIndustries(): Flowable<List<SearchFilterEntity>>

    @Query("SELECT * FROM searchfilterentity WHERE type = 21 ORDER BY level DESC")
    fun getAllIndustryAreas(): Flowable<List<SearchFilterEntity>>

    /**
     * Uses the same type pair and ordering as getAllExpertise.
     */
    @Query("SELECT * FROM searchfilterentity WHERE type in (10, 20) ORDER BY level DESC")
    fun getAllJobTitles(): Flowable<List<SearchFilterEntity>>

    /**
     * Both conditions must hold: only type 99 rows at level 1, listed by the order column in
     * ascending order.
     */
    @Query("SELECT * FROM searchfilterentity WHERE type = 99 AND level = 1 ORDER BY `order` ASC")
    fun getAllCountries(): Flowable<List<SearchFilterEntity>>

    /**
     * REPLACE overwrites an existing row that has the same primary key, so reinserting never fails
     * on duplicates; within one list a later duplicate wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPrimaryCategory(entityList: List<SearchFilterEntity>)

    /**
     * Removes every row of every type, so a following insert leaves only the new list.
     */
    @Query("DELETE FROM searchfilterentity")
    fun clearPrimaryCategoryTable()

    /** [SearchFilterEntity] code end
     * ********************************************************************************************* */

    /** [SearchMrtFilterEntity] code start
     * ********************************************************************************************* */
    @Query("SELECT * FROM searchmrtfilterentity")
    fun getMrt(): Flowable<List<SearchMrtFilterEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllMrtCategory(entityList: List<SearchMrtFilterEntity>)

    @Query("DELETE FROM searchmrtfilterentity")
    fun clearAllMrtCategoryTable()

    /** [SearchMrtFilterEntity] code end
     * ********************************************************************************************* */

    /** [AreaToSchoolEntity] code start
     * ********************************************************************************************* */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAreaToSchool(entityList: List<AreaToSchoolEntity>)

    @Query("DELETE FROM AREATOSCHOOLENTITY")
    fun clearAreaToSchoolTable()

    /** [AreaToSchoolEntity] code end
     * ********************************************************************************************* */

    /** [WorkAreaMappingEntity] code start
     * ********************************************************************************************* */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllWorkAreaMapping(entityList: List<WorkAreaMappingEntity>)

    @Query("DELETE FROM workareamappingentity")
    fun clearAllWorkAreaMappingTable()

    /** [WorkAreaMappingEntity] code end
     * ********************************************************************************************* */

    /** [LanguageTreeEntity] code start
     * ********************************************************************************************* */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLangCert(langCertEntityList: List<LanguageTreeEntity>)

    @Query("DELETE FROM LanguageTreeEntity")
    fun clearAllLangCertTable()

    /**
     * Reads the LanguageTreeEntity table by languageNo, and Room maps the columns by name into
     * LangCertEntity rows.
     */
    @Query("SELECT * FROM LanguageTreeEntity WHERE languageNo = :langNo")
    fun getCertForLang(langNo: Int): Flowable<List<LangCertEntity>>

    /** [LanguageTreeEntity] code end
     * ********************************************************************************************* */

    /** [ToolIconMappingEntity] code start
     * ********************************************************************************************* */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllToolIconMapping(toolIconMappingList: List<ToolIconMappingEntity>)

    /**
     * ToolMappingEntity is the toolmappingentity table of ToolIconMappingEntity; SQLite matches
     * table names regardless of case.
     */
    @Query("DELETE FROM ToolMappingEntity")
    fun clearAllToolIconMappingTable()

    /**
     * Matches toolNo against each element of the array. The Single emits the list once and does
     * not follow later table changes.
     */
    @Query("SELECT * FROM ToolMappingEntity WHERE toolNo IN (:id)")
    fun getToolIconByToolNo(id: Array<String>): Single<List<ToolIconMappingEntity>>

    @Query("SELECT * FROM ToolMappingEntity")
    fun getAllToolIcons(): Single<List<ToolIconMappingEntity>>

    /** [ToolIconMappingEntity] code end
     * ********************************************************************************************* */
}
