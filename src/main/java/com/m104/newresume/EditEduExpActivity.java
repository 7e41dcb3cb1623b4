/*
 * Shows and edits the education, seniority and work-experience sections of one resume version,
 * chosen by the versionNo intent extra. onCreate wires the views and calls loadEduExpInfo; a
 * successful response goes through setEduExpInfo into eduExpInfo, eduList and expList, and
 * refreshViews rebuilds both lists by inflating adapter rows straight into LinearLayouts. Adding
 * or editing opens a child editor with request code 100, 200 or 300, and any RESULT_OK from those
 * triggers a full reload. Deleting goes through saveEduExpInfo, whose success also reloads and
 * whose failure shows the server's error list. The dataChanged flag decides whether leaving
 * reports RESULT_OK to the caller.
 */
package com.m104.newresume;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.EduExpInfo;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.EduInfo;
import com.e104.entity.newresume.sub.ErrorItem;
import com.e104.entity.newresume.sub.ExpInfo;
import com.e104.entity.newresume.sub.SeniorityInfo;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils2;
import unnamed.WebViewHolder;

public class EditEduExpActivity extends BaseActivity {
	
	/**
	 * The activity itself, kept so the anonymous listeners and the inner adapters can start
	 * activities and inflate layouts.
	 */
	private Context context;
	
	private TextView titleText;
	private TextView backButton;
	private ImageButton menuButton;
	/**
	 * Created on the first menu tap by showPopupMenu and reused after that.
	 */
	private PopupWindow popupWindow;
	private Button actionButton;
	private ImageView networkErrorImage;
	private ScrollView contentScroll;
	
	//教育程度相關
	private RelativeLayout addEduLayout;
	private LinearLayout eduListContainer;
	/**
	 * Replaced by a new list on every successful load; EduAdapter, the edu delete rule and
	 * refreshViews all read it, so it is only usable after setEduExpInfo has run.
	 */
	private List<EduInfo> eduList;
	private EduAdapter eduAdapter;
	
	//年資經歷相關
	private LinearLayout yearsExpLayout;
	private TextView yearsExpText;
	private RelativeLayout jobLayout;
	private TextView jobText;
	private RelativeLayout yearsLayout;
	private TextView yearsText;
	private RelativeLayout addExpLayout;
	private LinearLayout expListContainer;
	/**
	 * Filled the same way as eduList; the add-experience click reads its size, so that click needs
	 * a completed load.
	 */
	private List<ExpInfo> expList;
	private ExpAdapter expAdapter;
	
	//參數
	private String versionNo;
	
	/**
	 * Latest server response; refreshViews and the seniority click read its SENIORITY part, which
	 * may be null.
	 */
	private EduExpInfo eduExpInfo;
	
	/**
	 * Set when a child editor returns RESULT_OK or a save succeeds; only then do the back button
	 * and onBackPressed report RESULT_OK.
	 */
	private boolean dataChanged = false;
	
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	
    	context = this;
    	// The adapters are made before any data exists; their getCount reads the list fields, so
    	// they are only queried from refreshViews.
    	eduAdapter = new EduAdapter();
    	expAdapter = new ExpAdapter();
    	
		this.setContentView(R.layout.edit_eduexp_layout);
		// regiter MenuButton and setOnClickListener 
		initMenuButton();
		bindMenuButton();	
		titleText = (TextView) findViewById(R.id.TV_resume_title);
		// The caller's "title" extra is appended to a fixed prefix for the header.
		titleText.setText("編輯" + getIntent().getStringExtra("title"));
		
		// Passed to every child editor and sent as version_no in every load and save request.
		versionNo = getIntent().getStringExtra("versionNo");
		
		actionButton = (Button) findViewById(R.id.keydes_button_action);
		backButton = (TextView) findViewById(R.id.keydes_text);
		// Same exit path as onBackPressed, plus a tracking event.
		backButton.setOnClickListener(new android.view.View.OnClickListener(){
			public void onClick(View v) {
				if(dataChanged){
					setResult(Activity.RESULT_OK);
				}
				
				gaUtil.trackEvent("act_back", "resume_experience");
				EditEduExpActivity.this.finish();
			}
		});
		// Pressing the back text swaps the background of actionButton; returning false lets the
		// click still fire.
		backButton.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(arg1.getAction()==MotionEvent.ACTION_DOWN){
					actionButton.setBackgroundResource(R.drawable.toolbar_up_background_click);
				} else if (arg1.getAction()==MotionEvent.ACTION_UP){
					actionButton.setBackgroundResource(R.drawable.toolbar_up_background);
				}
				return false;
			}
		});
		
		
		contentScroll = (ScrollView) findViewById(R.id.edit_eduexp_scroll);
		// Kept invisible until setEduExpInfo has shown a first load's data.
		contentScroll.setVisibility(View.INVISIBLE);
		
		//新增/編輯 教育程度
		addEduLayout = (RelativeLayout) findViewById(R.id.edit_eduexp_add_edu);
		addEduLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, EditEduActivity.class);
				intent.putExtra("versionNo", versionNo);
				// No idx or field extras are sent, unlike the row click in EduAdapter, which
				// passes the chosen entry's fields with the same request code 100.
				startActivityForResult(intent, 100);
			}
		});
		eduListContainer = (LinearLayout) findViewById(R.id.edit_eduexp_edu_layout_container);
		//編輯 年資經歷
		yearsExpLayout = (LinearLayout) findViewById(R.id.edit_eduexp_years_exp);
		yearsExpLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, EditYearsExpActivity.class);
				
				// Reads eduExpInfo, which exists only after setEduExpInfo has run, and its
				// SENIORITY when present. The three strings are comma-joined with matching indexes, e.g. two entries
				// give roles "r1,r2", jobCatas "c1,c2", years "y1,y2".
				intent.putExtra("expPeriod", eduExpInfo.getSENIORITY() != null ? eduExpInfo.getSENIORITY().getEXP_PERIOD() : "");
				SeniorityInfo[] seniorityInfos = eduExpInfo.getSENIORITY() != null ? eduExpInfo.getSENIORITY().getSENIORITY() : null;
				String roles = "";
				String jobCatas = "";
				String years = "";
				for(int i = 0; seniorityInfos != null && i < seniorityInfos.length; i ++){
					if(i>0){
						roles += ",";
						jobCatas += ",";
						years += ",";
					}
					roles += seniorityInfos[i].getEXP_JOB_ROLE();
					jobCatas += seniorityInfos[i].getEXP_CAT_NO();
					years += seniorityInfos[i].getEXP_TIME();
				}
				intent.putExtra("roles", roles);
				intent.putExtra("jobCatas", jobCatas);
				intent.putExtra("years", years);
				
				intent.putExtra("versionNo", versionNo);
				startActivityForResult(intent, 200);
			}
		});
		yearsExpText = (TextView) findViewById(R.id.edit_eduexp_years_exp_text);
		jobLayout = (RelativeLayout) findViewById(R.id.edit_eduexp_job_layout);
		jobText = (TextView) findViewById(R.id.edit_eduexp_job_text);
		yearsLayout = (RelativeLayout) findViewById(R.id.edit_eduexp_years_layout);
		yearsText = (TextView) findViewById(R.id.edit_eduexp_years_text);
		//新增/編輯 經歷
		addExpLayout = (RelativeLayout) findViewById(R.id.edit_eduexp_add_exp);
		addExpLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// expList must already be loaded here, since its size is read below.
				intent.setClass(context, EditExpActivity.class);				
				intent.putExtra("versionNo", versionNo);
				//已有資料時，不顯示 是否顯示公司 訊息
				if(expList.size() >= 1){
					intent.putExtra("showHideCompanyName", false);
				}
				startActivityForResult(intent, 300);
			}
		});
		expListContainer = (LinearLayout) findViewById(R.id.edit_eduexp_exp_layout_container);
		
		networkErrorImage = (ImageView) findViewById(R.id.edit_enetwork_error);
		
		// The shared query map is rebuilt from the login parameters plus version_no before each
		// load or save.
		query = RequestParams.getInstance().getLoginParams();
		query.put("version_no", versionNo);
		
		loadEduExpInfo(query);
    }
	//popup menu
	private void initMenuButton(){
		menuButton = (ImageButton) ViewUtils2.findView(this, R.id.menu_popup_button);
	}

	private void bindMenuButton(){
		menuButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				showPopupMenu(view);
			}
		});
	}

	/**
	 * Built once and reused; the touch interceptor returns false so touches reach the popup
	 * content normally.
	 */
	private void showPopupMenu(View view){
		if(popupWindow == null){
			View popupContentView = LayoutInflater.from(this).inflate(R.layout.popup_menu_view, null, false);	
			popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);		
			popupWindow.setTouchable(true);
			popupWindow.setTouchInterceptor(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
			popupWindow.setBackgroundDrawable(new ColorDrawable());		
		}
		popupWindow.showAsDropDown(view);
	}    
    
    @Override
	protected void onPause() {
		super.onPause();
		// onResume compares this value with currentActivityClass to tell a return to this same
		// screen.
		MainApp.getInstance().lastActivityClass = EditEduExpActivity.class;		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditEduExpActivity.class;
		// A logged-out user is sent away at once and none of the screen refresh below runs.
		if(!MainApp.getInstance().isLoggedIn()){
			finish();
		} else {
			// The error image only reflects connectivity at resume time; it is not changed when a
			// request later fails.
			if (NetworkUtil.isNetworkAvailable(this)) {
				//僅在同一頁面且尚未顯示過時執行一次
				if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass){
					// isEvaluationShown is app-wide, so UpdateCheckTask runs at most once while it
					// stays true, and only when this screen was also the last one paused.
					if(!MainApp.getInstance().isEvaluationShown){
						MainApp.getInstance().isEvaluationShown = true;
						showLoadingDialog(R.string.s_search_loading_process);
		                new UpdateCheckTask(this).execute((Map) null);
					}
				}
				networkErrorImage.setVisibility(View.GONE);
			} else {
				networkErrorImage.setVisibility(View.VISIBLE);
			}
			
			WebViewHolder.loadHomePage();
			gaUtil.trackScreen("resume_experience");
		}	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}
	
	@Override
	public void onBackPressed() {
		if(dataChanged){
			setResult(Activity.RESULT_OK);
		}
		finish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK reloads, whichever request code (100, 200 or 300) it came from; other
		// results leave the data untouched.
		if(resultCode == RESULT_OK){
			query = RequestParams.getInstance().getLoginParams();
			query.put("version_no", versionNo);
			loadEduExpInfo(query);
			dataChanged = true;
		}
	}
	
	/**
	 * Rebuilds every section from eduList, expList and eduExpInfo, so it needs setEduExpInfo to
	 * have filled them first.
	 */
	private void refreshViews(){
		//超過3筆則不能新增
		if(eduList.size() >= 3){
			addEduLayout.setVisibility(View.GONE);
		} else {
			addEduLayout.setVisibility(View.VISIBLE);
		}
		
		eduListContainer.removeAllViews();
		eduAdapter.notifyDataSetChanged();
		// Each row is made with a null convertView, so getView inflates a fresh view for every
		// entry on every refresh.
		for(int i = 0; i < eduAdapter.getCount() && i < 3; i++){
			eduListContainer.addView(eduAdapter.getView(i, null, null));
		}
		
		//年資部分
		if(this.eduExpInfo.getSENIORITY() != null){
			String expPeriod = this.eduExpInfo.getSENIORITY().getEXP_PERIOD();
			// An EXP_PERIOD of "99" leaves the text as it was; "-1" is looked up under the suffix
			// "999", any other value under its own suffix.
			if(!"99".equals(expPeriod)){
				if("-1".equals(expPeriod)){
					expPeriod = "999";
				}
				try{
					int expPeriodId = getResources().getIdentifier(
							"ER_TxtYearsExp_" + expPeriod, "string",
							getPackageName());
					// getIdentifier returns 0 when no such string exists, and setText(0) then
					// throws, which is caught so the old text stays.
					yearsExpText.setText(expPeriodId);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		if(this.eduExpInfo.getSENIORITY() != null){
			SeniorityInfo seniorityInfo;
			// Only the first seniority entry is shown; the job and years rows are hidden when
			// SENIORITY or its array is null or empty.
			if(this.eduExpInfo.getSENIORITY().getSENIORITY() != null && this.eduExpInfo.getSENIORITY().getSENIORITY().length > 0){
				seniorityInfo = this.eduExpInfo.getSENIORITY().getSENIORITY()[0];
				jobLayout.setVisibility(View.VISIBLE);
				yearsLayout.setVisibility(View.VISIBLE);
				
				String jobName = "";
				try{
					// A missing ER_TxtExpJobType_ string makes getString(0) throw; the catch
					// leaves jobName empty so the line starts with "/".
					jobName = getString(getResources().getIdentifier(
							"ER_TxtExpJobType_" + seniorityInfo.getEXP_JOB_ROLE(), "string",
							getPackageName()));
				}catch(Exception e){
					e.printStackTrace();
				}
				SqlDatabase sqlDatabase = new SqlDatabase(context, MainApp.mainDbName);
				// The category number is looked up in the local database and joined after the role
				// text, giving "role/category".
				jobName += "/" + sqlDatabase.getFunctionDescript(new String[]{seniorityInfo.getEXP_CAT_NO()});
				jobText.setText(getString(R.string.es_lable_experience) + "：" + jobName);
				
				String expTime = seniorityInfo.getEXP_TIME();
				// As for EXP_PERIOD, "-1" maps to the "999" suffix; a missing string skips setting
				// yearsText entirely.
				if("-1".equals(expTime)){
					expTime = "999";
				}
				try{
					int expTimeId = getResources().getIdentifier(
							"ER_TxtYearsExp_" + expTime, "string",
							getPackageName());
					yearsText.setText(getString(R.string.es_lable_experience_year) + "：" + getString(expTimeId));
				}catch(Exception e){
					e.printStackTrace();
				}
			} else {
				jobLayout.setVisibility(View.GONE);
				yearsLayout.setVisibility(View.GONE);
			}
		} else {
			jobLayout.setVisibility(View.GONE);
			yearsLayout.setVisibility(View.GONE);
		}
		
		//工作經歷部分
		if(expList.size() >= 8){
			addExpLayout.setVisibility(View.GONE);
		} else {
			addExpLayout.setVisibility(View.VISIBLE);
		}
		
		expListContainer.removeAllViews();
		expAdapter.notifyDataSetChanged();
		for(int i = 0; i < expAdapter.getCount() && i < 8; i++){
			expListContainer.addView(expAdapter.getView(i, null, null));
		}
	}
	
	/**
	 * Shows the loading dialog and sends the encoded query; the progress listener hides it when
	 * the call reports false.
	 */
	private void loadEduExpInfo(final Map<String, String> query){
		showLoadingDialog(R.string.s_search_loading_process);
		RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath).createService(UserService.class)
				.requestEduExpInfo(RequestEncoder.encode(query))
				.enqueue(new ErrorAwareCallBack<BaseResult<EduExpInfo>>(context){
					@Override
					public void onSuccess(BaseResult<EduExpInfo> result){
						// A null result or null OBJECT leaves the current data and views as they
						// were.
						if (result != null) {
							if (result.getOBJECT() != null) {
								setEduExpInfo(result.getOBJECT());
							}
						}
					}
					
					// A failed load does nothing here, so on a first load the content stays
					// invisible.
					@Override
					public void onFail(BaseResult<EduExpInfo> result){
					}
					
					@Override
					public void onRetry(){
						// Reissues the same query map captured by this call.
						loadEduExpInfo(query);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					
					@Override
					public void actionProgressOperator(boolean actionValue) {
						if(!actionValue){
							hideLoadingDialog();							
						}						
					}
				}));
	}
	
	/**
	 * Array contents are copied into new lists; a null or empty EDU or EXP array gives an empty
	 * list, so adapters never see null after this.
	 */
	private void setEduExpInfo(EduExpInfo info){
		this.eduExpInfo = info;
		EduInfo[] eduInfoArray = this.eduExpInfo.getEDU();
		eduList = new ArrayList<EduInfo>();
		if(eduInfoArray != null && eduInfoArray.length > 0){
			for(EduInfo eduInfo : eduInfoArray){
				eduList.add(eduInfo);
			}
		}
		
		ExpInfo[] expInfoArray = this.eduExpInfo.getEXP();
		expList = new ArrayList<ExpInfo>();
		if(expInfoArray != null && expInfoArray.length > 0){
			for(ExpInfo expInfo : expInfoArray){
				expList.add(expInfo);
			}
		}
		
		this.refreshViews();
		
		// Revealed only after refreshViews, so the user never sees the unfilled layout.
		contentScroll.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Sends both the login query and the change map; the results are cast to ResumeMessage before
	 * use.
	 */
	private void saveEduExpInfo(final Map<String, String> query, final Map<String, String> update){
		showLoadingDialog(R.string.s_search_loading_process);
		RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath).createService(UserService.class)
				.requestEduExpInfoSave(RequestEncoder.encode(query),RequestEncoder.encode(update))
				.enqueue(new ErrorAwareCallBack(context, false){
					@Override
					public void onSuccess(BaseResult result){
						onSaveSuccess((ResumeMessage) result);
					}
					
					@Override
					public void onFail(BaseResult result){
						showSaveErrors((ResumeMessage) result);
						
					}
					
					// These helpers drop a null status and otherwise forward to the activity's
					// methods of the same name, which the qualified call reaches past these inner
					// ones.
					public void onSaveSuccess(ResumeMessage status){
						if(status != null){
							EditEduExpActivity.this.onSaveSuccess(status);
						}
					}
					
					public void showSaveErrors(ResumeMessage status){
						if(status != null){
							EditEduExpActivity.this.showSaveErrors(status);
						}
					}
					
					@Override
					public void onRetry(){
						saveEduExpInfo(query, update);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					
					@Override
					public void actionProgressOperator(boolean actionValue) {
						if(!actionValue){
							hideLoadingDialog();							
						}						
					}
				}));
	}
	
	/**
	 * After a save the screen reloads from the server rather than editing the lists locally, and
	 * the change is marked for the caller.
	 */
	private void onSaveSuccess(ResumeMessage result){
		//儲存後重新取得資料
		MainApp.getInstance().updateSwitchStatus(result);
		query = RequestParams.getInstance().getLoginParams();
		query.put("version_no", versionNo);
		loadEduExpInfo(query);
		dataChanged = true;
	}
	
	/**
	 * Joins every ERROR_MSG into one dialog text; with no OBJECT or a null error list the dialog
	 * body is empty.
	 */
	private void showSaveErrors(ResumeMessage resumeMessage){
		List<ErrorItem> errorList = new ArrayList<ErrorItem>();
		String allErrorText;
		
		if(resumeMessage.getOBJECT() != null){
			errorList = resumeMessage.getOBJECT().getErrorList();
		}
		
		allErrorText = "";
		if(errorList != null){
			for(ErrorItem errorItem : errorList){
				// Each message gets a leading space and a newline between messages, e.g. "a" and
				// "b" give " a\n b".
				if(allErrorText.length() > 0){
					allErrorText += "\n";
				}
				allErrorText += " " + errorItem.getERROR_MSG();
			}
		}
		
		showAlertDialog("", allErrorText,
				R.string.s_dialog_btn_ok, null, -1, null);
	}
	
	/**
	 * Builds one row per education entry from eduList for refreshViews.
	 */
	class EduAdapter extends BaseAdapter{
		LayoutInflater inflater  = LayoutInflater.from(context);

		public EduAdapter(){
		}
		
		@Override
		public int getCount() {
			return eduList.size();
		}

		@Override
		public Object getItem(int position) {
			return eduList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Always 0; row identity is not used, as rows are added straight to a LinearLayout.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// degreeStatusString and degreeLevelString stay empty when their resource lookup
			// throws.
			EduViewHolder viewHolder;
			String degreeStatusString = "";
			String degreeLevelString = "";
			final EduInfo eduInfo = eduList.get(position);
			if(convertView == null){
				convertView = inflater.inflate(R.layout.edit_eduexp_listview_item, null);
				viewHolder = new EduViewHolder();
				viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.edit_eduexp_item_delete);
				viewHolder.schoolNameText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_name);
				viewHolder.majorText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_major);
				viewHolder.periodText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_period);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (EduViewHolder) convertView.getTag();
			}
			//viewHolder 可能為 null，再檢查一次
			if(viewHolder == null){
				// A recycled view without an EduViewHolder tag gets a fresh row just as a null
				// convertView does.
				convertView = inflater.inflate(R.layout.edit_eduexp_listview_item, null);
				viewHolder = new EduViewHolder();
				viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.edit_eduexp_item_delete);
				viewHolder.schoolNameText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_name);
				viewHolder.majorText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_major);
				viewHolder.periodText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_period);
				
				convertView.setTag(viewHolder);
			}
			// The plain delete icon shows while pressed and the coloured one after UP or CANCEL;
			// returning false keeps the click listener working.
			viewHolder.deleteIcon.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
						((ImageView)v).setImageResource(R.drawable.menu_icon_delete_color);
					} else {
						((ImageView)v).setImageResource(R.drawable.menu_icon_delete);
					}
					return false;
				}
			});
			//當不只一筆以上的學歷資訊，才可刪除
			viewHolder.deleteIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// At least one education entry must remain, so with a single entry only a
					// message is shown.
					if(eduList.size() > 1){
						showAlertDialog("", getString(R.string.es_dialog_msg_are_you_sure_to_delete_datum),
								R.string.s_dialog_btn_ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								query = RequestParams.getInstance().getLoginParams();
								query.put("version_no", versionNo);
								Map<String, String> update = new HashMap<String, String>();
								// The deletion names the entry by its IDX and also sends the type
								// and the row position as a string.
								update.put("DEL_EDU", eduInfo.getIDX());
								update.put("type", "edu");
								update.put("pos", position + "");
								saveEduExpInfo(query, update);
							}
						}, R.string.s_dialog_btn_cancel, null);
					}else{
						showAlertDialog("", "只有一筆學歷不可刪除。", 
							R.string.s_dialog_btn_ok, null, -1, null);
					}
				}
			});
			
			// Tapping the row opens the editor with all of the entry's fields, using the same
			// request code as adding.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//編輯 教育程度
					Intent intent = new Intent();
					intent.setClass(context, EditEduActivity.class);
					intent.putExtra("versionNo", versionNo);
					intent.putExtra("idx", eduInfo.getIDX());
					intent.putExtra("schoolName", eduInfo.getSCHOOL_NAME());
					intent.putExtra("schoolId", eduInfo.getSCHOOL_ID());
					intent.putExtra("schoolContry", eduInfo.getSCHOOL_COUNTRY());
					intent.putExtra("degreeLevel", eduInfo.getDEGREE_LEVEL());
					intent.putExtra("degreeStatus", eduInfo.getDEGREE_STATUS());
					intent.putExtra("majorName", eduInfo.getMAJOR_NAME());
					intent.putExtra("majorCatNo", eduInfo.getMAJOR_CAT_NO());
					intent.putExtra("startDate", eduInfo.getEDU_START_DATE());
					intent.putExtra("endDate", eduInfo.getEDU_END_DATE());
					startActivityForResult(intent, 100);
				}
			});
			//學校
			viewHolder.schoolNameText.setText(eduInfo.getSCHOOL_NAME());
			//科系
			SqlDatabase sqlDatabase = new SqlDatabase(context, MainApp.mainDbName);
			// An empty category description becomes a single space, so e.g. major "M", category
			// "C" and degree "D" give "M(C)D" and without a category "M D".
			String majorCatNoText = sqlDatabase.getFunctionDescript(new String[]{eduInfo.getMAJOR_CAT_NO()});
			try{
				int degreeLevelId = getResources().getIdentifier(
						"ER_TxtEduItem_" + eduInfo.getDEGREE_LEVEL(), "string",
						getPackageName());
				degreeLevelString = getString(degreeLevelId);
			}catch(Exception e){
				e.printStackTrace();
			}
			if(majorCatNoText.length() > 0){
				majorCatNoText = "(" + majorCatNoText + ")";
			} else {
				majorCatNoText = " ";
			}
			String majorDegreeText = eduInfo.getMAJOR_NAME() + majorCatNoText + degreeLevelString;
			//起訖時間
			String[] startDateArr = eduInfo.getEDU_START_DATE().split("-");	
			// Both dates must contain at least one "-": the period text uses the first two parts
			// of each.
			String[] endDateArr = eduInfo.getEDU_END_DATE().split("-");
			try{
				int degreeStatusId = getResources().getIdentifier(
						"ER_TxtEduStudyStatus_" + eduInfo.getDEGREE_STATUS(), "string",
						getPackageName());
				degreeStatusString = getString(degreeStatusId);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// E.g. start "2010-09-01", end "2014-06-30" and status text "S" give
			// "2010/09~2014/06(S)".
			String periodText = startDateArr[0] + "/" + startDateArr[1] + "~" + endDateArr[0] + "/" + endDateArr[1] + "(" + degreeStatusString + ")";
			
			viewHolder.majorText.setText(majorDegreeText);
			viewHolder.periodText.setText(periodText);
			return convertView;
		}
		
		class EduViewHolder{
			ImageView deleteIcon;
			TextView schoolNameText;
			TextView majorText;
			TextView periodText;
		}
	}
	/**
	 * Builds one row per work-experience entry from expList, reusing the education row layout.
	 */
	class ExpAdapter extends BaseAdapter{
		LayoutInflater inflater  = LayoutInflater.from(context);

		public ExpAdapter(){
		}
		
		@Override
		public int getCount() {
			return expList.size();
		}

		@Override
		public Object getItem(int position) {
			return expList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ExpViewHolder viewHolder;
			final ExpInfo expInfo = expList.get(position);
			if(convertView == null){			
				convertView = inflater.inflate(R.layout.edit_eduexp_listview_item, null);
				viewHolder = new ExpViewHolder();
				viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.edit_eduexp_item_delete);
				viewHolder.firmNameText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_name);
				// The period goes in the view with the major id and the job name in the view with
				// the period id, so the rows read name, period, job.
				viewHolder.periodText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_major);
				viewHolder.jobNameText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_period);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ExpViewHolder) convertView.getTag();
			}
			//viewHolder 可能為 null，再檢查一次
			if(viewHolder == null){			
				convertView = inflater.inflate(R.layout.edit_eduexp_listview_item, null);
				viewHolder = new ExpViewHolder();
				viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.edit_eduexp_item_delete);
				viewHolder.firmNameText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_name);
				viewHolder.periodText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_major);
				viewHolder.jobNameText = (TextView) convertView.findViewById(R.id.edit_eduexp_item_period);
				convertView.setTag(viewHolder);
			}
			viewHolder.deleteIcon.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
						((ImageView)v).setImageResource(R.drawable.menu_icon_delete_color);
					} else {
						((ImageView)v).setImageResource(R.drawable.menu_icon_delete);
					}
					return false;
				}
			});
			// Unlike education, any experience entry can be deleted after confirmation, including
			// the last one.
			viewHolder.deleteIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showAlertDialog("", getString(R.string.es_dialog_msg_are_you_sure_to_delete_datum),
							R.string.s_dialog_btn_ok, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							query = RequestParams.getInstance().getLoginParams();
							query.put("version_no", versionNo);
							Map<String, String> update = new HashMap<String, String>();
							update.put("DEL_EXP", expInfo.getIDX());
							update.put("type", "exp");
							update.put("pos", position + "");
							saveEduExpInfo(query, update);
						}
					}, R.string.s_dialog_btn_cancel, null);
				}
			});
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(context, EditExpActivity.class);
					
					intent.putExtra("versionNo", versionNo);
					intent.putExtra("idx", expInfo.getIDX());
					intent.putExtra("firmName", expInfo.getFIRM_NAME());
					intent.putExtra("isHideFirm", expInfo.getIS_HIDE_FIRM());
					intent.putExtra("coSize", expInfo.getCO_SIZE());
					intent.putExtra("indCatNo", expInfo.getIND_CAT_NO());
					intent.putExtra("jobName", expInfo.getJOB_NAME());
					intent.putExtra("jobRole", expInfo.getJOB_ROLE());
					intent.putExtra("jobCatNo", expInfo.getJOB_CAT_NO());
					intent.putExtra("management", expInfo.getMANAGEMENT());
					intent.putExtra("startDate", expInfo.getSTART_DATE());
					intent.putExtra("endDate", expInfo.getEND_DATE());
					intent.putExtra("isStillWork", expInfo.getIS_STILL_WORK());
					intent.putExtra("areaNo", expInfo.getAREA_NO());
					intent.putExtra("wageType", expInfo.getWAGE_TYPE());
					intent.putExtra("wage", expInfo.getWAGE());
					intent.putExtra("wageYear", expInfo.getWAGE_YEAR());
					intent.putExtra("wageShow", expInfo.getWAGE_SHOW());
					intent.putExtra("jobNote", expInfo.getJOB_NOTE());
					
					// Only the first entry's editor keeps the hide-company-name prompt, matching
					// the add click, which drops it once any entry exists.
					if(position > 0){
						intent.putExtra("showHideCompanyName", false);
					}
					startActivityForResult(intent, 300);
				}
			});
			
			viewHolder.firmNameText.setText(expInfo.getFIRM_NAME());
			String[] startDateArr = expInfo.getSTART_DATE().split("-");
			String[] endDateArr = expInfo.getEND_DATE().split("-");
			
			// When IS_STILL_WORK is "1" the end date is not shown, e.g. start "2015-03-01" gives
			// "2015/03~仍在職"; the end date is still split first, so it must not be null.
			String periodText = "1".equals(expInfo.getIS_STILL_WORK()) ? (startDateArr[0] + "/" + startDateArr[1] + "~" + "仍在職") : (startDateArr[0] + "/" + startDateArr[1] + "~" + endDateArr[0] + "/" + endDateArr[1]);
			viewHolder.periodText.setText(periodText);
			viewHolder.jobNameText.setText(expInfo.getJOB_NAME());
			
			
			return convertView;
		}
		
		class ExpViewHolder{
			ImageView deleteIcon;
			TextView firmNameText;
			TextView periodText;
			TextView jobNameText;
		}
	}
}
