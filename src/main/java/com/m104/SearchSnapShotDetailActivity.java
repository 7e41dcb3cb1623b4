/*
 * Shows the full detail of one resume snapshot, downloaded as JSON from the URL passed in the
 * launching intent. onCreate binds every view and wires the tap handlers, then loadDetail starts
 * DoBackgroundTask with the task name "doSearch", which parses the response into the shared resume
 * field on a worker thread. Back on the UI thread, showDetail fills each section from resume,
 * hides empty rows and sections, and may start a second "getPic" task when the photo field holds
 * an image URL. onPause and onResume record this class in MainApp so that a sync task runs when
 * this screen comes back without another screen of the app resuming in between.
 */
package com.m104;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;
import com.m104.util.DrawableUtil;
import com.m104.util.SyncBackgroundTask;
import com.mivato.entity.SnapShotDetail;
import com.e104.entity.user.AttachDetail;
import com.e104.entity.user.JobExpDetail;
import com.e104.entity.user.RecommendPersonDetail;
import com.e104.entity.user.SimpleDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only resume screen: nothing is editable, and the only user actions are going home,
 * scrolling to top, dialing a displayed phone number and opening attachment or recommender links.
 */
public class SearchSnapShotDetailActivity extends BaseActivity
{
	private String gaLabel = "";

	private String fromSite = "";

	/**
	 * Holds this activity for building views, dialogs and intents inside anonymous listeners and
	 * the inner task, where the bare this would refer to the listener or task.
	 */
	private Context context;
	
	boolean fromCallPhoneList = false;

	/**
	 * Starts invisible in onCreate and is revealed only at the end of showDetail, so the user
	 * never sees the unfilled layout while the download runs.
	 */
	private ScrollView scrollView;

	private boolean needRefresh = true;

	private ImageView imgPicture;

	private ImageView imgMark;

	private TextView txtName;

	private TextView txtCantSeeName;

	private TextView txtAge;

	private TextView txtSex;
	
	private TextView txtAge2;
	
	private TextView txtSex2;

	private TextView txtArea;

	private TextView txtEducation;

	private TextView txtJob;

	private TextView txtNote;

	private TextView txtUpdate;
	
	private LinearLayout ageSexLayout;

	private LinearLayout noteLayout;

	private LinearLayout introductLayout;

	private LinearLayout introJobNameLayout;

	private TextView txtIntroResponse;

	private TextView txtIntroJobName;

	private LinearLayout introContentLayout;

	private TextView txtIntroContent;

	private LinearLayout introQuestionLayout;

	private LinearLayout introFilterLayout;

	private LinearLayout introQuestionContentLayout;

	private TextView txtIntroFilter;

	private RelativeLayout expLayout;

	private LinearLayout expLayoutContent;
	
	private LinearLayout expLayoutContent2;

	private LinearLayout expLayoutTotal;

	private TextView txtExpTotal;

	private RelativeLayout eduLayout;

	private LinearLayout eduLayoutContent;

	private TextView txtEducHighest;

	private RelativeLayout contactLayout;

	private LinearLayout contactMobile1Layout;
	
	private TextView txtContactMobile1;
	
	private ImageView imgContactMobile1;

	private LinearLayout contactMobile2Layout;
	
	private TextView txtContactMobile2;
	
	private ImageView imgContactMobile2;

	private LinearLayout contactHomeLayout;
	
	private TextView txtContactHome;
	
	private ImageView imgContactHome;

	private LinearLayout contactCompanyLayout;
	
	private TextView txtContactCompany;
	
	private ImageView imgContactCompany;

	private LinearLayout contactTypeLayout;

	private TextView txtContactType;

	private LinearLayout contactEMailLayout;

	private TextView txtContactEMail;
	
	private TextView txtCantSeeContact;

	private RelativeLayout personalLayout;

	private LinearLayout personalAreaLayout;

	private TextView txtPersonalArea;

	private LinearLayout personalIdentityLayout;

	private TextView txtPersonalIdentity;

	private LinearLayout personalStatusLayout;

	private TextView txtPersonalStatus;

	private LinearLayout personalDriverLayout;

	private TextView txtPersonalDriver;

	private LinearLayout personalCarLayout;

	private TextView txtPersonalCar;

	private LinearLayout personalInfoLayout;

	private TextView txtPersonalInfo;

	private LinearLayout personalArmyLayout;

	private TextView txtPersonalArmy;
	
	private LinearLayout personalEngNameLayout;
	
	private TextView txtPersonalEngName;
	
	private LinearLayout personalBMILayout;
	
	private TextView txtPersonalBMI;
	
	private LinearLayout disRoleLayout;
	
	private TextView txtDisRole;
	
	private LinearLayout disNoteLayout;
	
	private TextView txtDisNote;
	
	private LinearLayout disToolLayout;
	
	private TextView txtDisTool;

	private RelativeLayout jobLayout;

	private LinearLayout jobNameLayout;

	private TextView txtJobName;

	private LinearLayout jobContentLayout;

	private TextView txtJobContent;

	private LinearLayout jobTypeLayout;

	private TextView txtJobType;

	private LinearLayout jobCataLayout;

	private TextView txtJobCata;

	private LinearLayout jobAreaLayout;

	private TextView txtJobArea;

	private LinearLayout jobSalaryLayout;

	private TextView txtJobSalary;
	
	private LinearLayout personalDateLayout;

	private TextView txtPersonalDate;

	private LinearLayout jobTimeLayout;

	private TextView txtJobTime;

	private RelativeLayout languageLayout;

	private LinearLayout languageLayoutContent;

	private RelativeLayout skillLayout;

	private LinearLayout skillMainToolLayout;

	private TextView txtSkillMainTool;

	private LinearLayout skillMainAbilityLayout;

	private TextView txtSkillMainAbility;

	private LinearLayout skillMainLicenseLayout;

	private TextView txtSkillMainLicense;

	private RelativeLayout memoirLayout;

	private TextView memoirLayoutTitle;

	private LinearLayout memoirLayoutContent;

	private TextView txtMemoirBlock;

	private TextView txtMemoir;

	private TextView txtMemoirEng;

	private RelativeLayout productLayout;

	private LinearLayout productLayoutContent;

	private TextView txtProductBlock;

	private RelativeLayout recommendLayout;

	private LinearLayout recommendLayoutContent;

	private TextView txtRecommendBlock;

	private TextView txtBackToTop;

	private ImageView bg_tip;

	private Button btnHome;

	private TextView top_transparent_t1;

	private TextView topBarTitle;

	/**
	 * Written by DoBackgroundTask on its worker thread and read by showDetail on the UI thread
	 * after onPostExecute; showDetail requires it to be non-null and every string getter it calls
	 * to return non-null, since each empty check calls length() directly.
	 */
	private SnapShotDetail resume;
	
	private com.e104.Result<SnapShotDetail> result;

	private TextView txtNoData;
	
	/**
	 * The GET target for the "doSearch" task, taken unchanged from the "url" intent extra; a retry
	 * after failure reuses this same value.
	 */
	private String url;
	
	/**
	 * Copied from the resume during showDetail, so it stays empty until the first successful load.
	 */
	private String idNo = "";

	/**
	 * One parser instance reused by every background task of this screen to turn the response body
	 * into a SnapShotDetail.
	 */
	private JsonParserWrapper jsonParserWrapper = new JsonParserWrapper();

	private String snapShotId = "";

	private String queryKeySnapshot = "";

	private boolean isFlingLoading = false;

	private String deleteIDs = "";

	private boolean isTasking = false;

	private static final long ANIMATION_DURATION = 400;

	private static final int HORIZONTAL_SCROLL_MIN_THRESHOLD = 50;

	private static final int INACCURACY_VALUE = MainApp.getInstance().dpToPix(70);

	private GestureDetector flingGestureDetector;

	private List<String[]> callPhoneList;
	
	private int failCount = 5;

	/**
	 * Binds all views before any data arrives, because showDetail writes to almost every one of
	 * them; loading is kicked off only as the last step.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		// Must come before the findViewById calls that follow, because they look views up in this
		// inflated layout.
		setContentView(R.layout.search_snapshot_detail_activity);
		
		// Null when the launcher sent no "url" extra; the value is handed to HttpClient.doGet as
		// is, and any exception from the request makes the task report failure.
		url = this.getIntent().getStringExtra("url");
		
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		// A transparent overlay over the home button; tapping it returns to MainActivity, and
		// FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing MainActivity in the
		// task instead of stacking a new copy.
		top_transparent_t1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		});
		btnHome = (Button) findViewById(R.id.btnHome);
		// Returning false from this touch listener leaves the event unconsumed, so the click
		// listener above still receives the tap after the background swap.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// The home button's pressed look is mirrored while the overlay is touched.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					btnHome.setBackgroundResource(R.drawable.bg_but_2txt_r);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnHome.setBackgroundResource(R.drawable.bg_but_2txt);
				}
				return false;
			}
		});
		topBarTitle = (TextView) findViewById(R.id.topBarTitle);
		// Fake bold draws a thicker stroke through the text paint, so the title looks bold without
		// needing a bold font file.
		topBarTitle.getPaint().setFakeBoldText(true);
		txtNoData = (TextView) findViewById(R.id.txtNoData);

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		// Kept hidden here and shown again only at the end of showDetail; if loading fails the
		// screen stays blank behind the retry dialog.
		scrollView.setVisibility(View.INVISIBLE);

		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		imgMark = (ImageView) findViewById(R.id.imgMark);
		txtName = (TextView) findViewById(R.id.txtName);
		txtCantSeeName = (TextView) findViewById(R.id.txtCantSeeName);
		txtAge = (TextView) findViewById(R.id.txtAge);
		txtSex = (TextView) findViewById(R.id.txtSex);
		ageSexLayout = (LinearLayout) findViewById(R.id.ageSexLayout);
		txtAge2 = (TextView) findViewById(R.id.txtAge2);
		txtSex2 = (TextView) findViewById(R.id.txtSex2);
		txtArea = (TextView) findViewById(R.id.txtArea);
		txtEducation = (TextView) findViewById(R.id.txtEducation);
		txtJob = (TextView) findViewById(R.id.txtJob);
		txtNote = (TextView) findViewById(R.id.txtNote);
		txtUpdate = (TextView) findViewById(R.id.txtUpdate);
		noteLayout = (LinearLayout) findViewById(R.id.noteLayout);

		introductLayout = (LinearLayout) findViewById(R.id.introductLayout);
		txtIntroResponse = (TextView) findViewById(R.id.txtIntroResponse);
		introJobNameLayout = (LinearLayout) findViewById(R.id.introJobNameLayout);
		txtIntroJobName = (TextView) findViewById(R.id.txtIntroJobName);
		introContentLayout = (LinearLayout) findViewById(R.id.introContentLayout);
		txtIntroContent = (TextView) findViewById(R.id.txtIntroContent);
		introQuestionLayout = (LinearLayout) findViewById(R.id.introQuestionLayout);
		introQuestionContentLayout = (LinearLayout) findViewById(R.id.introQuestionContentLayout);
		introFilterLayout = (LinearLayout) findViewById(R.id.introFilterLayout);
		txtIntroFilter = (TextView) findViewById(R.id.txtIntroFilter);

		expLayout = (RelativeLayout) findViewById(R.id.expLayout);
		expLayoutContent = (LinearLayout) findViewById(R.id.expLayoutContent);
		expLayoutContent2 = (LinearLayout) findViewById(R.id.expLayoutContent2);
		expLayoutTotal = (LinearLayout) findViewById(R.id.expLayoutTotal);
		txtExpTotal = (TextView) findViewById(R.id.txtExpTotal);

		eduLayout = (RelativeLayout) findViewById(R.id.eduLayout);
		eduLayoutContent = (LinearLayout) findViewById(R.id.eduLayoutContent);
		txtEducHighest = (TextView) findViewById(R.id.txtEducHighest);

		contactLayout = (RelativeLayout) findViewById(R.id.contactLayout);
		contactMobile1Layout = (LinearLayout) findViewById(R.id.contactMobile1Layout);
		txtContactMobile1 = (TextView) findViewById(R.id.txtContactMobile1);
		imgContactMobile1 = (ImageView) findViewById(R.id.imgContactMobile1);
		// getText() returns the underlined Spanned set in showDetail, and toString() drops the
		// markup, so checkCallPhone receives only the number text.
		txtContactMobile1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkCallPhone(txtContactMobile1.getText().toString());
			}
		});
		contactMobile2Layout = (LinearLayout) findViewById(R.id.contactMobile2Layout);
		// The second mobile number row follows the same pattern as the first: the TextView itself
		// is the tap target and its shown text is what gets dialed.
		txtContactMobile2 = (TextView) findViewById(R.id.txtContactMobile2);
		imgContactMobile2 = (ImageView) findViewById(R.id.imgContactMobile2);
		txtContactMobile2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkCallPhone(txtContactMobile2.getText().toString());
			}
		});
		contactHomeLayout = (LinearLayout) findViewById(R.id.contactHomeLayout);
		txtContactHome = (TextView) findViewById(R.id.txtContactHome);
		imgContactHome = (ImageView) findViewById(R.id.imgContactHome);
		// The home phone row is wired the same way; in half-show mode this row is hidden, so only
		// mobile 1 can appear.
		txtContactHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkCallPhone(txtContactHome.getText().toString());
			}
		});
		contactCompanyLayout = (LinearLayout) findViewById(R.id.contactCompanyLayout);
		txtContactCompany = (TextView) findViewById(R.id.txtContactCompany);
		imgContactCompany = (ImageView) findViewById(R.id.imgContactCompany);
		// The company phone row is wired the same way as the other three phone rows.
		txtContactCompany.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkCallPhone(txtContactCompany.getText().toString());
			}
		});
		contactTypeLayout = (LinearLayout) findViewById(R.id.contactTypeLayout);
		txtContactType = (TextView) findViewById(R.id.txtContactType);
		contactEMailLayout = (LinearLayout) findViewById(R.id.contactEMailLayout);
		txtContactEMail = (TextView) findViewById(R.id.txtContactEMail);
		// Bound here so the contact section can be laid out by showDetail, which writes only to
		// the rows above it.
		txtCantSeeContact = (TextView) findViewById(R.id.txtCantSeeContact);

		personalLayout = (RelativeLayout) findViewById(R.id.personalLayout);
		personalAreaLayout = (LinearLayout) findViewById(R.id.personalAreaLayout);
		txtPersonalArea = (TextView) findViewById(R.id.txtPersonalArea);
		personalIdentityLayout = (LinearLayout) findViewById(R.id.personalIdentityLayout);
		txtPersonalIdentity = (TextView) findViewById(R.id.txtPersonalIdentity);
		personalStatusLayout = (LinearLayout) findViewById(R.id.personalStatusLayout);
		txtPersonalStatus = (TextView) findViewById(R.id.txtPersonalStatus);
		personalDriverLayout = (LinearLayout) findViewById(R.id.personalDriverLayout);
		txtPersonalDriver = (TextView) findViewById(R.id.txtPersonalDriver);
		personalCarLayout = (LinearLayout) findViewById(R.id.personalCarLayout);
		txtPersonalCar = (TextView) findViewById(R.id.txtPersonalCar);
		personalInfoLayout = (LinearLayout) findViewById(R.id.personalInfoLayout);
		txtPersonalInfo = (TextView) findViewById(R.id.txtPersonalInfo);
		personalArmyLayout = (LinearLayout) findViewById(R.id.personalArmyLayout);
		txtPersonalArmy = (TextView) findViewById(R.id.txtPersonalArmy);
		
		personalEngNameLayout = (LinearLayout) findViewById(R.id.personalEngNameLayout);
		txtPersonalEngName = (TextView) findViewById(R.id.txtPersonalEngName);
		
		personalBMILayout = (LinearLayout) findViewById(R.id.personalBMILayout);
		txtPersonalBMI = (TextView) findViewById(R.id.txtPersonalBMI);
		
		disRoleLayout = (LinearLayout) findViewById(R.id.disRoleLayout);
		txtDisRole = (TextView) findViewById(R.id.txtDisRole);
		disNoteLayout = (LinearLayout) findViewById(R.id.disNoteLayout);
		txtDisNote = (TextView) findViewById(R.id.txtDisNote);
		disToolLayout = (LinearLayout) findViewById(R.id.disToolLayout);
		txtDisTool = (TextView) findViewById(R.id.txtDisTool);

		jobLayout = (RelativeLayout) findViewById(R.id.jobLayout);
		jobNameLayout = (LinearLayout) findViewById(R.id.jobNameLayout);
		txtJobName = (TextView) findViewById(R.id.txtJobName);
		jobContentLayout = (LinearLayout) findViewById(R.id.jobContentLayout);
		txtJobContent = (TextView) findViewById(R.id.txtJobContent);
		jobTypeLayout = (LinearLayout) findViewById(R.id.jobTypeLayout);
		txtJobType = (TextView) findViewById(R.id.txtJobType);
		jobCataLayout = (LinearLayout) findViewById(R.id.jobCataLayout);
		txtJobCata = (TextView) findViewById(R.id.txtJobCata);
		jobAreaLayout = (LinearLayout) findViewById(R.id.jobAreaLayout);
		txtJobArea = (TextView) findViewById(R.id.txtJobArea);
		jobSalaryLayout = (LinearLayout) findViewById(R.id.jobSalaryLayout);
		txtJobSalary = (TextView) findViewById(R.id.txtJobSalary);
		personalDateLayout = (LinearLayout) findViewById(R.id.personalDateLayout);
		txtPersonalDate = (TextView) findViewById(R.id.txtPersonalDate);
		jobTimeLayout = (LinearLayout) findViewById(R.id.jobTimeLayout);
		txtJobTime = (TextView) findViewById(R.id.txtJobTime);

		languageLayout = (RelativeLayout) findViewById(R.id.languageLayout);
		languageLayoutContent = (LinearLayout) findViewById(R.id.languageLayoutContent);

		skillLayout = (RelativeLayout) findViewById(R.id.skillLayout);
		skillMainToolLayout = (LinearLayout) findViewById(R.id.skillMainToolLayout);
		txtSkillMainTool = (TextView) findViewById(R.id.txtSkillMainTool);
		skillMainAbilityLayout = (LinearLayout) findViewById(R.id.skillMainAbilityLayout);
		txtSkillMainAbility = (TextView) findViewById(R.id.txtSkillMainAbility);
		skillMainLicenseLayout = (LinearLayout) findViewById(R.id.skillMainLicenseLayout);
		txtSkillMainLicense = (TextView) findViewById(R.id.txtSkillMainLicense);

		memoirLayout = (RelativeLayout) findViewById(R.id.memoirLayout);
		memoirLayoutTitle = (TextView) findViewById(R.id.memoirLayoutTitle);
		memoirLayoutContent = (LinearLayout) findViewById(R.id.memoirLayoutContent);
		txtMemoirBlock = (TextView) findViewById(R.id.txtMemoirBlock);
		txtMemoir = (TextView) findViewById(R.id.txtMemoir);
		txtMemoirEng = (TextView) findViewById(R.id.txtMemoirEng);

		productLayout = (RelativeLayout) findViewById(R.id.productLayout);
		productLayoutContent = (LinearLayout) findViewById(R.id.productLayoutContent);
		txtProductBlock = (TextView) findViewById(R.id.txtProductBlock);

		recommendLayout = (RelativeLayout) findViewById(R.id.recommendLayout);
		recommendLayoutContent = (LinearLayout) findViewById(R.id.recommendLayoutContent);
		txtRecommendBlock = (TextView) findViewById(R.id.txtRecommendBlock);

		txtBackToTop = (TextView) findViewById(R.id.txtBackToTop);
		// Jumps the scroll view straight back to the top without animation.
		txtBackToTop.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				scrollView.scrollTo(0, 0);
			}
		});
		// Started only after every view is bound, because the task's completion calls showDetail,
		// which touches all of them.
		loadDetail();
	}

	/**
	 * Copies the `query` map and adds the task name, so the additions stay in the copy; `query`
	 * must be a HashMap at runtime, or the cast throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private void loadDetail()
	{
		Map<String, String> nquery = (Map<String, String>) ((HashMap<String, String>) query).clone();
		nquery.put("taskName", "doSearch");
		nquery.put(queryKeySnapshot, snapShotId);
		// The loading dialog opened here is closed in onPostExecute, whichever way the task ends.
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(nquery);
	}

	/**
	 * One task class serves two jobs, chosen by the "taskName" entry of its parameter map:
	 * "doSearch" fetches and parses the resume, and "getPic" downloads the profile photo.
	 */
	@SuppressWarnings("unchecked")
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean>
	{
		/**
		 * Holds the copied parameter map so that onPostExecute can branch on the same task name
		 * and the retry dialog can resubmit identical parameters.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();
		/**
		 * Carries the downloaded photo from the worker thread to onPostExecute; it is only set by
		 * the "getPic" job.
		 */
		private Drawable drawable;

		/**
		 * Runs off the UI thread and uses only the first map passed to execute; it returns true on
		 * success, and also for a task name matching neither branch, in which case it does
		 * nothing.
		 */
		protected Boolean doInBackground(Map<String, String>... query)
		{
			mQuery = (Map<String, String>) ((HashMap<String, String>) (query[0])).clone();
			Boolean isTaskSuccess = true;

			try {
				if (mQuery.get("taskName").equals("doSearch")) {
					
					// Assigns the shared resume field directly from the worker thread; the UI
					// reads it only after onPostExecute, which runs after this method has
					// returned.
					resume = jsonParserWrapper.fromJson(HttpClient.doGet(url), SnapShotDetail.class);
					
				} else if (mQuery.get("taskName").equals("getPic")) {
					// The photo URL was placed in the "picUrl" entry by showDetail when the photo
					// field was not one of the three fixed codes.
					drawable = DrawableUtil.loadImageFromUrl(mQuery.get("picUrl"));
				}
			}catch (E104RemoteException e) {
				isTaskSuccess = false;
			}catch(Exception e){
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		/**
		 * Runs on the UI thread once doInBackground returns, so view updates here and in
		 * showDetail need no extra thread handoff.
		 */
		@Override
		protected void onPostExecute(Boolean isTaskSuccess)
		{
			isTasking = false;
			if (mQuery.get("taskName").equals("doSearch"))
			{
				if (isTaskSuccess)
				{
					// A successful request that parses to null leaves the screen as it was, with
					// the scroll view still hidden and no error shown.
					if (resume != null)
					{
						showDetail();
					}
				}
				else
				{
					// Only a failed "doSearch" raises this dialog; a failed "getPic" shows
					// nothing, and the image view receives a null drawable.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener()
					{
						@SuppressWarnings("unchecked")
						public void onClick(DialogInterface dialog, int whichButton)
						{
							showLoadingDialog(R.string.MsgLoading);
							// An AsyncTask instance can execute only once, so the retry builds a
							// new task; mQuery already holds "doSearch", so the same fetch of url
							// is repeated.
							new DoBackgroundTask().execute(mQuery);
						}
					}, -1, null);
				}
			}
			else if (mQuery.get("taskName").equals("getPic"))
			{
				// drawable is null when the download failed, so the view is cleared rather than
				// keeping the loading placeholder.
				imgPicture.setImageDrawable(drawable);
			}
			isFlingLoading = false;
			// Reached for both jobs; in the "doSearch" case showDetail has already queued any
			// photo download before the dialog closes.
			hideLoadingDialog();
		}
	}

	/**
	 * Fills every section from resume using one pattern: nullData starts true, each non-empty
	 * field fills and shows its row and clears the flag, and the section header is hidden when no
	 * row was shown. Empty strings mean absent, and lists may be null.
	 */
	private void showDetail()
	{
		boolean nullData;

		// The codes "1", "2" and "3" each select a fixed bundled drawable; any other value is
		// treated as an image URL and loaded by the second task below.
		if(resume.getPERSONAL_PIC_IMG().equals("1")){
			imgPicture.setImageDrawable(getResources().getDrawable(R.drawable.pic_person_default));
		}else if(resume.getPERSONAL_PIC_IMG().equals("2")){
			imgPicture.setImageDrawable(getResources().getDrawable(R.drawable.pic_not_provide));
		}else if(resume.getPERSONAL_PIC_IMG().equals("3")){
			imgPicture.setImageDrawable(getResources().getDrawable(R.drawable.pic_need_on));
		}else{
			imgPicture.setImageDrawable(getResources().getDrawable(R.drawable.pic_loading));
			// Starts the "getPic" job with its own clone of `query`, showing the pic_loading
			// drawable until that task's onPostExecute replaces it.
			@SuppressWarnings("unchecked")
			Map<String, String> nquery = (Map<String, String>) ((HashMap<String, String>) query).clone();
			nquery.put("taskName", "getPic");
			nquery.put("picUrl", resume.getPERSONAL_PIC_IMG());
			new DoBackgroundTask().execute(nquery);
		}
		// The mark needs both the declaration flag "1" and a logged-in user; if either is missing
		// it becomes INVISIBLE, which keeps its space in the header.
		if (resume.getSHOW_APPOINT_DECLARE().equals("1") && MainApp.getInstance().isLogin())
		{
			imgMark.setVisibility(View.VISIBLE);
		}
		else
		{
			imgMark.setVisibility(View.INVISIBLE);
		}
		idNo = resume.getID_NO();
		txtName.setText(resume.getUSERNAME());
		txtAge.setText(resume.getAGE_DESC());
		txtSex.setText(resume.getSEX_DESC());
		
		// The same age and sex text is also written to a second pair of views inside ageSexLayout;
		// which pair is visible depends on the name length below.
		txtAge2.setText(resume.getAGE_DESC());
		txtSex2.setText(resume.getSEX_DESC());

		// Names of up to 8 characters keep age and sex inline next to the name at a 120dp maximum
		// width. Longer names get 220dp and push age and sex onto their own row; for example, a
		// 10-character name shows ageSexLayout.
		if(txtName.getText().toString().length() <= 8)
		{
			txtName.setMaxWidth( MainApp.getInstance().dpToPix(120));
			txtAge.setVisibility(View.VISIBLE);
			txtSex.setVisibility(View.VISIBLE);
			ageSexLayout.setVisibility(View.GONE);
		}
		else
		{
			txtName.setMaxWidth( MainApp.getInstance().dpToPix(220));
			txtAge.setVisibility(View.GONE);
			txtSex.setVisibility(View.GONE);
			ageSexLayout.setVisibility(View.VISIBLE);
		}
		txtArea.setText(resume.getADDRESS_SHORT_DESC());
		txtEducation.setText(resume.getEDU_DESC());
		txtUpdate.setText(resume.getUPDATE_DATE_DESC());
		// The width set here replaces the one chosen from the name length: 120dp when a recent job
		// exists and 240dp otherwise. A 10-character name with a recent job therefore still moves
		// age and sex to their own row, but is capped at 120dp.
		if(resume.getRECENT_JOB().length() > 0)
		{
			txtName.setMaxWidth( MainApp.getInstance().dpToPix(120));
			txtJob.setText(resume.getRECENT_JOB());
			// With a recent job, the hoped-for job category goes on the note row after a prefix
			// string resource. Without one, that line moves up into txtJob and the note row turns
			// INVISIBLE, so the header keeps its height.
			txtNote.setText(getResources().getString(R.string.TxtHopeJobTitle) + resume.getTITLE_CAT_DESC());
			noteLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			txtName.setMaxWidth( MainApp.getInstance().dpToPix(240));
			txtJob.setText(getResources().getString(R.string.TxtHopeJobTitle) + resume.getTITLE_CAT_DESC());
			txtNote.setText("");
			noteLayout.setVisibility(View.INVISIBLE);
		}

		nullData = true;
		// The response row is never shown on this screen, whatever the resume holds.
		txtIntroResponse.setVisibility(View.GONE);

		if (resume.getAPPLY_JOB_NAME().length() > 0)
		{
			txtIntroJobName.setText(resume.getAPPLY_JOB_NAME());
			introJobNameLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			introJobNameLayout.setVisibility(View.GONE);
		}
		if (resume.getAPPLY_MESSAGE().length() > 0)
		{
			txtIntroContent.setText(resume.getAPPLY_MESSAGE());
			introContentLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			introContentLayout.setVisibility(View.GONE);
		}

		// Every question gets a new TextView, and all of them share one LayoutParams object with
		// 3dp top and bottom margins; a null or empty list hides the question row.
		List<SimpleDetail> questionList = resume.getAPPLY_FILTER_SETTING_QUESTION();
		if ((questionList != null) && (questionList.size() > 0))
		{
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
			for (int i = 0; i < questionList.size(); i++)
			{
				TextView questionContent = new TextView(context);
				questionContent.setText(questionList.get(i).getTITLE_DESC());
				questionContent.setTextColor(getResources().getColor(R.color.list_content_gray));
				questionContent.setTextSize(14);
				questionContent.setLayoutParams(lp);
				introQuestionContentLayout.addView(questionContent);
			}
			introQuestionLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			introQuestionLayout.setVisibility(View.GONE);
		}
		if (resume.getAPPLY_FILTER_IDS_DESC().length() > 0)
		{
			txtIntroFilter.setText(resume.getAPPLY_FILTER_IDS_DESC());
			introFilterLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			introFilterLayout.setVisibility(View.GONE);
		}

		// The introduction block appears when at least one of its four rows (job name, message,
		// questions, filter) was shown.
		if (nullData)
			introductLayout.setVisibility(View.GONE);
		else
			introductLayout.setVisibility(View.VISIBLE);

		// Both experience containers are cleared before they are rebuilt, so the summary and the
		// job entries are built from this resume only.
		expLayoutContent.removeAllViews();
		expLayoutTotal.removeAllViews();
		if (resume.getEXP_PERIOD_DESC().length() > 0)
		{
			TextView tv = new TextView(context);
			tv.setTextSize(14);
			tv.setTextColor(getResources().getColor(R.color.black));
			tv.setEllipsize(TextUtils.TruncateAt.END);
			expLayoutTotal.addView(tv);
			
			String expDesc=resume.getEXP_PERIOD_DESC();
			
			// The category, when present, goes on a second line of the same summary view; for
			// example, period P and category C display as "P", newline, "C".
			if (resume.getEXP_CAT_DESC().length() > 0)
				expDesc += "\n" + resume.getEXP_CAT_DESC();
			tv.setText(expDesc);
			System.out.println("add total");
		}
		// The summary header shows only when the summary view was added above, that is, when the
		// period text is non-empty.
		if(expLayoutTotal.getChildCount() > 0)
			txtExpTotal.setVisibility(View.VISIBLE);
		else
			txtExpTotal.setVisibility(View.GONE);
		
		// Placed first so that this view precedes the per-job entries appended in the loop below.
		expLayoutContent.addView(expLayoutContent2);
		
		List<JobExpDetail> jobExpList = resume.getJOB_EXP();
		// A null job list skips this block entirely, so expLayout keeps whatever visibility it had
		// before.
		if (jobExpList != null)
		{
			// The section hides only when there are no jobs and no period summary; a summary alone
			// keeps it visible with zero job entries.
			if ((jobExpList.size() == 0) && resume.getEXP_PERIOD_DESC().length() == 0)
			{
				expLayout.setVisibility(View.GONE);
			}
			else
			{
				expLayout.setVisibility(View.VISIBLE);
				LayoutInflater inflater = LayoutInflater.from(context);
				for (int i = 0; i < jobExpList.size(); i++)
				{
					// Inflating with a null root means the layout_* attributes of
					// company_exp_detail's root are not applied; the view gets default parameters
					// when it is added below.
					ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.company_exp_detail, null);
					TextView txtComNo = (TextView) viewGroup.findViewById(R.id.txtComNo);
					TextView txtComExpTitle = (TextView) viewGroup.findViewById(R.id.txtComExpTitle);
					TextView txtComJobTitle = (TextView) viewGroup.findViewById(R.id.txtComJobTitle);
					TextView txtComExpTime = (TextView) viewGroup.findViewById(R.id.txtComExpTime);
					LinearLayout contentLayout = (LinearLayout) viewGroup.findViewById(R.id.contentLayout);
					TextView txtComExpContent = (TextView) viewGroup.findViewById(R.id.txtComExpContent);
					
					txtComNo.setText(jobExpList.get(i).getSECTION_TITLE());
					txtComExpTitle.setText(jobExpList.get(i).getCOM_DESC());
					txtComJobTitle.setText(jobExpList.get(i).getTITLE_DESC());
					txtComExpTime.setText(jobExpList.get(i).getTIME_RANGE_DESC());
					// An empty job note hides that entry's content row instead of leaving a blank
					// line under the title.
					if (jobExpList.get(i).getJOB_NOTE_DESC().length() > 0)
						txtComExpContent.setText(jobExpList.get(i).getJOB_NOTE_DESC());
					else
						contentLayout.setVisibility(View.GONE);
					expLayoutContent.addView(viewGroup);
				}
			}
		}

		// Set even when the level text is empty, but the view is added to the section only when
		// the level is non-empty.
		txtEducHighest.setText(getResources().getString(R.string.TxtDetailEducHighest) + resume.getHIGH_EDU_LEVEL_DESC());
		List<SimpleDetail> eduList = resume.getEDUCATION_BACKGROUND();
		if (eduList != null)
		{
			if ((eduList.size() == 0) && resume.getHIGH_EDU_LEVEL_DESC().length() == 0)
			{
				eduLayout.setVisibility(View.GONE);
			}
			else
			{
				eduLayout.setVisibility(View.VISIBLE);
				// Clearing first lets the highest-level line be re-added at the top, ahead of the
				// per-school rows.
				eduLayoutContent.removeAllViews();
				if (resume.getHIGH_EDU_LEVEL_DESC().length() > 0)
				{
					eduLayoutContent.addView(txtEducHighest);
				}
				for (int i = 0; i < eduList.size(); i++)
				{
					LinearLayout eduListLayout = new LinearLayout(context);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
					eduListLayout.setLayoutParams(lp);
					eduListLayout.setOrientation(LinearLayout.HORIZONTAL);

					TextView txtEduTitle = new TextView(context);
					txtEduTitle.setTextSize(14);
					txtEduTitle.setTextColor(getResources().getColor(R.color.black));

					// Rows get a prefix by position: index 0 uses TxtDetailEducPre1, index 1 uses
					// Pre2, and every later index uses Pre3. With four schools the prefixes are
					// Pre1, Pre2, Pre3, Pre3.
					if (i == 0)
					{
						txtEduTitle.setText(getResources().getString(R.string.TxtDetailEducPre1));
					}
					else if (i == 1)
					{
						txtEduTitle.setText(getResources().getString(R.string.TxtDetailEducPre2));
					}
					else
					{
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

		nullData = true;
		// HALF_SHOW "0" shows every phone number as its own underlined, blue, enabled row that
		// opens the dial prompt. Any other value collapses them into one black, disabled mobile-1
		// row.
		if(resume.getHALF_SHOW().equals("0")){
			if (resume.getMOBILE1().length() > 0)
			{
				// The size is set back to 17 here because the half-show branch shrinks this same
				// view to 14.
				txtContactMobile1.setTextSize(17);
				txtContactMobile1.setText(Html.fromHtml("<u>" + resume.getMOBILE1() + "</u>"));
				txtContactMobile1.setTextColor(getResources().getColor(R.color.list_title_blue));
				txtContactMobile1.setEnabled(true);
				txtContactMobile1.setVisibility(View.VISIBLE);
				contactMobile1Layout.setVisibility(View.VISIBLE);
				nullData = false;
			}
			else
			{
				contactMobile1Layout.setVisibility(View.GONE);
			}
			if (resume.getMOBILE2().length() > 0)
			{
				txtContactMobile2.setText(Html.fromHtml("<u>" + resume.getMOBILE2() + "</u>"));
				txtContactMobile2.setTextColor(getResources().getColor(R.color.list_title_blue));
				txtContactMobile2.setEnabled(true);
				txtContactMobile2.setVisibility(View.VISIBLE);
				contactMobile2Layout.setVisibility(View.VISIBLE);
				nullData = false;
			}
			else
			{
				contactMobile2Layout.setVisibility(View.GONE);
			}
			if (resume.getHOME_PHONE().length() > 0)
			{
				txtContactHome.setText(Html.fromHtml("<u>" + resume.getHOME_PHONE() + "</u>"));
				txtContactHome.setTextColor(getResources().getColor(R.color.list_title_blue));
				txtContactHome.setEnabled(true);
				txtContactHome.setVisibility(View.VISIBLE);
				contactHomeLayout.setVisibility(View.VISIBLE);
				nullData = false;
			}
			else
			{
				contactHomeLayout.setVisibility(View.GONE);
			}
			if (resume.getCOM_PHONE().length() > 0)
			{
				txtContactCompany.setText(Html.fromHtml("<u>" + resume.getCOM_PHONE() + "</u>"));
				txtContactCompany.setTextColor(getResources().getColor(R.color.list_title_blue));
				txtContactCompany.setEnabled(true);
				imgContactCompany.setVisibility(View.VISIBLE);
				contactCompanyLayout.setVisibility(View.VISIBLE);
				nullData = false;
			}
			else
			{
				contactCompanyLayout.setVisibility(View.GONE);
			}
		}
		else
		{
			// Shows only the first non-empty number, checked in the order mobile 1, mobile 2,
			// home, company. For example, with both mobiles empty and a home number present, the
			// mobile-1 row shows the home number.
			if (resume.getMOBILE1().length() > 0 || resume.getMOBILE2().length() > 0 || resume.getHOME_PHONE().length() > 0 || resume.getCOM_PHONE().length() > 0)
			{
				if (resume.getMOBILE1().length() > 0)
				{
					txtContactMobile1.setText(resume.getMOBILE1());
				}
				else if (resume.getMOBILE2().length() > 0)
				{
					txtContactMobile1.setText(resume.getMOBILE2());
				}
				else if (resume.getHOME_PHONE().length() > 0)
				{
					txtContactMobile1.setText(resume.getHOME_PHONE());
				}
				else if (resume.getCOM_PHONE().length() > 0)
				{
					txtContactMobile1.setText(resume.getCOM_PHONE());
				}
				txtContactMobile1.setTextColor(getResources().getColor(R.color.black));
				txtContactMobile1.setTextSize(14);
				// Disabled so that the row no longer triggers its click listener; the dial prompt
				// is reachable only in full mode.
				txtContactMobile1.setEnabled(false);
				imgContactMobile1.setVisibility(View.GONE);
				
				contactMobile1Layout.setVisibility(View.VISIBLE);
				contactMobile2Layout.setVisibility(View.GONE);
				contactHomeLayout.setVisibility(View.GONE);
				contactCompanyLayout.setVisibility(View.GONE);
				nullData = false;
			}
			else
			{
				// When all four numbers are empty, only the mobile-1 row is hidden here; the call
				// time and email rows below still decide the section's visibility.
				contactMobile1Layout.setVisibility(View.GONE);
			}
		}
		
		// Call time and email count toward the contact section in both modes, independent of
		// HALF_SHOW.
		if (resume.getCALLTIME_DESC().length() > 0)
		{
			txtContactType.setText(resume.getCALLTIME_DESC());
			contactTypeLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			contactTypeLayout.setVisibility(View.GONE);
		}
		if (resume.getEMAIL_DESC().length() > 0)
		{
			txtContactEMail.setText(resume.getEMAIL_DESC());
			contactEMailLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			contactEMailLayout.setVisibility(View.GONE);
		}

		// Hidden only when no phone, call time or email row was shown.
		if (nullData)
			contactLayout.setVisibility(View.GONE);
		else
			contactLayout.setVisibility(View.VISIBLE);

		// The personal section is evaluated next, using the same flag pattern across its ten
		// fields.
		nullData = true;
		if (resume.getADDRESS_DESC().length() > 0)
		{
			txtPersonalArea.setText(resume.getADDRESS_DESC());
			personalAreaLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalAreaLayout.setVisibility(View.GONE);
		}
		if (resume.getROLE_DESC().length() > 0)
		{
			txtPersonalIdentity.setText(resume.getROLE_DESC());
			personalIdentityLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalIdentityLayout.setVisibility(View.GONE);
		}
		if (resume.getROLE_NOW_DESC().length() > 0)
		{
			txtPersonalStatus.setText(resume.getROLE_NOW_DESC());
			personalStatusLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalStatusLayout.setVisibility(View.GONE);
		}
		if (resume.getDRIVER_LICENSE_DESC().length() > 0)
		{
			txtPersonalDriver.setText(resume.getDRIVER_LICENSE_DESC());
			personalDriverLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalDriverLayout.setVisibility(View.GONE);
		}
		if (resume.getTRANSPORTS_DESC().length() > 0)
		{
			txtPersonalCar.setText(resume.getTRANSPORTS_DESC());
			personalCarLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalCarLayout.setVisibility(View.GONE);
		}
		if (resume.getBASIC_DATA().length() > 0)
		{
			txtPersonalInfo.setText(resume.getBASIC_DATA());
			personalInfoLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalInfoLayout.setVisibility(View.GONE);
		}
		if (resume.getMILITARY_DESC().length() > 0)
		{
			txtPersonalArmy.setText(resume.getMILITARY_DESC());
			personalArmyLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalArmyLayout.setVisibility(View.GONE);
		}
		if (resume.getENG_NAME().length() > 0)
		{
			txtPersonalEngName.setText(resume.getENG_NAME());
			personalEngNameLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalEngNameLayout.setVisibility(View.GONE);
		}
		if (resume.getHIGH_WEIGHT().length() > 0)
		{
			txtPersonalBMI.setText(resume.getHIGH_WEIGHT());
			personalBMILayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalBMILayout.setVisibility(View.GONE);
		}
		// The row shows the role followed by a bracketed note. The note is the compendium text, or
		// a fixed fallback word when that text is empty, followed by a fixed suffix; role R with
		// compendium C gives "R (C" plus the suffix and a closing bracket.
		if (resume.getDIS_ROLE_DESC().length() > 0)
		{
			String disNote;
			if(resume.getCOMPENDIUM_DESC().length() > 0)
				disNote = resume.getCOMPENDIUM_DESC();
			else
				disNote = "無";
			txtDisRole.setText(resume.getDIS_ROLE_DESC() + " (" + disNote + "殘障手冊)");
			disRoleLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			disRoleLayout.setVisibility(View.GONE);
		}
		if (resume.getROLE_STATUS_DESC().length() > 0)
		{
			txtDisNote.setText(resume.getROLE_STATUS_DESC());
			disNoteLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			disNoteLayout.setVisibility(View.GONE);
		}
		if (resume.getDIS_TOOL_DESC().length() > 0)
		{
			txtDisTool.setText(resume.getDIS_TOOL_DESC());
			disToolLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			disToolLayout.setVisibility(View.GONE);
		}
		// The personal header is hidden only when all ten personal rows were empty.
		if (nullData)
		{
			personalLayout.setVisibility(View.GONE);
		}
		else
		{
			personalLayout.setVisibility(View.VISIBLE);
		}

		// The desired-job section reuses the flag; the title category shown here also fed the
		// header note above.
		nullData = true;
		if (resume.getTITLE_CAT_DESC().length() > 0)
		{
			txtJobName.setText(resume.getTITLE_CAT_DESC());
			jobNameLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			jobNameLayout.setVisibility(View.GONE);
		}
		if (resume.getHOPE_WORK_DESC().length() > 0)
		{
			txtJobContent.setText(resume.getHOPE_WORK_DESC());
			jobContentLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			jobContentLayout.setVisibility(View.GONE);
		}
		if (resume.getJOB_CATNO_DESC().length() > 0)
		{
			txtJobType.setText(resume.getJOB_CATNO_DESC());
			jobTypeLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			jobTypeLayout.setVisibility(View.GONE);
		}
		if (resume.getIND_CATNO_DESC().length() > 0)
		{
			txtJobCata.setText(resume.getIND_CATNO_DESC());
			jobCataLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			jobCataLayout.setVisibility(View.GONE);
		}
		if (resume.getWCITYNO_DESC().length() > 0)
		{
			txtJobArea.setText(resume.getWCITYNO_DESC());
			jobAreaLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			jobAreaLayout.setVisibility(View.GONE);
		}
		if (resume.getHOPE_SALARY_DESC().length() > 0)
		{		
			txtJobSalary.setText(resume.getHOPE_SALARY_DESC());
			jobSalaryLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			jobSalaryLayout.setVisibility(View.GONE);
		}

		// equals("") has the same effect as the length checks used elsewhere, provided the getter
		// returns non-null.
		if (!resume.getWORK_INTERVAL_DESC_ALL().equals(""))
		{
			txtJobTime.setText(resume.getWORK_INTERVAL_DESC_ALL());
			jobTimeLayout.setVisibility(View.VISIBLE);
			nullData = false;	
		}
		else
		{
			jobTimeLayout.setVisibility(View.GONE);
		}
		
		if (resume.getSTART_DATE_DESC().length() > 0)
		{	//希望上班時間
			txtPersonalDate.setText(resume.getSTART_DATE_DESC());
			personalDateLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			personalDateLayout.setVisibility(View.GONE);
		}
		
		// The job section is shown when any of its eight rows, including the start-date row, was
		// shown.
		if (nullData)
			jobLayout.setVisibility(View.GONE);
		else
			jobLayout.setVisibility(View.VISIBLE);

		// Null language lists are replaced with empty ones, so a single size check decides the
		// section; foreign-language entries are listed before local-language ones.
		List<SimpleDetail> langList = resume.getLANGUAGE_ABILITY();
		List<SimpleDetail> localLangList = resume.getLOCAL_LANGUAGE_ABILITY();
		if (langList == null)
			langList = new ArrayList<SimpleDetail>();
		if (localLangList == null)
			localLangList = new ArrayList<SimpleDetail>();
		if ((langList.size() != 0) || (localLangList.size() != 0))
		{
			languageLayout.setVisibility(View.VISIBLE);
			// Cleared before rebuilding, so only the current lists' entries remain in the section.
			languageLayoutContent.removeAllViews();

			for (int i = 0; i < langList.size(); i++)
			{
				TextView txtLang = new TextView(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
				txtLang.setLayoutParams(lp);
				txtLang.setTextSize(14);
				txtLang.setTextColor(getResources().getColor(R.color.black));
				txtLang.setText(langList.get(i).getTITLE_DESC());
				languageLayoutContent.addView(txtLang);
			}
			for (int i = 0; i < localLangList.size(); i++)
			{
				TextView txtLang = new TextView(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
				txtLang.setLayoutParams(lp);
				txtLang.setTextSize(14);
				txtLang.setTextColor(getResources().getColor(R.color.black));
				txtLang.setText(localLangList.get(i).getTITLE_DESC());
				languageLayoutContent.addView(txtLang);
			}
		}
		else
		{
			languageLayout.setVisibility(View.GONE);
		}

		// The skill section uses the same flag pattern across tools, abilities and licenses.
		nullData = true;
		if (resume.getPCSKILL_DESC().length() > 0)
		{
			txtSkillMainTool.setText(resume.getPCSKILL_DESC());
			skillMainToolLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			skillMainToolLayout.setVisibility(View.GONE);
		}
		if (resume.getCAREERSKILL_DESC().length() > 0)
		{
			txtSkillMainAbility.setText(resume.getCAREERSKILL_DESC());
			skillMainAbilityLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			skillMainAbilityLayout.setVisibility(View.GONE);
		}
		if (resume.getCERT_DESC().length() > 0)
		{
			txtSkillMainLicense.setText(resume.getCERT_DESC());
			skillMainLicenseLayout.setVisibility(View.VISIBLE);
			nullData = false;
		}
		else
		{
			skillMainLicenseLayout.setVisibility(View.GONE);
		}

		if (nullData)
			skillLayout.setVisibility(View.GONE);
		else
			skillLayout.setVisibility(View.VISIBLE);

		// A non-empty AUTO_BLOCK replaces the autobiography with that message and always shows the
		// section. Otherwise the two autobiography texts decide visibility, and the section hides
		// when both are empty.
		if (resume.getAUTO_BLOCK().length() > 0)
		{
			txtMemoirBlock.setText(resume.getAUTO_BLOCK());
			txtMemoirBlock.setVisibility(View.VISIBLE);
			txtMemoir.setVisibility(View.GONE);
			txtMemoirEng.setVisibility(View.GONE);
			memoirLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			nullData = true;
			txtMemoirBlock.setVisibility(View.GONE);
			if (resume.getAUTO_DESC().length() > 0)
			{
				txtMemoir.setText(resume.getAUTO_DESC());
				txtMemoir.setVisibility(View.VISIBLE);
				nullData = false;
			}
			else
			{
				txtMemoir.setVisibility(View.GONE);
			}
			if (resume.getAUTO_ENG_DESC().length() > 0)
			{
				// The leading newline leaves a blank line between the two texts when both are
				// shown.
				txtMemoirEng.setText("\n" + resume.getAUTO_ENG_DESC());
				txtMemoirEng.setVisibility(View.VISIBLE);
				nullData = false;
			}
			else
			{
				txtMemoirEng.setVisibility(View.GONE);
			}
			if (nullData)
				memoirLayout.setVisibility(View.GONE);
			else
				memoirLayout.setVisibility(View.VISIBLE);
		}
		// A non-empty ATTACH_BLOCK replaces the attachment list with that single message.
		// txtProductBlock is re-added after the clear so it becomes the container's only child.
		if (resume.getATTACH_BLOCK().length() > 0)
		{
			productLayoutContent.removeAllViews();
			txtProductBlock.setText(resume.getATTACH_BLOCK());
			txtProductBlock.setVisibility(View.VISIBLE);
			productLayoutContent.addView(txtProductBlock);
			productLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			txtProductBlock.setVisibility(View.GONE);

			List<AttachDetail> attachList = resume.getATTACH();
			if ((attachList == null) || (attachList.size() == 0))
			{
				productLayout.setVisibility(View.GONE);
			}
			else
			{
				productLayout.setVisibility(View.VISIBLE);
				productLayoutContent.removeAllViews();

				// Each attachment becomes an HTML anchor whose href is the link value and whose
				// text is the file name; LinkMovementMethod is what makes the anchor respond to
				// taps.
				for (int i = 0; i < attachList.size(); i++)
				{
					TextView txtProduct = new TextView(context);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
					txtProduct.setLayoutParams(lp);
					txtProduct.setTextSize(16);
					txtProduct.setLinkTextColor(getResources().getColor(R.color.list_title_blue));
					txtProduct.setText(Html.fromHtml("<a href='" + attachList.get(i).getLINK_DESC() + "'>" + attachList.get(i).getFILENAME_DESC() + "</a>"));
					txtProduct.setMovementMethod(LinkMovementMethod.getInstance());
					productLayoutContent.addView(txtProduct);
				}
			}
		}
		// Handled like the attachment block: a non-empty RECOMMEND_BLOCK becomes the only child of
		// the container instead of the list of recommenders.
		if (resume.getRECOMMEND_BLOCK().length() > 0)
		{
			recommendLayoutContent.removeAllViews();
			txtRecommendBlock.setText(resume.getRECOMMEND_BLOCK());
			txtRecommendBlock.setVisibility(View.VISIBLE);
			recommendLayoutContent.addView(txtRecommendBlock);
			recommendLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			txtRecommendBlock.setVisibility(View.GONE);

			List<RecommendPersonDetail> recommendList = resume.getRECOMMEND();
			if ((recommendList == null) || (recommendList.size() == 0))
			{
				recommendLayout.setVisibility(View.GONE);
			}
			else
			{
				recommendLayout.setVisibility(View.VISIBLE);
				recommendLayoutContent.removeAllViews();

				for (int i = 0; i < recommendList.size(); i++)
				{
					// lp is shared by the name and the detail column and wraps its content; mlp
					// fills the width for the row that holds both.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
					LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					mlp.setMargins(0, MainApp.getInstance().dpToPix(3), 0, MainApp.getInstance().dpToPix(3));
					
					TextView recName = new TextView(context);
					recName.setLayoutParams(lp);
					recName.setTextSize(14);
					// The 80dp minimum width keeps the detail column starting at the same offset
					// for short names.
					recName.setMinWidth( MainApp.getInstance().dpToPix(80));
					recName.setTextColor(getResources().getColor(R.color.black));
					recName.setText(recommendList.get(i).getRECOMMEND_NAME());
					
					LinearLayout recDetail = new LinearLayout(context);
					recDetail.setLayoutParams(lp);
					recDetail.setOrientation(LinearLayout.VERTICAL);
					
					TextView recCompanyContent = new TextView(context);
					recCompanyContent.setTextSize(14);
					recCompanyContent.setTextColor(getResources().getColor(R.color.black));
					recCompanyContent.setText(recommendList.get(i).getRECOMMEND_CO() + " " + recommendList.get(i).getRECOMMEND_TITLE());
					
					recDetail.addView(recCompanyContent);
										
					TextView recContractContent = new TextView(context);					
					// Linkify.ALL turns web addresses, email addresses, phone numbers and map
					// addresses in the contact text into tappable links.
					recContractContent.setAutoLinkMask(Linkify.ALL);
					recContractContent.setLinkTextColor(getResources().getColor(R.color.list_title_blue));
					recContractContent.setTextSize(14);
					recContractContent.setTextColor(getResources().getColor(R.color.black));
					recContractContent.setText(recommendList.get(i).getRECOMMEND_CONTACT());
										
					recDetail.addView(recContractContent);
										
					LinearLayout recContent = new LinearLayout(context);
					recContent.setLayoutParams(mlp);
					recContent.setOrientation(LinearLayout.HORIZONTAL);
					recContent.addView(recName);
					recContent.addView(recDetail);
					
					recommendLayoutContent.addView(recContent);
					
					// Dividers go only between entries, so three recommenders produce two 1dp
					// lines and none after the last.
					if (i < recommendList.size() - 1)
					{
						View viewLine = new View(context);
						viewLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, MainApp.getInstance().dpToPix(1)));
						viewLine.setBackgroundColor(getResources().getColor(R.color.h2));
						recommendLayoutContent.addView(viewLine);
					}
				}
			}
		}
		// Reveals the filled screen, resets it to the top in case it had been scrolled, and
		// removes the no-data message.
		scrollView.setVisibility(View.VISIBLE);
		scrollView.scrollTo(0, 0);
		txtNoData.setVisibility(View.GONE);
	}

	/**
	 * Runs the sync only when the last activity recorded by onPause is this same class, meaning no
	 * other screen of the app resumed in between. Returning from the dialer opened by
	 * checkCallPhone, for example, triggers it, while coming back from another screen of the app
	 * does not.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		MainApp.getInstance().resume_activity_class = SearchSnapShotDetailActivity.class;
		if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking)
		{
			// Set before starting the task so that a second resume while the check is running does
			// not launch another one.
			MainApp.getInstance().isChecking = true;
			showLoadingDialog(R.string.MsgLoading);
			SyncBackgroundTask task = new SyncBackgroundTask(this);
			// Passes a one-element array holding null as the task's only parameter.
			task.execute(new Map[]{null});
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Records this class so that the comparison in onResume can tell whether this screen was
		// the last one paused.
		MainApp.getInstance().pause_activity_class = SearchSnapShotDetailActivity.class;
	}

	/**
	 * Empty text, as in a hidden row, does nothing; otherwise the user confirms in a dialog before
	 * the number is handed to the dialer.
	 */
	private void checkCallPhone(final String phoneNumber)
	{
		if (phoneNumber.length() > 0)
		{
			showAlertDialog(R.string.TxtPhoneCallTitle, R.string.TxtPhoneCallContent, R.string.MsgAlertOk, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					String phoneUrl = "tel:" + phoneNumber;
					try
					{
						// ACTION_DIAL opens the dialer with the number filled in but does not
						// place the call; any exception, such as no app handling the intent, is
						// ignored.
						Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUrl));
						startActivity(intentDial);
					}
					catch(Exception e){}
				}
			}, R.string.MsgAlertCancel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{

				}
			});
		}
	}
}
