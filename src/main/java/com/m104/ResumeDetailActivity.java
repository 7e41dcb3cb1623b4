/*
 * Shows one résumé of the signed-in user as a read-only page split into sections, and hosts the
 * app's left slide-out menu. onCreate fills the inherited query map with session, device and
 * version values and starts DoBackgroundTask with taskName "doSearch". On success, onPostExecute
 * stores the detail in resume and calls showDetail, which fills each section and starts a second
 * "getPic" task for the photo. The page stays invisible until showDetail ends, and a failed load
 * offers a reload dialog that reruns the same query. onResume closes the screen when no user is
 * logged in, and onActivityResult repeats the search after a successful child screen.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.UserProxy;
import com.e104.entity.user.AttachDetail;
import com.e104.entity.user.JobExpDetail;
import com.e104.entity.user.RecommendPersonDetail;
import com.e104.entity.user.ResumeDetail;
import com.e104.entity.user.SimpleDetail;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.DrawableUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are looked up once in onCreate and reused by showDetail on every load, so
 * a reload rewrites the same views.
 */
public class ResumeDetailActivity extends BaseActivity{
	private Context context;
	/**
	 * Written by doInBackground of a "doSearch" task on a worker thread and read by onPostExecute
	 * on the UI thread; every task instance shares this one field, so each successful search
	 * overwrites the previous result.
	 */
	private com.e104.Result<ResumeDetail> result;
	/**
	 * Detail unwrapped from result in onPostExecute; showDetail reads only this field, so it must
	 * be assigned before showDetail is called.
	 */
	private ResumeDetail resume;
	/**
	 * Set to INVISIBLE in onCreate and made visible as the last step of showDetail, so a partly
	 * filled page is never shown and a failed first load leaves it hidden.
	 */
	private ScrollView scrollView;
	private ImageView imgNoNetwork;
	private ImageView imgPicture;
	private ImageView imgMark;
	private TextView txtName;
	private TextView txtNameEng;
	private TextView txtSex;
	private TextView txtMarryStatus;
	private TextView txtJobStatus;
	private TextView txtArmy;
	private LinearLayout armyLayout;
	private TextView txtUpdate;

	/**
	 * Each section below has a RelativeLayout container plus LinearLayout rows that each pair a
	 * label with a TextView value; showDetail hides a row whose value is empty and hides the
	 * container when none of its rows has a value.
	 */
	private RelativeLayout personalLayout;
	private LinearLayout personalBirthdayLayout;
	private TextView txtPersonalBirthday;
	private LinearLayout personalBMILayout;
	private TextView txtPersonalBMI;
	private LinearLayout personalEMailLayout;
	private TextView txtPersonalEMail;
	/**
	 * Groups the four phone rows that follow and is hidden by showDetail when none of them has a
	 * number.
	 */
	private LinearLayout personalTelLayout;

	
	private LinearLayout contactMobile1Layout;
	private TextView txtContactMobile1;
	private LinearLayout contactMobile2Layout;
	private TextView txtContactMobile2;
	private LinearLayout contactHomeLayout;
	private TextView txtContactHome;
	private LinearLayout contactCompanyLayout;
	private TextView txtContactCompany;
	
	private LinearLayout contactTypeLayout;
	private TextView txtContactType;
	private LinearLayout personalAreaLayout;
	private TextView txtPersonalArea;
	private LinearLayout personalDriverLayout;
	private TextView txtPersonalDriver;
	private LinearLayout personalCarLayout;
	private TextView txtPersonalCar;
	
	private RelativeLayout eduLayout;
	private LinearLayout eduLayoutContent;
	private TextView txtEducHighest;
	
	private RelativeLayout expLayout;
	private LinearLayout expLayoutContent;
	/**
	 * A view from the layout that showDetail appends to expLayoutContent after the generated job
	 * entries, so it always ends up below them.
	 */
	private LinearLayout expLayoutContent2;
	/**
	 * Receives the TextView that showDetail builds for the total experience period; its child
	 * count decides whether the txtExpTotal label is shown.
	 */
	private LinearLayout expLayoutTotal;
	private TextView txtExpTotal;
	
	private RelativeLayout jobLayout;
	private LinearLayout jobNameLayout;
	private TextView txtJobName;
	private LinearLayout jobContentLayout;
	private TextView txtJobContent;
	private LinearLayout jobStartDateLayout;
	private TextView txtJobStartDate;
	private LinearLayout jobWorkingWillLayout;
	private TextView txtJobWorkingWill;
	private LinearLayout jobTypeLayout;
	private TextView txtJobType;			
	private LinearLayout jobCataLayout;
	private TextView txtJobCata;
	private LinearLayout jobEnterpriseLayout;
	private TextView txtJobEnterprise;
	/**
	 * These three rows are declared with the job group but showDetail counts them toward the
	 * personal section's visibility.
	 */
	private LinearLayout disRoleLayout;
	private TextView txtDisRole;
	private LinearLayout disNoteLayout;
	private TextView txtDisNote;
	private LinearLayout disToolLayout;
	private TextView txtDisTool;
	private LinearLayout jobAreaLayout;
	private TextView txtJobArea;
	private LinearLayout jobSalaryLayout;
	private TextView txtJobSalary;
	private LinearLayout jobTimeLayout;
	private TextView txtJobTime;			
	
	private RelativeLayout skillLayout;
	/**
	 * Language has no row layout of its own, so showDetail toggles this title and txtLanguage
	 * together.
	 */
	private TextView languageLayoutTitle;
	private TextView txtLanguage;
	private LinearLayout skillMainToolLayout;
	private TextView txtSkillMainTool;	//電腦專長
	private LinearLayout skillMainAbilityLayout;
	private TextView txtSkillMainAbility;
	private LinearLayout skillMainLicenseLayout;
	private TextView txtSkillMainLicense;
	
	private RelativeLayout memoirLayout;
	private TextView memoirLayoutTitle;
	private LinearLayout memoirLayoutContent;
	private LinearLayout memoirTextLayout;
	private TextView txtMemoir;
	private LinearLayout memoirTextEngLayout;
	private TextView txtMemoirEng;
	/**
	 * The attachment block sits inside the memoir section; having attachments alone is enough to
	 * keep that section visible.
	 */
	private RelativeLayout productLayout;
	private LinearLayout productLayoutContent;
	
	/**
	 * Spacers that are shown and hidden together with their memoir text block, so no gap is left
	 * when that text is empty.
	 */
	private View memoirPadding1;
	private View memoirPadding2;
	
	private RelativeLayout recommendLayout;
	private LinearLayout recommendLayoutContent;
	
	private ImageView btnHome;
	private Button btnIbon;
	
	/**
	 * Transparent views that receive the taps for the menu button and the print button; their
	 * touch listeners only change the look of btnHome and btnIbon underneath.
	 */
	private TextView top_transparent_t1;
	private TextView top_transparent_t2;
	
	/**
	 * Left menu; it is opened only through menu.showMenu from the first overlay, since swiping is
	 * turned off in onCreate.
	 */
	private SlidingMenu menu;
	private ImageView imgNew;
	private ImageView imgMenuPicture;	//側邊攔-會員圖像
	private TextView txtMenuName;	//側邊攔-會員名稱
	private ImageView imgSetting;
	/**
	 * Adapter whose list is the same menuItemList object held by MainApp, so notifyDataSetChanged
	 * in onResume shows any changes made to it elsewhere.
	 */
	private MenuAdapter menuAdapter;
	private ListView listMenu;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for listeners and for showDetail, which builds TextViews and inflates layouts with
		// it.
		context = this;

		setContentView(R.layout.resume_detail);
		
		top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
		// A tap on the first overlay opens the side menu and records an analytics event.
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "resume");
			}
		});
		
		btnHome = (ImageView)findViewById(R.id.btnHome);
		// Swaps the btnHome image on press and release for pressed feedback; returning false
		// leaves the event unconsumed so the click listener above still fires.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				return false;
			}
		});		
 
		top_transparent_t2 = (TextView)findViewById(R.id.top_transparent_t2);
		// Opens the print form, forwarding the launching intent's "versionNo" and "resumeName"
		// extras under the keys "version_no" and "resume_name".
		top_transparent_t2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ResumeDetailActivity.this,IbonPrintFormActivity.class);
				intent.putExtra("version_no", getIntent().getStringExtra("versionNo"));
				intent.putExtra("resume_name", getIntent().getStringExtra("resumeName"));
				startActivity(intent);
				gaUtil.trackEvent("act_ibon_print", "cv_preview");
			}
		});
		
		btnIbon = (Button)findViewById(R.id.btnIbon);
		// Same pressed-state handling as the menu overlay, applied to the btnIbon background;
		// returning false keeps the print click working.
		top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnIbon.setBackgroundResource(R.drawable.bg_but_4txt_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnIbon.setBackgroundResource(R.drawable.bg_but_4txt);
				}
				return false;
			}
		});
		
		imgNoNetwork = (ImageView)findViewById(R.id.imgNoNetWork);
		
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		scrollView.setVisibility(View.INVISIBLE);
		
		imgPicture = (ImageView)findViewById(R.id.imgPicture);
		imgMark = (ImageView)findViewById(R.id.imgMark);
		txtName = (TextView)findViewById(R.id.txtName);
		txtNameEng = (TextView)findViewById(R.id.txtNameEng);
		txtSex = (TextView)findViewById(R.id.txtSex);
		txtMarryStatus = (TextView)findViewById(R.id.txtMarryStatus);
		txtJobStatus = (TextView)findViewById(R.id.txtJobStatus);
		txtArmy = (TextView)findViewById(R.id.txtArmy);
		armyLayout = (LinearLayout)findViewById(R.id.armyLayout);
		txtUpdate = (TextView)findViewById(R.id.txtUpdate);
		
		personalLayout = (RelativeLayout)findViewById(R.id.personalLayout);
		personalBirthdayLayout = (LinearLayout)findViewById(R.id.personalBirthdayLayout);
		txtPersonalBirthday = (TextView)findViewById(R.id.txtPersonalBirthday);
		personalBMILayout = (LinearLayout)findViewById(R.id.personalBMILayout);
		txtPersonalBMI = (TextView)findViewById(R.id.txtPersonalBMI);
		personalEMailLayout = (LinearLayout)findViewById(R.id.personalEMailLayout);
		txtPersonalEMail = (TextView)findViewById(R.id.txtPersonalEMail);
		personalTelLayout = (LinearLayout)findViewById(R.id.personalTelLayout);
		contactMobile1Layout = (LinearLayout)findViewById(R.id.contactMobile1Layout);
		txtContactMobile1 = (TextView)findViewById(R.id.txtContactMobile1);
		contactMobile2Layout = (LinearLayout)findViewById(R.id.contactMobile2Layout);
		txtContactMobile2 = (TextView)findViewById(R.id.txtContactMobile2);
		contactHomeLayout = (LinearLayout)findViewById(R.id.contactHomeLayout);
		txtContactHome = (TextView)findViewById(R.id.txtContactHome);
		contactCompanyLayout = (LinearLayout)findViewById(R.id.contactCompanyLayout);
		txtContactCompany = (TextView)findViewById(R.id.txtContactCompany);
		// The contact-type row is bound to the personalType view ids; showDetail fills it with
		// CALLTIME_DESC.
		contactTypeLayout = (LinearLayout)findViewById(R.id.personalTypeLayout);
		txtContactType = (TextView)findViewById(R.id.txtPersonalType);
		personalAreaLayout = (LinearLayout)findViewById(R.id.personalAreaLayout);
		txtPersonalArea = (TextView)findViewById(R.id.txtPersonalArea);
		personalDriverLayout = (LinearLayout)findViewById(R.id.personalDriverLayout);
		txtPersonalDriver = (TextView)findViewById(R.id.txtPersonalDriver);
		personalCarLayout = (LinearLayout)findViewById(R.id.personalCarLayout);
		txtPersonalCar = (TextView)findViewById(R.id.txtPersonalCar);

		eduLayout = (RelativeLayout)findViewById(R.id.eduLayout);
		eduLayoutContent = (LinearLayout)findViewById(R.id.eduLayoutContent);
		txtEducHighest = (TextView)findViewById(R.id.txtEducHighest);
		expLayout = (RelativeLayout)findViewById(R.id.expLayout);
		expLayoutContent = (LinearLayout)findViewById(R.id.expLayoutContent);
		expLayoutContent2 = (LinearLayout)findViewById(R.id.expLayoutContent2);
		expLayoutTotal = (LinearLayout)findViewById(R.id.expLayoutTotal);
		txtExpTotal = (TextView)findViewById(R.id.txtExpTotal);
		
		jobLayout = (RelativeLayout)findViewById(R.id.jobLayout);
		jobNameLayout = (LinearLayout)findViewById(R.id.jobNameLayout);
		txtJobName = (TextView)findViewById(R.id.txtJobName);
		jobContentLayout = (LinearLayout)findViewById(R.id.jobContentLayout);
		txtJobContent = (TextView)findViewById(R.id.txtJobContent);
		jobStartDateLayout = (LinearLayout)findViewById(R.id.jobStartDateLayout);
		txtJobStartDate = (TextView)findViewById(R.id.txtJobStartDate);
		jobWorkingWillLayout = (LinearLayout)findViewById(R.id.jobWorkingWillLayout);
		txtJobWorkingWill = (TextView)findViewById(R.id.txtJobWorkingWill);
		jobTypeLayout = (LinearLayout)findViewById(R.id.jobTypeLayout);
		txtJobType = (TextView)findViewById(R.id.txtJobType);					//工作型態
		jobCataLayout = (LinearLayout)findViewById(R.id.jobCataLayout);
		txtJobCata = (TextView)findViewById(R.id.txtJobCata);
		jobEnterpriseLayout = (LinearLayout)findViewById(R.id.jobEnterpriseLayout);
		txtJobEnterprise = (TextView)findViewById(R.id.txtJobEnterprise);
		disRoleLayout = (LinearLayout)findViewById(R.id.disRoleLayout);
		txtDisRole = (TextView)findViewById(R.id.txtDisRole);
		disNoteLayout = (LinearLayout)findViewById(R.id.disNoteLayout);
		txtDisNote = (TextView)findViewById(R.id.txtDisNote);
		disToolLayout = (LinearLayout)findViewById(R.id.disToolLayout);
		txtDisTool = (TextView)findViewById(R.id.txtDisTool);		
		jobAreaLayout = (LinearLayout)findViewById(R.id.jobAreaLayout);
		txtJobArea = (TextView)findViewById(R.id.txtJobArea);
		jobSalaryLayout = (LinearLayout)findViewById(R.id.jobSalaryLayout);
		txtJobSalary = (TextView)findViewById(R.id.txtJobSalary);
		jobTimeLayout = (LinearLayout)findViewById(R.id.jobTimeLayout);
		txtJobTime = (TextView)findViewById(R.id.txtJobTime);	
		
		skillLayout = (RelativeLayout)findViewById(R.id.skillLayout);
		languageLayoutTitle = (TextView)findViewById(R.id.languageLayoutTitle);
		// The language value view is the layout's languageLayoutContent, used as a plain TextView.
		txtLanguage = (TextView)findViewById(R.id.languageLayoutContent);
		skillMainToolLayout = (LinearLayout)findViewById(R.id.skillMainToolLayout);
		txtSkillMainTool = (TextView)findViewById(R.id.txtSkillMainTool);
		skillMainAbilityLayout = (LinearLayout)findViewById(R.id.skillMainAbilityLayout);
		txtSkillMainAbility = (TextView)findViewById(R.id.txtSkillMainAbility);
		skillMainLicenseLayout = (LinearLayout)findViewById(R.id.skillMainLicenseLayout);
		txtSkillMainLicense = (TextView)findViewById(R.id.txtSkillMainLicense);
		
		memoirLayout = (RelativeLayout)findViewById(R.id.memoirLayout);
		memoirLayoutTitle = (TextView)findViewById(R.id.memoirLayoutTitle);
		memoirLayoutContent = (LinearLayout)findViewById(R.id.memoirLayoutContent);
		memoirTextLayout = (LinearLayout)findViewById(R.id.memoirTextLayout);
		txtMemoir = (TextView)findViewById(R.id.txtMemoir);
		memoirTextEngLayout = (LinearLayout)findViewById(R.id.memoirTextEngLayout);
		txtMemoirEng = (TextView)findViewById(R.id.txtMemoirEng);
		productLayout = (RelativeLayout)findViewById(R.id.productLayout);
		productLayoutContent = (LinearLayout)findViewById(R.id.productLayoutContent);
		
		memoirPadding1 = findViewById(R.id.memoirPadding1);
		memoirPadding2 = findViewById(R.id.memoirPadding2);
		
		recommendLayout = (RelativeLayout)findViewById(R.id.recommendLayout);
		recommendLayoutContent = (LinearLayout)findViewById(R.id.recommendLayoutContent);
		
		//設定查詢的資料集合
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		// The hashed device id is sent twice, under the key name held in MainApp.query_device_id
		// and under the literal key "device_id".
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		// version_no comes from the "versionNo" extra of the launching intent and selects which
		// résumé is fetched; a missing extra puts null into the map.
		query.put("version_no", getIntent().getStringExtra("versionNo"));
		// taskName picks the fetch branch in doInBackground and the display branch in
		// onPostExecute; showDetail later copies this map and switches the copy to "getPic".
		query.put("taskName", "doSearch");
		
		//執行背景工作
		showLoadingDialog(R.string.MsgLoading);
		// The loading dialog shown here is hidden at the end of onPostExecute, whether the fetch
		// succeeded or failed.
		new DoBackgroundTask().execute(query);
		
		//=======側選選單=======
		context = this;
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		// TOUCHMODE_NONE stops swipes from opening the menu, so the overlay tap is the only way
		// in.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE); 
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);		//貼在哪個Activity上
		menu.setMenu(R.layout.slide_menu_activity);						//滑出來的Layout
		// Keeps 50dp of the résumé page visible beside the open menu.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));			//留空間
		// Each time the menu opens it refreshes the badge marker, the member picture and name, the
		// shared isOpenLeftMenu flag and the slide ad request, so it reflects the current login
		// state.
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;
				if(MainApp.getInstance().isHasBadge()){
					imgNew.setVisibility(View.VISIBLE);
				}else{
					imgNew.setVisibility(View.INVISIBLE);
				}
				
				if(MainApp.getInstance().isLogin()){
					// The stored user image is applied only when present; otherwise the view keeps
					// whatever image it already had.
					if(MainApp.getInstance().getUserImg()!=null){
						imgMenuPicture.setImageDrawable(MainApp.getInstance().getUserImg());
					}
					txtMenuName.setText(MainApp.getInstance().currentUser.getName());	
				}else{
					imgMenuPicture.setImageResource(R.drawable.ic_photo_default);
					txtMenuName.setText(getString(R.string.BtnLoginForm));
				}
				MainApp.getInstance().sendSlideAdViewRequest();
			}
		});

		// Clears the shared flag so other code sees the menu as closed.
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});
		
		imgNew = (ImageView)findViewById(R.id.imgNew);
		imgMenuPicture = (ImageView)findViewById(R.id.imgPicture);
		txtMenuName = (TextView)findViewById(R.id.txtName);
		// Tapping the member name opens the login form only when no user is logged in and MainApp
		// allows logging in or out; otherwise the tap does nothing.
		txtMenuName.setOnClickListener(new View.OnClickListener() {	//會員名稱的按鈕，點了有反應
			@Override
			public void onClick(View v) {
				if(MainApp.getInstance().isLogin()==false&&MainApp.getInstance().isCanLogInOut()){
					Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
				}
			} 
		});
		// The settings icon opens SettingActivity.
		imgSetting = (ImageView)findViewById(R.id.imgSetting);
		listMenu = (ListView)findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);
		imgSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			} 
		});
		// Registers this screen in MainApp's activity history list.
		MainApp.getInstance().activityHistory.add(this);
	}
	 
	@Override
	protected void onPause(){
		super.onPause();
		// Records this class as the last paused screen; onResume compares it with the resumed
		// class.
		MainApp.getInstance().pause_activity_class = ResumeDetailActivity.class;
	}

	@Override
	protected void onResume(){
		super.onResume();
		MainApp.getInstance().resume_activity_class = ResumeDetailActivity.class;
		// Without a logged-in user the résumé is not shown at all, so the screen closes on every
		// resume after a logout.
		if(MainApp.getInstance().isLogin() == false){
			finish();
		}else{
			if(NetworkUtil.isNetworkAvailable(this)){
				// A sync starts only when the last recorded pause came from this same class, as
				// when this screen itself was paused and then resumed, and not when the two
				// recorded classes differ.
				if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class){
					// isChecking is set before the sync starts, so further resumes skip starting
					// another sync while it stays true.
					if(MainApp.getInstance().isChecking==false){
						MainApp.getInstance().isChecking = true;
						showLoadingDialog(R.string.MsgLoading);
						// SyncBackgroundTask receives a one-element array holding a null map.
						new SyncBackgroundTask(this).execute(new Map[]{null});
					}
				}
				// The no-network image is shown instead of syncing when the device is offline; the
				// loaded page is left as it is.
				imgNoNetwork.setVisibility(View.GONE);
			}else{
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			
			// Closes the side menu without animation, so a return to this screen always shows the
			// résumé.
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			// Refreshes the menu list from the shared item list after updateUIState, and the badge
			// marker is set again to match isHasBadge.
			menuAdapter.notifyDataSetChanged();
			if(MainApp.getInstance().isHasBadge()){
				imgNew.setVisibility(View.VISIBLE);
			}else{
				imgNew.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		dismissLoadingDialog();
	}
	
	@Override
	public void onBackPressed(){
		// Back first closes an open side menu and leaves the screen only when the menu is already
		// closed.
		if(menu.isMenuShowing()){
			menu.showContent();
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 is handled, and only when the result is RESULT_OK with a true
		// "success" extra.
		switch(requestCode){
		case 100:
			if(resultCode == RESULT_OK){
				if(data.getBooleanExtra("success", false)){
					// Passes the same result data on to whoever started this screen, then reloads
					// the résumé.
					setResult(RESULT_OK,data);
					
					//重新整理資料
					query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
					query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
					query.put("device_id", MainApp.getInstance().device_id_hash);
					query.put("device_type", "1");
					query.put("app_version", MainApp.getInstance().versionName);
					query.put("version_no", getIntent().getStringExtra("versionNo"));
					query.put("taskName", "doSearch");
					
					//執行背景工作
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
				}
			}
			break;
		}
	}

	/**
	 * One instance runs one request; the "taskName" entry chooses between fetching the résumé
	 * detail and loading the photo, and a new instance is created for every run, including
	 * retries.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean>{
		/**
		 * Private copy of the query for this run, so changes to the activity's shared query map do
		 * not affect a task in flight, and the retry dialog can reuse exactly what was sent.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();//執行緒中用的查詢條件
		/**
		 * Photo loaded in "getPic" mode; it stays null in "doSearch" mode or when loading returns
		 * nothing.
		 */
		private Drawable drawable;
		
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// The casts require the passed map to be a HashMap; only the first argument is used.
			mQuery = (HashMap<String, String>)((HashMap<String, String>)query[0]).clone();
			boolean isTaskSuccess = true;
			try{
				// A taskName other than the two handled values does no work and still reports
				// success.
				if(mQuery.get("taskName").equals("doSearch")){
					result = UserProxy.getInstance().fetchResumeDetail(mQuery);			
				}else if(mQuery.get("taskName").equals("getPic")){
					drawable = DrawableUtil.loadImageFromUrl(mQuery.get("picUrl"));
				}
			}catch(E104RemoteException e){
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if(mQuery.get("taskName").equals("doSearch")){
				if(isTaskSuccess){
					// Unwraps the detail from the shared result field before showDetail reads it.
					resume = result.getList();
					
					//顯示結果
					showDetail();
					
					//顯示列印按鈕
					if(getIntent().getStringExtra("show_toolbar") != null){
						btnIbon.setVisibility(View.VISIBLE);
						top_transparent_t2.setVisibility(View.VISIBLE);
					}
				}else{
					// On a failed search the alert offers a reload that starts a fresh task with
					// the same copied query, since a finished AsyncTask cannot be run again.
					showAlertDialog(R.string.MsgAlertDefaultTitle,R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
		        				public void onClick(DialogInterface dialog, int whichButton) {
		        					showLoadingDialog(R.string.MsgLoading);
		        					new DoBackgroundTask().execute(mQuery);
		        				}
		        			}, -1, null);
				}
			}else if(mQuery.get("taskName").equals("getPic")){
				// A failed or empty photo load shows the no-photo placeholder instead.
				if(drawable!=null){
					imgPicture.setImageDrawable(drawable);
				}else{
					imgPicture.setImageResource(R.drawable.ill_photo_none);
				}
			}
			// Runs in both modes, so the finished photo task also hides the loading dialog.
			hideLoadingDialog();
		}
	}
	
	private void showDetail(){
		// The photo task runs only for a non-empty PIC_URL; it works on a copy of the query, so
		// the shared map still says "doSearch" for later reloads.
		if(resume.getPIC_URL().length() > 0){
			Map<String, String> nquery = (HashMap<String, String>)((HashMap<String, String>)query).clone();
			nquery.put("taskName", "getPic");
			nquery.put("picUrl", resume.getPIC_URL());
			new DoBackgroundTask().execute(nquery);
		}
		// The mark is hidden only for the exact value "0"; any other value shows it.
		if(resume.getSHOW_APPOINT_DECLARE().equals("0")){
			imgMark.setVisibility(View.INVISIBLE);
		}else{
			imgMark.setVisibility(View.VISIBLE);
		}
		txtName.setText(resume.getUSERNAME());
		if(resume.getENG_NAME().length() > 0){
			txtNameEng.setText(resume.getENG_NAME());
			txtNameEng.setVisibility(View.VISIBLE);
		}else{
			txtNameEng.setVisibility(View.GONE);
		}
		txtSex.setText(resume.getSEX_DESC());

		txtMarryStatus.setText(resume.getMARITAL_DESC());
		txtJobStatus.setText(resume.getROLE_NOW_DESC());
		txtArmy.setText(resume.getMILITARY_DESC());
		// The military text is set even when empty, but its row is hidden in that case.
		if(resume.getMILITARY_DESC().length() == 0){
			armyLayout.setVisibility(View.GONE);
		}else{
			armyLayout.setVisibility(View.VISIBLE);
		}
		txtUpdate.setText(getResources().getString(R.string.TxtDetailUpdateTime) + resume.getUPDATE_DATE_DESC());
		
		//設定可查的個人資料
		boolean nullData = true;
		if(resume.getBIRTHDAY_DESC().length() > 0){
			txtPersonalBirthday.setText(resume.getBIRTHDAY_DESC());
			personalBirthdayLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			personalBirthdayLayout.setVisibility(View.GONE);
		}
		if(resume.getHIGH_WEIGHT().length() > 0){
			txtPersonalBMI.setText(resume.getHIGH_WEIGHT());
			personalBMILayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			personalBMILayout.setVisibility(View.GONE);
		}
		if(resume.getEMAIL_DESC().length() > 0){
			txtPersonalEMail.setText(resume.getEMAIL_DESC());
			personalEMailLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			personalEMailLayout.setVisibility(View.GONE);
		}

		// Tracks whether any of the four phone numbers exists; each number found also clears
		// nullData.
		boolean phoneNull = true;
		if(resume.getMOBILE1().length() > 0){
			txtContactMobile1.setText(resume.getMOBILE1());
			// Phone numbers are shown in black and the views are disabled.
			txtContactMobile1.setTextColor(getResources().getColor(R.color.black));
			txtContactMobile1.setEnabled(false);
			contactMobile1Layout.setVisibility(View.VISIBLE);
			nullData = false;
			phoneNull = false;
		}else{
			contactMobile1Layout.setVisibility(View.GONE);
		}
		if(resume.getMOBILE2().length() > 0){
			txtContactMobile2.setText(resume.getMOBILE2());
			txtContactMobile2.setTextColor(getResources().getColor(R.color.black));
			txtContactMobile2.setEnabled(false);
			contactMobile2Layout.setVisibility(View.VISIBLE);
			nullData = false;
			phoneNull = false;
		}else{
			contactMobile2Layout.setVisibility(View.GONE);
		}
		if(resume.getHOME_PHONE().length() > 0){
			txtContactHome.setText(resume.getHOME_PHONE());
			txtContactHome.setTextColor(getResources().getColor(R.color.black));
			txtContactHome.setEnabled(false);
			contactHomeLayout.setVisibility(View.VISIBLE);
			nullData = false;
			phoneNull = false;
		}else{
			contactHomeLayout.setVisibility(View.GONE);
		}
		if(resume.getCOM_PHONE().length() > 0){
			txtContactCompany.setText(resume.getCOM_PHONE());
			txtContactCompany.setTextColor(getResources().getColor(R.color.black));
			txtContactCompany.setEnabled(false);
			contactCompanyLayout.setVisibility(View.VISIBLE);
			nullData = false;
			phoneNull = false;
		}else{
			contactCompanyLayout.setVisibility(View.GONE);
		}
		if(phoneNull){
			personalTelLayout.setVisibility(View.GONE);
		}else{
			personalTelLayout.setVisibility(View.VISIBLE);
		}

		if(resume.getCALLTIME_DESC().length() > 0){
			txtContactType.setText(resume.getCALLTIME_DESC());
			contactTypeLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			contactTypeLayout.setVisibility(View.GONE);
		}
		if(resume.getADDRESS_DESC().length() > 0){
			txtPersonalArea.setText(resume.getADDRESS_DESC());
			personalAreaLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			personalAreaLayout.setVisibility(View.GONE);
		}
		//身心狀況
		if(resume.getDIS_ROLE_DESC().length() > 0){
			txtDisRole.setText(resume.getDIS_ROLE_DESC());
			disRoleLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			disRoleLayout.setVisibility(View.GONE);
		}
		if(resume.getROLE_STATUS_DESC().length() > 0){
			txtDisNote.setText(resume.getROLE_STATUS_DESC());
			disNoteLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			disNoteLayout.setVisibility(View.GONE);
		}
		if(resume.getDIS_TOOL_DESC().length() > 0){
			txtDisTool.setText(resume.getDIS_TOOL_DESC());
			disToolLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			disToolLayout.setVisibility(View.GONE);
		}
		
		if(resume.getDRIVER_LICENSE_DESC().length() > 0){
			txtPersonalDriver.setText(resume.getDRIVER_LICENSE_DESC());
			personalDriverLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			personalDriverLayout.setVisibility(View.GONE);
		}
		if(resume.getTRANSPORTS_DESC().length() > 0){
			txtPersonalCar.setText(resume.getTRANSPORTS_DESC());
			personalCarLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			personalCarLayout.setVisibility(View.GONE);
		}
		
		if(nullData){
			personalLayout.setVisibility(View.GONE);
		}else{
			personalLayout.setVisibility(View.VISIBLE);
		}

		// The highest-education text is always set, but it is added to the list below only when
		// EDU_DESC is non-empty.
		txtEducHighest.setText(getResources().getString(R.string.TxtDetailEducHighest) + resume.getEDU_DESC());
		List<SimpleDetail> eduList = resume.getEDUCATION_BACKGROUND();
		// A null list leaves the education section's visibility as it was; only an empty list
		// hides it.
		if(eduList != null){
			if(eduList.size() == 0){
				eduLayout.setVisibility(View.GONE);
			}else{
				eduLayout.setVisibility(View.VISIBLE);
				// Clears rows from an earlier load so a reload after onActivityResult does not
				// duplicate entries.
				eduLayoutContent.removeAllViews();
				if(resume.getEDU_DESC().length() > 0){
					eduLayoutContent.addView(txtEducHighest);
				}
				for(int i=0;i<eduList.size();i++){
					LinearLayout eduListLayout = new LinearLayout(context);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
					eduListLayout.setLayoutParams(lp);
					eduListLayout.setOrientation(LinearLayout.HORIZONTAL);
						TextView txtEduTitle = new TextView(context);
						txtEduTitle.setTextSize(14);
						txtEduTitle.setTextColor(getResources().getColor(R.color.black));
						// The label depends only on position: the first entry gets
						// TxtDetailEducPre1, the second TxtDetailEducPre2, and the third and any
						// later ones TxtDetailEducPre3.
						if(i == 0){
							txtEduTitle.setText(getResources().getString(R.string.TxtDetailEducPre1));
						}else if(i == 1){
							txtEduTitle.setText(getResources().getString(R.string.TxtDetailEducPre2));
						}else{
							txtEduTitle.setText(getResources().getString(R.string.TxtDetailEducPre3));
						}
						
						TextView txtEduContent = new TextView(context);
						txtEduContent.setText(eduList.get(i).getTITLE_DESC());
						txtEduContent.setTextSize(14);
						txtEduContent.setTextColor(getResources().getColor(R.color.black));
					eduListLayout.addView(txtEduTitle);
					eduListLayout.addView(txtEduContent);
					eduLayoutContent.addView(eduListLayout);
				}
			}
		}

		// Cleared before the null check, so even a null job list drops entries from an earlier
		// load.
		expLayoutContent.removeAllViews();
		List<JobExpDetail> jobExpList = resume.getJOB_EXP();
		if(jobExpList != null){
			// Hidden only when there are no jobs and no total period; for example, zero jobs with
			// a non-empty EXP_PERIOD_DESC still shows the section with just the total.
			if(jobExpList.size() == 0 && resume.getEXP_PERIOD_DESC().length() == 0){
				expLayout.setVisibility(View.GONE);
			}else{
				expLayout.setVisibility(View.VISIBLE);
				LayoutInflater inflater = LayoutInflater.from(context);
				for(int i=0;i<jobExpList.size();i++){
					ViewGroup viewGroup = (ViewGroup)inflater.inflate(R.layout.company_exp_detail, null);
					TextView txtComNo = (TextView)viewGroup.findViewById(R.id.txtComNo);
					TextView txtComExpTitle = (TextView)viewGroup.findViewById(R.id.txtComExpTitle);
					TextView txtComJobTitle = (TextView)viewGroup.findViewById(R.id.txtComJobTitle);
					TextView txtComExpTime = (TextView)viewGroup.findViewById(R.id.txtComExpTime);
					LinearLayout contentLayout = (LinearLayout)viewGroup.findViewById(R.id.contentLayout);
					TextView txtComExpContent = (TextView)viewGroup.findViewById(R.id.txtComExpContent);
					
					txtComNo.setText(jobExpList.get(i).getSECTION_TITLE());
					txtComExpTitle.setText(jobExpList.get(i).getCOM_DESC());
					txtComJobTitle.setText(jobExpList.get(i).getTITLE_DESC());
					txtComExpTime.setText(jobExpList.get(i).getTIME_RANGE_DESC());
					// An empty job note hides that entry's content block instead of showing a
					// blank line.
					if(jobExpList.get(i).getJOB_NOTE_DESC().length() > 0){
						txtComExpContent.setText(jobExpList.get(i).getJOB_NOTE_DESC().toString());
					}else{
						contentLayout.setVisibility(View.GONE);
					}
					expLayoutContent.addView(viewGroup);
				}
			}
		}

		// Holds at most one child after this step: the period text, added only when
		// EXP_PERIOD_DESC is non-empty.
		expLayoutTotal.removeAllViews();
		if(resume.getEXP_PERIOD_DESC().length() > 0){
			TextView tv = new TextView(context);
			tv.setTextSize(14);
			tv.setTextColor(getResources().getColor(R.color.black));
			tv.setSingleLine(false);
			tv.setText(resume.getEXP_PERIOD_DESC());
			expLayoutTotal.addView(tv);
		}
		// The label is therefore visible exactly when the period text was added.
		if(expLayoutTotal.getChildCount() > 0){
			txtExpTotal.setVisibility(View.VISIBLE);
		}else{
			txtExpTotal.setVisibility(View.GONE);
		}
		// Re-appended after every rebuild, because removeAllViews above detached it along with the
		// job entries.
		expLayoutContent.addView(expLayoutContent2);
		
		// Reset for the job-preference section, with the same rule: any filled row keeps the
		// section visible.
		nullData = true;
		if(resume.getTITLE_CAT_DESC().length() > 0){
			txtJobName.setText(resume.getTITLE_CAT_DESC());
			jobNameLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobNameLayout.setVisibility(View.GONE);
		}
		if(resume.getHOPE_WORK_DESC().length() > 0){
			txtJobContent.setText(resume.getHOPE_WORK_DESC());
			jobContentLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobContentLayout.setVisibility(View.GONE);
		}
		if(resume.getSTART_DATE_DESC().length() > 0){
			txtJobStartDate.setText(resume.getSTART_DATE_DESC());
			jobStartDateLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobStartDateLayout.setVisibility(View.GONE);
		}
		// Unlike the other rows here, this value is checked for null first, so a missing
		// working-will value hides its row.
		if(resume.getWORKING_WILL_DESC()!=null&&resume.getWORKING_WILL_DESC().length() > 0){
			txtJobWorkingWill.setText(resume.getWORKING_WILL_DESC());
			jobWorkingWillLayout.setVisibility(View.VISIBLE);			
			nullData = false;
		}else{
			jobWorkingWillLayout.setVisibility(View.GONE);
		}
		if(resume.getROLE_DESC().length() > 0){
			txtJobType.setText(resume.getROLE_DESC());
			jobTypeLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobTypeLayout.setVisibility(View.GONE);
		}		
		if(resume.getJOB_CATNO_DESC().length() > 0){
			txtJobCata.setText(resume.getJOB_CATNO_DESC());
			jobCataLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobCataLayout.setVisibility(View.GONE);
		}
		if(resume.getIND_CATNO_DESC().length() > 0){
			txtJobEnterprise.setText(resume.getIND_CATNO_DESC());
			jobEnterpriseLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobEnterpriseLayout.setVisibility(View.GONE);
		}

		if(resume.getWCITYNO_DESC().length() > 0){
			txtJobArea.setText(resume.getWCITYNO_DESC());
			jobAreaLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobAreaLayout.setVisibility(View.GONE);
		}
		// The empty check uses equals(""), which hides the row exactly when the text has length
		// zero.
		if(!resume.getWORK_INTERVAL_DESC_ALL().equals("")){
			txtJobTime.setText(resume.getWORK_INTERVAL_DESC_ALL());
			jobTimeLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobTimeLayout.setVisibility(View.GONE);
		}
		if(resume.getHOPE_SALARY_DESC().length() > 0){
			txtJobSalary.setText(resume.getHOPE_SALARY_DESC());
			jobSalaryLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			jobSalaryLayout.setVisibility(View.GONE);
		}
		if(nullData){
			jobLayout.setVisibility(View.GONE);
		}else{
			jobLayout.setVisibility(View.VISIBLE);
		}
		
		// Reset for the skills section: language, computer skills, career skills and certificates.
		nullData = true;
		if(resume.getLANG_DESC().length() > 0){
			txtLanguage.setText(resume.getLANG_DESC());
			txtLanguage.setVisibility(View.VISIBLE);
			languageLayoutTitle.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			txtLanguage.setVisibility(View.GONE);
			languageLayoutTitle.setVisibility(View.GONE);
		}
		if(resume.getPCSKILL_DESC().length() > 0){
			txtSkillMainTool.setText(resume.getPCSKILL_DESC());
			skillMainToolLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			skillMainToolLayout.setVisibility(View.GONE);
		}
		if(resume.getCAREERSKILL_DESC().length() > 0){
			txtSkillMainAbility.setText(resume.getCAREERSKILL_DESC());
			skillMainAbilityLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			skillMainAbilityLayout.setVisibility(View.GONE);
		}
		if(resume.getCERT_DESC().length() > 0){
			txtSkillMainLicense.setText(resume.getCERT_DESC());
			skillMainLicenseLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			skillMainLicenseLayout.setVisibility(View.GONE);
		}
		if(nullData){
			skillLayout.setVisibility(View.GONE);
		}else{
			skillLayout.setVisibility(View.VISIBLE);
		}
		
		// Reset for the memoir section, which is kept visible by either autobiography text or any
		// attachment.
		nullData = true;
		if(resume.getAUTO_DESC().length() > 0){
			txtMemoir.setText(resume.getAUTO_DESC());
			memoirTextLayout.setVisibility(View.VISIBLE);
			memoirPadding1.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			memoirTextLayout.setVisibility(View.GONE);
			memoirPadding1.setVisibility(View.GONE);
		}
		if(resume.getAUTO_ENG_DESC().length() > 0){
			txtMemoirEng.setText(resume.getAUTO_ENG_DESC());
			memoirTextEngLayout.setVisibility(View.VISIBLE);
			memoirPadding2.setVisibility(View.VISIBLE);
			nullData = false;
		}else{
			memoirTextEngLayout.setVisibility(View.GONE);
			memoirPadding2.setVisibility(View.GONE);

		}
		List<AttachDetail> attachList = resume.getATTACH();
		if(attachList != null && attachList.size() != 0){
			productLayout.setVisibility(View.VISIBLE);
			// Old attachment links are removed only here; when there are none, the whole block is
			// hidden, so stale links are not shown.
			productLayoutContent.removeAllViews();
			for(int i=0;i<attachList.size();i++){
				TextView txtProduct = new TextView(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(5));
				txtProduct.setLayoutParams(lp);
				txtProduct.setTextSize(14);
				txtProduct.setLinkTextColor(getResources().getColor(R.color.light_blue));
				// Each attachment becomes an HTML anchor whose href is LINK_DESC and whose visible
				// text is FILENAME_DESC.
				txtProduct.setText(Html.fromHtml("<a href='" + attachList.get(i).getLINK_DESC() + "'>" + attachList.get(i).getFILENAME_DESC() + "</a>"));
				// LinkMovementMethod makes the anchor tappable so the link opens instead of being
				// plain text.
				txtProduct.setMovementMethod(LinkMovementMethod.getInstance());
				
				productLayoutContent.addView(txtProduct);
			}
			nullData = false;
		}else{
			productLayout.setVisibility(View.GONE);
		}
		
		if(nullData){
			memoirLayout.setVisibility(View.GONE);
		}else{
			memoirLayout.setVisibility(View.VISIBLE);
		}

		// Recommenders do not affect any nullData flag; the section is shown only when the list is
		// non-null and non-empty.
		List<RecommendPersonDetail> recommendList = resume.getRECOMMEND();
		if(recommendList != null && recommendList.size() != 0){
			recommendLayout.setVisibility(View.VISIBLE);
			recommendLayoutContent.removeAllViews();
			for(int i=0;i<recommendList.size();i++){
				// The name line wraps its content while each person's block fills the width; both
				// get 3dp top and bottom margins.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
				
				LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				mlp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
				
				TextView recName = new TextView(context);
				recName.setLayoutParams(lp);
				recName.setTextSize(14);
				// Gives the name line a minimum width of 100dp.
				int minWidth = MainApp.getInstance().dpToPix(100);
				recName.setMinWidth(minWidth);
				recName.setTextColor(getResources().getColor(R.color.black));
				recName.setText(getResources().getString(R.string.TxtDetailRecommendName)+recommendList.get(i).getRECOMMEND_NAME());
				
				TextView recCompanyContent = new TextView(context);
				recCompanyContent.setTextSize(14);
				recCompanyContent.setTextColor(getResources().getColor(R.color.black));
				recCompanyContent.setText(getResources().getString(R.string.TxtDetailRecommendCompany)+recommendList.get(i).getRECOMMEND_CO());
				
				TextView recCompanyTitle = new TextView(context);
				recCompanyTitle.setTextSize(14);
				recCompanyTitle.setTextColor(getResources().getColor(R.color.black));
				recCompanyTitle.setText(getResources().getString(R.string.TxtDetailRecommendJobTitle)+recommendList.get(i).getRECOMMEND_TITLE());
				
				TextView recTel = new TextView(context);
				recTel.setTextSize(14);
				recTel.setTextColor(getResources().getColor(R.color.black));
				recTel.setText(getResources().getString(R.string.TxtDetailRecommendTel)+recommendList.get(i).getRECOMMEND_TEL());
				
				TextView recEMail = new TextView(context);
				recEMail.setTextSize(14);
				recEMail.setTextColor(getResources().getColor(R.color.black));
				recEMail.setText(getResources().getString(R.string.TxtDetailRecommendEmail)+recommendList.get(i).getRECOMMEND_EMAIL());

				// Each recommender becomes one vertical block of five lines: name, company, job
				// title, phone and e-mail; two recommenders therefore add two blocks and ten
				// lines.
				LinearLayout recContent = new LinearLayout(context);
				recContent.setLayoutParams(mlp);
				recContent.setOrientation(LinearLayout.VERTICAL);
					recContent.addView(recName);
					recContent.addView(recCompanyContent);
					recContent.addView(recCompanyTitle);
					recContent.addView(recTel);
					recContent.addView(recEMail);
				recommendLayoutContent.addView(recContent);
			}
		}else{
			recommendLayout.setVisibility(View.GONE);
		}
		
		// The page is revealed only after every section has been filled.
		scrollView.setVisibility(View.VISIBLE);
	}
	
}
