/*
 * Shows an editable form of advanced job-matching conditions and writes the user's choices back
 * into a MatchedRuleModel passed in through the fragment arguments. onCreate copies the model's
 * comma-separated codes into strings and ordered title-to-value maps. onViewCreated binds
 * ExpandView rows and MoreInputView picker rows to those same fields, and user actions change the
 * fields, not the model. syncModelFromViews joins the fields back into the model when the toolbar
 * OK label is tapped or back is pressed. Salary is edited on a separate screen and re-read from
 * the model in onResume, and the fields go through a Bundle on save and restore.
 */
package com.m104.match.fragments;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.ExpandView;
import com.m104.customview.MoreInputView;
import com.m104.match.models.SubExpandableItem;
import com.m104.match.services.MatchedRuleModel;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FilterDialogFactory;
import unnamed.NetworkStateEvent;
import unnamed.TextValidator;
import unnamed.MatchedRuleManager;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.ViewUtils;
import unnamed.OptionItem;
import unnamed.FilterDialog;
import unnamed.LogUtils;
import unnamed.StringUtils;

/**
 * Acts as a FragmentHelper.BackPressListener, so a back press commits the edits the same way the
 * OK label does; all condition state lives in the fields below until syncModelFromViews copies it
 * into matchedRuleModel.
 */
public class AdvancedMatchedRuleFragmentByScrollView extends Fragment implements FragmentHelper.BackPressListener {

    /**
     * The model object read in loadArguments and written in syncModelFromViews; the same reference
     * is put into the salary screen's arguments, and onResume reads salary, scmin and scmax back
     * from it.
     */
    private MatchedRuleModel matchedRuleModel;

    /**
     * Working copies of the model's single-value conditions; major, skill, certificate and
     * excludeIndustryCat hold comma-joined option values, while salary, salaryMax and salaryMin
     * mirror the model's salary fields.
     */
    private String salary,salaryMax,salaryMin,major, skill, certificate, excludeKeyword,excludeIndustryCat;

    /**
     * One map per multi-choice section, keyed by the display title and holding the setting value;
     * each callback in bindExpandViews puts or removes entries, and syncModelFromViews joins the
     * values back into the model.
     */
    private Map<String, String> specialConditionMap,workTimeValueMap,partTimeValueMap,physicalDisableValueMap,managerValueMap
            ,welfareValueMap,vacationValueMap,workYearValueMap,educationValueMap,languageValueMap;

    /**
     * shiftEnabled follows the shift switch and becomes isShift "256" or "0"; hasManage follows
     * the manager switch and decides how an empty manager map is written.
     */
    private boolean shiftEnabled,hasManage;

    /**
     * Created in initFields and released in onDestroy; no other method here uses it.
     */
    private FilterDialogFactory progressDialog;

    /**
     * Kept in a field so setupKeywordInput can remove the previous watcher before adding a new
     * one, since onResume runs it on every resume.
     */
    private TextWatcher keywordWatcher;

    /**
     * The bundle should carry a MatchedRuleModel under "MATCHED_RULE_MODEL", because loadArguments
     * reads fields of that model right away whenever a bundle is present.
     */
    public static final AdvancedMatchedRuleFragmentByScrollView newInstance(Bundle bundle) {
        AdvancedMatchedRuleFragmentByScrollView fragment = new AdvancedMatchedRuleFragmentByScrollView();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean handleBackPress() {
        // Logs the back click and then commits the current selections into matchedRuleModel.
        // Returning true reports the press as handled to FragmentHelper.
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_back, R.string.ga_category_recommend_landing);
        // 點Back同樣按下確認
        syncModelFromViews();

        return true;
    }

    /**
     * Field setup has to finish here, before onViewCreated, because the view binding reads every
     * map and string set in initFields and loadArguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registration is undone in onDestroy; while registered, checkNetworkStatus receives
        // NetworkStateEvent posts.
        EventBus.getDefault().register(this);
        // initFields runs first so that every string and map has a non-null default if the
        // arguments bundle is null and loadArguments leaves the fields unchanged.
        initFields();
        loadArguments();
    }

    /**
     * Gives each condition an empty default, and shift a default of enabled, so views can bind
     * even without arguments.
     */
    private void initFields() {

        progressDialog = new FilterDialogFactory(getActivity());

        // 限輪班
        shiftEnabled = true;

        // 搜尋條件
        salary = "";
        major = "";
        certificate = "";
        skill = "";
        excludeKeyword = "";
        salaryMax = "";
        salaryMin = "";
        excludeIndustryCat = "";

        // LinkedHashMap keeps insertion order, so values later joined from these maps follow the
        // order in which items were selected or loaded.
        specialConditionMap = new LinkedHashMap<String, String>();
        workTimeValueMap = new LinkedHashMap<String, String>();
        partTimeValueMap = new LinkedHashMap<String, String>();
        physicalDisableValueMap = new LinkedHashMap<String, String>();
        managerValueMap = new LinkedHashMap<String, String>();
        welfareValueMap = new LinkedHashMap<String, String>();
        vacationValueMap = new LinkedHashMap<String, String>();
        workYearValueMap = new LinkedHashMap<String, String>();
        educationValueMap = new LinkedHashMap<String, String>();
        languageValueMap = new LinkedHashMap<String, String>();
    }


    /**
     * Unpacks the model into the working fields; with a null bundle the defaults from initFields
     * stay in place.
     */
    private void loadArguments() {

        Bundle bundle = getArguments();

        if (bundle != null) {
            // A bundle without this key leaves matchedRuleModel null, and the next line then
            // throws, so callers should use newInstance with the model set.
            matchedRuleModel = (MatchedRuleModel) bundle.getSerializable("MATCHED_RULE_MODEL");

            // salary is copied as is and may be null; updateSalaryDisplay compares it only through
            // literal.equals calls, so null simply falls through to the placeholder.
            salary = matchedRuleModel.salary;
            salaryMax = matchedRuleModel.scmax;
            salaryMin = matchedRuleModel.scmin;
            major = StringUtils.emptyIfNull(matchedRuleModel.major);
            skill = StringUtils.emptyIfNull(matchedRuleModel.skill);
            certificate = StringUtils.emptyIfNull(matchedRuleModel.cert);
            excludeKeyword = StringUtils.emptyIfNull(matchedRuleModel.excludeKeyword);
            // The null-safe copies of scmax and scmin replace the raw copies made a few lines
            // above, so these two fields end up empty strings rather than null.
            salaryMax = StringUtils.emptyIfNull(matchedRuleModel.scmax);
            salaryMin = StringUtils.emptyIfNull(matchedRuleModel.scmin);
            excludeIndustryCat = StringUtils.emptyIfNull(matchedRuleModel.excludeIndustryCat);

            // The special-condition section mixes mZone codes and rostatus codes in one list, and
            // "16" occurs in both; rostatus "16" is renamed "1616" here so the two stay distinct.
            // For example, rostatus "1024,16" becomes "1024,1616". syncModelFromViews reverses
            // this.
            String newRostatus = StringUtils.emptyIfNull(matchedRuleModel.rostatus);
            if(newRostatus.contains("16")){
                newRostatus = newRostatus.replace("16","1616");
            }

            // Merges the mZone and rostatus lists into one comma list, so a single ExpandView can
            // show both kinds of code; empty inputs go through emptyIfNull first.
            String mZoneRostatues = MatchedRuleManager.getInstance().joinNonEmpty(
                    MatchedRuleManager.getInstance().splitToList(StringUtils.emptyIfNull(matchedRuleModel.mZone), ","),
                    MatchedRuleManager.getInstance().splitToList(StringUtils.emptyIfNull(newRostatus), ","));
            // The display_mZone and setting_mZone arrays pair titles with codes by index, and the
            // same arrays feed loadSubItems for this section in bindExpandViews.
            specialConditionMap = MatchedRuleManager.getInstance().buildValueMap(mZoneRostatues
                    ,MainApp.getAppContext().getResources().getStringArray(R.array.display_mZone)
                    ,MainApp.getAppContext().getResources().getStringArray(R.array.setting_mZone));

            //上班時段
            workTimeValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.workTime
                    ,MainApp.getAppContext().getResources().getStringArray(R.array.display_workTime)
                    ,MainApp.getAppContext().getResources().getStringArray(R.array.setting_workTime));



            // Only the exact string "256" turns the shift filter on; null, "0" or any other value
            // turns it off, and syncModelFromViews writes "256" or "0" back.
            shiftEnabled = "256".equals(matchedRuleModel.isShift) ? true : false;
            // Copied so the manager switch starts in the model's state; syncModelFromViews writes
            // it back together with the manager codes.
            hasManage = matchedRuleModel.hasManage ? true : false;

            //管理幹部
            managerValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.manage
                    ,MainApp.getAppContext().getResources().getStringArray(R.array.display_manage)
                    ,MainApp.getAppContext().getResources().getStringArray(R.array.setting_manage));

            //partTimeProperties
            partTimeValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.partTimeProperties
                    ,MainApp.getAppContext().getResources().getStringArray(R.array.display_mPartTimeProperties)
                    , MainApp.getAppContext().getResources().getStringArray(R.array.setting_mPartTimeProperties));

            // 僅搜尋下列殘疾身份
            physicalDisableValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.handicap
                    , MainApp.getAppContext().getResources().getStringArray(R.array.display_mHandicap)
                    , MainApp.getAppContext().getResources().getStringArray(R.array.setting_mHandicap));


            // Welfare, vacation, work-year, education and language follow the same pattern: each
            // model field is mapped against its own display and setting array pair.
            welfareValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.wf
                    , MainApp.getAppContext().getResources().getStringArray(R.array.display_mWf)
                    , MainApp.getAppContext().getResources().getStringArray(R.array.setting_mWf));

            vacationValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.wktm
                    , MainApp.getAppContext().getResources().getStringArray(R.array.display_mWktm)
                    , MainApp.getAppContext().getResources().getStringArray(R.array.setting_mWktm));

            workYearValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.jobexp
                    , MainApp.getAppContext().getResources().getStringArray(R.array.display_mJobexp)
                    , MainApp.getAppContext().getResources().getStringArray(R.array.setting_mJobexp));


            educationValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.edu
                    , MainApp.getAppContext().getResources().getStringArray(R.array.display_mEdu)
                    , MainApp.getAppContext().getResources().getStringArray(R.array.setting_mEdu));

            languageValueMap = MatchedRuleManager.getInstance().buildValueMap(matchedRuleModel.lang
                    , MainApp.getAppContext().getResources().getStringArray(R.array.display_mLang)
                    , MainApp.getAppContext().getResources().getStringArray(R.array.setting_mLang));
        }
    }

    /**
     * The edit_option menu is expected to have an action view at item 0 holding a
     * toolbar_item_label TextView; that label acts as the OK button.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_option, menu);

        TextView rightLabel = (TextView) menu.getItem(0).getActionView().findViewById
                (R.id.toolbar_item_label);
        rightLabel.setText(R.string.general_ok);

        // The OK label commits the edits, logs analytics, and then leaves the screen through the
        // activity's back handling.
        rightLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_save, R.string.ga_category_recommend_landing);
                // 確認後同步選項
                syncModelFromViews();

                // excludeKeyword has just been refreshed from the EditText by syncModelFromViews,
                // so this test reflects what is on screen now.
                if(!StringUtils.isEmpty(excludeKeyword)){
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_exclude_keyword, R.string.ga_category_recommend_landing);
                }
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Rebuilds every condition field of matchedRuleModel from the working fields and the keyword
     * EditText. It needs the fragment's view, because it looks up the keyword input through
     * getView().
     */
    private void syncModelFromViews() {

        // Splits the merged special-condition selection back into rostatus codes and mZone codes.
        // For example, selected values "1,1024,1616" give rostatus "1024,16" once "1616" is turned
        // back into "16", and give mZone "1" from the second list.
        String mZone = MatchedRuleManager.getInstance().joinMapValues(specialConditionMap);
        List<String> idList = Arrays.asList("2048","1024","1616");
        String rostatues = MatchedRuleManager.getInstance().intersectTitles(MatchedRuleManager.getInstance().splitToList(mZone, ","),idList);
        if(rostatues.contains("1616")){
            rostatues = rostatues.replace("1616","16");
        }
        // The mZone list includes "16", which is why rostatus "16" must travel as "1616";
        // otherwise a rostatus pick would also show up here.
        matchedRuleModel.mZone = MatchedRuleManager.getInstance().intersectTitles(MatchedRuleManager.getInstance().splitToList(mZone, ",")
                ,Arrays.asList("1","21","2","19","20","5","4","7","6","16"));
        matchedRuleModel.rostatus = rostatues;

        //workTime
        matchedRuleModel.workTime = MatchedRuleManager.getInstance().joinMapValues(workTimeValueMap);
        //partTimeProperties
        matchedRuleModel.partTimeProperties = MatchedRuleManager.getInstance().joinMapValues(partTimeValueMap);
        //handicap
        matchedRuleModel.handicap = MatchedRuleManager.getInstance().joinMapValues(physicalDisableValueMap);
        //manage
        if (hasManage) {
            // With the manager switch on but no option picked, the model gets "0" rather than an
            // empty join. With the switch off, the switch listener has already cleared the map, so
            // the join is taken from an empty map.
            if (managerValueMap.size() == 0) {
                matchedRuleModel.manage = "0";
            }else {
                matchedRuleModel.manage = MatchedRuleManager.getInstance().joinMapValues(managerValueMap);
            }
        }else {
            matchedRuleModel.manage = MatchedRuleManager.getInstance().joinMapValues(managerValueMap);
        }

        // hasManage is stored apart from the codes, so the switch state survives even when the
        // codes are "0" or empty.
        matchedRuleModel.hasManage = hasManage;
        //wf
        matchedRuleModel.wf = MatchedRuleManager.getInstance().joinMapValues(welfareValueMap);
        //wktm
        matchedRuleModel.wktm = MatchedRuleManager.getInstance().joinMapValues(vacationValueMap);
        //jobexp
        matchedRuleModel.jobexp = MatchedRuleManager.getInstance().joinMapValues(workYearValueMap);
        //edu
        matchedRuleModel.edu = MatchedRuleManager.getInstance().joinMapValues(educationValueMap);
        //lang
        matchedRuleModel.lang = MatchedRuleManager.getInstance().joinMapValues(languageValueMap);

        matchedRuleModel.skill = skill;
        matchedRuleModel.cert = certificate;
        matchedRuleModel.major = major;
        // Mirrors the "256" test in loadArguments, so loading and then saving with no change keeps
        // isShift as it was.
        matchedRuleModel.isShift = shiftEnabled ? "256" : "0";
        matchedRuleModel.salary =salary;
        matchedRuleModel.scmax = salaryMax;
        matchedRuleModel.scmin = salaryMin;

        //exclude keyword
        EditText keywordInputView = (EditText) ViewUtils.findView(getView(), R.id.match_rule_keyword_input);
        // Reads the keyword straight from the EditText rather than from the field, because the
        // field is updated only in onPause.
        excludeKeyword = keywordInputView.getText().toString();
        matchedRuleModel.excludeKeyword = excludeKeyword;
        matchedRuleModel.excludeIndustryCat = excludeIndustryCat;
    }

    /**
     * The toolbar home arrow goes through the activity's back handling, the same path the OK label
     * uses after it syncs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        case android.R.id.home:
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            break;

        default:
            result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }

    /**
     * Only inflates the layout; all binding happens in onViewCreated, once the view is attached to
     * the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advanced_matched_rule_by_scrollview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupToolbar comes first, then the expandable sections, then the picker rows; each looks
        // its views up in the freshly inflated layout.
        setupToolbar(view);
        bindExpandViews(view);
        bindConditionViews(view);
    }

    /**
     * Sets the salary row text from the salary type code and the model's scmin and scmax. Code "2"
     * is shown as a monthly amount and "3" as an hourly one, and "0", "5" and "99" use fixed
     * texts. Anything else, null included, shows the placeholder.
     */
    private void updateSalaryDisplay(){
        View contentView = getView();
        if( contentView != null ) {
            MoreInputView salaryView = (MoreInputView) ViewUtils.findView(getView(), R.id.salary);
            // For "2", scmax 100000 means the range has no upper bound. With scmin "30000", scmax
            // "100000" gives "月薪30000元以上", while scmax "40000" gives "月薪30000元~40000元".
            if ("2".equals(salary)) {
                // If either bound is empty, the row keeps whatever text it already had; it is not
                // reset to the placeholder.
                if (!StringUtils.isEmpty(matchedRuleModel.scmin) && !StringUtils.isEmpty(matchedRuleModel.scmax)) {
                    try {
                        int minSalary = Integer.parseInt(matchedRuleModel.scmin);
                        int maxSalary = Integer.parseInt(matchedRuleModel.scmax);
                        if (maxSalary == 100000) {
                            salaryView.setContent(String.format("月薪%s元以上", String.valueOf(minSalary)));
                        } else {
                            salaryView.setContent(String.format("月薪%s元~%s元", String.valueOf(minSalary), String.valueOf(maxSalary)));
                        }
                    } catch (Exception e) {
                        salaryView.setPlaceholderContent();
                        LogUtils.logThrowable(e);
                    }
                }
            } else if ("3".equals(salary)) {
                if (!StringUtils.isEmpty(matchedRuleModel.scmin) && !StringUtils.isEmpty(matchedRuleModel.scmax)) {
                    try {
                        int minSalary = Integer.parseInt(matchedRuleModel.scmin);
                        int maxSalary = Integer.parseInt(matchedRuleModel.scmax);
                        // The hourly case uses 1500 as the open-ended upper bound. For example,
                        // scmin "200" with scmax "1500" shows "時薪200元以上".
                        if (maxSalary == 1500) {
                            salaryView.setContent(String.format("時薪%s元以上", String.valueOf(minSalary)));
                        } else {
                            salaryView.setContent(String.format("時薪%s元~%s元", String.valueOf(minSalary), String.valueOf(maxSalary)));
                        }
                    } catch (Exception e) {
                        salaryView.setPlaceholderContent();
                        LogUtils.logThrowable(e);
                    }
                }
            } else if ("0".equals(salary)) {
                // Type "0" clears the row to an empty string rather than showing the placeholder.
                salaryView.setContent("");
            } else if ("5".equals(salary)) {
                salaryView.setContent(MainApp.getAppContext().getString(R.string.salary_item_negotiable));
            } else if ("99".equals(salary)) {
                salaryView.setContent(MainApp.getAppContext().getString(R.string.salary_item_no_input));
            } else {
                salaryView.setPlaceholderContent();
            }
        }
    }

    /**
     * Binds the salary row and the four multi-select picker rows; each picker keeps a comma-joined
     * value string in a field and shows the matching labels.
     */
    private void bindConditionViews(View view) {

        MoreInputView salaryView = (MoreInputView) ViewUtils.findView(view, R.id.salary);
        salaryView.setTitle(MainApp.getInstance().getString(R.string.advanced_item_salary));
        salaryView.setPlaceholderContent();

        salaryView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Salary is edited on a separate screen that receives the same model
                        // reference under the argument key; the result is read back from the model
                        // in onResume through reloadSalaryState.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MATCHED_RULE_MODEL", matchedRuleModel);
                        FragmentHelper.replaceFragment(getFragmentManager(),
                                R.id.unfold_activity_main_placeholder,
                                ChooseSalaryListFragment.newInstance(bundle),true);
                    }
                });
        // Fills the salary row right away from the loaded state; onResume calls it again after any
        // return from the salary screen.
        updateSalaryDisplay();



        final MoreInputView majorInput = (MoreInputView) ViewUtils.findView(view, R.id.major);
        majorInput.setTitle(MainApp.getInstance().getString(R.string.advanced_item_department_name));
        majorInput.setPlaceholderContent();
        majorInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_job_function, R.string.ga_category_recommend_landing);

                // The dialog is opened with the current major codes already selected; the numeric
                // arguments set up the dialog and go to FilterDialog unchanged.
                final FilterDialog filterDialog = new FilterDialog(getActivity(), 19, 5, major.split(","));
                filterDialog.show();
                // The listener is attached after show() and reads the result on dismiss. Only a
                // confirmed dismiss changes the field, so a cancel keeps the previous codes and
                // labels.
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (filterDialog.isConfirmed()) {

                            String value = "";
                            String label = "";
                            // Builds the label and value strings in parallel. A comma goes before
                            // each item whenever label already holds text, so two picks with
                            // labels "A","B" and values "x","y" give label "A,B" and value "x,y".
                            for (int i = 0 ; i < filterDialog.getSelectedItems().size() ; i++) {
                                OptionItem optionItem = filterDialog.getSelectedItems().get(i);

                                if (label.length() > 0) {
                                    label += ",";
                                    value += ",";
                                }

                                label += optionItem.getLabel();
                                value += optionItem.getValue();
                            }

                            majorInput.setContent(label);
                            // The row shows labels while the field stores codes;
                            // syncModelFromViews copies the codes into the model.
                            major = value;
                        }
                    }
                });
            }
        });
        // Sets the starting text from the stored codes through the manager's lookup, replacing the
        // placeholder set a few lines above.
        String majorValueToLabel = MatchedRuleManager.getInstance().getMappingTitleStr(major);
        majorInput.setContent(majorValueToLabel);



        // Same dialog pattern as major, for the skill codes.
        final MoreInputView skillInput = (MoreInputView) ViewUtils.findView(view, R.id.skill);
        skillInput.setTitle(MainApp.getInstance().getString(R.string.about_skill));
        skillInput.setPlaceholderContent();
        skillInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_computer_skill, R.string.ga_category_recommend_landing);

                final FilterDialog filterDialog = new FilterDialog(getActivity(), 51, 3, skill.split(","));
                filterDialog.show();
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (filterDialog.isConfirmed()) {

                            String value = "";
                            String label = "";
                            for (int i = 0 ; i < filterDialog.getSelectedItems().size() ; i++) {
                                OptionItem optionItem = filterDialog.getSelectedItems().get(i);

                                if (label.length() > 0) {
                                    label += ",";
                                    value += ",";
                                }

                                label += optionItem.getLabel();
                                value += optionItem.getValue();
                            }

                            skillInput.setContent(label);
                            skill = value;
                        }
                    }
                });
            }
        });
        String skillValueToLabel = MatchedRuleManager.getInstance().getMappingTitleStr(skill);
        skillInput.setContent(skillValueToLabel);



        // Same dialog pattern as major, for the certificate codes.
        final MoreInputView certificateInput = (MoreInputView) ViewUtils.findView(view, R.id.certificate);
        certificateInput.setTitle(MainApp.getInstance().getString(R.string.about_license));
        certificateInput.setPlaceholderContent();
        certificateInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_certificate, R.string.ga_category_recommend_landing);

                final FilterDialog filterDialog = new FilterDialog(getActivity(), 61, 3, certificate.split(","));
                filterDialog.show();
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (filterDialog.isConfirmed()) {

                            String value = "";
                            String label = "";
                            for (int i = 0 ; i < filterDialog.getSelectedItems().size() ; i++) {
                                OptionItem optionItem = filterDialog.getSelectedItems().get(i);

                                if (label.length() > 0) {
                                    label += ",";
                                    value += ",";
                                }

                                label += optionItem.getLabel();
                                value += optionItem.getValue();
                            }

                            certificateInput.setContent(label);
                            certificate = value;
                        }
                    }
                });
            }
        });
        String certificateValueToLabel = MatchedRuleManager.getInstance().getMappingTitleStr(certificate);
        certificateInput.setContent(certificateValueToLabel);


        // Same dialog pattern as major, for the industry categories to exclude; the chosen codes
        // land in excludeIndustryCat.
        final MoreInputView excludeIndustryInput = (MoreInputView) ViewUtils.findView(view, R.id.exclude_industry);
        excludeIndustryInput.setTitle(MainApp.getInstance().getString(R.string.exclude_industry_item_title));
        excludeIndustryInput.setPlaceholderContent();
        excludeIndustryInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_industry_filter, R.string.ga_category_recommend_landing);
                final FilterDialog filterDialog = new FilterDialog(getActivity(), 31, 10, excludeIndustryCat.split(","));
                filterDialog.show();
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (filterDialog.isConfirmed()) {

                            String value = "";
                            String label = "";
                            for (int i = 0 ; i < filterDialog.getSelectedItems().size() ; i++) {
                                OptionItem optionItem = filterDialog.getSelectedItems().get(i);

                                if (label.length() > 0) {
                                    label += ",";
                                    value += ",";
                                }

                                label += optionItem.getLabel();
                                value += optionItem.getValue();
                            }

                            excludeIndustryInput.setContent(label);
                            excludeIndustryCat = value;
                        }
                    }
                });
            }
        });
        String excludeIndustryCatValueToLabel = MatchedRuleManager.getInstance().getMappingTitleStr(excludeIndustryCat);
        excludeIndustryInput.setContent(excludeIndustryCatValueToLabel);
    }

    /**
     * Makes the layout's toolbar the activity's action bar with a back arrow; the activity must be
     * an AppCompatActivity, or the cast throws.
     */
    private void setupToolbar(View view) {
        Toolbar toolbar = (Toolbar) ViewUtils.findView(view, R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_ui_back_default);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        // The extra scroll container in the layout is visible only on API level 19 and below, and
        // hidden on newer versions.
        if (Build.VERSION.SDK_INT <= 19) {
            View scrollView = ViewUtils.findView(getView(), R.id.match_rule_scrollview_scrollview);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            View scrollView = ViewUtils.findView(getView(), R.id.match_rule_scrollview_scrollview);
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every expandable section to its map. Plain sections add or remove the tapped item. The
     * disability and manager sections honour exclusive items, and the shift and manager sections
     * carry a switch.
     */
    private void bindExpandViews(View view) {

        //特殊樣態
        final ExpandView specialConditionView = bindExpandView(view,
                R.id.match_rule_selection_special_condition,
                R.string.advanced_item_special_condition,
                specialConditionMap,
                loadSubItems(R.array.setting_mZone, R.array.display_mZone),
                R.string.ga_action_extra_condition,
                R.string.ga_category_recommend_landing);

        // Every callback in this method follows one pattern: change the map that is shared with
        // the field, then hand the whole map back to the view so its summary text is redrawn.
        specialConditionView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {
                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                // Keys are display titles, so selecting an item already present only overwrites
                // its value, and deselecting removes it by title.
                if (isSelected) {
                    specialConditionMap.put(title,value);
                }else {
                    specialConditionMap.remove(title);
                }

                specialConditionView.setSelectedItem(specialConditionMap);
            }
        });

        //工作時段
        final ExpandView workTimeView = bindExpandView(view,
                R.id.match_rule_selection_work_time,
                R.string.advanced_item_work_time,
                workTimeValueMap,
                loadSubItems(R.array.setting_workTime, R.array.display_workTime),
                R.string.ga_action_daily_condition,
                R.string.ga_category_recommend_landing);

        workTimeView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {
                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isSelected) {
                    workTimeValueMap.put(title,value);
                }else {
                    workTimeValueMap.remove(title);
                }

                workTimeView.setSelectedItem(workTimeValueMap);
            }
        });

        //僅搜尋這些工時
        final ExpandView partTimeView = bindExpandView(view,
                R.id.match_rule_selection_part_time,
                R.string.advanced_item_part_time,
                partTimeValueMap,
                loadSubItems(R.array.setting_mPartTimeProperties, R.array.display_mPartTimeProperties),
                R.string.ga_action_work_length,
                R.string.ga_category_recommend_landing);

        partTimeView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {
                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isSelected) {
                    partTimeValueMap.put(title,value);
                }else {
                    partTimeValueMap.remove(title);
                }

                partTimeView.setSelectedItem(partTimeValueMap);
            }
        });

        //殘疾身分
        Map<String, Boolean> excludeMap = MatchedRuleManager.getInstance().toBooleanMap(MainApp.getAppContext().getResources().getStringArray(R.array.setting_mHandicap));
        // Items flagged through excludeMap are exclusive. The view reports them with
        // isExcludeOther, and the existing selection is dropped before the item is applied.
        final ExpandView physicalDisableView = bindExpandView(view,
                R.id.match_rule_selection_physicalDisability,
                R.string.text_physical_disable,
                physicalDisableValueMap,
                loadSubItems(R.array.setting_mHandicap, R.array.display_mHandicap,excludeMap),
                R.string.ga_action_disability_condition,
                R.string.ga_category_recommend_landing);

        // Only onExcludeItemSelected handles input for this section; the plain onItemSelected is
        // left empty.
        physicalDisableView.setResultCallback(new ExpandView.ExcludeItemSelectionListener() {

            @Override
            public void onExcludeItemSelected(String title, String value, boolean isSelected, boolean isExcludeOther) {
                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                // Clearing first means an exclusive pick leaves the map with that single entry; if
                // the pick is a deselect, the map ends up empty.
                if (isExcludeOther){
                    physicalDisableValueMap.clear();
                }

                if (isSelected) {
                    physicalDisableValueMap.put(title,value);
                }else {
                    physicalDisableValueMap.remove(title);
                }

                physicalDisableView.setSelectedItem(physicalDisableValueMap);
            }

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

            }
        });

        //輪班班別
        final ExpandView shiftView = bindExpandView(view,
                R.id.match_rule_selection_shift,
                R.string.text_shift,
                new LinkedHashMap(),
                new ArrayList<SubExpandableItem>(),
                true,
                R.string.ga_action_shift_condition,
                R.string.ga_category_recommend_landing);
        // Replaces the expand toggle installed by bindExpandView, so this row acts only as a
        // switch, with no list to open.
        shiftView.setExpandListener(null);
        // The switch drives shiftEnabled and the row caption; syncModelFromViews turns the flag
        // into isShift.
        shiftView.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shiftEnabled = isChecked;
                if(isChecked){
                    shiftView.setContent(MainApp.getInstance().getString(R.string.text_only_shift),R.color.mycard_highlight);
                }else {
                    shiftView.setContent(MainApp.getInstance().getString(R.string.text_not_only_shift),R.color.mycard_highlight);
                }

            }
        });

        // Sets the starting switch position and caption from the loaded flag, after the listener
        // is in place.
        if(shiftEnabled){
            shiftView.checkSwitch();
            shiftView.setContent(MainApp.getInstance().getString(R.string.text_only_shift),R.color.mycard_highlight);
        }else {
            shiftView.uncheckSwitch();
            shiftView.setContent(MainApp.getInstance().getString(R.string.text_not_only_shift),R.color.mycard_highlight);
        }

        //是否含管理幹部
        Map<String, Boolean> manageBooleanMap = MatchedRuleManager.getInstance().toBooleanMap(MainApp.getAppContext().getResources().getStringArray(R.array.setting_manage));
        // The manager section has both a switch and a list with exclusive items; its expand toggle
        // is removed below, so the switch alone opens and closes the list.
        final ExpandView managerView = bindExpandView(view,
                R.id.match_rule_selection_manage,
                R.string.include_manager_item_title,
                managerValueMap,
                loadSubItems(R.array.setting_manage, R.array.display_manage,manageBooleanMap),
                true,
                R.string.ga_action_manager_condition,
                R.string.ga_category_recommend_landing);
        managerView.setExpandListener(null);
        // Turning the switch on opens the list. Turning it off closes the list and drops every
        // manager pick, so syncModelFromViews then joins an empty map.
        managerView.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    managerView.expand();
                }else {
                    managerView.collapse();
                    managerValueMap.clear();
                }

                // The caption depends on the view's own switch state, read after the expand or
                // collapse above.
                String displayContent = !managerView.isSwitchChecked() ? MainApp.getInstance().getString(R.string.include_manager_not_set) : MainApp.getInstance().getString(R.string.include_manager_is_set);
                managerView.setSelectedItem(managerValueMap,displayContent);

                // hasManage is set only after the map and caption are updated, so
                // syncModelFromViews sees the switch and the map change together.
                hasManage= isChecked;

                managerView.setContentColor(R.color.mycard_highlight);
            }
        });

        // Works like the disability callback: an exclusive item clears the map first, then the
        // tapped item is added or removed and the caption is redrawn.
        managerView.setResultCallback(new ExpandView.ExcludeItemSelectionListener() {
            @Override
            public void onExcludeItemSelected(String title, String value, boolean isSelected, boolean isExcludeOther) {
                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isExcludeOther){
                    managerValueMap.clear();
                }

                if (isSelected) {
                    managerValueMap.put(title,value);
                }else {
                    managerValueMap.remove(title);
                }


                String displayContent = !managerView.isSwitchChecked() ? MainApp.getInstance().getString(R.string.include_manager_not_set) : MainApp.getInstance().getString(R.string.include_manager_is_set);
                managerView.setSelectedItem(managerValueMap,displayContent);

                managerView.setContentColor(R.color.mycard_highlight);
            }

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

            }
        });


        // Sets up the switch, caption and highlighted picks from the loaded hasManage and manager
        // map.
        String displayContent;
        if (hasManage){
            managerView.checkSwitch();
            displayContent = MainApp.getInstance().getString(R.string.include_manager_is_set);
        }else{
            managerView.uncheckSwitch();
            displayContent = MainApp.getInstance().getString(R.string.include_manager_not_set);
        }

        managerView.setSelectedItem(managerValueMap,displayContent);

        managerView.setContentColor(R.color.mycard_highlight);


        //福利制度
        final ExpandView welfareView = bindExpandView(view,
                R.id.match_rule_selection_welfare,
                R.string.advanced_item_welfare,
                welfareValueMap,
                loadSubItems(R.array.setting_mWf, R.array.display_mWf),
                R.string.ga_action_welfare_condition,
                R.string.ga_category_recommend_landing);

        // Welfare, vacation, work-year, education and language below all use the plain
        // add-or-remove callback against their own map.
        welfareView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isSelected) {
                    welfareValueMap.put(title,value);
                }else {
                    welfareValueMap.remove(title);
                }

                welfareView.setSelectedItem(welfareValueMap);
            }
        });

        //休假制度
        final ExpandView vacationView = bindExpandView(view,
                R.id.match_rule_selection_vacationSystem,
                R.string.advanced_item_vacation,
                vacationValueMap,
                loadSubItems(R.array.setting_mWktm, R.array.display_mWktm),
                R.string.ga_action_vacationSystem_condition,
                R.string.ga_category_recommend_landing);

        vacationView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isSelected) {
                    vacationValueMap.put(title,value);
                }else {
                    vacationValueMap.remove(title);
                }

                vacationView.setSelectedItem(vacationValueMap);
            }
        });

        //年資需求
        final ExpandView workYearView = bindExpandView(view,
                R.id.match_rule_selection_work_year,
                R.string.advanced_item_work_year,
                workYearValueMap,
                loadSubItems(R.array.setting_mJobexp, R.array.display_mJobexp),
                R.string.ga_action_year_condition,
                R.string.ga_category_recommend_landing);

        workYearView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isSelected) {
                    workYearValueMap.put(title,value);
                }else {
                    workYearValueMap.remove(title);
                }

                workYearView.setSelectedItem(workYearValueMap);
            }
        });

        //教育程度
        final ExpandView educationView = bindExpandView(view,
                R.id.match_rule_selection_education,
                R.string.advanced_item_education,
                educationValueMap,
                loadSubItems(R.array.setting_mEdu, R.array.display_mEdu),
                R.string.ga_action_degree_condition,
                R.string.ga_category_recommend_landing);

        educationView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isSelected) {
                    educationValueMap.put(title,value);
                }else {
                    educationValueMap.remove(title);
                }

                educationView.setSelectedItem(educationValueMap);
            }
        });

        //語文條件
        final ExpandView languageView = bindExpandView(view,
                R.id.match_rule_selection_language,
                R.string.advanced_item_language,
                languageValueMap,
                loadSubItems(R.array.setting_mLang, R.array.display_mLang),
                R.string.ga_action_language_condition,
                R.string.ga_category_recommend_landing);

        languageView.setResultCallback(new ExpandView.ItemSelectionListener() {

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);

                if (isSelected) {
                    languageValueMap.put(title,value);
                }else {
                    languageValueMap.remove(title);
                }

                languageView.setSelectedItem(languageValueMap);
            }
        });
    }

    /**
     * Shorthand for a section without a switch.
     */
    private ExpandView bindExpandView(View view,
                                      int viewId,
                                      int titleId,
                                      final Map<String, String> valueMap,
                                      List<SubExpandableItem> subExpandableViewItems,
                                      int actionId,
                                      int categoryId) {
        return bindExpandView(view, viewId, titleId, valueMap, subExpandableViewItems, false, actionId, categoryId);
    }

    /**
     * Finds the ExpandView, gives it the title and items, and installs a tap handler that logs
     * analytics and toggles expansion. The valueMap passed in is the fragment's own map instance,
     * so the view and the callbacks share one selection state.
     */
    private ExpandView bindExpandView(View view,
                                      int viewId,
                                      int titleId,
                                      final Map<String, String> valueMap,
                                      List<SubExpandableItem> subExpandableViewItems,
                                      boolean showSwitch,
                                      final int actionId,
                                      final int categoryId) {
        final ExpandView expandView = (ExpandView) ViewUtils.findView(view, viewId);
        expandView.showDefaultContent();
        expandView.setSwitchMode(showSwitch);
        // Shift and manager later replace this handler with null, so for them tapping the header
        // neither toggles nor logs.
        expandView.setExpandListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Analytics is sent only when both resource ids are nonzero.
                if (categoryId != 0 && actionId != 0) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(actionId, categoryId);
                }

                if (expandView.isExpanded()) {
                    expandView.collapse();

                } else {
                    expandView.expand();
                }
            }
        });
        expandView.setTitle(MainApp.getInstance().getString(titleId));
        // Items must be set after the title and modes, since they are paired with the current
        // selection map here.
        expandView.setItems(subExpandableViewItems, valueMap);

        return expandView;
    }




    /**
     * Runs on every return to this screen, including after the salary screen closes.
     */
    @Override
    public void onResume() {

        super.onResume();

        // 關鍵字30字限制
        setupKeywordInput();

        // Pulls the salary fields from the model, where the salary screen works on the shared
        // model, and redraws the row.
        reloadSalaryState();

        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_recommend_landing);
    }

    /**
     * Overwrites the local salary fields with the model's, so the model is the source for salary
     * on every resume.
     */
    private void reloadSalaryState(){

        salary = matchedRuleModel.salary;
        salaryMax = matchedRuleModel.scmax;
        salaryMin = matchedRuleModel.scmin;

        updateSalaryDisplay();
    }

    /**
     * Saves the typed keyword in the field so setupKeywordInput can put it back on the next
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        EditText keywordInputView = (EditText) ViewUtils.findView(getView(), R.id.match_rule_keyword_input);
        excludeKeyword = keywordInputView.getText().toString();
    }

    /**
     * Sets up the exclude-keyword box: a 30-character limit and a content filter, a watcher that
     * shows or hides the clear icon, the restored text, and a clear button.
     */
    private void setupKeywordInput() {
        final EditText keywordInputView = (EditText) ViewUtils.findView(getView(), R.id.match_rule_keyword_input);
        InputFilter[] filters = new InputFilter[2];   //两个过滤器
        filters[0] = new InputFilter.LengthFilter(30);//允许输入的字数
        // Looks at each inserted chunk as a whole; if it holds an emoji or a forbidden sign, the
        // whole chunk is dropped, so pasting "ab" plus an emoji inserts nothing.
        filters[1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {

                if(TextValidator.containsEmoji(charSequence.toString())){
                    return "";
                }

                if(TextValidator.hasForbiddenSign(charSequence.toString())){
                    return "";
                }
                return null;//如果返回null，那么就说明原来的输入的可以显示，跟没有加这个过滤器一样
            }
        };

        keywordInputView.setFilters(filters);
        // Without removing the old watcher, each resume would add one more listener to the same
        // EditText.
        if (keywordWatcher != null) {
            keywordInputView.removeTextChangedListener(keywordWatcher);
        }
        // Only onTextChanged does work, toggling the clear icon between shown and gone as the text
        // becomes non-empty or empty.
        keywordWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ImageView clearView = (ImageView) ViewUtils.findView(getView(), R.id.clear);
                if (StringUtils.isEmpty(s.toString())) {
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing!
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing!
            }
        };
        keywordInputView.addTextChangedListener(keywordWatcher);

        // Restores the text saved in onPause or loaded from the model; the filters installed above
        // also apply to this text.
        keywordInputView.setText(excludeKeyword);

        if (StringUtils.isEmpty(keywordInputView.getText().toString())) {
            ViewUtils.findView(getView(), R.id.clear).setVisibility(View.GONE);
        } else {
            ViewUtils.findView(getView(), R.id.clear).setVisibility(View.VISIBLE);
        }
        // Clearing goes through setText, so the watcher hides the icon again.
        ViewUtils.findView(getView(), R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywordInputView.setText("");
            }
        });

        // Hides the soft keyboard for this input each time the screen resumes.
        CommonUtils.hideKeyboard(getActivity(), keywordInputView);

    }

    /**
     * Undoes the registration from onCreate and drops every reference the fragment holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so no events reach the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

        matchedRuleModel = null;
        salary = null;
        major = null;
        certificate = null;
        skill = null;
        excludeKeyword = null;
        salaryMax = null;
        salaryMin = null;
        excludeIndustryCat = null;

        // The dialog factory is released once and the field set to null, so this block is skipped
        // if it is ever reached again.
        if (progressDialog != null) {
            progressDialog.release();
            progressDialog = null;
        }
        // Maps are cleared before being dropped; the ExpandViews were given these same instances,
        // so their selection data is emptied too.
        clearMap(specialConditionMap);
        clearMap(workTimeValueMap);
        clearMap(partTimeValueMap);
        clearMap(physicalDisableValueMap);
        clearMap(managerValueMap);
        clearMap(welfareValueMap);
        clearMap(vacationValueMap);
        clearMap(workYearValueMap);
        clearMap(educationValueMap);
        clearMap(languageValueMap);


        specialConditionMap = null;
        workTimeValueMap = null;
        partTimeValueMap = null;
        physicalDisableValueMap = null;
        managerValueMap = null;
        welfareValueMap = null;
        vacationValueMap = null;
        workYearValueMap = null;
        educationValueMap = null;
        languageValueMap = null;
    }

    /**
     * Null-safe so it can run on maps that are already gone.
     */
    private void clearMap(Map<String, String> map) {
        if(map != null) map.clear();
    }

    /**
     * EventBus delivers this on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkNetworkStatus(NetworkStateEvent event) {
        // Network events can arrive before the view exists or while the activity is finishing; in
        // those cases the event is ignored.
        if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
            ImageView optionOffLineLayout = (ImageView) ViewUtils.findView(getView(), R.id.option_offline_layout);
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                optionOffLineLayout.setVisibility(View.GONE);
            } else {
                optionOffLineLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Saves the working state, not only the model, so unsaved edits survive recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        saveState(outState);

    }

    /**
     * Keys here must match the ones read in restoreState.
     */
    private void saveState(Bundle outState) {

        if (outState != null) {
            // Saves the model as it was last synced; edits since then live in the fields saved
            // below.
            outState.putSerializable("mMatchedRuleModel",matchedRuleModel);

            // Each map is copied into a new LinkedHashMap, so the Bundle holds a snapshot in
            // selection order rather than the live map.
            outState.putSerializable("mSpecialConditionMap", new LinkedHashMap<String, String>(specialConditionMap));
            outState.putSerializable("mManagerValueMap", new LinkedHashMap<String, String>(managerValueMap));
            outState.putSerializable("mPartTimeValueMap", new LinkedHashMap<String, String>(partTimeValueMap));
            outState.putSerializable("mPhysicalDisableValueMap", new LinkedHashMap<String, String>(physicalDisableValueMap));
            outState.putSerializable("mWelfareValueMap", new LinkedHashMap<String, String>(welfareValueMap));
            outState.putSerializable("mVacationValueMap", new LinkedHashMap<String, String>(vacationValueMap));
            outState.putSerializable("mWorkTimeValueMap", new LinkedHashMap<String, String>(workTimeValueMap));
            outState.putSerializable("mWorkYearValueMap", new LinkedHashMap<String, String>(workYearValueMap));
            outState.putSerializable("mEducationValueMap", new LinkedHashMap<String, String>(educationValueMap));
            outState.putSerializable("mLanguageValueMap", new LinkedHashMap<String, String>(languageValueMap));

            // Both switch flags go in as booleans and come back with a default of false.
            outState.putBoolean("mManagerValue", hasManage);
            outState.putBoolean("mShiftValue", shiftEnabled);
            outState.putBoolean("mManagerValue", hasManage);
            outState.putString("mExcludeIndustryCat", excludeIndustryCat);

            // String fields are stored as they are, so a null salary is saved as null.
            outState.putString("mSalaryValue", salary);
            outState.putString("mScMax", salaryMax);
            outState.putString("mScMin", salaryMin);
            outState.putString("mDepartmentSelectedValue", major);
            outState.putString("mToolsValue", skill);
            outState.putString("mLicenseValue", certificate);
            outState.putString("mExcludeKeyword", excludeKeyword);
        }
    }

    /**
     * Runs after onViewCreated, so the views are already bound; restoreState only refreshes them
     * with the saved values.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);
        restoreState(savedInstanceState);
    }

    /**
     * Replaces the model, every map, both flags and every string with the saved copies, then
     * redraws the rows. The maps are new instances, so the ExpandViews are given them again
     * through setSelectedItem.
     */
    private void restoreState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // This is the model as it was at save time, so updateSalaryDisplay below works on the
            // saved scmin and scmax.
            matchedRuleModel = (MatchedRuleModel) savedInstanceState.getSerializable("mMatchedRuleModel");

            // The cast to HashMap accepts the saved LinkedHashMap, since LinkedHashMap extends
            // HashMap; wrapping it again keeps the insertion order.
            specialConditionMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mSpecialConditionMap"));
            managerValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mManagerValueMap"));
            partTimeValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mPartTimeValueMap"));
            physicalDisableValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mPhysicalDisableValueMap"));
            welfareValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mWelfareValueMap"));
            vacationValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mVacationValueMap"));
            workTimeValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mWorkTimeValueMap"));
            workYearValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mWorkYearValueMap"));
            educationValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mEducationValueMap"));
            languageValueMap = new LinkedHashMap<String, String>((HashMap<String, String>) savedInstanceState.getSerializable("mLanguageValueMap"));

            // Missing keys default to false, so a bundle without them turns both switches off.
            hasManage = savedInstanceState.getBoolean("mManagerValue",false);
            shiftEnabled = savedInstanceState.getBoolean("mShiftValue",false);
            hasManage = savedInstanceState.getBoolean("mManagerValue",false);
            excludeIndustryCat = savedInstanceState.getString("mExcludeIndustryCat","");

            // Missing string keys become empty strings, unlike loadArguments, which may leave
            // salary null.
            salary = savedInstanceState.getString("mSalaryValue","");
            salaryMax = savedInstanceState.getString("mScMax", "");
            salaryMin = savedInstanceState.getString("mScMin", "");
            major = savedInstanceState.getString("mDepartmentSelectedValue","");
            skill = savedInstanceState.getString("mToolsValue","");
            certificate = savedInstanceState.getString("mLicenseValue","");
            excludeKeyword = savedInstanceState.getString("mExcludeKeyword","");


            // Redraws the salary row from the restored model.
            updateSalaryDisplay();

            ((MoreInputView) ViewUtils.findView(getView(), R.id.major)).setContent(MatchedRuleManager.getInstance().getMappingTitleStr(major));
            ((MoreInputView) ViewUtils.findView(getView(), R.id.skill)).setContent(MatchedRuleManager.getInstance().getMappingTitleStr(skill));
            ((MoreInputView) ViewUtils.findView(getView(), R.id.certificate)).setContent(MatchedRuleManager.getInstance().getMappingTitleStr(certificate));
            ((MoreInputView) ViewUtils.findView(getView(), R.id.exclude_industry)).setContent(MatchedRuleManager.getInstance().getMappingTitleStr(excludeIndustryCat));

            // Looks the section views up again by id, since the references built in
            // bindExpandViews were local to that method.
            final ExpandView specialConditionView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_special_condition);
            final ExpandView workTimeView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_work_time);
            final ExpandView shiftView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_shift);
            final ExpandView managerView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_manage);
            final ExpandView partTimeView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_part_time);
            final ExpandView physicalDisableView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_physicalDisability);
            final ExpandView welfareView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_welfare);
            final ExpandView vacationView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_vacationSystem);
            final ExpandView workYearView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_work_year);
            final ExpandView educationView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_education);
            final ExpandView languageView = (ExpandView) ViewUtils.findView(getView(), R.id.match_rule_selection_language);

            // Hands each view the newly created map so its highlights and summary match the
            // restored picks.
            specialConditionView.setSelectedItem(specialConditionMap);
            workTimeView.setSelectedItem(workTimeValueMap);

            // Only the shift switch position is restored here; the caption set in bindExpandViews
            // is left as it is.
            if(shiftEnabled){
                shiftView.checkSwitch();
            }else {
                shiftView.uncheckSwitch();
            }

            String displayContent;
            // Mirrors the manager set-up in bindExpandViews: the switch position first, then the
            // picks with the matching caption.
            if (hasManage){
                managerView.checkSwitch();
                displayContent = MainApp.getInstance().getString(R.string.include_manager_is_set);
            }else{
                managerView.uncheckSwitch();
                displayContent = MainApp.getInstance().getString(R.string.include_manager_not_set);
            }

            managerView.setSelectedItem(managerValueMap,displayContent);
            partTimeView.setSelectedItem(partTimeValueMap);
            physicalDisableView.setSelectedItem(physicalDisableValueMap);
            welfareView.setSelectedItem(welfareValueMap);
            vacationView.setSelectedItem(vacationValueMap);
            workYearView.setSelectedItem(workYearValueMap);
            educationView.setSelectedItem(educationValueMap);
            languageView.setSelectedItem(languageValueMap);

        }

    }


    /**
     * Builds items with no exclusive entries.
     */
    private List<SubExpandableItem> loadSubItems(int valuesResId, int titlesResId) {
        return loadSubItems(valuesResId, titlesResId, new HashMap<String, Boolean>());
    }

    /**
     * Pairs each title with the value at the same index to make the selectable items, then marks
     * items whose value appears in excludeOtherMap. The titles array drives the loop, so the
     * values array must be at least as long, or indexing throws.
     */
    private List<SubExpandableItem> loadSubItems(int valuesResId, int titlesResId, Map<String, Boolean> excludeOtherMap) {
        List<SubExpandableItem> result = new ArrayList<SubExpandableItem>();

        String[] values = MainApp.getInstance().getResources().getStringArray(valuesResId);
        String[] titles = MainApp.getInstance().getResources().getStringArray(titlesResId);

        // i walks the values array in step with the titles loop, so titles[k] pairs with
        // values[k].
        int i = 0;
        for (String title : titles) {
            result.add(createSubItem(values[i++], title, false));
        }

        // A second pass applies the exclusive flag by value. Values absent from the map keep the
        // false set by createSubItem.
        for (SubExpandableItem item : result) {
            if (excludeOtherMap.containsKey(item.value)) {
                item.isExcludeOther = excludeOtherMap.get(item.value).booleanValue();
            }
        }
        return result;
    }

    /**
     * Every item starts unselected; the live selection comes from the map given to setItems.
     */
    private SubExpandableItem createSubItem(String value, String title, boolean isExcludeOther) {
        return new SubExpandableItem(value, title, false, isExcludeOther);
    }


}
