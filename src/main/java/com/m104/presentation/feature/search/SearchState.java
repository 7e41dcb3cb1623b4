/*
 * Holds the mutable state of a search screen (keyword, sort orders, query parameters and their
 * labels, grouped full-search parameters, typed input keyword, history and flags) and broadcasts
 * it through RxJava subjects. Setters return this so calls can be chained, and most take a notify
 * flag that defaults to false, so callers can change several fields silently and then call
 * notifyUpdate once. Whole-state observers get the same SearchState instance on every emission.
 * The typed keyword and the history list each have their own subject that replays its latest
 * value.
 */
package com.m104.presentation.feature.search;

import android.text.TextUtils;

import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.internal.di.PerActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class SearchState {

    /**
     * Never null: both setKeyword overloads turn a null argument into "".
     */
    private String mKeyword = "";
    /**
     * getQueryParam hands out this live map, so edits made through it skip notification;
     * setQueryParam swaps in a new map, after which earlier references no longer track the state.
     */
    private Map<String, String> mQueryParam = new HashMap<>();
    /**
     * Kept apart from mQueryParam; nothing in this class keeps the keys of the two maps in step.
     */
    private Map<String, String> mQueryParamLabel = new HashMap<>();
    /**
     * Each key maps to a list of key/value entries, so one group can carry several ordered pairs.
     */
    private Map<String, List<Map.Entry<String, String>>> mFullSearchParams = new HashMap<>();
    /**
     * Starts null and stays null until resetJobOrderBy or a setter assigns it, so readers must
     * allow for null.
     */
    private JobInfoRepository.JobSearchOrderBy mJobOrderBy;
    /**
     * Same as mJobOrderBy: null until resetOrgOrderBy or setOrgOrderBy runs.
     */
    private CompanyRepository.CompanySearchOrderBy mOrgOrderBy;
    private String mTransferUrl = "";
    private boolean mIsCompanySearch = false;
    private boolean mIsPrevCompanySearch = false;
    private String mInputKeyword = "";
    private boolean mHasClearKeyword = false;
    /**
     * The initial Collections.emptyList() cannot be modified; setSearchHistories stores the
     * caller's list as given, without copying it.
     */
    private List<SearchHistory> mSearchHistories = Collections.emptyList();
    private boolean mFromAutoComplete = false;

    /**
     * A PublishSubject replays nothing to late subscribers, which is why getObservable merges in
     * the current instance.
     */
    private Subject<SearchState> mObservable = PublishSubject.create();
    /**
     * BehaviorSubject seeded with "", so a new subscriber at once receives the latest typed
     * keyword.
     */
    private Subject<String> mInputKeywordObservable = BehaviorSubject.createDefault("");
    /**
     * Seeded with an empty list so history subscribers always get a value right away, even before
     * any history is set.
     */
    private Subject<List<SearchHistory>> mSearchHistoriesObservable = BehaviorSubject.createDefault(Collections.emptyList());

    @Inject
    public SearchState() {
    }

    // Emits the current state on subscription, then every later update.
    public Observable<SearchState> getObservable() {
        // Every emission is this same mutable object, so subscribers must read fields when an item
        // arrives and cannot compare an earlier emission with a later one.
        return mObservable.mergeWith(Observable.just(this));
    }

    public Observable<String> getInputKeywordObservable() {
        return mInputKeywordObservable;
    }

    public Observable<List<SearchHistory>> getSearchHistoriesObservable() {
        return mSearchHistoriesObservable;
    }

    public String getTransferUrl() {
        return mTransferUrl;
    }

    public void setTransferUrl(String mTransferUrl) {
        this.mTransferUrl = mTransferUrl;
    }

    /**
     * Shared by every notify=true overload; call it once after a batch of silent setter calls to
     * publish them together.
     */
    public void notifyUpdate() {
        mObservable.onNext(this);
    }

    /**
     * Re-emits the current input keyword even if it has not changed, unlike setInputKeyword, which
     * emits only on a change.
     */
    public void notifyKeywordUpdate() {
        mInputKeywordObservable.onNext(mInputKeyword);
    }

    /**
     * Pushes the stored history list again, for example after that list was changed in place
     * without calling setSearchHistories.
     */
    public void notifyHistoryUpdate() {
        mSearchHistoriesObservable.onNext(mSearchHistories);
    }

    public JobInfoRepository.JobSearchOrderBy getJobOrderBy() {
        return mJobOrderBy;
    }

    /**
     * Silent: restores RELEVANCE without notifying anyone.
     */
    public SearchState resetJobOrderBy() {
        mJobOrderBy = JobInfoRepository.JobSearchOrderBy.RELEVANCE;
        return this;
    }

    /**
     * Never notifies: it delegates with notify=false, and the comparison only skips a redundant
     * assignment. With RELEVANCE already set, setJobOrderBy(RELEVANCE) returns at once.
     */
    public SearchState setJobOrderBy(final JobInfoRepository.JobSearchOrderBy orderBy) {
        if (orderBy != mJobOrderBy)
            return setJobOrderBy(orderBy, false);
        return this;
    }

    /**
     * Assigns without comparing, so notify=true emits even when the value is unchanged.
     */
    public SearchState setJobOrderBy(final JobInfoRepository.JobSearchOrderBy orderBy, final boolean notify) {
        this.mJobOrderBy = orderBy;
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => setJobOrderBy %s", orderBy);
        }
        return this;
    }

    public CompanyRepository.CompanySearchOrderBy getOrgOrderBy() {
        return mOrgOrderBy;
    }

    public SearchState resetOrgOrderBy() {
        mOrgOrderBy = CompanyRepository.CompanySearchOrderBy.RELEVANCE;
        return this;
    }

    /**
     * Like setJobOrderBy: assigns only when the value differs and never notifies.
     */
    public SearchState setOrgOrderBy(final CompanyRepository.CompanySearchOrderBy orderBy) {
        if (orderBy != mOrgOrderBy) {
            return setOrgOrderBy(orderBy, false);
        }
        return this;
    }

    public SearchState setOrgOrderBy(final CompanyRepository.CompanySearchOrderBy orderBy, final boolean notify) {
        this.mOrgOrderBy = orderBy;
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => setOrgOrderBy %s", orderBy);
        }
        return this;
    }

    public String getKeyword() {
        return mKeyword;
    }

    /**
     * Null becomes "" before the comparison, so setKeyword(null) while mKeyword is "" changes
     * nothing. This overload never notifies.
     */
    public SearchState setKeyword(final String keyword) {
        String copy = keyword == null ? "" : keyword;
        if (!TextUtils.equals(copy, mKeyword)) {
            return setKeyword(copy, false);
        }
        return this;
    }

    /**
     * Normalizes null again because callers can reach this overload directly.
     */
    public SearchState setKeyword(final String keyword, final boolean notify) {
        this.mKeyword = keyword == null ? "" : keyword;
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => setKeyword %s", mKeyword);
        }
        return this;
    }

    public boolean isCompanySearch() {
        return mIsCompanySearch;
    }

    public boolean isPrevCompanySearch() {
        return mIsPrevCompanySearch;
    }

    /**
     * Unlike the other one-argument setters, this one defaults notify to true.
     */
    public SearchState setIsCompanySearch(boolean isCompanySearch) {
        return setIsCompanySearch(isCompanySearch, true);
    }

    /**
     * SearchManager's list type is switched before notifyUpdate, so observers that react to the
     * emission find the new list type already in place.
     */
    public SearchState setIsCompanySearch(boolean isCompanySearch, boolean notify) {
        this.mIsPrevCompanySearch = mIsCompanySearch;
        this.mIsCompanySearch = isCompanySearch;
        if (isCompanySearch) {
            SearchManager.switchOrgListType();
        } else {
            SearchManager.switchJobListType();
        }
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => setIsCompanySearch %s", isCompanySearch);
        }
        return this;
    }

    public Map<String, String> getQueryParam() {
        return mQueryParam;
    }

    public SearchState putQueryParam(final String key, final String value) {
        return putQueryParam(key, value, false);
    }

    public SearchState putQueryParam(final String key, final String value, final boolean notify) {
        // HashMap accepts null keys and values, so a null value stays stored rather than removing
        // the key; use removeQueryParam to drop a key.
        mQueryParam.put(key, value);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => putQueryParam %s, %s", key, value);
        }
        return this;
    }

    public SearchState removeQueryParam(final String key) {
        return removeQueryParam(key, false);
    }

    public SearchState removeQueryParam(final String key, final boolean notify) {
        mQueryParam.remove(key);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => removeQueryParam %s", key);
        }
        return this;
    }

    public SearchState putQueryParam(final Map<String, String> paramLabel) {
        return putQueryParam(paramLabel, false);
    }

    /**
     * Merges into mQueryParam, and incoming keys overwrite existing ones: {a=1} merged with {a=2,
     * b=3} gives {a=2, b=3}.
     */
    public SearchState putQueryParam(final Map<String, String> paramLabel, final boolean notify) {
        mQueryParam.putAll(paramLabel);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => putQueryParam %s", paramLabel);
        }
        return this;
    }

    public SearchState setQueryParam(final Map<String, String> param) {
        return setQueryParam(param, false);
    }

    public SearchState setQueryParam(final Map<String, String> param, final boolean notify) {
        // Copies the argument, so later changes to the caller's map do not leak in; a null map
        // makes the HashMap constructor throw.
        mQueryParam = new HashMap<>(param);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => setQueryParam %s", param);
        }
        return this;
    }

    public SearchState clearQueryParam() {
        return clearQueryParam(false);
    }

    public SearchState clearQueryParam(final boolean notify) {
        // Clears in place, so maps already obtained from getQueryParam become empty too, whereas
        // setQueryParam leaves them stale.
        mQueryParam.clear();
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => clearQueryParam ");
        }
        return this;
    }

    public Map<String, String> getQueryParamLabel() {
        return mQueryParamLabel;
    }

    public SearchState putQueryParamLabel(final String key, final String value) {
        return putQueryParamLabel(key, value, false);
    }

    public SearchState putQueryParamLabel(final String key, final String value, final boolean notify) {
        mQueryParamLabel.put(key, value);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => putQueryParamLabel %s, %s", key, value);
        }
        return this;
    }

    public SearchState removeQueryParamLabel(final String key) {
        return removeQueryParamLabel(key, false);
    }

    public SearchState removeQueryParamLabel(final String key, final boolean notify) {
        mQueryParamLabel.remove(key);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => removeQueryParamLabel %s", key);
        }
        return this;
    }

    public SearchState putQueryParamLabel(final Map<String, String> paramLabel) {
        return putQueryParamLabel(paramLabel, false);
    }

    public SearchState putQueryParamLabel(final Map<String, String> paramLabel, final boolean notify) {
        mQueryParamLabel.putAll(paramLabel);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => putQueryParamLabel %s", paramLabel);
        }
        return this;
    }

    public SearchState setQueryParamLabel(final Map<String, String> paramLabel) {
        return setQueryParamLabel(paramLabel, false);
    }

    public SearchState setQueryParamLabel(final Map<String, String> paramLabel, final boolean notify) {
        // Replaces the label map with a copy; references obtained earlier from getQueryParamLabel
        // stop reflecting the state.
        mQueryParamLabel = new HashMap<>(paramLabel);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => setQueryParamLabel %s", paramLabel);
        }
        return this;
    }

    public SearchState clearQueryParamLabel() {
        return clearQueryParamLabel(false);
    }

    public SearchState clearQueryParamLabel(final boolean notify) {
        mQueryParamLabel.clear();
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => clearQueryParamLabel");
        }
        return this;
    }

    public SearchState setFullSearchParams(final Map<String, List<Map.Entry<String, String>>> params) {
        return setFullSearchParams(params, false);
    }

    public SearchState setFullSearchParams(final Map<String, List<Map.Entry<String, String>>> params, final boolean notify) {
        // Only the outer map is copied; the entry lists are still shared with the caller.
        this.mFullSearchParams = new HashMap<>(params);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => setFullSearchParams %s", params);
        }
        return this;
    }

    public SearchState addFullSearchParams(final Map<String, List<Map.Entry<String, String>>> params) {
        return addFullSearchParams(params, false);
    }

    public SearchState addFullSearchParams(final Map<String, List<Map.Entry<String, String>>> params, final boolean notify) {
        // putAll replaces a key's whole entry list rather than appending to it.
        mFullSearchParams.putAll(params);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => addFullSearchParams %s", params);
        }
        return this;
    }

    public SearchState removeFullSearchParams(final String key) {
        return removeFullSearchParams(key, false);
    }

    public SearchState removeFullSearchParams(final String key, final boolean notify) {
        mFullSearchParams.remove(key);
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => removeFullSearchParams %s", key);
        }
        return this;
    }

    public SearchState clearFullSearchParams() {
        return clearFullSearchParams(false);
    }

    public SearchState clearFullSearchParams(final boolean notify) {
        mFullSearchParams.clear();
        if (notify) {
            notifyUpdate();
            Timber.d("Search State => clearFullSearchParams");
        }
        return this;
    }

    public Map<String, List<Map.Entry<String, String>>> getFullSearchParams() {
        return mFullSearchParams;
    }

    public String getInputKeyword() {
        return mInputKeyword;
    }

    /**
     * Emits on the input-keyword subject only, never on the whole-state observable, and only when
     * the normalized text differs: typing "ab" after "ab" emits nothing.
     */
    public SearchState setInputKeyword(final String keyword) {
        String copy = keyword == null ? "" : keyword;
        if (!TextUtils.equals(copy, mInputKeyword)) {
            this.mInputKeyword = copy;
            mInputKeywordObservable.onNext(copy);
            Timber.d("Search State => setInputKeyword() %s", copy);
        }
        return this;
    }

    public boolean hasClearKeyword() {
        return mHasClearKeyword;
    }

    /**
     * A plain flag with no emission; readers must poll hasClearKeyword.
     */
    public SearchState setClearKeyword(boolean clearKeyword) {
        this.mHasClearKeyword = clearKeyword;
        return this;
    }

    public List<SearchHistory> getSearchHistories() {
        return mSearchHistories;
    }

    /**
     * Always emits, even if the same list is passed again, and history subscribers receive the
     * caller's list object itself.
     */
    public SearchState setSearchHistories(final List<SearchHistory> histories) {
        this.mSearchHistories = histories;
        mSearchHistoriesObservable.onNext(histories);
        Timber.d("Search State => setSearchHistories() %s", histories);
        return this;
    }

    public boolean isFromAutoComplete() {
        return mFromAutoComplete;
    }

    /**
     * Set silently; the value takes effect only when something reads isFromAutoComplete.
     */
    public SearchState setFromAutoComplete(boolean fromAutoComplete) {
        this.mFromAutoComplete = fromAutoComplete;
        return this;
    }

}
