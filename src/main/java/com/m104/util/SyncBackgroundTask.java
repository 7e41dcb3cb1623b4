/*
 * Runs a startup sync off the UI thread and stores what it learns in the MainApp singleton and the
 * local databases. doInBackground first fetches the announcement through updatePublish, which may
 * set isStopSync and end the run early. Otherwise it logs out a user who did not choose
 * remember-me, or re-validates a remembered session and refreshes its picture, badges and profile.
 * It then pulls server settings, compares menu versions, calls the callback and removes an old
 * push token after an upgrade. Fields carry results across threads: onPostExecute reads the menu
 * flags and versions and may start MenuUpdateTaskService. The Context's runtime type decides which
 * UI hooks are called.
 */
package com.m104.util;

import unnamed.LogUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.e104.BaseProxy;
import com.e104.UserProxy;
import com.e104.entity.user.User;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;
import com.facebook.AppEventsLogger;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.BaseActivity;
import com.m104.BaseFragmentActivity;
import com.m104.BaseListActivity;
import com.m104.BaseTabActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.db.DBHelper;
import com.m104.map.ShowMapActivity;
import com.m104.service.MenuUpdateTaskService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.appspot.apprtc.CallActivity;

/**
 * Each instance runs once, because an AsyncTask can execute only once. The retry path in
 * doInBackground therefore builds a new instance instead of re-running this one.
 */
public class SyncBackgroundTask extends
		AsyncTask<Map<String, String>, String, Boolean> {
	/**
	 * Holds the last dialog opened by showAlertDialog, so that a new dialog can dismiss it first
	 * and dismissAlerDialog can close it from outside.
	 */
	private AlertDialogWrapper alertDialogWrapper;

	/**
	 * The action string passed to ISyncBackgroundCallBack when doInBackground reaches its callback
	 * step.
	 */
	public static final String CHECK_FROM_NOTIFICATION = "checkFromNotification";
	/**
	 * Badge counts above this value are reset to 0 in badge_count. For example, a stored 2000001
	 * becomes 0, while 2000000 is kept.
	 */
	public static final int BADGE_MAX_NUM = 2000000;
	/**
	 * Seconds that HideLoadingDialogThread sleeps before hiding the loading dialog: 3 * 1000 gives
	 * 3000 ms.
	 */
	private static final int HIDE_LOADING_DIALOG_WAIT_TIME = 3;
	/**
	 * Handled the same way as UpdateUI in UIHandler.
	 */
	private static final int UIdataUISideBar = 11;
	/**
	 * doInBackground sends the literal 10, which equals this code.
	 */
	private static final int UpdateUI = 10;

	/**
	 * Its runtime type picks which side-bar, loading-dialog and UI-state hooks run.
	 * showAlertDialog casts it to Activity.
	 */
	private Context context;
	/**
	 * Set by updatePublish from the announcement's f0 flag. When it is true, doInBackground skips
	 * every step after the announcement.
	 */
	private boolean isStopSync = false;
	/**
	 * Invoked from doInBackground, so the implementation runs on the background thread, not the UI
	 * thread.
	 */
	private ISyncBackgroundCallBack mISyncBackgroundCallBack;
	private JsonParserWrapper jsonParserWrapper = new JsonParserWrapper();

	/**
	 * Written in doInBackground and read in onPostExecute. AsyncTask runs onPostExecute on the UI
	 * thread only after doInBackground has returned.
	 */
	private boolean isDoMenuUpdate;
	private boolean isDoSchoolMenuUpdate;
	private String newMenuVersion;
	private String newSchoolMenuVersion;

	// 更新側邊選單與主畫面狀態
	private Handler UIHandler = new Handler() {
		// The Handler is built with no Looper argument, so it binds to the Looper of the thread
		// that constructs this task. Messages posted from doInBackground are handled on that
		// thread, which is normally the UI thread.
		@Override
		public void handleMessage(Message msg) {
			// MainApp's menu lists are rebuilt first, and then the side bar of the first matching
			// base activity type is refreshed. The MainActivity check is a separate if outside the
			// else-if chain, so it runs in addition to any side-bar refresh.
			switch (msg.what) {
			case UpdateUI:
				MainApp.getInstance().setMainMenuList();
				MainApp.getInstance().setMenuList();
				if (context instanceof BaseActivity) {
					((BaseActivity) context).updateSideBar();
				} else if (context instanceof BaseListActivity) {
					((BaseListActivity) context).updateSideBar();
				} else if (context instanceof BaseTabActivity) {
					((BaseTabActivity) context).updateSideBar();
				} else if (context instanceof ShowMapActivity) {
					((ShowMapActivity) context).updateSideBar();
				}
				if (context instanceof MainActivity) {
					((MainActivity) context).updateUIState();
				}
				break;
			// Performs exactly the same steps as the UpdateUI case.
			case UIdataUISideBar:
				MainApp.getInstance().setMainMenuList();
				MainApp.getInstance().setMenuList();
				if (context instanceof BaseActivity) {
					((BaseActivity) context).updateSideBar();
				} else if (context instanceof BaseListActivity) {
					((BaseListActivity) context).updateSideBar();
				} else if (context instanceof BaseTabActivity) {
					((BaseTabActivity) context).updateSideBar();
				} else if (context instanceof ShowMapActivity) {
					((ShowMapActivity) context).updateSideBar();
				}
				if (context instanceof MainActivity) {
					((MainActivity) context).updateUIState();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Keeps the context for the whole run. Every UI call the task makes later depends on this
	 * reference still pointing at a live activity.
	 */
	public SyncBackgroundTask(Context context) {
		this.context = context;
		// 如果有實做 ISyncBackgroundCallBack 介面
		// 則讓其成為 SyncBackgroundTask 內的 ISyncBackgroundCallBack
		if (context instanceof ISyncBackgroundCallBack) {
			mISyncBackgroundCallBack = (ISyncBackgroundCallBack) context;
		}
	}

	/**
	 * When true, a logged-in user without remember-me is not logged out. The session is
	 * re-validated as if remember-me were on.
	 */
	private boolean isPassRemeberCheck = false;

	/**
	 * Use this constructor to skip the remember-me logout. The one-argument form leaves the flag
	 * false.
	 */
	public SyncBackgroundTask(Context context, boolean isPassRemeberCheck) {
		this(context);
		this.isPassRemeberCheck = isPassRemeberCheck;
	}

	private boolean resetRegion = false;

	/**
	 * Steps run in a fixed order: announcement, ad-button task, session check, server settings,
	 * menu-version check, callback, push-token cleanup and rating check. An exception without its
	 * own catch skips all later steps. The finally block clears MainApp.isChecking on every path,
	 * including early returns.
	 */
	@Override
	protected Boolean doInBackground(Map<String, String>... query) {
		// Both flags are cleared at the start, so onPostExecute acts only on versions compared in
		// this run.
		isDoMenuUpdate = false;
		isDoSchoolMenuUpdate = false;
		try {
			/** 等待3秒把Loading關掉 **/
			new HideLoadingDialogThread().start();
			// When the announcement is due to be shown, the notification pull and the menu-version
			// check are skipped for this run.
			boolean isShowPublish = false;

			// Announcement failures are caught here rather than by the outer catch. With an
			// Activity context, a retry dialog is posted and the sync stops. With any other
			// context, the sync carries on.
			try {
				if (updatePublish()) {
					isShowPublish = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (context instanceof Activity) {
					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							showAlertDialog("",
									context.getString(R.string.MsgAlertError),
									R.string.MsgAlertReload,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The retry uses the one-argument constructor, so
											// isPassRemeberCheck falls back to false. The single
											// null map matches the varargs parameter type.
											new SyncBackgroundTask(context).execute(new Map[] { null });
										}
									}, -1, null, false);
						}
					});
					return false;
				}
			}

			// Everything from here on depends on updatePublish not having switched the sync off.
			// Otherwise only the finally block runs.
			if (!isStopSync) {
				// A cached thread pool lets the ad-button task run beside this one instead of
				// queuing behind it on AsyncTask's default serial executor.
				ExecutorService exec = Executors.newCachedThreadPool();
				// Ad button task
				new SyncAdButtonTask(this.context)
						.executeOnExecutor(exec, (Map) null);

				// 沒有記憶的情況下，要登出及清除資料
				if (MainApp.getInstance().isLogin()) {
					// Remember-me is off and no bypass was requested. The server logout is called,
					// the in-memory user and picture are cleared, the login and badge tables are
					// emptied, and MainActivity is brought up.
					if (!MainApp.getInstance().isRememberMe && !isPassRemeberCheck) {
						
						Map<String, String> q = new HashMap<String,String>();
						q.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
						q.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
						// Here the raw device_id is sent under the query_device_id key, while
						// device_id carries the hash.
						q.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id);
						q.put("device_id", MainApp.getInstance().device_id_hash);
						q.put("device_type", "1");
						q.put("app_version", MainApp.getInstance().versionName);
						// 如果登入的話，則呼叫登出API
						
						UserProxy.getInstance().logout(q);

						// Resets the parameter name used for the device identifier in later
						// requests, since no user is logged in any more.
						MainApp.getInstance().query_device_id = "u_uid";
						MainApp.getInstance().currentUser = null;
						MainApp.getInstance().userImg = null;

						// 刪除Login DB
						DBHelper dbHelper_login = new DBHelper(context, MainApp.LOGIN_DB_NAME);
						dbHelper_login.open();
						// Empties the dummy table in the login database. updateUser writes profile
						// fields into this same table.
						dbHelper_login.update("delete from dummy");
						dbHelper_login.close();

						// 刪除DB
						DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
						dbHelper.open();
						dbHelper.update("delete from badge_count");
						dbHelper.close();
						
						//==========================
						// 回到原點
						context.startActivity(new Intent(context,
								MainActivity.class).addFlags(
								Intent.FLAG_ACTIVITY_SINGLE_TOP));

						// Returning here skips the server settings, the menu check and the
						// push-token cleanup. The finally block still clears isChecking, and
						// onPostExecute still runs.
						return false;
					} else {
						// 取個人圖
						String picUrlString = BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/user/refreshPicture.php"
								+ "?" + "id_ck" + "="
								+ MainApp.getInstance().currentUser.getIdCk() + "&"
								+ "device_id" + "=" + MainApp.getInstance().device_id_hash + "&"
								+ MainApp.getInstance().query_device_id + "="
								+ MainApp.getInstance().device_id_hash + "&"
								+ "device_type" + "=" + "1" + "&"
								+ "app_version" + "=" + MainApp.getInstance().versionName
								+ MainApp.getInstance().judgeIdCK_N();

						// QUERYDATA "true" fetches a new picture and stamps the current epoch
						// seconds. QUERYDATA "false" with a RESULTDATA stamp re-downloads when the
						// stamp differs, and otherwise decodes the cached Base64 picture. "false"
						// with an empty RESULTDATA changes nothing, and any other value fetches
						// anew. If QUERYDATA is absent, userImg is left as is.
						String jsonString = HttpClient.doGet(picUrlString);
						JsonObject jo = (JsonObject) new JsonParser()
								.parse(jsonString);
						if (jo.get("QUERYDATA") != null) {
							if (jo.get("QUERYDATA").getAsString().equals("true")) {
								// The stamp is the clock in whole seconds, for example 1000500 ms
								// is stored as "1000".
								MainApp.getInstance().setTimeStamp(
										System.currentTimeMillis() / 1000 + "");
								loadPersonalPic();
							} else {
								if (jo.get("QUERYDATA").getAsString()
										.equals("false")) {
									if (!jo.get("RESULTDATA").getAsString()
											.equals("")) {
										String RESULTDATA = jo
												.get("RESULTDATA")
												.getAsString();
										// A different server stamp means the picture changed, so
										// the new stamp is stored before the picture is downloaded
										// again.
										if (!MainApp.getInstance()
												.getTimeStamp()
												.equals(RESULTDATA)) {
											MainApp.getInstance().setTimeStamp(
													RESULTDATA);
											loadPersonalPic();
										} else {
											String picBase64 = MainApp
													.getInstance()
													.getPersonalPic();
											// The cache is decoded with Base64 flag 0 (DEFAULT)
											// into bytes and then into a Bitmap. An empty cache
											// clears userImg instead.
											if (picBase64.length() > 0) {
												LogUtils.error("loadCache",
														"loadCache");
												byte[] decodedStringByte = Base64
														.decode(picBase64, 0);
												Bitmap decodedByte = BitmapFactory
														.decodeByteArray(
																decodedStringByte,
																0,
																decodedStringByte.length);
												MainApp.getInstance().userImg = new BitmapDrawable(
														context.getResources(),
														decodedByte);
											} else {
												LogUtils.error("no Pic", "no Pic");
												MainApp.getInstance().userImg = null;
											}

										}
									}

								} else {
									loadPersonalPic();
								}
							}
						}
						// 驗證密碼
						String urlString = String
								.format(context
										.getString(R.string.VerifyPasswordUrl),
										BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER);
						// The same identifying parameters as the picture request are appended to
						// the formatted verify-password URL.
						urlString += "?" + "id_ck" + "="
								+ MainApp.getInstance().currentUser.getIdCk() + "&"
								+ "device_id" + "=" + MainApp.getInstance().device_id_hash + "&"
								+ MainApp.getInstance().query_device_id + "="
								+ MainApp.getInstance().device_id_hash + "&"
								+ "device_type" + "=" + "1" + "&"
								+ "app_version" + "=" + MainApp.getInstance().versionName
								+ MainApp.getInstance().judgeIdCK_N();
						
						jsonString = HttpClient.doGet(urlString);
						jo = (JsonObject) new JsonParser().parse(jsonString);
						
						/** 驗證失敗 登出 **/
						if (jo.get("STATUS").getAsString().equals("0")) {
							// 刪掉 login db
							MainApp.getInstance().logout(context);
							// 回到登入頁
							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = jo
									.get("OBJECT").getAsJsonObject()
									.get("ERR_MSG").getAsString();
							// ERR_MSG is stored on MainApp after logout and before the login form
							// starts. The task then returns false, skipping the remaining steps.
							context.startActivity(new Intent(context,
									ACLoginFormActivity.class));
							return false;
						} else 
							
						// 取得ID_CK_N
						{
							// An empty ID_CK_N keeps the current value. A non-empty one replaces
							// it both on currentUser and through updateLoginIdCK_n.
							String ID_CK_N = jo.get("ID_CK_N").getAsString();
							if (!"".equals(ID_CK_N)) {
								MainApp.getInstance().currentUser.setIdCK_N(ID_CK_N);
								MainApp.getInstance().updateLoginIdCK_n(ID_CK_N);
							}
						}

						// 取DB消息數
						try {
							// The three badge counts come from the verify-password response. If
							// any is missing, or a database step throws, the empty catch skips the
							// rest of the badge update and the sync continues.
							String noticed_list_badge = jo.get(
									"NOTICED_LIST_BADGE").getAsString();
							String browsed_list_badge = jo.get(
									"BROWSED_LIST_BADGE").getAsString();
							String mobile_call_badge = jo.get(
									"MOBILE_CALL_BADGE").getAsString();

							DBHelper dbHelper = new DBHelper(context,
									MainApp.DB_NAME);
							dbHelper.open();
							// Each value is quoted with sqlEscapeString, so it is written as an
							// SQL string literal. The update has no WHERE clause, so every row is
							// set.
							dbHelper.update("update badge_count set companynoticedlist="
									+ DatabaseUtils.sqlEscapeString(noticed_list_badge)
									+ ", companybrowsedlist="
									+ DatabaseUtils.sqlEscapeString(browsed_list_badge)
									+ ", mobilecallbadge="
									+ DatabaseUtils.sqlEscapeString(mobile_call_badge));
							/** 取DB消息數 **/
							// companynoticedlist , companybrowsedlist
							Cursor cursor = dbHelper
									.select("select companynoticedlist, companybrowsedlist from badge_count");
							// Only the first row is read back. Its clamped values are then written
							// to every row.
							cursor.moveToFirst();

							// Counts above BADGE_MAX_NUM become 0 and the rest are kept, for
							// example 2500000 becomes 0 and 42 stays 42.
							dbHelper.update("update badge_count set companynoticedlist="
									+ (cursor.getInt(0) > BADGE_MAX_NUM ? 0
											: cursor.getInt(0))
									+ ", companybrowsedlist="
									+ (cursor.getInt(1) > BADGE_MAX_NUM ? 0
											: cursor.getInt(1)));

							cursor.close();
							dbHelper.close();
						} catch (Exception e) {

						}

						// Same parameters as the logout map, except that query_device_id carries
						// the hash here.
						Map<String, String> q = new HashMap<String,String>();
						q.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
						q.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
						q.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
						q.put("device_id", MainApp.getInstance().device_id_hash);
						q.put("device_type", "1");
						q.put("app_version", MainApp.getInstance().versionName);
						// 更新使用者資料
						
						User user = UserProxy.getInstance().findMe(q);
						
						// updateUser copies findMe's result field by field into currentUser and
						// the login database.
						updateUser(user);
					}
				}

				// 從通話返回時不檢查這些資料
				if (this.context instanceof CallActivity) {
					// When the context is a call screen, the server-settings fetch is skipped. The
					// menu check, callback and token cleanup below still run.
					LogUtils.error("run Activity", context.getClass().toString());
					LogUtils.error("run Activity", "nodoAPI");
				} else {
					LogUtils.error("run Activity", context.getClass().toString());

					// 取Server資料
					String noticeURL = String.format(
							context.getString(R.string.NoticeDataUrl),
							BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER) + "?"
							+ "app_version" + "=" + MainApp.getInstance().versionName;
					// Failures in the score bookkeeping are swallowed. noticeURL already has its
					// identifier parameter by then, so the fetch still goes ahead.
					try {
						// On the first run after install, the device id is sent as uid and
						// score_count is reset to 1. On later runs it is sent as u_uid, and a
						// score_count of at least 1 is incremented, for example 3 becomes 4, which
						// is also kept in MainApp. A stored 0 stays 0.
						if (MainApp.getInstance().isOnInstall) {
							noticeURL += "&uid=" + MainApp.getInstance().device_id;
							DBHelper dbHelper = new DBHelper(context,
									MainApp.DB_NAME);
							dbHelper.open();
							dbHelper.update("update setting set score_count=1");
							dbHelper.close();
							// Cleared so that later syncs in this process take the increment
							// branch.
							MainApp.getInstance().isOnInstall = false;
						} else {
							noticeURL += "&u_uid=" + MainApp.getInstance().device_id;

							DBHelper dbHelper = new DBHelper(context,
									MainApp.DB_NAME);
							dbHelper.open();

							Cursor cursor = dbHelper
									.select("select score_count from setting");
							cursor.moveToNext();
							long current_score_count = cursor.getLong(0);
							cursor.close();

							if (current_score_count >= 1) {
								MainApp.getInstance().current_score_count = current_score_count + 1;
								dbHelper.update("update setting set score_count="
										+ MainApp.getInstance().current_score_count);
							}
							dbHelper.close();
						}
					} catch (Exception e) {

					}

					// isFirst defaults to true, so f_uid with the hashed id is added only on the
					// first sync of this install. The flag is then committed as false.
					SharedPreferences settings = context.getSharedPreferences(
							"104group", Activity.MODE_WORLD_READABLE);
					if (settings.getBoolean("isFirst", true)) {
						noticeURL += "&f_uid="
								+ MainApp.getInstance().device_id_hash;
						SharedPreferences.Editor PE = settings.edit();
						PE.putBoolean("isFirst", false);
						PE.commit();
					}

					// A failure fetching or parsing this response falls to the outer catch, which
					// skips the rest of the sync, including the menu check.
					String jsonString = HttpClient.doGet(noticeURL);
					
					JsonObject jo = (JsonObject) new JsonParser()
							.parse(jsonString);
					
					//==========================
					//Score Info
					//分數資訊
					JsonObject jo_score = jo.get("OBJECT").getAsJsonObject()
							.get("score").getAsJsonObject();
					// The score block is required. initial and interval must be numeric, and both
					// dialog strings must be present, or the outer catch ends the sync here.
					MainApp.getInstance().score_initial = jo_score.get(
							"initial").getAsInt();
					MainApp.getInstance().score_interval = jo_score.get(
							"interval").getAsInt();
					MainApp.getInstance().score_dialog_title = jo_score.get(
							"dialog_title").getAsString();
					MainApp.getInstance().score_dialog_content = jo_score.get(
							"dialog_content").getAsString();
					
					//==========================
					// 104 地圖
					String MAP_DELAY = "MAP_DELAY";
					// MAP_DELAY is optional and kept as a string. When absent, the previous value
					// stays.
					if (jo.get("OBJECT").getAsJsonObject().get(MAP_DELAY) != null)
					{
						MainApp.getInstance().mapDelay = jo.get("OBJECT").getAsJsonObject()
							.get(MAP_DELAY).getAsString();
					}
					
					//==========================
					//撥打電話倒數計時
					String CALL_TIME_OUT = "CALL_TIME_OUT";
					if (jo.get("OBJECT").getAsJsonObject()
							.get(CALL_TIME_OUT) != null) {
						// The server sends seconds, so "45" becomes 45000 ms. An empty or
						// non-numeric value keeps the 60000 ms default, and that default is still
						// stored.
						int callTimeOut = 60 * 1000;
						try {
							if(!TextUtils.isEmpty(jo.get("OBJECT").getAsJsonObject().get(CALL_TIME_OUT).getAsString())){
								callTimeOut = Integer.valueOf(jo.get("OBJECT").getAsJsonObject()
									    .get(CALL_TIME_OUT).getAsString()) * 1000;		
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						MainApp.getInstance().callTimeOut = callTimeOut;
					}
					
					//==========================
					//廣告輪播時間
					if (jo.get("OBJECT").getAsJsonObject()
							.get("AD_SWITCH") != null) {
						// Fractional seconds are allowed: "2.5" gives 2500f, which is truncated to
						// int 2500. Bad or empty input keeps 3000.
						float adTime = 3 * 1000f;
						try {
							if(!TextUtils.isEmpty(jo.get("OBJECT").getAsJsonObject().get("AD_SWITCH").getAsString())){
								adTime = Float.valueOf(jo.get("OBJECT").getAsJsonObject()
									    .get("AD_SWITCH").getAsString()) * 1000f;		
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						MainApp.getInstance().adTime = (int) adTime;
					}
					
					//==========================
					//Facebook Tracking
					//開關FB_TRACK_SWITCH
					if(jo.get("FB_TRACK_SWITCH") != null){
						// FB_TRACK_SWITCH is read from the top level of the response, not from
						// OBJECT like the other settings. Only "1" activates app-event logging.
						if(jo.get("FB_TRACK_SWITCH").getAsString().equals("1")){
							AppEventsLogger.activateApp(context, "YOUR_FACEBOOK_APP_ID");
							System.out.println("<><><><><> Send FB Tracking <><><><><>");
						}	
						else
							System.out.println("<><><><><> Not Send FB Tracking <><><><><>");
					}
					
					//===
					//104+
					//開關M104PLUS_SWITCH
					System.out.println("M104PLUS_SWITCH = " + jo.get("OBJECT").getAsJsonObject().get("M104PLUS_SWITCH"));
					// needUpdateMenu starts true and the "1" branch never clears it, so "1" always
					// rebuilds the menus. Any other value rebuilds them only when it turns the
					// plus button off.
					if(jo.get("OBJECT").getAsJsonObject().get("M104PLUS_SWITCH") != null)
					{
						boolean needUpdateMenu = true; // 預設值
						if("1".equals(jo.get("OBJECT").getAsJsonObject().get("M104PLUS_SWITCH").getAsString())){
							if(!MainApp.getInstance().isShowPlusBtn){
								MainApp.getInstance().isShowPlusBtn = true;
								needUpdateMenu = true;
							}
						}
						else{
							if(MainApp.getInstance().isShowPlusBtn){
								MainApp.getInstance().isShowPlusBtn = false;
								needUpdateMenu = true;
							}
							else{
								needUpdateMenu = false;
							}
						}
						
						// 更改Menu
						if(needUpdateMenu)
						{
							MainApp.getInstance().setMainMenuList();
							MainApp.getInstance().setMenuList();
						}
					}
					
					//==========================
					//開關ALLIANCE
					if (jo.get("OBJECT").getAsJsonObject().get("ALLIANCE") != null) {
						// Each ALLIANCE field is copied only when present, so absent fields keep
						// AllianceModel's defaults.
						JsonElement jsonElement = jo.get("OBJECT")
								.getAsJsonObject().get("ALLIANCE");
						User.AllianceModel alliance = new User.AllianceModel();
						if (jsonElement.getAsJsonObject().get("URLSCHEME") != null) {
							alliance.setURLSCHEME(jsonElement
									.getAsJsonObject().get("URLSCHEME").getAsString());
						}
						if (jsonElement.getAsJsonObject().get("PACKAGE_NAME") != null) {
							alliance.setPACKAGE_NAME(jsonElement
									.getAsJsonObject().get("PACKAGE_NAME").getAsString());
						}
						if (jsonElement.getAsJsonObject().get("STORE_LINK") != null) {
							alliance.setSTORE_LINK(jsonElement
									.getAsJsonObject().get("STORE_LINK").getAsString());
						}
						if (jsonElement.getAsJsonObject().get("ICON_NAME") != null) {
							alliance.setICON_NAME(jsonElement
									.getAsJsonObject().get("ICON_NAME").getAsString());
						}
						if (jsonElement.getAsJsonObject().get("ICON_IMG") != null) {
							alliance.setICON_IMG(jsonElement
									.getAsJsonObject().get("ICON_IMG").getAsString());
						}
						if (jsonElement.getAsJsonObject().get("AD_URL") != null) {
							alliance.setAD_URL(jsonElement
									.getAsJsonObject().get("AD_URL").getAsString());
						}
						// The icon is fetched synchronously by downloadDrawable, so it is already
						// in mainAdDrawableMap when message 10 is posted.
						MainApp.getInstance().alliance = alliance;
						//===
						if (!"".equals(alliance.getICON_IMG())) {
							// 下載圖片
							downloadDrawable(alliance.getICON_IMG());
						}
						// Message 10 is UpdateUI, and the handler rebuilds the menus and the side
						// bar on its own thread. The refresh is posted in both branches.
						UIHandler.sendEmptyMessage(10);

					} else {
						// Without ALLIANCE, the stored model is set to null before the refresh is
						// posted.
						MainApp.getInstance().alliance = null;
						UIHandler.sendEmptyMessage(10);
					}
					
					//==========================
					//網站導流訊息
					JsonObject jo_wrong_role_msg = jo.get("OBJECT")
							.getAsJsonObject().get("WRONG_ROLE_MSG")
							.getAsJsonObject();

					// WRONG_ROLE_MSG and its VERSION are required. The six messages are loaded
					// only when the version differs from the stored one.
					String wrong_role_msg_version = jo_wrong_role_msg.get(
							"VERSION").getAsString();

					DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
					dbHelper.open();

					Cursor cursor = dbHelper
							.select("select version from wrong_role_msg");
					cursor.moveToNext();
					// Reads the version from the first wrong_role_msg row. The comparison below
					// calls equals on it, so the stored value must be non-null.
					String current_wrong_role_msg_version = cursor.getString(0);
					cursor.close();

					// When the versions match, this task leaves the MainApp message fields
					// unchanged. On a change, both MainApp and the table are updated from the same
					// response.
					if (!current_wrong_role_msg_version
							.equals(wrong_role_msg_version)) {
						// 更新
						MainApp.getInstance().wrong_role_msg_out = jo_wrong_role_msg
								.get("OUT").getAsString();
						MainApp.getInstance().wrong_role_msg_hold = jo_wrong_role_msg
								.get("HOLD").getAsString();
						MainApp.getInstance().wrong_role_msg_my104 = jo_wrong_role_msg
								.get("MY104").getAsString();
						MainApp.getInstance().wrong_role_msg_leads = jo_wrong_role_msg
								.get("LEADS").getAsString();
						MainApp.getInstance().wrong_role_msg_non_sso = jo_wrong_role_msg
								.get("NON_SSO").getAsString();
						MainApp.getInstance().wrong_role_msg_age_limit = jo_wrong_role_msg
								.get("AGE_LIMIT").getAsString();

						dbHelper.update("update wrong_role_msg set version="
								+ DatabaseUtils.sqlEscapeString(wrong_role_msg_version) + ", out="
								+ DatabaseUtils.sqlEscapeString(jo_wrong_role_msg.get("OUT").getAsString())
								+ ", hold="
								+ DatabaseUtils.sqlEscapeString(jo_wrong_role_msg.get("HOLD").getAsString())
								+ ", my104="
								+ DatabaseUtils.sqlEscapeString(jo_wrong_role_msg.get("MY104").getAsString())
								+ ", leads="
								+ DatabaseUtils.sqlEscapeString(jo_wrong_role_msg.get("LEADS").getAsString())
								+ ", non_sso="
								+ DatabaseUtils.sqlEscapeString(jo_wrong_role_msg.get("NON_SSO").getAsString())
								+ ", age_limit="
								+ DatabaseUtils.sqlEscapeString(jo_wrong_role_msg.get("AGE_LIMIT")
										.getAsString()));
					}

					dbHelper.close();
				}

				// //////////////////////////////////////////////////////
				if (!isShowPublish) {
					// Skipped when the announcement is shown. NotificationTask.doPull_1 runs
					// first, and then only the version numbers are requested, through
					// returnVersionOnly=1.
					NotificationTask.doPull_1(context);
					//==========================
					// 檢查Menu版本號
					String urlString = String.format(
							context.getString(R.string.FindMenuDataUrl),
							BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER)
							+ "?returnVersionOnly=1" + "&" + MainApp.getInstance().query_device_id + "="
							+ MainApp.getInstance().device_id;
					// The menu request sends the raw device_id under the query_device_id key. The
					// school-menu request below sends no device parameter.
					String jsonString = HttpClient.doGet(urlString);
					JsonObject jo = (JsonObject) new JsonParser()
							.parse(jsonString);
					String VERSION = jo.get("OBJECT").getAsJsonObject()
							.get("CATEGORY").getAsJsonObject().get("VERSION")
							.getAsString();
					newMenuVersion = VERSION;

					// 學校版本號
					String SchoolUrlString = String.format(
							context.getString(R.string.FindSchoolMenuDataUrl),
							BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER)
							+ "?returnVersionOnly=1";
					jsonString = HttpClient.doGet(SchoolUrlString);
					JsonObject jo_School = (JsonObject) new JsonParser()
							.parse(jsonString);
					newSchoolMenuVersion = jo_School.get("OBJECT")
							.getAsJsonObject().get("CATEGORY").getAsJsonObject()
							.get("VERSION").getAsString();

					// The stored versions are read from the first setting row. Both columns must
					// be non-null for the comparisons below.
					DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
					dbHelper.open();
					Cursor cursor = dbHelper
							.select("select menu_version, school_menu_version from setting");
					cursor.moveToNext();
					String currentMenuVersion = cursor.getString(0);
					String currentSchoolMenuVersion = cursor.getString(1);
					cursor.close();
					dbHelper.close();

					// Each flag is set only for the menu whose stored version differs from the
					// server's. onPostExecute passes only those versions to MenuUpdateTaskService.
					if (!currentMenuVersion.equals(newMenuVersion)
							|| !currentSchoolMenuVersion
									.equals(newSchoolMenuVersion)) {
						if (!currentMenuVersion.equals(newMenuVersion)) {
							isDoMenuUpdate = true;
						}
						if (!currentSchoolMenuVersion
								.equals(newSchoolMenuVersion)) {
							isDoSchoolMenuUpdate = true;
						}
					}
				}

				// 呼叫 callback
				if (mISyncBackgroundCallBack != null) {
					// Runs on the background thread, after the menu check and before the
					// push-token step.
					mISyncBackgroundCallBack
							.onSyncBackgroundCallBack(CHECK_FROM_NOTIFICATION);
				}

				// //////////////////////////////
				/** 版本更新後移除舊的 push token **/
				String appVersion = MainApp.getInstance().getAppVersion();
				LogUtils.error("shareperference appVersion",
						"shareperference appVersion = " + appVersion);
				LogUtils.error("appVersion", "appVersion = "
						+ MainApp.getInstance().versionName);
				// When the saved version differs from versionName, the new version is saved first,
				// so the token removal below runs once per upgrade.
				if (!appVersion.equals(MainApp.getInstance().versionName)) {
					// 存appVersion
					MainApp.getInstance().setAppVersion(
							MainApp.getInstance().versionName);

					// 檢查GCM
					GCMRegistrar.checkDevice(context);

					// An empty registration id means no token is registered, so there is nothing
					// to remove.
					final String regId = GCMRegistrar
							.getRegistrationId(context);
					if (!regId.equals("")) {
						MainApp.getInstance().setAppVersion(
								MainApp.getInstance().versionName);

						// 已註冊GCM
						System.out.println("GCM already registered="
								+ GCMRegistrar.getRegistrationId(context));
						LogUtils.error("removeToken",
								"send remove token by Registered");

						// The removal request runs on its own thread, and its result and errors
						// are ignored, so the sync does not wait for it.
						new Thread() {
							public void run() {
								try {
									System.out
											.println("send remove token by Registered");
									String urlString = BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER
											+ "/api/1.0/user/remove_token.php?"
											+ "device_type" + "=" + "1" + "&"
											+ "app_version" + "="
											+ MainApp.getInstance().versionName
											+ "&push_token=" + regId + "&"
											+ "upgrade" + "=1&" + "uid" + "="
											+ MainApp.getInstance().device_id;

									// 有登入的情況下，記得加IDCK
									if (MainApp.getInstance().isLogin()) {
										// id_ck and the judgeIdCK_N suffix are appended only when
										// a user is logged in.
										urlString += "&id_ck="
												+ MainApp.getInstance().currentUser.getIdCk()
												+ MainApp.getInstance()
														.judgeIdCK_N();
									}

									HttpClient.doGet(urlString);

								} catch (Exception e) {
								}
							};
						}.start();
					}
				}

				// 判斷是否已經要提醒評測
				if (MainApp.getInstance().localNotificationLifeCycle == 1000 * 60 * 60 * 24 * 7) {
					// 正式
					checkRecommandByDay();
				} else if (MainApp.getInstance().localNotificationLifeCycle == 1000 * 60) {
					// 測試
					checkRecommandByDayDebug();
				}

			}
		} catch (Exception e) {
			// Any step without its own catch lands here. The remaining steps are skipped, the task
			// still returns false, and onPostExecute still runs.
			e.printStackTrace();
		} finally {
			// 初始化完成
			MainApp.getInstance().isChecking = false;
		}
		return false;
	}

	/**
	 * Runs beside the sync, so the loading dialog closes after a fixed delay even while network
	 * calls are still pending. It waits and acts only for BaseActivity or BaseListActivity
	 * contexts. For any other context it ends at once.
	 */
	private class HideLoadingDialogThread extends Thread {
		public void run() {
			try {
				if (context instanceof BaseActivity
						|| context instanceof BaseListActivity) {
					// Sleeps HIDE_LOADING_DIALOG_WAIT_TIME * 1000 = 3000 ms.
					Thread.sleep(HIDE_LOADING_DIALOG_WAIT_TIME * 1000);
					Activity activity = (Activity) context;
					// hideLoadingDialog touches views, so the call is posted to the UI thread.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if (context instanceof BaseActivity) {
								((BaseActivity) context).hideLoadingDialog();
							} else if (context instanceof BaseListActivity) {
								((BaseListActivity) context).hideLoadingDialog();
							} else if (context instanceof BaseFragmentActivity){
								((BaseFragmentActivity) context).hideLoadingDialog();
							}
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs on the UI thread after every return path of doInBackground. It refreshes the side bar,
	 * starts the menu update when flagged, applies MainActivity-specific setup and hides the
	 * loading dialog.
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		if (context instanceof BaseActivity) {
			((BaseActivity) context).updateSideBar();
		} else if (context instanceof BaseListActivity) {
			((BaseListActivity) context).updateSideBar();
		} else if (context instanceof BaseTabActivity) {
			((BaseTabActivity) context).updateSideBar();
		} else if (context instanceof ShowMapActivity) {
			((ShowMapActivity) context).updateSideBar();
		}

		// 更新menu
		if (isDoMenuUpdate || isDoSchoolMenuUpdate) {
			// MainApp.isDoingMenuUpdate stops a second update from starting while one is marked as
			// running. It is set here and is never cleared in this class.
			if (!MainApp.getInstance().isDoingMenuUpdate) {
				MainApp.getInstance().isDoingMenuUpdate = true;
				// The horizontal progress dialog cannot be cancelled. It is stored on MainApp, not
				// in this task, so it outlives the task.
				MainApp.getInstance().progressDialog = new ProgressDialog(
						context);
				MainApp.getInstance().progressDialog
						.setTitle(R.string.MsgSystemUpdating);
				MainApp.getInstance().progressDialog
						.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				MainApp.getInstance().progressDialog.setCancelable(false);
				MainApp.getInstance().progressDialog.show();

				// Only the versions that changed are put as extras, so a missing extra means that
				// menu needs no update.
				Intent intent = new Intent(context, MenuUpdateTaskService.class);
				if (isDoMenuUpdate) {
					intent.putExtra("newMenuVersion", newMenuVersion);
				}
				if (isDoSchoolMenuUpdate) {
					intent.putExtra("newSchoolMenuVersion",
							newSchoolMenuVersion);
				}
				context.startService(intent);
			}
		}

		// For MainActivity: hide loading, refresh UI state, set regions and send the main ad
		// request. From the login form, the stored MainActivity is refreshed instead, but only
		// when one exists.
		if (context instanceof MainActivity) {

			// 隱藏載入Dialog
			((MainActivity) context).hideLoadingDialog();

			// 檢查設定顯示狀態
			((MainActivity) context).updateUIState();

			// 設定縣市分區
			 ((MainActivity) context).setRegions();

			 // 送出Ad要求
			 MainApp.getInstance().sendMainAdViewRequest();

		} else if (context instanceof ACLoginFormActivity
				&& MainApp.getInstance().mainActivity != null) {
			MainApp.getInstance().mainActivity.updateUIState();
		}

		// Hides the dialog again for the base types. This also covers BaseFragmentActivity, for
		// which HideLoadingDialogThread does nothing.
		if (context instanceof BaseActivity) {
			((BaseActivity) context).hideLoadingDialog();
		} else if (context instanceof BaseListActivity) {
			((BaseListActivity) context).hideLoadingDialog();
		} else if (context instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) context).hideLoadingDialog();
		} 
	}

	// 更新使用者資料
	public void updateUser(User user) {

		// user must be non-null, because this line dereferences it first. The full name is the
		// family name followed by the first name with no separator, so family "A" and first "B"
		// give "AB".
		System.out.println("userName: " + user.getName());

		// 姓名
		MainApp.getInstance().currentUser.setFamilyname(user.getFamilyname());
		MainApp.getInstance().currentUser.setFirstname(user.getFirstname());
		MainApp.getInstance().currentUser.setName(user.getFamilyname()
				+ user.getFirstname());
		// 狀態
		MainApp.getInstance().currentUser.setSwitchStatus(user.getSwitchStatus());
		// 違規
		MainApp.getInstance().currentUser.setViolation(user.getViolation());
		// 性別
		MainApp.getInstance().currentUser.setSex(user.getSex());
		// 角色
		MainApp.getInstance().currentUser.setRole(user.getRole());
		// 年齡
		MainApp.getInstance().currentUser.setAgeLimit(user.getAgeLimit());
		// POSTNUM
		MainApp.getInstance().currentUser.setPOSTNUM(user.getPOSTNUM());

		// The login database write is best effort. A failure is swallowed, and the in-memory user
		// keeps the new values. POSTNUM is updated only in memory.
		try {

			// 存DB
			DBHelper dbHelper_login = new DBHelper(context,
					MainApp.LOGIN_DB_NAME);
			dbHelper_login.open();
			dbHelper_login.update("update dummy set " + "name="
					+ DatabaseUtils.sqlEscapeString(user.getFamilyname() + user.getFirstname()) + ", "
					+ "sex=" + DatabaseUtils.sqlEscapeString(String.valueOf(user.getSex())) + ", " + "switch_status="
					+ DatabaseUtils.sqlEscapeString(String.valueOf(user.getSwitchStatus())) + ", " + "violation="
					+ DatabaseUtils.sqlEscapeString(String.valueOf(user.getViolation())) + ", " + "role="
					+ DatabaseUtils.sqlEscapeString(String.valueOf(user.getRole()))
					+ ", " + "age_limit=" + DatabaseUtils.sqlEscapeString(String.valueOf(user.getAgeLimit())));
			dbHelper_login.close();

		} catch (Exception e) {

		}
	}

	/** 取最新的公告訊息 **/
	private boolean updatePublish() throws Exception {
		// ================================================
		/** 公告訊息 **/
		String publishURL = "http://" + BaseProxy.MOBILE_SERVER
				+ MainApp.getInstance().publishUrl + "?app_version="
				+ MainApp.getInstance().versionName;

		// Any network or parse failure is thrown to doInBackground, whose catch shows the retry
		// dialog.
		String jsonString = HttpClient.doGet(publishURL);
		System.out.println("publishURL: " + publishURL);
		String content, button_link1;
		
		JsonParser jsonParser = new JsonParser();
		JsonObject jo_notice = (JsonObject) jsonParser.parse(jsonString);
		// Status 0 means no announcement: the stored window is collapsed and nothing is shown.
		// Status 2 swaps in a fixed store link for button 1. Any other non-zero status takes the
		// normal path.
		int status = jo_notice.get("status").getAsInt();
		if (jo_notice.get("button_link1") != null) {
			button_link1 = jo_notice.get("button_link1").getAsString();
		} else {
			button_link1 = "";
		}

		// These switches are set on every run, whatever the status. When absent, btn1 and btn2
		// become "" and btn4 and btn5 become "0".
		MainApp.getInstance().isShowPlus = jo_notice.get("btn1") != null ? jo_notice
				.get("btn1").getAsString() : "";
		MainApp.getInstance().isShowAlliance = jo_notice.get("btn2") != null ? jo_notice
				.get("btn2").getAsString() : "";
		MainApp.getInstance().isShowMapAD = jo_notice.get("btn4") != null ? jo_notice
				.get("btn4").getAsString() : "0";
		MainApp.getInstance().isWebRtcEnable = jo_notice.get("btn5") != null ? jo_notice
				.get("btn5").getAsString() : "0";

		boolean shown = false;
	
		if (status == 0) {
			// 清除資料庫
			try {
				DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
				dbHelper.open();
				// Writes the same fixed yyyyMMddHHmm value to start and end, collapsing the stored
				// display window.
				dbHelper.update("update notice set start = \"201001010000\" , end = \"201001010000\"; ");
				dbHelper.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			if(status == 2){
				button_link1 = "https://play.google.com/store/apps/details?id=com.m104&feature=search_result";
			}

			// 從資料庫取資料
			DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
			dbHelper.open();
			Cursor cursor = dbHelper
					.select("select show_type , next_show_time , bulletin_version from notice ");
			// Reads the first notice row: show_type, next_show_time as a yyyyMMddHHmm number, and
			// bulletin_version. Without a row, getInt throws and the retry handler in
			// doInBackground takes over.
			cursor.moveToNext();

			int show_type = cursor.getInt(0); // 顯示類別
			long next_show_time = cursor.getLong(1); // 下個顯示時間
			int bulletin_version = cursor.getInt(2); // 資料庫版本號碼
			cursor.close();

			content = jo_notice.get("content").getAsString();
			int s_s_t_fromServer = jo_notice.get("show_type").getAsInt();
			int bulletinVersion_fromServer = jo_notice.get("bulletin_version")
					.getAsInt();

			// Non-empty content is wrapped in font tags before it is stored and shown.
			if (content != null && content.length() > 0)
				content = "</font color='#FFFFFF'>" + content + "</font>";

			// //////////////////////////////////////////////////////
			// 更新目前設定
			long currentLong = Long.parseLong(new SimpleDateFormat(
					"yyyyMMddHHmm").format(new Date()));
			// Times are compared as yyyyMMddHHmm numbers, which sort in time order. Within one
			// day, for example, ...1405 is greater than ...1359.
			long notice_start = Long.parseLong(jo_notice.get("start_time")
					.getAsString());
			long notice_end = Long.parseLong(jo_notice.get("end_time")
					.getAsString());

			String updateString = null, updateF0 = "";

			// f0 is applied only inside the window. "1" lets the sync continue, and any other
			// non-empty value sets isStopSync. Outside the window, or with f0 missing or empty,
			// isStopSync keeps its value and no f0 column is written.
			if (currentLong >= notice_start && currentLong <= notice_end) {
				if (jo_notice.get("f0") != null
						&& jo_notice.get("f0").getAsString().length() > 0) {
					if (jo_notice.get("f0").getAsString().equals("1")) {
						updateF0 += " , f0 = '1' ";
						isStopSync = false;
					} else {
						updateF0 += " , f0 = '0' ";
						isStopSync = true;
					}
				}
			}

			// While syncing, f5 and f6 feed both the company permissions and the x2_y2 and x3_y2
			// cells. When the sync is stopped, every cell and the banner are written as '0', and
			// the permissions are left unchanged.
			if (!isStopSync) {
				// 公司權限
				MainApp.getInstance().company_notice_permission = jo_notice
						.get("f5").getAsString();
				MainApp.getInstance().company_browser_permission = jo_notice
						.get("f6").getAsString();

				updateString = "update notice set "
						+ "version="
						+ DatabaseUtils.sqlEscapeString(MainApp.getInstance().versionName)
						+ ", "
						+ "message="
						+ DatabaseUtils.sqlEscapeString(content)
						+ ", "
						+ "start="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("start_time").getAsString())
						+ ", "
						+ "end="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("end_time").getAsString())
						+ ", "
						+

						"x1_y1="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("f1").getAsString())
						+ ", "
						+
						// 頁籤位置
						"x2_y1=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f2").getAsString()) + ", "
						+ "x3_y1=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f3").getAsString()) + ", "
						+

						"x1_y2=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f4").getAsString()) + ", "
						+ "x2_y2=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f5").getAsString()) + ", "
						+ "x3_y2=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f6").getAsString()) + ", "
						+

						"x1_y3=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f7").getAsString()) + ", "
						+ "x2_y3=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f8").getAsString()) + ", "
						+ "x3_y3=" + DatabaseUtils.sqlEscapeString(jo_notice.get("f9").getAsString())
						+ ", "
						+ "login_btn="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("f10").getAsString())
						+ ", banner ="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("f11").getAsString())
						+ ", "
						+
						// 公告button
						"button_name1="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("button_name1").getAsString())
						+ " , "
						+ "button_link1 ="
						+ DatabaseUtils.sqlEscapeString(button_link1)
						+ " , "
						+ "button_name2="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("button_name2").getAsString())
						+ " , "
						+ "button_link2 ="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("button_link2").getAsString())
						+ " , "
						+ "title ="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("title").getAsString())
						+ " , "
						+ "show_type="
						+ s_s_t_fromServer
						+ ", "
						+ "bulletin_version=" + bulletinVersion_fromServer;
			} else {
				// The message, window, buttons, title and versions are still stored, so the
				// announcement itself can show while the sync is stopped.
				updateString = "update notice set " + "version="
						+ DatabaseUtils.sqlEscapeString(MainApp.getInstance().versionName) + ", "
						+ "message=" + DatabaseUtils.sqlEscapeString(content) + ", " + "start="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("start_time").getAsString()) + ", "
						+ "end=" + DatabaseUtils.sqlEscapeString(jo_notice.get("end_time").getAsString())
						+ ", " +

						// 頁籤按鈕
						"x1_y1='0'" + ", " + "x2_y1='0'" + ", " + "x3_y1='0'"
						+ ", " + "x1_y2='0'" + ", " + "x2_y2='0'" + ", "
						+ "x3_y2='0'" + ", " + "x1_y3='0'" + ", " + "x2_y3='0'"
						+ ", " + "x3_y3='0'" + ", " + "login_btn='0'" + ", "
						+ "banner ='0'" + ", " +

						// 公告button
						"button_name1="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("button_name1").getAsString())
						+ " , "
						+ "button_link1 ="
						+ DatabaseUtils.sqlEscapeString(button_link1)
						+ " , "
						+ "button_name2="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("button_name2").getAsString())
						+ " , "
						+ "button_link2 ="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("button_link2").getAsString())
						+ " , "
						+ "title ="
						+ DatabaseUtils.sqlEscapeString(jo_notice.get("title").getAsString())
						+ " , "
						+ "show_type="
						+ s_s_t_fromServer
						+ ", "
						+ "bulletin_version=" + bulletinVersion_fromServer;
			}

			// When the stored show_type was 0 and the server now sends 1 or 2, next_show_time is
			// reset to a fixed value, replacing any pending daily time.
			if (show_type == 0 && s_s_t_fromServer >= 1) {
				updateString += " , next_show_time = 201101010000 ";
			}

			// Appended last, so that its leading comma follows the final assignment.
			updateString += updateF0;
			dbHelper.update(updateString);
			dbHelper.close();

			//
			// 判斷是否要顯示公佈消息
			// 是否要顯示訊息
			boolean isShow = false;
			// Outside the window nothing is shown, whatever show_type says.
			if (currentLong >= notice_start && currentLong <= notice_end) {

				String updateNextShowTime;
				switch (s_s_t_fromServer) {
				// 一天一次
				case 0:

					// Daily mode shows the announcement when next_show_time has passed or the
					// bulletin version changed. It then stores midnight of the next day: a run on
					// day D writes D+1 followed by 0000.
					if (currentLong > next_show_time
							|| bulletinVersion_fromServer != bulletin_version) {
						// 顯示更新
						isShow = true;

						// 更新下次顯示時間
						Calendar c = Calendar.getInstance();
						c.add(Calendar.DATE, 1);
						updateNextShowTime = new SimpleDateFormat("yyyyMMdd")
								.format(c.getTime()) + "0000";

						// Reopened because the helper was closed after the settings update above.
						dbHelper.open();
						dbHelper.update(" update notice set next_show_time = "
								+ updateNextShowTime);
						dbHelper.close();

					}

					break;
				// 一直顯示
				case 1:
					isShow = true;
					break;
				// 只顯示新訊息
				case 2:
					// Compares with the bulletin_version read before this run's update. That
					// update already stored the server's version, so the next run will not show it
					// again.
					if (bulletinVersion_fromServer != bulletin_version) {
						isShow = true;
					}
					break;
				}
			}

			// Showing stores the texts in MainApp and brings MainActivity to the front with
			// SINGLE_TOP. Not showing sets them all to null.
			if (isShow) {
				// 儲存資訊
				MainApp.getInstance().backAndShowAlertDuringNotice = content;
				MainApp.getInstance().publishTitle = jo_notice.get("title")
						.getAsString();
				MainApp.getInstance().buttonName1 = jo_notice.get("button_name1")
						.getAsString();
				MainApp.getInstance().buttonLink1 = button_link1;
				MainApp.getInstance().buttonName2 = jo_notice.get("button_name2")
						.getAsString();
				MainApp.getInstance().buttonLink2 = jo_notice.get("button_link2")
						.getAsString();

				// 回到原點
				context.startActivity(new Intent(context, MainActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				shown = true;

			} else {

				// 清空資訊
				MainApp.getInstance().backAndShowAlertDuringNotice = null;
				MainApp.getInstance().publishTitle = null;
				MainApp.getInstance().buttonName1 = null;
				MainApp.getInstance().buttonLink1 = null;
				MainApp.getInstance().buttonName2 = null;
				MainApp.getInstance().buttonLink2 = null;
				shown = false;
			}
		}
		// True only when the announcement is shown. Status 0 and every hidden case return false.
		return shown;
	}

	/**
	 * Downloads an image on the calling thread and caches it in mainAdDrawableMap under its URL.
	 * Any failure returns with nothing cached, and the finally block closes the stream and
	 * disconnects on both paths.
	 */
	private void downloadDrawable(String url) {

		InputStream is = null;
		HttpURLConnection huc = null;
		try {
			URL icon_url = new URL(url);

			huc = (HttpURLConnection) icon_url.openConnection();
			huc.connect();
			is = huc.getInputStream();

			BitmapDrawable bitmapDrawable = new BitmapDrawable(
			BitmapFactory.decodeStream(is));

			MainApp.getInstance().mainAdDrawableMap.put(url, bitmapDrawable);

		} catch (Exception e) {
			return;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (huc != null) {
				huc.disconnect();
			}
		}
	}

	/**
	 * Dismisses the dialog this task is still showing, then shows a new one only if the activity
	 * is not finishing. The cast requires the context to be an Activity.
	 */
	protected void showAlertDialog(String title, final String message, int okTextId,
			DialogInterface.OnClickListener okListener, int cancelTextId,
			DialogInterface.OnClickListener cancelListener, boolean cancelable) {
		if (alertDialogWrapper != null && alertDialogWrapper.isShowing()) {
			alertDialogWrapper.dismissAlertDialog();
		}
		if (!((Activity) context).isFinishing()) {
			alertDialogWrapper = new AlertDialogWrapper(context);
			alertDialogWrapper.showAlertDialog(title, message, okTextId,
					okListener, cancelTextId, cancelListener, cancelable);
		}
	}

	/**
	 * Does nothing when no dialog has been shown yet.
	 */
	public void dismissAlerDialog() {
		if (alertDialogWrapper != null) {
			alertDialogWrapper.dismissAlertDialog();
		}
	}

	/**
	 * Implemented by a context that wants notice when the sync reaches its callback step. This
	 * class passes CHECK_FROM_NOTIFICATION as the action.
	 */
	public interface ISyncBackgroundCallBack {
		void onSyncBackgroundCallBack(String action);
	}

	/**
	 * Reads the whole response as text, joining lines without separators, and treats it as Base64
	 * image data. An IOException is printed and leaves whatever was read so far. Returns null when
	 * nothing was read.
	 */
	protected Drawable getBase64Drawable(URL picUrl) {

		BitmapDrawable drawable = null;
		StringBuilder jsonStringBuilder = new StringBuilder();
		URLConnection urlConn;
		try {
			urlConn = picUrl.openConnection();
			urlConn.setDoOutput(true);
			BufferedReader in = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream()));
			String decodedString;
			while ((decodedString = in.readLine()) != null) {
				jsonStringBuilder.append(decodedString);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		String resultBase64 = jsonStringBuilder.toString().trim();

		// Cleared before decoding, so a failed or empty download leaves no stale cached picture.
		// It is replaced only after a non-empty body is decoded.
		MainApp.getInstance().setPersonalPic("");
		if (resultBase64.length() > 0) {
			byte[] decodedStringByte = Base64.decode(resultBase64, 0);
			Bitmap decodedByte = BitmapFactory.decodeByteArray(
					decodedStringByte, 0, decodedStringByte.length);
			MainApp.getInstance().setPersonalPic(resultBase64);
			drawable = new BitmapDrawable(context.getResources(), decodedByte);
		}

		return drawable;
	}

	/**
	 * Uses the same identifying parameters as the other user requests and sets userImg to the
	 * decoded picture, or to null for an empty body. URL or decode errors are swallowed and leave
	 * userImg unchanged.
	 */
	private void loadPersonalPic() {
		LogUtils.error("loadPersonalPic", "loadPersonalPic");
		try {
			String picUrlString = String.format(
					context.getString(R.string.FindUserPictureUrl),
					BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER) +

			"?id_ck=" + MainApp.getInstance().currentUser.getIdCk() + "&"
					+ MainApp.getInstance().query_device_id + "="
					+ MainApp.getInstance().device_id_hash + "&" + "device_id"
					+ "=" + MainApp.getInstance().device_id_hash + "&"
					+ "device_type" + "=" + "1" + "&"
					+ "app_version" + "=" + MainApp.getInstance().versionName
					+ MainApp.getInstance().judgeIdCK_N();

			URL picUrl = new URL(picUrlString);
			// Runs on the calling thread. From doInBackground, the download finishes before the
			// verify-password request starts.
			MainApp.getInstance().userImg = getBase64Drawable(picUrl);

		} catch (MalformedURLException ex) {
		} catch (Exception e) {
		}
	}

	// =============================================
	// 正式
	private void checkRecommandByDay() {
	}

	// 測試
	private void checkRecommandByDayDebug() {
	}

}
