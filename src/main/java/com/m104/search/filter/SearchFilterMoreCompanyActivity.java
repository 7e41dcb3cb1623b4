/*
 * Shows the filter and sort options for a search result and hands the chosen values back to the
 * screen that opened it. onCreate reads every value from Intent extras, binds the views, and only
 * then fills the labels and the checked sort option from those values. Each filter label opens a
 * dialog from FilterDialogFactory whose callback updates a code, its description and the label;
 * the sort group updates sortMode and sortModeDesc. Apply returns all fourteen values as extras
 * with RESULT_OK, under the keys they were read from, while the back paths finish without setting
 * a result.
 */
package com.m104.search.filter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;
import com.m104.search.BaseSearchJobFormActivity;

import java.util.Map;

import unnamed.FilterDialogFactory;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;

/**
 * 搜尋結果篩選條件頁
 *
 */
public class SearchFilterMoreCompanyActivity extends BaseSearchJobFormActivity {

  private TextView titleLabel;            //頁面主標
  private TextView areaLabel;             //地區文字連結
  private TextView jobFunctionLabel;      //工作性質文字連結
  private TextView industryLabel;         //產業文字連結
  private TextView employmentLabel;       //emp 條件文字連結
  private TextView companyPropertyLabel;  //公司性質文字連結

  private Button backButton;              //回上頁按鈕
  private Button applyButton;             //套用按鈕
  private RadioGroup sortRadioGroup;      //排序方式選項群組
  private RadioButton sortRadioFirst;     //排序方式選項1
  private RadioButton sortRadioSecond;    //排序方式選項2
  private RadioButton sortRadioThird;     //排序方式選項3
  private LinearLayout filterPanel;       //篩選方式面板

  private FilterDialogFactory dialogFactory;  //篩選對話方塊工廠
  /**
   * Each dialog field is assigned only when its label is clicked, and is set to null in onDestroy.
   */
  private Dialog areaDialog;                //地區對話方塊
  private Dialog jobFunctionDialog;         //工作性質對話方塊
  private Dialog industryDialog;            //產業對話方塊
  private Dialog employmentDialog;          //emp 條件對話方塊
  private Dialog companyPropertyDialog;     //公司別對話方塊

  private String viewMode = "1";            //顯示模式
  private String sortMode = "1";            //排序方式
  private String viewModeDesc;              //顯示模式說明
  private String sortModeDesc;              //排序方式說明

  private String employmentCode = "0";      //emp 條件代碼
  private String employmentDesc = "";       //emp 條件說明
  private String companyPropertyCode = "0"; //公司別代碼
  private String companyPropertyDesc = "";  //公司別說明
  private String gaScreenName = "compfilter";                     //Google Analytics 畫面名稱

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_search_filter_more_company );
    dialogFactory = new FilterDialogFactory(this);
    
    // The order matters. Values must be read before setupViews uses them for labels and the
    // checked sort option, and views must be bound after setContentView and before setupViews
    // touches them.
    locateCurrentCity();
    stopLocating();
    setupViews();
  }

  /**
   * 接收上一頁傳遞資料
   */
  private void locateCurrentCity()
  {
    // The four mode values are read directly, so a missing extra replaces the "1" defaults with
    // null. Every other value goes through resolveLocality and becomes an empty string instead.
    // area, ind, wf and their descriptions are inherited fields.
    viewMode = getIntent().getStringExtra("view_mode");
    viewModeDesc = getIntent().getStringExtra("view_mode_desc");
    sortMode = getIntent().getStringExtra("sort_mode");
    sortModeDesc = getIntent().getStringExtra("sort_mode_desc");
    area = resolveLocality("area");
    areaDesc = resolveLocality("area_desc");
    ind = resolveLocality("ind");
    indDesc = resolveLocality("ind_desc");
    wf = resolveLocality("wf");
    wfDesc = resolveLocality("wf_desc");
    employmentCode = resolveLocality("emp");
    employmentDesc = resolveLocality("emp_desc");
    companyPropertyCode = resolveLocality("cpt");
    companyPropertyDesc = resolveLocality("cpt_desc");
  }

  /**
   * 讀取 Intent 字串參數
   *
   * @param key 參數名稱
   * @return 參數值，無值時回傳空字串
   */
  private String resolveLocality(String key) {
    // The empty string returned for a missing key is what the TextUtils.isEmpty checks in
    // setupViews treat as no selection.
    return getIntent().getStringExtra(key) != null ? getIntent().getStringExtra(key) : "";
  }

  /**
   * 綁定頁面元件
   */
  private void stopLocating() {
    backButton = (Button) ViewUtils.findView(this, R.id.back_button);
    applyButton = (Button) ViewUtils.findView(this, R.id.apply_button);
    sortRadioGroup = (RadioGroup) ViewUtils.findView(this, R.id.sort_radiogroup);
    sortRadioFirst = (RadioButton) ViewUtils.findView(this, R.id.sort_radiobutton_relevancy);
    sortRadioSecond = (RadioButton) ViewUtils.findView(this, R.id.sort_radiobutton_date);
    sortRadioThird = (RadioButton) ViewUtils.findView(this, R.id.sort_radiobutton_company);
    filterPanel = (LinearLayout) ViewUtils.findView(this, R.id.filter_panel);
    titleLabel = (TextView) ViewUtils.findView(this, R.id.page_title);
    areaLabel = (TextView) ViewUtils.findView(this, R.id.filter_area);
    jobFunctionLabel = (TextView) ViewUtils.findView(this, R.id.filter_job_function);
    industryLabel = (TextView) ViewUtils.findView(this, R.id.filter_industry);
    employmentLabel = (TextView) ViewUtils.findView(this, R.id.filter_employment);
    companyPropertyLabel = (TextView) ViewUtils.findView(this, R.id.filter_company_property);
  }

  /**
   * 設置頁面元件
   */
  private void setupViews() {
    titleLabel.setText( R.string.search_more_filter_page_title );
    backButton.setOnClickListener( new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        gaUtil.sendEvent("act_back", gaScreenName);
        finish();
      }
    } );

    applyButton.setOnClickListener( new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_result_filter_apply, R.string.ga_screen_srch_detail_frag_name);
        returnFilterResult();
      }
    } );

    sortRadioFirst.setText(getString(R.string.sort_by_relevancy));
    sortRadioSecond.setText(getString(R.string.sort_by_date));
    sortRadioThird.setText(getString(R.string.sort_by_company));
    sortRadioThird.setVisibility(View.VISIBLE);
    // The resource string is the receiver, so a null or unknown sortMode matches nothing and no
    // option is checked. The check runs before the listener is attached, so this initial state
    // neither rewrites sortMode and sortModeDesc nor sends an analytics event.
    if (getString(R.string.asc).equals(this.sortMode)) {
      sortRadioGroup.check(R.id.sort_radiobutton_relevancy);
    } else if (getString(R.string.date_asc).equals(this.sortMode)) {
      sortRadioGroup.check(R.id.sort_radiobutton_date);
    } else if (getString(R.string.comp_asc).equals(this.sortMode)) {
      sortRadioGroup.check(R.id.sort_radiobutton_company);
    }
    sortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.sort_radiobutton_relevancy:
            sortMode = getString(R.string.asc);
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_filter_sort_relevancy, R.string.ga_screen_srch_detail_frag_name);
            break;
          case R.id.sort_radiobutton_date:
            sortMode = getString(R.string.date_asc);
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_filter_sort_date, R.string.ga_screen_srch_detail_frag_name);
            break;
          case R.id.sort_radiobutton_company:
            sortMode = getString(R.string.comp_asc);
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_filter_sort_comp, R.string.ga_screen_srch_detail_frag_name);
            break;
        }
        // The description is the checked button's visible text, set above from the sort string
        // resources.
        RadioButton rb = (RadioButton) findViewById(checkedId);
        sortModeDesc = rb.getText().toString();       
      }
    });
    filterPanel.setVisibility(View.GONE);

    // An empty area, which resolveLocality gives for a missing extra, shows the no-limit text
    // instead of the passed description.
    if (TextUtils.isEmpty( area )) {
      areaLabel.setText( getString( R.string.area ) + getString( R.string.nolimit ) );
    } else {
      areaLabel.setText( getString( R.string.area ) + areaDesc );
    }
    areaLabel.setOnClickListener( new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        areaDialog = dialogFactory.showFilterDialog14(10, area, new FilterDialogFactory.OptionSelectListener() {

          @Override
          public void onOptionSelected(String code, String desc) {
            area = code;
            areaDesc = desc;
            // Code "0" is the no-limit choice. Its description is replaced by the no-limit string,
            // so the label reads the same as the empty-area default and area_desc returns that
            // text.
            if ("0".equals(code)) {
              areaDesc = getString(R.string.nolimit);
            }

            areaLabel.setText( getString( R.string.area ) + areaDesc );

          }

          @Override
          public void onLocationChosen() {
            // onLocationResolved, the override below, is where a resolved locality is written into
            // area and its label.
            searchByArea();
          }
        } );
        gaUtil.sendEvent("act_area", gaScreenName);
      }
    } );

    // Both empty and "0" count as no work-field limit.
    if (!TextUtils.isEmpty( wf ) && !"0".equals( wf )) {
      jobFunctionLabel.setText( getString( R.string.work_field ) + wfDesc );
    } else {
      jobFunctionLabel.setText( getString( R.string.work_field ) + getString( R.string.nolimit ) );
    }
    jobFunctionLabel.setOnClickListener( new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        jobFunctionDialog = dialogFactory.showFilterDialog16(10, wf, new FilterDialogFactory.SelectionListener() {

          @Override
          public void onSelected(String code, String desc) {
            wf = code;
            wfDesc = desc;
            jobFunctionLabel.setText( getString( R.string.work_field ) + wfDesc );
          }
        } );
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_filter_job_func, R.string.ga_screen_srch_detail_frag_name);
      }
    } );

    // For industry, "1000000000" is also shown as no limit, along with empty and "0".
    if (!TextUtils.isEmpty( ind ) && !"0".equals( ind ) &&!"1000000000".equals( ind )) {
      industryLabel.setText( getString( R.string.industry ) + indDesc );
    } else {
      industryLabel.setText( getString( R.string.industry ) + getString( R.string.nolimit ) );
    }
    industryLabel.setOnClickListener( new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        industryDialog = dialogFactory.showFilterDialog3(5, ind, new FilterDialogFactory.SelectionListener() {

          @Override
          public void onSelected(String code, String desc) {
            ind = code;
            indDesc = desc;
            industryLabel.setText( getString( R.string.industry ) + indDesc );
          }
        } );
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_filter_compind, R.string.ga_screen_srch_detail_frag_name);
      }
    } );

    // The emp and cpt codes fall back to their own default selection texts, not the no-limit
    // string, when they are empty or "0".
    if (!TextUtils.isEmpty( employmentCode ) && !"0".equals( employmentCode )) {
      employmentLabel.setText( getString( R.string.employment ) + employmentDesc );
    } else {
      employmentLabel.setText( getString( R.string.employment ) + getString( R.string.employment_default_selection_text ) );
    }
    employmentLabel.setOnClickListener( new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        employmentDialog = dialogFactory.showEmploymentDialog(employmentCode, new FilterDialogFactory.SingleSelectionListener() {

          @Override
          public void onItemSelected(String code, String desc) {
            employmentCode = code;
            employmentDesc = desc;
            employmentLabel.setText( getString( R.string.employment ) + employmentDesc );
          }
        } );
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_filter_emp, R.string.ga_screen_srch_detail_frag_name);
      }
    } );

    if (!TextUtils.isEmpty( companyPropertyCode ) && !"0".equals( companyPropertyCode )) {
      companyPropertyLabel.setText( getString( R.string.company_property ) + companyPropertyDesc );
    } else {
      companyPropertyLabel.setText( getString( R.string.company_property ) + getString( R.string.company_property_default_selection_text ) );
    }
    companyPropertyLabel.setOnClickListener( new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        companyPropertyDialog = dialogFactory.showCompanyPropertyDialog(companyPropertyCode, new FilterDialogFactory.SingleSelectionListener() {

          @Override
          public void onItemSelected(String code, String desc) {
            companyPropertyCode = code;
            companyPropertyDesc = desc;
            companyPropertyLabel.setText( getString( R.string.company_property ) + companyPropertyDesc );

          }
        } );
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_filter_compcat, R.string.ga_screen_srch_detail_frag_name);
      }
    } );
  }

  @Override
  protected void onResume() {
    super.onResume();
    MainApp.getInstance().currentActivityClass = getClass();
    // The update check runs only while the flag is unset and only when the last recorded onPause
    // came from this same class. Example: opening this screen from the results screen leaves
    // lastActivityClass as the results class, so nothing runs. Leaving the app and returning sets
    // it to this class in onPause, so the check can run. The flag is set before the task starts,
    // so later resumes skip it.
    if ( NetworkUtil.isNetworkAvailable(this) && MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !permissionRequested && ! MainApp.getInstance().isEvaluationShown) {
      MainApp.getInstance().isEvaluationShown = true;
        showLoadingDialog(R.string.updating);
        new UpdateCheckTask(this).execute((Map<String,String>) null);
    }
    // The screen view is reported on every resume, whether or not the check ran.
    GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_srch_filter_name);
  }

  /**
   * 回傳篩選值
   */
  private void returnFilterResult() {
    // The keys match those read in locateCurrentCity, so the same extras can be passed back in
    // when this screen is reopened.
    Intent intent = new Intent();
    intent.putExtra("area", area);
    intent.putExtra("area_desc", areaDesc);
    intent.putExtra("ind", ind);
    intent.putExtra("ind_desc", indDesc);
    intent.putExtra("wf", wf);
    intent.putExtra("wf_desc", wfDesc);
    intent.putExtra("emp", employmentCode);
    intent.putExtra("emp_desc", employmentDesc);
    intent.putExtra("cpt", companyPropertyCode);
    intent.putExtra("cpt_desc", companyPropertyDesc);
    intent.putExtra("view_mode", viewMode);
    intent.putExtra("view_mode_desc", viewModeDesc);
    intent.putExtra("sort_mode", sortMode);
    intent.putExtra("sort_mode_desc", sortModeDesc);
    // Only this path sets RESULT_OK; the back button and the system back finish without setting a
    // result.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    areaDialog = null;
    jobFunctionDialog = null;
    industryDialog = null;
    employmentDialog = null;
    companyPropertyDialog = null;
    // The factory is released once and then nulled, so a repeated pass skips it.
    if (dialogFactory != null) {
      dialogFactory.release();
      dialogFactory = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Read by onResume, which compares its own class with the class recorded by the most recent
    // onPause.
    MainApp.getInstance().lastActivityClass = getClass();
  }

  @Override
  protected void onRecordsLoaded(boolean isRecordsFound) {
    
  }

  @Override
  protected void onLocationResolved(String locality, String localityDesc) {
    // A resolved location replaces any area chosen in the dialog, and its description is shown as
    // given.
    area = locality;
    areaDesc = localityDesc;
    areaLabel.setText( getString( R.string.area ) + localityDesc );
  }
  
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Sent after super.onBackPressed, which finishes the activity without a result; the event is
    // still sent.
    gaUtil.sendEvent("act_real_back", gaScreenName);
  }
}
