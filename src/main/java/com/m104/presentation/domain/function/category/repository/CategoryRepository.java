/*
 * Declares the asynchronous operations for category tables and related configuration, each
 * returning an RxJava Observable that a caller subscribes to for the result. The table update and
 * download methods take a version string, and the user-scoped queries take a User. The
 * recommendation methods share RecommendCategoryType to say which kind of category a code or
 * keyword belongs to. SalaryConfiguration picks the variant that getSalaryConfiguration returns.
 */
package com.m104.presentation.domain.function.category.repository;

import com.m104.presentation.domain.function.category.interactor.model.AreaToSchool;
import com.m104.presentation.domain.function.category.interactor.model.CategoryRecommendEntity;
import com.m104.presentation.domain.function.category.interactor.model.Function01Category;
import com.m104.presentation.domain.function.category.interactor.model.GetSalaryConfigurationResult;
import com.m104.presentation.domain.function.category.interactor.model.GetSchoolMajorsResult;
import com.m104.presentation.domain.function.category.interactor.model.Notice;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

public interface CategoryRepository {

    /**
     * Passed to updateRecommendCategory, getRecommendCategoryByWord and getRecommendCategory; NONE
     * is an accepted constant like AREA, JOB and MAJOR, so implementations receive it through the
     * same parameters.
     */
    enum RecommendCategoryType {
        NONE,
        AREA,
        JOB,
        MAJOR
    }

    /**
     * Chooses which of the two salary configurations getSalaryConfiguration returns, alongside the
     * isNewUser flag given there.
     */
    enum SalaryConfiguration {SEARCH, MATCH}

    Observable<UseCaseResult<Integer>> updatePrimaryCategoryTable(String version);

    Observable<UseCaseResult<Integer>> updateMrtCategoryTable(String version);

    Observable<UseCaseResult<Integer>> updateLanguageTreeTable(String version);

    Observable<UseCaseResult<Integer>> updateWorkAreaMappingTable(String version);

    Observable<List<AreaToSchool>> downloadSchoolConfiguration(String version);

    Observable<List<Function01Category>> downloadSyncConfiguration(String version);

    Observable<Notice> getApiConfiguration();

    Observable<GetSchoolMajorsResult> getSchoolMajors(User user, String id);

    Observable<GetSalaryConfigurationResult> getSalaryConfiguration(User user, SalaryConfiguration type, boolean isNewUser);

    Observable<UseCaseResult<List<String>>> updateResumeVersion(String version);

    Observable<UseCaseResult<Integer>> updateRecommendCategory(String categoryCode, RecommendCategoryType type);

    Observable<UseCaseResult<List<String>>> getRecommendCategoryByWord(User user, RecommendCategoryType type, String keyword);

    Observable<UseCaseResult<List<CategoryRecommendEntity>>> getRecommendCategory(String code, RecommendCategoryType type);
}
