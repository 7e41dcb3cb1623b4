/*
 * Lets the user edit one text value taken from the "content" intent extra and sends the edited
 * text back to the caller under the same key with RESULT_OK. onPause stores this class as the last
 * paused activity on the MainApp singleton, and onResume compares it with the current class to
 * decide whether to run a one-time update check behind a loading dialog. onDestroy dismisses that
 * dialog, and a logged-out user is finished on resume.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import unnamed.WebViewHolder;

public class EditHopeJobContentActivity extends BaseActivity {
	// UI references
	private Button cancelButton;
	private TextView cancelLabel;
	private Button saveButton;
	private TextView saveLabel;
	private EditText contentInput;
	private ImageView errorImage;

	// Non-UI references
	private Context context;
	private boolean loaded = false;

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		this.context = this;
		setContentView(R.layout.activity_edit_hope_job_content);

		this.cancelButton = (Button) findViewById(R.id.addNewResumeCancelButton);
		this.cancelLabel = (TextView) findViewById(R.id.addNewResumeCancelLabel);
		// Finishing without setResult gives the caller a canceled result and no content.
		this.cancelLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Only ACTION_DOWN and ACTION_UP change the Button background; returning false lets the
		// label's click listener still handle the tap.
		this.cancelLabel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent me) {
				if (me.getAction() == MotionEvent.ACTION_DOWN) {
					cancelButton.setBackgroundResource(R.drawable.btn_bg_down);
				} else if (me.getAction() == MotionEvent.ACTION_UP) {
					cancelButton.setBackgroundResource(R.drawable.btn_bg);
				}
				return false;
			}
		});

		this.saveButton = (Button) findViewById(R.id.addNewResumeSaveButton);
		this.saveLabel = (TextView) findViewById(R.id.addNewResumeSaveLabel);
		this.saveLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The edited text goes back as the "content" extra, an empty string when the field
				// is blank.
				Intent i = new Intent();
				i.putExtra("content",
						contentInput.getText().toString());
				setResult(RESULT_OK, i);
				finish();
			}
		});
		this.saveLabel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent me) {
				if (me.getAction() == MotionEvent.ACTION_DOWN) {
					saveButton.setBackgroundResource(R.drawable.btn_bg_blue);
				} else if (me.getAction() == MotionEvent.ACTION_UP) {
					saveButton
							.setBackgroundResource(R.drawable.btn_bg_highlight);
				}
				return false;
			}
		});

		this.contentInput = (EditText) findViewById(R.id.contentInput);
		// A null extra leaves the field with its layout default instead of setting null text.
		if (getIntent().getStringExtra("content") != null) {
			this.contentInput.setText(getIntent().getStringExtra("content"));
		}

		this.errorImage = (ImageView) findViewById(R.id.errorImage);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The stored class lets onResume detect that this same screen is resuming.
		MainApp.getInstance().lastActivityClass = EditHopeJobContentActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();

		MainApp.getInstance().currentActivityClass = EditHopeJobContentActivity.class;

		// Finishing here returns the user to the previous screen whenever the session is no longer
		// logged in.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(context)) {
				// Equal only when this activity was also the last one paused, such as coming back
				// from the background, so moving here from another screen skips the check.
				if (MainApp.getInstance().lastActivityClass == MainApp
						.getInstance().currentActivityClass) {
					if (!MainApp.getInstance().isEvaluationShown) {
						// Setting the shared flag first keeps later resumes, on this or any screen
						// that tests it, from starting the check again.
						MainApp.getInstance().isEvaluationShown = true;

						showLoadingDialog(R.string.loading);
						UpdateCheckTask task = new UpdateCheckTask(this);
						task.execute((Map<String, String>) null);
					}
				}

				errorImage.setVisibility(View.GONE);
			} else {
				// Offline, only the error image is shown; no update check starts, but the home
				// page load below still runs.
				errorImage.setVisibility(View.VISIBLE);
			}
			WebViewHolder.loadHomePage();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the loading dialog shown in onResume so it does not outlive the activity.
		dismissLoadingDialog();
	}
}
