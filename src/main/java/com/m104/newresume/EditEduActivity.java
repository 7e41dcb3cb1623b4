/*
 * Lets the user create or edit one education entry of a resume and sends it to the server.
 * onCreate wires each form row to a picker, dialog or text watcher that writes into the string
 * fields (degreeLevel, majorCatNo, schoolCountry, startDate, endDate, degreeStatus, schoolId).
 * When the intent carries "idx", those fields are preloaded and bindFormData shows them. The date
 * pickers and updateStatusOptions keep the status choices in step with the end date. On save,
 * validateAndSave checks the fields, submitEduData posts them with login parameters, and the
 * activity finishes with RESULT_OK on success or shows the server's errors otherwise.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import unnamed.ErrorAwareCallBack;
import unnamed.KeyValue;
import unnamed.JobSearchPickerDialog;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SelectDialog;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;
import unnamed.YearMonthWheelDialog;
import unnamed.LogUtils;
import unnamed.ApiConfig;

public class EditEduActivity extends BaseActivity{
	/**
	 * Passed through from the launching intent and sent as version_no with every save request.
	 */
	private String versionNo;
	private Context context;
	private Button backButton;
	private TextView backText;
	private Button saveButton;
	private ScrollView scrollView;
	private LinearLayout formLayout;
	private RelativeLayout schoolNameLayout;
	private EditText schoolNameInput;
	private ImageView clearSchoolButton;
	private TextView schoolNameError;
	private RelativeLayout degreeLayout;
	private TextView degreeText;
	private TextView degreeError;
	private RelativeLayout majorNameLayout;
	private EditText majorNameInput;
	private ImageView clearMajorButton;
	private TextView majorNameError;
	private RelativeLayout majorCatLayout;
	private TextView majorCatText;
	private TextView majorCatError;
	private RelativeLayout countryLayout;
	private TextView countryText;
	private TextView countryError;
	private RelativeLayout startDateLayout;
	private TextView startDateText;
	private TextView startDateError;
	private RelativeLayout endDateLayout;
	private TextView endDateText;
	private TextView endDateError;
	private RelativeLayout statusLayout;
	private TextView statusText;
	private TextView statusError;
	
	private ListView searchListView;
	/**
	 * Rows from the latest school-name search, each as {description, code}; SchoolSearchAdapter
	 * reads this field on every call rather than holding its own copy.
	 */
	private String[][] searchResults;
	
	SelectDialog degreeDialog;
	JobSearchPickerDialog majorCatDialog;
	JobSearchPickerDialog countryDialog;
	YearMonthWheelDialog.YearMonthWheelBuilder startDatePicker;
	YearMonthWheelDialog.YearMonthWheelBuilder endDatePicker;
	SelectDialog statusDialog;
	List<KeyValue> degreeOptions;
	/**
	 * Replaced wholesale by updateStatusOptions; the status dialog is built from whichever list is
	 * current when it opens.
	 */
	List<KeyValue> statusOptions;
	/**
	 * Set just before a programmatic setText on the school field so that afterTextChanged keeps
	 * schoolId instead of resetting it to "0"; the watcher clears the flag again after one change.
	 */
	private boolean schoolSelected = false;
	/**
	 * Year bounds for the date wheels, filled in onCreate.
	 */
	private int minYear;
	private int currentYear;
	private int maxYear;
	private int currentMonth;
	private ImageView offlineIcon;
	
	/**
	 * Empty for a new entry; set from the "idx" extra when editing and sent as ADD_OR_UPDATE_EDU.
	 */
	private String eduIdx = "";
	private String schoolName = "";
	/**
	 * Stays "0" unless a row from the school search list is picked or an existing entry is loaded;
	 * typing in the school field resets it to "0".
	 */
	private String schoolId = "0";
	private String degreeLevel = "";
	private String majorName = "";
	private String majorCatNo = "";
	private String schoolCountry = "";
	/**
	 * Dates are kept as yyyy-MM-dd strings with day 01; the pickers and bindFormData split them on
	 * "-" and read parts 0 and 1, so a string of any other shape makes them throw.
	 */
	private String startDate = "";
	private String endDate = "";
	private String degreeStatus = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		Date date = new Date();
		// Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1; the start
		// wheel can go back 58 years, up to the current year, while the end wheel reaches 7 years
		// ahead.
		currentYear = date.getYear() + 1900;
		minYear = currentYear - 58;
		maxYear = currentYear + 7;
		currentMonth = date.getMonth() + 1;
		
		// Defaults for a new entry: January of the current year for both ends, matching the labels
		// set on the two date rows below.
		startDate = currentYear + "-01-01";
		endDate = currentYear + "-01-01";
		
		setContentView(R.layout.activity_edit_edu);
		
		versionNo = getIntent().getStringExtra("versionNo");
		
		backButton = (Button) findViewById(R.id.button1);		
		backText = (TextView) findViewById(R.id.textView1);
		backText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back logs an event and closes without calling setResult, so the caller receives
				// the default cancelled result.
				gaUtil.logEvent("act_back", "resume_education");
				finish();
			}
		});
		
		//監聽Touch事件，當觸碰時將圖片變換為有顏色的狀態
        backText.setOnTouchListener(new OnTouchListener(){
        	@Override
        	public boolean onTouch(View v, MotionEvent event) {
        		if(event.getAction() == MotionEvent.ACTION_DOWN){
        			backButton.setBackgroundResource(R.drawable.btn_high_left_arrow);
        		}
        		else if(event.getAction() == MotionEvent.ACTION_UP){
        			backButton.setBackgroundResource(R.drawable.btn_mid_left_arrow);
        		}
				// Returning false lets the click listener still run after the pressed image is
				// swapped.
				return false;
        	};
        });
		
		saveButton = (Button) findViewById(R.id.button2);
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gaUtil.logEvent("act_cv_save", "resume_education");
				validateAndSave();
			}
		});
		
		//監聽Touch事件，當觸碰時將圖片變換為有顏色的狀態
        saveButton.setOnTouchListener(new OnTouchListener(){
        	@Override
        	public boolean onTouch(View v, MotionEvent event) {
        		if(event.getAction() == MotionEvent.ACTION_DOWN){
        			saveButton.setBackgroundResource(R.drawable.btn_high_short);
        		}
        		else if(event.getAction() == MotionEvent.ACTION_UP){
        			saveButton.setBackgroundResource(R.drawable.btn_mid_short);
        		}
				return false;
        	};
        });
        
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        // Any touch on the form hides the school suggestion list; returning false keeps scrolling
        // working.
        scrollView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				searchListView.setVisibility(View.GONE);
				
				return false;
			}
		});
        formLayout = (LinearLayout) findViewById(R.id.linearLayout1);
        
        schoolNameLayout = (RelativeLayout) findViewById(R.id.relativeLayout001);
        schoolNameInput = (EditText) findViewById(R.id.editText1);
        schoolNameInput.addTextChangedListener(schoolNameWatcher);
        clearSchoolButton = (ImageView) findViewById(R.id.imageView01);
        clearSchoolButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing fires the watcher, which hides the list and the clear icon and resets
				// schoolId to "0".
				schoolNameInput.setText("");
			}
		});
        schoolNameError = (TextView) findViewById(R.id.textView0);
        // Each error label hides itself when touched; the same pattern repeats for every row
        // below.
        schoolNameError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        
        degreeLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
        degreeText = (TextView) findViewById(R.id.textView2);
        degreeText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh SelectDialog is built on each tap with the current degreeLevel
				// preselected; the tapped item's tag is the key for both its label and its id.
				degreeDialog = new SelectDialog(context, 
						getString(R.string.er_educational_level), 
						degreeOptions, degreeLevel, new OnClickListener() {
							@Override
							public void onClick(View v) {
								degreeText.setText(degreeDialog.getLabelAt(v.getTag().toString()));
								degreeDialog.dismiss();
								degreeLevel = degreeDialog.getIdAt(v.getTag().toString());
								// Level "9" forces a fixed category code and label, "11" hides and
								// clears the category row, and any other level shows the row again
								// while keeping the previous category. validateAndSave skips the
								// category check only for "11".
								if(degreeLevel.equals("9")){
									majorCatLayout.setVisibility(View.VISIBLE);
									majorCatNo = "3018001000";
									majorCatText.setText("普通科");
								}else if(degreeLevel.equals("11")){
									majorCatLayout.setVisibility(View.GONE);
									majorCatNo = "";
									majorCatText.setText("");
								}else{
									majorCatLayout.setVisibility(View.VISIBLE);
								}
							}
						});
				degreeDialog.show();
			}
		});
        degreeError = (TextView) findViewById(R.id.textView3);
        degreeError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        // Ids "1" to "11" are the degreeLevel values sent to the server and matched in the dialog
        // callback above.
        degreeOptions = new ArrayList<KeyValue>();
        degreeOptions.add(new KeyValue("1", getString(R.string.er_education_degree_1)));
        degreeOptions.add(new KeyValue("2", getString(R.string.er_education_degree_2)));
        degreeOptions.add(new KeyValue("3", getString(R.string.er_education_degree_3)));
        degreeOptions.add(new KeyValue("4", getString(R.string.er_education_degree_4)));
        degreeOptions.add(new KeyValue("5", getString(R.string.er_education_degree_5)));
        degreeOptions.add(new KeyValue("6", getString(R.string.er_education_degree_6)));
        degreeOptions.add(new KeyValue("7", getString(R.string.er_education_degree_7)));
        degreeOptions.add(new KeyValue("8", getString(R.string.er_education_degree_8)));
        degreeOptions.add(new KeyValue("9", getString(R.string.er_education_degree_9)));
        degreeOptions.add(new KeyValue("10", getString(R.string.er_education_degree_10)));
        degreeOptions.add(new KeyValue("11", getString(R.string.er_education_degree_11)));
        degreeError = (TextView) findViewById(R.id.textView3);
        
        majorNameLayout = (RelativeLayout) findViewById(R.id.relativeLayout3);
        majorNameInput = (EditText) findViewById(R.id.editText2);
        majorNameInput.addTextChangedListener(majorNameWatcher);
        clearMajorButton = (ImageView) findViewById(R.id.imageView02);
        clearMajorButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				majorNameInput.setText("");
			}
		});
        majorNameError = (TextView) findViewById(R.id.textView4);
        majorNameError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        
        majorCatLayout = (RelativeLayout) findViewById(R.id.relativeLayout4);
        majorCatText = (TextView) findViewById(R.id.textView5);
        majorCatText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker is recreated on each tap; the category is taken only when the dialog
				// was confirmed with non-empty text, so cancelling keeps the previous value.
				majorCatDialog = new JobSearchPickerDialog(context, 4);
				majorCatDialog.show();
				majorCatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if(majorCatDialog.isConfirmed() && !TextUtils.isEmpty(majorCatDialog.getSelectedText())){
							majorCatText.setText(majorCatDialog.getSelectedText());
							majorCatNo = majorCatDialog.getSelectedNo();
						}
					}
				});
			}
		});
        majorCatError = (TextView) findViewById(R.id.textView6);
        majorCatError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        
        countryLayout = (RelativeLayout) findViewById(R.id.relativeLayout5);
        countryText = (TextView) findViewById(R.id.textView7);
        countryText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same flow as the category picker, writing the chosen code into schoolCountry.
				countryDialog = new JobSearchPickerDialog(context, 3);
				countryDialog.show();
				countryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if(countryDialog.isConfirmed() && !TextUtils.isEmpty(countryDialog.getSelectedText())){
							countryText.setText(countryDialog.getSelectedText());
							schoolCountry = countryDialog.getSelectedNo();
						}
					}
				});
			}
		});
        countryError = (TextView) findViewById(R.id.textView8);
        countryError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        
        startDateLayout = (RelativeLayout) findViewById(R.id.relativeLayout6);        
        startDateText = (TextView) findViewById(R.id.textView9);
        startDateText.setText(currentYear + "/01");
        startDateText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The wheel opens on the stored start date; its upper year bound is the current
				// year, so a start date cannot fall in a future year.
				String[] strArr = startDate.split("-");
				int year = Integer.parseInt(strArr[0]);
				int month = Integer.parseInt(strArr[1]);
				startDatePicker = new YearMonthWheelDialog.YearMonthWheelBuilder(context, year, month, currentYear, minYear, 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Zero-pads one-digit months so the string matches yyyy-MM-dd;
								// month 3 gives "-03-01", month 11 gives "-11-01".
								String m = startDatePicker.getSelectedMonth() >= 10 ? "" : "0";
								String strDate = startDatePicker.getSelectedYear() + "-" + m + startDatePicker.getSelectedMonth() + "-01";
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								Date sDate = new Date();
								Date eDate = new Date();
								// If parsing fails, the affected Date keeps the time at which it
								// was created.
								try {
									sDate = sdf.parse(strDate);
									eDate = sdf.parse(endDate);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
								// Equal dates pass, because compareTo returns 0 when start and end
								// are the same month; a later start raises an alert and nothing is
								// stored.
								if(sDate.compareTo(eDate) <= 0){
									startDateText.setText(startDatePicker.getSelectedYear() + "/" + 
													m + startDatePicker.getSelectedMonth());
									startDate = strDate;
									// Rebuilds the status choices from the end date and clears the
									// chosen status, because keepSelect is false.
									updateStatusOptions(endDate, false);
								}else{
									showAlertDialog("", 
											"您選擇的開始就學時間大於結束就學時間，請重新選擇。", 
											R.string.comfirm_ok, null, -1, null);
								}
							}
						});
				startDatePicker.show();
			}
		});
        startDateError = (TextView) findViewById(R.id.textView10);
        startDateError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        
        endDateLayout = (RelativeLayout) findViewById(R.id.relativeLayout7);
        endDateText = (TextView) findViewById(R.id.textView11);
        endDateText.setText(currentYear + "/01");
        endDateText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] strArr = endDate.split("-");
				int year = Integer.parseInt(strArr[0]);
				int month = Integer.parseInt(strArr[1]);
				// The end wheel runs from minYear to maxYear, seven years past the current year.
				endDatePicker = new YearMonthWheelDialog.YearMonthWheelBuilder(context, year, month, maxYear, minYear, 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String m = endDatePicker.getSelectedMonth() >= 10 ? "" : "0";
								String strDate = endDatePicker.getSelectedYear() + "-" + m + endDatePicker.getSelectedMonth() + "-01";
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								Date sDate = new Date();
								Date eDate = new Date();
								try {
									sDate = sdf.parse(startDate);
									eDate = sdf.parse(strDate);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
								// Only an end date on or after the start date is stored and shown;
								// a rejected pick leaves endDate unchanged.
								if(sDate.compareTo(eDate) <= 0){
									endDateText.setText(endDatePicker.getSelectedYear() + "/" 
											+ m + endDatePicker.getSelectedMonth());
									endDate = strDate;
								}else{
									showAlertDialog("", 
											"您選擇的開始就學時間大於結束就學時間，請重新選擇。", 
											R.string.comfirm_ok, null, -1, null);
								}
								
								// Rebuilds the status choices from the picked month and clears the
								// chosen status, so the user must pick a status again.
								updateStatusOptions(strDate, false);
							}
						});
				endDatePicker.show();
			}
		});
        endDateError = (TextView) findViewById(R.id.textView12);
        endDateError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        
        statusLayout = (RelativeLayout) findViewById(R.id.relativeLayout8);
        statusText = (TextView) findViewById(R.id.textView13);
        statusText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Built from statusOptions as they stand now, so after an end date in a past month
				// only ids "1" and "2" are offered.
				statusDialog = new SelectDialog(context, 
						getString(R.string.necessary_must_fill), 
						statusOptions, degreeStatus, new OnClickListener() {
							@Override
							public void onClick(View v) {
								statusText.setText(statusDialog.getLabelAt(v.getTag().toString()));
								degreeStatus =statusDialog.getIdAt(v.getTag().toString());
								statusDialog.dismiss();
							}
						});
				statusDialog.show();
			}
		});
        // Initial list with all three ids; updateStatusOptions replaces it whenever an end date is
        // picked or loaded.
        statusOptions = new ArrayList<KeyValue>();
        statusOptions.add(new KeyValue("1", getString(R.string.er_education_status_1)));
        statusOptions.add(new KeyValue("2", getString(R.string.er_education_status_2)));
        statusOptions.add(new KeyValue("3", getString(R.string.er_education_status_3)));
        statusError = (TextView) findViewById(R.id.textView14);
        statusError.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				
				return false;
			}
		});
        
        searchListView = (ListView) findViewById(R.id.listView1);
        searchListView.setCacheColorHint(0); // 設定 cache 顏色
        
        offlineIcon = (ImageView) findViewById(R.id.imageView2);        
        
        // The presence of "idx" marks an existing entry: every form field comes from intent
        // extras, and schoolSelected is set so that the school name written in bindFormData keeps
        // the passed schoolId. Later code calls equals, length and split on these strings, so the
        // caller must supply each of them.
        if(getIntent().getStringExtra("idx") != null){
        	eduIdx = getIntent().getStringExtra("idx");
    		schoolName = getIntent().getStringExtra("schoolName");
    		schoolId = getIntent().getStringExtra("schoolId");
    		schoolSelected = true;
    		degreeLevel = getIntent().getStringExtra("degreeLevel");
    		majorName = getIntent().getStringExtra("majorName");
    		majorCatNo = getIntent().getStringExtra("majorCatNo");
    		schoolCountry = getIntent().getStringExtra("schoolContry");
    		startDate = getIntent().getStringExtra("startDate");
    		endDate = getIntent().getStringExtra("endDate");
    		degreeStatus = getIntent().getStringExtra("degreeStatus");
    		bindFormData();
        }
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		// Recorded so that onResume can tell whether the activity paused last was this one.
		MainApp.getInstance().lastActivityClass = EditEduActivity.class;
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditEduActivity.class;
		// A logged-out session closes the form at once, before any network work.
		if(!MainApp.getInstance().isLoggedIn()){
			finish();
			return;
		}
		
		if(NetworkUtil.isNetworkAvailable(this)){
			// The update check starts only when the last paused activity and the current one are
			// both this class and the evaluation flag is still unset; setting the flag first stops
			// later resumes from starting it again while the flag stays true.
			if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
		    		&& !MainApp.getInstance().isEvaluationShown ){
				MainApp.getInstance().isEvaluationShown = true;
				showLoadingDialog(R.string.loading);
			    UpdateCheckTask updateTask = new UpdateCheckTask(this);
			    updateTask.execute(new Map[] {(Map) null});
			}
		    offlineIcon.setVisibility(View.GONE);
		}else{
			offlineIcon.setVisibility(View.VISIBLE);
		}
		WebViewHolder.loadHomePage();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Dismisses any loading dialog still up from a save or the update check.
		dismissLoadingDialog();
	}
	
	/**
	 * Fills the widgets from the preloaded string fields. Degree and status labels come from
	 * string resources named after the stored ids; getIdentifier returns 0 for an unknown name,
	 * setText(0) then throws, and the catch leaves the label unchanged. The status options are
	 * rebuilt from endDate with keepSelect true, so the loaded status survives.
	 */
	private void bindFormData(){
		schoolNameInput.setText(schoolName);
		// Setting the school name fires the watcher, which may show suggestions, so the list is
		// hidden again right after.
		searchListView.setVisibility(View.GONE);
		try{
			int id = getResources().getIdentifier("ER_TxtEduItem_" + degreeLevel, "string", getPackageName());
			degreeText.setText(id);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		SqlDatabase sql = new SqlDatabase(context, MainApp.mainDbName);
		// Each code is looked up on its own; the returned strings become the country and category
		// labels.
		String country = sql.getFunctionDescript(new String[] {schoolCountry});
		String major = sql.getFunctionDescript(new String[] {majorCatNo});
		
		countryText.setText(country);
		majorCatText.setText(major);
		majorNameInput.setText(majorName);
		
		if(degreeLevel.equals("11")){
			majorCatLayout.setVisibility(View.GONE);
		}else{
			majorCatLayout.setVisibility(View.VISIBLE);
		}
		
		// Drops the day: the first two parts of the yyyy-MM-dd string are joined with a slash for
		// display.
		String[] dateArr = startDate.split("-");
		this.startDateText.setText(dateArr[0] + "/" + dateArr[1]);
		dateArr = endDate.split("-");
		this.endDateText.setText(dateArr[0] + "/" + dateArr[1]);
		
		try{
			int id = getResources().getIdentifier("ER_TxtEduStudyStatus_" + degreeStatus, "string", getPackageName());
			statusText.setText(id);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		updateStatusOptions(endDate, true);
	}
	
	/**
	 * Checks the fields from the bottom of the form upward and marks each failing row's error
	 * label, so focusIndex ends at the topmost failing row. Example: if both country and major
	 * name fail, country is checked first and major name later, so focusIndex points at the major
	 * name row. If every check passes, the request is built; otherwise the form scrolls toward
	 * that row.
	 */
	private void validateAndSave(){
		boolean isValid = true;
		int focusIndex = 0;
		
		// An empty degreeStatus fails here, including one cleared by updateStatusOptions.
		if(degreeStatus.length() == 0){
			statusError.setText(R.string.necessary_must_fill);
			statusError.setVisibility(View.VISIBLE);
			isValid = false;
			focusIndex = formLayout.indexOfChild(statusLayout);
		}
		try {
			// Status "3" with an end month earlier than the current month is flagged with the
			// status error. The year is compared first and the month only within the same year: an
			// end date two months back in the current year fails, while any end date in a later
			// year passes.
			if(endDate.length() >= 0 && "3".equals(degreeStatus)) {
			      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			      Date strToDate = new Date();
			      Date today = new Date();
			      // A parse failure is swallowed, and the status then passes this check.
			      try {
					 strToDate = simpleDateFormat.parse(endDate);
			         if(strToDate.getYear() < today.getYear()){
			        	 statusError.setText(R.string.necessary_must_fill);
			        	 statusError.setVisibility(View.VISIBLE);
						 isValid = false;
						 focusIndex = formLayout.indexOfChild(statusLayout);
			         }else if(strToDate.getYear() == today.getYear()){
			        	 if( strToDate.getMonth() < today.getMonth()){
			        		 statusError.setText(R.string.necessary_must_fill);
				        	 statusError.setVisibility(View.VISIBLE);
							 isValid = false;
							 focusIndex = formLayout.indexOfChild(statusLayout);
			        	 }
			         }
			      } catch (Exception e){
			    	 
			      }
			      
			 }
		}catch (Exception e) {
			
		}
		// Both dates are preset in onCreate, so these checks fail only when an empty date came in
		// through the intent extras.
		if(endDate.length() == 0){
			endDateError.setText(R.string.necessary_must_fill);
			endDateError.setVisibility(View.VISIBLE);
			isValid = false;
			focusIndex = formLayout.indexOfChild(endDateLayout);
		}
		if(startDate.length() == 0){
			startDateError.setText(R.string.necessary_must_fill);
			startDateError.setVisibility(View.VISIBLE);
			isValid = false;
			focusIndex = formLayout.indexOfChild(startDateLayout);
		}
		if(schoolCountry.length() == 0){
			countryError.setText(R.string.necessary_must_fill);
			countryError.setVisibility(View.VISIBLE);
			isValid = false;
			focusIndex = formLayout.indexOfChild(countryLayout);
		}
		// The category is required unless the degree level is "11", whose category row is hidden.
		if(majorCatNo.length() == 0 && !degreeLevel.equals("11")){
			majorCatError.setText(R.string.necessary_must_fill);
			majorCatError.setVisibility(View.VISIBLE);
			isValid = false;
			focusIndex = formLayout.indexOfChild(majorCatLayout);
		}
		// Major and school names are read from the inputs, not from the majorName and schoolName
		// fields, so typed text is what counts.
		if(majorNameInput.getText().toString().length() == 0){
			majorNameError.setText(R.string.necessary_must_fill);
			majorNameError.setVisibility(View.VISIBLE);
			isValid = false;
			focusIndex = formLayout.indexOfChild(majorNameLayout);
		}
		if(degreeLevel.length() == 0){
			degreeError.setText(R.string.er_education_degree_choose);
			degreeError.setVisibility(View.VISIBLE);
			isValid = false;
			focusIndex = formLayout.indexOfChild(degreeLayout);
		}
		if(schoolNameInput.getText().toString().length() == 0){
			schoolNameError.setText(R.string.necessary_must_fill);
			schoolNameError.setVisibility(View.VISIBLE);
			isValid = false;
			// The school row uses scroll index 0 directly, without asking the layout.
			focusIndex = 0;
		}
		
		if(isValid){			
			Map<String, String> params = new HashMap<String, String>();
			// ADD_OR_UPDATE_EDU carries the entry index: empty when adding, the "idx" extra when
			// editing.
			params.put("ADD_OR_UPDATE_EDU", eduIdx);
			params.put("SCHOOL_NAME", schoolNameInput.getText().toString());
			params.put("SCHOOL_ID", schoolId);
			params.put("DEGREE_LEVEL", degreeLevel);
			params.put("MAJOR_NAME", majorNameInput.getText().toString());
			params.put("MAJOR_CAT_NO", majorCatNo);
			params.put("SCHOOL_COUNTRY", schoolCountry);
			params.put("EDU_START_DATE", startDate);
			params.put("EDU_END_DATE", endDate);
			params.put("DEGREE_STATUS", degreeStatus);
			
			// Login parameters plus version_no travel as a map of their own, encoded separately
			// from the education fields.
			Map<String, String> requestParams = RequestParams.getInstance().getLoginParams();
			requestParams.put("version_no", versionNo);
			
			//call api
			submitEduData(requestParams, params);
			
		}else{
			// Scrolls by (index + 1) rows of 40 dp each: a failing row at child index 3 scrolls to
			// 4 × 40 dp, converted to pixels by dpToPx.
			scrollView.scrollTo(0, (focusIndex + 1) * MainApp.getInstance().dpToPx(40.0F));
		}
	}
	
	/**
	 * Posts both encoded maps through UserService. The save button stays disabled until the
	 * progress listener is called with false, which also hides the loading dialog. onRetry resends
	 * the same two maps, so a retry repeats the identical request.
	 */
	private void submitEduData(final Map<String, String> requestParams, final Map<String, String> eduParams){
		saveButton.setEnabled(false);

		showLoadingDialog(R.string.loading);
		UserService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.servicePath)
				.createService(UserService.class);
		service.requestEduExpInfoSave(RequestEncoder.encode(requestParams), 
				RequestEncoder.encode(eduParams)).enqueue(new ErrorAwareCallBack(context, false) {

			@Override
			public void onSuccess(BaseResult result) {
				// The result is cast to ResumeMessage; a null result is ignored and the form stays
				// open.
				handleSaveSuccess((ResumeMessage) result);
			}

			public void handleSaveSuccess(ResumeMessage result) {
				if(result != null){
					onSaveSuccess(result);
				}
			}

			@Override
			public void onFail(BaseResult result) {
				// Field errors from the server are shown in an alert; a null result shows nothing.
				handleSaveErrors((ResumeMessage) result);
			}

			public void handleSaveErrors(ResumeMessage result) {
				if(result != null){
					showSaveErrors(result);
				}
			}

			@Override
			public void onRetry() {
				submitEduData(requestParams, eduParams);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean end) {
				// Only a call with false resets the UI; a call with true leaves the button
				// disabled.
				if (!end) {
					hideLoadingDialog();
					saveButton.setEnabled(true);
				}
			}
		}));
	}
	
	/**
	 * Updates the app-wide switch state from the response, then returns RESULT_OK to the caller
	 * and closes.
	 */
	private void onSaveSuccess(ResumeMessage result){
		MainApp.getInstance().updateSwitchStatus(result);
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * Builds one line per non-null error, putting a localized label chosen by ERROR_KEY before the
	 * server's message. An unknown key leaves the label empty, so that line starts with a space,
	 * and both time keys share the study-duration label. Example: errors for SCHOOL_NAME and
	 * DEGREE_STATUS give two lines joined by a newline.
	 */
	private void showSaveErrors(ResumeMessage result){
		List<ErrorItem> errList = new ArrayList<ErrorItem>();
		if(result.getOBJECT() != null){
			errList = result.getOBJECT().getErrorList();
		}
		
		String msg = "";
		for(ErrorItem err: errList){
			String errLabel = "";
			if(err != null){
				if("SCHOOL_NAME".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_education_school);
				}else if("DEGREE_LEVEL".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_education_degree);
				}else if("MAJOR_NAME".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_education_major);
				}else if("MAJOR_CAT_NO".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_education_major_cat);
				}else if("SCHOOL_COUNTRY".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_contry);
				}else if("EDU_START_TIME".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_study_duration);
				}else if("EDU_END_TIME".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_study_duration);
				}else if("DEGREE_STATUS".equals(err.getERROR_KEY())){
					errLabel = getString(R.string.er_education_status);
				}
				if(msg.length() > 0){
					msg += "\n";
				}
				
				msg += errLabel + " " + err.getERROR_MSG();
			}
		}
		
		// With no usable lines, falls back to the object's own error message, then to a generic
		// server-error string.
		if(msg.trim().length() == 0) {
			msg = result.getOBJECT() != null ? result.getOBJECT().getErrMsg() : "";
			if (TextUtils.isEmpty(msg)){
				msg = getString(R.string.server_exception);
			}
		}
		
		showAlertDialog("", msg, R.string.comfirm_ok, null, -1, null);
	}
	
	/**
	 * Suggests schools from the local function01tree table while the name is typed, matching the
	 * text anywhere in fun_descript among level-3 codes that start with 5, ordered by fun_order
	 * and then fun_no. The typed text goes in as a bound argument wrapped in % signs.
	 */
	private TextWatcher schoolNameWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(schoolNameInput.getText().toString().length() > 0){
				clearSchoolButton.setVisibility(View.VISIBLE);
				SqlDatabase sql = new SqlDatabase(context, MainApp.mainDbName);

				Cursor cursor = null;
				try{
					sql.open();
					cursor = sql.query("select fun_descript, fun_no from function01tree where fun_descript like ? " +
							"AND fun_no like '5%' AND fun_level = 3 order by fun_order, fun_no asc", 
							new String[] {"%" + schoolNameInput.getText().toString() + "%"});

					// With no matches, the list and searchResults keep their previous state; only
					// a non-empty result replaces them and shows the list.
					if(cursor.getCount() > 0){
						searchResults = new String[cursor.getCount()][2];
						// The cursor starts before the first row, so calling moveToNext before
						// each read puts row i into searchResults[i].
						for(int i = 0; i < cursor.getCount(); i++){
							cursor.moveToNext();
							searchResults[i][0] = cursor.getString(0);
							searchResults[i][1] = cursor.getString(1);
						}

						SchoolSearchAdapter adapter = new SchoolSearchAdapter();
						searchListView.setVisibility(View.VISIBLE);
						searchListView.setAdapter(adapter);
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}finally{
					if(cursor != null){
						cursor.close();
					}
					// The cursor and the database are closed on every path, including a failed
					// query.
					sql.close();
				}
			}else{
				clearSchoolButton.setVisibility(View.INVISIBLE);
				searchListView.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void afterTextChanged(Editable s) {
			// A pick from the list sets schoolSelected before setText, so that one change keeps
			// the picked schoolId; any other edit resets it to "0". The flag is cleared after each
			// change.
			if(!schoolSelected){
				schoolId = "0";
			}
			schoolSelected = false;
		}
	};
	
	private TextWatcher majorNameWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(majorNameInput.getText().toString().length() > 0){
				clearMajorButton.setVisibility(View.VISIBLE);
			}else{
				clearMajorButton.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void afterTextChanged(Editable s) {}
	};
	
	/**
	 * Lists the searchResults descriptions under the school field; tapping a row stores its code
	 * as schoolId and its description as the school text.
	 */
	class SchoolSearchAdapter extends BaseAdapter{
        LayoutInflater inflater;

        public SchoolSearchAdapter() {
            inflater = LayoutInflater.from(context);
        }

		@Override
		public int getCount() {
			return searchResults.length;
		}

		@Override
		public Object getItem(int position) {
			return searchResults[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
            // Reuses a recycled row only when it carries a ViewHolder tag; otherwise a new row is
            // inflated.
            if (convertView == null || convertView.getTag() == null) {
            	System.out.println("convertView == null");
                convertView = inflater.inflate(R.layout.list_item_school_search, null);
                holder = new ViewHolder();
               
                holder.label = (TextView) convertView.findViewById(R.id.txtName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.label.setText(searchResults[position][0]);
            // A new click listener is set on every bind so that it captures this position, because
            // recycled rows move between positions.
            convertView.setOnClickListener(new OnClickListener() {				
				@Override
				public void onClick(View v) {
					System.out.println("strArr: " + searchResults.length + ", " + searchResults[position].length);
					// The flag comes first so that afterTextChanged, fired by setText, keeps this
					// schoolId; the list is hidden after setText because that same setText reruns
					// the search and shows it.
					schoolSelected = true;
					schoolId = searchResults[position][1];
					schoolNameInput.setText(searchResults[position][0]);
					searchListView.setVisibility(View.GONE);
				}
			});

            return convertView;
		}
		
		 class ViewHolder{
	        TextView label;
	    }
	}
	
	/**
	 * Offers status ids 1 to 3 when changeDate falls in the current month or later, and only 1 and
	 * 2 when it falls in an earlier month. date2 is the current time; if parsing fails, date1 also
	 * stays at now, giving three options. Example: a date in an earlier month of this year drops
	 * id 3, while a date in any later year keeps it. With keepSelect false, the chosen status and
	 * its label are cleared.
	 */
	private void updateStatusOptions(String changeDate, boolean keepSelect){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		Date date1 = new Date();
		Date date2 = new Date();
		try {
			date1 = sdf.parse(changeDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		LogUtils.error("date1_", "date1_.getYear() : " + date1.getYear() + "date1_.getMonth() : " + date1.getMonth());    
		LogUtils.error("date2_", "date2_.getYear() : " + date2.getYear() + "date2_.getMonth() : " + date2.getMonth());
		
		if(date1.getYear() == date2.getYear()){
			if(date1.getMonth() >= date2.getMonth()){
				statusOptions = new ArrayList<KeyValue>();
		        statusOptions.add(new KeyValue("1", getString(R.string.er_education_status_1)));
		        statusOptions.add(new KeyValue("2", getString(R.string.er_education_status_2)));
		        statusOptions.add(new KeyValue("3", getString(R.string.er_education_status_3)));
			}else{
				statusOptions = new ArrayList<KeyValue>();
		        statusOptions.add(new KeyValue("1", getString(R.string.er_education_status_1)));
		        statusOptions.add(new KeyValue("2", getString(R.string.er_education_status_2)));
			}
		}else if(date1.getYear() > date2.getYear()){
			statusOptions = new ArrayList<KeyValue>();
	        statusOptions.add(new KeyValue("1", getString(R.string.er_education_status_1)));
	        statusOptions.add(new KeyValue("2", getString(R.string.er_education_status_2)));
	        statusOptions.add(new KeyValue("3", getString(R.string.er_education_status_3)));
		}else{
			statusOptions = new ArrayList<KeyValue>();
	        statusOptions.add(new KeyValue("1", getString(R.string.er_education_status_1)));
	        statusOptions.add(new KeyValue("2", getString(R.string.er_education_status_2)));
		}
		
		if(!keepSelect){
			degreeStatus = "";
			statusText.setText("");
		}
	} 
}
