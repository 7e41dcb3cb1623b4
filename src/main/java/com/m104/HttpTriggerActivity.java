/*
 * Handles links opened from the job site and opens the matching job or company detail screen. When
 * the network is up and MainApp's isEvaluationShown flag is clear, it first runs the update sync
 * and handles the link from the sync callback. Desktop links give either a company id in j or a
 * job number in jobno; mobile links give a number as the last path segment. Numbers are converted
 * to ids with a Retrofit request, and the activity finishes after starting the detail screen.
 * hasRedirected ensures the launch intent is replayed once per instance.
 */
package com.m104;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.job.JobIDToJ;

import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.UpdateCheckTask;

/**
 * url 呼叫時起始Activity
 */
public class HttpTriggerActivity extends BaseActivity implements UpdateCheckTask.ActionListener {

    private static final String TAG = HttpTriggerActivity.class.getName();

	/**
	 * Guards the single replay of the launch intent, whether it comes from onResume or from
	 * onAction.
	 */
	private boolean hasRedirected = false;
    /**
     * The link's jobsource query value, forwarded to the job detail screen; it is null when the
     * link has none.
     */
    private String jobSource = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Links are handled after the sync finishes, or at once when the sync is skipped. The
		// link is replayed from getIntent through onNewIntent, once per activity instance.
		if(NetworkUtil.isNetworkAvailable(this) && ! MainApp.getInstance().isEvaluationShown) {
			MainApp.getInstance().isEvaluationShown = true;
			showLoadingDialog(R.string.message_loading_sync_request);
			new UpdateCheckTask(this).execute((Map<String, String>) null);
		} else if(!hasRedirected) {
			hasRedirected = true;
			onNewIntent(getIntent());
		}
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		this.runOnUiThread(new Runnable() {
            @Override
			public void run() {
				// Clearing query first matters, because the callback picks job or company by which
				// convert key is present.
				query.clear();
				String action = intent.getAction();
				String data = intent.getDataString();
				// An intent without data does nothing, and the activity stays open with no dialog.
				if (!TextUtils.isEmpty(data)) {
					Uri uri = Uri.parse(data);
					if(uri != null) {
						String host = uri.getHost();
						jobSource = uri.getQueryParameter("jobsource");
						// For desktop hosts, r=cust opens the company page using j as the id
						// directly, a non-empty jobno is converted first, and anything else shows
						// the error.
						if("www.jobsite.example".contains(host) || "www.jobsite-en.example".contains(host)) {
							List<String> pathSegments = uri.getPathSegments();

							if( uri.getQueryParameter("r") != null
								&& "cust".equals(uri.getQueryParameter("r"))) {

								String CustNo = uri.getQueryParameter("j");
								openCompanyDetail(CustNo);

							} else if(uri.getQueryParameter("jobno") != null
									&& !TextUtils.isEmpty(uri.getQueryParameter("jobno"))) {

								String No = uri.getQueryParameter("jobno");
								queryJobByNo(No);

							}else {
								showErrorAndExit(R.string.text_job_not_exist);
							}
							LogUtils.error(TAG, "pc web");
						} else if("m.jobsite.example".contains(host)|| "m.jobsite-en.example".contains(host)){
							List<String> pathSegments = uri.getPathSegments();
							if(pathSegments.contains("job")) {
								String No = pathSegments.get(pathSegments.size()-1);
								queryJobByNo(No);

							}else if(pathSegments.contains("cust")) {
								String CustNo = pathSegments.get(pathSegments.size()-1);
								queryCustomerByNo(CustNo);

							}else {
								showErrorAndExit(R.string.text_job_not_exist);
							}
							LogUtils.error(TAG, " mobile web ");
						} else {
							showErrorAndExit(R.string.text_job_not_exist);
						}
					} else {
						showErrorAndExit(R.string.text_job_not_exist);
					}
				}
			}
		});
	}

	/**
	 * Requesting job number conversion to job id.
	 * @param no job number
	 */
	private void queryJobByNo(String no) {
		// The key set here tells navigateToConverted which detail screen to open.
		query.put("convertJobNo", no);
		requestQuery();
	}

	/**
	 * Requesting company number conversion to company id.
	 * @param no company number
	 */
	private void queryCustomerByNo(String no){
		query.put("convertCustNo", no);
		requestQuery();
	}

	/**
	 * Requesting job or company id conversion with the query parameters.
	 */
	private void requestQuery() {
		//Put task name for job number to job id
		query.put("taskName", "queryJobIDToJ");

		//show loading
		showLoadingDialog(R.string.message_loading_sync_request);

		//Request job infomation
		requestJobConversion(query);
	}

	@Override
	public void onAction(String result) {
		runOnUiThread(new Runnable() {
            @Override
			public void run() {
				hideLoadingDialog();
			}
		});
		// onNewIntent wraps its work in runOnUiThread, so calling it here is allowed on whichever
		// thread delivers the callback.
		if(!hasRedirected) {
			hasRedirected = true;
			onNewIntent(getIntent());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the loading dialog so it does not outlive the activity.
		dismissLoadingDialog();
	}

	private void showErrorAndExit(int messageRes) {
		showAlertDialog(
				-1
				, messageRes
				, R.string.ok
				, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onBackPressed();
					}
				}
				, -1
				, null);
	}

	/**
	 * Open the job detail page.
	 * @param j job id
	 */
	private void openJobDetail(String j) {
		// An empty id does nothing. Otherwise the detail screen starts and this activity finishes,
		// so Back does not return to it.
		if(!TextUtils.isEmpty(j)) {
			Intent in = new Intent();
			in.setClass(HttpTriggerActivity.this, JobDetailActivity.class);
			in.putExtra("j", j);
			in.putExtra("jobsource", jobSource);
			startActivity(in);
			finish();
		}
	}

	/**
	 * Open the company detail page.
	 * @param j company id
	 */
	private void openCompanyDetail(String j){
		if( ! TextUtils.isEmpty(j)) {
			Intent in = new Intent();
			in.setClass(HttpTriggerActivity.this, CompanyDetailActivity.class);
			in.putExtra("j", j);
			startActivity(in);
			finish();
		}
	}

	private void requestJobConversion(final Map<String,String> params) {
		RetrofitManager.getInstance(ApiConfig.API_HOST+ApiConfig.API_PATH)
				.createService(JobService.class)
				.requestJobIDToJ(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack(this) {
                    @Override
					public void onFail(BaseResult baseResult) {
						JobIDToJ result = (JobIDToJ) baseResult;
						onFailedConversion(result);
					}

                    @Override
					public void onSuccess(BaseResult baseResult) {
						JobIDToJ result = (JobIDToJ) baseResult;
						navigateToConverted(result);
					}

					public void navigateToConverted(JobIDToJ value) {
						// A missing or empty converted id shows the not-found error; otherwise the
						// convert key in params decides between job and company.
						if(value!=null && !TextUtils.isEmpty(value.getJob_to_j())){
							if(params.containsKey("convertJobNo")) {
								openJobDetail(value.getJob_to_j());
							}else if(params.containsKey("convertCustNo")) {
								openCompanyDetail(value.getJob_to_j());
							}

						}else {
							showErrorAndExit(R.string.text_job_not_exist);
						}
					}

					public void onFailedConversion(JobIDToJ value) {

					}

                    @Override
					public void onRetry() {
						// A retry resends the same parameter map.
						requestJobConversion(params);
					}
				}
				.setProgressListener(
						new BaseRetrofitCallBack.ProgressOperatorListener() {
                            @Override
							public void actionProgressOperator(boolean toShow) {
								// Only the hide signal is acted on, since requestQuery already
								// showed the loading dialog.
								if (!toShow) hideLoadingDialog();
							}
						}
				)
		);
	}
}
