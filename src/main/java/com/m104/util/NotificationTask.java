/*
 * Refreshes the badge counters kept in the single row of the local badge_count table and, in
 * doPull_2, posts one status-bar notification. doPull_1 stores the subscribed-job total from
 * JobProxy and the summed per-rule counts from a matched-jobs endpoint. doPull_2 reads the
 * notification switches once per app start and reads the last push dates, creating the row if it
 * is absent. It then asks CompanyProxy for noticed and browsed company lists since those dates,
 * adds the totals to the counters, stamps new dates and notifies. Both methods return at once when
 * no user is logged in, and close their cursor and DBHelper on both the normal and the exception
 * path.
 */
package com.m104.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.e104.BaseProxy;
import com.e104.CompanyProxy;
import com.e104.JobProxy;
import com.e104.Result;
import com.e104.UserProxy;
import com.e104.entity.company.BrowsedCompany;
import com.e104.entity.company.NoticedCompany;
import com.e104.entity.job.SubscribedJob;
import com.e104.http.HttpClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationTask {

	/**
	 * Ceiling for stored badge counters: after each pull, any counter above it is written back as
	 * 0. For example, 2000001 becomes 0, while 2000000 is kept.
	 */
	public static final int BADGE_MAX_NUM = 2000000;
	/**
	 * Fixed id given to NotificationManager.notify, so a new notification replaces the one already
	 * shown instead of adding another.
	 */
	public static final int NOTIFICATION_ID = 104104104;
	/**
	 * Format of the push dates stored in badge_count; doPull_2 sends these dates back as
	 * from_app_date on the next pull.
	 */
	public final static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy/MM/dd HH:mm:ss");
	/**
	 * Fetched on the first doPull_2 call and reused by later calls, since it is static.
	 */
	private static NotificationManager mNM;

	/**
	 * Overwrites companysavedlist with the subscribed-job total, then sets jobmatchedlist and
	 * jobmatchedlist_sub from the RULE_LIST counts, then clamps the stored values. Any exception
	 * drops the rest of the work and is swallowed.
	 */
	public static void doPull_1(Context ctx) {
		DBHelper dbHelper = null;
		Cursor c = null;
		
		try{
			
			// Without a login, currentUser's id values are not read and the database is not
			// opened.
			if (!MainApp.getInstance().isLogin()) return;
				
			
			Map<String, String> q = new HashMap<String, String>();
			q.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			q.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
			q.put(MainApp.getInstance().query_device_id,
					MainApp.getInstance().device_id_hash);
			q.put("device_id", MainApp.getInstance().device_id_hash);
			q.put("device_type", "1");
			q.put("app_version", MainApp.getInstance().versionName);
			q.put("unread", "1");
			q.put("push", "1");
			q.put("query_mode", "1");
			Result<List<SubscribedJob>> companysavedlist_r = JobProxy
					.getInstance().fetchSubscribedList(q);

			// Badge
			dbHelper = new DBHelper(ctx, MainApp.DB_NAME);
			dbHelper.open();
			// Only a positive total is written; a zero total leaves the stored companysavedlist
			// untouched.
			if (companysavedlist_r.getTotalCount() > 0)
				dbHelper.update("update badge_count set companysavedlist="+companysavedlist_r.getTotalCount());
			
			
			// GET URL built by hand from the same identifiers as q. The value of judgeIdCK_N is
			// appended as it is, with no separator added here.
			StringBuilder url = new StringBuilder();
			url.append(BaseProxy.API_PROTOCOL);
			url.append(BaseProxy.API_SERVER);
			url.append("/api/1.0/joblist/matched_background.php");
			url.append("?");
			url.append("id_ck");
			url.append("=");
			url.append(MainApp.getInstance().currentUser.getIdCk());
			url.append("&");
			url.append("device_id");
			url.append("=");
			url.append(MainApp.getInstance().device_id_hash);
			url.append("&");
			url.append(MainApp.getInstance().query_device_id);
			url.append("=");
			url.append(MainApp.getInstance().device_id_hash);
			url.append("&");
			url.append("device_type");
			url.append("=");
			url.append("1");
			url.append("&");
			url.append("unread");
			url.append("=1&");
			url.append("push");
			url.append("=1&");
			url.append("app_version");
			url.append("=");
			url.append(MainApp.getInstance().versionName);
			url.append(MainApp.getInstance().judgeIdCK_N());

			String jsonString = null;
			jsonString = HttpClient.doGet(url.toString());
			JsonParser jsonParser = new JsonParser();
			// A response that is not a JSON object fails this cast; the catch then only closes
			// resources.
			JsonObject jo = (JsonObject) jsonParser.parse(jsonString);
			// Matched counts change only when STATUS is "1"; otherwise the stored values stay.
			if (jo.get("STATUS").getAsString().equals("1")) {

				int _count = 0;
				int jobmatchedlist_recordcount = 0;
				StringBuffer jobmatchedlist_sub = new StringBuffer();

				JsonArray ja = jo.get("OBJECT").getAsJsonObject()
						.getAsJsonArray("RULE_LIST");
				// Sums COUNT over RULE_LIST and keeps each count in a comma list. For example,
				// counts 3, 0 and 5 give jobmatchedlist=8 and jobmatchedlist_sub "3,0,5,".
				for (int i = 0; i < ja.size(); i++) {
					JsonElement je = ja.get(i);
					_count = je.getAsJsonObject().get("COUNT").getAsInt();
					jobmatchedlist_recordcount += _count;
					jobmatchedlist_sub.append(je.getAsJsonObject()
							.get("COUNT").getAsInt());
					jobmatchedlist_sub.append(",");
				}
				// Drops the trailing comma ("3,0,5"). An empty RULE_LIST stores 0 and ''.
				if (jobmatchedlist_sub.length() > 0)
					jobmatchedlist_sub.deleteCharAt(jobmatchedlist_sub.length() - 1);

				dbHelper.update("update badge_count set jobmatchedlist="+jobmatchedlist_recordcount+", jobmatchedlist_sub='"+jobmatchedlist_sub.toString()+"'");

			}
			
			// Clamp pass: re-reads all three columns and writes them back, with any count over
			// BADGE_MAX_NUM set to 0. jobmatchedlist_sub is emptied exactly when jobmatchedlist is
			// clamped. The step expects the badge_count row to exist; doPull_2 inserts it when it
			// is missing.
			c = dbHelper
					.select("select companysavedlist, jobmatchedlist, jobmatchedlist_sub from badge_count");
			c.moveToFirst();
			dbHelper
					.update("update badge_count set companysavedlist="+(c.getInt(0) > BADGE_MAX_NUM ? 0
							: c.getInt(0))+", jobmatchedlist="+(c.getInt(1) > BADGE_MAX_NUM ? 0
							: c.getInt(1))+", jobmatchedlist_sub='"+(c.getInt(1) > BADGE_MAX_NUM ? ""
							: c.getString(2))+"'");
			c.close();

			dbHelper.close();
			
		}catch(Exception ex){
			// Cleanup after a failure. Errors while closing are ignored, so this method never
			// throws.
			try {
				if (c != null) c.close();
				if (dbHelper != null) dbHelper.close();
			} catch (Exception e) {}
		}
		
	}
	
	
	/**
	 * Refreshes the notify switches if needed, fetches company items since the stored push dates,
	 * accumulates the totals in badge_count, and posts a notification when an enabled list has new
	 * items in this pull.
	 */
	public static void doPull_2(Context ctx) {
		Cursor c = null;
		DBHelper dbHelper = null;
		
		try{
			
			if (!MainApp.getInstance().isLogin()) return;
			
			if (mNM==null)
				mNM = (NotificationManager) ctx
						.getSystemService(Context.NOTIFICATION_SERVICE);
			
			if (MainApp.getInstance().IS_APP_ON_CREATE) {
				Map<String, String> q = new HashMap<String, String>();
				q.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				q.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
				q.put(MainApp.getInstance().query_device_id,
						MainApp.getInstance().device_id_hash);
				q.put("device_id", MainApp.getInstance().device_id_hash);
				q.put("device_type", "1");
				q.put("app_version", MainApp.getInstance().versionName);
				// Bit value 1 enables noticed-company alerts and bit value 2 enables
				// browsed-company alerts. For example, 3 turns both on, 2 turns on only browsed,
				// and 0 turns both off.
				int switchVal = UserProxy.getInstance().findNotifySwitch(q);
				if ((switchVal & 1) == 1)
					MainApp.getInstance().IS_NOTICED_COMPANY_ON = true;
				else 
					MainApp.getInstance().IS_NOTICED_COMPANY_ON = false;
				
				if ((switchVal & 2) == 2)
					MainApp.getInstance().IS_BROWSED_COMPANY_ON = true;
				else 
					MainApp.getInstance().IS_BROWSED_COMPANY_ON = false;
				
				MainApp.getInstance().IS_APP_ON_CREATE = false;
			}

			String noticed_list_push_date = null;
			String browsed_list_push_date = null;
			dbHelper = new DBHelper(ctx, MainApp.DB_NAME);
			dbHelper.open();
			c = dbHelper
					.select("select noticed_list_push_date, browsed_list_push_date from badge_count");
			// On an empty table, a zeroed row is inserted. Both dates stay null and are sent below
			// as an empty from_app_date.
			if (c.moveToFirst()) {
				noticed_list_push_date = c.getString(0);
				browsed_list_push_date = c.getString(1);
			} else {
				dbHelper
						.update("insert into badge_count (companysavedlist, jobmatchedlist, companynoticedlist, companybrowsedlist, jobmatchedlist_sub) values (0, 0, 0, 0, '')");
			}
			c.close();
			
			
			Map<String, String> q1 = new HashMap<String, String>();
			q1.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			q1.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
			q1.put(MainApp.getInstance().query_device_id,
					MainApp.getInstance().device_id_hash);
			q1.put("device_id", MainApp.getInstance().device_id_hash);
			q1.put("device_type", "1");
			q1.put("app_version", MainApp.getInstance().versionName);
			q1.put("unread", "1");
			q1.put("push", "1");
			// Sends the date stamped by the previous pull, so the request is tied to that last
			// pull time.
			q1.put("from_app_date",
					(noticed_list_push_date == null) ? "" : noticed_list_push_date);
			q1.put("query_mode", "1");
			Result<List<NoticedCompany>> companynoticedlist_r = CompanyProxy
					.getInstance().fetchNoticedList(q1);
			
			
			
			Map<String, String> q2 = new HashMap<String, String>();
			q2.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			q2.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
			q2.put(MainApp.getInstance().query_device_id,
					MainApp.getInstance().device_id_hash);
			q2.put("device_id", MainApp.getInstance().device_id_hash);
			q2.put("device_type", "1");
			q2.put("app_version", MainApp.getInstance().versionName);
			q2.put("unread", "1");
			q2.put("push", "1");
			q2.put("from_app_date",
					(browsed_list_push_date == null) ? "" : browsed_list_push_date);
			q2.put("query_mode", "1");
			Result<List<BrowsedCompany>> companybrowsedlist_r = CompanyProxy
					.getInstance().fetchBrowsedList(q2);

			
			
			// Adds this pull's totals to the stored counters, unlike doPull_1, which overwrites
			// its counters. Both push dates are set to now for the next from_app_date.
			dbHelper
					.update("update badge_count set companynoticedlist=companynoticedlist+"+companynoticedlist_r.getTotalCount()+", noticed_list_push_date='"+ sdf.format(new Date())+"', companybrowsedlist=companybrowsedlist+"+companybrowsedlist_r.getTotalCount()+", browsed_list_push_date='"+sdf.format(new Date())+"'");
			
			// Same clamp as in doPull_1, applied to the two company counters.
			c = dbHelper.select("select companynoticedlist, companybrowsedlist from badge_count");
			c.moveToFirst();
			
			dbHelper
					.update("update badge_count set companynoticedlist="+(c.getInt(0) > BADGE_MAX_NUM ? 0
							: c.getInt(0))+", companybrowsedlist="+(c.getInt(1) > BADGE_MAX_NUM ? 0
							: c.getInt(1)));
			
			c.close();
			
			// Re-reads the clamped counters so the message shows the stored totals.
			c = dbHelper.select("select companynoticedlist, companybrowsedlist from badge_count");
			if (c.moveToFirst()) {
				
				// Notifies only for a list that is switched on and gained items in this pull.
				// Stored counters from earlier pulls alone do not trigger a notification.
				if ( (MainApp.getInstance().IS_NOTICED_COMPANY_ON && companynoticedlist_r.getTotalCount() > 0 ||
					 MainApp.getInstance().IS_BROWSED_COMPANY_ON && companybrowsedlist_r.getTotalCount() > 0) ) {

					Intent notificationIntent = new Intent(ctx,	MainActivity.class);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					notificationIntent.putExtra("ComeFromPush", true);
					// A distinct action per call keeps this PendingIntent from matching an earlier
					// one, because Intent.filterEquals compares actions.
					notificationIntent.setAction(String.valueOf(System.currentTimeMillis()));
					PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, notificationIntent, 0);
					Notification notif = new Notification(
							R.drawable.ic_stat_notify,
							ctx.getString(R.string.NotificationTitle),
							System.currentTimeMillis());
	
					
					StringBuffer message = new StringBuffer();
					// Shows the stored accumulated count when it is positive, otherwise this
					// pull's total. For example, stored 7 with 2 new items shows 7.
					if ( MainApp.getInstance().IS_NOTICED_COMPANY_ON && companynoticedlist_r.getTotalCount() > 0 )
						message.append(String.format(ctx.getString(R.string.NotificationBody_1), (c.getInt(0) > 0) ? c.getString(0) : String.valueOf(companynoticedlist_r.getTotalCount()))).append("\n");
					if ( MainApp.getInstance().IS_BROWSED_COMPANY_ON && companybrowsedlist_r.getTotalCount() > 0 )
						message.append(String.format(ctx.getString(R.string.NotificationBody_2), (c.getInt(1) > 0) ? c.getString(1) : String.valueOf(companybrowsedlist_r.getTotalCount()))).append("\n");
					// Removes the trailing newline, so a single part gives one line and both parts
					// give two.
					if (message.length() > 0)
						message.deleteCharAt(message.length() - 1);
					
					
					// The second layout is used only when both parts are in the message.
					int layout = R.layout.status_bar_latest_event_content_1;
					if ( MainApp.getInstance().IS_NOTICED_COMPANY_ON && companynoticedlist_r.getTotalCount() > 0 && MainApp.getInstance().IS_BROWSED_COMPANY_ON && companybrowsedlist_r.getTotalCount() > 0 )
						layout = R.layout.status_bar_latest_event_content_2;

					// Set the info for the views that show in the notification
					// panel.
					RemoteViews contentView = new RemoteViews(ctx.getPackageName(), layout);
					contentView.setImageViewResource(R.id.icon,R.drawable.ic_stat_notify);
					contentView.setTextViewText(R.id.title,ctx.getString(R.string.NotificationTitle));
					contentView.setTextViewText(R.id.text, message.toString());

					CharSequence str;
					long when = System.currentTimeMillis();
					Date date = new Date(when);
					// Shows a time of day for a timestamp from today, otherwise a date, in the
					// device's format.
					if (DateUtils.isToday(when)) {
						java.text.DateFormat dateFormat = DateFormat.getTimeFormat(ctx);
						str = dateFormat.format(date);
					} else {
						java.text.DateFormat dateFormat = DateFormat.getDateFormat(ctx);
						str = dateFormat.format(date);
					}

					// In the two-part layout, the time text is prefixed with a newline.
					if ( MainApp.getInstance().IS_NOTICED_COMPANY_ON && companynoticedlist_r.getTotalCount() > 0 && MainApp.getInstance().IS_BROWSED_COMPANY_ON && companybrowsedlist_r.getTotalCount() > 0 )
						contentView.setTextViewText(R.id.time, "\n" + str);
					else
						contentView.setTextViewText(R.id.time, str);

					notif.contentView = contentView;
					notif.contentIntent = pendingIntent;
					// Applies the default sound, vibration and lights, and removes the
					// notification when it is tapped.
					notif.defaults |= Notification.DEFAULT_ALL;
					notif.flags |= Notification.FLAG_AUTO_CANCEL;

					if (MainApp.getInstance().IS_NOTICED_COMPANY_ON
							|| MainApp.getInstance().IS_BROWSED_COMPANY_ON)
						mNM.notify(NOTIFICATION_ID, notif);
				}
				
			}

			c.close();
			dbHelper.close();
		
		}catch(Exception ex){
			try {
				if (c != null) c.close();
				if (dbHelper != null) dbHelper.close();
			} catch (Exception e) {}
		}
		
	}
	
}
