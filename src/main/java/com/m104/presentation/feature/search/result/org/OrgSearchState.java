/*
 * Holds the mutable state of an organisation search (keyword, typed input keyword, sort order,
 * query parameters and their labels, grouped full-search parameters, search histories and two
 * flags) and publishes changes through RxJava streams. Setters change fields and return this, so
 * calls can be chained. Most setters notify only when given isNotify true, which pushes the whole
 * object through getObservable. The typed input keyword and the history list have their own
 * replaying streams, which their setters feed whatever isNotify says. Callers can therefore make
 * several silent updates and finish with one notifyUpdate to trigger a single refresh.
 */
package com.m104.presentation.feature.search.result.org;

import android.text.TextUtils;

import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.FilterType;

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

/**
 * Dagger gives one instance per component carrying this scope, so every consumer injected from
 * that component reads and writes the same state.
 */
@PerActivity
public class OrgSearchState {

    private String mKeyword = "";
    private String mTransferUrl = "";
    /**
     * Null until setOrgOrderBy or resetOrgOrderBy runs, so readers of getOrgOrderBy must handle
     * null.
     */
    private CompanyRepository.CompanySearchOrderBy mOrgOrderBy;

    /**
     * getQueryParam and getQueryParamLabel hand out these live maps, so edits made through those
     * references change the state without any notification.
     */
    private Map<String, String> mQueryParam = new HashMap<>();
    private Map<String, String> mQueryParamLabel = new HashMap<>();
    /**
     * Each key maps to a list of key/value pairs; setFullSearchParams copies only the outer map,
     * so the lists inside stay shared with the caller.
     */
    private Map<String, List<Map.Entry<String, String>>> mFullSearchParams = new HashMap<>();

    /**
     * Text being typed, kept apart from mKeyword; only setInputKeyword and notifyKeywordUpdate
     * push it to its stream.
     */
    private String mInputKeyword = "";
    private boolean mHasClearKeyword = false;
    private List<SearchHistory> mSearchHistories = Collections.emptyList();

    private boolean mFromAutoComplete = false;

    /**
     * A PublishSubject keeps no value, so on its own a late subscriber would miss earlier updates;
     * getObservable makes up for this by prepending the current instance.
     */
    private Subject<OrgSearchState> mObservable = PublishSubject.create();
    /**
     * BehaviorSubjects start with an empty value and replay the latest one, so a new subscriber at
     * once sees the current input keyword or history list.
     */
    private Subject<String> mInputKeywordObservable = BehaviorSubject.createDefault("");

    private Subject<List<SearchHistory>> mSearchHistoriesObservable =
            BehaviorSubject.createDefault(Collections.emptyList());

    @Inject
    public OrgSearchState() {
    }

    public Observable<OrgSearchState> getObservable() {
        // Each subscriber first gets this instance at once through Observable.just, then every
        // later notifyUpdate; the subject never completes here, so the merged stream stays open
        // until it is disposed.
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

    public void setTransferUrl(String transferUrl) {
        mTransferUrl = transferUrl;
    }

    public void notifyUpdate(){
        // Always emits the same object and equals is not overridden, so an operator such as
        // distinctUntilChanged would drop every emission after the first; subscribers must read
        // fields when an item arrives.
        mObservable.onNext(this);
    }

    public void notifyKeywordUpdate(){
        // Re-emits the current input keyword even when it has not changed, unlike setInputKeyword,
        // which emits only on a change.
        mInputKeywordObservable.onNext(mInputKeyword);
    }

    public void notifyHistoryUpdate(){
        mSearchHistoriesObservable.onNext(mSearchHistories);
    }

    public CompanyRepository.CompanySearchOrderBy getOrgOrderBy() {
        return mOrgOrderBy;
    }

    public OrgSearchState setOrgOrderBy(CompanyRepository.CompanySearchOrderBy orgOrderBy) {
        // Silent setter: it assigns only when the value differs and never notifies; use the
        // two-argument form to notify.
        if(orgOrderBy != mOrgOrderBy){
            setOrgOrderBy(orgOrderBy, false);
        }
        return this;
    }

    public OrgSearchState resetOrgOrderBy() {
        // Restores relevance ordering without notifying, so follow it with notifyUpdate if
        // observers must react.
        mOrgOrderBy = CompanyRepository.CompanySearchOrderBy.RELEVANCE;
        return this;
    }

    public OrgSearchState setOrgOrderBy(
            CompanyRepository.CompanySearchOrderBy orgOrderBy,
            boolean isNotify) {
        mOrgOrderBy = orgOrderBy;
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => setOrgOrderBy %s", orgOrderBy);
        }
        return this;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public OrgSearchState setKeyword(String keyword) {
        // Null is stored as the empty string, so getKeyword never returns null and
        // TextUtils.equals compares against a normalised value.
        keyword = (keyword == null)? "" : keyword;
        if(!TextUtils.equals(keyword, mKeyword)) {
            setKeyword(keyword, false);
        }
        return this;
    }

    public OrgSearchState setKeyword(String keyword, boolean isNotify) {
        // Normalised again because this public overload can be called directly; unlike the
        // one-argument form, it writes the value, and emits when isNotify is true, even if the
        // keyword has not changed.
        keyword = (keyword == null)? "" : keyword;
        mKeyword = keyword;
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => setKeyword %s", keyword);
        }
        return this;
    }

    public Map<String, String> getQueryParam() {
        return mQueryParam;
    }

    public OrgSearchState setQueryParam(Map<String, String> queryParam) {
        return setQueryParam(queryParam, false);
    }

    public OrgSearchState putQueryParam(String key, String value) {
        return putQueryParam(key, value, false);
    }

    public OrgSearchState putQueryParam(String key, String value, boolean isNotify) {
        mQueryParam.put(key, value);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => putQueryParam %s, %s", key, value);
        }
        return this;
    }

    public OrgSearchState removeQueryParam(String key) {
        return removeQueryParam(key, false);
    }

    public OrgSearchState removeQueryParam(String key, boolean isNotify) {
        mQueryParam.remove(key);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => removeQueryParam %s", key);
        }
        return this;
    }

    public OrgSearchState putQueryParam(Map<String, String> queryParamLabel) {
        return putQueryParam(queryParamLabel, false);
    }

    public OrgSearchState putQueryParam(Map<String, String> queryParamLabel, boolean isNotify) {
        // Merges the entries into mQueryParam whatever the parameter is called and, unlike
        // setQueryParam, leaves org-specific filter keys where they are.
        mQueryParam.putAll(queryParamLabel);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => putQueryParam %s", queryParamLabel);
        }
        return this;
    }

    public OrgSearchState setQueryParam(Map<String, String> queryParam, boolean isNotify) {
        // Works on a copy, so later changes to the caller's map do not reach this state.
        mQueryParam = new HashMap<>(queryParam);
        // Move org-specific filter values to the general filter keys
        if(!TextUtils.isEmpty(mQueryParam.get(FilterType.Type.IndustryOrg.getKey()))){
            mQueryParam.put(FilterType.Type.Industry.key(),
                    mQueryParam.get(FilterType.Type.IndustryOrg.getKey()));
            mQueryParam.remove(FilterType.Type.IndustryOrg.key());
        }
        if(!TextUtils.isEmpty(mQueryParam.get(FilterType.Type.Area.getKey()))){
            mQueryParam.put(FilterType.Type.Location.key(),
                    mQueryParam.get(FilterType.Type.Area.getKey()));
            mQueryParam.remove(FilterType.Type.Area.key());
        }
        if(isNotify){
            notifyUpdate();
            // Logs the argument as it was passed, before the key moves above.
            Timber.d("OrgSearch State => setQueryParam %s", queryParam);
        }
        return this;
    }

    public OrgSearchState clearQueryParam() {
        return clearQueryParam(false);
    }

    public OrgSearchState clearQueryParam(boolean isNotify) {
        mQueryParam.clear();
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => clearQueryParam ");
        }
        return this;
    }

    public Map<String, String> getQueryParamLabel() {
        return mQueryParamLabel;
    }

    public OrgSearchState setQueryParamLabel(Map<String, String> queryParamLabel) {
        return setQueryParamLabel(queryParamLabel, false);
    }

    public OrgSearchState putQueryParamLabel(String key, String value) {
        return putQueryParamLabel(key, value, false);
    }

    public OrgSearchState putQueryParamLabel(String key, String value, boolean isNotify) {
        mQueryParamLabel.put(key, value);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => putQueryParamLabel %s, %s", key, value);
        }
        return this;
    }

    public OrgSearchState removeQueryParamLabel(String key) {
        return removeQueryParamLabel(key, false);
    }

    public OrgSearchState removeQueryParamLabel(String key, boolean isNotify) {
        mQueryParamLabel.remove(key);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => removeQueryParamLabel %s", key);
        }
        return this;
    }

    public OrgSearchState putQueryParamLabel(Map<String, String> queryParamLabel) {
        return putQueryParamLabel(queryParamLabel, false);
    }

    public OrgSearchState putQueryParamLabel(Map<String, String> queryParamLabel, boolean isNotify) {
        mQueryParamLabel.putAll(queryParamLabel);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => putQueryParamLabel %s", queryParamLabel);
        }
        return this;
    }

    public OrgSearchState setQueryParamLabel(Map<String, String> queryParamLabel, boolean isNotify) {
        // Labels are replaced by a copy and never get the key moves that setQueryParam applies to
        // query keys.
        mQueryParamLabel = new HashMap<>(queryParamLabel);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => setQueryParamLabel %s", queryParamLabel);
        }
        return this;
    }

    public OrgSearchState clearQueryParamLabel() {
        return clearQueryParamLabel(false);
    }

    public OrgSearchState clearQueryParamLabel(boolean isNotify) {
        mQueryParamLabel.clear();
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => clearQueryParamLabel");
        }
        return this;
    }

    public OrgSearchState setFullSearchParams(Map<String, List<Map.Entry<String, String>>> searchParams,
                                              boolean isNotify) {
        mFullSearchParams = new HashMap<>(searchParams);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => setFullSearchParams %s", searchParams);
        }
        return this;
    }

    public OrgSearchState addFullSearchParams(Map<String, List<Map.Entry<String, String>>> searchParams) {
        return addFullSearchParams(searchParams, false);
    }

    public OrgSearchState addFullSearchParams(Map<String, List<Map.Entry<String, String>>> searchParams,
                                              boolean isNotify) {
        // putAll replaces the whole list stored under a matching key instead of appending to it.
        mFullSearchParams.putAll(searchParams);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => addFullSearchParams %s", searchParams);
        }
        return this;
    }

    public OrgSearchState removeFullSearchParams(String key) {
        return removeFullSearchParams(key, false);
    }

    public OrgSearchState removeFullSearchParams(String key, boolean isNotify) {
        mFullSearchParams.remove(key);
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => removeFullSearchParams %s", key);
        }
        return this;
    }

    public OrgSearchState clearFullSearchParams() {
        return clearFullSearchParams(false);
    }

    public OrgSearchState clearFullSearchParams(boolean isNotify) {
        mFullSearchParams.clear();
        if(isNotify){
            notifyUpdate();
            Timber.d("OrgSearch State => clearFullSearchParams");
        }
        return this;
    }

    public Map<String, List<Map.Entry<String, String>>> getFullSearchParams() {
        return mFullSearchParams;
    }

    public OrgSearchState setFullSearchParams(Map<String, List<Map.Entry<String, String>>> searchParams) {
        return setFullSearchParams(searchParams, false);
    }

    public String getInputKeyword() {
        return mInputKeyword;
    }

    public OrgSearchState setInputKeyword(String keyword) {
        // Null becomes the empty string, which also keeps null out of the RxJava 2 subject, since
        // those subjects refuse null items.
        keyword = (keyword == null)? "" : keyword;
        // Emits only when the normalised text really changes, so repeating the same text does not
        // reach subscribers.
        if(!TextUtils.equals(keyword, mInputKeyword)) {
            mInputKeyword = keyword;
            mInputKeywordObservable.onNext(keyword);
            Timber.d("OrgSearch State => setInputKeyword() %s", keyword);
        }
        return this;
    }

    public boolean hasClearKeyword() {
        return mHasClearKeyword;
    }

    public OrgSearchState setClearKeyword(boolean hasClearKeyword) {
        // Plain flag with no stream; readers must poll it through hasClearKeyword.
        this.mHasClearKeyword = hasClearKeyword;
        return this;
    }

    public List<SearchHistory> getSearchHistories() {
        return mSearchHistories;
    }

    public OrgSearchState setSearchHistories(List<SearchHistory> searchHistories) {
        // Stored without a copy or a null check and always emitted, even when the same list is set
        // again; a null list would be refused by the RxJava 2 subject.
        mSearchHistories = searchHistories;
        mSearchHistoriesObservable.onNext(mSearchHistories);
        Timber.d("OrgSearch State => setSearchHistories() %s", searchHistories);
        return this;
    }

    public boolean isFromAutoComplete() {
        return mFromAutoComplete;
    }

    public OrgSearchState setFromAutoComplete(boolean fromAutoComplete) {
        // Plain flag read through isFromAutoComplete; setting it notifies no one.
        this.mFromAutoComplete = fromAutoComplete;
        return this;
    }
}
