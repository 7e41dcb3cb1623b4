/*
 * Shows a job-search filter form, lets the user change each condition through a dialog, and hands
 * every value back to the caller on confirm. onCreate reads the current conditions from the
 * launching Intent, finds the views, then runs one setup method per condition. Each setup method
 * writes the starting label from the stored code and description, then attaches a click or check
 * listener that updates the same fields. Most codes live in fields inherited from
 * BaseSearchJobFormActivity. The dispatch, industry-area and manager-responsibility choices live
 * in searchField. returnResult writes the fields back under the same extra keys and finishes with
 * RESULT_OK.
 */
package com.m104.search.filter;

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
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import unnamed.FilterDialogFactory;
import unnamed.FirebaseTracker;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;
import unnamed.SalaryItemDialog;
import unnamed.StringUtils;

public class SearchFilterMoreJobActivity extends BaseSearchJobFormActivity {

    /**
     * Holds the dispatch-exclusion, industry-area and manager-responsibility choices. It is
     * replaced by the "SEARCH_FIELD" extra when one is present, and it is returned under that key.
     */
    private SearchField searchField = new SearchField();
    /**
     * These defaults only hold until readIntentExtras runs. A missing extra then turns the code
     * into "". setupDisRoleText and setupLanguageText treat both "" and "0" as no selection.
     */
    private String disRoleCode = "0";
    private String disRoleDesc = "";
    private String languageCode = "0";
    private String languageDesc = "";
    private String s9Code = "";
    private String s9Desc = "";
    private String s5Code = "";
    private String s5Desc = "";
    /**
     * readIntentExtras reads view_mode and sort_mode without a fallback, so a missing extra leaves
     * these null. In that case setupViewMode and setupSortMode check no button, and the null is
     * returned unless the user picks one.
     */
    private String viewMode = "1";
    private String viewModeDesc;
    private String sortMode = "1";
    private String sortModeDesc;
    /**
     * These exact list instances are given to the exclude listeners and dialogs and then put into
     * the result Intent. readIntentExtras swaps a missing list for an empty one, so the .size()
     * calls in the setup methods always have a list to read.
     */
    private ArrayList<ExcludeItemModel> excludeCompanyList = new ArrayList<>();
    private ArrayList<ExcludeItemModel> excludeIndustryList = new ArrayList<>();
    private TextView areaText;
    private TextView categoryText;
    private TextView educationText;
    private TextView experienceText;
    private TextView workFormText;
    private TextView industryText;
    private TextView isNewText;
    private TextView workTimeText;
    private TextView roleText;
    private TextView languageText;
    private TextView disRoleText;
    private TextView s9s5Text;
    private TextView salaryText;
    /**
     * Null means no salary condition, and the label then shows default_none. Otherwise the label
     * shows getFunDesc() of the item.
     */
    private SalaryItem salaryItem;
    private TextView industryAreaText;
    private TextView managerResponsibilityText;
    private TextView extraTextView;

    /**
     * Each field keeps the dialog most recently returned by dialogHelper for that condition.
     * onPause dismisses the two exclude dialogs, and onDestroy drops these references.
     */
    private Dialog guideDialog;
    private Dialog areaDialog;
    private Dialog categoryDialog;
    private Dialog educationDialog;
    private Dialog experienceDialog;
    private Dialog workFormDialog;
    private Dialog industryDialog;
    private Dialog isNewDialog;
    private Dialog workTimeDialog;
    private Dialog roleDialog;
    private Dialog languageDialog;
    private Dialog disRoleDialog;
    private Dialog s9s5Dialog;
    private Dialog salaryDialog;
    private Dialog excludeCompanyDialog;
    private Dialog excludeIndustryDialog;
    private Dialog industryAreaDialog;

    private RadioGroup sortModeGroup;
    private RadioButton sortFirstButton;
    private RadioButton sortSecondButton;
    private RadioButton sortThirdButton;
    private RadioGroup viewModeGroup;
    private RadioButton viewListButton;
    private RadioButton viewSummaryButton;
    private SwitchCompat excludeDispatchSwitch;

    private Button backButton;
    private Button confirmButton;

    /**
     * Page name passed with every gaUtil.trackEvent call on this screen.
     */
    private String gaPageName = "jobfilter";
    /**
     * Created in onCreate, and released and set to null in onDestroy. Every click handler below
     * builds its dialog through it.
     */
    private FilterDialogFactory dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_filter_more_job);

        // The factory must exist before bindListeners attaches handlers that call it.
        dialogHelper = new FilterDialogFactory(this);

        // Order matters. The extras fill the fields that the setup methods turn into labels, and
        // findViews must fill the view fields before bindListeners dereferences them.
        readIntentExtras();
        findViews();
        bindListeners();
        dismissListener = null;
    }

    private void readIntentExtras() {
        // A missing extra leaves an empty SearchField, never null, since the dispatch switch and
        // the two dialog clicks write into it.
        if (getIntent().getSerializableExtra("SEARCH_FIELD") != null) {
            // Replaces the default empty SearchField only when the extra exists.
            searchField = (SearchField) getIntent().getSerializableExtra("SEARCH_FIELD");
        }
        // String extras go through getStringExtraOrEmpty, so an absent key becomes "" rather than
        // null. The length() calls in setupS9s5Text depend on that for s9Desc and s5Desc.
        area = getStringExtraOrEmpty("area");
        areaDesc = getStringExtraOrEmpty("area_desc");
        cat = getStringExtraOrEmpty("cat");
        catDesc = getStringExtraOrEmpty("cat_desc");
        edu = getStringExtraOrEmpty("edu");
        eduDesc = getStringExtraOrEmpty("edu_desc");
        exp = getStringExtraOrEmpty("exp");
        expDesc = getStringExtraOrEmpty("exp_desc");
        wf = getStringExtraOrEmpty("wf");
        wfDesc = getStringExtraOrEmpty("wf_desc");
        ind = getStringExtraOrEmpty("ind");
        indDesc = getStringExtraOrEmpty("ind_desc");
        s9Code = getStringExtraOrEmpty("s9");
        s9Desc = getStringExtraOrEmpty("s9_desc");
        s5Code = getStringExtraOrEmpty("s5");
        s5Desc = getStringExtraOrEmpty("s5_desc");
        role = getIntent().getStringExtra("type");
        languageCode = getStringExtraOrEmpty("lang");
        languageDesc = getStringExtraOrEmpty("lang_desc");
        disRoleCode = getStringExtraOrEmpty("dis_role");
        disRoleDesc = getStringExtraOrEmpty("dis_role_desc");
        isnew = getStringExtraOrEmpty("isnew");
        isnewDesc = getStringExtraOrEmpty("isnew_desc");
        wktm = getStringExtraOrEmpty("wktm");
        wktmDesc = getStringExtraOrEmpty("wktm_desc");
        role = getStringExtraOrEmpty("role");
        roleDesc = getStringExtraOrEmpty("role_desc");
        // View and sort mode are read raw and can stay null. See the field comments for what that
        // means for the radio groups.
        viewMode = getIntent().getStringExtra("view_mode");
        viewModeDesc = getIntent().getStringExtra("view_mode_desc");
        sortMode = getIntent().getStringExtra("sort_mode");
        sortModeDesc = getIntent().getStringExtra("sort_mode_desc");
        // getParcelableArrayListExtra returns null when the key is absent, hence the fallback to a
        // fresh empty list for both exclude lists.
        excludeCompanyList = getIntent().getParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST");
        if (excludeCompanyList == null) {
            excludeCompanyList = new ArrayList<>();
        }
        excludeIndustryList = getIntent().getParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST");
        if (excludeIndustryList == null) {
            excludeIndustryList = new ArrayList<>();
        }
        // Left null when the extra is absent, which setupSalaryText treats as no salary condition.
        if (getIntent().getSerializableExtra("salaryItem") != null) {
            salaryItem = (SalaryItem) getIntent().getSerializableExtra("salaryItem");
        }
    }

    /**
     * Returns the extra for key, or "" when the Intent has none. For example, with no "s9" extra,
     * s9Code becomes "". The lookup runs twice, once for the null test and once for the value.
     */
    private String getStringExtraOrEmpty(String key) {
        return getIntent().getStringExtra(key) != null ? getIntent().getStringExtra(key) : "";
    }

    /**
     * Binds every view field used later. It must run before bindListeners, since each setup method
     * writes to these views straight away.
     */
    private void findViews() {
        backButton = (Button) ViewUtils.findView(this, R.id.ib_back);
        confirmButton = (Button) ViewUtils.findView(this, R.id.tv_done);
        sortModeGroup = (RadioGroup) ViewUtils.findView(this, R.id.rg_sort_mode);
        sortFirstButton = (RadioButton) ViewUtils.findView(this, R.id.rb_sort_first);
        sortSecondButton = (RadioButton) ViewUtils.findView(this, R.id.rb_sort_second);
        sortThirdButton = (RadioButton) ViewUtils.findView(this, R.id.rb_sort_third);
        viewModeGroup = (RadioGroup) ViewUtils.findView(this, R.id.rg_view_mode);
        viewListButton = (RadioButton) ViewUtils.findView(this, R.id.rb_view_list);
        viewSummaryButton = (RadioButton) ViewUtils.findView(this, R.id.rb_view_summary);
        areaText = (TextView) ViewUtils.findView(this, R.id.tv_area);
        categoryText = (TextView) ViewUtils.findView(this, R.id.tv_job_cat);
        educationText = (TextView) ViewUtils.findView(this, R.id.tv_study);
        experienceText = (TextView) ViewUtils.findView(this, R.id.tv_experience);
        workFormText = (TextView) ViewUtils.findView(this, R.id.tv_wf);
        industryText = (TextView) ViewUtils.findView(this, R.id.tv_industry);
        isNewText = (TextView) ViewUtils.findView(this, R.id.tv_isnew);
        workTimeText = (TextView) ViewUtils.findView(this, R.id.tv_wktm);
        roleText = (TextView) ViewUtils.findView(this, R.id.tv_role);
        languageText = (TextView) ViewUtils.findView(this, R.id.tv_language);
        disRoleText = (TextView) ViewUtils.findView(this, R.id.tv_dis_role);
        s9s5Text = (TextView) ViewUtils.findView(this, R.id.tv_s9_s5);
        salaryText = (TextView) ViewUtils.findView(this, R.id.tv_salary);
        extraTextView = (TextView) findViewById(R.id.tv_extra_condition);
        excludeDispatchSwitch = (SwitchCompat) findViewById(R.id.sc_exclude_dispatch);
        industryAreaText = (TextView) findViewById(R.id.tv_industry_area);
        managerResponsibilityText = (TextView) findViewById(R.id.tv_manager_responsibility);
    }

    /**
     * Attaches the two toolbar buttons and then runs every condition's setup in turn. Back
     * finishes without calling setResult, so the caller receives Android's default RESULT_CANCELED
     * and none of the edits made here.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.trackEvent("act_back", gaPageName);
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Google Analytics
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_done, R.string.ga_category_act);
                // The only path that returns the edited conditions to the caller.
                returnResult();
            }
        });

        // Each setup sets the checked state before attaching its listener. The starting selection
        // therefore fires no listener, logs no event and does not overwrite the description read
        // from the Intent.
        setupSortMode();
        setupViewMode();
        setupAreaText();
        setupCategoryText();
        setupEducationText();
        setupExperienceText();
        setupWorkFormText();
        setupIndustryText();
        setupIsNewText();
        setupWorkTimeText();
        setupRoleText();
        setupLanguageText();
        setupDisRoleText();
        setupS9s5Text();
        setupSalaryText();
        setupExcludeCompany();
        setupExcludeIndustry();
        setupExcludeDispatch();
        setupIndustryArea();
        setupManagerResponsibility();
    }

    /**
     * Labels the three sort buttons and checks the one whose resource value equals sortMode. If
     * sortMode matches none of the three resources (null included), nothing is checked.
     */
    private void setupSortMode() {
        sortFirstButton.setText(getString(R.string.sort_relevance_up));
        sortSecondButton.setText(getString(R.string.sort_update_up));
        sortThirdButton.setText(getString(R.string.sort_top));

        if (getString(R.string.default_sort).equals(sortMode)) {
            sortModeGroup.check(R.id.rb_sort_first);
        } else if (getString(R.string.sort_update_first).equals(sortMode)) {
            sortModeGroup.check(R.id.rb_sort_second);
        } else if (getString(R.string.sort_top_first).equals(sortMode)) {
            sortModeGroup.check(R.id.rb_sort_third);
        }

        setupSortListener();
    }

    /**
     * Translates the checked button back into a sort value and logs which item was picked. The
     * description comes from the checked button's own label.
     */
    private void setupSortListener() {
        sortModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sort_first:
                        sortMode = getString(R.string.default_sort);
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_sort_item01, R.string.ga_category_act);
                        break;
                    case R.id.rb_sort_second:
                        sortMode = getString(R.string.sort_update_first);
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_sort_item02, R.string.ga_category_act);
                        break;
                    case R.id.rb_sort_third:
                        sortMode = getString(R.string.sort_top_first);
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_sort_item03, R.string.ga_category_act);
                        break;
                }
                // sortModeDesc is whatever text setupSortMode gave the button. For example,
                // choosing the second button stores the sort_update_up text.
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                sortModeDesc = radioButton.getText().toString();
            }
        });
    }

    /**
     * "1" selects the list view and "2" the summary view. The tags store the view_mode_* strings,
     * which become viewModeDesc when the user switches. They are separate from the visible
     * view_list and view_summary labels.
     */
    private void setupViewMode() {
        if ("1".equals(viewMode)) {
            viewModeGroup.check(R.id.rb_view_list);
        } else if ("2".equals(viewMode)) {
            viewModeGroup.check(R.id.rb_view_summary);
        }
        viewListButton.setTag(getString(R.string.view_mode_list));
        viewSummaryButton.setTag(getString(R.string.view_mode_summary));
        viewListButton.setText(getString(R.string.view_list));
        viewSummaryButton.setText(getString(R.string.view_summary));

        setupViewModeListener();
    }

    private void setupViewModeListener() {
        viewModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_view_list:
                        viewMode = "1";
                        viewModeDesc = viewListButton.getTag().toString();
                        gaUtil.trackEvent("act_list", gaPageName);
                        break;
                    case R.id.rb_view_summary:
                        viewMode = "2";
                        viewModeDesc = viewSummaryButton.getTag().toString();
                        gaUtil.trackEvent("act_summary", gaPageName);
                        break;
                    // Any other checked id falls back to list mode and its description.
                    default:
                        viewMode = "1";
                        viewModeDesc = viewListButton.getTag().toString();
                        break;
                }
            }
        });
    }

    /**
     * An empty area or "0" counts as no area, and the label then shows default_none. For example,
     * area "0" with areaDesc "X" still shows the prefix plus default_none.
     */
    private void setupAreaText() {
        if (!TextUtils.isEmpty(area) && !"0".equals(area)) {
            areaText.setText(getString(R.string.title_prefix_area) + areaDesc);
        } else {
            areaText.setText(getString(R.string.title_prefix_area) + getString(R.string.default_none));
        }

        setupAreaClick();
    }

    private void setupAreaClick() {
        areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the area picker with the current code. A picked option updates the area
                // fields and label. The location branch hands off to the inherited searchByArea.
                areaDialog = dialogHelper.showFilterDialog14(10, area, new FilterDialogFactory.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(String areaCode, String areaDesc) {
                        area = areaCode;
                        // Qualified with the outer class because the callback parameter shadows
                        // the inherited field.
                        SearchFilterMoreJobActivity.this.areaDesc = areaDesc;
                        // Code "0" stores default_none as the description, so the label and the
                        // returned area_desc agree on "nothing chosen".
                        if ("0".equals(areaCode)) {
                            SearchFilterMoreJobActivity.this.areaDesc = getString(R.string.default_none);
                        }
                        areaText.setText(getString(R.string.title_prefix_area) + SearchFilterMoreJobActivity.this.areaDesc);
                    }

                    @Override
                    public void onLocationChosen() {
                        searchByArea();
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_area, R.string.ga_category_act);
            }
        });
    }

    /**
     * Same rule as the area label: an empty cat or "0" shows default_none.
     */
    private void setupCategoryText() {
        if (!TextUtils.isEmpty(cat) && !"0".equals(cat)) {
            categoryText.setText(getString(R.string.title_prefix_cat) + catDesc);
        } else {
            categoryText.setText(getString(R.string.title_prefix_cat) + getString(R.string.default_none));
        }

        setupCategoryClick();
    }

    private void setupCategoryClick() {
        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked code and description replace cat and catDesc. Code "0" again maps the
                // description to default_none.
                categoryDialog = dialogHelper.showFilterDialog15(5, cat, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String catCode, String catDesc) {
                        cat = catCode;
                        SearchFilterMoreJobActivity.this.catDesc = catDesc;
                        if ("0".equals(catCode)) {
                            SearchFilterMoreJobActivity.this.catDesc = getString(R.string.default_none);
                        }
                        categoryText.setText(getString(R.string.title_prefix_cat) + SearchFilterMoreJobActivity.this.catDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_job_cat, R.string.ga_category_act);
            }
        });
    }

    /**
     * An empty edu or "0" shows default_none at start. After a pick, however, the dialog's
     * description is shown as given, with no "0" mapping.
     */
    private void setupEducationText() {
        if (!TextUtils.isEmpty(edu) && !"0".equals(edu)) {
            educationText.setText(getString(R.string.title_prefix_study) + eduDesc);
        } else {
            educationText.setText(getString(R.string.title_prefix_study) + getString(R.string.default_none));
        }

        setupEducationClick();
    }

    private void setupEducationClick() {
        educationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked education code and description, then refreshes the label.
                educationDialog = dialogHelper.showPicker9(edu, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String eduCode, String eduDesc) {
                        edu = eduCode;
                        SearchFilterMoreJobActivity.this.eduDesc = eduDesc;
                        educationText.setText(getString(R.string.title_prefix_study) + SearchFilterMoreJobActivity.this.eduDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_study, R.string.ga_category_act);
            }
        });
    }

    /**
     * Experience treats "-2", not "0", as no selection when building the starting label.
     */
    private void setupExperienceText() {
        if (!TextUtils.isEmpty(exp) && !"-2".equals(exp)) {
            experienceText.setText(getString(R.string.title_prefix_experience) + expDesc);
        } else {
            experienceText.setText(getString(R.string.title_prefix_experience) + getString(R.string.default_none));
        }

        setupExperienceClick();
    }

    private void setupExperienceClick() {
        experienceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked experience code and description, then refreshes the label.
                experienceDialog = dialogHelper.showPicker10(exp, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String expCode, String expDesc) {
                        exp = expCode;
                        SearchFilterMoreJobActivity.this.expDesc = expDesc;
                        experienceText.setText(getString(R.string.title_prefix_experience) + SearchFilterMoreJobActivity.this.expDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_experience_job, R.string.ga_category_act);
            }
        });
    }

    /**
     * An empty wf or "0" shows default_none.
     */
    private void setupWorkFormText() {
        if (!TextUtils.isEmpty(wf) && !"0".equals(wf)) {
            workFormText.setText(getString(R.string.title_prefix_wf) + wfDesc);
        } else {
            workFormText.setText(getString(R.string.title_prefix_wf) + getString(R.string.default_none));
        }

        setupWorkFormClick();
    }

    private void setupWorkFormClick() {
        workFormText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked work-form code and description, then refreshes the label.
                workFormDialog = dialogHelper.showFilterDialog16(10, wf, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String wfCode, String wfDesc) {
                        wf = wfCode;
                        SearchFilterMoreJobActivity.this.wfDesc = wfDesc;
                        workFormText.setText(getString(R.string.title_prefix_wf) + SearchFilterMoreJobActivity.this.wfDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_wf, R.string.ga_category_act);
            }
        });
    }

    /**
     * Industry counts three cases as no selection: empty, "0" and "1000000000".
     */
    private void setupIndustryText() {
        if (!TextUtils.isEmpty(ind) && !"0".equals(ind) && !"1000000000".equals(ind)) {
            industryText.setText(getString(R.string.title_prefix_industry) + indDesc);
        } else {
            industryText.setText(getString(R.string.title_prefix_industry) + getString(R.string.default_none));
        }

        setupIndustryClick();
    }

    private void setupIndustryClick() {
        industryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked industry code and description, then refreshes the label.
                industryDialog = dialogHelper.showFilterDialog3(5, ind, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String indCode, String indDesc) {
                        ind = indCode;
                        SearchFilterMoreJobActivity.this.indDesc = indDesc;
                        industryText.setText(getString(R.string.title_prefix_industry) + SearchFilterMoreJobActivity.this.indDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_industry, R.string.ga_category_act);
            }
        });
    }

    /**
     * isnew treats "-1" as no selection.
     */
    private void setupIsNewText() {
        if (!TextUtils.isEmpty(isnew) && !"-1".equals(isnew)) {
            isNewText.setText(getString(R.string.title_prefix_isnew) + isnewDesc);
        } else {
            isNewText.setText(getString(R.string.title_prefix_isnew) + getString(R.string.default_none));
        }

        setupIsNewClick();
    }

    private void setupIsNewClick() {
        isNewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked isnew code and description, then refreshes the label.
                isNewDialog = dialogHelper.showPicker11(isnew, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String isnewCode, String isnewDesc) {
                        isnew = isnewCode;
                        SearchFilterMoreJobActivity.this.isnewDesc = isnewDesc;
                        isNewText.setText(getString(R.string.title_prefix_isnew) + SearchFilterMoreJobActivity.this.isnewDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_isnew, R.string.ga_category_act);
            }
        });
    }

    /**
     * An empty wktm or "0" shows default_none.
     */
    private void setupWorkTimeText() {
        if (!TextUtils.isEmpty(wktm) && !"0".equals(wktm)) {
            workTimeText.setText(getString(R.string.title_prefix_worktime) + wktmDesc);
        } else {
            workTimeText.setText(getString(R.string.title_prefix_worktime) + getString(R.string.default_none));
        }

        setupWorkTimeClick();
    }

    private void setupWorkTimeClick() {
        workTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked work-time code and description, then refreshes the label.
                workTimeDialog = dialogHelper.showPicker12(wktm, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String wktmCode, String wktmDesc) {
                        wktm = wktmCode;
                        SearchFilterMoreJobActivity.this.wktmDesc = wktmDesc;
                        workTimeText.setText(getString(R.string.title_prefix_worktime) + SearchFilterMoreJobActivity.this.wktmDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_wktm, R.string.ga_category_act);
            }
        });
    }

    /**
     * An empty role or "0" shows default_none.
     */
    private void setupRoleText() {
        if (!TextUtils.isEmpty(role) && !"0".equals(role)) {
            roleText.setText(getString(R.string.title_prefix_role) + roleDesc);
        } else {
            roleText.setText(getString(R.string.title_prefix_role) + getString(R.string.default_none));
        }

        setupRoleClick();
    }

    private void setupRoleClick() {
        roleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked role code and description, then refreshes the label.
                roleDialog = dialogHelper.showPicker13(role, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String roleCode, String roleDesc) {
                        role = roleCode;
                        SearchFilterMoreJobActivity.this.roleDesc = roleDesc;
                        roleText.setText(getString(R.string.title_prefix_role) + SearchFilterMoreJobActivity.this.roleDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_role, R.string.ga_category_act);
            }
        });
    }

    /**
     * An empty language code or "0" shows default_none.
     */
    private void setupLanguageText() {
        if (!TextUtils.isEmpty(languageCode) && !"0".equals(languageCode)) {
            languageText.setText(getString(R.string.title_prefix_language) + languageDesc);
        } else {
            languageText.setText(getString(R.string.title_prefix_language) + getString(R.string.default_none));
        }

        setupLanguageClick();
    }

    private void setupLanguageClick() {
        languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback parameters shadow the fields, hence the qualified assignments.
                languageDialog = dialogHelper.showPicker19(languageCode, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String languageCode, String languageDesc) {
                        SearchFilterMoreJobActivity.this.languageCode = languageCode;
                        SearchFilterMoreJobActivity.this.languageDesc = languageDesc;
                        languageText.setText(getString(R.string.title_prefix_language) + SearchFilterMoreJobActivity.this.languageDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_lang, R.string.ga_category_act);
            }
        });
    }

    /**
     * An empty disRoleCode or "0" shows default_none.
     */
    private void setupDisRoleText() {
        if (!TextUtils.isEmpty(disRoleCode) && !"0".equals(disRoleCode)) {
            disRoleText.setText(getString(R.string.title_prefix_disrole) + disRoleDesc);
        } else {
            disRoleText.setText(getString(R.string.title_prefix_disrole) + getString(R.string.default_none));
        }

        setupDisRoleClick();
    }

    private void setupDisRoleClick() {
        disRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked code and description into the shadowed fields, then refreshes
                // the label.
                disRoleDialog = dialogHelper.showPicker20(disRoleCode, new FilterDialogFactory.SelectionListener() {
                    @Override
                    public void onSelected(String disRoleCode, String disRoleDesc) {
                        SearchFilterMoreJobActivity.this.disRoleCode = disRoleCode;
                        SearchFilterMoreJobActivity.this.disRoleDesc = disRoleDesc;
                        disRoleText.setText(getString(R.string.title_prefix_disrole) + SearchFilterMoreJobActivity.this.disRoleDesc);
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_dis_role, R.string.ga_category_act);
            }
        });
    }

    /**
     * The label is built from the descriptions, not the codes. It shows default_none only when
     * both are empty. Otherwise it shows the non-empty ones, joined by "+" when both exist. For
     * example, s9Desc "A" and s5Desc "B" give prefix+"A+B", while only s5Desc "B" gives
     * prefix+"B".
     */
    private void setupS9s5Text() {
        if (TextUtils.isEmpty(s9Desc) && TextUtils.isEmpty(s5Desc)) {
            s9s5Text.setText(getString(R.string.title_prefix_s9_s5) + getString(R.string.default_none));
        } else {
            String title = getString(R.string.title_prefix_s9_s5);
            if (s9Desc.length() > 0) {
                title += s9Desc;
            }
            if (s5Desc.length() > 0) {
                if (s9Desc.length() > 0) {
                    title += "+";
                }
                title += s5Desc;
            }
            s9s5Text.setText(title);
        }

        setupS9s5Click();
    }

    private void setupS9s5Click() {
        s9s5Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This factory call takes s5Code before s9Code, and its callback reports s5 before
                // s9 as well. Unlike the other pickers, the click handler calls show() itself on
                // the returned dialog.
                s9s5Dialog = dialogHelper.showExperienceDialog(s5Code, s9Code, new FilterDialogFactory.ExperienceSelectListener() {
                    @Override
                    public void onExperienceSelected(String s5Code, String s5Desc, String s9Code, String s9Desc) {
                        SearchFilterMoreJobActivity.this.s5Code = s5Code;
                        SearchFilterMoreJobActivity.this.s5Desc = s5Desc;
                        SearchFilterMoreJobActivity.this.s9Code = s9Code;
                        SearchFilterMoreJobActivity.this.s9Desc = s9Desc;
                        // Rebuilds the label by the same rule as setupS9s5Text. Changing the
                        // format means editing both places.
                        if (SearchFilterMoreJobActivity.this.s9Desc.length() <= 0 && SearchFilterMoreJobActivity.this.s5Desc.length() <= 0) {
                            s9s5Text.setText(getString(R.string.title_prefix_s9_s5) + getString(R.string.default_none));
                        } else {
                            String title = getString(R.string.title_prefix_s9_s5);
                            if (SearchFilterMoreJobActivity.this.s9Desc.length() > 0) {
                                title += SearchFilterMoreJobActivity.this.s9Desc;
                            }
                            if (SearchFilterMoreJobActivity.this.s5Desc.length() > 0) {
                                if (SearchFilterMoreJobActivity.this.s9Desc.length() > 0) {
                                    title += "+";
                                }
                                title += SearchFilterMoreJobActivity.this.s5Desc;
                            }
                            s9s5Text.setText(title);
                        }
                    }
                });
                s9s5Dialog.show();
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_s9_s5, R.string.ga_category_act);
            }
        });
    }

    /**
     * The label text comes from SalaryItem.getFunDesc(), or from default_none when no item was
     * passed in.
     */
    private void setupSalaryText() {
        salaryText = (TextView) findViewById(R.id.tv_salary);
        if (salaryItem == null) {
            salaryText.setText(getString(R.string.title_prefix_salary) + getString(R.string.default_none));
        } else {
            salaryText.setText(getString(R.string.title_prefix_salary) + salaryItem.getFunDesc());
        }

        setupSalaryClick();
    }

    private void setupSalaryClick() {
        salaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_salary, R.string.ga_category_act);

                // The dialog is built once, on the first click, and then reused. It is seeded with
                // the salaryItem held at that first click, while later picks still replace
                // salaryItem and the label.
                if (salaryDialog == null) {
                    salaryDialog = dialogHelper.showSalaryDialog(salaryItem, new SalaryItemDialog.OnSalaryItemSelectedListener() {
                        @Override
                        public void onSalaryItemSelected(SalaryItem item) {
                            salaryItem = item;
                            salaryText.setText(getString(R.string.title_prefix_salary) + item.getFunDesc());
                        }
                    });
                }
                salaryDialog.show();
            }
        });
    }

    /**
     * The count label, the listener and the dialog all share excludeCompanyList. The hint is
     * formatted with the list size, so three entries give the hint with "3". A new exclude dialog
     * is built on every click.
     */
    private void setupExcludeCompany() {
        final TextView companyTotalText = (TextView) ViewUtils.findView(this, R.id.tv_excluded_company);
        final FilterDialogFactory.ExcludeSelectionListener.CompanyExcludeListener excludeCompanyAdapter = new FilterDialogFactory.ExcludeSelectionListener.CompanyExcludeListener(companyTotalText, excludeCompanyList);
        companyTotalText.setText(MainApp.getInstance().getString(R.string.just_excluded_company_hint, String.valueOf(excludeCompanyList.size())));
        companyTotalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_forbidden_company_more, R.string.ga_category_act);
                // The company list goes to the dialog together with the listener that owns the
                // count label.
                excludeCompanyDialog = dialogHelper.showExcludeFilter(20, 17, excludeCompanyList, excludeCompanyAdapter);
                excludeCompanyDialog.show();
            }
        });
    }

    /**
     * Mirrors setupExcludeCompany for industries, sharing excludeIndustryList with its listener,
     * dialog and the result Intent.
     */
    private void setupExcludeIndustry() {
        final TextView industryTotalText = (TextView) ViewUtils.findView(this, R.id.tv_excluded_industry);
        final FilterDialogFactory.ExcludeSelectionListener.IndustryExcludeListener excludeIndustryAdapter = new FilterDialogFactory.ExcludeSelectionListener.IndustryExcludeListener(industryTotalText, excludeIndustryList);
        industryTotalText.setText(MainApp.getInstance().getString(R.string.just_excluded_industry_hint, String.valueOf(excludeIndustryList.size())));
        industryTotalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_forbidden_industry_more, R.string.ga_category_act);
                // Builds a new industry exclude dialog on every click and shows it straight away.
                excludeIndustryDialog = dialogHelper.showExcludeFilter(10, 18, excludeIndustryList, excludeIndustryAdapter);
                excludeIndustryDialog.show();
            }
        });
    }

    /**
     * Only an exact empty string counts as not excluded. Any other stored value, null included,
     * shows the switch on with the exclude wording. setChecked runs before the listener is
     * attached, so the starting state writes nothing and logs nothing.
     */
    private void setupExcludeDispatch() {
        if (searchField == null || "".equals(searchField.getExcludeDispatch())) {
            excludeDispatchSwitch.setText(getString(R.string.just_exclude_dispatch) + getString(R.string.just_not_exclude));
        } else {
            excludeDispatchSwitch.setText(getString(R.string.just_exclude_dispatch) + getString(R.string.just_text_exclude));
            excludeDispatchSwitch.setChecked(true);
        }

        setupExcludeDispatchListener();
    }

    /**
     * Each toggle stores the not_exclude or text_exclude resource value in searchField, with the
     * matching wording as its description. It also updates the switch text and logs the choice to
     * both analytics services.
     */
    private void setupExcludeDispatchListener() {
        excludeDispatchSwitch.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            String title, excludeDispatch;
            if (!isChecked) {
                title = getString(R.string.just_not_exclude);
                excludeDispatch = getString(R.string.not_exclude);
            } else {
                title = getString(R.string.just_text_exclude);
                excludeDispatch = getString(R.string.text_exclude);
            }
            excludeDispatchSwitch.setText(getString(R.string.just_exclude_dispatch) + title);
            searchField.setExcludeDispatch(excludeDispatch);
            searchField.setExcludeDispatchDesc(title);
            GoogleAnalyticsTracker.getInstance().sendEventByResId(isChecked ? R.string.ga_element_exclude_dispatch_yes : R.string.ga_element_exclude_dispatch_no, R.string.ga_category_act);
            FirebaseTracker.getInstance().logEventWithResources(
                    R.string.firebase_category_search_function,
                    R.string.firebase_action_exclude_dispatch,
                    isChecked ? R.string.firebase_label_exclude_dispatch_yes : R.string.firebase_label_exclude_dispatch_no
            );
        }));
    }

    /**
     * Writes the starting label, then attaches the throttled click handler.
     */
    private void setupIndustryArea() {
        updateIndustryAreaText();
        setupIndustryAreaClick();
    }

    /**
     * Fills the two-argument just_text_industry_area format with the section title and either
     * default_none or the stored description. An empty stored code shows default_none even if a
     * description is stored.
     */
    private void updateIndustryAreaText() {
        if (searchField == null || "".equals(searchField.getIndustryArea())) {
            industryAreaText.setText(getString(R.string.just_text_industry_area, getString(R.string.search_filter_show_industry), getString(R.string.default_none)));
        } else {
            industryAreaText.setText(getString(R.string.just_text_industry_area, getString(R.string.search_filter_show_industry), searchField.getIndustryAreaDesc()));
        }
    }

    /**
     * throttleFirst passes only the first click in each 300 ms window, so a quick double tap opens
     * a single dialog.
     */
    private void setupIndustryAreaClick() {
        RxView.clicks(industryAreaText)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    // The picked code and description go into searchField. The label is then
                    // redrawn from searchField, and the description is reported to Firebase.
                    industryAreaDialog = dialogHelper.showIndustryAreaDialog(searchField.getIndustryArea(), (code, desc) -> {
                        searchField.setIndustryArea(code);
                        searchField.setIndustryAreaDesc(desc);
                        updateIndustryAreaText();
                        trackIndustryAreas(getString(R.string.firebase_category_search_industry_area), getString(R.string.firebase_action_industry_area), desc);
                    });
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_industry_area, R.string.ga_category_act);
                });
    }

    // Logs one event for each comma-separated entry of desc
    private void trackIndustryAreas(String category, String action, String desc) {
        if (!StringUtils.isEmpty(desc)) {
            // A desc of "A,B" logs two events, labelled "A" and "B". A desc without commas logs
            // one event carrying the whole string.
            String[] labels = desc.split(",");
            if (labels != null && labels.length > 0) {
                for (String label : labels) {
                    FirebaseTracker.getInstance().logEvent(category, action, label);
                }
            }
        }
    }

    /**
     * Same two steps as setupIndustryArea, applied to the manager-responsibility condition.
     */
    private void setupManagerResponsibility() {
        updateManagerResponsibilityText();
        setupManagerResponsibilityClick();
    }

    /**
     * Reuses the industry-area format string, but with the manager_responsibility_title heading.
     * The empty-string rule is the same.
     */
    private void updateManagerResponsibilityText() {
        if (searchField == null || "".equals(searchField.getManagerResponsibility())) {
            managerResponsibilityText.setText(getString(R.string.just_text_industry_area, getString(R.string.manager_responsibility_title), getString(R.string.default_none)));
        } else {
            managerResponsibilityText.setText(getString(R.string.just_text_industry_area, getString(R.string.manager_responsibility_title), searchField.getManagerResponsibilityDesc()));
        }
    }

    /**
     * Throttled like the industry-area click. Unlike that handler, a selection here updates
     * searchField and the label but logs no Firebase event.
     */
    private void setupManagerResponsibilityClick() {
        RxView.clicks(managerResponsibilityText)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    industryAreaDialog = dialogHelper.showManagerResponsibilityDialog(searchField.getManagerResponsibility(), (code, desc) -> {
                        searchField.setManagerResponsibility(code);
                        searchField.setManagerResponsibilityDesc(desc);
                        updateManagerResponsibilityText();
                    });
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_element_manager_responsibility, R.string.ga_category_act);
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as current. onResume compares it with lastActivityClass, which
        // onPause sets.
        MainApp.getInstance().currentActivityClass = SearchFilterMoreJobActivity.this.getClass();
        // The update check runs only when all four hold: the network is up, the last paused screen
        // was this same class, no permission request is flagged, and isEvaluationShown is false.
        // Resuming after this screen itself was paused satisfies the class test.
        if (NetworkUtil.isNetworkAvailable(this) && MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !permissionRequested && !MainApp.getInstance().isEvaluationShown) {
            // The flag is set before the check starts, so later resumes skip it for as long as the
            // flag stays true.
            MainApp.getInstance().isEvaluationShown = true;
            showLoadingDialog(R.string.checking_version);
            new UpdateCheckTask(this).execute(new Map[]{null});
        }
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_name_job_filter);
    }

    /**
     * Every extra written here uses the same key that readIntentExtras reads, so the caller
     * receives the edited conditions in the form it sent them. One difference: "type" is read at
     * start but never written back.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("area", area);
        intent.putExtra("area_desc", areaDesc);
        intent.putExtra("cat", cat);
        intent.putExtra("cat_desc", catDesc);
        intent.putExtra("edu", edu);
        intent.putExtra("edu_desc", eduDesc);
        intent.putExtra("exp", exp);
        intent.putExtra("exp_desc", expDesc);
        intent.putExtra("wf", wf);
        intent.putExtra("wf_desc", wfDesc);
        intent.putExtra("ind", ind);
        intent.putExtra("ind_desc", indDesc);
        intent.putExtra("isnew", isnew);
        intent.putExtra("isnew_desc", isnewDesc);
        intent.putExtra("wktm", wktm);
        intent.putExtra("wktm_desc", wktmDesc);
        intent.putExtra("role", role);
        intent.putExtra("role_desc", roleDesc);
        intent.putExtra("lang", languageCode);
        intent.putExtra("lang_desc", languageDesc);
        intent.putExtra("dis_role", disRoleCode);
        intent.putExtra("dis_role_desc", disRoleDesc);
        intent.putExtra("s9", s9Code);
        intent.putExtra("s9_desc", s9Desc);
        intent.putExtra("s5", s5Code);
        intent.putExtra("s5_desc", s5Desc);
        intent.putExtra("sort_mode", sortMode);
        intent.putExtra("sort_mode_desc", sortModeDesc);
        intent.putExtra("view_mode", viewMode);
        intent.putExtra("view_mode_desc", viewModeDesc);
        // The exclude lists are returned as the same instances that the exclude dialogs and
        // listeners were given.
        intent.putParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST", excludeCompanyList);
        intent.putParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST", excludeIndustryList);
        intent.putExtra("salaryItem", salaryItem);
        intent.putExtra("SEARCH_FIELD", searchField);
        // setResult must come before finish for the caller to receive RESULT_OK with this Intent.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Drops the stored dialog references and releases the dialog factory once the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        guideDialog = null;
        categoryDialog = null;
        educationDialog = null;
        experienceDialog = null;
        workFormDialog = null;
        industryDialog = null;
        isNewDialog = null;
        workTimeDialog = null;
        roleDialog = null;
        languageDialog = null;
        disRoleDialog = null;
        areaDialog = null;
        s9s5Dialog = null;
        excludeCompanyDialog = null;
        excludeIndustryDialog = null;
        industryAreaDialog = null;
        // The null check keeps a second pass from calling release on an already cleared factory.
        if (dialogHelper != null) {
            dialogHelper.release();
            dialogHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the class comparison in onResume. The two exclude dialogs are then dismissed
        // so neither stays open while the screen is paused.
        MainApp.getInstance().lastActivityClass = SearchFilterMoreJobActivity.this.getClass();
        if (excludeCompanyDialog != null) {
            excludeCompanyDialog.dismiss();
        }
        if (excludeIndustryDialog != null) {
            excludeIndustryDialog.dismiss();
        }
    }

    /**
     * Inherited callback that receives a resolved location. It sets the area code, description and
     * label directly, without the "0" to default_none mapping that the area picker applies.
     */
    @Override
    protected void onLocationResolved(String locCode, String locDesc) {
        area = locCode;
        areaDesc = locDesc;
        areaText.setText(getString(R.string.title_prefix_area) + locDesc);
    }

    /**
     * Intentionally left empty: this screen takes no action when records load.
     */
    @Override
    protected void onRecordsLoaded(boolean isSearch) {
    }

    /**
     * Logs "act_real_back" after the inherited back handling. The toolbar back button logs
     * "act_back" instead and finishes without passing through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gaUtil.trackEvent("act_real_back", gaPageName);
    }
}
