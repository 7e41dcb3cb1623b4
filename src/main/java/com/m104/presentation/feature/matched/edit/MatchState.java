/*
 * Holds the editing state for a matched rule within one activity scope: the main keyword, the raw
 * input keyword, the rule detail, and three maps for search criteria, their display labels and
 * advanced search entries. Every mutator returns this so calls can be chained, and by default it
 * changes only the field; passing true as the flag also pushes this same object to subscribers
 * through a PublishSubject. Observers from getObservable receive the current state once on
 * subscribe and again on each notifyUpdate, so a caller that makes several changes in a row can
 * pass true only on the last one.
 */
package com.m104.presentation.feature.matched.edit;

import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetail;
import com.m104.presentation.internal.di.PerActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@PerActivity
public class MatchState {

    // Keyword是指主要關鍵字
    private String mKeyword = "";

    /**
     * Kept apart from mKeyword and set only through setInputKeyword, which never notifies
     * subscribers.
     */
    private String mInputKeyword = "";

    private MatchedRuleDetail mDetail;

    /**
     * Emits this same instance, not a snapshot, so a subscriber reads whatever the fields hold at
     * the moment it handles the event.
     */
    private Subject<MatchState> mObservable;

    // 記錄最主要的 criteria
    public Map<String, String> mQueryParam;

    // 用來紀錄顯示criteria的文字
    public Map<String, String> mQueryParamLabel;

    // 進階搜尋條件
    public Map<String, List<Map.Entry<String, String>>> mFullSearchParams;

    @Inject
    public MatchState() {
        // All three maps start empty, and the set methods replace them with copies, so the getters
        // return non-null maps unless the public fields are assigned directly.
        mQueryParam = new HashMap<>();
        mQueryParamLabel = new HashMap<>();
        mFullSearchParams = new HashMap<>();
        // A PublishSubject keeps no past value, which is why getObservable merges in the current
        // state for new subscribers.
        mObservable = PublishSubject.create();
    }

    public void setDetail(MatchedRuleDetail detail) {
        mDetail = detail;
    }

    public MatchedRuleDetail getDetail() {
        return mDetail;
    }

    // 訂閱時會收到目前的狀態，之後每次 notifyUpdate 都會再收到一次
    public Observable<MatchState> getObservable() {
        // just(this) emits the current instance and completes at once, while the subject keeps the
        // merged stream open for later notifyUpdate calls.
        return mObservable.mergeWith(Observable.just(this));
    }

    public void notifyUpdate() {
        mObservable.onNext(this);
    }

    public MatchState setKeyword(String keyword) {
        // A null or unchanged keyword is ignored, and this one-argument form never notifies; for
        // example, with mKeyword "java", setKeyword("java") returns without writing anything.
        if (keyword != null && !keyword.equals(mKeyword)) {
            return setKeyword(keyword, false);
        }
        return this;
    }

    /**
     * Unlike the one-argument form, this writes any value, including null or the same keyword, and
     * notifies when the flag is true.
     */
    public MatchState setKeyword(String keyword, boolean isNotifyUpdate) {
        mKeyword = keyword;
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    /**
     * @return values
     * <typename, keyword>
     */
    public Map<String, String> getQueryParam() {
        return mQueryParam;
    }

    public MatchState putQueryParam(String typeName, String keyword) {
        return putQueryParam(typeName, keyword, false);
    }

    public MatchState putQueryParam(String typeName, String keyword, boolean isNotifyUpdate) {
        // HashMap accepts null keys and values, and a later put for the same typeName replaces the
        // earlier keyword.
        mQueryParam.put(typeName, keyword);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState removeQueryParam(String typeName) {
        return removeQueryParam(typeName, false);
    }

    public MatchState removeQueryParam(String typeName, boolean isNotifyUpdate) {
        mQueryParam.remove(typeName);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState putQueryParam(Map<String, String> params) {
        return putQueryParam(params, false);
    }

    public MatchState putQueryParam(Map<String, String> params, boolean isNotifyUpdate) {
        mQueryParam.putAll(params);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState setQueryParam(Map<String, String> params) {
        return setQueryParam(params, false);
    }

    public MatchState setQueryParam(Map<String, String> params, boolean isNotifyUpdate) {
        // Copies params, so later changes to the caller's map do not reach this state; a null
        // params throws NullPointerException from the HashMap constructor.
        mQueryParam = new HashMap<>(params);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState clearQueryParam() {
        return clearQueryParam(false);
    }

    public MatchState clearQueryParam(boolean isNotifyUpdate) {
        mQueryParam.clear();
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    // Labels for Query Parameters

    public Map<String, String> getQueryParamLabel() {
        return mQueryParamLabel;
    }

    public MatchState putQueryParamLabel(String typeName, String keyword) {
        return putQueryParamLabel(typeName, keyword, false);
    }

    public MatchState putQueryParamLabel(String typeName, String keyword, boolean isNotifyUpdate) {
        mQueryParamLabel.put(typeName, keyword);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState removeQueryParamLabel(String typeName) {
        return removeQueryParamLabel(typeName, false);
    }

    public MatchState removeQueryParamLabel(String typeName, boolean isNotifyUpdate) {
        mQueryParamLabel.remove(typeName);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState putQueryParamLabel(Map<String, String> params) {
        return putQueryParamLabel(params, false);
    }

    public MatchState putQueryParamLabel(Map<String, String> params, boolean isNotifyUpdate) {
        mQueryParamLabel.putAll(params);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState setQueryParamLabel(Map<String, String> params) {
        return setQueryParamLabel(params, false);
    }

    public MatchState setQueryParamLabel(Map<String, String> params, boolean isNotifyUpdate) {
        // Follows the same copy rule as setQueryParam; labels live in their own map, so replacing
        // one map never changes the other.
        mQueryParamLabel = new HashMap<>(params);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState clearQueryParamLabel() {
        return clearQueryParamLabel(false);
    }

    public MatchState clearQueryParamLabel(boolean isNotifyUpdate) {
        mQueryParamLabel.clear();
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    // Full search

    /**
     * @param params Key: type name, Value: list of entries
     * @return self itself
     */
    public MatchState setFullSearchParams(Map<String, List<Map.Entry<String, String>>> params) {
        return setFullSearchParams(params, false);
    }

    /**
     * @param params Key: type name, Value: list of entries
     * @return self itself
     */
    public MatchState setFullSearchParams(Map<String, List<Map.Entry<String, String>>> params, boolean isNotifyUpdate) {
        // Copies only the outer map; the entry lists inside still belong to the caller, so
        // changing them later also changes this state.
        mFullSearchParams = new HashMap<>(params);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    /**
     * @param params Key: type name, Value: list of entries
     * @return self itself
     */
    public MatchState addFullSearchParams(Map<String, List<Map.Entry<String, String>>> params) {
        return addFullSearchParams(params, false);
    }

    /**
     * @param params Key: type name, Value: list of entries
     * @return self itself
     */
    public MatchState addFullSearchParams(Map<String, List<Map.Entry<String, String>>> params, boolean isNotifyUpdate) {
        // For a type name already present, putAll replaces the whole list instead of merging its
        // entries.
        mFullSearchParams.putAll(params);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState removeFullSearchParams(String key) {
        return removeFullSearchParams(key, false);
    }

    public MatchState removeFullSearchParams(String key, boolean isNotifyUpdate) {
        mFullSearchParams.remove(key);
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public MatchState clearFullSearchParams() {
        return clearFullSearchParams(false);
    }

    public MatchState clearFullSearchParams(boolean isNotifyUpdate) {
        mFullSearchParams.clear();
        if (isNotifyUpdate) {
            notifyUpdate();
        }
        return this;
    }

    public Map<String, List<Map.Entry<String, String>>> getFullSearchParams() {
        return mFullSearchParams;
    }

    public String getInputKeyword() {
        return mInputKeyword;
    }

    public MatchState setInputKeyword(String inputKeyword) {
        mInputKeyword = inputKeyword;
        return this;
    }

    /**
     * Builds a new map keyed by the type names in mFullSearchParams and takes each value from
     * mQueryParam, so a type name with no query value maps to null. For example, full search keys
     * {a, b} with mQueryParam {a=1, c=3} give {a=1, b=null}, and c is dropped.
     */
    public Map<String, String> createQueryParam() {
        Map<String, String> queryParam = new HashMap<>();

        Set<String> keys = mFullSearchParams.keySet();
        for (String key : keys) {
            queryParam.put(key, mQueryParam.get(key));
        }

        return queryParam;
    }

    public String getKeyword() {
        return mKeyword;
    }

}
