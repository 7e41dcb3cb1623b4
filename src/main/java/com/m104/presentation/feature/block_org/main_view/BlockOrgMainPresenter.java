/*
 * Runs the screen that lists blocked keywords and blocked tax numbers, with at most MAX_ITEM of
 * each. loadData fetches both lists through GetCompanyBlockList, stores them in the shared
 * DataState and renders either the rows with the add button or an empty-state view. Removing a row
 * or clearing a list changes DataState's lists in place, then sends them through
 * UpdateCompanyBlockList and reloads on success. A DataState subscription made in the constructor
 * re-renders when the list contents change, or reloads when an emission asks for a forced load.
 * setView must come before viewReady, and every render step is skipped once the view is null or
 * finishing.
 */
package com.m104.presentation.feature.block_org.main_view;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockList;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListResult;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.block_org.model.BlockOrgItemItemViewModel;
import com.m104.presentation.feature.block_org.model.DataState;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.SimpleResult;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import timber.log.Timber;

/**
 * Also observes a lifecycle, so that onDestroy can dispose both use cases in addition to the
 * subscription cleared by cleanup.
 */
@PerActivity
public class BlockOrgMainPresenter implements BlockOrgMainContract.Presenter, DefaultLifecycleObserver {

    /**
     * 最多封鎖 {@value MAX_ITEM} 個關鍵字或統一編號
     */
    public static final int MAX_ITEM = 10;

    private final GetCompanyBlockList mGetCompanyBlockListUseCase;
    private final UpdateCompanyBlockList mUpdateCompanyBlockListUseCase;
    /**
     * Holds the user and the editable keyword and tax-number lists, and the update request is
     * built from them. The click callbacks and clear methods change these lists directly before
     * sending them.
     */
    private final DataState mDataState;
    private final BlockOrgNavigator mBlockOrgNavigator;
    private final FirebaseAnalytics mFirebaseAnalytics;

    /* disposables */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /* view */
    private BlockOrgMainContract.View mView;

    /* data */
    private GetCompanyBlockListResult.Data mData = null; // 最近一次成功載入的結果
    /**
     * These are copies of the DataState lists last seen by the subscription. They stay null until
     * the first emission that is not a forced load, and they are compared against new emissions to
     * avoid re-rendering when only the order differs.
     */
    private List<String> mKeywordList;
    private List<Pair<String, String>> mTaxNumberList;

    /**
     * Copies of DataState's lists taken just before a removal or clear, put back when the update
     * is not applied on the server.
     */
    private List<String> mKeywordListBeforeEdit;
    private List<Pair<String, String>> mTaxNumberListBeforeEdit;

    /**
     * These are set only once, from the first non-forced emission. Later emissions never replace
     * them, even when DataState's invalid sets change.
     */
    private Set<String> keywordInvalidSet;
    private Set<String> taxNumberInvalidSet;

    /* click callbacks */
    private ClickCallback1<IFlexible> mKeywordClickCallback;
    /**
     * The same callback objects are handed to every renderBlockListView call, so a row click
     * always reaches these lambdas.
     */
    private ClickCallback1<IFlexible> mTaxNumberClickCallback;

    /**
     * The callbacks and the subscription are built here, so DataState emissions are handled from
     * construction onward, before any view is attached.
     */
    @Inject
    BlockOrgMainPresenter(GetCompanyBlockList getCompanyBlockListUseCase,
                          UpdateCompanyBlockList updateCompanyBlockListUseCase,
                          DataState dataState,
                          BlockOrgNavigator blockOrgNavigator,
                          FirebaseAnalytics firebaseAnalytics) {
        mGetCompanyBlockListUseCase = getCompanyBlockListUseCase;
        mUpdateCompanyBlockListUseCase = updateCompanyBlockListUseCase;
        mDataState = dataState;
        mBlockOrgNavigator = blockOrgNavigator;
        mFirebaseAnalytics = firebaseAnalytics;

        // Removes the first list entry equal to the clicked row's label from DataState's keyword
        // list, then sends the update. It returns true only for BlockOrgItemItemViewModel rows.
        mKeywordClickCallback = item -> {
            if (item instanceof BlockOrgItemItemViewModel && mDataState != null) {
                String keyword = ((BlockOrgItemItemViewModel) item).getLabel();
                keepListsBeforeEdit();
                mDataState.getKeywordList().remove(keyword);
                updateBlockOrgList();
                return true;
            }
            return false;
        };

        // Tax-number rows are matched on the row id against each pair's second element, and every
        // matching pair is removed, not just the first one.
        mTaxNumberClickCallback = item -> {
            if (item instanceof BlockOrgItemItemViewModel && mDataState != null) {
                String taxNumber = ((BlockOrgItemItemViewModel) item).getId();
                keepListsBeforeEdit();
                // Removing through the iterator lets entries be deleted while looping without a
                // ConcurrentModificationException.
                for (Iterator<Pair<String, String>> iterator = mDataState.getTaxNumberList().iterator(); iterator.hasNext(); ) {
                    Pair<String, String> taxNumberEntry = iterator.next();

                    if (taxNumberEntry.getFirst() != null && (taxNumberEntry.getSecond().equals(taxNumber))) {
                        iterator.remove();
                    }
                }

                updateBlockOrgList();
                return true;
            }
            return false;
        };

        mDisposables.add(dataState.getObservable()
                .subscribe(data -> {
                    // A forced-load emission skips the comparison below entirely and refetches
                    // from the server.
                    if (data.isForceLoad()) {
                        loadData();
                    } else {
                        boolean shouldRenderView = false;

                        // The first emission always renders. A null list from DataState becomes an
                        // immutable empty list here.
                        if (mKeywordList == null) {
                            mKeywordList = (data.getKeywordList() != null) ?
                                    new ArrayList<>(data.getKeywordList()) :
                                    Collections.emptyList();
                            shouldRenderView = true;
                        } else if (!isListContentEqual(mKeywordList, data.getKeywordList())) {
                            mKeywordList = new ArrayList<>(data.getKeywordList());
                            shouldRenderView = true;
                        }

                        if (mTaxNumberList == null) {
                            mTaxNumberList = (data.getTaxNumberList() != null) ?
                                    new ArrayList<>(data.getTaxNumberList()) :
                                    Collections.emptyList();
                            shouldRenderView = true;
                        } else if (!isListContentEqual(mTaxNumberList, data.getTaxNumberList())) {
                            mTaxNumberList = new ArrayList<>(data.getTaxNumberList());
                            shouldRenderView = true;
                        }

                        if(keywordInvalidSet == null){
                            keywordInvalidSet = (data.getKeywordInvalidSet() != null) ?
                                    new HashSet<>(data.getKeywordInvalidSet()) :
                                    Collections.emptySet();
                        }

                        if(taxNumberInvalidSet == null){
                            taxNumberInvalidSet = (data.getTaxNumberInvalidSet() != null) ?
                                    new HashSet<>(data.getTaxNumberInvalidSet()) :
                                    Collections.emptySet();
                        }

                        // Both lists feed one render, so a change in either list redraws both
                        // sections.
                        if (shouldRenderView && mView != null) {
                            mView.renderBlockListView(
                                    transformLabel(mKeywordList, keywordInvalidSet),
                                    MAX_ITEM,
                                    !keywordInvalidSet.isEmpty(),
                                    mKeywordClickCallback,
                                    transformEntry(mTaxNumberList, taxNumberInvalidSet),
                                    MAX_ITEM,
                                    !taxNumberInvalidSet.isEmpty(),
                                    mTaxNumberClickCallback);
                            // The button is enabled when at least one list has room and at least
                            // one list is non-empty. For example, 10 keywords with 3 tax numbers
                            // enables it, 10 with 10 disables it, and 0 with 0 disables it.
                            mView.renderAddButtonEnabled(
                                    ((mKeywordList.size() < MAX_ITEM || mTaxNumberList.size() < MAX_ITEM) && (!mKeywordList.isEmpty() || !mTaxNumberList.isEmpty())));
                        }
                    }
                }, throwable -> Timber.e(throwable, "Failed to handle DataState")));
    }

    /**
     * 比較兩個清單的內容（不計順序）
     */
    private <T> boolean isListContentEqual(List<T> list1, List<T> list2) {

        // Same reference, including both null, counts as equal. If only one list is null, they
        // differ.
        if (list1 == list2) {
            return true;
        } else if (list1 == null || list2 == null) {
            return false;
        } else if (list1.size() != list2.size()) {
            return false;
        } else {
            // Comparing as sets ignores order and repeat counts. For example, [a, a, b] and [a, b,
            // b] both have size 3 and give the same set, so they count as equal.
            return new HashSet<>(list1).equals(new HashSet<>(list2));
        }
    }

    /**
     * Any non-null view must be set here before viewReady, or viewReady throws.
     */
    @Override
    public void setView(final BlockOrgMainContract.View view) {
        mView = view;
    }

    /**
     * 按下按鈕，前往新增封鎖條件畫面
     */
    @Override
    public void onAddButtonClick() {
        // Goes to the screen for adding a block condition.
        mBlockOrgNavigator.goAddBlockOrg();
    }

    @Override
    public void viewReady() {
        // Fails fast when no view has been attached.
        if (mView == null) {
            throw new IllegalStateException(String.format("%s > call viewReady() but view is null", getClass().getSimpleName()));
        }

        loadData();
    }

    /**
     * This does nothing. Subscriptions are released in cleanup, and the use cases are released in
     * onDestroy.
     */
    @Override
    public void viewDestroy() {

    }

    @Override
    public void cleanup() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, but no new subscription is
        // added after construction.
        mDisposables.clear();
    }

    /**
     * @brief 透過 UpdateCompanyBlockList 更新資料
     */
    private void updateBlockOrgList() {
        // 跳脫條件
        if (mView == null || mView.isViewFinishing()) {
            // Nothing is sent once the screen is gone, so a removal made in DataState is then
            // undone.
            restoreListsBeforeEdit();
            return;
        }

        // 重置畫面
        mView.renderLoading(false);

        // The request carries DataState's lists as they are when it is built, after the caller has
        // already changed them.
        mUpdateCompanyBlockListUseCase.execute(
                new ErrorHandleDisposableObserver<SimpleResult>() {

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        super.onNext(simpleResult);

                        if (!simpleResult.isSuccessful()) {
                            restoreListsBeforeEdit();
                        }

                        // 檢查目前是否仍然在畫面上，否則後續都可以不用執行。
                        if (mView == null || mView.isViewFinishing()) {
                            return;
                        }

                        // A successful update refetches, so the displayed lists always come from
                        // the server rather than from the local edit.
                        if (simpleResult.isSuccessful()) {
                            loadData();
                        } else {
                            ViewHelper.bindFailedPopupView(simpleResult.getError(), mView, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        restoreListsBeforeEdit();
                        // Errors are shown as a popup through ViewHelper, and the screen keeps its
                        // current content.
                        ViewHelper.bindErrorPopupView(e, mView, null, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                UpdateCompanyBlockList.Params.forUser(mDataState.getUser())
                        .keywordList(mDataState.getKeywordList())
                        .taxNumberList(mDataState.getTaxNumberList())
        );
    }

    /**
     * @brief 透過 GetCompanyBlockList 取得資料
     */
    @Override
    public void loadData() {
        // 跳脫條件
        if (mView == null || mView.isViewFinishing()) {
            return;
        }

        // 重置畫面
        mView.renderLoading(mData == null);

        // A full loading state is shown only before the first successful load. Reloads after that
        // keep the current content visible.
        mGetCompanyBlockListUseCase.execute(
                new ErrorHandleDisposableObserver<GetCompanyBlockListResult>() {

                    @Override
                    public void onNext(GetCompanyBlockListResult getCompanyBlockListResult) {
                        super.onNext(getCompanyBlockListResult);

                        // 檢查目前是否仍然在畫面上，否則後續都可以不用執行。
                        if (mView == null || mView.isViewFinishing()) {
                            return;
                        }

                        // The loading state is dropped before the result is checked, so the
                        // failure and empty paths below start from the content state.
                        mView.renderContent();
                        if (getCompanyBlockListResult.isSuccessful()) {
                            // mData is kept only on success. A failed reload leaves the previous
                            // result in place, so later reloads still skip the full loading state.
                            mData = getCompanyBlockListResult.getPayload();

                            // 判斷是否無關鍵字與無統編
                            int keywordListSize = mData.getOrgKeywordList().size();
                            int taxNumberListSize = mData.getTaxNumberList().size();

                            // The fetched lists are handed to DataState, which the row callbacks
                            // and update requests later read and change.
                            mDataState.setKeywordList(mData.getOrgKeywordList())
                                    .setTaxNumberList(mData.getTaxNumberList())
                                    .setKeywordInvalidSet(mData.getKeywordInvalidSet())
                                    .setTaxNumberInvalidSet(mData.getTaxNumberInvalidSet());

                            // Content is shown if either list has entries. The add button here
                            // depends only on capacity: 3 keywords with 0 tax numbers enables it.
                            if (keywordListSize > 0 || taxNumberListSize > 0) {
                                mView.renderContent();
                                mView.renderBlockListView(
                                        transformLabel(mData.getOrgKeywordList(), mData.getKeywordInvalidSet()),
                                        MAX_ITEM,
                                        !mData.getKeywordInvalidSet().isEmpty(),
                                        mKeywordClickCallback,
                                        transformEntry(mData.getTaxNumberList(), mData.getTaxNumberInvalidSet()),
                                        MAX_ITEM,
                                        !(mData.getTaxNumberInvalidSet().isEmpty()),
                                        mTaxNumberClickCallback);
                                mView.renderAddButtonEnabled((keywordListSize < MAX_ITEM || taxNumberListSize < MAX_ITEM));
                            } else {
                                // An empty result is logged to analytics as its own screen name
                                // before the empty-state view is shown.
                                FAHelper.screenName(
                                        mFirebaseAnalytics,
                                        mView.activity(),
                                        FADef.ScreenName.PrivacyBlockOrgEmpty
                                );

                                Context context = mView.context();
                                // Without a context, the method returns before showing the empty
                                // view, and the add button state stays unchanged.
                                if (context == null) {
                                    return;
                                }


                                String warning = context.getString(R.string.prompt_no_block_org_warning);
                                String buttonText = context.getString(R.string.btn_add_block_org);

                                // In the empty state, the failure view's button opens the same add
                                // screen as onAddButtonClick.
                                mView.renderFailureView(warning, buttonText,
                                        () -> mBlockOrgNavigator.goAddBlockOrg());
                                mView.renderAddButtonEnabled(false);
                            }
                        } else {
                            // On a server-side failure, the add button is disabled, so nothing can
                            // be added until a successful load.
                            ViewHelper.bindFailedView(getCompanyBlockListResult.getError(), mView, null);
                            mView.renderAddButtonEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null || mView.isViewFinishing()) {
                            return;
                        }

                        // A transport or processing error also disables adding. It is skipped if
                        // the screen is already gone.
                        ViewHelper.bindErrorView(e, mView, null, null);
                        mView.renderAddButtonEnabled(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                GetCompanyBlockList.Params.forUser(mDataState.getUser())
        );
    }

    @Override
    public void clearOrgKeywordBlocking() {

        // The list is emptied in DataState before sending, so the request carries an empty keyword
        // list.
        keepListsBeforeEdit();
        mDataState.getKeywordList().clear();

        updateBlockOrgList();
    }

    @Override
    public void clearTaxNumberBlocking() {

        keepListsBeforeEdit();
        mDataState.getTaxNumberList().clear();

        updateBlockOrgList();
    }

    private void keepListsBeforeEdit() {
        mKeywordListBeforeEdit = new ArrayList<>(mDataState.getKeywordList());
        mTaxNumberListBeforeEdit = new ArrayList<>(mDataState.getTaxNumberList());
    }

    private void restoreListsBeforeEdit() {
        mDataState.getKeywordList().clear();
        mDataState.getKeywordList().addAll(mKeywordListBeforeEdit);
        mDataState.getTaxNumberList().clear();
        mDataState.getTaxNumberList().addAll(mTaxNumberListBeforeEdit);
    }

    /**
     * Each row gets its list position as index and is flagged invalid when its label appears in
     * invalidSet. For example, labels [x, y] with invalidSet {y} give rows (0, x, valid) and (1,
     * y, invalid). A null list yields no rows.
     */
    private List<IFlexible> transformLabel(List<String> labels, Set<String> invalidSet) {
        if (labels == null) {
            return Collections.emptyList();
        }

        List<IFlexible> result = new ArrayList<>(labels.size());

        for (int i = 0; i < labels.size(); i++) {
            boolean isInvalid = invalidSet.contains(labels.get(i));
            result.add(new BlockOrgItemItemViewModel(i, labels.get(i), isInvalid));
        }

        return result;
    }

    /**
     * Each pair becomes a row built from both elements, and the invalid flag is decided by the
     * pair's first element. For example, entries [(A, 1)] with invalidSet {A} give one invalid row
     * at index 0.
     */
    private List<IFlexible> transformEntry(List<Pair<String, String>> entries, Set<String> invalidSet) {
        if (entries == null) {
            return Collections.emptyList();
        }

        List<IFlexible> result = new ArrayList<>(entries.size());

        for (int i = 0; i < entries.size(); i++) {
            boolean isInvalid = invalidSet.contains(entries.get(i).getFirst());
            result.add(
                    new BlockOrgItemItemViewModel(i,
                            entries.get(i).getFirst(),
                            entries.get(i).getSecond(),
                            isInvalid
                    )
            );
        }

        return result;
    }

    /**
     * The lifecycle owner's destruction releases both use cases. After that, loadData and
     * updateBlockOrgList should not be called on this presenter.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        mGetCompanyBlockListUseCase.dispose();
        mUpdateCompanyBlockListUseCase.dispose();
    }
}
