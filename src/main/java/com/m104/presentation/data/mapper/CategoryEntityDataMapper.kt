/*
 * Converts API result entities for category, salary, notice, recommendation and school-major calls
 * into domain models, with one method per response type and no state kept between calls. Methods
 * that return a result object follow one path: on success they mark it OK and fill its payload,
 * using empty strings or empty lists for null fields. On failure they mark it failed and build its
 * error from the entity cast to ErrorEntity. The list-returning methods instead fall back to an
 * empty list when the entity or its data is null.
 */
package com.m104.presentation.data.mapper

import com.m104.cac.m104v2api.api.category.entity.CategoryNodeEntity
import com.m104.cac.m104v2api.api.category.entity.NoticeEntity
import com.m104.cac.m104v2api.api.category.entity.RecommendCategoryResultEntity
import com.m104.cac.m104v2api.api.category.entity.SchoolMajorListEntity
import com.m104.cac.m104v2api.api.category.entity.SchoolNodeEntity
import com.m104.cac.m104v2api.api.category.entity.UIConfigEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.ErrorEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.category.interactor.model.AreaToSchool
import com.m104.presentation.domain.function.category.interactor.model.Bar.BarHotKey
import com.m104.presentation.domain.function.category.interactor.model.Bar.BarOption
import com.m104.presentation.domain.function.category.interactor.model.Bar.BarValue
import com.m104.presentation.domain.function.category.interactor.model.Function01Category
import com.m104.presentation.domain.function.category.interactor.model.GetSalaryConfigurationResult
import com.m104.presentation.domain.function.category.interactor.model.GetSchoolMajorsResult
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.domain.function.category.interactor.model.Notice
import com.m104.presentation.domain.function.category.interactor.model.NoticeVersion
import com.m104.presentation.domain.function.category.interactor.model.Option
import com.m104.presentation.domain.function.category.interactor.model.Salary
import com.m104.presentation.domain.function.category.interactor.model.UIConfig
import com.m104.presentation.model.UseCaseResult

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryEntityDataMapper @Inject constructor() {

    /**
     * Each option entity becomes an Option, and a nested bar option becomes a BarOption with its
     * hotkeys and values copied in order; a successful result with null data is marked OK but this
     * method assigns no payload.
     */
    fun transformSalaryConfiguration(entity: ApiResultEntity<UIConfigEntity>): GetSalaryConfigurationResult {
        val result = GetSalaryConfigurationResult()
        if (entity.success) {
            result.setOK()
            entity.data?.let {
                val option = mutableListOf<Option>()
                it.option.let {
                    for (optionEntity in it) {
                        // Null name, value or ui become empty strings, so an entity with only
                        // value set yields an Option with empty name and ui.
                        val name = optionEntity.name ?: ""
                        val value = optionEntity.value ?: ""
                        val ui = optionEntity.ui ?: ""
                        val display = Option(name, value, ui)
                        optionEntity.option?.let {
                            val barOption = BarOption()
                            barOption.sampleRange = it.sampleRange.toLong()
                            // The BarOption is attached before its lists are filled; display holds
                            // this same object, so the hotkey and value assignments below still
                            // reach it.
                            display.option = barOption

                            // A null hotkey list becomes an empty list rather than null, and
                            // values are handled the same way below, so consumers can iterate both
                            // without checks.
                            if (it.hotkey != null) {
                                barOption.hotkey = mutableListOf<BarHotKey>().apply {
                                    for (hotKeyEntity in it.hotkey) {
                                        BarHotKey(
                                            hotKeyEntity.name,
                                            hotKeyEntity.max,
                                            hotKeyEntity.min
                                        ).also(::add)
                                    }
                                }
                            } else {
                                barOption.hotkey = emptyList()
                            }

                            if (it.value != null) {
                                barOption.value = mutableListOf<BarValue>().apply {
                                    for (barValueEntity in it.value) {
                                        BarValue(
                                            barValueEntity.display,
                                            barValueEntity.tag,
                                            barValueEntity.value
                                        ).also(::add)
                                    }
                                }
                            } else {
                                barOption.value = emptyList()
                            }
                        } ?: run { display.option = null }

                        // Every option entity yields exactly one Option, in source order, whose
                        // option is null when the entity has no nested bar option.
                        display.also(option::add)
                    }
                }

                val salary = Salary(option)

                result.payload = UIConfig(it.version, salary)
            }
        } else {
            result.setFail()
            // A failed result must be an ErrorEntity instance; any other subtype makes this cast
            // throw ClassCastException.
            result.error = Api.newErrorModelFromEntity((entity as ErrorEntity))
        }
        return result
    }

    /**
     * Maps each node to a Function01Category field by field, keeping list order; a null entity or
     * null data returns an empty list, and the success flag is not read.
     */
    fun transformFunction01(entity: ApiResultEntity<PaginationEntity<CategoryNodeEntity>>?): List<Function01Category> {
        entity?.let {
            it.data?.let {
                return it.list.map {
                    Function01Category(it.funNo, it.funParentNo, it.funDescript, it.funLevel, it.funType, it.funOrder)
                }
            }
        }
        return emptyList()
    }

    /**
     * Same null handling as transformFunction01, but fills a mutable AreaToSchool through its
     * properties, carrying lat and lon over unchanged.
     */
    fun transformAreaToSchool(entity: ApiResultEntity<PaginationEntity<SchoolNodeEntity>>?): List<AreaToSchool> {
        entity?.let {
            it.data?.let {
                return it.list.map {
                    AreaToSchool().apply {
                        this.funNo = it.funNo
                        this.funDescript = it.funDescript
                        this.funParentNo = it.funParentNo
                        this.funParentNoDescript = it.funParentNoDescript
                        this.schoolName = it.schoolName
                        this.lat = it.lat
                        this.lon = it.lon
                    }
                }
            }
        }
        return emptyList()
    }

    /**
     * Copies each sync entry into notice.sync as a NoticeVersion of name and version; a null
     * entity or a null or empty sync list returns the new Notice with nothing added.
     */
    fun transformNotice(entity: ApiResultEntity<NoticeEntity>?): Notice {
        val notice = Notice()
        entity?.let {
            val noticeEntity = it.data
            noticeEntity?.sync?.let {
                if (it.isNotEmpty()) {
                    for (versionEntity in it) {
                        notice.sync.add(NoticeVersion(versionEntity.name, versionEntity.version))
                    }
                }
            }
        }
        return notice
    }

    /**
     * When entity is null, neither setOK nor setFail is called, so the caller receives the result
     * in whatever state UseCaseResult starts in.
     */
    fun transformCategoryRecommendEntity(entity: ApiResultEntity<RecommendCategoryResultEntity>?): UseCaseResult<List<String>> {
        val useCaseResult = UseCaseResult<List<String>>()
        entity?.let {
            if (entity.success) {
                useCaseResult.setOK()

                val data = entity.data
                // Null data or null categoryNo gives an empty list, so a success is never paired
                // with a null payload.
                val dataNo = data?.categoryNo ?: ArrayList()

                useCaseResult.payload = dataNo
            } else {
                useCaseResult.setFail()
                useCaseResult.error = Api.newErrorModelFromEntity(entity as ErrorEntity)
            }
        }

        return useCaseResult
    }

    /**
     * On success the payload is always set: null data or a null majorList gives Data with an empty
     * list, otherwise each entry becomes Major(aid, name) in order.
     */
    fun transToGetSchoolMajorsResult(entity: ApiResultEntity<SchoolMajorListEntity>): GetSchoolMajorsResult {
        val result = GetSchoolMajorsResult()

        if (entity.success) {
            result.setOK()

            val paginationEntity = entity.data

            result.payload = GetSchoolMajorsResult.Data(
                paginationEntity?.majorList?.map {
                    Major(it.aid, it.name)
                } ?: emptyList()
            )
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity as ErrorEntity)
        }

        return result
    }
}
