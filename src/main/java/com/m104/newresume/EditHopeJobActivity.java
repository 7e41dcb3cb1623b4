/*
 * Edits a résumé's desired-job conditions. onCreate wires the controls for every field, then
 * requests the stored JobConditionInfo for the version number passed in the intent. The scroll
 * view stays hidden until onJobInfoLoaded has filled the form through bindJobCondition. The
 * jobCondition object is the shared state: filter dialogs, checkboxes and child-activity results
 * write into it, while the job name, interval description and work description are read from their
 * views at save time. validateAndSave marks missing fields and scrolls, or flattens jobCondition
 * into string parameters for requestSave, whose success closes the activity and whose failure
 * shows server errors in a dialog.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.e104.entity.newresume.JobConditionInfo;
import com.e104.entity.newresume.JobConditionInfoWrapper;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.ErrorItem;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.FilterDialog;
import unnamed.JobSearchPickerDialog;
import unnamed.NetworkUtil;
import unnamed.OptionItem;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

/**
 * Relies on BaseActivity for the loading and alert dialogs, gaUtil and the query map, none of
 * which are declared in this class.
 */
public class EditHopeJobActivity extends BaseActivity {
	
	private Context context;
	private int currentYear;
	
	private boolean isLoaded = false;
	
	/**
	 * Chooses the alternate form. It starts from the intent's isHigh extra and is replaced in
	 * bindJobCondition by whether the first loaded ROLE code is "3". It decides which rows are
	 * shown, which category and salary pickers open, and whether intervals are required.
	 */
	private boolean isHigh = false;
	

	private Button cancelButton;
	
	private TextView backText;
	private Button saveButton;
	private TextView titleText;
	
	private ScrollView scrollView;
	private LinearLayout container;
	
	private RelativeLayout jobNameLayout;
	private EditText jobNameInput;
	private ImageView clearJobNameIcon;
	private TextView jobNameError;
	private TextView workDescText;
	private TextView workDescError;
	private RelativeLayout onJobDateLayout;
	private TextView onJobDateText;
	private TextView onJobDateError;
	private RelativeLayout otherRoleLayout;
	private ImageView otherRoleIcon;
	private RelativeLayout roleLayout;
	private TextView roleText;
	private TextView roleError;
	private RelativeLayout jobCatLayout;
	private TextView jobCatText;
	private TextView jobCatError;
	private RelativeLayout indCatLayout;
	private TextView indCatText;
	private TextView indCatError;
	private RelativeLayout cityCatLayout;
	private TextView cityCatText;
	private TextView cityCatError;
	private RelativeLayout intervalLayout;
	private TextView intervalText;
	private TextView intervalError;
	private RelativeLayout intervalShiftLayout;
	private ImageView intervalShiftIcon;
	private TextView intervalShiftText;
	private RelativeLayout wageLayout;
	private TextView wageText;
	private TextView wageError;
	private RelativeLayout intervalDescLayout;
	private EditText intervalDescInput;
	private ImageView clearIntervalDescIcon;
	
	/**
	 * Sent as version_no on both the load request and the save request, so both address the same
	 * version.
	 */
	private String versionNo;
	/**
	 * Working copy of the conditions, and null until the load request succeeds. The save button
	 * returns early while it is null; it is kept across recreation through the instance-state
	 * bundle.
	 */
	private JobConditionInfo jobCondition;
	private ImageView offlineIcon;
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key written here must match the one read in onRestoreInstanceState.
		outState.putSerializable("JobConditionInfo", jobCondition);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		jobCondition = (JobConditionInfo)savedInstanceState.getSerializable("JobConditionInfo");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		// Date.getYear counts years from 1900, so adding 1900 gives the calendar year.
		currentYear = (new Date()).getYear() + 1900;
		
		setContentView(R.layout.activity_edit_hope_job_layout);
		
		versionNo = getIntent().getStringExtra("versionNo");
		// Only a default for the first layout decisions; bindJobCondition may overwrite it from
		// the loaded ROLE.
		isHigh = getIntent().getBooleanExtra("isHigh", false);
		
		titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText("編輯" + getIntent().getStringExtra("title"));
		
		cancelButton = (Button)findViewById(R.id.cancel_button);
		backText = (TextView)findViewById(R.id.back_text);
		backText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the act_back event through gaUtil before closing, with no result set, so
				// the caller sees the activity's default result.
				gaUtil.sendEvent("act_back", "resume_condition");
				
				finish();
			}
		});
		// The back label drives the look of cancelButton, swapping its background on press and
		// release. Returning false lets the click listener still fire.
		backText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					cancelButton.setBackgroundResource(R.drawable.ml_picker_over);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					cancelButton.setBackgroundResource(R.drawable.ml_picker_nor);
				}
				return false;
			}
		});
		saveButton = (Button)findViewById(R.id.save_button);
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isBeforeToday = false;
				
				if(jobCondition == null) {
					return;
				}
				
				// The date is only parsed when the label shows the stored explicit date. Option
				// "-1" binds the raw year-month-day string, while other options bind a resource
				// label that would not split into three numbers.
				if(onJobDateText.getText().toString().equals(jobCondition.getON_JOB_DATE_DATE())) {
					String[] dateArray = onJobDateText.getText().toString().split("-");
					int year = Integer.valueOf(dateArray[0]);
					int month = Integer.valueOf(dateArray[1]);
					int day = Integer.valueOf(dateArray[2]);
					
					// calendar is created once with the activity, so "today" is the day the
					// activity was built, not the moment of the tap.
					int yearNow = calendar.get(Calendar.YEAR);
					int monthNow = calendar.get(Calendar.MONTH) + 1;
					int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
					
					
					// Lexicographic comparison of year, then month, then day. A smaller year, the
					// same year with an earlier month, or the same year and month with an earlier
					// day counts as before today. Equal dates pass.
					if(year < yearNow) {
						isBeforeToday = true;
					} else if(year == yearNow) {
						if(month < monthNow) {
							isBeforeToday = true;
						} else if(month == monthNow) {
							if(day < dayNow) {
								isBeforeToday = true;
							}
						}
					}
					
					// Stopping here skips both the save event and validateAndSave, so no request
					// is sent for a past date.
					if(isBeforeToday) {
						showDateError();
						return;
					}
				}
				
				gaUtil.sendEvent("act_cv_save", "resume_condition");
				
				validateAndSave();
			}
		});
		saveButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					saveButton.setBackgroundResource(R.drawable.ml_readersettings_over);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					saveButton.setBackgroundResource(R.drawable.ml_readersettings_nor);
				}
				return false;
			}
		});
		
		scrollView = (ScrollView)findViewById(R.id.scroll_view);
		// Hidden until onJobInfoLoaded binds data, so the user never sees or edits an empty form.
		scrollView.setVisibility(View.INVISIBLE);
		container = (LinearLayout)findViewById(R.id.container);
		
		jobNameLayout = (RelativeLayout)findViewById(R.id.job_name_layout);
		jobNameInput = (EditText)findViewById(R.id.job_name_input);
		// The watcher only toggles the clear icon; the typed name is read from the view in
		// validateAndSave, not copied into jobCondition.
		jobNameInput.addTextChangedListener(jobNameWatcher);
		clearJobNameIcon = (ImageView)findViewById(R.id.clear_job_name_icon);
		clearJobNameIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				jobNameInput.setText("");
			}
		});
		jobNameError = (TextView)findViewById(R.id.job_name_error);
		jobNameError.setOnTouchListener(hideOnTouchListener);
		workDescText = (TextView)findViewById(R.id.work_desc_text);
		workDescText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, EditHopeJobContentActivity.class);
				intent.putExtra("content", workDescText.getText().toString());
				// Request code 200 is handled in onActivityResult, which copies the returned
				// content back into workDescText.
				startActivityForResult(intent, 200);
			}
		});
		workDescError = (TextView)findViewById(R.id.work_desc_error);
		workDescError.setOnTouchListener(hideOnTouchListener);
		onJobDateLayout = (RelativeLayout)findViewById(R.id.on_job_date_layout);
		onJobDateText = (TextView)findViewById(R.id.on_job_date_text);
		onJobDateText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, StartWorkDateActivity.class);
				// Passes the current option and explicit date so StartWorkDateActivity can
				// preselect them; the answer comes back under request code 300.
				intent.putExtra("option", jobCondition.getON_JOB_DATE_OPTION());
				intent.putExtra("otherDate", jobCondition.getON_JOB_DATE_DATE());
				startActivityForResult(intent, 300);
			}
		});
		onJobDateError = (TextView)findViewById(R.id.on_job_date_error);
		onJobDateError.setOnTouchListener(hideOnTouchListener);
		
		otherRoleLayout = (RelativeLayout)findViewById(R.id.other_role_layout);
		otherRoleIcon = (ImageView)findViewById(R.id.other_role_icon);
		otherRoleIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The array is copied into a list to toggle the "1" code, then written back as a
				// new array. For example, {"1"} becomes {} with the box cleared, and {} becomes
				// {"1"} with the box checked.
				String[] allRole = jobCondition.getOTHER_ROLE();
				List<String> roleList = new ArrayList<String>();
				
				
				for (String role : allRole) {
					roleList.add(role);
				}
				
				if(roleList.indexOf("1") != -1) {
					// List.remove(Object) drops only the first "1"; any other codes keep their
					// order.
					roleList.remove("1");
					otherRoleIcon.setImageResource(R.drawable.ml_checkbox_nor);
				} else {
					roleList.add("1");
					otherRoleIcon.setImageResource(R.drawable.ml_checkbox_sel);
				}
				
				String[] allRoleArray = new String[roleList.size()];
				for(int i = 0; i < roleList.size(); i++) {
					allRoleArray[i] = roleList.get(i);
				}
				jobCondition.setOTHER_ROLE(allRoleArray);
			}
		});
		
		roleLayout = (RelativeLayout)findViewById(R.id.role_layout);
		roleText = (TextView)findViewById(R.id.role_text);
		roleText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new dialog preselected with the current ROLE codes. The dialog
				// is kept in a field so the dismiss listener can read its selection.
				roleDialog = new FilterDialog(context, 13, 99, jobCondition.getROLE());
				roleDialog.show();
				roleDialog.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Dismissing without confirming leaves both the label and ROLE unchanged.
						// On confirm, descriptions are joined with 、 for display and codes are
						// stored in the same order; two picks give "A、B" on screen and {codeA,
						// codeB} in jobCondition.
						if(roleDialog.isConfirmed()) {
							String roleStr = "";
							String[] roleArray = new String[roleDialog.getSelectedItems().size()];
							for (int i = 0; i < roleDialog.getSelectedItems().size(); i++) {
								OptionItem option = roleDialog.getSelectedItems().get(i);
								if(!TextUtils.isEmpty(roleStr)) {
									roleStr += "、";
								}
								roleStr += option.getDescription();
								roleArray[i] = option.getCode();
							}
							roleText.setText(roleStr);
							jobCondition.setROLE(roleArray);
						}
					}
				});
			}
		});
		roleError = (TextView)findViewById(R.id.role_error);
		roleError.setOnTouchListener(hideOnTouchListener);
		jobCatLayout = (RelativeLayout)findViewById(R.id.job_cat_layout);
		jobCatText = (TextView)findViewById(R.id.job_cat_text);
		jobCatText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first constructor argument differs between the two forms, so the alternate
				// form gets a different category source; the selection limit argument stays the
				// same.
				if(!isHigh) {
					jobCatDialog = new FilterDialog(context, 2, 5, jobCondition.getJOB_CAT());
				} else {
					jobCatDialog = new FilterDialog(context, 7, 5, jobCondition.getJOB_CAT());
				}
				jobCatDialog.show();
				jobCatDialog.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Same confirm-only pattern as the role dialog: the display text and the
						// JOB_CAT codes are built in step, index by index.
						if(jobCatDialog.isConfirmed()) {
							String jobCatStr = "";
							String[] jobCatArray = new String[jobCatDialog.getSelectedItems().size()];
							for (int i = 0; i < jobCatDialog.getSelectedItems().size(); i++) {
								OptionItem option = jobCatDialog.getSelectedItems().get(i);
								if(!TextUtils.isEmpty(jobCatStr)) {
									jobCatStr += "、";
								}
								jobCatStr += option.getDescription();
								jobCatArray[i] = option.getCode();
							}
							jobCatText.setText(jobCatStr);
							jobCondition.setJOB_CAT(jobCatArray);
						}
					}
				});
			}
		});
		jobCatError = (TextView)findViewById(R.id.job_cat_error);
		jobCatError.setOnTouchListener(hideOnTouchListener);
		indCatLayout = (RelativeLayout)findViewById(R.id.ind_cat_layout);
		indCatText = (TextView)findViewById(R.id.ind_cat_text);
		indCatText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				indCatDialog = new FilterDialog(context, 3, 5, jobCondition.getIND_CAT());
				indCatDialog.show();
				indCatDialog.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// On confirm, replaces IND_CAT wholesale with the dialog's selection, so
						// deselected items disappear from the saved list.
						if(indCatDialog.isConfirmed()) {
							String indCatStr = "";
							String[] indCatArray = new String[indCatDialog.getSelectedItems().size()];
							for (int i = 0; i < indCatDialog.getSelectedItems().size(); i++) {
								OptionItem option = indCatDialog.getSelectedItems().get(i);
								if(!TextUtils.isEmpty(indCatStr)) {
									indCatStr += "、";
								}
								indCatStr += option.getDescription();
								indCatArray[i] = option.getCode();
							}
							indCatText.setText(indCatStr);
							jobCondition.setIND_CAT(indCatArray);
						}
					}
				});
			}
		});
		indCatError = (TextView)findViewById(R.id.ind_cat_error);
		indCatError.setOnTouchListener(hideOnTouchListener);
		cityCatLayout = (RelativeLayout)findViewById(R.id.city_cat_layout);
		cityCatText = (TextView)findViewById(R.id.city_cat_text);
		cityCatText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cityCatDialog = new FilterDialog(context, 1, 6, jobCondition.getCITY_CAT());
				cityCatDialog.show();
				cityCatDialog.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// On confirm, rewrites both the city label and CITY_CAT, keeping code
						// order aligned with the displayed descriptions.
						if(cityCatDialog.isConfirmed()) {
							String cityCatStr = "";
							String[] cityCatArray = new String[cityCatDialog.getSelectedItems().size()];
							for (int i = 0; i < cityCatDialog.getSelectedItems().size(); i++) {
								OptionItem option = cityCatDialog.getSelectedItems().get(i);
								if(!TextUtils.isEmpty(cityCatStr)) {
									cityCatStr += "、";
								}
								cityCatStr += option.getDescription();
								cityCatArray[i] = option.getCode();
							}
							cityCatText.setText(cityCatStr);
							jobCondition.setCITY_CAT(cityCatArray);
						}
					}
				});
			}
		});
		cityCatError = (TextView)findViewById(R.id.city_cat_error);
		cityCatError.setOnTouchListener(hideOnTouchListener);
		intervalLayout = (RelativeLayout)findViewById(R.id.interval_layout);
		intervalText = (TextView)findViewById(R.id.interval_text);
		intervalText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, WorkIntervalActivity.class);
				// The current interval codes go to WorkIntervalActivity; the edited array returns
				// under request code 400.
				intent.putExtra("interval", jobCondition.getINTERVAL());
				startActivityForResult(intent, 400);
			}
		});
		intervalError = (TextView)findViewById(R.id.interval_error);
		intervalError.setOnTouchListener(hideOnTouchListener);
		intervalShiftLayout = (RelativeLayout)findViewById(R.id.interval_shift_layout);
		intervalShiftText = (TextView)findViewById(R.id.interval_shift_text);
		intervalShiftIcon = (ImageView)findViewById(R.id.interval_shift_icon);
		intervalShiftIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between "1" and "0" and updates the icon and label to match; any stored
				// value other than "1" is treated as off and becomes "1".
				if(jobCondition.getINTERVAL_SHIFT().equals("1")) {
					intervalShiftIcon.setImageResource(R.drawable.ml_checkbox_nor);
					intervalShiftText.setText(R.string.ER_TxtHopeNoShift);
					jobCondition.setINTERVAL_SHIFT("0");
				} else {
					intervalShiftIcon.setImageResource(R.drawable.ml_checkbox_sel);
					intervalShiftText.setText(R.string.ER_TxtHopeShift);
					jobCondition.setINTERVAL_SHIFT("1");
				}
			}
		});
		wageLayout = (RelativeLayout)findViewById(R.id.wage_layout);
		wageText = (TextView)findViewById(R.id.wage_text);
		wageText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				// The standard form edits salary in HopeSalaryActivity (request code 500). The
				// alternate form uses a picker whose choice is mapped straight into the wage
				// fields here.
				if(!isHigh) {
					Intent intent = new Intent();
					intent.setClass(context, HopeSalaryActivity.class);
					intent.putExtra("type", jobCondition.getWAGE_TYPE());
					intent.putExtra("wageStart", jobCondition.getWAGE_START());
					intent.putExtra("wageEnd", jobCondition.getWAGE_END());
					startActivityForResult(intent, 500);
				} else {
					
					salaryDialog = new JobSearchPickerDialog(context, 8);
					salaryDialog.show();
					
					salaryDialog.setOnDismissListener(new OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface arg0) {
							
							if(salaryDialog.isConfirmed()) {
								wageText.setText(salaryDialog.getSelectedText());
								String wageTypeStr = salaryDialog.getSelectedNo();
								Integer wageTypeInt = Integer.parseInt(wageTypeStr);
								
								// picker values from 3 up are stored as a fixed wage range (type 6)
								if(wageTypeInt >= 3) {
									jobCondition.setWAGE_TYPE("6");
									jobCondition.setWAGE_START("" + (wageTypeInt - 2));
									jobCondition.setWAGE_END("" + (wageTypeInt - 2));
								} else {
									jobCondition.setWAGE_TYPE(wageTypeStr);
									jobCondition.setWAGE_START("0");
									jobCondition.setWAGE_END("0");
								}
							}
						}
					});
				}
			}
		});
		wageError = (TextView)findViewById(R.id.wage_error);
		wageError.setOnTouchListener(hideOnTouchListener);
		intervalDescLayout = (RelativeLayout)findViewById(R.id.interval_desc_layout);
		intervalDescInput = (EditText)findViewById(R.id.interval_desc_input);
		intervalDescInput.addTextChangedListener(intervalDescWatcher);
		clearIntervalDescIcon = (ImageView)findViewById(R.id.clear_interval_desc_icon);
		clearIntervalDescIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intervalDescInput.setText("");
			}
		});
		
		// Shown or hidden in onResume according to network availability.
		offlineIcon = (ImageView)findViewById(R.id.offline_icon);
		
		// Builds the load request from the login parameters plus version_no; the inherited query
		// map is rebuilt again before saving.
		query = RequestParams.getInstance().getLoginParams();
		query.put("version_no", versionNo);
		requestJobInfo(query);
	}
	
	/**
	 * Shows the clear icon only while the job name is non-empty, so the icon never appears for an
	 * empty field.
	 */
	private TextWatcher jobNameWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(jobNameInput.getText().toString().length() > 0) {
				clearJobNameIcon.setVisibility(View.VISIBLE);
			} else {
				clearJobNameIcon.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * Same visibility rule as jobNameWatcher, applied to the interval description and its clear
	 * icon.
	 */
	private TextWatcher intervalDescWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(intervalDescInput.getText().toString().length() > 0) {
				clearIntervalDescIcon.setVisibility(View.VISIBLE);
			} else {
				clearIntervalDescIcon.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child activities are ignored, so jobCondition keeps its previous
		// values.
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
			case 500:
				// Request code 500: salary from HopeSalaryActivity.
				String type = data.getStringExtra("type");
				String wageStart = data.getStringExtra("wageStart");
				String wageEnd = data.getStringExtra("wageEnd");
				if(!TextUtils.isEmpty(type)) {
					jobCondition.setWAGE_TYPE(type);
					
					String salaryStr = "";
					try {
						// getIdentifier returns 0 for a missing name, and getString(0) throws. The
						// exception is caught, so salaryStr stays empty and only the range (if
						// any) is shown.
						salaryStr = getString(getResources().getIdentifier("ER_TxtHopeSalary_" + type, "string", getPackageName()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Only types "4" and "5" carry a range; it is appended after a full-width
					// space and stored. Every other type resets start and end to "0".
					if(type.equals("4") || type.equals("5")) {
						salaryStr += "\u3000" + wageStart + "\uff5e" + wageEnd;
						jobCondition.setWAGE_START(wageStart);
						jobCondition.setWAGE_END(wageEnd);
					} else {
						jobCondition.setWAGE_START("0");
						jobCondition.setWAGE_END("0");
					}
					wageText.setText(salaryStr);
				} else {
					// An empty type clears the whole wage, which validateAndSave then reports as
					// missing.
					jobCondition.setWAGE_TYPE("");
					jobCondition.setWAGE_START("0");
					jobCondition.setWAGE_END("0");
					wageText.setText("");
				}
				break;
			case 300:
				// Request code 300: start-work date.
				String option = data.getStringExtra("option");
				
				// Stored before the checks, so an empty option also clears the option itself.
				jobCondition.setON_JOB_DATE_OPTION(option);
				
				if(!TextUtils.isEmpty(option)) {
					// Non-"-1" options show their resource label; only "-1" carries an explicit
					// date, which is both shown and stored.
					if(!option.equals("-1")) {
						try {
							int rid = getResources().getIdentifier("ER_TxtHopeStartTime_" + option, "string", getPackageName());
							onJobDateText.setText(rid);
						} catch(Exception e) {
							e.printStackTrace();
						}
					} else {
						String otherDate = data.getStringExtra("otherDate");
						
						onJobDateText.setText(otherDate);
						jobCondition.setON_JOB_DATE_DATE(otherDate);
					}
				} else {
					onJobDateText.setText("");
					jobCondition.setON_JOB_DATE_DATE("");
				}
				break;
			case 400:
				String intervalText = "";
				// Request code 400: a null array is stored as-is and leaves the label empty. Each
				// code's label is looked up by resource name and joined with 、.
				String[] intervalArray = data.getStringArrayExtra("interval");
				jobCondition.setINTERVAL(intervalArray);
				if(intervalArray != null) {
					for (String interval : intervalArray) {
						if(!TextUtils.isEmpty(intervalText)) {
							intervalText += "、";
						}
						try {
							int rid = getResources().getIdentifier("ER_TxtHopeWorkTime_" + interval, "string", getPackageName());
							intervalText += getString(rid);
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
				// The local intervalText string shadows the field, so this qualifies the TextView.
				this.intervalText.setText(intervalText);
				break;
			case 200:
				// Request code 200: only the label changes; the description is read from it at
				// save time.
				workDescText.setText(data.getStringExtra("content"));
				break;
			}
		}
	}
	
	JobSearchPickerDialog salaryDialog;
	
	
	FilterDialog roleDialog;
	FilterDialog jobCatDialog;
	FilterDialog indCatDialog;
	FilterDialog cityCatDialog;
	
	/**
	 * Shared by the save button's date check and validateAndSave; its value is fixed when the
	 * activity is constructed.
	 */
	private Calendar calendar = Calendar.getInstance();
	
	/**
	 * Copies the loaded jobCondition into every view and sets row visibility. isHigh is recomputed
	 * first because every later visibility and label decision depends on it.
	 */
	private void bindJobCondition() {
		if(jobCondition.getROLE() != null && jobCondition.getROLE().length > 0) {
			// Only the first role code decides the form; an empty or null ROLE keeps the intent's
			// value.
			isHigh = jobCondition.getROLE()[0].equals("3");
		}
		
		jobNameInput.setText(jobCondition.getJOB_NAME());
		workDescText.setText(jobCondition.getWORK_DESC());
		
		String onJobDateOption = jobCondition.getON_JOB_DATE_OPTION();
		String onJobDateStr = jobCondition.getON_JOB_DATE_DATE();
		// For any option but "-1" the label comes from a resource named after the option; "-1"
		// shows the raw stored date.
		if(!onJobDateOption.equals("-1")) {
			try {
				onJobDateStr = getString(getResources().getIdentifier("ER_TxtHopeStartTime_" + onJobDateOption, "string", getPackageName()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		onJobDateText.setText(onJobDateStr);
		
		// When the server hides the other-role row, OTHER_ROLE is emptied so the save request
		// sends an empty value. Otherwise the box is checked if any stored code equals "1".
		if(jobCondition.getIS_SHOW_OTHER_ROLE().equals("1")) {
			otherRoleLayout.setVisibility(View.VISIBLE);
			otherRoleIcon.setImageResource(R.drawable.ml_checkbox_nor);
			
			String[] otherRole = jobCondition.getOTHER_ROLE();
			for (String role : otherRole) {
				if(role.equals("1")) {
					otherRoleIcon.setImageResource(R.drawable.ml_checkbox_sel);
				}
			}
		} else {
			jobCondition.setOTHER_ROLE(new String[]{});
			otherRoleLayout.setVisibility(View.GONE);
		}
		
		// In the alternate form the role row is hidden and its label is not built.
		if(!isHigh) {
			String[] role = jobCondition.getROLE();
			String roleStr = "";
			if(role != null) {
				for(String r : role) {
					if(!TextUtils.isEmpty(roleStr)) {
						roleStr += "、";
					}
					try {
						// A code with no matching resource throws from getString, is caught, and
						// contributes nothing but a possible leading 、.
						int roleId = getResources().getIdentifier("ER_TxtHopeJobType_" + r, "string", getPackageName());
						roleStr += getString(roleId);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			roleText.setText(roleStr);
			roleLayout.setVisibility(View.VISIBLE);
		} else {
			roleLayout.setVisibility(View.GONE);
		}
		
		// One SqlDatabase is reused for three separate open and close cycles, one per category
		// list.
		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
		String[] jobCat = jobCondition.getJOB_CAT();
		String jobCatStr = "";
		if(jobCat != null && jobCat.length > 0) {
			try {
				db.open();
				for(String s : jobCat) {
					if(!TextUtils.isEmpty(jobCatStr)) {
						jobCatStr += "、";
					}
					// Each code is trimmed and parsed as a number before going into the query. A
					// non-numeric code or a missing row throws; the outer catch ends the loop but
					// keeps the text built so far.
					Cursor cursor = db.query("SELECT fun_descript FROM function01tree WHERE fun_no = " + Long.parseLong(s.trim()));
					try {
						cursor.moveToNext();
						jobCatStr += cursor.getString(0);
					} finally {
						cursor.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
		jobCatText.setText(jobCatStr);
		
		
		String[] indCat = jobCondition.getIND_CAT();
		String indCatStr = "";
		try {
			// Unlike the job and city blocks, this one opens the database even when IND_CAT is
			// null or empty.
			db.open();
			if(indCat != null) {
				for(String s : indCat) {
					if(!TextUtils.isEmpty(indCatStr)) {
						indCatStr += "、";
					}
					Cursor cursor = db.query("SELECT fun_descript, fun_level FROM function01tree WHERE fun_no = " + Long.parseLong(s.trim()));
					try {
						cursor.moveToNext();
						
						// Entries whose fun_level is "2" or "3" get a fixed suffix after their
						// description; other levels show the description alone.
						if(cursor.getString(1).equals("2") || cursor.getString(1).equals("3")) {
							indCatStr += cursor.getString(0) + "全部";
						} else {
							indCatStr += cursor.getString(0);
						}
					} finally {
						cursor.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		indCatText.setText(indCatStr);
		
		
		String[] cityCat = jobCondition.getCITY_CAT();
		String cityCatStr = "";
		if(cityCat != null && cityCat.length > 0) {
			try {
				db.open();
				for(String s : cityCat) {
					if(!TextUtils.isEmpty(cityCatStr)) {
						cityCatStr += "、";
					}
					Cursor cursor = db.query("SELECT fun_descript FROM function01tree WHERE fun_no = " + Long.parseLong(s.trim()));
					try {
						cursor.moveToNext();
						cityCatStr += cursor.getString(0);
					} finally {
						cursor.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
		cityCatText.setText(cityCatStr);
		
		// The three work-time rows only exist in the standard form, and validateAndSave only
		// requires INTERVAL there.
		if(!isHigh) {
			intervalLayout.setVisibility(View.VISIBLE);
			intervalDescLayout.setVisibility(View.VISIBLE);
			intervalShiftLayout.setVisibility(View.VISIBLE);
			String[] interval = jobCondition.getINTERVAL();
			String intervalStr = "";
			if(interval != null) {
				for (String s : interval) {
					if(!TextUtils.isEmpty(intervalStr)) {
						intervalStr += "、";
					}
					try {
						int rid = getResources().getIdentifier("ER_TxtHopeWorkTime_" + s, "string", getPackageName());
						intervalStr += getString(rid);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			intervalText.setText(intervalStr);
			
			if(jobCondition.getINTERVAL_SHIFT().equals("1")) {
				intervalShiftIcon.setImageResource(R.drawable.ml_checkbox_sel);
				intervalShiftText.setText(R.string.ER_TxtHopeShift);
			} else {
				intervalShiftIcon.setImageResource(R.drawable.ml_checkbox_nor);
				intervalShiftText.setText(R.string.ER_TxtHopeNoShift);
			}
			
			// The description is bound to the input, and validateAndSave later reads it back from
			// the input rather than from jobCondition.
			intervalDescInput.setText(jobCondition.getINTERVAL_DESC());
		} else {
			intervalLayout.setVisibility(View.GONE);
			intervalDescLayout.setVisibility(View.GONE);
			intervalShiftLayout.setVisibility(View.GONE);
		}
		
		if(!isHigh) {
			// Wage type "0" means none, and wageText is then left as the layout's initial text.
			if(!jobCondition.getWAGE_TYPE().equals("0")) {
				String wageStr = "";
				try {
					wageStr = getString(getResources().getIdentifier("ER_TxtHopeSalary_" + jobCondition.getWAGE_TYPE(), "string", getPackageName()));
				} catch(Exception e) {
					e.printStackTrace();
				}
				
				if(jobCondition.getWAGE_TYPE().equals("4") || jobCondition.getWAGE_TYPE().equals("5")) {
					wageStr += "\u3000" + jobCondition.getWAGE_START() + "~" + jobCondition.getWAGE_END();
				}
				wageText.setText(wageStr);
			}
		} else {
			String salaryType = jobCondition.getWAGE_TYPE();
			// A null, empty or "0" type leaves the wage label untouched in the alternate form.
			if(salaryType != null && salaryType.length() > 0 && !salaryType.equals("0")) {
				System.out.println("wageType: " + salaryType);
				// a stored wage range (type 6) maps back to the picker value
				if(salaryType.equals("6")) {
					salaryType = "";
					// Reverses the picker mapping in the salary listener: a stored start of "3"
					// yields picker value "5".
					salaryType += (Integer.parseInt(jobCondition.getWAGE_START()) + 2);
				}
				
				try {
					int wageStringRid = getResources().getIdentifier("ER_TxtHopeSalaryHigh_" + salaryType, "string", getPackageName());
					String salaryStr = getString(wageStringRid);
					wageText.setText(salaryStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Each failed check shows its error label and overwrites errorScrollY, so the last failing
	 * check in this sequence decides the scroll target. The job name is checked last and wins
	 * whenever it is empty.
	 */
	private void validateAndSave() {
		int errorScrollY = 0;
		boolean validated = true;
		
		// The wage is missing when the type is empty or "0".
		if(!(jobCondition.getWAGE_TYPE().length() != 0 && !jobCondition.getWAGE_TYPE().equals("0"))) {
			wageError.setText(R.string.ER_TxtValidError);
			wageError.setVisibility(View.VISIBLE);
			errorScrollY = container.indexOfChild(wageLayout);
			validated = false;
		}
		
		if(!isHigh) {
			// Work intervals are required only in the standard form, matching the rows
			// bindJobCondition shows.
			if(jobCondition.getINTERVAL().length == 0) {
				intervalError.setText(R.string.ER_TxtValidError);
				intervalError.setVisibility(View.VISIBLE);
				errorScrollY = container.indexOfChild(intervalLayout);
				validated = false;
			}
		}
		
		if(jobCondition.getCITY_CAT().length == 0) {
			cityCatError.setText(R.string.ER_TxtValidError);
			cityCatError.setVisibility(View.VISIBLE);
			errorScrollY = container.indexOfChild(cityCatLayout);
			validated = false;
		}
		if(jobCondition.getIND_CAT().length == 0) {
			indCatError.setText(R.string.ER_TxtValidError);
			indCatError.setVisibility(View.VISIBLE);
			errorScrollY = container.indexOfChild(indCatLayout);
			validated = false;
		}
		if(jobCondition.getJOB_CAT().length == 0) {
			jobCatError.setText(R.string.ER_TxtValidError);
			jobCatError.setVisibility(View.VISIBLE);
			errorScrollY = container.indexOfChild(jobCatLayout);
			validated = false;
		}
		if(jobCondition.getROLE().length == 0) {
			roleError.setText(R.string.ER_TxtValidError);
			roleError.setVisibility(View.VISIBLE);
			errorScrollY = container.indexOfChild(roleLayout);
			validated = false;
		}
		
		// An empty option is missing. Option "-1" additionally requires the explicit date to be
		// today or later.
		if(jobCondition.getON_JOB_DATE_OPTION().length() == 0) {
			onJobDateError.setText(R.string.ER_TxtValidError);
			onJobDateError.setVisibility(View.VISIBLE);
			errorScrollY = container.indexOfChild(onJobDateLayout);
			validated = false;
		} else if(jobCondition.getON_JOB_DATE_OPTION().equals("-1")){
			Date now = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			
			try {
				// The parsed date lands at midnight, so now is after it even when the date is
				// today; the string comparison below exempts today.
				Date target = sdf.parse(jobCondition.getON_JOB_DATE_DATE());
				
				String nowStr;
				// Builds today as yyyy-MM-dd with zero padding to match the stored format; the
				// first day of the first month gives "-01-01" after the year.
				String dayStr = (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "") + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
				
				if((calendar.get(Calendar.MONTH)+1) < 10) {
					nowStr = String.valueOf(calendar.get(Calendar.YEAR)) + "-0" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + dayStr; 
				} else {
					nowStr = String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + dayStr; 
				}
				
				// the selected date may be today, but not earlier
				if(now.after(target) && !nowStr.equals(jobCondition.getON_JOB_DATE_DATE())) {
					validated = false;
					onJobDateError.setText("最快可上班日不可小於今日");
					onJobDateError.setVisibility(View.VISIBLE);
					errorScrollY = container.indexOfChild(onJobDateLayout);
				}
			} catch (ParseException e) {
				// An unparsable date skips this check and does not block saving.
				e.printStackTrace();
			}
		}
		
		if(jobNameInput.getText().toString().length() == 0) {
			jobNameError.setText(R.string.ER_Txt_ValidJobTitleError);
			jobNameError.setVisibility(View.VISIBLE);
			errorScrollY = container.indexOfChild(jobNameLayout);
			validated = false;
		}
		
		if(validated) {
			// The login parameters and version_no go through the first encoding argument; all form
			// fields go into the second map.
			query = RequestParams.getInstance().getLoginParams();
			query.put("version_no", versionNo);
			
			Map<String, String> unEncryptedParams = new HashMap<String, String>();
			if(isHigh) {
				unEncryptedParams.put("IS_HIGH", "1");
			} else {
				unEncryptedParams.put("IS_HIGH", "0");
			}
			// The name, interval description and work description are taken from the views, not
			// from jobCondition, because their edits are never copied back.
			unEncryptedParams.put("JOB_NAME", jobNameInput.getText().toString());
			unEncryptedParams.put("WORK_DESC", workDescText.getText().toString());
			unEncryptedParams.put("ON_JOB_DATE_OPTION", jobCondition.getON_JOB_DATE_OPTION());
			unEncryptedParams.put("ON_JOB_DATE_DATE", jobCondition.getON_JOB_DATE_DATE());
			// Array fields are flattened with join, so each is sent as comma-separated codes.
			unEncryptedParams.put("OTHER_ROLE", join(jobCondition.getOTHER_ROLE()));
			unEncryptedParams.put("ROLE", join(jobCondition.getROLE()));
			unEncryptedParams.put("JOB_CAT", join(jobCondition.getJOB_CAT()));
			unEncryptedParams.put("IND_CAT", join(jobCondition.getIND_CAT()));
			unEncryptedParams.put("CITY_CAT", join(jobCondition.getCITY_CAT()));
			unEncryptedParams.put("INTERVAL", join(jobCondition.getINTERVAL()));
			unEncryptedParams.put("INTERVAL_DESC", intervalDescInput.getText().toString());
			unEncryptedParams.put("INTERVAL_SHIFT", jobCondition.getINTERVAL_SHIFT());
			unEncryptedParams.put("WAGE_TYPE", jobCondition.getWAGE_TYPE());
			unEncryptedParams.put("WAGE_START", jobCondition.getWAGE_START());
			unEncryptedParams.put("WAGE_END", jobCondition.getWAGE_END());
			
			requestSave(query, unEncryptedParams);
		} else {
			// The scroll offset assumes 40 dp per child row. For example, a failing row at child
			// index 3 scrolls to 120 dp converted to pixels.
			scrollView.scrollTo(0, errorScrollY * MainApp.getInstance().dpToPx(40.0F));
		}
	}
	
	/**
	 * Joins with commas and no spaces: {"a","b"} becomes "a,b". A null or empty array becomes an
	 * empty string.
	 */
	private String join(String[] stringArray) {
		String result = "";
		if(stringArray != null) {
			for (String s : stringArray) {
				if(result.length() > 0) {
					result += ",";
				}
				result += s;
			}
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marking this class as the last paused activity is what lets onResume detect a return to
		// this same screen.
		MainApp.getInstance().lastActivityClass = EditHopeJobActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditHopeJobActivity.class;
		
		// A logged-out session closes the screen before any network or tracking work.
		if(!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if(NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs only when this activity itself was the last one paused,
				// and at most once per process because isEvaluationShown stays true.
				if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
					if(!MainApp.getInstance().isEvaluationShown) {
						MainApp.getInstance().isEvaluationShown = true;
						this.showLoadingDialog(R.string.ER_TxtRequesting);
						new UpdateCheckTask(this).execute((Map<String, String>)null);
					}
				}
				
				offlineIcon.setVisibility(View.GONE);
			} else {
				offlineIcon.setVisibility(View.VISIBLE);
			}
			
			// Runs on every resume for a logged-in user, with or without network.
			WebViewHolder.loadHomePage();
			
			gaUtil.sendScreen("resume_condition");
		}
	}
	
	/**
	 * Hides whichever error label is touched; returning false lets the touch continue to other
	 * handlers.
	 */
	OnTouchListener hideOnTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			v.setVisibility(View.GONE);
			return false;
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Dismisses any loading dialog still shown, for example when the activity is destroyed
		// while a request is pending.
		this.dismissLoadingDialog();
	}
	
	/**
	 * Shows the loading dialog, then posts the encoded parameters. The progress listener hides the
	 * dialog once the callback reports the progress as finished.
	 */
	private void requestJobInfo(final Map<String, String> params) {
		this.showLoadingDialog(R.string.ER_TxtRequesting);
		
		RetrofitManager managerRetrofit = RetrofitManager.getInstance(ApiConfig.apiHost+ApiConfig.apiPath);
		UserService userService = managerRetrofit.createService(UserService.class);
		Call<BaseResult<JobConditionInfoWrapper>> call = userService.requestHopeJobInfo(RequestEncoder.encode(params));
		call.enqueue(new ErrorAwareCallBack<BaseResult<JobConditionInfoWrapper>>(context){
			@Override
			public void onSuccess(BaseResult<JobConditionInfoWrapper> result) {
				// A null result or null OBJECT leaves the form hidden, with no message from this
				// handler.
				if (result != null && result.getOBJECT() != null) {
					onJobInfoLoaded(result.getOBJECT());
				}
			}
			@Override
			public void onFail(BaseResult<JobConditionInfoWrapper> result) {
			}
			@Override
			public void onRetry() {
				// Retries with the same parameter map that the first attempt used.
				requestJobInfo(params);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean show) {
				if (!show) {
					hideLoadingDialog();
				}
			}
		}));
	}
	
	private void onJobInfoLoaded(JobConditionInfoWrapper condition) {
		if(condition.getJobCondition() != null) {
			// Binding replaces every view's content, including any edits restored with the
			// instance state.
			this.jobCondition = condition.getJobCondition();
			this.bindJobCondition();
			this.scrollView.setVisibility(View.VISIBLE);
		}
	}
	
	private void requestSave(final Map<String, String> encryptedParams, final Map<String, String> unEncryptedParams) {
		// Disabled until the progress listener reports the end of the request, so repeated taps
		// cannot send overlapping saves.
		saveButton.setEnabled(false);
		
		this.showLoadingDialog(R.string.ER_TxtRequesting);
		
		RetrofitManager managerRetrofit = RetrofitManager.getInstance(ApiConfig.apiHost+ApiConfig.apiPath);
		UserService userService = managerRetrofit.createService(UserService.class);
		Call call = userService.requestHopeJobInfoSave(RequestEncoder.encode(encryptedParams), RequestEncoder.encode(unEncryptedParams));
		call.enqueue(new ErrorAwareCallBack(context, false){
			@Override
			public void onFail(BaseResult result) {
				// Both outcomes cast the raw result to ResumeMessage; the handlers then act only
				// on a non-null result.
				handleFail((ResumeMessage)result);
			}
			@Override
			public void onSuccess(BaseResult result) {
				handleSuccess((ResumeMessage)result);
			}
			public void handleSuccess(ResumeMessage result) {
				if (result != null) {
					onSaveSuccess(result);
				}
			}
			public void handleFail(ResumeMessage result) {
				if (result != null) {
					showSaveErrors(result);
				}
			}
			@Override
			public void onRetry() {
				requestSave(encryptedParams, unEncryptedParams);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean show) {
				if (!show) {
					hideLoadingDialog();
					// Re-enables saving after any outcome, including a failure, so the user can
					// correct the data and try again.
					saveButton.setEnabled(true);
				}
			}
		}));
	}
	
	private void onSaveSuccess(ResumeMessage result) {
		MainApp.getInstance().updateSwitchStatus(result);
		// RESULT_OK tells the caller the conditions changed before this screen closes.
		setResult(RESULT_OK);
		finish();
	}
	
	private void showSaveErrors(ResumeMessage responseData) {
		// Starts as an empty list, so a response without OBJECT produces no lines and falls
		// through to the fallback message.
		List<ErrorItem> array = new ArrayList<ErrorItem>();
		if(responseData.getOBJECT() != null) {
			array = responseData.getOBJECT().getErrorList();
		}
		String str = "";
		for (ErrorItem item : array) {
			String key = "";
			if(item != null) {
				if ("JOB_NAME".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeTitle);
				} else if ("WORK_DESC".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeContent);
				} else if ("ON_JOB_DATE_OPTION".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeStartTime);
				} else if ("ON_JOB_DATE_DATE".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeFirstDate);
				} else if ("OTHER_ROLE".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeRelateRole);
				} else if ("ROLE".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeRole);
				} else if ("JOB_CAT".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeTitles);
				} else if ("IND_CAT".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeIndustrys);
				} else if ("CITY_CAT".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeCity);
				} else if ("INTERVAL".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeWorkTime);
				} else if ("INTERVAL_DESC".equals(item.getERROR_KEY())) {
					// Several server keys share one label: both work-time keys use the work-time
					// label, and the three wage keys use the pay label.
					key = this.getString(R.string.ER_TxtHopeWorkTime);
				} else if ("INTERVAL_SHIFT".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtHopeShift);
				} else if ("WAGE_TYPE".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtWagePay);
				} else if ("WAGE_START".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtWagePay);
				} else if ("WAGE_END".equals(item.getERROR_KEY())) {
					key = this.getString(R.string.ER_TxtWagePay);
				}
				
				if(str.length() > 0) {
					str += "\n";
				}
				
				// Each line is the field label, a space, and the server message. An unrecognised
				// key still produces a line, with an empty label.
				str += key + " " + item.getERROR_MSG();
			}
		}
		// With no usable lines, the server's general error message is used, and the generic system
		// error string only if that is empty too.
		if(str.trim().length() == 0) {
			if(responseData.getOBJECT() != null) {
				str = responseData.getOBJECT().getErrMsg();
			}
			if(TextUtils.isEmpty(str)) {
				str = this.getString(R.string.ER_TxtSysError);
			}
		}
		
		this.showAlertDialog("", str, R.string.ER_TxtConfirm, null, -1, null);
	}
	
	private void showDateError() {
		// Shown by the save button's pre-check when the displayed explicit date is earlier than
		// today; no request is sent.
		this.showAlertDialog("", "最快可上班日期小於今日，請重新選擇", R.string.ER_TxtConfirm, null, -1, null);
	}
}
