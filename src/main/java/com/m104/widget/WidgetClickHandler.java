/*
 * Serves as a widget click target with no screen of its own: onStart picks one destination from
 * the launching intent's extras, starts it in a fresh task and finishes. A non-null jobno opens
 * the job detail. Otherwise isMoreList opens the matched list, isLogin opens the main screen
 * asking it to try to log in, and anything else opens the main screen. The first three cases send
 * an analytics event first.
 */
package com.m104.widget;

import android.content.Intent;

import com.m104.BaseActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.match.NewMatchedRuleListActivity_;

public class WidgetClickHandler extends BaseActivity {

	@Override
	public void onStart() {
		super.onStart();
		Intent i = getIntent();
		if (i.getStringExtra("jobno") != null) {
			gaUtil.sendEvent("act_widgets_job", "job");
			Intent jobIntent = new Intent(this, JobDetailActivity.class);
			jobIntent.putExtra("jobno", i.getStringExtra("jobno"));
			jobIntent.putExtra("j", i.getStringExtra("j"));
			jobIntent.putExtra("enableFling", i.getBooleanExtra("enableFling", true));
			// These flags clear any existing task, so the target starts alone on top of home.
			jobIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
			startActivity(jobIntent);
		} else if (i.getBooleanExtra("isMoreList", false)) {
			gaUtil.sendEvent("act_widgets_recommendation", "match");
			Intent listIntent = new Intent(this, NewMatchedRuleListActivity_.class);
			listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
			startActivity(listIntent);
		} else if (i.getBooleanExtra("isLogin", false)) {
			gaUtil.sendEvent("act_widgets_login", "login");
			Intent launchIntent = new Intent(this, MainApp.getInstance().getMainActivityClass());
			launchIntent.putExtra("tryToLogin", true);
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
			startActivity(launchIntent);
		} else {
			Intent launchIntent = new Intent(this, MainApp.getInstance().getMainActivityClass());
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
			startActivity(launchIntent);
		}
		// Finishing right away keeps this activity off the back stack.
		finish();
	}

}
