/*
 * Keeps a widget's notification switch in step with the server. Intents carrying getStatus read
 * the stored switch value; intents carrying changeStatus flip bit 4 of it and upload the result.
 * Either path runs only while logged in, and hands a login-parameter map tagged with taskName to
 * StatusTask. StatusTask's background step checks service availability and then enqueues the
 * matching Retrofit request. The request callbacks end in dispatchResult, which broadcasts an
 * enable, disable or failed intent carrying the widget ids and stops the service. The static
 * switchFlags is the shared state: it is written by the intent handler or by the fetched value,
 * and read by the upload and by the broadcast.
 */
package com.m104.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import androidx.core.app.JobIntentService;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.user.NotifySwitch;
import com.e104.exception.E104RemoteException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.IntentBroadcaster;
import unnamed.LogUtils;
import unnamed.RequestEncoder;
import unnamed.RequestParams;

public class CallStatusService extends JobIntentService {
	/**
	 * Replaced with the login parameters on each handled intent; StatusTask works on its own copy.
	 */
	protected Map<String, String> params = new HashMap<String, String>();
	/**
	 * Static, so the value set while handling an intent is what pushSwitchValue uploads and
	 * notifyWidgetSwitch reads later from callback code.
	 */
	private static int switchFlags = 0;
	/*Analytics*/
	private GoogleAnalyticsTracker tracker;
	private boolean switchEnabled = false;
	/**
	 * Looked up at the start of each intent and attached to every broadcast this service sends.
	 */
	private int[] appWidgetIds;
	
	static void startWork(Context context, Intent serviceIntent) {
        // The job id must be the same for every enqueue of this class and differ from the one
        // RemoteQueryService uses.
        enqueueWork(context, CallStatusService.class, 10111,
                serviceIntent);
    }

	@Override
	public void onCreate() {
		super.onCreate();
		// Created before any work is handled, because both changeStatus branches send events
		// through it; onDestroy stops it.
		tracker = new GoogleAnalyticsTracker(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		tracker.stopTrack();
	}

	@Override
	protected void onHandleWork(Intent intent) {
		// Read fresh each time so broadcasts address the widgets that exist now.
		appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(AppCallWidgetProvider.widgetComponent);
		params.clear();
		// getStatus wins if both flags are set; an intent with neither flag, or with no extras,
		// does nothing.
		if(intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("getStatus")){
			if(MainApp.getInstance().isLoggedIn()){
				params = RequestParams.getInstance().getLoginParams();
				params.put("taskName" , "doSearch");
				new StatusTask().execute(new Map[]{params});
			}
		}else if(intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("changeStatus")){
			boolean enable = intent.getExtras().getBoolean("isEnable");
			// The incoming value replaces the static state before the bit is adjusted. For
			// example, switchVal 6 with isEnable true clears bit 4 and leaves 2, and switchVal 2
			// with isEnable false sets it to give 6.
			switchFlags = intent.getExtras().getInt("switchVal");
			
			if(enable){
				
				LogUtils.error("Switch","switch close");
				// The check keeps both branches idempotent: clearing an unset bit or setting a set
				// bit leaves the value as is, where a blind subtraction or addition would disturb
				// other bits.
				if((switchFlags & 4) == 4){//close call
					switchFlags = switchFlags - 4;
				}
				tracker.sendEvent("act_widgets_switch_c","widgets");
			}else{
				
				LogUtils.error("Switch","switch on");
				if((switchFlags & 4) != 4){//open call
					switchFlags = switchFlags + 4;
				}
				tracker.sendEvent("act_widgets_switch_o","widgets");
			}
			// When logged out, the adjusted value stays only in memory; nothing is uploaded or
			// broadcast.
			if(MainApp.getInstance().isLoggedIn()){
				params = RequestParams.getInstance().getLoginParams();
				params.put("taskName" , "doSwitch");
				new StatusTask().execute(new Map[]{params});
			}
			
		}
	}
    
    /**
     * Before Android O, super queues the intent for onHandleWork, so this returns early there.
     * Otherwise this body matches onHandleWork line for line, so change both together.
     */
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return super.onStartCommand(intent, flags, startId);
		}
    	appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(AppCallWidgetProvider.widgetComponent);
		params.clear();
		if(intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("getStatus")){
			if(MainApp.getInstance().isLoggedIn()){
				params = RequestParams.getInstance().getLoginParams();
				params.put("taskName" , "doSearch");
				new StatusTask().execute(new Map[]{params});
			}
		}else if(intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("changeStatus")){
			boolean enable = intent.getExtras().getBoolean("isEnable");
			switchFlags = intent.getExtras().getInt("switchVal");
			
			if(enable){
				
				LogUtils.error("Switch","switch close");
				if((switchFlags & 4) == 4){//close call
					switchFlags = switchFlags - 4;
				}
				tracker.sendEvent("act_widgets_switch_c","widgets");
			}else{
				
				LogUtils.error("Switch","switch on");
				if((switchFlags & 4) != 4){//open call
					switchFlags = switchFlags + 4;
				}
				tracker.sendEvent("act_widgets_switch_o","widgets");
			}
			if(MainApp.getInstance().isLoggedIn()){
				params = RequestParams.getInstance().getLoginParams();
				params.put("taskName" , "doSwitch");
				new StatusTask().execute(new Map[]{params});
			}
			
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Picks the broadcast action from bit 4 of switchFlags (6 gives enable, 2 gives disable) and
	 * passes the same answer as the isEnable extra.
	 */
	private void notifyWidgetSwitch(){
		Intent intent = new Intent();
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds);
		if((switchFlags & 4) == 4){
			LogUtils.error("populateWidgetSwitch","switch on");
			intent.setAction("com.m104.widget.AppCallWidgetProvider.enable");
			switchEnabled = true;
		}else{
			LogUtils.error("populateWidgetSwitch","switch off");
			intent.setAction("com.m104.widget.AppCallWidgetProvider.disable");
			switchEnabled = false;
		}
		intent.putExtra("isEnable", switchEnabled);
		IntentBroadcaster.broadcastToReceivers(this, intent);
		// The service stops once the result is broadcast; notifyWidgetFailed ends the same way.
		stopSelf();
	}
	
	/**
	 * isPublish lets the receiver tell a false availability check (false) from any other failure
	 * (true).
	 */
	private void notifyWidgetFailed(boolean isPublish){
		Intent intent = new Intent();
		intent.setAction("com.m104.widget.AppCallWidgetProvider.failed");
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds);
		intent.putExtra("isPublished", isPublish);
		IntentBroadcaster.broadcastToReceivers(this, intent);
		stopSelf();
	}
	
	/**
	 * The background step runs the availability check and starts the request. The UI-thread step
	 * reports only failures, because success is reported from the request callback.
	 */
	class StatusTask extends AsyncTask {
		boolean succeeded = true;
		private Map<String, String> params = new HashMap<String, String>();

		private StatusTask() {
		}
		
		protected Boolean runTask(Map<String, String>... params) {
			Boolean isDone = true;
			// Copied so later changes to the service's params map do not reach this task.
			this.params = (Map<String, String>) ((HashMap<String, String>) params[0]).clone();
			try {
				// If the check returns false or throws, neither request runs, and onResult
				// broadcasts the failure instead.
				isDone = succeeded = isServiceAvailable();
				if(isDone){
					// A taskName other than these two starts nothing but still counts as done, so
					// no broadcast follows.
					if(this.params.get("taskName").equals("doSearch")){
						loadNotifySwitch(succeeded);
					}else if(this.params.get("taskName").equals("doSwitch")){
						pushSwitchValue(succeeded);
					}
				}
			} catch (E104RemoteException e) {
				// Any exception, including a missing JSON field, leaves succeeded at its initial
				// true, so the failure broadcast says isPublished true; only a false check result
				// sends false.
				isDone = false;
			} catch (Exception e) {
				isDone = false;
			}
			
			return isDone;
		}

		protected void onResult(final Boolean job) {
			if (!job) {
				notifyWidgetFailed(succeeded);
			}
		}
		
		@Override
		protected Object doInBackground(Object[] params) {
			return runTask(((Map<String, String>[]) params));
		}

		@Override
		protected void onPostExecute(Object result) {
			onResult((Boolean) result);
		}

	}

	/**
	 * Fetches the update-config JSON for this app version and decides from its status. Status 0
	 * means available. Status 1 means available unless the current time lies in the start_time to
	 * end_time window and a non-empty f0 differs from "1". Any other status means not available.
	 */
	private boolean isServiceAvailable() throws Exception {
		boolean isPublish = true;
		String data = HttpHelper.fetchContent("http://" + ApiConfig.hostName + MainApp.getInstance().updateFilePath + "?app_version=" + MainApp.getInstance().appVersionName);
		JsonObject result = (JsonObject) new JsonParser().parse(data);
		int status = result.get("status").getAsInt();
		if(status == 0){
			isPublish = true;
		}else if(status == 1){
			// The time is formatted as yyyyMMddHHmm and parsed as a number, so it compares in time
			// order with bounds written in the same 12-digit form; both bounds are inclusive.
			long curTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
			long startTime = Long.parseLong(result.get("start_time").getAsString());
			long endTime = Long.parseLong(result.get("end_time").getAsString());
			if(curTime >= startTime && curTime <= endTime){
				if(result.get("f0") != null && result.get("f0").getAsString().length() > 0){
					isPublish = result.get("f0").getAsString().equals("1");
				}
			}
		}else{
			isPublish = false;
		}
		return isPublish;
	}

	/**
	 * Fetches the stored switch value with fresh login parameters, copies it into switchFlags and
	 * broadcasts it; onFail broadcasts a failure instead.
	 */
	private void loadNotifySwitch(final boolean isPublished) {
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.servicePath)
				.createService(UserService.class)
				.requestFindNotifySwitch(RequestEncoder.encode(RequestParams.getInstance().getLoginParams()))
				.enqueue(new ErrorAwareCallBack<BaseResult<NotifySwitch>>(this, false) {
					@Override
					public void onSuccess(BaseResult<NotifySwitch> result) {
						// If the result or its object is null, nothing is broadcast and the
						// service is not stopped here.
						if (result != null && result.getOBJECT() != null) {
							switchFlags = result.getOBJECT().getNotifySwitch();
							dispatchResult(true, isPublished);
						}
					}

					@Override
					public void onFail(BaseResult<NotifySwitch> result) {
						dispatchResult(false, isPublished);
					}

					@Override
					public void onRetry() {
						// A retry repeats the same request with the same isPublished.
						loadNotifySwitch(isPublished);
					}
				}.suppressErrorDialog()
						.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
							@Override
							public void actionProgressOperator(boolean isShow) {

							}
						}));
	}

	/**
	 * Uploads switchFlags, already adjusted by the intent handler, as switchVal with type 1. Only
	 * success or failure of the reply is used, not its body.
	 */
	private void pushSwitchValue(final boolean isPublished) {
		UserService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.servicePath)
				.createService(UserService.class);
		Map<String, String> map = RequestParams.getInstance().getLoginParams();
		map.put("type", "1");
		map.put("switchVal", String.valueOf(switchFlags));
		service.requestNotifySwitch(RequestEncoder.encode(map)).enqueue(new ErrorAwareCallBack<BaseResult<ErrorModel>>(this, false) {
			@Override
			public void onSuccess(BaseResult<ErrorModel> result) {
				dispatchResult(true, isPublished);
			}

			@Override
			public void onFail(BaseResult<ErrorModel> result) {
				dispatchResult(false, isPublished);
			}

			@Override
			public void onRetry() {
				pushSwitchValue(isPublished);
			}
		}.suppressErrorDialog()
		.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isShow) {

			}
		}));
	}

	/**
	 * isPublished matters only on failure, where it becomes the isPublished extra.
	 */
	private void dispatchResult(boolean isSuccess, boolean isPublished) {
		if (isSuccess)
			notifyWidgetSwitch();
		else
			notifyWidgetFailed(isPublished);
	}
}
