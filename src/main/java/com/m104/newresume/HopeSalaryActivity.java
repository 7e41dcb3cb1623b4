/*
 * Lets the user pick one of five salary options in a list and hands the choice back to the caller
 * as an activity result. The caller passes "type" and, for types "4" and "5", "wageStart" and
 * "wageEnd". Hourly values are typed as numbers in row 3; monthly values are chosen with a wage
 * picker dialog in row 4. OptionAdapter and the save handler share salaryType and the four wage
 * strings: row listeners write them, every radio change rebuilds the list, and saving checks them
 * and returns them under the same extra keys. Lifecycle hooks record this screen in MainApp and
 * close it if the user is not logged in.
 */
package com.m104.newresume;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.PickerDialogs.WagePickerDialog;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class HopeSalaryActivity extends BaseActivity {
	
	private Context context;
	
	/**
	 * Key of the selected option, "1" to "5", or an empty string once a radio is unchecked;
	 * getView compares it with each row key to decide which radio is checked.
	 */
	private String salaryType;
	private List<KeyValue> options;
	
	private EditText hourlyStartInput;
	private EditText hourlyEndInput;
	private EditText monthlyStartInput;
	private EditText monthlyEndInput;
	/**
	 * Wage values as plain digit strings, kept apart from the inputs because the monthly inputs
	 * show formatted text, not numbers; the save handler reads the monthly check and all returned
	 * values from these fields.
	 */
	private String hourlyStart = "";
	private String hourlyEnd = "";
	private String monthlyStart = "";
	private String monthlyEnd = "";
	
	/**
	 * Remember which hourly input was last touched, so that getView can give focus back to the
	 * matching field after notifyDataSetChanged builds new row views.
	 */
	private boolean startFocused = false;
	private boolean endFocused = false;
	
	/**
	 * Holds the open picker so its click callback can read the selected digits; start and end
	 * share it because only one dialog opens at a time.
	 */
	WagePickerDialog wagePicker;
	
	private Button leftButton;
	private Button saveButton;
	private TextView cancelText;
	private TextView saveText;
	
	private ImageView networkIcon;
	
	private ListView optionList;
	private OptionAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.context = this;
		
		setContentView(R.layout.activity_hopesalary);
		
		// The caller must supply a "type" extra: if it is missing, the equals calls below and in
		// the adapter throw a NullPointerException. Absent wage extras leave the fields as empty
		// strings.
		salaryType = getIntent().getStringExtra("type");
		if(salaryType.equals("4")) {
			if(getIntent().getStringExtra("wageStart") != null) hourlyStart = getIntent().getStringExtra("wageStart");
			if(getIntent().getStringExtra("wageEnd") != null) hourlyEnd = getIntent().getStringExtra("wageEnd");
		}
		else if(salaryType.equals("5")) {
			if(getIntent().getStringExtra("wageStart") != null) monthlyStart = getIntent().getStringExtra("wageStart");
			if(getIntent().getStringExtra("wageEnd") != null) monthlyEnd = getIntent().getStringExtra("wageEnd");
		}
		
		leftButton = (Button) findViewById(R.id.leftButton);
		cancelText = (TextView) findViewById(R.id.cancelButton);
		cancelText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		saveButton = (Button) findViewById(R.id.rightButton);
		saveText = (TextView) findViewById(R.id.saveButton);
		saveText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The hourly check reads the inputs, but the returned values come from hourlyStart
				// and hourlyEnd, which the text watchers keep in step with them.
				if(salaryType.equals("4")) {
					if(hourlyStartInput.getText().toString().length() == 0 ||
							hourlyEndInput.getText().toString().length() == 0) {
						showAlertDialog("", "請填寫時薪", R.string.btn_ok, null, -1, null);
						return;
					}
					
					int start = 0;
					int end = 0;
					// A value too large for an int, such as "99999999999", fails here and shows
					// the format alert even though the field only accepts digits.
					try {
						start = Integer.parseInt(hourlyStartInput.getText().toString());
						end = Integer.parseInt(hourlyEndInput.getText().toString());
					}
					catch(Exception e) {
						showAlertDialog("", "時薪格式錯誤", R.string.btn_ok, null, -1, null);
						return;
					}
					
					// Equal values pass, so 150 to 150 is accepted, while a start of 200 with an
					// end of 150 shows the alert and keeps the screen open.
					if(end < start) {
						showAlertDialog("", "您填寫的薪資待遇不正確，請重新填寫。", R.string.btn_ok, null, -1, null);
						return;
					}
				}
				else if(salaryType.equals("5")) {
					// Checked against the fields because the monthly inputs hold text with unit
					// suffixes, which parseInt would reject.
					if(monthlyStart.length() == 0 ||
							monthlyEnd.length() == 0) {
						showAlertDialog("", "請選擇月薪", R.string.btn_ok, null, -1, null);
						return;
					}
					
					int start = 0;
					int end = 0;
					try {
						start = Integer.parseInt(monthlyStart);
						end = Integer.parseInt(monthlyEnd);
					}
					catch(Exception e) {
						showAlertDialog("", "月薪格式錯誤", R.string.btn_ok, null, -1, null);
						return;
					}
					
					if(end < start) {
						showAlertDialog("", "您填寫的薪資待遇不正確，請重新填寫。", R.string.btn_ok, null, -1, null);
						return;
					}
				}
				else {
					// Any other type, including an empty one left by unchecking a radio, is
					// returned with both wages set to "0" through the monthly branch below.
					hourlyStart = "0";
					hourlyEnd = "0";
					monthlyStart = "0";
					monthlyEnd = "0";
				}
				
				Intent intent = new Intent();
				intent.putExtra("type", salaryType);
				if(salaryType.equals("4")) {
					intent.putExtra("wageStart", hourlyStart);
					intent.putExtra("wageEnd", hourlyEnd);
				}
				else {
					intent.putExtra("wageStart", monthlyStart);
					intent.putExtra("wageEnd", monthlyEnd);
				}
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
		
		networkIcon = (ImageView) findViewById(R.id.tag_network_off);
		
		optionList = (ListView) findViewById(R.id.saralyOption);
		
		// The list order matters: the adapter treats positions 3 and 4 as the rows whose keys are
		// "4" and "5".
		options = new ArrayList<KeyValue>();
		options.add(new KeyValue("1", getString(R.string.hope_salary_1)));
		options.add(new KeyValue("2", getString(R.string.hope_salary_2)));
		options.add(new KeyValue("3", getString(R.string.hope_salary_3)));
		options.add(new KeyValue("4", getString(R.string.hope_salary_4)));
		options.add(new KeyValue("5", getString(R.string.hope_salary_5)));
		
		adapter = new OptionAdapter();
		optionList.setAdapter(adapter);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Paired with onResume: the two classes match on resume only when the screen that paused
		// last was this one.
		MainApp.getInstance().lastActivityClass = HopeSalaryActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		MainApp.getInstance().currentActivityClass = HopeSalaryActivity.class;
		
		// check if user is logged in
		if(!MainApp.getInstance().isLoggedIn()) {
			finish();
		}
		else {
			if(NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs at most once per MainApp lifetime, because
				// isEvaluationShown is set before the task starts.
				if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.update_loading);
					(new UpdateCheckTask(this)).execute((Map<String, String>)null);
				}
				networkIcon.setVisibility(View.GONE);
			}
			else {
				networkIcon.setVisibility(View.VISIBLE);
			}
			
			WebViewHolder.loadHomePage();
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		dismissLoadingDialog();
	}
	
	class OptionAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return options.size();
		}
		
		@Override
		public Object getItem(int position) {
			return options.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the list does not use stable ids here.
			return 0;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			System.out.println("getView: " + position);
			
			// createRowView ignores convertView, so each call inflates a new row. For rows 3 and 4
			// this also points the input fields at the new EditTexts and attaches new listeners.
			convertView = createRowView(convertView, parent, position);
			final ViewGroup rowView = (ViewGroup) convertView;
			
			final RadioButton radioButton = (RadioButton) rowView.findViewById(R.id.optionRadio);
			// Cleared before any listener is attached, so this call and the later setChecked calls
			// in this pass do not change salaryType.
			radioButton.setChecked(false);
			
			if(position == 3) {
				// hourly form
				
				hourlyStartInput = (EditText) rowView.findViewById(R.id.input1);
				hourlyStartInput.setInputType(InputType.TYPE_CLASS_NUMBER);
				hourlyStartInput.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Returning false lets the touch go on to the EditText, so it still takes
						// focus and opens the keyboard.
						if(event.getAction() == MotionEvent.ACTION_DOWN) {
							startFocused = true;
							endFocused = false;
						}
						return false;
					}
				});
				
				hourlyStartInput.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
						if(hourlyStartInput.getText().toString().length() > 0) {
						}
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						// Every edit, including the setText calls further down in getView, writes
						// through to hourlyStart.
						hourlyStart = s.toString();
					}
				});
				
				hourlyStartInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Once focus leaves an hourly field while both are filled, the hourly
						// radio is checked. Its change listener then rebuilds the list.
						if(!hasFocus && hourlyStartInput.getText().toString().length() > 0 && hourlyEndInput.getText().toString().length() > 0) {
							radioButton.setChecked(true);
							salaryType = options.get(3).key + "";
						}
					}
				});
				
				hourlyEndInput = (EditText) rowView.findViewById(R.id.input2);
				hourlyEndInput.setInputType(InputType.TYPE_CLASS_NUMBER);
				hourlyEndInput.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN) {
							startFocused = false;
							endFocused = true;
						}
						return false;
					}
				});
				
				hourlyEndInput.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						hourlyEnd = s.toString();
					}
				});
				
				hourlyEndInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if(!hasFocus && hourlyStartInput.getText().toString().length() > 0 && hourlyEndInput.getText().toString().length() > 0) {
							radioButton.setChecked(true);
							salaryType = options.get(3).key + "";
						}
					}
				});
				
				// When another option is selected, a rebuild clears the hourly inputs and empties
				// their fields, so switching away drops typed hourly values.
				if(salaryType.equals("4")) {
					hourlyStartInput.setText(hourlyStart);
					hourlyEndInput.setText(hourlyEnd);
				}
				else {
					hourlyStartInput.setText("");
					hourlyEndInput.setText("");
					hourlyStart = "";
					hourlyEnd = "";
				}
				
				// Restores focus on the rebuilt row; both flags are cleared whenever a radio
				// changes or a monthly field is touched.
				if(startFocused) {
					hourlyStartInput.requestFocus();
				}
				if(endFocused) {
					hourlyEndInput.requestFocus();
				}
			}
			else if(position == 4) {
				// monthly form
				
				monthlyStartInput = (EditText) rowView.findViewById(R.id.input1);
				// Without a key listener the field cannot be typed into; values come only from the
				// picker dialog.
				monthlyStartInput.setKeyListener(null);
				monthlyStartInput.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN) {
							startFocused = false;
							endFocused = false;
							
							InputMethodManager inputManager =
									(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(monthlyStartInput.getWindowToken(), 0);
							
							// Splits the stored value into picker digits, for example 35000 gives
							// 3 ten-thousands and 5 thousands; an empty or unparseable value opens
							// the picker at 0 and 0.
							int monthlyStartWan = 0;
							int monthlyStartQian = 0;
							
							try {
								int value = Integer.parseInt(monthlyStart);
								monthlyStartWan = value / 10000;
								monthlyStartQian = (value - monthlyStartWan * 10000) / 1000;
							}
							catch(Exception e) {
								e.printStackTrace();
							}
							
							wagePicker = new WagePickerDialog(context, monthlyStartWan, monthlyStartQian, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Rebuilds the number from the picker, for example 3 and 5
									// give 35000. The label shows the non-zero parts with the
									// ten-thousand and thousand suffixes, or "0" when both are
									// zero.
									int value = wagePicker.getTenThousands() * 10000 + wagePicker.getThousands() * 1000;
									
									monthlyStart = value + "";
									String text = "";
									if(wagePicker.getTenThousands() > 0) {
										text = wagePicker.getTenThousands() + "萬";
									}
									if(wagePicker.getThousands() > 0) {
										text += wagePicker.getThousands() + "千";
									}
									if(text.length() == 0) text = "0";
									
									monthlyStartInput.setText(text);
									
									// When both monthly inputs show text, the monthly radio is
									// checked and salaryType is set to "5". If the radio was
									// already checked, no rebuild follows.
									if(monthlyStartInput.getText().toString().length() > 0 && monthlyEndInput.getText().toString().length() > 0) {
										radioButton.setChecked(true);
										salaryType = options.get(4).key + "";
									}
								}
							});
							wagePicker.show();
						}
						return false;
					}
				});
				
				monthlyEndInput = (EditText) rowView.findViewById(R.id.input2);
				monthlyEndInput.setKeyListener(null);
				monthlyEndInput.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN) {
							startFocused = false;
							endFocused = false;
							
							InputMethodManager inputManager =
									(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(monthlyEndInput.getWindowToken(), 0);
							
							int monthlyEndWan = 0;
							int monthlyEndQian = 0;
							
							try {
								int value = Integer.parseInt(monthlyEnd);
								monthlyEndWan = value / 10000;
								monthlyEndQian = (value - monthlyEndWan * 10000) / 1000;
							}
							catch(Exception e) {
								e.printStackTrace();
							}
							
							wagePicker = new WagePickerDialog(context, monthlyEndWan, monthlyEndQian, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									int value = wagePicker.getTenThousands() * 10000 + wagePicker.getThousands() * 1000;
									
									monthlyEnd = value + "";
									String text = "";
									if(wagePicker.getTenThousands() > 0) {
										text = wagePicker.getTenThousands() + "萬";
									}
									if(wagePicker.getThousands() > 0) {
										text += wagePicker.getThousands() + "千";
									}
									if(text.length() == 0) text = "0";
									
									monthlyEndInput.setText(text);
									
									if(monthlyStartInput.getText().toString().length() > 0 && monthlyEndInput.getText().toString().length() > 0) {
										radioButton.setChecked(true);
										salaryType = options.get(4).key + "";
									}
								}
							});
							wagePicker.show();
						}
						return false;
					}
				});
				
				// Turns the stored start value into the same label the picker writes. Hundreds are
				// dropped, so 35800 shows as 3 ten-thousands and 5 thousands.
				int monthlyWan = 0;
				int monthlyQian = 0;
				try {
					int value = Integer.parseInt(monthlyStart);
					monthlyWan = value / 10000;
					monthlyQian = (value - monthlyWan * 10000) / 1000;
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				String text = "";
				if(monthlyWan > 0) {
					text = monthlyWan + "萬";
				}
				if(monthlyQian > 0) {
					text += monthlyQian + "千";
				}
				// An empty label becomes "0" only when a value exists, for example "500" or an
				// unparseable string, so an empty value leaves the input blank.
				if(text.length() == 0) text = monthlyStart.length() > 0 ? "0" : "";
				if(salaryType.equals("5")) {
					monthlyStartInput.setText(text);
				}
				else {
					monthlyStartInput.setText("");
					monthlyStart = "";
				}
				
				// an empty or invalid end value must not show the start value
				monthlyWan = 0;
				monthlyQian = 0;
				try {
					// wan and qian are copied only after both are computed, so a failed parse
					// leaves both at zero.
					int value = Integer.parseInt(monthlyEnd);
					int wan = value / 10000;
					int qian = (value - wan * 10000) / 1000;
					
					monthlyWan = wan;
					monthlyQian = qian;
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				text = "";
				if(monthlyWan > 0) {
					text = monthlyWan + "萬";
				}
				if(monthlyQian > 0) {
					text += monthlyQian + "千";
				}
				if(text.length() == 0) text = monthlyEnd.length() > 0 ? "0" : "";
				if(salaryType.equals("5")) {
					monthlyEndInput.setText(text);
				}
				else {
					monthlyEndInput.setText("");
					monthlyEnd = "";
				}
			}
			
			// Shared steps for all five rows: title, background and radio state come from the
			// option at this position.
			final KeyValue item = options.get(position);
			
			rowView.setBackgroundColor(context.getResources().getColor(R.color.option_list_bg));
			
			TextView pageLabel = (TextView) rowView.findViewById(R.id.pageLabel);
			pageLabel.setVisibility(View.GONE);
			
			TextView title = (TextView) rowView.findViewById(R.id.title);
			title.setVisibility(View.VISIBLE);
			title.setText(item.value);
			
			radioButton.setVisibility(View.VISIBLE);
			// Only one row can match salaryType, so at most one radio is checked after a rebuild.
			if(item.key.equals(salaryType)) {
				radioButton.setChecked(true);
			}
			else {
				radioButton.setChecked(false);
			}
			
			// Clicks on the row body do nothing; only the radio changes the selection.
			rowView.setOnClickListener(null);
			radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked) {
						salaryType = item.key + "";
					}
					else {
						// Unchecking clears salaryType, so after the rebuild no radio is checked
						// and saving falls into the zero-wage branch.
						salaryType = "";
					}
					
					startFocused = false;
					endFocused = false;
					// Rebuilding redraws every row, unchecks the other radios and clears the wage
					// inputs of rows that are no longer selected.
					notifyDataSetChanged();
				}
			});
			
			return rowView;
		}
		
		private ViewGroup createRowView(View convertView, ViewGroup parent, int position) {
			// Rows 3 and 4 need the two-input layout. The others use the radio-only layout, which
			// getView assumes holds pageLabel and title.
			if(position == 3 || position == 4) {
				return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.card_text, null);
			}
			else {
				return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.card_radio_for_option, null);
			}
		}
	}
}
