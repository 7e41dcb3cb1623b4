/*
 * Lets the user edit one block of text, prefilled from the "content" intent extra, and returns the
 * edited text to the caller as the activity result. onCreate wires the cancel and save labels,
 * whose touch listeners restyle the neighbouring buttons to show a pressed state. onPause and
 * onResume share state on the MainApp singleton. The paused class is recorded so that onResume can
 * tell when this same screen comes back, and only then, once per flag, start an update check
 * behind a loading dialog that onDestroy dismisses.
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

public class EditExpContentActivity extends BaseActivity {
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
		setContentView(R.layout.activity_edit_exp_content);

		this.cancelButton = (Button) findViewById(R.id.addNewResumeCancelButton);
		this.cancelLabel = (TextView) findViewById(R.id.addNewResumeCancelLabel);
		// Cancel finishes without calling setResult, so the caller receives the default canceled
		// result and no text.
		this.cancelLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The label receives the touch, but the Button behind it is restyled to look pressed;
		// returning false leaves the event unconsumed so the click listener above still fires.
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
				// The caller reads the edited text from the "content" extra; an empty field yields
				// an empty string rather than null.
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
		// Without the extra the field keeps whatever the layout gives it.
		if (getIntent().getStringExtra("content") != null) {
			this.contentInput.setText(getIntent().getStringExtra("content"));
		}
		// Writes the prefilled text length to standard output, which is 0 when no extra was
		// passed.
		System.out.println(this.contentInput.getText().toString().length());

		this.errorImage = (ImageView) findViewById(R.id.errorImage);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Recorded so the next onResume can compare it with the class it resumes as.
		MainApp.getInstance().lastActivityClass = EditExpContentActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();

		MainApp.getInstance().currentActivityClass = EditExpContentActivity.class;

		// A logged-out user never sees this screen; it closes on every resume until login.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(context)) {
				// The classes match only when the last activity paused was this one, for example
				// the app returning from the background to this screen, not arriving from a
				// different screen that paused first.
				if (MainApp.getInstance().lastActivityClass == MainApp
						.getInstance().currentActivityClass) {
					if (!MainApp.getInstance().isEvaluationShown) {
						// The shared flag is set before the task starts, so the check runs at most
						// once while it stays true, across every screen that tests it.
						MainApp.getInstance().isEvaluationShown = true;

						showLoadingDialog(R.string.loading);
						UpdateCheckTask task = new UpdateCheckTask(this);
						task.execute((Map<String, String>) null);
					}
				}

				errorImage.setVisibility(View.GONE);
			} else {
				// The error image is the only offline indicator; loadHomePage below still runs
				// either way.
				errorImage.setVisibility(View.VISIBLE);
			}
			WebViewHolder.loadHomePage();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the loading dialog opened in onResume if the activity is destroyed while it is
		// still showing.
		dismissLoadingDialog();
	}
}
