/*
 * Shows the favorites explanation screen, whose back button simply triggers normal back
 * navigation. onPause records this class as the last activity. onResume compares it with the
 * current class, so returning straight to this same screen starts one update check with a loading
 * dialog, but only while the app-wide isEvaluationShown flag is false.
 */
package com.m104.save;

import android.os.Bundle;
import android.view.View;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.Map;

import unnamed.LogUtils;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils2;

public class SubscribeExplainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_explain_favorites);

		// Click Listener
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};
		ViewUtils2.findView(this, R.id.backButton).setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadSubscribeData();
	}

	/**
	 * 回到同一頁面時同步資料
	 */
	private void loadSubscribeData() {
		// Runs on every resume. The check matches only when onPause of this same screen was the
		// last recorder. Setting isEvaluationShown to true before starting the task keeps later
		// resumes from repeating it.
		MainApp.getInstance().currentActivityClass = getClass();
		if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
				&& !MainApp.getInstance().isEvaluationShown) {
			LogUtils.info("xxixx", "load sync");
			MainApp.getInstance().isEvaluationShown = true;
			showLoadingDialog(R.string.msg_loading);
			new UpdateCheckTask(this).execute((Map<String, String>) null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Read by the next onResume to tell a return to this screen from arrival from another one.
		MainApp.getInstance().lastActivityClass = getClass();
	}

}
