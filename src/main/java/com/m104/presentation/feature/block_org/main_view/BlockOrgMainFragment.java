/*
 * Shows two wrapping lists of blocked entries, one by keyword and one by tax number, each with a
 * count/limit heading, an invalid-entry hint and a clear button. The injected presenter drives the
 * screen: onViewCreated builds the lists, then calls setView and viewReady. After that the
 * presenter renders through renderBlockListView, renderAddButtonEnabled and the loading and
 * failure methods, which DataViewControl handles. User actions flow back the other way: confirmed
 * clears, pull-to-refresh and the add button all reach the presenter. Adapters are fragment fields
 * that outlive each view, so click listeners are added and removed per view.
 */
package com.m104.presentation.feature.block_org.main_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager;
import com.m104.presentation.databinding.ViewBlockOrgMainBinding;
import com.m104.presentation.util.utilities.CrashLogUtil;
import com.m104.presentation.view.dialog.TwoButtonDialog;
import com.m104.presentation.view.fragment.PresentationBaseFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 封鎖企業 針對特定企業
 */
public class BlockOrgMainFragment extends PresentationBaseFragment implements BlockOrgMainContract.View {

    private static final String TAG_LOG = "BlockOrgMainFragment";

    /**
     * Used once a list reaches its limit: the arguments are label, current size and maximum, and
     * the count pair is wrapped in an HTML font tag that Html.fromHtml renders as colored text.
     */
    private static final String colorFormatRed = "%s：<font color=\"#EA475b\">%d/%d</font>";
    /**
     * Same label and count/maximum text without markup, used while the list is below its limit.
     */
    private static final String colorFormatNormal = "%s：%d/%d";

    /**
     * Set by BlockOrgMainFragment_MembersInjector; onCreate treats a null value as fatal for the
     * screen.
     */
    @Inject
    BlockOrgMainPresenter mPresenter;
    private ViewBlockOrgMainBinding binding;
    private DataViewControl mDataViewControl;
    private Runnable mFailureViewButtonCallback;
    /**
     * Created with the fragment rather than the view, so the adapter and its items survive view
     * recreation; the third argument is FlexibleAdapter's stableIds flag.
     */
    private FlexibleAdapter<IFlexible> mKeywordAdapter = new FlexibleAdapter<>(null, null, true);
    private FlexibleAdapter<IFlexible> mTaxNumberAdapter = new FlexibleAdapter<>(null, null, true);
    /**
     * Supplied by the presenter on every renderBlockListView call; until the first render it is
     * null and item clicks are ignored.
     */
    private ClickCallback1<IFlexible> mKeywordClickCallback = null;
    private ClickCallback1<IFlexible> mTaxNumberClickCallback = null;

    public static BlockOrgMainFragment newInstance() {
        return new BlockOrgMainFragment();
    }

    /**
     * Hands the clicked keyword item to the presenter's callback and returns its result to the
     * adapter; returns false when no callback has been supplied yet.
     */
    private FlexibleAdapter.OnItemClickListener mOnKeywordItemClick = (view, position) -> {
        if(mKeywordClickCallback == null || mKeywordAdapter == null) return false;
        return mKeywordClickCallback.click(mKeywordAdapter.getItem(position));
    };

    /**
     * Same forwarding as the keyword listener, for tax-number items.
     */
    private FlexibleAdapter.OnItemClickListener mOnTaxNumberItemClick = (view, position) -> {
        if(mTaxNumberClickCallback == null || mTaxNumberAdapter == null) return false;
        return mTaxNumberClickCallback.click(mTaxNumberAdapter.getItem(position));
    };

    /**
     * 清除 封鎖關鍵字
     */
    private void onClearOrgKeywordClick() {
        // Skipped when there is no presenter to act on or no activity to host the dialog.
        if (mPresenter == null || getActivity() == null)
            return;
        // Asks for confirmation first. The right button dismisses the dialog and then clears every
        // keyword block through the presenter; the left button only closes the dialog.
        TwoButtonDialog.makeDialog(getActivity())
                .title(R.string.dialog_clear_keyword_blocking).message("")
                .leftButton(R.string.dialog_clear_cancel)
                .leftListener((dialog, view) -> {
                    dialog.dismiss();
                })
                .rightButton(R.string.dialog_clear_ok)
                .rightListener((dialog, view) -> {
                    dialog.dismiss();
                    if (mPresenter != null)
                        mPresenter.clearOrgKeywordBlocking();
                })
                .show();
    }

    /**
     * 清除 封鎖公司
     */
    private void onClearTaxNumberClick() {
        if (mPresenter == null || getActivity() == null)
            return;
        // Same confirmation flow as keyword clearing, ending in clearTaxNumberBlocking.
        TwoButtonDialog.makeDialog(getActivity())
                .title(R.string.dialog_clear_tax_number_blocking).message("")
                .leftButton(R.string.dialog_clear_cancel)
                .leftListener((dialog, view) -> {
                    dialog.dismiss();
                })
                .rightButton(R.string.dialog_clear_ok)
                .rightListener((dialog, view) -> {
                    dialog.dismiss();
                    if (mPresenter != null)
                        mPresenter.clearTaxNumberBlocking();
                })
                .show();
    }

    /**
     * Runs the stored retry action, if any, when the retry button of the load-failure layout is
     * pressed.
     */
    private void onWarningMessageButtonClick() {
        if (mFailureViewButtonCallback != null) {
            mFailureViewButtonCallback.run();
        }
    }

    private void onAddButtonClick() {
        if (mPresenter != null)
            mPresenter.onAddButtonClick();
    }

    @Nullable
    @Override
    public Activity activity() {
        return getActivity();
    }

    @Nullable
    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a presenter the screen cannot work. The hosting activity is finished and the
        // failure is logged instead of thrown.
        if (mPresenter == null) {
            if (getActivity() != null)
                getActivity().finish();

            CrashLogUtil.logException(new IllegalStateException(String.format("%s failed to create with null presenter", TAG_LOG)));
        }

        // The presenter observes the activity's lifecycle, not the fragment's, so it follows the
        // activity's lifecycle events.
        if (getActivity() != null && mPresenter != null) {
            getActivity().getLifecycle().addObserver(mPresenter);

            addTestingTarget(this);
            addTestingTarget(mPresenter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_block_org_main, container, false);
        // Clear buttons only open a confirmation dialog; nothing is cleared until the user
        // confirms.
        binding.orgKeywordClear.setOnClickListener(view -> onClearOrgKeywordClick());
        binding.taxNumberClear.setOnClickListener(view -> onClearTaxNumberClick());
        binding.loadRetry.btnRetry.setOnClickListener(view -> onWarningMessageButtonClick());
        binding.fab.fab.setOnClickListener(view -> onAddButtonClick());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here gives the render delegates a target; before this point they do nothing.
        mDataViewControl = DataViewControl.bind(this, view);
        // The add button starts hidden and appears only after the presenter calls
        // renderAddButtonEnabled(true).
        binding.fab.fab.hide();
        Context context = context();
        // Both lists use a row-wise wrapping flexbox, so entries flow like chips, left-aligned and
        // vertically centered. Without a context, neither list gets a layout manager, adapter or
        // click listener.
        if (context != null) {
            FlexibleFlexboxLayoutManager layoutManagerByOrgKeyword = new FlexibleFlexboxLayoutManager(context);

            layoutManagerByOrgKeyword.setFlexDirection(FlexDirection.ROW);
            layoutManagerByOrgKeyword.setFlexWrap(FlexWrap.WRAP);
            layoutManagerByOrgKeyword.setJustifyContent(JustifyContent.FLEX_START);
            layoutManagerByOrgKeyword.setAlignItems(AlignItems.CENTER);
            binding.listByOrgKeyword.setLayoutManager(layoutManagerByOrgKeyword);
            binding.listByOrgKeyword.setAdapter(mKeywordAdapter);
            // Added per view and removed in onDestroyView; because the adapter outlives the view,
            // skipping the removal would stack duplicate listeners.
            mKeywordAdapter.addListener(mOnKeywordItemClick);

            FlexibleFlexboxLayoutManager layoutManagerByOrgTaxNumber = new FlexibleFlexboxLayoutManager(context);
            layoutManagerByOrgTaxNumber.setFlexDirection(FlexDirection.ROW);
            layoutManagerByOrgTaxNumber.setFlexWrap(FlexWrap.WRAP);
            layoutManagerByOrgTaxNumber.setJustifyContent(JustifyContent.FLEX_START);
            layoutManagerByOrgTaxNumber.setAlignItems(AlignItems.CENTER);
            binding.listByOrgTaxNumber.setLayoutManager(layoutManagerByOrgTaxNumber);
            binding.listByOrgTaxNumber.setAdapter(mTaxNumberAdapter);
            mTaxNumberAdapter.addListener(mOnTaxNumberItemClick);
        }
        bindEvents();
        // Order matters: setView comes before viewReady, so anything the presenter renders in
        // response already has a view with bound widgets.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.viewReady();
        }
    }

    /**
     * Bind events for view.
     */
    private void bindEvents() {
        // Pull-to-refresh reloads both lists through the presenter.
        binding.swipeRefresh.setOnRefreshListener(()->mPresenter.loadData());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told the view is gone before listeners are removed and bindings
        // released. The binding is nulled so the view hierarchy is not kept after destruction.
        if (mPresenter != null) {
            mPresenter.viewDestroy();
        }
        mKeywordAdapter.removeListener(mOnKeywordItemClick);
        mTaxNumberAdapter.removeListener(mOnTaxNumberItemClick);
        if (mDataViewControl != null) {
            mDataViewControl.unbind();
        }
        binding.unbind();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanup runs once for the fragment, after its view is destroyed, whereas viewDestroy
        // runs for every view the fragment creates.
        if (getActivity() != null && mPresenter != null) {
            getActivity().getLifecycle().removeObserver(mPresenter);
        }
        if (mPresenter != null) {
            mPresenter.cleanup();
        }
    }

    /**
     * Render block list view using two list params.
     */
    @Override
    public void renderBlockListView(List<IFlexible> byKeywordList, int maxKeyword, boolean hasInvalidKeyword, ClickCallback1<IFlexible> keywordCallback,
                                    List<IFlexible> byOrgTaxNumber, int maxTaxNumber, boolean hasInvalidTaxNumber, ClickCallback1<IFlexible> taxNumberCallback) {

        // The callbacks are stored before the lists change, so clicks on the new items reach the
        // callbacks that came with them.
        mKeywordClickCallback = keywordCallback;
        mTaxNumberClickCallback = taxNumberCallback;

        // An empty list hides its whole section; the adapter is not emptied, it keeps its previous
        // items.
        if (byKeywordList.size() > 0) {
            binding.sectionByOrgKeyword.setVisibility(View.VISIBLE);
            // The second argument turns off animation, so the items are replaced without it.
            mKeywordAdapter.updateDataSet(byKeywordList, false);

            String text_keyword = getString(R.string.text_by_org_keyword);
            SpannableString keywordCount;
            String title_keyword;

            // Example: 5 keywords with maxKeyword 5 gives 5 >= 5 and the colored label：5/5, while
            // 3 of 5 gives the plain label：3/5. A limit of 0 or less makes any nonempty list
            // colored.
            if(byKeywordList.size() >= maxKeyword){ //keyword count maxed out.
                // The fixed Locale.TAIWAN makes the %d digits independent of the device locale.
                title_keyword = String.format(Locale.TAIWAN, colorFormatRed, text_keyword, byKeywordList.size(), maxKeyword);
            }
            else{
                title_keyword = String.format(Locale.TAIWAN, colorFormatNormal, text_keyword, byKeywordList.size(), maxKeyword);
            }

            // Html.fromHtml turns the font tag into styled spans; the plain format passes through
            // unchanged.
            keywordCount = new SpannableString(Html.fromHtml(title_keyword));
            binding.textByOrgKeyword.setText(keywordCount);
        } else {
            binding.sectionByOrgKeyword.setVisibility(View.GONE);
        }

        // Same rules as the keyword section, applied to tax numbers and maxTaxNumber.
        if (byOrgTaxNumber.size() > 0) {
            binding.sectionByOrgTaxNumber.setVisibility(View.VISIBLE);
            mTaxNumberAdapter.updateDataSet(byOrgTaxNumber, false);

            String text_taxNumber = getString(R.string.text_by_org_tax_number);
            SpannableString taxNumberCount;
            String title_taxNumber;

            if(byOrgTaxNumber.size() >= maxTaxNumber){ //tax number maxed out
                title_taxNumber = String.format(Locale.TAIWAN, colorFormatRed, text_taxNumber, byOrgTaxNumber.size(), maxTaxNumber);
            }
            else{
                title_taxNumber = String.format(Locale.TAIWAN, colorFormatNormal, text_taxNumber, byOrgTaxNumber.size(), maxTaxNumber);
            }

            taxNumberCount = new SpannableString(Html.fromHtml(title_taxNumber));
            binding.textByOrgTaxNumber.setText(taxNumberCount);
        } else {
            binding.sectionByOrgTaxNumber.setVisibility(View.GONE);
        }

        // Each hint is set independently of its section's visibility, so a hint can be shown while
        // its list section is hidden.
        if(hasInvalidKeyword){
            binding.companyKeywordInvalidHintTextView.setVisibility(View.VISIBLE);
        }
        else{
            binding.companyKeywordInvalidHintTextView.setVisibility(View.GONE);
        }

        if(hasInvalidTaxNumber){
            binding.companyTaxNumberInvalidHintTextView.setVisibility(View.VISIBLE);
        }
        else{
            binding.companyTaxNumberInvalidHintTextView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.title_block_org);
    }

    @Override
    public void goBack() {
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void renderAddButtonEnabled(boolean enabled){
        if(enabled){
            binding.fab.fab.show();
        }
        else{
            binding.fab.fab.hide();
        }
    }

    /**
     * Every state view goes through DataViewControl, which exists only from onViewCreated on;
     * earlier calls are dropped.
     */
    @Override
    public void renderContent() {
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
    }

    @Override
    public void renderLoading(boolean hideScreen) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(hideScreen);
        }
    }

    @Override
    public void renderFailureView(@NonNull String message, @Nullable String actionName, @Nullable Runnable action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(message, actionName, action);
        }
    }

    @Override
    public void renderFailurePageAction(@NonNull Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(action);
        }
    }

    @Override
    public void renderPopupView(@NonNull String message, @Nullable String actionName, @Nullable Runnable action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(message, actionName, action);
        }
    }

    @Override
    public void renderPopupAction(@NonNull Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(action);
        }
    }

    @Override
    protected void onRemoteDebugMessage(Context context, Intent intent) {
        // Base handling runs first, then remote commands. DataViewControl then receives the same
        // message, with this fragment passed in for rendering.
        super.onRemoteDebugMessage(context, intent);
        handleRemoteCommand(context, intent);
        if (mDataViewControl != null) {
            mDataViewControl.renderForRemoteDebugMessage(context, intent, this);
        }
    }
}
