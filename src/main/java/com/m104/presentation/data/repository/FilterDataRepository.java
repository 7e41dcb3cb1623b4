/*
 * Serves search-filter data to the domain layer. Keyword category suggestions come from a remote
 * API call, while filter options, language certificates and tool icons come from DAO queries on a
 * prepopulated on-device database. Every result is wrapped as an RxJava Observable and passed
 * through the shared FilterEntityDataMapper, so callers receive domain models rather than database
 * or API entities. The constructor obtains the database handle, the CategoryApi client and the
 * context once, and every method reuses them. Only getKeywordSuggestion builds per-call state: a
 * ClientBaseMethod for the given user.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.cac.m104v2api.api.category.datastore.CategoryApi;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.data.db.PrepopulatedDatabase;
import com.m104.presentation.data.mapper.FilterEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.function.filter.interactor.model.GetFilterSuggestionResult;
import com.m104.presentation.domain.function.filter.interactor.model.GetLangCertResult;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.model.tool.ToolIconMappingModel;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton by the injector, so one database handle and one CategoryApi are shared by
 * every caller within that component.
 */
@Singleton
public class FilterDataRepository implements FilterRepository {

    private final EnvDataStoreFactory mEnvDataStoreFactory;
    private final FilterEntityDataMapper filterEntityDataMapper;

    /**
     * Set once in the constructor. getSearchFilterOptionsByType and getCertForLang return a
     * fallback result when it is null.
     */
    private final PrepopulatedDatabase mPrepopulatedDatabase;
    /**
     * Created directly rather than injected, so it cannot be swapped through the constructor.
     */
    private final CategoryApi mCategoryApi;
    private final Context mContext;

    @Inject
    FilterDataRepository(Context context,
                         EnvDataStoreFactory envDataStoreFactory,
                         FilterEntityDataMapper filterEntityDataMapper) {
        mContext = context;
        this.filterEntityDataMapper = filterEntityDataMapper;
        mEnvDataStoreFactory = envDataStoreFactory;
        // The database is obtained eagerly at construction, and every query method reuses this
        // instance.
        mPrepopulatedDatabase = PrepopulatedDatabase
                .getAppDatabase(context);
        mCategoryApi = new CategoryApi();
    }

    @Override
    public Observable<GetFilterSuggestionResult> getKeywordSuggestion(String keyword, int number, User user) {
        // The base method is rebuilt on every call, reading the API URL from the factory and
        // binding the given user, so each request uses the values current at call time.
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // number and keyword are forwarded unchanged. The response is converted by
        // transformSuggestedCategory, and an error from the API passes through map as an
        // Observable error.
        return mCategoryApi.getSuggestedCategory(baseMethod, number, keyword).map(filterEntityDataMapper::transformSuggestedCategory);
    }

    @Override
    public Observable<List<SearchFilter>> getSearchFilterOptionsByKey(String[] keysList) {
        // keysList is passed straight to the DAO lookup. The DAO result is converted with
        // toObservable, and each emission is mapped to a list of SearchFilter.
        return mPrepopulatedDatabase.searchFilterDao().getDescriptionById(keysList)
                .toObservable().map(filterEntityDataMapper::transformSearchFilter);
    }

    @Override
    public Observable<List<SearchFilter>> getSearchFilterOptionsByType(SearchFilterOptionsParams params) {

        // With no database, callers get one empty list instead of an error, so a subscriber still
        // receives a single onNext followed by completion.
        if (mPrepopulatedDatabase == null) {
            return Observable.just(Collections.<SearchFilter>emptyList());
        }

        // Dispatches on params.type, where each code picks one DAO query. For example, type 3 runs
        // getAllMajor. The codes are not tested in numeric order (6 comes between 2 and 3), but
        // each branch is an equality test, so reordering them does not change the result.
        if (params.type == 1) {
            return mPrepopulatedDatabase.searchFilterDao().getAllJobTitles().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 2) {
            return mPrepopulatedDatabase.searchFilterDao().getAllIndustries().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 6) {
            return mPrepopulatedDatabase.searchFilterDao().getAllIndustryAreas().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 3) {
            return mPrepopulatedDatabase.searchFilterDao().getAllMajor().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 4) {
            return mPrepopulatedDatabase.searchFilterDao().getAllSkills().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 5) {
            return mPrepopulatedDatabase.searchFilterDao().getAllCert().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 7) {
            return mPrepopulatedDatabase.searchFilterDao().getAllExpertise().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 8) {
            return mPrepopulatedDatabase.searchFilterDao().getAllCountries().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 99) {
            // Code 99 selects getAll, which returns every row instead of a single category.
            return mPrepopulatedDatabase.searchFilterDao().getAll().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 0) {
            // Code 0 is a valid code and selects locations. It is not a default.
            return mPrepopulatedDatabase.searchFilterDao().getLocation().toObservable()
                    .map(filterEntityDataMapper::transformSearchFilter);
        } else if (params.type == 9) {
            // Only code 9 uses transformMrtSearchFilter; every other branch uses
            // transformSearchFilter.
            return mPrepopulatedDatabase.searchFilterDao().getMrt().toObservable()
                    .map(filterEntityDataMapper::transformMrtSearchFilter);

        } else {
            // Any other code, such as 10 or -1, yields an Observable that completes with no items.
            // This differs from the null-database branch, which emits an empty list.
            return Observable.empty();
        }
    }

    @Override
    public Observable<GetLangCertResult> getCertForLang(int langNo) {
        PrepopulatedDatabase instance = mPrepopulatedDatabase;
        // A missing database is reported as a failed GetLangCertResult carrying an ErrorModel. It
        // is emitted as a normal item rather than an Observable error, so subscribers must check
        // the result's fail state.
        if (instance == null) {
            GetLangCertResult result = new GetLangCertResult();
            result.setFail();
            result.setError(ErrorModel.message("Database instance does not exist!"));
            return Observable.just(result);
        }
        // langNo goes straight to the DAO query, and each emission is mapped by transform into a
        // GetLangCertResult.
        return instance.searchFilterDao().getCertForLang(langNo).toObservable()
                .map(filterEntityDataMapper::transform);
    }

    @Override
    public Observable<List<ToolIconMappingModel>> findIconForTools(String[] tools) {
       // tools is used as the key set for the DAO lookup, and each emission becomes a list of
       // ToolIconMappingModel.
       return mPrepopulatedDatabase.searchFilterDao()
               .getToolIconByToolNo(tools)
               .toObservable()
               .map(filterEntityDataMapper::transformToolIconMappingModel);
    }
}
