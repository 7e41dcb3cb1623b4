/*
 * Drives a form for adding or editing one work-experience entry of a resume. onCreate binds every
 * row, builds the fixed option lists, and wires pickers and toggles that write the chosen codes
 * into String fields. When an idx extra is present, it copies the Intent extras into those fields
 * and calls populateForm to show them in the views. Save runs validateAndSave, which marks every
 * failing field and scrolls to the topmost one, or else builds a key/value map and passes it with
 * login parameters to submitExperience, which posts both and closes on success. The work role code
 * decides which wage rows show: code 2 uses a wage type and one amount, and other codes use
 * monthly and yearly amounts.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.ErrorItem;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.JobSearchPickerDialog;
import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SelectDialog;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;
import unnamed.YearMonthWheelDialog;

/**
 * 編輯工作經驗頁
 *
 */
public class EditExpActivity extends BaseActivity {

    // layout
    private Button backButton;
    /**
     * Tapping this label, not backButton, closes the page; backButton only changes its picture
     * while the label is pressed.
     */
    private TextView backLabel;
    private Button saveButton;

    // Intent 參數
    private static final String KEY_EXP_ID = "idx"; // expId
    /**
     * Each KEY_ constant names an Intent extra that onCreate reads into the field of the same
     * meaning. It is only read when KEY_EXP_ID is present.
     */
    private static final String KEY_FIRM_NAME = "firmName"; // 公司名稱
    private static final String KEY_IS_HIDE_FIRM = "isHideFirm"; // 是否隱藏公司名稱
    private static final String KEY_CO_SIZE = "coSize"; // 公司規模
    private static final String KEY_INDCAT_NO = "indCatNo"; // 產業類別
    private static final String KEY_JOB_NAME = "jobName"; // 職稱
    private static final String KEY_JOB_ROLE = "jobRole"; // 工作內容
    private static final String KEY_JOBCAT_NO = "jobCatNo"; // 職務類別
    private static final String KEY_MANAGEMENT = "management"; // 管理責任
    private static final String KEY_START_DATE = "startDate"; // 任職時間起
    private static final String KEY_END_DATE = "endDate"; // 任職時間迄
    private static final String KEY_IS_STILL_WORK = "isStillWork"; // 目前仍在此公司任職
    private static final String KEY_AREA_NO = "areaNo"; // 工作地點
    private static final String KEY_WAGE_TYPE = "wageType"; // 薪資類型
    private static final String KEY_WAGE = "wage"; // 薪資
    private static final String KEY_WAGE_YEAR = "wageYear"; // 年薪
    private static final String KEY_WAGE_SHOW = "wageShow"; // 薪資是否顯示
    private static final String KEY_JOB_NOTE = "jobNote"; // 工作內容說明
    /**
     * Read from the "versionNo" extra in onCreate and sent as "version_no" with the login
     * parameters on save; a missing extra leaves it null.
     */
    private String versionNo;

    // 存取selectedItem 的 value
    private String expId = "";
    /**
     * Chosen values are kept here as the codes sent to the server, not as the text shown in the
     * views. An empty string means nothing is chosen yet, and validateAndSave treats it as missing
     * for the required rows.
     */
    private String firmName = "";
    /**
     * "1" means the company name is hidden and "0" means shown. The toggle shows switch_on while
     * the name is not hidden, so the picture and the value run in opposite directions.
     */
    private String isHideFirm = "0";
    private String coSize = "";
    private String indCatNo = "";
    private String jobName = "";
    private String jobRole = "";
    private String jobCatNo = "";
    /**
     * "0" means no management duty. Any other value is both "yes" and the team-size code from
     * managementItems, so turning the toggle on stores "1", the first size.
     */
    private String management = "0";
    /**
     * Both dates use the "yyyy-MM-dd" form with day 01. The pickers, validation and populateForm
     * all split or parse that form, so any new writer must keep it.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * "1" hides the end-date row and skips the end-date checks in the pickers and in
     * validateAndSave; "0" requires an end date.
     */
    private String isStillWork = "0";
    private String areaNo = "";
    private String wageType = "";
    private String wage = "";
    private String wageYear = "";
    private String wageShow = "0";
    private String jobNote = "";

    // 日期選單
    private int currentYear, minYear, maxYear, currentMonth;

    /**
     * validateAndSave uses the index of each row inside this layout to decide how far formScroll
     * moves, so the checked rows must be its direct children.
     */
    private LinearLayout formLayout;
    private ScrollView formScroll;

    // 公司名稱
    private RelativeLayout firmNameRow;
    private EditText firmNameInput;
    private ImageView firmNameClear;
    private TextView firmNameError;

    // 是否隱藏公司名稱
    private RelativeLayout hideFirmRow;
    private TextView hideFirmLabel;
    private ImageView hideFirmToggle;

    // 公司人數
    private RelativeLayout coSizeRow;
    private TextView coSizeValue;
    private TextView coSizeError;
    /**
     * Fixed code/label pairs "1" to "4", built in onCreate after the click listener that uses
     * them. That is fine because the list is only read when the row is tapped.
     */
    List<KeyValue> coSizeItems;
    SelectDialog coSizeDialog;

    // 產業類別
    private RelativeLayout indCatRow;
    private TextView indCatValue;
    private TextView indCatError;
    /**
     * Picker dialogs are created again on each tap and kept in fields so that their listeners can
     * read the selection back once the dialog closes.
     */
    JobSearchPickerDialog indCatPicker;

    // 職稱
    private RelativeLayout jobNameRow;
    private EditText jobNameInput;
    private ImageView jobNameClear;
    private TextView jobNameError;

    // 工作內容
    private RelativeLayout jobRoleRow;
    private TextView jobRoleValue;
    private TextView jobRoleError;
    List<KeyValue> jobRoleItems;
    SelectDialog jobRolePicker;

    // 職務類別
    private RelativeLayout jobCatRow;
    private TextView jobCatValue;
    private TextView jobCatError;
    JobSearchPickerDialog jobCatPicker;

    // 管理責任
    private RelativeLayout managementRow;
    private TextView managementLabel;
    private ImageView managementToggle;
    private TextView managementValue;
    List<KeyValue> managementItems;
    SelectDialog managementPicker;

    // 任職時間
    // 任職時間-開始日期
    private RelativeLayout startDateRow;
    private TextView startDateValue;
    private TextView startDateError;
    /**
     * Start and end pickers are also rebuilt on each tap, seeded from the current date string so
     * the wheels open at the stored year and month.
     */
    YearMonthWheelDialog.YearMonthWheelBuilder startDatePicker;
    // 任職時間-結束日期
    private RelativeLayout endDateRow;
    private TextView endDateValue;
    private TextView endDateError;
    YearMonthWheelDialog.YearMonthWheelBuilder endDatePicker;
    // 目前任職這家公司
    private ImageView stillWorkToggle;
    private TextView stillWorkLabel;

    // 工作地點
    private RelativeLayout areaRow;
    private TextView areaValue;
    private TextView areaError;
    JobSearchPickerDialog areaPicker;

    // 薪資 - 月薪
    private RelativeLayout wageRow;
    private TextView wageLabel;
    private EditText wageInput;
    private ImageView wageClear;
    private TextView wageError;

    // 年薪
    private RelativeLayout wageYearRow;
    private TextView wageYearLabel;
    private EditText wageYearInput;
    private ImageView wageYearClear;
    private TextView wageYearError;

    // 薪資 - 月薪/年薪
    private RelativeLayout wageTypeRow;
    private TextView wageTypeValue;
    List<KeyValue> wageTypeItems;
    SelectDialog wageTypePicker;
    /**
     * wageTypeRow and wageUnitRow show only for role code 2, in place of wageRow and wageYearRow.
     * The entered amount is then read from wageUnitInput.
     */
    private RelativeLayout wageUnitRow;
    private TextView wageUnitValue;
    private EditText wageUnitInput;
    private TextView wageUnitLabel;

    // 薪資是否顯示
    private TextView wageShowLabel;
    private ImageView wageShowToggle;

    // 工作內容說明
    private TextView jobNoteValue;

    // 無網路提示
    private ImageView offlineBanner;

    /**
     * Holds this activity for the anonymous listeners that need a Context for dialogs and database
     * access.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The deprecated Date getters count years from 1900 and months from 0, so 1900 and 1 are
        // added. Months 0 to 11 become 1 to 12.
        Date date = new Date();
        currentYear = date.getYear() + 1900;
        // 日期選單範圍從(現在年份-53)到現在的年份
        minYear = currentYear - 53;
        // Both wheels allow years from the current year minus 53 up to the current year. For a
        // current year Y, the range is Y-53 through Y.
        maxYear = currentYear;
        currentMonth = date.getMonth() + 1;
        // New entries start with both dates at January of the current year, matching the "Y/01"
        // text set on the two date rows below.
        startDate = currentYear + "-01-01";
        endDate = currentYear + "-01-01";
        context = this;

        setContentView(R.layout.edit_exp_activity);

        // 取得currentActivity版號
        versionNo = getIntent().getStringExtra("versionNo");

        backButton = (Button) findViewById(R.id.backButton);
        backLabel = (TextView) findViewById(R.id.backLabel);
        // Records the back action through gaUtil before finishing without a result, so the caller
        // sees the default cancelled result.
        backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.trackEvent("act_back", "resume_experience_work");
                finish(); // 關閉Activity
            }
        });
        backLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setBackgroundResource(R.drawable.back_selected); // 把圖片換掉
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    backButton.setBackgroundResource(R.drawable.back); // 把圖片換回來
                }
                // Returning false lets the click listener still fire after the picture swap.
                return false; // 繼續處理其它OnTouch Event
            }
        });

        saveButton = (Button) findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.trackEvent("act_cv_save", "resume_experience_work");
                // All checks and the network call start from here; a tap while a save is running
                // is blocked because submitExperience disables this button.
                validateAndSave();
            }
        });
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    saveButton.setBackgroundResource(R.drawable.save_bt_selected); // 把圖片換掉
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveButton.setBackgroundResource(R.drawable.save_bt); // 把圖片換回來
                }
                return false; // 繼續處理其它OnTouch Event
            }
        });

        formScroll = (ScrollView) findViewById(R.id.formScroll);
        // The form container is found by the firmLayout id; its children are the rows whose order
        // drives the scroll position on failed validation.
        formLayout = (LinearLayout) findViewById(R.id.firmLayout);

        // 公司名稱
        firmNameRow = (RelativeLayout) findViewById(R.id.firmNameRow);
        firmNameInput = (EditText) findViewById(R.id.firmNameInput);
        // The watcher only toggles the clear icon; the typed name is read straight from the input
        // at save time.
        firmNameInput.addTextChangedListener(firmNameWatcher);
        firmNameClear = (ImageView) findViewById(R.id.firmNameClear);
        firmNameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firmNameInput.setText("");
            }
        });
        firmNameError = (TextView) findViewById(R.id.firmNameError);
        // Each error label hides itself on the first touch and passes the event on. It is shown
        // again only by validateAndSave.
        firmNameError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        hideFirmRow = (RelativeLayout) findViewById(R.id.isHideFirmRow);
        // The caller can hide the whole hide-company row with a false "showHideCompanyName" extra;
        // when the extra is missing, the row shows.
        if(getIntent().getBooleanExtra("showHideCompanyName", true)){
            hideFirmRow.setVisibility(View.VISIBLE);
        }else{
            hideFirmRow.setVisibility(View.GONE);
        }
        hideFirmLabel = (TextView) findViewById(R.id.isHideLabel);
        hideFirmToggle = (ImageView) findViewById(R.id.isHideToggle);
        hideFirmToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isHideFirm and updates the picture and label to match. Starting from "0",
                // a tap stores "1" and shows switch_off with the "hidden" text.
                if (isHideFirm.equals("1")) { // 是
                    hideFirmToggle.setImageResource(R.drawable.switch_on);
                    hideFirmLabel.setText(R.string.exp_firm_is_not_hide);
                    isHideFirm = "0";
                } else { // 否
                    hideFirmToggle.setImageResource(R.drawable.switch_off);
                    hideFirmLabel.setText(R.string.exp_firm_is_hide);
                    isHideFirm = "1";
                }
            }
        });

        // 公司人數
        coSizeRow = (RelativeLayout) findViewById(R.id.coSizeRow);
        coSizeValue = (TextView) findViewById(R.id.coSizeValue);
        coSizeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current coSize code is passed so the dialog can mark it. The row listener
                // then maps the tapped view's tag back to a label and a code.
                coSizeDialog = new SelectDialog(context, getString(R.string.exp_co_size),
                        coSizeItems, coSize, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Label and code are both read through the tag of the tapped row, so the
                        // shown text and the stored code come from the same KeyValue item.
                        coSizeValue.setText(coSizeDialog.getLabelAt(view.getTag().toString()));
                        coSize = coSizeDialog.getIdAt(view.getTag().toString());
                        coSizeDialog.dismiss();
                    }
                });
                coSizeDialog.show();
            }
        });
        coSizeItems = new ArrayList<KeyValue>();
        coSizeItems.add(new KeyValue("1", getString(R.string.exp_co_size_1)));
        coSizeItems.add(new KeyValue("2", getString(R.string.exp_co_size_2)));
        coSizeItems.add(new KeyValue("3", getString(R.string.exp_co_size_3)));
        coSizeItems.add(new KeyValue("4", getString(R.string.exp_co_size_4)));
        coSizeError = (TextView) findViewById(R.id.coSizeError);
        coSizeError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 產業類別
        indCatRow = (RelativeLayout) findViewById(R.id.indCatRow);
        indCatValue = (TextView) findViewById(R.id.indCatValue);
        indCatValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picker kind 7 is used for industry categories; 5 and 6 serve job categories and
                // 1 serves areas in the other rows.
                indCatPicker = new JobSearchPickerDialog(context, 7);
                indCatPicker.show();
                // The listener is set after show(), but it only runs on dismiss, so the order does
                // not matter here.
                indCatPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // A dismiss without confirmation keeps the earlier text and code, so
                        // cancelling never clears a chosen industry.
                        if (indCatPicker.isConfirmed()) {
                            indCatValue.setText(indCatPicker.getSelectedText());
                            indCatNo = indCatPicker.getSelectedNo();
                        }
                    }
                });
            }
        });
        indCatError = (TextView) findViewById(R.id.indCatError);
        indCatError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 職稱
        jobNameRow = (RelativeLayout) findViewById(R.id.jobNameRow);
        jobNameInput = (EditText) findViewById(R.id.jobNameInput);
        // Same pattern as the company name: the watcher toggles the clear icon, and the title is
        // read from the input on save.
        jobNameInput.addTextChangedListener(jobNameWatcher);

        jobNameClear = (ImageView) findViewById(R.id.jobNameClear);
        jobNameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobNameInput.setText("");
            }
        });

        jobNameError = (TextView) findViewById(R.id.jobNameError);
        jobNameError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 工作內容
        jobRoleRow = (RelativeLayout) findViewById(R.id.jobRoleRow);
        jobRoleValue = (TextView) findViewById(R.id.jobRoleValue);
        jobRoleValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is passed as the selected id instead of jobRole, so the dialog opens without
                // the stored role marked.
                jobRolePicker = new SelectDialog(context, getString(R.string.exp_job_type),
                        jobRoleItems, "0", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jobRoleValue.setText(jobRolePicker.getLabelAt(view.getTag().toString()));
                        jobRolePicker.dismiss();
                        /**
                         * 當工作內容發生變化時，清空職務類別已填寫內容
                         * 並依工作內容切換薪資欄位
                         */
                        String prevJobRole = jobRole;
                        // Nothing changes when the same role is picked again. A different role
                        // clears jobCatNo, since the job-category picker list depends on the role.
                        if (!jobRole.equals(jobRolePicker.getIdAt(view.getTag().toString()))) {
                            jobCatValue.setText("");
                            jobCatNo = "";
                            jobRole = jobRolePicker.getIdAt(view.getTag().toString());
                            // Role 2 switches to the wage-type layout. It resets wageType to "1"
                            // and clears the amount input, so the old monthly figures do not carry
                            // over.
                            if (jobRole.equals("2")) { // 改用薪資類型欄位
                                wageTypeRow.setVisibility(View.VISIBLE);
                                wageUnitRow.setVisibility(View.VISIBLE);
                                wageRow.setVisibility(View.GONE);
                                wageYearRow.setVisibility(View.GONE);
                                wage = "";
                                wageType = "1";
                                wageTypeValue.setText(R.string.exp_wage_type_1);
                                wageUnitInput.setText("");
                                wageUnitValue.setText(R.string.exp_wage_type_1);
                                wageUnitLabel.setText(R.string.exp_wage_unit_1);
                            } else {
                                // Every other role shows the monthly and yearly rows. wage and
                                // wageType are reset only when leaving role 2 or no role, so
                                // moving between roles 1 and 3 keeps them.
                                wageTypeRow.setVisibility(View.GONE);
                                wageUnitRow.setVisibility(View.GONE);
                                wageRow.setVisibility(View.VISIBLE);
                                wageYearRow.setVisibility(View.VISIBLE);
                                if (!prevJobRole.equals("1") && !prevJobRole.equals("3")) {
                                    wage = "";
                                    wageType = "3";
                                }
                            }
                        }
                    }
                });
                jobRolePicker.show();
            }
        });
        // Role codes "1" to "3"; code "2" is the one the wage layout and validateAndSave test for.
        jobRoleItems = new ArrayList<KeyValue>();
        jobRoleItems.add(new KeyValue("1", getString(R.string.exp_job_type_1)));
        jobRoleItems.add(new KeyValue("2", getString(R.string.exp_job_type_2)));
        jobRoleItems.add(new KeyValue("3", getString(R.string.exp_job_type_3)));
        jobRoleError = (TextView) findViewById(R.id.jobRoleError);
        jobRoleError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 職務類別
        jobCatRow = (RelativeLayout) findViewById(R.id.jobCatRow);
        jobCatValue = (TextView) findViewById(R.id.jobCatValue);
        jobCatValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Role 3 opens picker kind 6 and any other role opens kind 5, so the job-category
                // choices follow the role chosen above.
                if (jobRole.equals("3")) {
                    jobCatPicker = new JobSearchPickerDialog(context, 6);
                } else {
                    jobCatPicker = new JobSearchPickerDialog(context, 5);
                }
                jobCatPicker.show();
                jobCatPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // A confirmed pick stores both the shown text and the category code;
                        // cancelling leaves them unchanged.
                        if (jobCatPicker.isConfirmed()) {
                            jobCatValue.setText(jobCatPicker.getSelectedText());
                            jobCatNo = jobCatPicker.getSelectedNo();
                        }
                    }
                });
            }
        });
        jobCatError = (TextView) findViewById(R.id.jobCatError);
        jobCatError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 管理責任
        managementToggle = (ImageView) findViewById(R.id.managementToggle);
        // The toggle listener is set before managementLabel, managementRow and managementValue are
        // bound a few lines below. It only uses them on a tap, after onCreate has finished.
        managementToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off stores "0", hides the size row and clears its text. Turning on
                // stores "1" and shows the first size label, so the code and the text agree.
                if (!management.equals("0")) { // 是
                    managementRow.setVisibility(View.GONE);
                    managementToggle.setImageResource(R.drawable.switch_off);
                    management = "0";
                    managementLabel.setText(R.string.exp_management_no);
                    managementValue.setText("");
                } else { // 否
                    managementRow.setVisibility(View.VISIBLE);
                    managementToggle.setImageResource(R.drawable.switch_on);
                    management = "1";
                    managementLabel.setText(R.string.exp_management_yes);
                    managementValue.setText(R.string.exp_manage_size_1);
                }
            }
        });
        managementLabel = (TextView) findViewById(R.id.managementLabel);
        managementRow = (RelativeLayout) findViewById(R.id.managementRow);
        managementValue = (TextView) findViewById(R.id.managementValue);
        managementValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // management is passed as the selected id, so the dialog marks the current size
                // code. A pick writes a code from "1" to "4", and the toggle still reads as on.
                managementPicker = new SelectDialog(context, getString(R.string.exp_manage_size),
                        managementItems, management, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        managementValue.setText(managementPicker.getLabelAt(view.getTag().toString()));
                        management = managementPicker.getIdAt(view.getTag().toString());
                        managementPicker.dismiss();
                    }
                });
                managementPicker.show();
            }
        });
        // Size codes "1" to "4". Code "1" doubles as the "yes" value set by the toggle.
        managementItems = new ArrayList<KeyValue>();
        managementItems.add(new KeyValue("1", getString(R.string.exp_manage_size_1)));
        managementItems.add(new KeyValue("2", getString(R.string.exp_manage_size_2)));
        managementItems.add(new KeyValue("3", getString(R.string.exp_manage_size_3)));
        managementItems.add(new KeyValue("4", getString(R.string.exp_manage_size_4)));

        // 目前仍在此公司任職
        stillWorkLabel = (TextView) findViewById(R.id.stillWorkLabel);
        stillWorkToggle = (ImageView) findViewById(R.id.stillWorkToggle);
        stillWorkToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving "still working" shows the end row again and resets endDate to January of
                // the current year. This drops any end date picked before the toggle was turned
                // on.
                if (isStillWork.equals("1")) { // 是
                    endDateRow.setVisibility(View.VISIBLE);
                    stillWorkToggle.setImageResource(R.drawable.switch_off);
                    stillWorkLabel.setText(R.string.exp_still_work_no);
                    isStillWork = "0";
                    endDate = currentYear + "-01-01";
                    endDateValue.setText(currentYear + "/01");
                } else { // 否
                    // Turning "still working" on only hides the end row. endDate keeps its value
                    // and is still sent with the form.
                    endDateRow.setVisibility(View.GONE);
                    stillWorkToggle.setImageResource(R.drawable.switch_on);
                    stillWorkLabel.setText(R.string.exp_still_work_yes);
                    isStillWork = "1";
                }
            }
        });

        // 任職時間 - 開始日期
        startDateRow = (RelativeLayout) findViewById(R.id.startDateRow);
        startDateValue = (TextView) findViewById(R.id.startDateValue);
        startDateValue.setText(currentYear + "/01"); // 預設現在的年份
        startDateValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits the stored "yyyy-MM-dd" into year and month to seed the wheel. For
                // "Y-03-01", the wheel opens at year Y, month 3.
                String[] datePart = startDate.split("-");
                int year = Integer.parseInt(datePart[0]);
                int month = Integer.parseInt(datePart[1]);
                // currentYear is passed as the upper year and minYear as the lower year, giving
                // the 54-year span set in onCreate.
                startDatePicker = new YearMonthWheelDialog.YearMonthWheelBuilder(context,
                        year, month, currentYear, minYear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Months below 10 get a leading zero, so month 3 becomes "Y-03-01" and the
                        // text "Y/03". That keeps the string parseable as "yyyy-MM-dd".
                        String startZero = "";
                        if (startDatePicker.getSelectedMonth() < 10) {
                            startZero = "0";
                        }
                        String tmpStartDate = startDatePicker.getSelectedYear() + "-" + startZero + startDatePicker.getSelectedMonth() + "-01";
                        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date start_date = new Date();
                        Date end_date = new Date();
                        // If either string fails to parse, that side stays at the current moment
                        // from new Date(), and the comparison below uses it.
                        try {
                            start_date = simpleDataFormat.parse(tmpStartDate);
                            end_date = simpleDataFormat.parse(endDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // A start later than endDate is refused with an alert, unless the user is
                        // still working, when endDate is not checked. An equal start and end is
                        // accepted.
                        if (start_date.compareTo(end_date) > 0 && !isStillWork.equals("1")) {
                            showAlertDialog("", "開始日期不可大於結束日期", R.string.btn_OK, null, -1, null);
                        } else {
                            // The text and startDate change only after the check passes, so a
                            // refused pick leaves the earlier start in place.
                            startDateValue.setText(startDatePicker.getSelectedYear() + "/" +
                                    startZero + startDatePicker.getSelectedMonth());
                            startDate = tmpStartDate;
                        }
                    }
                });
                startDatePicker.show();
            }
        });
        startDateError = (TextView) findViewById(R.id.startDateError);
        startDateError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 任職時間 - 結束日期
        endDateRow = (RelativeLayout) findViewById(R.id.endDateRow);
        endDateValue = (TextView) findViewById(R.id.endDateValue);
        endDateValue.setText(currentYear + "/01"); // 預設現在的年份
        endDateValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on a copy so that the stored endDate is not changed just by opening the
                // picker.
                String tmpEndDate = endDate;
                // When not still working and endDate holds "1900-01-01", the wheel opens at
                // January of the current year instead. The two-part "Y-01" still splits into a
                // year and a month.
                if (isStillWork.equals("0") && tmpEndDate != null && tmpEndDate.equals("1900-01-01")) {
                    tmpEndDate = currentYear + "-01";
                }
                String[] datePart = tmpEndDate.split("-");
                int year = Integer.parseInt(datePart[0]);
                int month = Integer.parseInt(datePart[1]);
                // Uses maxYear, which onCreate sets equal to currentYear, so both wheels share the
                // same upper year.
                endDatePicker = new YearMonthWheelDialog.YearMonthWheelBuilder(context,
                        year, month, maxYear, minYear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String startZero = "";
                        if (endDatePicker.getSelectedMonth() < 10) {
                            startZero = "0";
                        }
                        String tmpEndDate = endDatePicker.getSelectedYear() + "-" + startZero + endDatePicker.getSelectedMonth() + "-01";
                        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date start_date = new Date();
                        Date end_date = new Date();
                        try {
                            start_date = simpleDataFormat.parse(startDate);
                            end_date = simpleDataFormat.parse(tmpEndDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Accepts an end that is equal to or after startDate. For start "Y-05-01",
                        // an end of "Y-05-01" passes and "Y-04-01" brings the alert.
                        if (start_date.compareTo(end_date) <= 0) {
                            endDateValue.setText(endDatePicker.getSelectedYear() + "/" +
                                    startZero + endDatePicker.getSelectedMonth());
                            endDate = tmpEndDate;
                        } else {
                            showAlertDialog("", "開始日期不可大於結束日期", R.string.btn_OK, null, -1, null);
                        }
                    }
                });
                endDatePicker.show();
            }
        });
        endDateError = (TextView) findViewById(R.id.endDateError);
        endDateError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 工作地點
        areaRow = (RelativeLayout) findViewById(R.id.areaRow);
        areaValue = (TextView) findViewById(R.id.areaValue);
        areaValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Area uses picker kind 1. Unlike the other pickers, its dismiss listener is
                // attached before show().
                areaPicker = new JobSearchPickerDialog(context, 1);
                areaPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (areaPicker.isConfirmed()) {
                            areaValue.setText(areaPicker.getSelectedText());
                            areaNo = areaPicker.getSelectedNo();
                        }
                    }
                });
                areaPicker.show();
            }
        });
        areaError = (TextView) findViewById(R.id.areaError);
        areaError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 薪資 - 月薪
        wageRow = (RelativeLayout) findViewById(R.id.wageRow);
        wageLabel = (TextView) findViewById(R.id.wageLabel);
        wageInput = (EditText) findViewById(R.id.wageInput);
        // Only toggles the clear icon; validateAndSave reads the monthly amount straight from this
        // input.
        wageInput.addTextChangedListener(wageWatcher);
        wageClear = (ImageView) findViewById(R.id.wageClear);
        wageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wageInput.setText("");
            }
        });
        wageError = (TextView) findViewById(R.id.wageError);
        wageError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 年薪
        wageYearRow = (RelativeLayout) findViewById(R.id.wageYearRow);
        wageYearLabel = (TextView) findViewById(R.id.wageYearLabel);
        wageYearInput = (EditText) findViewById(R.id.wageYearInput);
        // The yearly amount is also read from the input at save time. An empty value is sent as
        // "0".
        wageYearInput.addTextChangedListener(wageYearWatcher);
        wageYearClear = (ImageView) findViewById(R.id.wageYearClear);
        wageYearClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wageYearInput.setText("");
            }
        });
        wageYearError = (TextView) findViewById(R.id.wageYearError);
        wageYearError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE); // 當使用者開始作輸入動作，自動將報錯訊息關閉
                return false; // 繼續處理其它OnTouch Event
            }
        });

        // 薪資 - 月薪/年薪
        wageTypeRow = (RelativeLayout) findViewById(R.id.wageTypeRow);
        wageTypeValue = (TextView) findViewById(R.id.wageTypeValue);
        wageTypeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is passed as the selected id, so the dialog does not mark the current wage
                // type.
                wageTypePicker = new SelectDialog(context, getString(R.string.exp_wage_unit),
                        wageTypeItems, "0", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wageTypeValue.setText(wageTypePicker.getLabelAt(view.getTag().toString()));
                        wageUnitValue.setText(wageTypePicker.getLabelAt(view.getTag().toString()));
                        // The tapped type code sets the same label on two rows and is looked up
                        // for the unit text below.
                        wageType = wageTypePicker.getIdAt(view.getTag().toString());
                        try {
                            // The unit text is found by resource name, "ER_TxtExpSalaryUnit_" plus
                            // the code. getIdentifier returns 0 when no such string exists, and
                            // setText(0) then throws, which the catch absorbs.
                            int stringType = getResources().getIdentifier("ER_TxtExpSalaryUnit_" + wageType, "string", getPackageName());
                            wageUnitLabel.setText(stringType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        wageTypePicker.dismiss();
                    }
                });
                wageTypePicker.show();
            }
        });
        // Wage type codes "1" to "5". Role 2 starts at "1", and the other roles set "3" when
        // coming from role 2 or no role.
        wageTypeItems = new ArrayList<KeyValue>();
        wageTypeItems.add(new KeyValue("1", getString(R.string.exp_wage_type_1)));
        wageTypeItems.add(new KeyValue("2", getString(R.string.exp_wage_type_2)));
        wageTypeItems.add(new KeyValue("3", getString(R.string.exp_wage_type_3)));
        wageTypeItems.add(new KeyValue("4", getString(R.string.exp_wage_type_4)));
        wageTypeItems.add(new KeyValue("5", getString(R.string.exp_wage_type_5)));

        wageUnitRow = (RelativeLayout) findViewById(R.id.wageUnitRow);
        wageUnitValue = (TextView) findViewById(R.id.wageUnitValue);
        // For role 2, the amount is read from this input at save time instead of wageInput.
        wageUnitInput = (EditText) findViewById(R.id.wageUnitInput);
        wageUnitLabel = (TextView) findViewById(R.id.wageUnitLabel);

        // 薪資是否顯示
        wageShowLabel = (TextView) findViewById(R.id.wageShowLabel);
        wageShowToggle = (ImageView) findViewById(R.id.wageShowToggle);
        wageShowToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips wageShow between "0" and "1" and sets the matching picture and label;
                // switch_on means the wage is shown.
                if (wageShow.equals("0")) { // 否
                    wageShowToggle.setImageResource(R.drawable.switch_on);
                    wageShowLabel.setText(R.string.exp_wage_show_1);
                    wageShow = "1";
                } else { // 是
                    wageShowToggle.setImageResource(R.drawable.switch_off);
                    wageShowLabel.setText(R.string.exp_wage_show_0);
                    wageShow = "0";
                }
            }
        });

        // 工作內容說明
        jobNoteValue = (TextView) findViewById(R.id.jobNoteValue);
        jobNoteValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is edited on a separate screen. Its current text goes out as "content",
                // and request code 100 brings the result back in onActivityResult.
                Intent intent = new Intent();
                intent.setClass(context, EditExpContentActivity.class);
                intent.putExtra("content", jobNoteValue.getText().toString());
                startActivityForResult(intent, 100);
            }
        });

        // 無網路提示
        offlineBanner = (ImageView) findViewById(R.id.offline);

        // 有 expId 時為重新編輯工作經驗
        if (getIntent().getStringExtra(KEY_EXP_ID) != null) {
            expId = getIntent().getStringExtra(KEY_EXP_ID);
            // populateForm calls equals and split on several of these values, so the caller must
            // supply every extra together with idx.
            firmName = getIntent().getStringExtra(KEY_FIRM_NAME);
            isHideFirm = getIntent().getStringExtra(KEY_IS_HIDE_FIRM);
            coSize = getIntent().getStringExtra(KEY_CO_SIZE);
            indCatNo = getIntent().getStringExtra(KEY_INDCAT_NO);
            jobName = getIntent().getStringExtra(KEY_JOB_NAME);
            jobRole = getIntent().getStringExtra(KEY_JOB_ROLE);
            jobCatNo = getIntent().getStringExtra(KEY_JOBCAT_NO);
            management = getIntent().getStringExtra(KEY_MANAGEMENT);
            startDate = getIntent().getStringExtra(KEY_START_DATE);
            endDate = getIntent().getStringExtra(KEY_END_DATE);
            isStillWork = getIntent().getStringExtra(KEY_IS_STILL_WORK);
            areaNo = getIntent().getStringExtra(KEY_AREA_NO);
            wageType = getIntent().getStringExtra(KEY_WAGE_TYPE);
            wage = getIntent().getStringExtra(KEY_WAGE);
            wageYear = getIntent().getStringExtra(KEY_WAGE_YEAR);
            wageShow = getIntent().getStringExtra(KEY_WAGE_SHOW);
            jobNote = getIntent().getStringExtra(KEY_JOB_NOTE);
            // Must run after all views are bound above, since it writes into them.
            populateForm(); // 從getIntent()填資料
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: the class recorded here is compared there with the current class to
        // decide on the update check.
        MainApp.getInstance().lastActivityClass = EditExpActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the checks below, which compare it with the class that onPause last recorded.
        MainApp.getInstance().currentActivityClass = EditExpActivity.class;

        // 檢查使用者有無登入
        if (!MainApp.getInstance().isLoggedIn()) {
            // A logged-out user is sent back at once, before the network or update checks run.
            this.finish();
        } else {
            // 檢查是否離線
            if (NetworkUtil.isNetworkAvailable(this)) {
                // 如果前一個activity和當前Activity一樣，則執行更新檢查
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.please_wait);
                    // A loading dialog is shown before the check starts; dismissing it is left to
                    // code outside this class.
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                // The offline banner follows the network state on each resume, not only when the
                // page opens.
                offlineBanner.setVisibility(View.GONE);
            } else {
                offlineBanner.setVisibility(View.VISIBLE);
            }

            WebViewHolder.loadHomePage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still up from a save or update check, so it does not
        // outlive the activity.
        dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 replaces the note text; a cancelled edit leaves the
        // shown note as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100)
                jobNoteValue.setText(data.getStringExtra("content"));
        }
    }

    // 將Intent帶入的資料填入表單，代碼名稱從SqlDatabase取得
    private void populateForm() {
        // Industry, job category and area are stored as codes, so their display names are looked
        // up in the local database before they are shown.
        SqlDatabase sqlDb = new SqlDatabase(context, MainApp.mainDbName);
        // 產業類別
        String indCatNoName = sqlDb.getFunctionDescript(new String[]{indCatNo});
        // 職務類別
        String jobCatNoName = sqlDb.getFunctionDescript(new String[]{jobCatNo});
        // 工作地點
        String areaNoName = sqlDb.getFunctionDescript(new String[]{areaNo});

        // Text fields take the values as given. The coded fields below get their labels from
        // string resources or the database.
        firmNameInput.setText(firmName);
        // Uses the same picture rule as the toggle listener: a hidden company shows switch_off
        // with the "hidden" text.
        if (isHideFirm.equals("1")) { // 是
            hideFirmToggle.setImageResource(R.drawable.switch_off);
            hideFirmLabel.setText(R.string.exp_firm_is_hide);
        } else { // 否
            hideFirmToggle.setImageResource(R.drawable.switch_on);
            hideFirmLabel.setText(R.string.exp_firm_is_not_hide);
        }

        try {
            // Company size, role and management labels come from resource names built from the
            // code, such as "ER_TxtExpCompanySize_" plus "2". An unknown code gives id 0, and the
            // resulting exception is caught, leaving the default text.
            int stringType = getResources().getIdentifier("ER_TxtExpCompanySize_" + coSize, "string", getPackageName());
            coSizeValue.setText(stringType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        indCatValue.setText(indCatNoName);
        jobNameInput.setText(jobName);
        try {
            int stringType = getResources().getIdentifier("ER_TxtExpJobType_" + jobRole, "string", getPackageName());
            jobRoleValue.setText(stringType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jobCatValue.setText(jobCatNoName);

        // A "0" hides the size row. Any other code counts as "yes" and picks the size label by
        // that code.
        if (management.equals("0")) { // 管理職責任=否
            managementToggle.setImageResource(R.drawable.switch_off);
            managementLabel.setText(R.string.exp_management_no);
            managementRow.setVisibility(View.GONE);
        } else { // 管理職責任=是
            managementToggle.setImageResource(R.drawable.switch_on);
            managementLabel.setText(R.string.exp_management_yes);
            managementRow.setVisibility(View.VISIBLE);
            try {
                int stringType = getResources().getIdentifier("ER_TxtExpManageSize_" + management, "string", getPackageName());
                managementValue.setText(stringType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sets the row visibility to match isStillWork, in step with the toggle listener, so the
        // end row is hidden while still working.
        if (isStillWork.equals("1")) { // 目前任職中=是
            stillWorkToggle.setImageResource(R.drawable.switch_on);
            stillWorkLabel.setText(R.string.exp_still_work_yes);
            endDateRow.setVisibility(View.GONE);
        } else { // 目前任職中=否
            stillWorkToggle.setImageResource(R.drawable.switch_off);
            stillWorkLabel.setText(R.string.exp_still_work_no);
            endDateRow.setVisibility(View.VISIBLE);
        }

        // Turns "yyyy-MM-dd" into the "yyyy/MM" text the pickers also write. For "Y-07-01", the
        // row shows "Y/07".
        String[] startDateStr = startDate.split("-");
        startDateValue.setText(startDateStr[0] + "/" + startDateStr[1]);

        // The end text is set only when not still working, because otherwise the row is hidden and
        // endDate may hold a placeholder.
        if (isStillWork.equals("0")) { // 目前任職中=否
            String[] endDateStr = endDate.split("-");
            endDateValue.setText(endDateStr[0] + "/" + endDateStr[1]);
        }

        areaValue.setText(areaNoName);

        // Role 2 fills the single amount field and the wage-type label; other roles fill the
        // monthly and yearly inputs.
        if (jobRole.equals("2")) { // 使用薪資類型欄位
            wageTypeRow.setVisibility(View.VISIBLE);
            wageUnitRow.setVisibility(View.VISIBLE);
            wageRow.setVisibility(View.GONE);
            wageYearRow.setVisibility(View.GONE);
            // A stored "0" is shown as an empty input. This matches validateAndSave, which sends
            // "0" for a blank amount, so blank values survive a round trip.
            if (wage.equals("0")) {
                wageUnitInput.setText("");
            } else {
                wageUnitInput.setText(wage);
            }
            try {
                int stringType = getResources().getIdentifier("ER_TxtExpSalaryType_" + wageType, "string", getPackageName());
                wageTypeValue.setText(stringType);
                wageUnitValue.setText(stringType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            wageTypeRow.setVisibility(View.GONE);
            wageUnitRow.setVisibility(View.GONE);
            wageRow.setVisibility(View.VISIBLE);
            wageYearRow.setVisibility(View.VISIBLE);
            if (wage.equals("0")) {
                wageInput.setText("");
            } else {
                wageInput.setText(wage);
            }
            if (wageYear.equals("0")) {
                wageYearInput.setText("");
            } else {
                wageYearInput.setText(wageYear);
            }
        }

        // Picture and label follow wageShow, in the same way as the wageShow toggle listener.
        if (wageShow.equals("0")) { // 否
            wageShowToggle.setImageResource(R.drawable.switch_off);
            wageShowLabel.setText(R.string.exp_wage_show_0);
        } else { // 是
            wageShowToggle.setImageResource(R.drawable.switch_on);
            wageShowLabel.setText(R.string.exp_wage_show_1);
        }

        jobNoteValue.setText(jobNote);
    }

    // 驗證通過才送出儲存
    private void validateAndSave() {
        // Every check runs even after one fails, so all bad fields show their errors at the same
        // time.
        boolean valid = true;
        // Checks run from the bottom of the form to the top, and each failure overwrites this
        // index. The last writer is therefore the topmost failing row, which is where the scroll
        // lands.
        int scrollToIndex = 0;

        // 有輸入年薪時，才檢查月薪
        if (!jobRole.equals("2") && wageYearInput.getText().toString().length() > 0) {
            if (wageInput.getText().toString().length() <= 0) { // 「月薪」必填
                wageError.setText(R.string.exp_input_tips);
                wageError.setVisibility(View.VISIBLE);
                valid = false;
                scrollToIndex = formLayout.indexOfChild(wageRow);
            } else {
                // The yearly amount must be at least twelve times the monthly one. For a monthly
                // 40000, the product is 480000, so a yearly 450000 fails and 480000 passes.
                if (Long.parseLong(wageInput.getText().toString()) * 12 > Long.parseLong(wageYearInput.getText().toString())) { // 年薪小於(月薪*12)
                    wageYearError.setText("最低年薪為：月薪*12個月");
                    wageYearError.setVisibility(View.VISIBLE);
                    valid = false;
                    scrollToIndex = formLayout.indexOfChild(wageYearRow);
                }
            }
        }
        // The remaining required checks test the stored code strings, so a row counts as empty
        // until a picker or an Intent extra has filled its field.
        if (areaNo.length() == 0) { // 「工作地點」必選
            areaError.setText(R.string.exp_must_select);
            areaError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(areaRow);
        }
        // The end-date checks apply only when not still working; while still working, endDate is
        // sent without checks.
        if (isStillWork.equals("0")) { // 目前仍在此公司任職=否時，結束日期必填

            if (endDate.length() == 0) { // 「結束日期」必選
                endDateError.setText(R.string.exp_must_select);
                endDateError.setVisibility(View.VISIBLE);
                valid = false;
                scrollToIndex = formLayout.indexOfChild(endDateRow);
            } else {
                // Parses both stored strings. A failed parse leaves that side at the current
                // moment, so the comparison still runs.
                SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date start_date = new Date();
                Date end_date = new Date();
                try {
                    start_date = simpleDataFormat.parse(startDate);
                    end_date = simpleDataFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Rejects a start after the end, the same rule the two pickers apply, in case the
                // stored values came in through the Intent.
                if (start_date.compareTo(end_date) > 0) {
                    endDateError.setText("開始日期不可大於結束日期");
                    endDateError.setVisibility(View.VISIBLE);
                    valid = false;
                    scrollToIndex = formLayout.indexOfChild(endDateRow);
                }
            }
        }
        // startDate is always set in onCreate or from the Intent, so this check fails only when an
        // extra supplies an empty string.
        if (startDate.length() == 0) { // 「開始日期」必選
            startDateError.setText(R.string.exp_must_select);
            startDateError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(startDateRow);
        }
        if (jobCatNo.length() == 0) { // 「職務類別」必選
            jobCatError.setText(R.string.exp_must_select);
            jobCatError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(jobCatRow);
        }
        if (jobRole.length() == 0) { // 「工作內容」必選
            jobRoleError.setText(R.string.exp_must_select);
            jobRoleError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(jobRoleRow);
        }
        // Company name and title are checked on the input text, not on fields, because their
        // inputs are the only place they are kept.
        if (jobNameInput.getText().length() == 0) { // 「職稱」必填
            jobNameError.setText(R.string.exp_input_tips);
            jobNameError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(jobNameRow);
        }
        if (indCatNo.length() == 0) { // 「產業類別」必選
            indCatError.setText(R.string.exp_must_select);
            indCatError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(indCatRow);
        }
        if (coSize.length() == 0) { // 「公司人數」必選
            coSizeError.setText(R.string.exp_must_select);
            coSizeError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(coSizeRow);
        }
        if (firmNameInput.getText().length() == 0) { // 「公司名稱」必填
            firmNameError.setText(R.string.exp_input_tips);
            firmNameError.setVisibility(View.VISIBLE);
            valid = false;
            scrollToIndex = formLayout.indexOfChild(firmNameRow);
        }

        // The keys below are the form field names the save request sends; the server error keys
        // handled in showSaveErrors use the same names.
        if (valid) { // 若所有欄位都符合規則
            Map<String, String> formData = new HashMap<String, String>();
            // An empty expId is sent as is for a new entry; an edit sends the id that came in with
            // the Intent.
            formData.put("ADD_OR_UPDATE_EXP", expId);
            formData.put("FIRM_NAME", firmNameInput.getText().toString());
            formData.put("IS_HIDE_FIRM", isHideFirm);
            formData.put("CO_SIZE", coSize);
            formData.put("IND_CAT_NO", indCatNo);
            formData.put("JOB_NAME", jobNameInput.getText().toString());
            formData.put("JOB_ROLE", jobRole);
            formData.put("JOB_CAT_NO", jobCatNo);
            formData.put("MANAGEMENT", management);
            formData.put("START_DATE", startDate);
            // endDate is sent even while still working, carrying whatever value it last held.
            formData.put("END_DATE", endDate);
            formData.put("IS_STILL_WORK", isStillWork);
            formData.put("AREA_NO", areaNo);
            formData.put("WAGE_TYPE", wageType);
            // Role 2 sends the single amount as WAGE and a fixed "0" as WAGE_YEAR. The local
            // variables shadow the wage fields, which stay unchanged.
            if (jobRole.equals("2")) {
                String wage = wageUnitInput.getText().toString();
                if (wage.length() == 0) { // 空白帶「0」
                    wage = "0";
                }
                formData.put("WAGE", wage);
                formData.put("WAGE_YEAR", "0");
            } else {
                // Other roles send both the monthly and yearly amounts, each replaced by "0" when
                // blank.
                String wage = wageInput.getText().toString();
                if (wage.length() == 0) { // 「Wage（月薪)」空白帶「0」
                    wage = "0";
                }
                formData.put("WAGE", wage);

                String wageYear = wageYearInput.getText().toString();
                if (wageYear.length() == 0) { // 「Wage（年薪)」空白帶「0」
                    wageYear = "0";
                }
                formData.put("WAGE_YEAR", wageYear);
            }
            formData.put("WAGE_SHOW", wageShow);
            formData.put("JOB_NOTE", jobNoteValue.getText().toString());

            // query is an inherited field, refilled on each save with fresh login parameters plus
            // the version number.
            query = RequestParams.getInstance().getLoginParams();
            query.put("version_no", versionNo);
            submitExperience(query, formData);
        } else {
            // The index is increased by one before scrolling, so the row at index 2 scrolls to 3
            // times 40 dp. A row missing from formLayout gives -1 and so scrolls to the top.
            scrollToIndex++;
            formScroll.scrollTo(0, scrollToIndex * MainApp.getInstance().dpToPx(40.0F));
        }
    }

    // 實作TextWatcher
    private TextWatcher firmNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Shows the clear icon only while the input holds text. INVISIBLE keeps its space, so the
        // layout does not shift.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (firmNameInput.getText().toString().length() > 0) {
                firmNameClear.setVisibility(View.VISIBLE);
            } else {
                firmNameClear.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // 實作TextWatcher
    private TextWatcher jobNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same rule for the title input: the clear icon shows only while there is text.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (jobNameInput.getText().toString().length() > 0) {
                jobNameClear.setVisibility(View.VISIBLE);
            } else {
                jobNameClear.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // 實作TextWatcher
    private TextWatcher wageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same rule for the monthly wage input.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (wageInput.getText().toString().length() > 0) {
                wageClear.setVisibility(View.VISIBLE);
            } else {
                wageClear.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // 實作TextWatcher
    private TextWatcher wageYearWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same rule for the yearly wage input.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (wageYearInput.getText().toString().length() > 0) {
                wageYearClear.setVisibility(View.VISIBLE);
            } else {
                wageYearClear.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 開始送出儲存工作經驗
     */
    private void submitExperience(Map<String, String> params, Map<String, String> formData) {
        // params is the login query map, and it is sent as the first encoded argument next to the
        // form map.
        Map<String, String> formApi = params;

        // 防止多次點擊Submit button，提交多次表單
        saveButton.setEnabled(false);

        showLoadingDialog(R.string.please_wait);

        // Both maps go through RequestEncoder.encode and are posted by
        // UserService.requestEduExpInfoSave; the callback below handles the reply.
        RetrofitManager.getInstance(ApiConfig.BASE_URL + ApiConfig.SERVICE_PATH)
                .createService(UserService.class)
                .requestEduExpInfoSave(RequestEncoder.encode(formApi), RequestEncoder.encode(formData))
                .enqueue(new ErrorAwareCallBack(context, false) {
                    // A retry calls this method again with the same two maps, which disables the
                    // button and shows the loading dialog once more.
                    @Override
                    public void onRetry() {
                        submitExperience(params,formData);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // A null result is ignored on success, so the page stays open and nothing
                        // is reported.
                        if(result != null) {
                            onSaveSucceeded((ResumeMessage) result);
                        }
                    }

                    @Override
                    public void onFail(BaseResult result) {
                        // Failure results are cast to ResumeMessage so that their error list can
                        // be read.
                        if(result != null) {
                            showSaveErrors((ResumeMessage) result);
                        }
                    }
                }
                .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {

                    @Override
                    public void actionProgressOperator(boolean isShowLoad) {
                        // When loading ends, the dialog is hidden and the save button enabled
                        // again, on success and failure alike.
                        if(!isShowLoad){
                            hideLoadingDialog();
                            saveButton.setEnabled(true);
                        }
                    }
                })
        );
    }

    // 儲存成功後更新狀態並關閉頁面
    private void onSaveSucceeded(ResumeMessage data) {
        // The server reply goes to MainApp before the result is set and the page finishes, so the
        // caller sees the updated status when it resumes.
        MainApp.getInstance().updateSwitchStatus(data);
        setResult(RESULT_OK); // 回報父視窗，使用者有保存動作
        this.finish(); // 關閉Activity
    }

    /**
     * Turns the server's error list into one alert: one line per error, with the field's label, a
     * space, then the message.
     */
    private void showSaveErrors(ResumeMessage data) {
        // 取得錯誤內容
        List<ErrorItem> jsonError = new ArrayList<ErrorItem>();
        // A missing OBJECT leaves the list empty, so the code falls through to the fallback
        // messages below.
        if (data.getOBJECT() != null) {
            jsonError = data.getOBJECT().getErrorList();
        }
        String errorMessage = "";
        for (ErrorItem errorItem : jsonError) {
            String fieldName = "";
            // Null entries are skipped and add no line.
            if (errorItem == null) {
                continue;
            }
            // Each known key maps to the label of its form row. An unknown key leaves the label
            // empty, so its line starts with a space.
            if ("FIRM_NAME".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_firm_name);
            } else if ("CO_SIZE".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_co_size);
            } else if ("IND_CAT_NO".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_indcat_no);
            } else if ("JOB_NAME".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_job_name);
            } else if ("JOB_ROLE".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_job_type);
            } else if ("JOB_CAT_NO".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_job_type);
            } else if ("MANAGEMENT".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_is_management);
            } else if ("START_DATE".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_work_period_string);
            } else if ("END_DATE".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_work_period_string);
            } else if ("AREA_NO".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_work_area);
            } else if ("WAGE_TYPE".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_wage_unit);
            } else if ("WAGE".equals(errorItem.getERROR_KEY())) {
                // The WAGE label depends on the current wage type and is looked up by resource
                // name. An unknown type leaves the label empty.
                try {
                    int stringType = getResources().getIdentifier("ER_TxtExpSalaryType_" + wageType, "string", getPackageName());
                    fieldName = getString(stringType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("WAGE_YEAR".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_wage_year);
            } else if ("JOB_NOTE".equals(errorItem.getERROR_KEY())) {
                fieldName = getString(R.string.exp_job_content);
            }
            // A newline is added only between entries, so two errors give exactly two lines with
            // no blank line at the end.
            if (errorMessage.length() > 0) {
                errorMessage += "\n";
            }
            errorMessage += fieldName + " " + errorItem.getERROR_MSG();
        }

        // A list that gives only whitespace falls back first to the object's own error message,
        // then to the generic save-failed string.
        if (errorMessage.trim().length() == 0) { // 如果拿不到錯誤訊息
            errorMessage = data.getOBJECT() != null ?
                    data.getOBJECT().getErrMsg() : "";
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getString(R.string.alert_save_fail);
            }
        }
        // The alert has only an OK button, so the form stays open for the user to correct the
        // values and save again.
        showAlertDialog("", errorMessage, R.string.btn_OK, null, -1, null);
    }
}
