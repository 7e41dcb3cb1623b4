/*
 * Room database for the job and area recommendation tables, which also turns server JSON into rows
 * and rows into domain objects. An update method parses a JSON object that maps each key to
 * comma-separated ids, clears its table, inserts one row per key and reports the row count in a
 * UseCaseResult. The transform methods then split each stored string into a list. The companion
 * keeps one instance and builds it on first request.
 */
package com.m104.presentation.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.google.gson.Gson
import com.m104.cac.m104v2api.api.general.entity.ErrorEntity
import com.m104.presentation.data.dao.RecommendCategoryDao
import com.m104.presentation.data.entity.db.AreaCategoryRecommendEntity
import com.m104.presentation.data.entity.db.JobCategoryRecommendEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.category.interactor.model.CategoryRecommendEntity
import com.m104.presentation.model.UseCaseResult

/**
 * The builder sets no migrations, so any change to either entity needs a higher version and a
 * matching migration, or Room fails when it opens the file.
 */
@Database(
    entities = [
        JobCategoryRecommendEntity::class,
        AreaCategoryRecommendEntity::class],
    version = 22,
    exportSchema = false
)
abstract class RecommendCategoryDatabase : RoomDatabase() {

    private val mGson: Gson by lazy { Gson() }

    abstract fun recommendCategoryDao(): RecommendCategoryDao

    /**
     * Gson reads the JSON object into a Map. A null parse result, such as for the text null, falls
     * back to an empty map, and the update then writes no rows.
     */
    private fun transform(json: String): Map<String, String> {
        return Gson().fromJson(json, Map::class.java)
            ?.run { this as Map<String, String> }
            ?: mutableMapOf()
    }

    /**
     * Rows whose recommendIds is null or empty are dropped. Example: ("A","1,2") gives
     * CategoryRecommendEntity("A",["1","2"]), while ("B","") is skipped.
     */
    fun transformJobCategoryRecommendEntity(list: List<JobCategoryRecommendEntity>): List<CategoryRecommendEntity> {
        return mutableListOf<CategoryRecommendEntity>().apply {
            list.forEach {
                it.recommendIds
                    ?.run {
                        if (this.isNotEmpty()) {
                            add(CategoryRecommendEntity(it.id, this.split(",")))
                        }
                    }
            }
        }
    }

    /**
     * Same rules as the job version, applied to area rows.
     */
    fun transformAreaCategoryRecommendEntity(list: List<AreaCategoryRecommendEntity>): List<CategoryRecommendEntity> {
        return mutableListOf<CategoryRecommendEntity>().apply {
            list.forEach {
                it.recommendIds
                    ?.run {
                        if (this.isNotEmpty()) {
                            add(CategoryRecommendEntity(it.id, this.split(",")))
                        }
                    }
            }
        }
    }

    /**
     * Example: {"A":"1,2","B":"3"} deletes the old job rows, inserts two rows and sets the payload
     * to 2. A null or empty string changes nothing and returns a failed result with a default
     * error. The DAO calls run on the caller's thread, so this cannot run on the main thread.
     */
    fun updateJobRecommendCategory(json: String?): UseCaseResult<Int> {
        val result = UseCaseResult<Int>()

        if (!json.isNullOrEmpty()) {
            result.setOK()
            val data = transform(json).let { map ->
                map.keys.map {
                    JobCategoryRecommendEntity(it, map[it])
                }.toList()
            }
            recommendCategoryDao().run {
                clearJobTable()
                insertJobRecommend(data)
            }
            result.setPayload(data.size)
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(ErrorEntity()))
        }
        return result
    }

    /**
     * Mirrors updateJobRecommendCategory for the area table.
     */
    fun updateAreaRecommendCategory(json: String?): UseCaseResult<Int> {
        val result = UseCaseResult<Int>()

        if (!json.isNullOrEmpty()) {
            result.setOK()
            val data = transform(json).let { map ->
                map.keys.map {
                    AreaCategoryRecommendEntity(it, map[it])
                }.toList()
            }
            recommendCategoryDao().run {
                clearAreaTable()
                insertAreaRecommend(data)
            }
            result.setPayload(data.size)
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(ErrorEntity()))
        }
        return result
    }

    companion object {

        // For Singleton instantiation
        private var sInstance: RecommendCategoryDatabase? = null

        /**
         * Builds the recommend_category database once from the application context, so no
         * shorter-lived context is held, and returns that same instance on later calls.
         */
        @Synchronized
        fun getAppDatabase(context: Context): RecommendCategoryDatabase? {
            // For New Database
            if (sInstance == null) {
                sInstance = Room.databaseBuilder(
                    context.applicationContext,
                    RecommendCategoryDatabase::class.java, "recommend_category"
                ).build()
            }
            return sInstance
        }

        /**
         * Only clears the reference, so the next getAppDatabase call builds a new instance.
         */
        fun destroyInstance() {
            sInstance = null
        }
    }
}
