/*
 * Drives the screen where a user adds companies to a block list, either by a name keyword or by a
 * tax number. A search from the view goes to one of two suggestion use cases. Each page of results
 * is turned into list items inside RxAsyncTask.backgroundTask, with the matched text coloured, and
 * either replaces or extends the shown list. Picking a suggestion appends it to the lists held in
 * DataState and sends both lists to the update use case, which on success clears the input and
 * returns to the root page. DataState holds the search mode, input text, hint and stored lists
 * shared with the view; setView must be called before viewReady, which throws when no view is set.
 */
package com.m104.presentation.feature.block_org.input_view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByName;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByTaxNumber;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockSuggestionResult;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.block_org.model.BlockOrgSuggestionItemViewModel;
import com.m104.presentation.feature.block_org.model.DataState;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.util.rx.RxAsyncTask;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Pair;

import timber.log.Timber;

/**
 * One instance per activity scope. As a lifecycle observer, onDestroy disposes the three use
 * cases, while cleanup only clears the local subscriptions made for the focus timer and the item
 * transformations.
 */
@PerActivity
public class BlockOrgInputPresenter implements BlockOrgInputContract.Presenter, DefaultLifecycleObserver {
    private static final String COMPANY_TAX_NUMBER_SEARCH_LINK = "https://findbiz.nat.gov.tw/fts/query/QueryBar/queryInit.do";
    /**
     * Matches any string containing at least one of ! ( ) : ^ [ ] { } ~ ? % * or a backslash.
     * Because it is used through String.matches, the surrounding .* make it a "contains" test, so
     * "abc(1)" is rejected and "abc 1" passes. It is applied only to keywords, never to tax
     * numbers.
     */
    private static final Pattern sInputFilter = Pattern.compile(".*[\\!\\(\\)\\:\\^\\[\\]\\{\\}\\~\\?\\%\\*\\\\]+.*");

    /**
     * Holds the focus timer and model-transformation subscriptions. cleanup clears it rather than
     * disposing it, so it can still take new subscriptions afterwards.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private final GetCompanyBlockSuggestionByName mGetCompanyBlockSuggestionByNameUseCase;
    private final GetCompanyBlockSuggestionByTaxNumber mGetCompanyBlockSuggestionByTaxNumberUseCase;
    private final UpdateCompanyBlockList mUpdateCompanyBlockListUseCase;

    private final DataState mDataState;
    private final BlockOrgNavigator mBlockOrgNavigator;

    private BlockOrgInputContract.View mView;

    /**
     * Last params submitted in each mode. loadMore derives the next page from these, so they stay
     * null, and paging does nothing, until a first search in that mode.
     */
    private GetCompanyBlockSuggestionByName.Params mGetCompanyBlockSuggestionByNameParams;
    private GetCompanyBlockSuggestionByTaxNumber.Params mGetCompanyBlockSuggestionByTaxNumberParams;

    /**
     * Blocks a second tax-number tap while an update is in flight. The tax-number click handler
     * sets it, and only the update observer's onComplete or onError resets it.
     */
    private boolean mIsTaxNumberProcessing = false;

    /**
     * Click handlers for suggestion items; each returns false for any item that is not a
     * BlockOrgSuggestionItemViewModel.
     */
    private ClickCallback1<IFlexible> mOnKeywordClick;
    private ClickCallback1<IFlexible> mOnTaxNumberClick;

    /**
     * Items shown so far in each mode. The first page replaces the list and later pages append to
     * it, so the view always receives the full accumulated list.
     */
    private List<IFlexible> mByNameRenderData;
    private List<IFlexible> mByTaxNumberRenderData;

    /**
     * Read from resources in viewReady; they stay null if the view had no context at that time.
     */
    private String hintByKeyword;
    private String hintByTaxNumber;

    @Inject
    BlockOrgInputPresenter(GetCompanyBlockSuggestionByName getCompanyBlockSuggestionByNameUseCase,
                    GetCompanyBlockSuggestionByTaxNumber getCompanyBlockSuggestionByTaxNumberUseCase,
                    UpdateCompanyBlockList updateCompanyBlockListUseCase,
                    DataState dataState,
                    BlockOrgNavigator blockOrgNavigator) {
        mGetCompanyBlockSuggestionByNameUseCase = getCompanyBlockSuggestionByNameUseCase;
        mGetCompanyBlockSuggestionByTaxNumberUseCase = getCompanyBlockSuggestionByTaxNumberUseCase;
        mUpdateCompanyBlockListUseCase = updateCompanyBlockListUseCase;
        mDataState = dataState;
        mBlockOrgNavigator = blockOrgNavigator;

        mOnKeywordClick = metadata -> {
            if (metadata instanceof BlockOrgSuggestionItemViewModel) {
                BlockOrgSuggestionItemViewModel item = (BlockOrgSuggestionItemViewModel)metadata;
                // The tapped label goes through the same special-character and empty checks as
                // typed input.
                addKeyword(item.getLabel());
                return true;
            }
            return false;
        };

        mOnTaxNumberClick = metadata -> {
            if (metadata instanceof BlockOrgSuggestionItemViewModel) {
                // Returning false while an update is running lets the tap through without starting
                // a second update.
                if (mIsTaxNumberProcessing) {
                    return false;
                }
                mIsTaxNumberProcessing = true;
                BlockOrgSuggestionItemViewModel item = (BlockOrgSuggestionItemViewModel)metadata;
                // The pair holds the id first and the label second; addTaxNumber checks only the
                // id for emptiness.
                addTaxNumber(new Pair<>(item.getId(), item.getLabel()));
                return true;
            }
            return false;
        };
    }

    @Override
    public void setView(BlockOrgInputContract.View view) {
        mView = view;
    }

    @Override
    public void onTabPositionChange(int position) {
        // Any position other than 0 is stored as mode 1, so the mode is a two-way switch.
        mDataState.setSearchMode(position == 0
                        ? 0
                        : 1);

        // The mode is stored even without a view, so later searches and loadMore still follow the
        // chosen tab.
        if (mView != null) {
            mView.renderTab(position);
            final Context context = mView.context();
            switch (position) {
                // 搜尋關鍵字
                case 0:
                    if (context == null) {
                        break;
                    }

                    mDataState.setInputHint(hintByKeyword).notifyUpdate();
                    break;

                // 以統編查詢
                case 1:
                    if (context == null) {
                        break;
                    }

                    mDataState.setInputHint(hintByTaxNumber).notifyUpdate();
                    break;
            }
        }
    }

    @Override
    public void loadMore() {
        // Paging follows the current mode, so after a tab switch loadMore continues that mode's
        // last search from its next page.
        if (mDataState.getSearchMode() == 0) {
            if (mGetCompanyBlockSuggestionByNameParams == null) {
                return;
            }

            mGetCompanyBlockSuggestionByNameParams =
                GetCompanyBlockSuggestionByName.Params
                    .nextPage(mGetCompanyBlockSuggestionByNameParams);

            performKeywordSearch(mGetCompanyBlockSuggestionByNameParams);
        } else {
            if (mGetCompanyBlockSuggestionByTaxNumberParams == null) {
                return;
            }

            mGetCompanyBlockSuggestionByTaxNumberParams =
                GetCompanyBlockSuggestionByTaxNumber.Params
                    .nextPage(mGetCompanyBlockSuggestionByTaxNumberParams);

            performTaxNumberSearch(mGetCompanyBlockSuggestionByTaxNumberParams);
        }
    }

    @Override
    public void onSearchSubmitImpl(String data) {
        if (mDataState.getSearchMode() == 0) {
            // Rejected input leaves the stored params untouched, so loadMore keeps paging the
            // previous valid search.
            if (data.matches(sInputFilter.pattern())) {
                ViewHelper.bindFailedPopupView(
                    ErrorModel.message(
                        mView.getStringDefault(R.string.txt_cannot_contain_special_characters, "cannot contain special characters")
                    ),
                    mView,
                    null
                );
                return;
            }

            // Fresh params start at the first page, which the result handler treats as a reset of
            // the shown list.
            mGetCompanyBlockSuggestionByNameParams = GetCompanyBlockSuggestionByName.Params.forKeyword(data);
            performKeywordSearch(mGetCompanyBlockSuggestionByNameParams);
        } else {
            mGetCompanyBlockSuggestionByTaxNumberParams = GetCompanyBlockSuggestionByTaxNumber.Params.forTaxNumber(data);
            performTaxNumberSearch(mGetCompanyBlockSuggestionByTaxNumberParams);
        }
    }

    private void performKeywordSearch(GetCompanyBlockSuggestionByName.Params params) {
        mGetCompanyBlockSuggestionByNameUseCase.execute(new ErrorHandleDisposableObserver<GetCompanyBlockSuggestionResult>() {
            @Override
            public void onNext(GetCompanyBlockSuggestionResult result) {
                super.onNext(result);

                // A response can arrive after viewDestroy has cleared the view; it is dropped
                // then.
                if (mView == null) {
                    return;
                }

                if (!result.isSuccessful()) {
                    ViewHelper.bindFailedPopupView(result.getError(), mView, null);
                    return;
                }

                PaginationResult<GetCompanyBlockSuggestionResult.Entry> payload = result.getPayload();
                long total = payload.getRecordCount();
                List<GetCompanyBlockSuggestionResult.Entry> content = payload.getContent();

                Context context = mView.context();
                // The empty placeholder is shown only for a first page. An empty later page falls
                // through and appends nothing. With no context, an empty first page also falls
                // through and renders an empty list.
                if (content.size() == 0 && params.getPage() == 1 && context != null) {
                    String emptyText =
                        context.getString(R.string.text_empty_company_search)
                            .replace("\n", "<br/>");
                    mView.renderEmptyList(emptyText);
                    return;
                }

                // Built before the background task starts. With no context the span is null, and
                // items get no spannable label at all.
                final ForegroundColorSpan colorSpan;
                if (context != null) {
                    colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pumpkin_orange));
                } else {
                    colorSpan = null;
                }

                // do model transformation
                mDisposables.add(
                    RxAsyncTask.backgroundTask(
                        entries -> {
                            // Runs inside RxAsyncTask.backgroundTask with the page content as
                            // input; every item shares the same span object.
                            List<IFlexible> transformedModel = new ArrayList<>(entries.size());
                            for (GetCompanyBlockSuggestionResult.Entry entry : entries) {
                                BlockOrgSuggestionItemViewModel itemViewModel = new BlockOrgSuggestionItemViewModel(entry.getId(), entry.getName());
                                Spannable label = new SpannableString(entry.getName());

                                if (colorSpan != null) {
                                    // Matching ignores case. For the name "Acme Foods" and keyword
                                    // "foods", start is 5 and the span covers characters 5 to 10.
                                    // A name without the keyword keeps an uncoloured label.
                                    int start = entry.getName().toLowerCase().indexOf(params.getKeyword().toLowerCase());
                                    if (start != -1) {
                                        label.setSpan(colorSpan, start, start + params.getKeyword().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }

                                    // The spannable label is set even when nothing matched, as
                                    // long as a span could be built.
                                    itemViewModel.setSpannableLabel(label);
                                }

                                transformedModel.add(itemViewModel);
                            }

                            return transformedModel;
                        },
                        content
                    )
                    .subscribe(
                        transformedModel -> {
                            if (mView == null) {
                                return;
                            }

                            // A first page, or any page arriving before the list was ever filled,
                            // replaces the list; other pages append.
                            if (params.getPage() == 1 || mByNameRenderData == null) {
                                mByNameRenderData = new ArrayList<>(transformedModel);
                            } else {
                                mByNameRenderData.addAll(transformedModel);
                            }

                            // Passes true here and false in the tax-number path, and null instead
                            // of a click handler for keyword items.
                            mView.renderSuggestListView(
                                total,
                                true,
                                mByNameRenderData,
                                payload.hasMorePage(),
                                null
                            );

                            // The keyboard is hidden only after a page is rendered, not after a
                            // failure or an empty first page.
                            mBlockOrgNavigator.hideKeyboard();
                        },
                        error -> {
                            Timber.e(error, "Failed to handle model transformation!");
                        }
                    )
                );
            }

            @Override
            public void onError(Throwable e) {
                // Errors raised by the stream go to the error popup; results that arrive but are
                // unsuccessful go to the failed popup instead.
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, params);
    }

    private void performTaxNumberSearch(GetCompanyBlockSuggestionByTaxNumber.Params params) {
        mGetCompanyBlockSuggestionByTaxNumberUseCase.execute(new ErrorHandleDisposableObserver<GetCompanyBlockSuggestionResult>() {
            @Override
            public void onNext(GetCompanyBlockSuggestionResult result) {
                super.onNext(result);

                if (mView == null) {
                    return;
                }

                if (!result.isSuccessful()) {
                    ViewHelper.bindFailedPopupView(result.getError(), mView, null);
                    return;
                }

                PaginationResult<GetCompanyBlockSuggestionResult.Entry> payload = result.getPayload();
                long total = payload.getRecordCount();
                List<GetCompanyBlockSuggestionResult.Entry> content = payload.getContent();

                Context context = mView.context();
                if (content.size() == 0 && params.getPage() == 1 && context != null) {
                    // Appends an HTML anchor to the message, built from the lookup address
                    // constant and a resource label. Newlines become <br/> so the text can be
                    // shown as HTML.
                    String emptyText = String.format(
                        "%s <a href=\"%s\">%s</a>",
                        context.getString(R.string.text_empty_tax_number_search)
                            .replace("\n", "<br/>"),
                        COMPANY_TAX_NUMBER_SEARCH_LINK,
                        context.getString(R.string.txt_query_compilation)
                    );
                    mView.renderEmptyList(emptyText);
                    return;
                }

                final ForegroundColorSpan colorSpan;
                if (context != null) {
                    colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pumpkin_orange));
                } else {
                    colorSpan = null;
                }

                // do model transformation
                mDisposables.add(
                    RxAsyncTask.backgroundTask(
                        entries -> {
                            List<IFlexible> transformedModel = new ArrayList<>(entries.size());
                            for (GetCompanyBlockSuggestionResult.Entry entry : entries) {
                                BlockOrgSuggestionItemViewModel itemViewModel = new BlockOrgSuggestionItemViewModel(entry.getId(), entry.getName());
                                // The label is the id, a space, then the name, e.g. "12345678
                                // Acme". Because the id comes first, an index found in the id is
                                // the same index in the label: searching "345" gives start 2 and
                                // colours characters 2 to 5. This match is case-sensitive and
                                // looks only in the id.
                                Spannable label = new SpannableString(String.format("%s %s", entry.getId(), entry.getName()));

                                if (colorSpan != null) {
                                    int start = entry.getId().indexOf(params.getTaxNumber());
                                    if (start != -1) {
                                        label.setSpan(colorSpan, start, start + params.getTaxNumber().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }

                                    itemViewModel.setSpannableLabel(label);
                                }

                                transformedModel.add(itemViewModel);
                            }

                            return transformedModel;
                        },
                        content
                    )
                    .subscribe(
                        transformedModel -> {
                            if (mView == null) {
                                return;
                            }

                            if (params.getPage() == 1 || mByTaxNumberRenderData == null) {
                                mByTaxNumberRenderData = new ArrayList<>(transformedModel);
                            } else {
                                mByTaxNumberRenderData.addAll(transformedModel);
                            }

                            // Tax-number items get the guarded click handler, so tapping one
                            // starts an update.
                            mView.renderSuggestListView(
                                total,
                                false,
                                mByTaxNumberRenderData,
                                payload.hasMorePage(),
                                mOnTaxNumberClick
                            );

                            mBlockOrgNavigator.hideKeyboard();
                        },
                        error -> {
                            Timber.e(error, "Failed to handle model transformation!");
                        }
                    )
                );
            }

            @Override
            public void onError(Throwable e) {
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, params);
    }

    /**
     * Sends both full lists, including the entry just appended, together with the user from
     * DataState.
     */
    private void updateCompanyBlockList(User user, List<String> keywordList, List<Pair<String, String>> taxNumberList) {
        // Nothing is sent while the view is gone or finishing.
        if (mView == null || mView.isViewFinishing()) {
            mIsTaxNumberProcessing = false;
            return;
        }

        mView.renderLoading(false);

        mUpdateCompanyBlockListUseCase.execute(
            new ErrorHandleDisposableObserver<SimpleResult>() {
                @Override
                public void onNext(SimpleResult result) {
                    super.onNext(result);

                    if (mView == null || mView.isViewFinishing()) {
                        return;
                    }

                    if (!result.isSuccessful()) {
                        ViewHelper.bindFailedPopupView(result.getError(), mView, null);
                        return;
                    }

                    // On success the input text is emptied and forceLoad is flagged before
                    // notifying; then the navigator clears the input field and returns to the root
                    // page.
                    mView.renderContent();

                    mDataState
                        .setInputText("")
                        .forceLoad()
                        .notifyUpdate();

                    // clear input text
                    mBlockOrgNavigator.clearInput();

                    // switch back to root page
                    mBlockOrgNavigator.goRoot();
                }

                @Override
                public void onError(Throwable e) {
                    // onComplete is not called after an error, so release the click guard here too
                    mIsTaxNumberProcessing = false;
                    ViewHelper.bindErrorPopupView(e, mView, null, null);
                }

                @Override
                public void onComplete() {
                    mIsTaxNumberProcessing = false;
                }
            },
            UpdateCompanyBlockList.Params
                .forUser(user)
                .keywordList(keywordList)
                .taxNumberList(taxNumberList)
        );
    }

    /**
     * Handles both typed input and tapped suggestions. Text with special characters shows a popup;
     * empty text is ignored without one.
     */
    private void addKeyword(String keyword) {
        if (keyword.matches(sInputFilter.pattern())) {
            ViewHelper.bindFailedPopupView(
                ErrorModel.message(
                    mView.getStringDefault(R.string.txt_cannot_contain_special_characters, "cannot contain special characters")
                ),
                mView,
                null
            );
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // The new keyword is appended to DataState's keyword list and sent together with the
        // existing tax-number list.
        List<String> keywordList = mDataState.getKeywordList();
        keywordList.add(keyword);

        List<Pair<String, String>> taxNumberList = mDataState.getTaxNumberList();
        updateCompanyBlockList(mDataState.getUser(), keywordList, taxNumberList);
    }

    private void addTaxNumber(Pair<String, String> item) {
        // An empty id is ignored; the label is not checked.
        if (TextUtils.isEmpty(item.getFirst())) {
            mIsTaxNumberProcessing = false;
            return;
        }

        List<Pair<String, String>> taxNumberList = mDataState.getTaxNumberList();
        taxNumberList.add(item);

        List<String> keywordList = mDataState.getKeywordList();
        updateCompanyBlockList(mDataState.getUser(), keywordList, taxNumberList);
    }

    @Override
    public void onSuggestButtonClick() {
        addKeyword(mDataState.getInputText());
    }

    @Override
    public void viewReady() {
        if (mView == null) {
            throw new IllegalStateException(String.format("%s > call viewReady() but view is null", getClass().getSimpleName()));
        }

        // The hints are read once here and reused by onTabPositionChange.
        Context context = mView.context();
        if (context != null) {
            hintByKeyword = context.getString(R.string.hint_enter_org_keyword);
            hintByTaxNumber = context.getString(R.string.hint_enter_org_tax_number);
        }

        // focus to search tab
        mView.renderTab(0);
        mDataState.setInputHint(hintByKeyword).notifyUpdate();

        // After 500 ms the input is focused on the main thread. The subscription is kept in
        // mDisposables, so cleanup cancels a pending focus.
        mDisposables.add(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    value -> mDataState.setInputFocus(true).notifyUpdate()
                )
        );

        // Ten or more keywords switches to tax-number mode with an instruction and lookup link.
        // Ten or more tax numbers switches to keyword mode. Keywords are checked first, so with 10
        // keywords and 12 tax numbers mode 1 is chosen. Otherwise the tabbed instruction view is
        // shown.
        int keywordCount = mDataState.getKeywordList().size();
        int taxNumberCount = mDataState.getTaxNumberList().size();

        if (keywordCount >= 10) {
            // With no context neither the empty view nor the mode switch is applied.
            if (context != null) {
                mView.setDefaultViewToEmpty();
                String emptyText = String.format(
                    "%s <a href=\"%s\">%s</a>",
                    context.getString(R.string.text_by_org_tax_number_instruction)
                        .replace("\n", "<br/>"),
                    COMPANY_TAX_NUMBER_SEARCH_LINK,
                    context.getString(R.string.txt_query_compilation)
                );
                mView.setDefaultEmptyText(emptyText);
                mView.renderEmptyList();

                mDataState
                    .setSearchMode(1)
                    .setInputHint(hintByTaxNumber)
                    .notifyUpdate();
            }
        } else if (taxNumberCount >= 10) {
            if (context != null) {
                mView.setDefaultViewToEmpty();
                String emptyText = mView.context().getString(R.string.text_by_org_keyword_instruction)
                    .replace("\n", "<br/>");
                mView.setDefaultEmptyText(emptyText);
                mView.renderEmptyList();

                mDataState
                    .setSearchMode(0)
                    .setInputHint(hintByKeyword)
                    .notifyUpdate();
            }
        } else {
            // show instruction view
            mView.setDefaultViewToTab();
            mView.renderInstructionView();
        }
    }

    @Override
    public void viewDestroy() {
        // Only drops the view reference; pending callbacks see null and do nothing, while their
        // subscriptions keep running until cleanup or onDestroy.
        mView = null;
    }

    @Override
    public void cleanup() {
        // Cancels the timer and transformation subscriptions but leaves the composite usable for a
        // later viewReady.
        mDisposables.clear();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Tied to the observed lifecycle's destruction, separate from cleanup, and covers the
        // three use cases' own subscriptions.
        mGetCompanyBlockSuggestionByTaxNumberUseCase.dispose();
        mGetCompanyBlockSuggestionByNameUseCase.dispose();
        mUpdateCompanyBlockListUseCase.dispose();
    }
}
