/*
 * Loads the signed-in user's resume personal profile from the server, shows it in an editable form
 * and saves the edited values back. onCreate binds every view, picker and watcher, then calls
 * loadPersonalInfo. When that succeeds, applyPersonInfo calls fillFormFromInfo, and only then does
 * the scroll view become visible. Pickers, dialogs and the two child screens
 * (ResumeEditPhoneActivity and EditPersonalSpecialActivity) write their choices straight into the
 * shared persionInfo object, while free-text fields are read from their EditTexts only at save
 * time. Saving runs validateAndSave, which either marks failing rows or fills the shared query map
 * and passes it to savePersonalInfo; a successful save finishes the activity with RESULT_OK.
 */
package com.m104.newresume;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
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
import com.e104.entity.newresume.PersionInfo;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.DisType;
import com.e104.entity.newresume.sub.ErrorItem;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.newresume.helper.ResumeAcField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import unnamed.DateWheelDialog;
import unnamed.DialogManager;
import unnamed.DialogUtils;
import unnamed.ApiConfig;
import unnamed.AlertHelper2;
import unnamed.ErrorAwareCallBack;
import unnamed.FilterDialog;
import unnamed.JobSearchPickerDialog;
import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.OptionItem;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SelectDialog;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;
import unnamed.YearMonthWheelDialog;

/**
 * Handlers inside the form dereference persionInfo directly. They become reachable only after
 * applyPersonInfo reveals contentScroll, which happens once a profile with a non-null BASIC part
 * has been stored.
 */
public class EditPersonalInfoActivity extends BaseActivity {
    /**
     * Key under which showAcDialog registers its dialog with DialogManager, and under which
     * onPause and showAcDialog dismiss it, so each new dialog replaces the one dismissed before
     * it.
     */
    private static final String TAG = EditPersonalInfoActivity.class.getSimpleName();
    /**
     * Label passed with every analytics event and screen view sent from this screen.
     */
    private String screenName = "resume_profile";

    private TextView titleView;
    private ImageView backButton;
    private TextView saveButton;
    private ScrollView contentScroll;
    private LinearLayout formContainer;
    private TextView userNameView;
    private EditText engNameInput;
    private ImageView engNameClearButton;
    private TextView sectionTitleView;
    private TextView sexValue;
    private RelativeLayout militaryContainer;
    private TextView militaryError;
    private TextView militaryValue;
    private RelativeLayout retireDateContainer;
    private TextView retireDateError;
    private TextView retireDateValue;
    private RelativeLayout birthdayContainer;
    private TextView birthdayError;
    private TextView birthdayValue;
    private TextView maritalValue;
    private EditText highInput;
    private ImageView highClearButton;
    private TextView weightLabel;
    private EditText weightInput;
    private ImageView weightClearButton;
    private TextView emailLabelView;
    private RelativeLayout emailContainer;
    private EditText emailInput;
    private ImageView emailClearButton;
    private TextView emailError;
    private LinearLayout phoneContainer;
    private RelativeLayout phoneSectionContainer;
    private RelativeLayout mobile1Container;
    private TextView mobile1Value;
    private RelativeLayout mobile2Container;
    private TextView mobile2Value;
    private TextView phoneError;
    private RelativeLayout homePhoneContainer;
    private TextView homePhoneValue;
    private RelativeLayout comPhoneContainer;
    private TextView comPhoneValue;
    private RelativeLayout callTimeContainer;
    private EditText callTimeInput;
    private ImageView callTimeClearButton;
    private TextView callTimeError;
    private RelativeLayout addressContainer;
    private TextView addressValue;
    private TextView addressError;
    private RelativeLayout addressDescContainer;
    private EditText addressDescInput;
    private ImageView addressDescClearButton;
    private TextView addressDescError;
    private RelativeLayout roleContainer;
    private TextView roleValue;
    private TextView roleError;
    private LinearLayout specialContainer;
    private TextView jobStatusValue;
    private RelativeLayout disabledContainer;
    private TextView disabledTypeValue;
    private RelativeLayout compendiumContainer;
    private TextView compendiumValue;
    private RelativeLayout disableToolsContainer;
    private TextView disableToolsValue;
    private TextView driverLicenseValue;
    private TextView transportsValue;
    private ImageView offlineIcon;
    private View overlayView;
    private RelativeLayout renameContainer;
    private RelativeLayout offlineBanner;
    private TextView lockMessageView;

    /**
     * Field that triggered the current save attempt: NONE from the toolbar save button, or the
     * field passed in by the confirm button of showAcDialog. showAcFieldNotice reads it after a
     * successful save to decide whether to open the accounts page.
     */
    private ResumeAcField pendingAcField;
    /**
     * Taken from the launching Intent's "versionNo" extra and sent as "version_no" with every
     * profile load; it also stays in the query map that is posted on save.
     */
    private String versionNo;
    /**
     * The profile being edited. applyPersonInfo stores it, pickers and onActivityResult change it
     * in place, onSaveInstanceState parcels it, and validateAndSave reads it field by field to
     * build the save request.
     */
    private PersionInfo persionInfo;
    /**
     * Calendar year at onCreate time; anchors the birthday and retirement wheel ranges.
     */
    private int currentYear;
    /**
     * Bounds of the retirement-date wheel, recomputed from the military code each time the
     * retirement-date row is tapped.
     */
    private int minRetireYear;
    private int maxRetireYear;
    /**
     * Bounds of the birthday wheel, fixed in onCreate relative to currentYear.
     */
    private int minBirthYear;
    private int maxBirthYear;
    /**
     * Pickers are kept in fields rather than locals so that the anonymous callbacks created with
     * them can read the picker's selection after the user taps an option.
     */
    SelectDialog militaryPicker;
    /**
     * Options backing militaryPicker; each key is the code stored in BASIC.MILITARY.
     */
    List<KeyValue> militaryOptions;
    /**
     * Rebuilt on every tap of the birthday row, so the wheel starts at the currently stored date.
     */
    DateWheelDialog.DateWheelBuilder birthdayPicker;
    YearMonthWheelDialog.YearMonthWheelBuilder retireDatePicker;
    SelectDialog maritalPicker;
    List<KeyValue> maritalOptions;
    /**
     * Recreated on every tap of the address row; its dismiss listener copies a confirmed selection
     * into CONTACT.ADDRESS_NO.
     */
    JobSearchPickerDialog addressDialog;
    SelectDialog rolePicker;
    List<KeyValue> roleOptions;
    /**
     * Multi-select dialogs for driver licences and transports. Each is recreated on every tap and
     * preset with the current selection from JOB_WANTED.
     */
    FilterDialog driverLicenseDialog;
    FilterDialog transportsDialog;

    /**
     * Parcels persionInfo so that the edited but unsaved profile survives recreation; EditText
     * contents are restored separately through the framework's own view state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("persionInfo", this.persionInfo);
    }

    /**
     * Runs after onCreate, so handlers see this restored object until the reload started in
     * onCreate succeeds and applyPersonInfo replaces it with the server copy.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.persionInfo = (PersionInfo) savedInstanceState.getParcelable("persionInfo");
    }

    /**
     * Binds every view, attaches the pickers and watchers, and ends by requesting the profile. The
     * form stays invisible until that request succeeds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year.
        this.currentYear = new Date().getYear() + 1900;
        // The birthday wheel spans currentYear - 93 up to currentYear - 15. With currentYear Y
        // that is the years Y-93 through Y-15, 79 years in all.
        this.minBirthYear = this.currentYear - 93;
        this.maxBirthYear = this.currentYear - 15;
        setContentView(R.layout.activity_edit_personal_info);

        titleView = (TextView) findViewById(R.id.ac_title_textview);
        titleView.setText(R.string.edit_resume_profile_title);

        this.versionNo = getIntent().getStringExtra("versionNo");

        this.backButton = (ImageView) findViewById(R.id.ac_back_imageview);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_back", screenName);

                finish();
            }
        });

        saveButton = (TextView) findViewById(R.id.ac_save_textview);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_cv_save", screenName);

                // Save is ignored until a profile has been loaded, because validateAndSave
                // dereferences persionInfo throughout.
                if (persionInfo != null) {
                    // NONE marks a plain save, so showAcFieldNotice opens nothing after it
                    // succeeds.
                    validateAndSave(ResumeAcField.NONE);
                }
            }
        });

        this.contentScroll = (ScrollView) findViewById(R.id.personal_info_content);
        // Hidden until applyPersonInfo has a usable profile, so the form's handlers cannot be
        // reached before persionInfo is set.
        this.contentScroll.setVisibility(View.INVISIBLE);

        this.formContainer = (LinearLayout) findViewById(R.id.form_container);

        //basic
        userNameView = (TextView) findViewById(R.id.user_name_textview);

        engNameInput = (EditText) findViewById(R.id.eng_name_edittext);
        // Each of these watchers toggles its field's clear button. They also fire when
        // fillFormFromInfo sets the loaded text, so the buttons match the loaded values.
        engNameInput.addTextChangedListener(nameWatcher);

        engNameClearButton = (ImageView) findViewById(R.id.eng_name_clear_button);
        engNameClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                engNameInput.setText("");
            }
        });

        sectionTitleView = (TextView) findViewById(R.id.section_title_textview);

        sexValue = (TextView) findViewById(R.id.sex_value_textview);

        militaryContainer = (RelativeLayout) findViewById(R.id.military_relativelayout);

        militaryError = (TextView) findViewById(R.id.military_error_textview);
        // Tapping an error label hides it. Returning false lets the touch carry on to normal
        // handling; the other error labels below use the same listener.
        militaryError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        militaryValue = (TextView) findViewById(R.id.military_value_textview);
        militaryValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on every tap and passed the current MILITARY code as the selection. The
                // option listener receives a view whose tag identifies the chosen row.
                militaryPicker = new SelectDialog(context, getString(R.string.edit_resume_profile_military_title),
                        militaryOptions, persionInfo.getBASIC().getMILITARY(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped option's tag string is resolved to a label for display and to
                        // an id for the model.
                        militaryValue.setText(militaryPicker.getLabelAt(v.getTag().toString()));
                        persionInfo.getBASIC().setMILITARY(militaryPicker.getIdAt(v.getTag().toString()));

                        // Choosing code "1" or "2" reveals the retirement-date row, and any other
                        // code hides it. Both branches clear MILITARY_RETIRE_DATE, so after every
                        // new military choice validateAndSave rejects codes 1 and 2 until a date
                        // is picked again.
                        if (militaryPicker.getIdAt(v.getTag().toString()).equals("1") ||
                                militaryPicker.getIdAt(v.getTag().toString()).equals("2")) {
                            retireDateContainer.setVisibility(View.VISIBLE);
                            persionInfo.getBASIC().setMILITARY_RETIRE_DATE("");
                            retireDateValue.setText("");
                        } else {
                            retireDateContainer.setVisibility(View.GONE);
                            retireDateValue.setText("");
                            persionInfo.getBASIC().setMILITARY_RETIRE_DATE("");
                        }

                        militaryPicker.dismiss();
                    }
                });
                militaryPicker.show();
            }
        });

        // Keys "1" to "5" match the codes that fillFormFromInfo maps back to these same labels.
        militaryOptions = new ArrayList<>();
        militaryOptions.add(new KeyValue("1", getString(R.string.edit_resume_profile_military_option1)));
        militaryOptions.add(new KeyValue("2", getString(R.string.edit_resume_profile_military_option2)));
        militaryOptions.add(new KeyValue("3", getString(R.string.edit_resume_profile_military_option3)));
        militaryOptions.add(new KeyValue("4", getString(R.string.edit_resume_profile_military_option4)));
        militaryOptions.add(new KeyValue("5", getString(R.string.edit_resume_profile_military_option5)));

        retireDateContainer = (RelativeLayout) findViewById(R.id.retire_date_relativelayout);

        retireDateError = (TextView) findViewById(R.id.retire_date_error_textview);
        retireDateError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        retireDateValue = (TextView) findViewById(R.id.retire_date_value_textview);
        retireDateValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel defaults to January of currentYear when no retirement date is stored.
                int selectedYear = currentYear;
                int selectedMonth = 1;
                // Stored dates have the form yyyy-MM-dd. Only the year and month parts feed the
                // wheel; for example, a stored month of 07 puts the month wheel at 7.
                if (persionInfo.getBASIC().getMILITARY_RETIRE_DATE().length() > 0) {
                    String[] dateStrings = persionInfo.getBASIC().getMILITARY_RETIRE_DATE().split("-");
                    selectedYear = Integer.parseInt(dateStrings[0]);
                    selectedMonth = Integer.parseInt(dateStrings[1]);
                }

                // Code "1" allows the 76 years from currentYear - 75 up to currentYear. Code "2"
                // allows the six years from currentYear up to currentYear + 5.
                if (persionInfo.getBASIC().getMILITARY().equals("1")) {
                    maxRetireYear = currentYear;
                    minRetireYear = currentYear - 75;
                } else if (persionInfo.getBASIC().getMILITARY().equals("2")) {
                    maxRetireYear = currentYear + 5;
                    minRetireYear = currentYear;
                }

                // The builder takes the maximum year before the minimum.
                retireDatePicker = new YearMonthWheelDialog.YearMonthWheelBuilder(context, selectedYear,
                        selectedMonth, maxRetireYear, minRetireYear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Zero-pads the month so it always has two digits: 3 becomes "03", and 11
                        // stays "11".
                        String monthText = "";
                        if (retireDatePicker.getSelectedMonth() < 10) {
                            monthText = "0" + retireDatePicker.getSelectedMonth() + "";
                        } else {
                            monthText = retireDatePicker.getSelectedMonth() + "";
                        }
                        try {
                            // The chosen year and month become the first day of that month. That
                            // value is both what gets stored and what the date rules below
                            // compare.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String selectedDate = retireDatePicker.getSelectedYear() + "-" +
                                    monthText + "-01";
                            Date date = dateFormat.parse(selectedDate);
                            // getMonth is zero-based, so a month of "03" gives 2 here.
                            int currMonth = date.getMonth();

                            // Code "1": the first day of the chosen month must lie before now. The
                            // current month is therefore accepted and any later month is refused.
                            if (persionInfo.getBASIC().getMILITARY().equals("1")) {
                                if (date.before(new Date())) {
                                    retireDateValue.setText(retireDatePicker.getSelectedYear() + "-" + monthText);
                                    persionInfo.getBASIC().setMILITARY_RETIRE_DATE(selectedDate);
                                } else {
                                    // On refusal only an alert appears; the stored date and the
                                    // label keep their previous values.
                                    showAlertDialog("", "退伍日期不可大於本日日期。", R.string.confirm, null, -1, null);
                                }
                            } else if (persionInfo.getBASIC().getMILITARY().equals("2")) {
                                // Code "2": the date is moved to the first day of the following
                                // month and must then lie after now. The current month passes,
                                // because next month's first day is still ahead, while any earlier
                                // month fails. Date normalizes an overflowing month, so December
                                // (11) + 1 = 12 becomes January of the next year.
                                currMonth += 1;
                                date.setMonth(currMonth);
                                if (date.after(new Date())) {
                                    retireDateValue.setText(retireDatePicker.getSelectedYear() + "-" + monthText);
                                    persionInfo.getBASIC().setMILITARY_RETIRE_DATE(selectedDate);
                                } else {
                                    showAlertDialog("", "退伍日期不可小於本日日期。", R.string.confirm, null, -1, null);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

                retireDatePicker.show();
            }
        });

        birthdayContainer = (RelativeLayout) findViewById(R.id.birthday_relativelayout);

        birthdayValue = (TextView) findViewById(R.id.birthday_value_textview);
        birthdayValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel start used when no birthday is stored.
                int selectedYear = 1988;
                int selectedMonth = 1;
                int selectedDate = 1;
                // BIRTHDAY_DESC is expected as yyyy-MM-dd; its three parts preset the wheel.
                if (persionInfo.getBASIC() != null && !TextUtils.isEmpty(persionInfo.getBASIC().getBIRTHDAY_DESC())) {
                    String[] dateStringArray = persionInfo.getBASIC().getBIRTHDAY_DESC().split("-");
                    selectedYear = Integer.parseInt(dateStringArray[0]);
                    selectedMonth = Integer.parseInt(dateStringArray[1]);
                    selectedDate = Integer.parseInt(dateStringArray[2]);
                }

                // The year limits come from onCreate, maximum first, so the latest selectable year
                // is currentYear - 15.
                birthdayPicker = new DateWheelDialog.DateWheelBuilder(EditPersonalInfoActivity.this, selectedYear,
                        selectedMonth, selectedDate, maxBirthYear, minBirthYear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String monthText = "";
                        // Month and day are zero-padded so the saved value keeps the yyyy-MM-dd
                        // shape. For example, year Y, month 7 and day 4 give "Y-07-04".
                        if (birthdayPicker.getSelectedMonth() < 10) {
                            monthText = "0" + birthdayPicker.getSelectedMonth() + "";
                        } else {
                            monthText = birthdayPicker.getSelectedMonth() + "";
                        }

                        String dateText = "";
                        if (birthdayPicker.getSelectedDay() < 10) {
                            dateText = "0" + birthdayPicker.getSelectedDay() + "";
                        } else {
                            dateText = birthdayPicker.getSelectedDay() + "";
                        }
                        // The label and BIRTHDAY_DESC receive the same string. validateAndSave
                        // checks the label text, not the model, for emptiness.
                        birthdayValue.setText(birthdayPicker.getSelectedYear() + "-" +
                                monthText + "-" + dateText);
                        persionInfo.getBASIC().setBIRTHDAY_DESC(birthdayPicker.getSelectedYear() + "-" +
                                monthText + "-" + dateText);
                    }
                });
                birthdayPicker.show();
            }
        });

        birthdayError = (TextView) findViewById(R.id.birthday_error_textview);
        birthdayError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        maritalValue = (TextView) findViewById(R.id.marital_value_textview);
        // Placeholder text until fillFormFromInfo shows the loaded status; the same string labels
        // option "0".
        maritalValue.setText(getString(R.string.edit_resume_profile_marital_title));
        maritalValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maritalPicker = new SelectDialog(context, getString(R.string.edit_resume_profile_marital),
                        maritalOptions, persionInfo.getBASIC().getMARITAL(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        maritalValue.setText(maritalPicker.getLabelAt(v.getTag().toString()));
                        persionInfo.getBASIC().setMARITAL(maritalPicker.getIdAt(v.getTag().toString()));
                        maritalPicker.dismiss();
                    }
                });
                maritalPicker.show();
            }
        });

        // Key "0" reuses the title string, so choosing it shows the placeholder again.
        // validateAndSave does not check MARITAL.
        maritalOptions = new ArrayList<>();
        maritalOptions.add(new KeyValue("0", getString(R.string.edit_resume_profile_marital_title)));
        maritalOptions.add(new KeyValue("1", getString(R.string.edit_resume_profile_marital_unmarried)));
        maritalOptions.add(new KeyValue("2", getString(R.string.edit_resume_profile_marital_married)));

        highInput = (EditText) findViewById(R.id.high_edittext);
        highInput.addTextChangedListener(highWatcher);

        highClearButton = (ImageView) findViewById(R.id.high_clear_button);
        highClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highInput.setText("");
            }
        });

        weightLabel = (TextView) findViewById(R.id.weight_label_textview);

        weightInput = (EditText) findViewById(R.id.weight_edittext);
        weightInput.addTextChangedListener(weightWatcher);

        weightClearButton = (ImageView) findViewById(R.id.weight_clear_button);
        weightClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightInput.setText("");
            }
        });

        emailLabelView = (TextView) findViewById(R.id.email_label_textview);

        emailContainer = (RelativeLayout) findViewById(R.id.email_relativelayout);
        // A tap on the row or on the EditText opens the confirmation dialog from showAcDialog;
        // confirming it starts a save with EMAIL as the pending field.
        emailContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAcDialog(ResumeAcField.EMAIL);
            }
        });

        emailInput = (EditText) findViewById(R.id.email_edittext);
        emailInput.addTextChangedListener(emailWatcher);
        emailInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAcDialog(ResumeAcField.EMAIL);
            }
        });

        emailClearButton = (ImageView) findViewById(R.id.email_clear_button);

        emailError = (TextView) findViewById(R.id.email_error_textview);
        emailError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        //contact
        phoneContainer = (LinearLayout) findViewById(R.id.phone_container_linearlayout);
        // Opens the phone editor with the current contact numbers. The result returns to
        // onActivityResult under request code 200, which reads back the same extra keys that are
        // set here.
        phoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ResumeEditPhoneActivity.class);
                if (persionInfo.getCONTACT() != null) {
                    intent.putExtra("mobile1", persionInfo.getCONTACT().getMOBILE1());
                    intent.putExtra("mobile2", persionInfo.getCONTACT().getMOBILE2());
                    intent.putExtra("homeArea", persionInfo.getCONTACT().getHOMEPHONE_TELAREA());
                    intent.putExtra("homePhone", persionInfo.getCONTACT().getHOMEPHONE_TEL());
                    intent.putExtra("comArea", persionInfo.getCONTACT().getCOMPHONE_TELAREA());
                    intent.putExtra("comPhone", persionInfo.getCONTACT().getCOMPHONE_TEL());
                    intent.putExtra("comExt", persionInfo.getCONTACT().getCOMPHONE_EXT());
                }
                startActivityForResult(intent, 200);
            }
        });

        phoneSectionContainer = (RelativeLayout) findViewById(R.id.phone_section_container_relativelayout);

        mobile1Container = (RelativeLayout) findViewById(R.id.mobile1_container_relativelayout);
        mobile1Value = (TextView) findViewById(R.id.mobile1_value_textview);

        mobile2Container = (RelativeLayout) findViewById(R.id.mobile2_container_relativelayout);
        mobile2Value = (TextView) findViewById(R.id.mobile2_value_textview);

        phoneError = (TextView) findViewById(R.id.phone_error_textview);
        phoneError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        homePhoneContainer = (RelativeLayout) findViewById(R.id.home_phone_container_relativelayout);
        homePhoneValue = (TextView) findViewById(R.id.home_phone_value_textview);

        comPhoneContainer = (RelativeLayout) findViewById(R.id.com_phone_container_relativelayout);
        comPhoneValue = (TextView) findViewById(R.id.com_phone_value_textview);

        callTimeContainer = (RelativeLayout) findViewById(R.id.call_time_relativelayout);

        callTimeInput = (EditText) findViewById(R.id.call_time_edittext);
        callTimeInput.addTextChangedListener(callTimeWatcher);

        callTimeClearButton = (ImageView) findViewById(R.id.call_time_clear_button);
        callTimeClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTimeInput.setText("");
            }
        });

        callTimeError = (TextView) findViewById(R.id.call_time_error_textview);
        callTimeError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        addressContainer = (RelativeLayout) findViewById(R.id.address_relativelayout);

        addressValue = (TextView) findViewById(R.id.address_value_textview);
        addressValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreated on every tap. The dismiss listener is attached after show, which still
                // works because it fires only when the dialog later closes.
                addressDialog = new JobSearchPickerDialog(context, 1);
                addressDialog.show();
                addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only a confirmed dialog with non-empty text changes the label and
                        // ADDRESS_NO. Cancelling, or confirming with nothing selected, leaves both
                        // untouched.
                        if (addressDialog.isConfirmed() && addressDialog.getSelectedText().length() > 0) {
                            addressValue.setText(addressDialog.getSelectedText());
                            persionInfo.getCONTACT().setADDRESS_NO(addressDialog.getSelectedNo());
                        }
                    }
                });
            }
        });

        addressError = (TextView) findViewById(R.id.address_error_textview);
        addressError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        addressDescContainer = (RelativeLayout) findViewById(R.id.address_desc_relativelayout);

        addressDescInput = (EditText) findViewById(R.id.address_desc_edittext);
        addressDescInput.addTextChangedListener(addressDescWatcher);

        addressDescClearButton = (ImageView) findViewById(R.id.address_desc_clear_button);
        addressDescClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDescInput.setText("");
            }
        });

        addressDescError = (TextView) findViewById(R.id.address_desc_error_textview);
        addressDescError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        roleContainer = (RelativeLayout) findViewById(R.id.role_relativelayout);

        roleValue = (TextView) findViewById(R.id.role_value_textview);
        roleValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the current ROLE_NOW code; choosing an option writes its key ("1" or
                // "2") into JOB_WANTED.
                rolePicker = new SelectDialog(context, getString(R.string.edit_resume_profile_role_title), roleOptions,
                        persionInfo.getJOB_WANTED().getROLE_NOW(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roleValue.setText(rolePicker.getLabelAt(v.getTag().toString()));
                        persionInfo.getJOB_WANTED().setROLE_NOW(rolePicker.getIdAt(v.getTag().toString()));
                        rolePicker.dismiss();
                    }
                });
                rolePicker.show();
            }
        });

        roleError = (TextView) findViewById(R.id.role_error_textview);
        roleError.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });

        roleOptions = new ArrayList<>();
        roleOptions.add(new KeyValue("1", getString(R.string.edit_resume_profile_role_current)));
        roleOptions.add(new KeyValue("2", getString(R.string.edit_resume_profile_role_freelance)));

        specialContainer = (LinearLayout) findViewById(R.id.special_container_linearlayout);
        specialContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each DisType is flattened to "LEVEL,TYPE" so the list can travel as a String
                // array extra; onActivityResult splits these strings again under request 300. A
                // null array is sent as an empty array.
                DisType[] disTypes = persionInfo.getJOB_WANTED().getDISABLED_TYPE();

                String[] disTypeStrings = new String[]{};
                if (disTypes != null) {
                    disTypeStrings = new String[disTypes.length];
                    for (int i = 0; i < disTypes.length; i++) {
                        disTypeStrings[i] = disTypes[i].getLEVEL() + "," + disTypes[i].getTYPE();
                    }
                }

                Intent intent = new Intent();
                intent.setClass(context, EditPersonalSpecialActivity.class);
                if (persionInfo.getJOB_WANTED() != null) {
                    intent.putExtra("role", persionInfo.getJOB_WANTED().getOTHER_JOB_STATUS());
                    intent.putExtra("isDis", persionInfo.getJOB_WANTED().getDISABLED());
                    intent.putExtra("disType", disTypeStrings);
                    intent.putExtra("disNote", persionInfo.getJOB_WANTED().getCOMPENDIUM());
                    intent.putExtra("disTool", persionInfo.getJOB_WANTED().getDISABLE_TOOLS());
                    intent.putExtra("disToolF", persionInfo.getJOB_WANTED().getOTHER_DIS_TOOL());
                }
                // The result is handled under request code 300 in onActivityResult.
                startActivityForResult(intent, 300);
            }
        });

        jobStatusValue = (TextView) findViewById(R.id.job_status_value_textview);

        disabledContainer = (RelativeLayout) findViewById(R.id.disabled_relativelayout);

        disabledTypeValue = (TextView) findViewById(R.id.disabled_type_value_textview);

        compendiumContainer = (RelativeLayout) findViewById(R.id.compendium_relativelayout);

        compendiumValue = (TextView) findViewById(R.id.compendium_value_textview);

        disableToolsContainer = (RelativeLayout) findViewById(R.id.disable_tools_relativelayout);

        disableToolsValue = (TextView) findViewById(R.id.disable_tools_value_textview);

        driverLicenseValue = (TextView) findViewById(R.id.driver_license_value_textview);
        driverLicenseValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the current DRIVER_LICENSE codes. The model changes only when the
                // dialog is dismissed in a confirmed state.
                driverLicenseDialog = new FilterDialog(context, 8, 3,
                        persionInfo.getJOB_WANTED().getDRIVER_LICENSE());
                driverLicenseDialog.show();
                driverLicenseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (driverLicenseDialog.isConfirmed()) {
                            String displayText = "";
                            String valueText = "";
                            for (OptionItem item : driverLicenseDialog.getSelectedItems()) {
                                // Labels are joined with ", " for display and values with "," for
                                // the model. Items labelled A and B with values 1 and 4 give "A,
                                // B, " and "1,4," before trimming.
                                displayText += item.getLabel() + ", ";
                                valueText += item.getValue() + ",";
                            }

                            // Strips the trailing separators: two characters from the display text
                            // and one from the value text, giving "A, B" and "1,4". With nothing
                            // selected, both stay empty.
                            if (displayText.length() > 0) {
                                displayText = displayText.substring(0, displayText.length() - 2);
                                valueText = valueText.substring(0, valueText.length() - 1);
                            }
                            // Splitting turns "1,4" into {"1","4"}. An empty value text splits
                            // into a one-element array holding an empty string, and that array is
                            // what gets stored when every option is cleared.
                            persionInfo.getJOB_WANTED().setDRIVER_LICENSE(valueText.split(","));
                            driverLicenseValue.setText(displayText);
                        }
                    }
                });
            }
        });

        transportsValue = (TextView) findViewById(R.id.transports_value_textview);
        transportsValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the driver-licence dialog, but storing into TRANSPORTS.
                transportsDialog = new FilterDialog(context, 9, 3,
                        persionInfo.getJOB_WANTED().getTRANSPORTS());
                transportsDialog.show();
                transportsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (transportsDialog.isConfirmed()) {
                            String displayText = "";
                            String valueText = "";
                            for (OptionItem item : transportsDialog.getSelectedItems()) {
                                displayText += item.getLabel() + ", ";
                                valueText += item.getValue() + ",";
                            }

                            if (displayText.length() > 0) {
                                displayText = displayText.substring(0, displayText.length() - 2);
                                valueText = valueText.substring(0, valueText.length() - 1);
                            }
                            persionInfo.getJOB_WANTED().setTRANSPORTS(valueText.split(","));
                            transportsValue.setText(displayText);
                        }
                    }
                });
            }
        });

        offlineIcon = (ImageView) findViewById(R.id.ac_offline_icon);
        overlayView = findViewById(R.id.ac_overlay);

        this.renameContainer = (RelativeLayout) this.findViewById(R.id.rename_relativelayout);

        offlineBanner = (RelativeLayout) findViewById(R.id.offline_banner);
        lockMessageView = (TextView) findViewById(R.id.account_lock_msg);

        // The query map starts as the login parameters plus version_no. validateAndSave later adds
        // every form field to this same map before saving.
        query = RequestParams.getInstance().getLoginParams();
        query.put("version_no", versionNo);
        loadPersonalInfo(query);

    }

    /**
     * Copies persionInfo into the views. It is called only from applyPersonInfo once BASIC is
     * known to be non-null; the CONTACT and JOB_WANTED sections are each skipped when that part is
     * null.
     */
    private void fillFormFromInfo() {
        // Reveals the lock message when the profile carries one; this method does not hide it
        // otherwise.
        if (!TextUtils.isEmpty(persionInfo.getBASIC().getIS_LOCK_MSG())) {
            lockMessageView.setVisibility(View.VISIBLE);
        }

        userNameView.setText(persionInfo.getBASIC().getUSERNAME());
        engNameInput.setText(persionInfo.getBASIC().getENG_NAME());

        // SEX codes "0", "1" and "2" map to their label resources; any other value leaves the
        // label unchanged.
        if ("0".equals(persionInfo.getBASIC().getSEX())) {
            sexValue.setText(getString(R.string.edit_resume_profile_sex_secret));
        } else if ("1".equals(persionInfo.getBASIC().getSEX())) {
            sexValue.setText(getString(R.string.edit_resume_profile_sex_male));
        } else if ("2".equals(persionInfo.getBASIC().getSEX())) {
            sexValue.setText(getString(R.string.edit_resume_profile_sex_female));
        }

        // Military rows apply only when SEX is "1". Otherwise the whole military section is
        // hidden, and validateAndSave skips its checks.
        if ("1".equals(persionInfo.getBASIC().getSEX())) {
            militaryContainer.setVisibility(View.VISIBLE);

            if ("1".equals(persionInfo.getBASIC().getMILITARY())) {
                militaryValue.setText(getString(R.string.edit_resume_profile_military_option1));
            } else if ("2".equals(persionInfo.getBASIC().getMILITARY())) {
                militaryValue.setText(getString(R.string.edit_resume_profile_military_option2));
            } else if ("3".equals(persionInfo.getBASIC().getMILITARY())) {
                militaryValue.setText(getString(R.string.edit_resume_profile_military_option3));
            } else if ("4".equals(persionInfo.getBASIC().getMILITARY())) {
                militaryValue.setText(getString(R.string.edit_resume_profile_military_option4));
            } else if ("5".equals(persionInfo.getBASIC().getMILITARY())) {
                militaryValue.setText(getString(R.string.edit_resume_profile_military_option5));
            }

            // The retirement date is shown only for military codes "1" and "2", which matches the
            // rule in the military picker.
            if ("1".equals(persionInfo.getBASIC().getMILITARY()) ||
                    "2".equals(persionInfo.getBASIC().getMILITARY())) {
                retireDateContainer.setVisibility(View.VISIBLE);

                if (persionInfo.getBASIC().getMILITARY_RETIRE_DATE() != null) {
                    // The stored yyyy-MM-dd value is shown as year-month; a value with year Y and
                    // month 06 displays "Y-06".
                    String[] retireDateString = persionInfo.getBASIC().getMILITARY_RETIRE_DATE().split("-");
                    String retireYear = "";
                    String retireMonth = "";
                    try {
                        retireYear = retireDateString[0];
                        retireMonth = retireDateString[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    retireDateValue.setText(retireYear + "-" + retireMonth);
                }
            }
        } else {
            militaryContainer.setVisibility(View.GONE);
        }

        birthdayValue.setText(persionInfo.getBASIC().getBIRTHDAY_DESC());

        if ("0".equals(persionInfo.getBASIC().getMARITAL())) {
            maritalValue.setText(getString(R.string.edit_resume_profile_marital_title));
        } else if ("1".equals(persionInfo.getBASIC().getMARITAL())) {
            maritalValue.setText(getString(R.string.edit_resume_profile_marital_unmarried));
        } else if ("2".equals(persionInfo.getBASIC().getMARITAL())) {
            maritalValue.setText(getString(R.string.edit_resume_profile_marital_married));
        }

        // A height of "0" is treated as unset. The model is blanked as well as the field, so the
        // field appears empty and a save sends an empty HIGH.
        if ("0".equals(persionInfo.getBASIC().getHIGH())) {
            persionInfo.getBASIC().setHIGH("");
        }
        highInput.setText(persionInfo.getBASIC().getHIGH());

        if ("0".equals(persionInfo.getBASIC().getWEIGHT())) {
            persionInfo.getBASIC().setWEIGHT("");
        }
        weightInput.setText(persionInfo.getBASIC().getWEIGHT());

        // Contact section. Each phone row is made visible only when its number is non-empty.
        if (persionInfo.getCONTACT() != null) {
            emailInput.setText(persionInfo.getCONTACT().getEMAIL_DESC());

            if (persionInfo.getCONTACT().getMOBILE1() != null
                    && persionInfo.getCONTACT().getMOBILE1().length() > 0) {
                mobile1Value.setText(persionInfo.getCONTACT().getMOBILE1());
                mobile1Container.setVisibility(View.VISIBLE);
            } else {
                mobile1Value.setText("");
                mobile1Container.setVisibility(View.GONE);
            }

            if (persionInfo.getCONTACT().getMOBILE2() != null
                    && persionInfo.getCONTACT().getMOBILE2().length() > 0) {
                mobile2Value.setText(persionInfo.getCONTACT().getMOBILE2());
                mobile2Container.setVisibility(View.VISIBLE);
            } else {
                mobile2Value.setText("");
                mobile2Container.setVisibility(View.GONE);
            }

            // The home phone renders as "(area)number"; area A and number N give "(A)N".
            if (persionInfo.getCONTACT().getHOMEPHONE_TEL() != null
                    && persionInfo.getCONTACT().getHOMEPHONE_TEL().length() > 0) {
                homePhoneContainer.setVisibility(View.VISIBLE);
                homePhoneValue.setText("(" + persionInfo.getCONTACT().getHOMEPHONE_TELAREA() + ")" +
                        persionInfo.getCONTACT().getHOMEPHONE_TEL());
            }

            if (persionInfo.getCONTACT().getCOMPHONE_TEL() != null
                    && persionInfo.getCONTACT().getCOMPHONE_TEL().length() > 0) {
                comPhoneContainer.setVisibility(View.VISIBLE);
                String comTelExt = "";
                // An extension is appended after "#", so area A, number N and extension E give
                // "(A)N#E".
                if (persionInfo.getCONTACT().getCOMPHONE_EXT().length() > 0) {
                    comTelExt = "#" + persionInfo.getCONTACT().getCOMPHONE_EXT();
                }
                comPhoneValue.setText("(" + persionInfo.getCONTACT().getCOMPHONE_TELAREA() + ")" +
                        persionInfo.getCONTACT().getCOMPHONE_TEL() + comTelExt);
            }

            callTimeInput.setText(persionInfo.getCONTACT().getCALLTIME_DESC());

            addressDescInput.setText(persionInfo.getCONTACT().getADDRESS_DESC());

            // Resolves ADDRESS_NO to its description through a lookup in the local database table
            // function01tree.
            SqlDatabase sqlDatabase = new SqlDatabase(this.context, MainApp.mainDbName);
            try {
                sqlDatabase.open();
                String addressNo = persionInfo.getCONTACT().getADDRESS_NO();
                // only a numeric area code is put into the query
                if (addressNo != null && TextUtils.isDigitsOnly(addressNo)) {
                    String sql = "select fun_descript from function01tree where fun_no=" + addressNo;
                    Cursor cursor = sqlDatabase.query(sql);
                    try {
                        // If no row matches, getString throws. The inner finally still closes the
                        // cursor, the outer catch logs the error, the label keeps its previous
                        // text, and the outer finally closes the database.
                        cursor.moveToNext();
                        addressValue.setText(cursor.getString(0));
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                sqlDatabase.close();
            }
        }

        if (persionInfo.getJOB_WANTED() != null) {
            if ("1".equals(persionInfo.getJOB_WANTED().getROLE_NOW())) {
                roleValue.setText(getString(R.string.edit_resume_profile_role_current));
            } else if ("2".equals(persionInfo.getJOB_WANTED().getROLE_NOW())) {
                roleValue.setText(getString(R.string.edit_resume_profile_role_freelance));
            }

            // Job-status and disability rows are drawn by the same helper that onActivityResult
            // reuses when the special-status screen returns.
            updateDisabilityViews();

            //drive license
            String driveLicenseString = "";
            if (persionInfo.getJOB_WANTED().getDRIVER_LICENSE() != null) {
                // Licence codes are the powers of two from "1" to "1024", each mapped to its own
                // label. Any code outside that list adds an empty label.
                for (String driveLicense : persionInfo.getJOB_WANTED().getDRIVER_LICENSE()) {
                    String tmpDriver = "";
                    if (driveLicense != null) {
                        if ("1".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_1);
                        } else if ("2".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_2);
                        } else if ("4".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_3);
                        } else if ("8".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_4);
                        } else if ("16".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_5);
                        } else if ("32".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_6);
                        } else if ("64".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_7);
                        } else if ("128".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_8);
                        } else if ("256".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_9);
                        } else if ("512".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_10);
                        } else if ("1024".equals(driveLicense)) {
                            tmpDriver = getString(R.string.edit_resume_profile_drive_license_11);
                        }
                    }
                    // Labels are separated by "、". The check looks at the text built so far, so an
                    // empty first label suppresses the separator before the second, while an empty
                    // label later in the list still adds one.
                    if (driveLicenseString.length() > 0) {
                        driveLicenseString += "、";
                    }
                    driveLicenseString += tmpDriver;

                }
            }

            driverLicenseValue.setText(driveLicenseString);

            //transport
            String transportsString = "";
            // Transports use the same power-of-two codes and joining rule as driver licences, each
            // with its own label.
            if (persionInfo.getJOB_WANTED().getTRANSPORTS() != null) {
                for (String transport : persionInfo.getJOB_WANTED().getTRANSPORTS()) {
                    String tmpTransport = "";
                    if (transport != null) {
                        if ("1".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_1);
                        } else if ("2".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_2);
                        } else if ("4".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_3);
                        } else if ("8".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_4);
                        } else if ("16".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_5);
                        } else if ("32".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_6);
                        } else if ("64".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_7);
                        } else if ("128".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_8);
                        } else if ("256".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_9);
                        } else if ("512".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_10);
                        } else if ("1024".equals(transport)) {
                            tmpTransport = getString(R.string.edit_resume_profile_transports_11);
                        }
                    }
                    if (transportsString.length() > 0) {
                        transportsString += "、";
                    }
                    transportsString += tmpTransport;
                }
            }

            transportsValue.setText(transportsString);

            if (persionInfo.getCONTACT() != null && persionInfo.getCONTACT().getEMAIL_IS_VERIFIED() != null &&
                    "1".equals(persionInfo.getCONTACT().getEMAIL_IS_VERIFIED())) {
            }
        }

        // The rename row is wired only once a profile is displayed. Tapping it asks for
        // confirmation through showAcDialog with CHINESE_NAME before saving.
        renameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_rename", screenName);
                showAcDialog(ResumeAcField.CHINESE_NAME);
            }
        });
    }

    /**
     * Draws the job-status, disability, compendium and tools rows from JOB_WANTED. Callers must
     * make sure JOB_WANTED is non-null, because it is dereferenced directly.
     */
    private void updateDisabilityViews() {
        String jobStatusText = "";
        if (persionInfo.getJOB_WANTED().getOTHER_JOB_STATUS() != null) {
            for (String jobStatus : persionInfo.getJOB_WANTED().getOTHER_JOB_STATUS()) {
                String tmpRole = "";
                // OTHER_JOB_STATUS codes "1" to "4" map to labels joined with "、"; other codes add
                // an empty label.
                if ("1".equals(jobStatus)) {
                    tmpRole = getString(R.string.edit_resume_profile_role_indigenous);
                } else if ("2".equals(jobStatus)) {
                    tmpRole = getString(R.string.edit_resume_profile_role_low_income_household);
                } else if ("3".equals(jobStatus)) {
                    tmpRole = getString(R.string.edit_resume_profile_role_middle_low_income_household);
                } else if ("4".equals(jobStatus)) {
                    tmpRole = getString(R.string.edit_resume_profile_role_low_income_parent);
                }

                if (jobStatusText.length() > 0) {
                    jobStatusText += "、";
                }
                jobStatusText += tmpRole;
            }
        }

        // When DISABLED is "1", the disabled label is appended to the status text and the three
        // disability rows are revealed; any other value hides them.
        if ("1".equals(persionInfo.getJOB_WANTED().getDISABLED())) {
            if (jobStatusText.length() > 0) {
                jobStatusText += "、";
            }
            jobStatusText += getString(R.string.edit_resume_profile_role_disabled);

            disabledContainer.setVisibility(View.VISIBLE);
            String disValue = "";
            if (persionInfo.getJOB_WANTED().getDISABLED_TYPE() != null) {
                // Each DisType renders as its level label followed directly by its type label. For
                // example, level "4" and type "6" give the dis_list_3 text immediately followed by
                // the mental-type text. Null entries are skipped entirely.
                for (DisType disType : persionInfo.getJOB_WANTED().getDISABLED_TYPE()) {
                    String tmpDisLevel = "";
                    if (disType != null) {
                        if ("1".equals(disType.getLEVEL())) {
                            tmpDisLevel = getString(R.string.edit_resume_profile_dis_list_1);
                        } else if ("2".equals(disType.getLEVEL())) {
                            tmpDisLevel = getString(R.string.edit_resume_profile_dis_list_2);
                        } else if ("4".equals(disType.getLEVEL())) {
                            tmpDisLevel = getString(R.string.edit_resume_profile_dis_list_3);
                        } else if ("8".equals(disType.getLEVEL())) {
                            tmpDisLevel = getString(R.string.edit_resume_profile_dis_list_4);
                        }

                        if ("1".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_visible);
                        } else if ("2".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_auditive);
                        } else if ("3".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_language);
                        } else if ("4".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_physical);
                        } else if ("5".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_intellect);
                        } else if ("6".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_mental);
                        } else if ("7".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_many);
                        } else if ("8".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_ms);
                        } else if ("9".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_chidneys);
                        } else if ("10".equals(disType.getTYPE())) {
                            tmpDisLevel += getString(R.string.edit_resume_profile_dis_list_visible2);
                        }

                        if (disValue.length() > 0) {
                            disValue += "、";
                        }
                        disValue += tmpDisLevel;
                    }
                }
            }

            disabledTypeValue.setText(disValue);

            compendiumContainer.setVisibility(View.VISIBLE);
            // A COMPENDIUM of "1" shows one fixed text; every other value, null included, shows
            // the other.
            if ("1".equals(persionInfo.getJOB_WANTED().getCOMPENDIUM())) {
                compendiumValue.setText("有");
            } else {
                compendiumValue.setText("無");
            }

            disableToolsContainer.setVisibility(View.VISIBLE);
            String disToolsValue = "";
            // Tool codes "1" to "3" map to labels. The free-text OTHER_DIS_TOOL is appended after
            // them, but only inside this branch, so it is not shown when DISABLE_TOOLS is null.
            if (persionInfo.getJOB_WANTED().getDISABLE_TOOLS() != null) {
                for (String tools : persionInfo.getJOB_WANTED().getDISABLE_TOOLS()) {
                    String toolsText = "";
                    if ("1".equals(tools)) {
                        toolsText = getString(R.string.edit_resume_profile_dis_tool_1);
                    } else if ("2".equals(tools)) {
                        toolsText = getString(R.string.edit_resume_profile_dis_tool_2);
                    } else if ("3".equals(tools)) {
                        toolsText = getString(R.string.edit_resume_profile_dis_tool_3);
                    }
                    if (disToolsValue.length() > 0) {
                        disToolsValue += "、";
                    }
                    disToolsValue += toolsText;
                }

                if (persionInfo.getJOB_WANTED().getOTHER_DIS_TOOL().length() > 0) {

                    if (disToolsValue.length() > 0) {
                        disToolsValue += "、";
                    }
                    disToolsValue += persionInfo.getJOB_WANTED().getOTHER_DIS_TOOL();
                }
            }
            disableToolsValue.setText(disToolsValue);
        } else {
            // While hidden, the disability text views keep their old text; only the containers
            // change.
            disabledContainer.setVisibility(View.GONE);
            compendiumContainer.setVisibility(View.GONE);
            disableToolsContainer.setVisibility(View.GONE);
        }

        // Set last, so that it includes the disabled label appended above.
        jobStatusValue.setText(jobStatusText);
    }

    /**
     * Clear-button watchers. All six follow one pattern: the button shows while the field has text
     * and hides when the field is empty.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (engNameInput.getText().toString().length() > 0) {
                engNameClearButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                engNameClearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher highWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (highInput.getText().toString().length() > 0) {
                highClearButton.setVisibility(View.VISIBLE);
            } else {
                highClearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (weightInput.getText().toString().length() > 0) {
                weightClearButton.setVisibility(View.VISIBLE);
            } else {
                weightClearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (emailInput.getText().toString().length() > 0) {
                emailClearButton.setVisibility(View.VISIBLE);
            } else {
                emailClearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher callTimeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (callTimeInput.getText().toString().length() > 0) {
                callTimeClearButton.setVisibility(View.VISIBLE);
            } else {
                callTimeClearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher addressDescWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (addressDescInput.getText().toString().length() > 0) {
                addressDescClearButton.setVisibility(View.VISIBLE);
            } else {
                addressDescClearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * When the activity is finishing, any dialog that showAcDialog registered under TAG is
     * dismissed. The class recorded here is compared in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            DialogManager.getInstance().dismissDialog(TAG);
        }
        MainApp.getInstance().lastActivityClass = EditPersonalInfoActivity.class;
    }

    /**
     * Leaves at once if the user is logged out. Otherwise it updates the offline indicator, may
     * run a one-time update check, and reports the screen view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = EditPersonalInfoActivity.class;

        // A logged-out user is sent away before anything else runs.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // The update check runs only when the last onPause recorded this same class, as
                // when this screen resumes after being paused, and only while the app-wide
                // isEvaluationShown flag is still false. The flag is set first, so later resumes
                // skip the check.
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
                    if (!MainApp.getInstance().isEvaluationShown) {
                        MainApp.getInstance().isEvaluationShown = true;
                        showLoadingDialog(R.string.progress_wait);
                        UpdateCheckTask updateCheckTask = new UpdateCheckTask(this);
                        updateCheckTask.execute((Map<String, String>) null);
                    }
                }
                // The offline icon mirrors network availability on every resume.
                offlineIcon.setVisibility(View.GONE);
            } else {
                offlineIcon.setVisibility(View.VISIBLE);
            }
            WebViewHolder.loadHomePage();
            gaUtil.sendScreenView(screenName);
        }
    }

    /**
     * Removes any loading dialog left over from a request still in flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Request 200 brings back phone numbers, 300 the special-status data and 400 a rename. Other
     * codes and non-OK results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The extra keys mirror those set by openPhoneEditor and by the phone row's click
            // handler.
            persionInfo.getCONTACT().setMOBILE1(data.getStringExtra("mobile1"));
            persionInfo.getCONTACT().setMOBILE2(data.getStringExtra("mobile2"));
            persionInfo.getCONTACT().setHOMEPHONE_TELAREA(data.getStringExtra("homeArea"));
            persionInfo.getCONTACT().setHOMEPHONE_TEL(data.getStringExtra("homePhone"));
            persionInfo.getCONTACT().setCOMPHONE_TELAREA(data.getStringExtra("comArea"));
            persionInfo.getCONTACT().setCOMPHONE_TEL(data.getStringExtra("comPhone"));
            persionInfo.getCONTACT().setCOMPHONE_EXT(data.getStringExtra("comExt"));

            //phone region
            if (persionInfo.getCONTACT().getMOBILE1() != null
                    && persionInfo.getCONTACT().getMOBILE1().length() > 0) {
                mobile1Value.setText(persionInfo.getCONTACT().getMOBILE1());
                mobile1Container.setVisibility(View.VISIBLE);
            } else {
                mobile1Value.setText("");
                mobile1Container.setVisibility(View.GONE);
            }

            if (persionInfo.getCONTACT().getMOBILE2() != null
                    && persionInfo.getCONTACT().getMOBILE2().length() > 0) {
                mobile2Value.setText(persionInfo.getCONTACT().getMOBILE2());
                mobile2Container.setVisibility(View.VISIBLE);
            } else {
                mobile2Value.setText("");
                mobile2Container.setVisibility(View.GONE);
            }

            // The phone texts are rebuilt from scratch, so rows for numbers that were removed are
            // hidden again.
            String phoneText = "";
            if (persionInfo.getCONTACT().getHOMEPHONE_TEL() != null &&
                    persionInfo.getCONTACT().getHOMEPHONE_TEL().length() > 0) {
                String areaString = "";
                areaString += persionInfo.getCONTACT().getHOMEPHONE_TELAREA();

                phoneText += "(" + areaString + ")";
                phoneText += persionInfo.getCONTACT().getHOMEPHONE_TEL();
            }
            homePhoneValue.setText(phoneText);

            if (phoneText.length() > 0) {
                homePhoneContainer.setVisibility(View.VISIBLE);
            } else {
                homePhoneContainer.setVisibility(View.GONE);
            }

            String comPhoneText = "";
            if (persionInfo.getCONTACT().getCOMPHONE_TEL() != null &&
                    persionInfo.getCONTACT().getCOMPHONE_TEL().length() > 0) {

                String comTelExt = "";
                if (persionInfo.getCONTACT().getCOMPHONE_EXT().length() > 0) {
                    comTelExt = "#" + persionInfo.getCONTACT().getCOMPHONE_EXT();
                }

                comPhoneText += "(" + persionInfo.getCONTACT().getCOMPHONE_TELAREA() + ")";
                comPhoneText += persionInfo.getCONTACT().getCOMPHONE_TEL() + comTelExt;
            }
            comPhoneValue.setText(comPhoneText);

            if (comPhoneText.length() > 0) {
                comPhoneContainer.setVisibility(View.VISIBLE);
            } else {
                comPhoneContainer.setVisibility(View.GONE);
            }

        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            // Decodes the "LEVEL,TYPE" strings back into DisType objects; "2,5" gives level "2"
            // and type "5".
            String[] disTypeStrings = data.getStringArrayExtra("disType");
            DisType[] disTypes = new DisType[disTypeStrings.length];
            for (int i = 0; i < disTypeStrings.length; i++) {
                String[] tmpDisTypeStrings = disTypeStrings[i].split(",");
                DisType disType = new DisType();
                disType.setLEVEL(tmpDisTypeStrings[0]);
                disType.setTYPE(tmpDisTypeStrings[1]);
                disTypes[i] = disType;
            }

            // The keys mirror the extras set when the special-status screen was opened.
            persionInfo.getJOB_WANTED().setOTHER_JOB_STATUS(data.getStringArrayExtra("role"));
            persionInfo.getJOB_WANTED().setDISABLED(data.getStringExtra("isDis"));
            persionInfo.getJOB_WANTED().setDISABLED_TYPE(disTypes);
            persionInfo.getJOB_WANTED().setCOMPENDIUM(data.getStringExtra("disNote"));
            persionInfo.getJOB_WANTED().setDISABLE_TOOLS(data.getStringArrayExtra("disTool"));
            persionInfo.getJOB_WANTED().setOTHER_DIS_TOOL(data.getStringExtra("disToolF"));

            updateDisabilityViews();

        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            // Request 400: an optional "name" extra updates the displayed name at once; then the
            // whole profile is reloaded.
            if (data.getStringExtra("name") != null) {
                String newName = data.getStringExtra("name");
                userNameView.setText(newName);
            }

            // The reload reuses version_no from the launching Intent.
            query = RequestParams.getInstance().getLoginParams();
            query.put("version_no", versionNo);
            loadPersonalInfo(query);
            // Shown after every rename result, before the reload completes.
            lockMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the profile for the given parameters. Success with a non-null payload goes to
     * applyPersonInfo, and onRetry re-sends the same parameters.
     */
    private void loadPersonalInfo(final Map<String, String> params) {
        showLoadingDialog(R.string.progress_wait);
        // Builds the service from the configured host and path on every call.
        final UserService userService = RetrofitManager.getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH).createService(UserService.class);
        Call<BaseResult<PersionInfo>> call = userService.requestPersonalInfo(RequestEncoder.encode(params));

        call.enqueue(new ErrorAwareCallBack<BaseResult<PersionInfo>>(this.context) {
            @Override
            public void onSuccess(BaseResult<PersionInfo> result) {
                // A null result or null payload is ignored, which leaves the form hidden.
                PersionInfo increaseResume = result == null ? null : result.getOBJECT();
                if (increaseResume != null) {
                    applyPersonInfo(increaseResume);
                }
            }

            // Nothing is done on failure here, so the content stays invisible.
            @Override
            public void onFail(BaseResult<PersionInfo> result) {
            }

            @Override
            public void onRetry() {
                loadPersonalInfo(params);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isLoading) {
                // The loading dialog opened at the start is closed once the callback reports that
                // loading has finished.
                if (!isLoading) {
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * Stores the profile. Only when it has a BASIC part does it fill the form and reveal it;
     * otherwise the object is kept but the screen stays hidden.
     */
    private void applyPersonInfo(PersionInfo result) {
        this.persionInfo = result;

        //check the persionInfo is valid or not
        if (this.persionInfo != null && this.persionInfo.getBASIC() != null) {
            fillFormFromInfo();
            contentScroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the profile. params carries fresh login parameters and data carries the field map
     * built by validateAndSave, each encoded separately; onRetry re-sends the same two maps.
     */
    private void savePersonalInfo(final Map<String, String> params, final Map<String, String> data) {
        // Save stays disabled while the request runs, so a second tap cannot start another save;
        // the progress listener below re-enables it.
        saveButton.setEnabled(false);
        showLoadingDialog(R.string.progress_wait);
        final UserService userService = RetrofitManager.getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH).createService(UserService.class);

        userService.requestPersonalInfoSave(RequestEncoder.encode(params), RequestEncoder.encode(data))
                .enqueue(new ErrorAwareCallBack(this.context, false) {
            @Override
            public void onFail(BaseResult result) {
                // Both outcomes cast the result to ResumeMessage, whose OBJECT carries ErrMsg and
                // the error list.
                onErrorMessage((ResumeMessage) result);
            }

            @Override
            public void onSuccess(BaseResult result) {
                onSuccessMessage((ResumeMessage) result);
            }

            // A non-null success result ends the screen through finishAfterSave.
            public void onSuccessMessage(ResumeMessage result) {
                if (result != null) {
                    finishAfterSave(result);
                }
            }

            // A non-empty ErrMsg is shown as it is. Otherwise showSaveErrors turns the per-field
            // error list into a message.
            public void onErrorMessage(ResumeMessage result) {
                if (result != null && result.getOBJECT() != null) {
                    if (result.getOBJECT().getErrMsg() != null
                            && result.getOBJECT().getErrMsg().length() > 0) {
                        showAlertDialog("", result.getOBJECT().getErrMsg(), R.string.confirm, null, -1, null);
                    } else {
                        showSaveErrors(result);
                    }
                }
            }

            @Override
            public void onRetry() {
                savePersonalInfo(params, data);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isLoading) {
                if (!isLoading) {
                    // Loading has finished, so save is re-enabled and the loading dialog is
                    // closed.
                    saveButton.setEnabled(true);
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * If the save came from a name or email confirmation, the accounts page opens first. The
     * result then goes to updateSwitchStatus, and RESULT_OK is returned to the caller before
     * finishing.
     */
    private void finishAfterSave(ResumeMessage result) {
        showAcFieldNotice();
        MainApp.getInstance().updateSwitchStatus(result);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds one line per error item as "<field label> <message>" by mapping server keys to field
     * labels. HIGH with message M1 and MOBILE2 with M2 give "<height label> M1\n<contact label>
     * M2".
     */
    private void showSaveErrors(ResumeMessage result) {
        List<ErrorItem> errorItems = new ArrayList<>();
        if (result.getOBJECT() != null) {
            errorItems = result.getOBJECT().getErrorList();
        }
        String errorMessage = "";
        for (ErrorItem errorItem : errorItems) {
            String tmpLabel = "";
            if (errorItem != null) {
                // Unknown keys get an empty label, so their line starts with a space.
                if ("ENG_NAME".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_eng_name);
                } else if ("SEX".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_sex);
                } else if ("MILITARY".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_military);
                } else if ("MILITARY_RETIRE_DATE".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_retire_date);
                } else if ("BIRTHDAY_DESC".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_basic_information_birthday);
                } else if ("MARITAL".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_marital);
                } else if ("HIGH".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_height);
                } else if ("WEIGHT".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_weight);
                } else if ("EMAIL_DESC".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_email);
                } else if ("MOBILE1".equals(errorItem.getERROR_KEY())) {
                    // Every phone-number key shares the contact label, because all of them are
                    // edited on the same phone screen.
                    tmpLabel = getString(R.string.personal_info_contact);
                } else if ("MOBILE2".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_contact);
                } else if ("HOMEPHONE_TELAREA".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_contact);
                } else if ("HOMEPHONE_TEL".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_contact);
                } else if ("COMPHONE_TELAREA".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_contact);
                } else if ("COMPHONE_TEL".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_contact);
                } else if ("COMPHONE_EXT".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_contact);
                } else if ("CALLTIME_DESC".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_time);
                } else if ("ADDRESS_NO".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_live);
                } else if ("ADDRESS_DESC".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.personal_info_intro_live);
                } else if ("ROLE_NOW".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_role_now);
                } else if ("OTHER_JOB_STATUS".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_role_list);
                } else if ("DISABLED".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_role_list);
                } else if ("DISABLED_TYPE".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_dis_list_label);
                } else if ("COMPENDIUM".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_dis_note);
                } else if ("DISABLE_TOOLS".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_dis_tools);
                } else if ("OTHER_DIS_TOOL".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_dis_tools);
                } else if ("DRIVER_LICENSE".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_drive_license);
                } else if ("TRANSPORTS".equals(errorItem.getERROR_KEY())) {
                    tmpLabel = getString(R.string.edit_resume_profile_transports);
                }
                // A newline goes only between lines, never before the first.
                if (errorMessage.length() > 0) {
                    errorMessage += "\n";
                }
                errorMessage += tmpLabel + " " + errorItem.getERROR_MSG();
            }
        }

        // If no line has visible text, the message falls back to ErrMsg and then to the
        // not-connected message.
        if (errorMessage.trim().length() == 0) {
            if (result.getOBJECT() != null) {
                errorMessage = result.getOBJECT().getErrMsg();
            }
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getString(R.string.not_connected_message);
            }
        }

        showAlertDialog("", errorMessage, R.string.confirm, null, -1, null);

    }

    /**
     * Checks the required fields and marks each failure with its error label, then either builds
     * the save request or scrolls. The checks run in a fixed order, and each failure overwrites
     * activeInvalidRelativeLayout, so the role check, when it fails, decides the scroll target
     * over every earlier failure.
     */
    private void validateAndSave(ResumeAcField field) {
        // Recorded before validation so that a later successful save knows which field prompted
        // it.
        this.pendingAcField = field;

        // Child index of the failing row inside formContainer, converted into a scroll offset of
        // 40dp per index; index 6 scrolls to 240dp.
        int activeInvalidRelativeLayout = 0;
        boolean validated = true;

        // The address detail is read from the EditText, while the address code comes from the
        // model, set by the address picker or the loaded profile.
        if (TextUtils.isEmpty(addressDescInput.getText().toString())) {
            addressDescError.setText(R.string.validate_address_empty);
            addressDescError.setVisibility(View.VISIBLE);
            activeInvalidRelativeLayout = formContainer.indexOfChild(addressDescContainer);
            validated = false;
        }

        if (TextUtils.isEmpty(persionInfo.getCONTACT().getADDRESS_NO())) {

            addressError.setText(R.string.validate_address_empty);
            addressError.setVisibility(View.VISIBLE);
            activeInvalidRelativeLayout = formContainer.indexOfChild(addressContainer);
            validated = false;
        }

        if (TextUtils.isEmpty(callTimeInput.getText().toString())) {
            callTimeError.setText(R.string.validate_call_time_empty);
            callTimeError.setVisibility(View.VISIBLE);
            activeInvalidRelativeLayout = formContainer.indexOfChild(callTimeContainer);
            validated = false;
        }

        // At least one of the four phone numbers must be present.
        if (TextUtils.isEmpty(persionInfo.getCONTACT().getMOBILE1()) &&
                TextUtils.isEmpty(persionInfo.getCONTACT().getMOBILE2()) &&
                TextUtils.isEmpty(persionInfo.getCONTACT().getHOMEPHONE_TEL()) &&
                TextUtils.isEmpty(persionInfo.getCONTACT().getCOMPHONE_TEL())) {
            phoneError.setText(R.string.validate_call_time_empty);
            phoneError.setVisibility(View.VISIBLE);
            activeInvalidRelativeLayout = formContainer.indexOfChild(phoneSectionContainer);
            validated = false;
        }


        // Email is checked only when EMAIL_IS_VERIFIED is "1". It must then be non-empty and match
        // Android's EMAIL_ADDRESS pattern.
        if (persionInfo.getCONTACT().getEMAIL_IS_VERIFIED() != null &&
                "1".equals(persionInfo.getCONTACT().getEMAIL_IS_VERIFIED())) {
            if (emailInput.getText().toString().length() == 0) {
                emailError.setText(R.string.validate_call_time_empty);
                emailError.setVisibility(View.VISIBLE);
                activeInvalidRelativeLayout = formContainer.indexOfChild(emailContainer);
                validated = false;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                emailError.setText(R.string.validate_email_failed);
                emailError.setVisibility(View.VISIBLE);
                activeInvalidRelativeLayout = formContainer.indexOfChild(emailContainer);
                validated = false;
            }
        }

        // Birthday emptiness is judged from the label, which the picker and fillFormFromInfo keep
        // equal to BIRTHDAY_DESC.
        if (birthdayValue.getText().length() == 0) {
            birthdayError.setText(R.string.validate_address_empty);
            birthdayError.setVisibility(View.VISIBLE);
            activeInvalidRelativeLayout = formContainer.indexOfChild(birthdayContainer);
            validated = false;
        }

        // When SEX is "1", a military code other than empty or "0" is required, and codes "1" and
        // "2" also need a retirement date.
        if (persionInfo.getBASIC() != null && "1".equals(persionInfo.getBASIC().getSEX())) {

            if (TextUtils.isEmpty(persionInfo.getBASIC().getMILITARY()) ||
                    "0".equals(persionInfo.getBASIC().getMILITARY())) {
                militaryError.setText(R.string.validate_address_empty);
                militaryError.setVisibility(View.VISIBLE);
                activeInvalidRelativeLayout = formContainer.indexOfChild(militaryContainer);
                validated = false;
            } else if ("1".equals(persionInfo.getBASIC().getMILITARY()) ||
                    "2".equals(persionInfo.getBASIC().getMILITARY())) {
                if (TextUtils.isEmpty(persionInfo.getBASIC().getMILITARY_RETIRE_DATE())) {
                    retireDateError.setVisibility(View.VISIBLE);
                    retireDateError.setText(R.string.validate_address_empty);
                    activeInvalidRelativeLayout = formContainer.indexOfChild(retireDateContainer);
                    validated = false;
                }
            }
        }

        //role
        if (persionInfo.getJOB_WANTED() != null &&
                ("0".equals(persionInfo.getJOB_WANTED().getROLE_NOW()) ||
                " ".equals(persionInfo.getJOB_WANTED().getROLE_NOW()))) {
            // A ROLE_NOW of "0" or a single space counts as unset; other values, null included,
            // pass.
            roleError.setText(R.string.validate_address_empty);
            roleError.setVisibility(View.VISIBLE);
            activeInvalidRelativeLayout = formContainer.indexOfChild(roleContainer);
            validated = false;
        }

        // Having neither mobile number blocks saving with its own alert, whose button opens the
        // phone editor. This check sets no scroll target, so when it is the only failure the form
        // scrolls to the top.
        if (persionInfo.getCONTACT() != null &&
                TextUtils.isEmpty(persionInfo.getCONTACT().getMOBILE1()) &&
                TextUtils.isEmpty(persionInfo.getCONTACT().getMOBILE2())) {
            showAlertDialog("", getString(R.string.phone_edit_alert_update),
                    R.string.phone_edit_alert_confirm_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openPhoneEditor();
                        }
                    }, -1, null, -1);
            validated = false;
        }

        // Field values are added to query, which already holds the login parameters and version_no
        // from onCreate. Entries from an earlier attempt are overwritten key by key.
        if (validated) {
            query.put("ENG_NAME", engNameInput.getText().toString());

            if (persionInfo.getBASIC() != null) {
                query.put("SEX", persionInfo.getBASIC().getSEX());
                query.put("MILITARY", persionInfo.getBASIC().getMILITARY());
                query.put("MILITARY_RETIRE_DATE", persionInfo.getBASIC().getMILITARY_RETIRE_DATE());
                query.put("BIRTHDAY_DESC", persionInfo.getBASIC().getBIRTHDAY_DESC());
                query.put("MARITAL", persionInfo.getBASIC().getMARITAL());
            }

            query.put("HIGH", highInput.getText().toString());
            query.put("WEIGHT", weightInput.getText().toString());

            query.put("EMAIL_DESC", emailInput.getText().toString());

            if (persionInfo.getCONTACT() != null) {
                query.put("MOBILE1", persionInfo.getCONTACT().getMOBILE1());
                query.put("MOBILE2", persionInfo.getCONTACT().getMOBILE2());
                query.put("HOMEPHONE_TELAREA", persionInfo.getCONTACT().getHOMEPHONE_TELAREA());
                query.put("HOMEPHONE_TEL", persionInfo.getCONTACT().getHOMEPHONE_TEL());
                query.put("COMPHONE_TELAREA", persionInfo.getCONTACT().getCOMPHONE_TELAREA());
                query.put("COMPHONE_TEL", persionInfo.getCONTACT().getCOMPHONE_TEL());
                query.put("COMPHONE_EXT", persionInfo.getCONTACT().getCOMPHONE_EXT());
                query.put("ADDRESS_NO", persionInfo.getCONTACT().getADDRESS_NO());
            }

            query.put("CALLTIME_DESC", callTimeInput.getText().toString());
            query.put("ADDRESS_DESC", addressDescInput.getText().toString());

            if (persionInfo.getJOB_WANTED() != null) {
                query.put("ROLE_NOW", persionInfo.getJOB_WANTED().getROLE_NOW());

                // List fields are sent as comma-joined strings: OTHER_JOB_STATUS {"1","3"} becomes
                // "1,3", and a null array becomes an empty string.
                String otherJobStatusString = "";
                if (persionInfo.getJOB_WANTED().getOTHER_JOB_STATUS() != null) {
                    for (String otherJobStatus : persionInfo.getJOB_WANTED().getOTHER_JOB_STATUS()) {
                        if (otherJobStatusString.length() > 0) {
                            otherJobStatusString += ",";
                        }
                        otherJobStatusString += otherJobStatus;
                    }
                }
                query.put("OTHER_JOB_STATUS", otherJobStatusString);

                query.put("DISABLED", persionInfo.getJOB_WANTED().getDISABLED());

                String disabledTypeString = "";
                String disabledTypeLevelString = "";
                if (persionInfo.getJOB_WANTED().getDISABLED_TYPE() != null) {
                    for (DisType disabledType : persionInfo.getJOB_WANTED().getDISABLED_TYPE()) {
                        if (disabledTypeString.length() > 0) {
                            disabledTypeString += ",";
                            disabledTypeLevelString += ",";
                        }

                        disabledTypeString += disabledType.getTYPE();
                        disabledTypeLevelString += disabledType.getLEVEL();
                    }
                }
                // Types and levels are sent as two comma lists separated by ";", in matching
                // order. (level 2, type 5) and (level 4, type 1) give "5,1;2,4"; with no entries
                // the value is ";".
                query.put("DISABLED_TYPE", disabledTypeString + ";" + disabledTypeLevelString);

                query.put("COMPENDIUM", persionInfo.getJOB_WANTED().getCOMPENDIUM());

                String disableToolsString = "";

                if (persionInfo.getJOB_WANTED().getDISABLE_TOOLS() != null) {
                    for (String disableTools : persionInfo.getJOB_WANTED().getDISABLE_TOOLS()) {
                        if (disableToolsString.length() > 0) {
                            disableToolsString += ",";
                        }
                        disableToolsString += disableTools;
                    }
                }
                query.put("DISABLE_TOOLS", disableToolsString);
                query.put("OTHER_DIS_TOOL",persionInfo.getJOB_WANTED().getOTHER_DIS_TOOL());

                String driveLicenseString = "";

                if (persionInfo.getJOB_WANTED().getDRIVER_LICENSE() != null) {
                    for (String driveLicense : persionInfo.getJOB_WANTED().getDRIVER_LICENSE()) {
                        if (driveLicenseString.length() > 0) {
                            driveLicenseString += ",";
                        }

                        driveLicenseString += driveLicense;
                    }
                }
                query.put("DRIVER_LICENSE", driveLicenseString);

                String transportString = "";

                if (persionInfo.getJOB_WANTED().getTRANSPORTS() != null) {
                    for (String transport : persionInfo.getJOB_WANTED().getTRANSPORTS()) {
                        if (transportString.length() > 0) {
                            transportString += ",";
                        }

                        transportString += transport;
                    }
                }
                query.put("TRANSPORTS", transportString);
            }

            // Fresh login parameters go as the first argument, and query, which now holds the
            // field values, goes as the body data.
            savePersonalInfo(RequestParams.getInstance().getLoginParams(), query);
        } else {
            // scroll towards the last field that failed validation
            contentScroll.scrollTo(0, MainApp.getInstance().dpToPx(40.0F) * activeInvalidRelativeLayout);
        }
    }

    /**
     * Same launch as the phone row's click handler, used from the no-mobile alert in
     * validateAndSave; the result returns under request code 200.
     */
    private void openPhoneEditor() {
        Intent intent = new Intent();
        intent.setClass(context, ResumeEditPhoneActivity.class);
        if (persionInfo.getCONTACT() != null) {
            intent.putExtra("mobile1", persionInfo.getCONTACT().getMOBILE1());
            intent.putExtra("mobile2", persionInfo.getCONTACT().getMOBILE2());
            intent.putExtra("homeArea", persionInfo.getCONTACT().getHOMEPHONE_TELAREA());
            intent.putExtra("homePhone", persionInfo.getCONTACT().getHOMEPHONE_TEL());
            intent.putExtra("comArea", persionInfo.getCONTACT().getCOMPHONE_TELAREA());
            intent.putExtra("comPhone", persionInfo.getCONTACT().getCOMPHONE_TEL());
            intent.putExtra("comExt", persionInfo.getCONTACT().getCOMPHONE_EXT());
        }
        startActivityForResult(intent, 200);
    }

    /**
     * Shows a confirm/cancel dialog that names the field. Confirming runs validateAndSave with
     * that field, so showAcFieldNotice acts on it after a successful save; cancelling does
     * nothing.
     */
    private void showAcDialog(final ResumeAcField field) {
        // Any earlier dialog under TAG is dismissed first, and the new one is registered so that
        // onPause can dismiss it when the activity finishes.
        DialogManager.getInstance().dismissDialog(TAG);
        Dialog dialog = DialogUtils.showDialog(this.context, new DialogUtils.DialogInfo() {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String getMessage() {
                return buildAcMessage(field);
            }

            @Override
            public boolean hasPositive() {
                return true;
            }

            @Override
            public boolean hasNeutral() {
                return false;
            }

            @Override
            public boolean hasNegative() {
                return true;
            }

            @Override
            public void onPositiveClick() {
                validateAndSave(field);
            }

            @Override
            public void onNeutralClick() {

            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public String getPositiveText() {
                return getString(R.string.dialog_ac_ok);
            }

            @Override
            public String getNeutralText() {
                return null;
            }

            @Override
            public String getNegativeText() {
                return getString(R.string.cancel);
            }

            @Override
            public boolean isCancelable() {
                return true;
            }
        });
        DialogManager.getInstance().addDialog(TAG, dialog);
    }

    private String buildAcMessage(ResumeAcField field) {
        // CHINESE_NAME and EMAIL insert their own field label into the message template; any other
        // field falls back to the name label.
        switch (field) {
            case CHINESE_NAME:
                return getString(R.string.dialog_ac_message, getString(R.string.personal_info_intro_name));
            case EMAIL:
                return getString(R.string.dialog_ac_message, getString(R.string.personal_info_intro_email));
        }
        return getString(R.string.dialog_ac_message, getString(R.string.personal_info_intro_name));
    }

    /**
     * Only CHINESE_NAME and EMAIL open MainApp.accountsUrl; NONE and every other value do nothing.
     */
    private void showAcFieldNotice() {
        switch (this.pendingAcField) {
            case CHINESE_NAME:
            case EMAIL:
                AlertHelper2.openAd(this, MainApp.accountsUrl, null);
                break;
        }
    }
}
