/*
 * Converts suggestion data for the search screen into list items. BaseAdModel collections become
 * popular-keyword, popular-suggestion or hot-text items, and SearchHistory collections become
 * history items. Each public list method pairs with a private overload of the same name that maps
 * one element; Java picks the private one inside the loop because its argument is a single
 * element, not a Collection. All four follow one rule: null or empty input gives an empty list,
 * and a null element throws.
 */
package com.m104.presentation.feature.search.mapper;

import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.feature.search.model.HotTextItemViewModel;
import com.m104.presentation.feature.search.model.PopularKeywordItemViewModel;
import com.m104.presentation.feature.search.model.PopularKeywordSuggestionItemViewModel;
import com.m104.presentation.feature.search.model.SearchHistoryItemViewModel;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.BaseAdModel;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class SearchSuggestionModelMapper {
    @Inject
    public SearchSuggestionModelMapper() {
    }

    /**
     * Throws IllegalArgumentException on a null element, which stops the enclosing loop, so no
     * partial list is returned.
     */
    private IFlexible transformPopularKeyword(BaseAdModel keywordModel) {
        if (keywordModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        return new PopularKeywordItemViewModel(keywordModel);
    }

    public List<IFlexible> transformPopularKeyword(Collection<BaseAdModel> keywordCollection) {
        // Null or empty input returns the immutable Collections.emptyList(). Otherwise the output
        // keeps the collection's iteration order: for example, two keywords give two
        // PopularKeywordItemViewModel items.
        if (null == keywordCollection || keywordCollection.isEmpty()) {
            return Collections.emptyList();
        }

        List<IFlexible> keywordList = new ArrayList<>();
        for (BaseAdModel keyword : keywordCollection) {
            keywordList.add(transformPopularKeyword(keyword));
        }

        return keywordList;
    }


    private IFlexible transformPopularSuggestionKeyword(BaseAdModel keywordModel) {
        if (keywordModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        return new PopularKeywordSuggestionItemViewModel(keywordModel);
    }

    /**
     * Has the same shape as transformPopularKeyword but wraps each model in
     * PopularKeywordSuggestionItemViewModel, so identical input yields items of a different type.
     */
    public List<IFlexible> transformPopularSuggestionKeyword(Collection<BaseAdModel> keywordCollection) {
        if (null == keywordCollection || keywordCollection.isEmpty()) {
            return Collections.emptyList();
        }

        List<IFlexible> keywordList = new ArrayList<>();
        for (BaseAdModel keyword : keywordCollection) {
            keywordList.add(transformPopularSuggestionKeyword(keyword));
        }

        return keywordList;
    }

    private IFlexible transformHotText(BaseAdModel keywordModel) {
        if (keywordModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        return new HotTextItemViewModel(keywordModel);
    }

    public List<IFlexible> transformHotText(Collection<BaseAdModel> keywordCollection) {
        if (null == keywordCollection || keywordCollection.isEmpty()) {
            return Collections.emptyList();
        }

        List<IFlexible> keywordList = new ArrayList<>();
        for (BaseAdModel keyword : keywordCollection) {
            keywordList.add(transformHotText(keyword));
        }

        return keywordList;
    }


    private IFlexible transformSearchHistory(SearchHistory searchHistory) {
        if (searchHistory == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        return new SearchHistoryItemViewModel(searchHistory);
    }

    /**
     * The null and empty rules match the keyword methods. If any history entry is null, the
     * IllegalArgumentException from the private overload propagates and the caller gets no list.
     */
    public List<IFlexible> transformSearchHistory(Collection<SearchHistory> searchCollection) {
        if (null == searchCollection || searchCollection.isEmpty()) {
            return Collections.emptyList();
        }

        List<IFlexible> keywordList = new ArrayList<>();
        for (SearchHistory keyword : searchCollection) {
            keywordList.add(transformSearchHistory(keyword));
        }

        return keywordList;
    }
}
