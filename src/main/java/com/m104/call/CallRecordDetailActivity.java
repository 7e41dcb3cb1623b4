/*
 * Shows the call records for one call master as a paged list, with a header linking to the company
 * and a call button that starts an in-app call or opens the dialer with an applicant's number.
 * onCreate wires the views, reads the CallRecordMaster and master_no extras and requests page 1.
 * loadPage numbers the page, fetchCallRecords sends it, and applyRecordList merges the reply into
 * the adapter and keeps the phone numbers and call-button flags the button later reads. A trailing
 * null in the adapter's list is the loading row, and isLoading is set before each request and
 * cleared by the request's progress listener, which keeps scroll loading and swipe refresh to one
 * request at a time.
 */
package com.m104.call;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CallService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.call.CallRecordDetail;
import com.e104.entity.call.CallRecordDetailList;
import com.e104.entity.call.CallRecordMaster;
import com.m104.BaseActivity;
import com.m104.CompanyDetailActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.appspot.apprtc.CallActivity;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.ResumeDialogHelper;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;

@SuppressLint({ "CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles" })
public class CallRecordDetailActivity extends BaseActivity {

	private Context context;
	private ImageView offlineView;
	private RelativeLayout mHeaderLayout;
	private Button mHeaderButton;
	private ListView listView;
	private CallRecordAdapter adapter;
	private String bLoginNo;
	private String callStatus;
	private Button callButton;
	private String applyCellPhone;
	private String applyPhone;
	private SwipeRefreshLayout refreshLayout;
	private String custNo;
	private String companyName;
	private String statusCode = "0";
	private String filter = "";
	// Starts true because onCreate's first loadPage does not check it; until that request ends,
	// scrolling and swipe refresh start nothing.
	private boolean isLoading = true;
	// Read once when the activity is constructed; parseInt throws if pageSizeStr is not a number.
	private int pageSize = Integer.parseInt(MainApp.getInstance().pageSizeStr);
	// Number of the page last requested, which loadPage and the error handler keep in step with
	// the server's paging.
	private int currentPage = 0;
	private String[] choices;
	private AlertDialog chooserDialog;
	// Stays 0 until a response carries a non-empty total, so no extra pages are fetched before
	// then.
	private int totalPage;
	private ImageView backButton;
	private boolean isFirstLoad = true;
	// Only the value "1" (callEnabledValue) lets the call button open the chooser; any other
	// value, null included, shows callBtnAlertMsg instead.
	private String showCallBtn;
	private String callBtnAlertMsg;
	private String callEnabledValue = "1";
	private String defaultValue = "0";
	private TextView jobNameView;
	private TextView companyNameView;
	private String masterNo;
	private ImageView callTipView;
	// Total record count from the server; the scroll listener stops asking for pages once the list
	// holds this many rows.
	private int recordCount;

	private CallRecordMaster callRecordMaster;
	private String jobName;

	private String jobNo;

	private String pageName = "call_detail";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.layout_call_record_detail);
		adapter = new CallRecordAdapter();
		offlineView = (ImageView) findViewById(R.id.offline);
		
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		
		// Tapping the tip hides it and stores is_show_call_tip=1, so the query below keeps it
		// hidden on later visits; database errors are only printed.
		callTipView = (ImageView) findViewById(R.id.call_tip_view);
		callTipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					callTipView.setVisibility(View.GONE);
					SqlDatabase db = new SqlDatabase(CallRecordDetailActivity.this, MainApp.mainDbName);
					db.open();
					db.execSql("update setting set is_show_call_tip=1");
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Only the first row of setting is read, and the tip is shown only when its flag is 0. If
		// the cursor has no row, getInt throws and the catch leaves the tip at its layout
		// visibility.
		try {
			SqlDatabase db = new SqlDatabase(this, MainApp.mainDbName);
			db.open();
			Cursor c = db.query("select is_show_call_tip from setting");
			c.moveToNext();
			int isShowCallTip = c.getInt(0);
			c.close();
			db.close();
			if (isShowCallTip==0 ) {
				callTipView.setVisibility(View.VISIBLE);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		jobNameView = (TextView) findViewById(R.id.job_name);
		// The header scrolls with the list, so ListView's total count includes it; the scroll
		// listener subtracts getHeaderViewsCount for that reason.
		View headerView = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
		companyNameView = (TextView) headerView.findViewById(R.id.company_name);
		TextView headerAction = (TextView) headerView.findViewById(R.id.action);
		headerAction.setText(getString(R.string.company_info));
		companyNameView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.action_company, R.string.label_call_list_detail);
				
				// The company screen gets custNo from the master record, so with no master extra
				// the extra is null.
				Intent intent = new Intent(context, CompanyDetailActivity.class);
				intent.putExtra("COME_FROM_TYPE", 4);
				intent.putExtra("custno", custNo);
				startActivity(intent);

			}
		});
		mHeaderLayout = (RelativeLayout) headerView.findViewById(R.id.header);
		mHeaderButton = (Button) headerView.findViewById(R.id.btn_more);

		listView = (ListView) findViewById(R.id.lv_call_record_detail);
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		// A swipe during a running request starts nothing; that request's progress listener then
		// stops the spinner.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (!isLoading) {
					isLoading = true;
					loadPage(true);
				}

			}
		});
		listView.setFadingEdgeLength(0);
		
		// Without a master extra, the job, company and customer fields stay null and the two
		// titles keep their layout text; master_no is read on its own and goes with every page
		// request.
		callRecordMaster = (CallRecordMaster) getIntent().getSerializableExtra("CallRecordMaster");
		masterNo = getIntent().getStringExtra("master_no");
		if (callRecordMaster != null) {
			jobNo = callRecordMaster.getJOB_NO();
			jobName = callRecordMaster.getJOB_NAME();
			custNo = callRecordMaster.getCUST_NO();
			companyName = callRecordMaster.getCOMPANY_NAME();
			
			companyNameView.setText(companyName);
			jobNameView.setText(jobName);
			
		}
		
		listView.clearFocus();

		callButton = (Button) findViewById(R.id.btn_call);
		// Calling needs zeroCountValue "1". If showConfirmDialog returns true, nothing else
		// happens; otherwise showCallBtn picks between the chooser and the server's alert text.
		callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.action_onclick_call, R.string.label_call_list_detail);
				if ("1".equals(MainApp.getInstance().zeroCountValue)) {
					
						if (!ResumeDialogHelper.showConfirmDialog(context)) {
							if (callEnabledValue.equals(showCallBtn)) {
								showCallChooser();
							} else {
								showAlertDialog(-1, callBtnAlertMsg, R.string.confirm, null, -1, null);
							}
						}
				} else {
					showAlertDialog(-1, getString(R.string.recommended_unavailable),
							R.string.confirm, null, -1, null);

				}
			}

		});

		// The first page is requested directly, bypassing isLoading, and the loading dialog stays
		// up until the progress listener hides it.
		listView.setOnScrollListener(new ScrollLoadListener());
		loadPage(true);
		showLoadingDialog(R.string.loading_msg);
	}

	// currentPage is incremented before the request is sent, so it holds the number of the page
	// last requested, or one less once that request has failed. With clear, the request is for
	// page 1; otherwise it is for the next page.
	private void loadPage(boolean clear) {
		// The same map goes to fetchCallRecords, whose error and retry handlers read pageno back
		// from it to reset currentPage.
		Map<String, String> map = RequestParams.getInstance().getLoginParams();
		map.put("master_no", masterNo);
		if (clear) currentPage=0;
		map.put("pageno", "" + (++currentPage));
		fetchCallRecords(map);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume: when the last paused activity is this same class, the screen is
		// coming back to itself rather than being entered from another screen.
		MainApp.getInstance().lastActivityClass = this.getClass();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = this.getClass();
		// A logged-out user cannot stay here, so the screen closes before any network or tracking
		// work.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				if (MainApp.getInstance().lastActivityClass == MainApp
						.getInstance().currentActivityClass
						&& !MainApp.getInstance().isEvaluationShown) {
					// The flag is set before the task runs, so later resumes skip the update check
					// while it stays true.
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.loading_msg);
					UpdateCheckTask task = new UpdateCheckTask(this);
					task.execute((Map<String, String>) null);
				}
				offlineView.setVisibility(View.GONE);
			} else {
				offlineView.setVisibility(View.VISIBLE);
			}
			GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.screen_name_call_list_detail);
		}
	}

	@Override
	public void onDestroy() {
	      super.onDestroy();
	      // Dismissed here so a loading dialog still open from a pending request does not outlive
	      // the activity.
	      dismissLoadingDialog();
	}
	
	// records may end with a null entry that applyRecordList adds while more pages remain; getView
	// draws it as a progress row.
	class CallRecordAdapter extends BaseAdapter {
		List<CallRecordDetail> records = new ArrayList<CallRecordDetail>();

		LayoutInflater inflater;

		public CallRecordAdapter() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Views are reused, so every visibility below is reset before binding; otherwise a
			// recycled row could keep a spinner or hint.
			final CallRecordDetail detail = records.get(position);
			ViewHolder holder;
			
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {	
				convertView = inflater.inflate(R.layout.list_item_call_record_detail, null);
				holder = new ViewHolder();
				holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.call_info);
				holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.status);
				holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.timeView = (TextView) convertView.findViewById(R.id.time);
				holder.dateView = (TextView) convertView.findViewById(R.id.date);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
				holder.hintView  = (TextView) convertView.findViewById(R.id.empty_view);
				holder.dividerView  = convertView.findViewById(R.id.divider);
				convertView.setTag(holder);
			}
			
			holder.statusLayout.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.hintView.setVisibility(View.GONE);
			
			if(detail != null){
				holder.statusLayout.setVisibility(View.VISIBLE);
				
				// Source "1" rows show the user's name and person icon in the normal colour; other
				// sources show a fixed label, red with the missed-call icon when telStatus is "0".
				if("1".equals(detail.getSource())){
					holder.nameView.setText(detail.getUserName());
					holder.iconView.setImageResource(R.drawable.img_person);
					holder.nameView.setTextColor(getResources().getColor(R.color.title_text));
					holder.timeView.setTextColor(getResources().getColor(R.color.title_text));
				} else {
					holder.nameView.setText(getString(R.string.twelve_location));
					if("0".equals(detail.getTelStatus())){
						holder.nameView.setTextColor(getResources().getColor(R.color.red_text));
						holder.timeView.setTextColor(getResources().getColor(R.color.red_text));
						holder.iconView.setImageResource(R.drawable.ico_missedcall);
					} else {
						holder.nameView.setTextColor(getResources().getColor(R.color.title_text));
						holder.timeView.setTextColor(getResources().getColor(R.color.title_text));
						holder.iconView.setImageResource(R.drawable.ico_call);
					}
				}
				
				if("0".equals(detail.getTelStatus())){
					if("1".equals(detail.getSource())){
						holder.timeView.setText(getString(R.string.missed_call_call));
					} else {
						if("2".equals(detail.getSource())){
							holder.timeView.setText(getString(R.string.six_location));
						}
					}
				} else {
					// Start and end are parsed as longs and formatDuration treats the difference
					// as seconds: start 1000 and end 1125 give "02:05". An end of "0", an end
					// before the start or an unparseable time all show 00:00.
					if("1".equals(detail.getTelStatus())){
						if(!"0".equals(detail.getEndTime())){
							long mStartTime, mEndTime;
							try {
								mStartTime = Long.valueOf(detail.getStartTime());
								mEndTime = Long.valueOf(detail.getEndTime());
								if(mEndTime<mStartTime){
									holder.timeView.setText(getString(R.string.comehere_call) + " " + formatDuration(0));
								} else {
									holder.timeView.setText(getString(R.string.comehere_call) + " " + formatDuration(mEndTime - mStartTime));
								}
							} catch (Exception e) {
								holder.timeView.setText(getString(R.string.comehere_call) + " " + formatDuration(0));
							}
						} else {
							holder.timeView.setText(getString(R.string.comehere_call) + " " + formatDuration(0));
						}
					}
				}
				
				holder.dateView.setText(detail.getCreateDate());
			} else {
				// Position 0 holding the null row means no record came back, so the empty hint
				// shows there.
				if(position==0){
					holder.hintView.setVisibility(View.VISIBLE);
				} else {
					holder.hintView.setVisibility(View.GONE);
				}
				// The spinner shows while pages remain: with currentPage 2 and totalPage 3, 1 < 3
				// keeps it visible.
				if (currentPage-1 < totalPage) {
					holder.progressBar.setVisibility(View.VISIBLE);
				} else {
					if (totalPage >= 0)
						holder.progressBar.setVisibility(View.INVISIBLE);
				}
			}
			
			return convertView;
		}

		/**
		 * Caches one row's child views in its tag so recycled rows skip findViewById.
		 */
		class ViewHolder{
			LinearLayout contentLayout;
			RelativeLayout statusLayout;
			ImageView iconView;
			TextView nameView;
			TextView timeView;
			TextView dateView;
			ProgressBar progressBar;
			TextView hintView;
			View dividerView;
			
		}
		
	}
	
	// Splits seconds into fields: 125 gives "02:05" and 3725 gives 1h 2m 5s, "01:02:05". Hours are
	// not capped, and the hour field appears only when hours is non-zero.
	private String formatDuration(long duration) {
		long hours = duration / 3600;
		long minutes = (duration % 3600) / 60;
		long seconds = duration % 60;
		String from;
		if (hours == 0) {
			from = String.format("%02d:%02d", minutes, seconds);
		} else {
			from = String.format("%02d:%02d:%02d", hours, minutes, seconds);
		}
		return from;
	}
	
	private void showCallChooser() {
		View titleView = LayoutInflater.from(this).inflate(
				R.layout.layout_call_chooser_title, null);
		Button cancelButton = (Button) titleView.findViewById(R.id.call_cancel);
		TextView call_title = (TextView) titleView.findViewById(R.id.call_title);
		
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chooserDialog.dismiss();
			}
		});

		// The job call entry is always present; phone entries are added only for non-empty
		// numbers, so dialNumber never gets an empty value from here.
		List<String> choiceList = new ArrayList<String>();
		choiceList.add(getString(R.string.job_title));
		if (!TextUtils.isEmpty(applyCellPhone))
			choiceList.add(getString(R.string.default_apply_cellphone)
					+ applyCellPhone);
		if (!TextUtils.isEmpty(applyPhone))
			choiceList.add(getString(R.string.default_apply_phone) + applyPhone);
		
		// Kept in a field so the item listener can read the chosen label; the cancel button works
		// on chooserDialog because it is assigned before the dialog is shown.
		choices = new String[choiceList.size()];
		choiceList.toArray(choices);
		ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.MyAlertDialogStyle);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
		builder.setCustomTitle(titleView);
		builder.setSingleChoiceItems(choices, -1,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Choices are matched by their label text, not by index, so a missing
						// cell-phone entry does not shift the phone entry's action.
						if (choices[which].contains(getString(R.string.job_title))) {
							startJobCall();
						} else if (choices[which]
								.contains(getString(R.string.default_apply_cellphone))) {
							//應徵者手機
							dialNumber(applyCellPhone);
						} else if (choices[which]
								.contains(getString(R.string.default_apply_phone))) {
							//應徵者電話
							dialNumber(applyPhone);
						}
						dismissCallChooser();
					}
				});

		builder.setCancelable(true);
		chooserDialog = builder.create();
		chooserDialog.show();
	}

	private void dismissCallChooser() {
		if (chooserDialog != null && chooserDialog.isShowing()) {
			chooserDialog.dismiss();
		}
	}

	private void startCall(String callId, String roomId, CallModel callInfo) {
		// Flag set before reading preferences, so it is already true when CallActivity starts.
		MainApp.getInstance().isCallStarted = true;
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		
		String keyprefVideoCallEnabled = getString(R.string.pref_videocall_key);
		boolean videoCallEnabled = sharedPref.getBoolean(
				keyprefVideoCallEnabled,
				Boolean.valueOf(getString(R.string.pref_videocall_default)));

		String keyprefVideoCodec = getString(R.string.pref_videocodec_key);
		String videoCodec = sharedPref.getString(keyprefVideoCodec,
				getString(R.string.pref_videocodec_default));

		String keyprefAudioCodec = getString(R.string.pref_audiocodec_key);
		String audioCodec = sharedPref.getString(keyprefAudioCodec,
				getString(R.string.pref_audiocodec_default));

		String keyprefHwCodec = getString(R.string.pref_hwcodec_key);
		boolean useHwCodec = sharedPref.getBoolean(keyprefHwCodec,
				Boolean.valueOf(getString(R.string.pref_hwcodec_default)));

		String keyprefResolution = getString(R.string.pref_resolution_key);
		String resolution = sharedPref.getString(keyprefResolution,
				getString(R.string.pref_resolution_default));
		// The resolution splits on spaces or x, so "1280 x 720" gives 1280 by 720; any other part
		// count or a non-numeric part leaves both at 0.
		String[] dimensions = resolution.split("[ x]+");
		int videoWidth = 0, videoHeight = 0;
		if (dimensions.length == 2) {
			try {
				videoWidth = Integer.parseInt(dimensions[0]);
				videoHeight = Integer.parseInt(dimensions[1]);
			} catch (NumberFormatException e) {
				videoWidth = 0;
				videoHeight = 0;
			}
		}

		String keyprefFps = getString(R.string.pref_fps_key);
		String fps = sharedPref.getString(keyprefFps,
				getString(R.string.pref_fps_default));
		// The first of two parts is the rate: "30 fps" gives 30. A single part leaves 0, and a
		// non-numeric first part is logged and leaves 0.
		String[] fpsValues = fps.split("[ x]+");
		int cameraFps = 0;
		if (fpsValues.length == 2) {
			try {
				cameraFps = Integer.parseInt(fpsValues[0]);
			} catch (NumberFormatException e) {
				LogUtils.error("TAG", "Wrong camera fps setting: " + fps);
			}
		}

		int videoBitrate = 0;
		String bitratedefault = getString(R.string.pref_maxvideobitrate_default);
		String bitratetype = sharedPref.getString(
				getString(R.string.pref_maxvideobitratetype_key), bitratedefault);
		// A custom bitrate is read only when the stored type differs from its default, otherwise 0
		// goes to CallActivity; the audio bitrate below works the same way.
		if (!bitratetype.equals(bitratedefault)) {
			String bitratevalue = sharedPref.getString(
					getString(R.string.pref_maxvideobitratevalue_key),
					getString(R.string.pref_maxvideobitratevalue_default));
			videoBitrate = Integer.parseInt(bitratevalue);
		}

		int audioBitrate = 0;
		String audiobitratedefault = getString(R.string.pref_startaudiobitrate_default);
		String audiobitratetype = sharedPref.getString(
				getString(R.string.pref_startaudiobitratetype_key),
				audiobitratedefault);

		if (!audiobitratetype.equals(audiobitratedefault)) {
			String audiobitratevalue = sharedPref.getString(
					getString(R.string.pref_startaudiobitratevalue_key),
					getString(R.string.pref_startaudiobitratevalue_default));
			audioBitrate = Integer.parseInt(audiobitratevalue);
		}

		// Check Enable CpuOveruseDetection.
		String keyprefCpuOveruseDetection = getString(R.string.pref_cpu_overuse_detection_key);
		boolean cpuOveruseDetection = sharedPref
				.getBoolean(
						keyprefCpuOveruseDetection,
						Boolean.valueOf(getString(R.string.pref_cpu_overuse_detection_default)));

		String keyprefDisplayHud = getString(R.string.pref_displayhud_key);
		boolean displayHud = sharedPref.getBoolean(keyprefDisplayHud, Boolean
				.valueOf(getString(R.string.pref_displayhud_default)));

		// Start the call activity.
		String roomUrl = "";
		Uri roomUri = Uri.parse(roomUrl);
		Intent intent = new Intent(this, CallActivity.class);
		intent.setData(roomUri);
		// startJobCall passes no room id, so this extra is then left out and CallActivity gets no
		// room.
		if (roomId != null) {
			intent.putExtra("org.appspot.apprtc.ROOMID", roomId);
		}

		// The current time in milliseconds serves as the call id in the CID extra.
		String callName = String.valueOf(System.currentTimeMillis());

		intent.putExtra("com.m104.CONTACT", callInfo.contactName);
		intent.putExtra("com.m104.JOB_NAME", callInfo.jobName);
		intent.putExtra("com.m104.JOB_NO", callInfo.jobNo);
		intent.putExtra("com.m104.USER_NAME", callInfo.userName);
		intent.putExtra("com.m104.B_LOGIN_NO", callInfo.strBLoginNO);
		intent.putExtra("com.m104.CUST_NO", callInfo.custNo);
		intent.putExtra("CALL_MODE", callInfo.type);

		intent.putExtra("com.m104.CID", callName);
		intent.putExtra("com.m104.NAME", callInfo.contactName);
		intent.putExtra("com.m104.TARGETID", callId);
		intent.putExtra("org.appspot.apprtc.LOOPBACK", false);
		intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
		intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
		intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
		intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
		intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoBitrate);
		intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
		intent.putExtra("org.appspot.apprtc.HWCODEC", useHwCodec);
		intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioBitrate);
		intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
		intent.putExtra("org.appspot.apprtc.CPUOVERUSE_DETECTION",
				cpuOveruseDetection);
		intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
		intent.putExtra("org.appspot.apprtc.CMDLINE", false);
		intent.putExtra("org.appspot.apprtc.RUNTIME", 0);
		
		intent.putExtra("START_ACTIVITY", true);
		
		
		startActivity(intent);
		
		
	}
	
	private void dialNumber(String number) {
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.action_onclick_phone, R.string.label_call_list_detail);
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		if (!"".equals(number) && number.length() > 0) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + number));
			context.startActivity(intent);
		}

	}
	
	private void startJobCall() {
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.action_onclick_job_name, R.string.label_call_list_detail);

		CallModel callModel = new CallModel();

		// The user name is blank when logged out, and the call gets no target or room id, only
		// job, company and bLoginNo data.
		if (MainApp.getInstance().isLoggedIn()) {
			callModel.userName = MainApp.getInstance().currentUser.getName();
		} else {
			callModel.userName = "";
		}

		callModel.jobNo = jobNo;
		callModel.jobName = jobName;
		callModel.contactName = companyName;
		callModel.custNo = custNo;

		callModel.strBLoginNO = bLoginNo;

		callModel.type = 0;

		startCall(null, null, callModel);
	}

	private void fetchCallRecords(final Map<String, String> map) {
		
		RetrofitManager retrofitManager = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath);
		
		CallService callService = retrofitManager.createService(CallService.class);
		callService.requestCallRecordDetailList(RequestEncoder.encode(map))
		.enqueue(new ErrorAwareCallBack(this) {
			@Override
			public void handleErrorEvent(Exception error, Object data) {
				// On error currentPage rolls back to the page before the failed one, so the next
				// loadPage(false) asks for it again: a failed page 3 leaves 2, and the next scroll
				// requests 3.
				currentPage = Integer.parseInt(map.get("pageno")) - 1;
				super.handleErrorEvent(error, data);
			}
			@Override
			public void onFail(BaseResult baseResult) {
				checkList((CallRecordDetailList)baseResult);
			}
			@Override
			public void onSuccess(BaseResult baseResult) {
				handleList((CallRecordDetailList) baseResult);
			}
			
			public void handleList(CallRecordDetailList baseResult) {
				if(baseResult != null){
					applyRecordList(baseResult);
				}
			}

			public void checkList(CallRecordDetailList baseResult) {
				if((baseResult != null) && (baseResult.getOBJECT() != null)){
				}
			}

			@Override
			public void onRetry() {
				// A retry restores currentPage to the page being resent and sends the same map
				// again.
				currentPage = Integer.parseInt(map.get("pageno"));
				fetchCallRecords(map);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean areaProgressOperator) {
				// This is the only place that clears isLoading, so scroll loading and swipe
				// refresh wait here for each request to finish.
				if (! areaProgressOperator) {
					isLoading = false;
					refreshLayout.setRefreshing(false);
					hideLoadingDialog();
				}
			}
		}));
	}
	
	private void applyRecordList(CallRecordDetailList response){
		// Each value is replaced only when the response carries it, so an empty field keeps what
		// an earlier page set.
		if(!TextUtils.isEmpty(response.getBLoginNO()))
			bLoginNo = response.getBLoginNO();
		if(!TextUtils.isEmpty(response.getTotalPage()))
			totalPage = Integer.valueOf(response.getTotalPage());
		if(!TextUtils.isEmpty(response.getRecordCount()))
			recordCount = Integer.valueOf(response.getRecordCount());
		if(!TextUtils.isEmpty(response.getApplyCellPhone()))
			applyCellPhone = response.getApplyCellPhone();
		if(!TextUtils.isEmpty(response.getApplyPhone()))
			applyPhone = response.getApplyPhone();
		if(!TextUtils.isEmpty(response.getIsShowCallBtn()))
			showCallBtn = response.getIsShowCallBtn();
		if(!TextUtils.isEmpty(response.getCallBtnAlertMsg()))
			callBtnAlertMsg = response.getCallBtnAlertMsg();
		if(!TextUtils.isEmpty(response.getCallStatus()))
			callStatus = response.getCallStatus();
		
		List<CallRecordDetail> records = response.getList();

		// The old loading row is removed before merging, and a new one is added only if pages
		// remain. With totalPage 3: page 1 gives its rows plus null, page 2 drops that null and
		// adds its rows and a new null, and page 3 adds no null.
		if (adapter.records.size() > 0 && adapter.records.get(adapter.records.size() - 1) == null) {
			adapter.records.remove(adapter.records.size() - 1);
		}
		if (currentPage < totalPage) {
			records.add(null);
		}
		// Page 1 replaces the list with the response's own list, which drops old rows on refresh;
		// later pages append.
		if (currentPage == 1) {
			adapter.records = records;
			adapter.notifyDataSetChanged();
		} else {
			adapter.records.addAll(records);
			adapter.notifyDataSetChanged();
		}
		
	}

	/* 載入更多 */
	class ScrollLoadListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
			// Counts the loading row so it is not taken for a record.
			int addViewCount = adapter.records.size() > 0
					&& adapter.records.get(adapter.records.size() - 1) == null ? 1 : 0;
			// With page size 20, recordCount 45 and totalPage 3, page 1 gives 20 rows, a null row
			// and the header, so totalCount is 22 and 21 < 46. Page 2 is then requested once the
			// last visible row reaches 18.
			if (!isLoading &&
					totalCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
							&& currentPage < totalPage && totalCount - listView.getHeaderViewsCount() < addViewCount+recordCount
							&& first + visibleCount >= totalCount - 4) {
				isLoading = true;// 修改狀態，避免重複的加載
				loadPage(false);
			}
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}
}
