/*
 * Loads and renders the search setup screen: a hashtag promotion list, a hot keyword list, the
 * last search history, the user's role and whether search filters can be cleared. Ad lists are
 * fetched through use cases, and each result is rendered with click and view handlers that log
 * impressions and clicks through KnockUrls and Firebase. A promotion click rebuilds the shared
 * SearchState from the ad's query string and then opens search results. setView must come before
 * viewReady, which subscribes to state streams that viewDestroy disposes; the use cases themselves
 * are released in onDestroy, driven by the activity lifecycle.
 */
package com.m104.presentation.feature.search.config;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.application.AppEnvServiceProvider;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.constant.AutoCompleteTypeValue;
import com.m104.presentation.domain.constant.RecommendAdType;
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetSearchHashTagAdList;
import com.m104.presentation.domain.function.ad.interactor.GetSearchTextAdList;
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult;
import com.m104.presentation.domain.function.job.interactor.SearchJobs;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.facebook.FBEventHelper;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.search.SearchJobSource;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper;
import com.m104.presentation.feature.search.model.JobPromoteItemViewModel;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.util.helpers.AdJobHelper;
import com.m104.presentation.util.utilities.QueryUtil;
import com.m104.presentation.util.utilities.SearchFilterUtil;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * One instance per activity scope; the view is attached separately through setView, so async
 * callbacks recheck mView because results can arrive when no view is set.
 */
@PerActivity
public class SearchConfigPresenter implements SearchConfigContract.Presenter {

    private static final String TAG_LOG = "SearchConfigPresenter";

    /**
     * Only the first two history emissions are taken, after which that subscription completes by
     * itself.
     */
    private static final int HISTORY_SEARCH_SUBSCRIBE_COUNT = 2;

    private final GetPremiumAdList mGetPremiumAdListUseCase;
    private final GetKeywordAdList mGetKeywordSuggestion;
    private final GetSearchHashTagAdList mGetHashTagAdUseCase;
    private final KnockUrls mKnockUrlsUseCase;
    private final SearchConfigModelMapper mModelMapper;

    private final SearchState mSearchState;
    private final SearchJobSource mSearchJobSource;
    private final SearchNavigator mSearchNavigator;
    private final AdJobHelper mAdJobHelper;
    private final FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Assigned only in setView; render paths check it for null, and viewReady throws if it is
     * unset.
     */
    private SearchConfigContract.View mView;

    /**
     * Holds the subscriptions made in viewReady; viewDestroy clears it, disposing those
     * subscriptions while leaving it usable, so the same presenter can resubscribe a view.
     */
    private CompositeDisposable mViewDisposables = new CompositeDisposable();
    /**
     * First history item from the latest history emission, kept so reloadHistory can render it
     * again without resubscribing.
     */
    private SearchHistory mLastHistory;

    /**
     * Action-view lists of hot list items whose impression was already logged, so a card shown
     * again is not logged twice; nothing here clears it, so it lasts as long as the presenter.
     */
    private HashSet<List<String>> mTextAdViewCache = new HashSet<>();

    @Inject
    SearchConfigPresenter(GetPremiumAdList getPremiumAdListUseCase,
                          GetKeywordAdList getKeywordAdList,
                          GetSearchHashTagAdList getHashTagAdUseCase,
                          KnockUrls knockUrls,
                          SearchConfigModelMapper modelMapper,
                          SearchState searchState,
                          SearchJobSource searchJobSource,
                          SearchNavigator searchNavigator,
                          AdJobHelper adJobHelper,
                          Activity activity,
                          FirebaseAnalytics firebaseAnalytics) {
        mGetPremiumAdListUseCase = getPremiumAdListUseCase;
        mGetKeywordSuggestion = getKeywordAdList;
        mGetHashTagAdUseCase = getHashTagAdUseCase;
        mKnockUrlsUseCase = knockUrls;
        mModelMapper = modelMapper;

        mSearchState = searchState;
        mSearchJobSource = searchJobSource;
        mSearchNavigator = searchNavigator;
        mAdJobHelper = adJobHelper;
        mFirebaseAnalytics = firebaseAnalytics;

        // Registering as a lifecycle observer is what lets onDestroy run and release the use
        // cases; for any other Activity type it is not registered here.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void setView(SearchConfigContract.View view) {
        mView = view;
    }

    @Override
    public void cleanup() {
        // empty
    }

    @Override
    public void loadAdBanner(boolean isReload) {
        loadAdBannerImpl(isReload);
    }

    private void loadAdBannerImpl(boolean isReload) {
        // empty
    }

    @Override
    public void loadAddon(boolean isReload) {
        loadAddonImpl(isReload);
    }

    /**
     * Uses null/null renders for three cases: the loading state, clearing that state before real
     * data, and failure.
     */
    private void loadAddonImpl(boolean isReload) {

        if (mView == null) {
            return;
        }

        // display loading status
        if (!isReload) {
            // A first load shows the loading state; a reload keeps the current list on screen
            // until the result replaces it.
            mView.renderJobPromoteList(null, null);
        }

        StartupPrefEvent pref = PrefManager.INSTANCE.getLastStartupPref();
        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        // Part time only when a startup preference exists and says part time; for example, with no
        // preference stored yet (null), FULL_TIME is used.
        RecommendAdType recommendAdType =
                (pref != null && pref.isRolePartTime() ?
                        RecommendAdType.PART_TIME : RecommendAdType.FULL_TIME);
        mGetHashTagAdUseCase.execute(new ErrorHandleDisposableObserver<GetAdListResult>() {
            @Override
            public void onNext(GetAdListResult adList) {
                super.onNext(adList);
                if (mView == null) {
                    return;
                }

                if (adList.isSuccessful()) {
                    // remove reload status
                    if (!isReload) {
                        // Clears the loading state set above before the real list is rendered;
                        // skipped on reload because none was shown.
                        mView.renderJobPromoteList(null, null);
                    }

                    // One view impression is logged for every returned ad as soon as the list
                    // arrives, not when each card scrolls into view.
                    for (BaseAdModel item : adList.getPayload().getAdList()) {
                        mKnockUrlsUseCase.logAdView(item);
                    }

                    List<IFlexible> data = mModelMapper.transformJobPromoteList(adList.getPayload());
                    // Only JobPromoteItemViewModel cards react to a click; the handler returns
                    // false in every case.
                    mView.renderJobPromoteList(data, iFlexible -> {

                        // click card
                        if (iFlexible instanceof JobPromoteItemViewModel) {
                            FAHelper.logClick(mFirebaseAnalytics,
                                    FADef.Event.Search,
                                    FADef.Value.SearchClickHashTagAd,
                                    true);
                            JobPromoteItemViewModel adModel = (JobPromoteItemViewModel) iFlexible;
                            mKnockUrlsUseCase.logAdClick(adModel.getModel());
                            // The ad's raw action parameter is an encoded query string; when it is
                            // empty the click is still logged but no search starts.
                            String paramStr = adModel.getModel().getActionParamRaw();
                            if (!TextUtils.isEmpty(paramStr)) {
                                try {
                                    // Decoding by charset name declares
                                    // UnsupportedEncodingException, a subclass of IOException,
                                    // which the catch below absorbs, so a failed decode skips the
                                    // search without any message.
                                    paramStr = URLDecoder.decode(paramStr, "UTF-8");
                                    Timber.v("%s > external params: %s", TAG_LOG, paramStr);

                                    // Labels and grouped full params are both derived from this
                                    // one parsed map, so the three values written to the search
                                    // state agree.
                                    Map<String, String> queryParams = QueryUtil.splitQuery(paramStr);
                                    Map<String, String> queryParamLabels = SearchFilterUtil.getQueryLabelMap(queryParams);
                                    Map<String, List<Map.Entry<String, String>>> fullParams =
                                            SearchFilterUtil.getFullParamsMap(queryParams, queryParamLabels);
                                    // All fields are set before notifyUpdate so observers get one
                                    // complete state; that update also drives the clear-param
                                    // toggle subscribed in viewReady.
                                    mSearchState.setKeyword(
                                            queryParams.get(FilterType.Type.Keyword.getKey()))
                                            .setQueryParam(queryParams)
                                            .setQueryParamLabel(queryParamLabels)
                                            .setFullSearchParams(fullParams)
                                            .setIsCompanySearch(false)
                                            .notifyUpdate();
                                    // The job source comes from the clicked ad and the company
                                    // source from SearchJobs' customer search source, both passed
                                    // with false as the second argument.
                                    mSearchJobSource.setJobSource(adModel.getModel().getJobSource(), false);
                                    mSearchJobSource.setCompanySource(SearchJobs.Params.getCustSearchSource(), false);
                                    // Navigation runs last, after the state and sources are in
                                    // place.
                                    mSearchNavigator.navigateSearchResult(true);

                                } catch (IOException e) {
                                    // do nothing...
                                }
                            }
                        }
                        return false;
                    });
                } else {
                    mView.renderJobPromoteList(null, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "%s > Error getting addon list !", TAG_LOG);
                if (mView == null) {
                    return;
                }

                // Any error leaves the list empty, matching the unsuccessful-result branch.
                mView.renderJobPromoteList(null, null);
            }

            @Override
            public void onComplete() {
            }
        }, GetPremiumAdList.Params.forType(recommendAdType).user(userEvent.user));
    }

    @Override
    public void loadHotList(boolean isReload) {
        loadHotAndPopularListImpl(isReload);
    }

    /**
     * Fetches keyword text ads and passes the raw ad models to the view together with a per-item
     * view tracker and a click handler.
     */
    private void loadHotAndPopularListImpl(boolean isReload) {
        if (mView == null) {
            return;
        }

        // display loading status
        if (!isReload) {
            // A first load shows the loading state; a reload leaves the current list in place.
            mView.renderHotList(null, null, null);
        }

        StartupPrefEvent pref = PrefManager.INSTANCE.getLastStartupPref();
        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        RecommendAdType recommendAdType =
                (pref != null && pref.isRolePartTime() ?
                        RecommendAdType.PART_TIME : RecommendAdType.FULL_TIME);

        mGetKeywordSuggestion.execute(new ErrorHandleDisposableObserver<GetAdListResult>() {
            @Override
            public void onNext(GetAdListResult adList) {
                super.onNext(adList);
                if (mView == null) {
                    return;
                }

                if (adList.isSuccessful()) {
                    mView.renderHotList(adList.getPayload().getAdList(),

                            model -> {
                                // card view tracker
                                if (!mTextAdViewCache.contains(model.getActionView())) {
                                    mTextAdViewCache.add(model.getActionView());
                                    mKnockUrlsUseCase.logAdView(model);
                                }
                                return false;
                            },

                            model -> {
                                if (mView == null) {
                                    return false;
                                }

                                // view hot list
                                mAdJobHelper.adClick(model, true);
                                mKnockUrlsUseCase.logAdClick(model);
                                return false;
                            });
                } else {
                    // An unsuccessful result renders the same empty state as an error.
                    mView.renderHotList(null, null, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "%s > Error to get HotAndPopularListResult !", TAG_LOG);
                if (mView == null) {
                    return;
                }

                mView.renderHotList(null, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, GetSearchTextAdList.Params.forType(recommendAdType).user(userEvent.user));
    }

    @Override
    public void onSearchClicked() {
        // Analytics events go out only for a non-empty keyword, each with auto-complete marked NO;
        // navigation to results runs either way.
        String keyword = mSearchState.getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            FAHelper.addLogCustomParam(mFirebaseAnalytics, FADef.Param.SearchTerm.toString(),
                    FADef.Event.ViewSearchResults.toString(), keyword);

            FAHelper.logSiteSearch(mFirebaseAnalytics, keyword, AutoCompleteTypeValue.NO);

            FBEventHelper.logSiteSearch(keyword, AutoCompleteTypeValue.NO);
        }
        mSearchNavigator.navigateSearchResult(true);
    }

    @Override
    public void onMapFunctionClicked() {
        // Does nothing when no view is set; the click is logged before the activity check, so it
        // is recorded even if no page opens.
        if (mView != null) {
            FAHelper.logClick(mFirebaseAnalytics,
                    FADef.Event.PrimaryFunction,
                    "\u627e\u6211\u5bb6\u9644\u8fd1",
                    true,
                    FADef.Version.V2,
                    FADef.Prefix.Search);

            // The fixed path is passed as an argument, not as the format string, so its percent
            // escapes are copied as they are and not read as format specifiers.
            String url = String.format("%s%s",
                    AppEnvServiceProvider.INSTANCE.getAppEnv().configuration.getMobileApiBasePath(),
                    "2.0/interconnect/transfer?&client_id=time4jobs&target=%2Flanding%3Futm_source%3D104%26utm_medium%3Dnew_app%26utm_campaign%3Dsearch_main%26jobsource%3Dm_time4jobs");

            // The launch is skipped when the view has no activity.
            if (mView.activity() != null) {
                Intent intent = AdWebActivity.getLaunchIntent(mView.activity(), "", url);
                mView.activity().startActivity(intent);
            }
        }
    }

    @Override
    public void viewReady() {
        // Calling viewReady before setView is a programming error, so it throws instead of
        // silently returning.
        if (mView == null) {
            throw new IllegalStateException(String.format("%s > call viewReady() but view is null",
                    this.getClass().getSimpleName()));
        }

        Disposable disposable =
                mSearchState.getSearchHistoriesObservable().take(HISTORY_SEARCH_SUBSCRIBE_COUNT)
                        .subscribe(histories -> {
                            if (mView != null && histories != null && histories.size() > 0) {
                                // The first element is wrapped in a new SearchHistory and kept in
                                // mLastHistory for reloadHistory; null or empty lists leave the
                                // last value unchanged.
                                mLastHistory = new SearchHistory(histories.get(0));
                                mView.renderLastSearchHistory(mLastHistory);
                            }
                        }, throwable -> {
                            // empty
                        });
        mViewDisposables.add(disposable);

        // Toggles clear-param from the full search params; for example, one filter entry enables
        // it, while a null or empty map disables it.
        disposable = mSearchState.getObservable().subscribe(searchState -> {
            if (mView == null) {
                return;
            }
            Map<String, List<Map.Entry<String, String>>> params = searchState.getFullSearchParams();
            if (params != null && params.size() > 0) {
                mView.renderClearParamEnabled(true);
            } else {
                mView.renderClearParamEnabled(false);
            }
        }, throwable -> {
        });
        mViewDisposables.add(disposable);

        disposable = PrefManager.INSTANCE.getStartupPrefObservable()
                .subscribe(startupPrefEvent -> {
                    if (mView == null) {
                        return;
                    }
                    // Every startup preference change is rendered as the user role while the
                    // subscription is alive.
                    mView.renderUserRole(startupPrefEvent);
                }, throwable -> {
                    Timber.e(throwable, "%s > Error at getting startup preference for updating!",
                            SearchConfigPresenter.this.getClass().getSimpleName());
                });
        mViewDisposables.add(disposable);
    }

    @Override
    public void reloadHistory() {
        // Renders only after viewReady has stored a history; otherwise nothing is rendered.
        if (mView != null && mLastHistory != null) {
            mView.renderLastSearchHistory(mLastHistory);
        }
    }

    @Override
    public SearchHistory getLastHistory() {
        // Reads the search state's list directly rather than mLastHistory, so it can differ from
        // what was last rendered; returns null when no history exists.
        if (mSearchState == null || mSearchState.getSearchHistories() == null ||
                mSearchState.getSearchHistories().isEmpty()) {
            return null;
        }
        return mSearchState.getSearchHistories().get(0);
    }

    @Override
    public void viewDestroy() {
        // Only the view subscriptions end here; the use cases stay alive until onDestroy.
        mViewDisposables.clear();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Runs from the activity lifecycle observer registered in the constructor; releases every
        // use case that loadAddon, loadHotList and the click handlers call.
        mGetPremiumAdListUseCase.dispose();
        mGetKeywordSuggestion.dispose();
        mGetHashTagAdUseCase.dispose();
        mKnockUrlsUseCase.dispose();
    }
}
