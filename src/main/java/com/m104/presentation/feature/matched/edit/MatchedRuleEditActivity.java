/*
 * Lets the user create or edit a saved job-matching rule and send it to the server. onCreate binds
 * the views, attaches the picker listeners, injects the presenter and reads the intent extras to
 * choose add or edit mode. In edit mode the presenter loads the rule and calls back
 * updateMatchedRuleDetail, which fills the views and the shared MatchState. Every picker writes
 * its choices into MatchState as three parallel stores: query params (comma-joined ids), query
 * labels (comma-joined names) and full-search params (lists of id/name entries). saveMatchedRules
 * builds one flat map from MatchState plus the views and passes it to the presenter for insert or
 * update. isProcess blocks a second save while one is running, and isModify drives the
 * unsaved-changes prompt on back.
 */
package com.m104.presentation.feature.matched.edit;

import static android.text.TextUtils.isEmpty;
import static com.m104.presentation.extension.StringExtensionKt.checkIsNullOrEmpty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.customview.entity.DataEntry;
import com.m104.presentation.customview.view.ExpandablePickerView;
import com.m104.presentation.customview.view.TextInputView;
import com.m104.presentation.databinding.ActivityEditMatchedRuleBinding;
import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.function.category.interactor.model.Bar.BarOption;
import com.m104.presentation.domain.function.category.interactor.model.Bar.BarValue;
import com.m104.presentation.domain.function.category.interactor.model.Option;
import com.m104.presentation.domain.function.category.interactor.model.Salary;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedResumeList;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetail;
import com.m104.presentation.domain.model.AutoCompleteModel;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.matched.config.MatchedConfig;
import com.m104.presentation.feature.matched.model.MatchParamConfig;
import com.m104.presentation.feature.picker.PickFilter;
import com.m104.presentation.feature.picker.PickerActivity;
import com.m104.presentation.feature.picker.SearchFilterActivity;
import com.m104.presentation.feature.picker.address.TransportationType;
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper;
import com.m104.presentation.feature.picker.model.RecommendCategoryParam;
import com.m104.presentation.feature.picker.welfare.WelfareMatchEnum;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerActivity;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.SalaryConfManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.model.User;
import com.m104.presentation.util.filter.FilterParamsTransformHelper;
import com.m104.presentation.util.search.SearchFilterLabelCache;
import com.m104.presentation.view.activity.PresentationBaseActivity;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.inject.Inject;

/**
 * View side of MatchedRuleEditContract. The presenter drives loading, saving and deleting, and
 * reports back through the render and on...Success callbacks below.
 */
public class MatchedRuleEditActivity extends PresentationBaseActivity implements MatchedRuleEditContract.View {

    private static final String KEY_HIDDEN_READED_JOB = "listType";
    /**
     * Intent extra keys read in initIntent. The presence of ARGS_ITEM_NO_CODE alone selects edit
     * mode. ARGS_REPLACE keeps the existing rule from being loaded and hides the delete menu.
     */
    public static final String ARGS_REPLACE = "replace";
    public static final String ARGS_USER = "user";
    public static final String ARGS_ITEM_NO = "item_no";
    public static final String ARGS_ITEM_NO_CODE = "item_no_code";
    public static final String ARGS_SNO_CODE = "sno_code";

    // App navigation
    private static final int REQUEST_CODE_LOCATION = 10000;
    /**
     * Request codes tell the results apart in onActivityResult. Location, job title and industry
     * share one branch that differs only in category key and target picker.
     */
    private static final int REQUEST_CODE_JOB_TITLE = 10001;
    private static final int REQUEST_CODE_INDUSTRY = 10002;
    private static final int REQUEST_CODE_MORE = 10003;
    private static final int REQUEST_CODE_IMPORT = 10004;

    /**
     * Read from the ARGS_USER extra in initIntent and passed to every presenter call; it is null
     * if the caller did not supply that extra.
     */
    private User mUser;

    private ActivityEditMatchedRuleBinding mBinding;
    private Toolbar mToolbar;
    private TextInputView mNameEdit;
    private TextInputView mKeywordEdit;
    private ExpandablePickerView mJobTypePicker;
    private ExpandablePickerView mLastUpdatePicker;
    private ExpandablePickerView mLocationPicker;
    private ExpandablePickerView mIndustryPicker;
    private ExpandablePickerView mJobTitlePicker;
    private ExpandablePickerView mMorePicker;
    private Switch mNotifySwitch;
    private RadioButton mLetterFrequencyDayOption;
    private RadioButton mLetterFrequencyWeekOption;
    private Switch mSwitchHideReadedJobs;
    private LinearLayout mLetterFrequencyLayout;
    private DataViewControl mDataViewControl;

    /**
     * The inline picker (job type or last update) that is currently expanded, so that expanding
     * another picker can collapse it first. Pickers that open another screen collapse it and reset
     * this to null.
     */
    private @Nullable ExpandablePickerView mSelectedPicker;
    private String mItemNo;
    private String mItemNoCode;
    private String mSnoCode;
    /**
     * isEdit is true when an item code came in the intent. isReplace comes from ARGS_REPLACE.
     * isProcess is set while a save runs and is cleared by the success and failure callbacks.
     * isModify is set by almost every listener and is cleared only after a new rule's switch is
     * preset in onCreate.
     */
    private boolean isEdit = false;
    private boolean isReplace = false;
    private boolean isProcess = false;
    private boolean isModify = false;

    /**
     * Injected by getComponent().newJobComponent() in onCreate; it must be injected before setView
     * and viewReady are called.
     */
    @Inject
    MatchedRuleEditPresenter mPresenter;

    /**
     * Shared filter state that the pickers, the more-conditions screen and saveMatchedRules all
     * read and write.
     */
    @Inject
    MatchState mMatchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_edit_matched_rule);
        mToolbar = mBinding.toolbar;
        // 導入我104中的職務經歷作為條件
        mBinding.btnImport.setOnClickListener(v -> {
            // Logs the import tap before opening the resume picker. The resume chosen there comes
            // back under REQUEST_CODE_IMPORT.
            FAHelper.logClick(FirebaseAnalytics.getInstance(getApplicationContext()), FADef.Event.M104, FADef.Value.MatchedRuleEditImportRule,
                    new FADef.StringValue[]{FADef.Version.V2, FADef.Prefix.SubscribeJob});
            importMatchedRules();
        });
        // 儲存訂閱條件
        mBinding.btnSave.setOnClickListener(v -> {
            // Save is dropped when checkInput fails, for example when the name is empty. The error
            // is then shown on the field and in a snackbar.
            if(!checkInput()) return;
            saveMatchedRules();
        });
        mNotifySwitch = mBinding.idViewMatchedRule.switchNotify;
        mNameEdit = mBinding.idViewMatchedRule.editName;
        mKeywordEdit = mBinding.idViewMatchedRule.editKeyword;
        mJobTypePicker = mBinding.idViewMatchedRule.pickerJobType;
        mLastUpdatePicker = mBinding.idViewMatchedRule.pickerLastUpdate;
        mLocationPicker = mBinding.idViewMatchedRule.pickerLocation;
        mIndustryPicker = mBinding.idViewMatchedRule.pickerIndustry;
        mJobTitlePicker = mBinding.idViewMatchedRule.pickerJobTitle;
        mMorePicker = mBinding.idViewMatchedRule.pickerMore;
        mLetterFrequencyLayout = mBinding.idViewMatchedRule.matchedRuleLetterFrequencyLayout;
        mLetterFrequencyDayOption = mBinding.idViewMatchedRule.letterFrequencyOptionByDay;
        mLetterFrequencyWeekOption = mBinding.idViewMatchedRule.letterFrequencyOptionByWeek;
        mSwitchHideReadedJobs = mBinding.idViewMatchedRule.switchHideReadedJobs;

        // Handles the loading, content and failure states for the render* contract methods. Swipe
        // refresh is off because the form has nothing to refresh.
        mDataViewControl = DataViewControl.bind(this);
        mDataViewControl.setSwipeRefreshEnabled(false);

        // Inject
        getComponent().newJobComponent().inject(this);

        // Only registers listeners. The lambdas read mPresenter and mMatchState later, when the
        // user acts, so this order with the injection is enough.
        setupExpandablePickerView();

        mPresenter.setView(this);
        // viewReady runs before initIntent, so the presenter is already attached when initIntent
        // asks it for the notify frequency and the existing rule.
        mPresenter.viewReady();

        // Decides add or edit mode, sets the toolbar title and starts the loads. In add mode it
        // also preselects a job type.
        initIntent();

        // New rules start with notifications on. If the switch starts unchecked, this fires the
        // listener attached in setupExpandablePickerView, which shows the frequency layout and
        // also sets isModify; isModify is cleared again, as the user has changed nothing yet.
        if(isNewCreate()){
            mNotifySwitch.setChecked(true);
            isModify = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and cleaned up before the binding is released, so its
        // callbacks stop before the views go away.
        mPresenter.viewDestroy();
        mPresenter.cleanup();
        mBinding.unbind();
    }

    /**
     * Reads the launch extras. It must run after the toolbar is bound, because it sets the toolbar
     * title before setSupportActionBar.
     */
    private void initIntent() {
        // 判斷為編輯or新增
        isReplace = getIntent().getBooleanExtra(ARGS_REPLACE, false);
        mUser = (User) getIntent().getSerializableExtra(ARGS_USER);
        // Edit mode: keeps the three identifiers that the update and delete requests need.
        if(getIntent().hasExtra(ARGS_ITEM_NO_CODE)) {
            mItemNo = getIntent().getStringExtra(ARGS_ITEM_NO);
            mItemNoCode = getIntent().getStringExtra(ARGS_ITEM_NO_CODE);
            mSnoCode = getIntent().getStringExtra(ARGS_SNO_CODE);
            isEdit = true;
            mToolbar.setTitle(R.string.title_edit_matched_rule);
        } else {
            // Add mode: no identifiers, and the job type picker gets its default selection.
            mItemNoCode = null;
            isEdit = false;
            mToolbar.setTitle(R.string.title_add_matched_rule);
            initJobTypeComponent();
        }

        // Only new rules ask the presenter for the user's notify frequency. Edited rules take it
        // from the loaded detail in updateMatchedRuleDetail.
        if(isNewCreate()){
            mPresenter.getNotifyFrequency(mUser);
        }

        // Loads the existing rule only when both codes are present and this is not a replace. In
        // replace mode the form starts empty, but save still goes through updateMatchedRule
        // because isEdit is true.
        if(mItemNoCode != null && mSnoCode != null && !isReplace) {
            mPresenter.getMatchedRule(mUser, mItemNoCode, mSnoCode);
        }

        setSupportActionBar(mToolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete is offered only for an existing rule that is being edited in place, not when it
        // is being replaced or created.
        if(isEdit && !isReplace) {
            getMenuInflater().inflate(R.menu.matched_rule_edit_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_delete) {
            // Confirmation dialog: the left button deletes and closes, the right button only
            // closes.
            Dialog dialog = new TwoButtonDialog(this)
                    .title(R.string.check_if_delete_this_subscription_condition)
                    .message("")
                    .leftButton(R.string.delete_confirm)
                    .rightButton(R.string.confirm_continue)
                    .leftListener((dialog1, v) -> {
                        deleteMatchRules();
                        dialog1.dismiss();
                    })
                    .rightListener((dialog1, v) -> dialog1.dismiss());
            if (dialog.getWindow() != null) {
                // Makes the window background transparent, so only the dialog's own layout is
                // drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving with unsaved changes. Because isModify is set as
        // soon as any picker is opened, even a cancelled pick makes this prompt appear.
        if(isModify) {
            Dialog dialog = new TwoButtonDialog(this)
                    .title(R.string.the_content_has_not_been_saved)
                    .message("")
                    .leftButton(R.string.return_confirm)
                    .rightButton(R.string.confirm_continue)
                    .leftListener((dialog1, view) -> {
                        dialog1.dismiss();
                        finish();
                    })
                    .rightListener((dialog1, view) -> dialog1.dismiss());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Attaches the listeners for every input. Each listener sets isModify, and the picker
     * listeners also keep MatchState in step with the selection.
     */
    private void setupExpandablePickerView() {
        mNameEdit.afterTextChanged(s -> isModify = true);
        mKeywordEdit.afterTextChanged(s -> {
            // The keyword is also stored in MatchState. getRecommendCategoryParamByKeyword later
            // reads it for the more-conditions screen.
            mMatchState.setKeyword(s);
            isModify = true;
        });
        mNotifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isModify = true;
            // The letter frequency options are shown only while notifications are on.
            checkShowLetterFrequencyLayout(isChecked);
        });
        mJobTypePicker.setOnExpandListener(isExpanded -> {
            if(isExpanded){
                // Analytics are logged only on expand, not on collapse. The other expand listeners
                // follow the same pattern.
                logFaValue(FirebaseAnalytics.getInstance(getApplicationContext()), MatchedConfig.transformFaValue(FilterType.Type.JobType.key()));
            }
            hideKeyboard();
            // Only one inline picker is open at a time: the previously expanded one is collapsed
            // before this one becomes current.
            if (mJobTypePicker != mSelectedPicker && mSelectedPicker != null) mSelectedPicker.collapseView();
            mSelectedPicker = mJobTypePicker;
            isModify = true;
        });
        // Mirrors the selection into MatchState, with each selected value used as both id and
        // label. Selecting ["1","3"] stores query param "1,3" and the full-search list
        // [("1","1"),("3","3")].
        mJobTypePicker.setOnSelectionChangedListener((key, selected, unselected) -> {
            if (!selected.isEmpty()) {
                List<Map.Entry<String, String>> updateList = new ArrayList<>(selected.size());
                for (int i = 0; i < selected.size(); i++) {
                    updateList.add(new SimpleEntry<>(selected.get(i), selected.get(i)));
                }
                Map<String, List<Map.Entry<String, String>>> updateMap = new HashMap<>();
                updateMap.put(key, updateList);
                mMatchState.putQueryParam(key, TextUtils.join(",", selected), false);
                mMatchState.addFullSearchParams(updateMap, true);
            } else {
                // An empty selection removes the key from both the query params and the
                // full-search params, instead of storing an empty value.
                mMatchState.removeQueryParam(key, false);
                mMatchState.removeFullSearchParams(key, true);
            }
            isModify = true;
        });
        mLastUpdatePicker.setOnExpandListener(isExpanded -> {
            if(isExpanded){
                logFaValue(FirebaseAnalytics.getInstance(getApplicationContext()), MatchedConfig.transformFaValue(FilterType.Type.LastUpdate.key()));
            }
            hideKeyboard();
            if (mLastUpdatePicker != mSelectedPicker && mSelectedPicker != null) mSelectedPicker.collapseView();
            mSelectedPicker = mLastUpdatePicker;
            isModify = true;
        });
        // Same mirroring as the job type picker, under the last update key.
        mLastUpdatePicker.setOnSelectionChangedListener((key, selected, unselected) -> {
            if (!selected.isEmpty()) {
                List<Map.Entry<String, String>> updateList = new ArrayList<>(selected.size());
                for (int i = 0; i < selected.size(); i++) {
                    updateList.add(new SimpleEntry<>(selected.get(i), selected.get(i)));
                }
                Map<String, List<Map.Entry<String, String>>> updateMap = new HashMap<>();
                updateMap.put(key, updateList);
                mMatchState.putQueryParam(key, TextUtils.join(",", selected), false);
                mMatchState.addFullSearchParams(updateMap, true);
            } else {
                mMatchState.removeQueryParam(key, false);
                mMatchState.removeFullSearchParams(key, true);
            }
            isModify = true;
        });
        // Location does not expand inline. It collapses any open inline picker and opens
        // PickerActivity, whose result is applied in onActivityResult.
        mLocationPicker.setOnExpandListener(isExpanded -> {
            if(isExpanded){
                logFaValue(FirebaseAnalytics.getInstance(getApplicationContext()), MatchedConfig.transformFaValue(FilterType.Type.Location.key()));
            }
            hideKeyboard();
            if (mSelectedPicker != null) {
                mSelectedPicker.collapseView();
                mSelectedPicker = null;
            }
            Intent intent = PickerActivity.getFilterLocationIntent(this,
                    new PickFilter.LocationFilter() {
                        public HashMap<String, List<Map.Entry<String, String>>> selected() {
                            // Passes a new map of the current full-search params, so the picker
                            // screen can show the existing choices without changing MatchState's
                            // own map.
                            return new HashMap<>(mMatchState.getFullSearchParams());
                        }
                        public List<RecommendCategoryParam> recommendParams() {
                            // Location recommendations come from the presenter and depend on the
                            // current MatchState.
                            return  mPresenter.getRecommendCategoryParam(FilterType.Type.Location.getKey(), mMatchState);
                        }
                        public boolean enableMasterExclusive() {
                            return true;
                        }
                        public boolean enableRecommend() {
                            return true;
                        }
                    });
            startActivityForResult(intent, REQUEST_CODE_LOCATION);
            isModify = true;
        });
        mIndustryPicker.setOnExpandListener(isExpanded -> {
            if(isExpanded){
                logFaValue(FirebaseAnalytics.getInstance(getApplicationContext()), MatchedConfig.transformFaValue(FilterType.Type.Industry.key()));
            }
            hideKeyboard();
            if (mSelectedPicker != null) {
                mSelectedPicker.collapseView();
                mSelectedPicker = null;
            }
            Intent intent = PickerActivity.getFilterIndustryIntent(this,
                    new PickFilter.IndustryFilter() {
                        public HashMap<String, List<Map.Entry<String, String>>> selected() {
                            return new HashMap<>(mMatchState.getFullSearchParams());
                        }
                        public List<RecommendCategoryParam> recommendParams() {
                            // Industry recommendations come from a fixed helper list and do not
                            // depend on MatchState.
                            return RecommendCategoryHelper.getIndustryRecommendCategoryParam();
                        }
                        public boolean enableMasterExclusive() {
                            return true;
                        }
                        public boolean enableRecommend() {
                            return true;
                        }
                    });
            startActivityForResult(intent, REQUEST_CODE_INDUSTRY);
            isModify = true;
        });
        mJobTitlePicker.setOnExpandListener(isExpanded -> {
            if(isExpanded){
                logFaValue(FirebaseAnalytics.getInstance(getApplicationContext()), MatchedConfig.transformFaValue(FilterType.Type.JobTitle.key()));
            }
            hideKeyboard();
            if (mSelectedPicker != null) {
                mSelectedPicker.collapseView();
                mSelectedPicker = null;
            }
            Intent intent = PickerActivity.getFilterJobTitleIntent(this,
                    new PickFilter.JobTitleFilter() {
                        public HashMap<String, List<Map.Entry<String, String>>> selected() {
                            return new HashMap<>(mMatchState.getFullSearchParams());
                        }
                        public List<RecommendCategoryParam> recommendParams() {
                            return mPresenter.getRecommendCategoryParam(FilterType.Type.JobTitle.getKey(), mMatchState);
                        }
                        public boolean enableMasterExclusive() {
                            return true;
                        }
                        public boolean enableRecommend() {
                            return true;
                        }
                        public int maxSelected() {
                            // Limits the job title picker to at most five selections.
                            return 5;
                        }
                    });

            startActivityForResult(intent, REQUEST_CODE_JOB_TITLE);
            isModify = true;
        });

        // Opens the shared search filter screen for all the remaining conditions.
        mMorePicker.setOnExpandListener(isExpanded -> {
            if(isExpanded){
                logFaValue(FirebaseAnalytics.getInstance(getApplicationContext()), MatchedConfig.transformFaValue("more"));
            }
            hideKeyboard();
            if (mSelectedPicker != null) {
                mSelectedPicker.collapseView();
                mSelectedPicker = null;
            }

            Intent intent = SearchFilterActivity.getFilterMatchIntent(this);
            HashMap<String, List<Entry<String,String>>> map = new HashMap<>(mMatchState.getFullSearchParams());
            // 排除不需要的key
            getMoreConditionExcludeKeys().forEach(key -> map.remove(key));
            intent.putExtra("params", map);
            intent.putExtra("matched_rule", true);
            // Recommendations are based on the keyword typed so far.
            intent.putParcelableArrayListExtra("recommend_category_param_list", new ArrayList<>(getRecommendCategoryParamByKeyword(mMatchState)));
            startActivityForResult(intent, REQUEST_CODE_MORE);
            isModify = true;
        });
    }

    private void checkShowLetterFrequencyLayout(boolean isChecked) {
        int visibility = isChecked? View.VISIBLE : View.GONE;
        mLetterFrequencyLayout.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode != RESULT_OK) return;

        if(requestCode == REQUEST_CODE_LOCATION
                || requestCode == REQUEST_CODE_JOB_TITLE
                || requestCode == REQUEST_CODE_INDUSTRY){
            // Location is the default; the job title and industry codes override the category key
            // and the target picker below.
            String categoryKey = FilterType.Type.Location.getKey();
            ExpandablePickerView currentPickerView = mLocationPicker;

            if(requestCode == REQUEST_CODE_JOB_TITLE){
                categoryKey = FilterType.Type.JobTitle.getKey();
                currentPickerView = mJobTitlePicker;
            } else if(requestCode == REQUEST_CODE_INDUSTRY){
                categoryKey = FilterType.Type.Industry.getKey();
                currentPickerView = mIndustryPicker;
            }
            String finalCategoryKey = categoryKey;
            ExpandablePickerView finalCurrentPickerView = currentPickerView;

            // FA log for location / job title selection with or without recommended items
            if(requestCode == REQUEST_CODE_LOCATION
                    || requestCode == REQUEST_CODE_JOB_TITLE){
                // For location and job title only, logs whether the user included any recommended
                // items. Industry selections are not logged here.
                final String hasContainRecommendCategoryItems = data.getBooleanExtra("has_contain_recommend_category_items", false)? "有選推薦":"沒選推薦";
                String categoryFa = (requestCode == REQUEST_CODE_LOCATION ?
                        "V2[訂閱條件]篩選-地區-":"V2[訂閱條件]篩選-職務類別-") + hasContainRecommendCategoryItems;
                categoryMenuLogEvent(categoryFa);
            }

            Map<String, List<Entry<String,String>>> map = (Map<String, List<Entry<String,String>>>) data.getSerializableExtra("result_selected");
            // With no entry for this category in the result, nothing is updated, and the picker
            // keeps its previous text and tag.
            if(map == null || map.get(finalCategoryKey) == null) return;
            // Splits the entries into parallel id and label strings: [("a","A"),("b","B")] gives
            // key "a,b" and value "A,B".
            final String key = TextUtils.join(",", Stream.of(map.get(finalCategoryKey)).map(Entry::getKey).collect(Collectors.toList()));
            final String value = TextUtils.join(",", Stream.of(map.get(finalCategoryKey)).map(Entry::getValue).collect(Collectors.toList()));

            finalCurrentPickerView.showSelectedText(value);
            // The tag holds the comma-joined ids that saveMatchedRules sends for this category.
            finalCurrentPickerView.setTag(key);
            mMatchState.putQueryParam(finalCategoryKey, key, false);
            mMatchState.putQueryParamLabel(finalCategoryKey, value, false);
            // The whole returned map is merged into the full-search params, not only this
            // category's entry.
            mMatchState.addFullSearchParams(map, false);
        } else if(requestCode == REQUEST_CODE_MORE){
            // Raw maps start empty, so the rebuild below still works when the filter screen
            // returns no map.
            Map messageMap = Collections.EMPTY_MAP;
            Map labelMap = Collections.EMPTY_MAP;
            Map<String, List<Entry<String, String>>> map = (Map) data.getSerializableExtra("result_selected");
            if(map != null) {
                // Turns each returned key's entry list into one joined id string (messageMap) and
                // one joined label string (labelMap).
                messageMap = Stream.of(map).collect(Collectors.toMap(Map.Entry::getKey,
                        e -> TextUtils.join(",", Stream.of(e.getValue()).map(Entry::getKey).collect(Collectors.toList()))));
                labelMap = Stream.of(map).collect(Collectors.toMap(Map.Entry::getKey,
                        e -> TextUtils.join(",", Stream.of(e.getValue()).map(Entry::getValue).collect(Collectors.toList()))));
                // The summary count skips keys owned by this screen, as well as BenefitAnd and the
                // salary and address companion keys, so that one condition group is not counted
                // several times.
                List<String> excludeKeys = getMoreConditionExcludeKeys();
                excludeKeys.add(FilterType.Type.BenefitAnd.key());
                FilterType.excludeSalaryKeys().forEach(type -> excludeKeys.add(type.getKey()));
                FilterType.excludeAddressConditionKeys().forEach(type -> excludeKeys.add(type.getKey()));
                int count = 0;
                Set<String> keySet = labelMap.keySet();
                for (String key : keySet) {
                    if(excludeKeys.contains(key)) continue;
                    String label = (String) labelMap.get(key);
                    // Only keys with a non-empty label count. For example, labels for experience
                    // and education count 2, so the picker shows the selected_matched_rule text
                    // formatted with 2.
                    if(!TextUtils.isEmpty(label)) count++;
                }

                if(count > 0) {
                    mMorePicker.showSelectedText(String.format(Locale.TAIWAN,   getString(R.string.selected_matched_rule), count));
                } else {
                    mMorePicker.showSelectedText("");
                }
            }

            // keep the conditions not handled by the "more" picker
            List<String> excludeKeys = getMoreConditionExcludeKeys();
            // The filter screen's result replaces all the conditions it owns. Values for the keys
            // this screen owns are copied from the current MatchState into the new maps, so they
            // survive the rebuild below.
            Map<String, String> beforeAddMessageMap = new HashMap<>((Map<String, String>) messageMap);
            Map<String, String> beforeAddLabelMap = new HashMap<>((Map<String, String>) labelMap);
            Map<String, List<Entry<String, String>>> beforeAddFullSearchMap = map != null ? new HashMap<>(map) : new HashMap<>();
            excludeKeys.forEach(key -> {
                // get query data
                Map<String, String> queryMap = mMatchState.getQueryParam();
                if(queryMap.containsKey(key) && queryMap.get(key)!= null) {
                    beforeAddMessageMap.put(key, queryMap.get(key));
                }
                // get query label
                Map<String, String> queryLabelMap = mMatchState.getQueryParamLabel();
                if(queryLabelMap.containsKey(key) && queryLabelMap.get(key) != null) {
                    beforeAddLabelMap.put(key, queryLabelMap.get(key));
                }
                // get full search
                List<Map.Entry<String, String>> fullSearch = mMatchState.getFullSearchParams().get(key);
                if(fullSearch != null) {
                    beforeAddFullSearchMap.put(key, fullSearch);
                }
            });
            // Full-search params are cleared first, so conditions the user removed on the filter
            // screen do not remain. The three stores are then written in one chain, followed by a
            // single notifyUpdate.
            mMatchState.clearFullSearchParams(false);
            mMatchState.setQueryParam(beforeAddMessageMap).setQueryParamLabel(beforeAddLabelMap).addFullSearchParams(beforeAddFullSearchMap).notifyUpdate();
        } else if(requestCode == REQUEST_CODE_IMPORT) {
            // The picked resume's number goes to the presenter, which loads a rule derived from
            // that resume; the result comes back through updateMatchedRuleDetail.
            String resumeId = data.getStringExtra("resume_no");
            mPresenter.getMatchedRuleByResume(mUser, resumeId);
        }
    }

    // Save MatchedRules
    private void saveMatchedRules() {
        // Re-entry guard: a second tap is ignored while isProcess is set. Success and failure
        // callbacks clear it.
        if(isProcess) return;
        isProcess = true;
        // select query param
        Map<String, String> sentMap =  FilterParamsTransformHelper.transformToApiMap(mMatchState.createQueryParam());
        // The name is always sent; checkInput has already rejected an empty one.
        sentMap.put("mateTitle", mNameEdit.getInputText().toString());
        // The keyword is sent only when it is non-empty, so an empty field adds no keyword key of
        // its own.
        if(!TextUtils.isEmpty(mKeywordEdit.getInputText().toString())){
            sentMap.put(MatchParamConfig.getSearchKeywordKey(),mKeywordEdit.getInputText().toString());
        }

        // Only the first selected entry's key is sent, even if the picker returns several.
        if(mJobTypePicker.getSelectedId() != null && !mJobTypePicker.getSelectedId().isEmpty()){
            DataEntry selectedId = mJobTypePicker.getSelectedId().get(0);
            sentMap.put(FilterType.Type.JobType.getKey(), selectedId.getKey()); // 轉換為server key
        }

        if(mLastUpdatePicker.getSelectedId() != null && !mLastUpdatePicker.getSelectedId().isEmpty()){
            DataEntry selectedId = mLastUpdatePicker.getSelectedId().get(0);
            sentMap.put(FilterType.Type.LastUpdate.getKey(), selectedId.getKey()); // 轉換為server key
        }

        // A tag of "" (set when a loaded rule had no such value) is still non-null, so the key is
        // sent with an empty string and overrides any value from MatchState.
        if(mLocationPicker.getTag() != null) {
            sentMap.put(FilterType.Type.Location.getKey(), (String) mLocationPicker.getTag());
        }
        if(mIndustryPicker.getTag() != null) {
            sentMap.put(FilterType.Type.Industry.getKey(), (String) mIndustryPicker.getTag());
        }

        if(mJobTitlePicker.getTag() != null) {
            sentMap.put(FilterType.Type.JobTitle.getKey(), (String) mJobTitlePicker.getTag());
        }

        // notify switch
        if(mNotifySwitch.isChecked()){
            // With notifications on, the frequency follows the checked radio button. If neither is
            // checked, no frequency is added here and any value from MatchState stays.
            sentMap.put(MatchParamConfig.SubscribeEmail.key(), MatchParamConfig.SubscribeEmail.Enable.getValue());

            //適用天數
            if(mLetterFrequencyDayOption.isChecked()) {
                sentMap.put(MatchParamConfig.NotifyFrequency.key(), MatchParamConfig.NotifyFrequency.Daily.getValue());
            } else if(mLetterFrequencyWeekOption.isChecked()) {
                sentMap.put(MatchParamConfig.NotifyFrequency.key(), MatchParamConfig.NotifyFrequency.Weekly.getValue());
            }
        } else {
            // With notifications off, the frequency is always reset to the Default value, whatever
            // the radios show.
            sentMap.put(MatchParamConfig.SubscribeEmail.key(), MatchParamConfig.SubscribeEmail.Disable.getValue());
            sentMap.put(MatchParamConfig.NotifyFrequency.key(), MatchParamConfig.NotifyFrequency.Default.getValue());
        }

        sentMap.put("data_type", "MATCH");

        // 隱藏已讀過的工作
        if(mSwitchHideReadedJobs.isChecked()) {
            // The hide-read-jobs setting is always sent, either Enable or Disable.
            sentMap.put(MatchParamConfig.HiddenReadedJob.key(), MatchParamConfig.HiddenReadedJob.Enable.getValue());
        }else {
            sentMap.put(MatchParamConfig.HiddenReadedJob.key(), MatchParamConfig.HiddenReadedJob.Disable.getValue());
        }

        // Updates need the three identifiers taken from the intent. Inserts have none and rely on
        // the server to assign them.
        if(isEdit) {
            sentMap.put("item_no_code", mItemNoCode);
            sentMap.put("item_no", mItemNo);
            sentMap.put("sno_code", mSnoCode);
            mPresenter.updateMatchedRule(mUser, sentMap);
        } else {
            mPresenter.insertMatchedRule(mUser, sentMap);
        }
    }

    /**
     * Opens the resume picker; the chosen resume is handled in onActivityResult under
     * REQUEST_CODE_IMPORT.
     */
    private void importMatchedRules() {
        Intent intent = ResumePickerActivity.getLaunchIntent(this);
        startActivityForResult(intent, REQUEST_CODE_IMPORT);
    }

    /**
     * Sends only the rule identifiers. It is reachable only from the delete menu, which exists
     * only in edit mode.
     */
    private void deleteMatchRules(){
        // select query param
        Map<String, String> sentMap =  new HashMap<>();
        sentMap.put("item_no_code", this.mItemNoCode);
        sentMap.put("item_no", mItemNo);
        sentMap.put("sno_code", mSnoCode);
        mPresenter.deleteMatchedRule(mUser, sentMap);
    }

    /*   Contract View  */

    @Override
    public void updateMatchedRuleDetail(MatchedRuleDetail data) {
        // Rebuilds the form and MatchState from a loaded rule. The full-search params are cleared
        // first so nothing from a previous load or the defaults is left. Inline fields are set
        // directly, category fields are looked up through the presenter, and the remaining
        // conditions are written to MatchState and counted for the more picker's summary.
        mMatchState.clearFullSearchParams(false);

        // A match value of "1" turns notifications on; any other value turns them off.
        final boolean isChecked = TextUtils.equals("1", data.getMatch());  // 通知符合條件
        mNotifySwitch.setChecked(isChecked);
        renderLetterFrequencyDayOption(data.getNotifyFrequency()); // 適用天數

        // Counts the condition groups that belong to the more picker. BenefitAnd and ParttimeType
        // add nothing in their own blocks; RoStatus, ParttimeType and WorkType are counted later
        // from the transformed map.
        int count = 0;
        renderHiddenReadedJobItem(data.getListType());  // 隱藏已讀過的工作

        // Name
        if (!isEmpty(data.getMateTitle())) mNameEdit.setInputText(data.getMateTitle());
        // Empty name or keyword values leave the fields as they are instead of clearing them.
        if (!isEmpty(data.getMateKeyword())) mKeywordEdit.setInputText(data.getMateKeyword());
        // roleId
        mJobTypePicker.setSelectedId(data.getRole());
        // getModeDate
        if (!isEmpty(data.getModDate())) {
            // Without a modification date, any previous selection is cleared.
            mLastUpdatePicker.setSelectedId(data.getModDate());
        } else {
            mLastUpdatePicker.clearSelection();
        }

        // add job area
        if (!isEmpty(data.getJobArea())) {
            // Labels for the ids are fetched through the presenter and applied later in
            // renderExpandablePickerView. The tag is set right away, so a save made before that
            // lookup returns still sends the ids.
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getJobArea()), FilterType.Type.Location.getKey());
            mLocationPicker.setTag(data.getJobArea());
        } else {
            // An empty tag and a cleared picker mark the category as unset, and save then sends an
            // empty value.
            mLocationPicker.setTag("");
            mLocationPicker.clearSelection();
        }

        // add job industry
        if (!isEmpty(data.getJobInd())) {
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getJobInd()), FilterType.Type.Industry.getKey());
            mIndustryPicker.setTag(data.getJobInd());
        } else {
            mIndustryPicker.setTag("");
            mIndustryPicker.clearSelection();
        }

        // add job category
        if (!isEmpty(data.getJobCat())) {
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getJobCat()), FilterType.Type.JobTitle.getKey());
            mJobTitlePicker.setTag(data.getJobCat());
        } else {
            mJobTitlePicker.setTag("");
            mJobTitlePicker.clearSelection();
        }

        // add more
        // add Exp
        if (!isEmpty(data.getJobExp())) {
            // Comma-separated ids become MatchState entries labelled from SearchFilterLabelCache;
            // see insertMatchState.
            insertMatchState(data.getJobExp(), FilterType.Type.Experience.getKey());
            count++;
        }

        // add Edu
        if (!isEmpty(data.getEdu())) {
            insertMatchState(data.getEdu(), FilterType.Type.Education.getKey());
            count++;
        }

        // add Mrt
        if (!checkIsNullOrEmpty(data.getMrt())) {
            insertMatchState(data.getMrt(), FilterType.Type.Mrt.key());
            count++;
        }

        // add indArea
        if (!isEmpty(data.getIndArea())) {
            // Categories without a picker on this screen are still looked up through the
            // presenter, and renderExpandablePickerView writes them only into MatchState.
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getIndArea()), FilterType.Type.IndustryArea.getKey());
            count++;
        }

        // add Address
        if (handleAddressBlock(data)) {
            count++;
        }

        // add remote
        if (!isEmpty(data.getRemote())) {
            insertMatchState(data.getRemote(), FilterType.Type.Remote.getKey());
            count++;
        }

        // add wktm
        if (!isEmpty(data.getWktm())) {
            insertMatchState(data.getWktm(), FilterType.Type.Vocation.getKey());
            count++;
        }

        // add OfficeHour
        if (!isEmpty(data.getWorkTime())) {
            insertMatchState(data.getWorkTime(), FilterType.Type.OfficeHour.getKey());
            count++;
        }

        // add Shift
        if (!isEmpty(data.getIsShift())) {
            insertMatchState(data.getIsShift(), FilterType.Type.Shift.getKey());
            count++;
        }

        // add Special work hour
        if (!isEmpty(data.getSpecialWorkTime())) {
            insertMatchState(data.getSpecialWorkTime(), FilterType.Type.SpecialWorkTime.getKey());
            count++;
        }

        // add Benefit
        if (!isEmpty(data.getWf())) {
            insertMatchState(data.getWf(), FilterType.Type.Benefit.getKey());
            count++;

        }

        // add Benefit Condition
        if (data.getWelfareMatchOption() != WelfareMatchEnum.DEFAULT) {
            // The benefit match mode is stored only when it differs from DEFAULT, and it is not
            // counted on its own.
            insertMatchState(data.getWelfareMatchOption().getValue(), FilterType.Type.BenefitAnd.getKey());
        }

        // add Salary
        if (!isEmpty(data.getSctp())) {
            // Salary type, minimum, maximum and negotiable count as one condition.
            insertMatchStateSalary(data.getSctp(), data.getScmin(), data.getScmax(), data.getScneg());
            count++;
        }

        // add Company Type
        if (!isEmpty(data.getCompanyType())) {
            insertMatchState(data.getCompanyType(), FilterType.Type.CompanyType.getKey());
            count++;
        }

        // add Major
        if (!isEmpty(data.getMajor())) {
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getMajor()), FilterType.Type.Major.getKey());
            count++;
        }

        // add skill
        if (!isEmpty(data.getSkill())) {
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getSkill()), FilterType.Type.Skill.getKey());
            count++;
        }

        // add Cert
        if (!isEmpty(data.getCert())) {
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getCert()), FilterType.Type.Cert.getKey());
            count++;
        }

        // add Language
        if (!isEmpty(data.getLang())) {
            insertMatchState(data.getLang(), FilterType.Type.ForeignLanguage.getKey());
            count++;
        }

        // add Work Type
        if (!isEmpty(data.getRostatus())) {
            insertMatchState(data.getRostatus(), FilterType.Type.RoStatus.getKey());
        }

        // add manage
        if (!isEmpty(data.getManage())) {
            insertMatchState(data.getManage(), FilterType.Type.Manage.getKey());
            count++;
        }

        // add handicap
        if (!isEmpty(data.getHandicap())) {
            insertMatchState(data.getHandicap(), FilterType.Type.Disability.getKey());
            count++;
        }

        // 假日班別
        if (!isEmpty(data.getTemporaryWork()) && !"0".equals(data.getTemporaryWork())) {
            insertMatchState(data.getTemporaryWork(), FilterType.Type.TemporaryWork.getKey());
            count++;
        }

        // 排除企業
        if (data.getExcludeCustNo() != null && !data.getExcludeCustNo().isEmpty()) {
            // Excluded companies already carry ids and names, so they use the list overload rather
            // than the label cache.
            insertMatchState(Stream.of(data.getExcludeCustNo()).map(AutoCompleteModel::getId).toList(), Stream.of(data.getExcludeCustNo()).map(AutoCompleteModel::getName).toList(), FilterType.Type.ExcludeOrg.getKey());
            count++;
        }

        // 排除產業
        if (!isEmpty(data.getExcludeIndustryCat())) {
            mPresenter.getSearchFilterOptionsByKey(convertToList(data.getExcludeIndustryCat()), FilterType.Type.ExcludeIndustry.getKey());
            count++;
        }

        // 排除關鍵字
        if (!isEmpty(data.getExcludeKeyword())) {
            // The excluded keyword is stored as both its id and its label.
            insertMatchState(Collections.singletonList(data.getExcludeKeyword()), Collections.singletonList(data.getExcludeKeyword()), FilterType.Type.ExcludeKeyword.getKey());
            count++;
        }

        //add ParttimeType
        if (!isEmpty(data.getParttimeType())) {
            insertMatchState(data.getParttimeType(), FilterType.Type.ParttimeType.getKey());
        }

        Map<String, List<Map.Entry<String, String>>> fullSearchParams = mMatchState.getFullSearchParams();
        // RoStatus, ParttimeType and WorkType are counted from the UI-form map, so they count only
        // if that transform produces those keys.
        Map<String, List<Map.Entry<String, String>>> transformUIMap = FilterParamsTransformHelper.transformToUIMap(fullSearchParams);

        // RoStatus
        if (transformUIMap.containsKey(FilterType.Type.RoStatus.key())) {
            count++;
        }

        // Parttime Type
        if (transformUIMap.containsKey(FilterType.Type.ParttimeType.key())) {
            count++;
        }

        // Work Type
        if (transformUIMap.containsKey(FilterType.Type.WorkType.key())) {
            count++;
        }

        // update label, query display
        mMatchState.clearQueryParam(false);
        mMatchState.clearQueryParamLabel(false);
        for (Map.Entry<String, List<Entry<String, String>>> queryParam : transformUIMap.entrySet()) {
            String key = TextUtils.join(",", Stream.of(queryParam.getValue()).map(Map.Entry::getKey).collect(Collectors.toList()));
            String value = TextUtils.join(",", Stream.of(queryParam.getValue()).map(Map.Entry::getValue).collect(Collectors.toList()));
            mMatchState.putQueryParam(queryParam.getKey(), key, false);
            mMatchState.putQueryParamLabel(queryParam.getKey(), value, false);
        }
        mMatchState.setFullSearchParams(transformUIMap);

        if(count > 0) {
            // For example, a rule with experience, education and a salary gives count 3 and shows
            // the selected_matched_rule text formatted with 3.
            mMorePicker.showSelectedText(String.format(Locale.TAIWAN,   getString(R.string.selected_matched_rule), count));
        } else {
            mMorePicker.showSelectedText("");
        }
    }

    /**
     * Writes the address and its companion values into MatchState and returns true when an address
     * exists. Coordinates of 0.0, a DEFAULT transport type and a transport time of 0 are treated
     * as unset and skipped.
     */
    private boolean handleAddressBlock(MatchedRuleDetail data) {
        boolean hasAddress = false;
        // add Address
        if (!checkIsNullOrEmpty(data.getAddress())) {
            insertMatchState(data.getAddress(), FilterType.Type.Address.key());
            hasAddress = true;

            if (data.getLongitude() != 0.0) {
                // add Longitude
                insertMatchState(String.valueOf(data.getLongitude()), FilterType.Type.Longitude.key());
            }

            if (data.getLatitude() != 0.0) {
                // Add Latitude
                insertMatchState(String.valueOf(data.getLatitude()), FilterType.Type.Latitude.key());
            }

            if (data.getTransType() != TransportationType.DEFAULT) {
                // add TransType
                insertMatchState(String.valueOf(data.getTransType().getType()), FilterType.Type.TransType.key());
            }

            if (data.getTransTime() != 0) {
                // add TransTime
                insertMatchState(String.valueOf(data.getTransTime()), FilterType.Type.TransTime.key());
            }
        }


        // Adds an AddressCondition entry labelled with the custom_address string, so the filter
        // screen shows that a custom address is in use.
        if (hasAddress) {
            List<Entry<String, String>> init = new ArrayList<>();
            init.add(new SimpleEntry<>(FilterType.Type.AddressCondition.key(), getString(R.string.custom_address)));
            Map<String, List<Entry<String, String>>> abc = new HashMap<>();
            abc.put(FilterType.Type.AddressCondition.key(), init);
            mMatchState.addFullSearchParams(abc);
            mMatchState.putQueryParam(FilterType.Type.AddressCondition.key(), getString(R.string.custom_address), false);
            mMatchState.putQueryParamLabel(FilterType.Type.AddressCondition.key(), getString(R.string.custom_address), false);
        }

        return hasAddress;
    }

    /**
     * Splits on commas into a mutable list: "a,b" gives ["a","b"]. Callers check for emptiness
     * first, because "" would give [""].
     */
    private List<String> convertToList(String string) {
        String[] arr = string.split(",");
        return new ArrayList<>(Arrays.asList(arr));
    }

    /**
     * Presenter callback after a successful save. It clears isProcess and returns RESULT_OK with
     * IS_REPLACE set to true, then closes the screen.
     */
    @Override
    public void onUpdateSuccess() {
        isProcess = false;
        Intent intent = new Intent();
        intent.putExtra("IS_REPLACE", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Presenter callback after deletion. It returns RESULT_OK with IS_DELETE set to true, so the
     * caller can tell a delete from a save.
     */
    @Override
    public void onDeleteSuccess() {
        isProcess = false;
        Intent intent = new Intent();
        intent.putExtra("IS_DELETE", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Splits a comma-separated id string and labels each id from SearchFilterLabelCache. Ids with
     * no cached label are left out of the full-search list, while the query param keeps the whole
     * original string. "1,2" with only "1" cached gives query "1,2" and entries [("1", its
     * label)].
     */
    private void insertMatchState(String value, String key) {
        String[] arr = value.split(",");
        List<Entry<String, String>> init = new ArrayList<>(arr.length);
        for (String s : arr) {
            String label = SearchFilterLabelCache.getInstance().getLabel(key, s);
            if(label != null){
                init.add(new SimpleEntry<>(s, label));
            }
        }
        Map<String, List<Entry<String, String>>> abc = new HashMap<>();
        abc.put(key, init);

        mMatchState.putQueryParam(key, value, false);

        mMatchState.addFullSearchParams(abc);
    }

    /**
     * Pairs ids with labels by index; missing labels become "". Ids ["a","b"] with labels ["A"]
     * give [("a","A"),("b","")] and query param "a,b".
     */
    private void insertMatchState(List<String> value, List<String> label, String key) {
        List<Entry<String, String>> init = new ArrayList<>(value.size());
        for (int i = 0; i < value.size(); i++) {
            String data = value.get(i);
            String data1 = label.size()>i? label.get(i): "";
            init.add(new SimpleEntry<>(data, data1));
        }
        Map<String, List<Entry<String, String>>> abc = new HashMap<>();
        abc.put(key, init);
        String join = TextUtils.join(",", value);
        mMatchState.putQueryParam(key, join, false);
        mMatchState.addFullSearchParams(abc);
    }

    /**
     * Rebuilds the salary conditions from the match salary config. The salary type's label comes
     * from the option whose value equals sctp. Negotiable, minimum and maximum are added only when
     * such an option exists, and minimum and maximum are added only when they match one of that
     * option's bar values.
     */
    private void insertMatchStateSalary(String sctp, String scmin, String scmax, String scneg) {
        Salary data = SalaryConfManager.getInstance().getMatchSalaryConfig().getData();

        Map<String, List<Entry<String, String>>> abc = new HashMap<>();
        List<Entry<String, String>> init = new ArrayList<>(1);

        BarOption selectedOption = null;

        for (Option option : data.option) {
            if (TextUtils.equals(option.value, sctp)) {
                // If several options share the value, each adds an entry, and the last one's bar
                // options are the ones used.
                init.add(new SimpleEntry<>(sctp, option.name));
                selectedOption = option.option;
            }
        }

        abc.put(FilterType.Type.SalaryType.getKey(), init);

        // The query param is set even when no option matched, and then the SalaryType entry list
        // stays empty.
        mMatchState.putQueryParam(FilterType.Type.SalaryType.getKey(), sctp, false);

        if (selectedOption != null) {
            // check have negative
            if (TextUtils.equals("1", scneg)) {
                init = new ArrayList<>(1);
                init.add(new SimpleEntry<>(scneg, getString(R.string.txt_salary_for_negotiable)));
                abc.put(FilterType.Type.Scneg.getKey(), init);
                mMatchState.putQueryParam(FilterType.Type.Scneg.getKey(), scneg, false);
            }

            // add min / max payment
            for (BarValue barValue : selectedOption.getValue()) {
                // The minimum and maximum labels are the matching bar value's display text. A
                // value not on the bar is silently dropped.
                if (TextUtils.equals(scmin, barValue.getValue())) {
                    init = new ArrayList<>(1);
                    init.add(new SimpleEntry<>(scmin, barValue.getDisplay()));
                    abc.put(FilterType.Type.SalaryMin.getKey(), init);
                    mMatchState.putQueryParam(FilterType.Type.SalaryMin.getKey(), scmin, false);
                }

                if (TextUtils.equals(scmax, barValue.getValue())) {
                    init = new ArrayList<>(1);
                    init.add(new SimpleEntry<>(scmax, barValue.getDisplay()));
                    abc.put(FilterType.Type.SalaryMax.getKey(), init);
                    mMatchState.putQueryParam(FilterType.Type.SalaryMax.getKey(), scmax, false);
                }
            }
        }

        mMatchState.addFullSearchParams(abc);
    }

    @Override
    public void renderExpandablePickerView(List<SearchFilter> filters, String categoryKey) {
        // Applies labels fetched for ids loaded in updateMatchedRuleDetail. Only job title,
        // location and industry have a picker to update; any other category key updates MatchState
        // only.
        ExpandablePickerView currentPickerView = null;

        if (categoryKey.equals(FilterType.Type.JobTitle.getKey())) {
            currentPickerView = mJobTitlePicker;
        } else if (categoryKey.equals(FilterType.Type.Location.getKey())) {
            currentPickerView = mLocationPicker;
        } else if (categoryKey.equals(FilterType.Type.Industry.getKey())) {
            currentPickerView = mIndustryPicker;
        }

        List<Entry<String, String>> init = new ArrayList<>(filters.size());
        for (SearchFilter searchFilter : filters) {
            // Filter ids are longs turned into strings, so they match the comma-joined ids stored
            // in MatchState.
            init.add(new SimpleEntry<>(Long.toString(searchFilter.getId()), searchFilter.getDescription()));
        }
        Map<String, List<Entry<String, String>>> map = new HashMap<>();
        map.put(categoryKey, init);

        final String key = TextUtils.join(",", Stream.of(init).map(Map.Entry::getKey).collect(Collectors.toList()));
        // Filters (1,"A") and (2,"B") give key "1,2" and label "A,B". The picker shows "A,B" and
        // MatchState stores both strings.
        final String value = TextUtils.join(",", Stream.of(init).map(Map.Entry::getValue).collect(Collectors.toList()));

        if (currentPickerView != null) {
            currentPickerView.showSelectedText(value);
        }

        mMatchState.putQueryParam(categoryKey, key, false);
        mMatchState.putQueryParamLabel(categoryKey, value, false);
        mMatchState.addFullSearchParams(map, false);
    }

    private boolean checkInput() {
        // Validates the form before saving; it returns false if the name is empty or either field
        // reports an error.
        boolean isSuccess = true;
        String errMsg = "";
        if(TextUtils.isEmpty(mNameEdit.getInputText())) {
            mNameEdit.setError(this.getString(R.string.enter_the_subscription_condition_name));
            errMsg = this.getString(R.string.enter_the_subscription_condition_name);
            isSuccess = false;
        }
        // hasError reflects each input's own error state, including the error set just above.
        if(mNameEdit.hasError()||mKeywordEdit.hasError()) {
            isSuccess = false;
        }
        // A snackbar is shown only for the empty-name case; other field errors rely on the field's
        // own error display.
        if(!checkIsNullOrEmpty(errMsg)) showSnackBarMsg(errMsg);
        return isSuccess;
    }

    @Override
    public void renderContent() {
        mDataViewControl.renderContent();
    }

    @Override
    public void renderLoading(boolean show) {
        mDataViewControl.renderLoading(show);
    }

    @Override
    public void renderFailurePageAction(Action action) {
        mDataViewControl.renderFailurePageAction(action);
        // Failures clear isProcess so the user can tap save again. The popup and failure-view
        // callbacks below do the same.
        isProcess = false;
    }

    @Override
    public void renderPopupAction(Action action) {
        mDataViewControl.renderPopupAction(action);
        isProcess = false;
    }

    @Override
    public void  renderFailureView(String message, String buttonText, Runnable refresh) {
        mDataViewControl.renderFailureView(message, buttonText, refresh);
        isProcess = false;
    }

    @Override
    public void renderPopupView(String message, String buttonText, Runnable close) {
        mDataViewControl.renderPopupView(message, buttonText, close);
        isProcess = false;
    }

    @Override
    protected void onRemoteDebugMessage(Context applicationContext, Intent intent) {
        super.onRemoteDebugMessage(applicationContext, intent);
        mDataViewControl.renderForRemoteDebugMessage(applicationContext, intent, this);
    }

    @Override
    public Context context() {
        // Returns the base context rather than the activity itself; activity() below returns the
        // activity.
        return getBaseContext();
    }

    @Override
    public void renderLetterFrequencyDayOption(int notifyFrequency) {
        // Frequency 0 or 1 checks the daily option and 2 checks the weekly option. Any other value
        // leaves both radios unchanged, and then saving sends no frequency of its own.
        switch (notifyFrequency) {
            case 0:
            case 1:
                if(mLetterFrequencyDayOption != null) {
                    mLetterFrequencyDayOption.setChecked(true);
                }
                break;
            case 2:
                if(mLetterFrequencyWeekOption != null) {
                    mLetterFrequencyWeekOption.setChecked(true);
                }
                break;
        }
    }

    private void renderHiddenReadedJobItem(int listType) {
        // Only listType 2 turns the hide switch on. Other values leave it as it is and never turn
        // it off.
        if(listType == 2) {
            mSwitchHideReadedJobs.setChecked(true);
        }
    }

    @Nullable
    @Override
    public Activity activity() {
        return this;
    }

    private boolean isNewCreate(){
        return !isEdit;
    }

    /**
     * List adapter that shows each resume's name from a MatchedResumeList in the view_list_item
     * layout.
     */
    static class ResumeAdapter extends BaseAdapter {

        private final MatchedResumeList mList;

        public ResumeAdapter(MatchedResumeList list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.getResumeList().size();
        }

        @Override
        public Object getItem(int i) {
            return mList.getResumeList().get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewGroup vg = getViewGroup(view, viewGroup);
            TextView txtResumeName = vg.findViewById(R.id.autocompleteText);
            txtResumeName.setText(mList.getResumeList().get(i).getResumeName());

            return vg;
        }

        private ViewGroup getViewGroup(View view, ViewGroup viewGroup) {
            // If we weren't given a view, inflate one
            if ( !(view instanceof ViewGroup) ) {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                view = inflater.inflate(R.layout.view_list_item, null);
            }

            return (ViewGroup) view;

        }
    }

    /**
     * Returns a one-item list built from the stored keyword, or an empty list when no state is
     * given.
     */
    private List<RecommendCategoryParam> getRecommendCategoryParamByKeyword(MatchState mMatchState) {
        List<RecommendCategoryParam> recommendCategoryParams = new ArrayList<>();
        if(mMatchState != null) {
            recommendCategoryParams.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(mMatchState.getKeyword()));
        }
        return recommendCategoryParams;
    }

    private void categoryMenuLogEvent(String menu) {
        FAHelper.logClick(FirebaseAnalytics.getInstance(getApplicationContext()), FADef.Event.M104, menu);
    }

    /**
     * Builds a new mutable list on each call, so callers such as onActivityResult can add keys
     * without changing later results.
     */
    private List<String> getMoreConditionExcludeKeys() {
        return new ArrayList<>(Arrays.asList(MatchParamConfig.SubscribeEmail.key(),
                MatchParamConfig.NotifyFrequency.key(), MatchParamConfig.HiddenReadedJob.key(),
                FilterType.Type.JobType.key(), FilterType.Type.LastUpdate.key(), FilterType.Type.Location.key(),
                FilterType.Type.Industry.key(), FilterType.Type.JobTitle.key()));
    }

    // logEvent FA Value
    private void logFaValue(FirebaseAnalytics firebaseAnalytics,
                              String faValue) {
        // An empty analytics value means there is nothing to log, so the event is skipped.
        if (faValue.isEmpty()) {
            return;
        }
        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, faValue,
                new FADef.StringValue[]{FADef.Version.V2, FADef.Prefix.SubscribeConditionSetting});
    }

    @Override
    protected void onResume() {
        // The screen view is logged on every resume, including the return from each picker screen.
        super.onResume();
        // FA add 設定訂閱條件
        trackScreenView();
    }

    private void trackScreenView() {
        FAHelper.screenName(FirebaseAnalytics.getInstance(getApplicationContext()), this,
                new String[]{FADef.Version.V2.toString(), FADef.ScreenName.SubscribeSettingCondition.toString()});
    }

    /**
     * Default job type for a new rule: the role id from the last startup preference, or "1" when
     * none is stored. Does nothing if the picker is not bound yet.
     */
    private void initJobTypeComponent() {
        if (mJobTypePicker == null) {
            return;
        }

        StartupPrefEvent startupPref = PrefManager.INSTANCE.getLastStartupPref();
        if (startupPref != null) {
            mJobTypePicker.setSelectedId(startupPref.getRoleId());
        } else {
            mJobTypePicker.setSelectedId("1");
        }
    }
}
