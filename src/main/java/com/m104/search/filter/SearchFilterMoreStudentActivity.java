/*
 * Shows a job-search filter screen whose starting values come from the launching Intent's extras.
 * The user edits them through dialogs from FilterDialogFactory, and the edited values go back to
 * the caller as a RESULT_OK Intent. onCreate must run three steps in order: copy the extras into
 * fields, look up the views, then render each value and attach its listener. All of them share the
 * instance fields, including the inherited area and areaDesc. The dialog callbacks update a field
 * and its label together. returnResult later reads every field back out under the same extra keys.
 */
package com.m104.search.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.e104.entity.job.SalaryItem;
import com.m104.MainApp;
import com.m104.R;
import com.m104.search.BaseSearchJobFormActivity;
import com.m104.search.model.SearchField;
import com.model.ExcludeItemModel;

import java.util.ArrayList;
import java.util.Map;

import unnamed.FilterDialogFactory;
import unnamed.FirebaseTracker;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.SalaryItemDialog;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;

/**
 * Holds the whole filter state in fields for the life of the screen. Only the confirm button sends
 * the state back. The on-screen back button finishes without calling setResult, so edits made
 * there are dropped.
 */
public class SearchFilterMoreStudentActivity extends BaseSearchJobFormActivity {

    /**
     * These code/description pairs are overwritten in locateCurrentCity through resolveLocality,
     * which turns a missing extra into "". After onCreate they are never null, so later calls to
     * length() on the descriptions are safe.
     */
    private String eduCode = "";
    private String eduCodeDesc = "";
    private String majorCode = "";
    private String majorCodeDesc = "";
    private String wageCode = "";
    private String wageDesc = "";
    private SalaryItem salaryItem;
    /**
     * These defaults are replaced by raw getStringExtra results in locateCurrentCity, so any of
     * them can become null when the caller omits the extra. For example, with no "sort_mode"
     * extra, sortMode is null and no sort radio starts checked.
     */
    private String workTypeCode = "0";
    private String workTypeDesc = "";
    private String areaType = "";
    private String viewMode = "1";
    private String sortMode = "1";
    /**
     * Both descriptions change only when the user picks a different radio. Otherwise the values
     * received from the caller are returned unchanged.
     */
    private String sortModeDesc;
    private String viewModeDesc;
    /**
     * Replaced by the Intent's lists in locateCurrentCity, with null swapped for an empty list.
     * Each list reference is handed to its exclude listener and dialog, and the same reference is
     * put into the result.
     */
    private ArrayList<ExcludeItemModel> excludeCompanyList = new ArrayList<>();
    private ArrayList<ExcludeItemModel> excludeIndustryList = new ArrayList<>();
    /**
     * Kept hidden by setupExcludeDispatch. Its checked state is written into searchField.
     */
    private SwitchCompat excludeDispatchSwitch;

    /**
     * Only salaryDialog is reused across clicks. The area, industry, work-type and exclude dialogs
     * are rebuilt from the current field values on every click.
     */
    private Dialog areaDialog;
    private Dialog altAreaDialog;
    private Dialog industryDialog;
    private Dialog workTypeDialog;
    private Dialog pendingDialog;
    private Dialog salaryDialog;
    private Dialog industryExcludeDialog;
    private Dialog companyExcludeDialog;

    private TextView areaText;         //地點
    private TextView salaryText;  //年薪
    private TextView industryText;   //產業經歷
    private TextView workTypeText;    //工作性質
    private TextView noteText;

    private RadioGroup sortModeGroup;
    private RadioGroup viewModeGroup;
    private RadioButton listViewRadio;
    private RadioButton summaryViewRadio;
    private RadioButton sortOptionRadio1;
    private RadioButton sortOptionRadio2;
    private RadioButton sortOptionRadio3;

    private Button confirmButton;

    private Button backButton;
    /**
     * Created in onCreate and released in onDestroy. Every picker dialog on this screen comes from
     * it.
     */
    private FilterDialogFactory pickerHelper;
    /**
     * Page label sent with the gaUtil events, such as back and the view-mode changes.
     */
    private String gaPageName = "stufilter";
    /**
     * Stays null when the launching Intent has no "SEARCH_FIELD" extra. It is returned to the
     * caller as it stands after any dispatch-switch changes.
     */
    private SearchField searchField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_filter_more_activity);
        pickerHelper = new FilterDialogFactory(this);

        // The fields must be filled before any setup method renders them.
        locateCurrentCity();
        // Must run after setContentView and before setupListeners, which uses each of these view
        // fields.
        stopLocating();
        setupListeners();
    }

    /**
     * Copies the launching extras into fields. Values read through resolveLocality fall back to
     * "", while those read with getStringExtra stay null when absent. The keys match the ones
     * returnResult writes, so a caller can relaunch this screen with a previous result.
     */
    private void locateCurrentCity() {
        if (getIntent().getSerializableExtra("SEARCH_FIELD") != null) {
            searchField = (SearchField) getIntent().getSerializableExtra("SEARCH_FIELD");
        }

        // area and areaDesc are inherited fields, also set by onLocationResolved and the area
        // dialogs.
        area = resolveLocality("area");
        areaDesc = resolveLocality("area_desc");

        // 產業經歷
        eduCode = resolveLocality("s9");
        eduCodeDesc = resolveLocality("s9_desc");
        majorCode = resolveLocality("s5");
        majorCodeDesc = resolveLocality("s5_desc");

        // 年薪
        wageCode = resolveLocality("wage");
        wageDesc = resolveLocality("wage_desc");

        // 工作性質
        workTypeCode = getIntent().getStringExtra("opt_worktype");
        workTypeDesc = getIntent().getStringExtra("opt_worktype_desc");
        areaType = getIntent().getStringExtra("area_type");
        viewMode = getIntent().getStringExtra("view_mode");
        viewModeDesc = getIntent().getStringExtra("view_mode_desc");
        sortMode = getIntent().getStringExtra("sort_mode");
        sortModeDesc = getIntent().getStringExtra("sort_mode_desc");
        // getParcelableArrayListExtra returns null when the key is missing. The replacement list
        // lets the exclude buttons call size() without a check.
        excludeCompanyList = getIntent().getParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST");
        if (excludeCompanyList == null) {
            excludeCompanyList = new ArrayList<>();
        }
        excludeIndustryList = getIntent().getParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST");
        if (excludeIndustryList == null) {
            excludeIndustryList = new ArrayList<>();
        }
        // Left null when absent. setupSalary then shows the negotiable-salary text instead of a
        // description.
        if (getIntent().getSerializableExtra("salaryItem") != null) {
            salaryItem = (SalaryItem) getIntent().getSerializableExtra("salaryItem");
        }
    }

    /**
     * Returns the string extra for the tag, or "" when it is missing. For example, with no "wage"
     * extra, wageCode becomes "".
     */
    private String resolveLocality(String tag) {
        return getIntent().getStringExtra(tag) != null ? getIntent().getStringExtra(tag) : "";
    }

    /**
     * Binds every widget field from the layout.
     */
    private void stopLocating() {
        confirmButton = (Button) ViewUtils.findView(this, R.id.confirm);
        backButton = (Button) ViewUtils.findView(this, R.id.buttonBack);
        sortModeGroup = (RadioGroup) ViewUtils.findView(this, R.id.sort_option_group);
        sortOptionRadio1 = (RadioButton) ViewUtils.findView(this, R.id.sort_option_radio_option1);
        sortOptionRadio2 = (RadioButton) ViewUtils.findView(this, R.id.sort_option_radio_option2);
        sortOptionRadio3 = (RadioButton) ViewUtils.findView(this, R.id.sort_option_radio_option3);
        viewModeGroup = (RadioGroup) ViewUtils.findView(this, R.id.view_option_group);
        listViewRadio = (RadioButton) ViewUtils.findView(this, R.id.view_option_radio_option1);
        summaryViewRadio = (RadioButton) ViewUtils.findView(this, R.id.view_option_radio_option2);
        areaText = (TextView) ViewUtils.findView(this, R.id.area);
        salaryText = (TextView) ViewUtils.findView(this, R.id.salary);
        workTypeText = (TextView) ViewUtils.findView(this, R.id.work_type);
        industryText = (TextView) ViewUtils.findView(this, R.id.industry);
        noteText = (TextView) findViewById(R.id.note_text);
        excludeDispatchSwitch = (SwitchCompat) findViewById(R.id.switchExcludeDispatch);
    }

    private void setupListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller gets the default cancelled result and
                // none of the edits.
                gaUtil.trackEvent("act_back", gaPageName);
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                        R.string.ga_action_click,
                        R.string.ga_category_search_filter_student);

                returnResult();
            }
        });
        // Each setup method renders the current value before it attaches its listener. This way
        // the initial checks and texts do not fire tracking events or overwrite the descriptions.
        setupSortOptions();
        setupViewModeOptions();
        setupAreaText();
        setupIndustryText();
        setupWorkType();
        setupSalary();
        setupCompanyExclude();
        setupIndustryExclude();
        setupExcludeDispatch();
    }

    /**
     * A null salaryItem is shown as the salary keyword plus the negotiable text; otherwise the
     * keyword is followed by the item's getFunDesc.
     */
    private void setupSalary() {
        if (salaryItem == null) {
            salaryText.setText(getString(R.string.keyword_salary) + getString(R.string.salary_nego));
        } else {
            salaryText.setText(getString(R.string.keyword_salary) + salaryItem.getFunDesc());
        }
        bindSalaryClick();
    }

    /**
     * The salary dialog is built on the first click with the salaryItem current at that moment.
     * Later clicks reuse the same dialog, and the analytics event is sent only on that first
     * click.
     */
    private void bindSalaryClick() {
        salaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (salaryDialog == null) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(
                            R.string.ga_action_salary,
                            R.string.ga_category_search_filter_student);

                    // The callback parameter shadows the field, so the outer instance is named
                    // explicitly when storing the pick.
                    salaryDialog = pickerHelper.showSalaryDialog(salaryItem,
                            new SalaryItemDialog.OnSalaryItemSelectedListener() {
                                @Override
                                public void onSalaryItemSelected(SalaryItem salaryItem) {

                                    SearchFilterMoreStudentActivity.this.salaryItem = salaryItem;
                                    salaryText.setText(getString(R.string.keyword_salary) + salaryItem.getFunDesc());
                                }
                            });
                }
                salaryDialog.show();
            }
        });
    }

    /**
     * Checks the radio whose code string equals sortMode. For example, sortMode equal to
     * sort_mode_code_2 checks option 2. A null or unmatched value leaves the group with nothing
     * checked. The check happens before bindSortListener, so it does not fire the listener.
     */
    private void setupSortOptions() {
        sortOptionRadio1.setText(getString(R.string.sort_option_option_1));
        sortOptionRadio2.setText(getString(R.string.sort_option_option_2));
        sortOptionRadio3.setText(getString(R.string.sort_option_option_3));
        if (getString(R.string.sort_mode_code_1).equals(sortMode)) {
            sortModeGroup.check(R.id.sort_option_radio_option1);
        } else if (getString(R.string.sort_mode_code_2).equals(sortMode)) {
            sortModeGroup.check(R.id.sort_option_radio_option2);
        } else if (getString(R.string.sort_mode_code_3).equals(sortMode)) {
            sortModeGroup.check(R.id.sort_option_radio_option3);
        }

        bindSortListener();
    }

    private void bindSortListener() {
        sortModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case maps the checked radio back to its code string and sends its own
                // analytics action.
                switch (checkedId) {
                    case R.id.sort_option_radio_option1:
                        sortMode = getString(R.string.sort_mode_code_1);
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(
                                R.string.ga_action_sort_mode_1,
                                R.string.ga_category_search_filter_student);
                        break;
                    case R.id.sort_option_radio_option2:
                        sortMode = getString(R.string.sort_mode_code_2);
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(
                                R.string.ga_action_sort_modeTwo,
                                R.string.ga_category_search_filter_student);
                        break;
                    case R.id.sort_option_radio_option3:
                        sortMode = getString(R.string.sort_mode_code_3);
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(
                                R.string.ga_action_sort_mode_3,
                                R.string.ga_category_search_filter_student);
                        break;
                }
                // The description is the visible text of the checked radio, set from the
                // sort_option_option strings in setupSortOptions.
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                sortModeDesc = checkedRadioButton.getText().toString();
            }
        });
    }

    /**
     * View mode uses the literal codes "1" and "2"; any other value, including null, leaves
     * neither radio checked. Each radio's tag holds the description returned to the caller, which
     * can differ from the label it displays.
     */
    private void setupViewModeOptions() {
        if ("1".equals(viewMode)) {
            viewModeGroup.check(R.id.view_option_radio_option1);
        } else if ("2".equals(viewMode)) {
            viewModeGroup.check(R.id.view_option_radio_option2);
        }

        listViewRadio.setTag(getString(R.string.view_mode_1));
        summaryViewRadio.setTag(getString(R.string.view_mode_2));
        listViewRadio.setText(getString(R.string.list_mode));
        summaryViewRadio.setText(getString(R.string.view_option_option_2));
        bindViewModeListener();
    }

    /**
     * Writes the code and the tag-based description on each change.
     */
    private void bindViewModeListener() {
        viewModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.view_option_radio_option1:
                        viewMode = "1";
                        viewModeDesc = listViewRadio.getTag().toString();
                        gaUtil.trackEvent("act_list", gaPageName);
                        break;
                    case R.id.view_option_radio_option2:
                        viewMode = "2";
                        viewModeDesc = summaryViewRadio.getTag().toString();
                        gaUtil.trackEvent("act_summary", gaPageName);
                        break;
                    // Any other id falls back to list mode with its description.
                    default:
                        viewMode = "1";
                        viewModeDesc = listViewRadio.getTag().toString();
                        break;
                }
            }
        });
    }

    /**
     * areaType "1" selects the single-area picker and "2" the multi-area picker. Any other value,
     * including null, leaves the area label without text or a click listener.
     */
    private void setupAreaText() {
        if ("1".equals(areaType)) {
            setupSingleArea();
        } else if ("2".equals(areaType)) {
            setupMultiArea();
        }
    }

    // 地點
    private void setupSingleArea() {
        // Both an empty code and "0" are shown as the no-limit text.
        if (!TextUtils.isEmpty(area) && !"0".equals(area)) {
            areaText.setText(getString(R.string.keyword_area) + areaDesc);
        } else {
            areaText.setText(getString(R.string.keyword_area) + getString(R.string.no_limit));
        }
        bindSingleArea();
    }

    private void bindSingleArea() {
        areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new dialog on each click, seeded with the current area code.
                areaDialog = pickerHelper.showFilterDialog14(10, area, new FilterDialogFactory.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(String selectedCode, String selectedDesc) {
                        area = selectedCode;
                        areaDesc = selectedDesc;
                        // A picked code of "0" is labelled with the app's no-limit text rather
                        // than the description the dialog passed.
                        if ("0".equals(selectedCode)) {
                            areaDesc = getString(R.string.no_limit);
                        }
                        areaText.setText(getString(R.string.keyword_area) + areaDesc);
                    }

                    @Override
                    public void onLocationChosen() {
                        // Hands the location request to the inherited searchByArea.
                        searchByArea();
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                        R.string.ga_action_area,
                        R.string.ga_category_search_filter_student);
            }
        });
    }

    /**
     * Unlike the single-area path, only an empty code counts as no limit here; "0" would show
     * areaDesc.
     */
    private void setupMultiArea() {
        if (TextUtils.isEmpty(area)) {
            areaText.setText(getString(R.string.multi_work_area_default) + getString(R.string.no_limit));
        } else {
            areaText.setText(getString(R.string.multi_work_area_default) + areaDesc);
        }
        bindMultiArea();
    }

    private void bindMultiArea() {
        areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                altAreaDialog = pickerHelper.showPicker1(area, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String selectedCode, String selectedDesc) {
                        area = selectedCode;
                        areaDesc = selectedDesc;
                        areaText.setText(getString(R.string.multi_work_area_default) + areaDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                        R.string.ga_action_multi_area,
                        R.string.ga_category_search_filter_student);
            }
        });
    }

    // 產業經歷
    private void setupIndustryText() {
        // Joins the two descriptions with "+". For example, education "A" and major "B" give the
        // keyword followed by "A+B". Major alone gives the keyword followed by "B", and both empty
        // give the no-limit text. Both strings are non-null because they come from
        // resolveLocality.
        if (TextUtils.isEmpty(eduCodeDesc) && TextUtils.isEmpty(majorCodeDesc)) {
            industryText.setText(getString(R.string.keyword_industry_experience) + getString(R.string.no_limit));
        } else {
            String tempStr = getString(R.string.keyword_industry_experience);
            if (eduCodeDesc.length() > 0) {
                tempStr += eduCodeDesc;
            }
            if (majorCodeDesc.length() > 0) {
                if (eduCodeDesc.length() > 0) {
                    tempStr += "+";
                }
                tempStr += majorCodeDesc;
            }
            industryText.setText(tempStr);
        }
        bindIndustry();
    }

    private void bindIndustry() {
        industryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog takes the major code before the education code. Its callback repeats
                // the label logic of setupIndustryText, so both must change together if the format
                // changes.
                industryDialog = pickerHelper.showExperienceDialog(majorCode, eduCode, new FilterDialogFactory.ExperienceSelectListener() {
                    @Override
                    public void onExperienceSelected(String selectedMajorCode, String selectedMajorCodeDesc,
                                                     String selectedEduCode, String selectedEduCodeDesc) {
                        majorCode = selectedMajorCode;
                        majorCodeDesc = selectedMajorCodeDesc;
                        eduCode = selectedEduCode;
                        eduCodeDesc = selectedEduCodeDesc;

                        if (eduCodeDesc.length() > 0 || majorCodeDesc.length() > 0) {
                            String tempStr = getString(R.string.keyword_industry_experience);
                            if (eduCodeDesc.length() > 0) {
                                tempStr += eduCodeDesc;
                            }
                            if (majorCodeDesc.length() > 0) {
                                if (eduCodeDesc.length() > 0) {
                                    tempStr += "+";
                                }
                                tempStr += majorCodeDesc;
                            }
                            industryText.setText(tempStr);
                        } else {
                            industryText.setText(getString(R.string.keyword_industry_experience) + getString(R.string.no_limit));
                        }
                    }
                });
                industryDialog.show();
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                        R.string.ga_action_industry_experience,
                        R.string.ga_category_search_filter_student);
            }
        });
    }

    // 工作性質
    private void setupWorkType() {
        // A null, empty or "0" work-type code is shown as the work-type no-limit text.
        if (!TextUtils.isEmpty(workTypeCode) && !"0".equals(workTypeCode)) {
            workTypeText.setText(getString(R.string.keyword_work_type) + workTypeDesc);
        } else {
            workTypeText.setText(getString(R.string.keyword_work_type) + getString(R.string.work_type_no_limit));
        }
        bindWorkType();
    }

    private void bindWorkType() {
        workTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback shows the picked description as given, with no special handling for
                // "0".
                workTypeDialog = pickerHelper.showPicker23(workTypeCode, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String selectedCode, String selectedDesc) {
                        workTypeCode = selectedCode;
                        workTypeDesc = selectedDesc;

                        workTypeText.setText(getString(R.string.keyword_work_type) + workTypeDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                        R.string.ga_action_work_type,
                        R.string.ga_category_search_filter_student);
            }
        });
    }

    /**
     * The listener is built once, with the button and the shared company list. The label is
     * formatted with the current count: three items pass "3" into excluded_companies_count.
     */
    private void setupCompanyExclude() {
        TextView companyBtn = (TextView) ViewUtils.findView(this, R.id.btn_exclude_company);
        FilterDialogFactory.ExcludeSelectionListener.CompanyExcludeListener companyHolder =
                new FilterDialogFactory.ExcludeSelectionListener.CompanyExcludeListener(companyBtn, excludeCompanyList);
        companyBtn.setText(MainApp.getInstance().getString(R.string.excluded_companies_count, String.valueOf(excludeCompanyList.size())));
        companyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                        R.string.ga_action_exclude_company,
                        R.string.ga_category_search_filter_student);

                // A fresh dialog is built on each click over the same list and listener.
                companyExcludeDialog = pickerHelper.showExcludeFilter(20, 17, excludeCompanyList, companyHolder);
                companyExcludeDialog.show();
            }
        });
    }

    private void setupIndustryExclude() {
        TextView industryBtn = (TextView) ViewUtils.findView(this, R.id.btn_exclude_industry);
        FilterDialogFactory.ExcludeSelectionListener.IndustryExcludeListener industryHolder =
                new FilterDialogFactory.ExcludeSelectionListener.IndustryExcludeListener(industryBtn, excludeIndustryList);
        // Same pattern as the company exclude, using the industry list and the
        // excluded_industry_count label.
        industryBtn.setText(MainApp.getInstance().getString(R.string.excluded_industry_count, String.valueOf(excludeIndustryList.size())));
        industryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                        R.string.ga_action_exclude_industry,
                        R.string.ga_category_search_filter_student);

                industryExcludeDialog = pickerHelper.showExcludeFilter(10, 18, excludeIndustryList, industryHolder);
                industryExcludeDialog.show();
            }
        });
    }

    private void setupExcludeDispatch() {
        // The switch is hidden
        excludeDispatchSwitch.setVisibility(View.GONE);

        // The switch label is the dispatch_discard text followed by the yes or no text.
        String excludeDispatchValue = getString(R.string.dispatch_discard);
        String tmpValue;
        // A null searchField or an empty exclude value starts unchecked with the "no" label. Any
        // other value starts checked. setChecked runs before bindExcludeDispatch, so it does not
        // fire the listener.
        if (searchField == null || "".equals(searchField.getExcludeDispatch())) {
            tmpValue = excludeDispatchValue + getString(R.string.dispatch_discard_no);
            excludeDispatchSwitch.setText(tmpValue);
        } else {
            tmpValue = excludeDispatchValue + getString(R.string.dispatch_discard_yes);
            excludeDispatchSwitch.setText(tmpValue);
            excludeDispatchSwitch.setChecked(true);
        }
        bindExcludeDispatch();
    }

    private void bindExcludeDispatch() {
        // Each toggle writes both the code and the description into searchField, which travels
        // back under "SEARCH_FIELD". It also logs the change to both Google Analytics and
        // Firebase.
        excludeDispatchSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            String dispatchValue;
            if (!isChecked) {
                dispatchValue = getString(R.string.dispatch_discard_no);
                excludeDispatchSwitch.setText(getString(R.string.dispatch_discard) + dispatchValue);
                searchField.setExcludeDispatch(getString(R.string.dispatch_discard_no_value));
                searchField.setExcludeDispatchDesc(dispatchValue);
            } else {
                dispatchValue = getString(R.string.dispatch_discard_yes);
                excludeDispatchSwitch.setText(getString(R.string.dispatch_discard) + dispatchValue);
                searchField.setExcludeDispatch(getString(R.string.dispatch_discard_yes_value));
                searchField.setExcludeDispatchDesc(dispatchValue);
            }

            GoogleAnalyticsTracker.getInstance().sendEventByResId(
                    isChecked ? R.string.ga_action_exclude_dispatch_on : R.string.ga_action_exclude_dispatch_off,
                    R.string.ga_category_search_filter_student);
            FirebaseTracker.getInstance().logEventWithResources(
                    R.string.ga_category_result_list,
                    R.string.ga_event_filter_dispatch_label,
                    isChecked ? R.string.dispatch_on : R.string.dispatch_off);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this class as current; onPause writes lastActivityClass, and the check below
        // compares the two.
        MainApp.getInstance().currentActivityClass = getClass();
        // The update check runs only if all four hold: the network is available, the last paused
        // screen was this same class, no permission request is pending, and the evaluation has not
        // been shown. Setting the flag before starting the task stops later resumes from repeating
        // it.
        if (NetworkUtil.isNetworkAvailable(this)
                && MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                && !permissionRequested
                && !MainApp.getInstance().isEvaluationShown) {
            MainApp.getInstance().isEvaluationShown = true;
            showLoadingDialog(R.string.loading_evaluation);
            // The cast passes null as a single Map argument instead of a null varargs array.
            new UpdateCheckTask(this).execute((Map<String, String>) null);
        }
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_view_search_filter_student);
    }

    /**
     * Writes every field back under the keys locateCurrentCity reads. wageCode and wageDesc are
     * never changed on this screen, so they return as received; the salary choice travels in
     * salaryItem. Nulls read from the Intent are returned as null.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("area", area);
        intent.putExtra("area_desc", areaDesc);
        intent.putExtra("s9", eduCode);
        intent.putExtra("s9_desc", eduCodeDesc);
        intent.putExtra("s5", majorCode);
        intent.putExtra("s5_desc", majorCodeDesc);
        intent.putExtra("wage", wageCode);
        intent.putExtra("wage_desc", wageDesc);
        intent.putExtra("opt_worktype", workTypeCode);
        intent.putExtra("opt_worktype_desc", workTypeDesc);
        intent.putExtra("area_type", areaType);
        intent.putExtra("sort_mode", sortMode);
        intent.putExtra("sort_mode_desc", sortModeDesc);
        intent.putExtra("view_mode", viewMode);
        intent.putExtra("view_mode_desc", viewModeDesc);
        intent.putParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST", excludeCompanyList);
        intent.putParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST", excludeIndustryList);
        intent.putExtra("salaryItem", salaryItem);
        intent.putExtra("SEARCH_FIELD", searchField);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog references and releases the factory that built them. The null check
        // keeps a repeated call from failing.
        areaDialog = null;
        altAreaDialog = null;
        industryDialog = null;
        workTypeDialog = null;
        pendingDialog = null;
        if (pickerHelper != null) {
            pickerHelper.release();
            pickerHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by onResume to tell whether this same screen is being resumed.
        MainApp.getInstance().lastActivityClass = getClass();
    }

    @Override
    protected void onLocationResolved(String locationCode, String locationDesc) {
        this.area = locationCode;
        this.areaDesc = locationDesc;
        this.areaText.setText(getString(R.string.keyword_area) + this.areaDesc);
    }

    @Override
    protected void onRecordsLoaded(boolean hasNewRecord) {
        //do nothing here
    }

    @Override
    public void onBackPressed() {
        // The system back key logs "act_real_back" after the superclass handles it, which is
        // separate from the on-screen button's "act_back".
        super.onBackPressed();
        gaUtil.trackEvent("act_real_back", gaPageName);
    }
}
