/*
 * Turns filter data from the API and the local database into domain models: paginated job-category
 * suggestions, search and MRT filter rows, language certificate rows, and tool icon rows whose
 * paths become full CDN URLs. Transforms that can fail return result objects that are either
 * marked OK with a payload or marked failed with an ErrorModel. The list transforms call the
 * single-row transforms and drop any null they return.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.cac.m104v2api.api.category.entity.SuggestedCategoryEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.presentation.data.entity.db.LangCertEntity;
import com.m104.presentation.data.entity.db.SearchFilterEntity;
import com.m104.presentation.data.entity.db.SearchMrtFilterEntity;
import com.m104.presentation.data.entity.db.ToolIconMappingEntity;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.function.filter.interactor.model.GetFilterSuggestionResult;
import com.m104.presentation.domain.function.filter.interactor.model.GetLangCertResult;
import com.m104.presentation.domain.function.filter.interactor.model.LangCertModel;
import com.m104.presentation.domain.model.tool.ToolIconMappingModel;
import com.m104.presentation.extension.StringExtensionKt;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.PaginationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance may be shared by many callers; it holds only a final reference, and every transform
 * builds new objects rather than reusing state.
 */
@Singleton
public class FilterEntityDataMapper extends BaseEntityDataMapper {

    private static final String TOOL_ICON_DEFAULT_PATH = "icons/default/default-original.svg";
    /**
     * Placed between the CDN domain path and each icon path with no separator added, so any slash
     * between the domain and this prefix has to come from getCdnUrlDomainPath().
     */
    private static final String TOOL_ICON_PREFIX_PATH = "devicon/v1.0.12/";
    private final EnvDataStoreFactory envDataStoreFactory;

    @Inject
    FilterEntityDataMapper(final Context context, final EnvDataStoreFactory envDataStoreFactory) {
        super(context);
        this.envDataStoreFactory = envDataStoreFactory;
    }

    /**
     * On success the result is marked OK and, when data is present, gets a PaginationResult of
     * bound page fields plus the parsed suggestions; on failure it is marked failed with an error
     * built from the entity. Each suggestion needs three numeric ids: two items whose ids are all
     * digits plus one whose jobcat id is "abc" yield two suggestions.
     */
    public GetFilterSuggestionResult transformSuggestedCategory(final ApiResultEntity<PaginationEntity<SuggestedCategoryEntity>> entity) {

        final GetFilterSuggestionResult result = new GetFilterSuggestionResult();

        if (entity.getSuccess()) {
            result.setOK();
            final PaginationEntity<SuggestedCategoryEntity> paginationEntity = entity.getData();
            if (paginationEntity != null) {
                final List<SuggestedCategoryEntity> suggestedCategoryEntityList = paginationEntity.getList();
                final PaginationResult<GetFilterSuggestionResult.Suggestion> paginationResult = new PaginationResult<>();
                // Page fields are bound before the list check, so the payload still carries
                // pagination when the list is null and no content is set.
                Api.bindPaginationEntity(paginationResult, paginationEntity);

                if (suggestedCategoryEntityList != null) {
                    final List<GetFilterSuggestionResult.Suggestion> suggestionList = new ArrayList<>();

                    for (SuggestedCategoryEntity suggestEntity : suggestedCategoryEntityList) {
                        // Long.parseLong throws NumberFormatException for null or non-numeric
                        // text, and add comes last, so a failing item is dropped whole and never
                        // added half-filled.
                        try {
                            GetFilterSuggestionResult.Suggestion suggestion = new GetFilterSuggestionResult.Suggestion();
                            suggestion.setJobCatId(Long.parseLong(suggestEntity.getJobcatId()));
                            suggestion.setJobCatDesc(suggestEntity.getDesc());
                            suggestion.setJobCatLevel1(Long.parseLong(suggestEntity.getJobcatLevel1()));
                            suggestion.setJobCatLevel1Desc(suggestEntity.getJobcatLevel1Desc());

                            suggestion.setJobCatLevel2(Long.parseLong(suggestEntity.getJobcatLevel2()));
                            suggestion.setJobCatLevel2Desc(suggestEntity.getJobcatLevel2Desc());

                            suggestionList.add(suggestion);


                        } catch (NumberFormatException exception) {
                            // ignore
                        }

                    }
                    paginationResult.setContent(suggestionList);
                }
                result.setPayload(paginationResult);
            }
            // When the data is null the result stays OK with no payload set.
            return result;
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;

    }

    /**
     * A null row maps to null so the collection overload can filter it out; otherwise id, order,
     * type, parent number, description and level are copied in the constructor's order.
     */
    public SearchFilter transformSearchFilter(SearchFilterEntity mFilter) {
        if (mFilter != null) {
            return new SearchFilter(mFilter.getId(),
                    mFilter.getOrder(), mFilter.getType(),
                    mFilter.getParent_no(), mFilter.getDescription(),
                    mFilter.getLevel());
        } else {
            return null;
        }
    }

    /**
     * Same mapping as transformSearchFilter, but for MRT rows, reading the parent number through
     * getParentNo.
     */
    public SearchFilter transformMrtSearchFilter(SearchMrtFilterEntity mFilter) {
        if (mFilter != null) {
            return new SearchFilter(mFilter.getId(),
                    mFilter.getOrder(), mFilter.getType(),
                    mFilter.getParentNo(), mFilter.getDescription(),
                    mFilter.getLevel());
        } else {
            return null;
        }
    }

    /**
     * Only a null list fails, and it fails with a fixed message; an empty list succeeds with an
     * empty payload. Each row becomes one LangCertModel of id, description and score-support flag,
     * in input order.
     */
    public GetLangCertResult transform(List<LangCertEntity> mLangCerts) {
        GetLangCertResult result = new GetLangCertResult();
        if (mLangCerts != null) {
            result.setOK();
            List<LangCertModel> list = new ArrayList<>(mLangCerts.size());
            for (LangCertEntity mLangCert : mLangCerts) {
                list.add(new LangCertModel(mLangCert.getId(), mLangCert.getDescription(), mLangCert.getIsSupportScore()));
            }
            result.setPayload(list);
            return result;
        } else {
            result.setFail();
            result.setError(ErrorModel.message("LangCertEntity is null"));
            return result;
        }
    }

    /**
     * The collection itself must be non-null because the for-each would throw; null results are
     * dropped, and 100 is only the starting capacity, not a limit.
     */
    public List<SearchFilter> transformSearchFilter(Collection<SearchFilterEntity> mSearchFilters) {
        List<SearchFilter> list = new ArrayList<>(100);
        for (SearchFilterEntity mSearchFilter : mSearchFilters) {
            SearchFilter searchFilter = transformSearchFilter(mSearchFilter);
            if (null != searchFilter) {
                list.add(searchFilter);
            }
        }
        return list;
    }

    /**
     * Same as the SearchFilterEntity overload, passing each row to transformMrtSearchFilter.
     */
    public List<SearchFilter> transformMrtSearchFilter(Collection<SearchMrtFilterEntity> mSearchFilters) {
        List<SearchFilter> list = new ArrayList<>(100);
        for (SearchMrtFilterEntity mSearchFilter : mSearchFilters) {
            SearchFilter searchFilter = transformMrtSearchFilter(mSearchFilter);
            if (null != searchFilter) {
                list.add(searchFilter);
            }
        }
        return list;
    }

    /**
     * Builds one model per row, in input order, pairing the tool number (passed through
     * castNullOrEmpty) with the domain, the prefix and the icon path joined with no separators.
     * For a domain "D/" and icon "a/b.svg" the URL is "D/devicon/v1.0.12/a/b.svg".
     */
    public List<ToolIconMappingModel> transformToolIconMappingModel(final List<ToolIconMappingEntity> toolIconMappingEntities) {
        final int size = toolIconMappingEntities.size();
        final List<ToolIconMappingModel> toolIconMappingModels = new ArrayList<>(size);
        // Read once per call, so every row in one call uses the same domain.
        final String cdnUrlDomainPath = envDataStoreFactory.getCdnUrlDomainPath();

        for (ToolIconMappingEntity toolIconMappingEntity : toolIconMappingEntities) {
            final String iconPath = String.format("%s%s%s", cdnUrlDomainPath, TOOL_ICON_PREFIX_PATH, StringExtensionKt.castNullOrEmpty(toolIconMappingEntity.getToolIcon()));
            final ToolIconMappingModel toolIconMappingModel = new ToolIconMappingModel(
                StringExtensionKt.castNullOrEmpty(toolIconMappingEntity.getToolNo()),
                iconPath
            );

            toolIconMappingModels.add(toolIconMappingModel);
        }
        return toolIconMappingModels;
    }

    /**
     * Joins the same three parts as the icon URLs but ends with the fixed default icon path, and
     * reads the domain again on each call.
     */
    public String getToolIconDefaultPath() {
        return envDataStoreFactory.getCdnUrlDomainPath() + TOOL_ICON_PREFIX_PATH + TOOL_ICON_DEFAULT_PATH;
    }
}
