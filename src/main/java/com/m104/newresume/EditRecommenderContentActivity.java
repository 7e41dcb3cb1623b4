/*
 * Lets the user add or edit one recommender entry on a resume: name, company, job title, email and
 * phone. onCreate wires the header buttons, a clear icon, an error label and a text watcher for
 * each input. When the launching intent carries an "idx" extra, it copies the intent extras into
 * the recommender fields and calls fillFields. Tapping save runs saveRecommender, which validates
 * on the device and, only if every check passes, builds the login params and a data map and hands
 * them to postRecommenderSave. The server reply either closes the screen with RESULT_OK or is
 * turned into a single alert, and a retry resends the same two maps.
 */
package com.m104.newresume;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class EditRecommenderContentActivity extends BaseActivity {
	
	/**
	 * Read from the "versionNo" extra and sent as "version_no" with every save; it is null when
	 * the extra is absent.
	 */
	private String versionNo;
	private Button saveButton;
	private TextView backText;
	private Button backButton;
	private EditText nameInput;
	private ImageView nameClear;
	private TextView nameError;
	private EditText corpInput;
	private ImageView corpClear;
	private TextView corpError;
	private EditText titleInput;
	private ImageView titleClear;
	private TextView titleError;
	private EditText emailInput;
	private ImageView emailClear;
	private TextView emailError;
	private EditText telInput;
	private ImageView telClear;
	private TextView telError;
	private ImageView offlineIcon;
	/**
	 * Stays empty for a new entry and is set from the "idx" extra when editing. saveRecommender
	 * sends it under ADD_OR_UPDATE_RECOMMENDER, so a new entry goes out with an empty string.
	 */
	private String recommenderIdx = "";
	/**
	 * These five are overwritten only when "idx" is present. A missing extra comes back null, and
	 * TextView.setText treats null as empty text, so that field simply starts blank.
	 */
	private String recommenderName = "";
	private String recommenderCorp = "";
	private String recommenderTitle = "";
	private String recommenderEmail = "";
	private String recommenderTel = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_recommender_content);
		
		versionNo = getIntent().getStringExtra("versionNo");
		backButton = (Button) findViewById(R.id.header_back);
		backText = (TextView) findViewById(R.id.header_close);
		// Leaves without saving and without calling setResult, so the caller receives the default
		// RESULT_CANCELED.
		backText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gaUtil.trackEvent("act_back", "resume_reference");
				finish();
			}
		});
		// Swaps the header button background as pressed feedback. Returning false leaves the event
		// unconsumed, so the click listener above still fires.
		backText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					backButton.setBackgroundResource(R.drawable.header_bg_selected);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					backButton.setBackgroundResource(R.drawable.header_block_button_bg);
				}
				
				return false;
			}
		});
		
		saveButton = (Button) findViewById(R.id.header_save);
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gaUtil.trackEvent("act_cv_save", "resume_reference");
				saveRecommender();
			}
		});
		// Same pressed-state swap for the save icon; the false return keeps the save click
		// working.
		saveButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					saveButton.setBackgroundResource(R.drawable.header_icon_save_d);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					saveButton.setBackgroundResource(R.drawable.header_icon_save_n);
				}
				
				return false;
			}
		});
		
		nameInput = (EditText) findViewById(R.id.editRecommenderName);
		nameInput.addTextChangedListener(nameWatcher);
		nameClear = (ImageView) findViewById(R.id.editRecommenderName_clear);
		nameClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				nameInput.setText("");
			}
		});
		nameError = (TextView) findViewById(R.id.editRecommenderName_error);
		// Touching the label hides it with GONE, which also removes its layout space. The label
		// only reappears on the next failed save.
		nameError.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				return false;
			}
		});
		
		corpInput = (EditText) findViewById(R.id.editCorpName);
		corpInput.addTextChangedListener(corpWatcher);
		corpClear = (ImageView) findViewById(R.id.editCorpName_clear);
		corpClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				corpInput.setText("");
			}
		});
		corpError = (TextView) findViewById(R.id.editCorpName_error);
		corpError.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				return false;
			}
		});
		
		titleInput = (EditText) findViewById(R.id.editRecommenderJobTitle);
		titleInput.addTextChangedListener(titleWatcher);
		titleClear = (ImageView) findViewById(R.id.editRecommenderJobTitle_clear);
		titleClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				titleInput.setText("");
			}
		});
		titleError = (TextView) findViewById(R.id.editRecommenderJobTitle_error);
		titleError.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				return false;
			}
		});
		
		emailInput = (EditText) findViewById(R.id.editEmail);
		emailInput.addTextChangedListener(emailWatcher);
		emailClear = (ImageView) findViewById(R.id.editEmail_clear);
		emailClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				emailInput.setText("");
			}
		});
		emailError = (TextView) findViewById(R.id.editEmail_error);
		emailError.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				return false;
			}
		});
		
		telInput = (EditText) findViewById(R.id.editTel);
		telInput.addTextChangedListener(telWatcher);
		telClear = (ImageView) findViewById(R.id.editTel_clear);
		telClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				telInput.setText("");
			}
		});
		telError = (TextView) findViewById(R.id.editTel_error);
		telError.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.setVisibility(View.GONE);
				return false;
			}
		});
		
		offlineIcon = (ImageView) findViewById(R.id.offline_icon);
		
		// The presence of "idx" is the only switch between add mode and edit mode in this screen.
		if (getIntent().getStringExtra("idx") != null) {
			recommenderIdx = getIntent().getStringExtra("idx");
			recommenderName = getIntent().getStringExtra("name");
			recommenderCorp = getIntent().getStringExtra("corp");
			recommenderTitle = getIntent().getStringExtra("title");
			recommenderEmail = getIntent().getStringExtra("email");
			recommenderTel = getIntent().getStringExtra("tel");
			// Runs after every watcher is registered, so setting the text also shows the clear
			// icon for each prefilled field.
			fillFields();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onResume compares this value with currentActivityClass to tell whether the screen is
		// being resumed straight after its own pause.
		MainApp.getInstance().lastActivityClass = EditRecommenderContentActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditRecommenderContentActivity.class;
		
		// A session that ended while the screen was in the background closes it before any network
		// work starts.
		if (MainApp.getInstance().isLoggedIn() == false) {
			finish();
		}
		else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The two classes match only when the last pause was this same activity, as when
				// returning from the background. The flag is set before UpdateCheckTask starts, so
				// this block runs once until something else clears isEvaluationShown.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass &&
						MainApp.getInstance().isEvaluationShown == false) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.loading);
					new UpdateCheckTask(this).execute((Map<String, String>) null);
				}
				
				offlineIcon.setVisibility(View.GONE);
			}
			else {
				offlineIcon.setVisibility(View.VISIBLE);
			}
			
			WebViewHolder.loadHomePage();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses any loading dialog from onResume or a pending save so it is not left attached
		// after the activity goes away.
		dismissLoadingDialog();
	}
	
	/**
	 * Shows the clear icon only while the field has text. INVISIBLE keeps the icon's space, so the
	 * layout does not shift while typing. The corp, title, email and tel watchers below follow the
	 * same rule for their own fields.
	 */
	private TextWatcher nameWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) { }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (nameInput.getText().toString().length() > 0) {
				nameClear.setVisibility(View.VISIBLE);
			} else {
				nameClear.setVisibility(View.INVISIBLE);
			}
		}
		
	};
	
	private TextWatcher corpWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) { }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (corpInput.getText().toString().length() > 0) {
				corpClear.setVisibility(View.VISIBLE);
			} else {
				corpClear.setVisibility(View.INVISIBLE);
			}
		}
		
	};
	
	private TextWatcher titleWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) { }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (titleInput.getText().toString().length() > 0) {
				titleClear.setVisibility(View.VISIBLE);
			} else {
				titleClear.setVisibility(View.INVISIBLE);
			}
		}
		
	};
	
	private TextWatcher emailWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) { }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (emailInput.getText().toString().length() > 0) {
				emailClear.setVisibility(View.VISIBLE);
			} else {
				emailClear.setVisibility(View.INVISIBLE);
			}
		}
		
	};
	
	private TextWatcher telWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) { }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (telInput.getText().toString().length() > 0) {
				telClear.setVisibility(View.VISIBLE);
			} else {
				telClear.setVisibility(View.INVISIBLE);
			}
		}
		
	};
	
	/**
	 * Each setText fires the matching watcher, which updates that field's clear icon.
	 */
	private void fillFields() {
		nameInput.setText(recommenderName);
		corpInput.setText(recommenderCorp);
		titleInput.setText(recommenderTitle);
		emailInput.setText(recommenderEmail);
		telInput.setText(recommenderTel);
	}
	
	/**
	 * Every check runs even after one fails, so all bad fields show their labels at the same time.
	 * Labels are never hidden here, only by touching them.
	 */
	private void saveRecommender() {
		boolean valid = true;
		
		if (nameInput.getText().toString().length() == 0) {
			valid = false;
			nameError.setText(R.string.required_field);
			nameError.setVisibility(View.VISIBLE);
		}
		
		if (corpInput.getText().toString().length() == 0) {
			valid = false;
			corpError.setText(R.string.required_field);
			corpError.setVisibility(View.VISIBLE);
		}
		
		if (titleInput.getText().toString().length() == 0) {
			valid = false;
			titleError.setText(R.string.required_field);
			titleError.setVisibility(View.VISIBLE);
		}
		
		// Email and phone are an either-or requirement, and both messages use the email label.
		// Example: email "" and tel "" gives email_error_2. Email "abc" fails
		// Patterns.EMAIL_ADDRESS and gives email_error whatever tel holds. Email "" with tel "123"
		// passes, because tel has no format check.
		if (emailInput.getText().toString().length() == 0 && telInput.getText().toString().length() == 0) {
			valid = false;
			emailError.setText(R.string.email_error_2);
			emailError.setVisibility(View.VISIBLE);
		} else if (emailInput.getText().toString().length() > 0 &&
				!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
			valid = false;
			emailError.setText(R.string.email_error);
			emailError.setVisibility(View.VISIBLE);
		}
		
		if (valid) {
			// query is an inherited field rebuilt on each save from the login params, plus
			// version_no.
			query = RequestParams.getInstance().getLoginParams();
			query.put("version_no", versionNo);
			
			final Map<String, String> data = new HashMap<String, String>();
			// Uses the same upper-case field keys that showSaveErrors matches against ERROR_KEY.
			data.put("ADD_OR_UPDATE_RECOMMENDER", recommenderIdx);
			data.put("NAME", nameInput.getText().toString());
			data.put("CORP", corpInput.getText().toString());
			data.put("TITLE", titleInput.getText().toString());
			data.put("EMAIL", emailInput.getText().toString());
			data.put("TEL", telInput.getText().toString());
			
			postRecommenderSave(query, data);
		}
	}
	
	/**
	 * Disables save and shows the loading dialog before enqueueing, so a second tap cannot start a
	 * parallel request. onRetry calls this method again with the same maps, which disables the
	 * button and shows the dialog once more.
	 */
	private void postRecommenderSave(final Map<String, String> params, final Map<String, String> data) {
		showLoadingDialog(R.string.loading);
		saveButton.setEnabled(false);
		
		RetrofitManager.getInstance(ApiConfig.SERVER_URL +
				ApiConfig.API_PATH).createService(UserService.class)
				.requestRecommenderInfoSave(RequestEncoder.encode(params), RequestEncoder.encode(data))
				.enqueue(new ErrorAwareCallBack(context) {
					
					public void handleSaveSuccess(ResumeMessage message) {
						if (message != null) {
							onSaveSuccess(message);
						}
					}

					public void handleSaveErrors(ResumeMessage message) {
						if (message != null) {
							showSaveErrors(message);
						}
					}

					@Override
					public void onRetry() {
						postRecommenderSave(params, data);
					}

					@Override
					public void onFail(BaseResult result) {
						// A null result passes through the cast, and handleSaveErrors then shows
						// nothing.
						handleSaveErrors((ResumeMessage) result);
					}

					@Override
					public void onSuccess(BaseResult result) {
						handleSaveSuccess((ResumeMessage) result);
					}
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			
			@Override
			public void actionProgressOperator(boolean operator) {
				// Only operator == false restores the button and hides the dialog; a true value
				// changes nothing here.
				if (!operator) {
					saveButton.setEnabled(true);
					hideLoadingDialog();
				}
			}
		}));
		
	}
	
	private void onSaveSuccess(ResumeMessage message) {
		// The reply goes to MainApp before RESULT_OK is set. The caller gets no extras and must
		// reload the entry itself.
		MainApp.getInstance().updateSwitchStatus(message);
		
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * Builds one line per non-null error item, prefixed with the localized label for its key.
	 * Example: NAME "too long" and TEL "bad" become "<name label> too long\n<phone label> bad". An
	 * unknown key gets an empty prefix, so its line starts with a space.
	 */
	private void showSaveErrors(ResumeMessage message) {
		List<ErrorItem> errors = new ArrayList<ErrorItem>();
		if (message.getOBJECT() != null) {
			errors = message.getOBJECT().getErrorList();
		}
		String errMsg = "";
		for (ErrorItem e : errors) {
			String f = "";
			if (e != null) {
				if ("NAME".equals(e.getERROR_KEY())) {
					f = getString(R.string.recommender_name);
				} else if ("CORP".equals(e.getERROR_KEY())) {
					f = getString(R.string.corp_ref);
				} else if ("TITLE".equals(e.getERROR_KEY())) {
					f = getString(R.string.recommender_job_title);
				} else if ("EMAIL".equals(e.getERROR_KEY())) {
					f = getString(R.string.email);
				} else if ("TEL".equals(e.getERROR_KEY())) {
					f = getString(R.string.phone_no);
				}
				if (errMsg.length() > 0) {
					errMsg += "\n";
				}
				errMsg += f + " " + e.getERROR_MSG();
			}
		}
		// Trimming means lines that are only spaces, such as unknown keys with empty messages,
		// count as no message. The text then falls back to the server's errMsg, or to
		// unknown_error when OBJECT is null.
		if (errMsg.trim().length() == 0) {
			if (message.getOBJECT() != null) {
				errMsg = message.getOBJECT().getErrMsg();
			} else {
				errMsg = getString(R.string.unknown_error);
			}
		}
		showAlertDialog("", errMsg, R.string.ok, null, -1, null);
	}

}
