/*
 * Home-screen widget that shows either a login prompt or an on/off call-status switch, and hands
 * status work to CallStatusService. For a logged-in user, onUpdate starts a status query and a
 * repeating alarm whose broadcast comes back to onReceive as the update action. A logged-out
 * onUpdate cancels the alarm, and onDeleted cancels it once no instance is left. Every onReceive
 * branch that redraws builds fresh views through buildRemoteViews and pushes them to all instances
 * of this provider. Taps on the switch images return as click actions that ask the service to
 * change status; the enable, disable and failed actions set the images and text.
 */
package com.m104.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.m104.MainApp;
import com.m104.R;

import unnamed.LogUtils;

public class AppCallWidgetProvider extends AppWidgetProvider {
	/**
	 * Names this provider by fixed package and class name, so getWidgetIds can list every placed
	 * instance.
	 */
	public static final ComponentName widgetComponent = new ComponentName("com.m104",
			"com.m104.widget.AppCallWidgetProvider");

	/**
	 * Alarm period in milliseconds: 300000 ms is 5 minutes.
	 */
	private int updateInterval = 300000;
	/**
	 * isEnabled is an instance field, so it lasts only as long as this receiver object.
	 * switchValue is static and survives across broadcasts while the process lives.
	 */
	private boolean isEnabled;
	private static int switchValue = 0;

	@SuppressWarnings({
			"deprecation", "unused"
	})
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AppCallWidgetProvider.class);
		intent.setAction("com.m104.widget.AppCallWidgetProvider.update");
		// Same component, action and request code 0 as in onDeleted, so the cancel there matches
		// this PendingIntent. FLAG_UPDATE_CURRENT reuses an existing PendingIntent instead of
		// creating another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		RemoteViews remoteViews = buildRemoteViews(context);

		// Only a logged-in user gets the status query and the RTC alarm, which starts now and
		// repeats every updateInterval. RTC does not wake the device, so a tick due while asleep
		// is delivered at the next wake-up.
		if (MainApp.getInstance().isLoggedIn()) {
			Intent mIntent = new Intent(context, CallStatusService.class);
			// 透過新增額外變數，更新此 widget 的各種顯示
			mIntent.putExtra("appWidgetId", appWidgetIds);
			mIntent.putExtra("getStatus", true);
			LogUtils.error("onUpdate", "start query service");
			CallStatusService.startWork(context, mIntent);
			// 定時更新
			alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), updateInterval,
					pendingIntent);
		} else {
			alarmManager.cancel(pendingIntent);
		}
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
		super.onUpdate(context, appWidgetManager, appWidgetIds);

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		int[] widgetIds = getWidgetIds(context);
		// The alarm is cancelled only when the manager reports no remaining instance of this
		// provider.
		if (widgetIds.length == 0) {
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(context, AppCallWidgetProvider.class);
			intent.setAction("com.m104.widget.AppCallWidgetProvider.update");
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager.cancel(pendingIntent);
		}
	}

	RemoteViews buildRemoteViews(Context context) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.call_widget);
		// When logged out, the switch is hidden, the login container shown and the status text
		// cleared. A tap then opens WidgetClickHandler as an activity with isLogin set to true.
		if (!MainApp.getInstance().isLoggedIn()) {
			remoteViews.setViewVisibility(R.id.containerContent, View.GONE);
			remoteViews.setViewVisibility(R.id.containerLogin, View.VISIBLE);
			remoteViews.setTextViewText(R.id.txt_company_name, "");
			Intent callIntent = new Intent(context, WidgetClickHandler.class);
			callIntent.putExtra("isLogin", true);
			PendingIntent callPIntent = PendingIntent.getActivity(context, 0, callIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.containerLogin, callPIntent);
		} else {
			remoteViews.setViewVisibility(R.id.containerContent, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.containerLogin, View.GONE);
			Intent intent = new Intent(context, AppCallWidgetProvider.class);
			// The two images get separate broadcasts. Because their actions differ, they remain
			// distinct PendingIntents even though both use request code 0, and both carry the
			// current isEnabled.
			intent.setAction("com.m104.widget.AppCallWidgetProvider.enableclick");
			intent.putExtra("isEnable", isEnabled);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.img_enable, pendingIntent);

			intent = new Intent(context, AppCallWidgetProvider.class);
			intent.setAction("com.m104.widget.AppCallWidgetProvider.disableclick");
			intent.putExtra("isEnable", isEnabled);
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.img_disable, pendingIntent);

		}
		return remoteViews;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {

		// super.onReceive dispatches the framework's widget broadcasts to onUpdate and onDeleted.
		// Those actions then also reach the final else below, which redraws the views.
		super.onReceive(context, intent);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		RemoteViews remoteViews;
		int[] widgetIdArr = getWidgetIds(context);

		// An alarm tick asks the service for status and redraws with the base views.
		if ("com.m104.widget.AppCallWidgetProvider.update".equals(intent.getAction())) {
			Intent mIntent = new Intent(context, CallStatusService.class);
			// 透過新增額外變數，更新此 widget 的各種顯示
			mIntent.putExtra("AppCallWidgetProvider", true);
			CallStatusService.startWork(context, mIntent);
			remoteViews = buildRemoteViews(context);
			manager.updateAppWidget(widgetIdArr, remoteViews); // 自動更新

		} else if ("com.m104.widget.AppCallWidgetProvider.enable".equals(intent.getAction())) {
			// isEnable and switchVal are read from the extras, and switchValue keeps its previous
			// value when switchVal is absent. The images and text are then set to the on state.
			isEnabled = intent.getExtras().getBoolean("isEnable");
			switchValue = intent.getExtras().getInt("switchVal", switchValue);
			remoteViews = buildRemoteViews(context);
			remoteViews.setImageViewResource(R.id.img_enable, R.drawable.widget_phone_btn_on);
			remoteViews.setImageViewResource(R.id.img_disable, R.drawable.widget_phone_disablebtn);
			remoteViews.setTextViewText(
					R.id.txt_company_name,
					context.getResources().getString(R.string.setting_widget_switch_on)
							+ context.getResources().getString(R.string.widget_onlinestatus_txt));
			manager.updateAppWidget(widgetIdArr, remoteViews);

		} else if ("com.m104.widget.AppCallWidgetProvider.disable".equals(intent.getAction())) {
			isEnabled = intent.getExtras().getBoolean("isEnable");
			// Same as the enable branch, but the images and text are set to the off state.
			switchValue = intent.getExtras().getInt("switchVal", switchValue);
			remoteViews = buildRemoteViews(context);
			remoteViews.setImageViewResource(R.id.img_enable, R.drawable.widget_phone_enablebtn);
			remoteViews.setImageViewResource(R.id.img_disable, R.drawable.widget_phone_btn_off);
			remoteViews.setTextViewText(
					R.id.txt_company_name,
					context.getResources().getString(R.string.setting_widget_switch_on)
							+ context.getResources().getString(R.string.widget_offlinestatus_txt));
			manager.updateAppWidget(widgetIdArr, remoteViews);

		} else if ("com.m104.widget.AppCallWidgetProvider.enableclick".equals(intent.getAction())
				|| "com.m104.widget.AppCallWidgetProvider.disableclick".equals(intent.getAction())) {
			Intent mIntent = new Intent(context, CallStatusService.class);
			if ("com.m104.widget.AppCallWidgetProvider.enableclick".equals(intent.getAction())) {
				// A tap on the enable image sets isEnabled to false, and a tap on the disable
				// image sets it to true. Nothing is redrawn here; the service receives
				// changeStatus with that value and the stored switchValue.
				isEnabled = false;
			} else if ("com.m104.widget.AppCallWidgetProvider.disableclick".equals(intent.getAction())) {
				isEnabled = true;
			}
			LogUtils.error("CLICDISABLE_CLICK", intent.getAction());
			mIntent.putExtra("changeStatus", true);
			mIntent.putExtra("isEnable", isEnabled);
			mIntent.putExtra("switchVal", switchValue);
			CallStatusService.startWork(context, mIntent);

		} else if ("com.m104.widget.AppCallWidgetProvider.failed".equals(intent.getAction())) {
			// A missing isPublished counts as true. Both containers are hidden so only the status
			// text shows: setting_widget_txt_unpublish when the flag is true,
			// setting_widget_txt_failed when it is false.
			boolean isPublished = intent.getBooleanExtra("isPublished", true);
			remoteViews = buildRemoteViews(context);
			remoteViews.setViewVisibility(R.id.containerContent, View.GONE);
			remoteViews.setViewVisibility(R.id.containerLogin, View.GONE);
			if (isPublished) {
				remoteViews.setTextViewText(R.id.txt_company_name, context.getResources()
						.getString(R.string.setting_widget_txt_unpublish));
			} else {
				remoteViews.setTextViewText(R.id.txt_company_name, context.getResources()
						.getString(R.string.setting_widget_txt_failed));
			}
			manager.updateAppWidget(widgetIdArr, remoteViews);
		} else {
			// Any other action, including the framework's update broadcasts, redraws with the base
			// views.
			remoteViews = buildRemoteViews(context);
			manager.updateAppWidget(widgetIdArr, remoteViews); // 自動更新
		}
	}

	/**
	 * Returns every id currently placed for this provider, or an empty array when none is.
	 */
	private int[] getWidgetIds(Context context) {
		// 取得 AppWidgetManager 的實體
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		// 取得目前此widget已加入各數量
		return widgetManager.getAppWidgetIds(widgetComponent);
	}

}
