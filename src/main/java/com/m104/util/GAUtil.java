/*
 * Sends Google Analytics events and screen views through one tracker shared in MainApp.mTracker.
 * The first GAUtil constructed creates that tracker, so trackEvent and trackPage need a GAUtil to
 * have been built first.
 */
package com.m104.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.m104.MainApp;

public class GAUtil {

	private  String tag = "104_";
	private Context context;

	public GAUtil(Context context) {
		this.context = context;
		if (MainApp.mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			MainApp.mTracker = analytics.newTracker(
				MainApp.getInstance().ga_account
			);
			MainApp.mTracker.enableAdvertisingIdCollection(true);
		}

	}

	public void stopTrack(){
	}
	
	public void trackEvent(String strAction,String strLabel) {

		// Create an Event
		MainApp.mTracker.setClientId(MainApp.getInstance().isLogin()?tag+MainApp.getInstance().device_id:MainApp.getInstance().device_id);

		MainApp.mTracker.send(
			new HitBuilders.EventBuilder()
				.setCategory(MainApp.getInstance().ga_category)
				.setAction(strAction)
				.setLabel(strLabel)
				.setValue(0)
				.build()
		);
	}


	public void trackPage(String view) {
		// Logged-in users get the client ID "104_" plus device_id and others the bare device_id,
		// so the two are counted as separate clients.
		MainApp.mTracker.setClientId(MainApp.getInstance().isLogin()?tag+MainApp.getInstance().device_id:MainApp.getInstance().device_id);
		MainApp.mTracker.setScreenName(view);
		MainApp.mTracker.send(
			new HitBuilders.AppViewBuilder().build()
		);
		// The screen name is cleared after sending so later hits do not carry it.
		MainApp.mTracker.setScreenName(null);
	}

}
