package com.m104.newresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.Map;

import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;

/**
 * Responsible for displaying a UI for editing phone information, then returns the user input data to the caller.
 */
public class ResumeEditPhoneActivity extends BaseActivity {
	private Context context;
	private Button backButton, confirmButton;
	private TextView cancelText, confirmText;
	private EditText mobile1Input, mobile2Input, homeAreaInput, homePhoneInput,
			comAreaInput, comPhoneInput, comExtInput;
	private ImageView clearMobile1Button, clearMobile2Button,
			clearHomePhoneButton, clearComPhoneButton, clearComExtButton,
			warningIcon;

	// Create the watcher to control clearXXXButton display status, if there are any texts in input then display the button.
	private TextWatcher mobile1Watcher = new TextWatcher() {
		
		// This watcher reads the field rather than s. INVISIBLE keeps the clear button's space in
		// the layout, so the row does not shift while typing.
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			if (mobile1Input.getText().toString().length() > 0) {
				clearMobile1Button.setVisibility(View.VISIBLE);
			} else {
				clearMobile1Button.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	// Watcher for mobile2Input.
	private TextWatcher mobile2Watcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			if (mobile2Input.getText().toString().length() > 0) {
				clearMobile2Button.setVisibility(View.VISIBLE);
			} else {
				clearMobile2Button.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	// Watcher for homePhoneInput.
	private TextWatcher homePhoneWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			if (homePhoneInput.getText().toString().length() > 0) {
				clearHomePhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearHomePhoneButton.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	// Watcher for comPhoneInput.
	private TextWatcher comPhoneWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			if (comPhoneInput.getText().toString().length() > 0) {
				clearComPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearComPhoneButton.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	// Watcher for comExtInput.
	private TextWatcher comExtWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			if (comExtInput.getText().toString().length() > 0) {
				clearComExtButton.setVisibility(View.VISIBLE);
			} else {
				clearComExtButton.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get instance from this class.
		context = this;
		
		// Specify the xml layout resource.
		setContentView(R.layout.activity_resume_edit_phone);

		// Initial all UI controls.
		warningIcon = (ImageView) findViewById(R.id.resume_edit_phone_warning_icon);
		backButton = (Button) findViewById(R.id.resume_edit_phone_back_button);
		cancelText = (TextView) findViewById(R.id.resume_edit_phone_cancel_text);

		// onClick event for cancelText closes this page.
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// onTouch event for cancelText, changes backButton's background when touching down and up.
		cancelText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The pressed look goes on backButton even though the touch is on cancelText.
				// Returning false lets the same touch still reach the click listener, which closes
				// the page.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					backButton
							.setBackgroundResource(R.drawable.resume_left_arrow_press);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					backButton
							.setBackgroundResource(R.drawable.resume_left_arrow);
				}

				return false;
			}
		});

		confirmButton = (Button) findViewById(R.id.resume_edit_phone_confirm_button);
		confirmText = (TextView) findViewById(R.id.resume_edit_phone_confirm_text);

		// onTouch event for confirmText, changes confirmButton's background when touching down and up.
		confirmText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the touch still reach the click listener, which validates
				// the input.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					confirmButton
							.setBackgroundResource(R.drawable.resume_edit_confirm_bg_press);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					confirmButton
							.setBackgroundResource(R.drawable.resume_edit_confirm_bg);
				}

				return false;
			}
		});

		// OnClick event for confirmText, validation phone number data and show warning message for user, if validation is failed.
		confirmText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Home and company numbers need their area code and number either both filled or
				// both empty. Each rule that fails adds one line to alertMsg, joined with "\n".
				String alertMsg = "";

				// Check if homeAreaInput has data and homePhoneInput is null.
				if (homeAreaInput.getText().length() > 0
						&& homePhoneInput.getText().length() == 0) {
					// Each message is title + field name + "not null" text. For example, home area
					// code filled with an empty number gives the home title, then the number
					// label, then the not-null text.
					alertMsg = context.getResources().getString(
							R.string.resume_phone_title_home_tel)
							+ context.getResources().getString(
									R.string.resume_edit_phone_num)
							+ context.getResources().getString(
									R.string.not_null);
				}

				// Check if homeAreaInput is null and homePhoneInput has data.
				if (homeAreaInput.getText().length() == 0
						&& homePhoneInput.getText().length() > 0) {
					if (alertMsg.length() > 0)
						alertMsg += "\n";

					alertMsg = alertMsg
							+ context.getResources().getString(
									R.string.resume_phone_title_home_tel)
							+ context.getResources().getString(
									R.string.resume_edit_area_code)
							+ context.getResources().getString(
									R.string.not_null);
				}

				// Check if comAreaInput has data and comPhoneInput is null.
				if (comAreaInput.getText().length() > 0
						&& comPhoneInput.getText().length() == 0) {
					if (alertMsg.length() > 0)
						alertMsg += "\n";

					alertMsg = alertMsg
							+ context.getResources().getString(
									R.string.resume_phone_title_com_tel)
							+ context.getResources().getString(
									R.string.resume_edit_phone_num)
							+ context.getResources().getString(
									R.string.not_null);
				}

				// Check if comAreaInput is null and comPhoneInput has data.
				if (comAreaInput.getText().length() == 0
						&& comPhoneInput.getText().length() > 0) {
					if (alertMsg.length() > 0)
						alertMsg += "\n";

					alertMsg = alertMsg
							+ context.getResources().getString(
									R.string.resume_phone_title_com_tel)
							+ context.getResources().getString(
									R.string.resume_edit_area_code)
							+ context.getResources().getString(
									R.string.not_null);
				}
				
				// Check if comExtInput has data while comAreaInput and comPhoneInput are null.
				if (comExtInput.getText().length() > 0
						&& comAreaInput.getText().length() == 0
						&& comPhoneInput.getText().length() == 0) {
					if (alertMsg.length() > 0)
						alertMsg += "\n";

					alertMsg = alertMsg
							+ context.getResources().getString(
									R.string.resume_phone_title_com_tel)
							+ context.getResources().getString(
									R.string.resume_edit_phone_num)
							+ context.getResources().getString(
									R.string.not_null);
				}

				// Check if both mobile numbers are null.
				if (mobile1Input.getText().toString().length() == 0 && mobile2Input.getText().toString().length() == 0) {
					showAlertDialog("", getString(R.string.error_resume_phone_mandatory), R.string.confirm, null, -1, null, -1);
				} else if (alertMsg.length() > 0) {
					showAlertDialog(R.string.app_name, alertMsg, R.string.confirm, null, -1, null);
				} else if (mobile1Input.getText().toString().length() == 0
						&& mobile2Input.getText().toString().length() == 0
						&& homeAreaInput.getText().toString().length() == 0
						&& homePhoneInput.getText().toString().length() == 0
						&& comAreaInput.getText().toString().length() == 0
						&& comPhoneInput.getText().toString().length() == 0){
					// Show a warning message if all data is null.
					showAlertDialog(R.string.app_name, R.string.edit_phone_no_any_fill, R.string.confirm, null, -1, null);
				} else {
					// Prepare the relative intent to previous page.
					Intent intent = new Intent();

					// Put all information to return intent.
					intent.putExtra("mobile1", mobile1Input.getText()
							.toString());
					intent.putExtra("mobile2", mobile2Input.getText()
							.toString());
					intent.putExtra("homeArea", homeAreaInput.getText()
							.toString());
					intent.putExtra("homePhone", homePhoneInput.getText()
							.toString());
					intent.putExtra("comArea", comAreaInput.getText()
							.toString());
					intent.putExtra("comPhone", comPhoneInput.getText()
							.toString());
					intent.putExtra("comExt", comExtInput.getText().toString());

					// The result keys are the same ones read at the end of onCreate, so a caller
					// can pass this result straight back in next time. Every field is returned,
					// including empty ones.
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		// Get all input controls from layout.
		mobile1Input = (EditText) findViewById(R.id.resume_edit_phone_mobile1_et);
		// The watchers are attached before the extras fill the inputs below, so prefilled values
		// show their clear buttons. The filling must stay after every clear button is looked up,
		// because the watchers use those fields.
		mobile1Input.addTextChangedListener(mobile1Watcher);
		
		// Make clearMobile1Button clickable, then clear the input text to empty.
		clearMobile1Button = (ImageView) findViewById(R.id.resume_edit_phone_clear_mobile1);
		clearMobile1Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mobile1Input.setText("");
			}
		});

		// Initial mobile2Input and its watcher.
		mobile2Input = (EditText) findViewById(R.id.resume_edit_phone_mobile2_et);
		mobile2Input.addTextChangedListener(mobile2Watcher);
		
		// Make clearMobile2Button clickable, then clear the input text to empty.
		clearMobile2Button = (ImageView) findViewById(R.id.resume_edit_phone_clear_mobile2);
		clearMobile2Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mobile2Input.setText("");
			}
		});

		// Initial homeAreaInput and homePhoneInput.
		homeAreaInput = (EditText) findViewById(R.id.resume_edit_phone_home_area_et);
		// The two area code inputs have no watcher and no clear button.
		homePhoneInput = (EditText) findViewById(R.id.resume_edit_phone_home_phone_et);
		homePhoneInput.addTextChangedListener(homePhoneWatcher);
		
		// Make clearHomePhoneButton clickable, then clear the input text to empty.
		clearHomePhoneButton = (ImageView) findViewById(R.id.resume_edit_phone_clear_home_phone);
		clearHomePhoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				homePhoneInput.setText("");
			}
		});

		// Initial comAreaInput.
		comAreaInput = (EditText) findViewById(R.id.resume_edit_phone_company_area_et);

		// Initial comPhoneInput and its clear button.
		comPhoneInput = (EditText) findViewById(R.id.resume_edit_phone_company_phone_et);
		comPhoneInput.addTextChangedListener(comPhoneWatcher);
		
		clearComPhoneButton = (ImageView) findViewById(R.id.resume_edit_phone_clear_com_phone);
		clearComPhoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				comPhoneInput.setText("");
			}
		});

		// Initial comExtInput and its clear button.
		comExtInput = (EditText) findViewById(R.id.resume_edit_phone_company_ext_et);
		comExtInput.addTextChangedListener(comExtWatcher);
		
		clearComExtButton = (ImageView) findViewById(R.id.resume_edit_phone_clear_com_ext);
		clearComExtButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				comExtInput.setText("");
			}
		});

		// Fill the inputs with the values passed in, if any.
		if (getIntent().getStringExtra("mobile1") != null)
			mobile1Input.setText(getIntent().getStringExtra("mobile1"));

		if (getIntent().getStringExtra("mobile2") != null)
			mobile2Input.setText(getIntent().getStringExtra("mobile2"));

		if (getIntent().getStringExtra("homeArea") != null)
			homeAreaInput.setText(getIntent().getStringExtra("homeArea"));

		if (getIntent().getStringExtra("homePhone") != null)
			homePhoneInput.setText(getIntent().getStringExtra("homePhone"));

		if (getIntent().getStringExtra("comArea") != null)
			comAreaInput.setText(getIntent().getStringExtra("comArea"));

		if (getIntent().getStringExtra("comPhone") != null)
			comPhoneInput.setText(getIntent().getStringExtra("comPhone"));

		if (getIntent().getStringExtra("comExt") != null)
			comExtInput.setText(getIntent().getStringExtra("comExt"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This is recorded so that onResume can tell when the activity is resumed without another
		// activity having paused in between.
		MainApp.getInstance().lastActivityClass = ResumeEditPhoneActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = ResumeEditPhoneActivity.class;

		// If user is not logged in, close this activity.
		if (!MainApp.getInstance().isLoggedIn()) {
			// Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
			finish();
		} else {
			// Check if network is connected, then run the update check once
			// when coming back to this same activity.
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs only when this activity is the last one paused and the
				// shared flag is still unset. The flag is set first, so later resumes skip it.
				if (MainApp.getInstance().lastActivityClass == MainApp
						.getInstance().currentActivityClass
						&& !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;

					// Show loading dialog, then run the update check.
					showLoadingDialog(R.string.loading_updating);
					new UpdateCheckTask(this).execute((Map<String, String>) null);
				}

				// The warning icon is refreshed on every resume and is visible only while there is
				// no network.
				warningIcon.setVisibility(View.GONE);
			} else {
				warningIcon.setVisibility(View.VISIBLE);
			}
		}
	}
}
