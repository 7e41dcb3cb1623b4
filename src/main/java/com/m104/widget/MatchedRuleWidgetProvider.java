/*
 * Drives the recommended-jobs widget. onUpdate shows a login view and, when logged in, starts
 * RemoteQueryService and sets an hourly alarm that sends ACTION_REFRESH back to this provider.
 * RemoteQueryService answers with ACTION_UPDATE or ACTION_FAILED, which onReceive turns into
 * either the list layout backed by WidgetService or an empty layout with a prompt. The alarm and
 * the refresh buttons all use a broadcast PendingIntent built from this class, ACTION_REFRESH and
 * request code 0, so any method can replace or cancel the alarm.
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

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LogUtils;

public class MatchedRuleWidgetProvider extends AppWidgetProvider {
	/**
	 * Used to look up this provider's widget ids, both here and in RemoteQueryService.
	 */
	public static final ComponentName widgetComponent = new ComponentName("com.m104", "com.m104.widget.MatchedRuleWidgetProvider");
	
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent i = new Intent(context, MatchedRuleWidgetProvider.class);
        i.setAction(ACTION_REFRESH);
        // Built the same way as in onDeleted and buildEmptyViews, so cancel and setRepeating there
        // match this alarm.
        final PendingIntent service = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT );
        // The login layout is shown on every update, even when logged in; the list replaces it
        // once RemoteQueryService reports back.
        final RemoteViews views = buildLoginViews(context);
        if (MainApp.getInstance().isLoggedIn()) {
			final Intent serviceIntent = new Intent(context, RemoteQueryService.class);
			serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds);

			LogUtils.error("Jordan","Jordan: start query service");
			RemoteQueryService.startWork(context, serviceIntent);
			// The first refresh fires at once, then every 1000*60*60 = 3,600,000 ms, which is one
			// hour.
			m.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 1000*60*60, service);
		}else{
			m.cancel(service);
		}
        appWidgetManager.updateAppWidget(appWidgetIds, views);
        
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);

		// Only removing the last widget cancels the alarm; while any remain, it keeps refreshing
		// them.
		if (getWidgetIds(context).length == 0) {
			final AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			final Intent i = new Intent(context, MatchedRuleWidgetProvider.class);
			i.setAction(ACTION_REFRESH);
			final PendingIntent service = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
			m.cancel(service);
		}
	}

	RemoteViews buildRefreshViews(final Context context) {
		// Shown while a refresh is in progress.
		return new RemoteViews(context.getPackageName(), R.layout.layout_matched_rule_widget_refresh);
	}

	RemoteViews buildLoginViews(final Context context) {
		final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_matched_rule_widget_login);
		final Intent clickIntent = new Intent(context, WidgetClickHandler.class);
		// WidgetClickHandler sends a click carrying isLogin to the main screen with a login
		// attempt.
		clickIntent.putExtra("isLogin", true);
		final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.grey_info_widget_login, pendingIntent);
		return views;
	}

	RemoteViews buildListViews(final Context context) {
		final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_matched_rule_widget_list);
		// Month-day and hour:minute of the build time, shown as the last update time.
		final String timeFormat = "MM-dd HH:mm";
		final SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
    	String time = sdf.format(new Date());

		views.setTextViewText(R.id.text_view_update_time, context.getResources().getString(R.string.widget_update_at, time));

		/* Set-up the command that adapts to the name-value pairs within the Collection */
		Intent listIntent = new Intent(context, WidgetService.class);
		// WidgetService supplies the rows from the static job list that RemoteQueryService fills.
		views.setRemoteAdapter(R.id.list_view_matched_rule_widget, listIntent);
		views.setEmptyView(R.id.adapter_view_matched_rule_widget, R.id.linear_layout_matched_rule_widget_grey_info);

		final Intent clickIntent = new Intent(context, WidgetClickHandler.class);
		final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Row clicks launch WidgetClickHandler; each row's fill-in intent adds the extras (jobno
		// or isMoreList) that pick its branch.
		views.setPendingIntentTemplate(R.id.list_view_matched_rule_widget, pendingIntent);

		final Intent i = new Intent(context, MatchedRuleWidgetProvider.class);
		i.setAction(ACTION_REFRESH);
		final PendingIntent service = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		// Tapping the refresh text sends the same ACTION_REFRESH broadcast as the alarm.
		views.setOnClickPendingIntent(R.id.text_view_widget_refresh, service);
		return views;
	}

	RemoteViews buildEmptyViews(final Context context) {
		final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_matched_rule_widget_empty);
		final String timeFormat = "MM-dd HH:mm";
		final SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
    	final String time = sdf.format(new Date());

		views.setTextViewText(R.id.text_view_update_time, context.getResources().getString(R.string.widget_update_at, time));

		final Intent i = new Intent(context, MatchedRuleWidgetProvider.class);
		i.setAction(ACTION_REFRESH);
		final PendingIntent service = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.text_view_widget_refresh, service);

		// Showing the empty state keeps the hourly alarm while logged in, so the list is queried
		// again an hour later; the alarm stops only when logged out.
		final AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (MainApp.getInstance().isLoggedIn()) {
			// Because the PendingIntent matches the one from onUpdate, this replaces that alarm
			// rather than adding a second one.
			m.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 1000*60*60, 1000*60*60, service);
		} else {
			m.cancel(service);
		}
		return views;
	}
	
	public static final String ACTION_FAILED = "com.m104.widget.MatchedRuleWidgetProvider.failed";
	public static final String ACTION_REFRESH = "com.m104.widget.MatchedRuleWidgetProvider.refresh";
	public static final String ACTION_UPDATE = "com.m104.widget.MatchedRuleWidgetProvider.update";

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The base class still handles the standard widget actions before the custom ones below.
		super.onReceive(context, intent);
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		final int[] appWidgetIds = getWidgetIds(context);
    	if (ACTION_REFRESH.equals(intent.getAction())) {
			final Intent serviceIntent = new Intent(context, RemoteQueryService.class);
			// Marks the run as a refresh; the service passes the flag back in ACTION_UPDATE.
			serviceIntent.putExtra("isRefresh", true);
			RemoteQueryService.startWork(context, serviceIntent);
			final RemoteViews views = buildRefreshViews(context);
        	appWidgetManager.updateAppWidget(appWidgetIds, views);
		} else if (ACTION_UPDATE.equals(intent.getAction())) {
			final RemoteViews views = buildListViews(context);
			// A size of 0, or a missing extra, shows the progress layout instead of the list;
			// RemoteQueryService sends 0 when its job list is empty.
			if (intent.getIntExtra("size", 0) == 0) {
				views.setViewVisibility(R.id.list_view_matched_rule_widget, View.INVISIBLE);
				views.setViewVisibility(R.id.linear_layout_matched_rule_widget_progress, View.VISIBLE);
			} else {
				views.setViewVisibility(R.id.list_view_matched_rule_widget, View.VISIBLE);
				views.setViewVisibility(R.id.linear_layout_matched_rule_widget_progress, View.INVISIBLE);
			}
			appWidgetManager.updateAppWidget(appWidgetIds, views);
			// Makes the list factory reload its copy of the job list; without this call the rows
			// keep the older data.
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view_matched_rule_widget);
        }
        if (ACTION_FAILED.equals(intent.getAction())) {
        	// A missing extra counts as published and gives the no-matching-job message; false
        	// gives the upgrade message.
        	final boolean isPublish = intent.getBooleanExtra("isPublished", true);
        	final RemoteViews views = buildEmptyViews(context);
        	if (isPublish) {
        		views.setTextViewText(R.id.text_view_prompts, context.getResources().getString(R.string.search_no_matching_job));
			} else {
				views.setTextViewText(R.id.text_view_prompts, context.getResources().getString(R.string.search_upgrade_msg));
			}

			appWidgetManager.updateAppWidget(appWidgetIds, views);
        }
	}

	private int[] getWidgetIds(final Context context) {
		return AppWidgetManager.getInstance(context).getAppWidgetIds(widgetComponent);
	}
}
