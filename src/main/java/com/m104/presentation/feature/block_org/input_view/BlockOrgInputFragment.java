/*
 * Shows one content panel at a time (an instruction pager with tabs, an HTML prompt text, or a
 * suggestion list with endless loading), plus a loading spinner and failure or popup views, and
 * forwards user input to an injected presenter that calls the render methods back. The view is
 * wired in onCreateView and onViewCreated and is only then handed to the presenter through setView
 * and viewReady; onDestroyView detaches it, and onDestroy asks the presenter to clean up.
 * mLastNonWarningView records which content panel was shown last. Together with mDefaultRootView
 * and mDefaultPromptText, which the presenter sets, it decides isRoot and where goBack returns.
 */
package com.m104.presentation.feature.block_org.input_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.material.RxTabLayout;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.databinding.ViewBlockOrgSuggestionBinding;
import com.m104.presentation.util.utilities.CrashLogUtil;
import com.m104.presentation.view.CustomViewPager;
import com.m104.presentation.view.adapter.item.ProgressItem;
import com.m104.presentation.view.fragment.PresentationBaseFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class BlockOrgInputFragment extends PresentationBaseFragment implements BlockOrgInputContract.View {
    private static final String TAG_LOG = "BlockOrgInputFragment";

    /**
     * Takes no arguments bundle, so all state comes from the injected presenter.
     */
    public final static BlockOrgInputFragment newInstance() {
        return new BlockOrgInputFragment();
    }

    /**
     * Filled through the package-private field by the members injector. Every use checks for null,
     * because onCreate only finishes the activity and logs when it is missing; the fragment still
     * continues through its lifecycle.
     */
    @Inject
    BlockOrgInputPresenter mPresenter;

    private View mSuggestionView;
    private TextView mTvPromptTextView;
    /**
     * Holds R.id.instruction or R.id.prompt_text, set by setDefaultViewToTab or
     * setDefaultViewToEmpty. It is 0 until one of them is called, and goBack then takes the
     * prompt-text branch.
     */
    private int mDefaultRootView;
    /**
     * HTML text set by setDefaultEmptyText and parsed by Html.fromHtml in renderEmptyList() and
     * goBack, so it should be set before either runs.
     */
    private String mDefaultPromptText;

    // Id of the last shown non-warning view
    private int mLastNonWarningView;

    private View mWarningView;
    private View mInstructionView;
    private View mVBottomContainer;

    private TextView mTvSuggestionText;
    private RecyclerView mRvSuggestion;
    /**
     * Created in the constructor, so it outlives each view. That is why its click listener is
     * added in onViewCreated and removed again in onDestroyView.
     */
    private FlexibleAdapter<IFlexible> mSuggestAdapter;
    /**
     * Replaced on every renderSuggestListView call. While it is null, suggestion clicks return
     * false.
     */
    private ClickCallback1<IFlexible> mKeywordSuggestionCallback;
    private TabLayout mTabLayout;
    private CustomViewPager mInstructionPager;
    private TextView mTvWarningMessage;
    private TextView mTvWarningButton;
    private SwipeRefreshLayout mSwipeRefresh;

    private ViewBlockOrgSuggestionBinding mViewBinder;
    /**
     * Loading row that the adapter appends at the end of the list while the presenter fetches the
     * next page.
     */
    private IFlexible mProgressItem;
    private DataViewControl mDataViewControl;

    public BlockOrgInputFragment() {
        mSuggestAdapter = new FlexibleAdapter<>(null,null,true);
    }

    /**
     * ==============================================================================
     * UI
     * ==============================================================================
     */

    private void onBottomButtonClick() {
        if (mPresenter != null) {
            mPresenter.onSuggestButtonClick();
        }
    }

    private void onWarningMessageButtonClick() {
    }

    /**
     * ==============================================================================
     * Fragment Life Cycle
     * ==============================================================================
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing presenter ends the screen: the host activity is finished and the exception is
        // logged, not thrown.
        if (mPresenter == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            CrashLogUtil.logException(new IllegalStateException(
                    String.format("%s failed to create with null presenter", TAG_LOG)));
        }
        if (getActivity() != null && mPresenter != null) {
            // The presenter observes the activity's lifecycle, not the fragment's, and is
            // registered only when both exist.
            getActivity().getLifecycle().addObserver(mPresenter);
            addTestingTarget(this);
            addTestingTarget(mPresenter);
        }
        mProgressItem = new ProgressItem(R.layout.item_block_org_suggestion_loading, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mViewBinder = DataBindingUtil
                .inflate(inflater, R.layout.view_block_org_suggestion, container, false);

        mSuggestionView = mViewBinder.suggestionView;
        mTvPromptTextView = mViewBinder.promptText;
        mInstructionView = mViewBinder.instruction;
        // The warning view is the included load-retry layout, so its message and retry button are
        // reached through the nested loadRetry binding.
        mWarningView = mViewBinder.loadRetry.loadRetry;
        mTvSuggestionText = mViewBinder.suggestionText;
        mRvSuggestion = mViewBinder.list;
        mTabLayout = mViewBinder.navigationTabs;
        mInstructionPager = mViewBinder.pager;
        mTvWarningMessage = mViewBinder.loadRetry.retryMessage;
        mTvWarningButton = mViewBinder.loadRetry.btnRetry;
        mTvWarningButton.setOnClickListener(view -> onWarningMessageButtonClick());
        mVBottomContainer = mViewBinder.bottomBarContainer;
        mSwipeRefresh = mViewBinder.swipeRefresh;

        mViewBinder.bottomButton.setOnClickListener(view -> onBottomButtonClick());

        return mViewBinder.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the helper that draws failure and popup views onto this root; it is unbound in
        // onDestroyView.
        mDataViewControl = DataViewControl.bind(this, view);

        // Needed so that anchors in the HTML prompt text respond to taps instead of only being
        // drawn.
        mTvPromptTextView.setMovementMethod(LinkMovementMethod.getInstance());

        if (getContext() != null) {
            mTvPromptTextView.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.link_blue));
        }

        BlockOrgPagerAdapter adapter = new BlockOrgPagerAdapter();
        mInstructionPager.setAdapter(adapter);

        // Tab selections go to the presenter, not straight to the pager. The pager moves only when
        // renderTab is called.
        addViewDisposable(RxTabLayout.selectionEvents(mTabLayout)
                .subscribe(e -> {
                    int position = e.getView().getSelectedTabPosition();
                    if (mPresenter != null) {
                        mPresenter.onTabPositionChange(position);
                    }
                }));

        // Added per view, matching the removal in onDestroyView, so a re-created view does not
        // register the listener twice.
        mSuggestAdapter.addListener(onSuggestionClick);
        mRvSuggestion.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSuggestion.setAdapter(mSuggestAdapter);

        // Must come after all wiring above, because the presenter may render into these views as
        // soon as it is ready.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.viewReady();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSuggestAdapter.removeListener(onSuggestionClick);
        if (mPresenter != null) {
            mPresenter.viewDestroy();
        }
        if (mDataViewControl != null)
            mDataViewControl.unbind();

        // Released last, after the presenter and DataViewControl have let go of the view.
        mViewBinder.unbind();
        mViewBinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.cleanup();
        }
    }

    /**
     * ==============================================================================
     * Actions
     * ==============================================================================
     */

    @Override
    public void onSearchSubmit(String text) {
        if (mPresenter != null) {
            mPresenter.onSearchSubmitImpl(text);
        }
    }

    /**
     * ==============================================================================
     * View Renderers
     * ==============================================================================
     */

    @Override
    public void renderSuggestListView(long count, boolean isKeywordType, List<IFlexible> list, boolean hasMoreLoad, ClickCallback1<IFlexible> onClick) {
        // Stored before the data set changes, so clicks on the new items use the new callback.
        mKeywordSuggestionCallback = onClick;
        // renderContent shows every panel, hides the warning and stops the refresh. The lines that
        // follow hide the prompt and instruction again, so only the list stays visible.
        renderContent();
        mSuggestionView.setVisibility(View.VISIBLE);
        mTvPromptTextView.setVisibility(View.GONE);
        mInstructionView.setVisibility(View.GONE);
        // Ends any pending load-more step and removes its progress row before the data set is
        // replaced, so the loading row does not stay among the new items.
        mSuggestAdapter.onLoadMoreComplete(null, 0L);
        mSuggestAdapter.updateDataSet(list);

        if (hasMoreLoad) { //  更多資料
            // When the list is scrolled near its end, the adapter shows mProgressItem and calls
            // onLoadMore. The presenter's loadMore is then expected to render the list again.
            mSuggestAdapter.setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
                @Override
                public void onLoadMore(int lastPosition, int currentPage) {
                    if (mPresenter != null) {
                        mPresenter.loadMore();
                    }
                }

                @Override
                public void noMoreLoad(int newItemsSize) {

                }
            }, mProgressItem);
        } else {  // 無更多資料
            // A null progress item turns endless loading off for this result.
            mSuggestAdapter.setEndlessProgressItem(null);
        }

        // For example, a count of 12 becomes <font color="#FF7800">12</font>. This is placed into
        // the string resource and parsed by Html.fromHtml, so the number shows in orange.
        // Locale.TAIWAN fixes the digit format whatever the device locale is.
        String formattedCount = String.format(Locale.TAIWAN, "<font color=\"#FF7800\">%d</font>", count);
        if (isKeywordType) {
            mTvSuggestionText.setText(new SpannableString(Html.fromHtml(getString(R.string.text_block_org_count, formattedCount))));
        } else {
            mTvSuggestionText.setText(new SpannableString(Html.fromHtml(getString(R.string.tax_number_block_org_count, formattedCount))));
        }

        // Marking the list as current makes isRoot false and lets goBack leave it.
        mLastNonWarningView = R.id.suggestion_view;
        // The bottom bar, whose button calls onSuggestButtonClick, is shown only for keyword
        // results and not for tax-number results.
        if (isKeywordType) {
            mVBottomContainer.setVisibility(View.VISIBLE);
        } else {
            mVBottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderTab(int position) {
        // true means to allow animation of the scrolling
        mInstructionPager.setCurrentItem(position, true);
    }

    @Override
    public void renderInstructionView() {
        // Selects the instruction pager as the current panel, so isRoot becomes true.
        mWarningView.setVisibility(View.GONE);
        mSuggestionView.setVisibility(View.GONE);
        mTvPromptTextView.setVisibility(View.GONE);
        mInstructionView.setVisibility(View.VISIBLE);
        mLastNonWarningView = R.id.instruction;
        mSwipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void renderEmptyList() {
        // Uses the stored default prompt. The overload below takes its text from the caller.
        mWarningView.setVisibility(View.GONE);
        mSuggestionView.setVisibility(View.GONE);
        mTvPromptTextView.setVisibility(View.VISIBLE);
        mInstructionView.setVisibility(View.GONE);
        mLastNonWarningView = R.id.prompt_text;
        mTvPromptTextView.setText(Html.fromHtml(mDefaultPromptText));
        mSwipeRefresh.setVisibility(View.GONE);

    }

    @Override
    public void renderEmptyList(String promptText) {
        mWarningView.setVisibility(View.GONE);
        mSuggestionView.setVisibility(View.GONE);
        mTvPromptTextView.setVisibility(View.VISIBLE);
        mInstructionView.setVisibility(View.GONE);
        mLastNonWarningView = R.id.prompt_text;
        mTvPromptTextView.setText(Html.fromHtml(promptText));
        mSwipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void renderContent() {
        // Makes all three content panels visible. Callers hide the ones they do not need
        // afterwards.
        mSuggestionView.setVisibility(View.VISIBLE);
        mTvPromptTextView.setVisibility(View.VISIBLE);
        mInstructionView.setVisibility(View.VISIBLE);
        mWarningView.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setVisibility(View.GONE);
    }

    /**
     * ==============================================================================
     * View Messages Render
     * ==============================================================================
     */

    @Override
    public void renderLoading(boolean full) {
        // The full flag is not read: every loading state shows the swipe-refresh spinner.
        mSwipeRefresh.setRefreshing(true);
        mSwipeRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderFailureView(String msg, String btnText, Runnable onBtnClick) {
        // Content is hidden, but mLastNonWarningView keeps its value, so isRoot and goBack still
        // refer to the panel shown before the failure.
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(msg, btnText, onBtnClick);
        }
        mSuggestionView.setVisibility(View.GONE);
        mTvPromptTextView.setVisibility(View.GONE);
        mInstructionView.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void renderFailurePageAction(Action btnAction) {
        if (mDataViewControl != null) mDataViewControl.renderFailurePageAction(btnAction);
        mSuggestionView.setVisibility(View.GONE);
        mTvPromptTextView.setVisibility(View.GONE);
        mInstructionView.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void renderPopupView(String msg, String btnText, Runnable onClick) {
        // Popups leave the content panels as they are and only hide the spinner.
        if (mDataViewControl != null) mDataViewControl.renderPopupView(msg, btnText, onClick);
        mSwipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void renderPopupAction(Action action) {
        if (mDataViewControl != null) mDataViewControl.renderPopupAction(action);
        mSwipeRefresh.setVisibility(View.GONE);
    }

    @Override
    protected void onRemoteDebugMessage(Context context, Intent intent) {
        super.onRemoteDebugMessage(context, intent);
        handleRemoteCommand(context, intent);
        if (mDataViewControl != null) {
            mDataViewControl.renderForRemoteDebugMessage(context, intent, this);
        }
    }

    /**
     * ==============================================================================
     * VB Methods
     * ==============================================================================
     */

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public boolean isRoot() {
        // For example, after renderEmptyList the stored id is R.id.prompt_text and this returns
        // true. It also returns true before anything is rendered, while the field is still 0.
        return mLastNonWarningView != R.id.suggestion_view;
    }

    @Override
    public void goBack() {
        // Acts only when the list is showing and returns to the default panel. From any other
        // panel it does nothing.
        if (mLastNonWarningView == R.id.suggestion_view) {
            if (mDefaultRootView == R.id.instruction) {
                renderInstructionView();

            } else {
                renderEmptyList(new SpannableStringBuilder(mDefaultPromptText).toString());
            }
        }
    }

    @Override
    public void setDefaultViewToTab() {
        mDefaultRootView = R.id.instruction;
    }

    @Override
    public void setDefaultViewToEmpty() {
        mDefaultRootView = R.id.prompt_text;
    }

    @Override
    public void setDefaultEmptyText(String text) {
        mDefaultPromptText = text;
    }

    /**
     * ==============================================================================
     * Listeners
     * ==============================================================================
     */

    private FlexibleAdapter.OnItemClickListener onSuggestionClick = (view, position) -> {
        // The callback's boolean goes back to the adapter as the click result. Without a callback,
        // the click is reported as not handled.
        if (mKeywordSuggestionCallback != null && mSuggestAdapter != null) {
            return mKeywordSuggestionCallback.click(mSuggestAdapter.getItem(position));
        }
        return false;
    };

    /**
     * ==============================================================================
     * PagerAdapter
     * ==============================================================================
     */

    class BlockOrgPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // There are always exactly two pages, which match the two tabs.
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Timber.d("instantiateItem position: %d", position);
            final View view;
            // Pages are not inflated. They are found by id among the container's existing
            // children: position 0 is the keyword description and 1 is the tax-number description.
            switch (position) {
                case 0:
                    view = container.findViewById(R.id.page_keyword_desc);
                    break;
                case 1:
                    view = container.findViewById(R.id.page_tax_number_desc);
                    break;
                default:
                    view = container.findViewById(0);
            }

            return view;
        }

        /**
         * Pages are existing children of the container, so nothing is removed here.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity works because instantiateItem returns the page view itself as its key.
            return arg0 == arg1;
        }
    }

}
