/*
 * Loads one page of recommended jobs for the widget into the static jobs list and reports to
 * MatchedRuleWidgetProvider by broadcast. When logged in, each intent runs QueryTask. Its
 * background step checks service availability, and its UI-thread step either requests the job list
 * or broadcasts a failed or update action. The request callbacks store the page, broadcast
 * ACTION_UPDATE with the list size and stop the service. WidgetService's factory reads jobs when
 * the provider signals a data change, so jobs must be filled before the update broadcast.
 */
package com.m104.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import androidx.core.app.JobIntentService;

import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.job.RecommendJobWrapper;
import com.e104.exception.E104RemoteException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.HttpHelper;
import unnamed.IntentBroadcaster;
import unnamed.LogUtils;
import unnamed.RequestEncoder;
import unnamed.RequestParams;

public class RemoteQueryService extends JobIntentService {
	protected Map<String, String> params = new HashMap<String, String>();
	private RecommendJobWrapper jobWrapper;
	/**
	 * Shared with WidgetService, which clones it; a trailing null entry marks the "more" row.
	 */
	public static ArrayList<RecommendJob> jobs = new ArrayList<>();
	private int[] appWidgetIds;
	boolean isRefresh = false;
	/**
	 * Stays 1 in this class, so each load replaces the list rather than appending to it.
	 */
	int page = 1;
	
	public RemoteQueryService() {
		super();
		jobWrapper = new RecommendJobWrapper();
	}
	
	static void startWork(Context context, Intent serviceIntent) {
        // The same fixed id is used on every enqueue of this class, distinct from
        // CallStatusService's.
        enqueueWork(context, RemoteQueryService.class, 10112,
                serviceIntent);
    }

    @Override
	protected void onHandleWork(Intent intent) {
		appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(MatchedRuleWidgetProvider.widgetComponent);
		if(intent != null){
			// A null intent leaves the value from the previous intent in place.
			isRefresh = intent.getBooleanExtra("isRefresh", false);
		}
		if(MainApp.getInstance().isLoggedIn()){
			new QueryTask().execute(new Map[]{params});
		}
	}
    
    /**
     * Before Android O, super queues the intent for onHandleWork, so this returns early there.
     */
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return super.onStartCommand(intent, flags, startId);
		}
    	appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(MatchedRuleWidgetProvider.widgetComponent);
		if(intent != null){
			isRefresh = intent.getBooleanExtra("isRefresh", false);
		}
		if(MainApp.getInstance().isLoggedIn()){
			new QueryTask().execute(new Map[]{params});
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void notifyWidgetUpdate(){
		Intent intent = new Intent();
		intent.setAction(MatchedRuleWidgetProvider.ACTION_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds);
		intent.putExtra("isRefresh", isRefresh);
		// The provider shows the list only when this is above 0; because of the sentinel, a page
		// of n jobs reports n + 1.
		intent.putExtra("size", jobs.size());
		IntentBroadcaster.broadcastToReceivers(this, intent);
		stopSelf();
	}
	
	private void notifyWidgetFailed(boolean isPublish){
		Intent intent = new Intent();
		intent.setAction(MatchedRuleWidgetProvider.ACTION_FAILED);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds);
		intent.putExtra("isPublished", isPublish);
		IntentBroadcaster.broadcastToReceivers(this, intent);
		stopSelf();
	}
	
	class QueryTask extends AsyncTask {
		boolean succeeded = true;
		/**
		 * Set when the check threw rather than returned false, so onResult can tell the two apart.
		 */
		boolean checkFailed = false;
		private Map<String, String> params = new HashMap<String, String>();

		private QueryTask() {
		}
		
		protected Boolean runTask(final Map<String, String>... params) {
			Boolean isDone = true;
			this.params = (Map<String, String>) ((HashMap<String, String>) params[0]).clone();
			try {
				isDone = succeeded = isServiceAvailable();
			} catch (E104RemoteException e) {
				isDone = false;
				checkFailed = true;
			} catch (Exception e) {
				isDone = false;
				checkFailed = true;
			}
			return isDone;
		}

		/**
		 * If isServiceAvailable threw, an update is broadcast and jobs keeps its previous
		 * contents. If it returned false, the upgrade message is shown.
		 */
		protected void onResult(final Boolean job) {
			if (job) {
				loadJobList();
			}else if (checkFailed) {
				notifyWidgetUpdate();
			}else {
				// succeeded is false here, so the receiver shows the upgrade message.
				notifyWidgetFailed(succeeded);
			}
		}
		
		@Override
		protected Object doInBackground(final Object[] params) {
			return runTask(((Map<String, String>[]) params));
		}

		@Override
		protected void onPostExecute(final Object result) {
			onResult((Boolean) result);
		}

	}
	
	/**
	 * Same rule as in CallStatusService. Status 0 is available. Status 1 is available unless the
	 * current time lies inside the inclusive window and f0 is non-empty and not "1". Other
	 * statuses are unavailable, and a missing field throws.
	 */
	private boolean isServiceAvailable() throws Exception {
		boolean isPublish = true;
		String data = HttpHelper.fetchContent("http://" + ApiConfig.hostName + MainApp.getInstance().updateFilePath + "?app_version=" + MainApp.getInstance().appVersionName);
		final JsonObject result = (JsonObject) new JsonParser().parse(data);
		final int status = result.get("status").getAsInt();
		if(status == 0){
			isPublish = true;
		}else if(status == 1){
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

	private void loadJobList() {
		JobService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.servicePath)
				.createService(JobService.class);
		Map<String, String> map = RequestParams.getInstance().getLoginParams();
		map.put("page", String.valueOf(page));
		// The page size is fixed at 5 rows.
		map.put("pgsz", "5");
		service.requestRecommendJobList(RequestEncoder.encode(map)).enqueue(new ErrorAwareCallBack<BaseResult<RecommendJobWrapper>>(this, false) {
			@Override
			public void onSuccess(BaseResult<RecommendJobWrapper> result) {
				if (result != null && result.getOBJECT() != null) {
					addJobPage(result.getOBJECT());
				}
				// Sent even when the result carries no object, so the widget leaves the refresh
				// view with the jobs it already had.
				notifyWidgetUpdate();
			}

			@Override
			public void onFail(BaseResult<RecommendJobWrapper> result) {
				if (result != null && result.getOBJECT() != null) {
					LogUtils.error("QueryWidgetService", "WidgetService: error" + result.getOBJECT().getErrorNo());
				}
				// A failed request also ends in an update rather than a failure prompt, so the old
				// list stays on screen.
				notifyWidgetUpdate();
			}

			@Override
			public void onRetry() {

			}
		});
	}

	private void addJobPage(RecommendJobWrapper wrapper) {
		jobWrapper = wrapper;
		List<RecommendJob> newJobs = jobWrapper.getList();
		// Clearing on page 1 keeps the list from growing across refreshes.
		if (page == 1)
			jobs.clear();

		jobs.addAll(newJobs);
		// This null is to be check point for app widget to differentiate the list with more listing UI
		if (jobs.size() > 0 && jobs.get(0) != null)
			jobs.add(null);
	}
}
