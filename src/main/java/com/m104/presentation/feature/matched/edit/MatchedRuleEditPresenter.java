/*
 * Drives a screen for editing a matched rule: each public call builds a Params object, runs one
 * injected use case with an ErrorHandleDisposableObserver, and passes the outcome to the attached
 * view. The view is attached by setView and cleared by viewDestroy, so most callbacks check it for
 * null, since results can arrive after the view is gone. viewReady starts a load of up to five
 * recent search histories into mSearchHistories, and getRecommendCategoryParam reads that cache
 * later, so history-based recommendations appear only after the load has delivered. A failed
 * result shows a popup whose action either closes the screen with RESULT_OK or reissues the same
 * call with the same arguments, and cleanup calls dispose on the use cases it lists.
 */
package com.m104.presentation.feature.matched.edit;

import android.app.Activity;

import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.matched.interactor.DeleteMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedNotifyFrequency;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedResumeList;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleByResume;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleDetail;
import com.m104.presentation.domain.function.matched.interactor.InsertMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedNotifyFrequencyResult;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetail;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetailResult;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper;
import com.m104.presentation.feature.picker.model.RecommendCategoryParam;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchedRuleEditPresenter implements MatchedRuleEditContract.Presenter {
    private static final String TAG_LOG = "MatchedRuleEditPresenter";

    /**
     * Caps the history query built in querySearchHistoryUseCase; getRecommendCategoryParam reads
     * only the first cached entry, so this bounds the cache size and not what is used.
     */
    private static final int QUERY_SEARCH_HISTORY_MAX_COUNT = 5;

    private final GetMatchedRuleDetail mGetMatchedRuleDetail;
    private final GetMatchedResumeList mGetMatchedResumeList;
    private final GetMatchedRuleByResume mGetMatchedRuleByResume;
    private final InsertMatchedRule mInsertMatchedRuleUseCase;
    private final UpdateMatchedRule mUpdateMatchedRuleUseCase;
    private final DeleteMatchedRule mDeleteMatchedRuleUseCase;
    private final GetSearchFilterOptionsByKey mGetSearchFilterOptionsByKey;
    private final GetMatchedNotifyFrequency mGetMatchedNotifyFrequencyUseCase;
    private final GetSearchHistory mGetSearchHistoryUseCase;

    /**
     * Filled by the history observer and read by getRecommendCategoryParam; created in the
     * constructor and refilled in place, so it is never null and starts empty.
     */
    private final List<SearchHistory> mSearchHistories;

    /**
     * Null before setView and after viewDestroy; callbacks that may outlive the view test it
     * before use.
     */
    private MatchedRuleEditContract.View mView;

    @Inject
    MatchedRuleEditPresenter(GetMatchedRuleDetail getMatchedRuleDetail,
                             GetMatchedResumeList getMatchedResumeList,
                             GetMatchedRuleByResume getMatchedRuleByResume,
                             InsertMatchedRule insertMatchedRuleUseCase,
                             UpdateMatchedRule updateMatchedRuleUseCase,
                             DeleteMatchedRule deleteMatchedRuleUseCase,
                             GetSearchFilterOptionsByKey getSearchFilterOptionsByKey,
                             GetMatchedNotifyFrequency getMatchedNotifyFrequency,
                             GetSearchHistory getSearchHistoryUseCase) {
        mSearchHistories = new ArrayList<>();

        mGetMatchedRuleDetail = getMatchedRuleDetail;
        mGetMatchedResumeList = getMatchedResumeList;
        mGetMatchedRuleByResume = getMatchedRuleByResume;
        mInsertMatchedRuleUseCase = insertMatchedRuleUseCase;
        mUpdateMatchedRuleUseCase = updateMatchedRuleUseCase;
        mDeleteMatchedRuleUseCase = deleteMatchedRuleUseCase;
        mGetSearchFilterOptionsByKey = getSearchFilterOptionsByKey;
        mGetMatchedNotifyFrequencyUseCase = getMatchedNotifyFrequency;
        mGetSearchHistoryUseCase = getSearchHistoryUseCase;
    }

    @Override
    public void setView(MatchedRuleEditContract.View view) {
        mView = view;
    }

    @Override
    public void viewReady() {
        // Without an attached view nothing is queried, so calling viewReady before setView leaves
        // the history cache empty.
        if (mView == null) {
            return;
        }
        querySearchHistoryUseCase();
    }

    @Override
    public void viewDestroy() {
        mView = null;
    }

    @Override
    public void cleanup() {
        // Disposing stops pending observers, so their callbacks no longer reach the view after
        // this point.
        mGetSearchFilterOptionsByKey.dispose();
        mGetMatchedRuleDetail.dispose();
        mGetMatchedResumeList.dispose();
        mGetMatchedRuleByResume.dispose();
        mInsertMatchedRuleUseCase.dispose();
        mDeleteMatchedRuleUseCase.dispose();
        mUpdateMatchedRuleUseCase.dispose();
        mGetSearchHistoryUseCase.dispose();
        mGetMatchedNotifyFrequencyUseCase.dispose();
    }

    @Override
    public void getMatchedRule(User user, String itemNoCode, String itemSnoCode) {
        // The rule is identified by the user plus the two item codes; the same three values are
        // reused unchanged by the popup retry below.
        GetMatchedRuleDetail.Params params = GetMatchedRuleDetail.Params.forUser(user);
        params.setItemNo(itemNoCode);
        params.setItemSno(itemSnoCode);
        mGetMatchedRuleDetail.execute(new ErrorHandleDisposableObserver<MatchedRuleDetailResult>() {
            @Override
            public void onNext(MatchedRuleDetailResult result) {
                super.onNext(result);
                if (result.isSuccessful()) {
                    final MatchedRuleDetail matchedRuleDetail = result.getPayload();
                    if (mView != null) {
                        mView.updateMatchedRuleDetail(matchedRuleDetail);
                    }
                } else {
                    if (mView == null) {
                        return;
                    }
                    // The screen result is set to RESULT_OK before the popup is shown, so it is
                    // already in place whatever the user then picks in the popup.
                    if (result.getError() != null && result.getError().isActionBack()) {
                        mView.setViewResult(Activity.RESULT_OK);
                    }
                    // The popup callback closes the view for an action-back error and otherwise
                    // calls getMatchedRule again with the same arguments, so each further failure
                    // offers the same popup again.
                    ViewHelper.bindFailedPopupView(result.getError(), mView, errorModel -> {
                        if (errorModel != null && errorModel.isActionBack()) {
                            mView.closeView(Activity.RESULT_OK);
                            return;
                        }
                        getMatchedRule(user, itemNoCode, itemSnoCode);
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // A thrown error only shows a popup with both callbacks null, so unlike a failed
                // result it offers no retry here.
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }

    /**
     * Loads the rule tied to a resume version instead of an item; a failed result retries with the
     * same versionNo and never closes the view.
     */
    public void getMatchedRuleByResume(User user, String versionNo) {
        GetMatchedRuleByResume.Params params = GetMatchedRuleByResume.Params.forUser(user);
        params.setVersionNo(versionNo);
        mGetMatchedRuleByResume.execute(new ErrorHandleDisposableObserver<MatchedRuleDetailResult>() {
            @Override
            public void onNext(MatchedRuleDetailResult result) {
                super.onNext(result);
                if (result.isSuccessful()) {
                    final MatchedRuleDetail matchedRuleDetail = result.getPayload();
                    if (mView != null) {
                        mView.updateMatchedRuleDetail(matchedRuleDetail);
                    }
                } else {
                    ViewHelper.bindFailedPopupView(result.getError(), mView,
                            errorModel -> getMatchedRuleByResume(user, versionNo));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // Both callbacks given to bindErrorView reissue the same request, so either action
                // on the error view retries with the same user and versionNo.
                ViewHelper.bindErrorView(e, mView, errorModel -> getMatchedRuleByResume(user, versionNo),
                        errorModel -> getMatchedRuleByResume(user, versionNo));
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }

    @Override
    public void getSearchFilterOptionsByKey(List<String> selectedKeys, String key) {
        // Options are fetched for the selected keys only; key is passed through unchanged to
        // renderExpandablePickerView so the view knows which picker the list belongs to.
        final GetSearchFilterOptionsByKey.Params params = GetSearchFilterOptionsByKey.Params.forKeys(selectedKeys);
        mGetSearchFilterOptionsByKey.execute(new ErrorHandleDisposableObserver<List<SearchFilter>>() {
            @Override
            public void onNext(List<SearchFilter> searchFilters) {
                super.onNext(searchFilters);
                if (mView != null) {
                    mView.renderExpandablePickerView(searchFilters, key);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }

    @Override
    public void insertMatchedRule(User user, Map<String, String> updateQuery) {
        // Saves a new rule from the query map; loading is shown before the request and cleared by
        // renderContent once a result arrives.
        final InsertMatchedRule.Params params = new InsertMatchedRule.Params(user, updateQuery);
        if (mView != null) {
            mView.renderLoading(false);
        }

        mInsertMatchedRuleUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult result) {
                super.onNext(result);
                // A result arriving after viewDestroy is dropped, so neither success nor the error
                // popup is shown.
                if (mView == null) {
                    return;
                }
                // Loading is cleared before the branch, so the screen returns to content on both
                // success and failure.
                mView.renderContent();
                if (result.isSuccessful()) {
                    mView.onUpdateSuccess();
                } else {
                    // Marks RESULT_OK ahead of the popup, matching the handling in getMatchedRule.
                    if (result.getError() != null && result.getError().isActionBack()) {
                        mView.setViewResult(Activity.RESULT_OK);
                    }
                    ViewHelper.bindFailedPopupView(result.getError(), mView, errorModel -> {
                        if (errorModel != null && errorModel.isActionBack()) {
                            mView.closeView(Activity.RESULT_OK);
                            return;
                        }
                        // Retrying re-sends the same user and map, so the request is repeated
                        // exactly.
                        insertMatchedRule(user, updateQuery);
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }


    @Override
    public void updateMatchedRule(User user, Map<String, String> updateQuery) {
        // Params are built from the user first and then given the query map, unlike insert, which
        // passes both to the constructor.
        final UpdateMatchedRule.Params params = UpdateMatchedRule.Params.forUser(user);
        params.setQuery(updateQuery);
        if (mView != null) {
            mView.renderLoading(false);
        }

        mUpdateMatchedRuleUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult result) {
                super.onNext(result);
                if (mView == null) {
                    return;
                }
                // renderContent runs before the success check, clearing the loading state shown
                // just before execute.
                mView.renderContent();
                if (result.isSuccessful()) {
                    mView.onUpdateSuccess();
                } else {
                    if (result.getError() != null && result.getError().isActionBack()) {
                        mView.setViewResult(Activity.RESULT_OK);
                    }
                    ViewHelper.bindFailedPopupView(result.getError(), mView, errorModel -> {
                        if (errorModel != null && errorModel.isActionBack()) {
                            mView.closeView(Activity.RESULT_OK);
                            return;
                        }
                        // The retry reissues the update with the same map.
                        updateMatchedRule(user, updateQuery);
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }

    @Override
    public void deleteMatchedRule(User user, Map<String, String> deleteQuery) {
        // Deletion takes its own query map; success is reported through onDeleteSuccess rather
        // than onUpdateSuccess.
        final DeleteMatchedRule.Params params = new DeleteMatchedRule.Params(user, deleteQuery);
        if (mView != null) {
            mView.renderLoading(false);
        }

        mDeleteMatchedRuleUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult result) {
                super.onNext(result);
                if (mView == null) {
                    return;
                }
                // As with update, loading is cleared before the outcome is examined.
                mView.renderContent();
                if (result.isSuccessful()) {
                    mView.onDeleteSuccess();
                } else {
                    if (result.getError() != null && result.getError().isActionBack()) {
                        mView.setViewResult(Activity.RESULT_OK);
                    }
                    ViewHelper.bindFailedPopupView(result.getError(), mView, errorModel -> {
                        if (errorModel != null && errorModel.isActionBack()) {
                            mView.closeView(Activity.RESULT_OK);
                            return;
                        }
                        // The retry repeats the delete with the same map.
                        deleteMatchedRule(user, deleteQuery);
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }

    /**
     * Fetches the notification frequency for the letter-frequency option; both a failed result and
     * a thrown error offer a retry with the same user.
     */
    public void getNotifyFrequency(final User user) {
        final GetMatchedNotifyFrequency.Params params = new GetMatchedNotifyFrequency.Params(user);
        mGetMatchedNotifyFrequencyUseCase.execute(new ErrorHandleDisposableObserver<MatchedNotifyFrequencyResult>() {
            @Override
            public void onNext(MatchedNotifyFrequencyResult result) {
                super.onNext(result);
                if (mView == null) {
                    return;
                }
                // A failed result shows the popup and returns, so no option is rendered from a
                // failed response.
                if (!result.isSuccessful()) {
                    ViewHelper.bindFailedPopupView(result.getError(), mView,
                            errorModel -> getNotifyFrequency(user));
                    return;
                }
                final MatchedNotifyFrequencyResult.MatchedNotifyFrequency payload = result.getPayload();
                // A successful response with no payload renders nothing and shows no error.
                if (payload != null) {
                    mView.renderLetterFrequencyDayOption(payload.getNotifyFrequency());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // Only the second callback retries; the first is null here.
                ViewHelper.bindErrorPopupView(e, mView, null, errorModel -> getNotifyFrequency(user));
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }

    private void querySearchHistoryUseCase() {
        // The query covers both job and part-time searches and is capped at
        // QUERY_SEARCH_HISTORY_MAX_COUNT.
        final GetSearchHistory.Params.Builder builder = new GetSearchHistory.Params.Builder();
        builder.includeSearchJob();
        builder.includeSearchPartTime();
        final GetSearchHistory.Params params = builder.limit(QUERY_SEARCH_HISTORY_MAX_COUNT).build();
        // Get the latest local search history
        mGetSearchHistoryUseCase.execute(new ErrorHandleDisposableObserver<List<SearchHistory>>() {
            @Override
            public void onNext(List<SearchHistory> searchHistories) {
                super.onNext(searchHistories);
                // A null or empty result returns early, so an earlier non-empty cache is kept
                // rather than wiped.
                if (searchHistories == null || searchHistories.isEmpty()) {
                    return;
                }
                // Clear then addAll replaces the cached contents while keeping the same list
                // instance that getRecommendCategoryParam reads.
                mSearchHistories.clear();
                mSearchHistories.addAll(searchHistories);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the cache keeps its contents, and with an empty cache
                // recommendations just lack the history entries.
                Timber.e(e, "%s > Error getting search history !", TAG_LOG);
            }

            @Override
            public void onComplete() {
            }
        }, params);
    }

    /**
     * Builds recommendation params in a fixed order: match keyword, match ref ids, history
     * keyword, history ref ids, so at most four entries. For example, with a null matchState and a
     * cached history the list holds at most the two history entries; with an empty cache as well
     * it is empty.
     */
    @Override
    public List<RecommendCategoryParam> getRecommendCategoryParam(String paramsKey, MatchState matchState) {
        final List<RecommendCategoryParam> params = new ArrayList<>();
        if (matchState != null) {
            // Get newest matched condition data
            params.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(matchState.getKeyword()));
            final Map<String, String> matchedQueryParam = matchState.getQueryParam();
            final RecommendCategoryParam matchedRefIdParam =
                    RecommendCategoryHelper.getRefIdsRecommendCategoryParam(paramsKey, matchedQueryParam);
            params.add(matchedRefIdParam);
        }
        if (!mSearchHistories.isEmpty()) {
            // Get the latest local search history
            final SearchHistory recentSearchHistory = mSearchHistories.get(0);
            final RecommendCategoryParam searchHistoryKeywordParam =
                    RecommendCategoryHelper.getKeywordRecommendCategoryParam(
                            FilterType.Type.Keyword.getKey(), recentSearchHistory.getQueryString());
            params.add(searchHistoryKeywordParam);
            final RecommendCategoryParam searchHistoryRefIdParam =
                    RecommendCategoryHelper.getRefIdsRecommendCategoryParam(
                            paramsKey, recentSearchHistory.getQueryString());
            params.add(searchHistoryRefIdParam);
        }
        // remove null params
        params.removeAll(Collections.singleton(null));
        return params;
    }

}
