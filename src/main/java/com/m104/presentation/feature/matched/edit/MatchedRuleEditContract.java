/*
 * Pairs the view and presenter interfaces for editing a matched rule. The presenter loads,
 * inserts, updates and deletes a rule for a logged-in User using a query-parameter map, and it
 * fetches search filter options. Results come back through View callbacks such as
 * updateMatchedRuleDetail, renderExpandablePickerView, onUpdateSuccess and onDeleteSuccess.
 */
package com.m104.presentation.feature.matched.edit;

import com.m104.presentation.app_core.view.BaseViewInterface;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetail;
import com.m104.presentation.feature.picker.model.RecommendCategoryParam;
import com.m104.presentation.model.User;
import com.m104.presentation.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

public class MatchedRuleEditContract {

    public interface View extends DataLoadingView, BaseViewInterface {
        void updateMatchedRuleDetail(MatchedRuleDetail matchedRuleDetail);
        void renderExpandablePickerView(List<SearchFilter> filterList, String searchType);
        void onUpdateSuccess();
        void onDeleteSuccess();
        void renderLetterFrequencyDayOption(int frequencyDay);
    }

    public interface Presenter extends BasePresenter {
        void setView(View view);
        void getMatchedRule(User loginUser, String id, String origin);
        void insertMatchedRule(User loginUser, Map<String, String> queryParam);
        void updateMatchedRule(User loginUser, Map<String, String> queryParam);
        void deleteMatchedRule(User loginUser, Map<String, String> queryParam);
        void getSearchFilterOptionsByKey(List<String> searchParam, String searchType);
        /**
         * Unlike the other presenter methods, this returns its result directly instead of through
         * a View callback.
         */
        List<RecommendCategoryParam> getRecommendCategoryParam(String paramType, MatchState MatchState);
    }
}
