/*
 * Shows one snapshot résumé downloaded from the URL passed in the launching Intent, filling a long
 * scrollable page section by section. onCreate looks up every view, wires the phone and scroll
 * listeners, then calls loadDetail, which starts a DetailTask with taskName "doSearch" and shows a
 * loading dialog. The task fetches and parses the URL into snapShotDetail off the main thread; its
 * handleResult then calls bindDetailViews, which writes text, builds dynamic rows and hides each
 * section whose items are all empty. bindDetailViews may start a second DetailTask ("getPic")
 * whose result only swaps the placeholder photo. The content ScrollView stays invisible until
 * binding ends, and onResume/onPause share activity-class markers in MainApp that trigger a
 * one-time update check.
 */
package com.m104.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.exception.E104RemoteException;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.mivato.entity.SnapShotDetail;
import com.e104.entity.user.AttachDetail;
import com.e104.entity.user.JobExpDetail;
import com.e104.entity.user.RecommendPersonDetail;
import com.e104.entity.user.SimpleDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HttpHelper;
import unnamed.ImageUtil;
import unnamed.ResponseParser2;
import unnamed.UpdateCheckTask;

/**
 * 快照履歷內容Activity
 */
@SuppressLint({ "CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles" })
public class SearchSnapShotDetailActivity extends BaseActivity {

	/** Context */
	private Context context;

	/** 快照履歷內容傳遞參數 */
	private String url;

	/** user名稱 */
	private String displayName = "";
	
	/** 快照履歷號 */
	private String displayCode = "";
	
	/** 快照履歷user ID */
	private String userIdNo = "";

	/** json解析器 */
	private ResponseParser2 jsonParser = new ResponseParser2();

	/** 快照履歷內容物件 */
	private SnapShotDetail snapShotDetail;

	/** 頁首back按鈕 */
	private ImageView backButton;

	/** 標題 */
	private TextView titleView;

	/** 讀取訊息view */
	private TextView loadingView;

	/** 內容ScrollView */
	private ScrollView contentScroll;

	/** 照片 */
	private ImageView photoView;
	// Evaluated once, when the class is first loaded, by converting 70 dp to pixels through the
	// MainApp singleton, so MainApp must already exist at that moment.
	private static final int defaultWidthPx = MainApp.getInstance().dpToPx(70.0F);

	// 基本資料
	private ImageView appointIcon;
	private TextView nameView;
	private TextView nameLabelView;
	// ageView and sexView sit on the name line; ageDetailView and sexDetailView inside ageSexBlock
	// repeat the same text on a second line. bindDetailViews shows only one of the two pairs,
	// chosen by name length.
	private TextView ageView;
	private TextView sexView;
	private LinearLayout ageSexBlock;
	private TextView ageDetailView;
	private TextView sexDetailView;
	private TextView addressView;
	private TextView eduView;
	private TextView recentJobView;
	private TextView recentJobCatView;
	private TextView updateDateView;
	// Made INVISIBLE rather than GONE when there is no recent job, so the header keeps its height
	// either way.
	private LinearLayout recentJobBlock;

	// 配合應徵
	private LinearLayout applyContainer;
	// Always set to GONE by bindDetailViews, whatever the apply data holds.
	private TextView applyHeader;
	private LinearLayout applyJobBlock;
	private TextView applyJobNameView;
	private LinearLayout applyMessageBlock;
	private TextView applyMessageView;
	// filterBlock wraps filterContainer, which receives one TextView per filter question at bind
	// time.
	private LinearLayout filterBlock;
	private LinearLayout filterContainer;
	private LinearLayout filterIdsBlock;
	private TextView filterIdsView;

	// 工作經驗
	private RelativeLayout jobExpSection;
	// Cleared and rebuilt on each bind; jobExpEmptyView is added back as its first child before
	// the job rows.
	private LinearLayout jobExpContainer;
	private LinearLayout jobExpEmptyView;
	// Holds at most one TextView, the experience-period line; expTitleView is shown only when that
	// line exists.
	private LinearLayout expPeriodContainer;
	private TextView expTitleView;

	// 教育背景
	private RelativeLayout eduSection;
	// Cleared on each bind; highEduView is re-added to it only when the highest-education text is
	// non-empty.
	private LinearLayout eduContainer;
	private TextView highEduView;

	// 連絡我方法
	private RelativeLayout contactSection;
	// mobile1View has two roles: an underlined, clickable number when HALF_SHOW is "0", or the
	// single plain-text, disabled number shown in every other case.
	private LinearLayout mobile1Block;
	private TextView mobile1View;
	private ImageView mobile1Icon;
	private LinearLayout mobile2Block;
	private TextView mobile2View;
	private ImageView mobile2Icon;
	private LinearLayout homePhoneBlock;
	private TextView homePhoneView;
	private ImageView homePhoneIcon;
	private LinearLayout comPhoneBlock;
	private TextView comPhoneView;
	private ImageView comPhoneIcon;
	private LinearLayout callTimeBlock;
	private TextView callTimeView;
	private LinearLayout emailBlock;
	private TextView emailView;
	private TextView contactLabelView;

	// 其他資訊
	private RelativeLayout addressSection;
	private LinearLayout addressBlock;
	private TextView addressValueView;
	private LinearLayout roleBlock;
	private TextView roleView;
	private LinearLayout roleNowBlock;
	private TextView roleNowView;
	private LinearLayout driverBlock;
	private TextView driverView;
	private LinearLayout transportBlock;
	private TextView transportView;
	private LinearLayout basicDataBlock;
	private TextView basicDataView;
	private LinearLayout militaryBlock;
	private TextView militaryView;
	private LinearLayout engNameBlock;
	private TextView engNameView;
	private LinearLayout weightBlock;
	private TextView weightView;
	private LinearLayout disabilityBlock;
	private TextView disabilityView;
	private LinearLayout roleStatusBlock;
	private TextView roleStatusView;
	private LinearLayout disToolBlock;
	private TextView disToolView;

	// 求職條件
	private RelativeLayout workIntervalSection;
	private LinearLayout titleCatBlock;
	private TextView titleCatView;
	private LinearLayout hopeWorkBlock;
	private TextView hopeWorkView;
	private LinearLayout jobCatBlock;
	private TextView jobCatView;
	private LinearLayout indCatBlock;
	private TextView indCatView;
	private LinearLayout cityBlock;
	private TextView cityView;
	private LinearLayout salaryBlock;
	private TextView salaryView;
	private LinearLayout startDateBlock;
	private TextView startDateView;
	private LinearLayout workIntervalBlock;
	private TextView workIntervalView;

	// 語言能力
	private RelativeLayout languageSection;
	// Receives one TextView per language entry, general languages first and then local ones.
	private LinearLayout languageContainer;

	// 技能
	private RelativeLayout skillSection;
	private LinearLayout pcSkillBlock;
	private TextView pcSkillView;
	private LinearLayout careerSkillBlock;
	private TextView careerSkillView;
	private LinearLayout certBlock;
	private TextView certView;

	// 自傳
	private RelativeLayout autoSection;
	private TextView autoLabelView;
	private LinearLayout autoBlock;
	private TextView autoBlockView;
	private TextView autoDescView;
	private TextView autoEngView;

	// 附加檔案
	private RelativeLayout attachSection;
	// When ATTACH_BLOCK is set, the container is emptied and attachBlockView becomes its only
	// child; otherwise it holds one link row per attachment.
	private LinearLayout attachContainer;
	private TextView attachBlockView;

	// 推薦人
	private RelativeLayout recommendSection;
	// Works like attachContainer: either recommendBlockView alone or one row per recommender, with
	// divider views between rows.
	private LinearLayout recommendContainer;
	private TextView recommendBlockView;
	
	/** 回到頂部textView */
	private TextView backToTopView;

	// Reset to false by DetailTask.handleResult at the end of every task, whatever its outcome.
	private boolean isLoading = false;

	/** 狀態文字 */
	private String statusText = "";

	/** 目前Task是否正在執行 */
	private boolean isTaskRunning = false;

	boolean isDialPending = false;

	private boolean isSectionVisible = true;

	private int defaultLimit = 5;

	/** 參數 */
	private String paramKey = "";
	// loadDetail puts this pair into the request map as one extra entry; the doSearch branch of
	// runTask reads only taskName from that map and fetches the Intent url.
	private String paramValue = "";

	// Order matters here: context is set before bindDetailViews uses it to build views,
	// setContentView must run before any findViewById, url is read before the task that fetches
	// it, and loadDetail comes last so every field is assigned before the task result arrives.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_search_snapshot_detail);

		// get intent content
		url = getIntent().getStringExtra("url");

		// Routes the header back arrow through onBackPressed so it behaves exactly like the system
		// back key.
		backButton = (ImageView) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		titleView = (TextView) this.findViewById(R.id.tvTitle);
		// Draws the title in a synthetic bold through its Paint, whatever typeface the layout
		// gives it.
		titleView.getPaint().setFakeBoldText(true);
		loadingView = (TextView) this.findViewById(R.id.loadingTextView);
		contentScroll = (ScrollView) this.findViewById(R.id.detailContainer);
		// Kept INVISIBLE while loading so the half-built page never shows; bindDetailViews makes
		// it VISIBLE and hides loadingView as its last steps.
		contentScroll.setVisibility(View.INVISIBLE);

		photoView = (ImageView) this.findViewById(R.id.imageView1);

		// 基本資料
		appointIcon = (ImageView) this.findViewById(R.id.appointIcon);
		nameView = (TextView) this.findViewById(R.id.nameView);
		nameLabelView = (TextView) this.findViewById(R.id.nameLabelView);
		ageView = (TextView) this.findViewById(R.id.ageView);
		sexView = (TextView) this.findViewById(R.id.sexView);
		ageSexBlock = (LinearLayout) this.findViewById(R.id.ageSexBlock);
		ageDetailView = (TextView) this.findViewById(R.id.ageDetailView);
		sexDetailView = (TextView) this.findViewById(R.id.sexDetailView);
		addressView = (TextView) this.findViewById(R.id.addressView);
		eduView = (TextView) this.findViewById(R.id.eduView);
		recentJobView = (TextView) this.findViewById(R.id.recentJobView);
		recentJobCatView = (TextView) this.findViewById(R.id.recentJobCatView);
		updateDateView = (TextView) this.findViewById(R.id.updateDateView);
		recentJobBlock = (LinearLayout) this.findViewById(R.id.recentJobBlock);

		// 配合應徵
		applyContainer = (LinearLayout) this.findViewById(R.id.applyBlock);
		applyHeader = (TextView) this.findViewById(R.id.applyHeader);
		applyJobBlock = (LinearLayout) this.findViewById(R.id.applyJobBlock);
		applyJobNameView = (TextView) this.findViewById(R.id.applyJobNameView);
		applyMessageBlock = (LinearLayout) this
				.findViewById(R.id.applyMessageBlock);
		applyMessageView = (TextView) this.findViewById(R.id.applyMessageView);
		filterBlock = (LinearLayout) this.findViewById(R.id.filterBlock);
		filterContainer = (LinearLayout) this.findViewById(R.id.filterLinear);
		filterIdsBlock = (LinearLayout) this.findViewById(R.id.filterIdsBlock);
		filterIdsView = (TextView) this.findViewById(R.id.filterIdsView);

		// 工作經驗
		jobExpSection = (RelativeLayout) this.findViewById(R.id.jobExpSection);
		jobExpContainer = (LinearLayout) this
				.findViewById(R.id.jobExpContainer);
		jobExpEmptyView = (LinearLayout) this
				.findViewById(R.id.jobExpEmptyView);
		expPeriodContainer = (LinearLayout) this
				.findViewById(R.id.expPeriodContainer);
		expTitleView = (TextView) this.findViewById(R.id.expTitleView);

		// 教育背景
		eduSection = (RelativeLayout) this.findViewById(R.id.eduSection);
		eduContainer = (LinearLayout) this.findViewById(R.id.eduContainer);
		highEduView = (TextView) this.findViewById(R.id.highEduView);

		// 連絡我方法
		contactSection = (RelativeLayout) this
				.findViewById(R.id.contactSection);
		mobile1Block = (LinearLayout) this.findViewById(R.id.mobile1Block);
		mobile1View = (TextView) this.findViewById(R.id.mobile1View);
		mobile1Icon = (ImageView) this.findViewById(R.id.mobile1Icon);
		// Each phone listener reads the view's text at click time, so it dials whatever
		// bindDetailViews last wrote there, not a value captured during onCreate.
		mobile1View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// toString drops the underline span created by Html.fromHtml, so dialPhone
				// receives only the plain characters of the number.
				dialPhone(mobile1View.getText().toString());
			}
		});
		mobile2Block = (LinearLayout) this.findViewById(R.id.mobile2Block);
		mobile2View = (TextView) this.findViewById(R.id.mobile2View);
		mobile2Icon = (ImageView) this.findViewById(R.id.mobile2Icon);
		mobile2View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialPhone(mobile2View.getText().toString());
			}
		});
		homePhoneBlock = (LinearLayout) this.findViewById(R.id.homePhoneBlock);
		homePhoneView = (TextView) this.findViewById(R.id.homePhoneView);
		homePhoneIcon = (ImageView) this.findViewById(R.id.homePhoneIcon);
		homePhoneView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialPhone(homePhoneView.getText().toString());
			}
		});
		comPhoneBlock = (LinearLayout) this.findViewById(R.id.comPhoneBlock);
		comPhoneView = (TextView) this.findViewById(R.id.comPhoneView);
		comPhoneIcon = (ImageView) this.findViewById(R.id.comPhoneIcon);
		comPhoneView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialPhone(comPhoneView.getText().toString());
			}
		});
		callTimeBlock = (LinearLayout) this.findViewById(R.id.callTimeBlock);
		callTimeView = (TextView) this.findViewById(R.id.callTimeView);
		emailBlock = (LinearLayout) this.findViewById(R.id.emailBlock);
		emailView = (TextView) this.findViewById(R.id.emailView);
		contactLabelView = (TextView) this.findViewById(R.id.contactLabelView);

		// 其他資訊
		addressSection = (RelativeLayout) this
				.findViewById(R.id.addressSection);
		addressBlock = (LinearLayout) this.findViewById(R.id.addressBlock);
		addressValueView = (TextView) this.findViewById(R.id.addressValueView);
		roleBlock = (LinearLayout) this.findViewById(R.id.roleBlock);
		roleView = (TextView) this.findViewById(R.id.roleView);
		roleNowBlock = (LinearLayout) this.findViewById(R.id.roleNowBlock);
		roleNowView = (TextView) this.findViewById(R.id.roleNowView);
		driverBlock = (LinearLayout) this.findViewById(R.id.driverBlock);
		driverView = (TextView) this.findViewById(R.id.driverView);
		transportBlock = (LinearLayout) this.findViewById(R.id.transportBlock);
		transportView = (TextView) this.findViewById(R.id.transportView);
		basicDataBlock = (LinearLayout) this.findViewById(R.id.basicDataBlock);
		basicDataView = (TextView) this.findViewById(R.id.basicDataView);
		militaryBlock = (LinearLayout) this.findViewById(R.id.militaryBlock);
		militaryView = (TextView) this.findViewById(R.id.militaryView);
		engNameBlock = (LinearLayout) this.findViewById(R.id.engNameBlock);
		engNameView = (TextView) this.findViewById(R.id.engNameView);
		weightBlock = (LinearLayout) this.findViewById(R.id.weightBlock);
		weightView = (TextView) this.findViewById(R.id.weightView);
		disabilityBlock = (LinearLayout) this
				.findViewById(R.id.disabilityBlock);
		disabilityView = (TextView) this.findViewById(R.id.disabilityView);
		roleStatusBlock = (LinearLayout) this
				.findViewById(R.id.roleStatusBlock);
		roleStatusView = (TextView) this.findViewById(R.id.roleStatusView);
		disToolBlock = (LinearLayout) this.findViewById(R.id.disToolBlock);
		disToolView = (TextView) this.findViewById(R.id.disToolView);

		// 求職條件
		workIntervalSection = (RelativeLayout) this
				.findViewById(R.id.workIntervalSection);
		titleCatBlock = (LinearLayout) this.findViewById(R.id.titleCatBlock);
		titleCatView = (TextView) this.findViewById(R.id.titleCatView);
		hopeWorkBlock = (LinearLayout) this.findViewById(R.id.hopeWorkBlock);
		hopeWorkView = (TextView) this.findViewById(R.id.hopeWorkView);
		jobCatBlock = (LinearLayout) this.findViewById(R.id.jobCatBlock);
		jobCatView = (TextView) this.findViewById(R.id.jobCatView);
		indCatBlock = (LinearLayout) this.findViewById(R.id.indCatBlock);
		indCatView = (TextView) this.findViewById(R.id.indCatView);
		cityBlock = (LinearLayout) this.findViewById(R.id.cityBlock);
		cityView = (TextView) this.findViewById(R.id.cityView);
		salaryBlock = (LinearLayout) this.findViewById(R.id.salaryBlock);
		salaryView = (TextView) this.findViewById(R.id.salaryView);
		startDateBlock = (LinearLayout) this.findViewById(R.id.startDateBlock);
		startDateView = (TextView) this.findViewById(R.id.startDateView);
		workIntervalBlock = (LinearLayout) this
				.findViewById(R.id.workIntervalBlock);
		workIntervalView = (TextView) this.findViewById(R.id.workIntervalView);

		// 語言能力
		languageSection = (RelativeLayout) this
				.findViewById(R.id.languageSection);
		languageContainer = (LinearLayout) this
				.findViewById(R.id.languageContainer);

		// 技能
		skillSection = (RelativeLayout) this.findViewById(R.id.skillSection);
		pcSkillBlock = (LinearLayout) this.findViewById(R.id.pcSkillBlock);
		pcSkillView = (TextView) this.findViewById(R.id.pcSkillView);
		careerSkillBlock = (LinearLayout) this
				.findViewById(R.id.careerSkillBlock);
		careerSkillView = (TextView) this.findViewById(R.id.careerSkillView);
		certBlock = (LinearLayout) this.findViewById(R.id.certBlock);
		certView = (TextView) this.findViewById(R.id.certView);

		// 自傳
		autoSection = (RelativeLayout) this.findViewById(R.id.autoSection);
		autoLabelView = (TextView) this.findViewById(R.id.autoLabelView);
		autoBlock = (LinearLayout) this.findViewById(R.id.autoBlock);
		autoBlockView = (TextView) this.findViewById(R.id.autoBlockView);
		autoDescView = (TextView) this.findViewById(R.id.autoDescView);
		autoEngView = (TextView) this.findViewById(R.id.autoEngView);

		// 附加檔案
		attachSection = (RelativeLayout) this.findViewById(R.id.attachSection);
		attachContainer = (LinearLayout) this.findViewById(R.id.attachLinear);
		attachBlockView = (TextView) this.findViewById(R.id.attachBlockView);

		// 推薦人
		recommendSection = (RelativeLayout) this
				.findViewById(R.id.recommendSection);
		recommendContainer = (LinearLayout) this
				.findViewById(R.id.recommendLinear);
		recommendBlockView = (TextView) this
				.findViewById(R.id.recommendBlockView);

		backToTopView = (TextView) this
				.findViewById(R.id.backToTopView);
		// Jumps the content straight back to its top, with no animation.
		backToTopView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				contentScroll.scrollTo(0, 0);
			}
		});
		
		// Started only after all views are bound, because the task result flows into
		// bindDetailViews, which uses those fields.
		loadDetail();
	}

	// Records this class as current; when the class paused last is also this one and the shared
	// flag is still false, the flag is set and an update check runs with a loading dialog. For
	// example, opening the page from a list runs no check, but leaving for the dialer and
	// returning does, once per MainApp instance.
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = SearchSnapShotDetailActivity.class;
		if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
				&& MainApp.getInstance().isEvaluationShown == false) {
			MainApp.getInstance().isEvaluationShown = true;
			showLoadingDialog(R.string.processing);
			// The cast makes execute receive an array holding one null map instead of a null
			// array.
			new UpdateCheckTask(this).execute((Map<String, String>) null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Read by the next onResume of any activity that compares lastActivityClass with its own
		// class.
		MainApp.getInstance().lastActivityClass = SearchSnapShotDetailActivity.class;
	}

	/**
	 * 載入快照履歷內容
	 */
	private void loadDetail() {
		// Clones the shared query map so the keys added below never leak into it; query must be a
		// HashMap or this cast throws.
		Map<String, String> param = (Map<String, String>) ((HashMap<String, String>) query).clone();
		// taskName picks the branch taken in both DetailTask.runTask and DetailTask.handleResult.
		param.put("taskName", "doSearch");
		param.put(paramKey, paramValue);
		// Hidden again in DetailTask.handleResult, on success and on failure.
		showLoadingDialog(R.string.processing);
		// 執行Task
		new DetailTask().execute(param);
	}

	/**
	 * bind快照履歷內容
	 */
	private void bindDetailViews() {
		// Needs a non-null snapShotDetail whose string getters return non-null values, since
		// equals and length are called on them directly. The values "1", "2" and "3" each pick a
		// bundled drawable; any other value is taken as a picture URL.
		if (snapShotDetail.getPERSONAL_PIC_IMG().equals("1")) {
			photoView.setImageDrawable(getResources().getDrawable(R.drawable.id_user_m_01));
		} else if (snapShotDetail.getPERSONAL_PIC_IMG().equals("2")) {
			photoView.setImageDrawable(getResources().getDrawable(R.drawable.id_user_f_01));
		} else if (snapShotDetail.getPERSONAL_PIC_IMG().equals("3")) {
			photoView.setImageDrawable(getResources().getDrawable(R.drawable.id_user_whitebg_01));
		} else {
			// The generic placeholder stays in place unless the photo task below returns a
			// drawable.
			photoView.setImageDrawable(getResources().getDrawable(R.drawable.id_user_01));
			// 讀取照片
			Map<String, String> param = (Map<String, String>) ((HashMap<String, String>) query).clone();
			// picUrl is the only key the getPic branch of runTask reads besides taskName.
			param.put("taskName", "getPic");
			param.put("picUrl", snapShotDetail.getPERSONAL_PIC_IMG());
			// 執行Task
			new DetailTask().execute(param);
		}

		// 如果允許指定推薦，而且user有登入，才顯示appointIcon
		if (snapShotDetail.getSHOW_APPOINT_DECLARE().equals("1")
				&& MainApp.getInstance().isLoggedIn()) {
			// INVISIBLE is used instead of GONE in the else branch, so the icon's slot keeps its
			// width and the name line does not shift.
			appointIcon.setVisibility(View.VISIBLE);
		} else {
			appointIcon.setVisibility(View.INVISIBLE);
		}

		// 取得user id No
		userIdNo = snapShotDetail.getID_NO();

		// 基本資料
		nameView.setText(snapShotDetail.getUSERNAME());
		// Age and sex are written to both view pairs; the length test below decides which pair is
		// seen.
		ageView.setText(snapShotDetail.getAGE_DESC());
		sexView.setText(snapShotDetail.getSEX_DESC());
		ageDetailView.setText(snapShotDetail.getAGE_DESC());
		sexDetailView.setText(snapShotDetail.getSEX_DESC());

		// Compares character count with 8: a 6-character name gets a 120 dp cap with age and sex
		// on the same line, while a 10-character name gets 220 dp and ageSexBlock takes a second
		// line. The recent-job test below then sets the cap again to 120 or 240 dp, so that value
		// is the one in force.
		if (nameView.getText().toString().length() <= 8) {
			// 不超過8個字，就不要占兩行，就放到這一行
			nameView.setMaxWidth(MainApp.getInstance().dpToPx(120.0F));
			ageView.setVisibility(View.VISIBLE);
			sexView.setVisibility(View.VISIBLE);
			ageSexBlock.setVisibility(View.GONE);
		} else {
			// 超過8個字，就占兩行，第二行留給 ageSexBlock
			nameView.setMaxWidth(MainApp.getInstance().dpToPx(220.0F));
			ageView.setVisibility(View.GONE);
			sexView.setVisibility(View.GONE);
			ageSexBlock.setVisibility(View.VISIBLE);
		}
		addressView.setText(snapShotDetail.getADDRESS_SHORT_DESC());
		eduView.setText(snapShotDetail.getEDU_DESC());
		updateDateView.setText(snapShotDetail.getUPDATE_DATE_DESC());
		// With a recent job, the job and "at" plus title category fill the block; without one, the
		// category text moves into recentJobView while the block is INVISIBLE and keeps its space.
		if (snapShotDetail.getRECENT_JOB().length() > 0) {
			nameView.setMaxWidth(MainApp.getInstance().dpToPx(120.0F));
			recentJobView.setText(snapShotDetail.getRECENT_JOB());
			recentJobCatView.setText(getResources().getString(R.string.at)
					+ snapShotDetail.getTITLE_CAT_DESC());
			recentJobBlock.setVisibility(View.VISIBLE);
		} else {
			nameView.setMaxWidth(MainApp.getInstance().dpToPx(240.0F));
			recentJobView.setText(getResources().getString(R.string.at)
					+ snapShotDetail.getTITLE_CAT_DESC());
			recentJobCatView.setText("");
			recentJobBlock.setVisibility(View.INVISIBLE);
		}

		// 配合應徵
		applyHeader.setVisibility(View.GONE);
		// The apply items form a hidden-chain: each flag turns true only if its own item is empty
		// and the previous flag is already true, so the last flag is true only when every item is
		// empty. For example, an empty job name with a message "hello" leaves isApplyMsgHidden
		// false, and applyContainer stays visible even with no filters.
		boolean isApplyJobHidden = true;
		if (snapShotDetail.getAPPLY_JOB_NAME().length() > 0) {
			applyJobNameView.setText(snapShotDetail.getAPPLY_JOB_NAME());
			applyJobBlock.setVisibility(View.VISIBLE);
			isApplyJobHidden = false;
		} else {
			applyJobBlock.setVisibility(View.GONE);
		}
		// Starts at false and becomes true only when the message is empty and the job name was
		// also hidden, keeping the chain rule.
		boolean isApplyMsgHidden = false;
		if (snapShotDetail.getAPPLY_MESSAGE().length() > 0) {
			applyMessageView.setText(snapShotDetail.getAPPLY_MESSAGE());
			applyMessageBlock.setVisibility(View.VISIBLE);
			isApplyMsgHidden = false;
		} else {
			applyMessageBlock.setVisibility(View.GONE);
			if (isApplyJobHidden) {
				isApplyMsgHidden = true;
			}
		}
		boolean isFilterSettingHidden = false;
		List<SimpleDetail> filterQuestion = snapShotDetail
				.getAPPLY_FILTER_SETTING_QUESTION();
		// A null or empty question list is treated the same way, as no filter settings.
		if (filterQuestion != null && filterQuestion.size() > 0) {
			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, MainApp.getInstance().dpToPx(3.0F), 0, MainApp.getInstance().dpToPx(3.0F));

			// Each question becomes a black 14 sp TextView; all rows share the single params
			// object with 3 dp top and bottom margins.
			for (int i = 0; i < filterQuestion.size(); i++) {
				TextView t1 = new TextView(context);
				t1.setText(filterQuestion.get(i).getTITLE_DESC());
				t1.setTextColor(getResources().getColor(R.color.black));
				t1.setTextSize(14);
				t1.setLayoutParams(params);
				filterContainer.addView(t1);
			}
			filterBlock.setVisibility(View.VISIBLE);
			isFilterSettingHidden = false;
		} else {
			filterBlock.setVisibility(View.GONE);
			if (isApplyMsgHidden) {
				isFilterSettingHidden = true;
			}
		}
		boolean isFilterIdsHidden = false;
		// Last link of the chain; isFilterIdsHidden ends true only if job name, message, questions
		// and filter IDs are all empty.
		if (snapShotDetail.getAPPLY_FILTER_IDS_DESC().length() > 0) {
			filterIdsView.setText(snapShotDetail
					.getAPPLY_FILTER_IDS_DESC());
			filterIdsBlock.setVisibility(View.VISIBLE);
			isFilterIdsHidden = false;
		} else {
			filterIdsBlock.setVisibility(View.GONE);
			if (isFilterSettingHidden) {
				isFilterIdsHidden = true;
			}
		}
		// 如果上面四項都沒資料，就不顯示applyContainer
		if (isFilterIdsHidden) {
			// One flag decides the whole apply container because of the chained hidden flags
			// above.
			applyContainer.setVisibility(View.GONE);
		} else {
			applyContainer.setVisibility(View.VISIBLE);
		}

		// 工作經驗
		// 工作經驗 - 前置內容
		jobExpContainer.removeAllViews();
		// 工作經驗 - 工作年資
		expPeriodContainer.removeAllViews();
		// Builds the period line only when EXP_PERIOD_DESC is non-empty; the view is attached
		// before its text is set, which makes no difference to what is shown.
		if (snapShotDetail.getEXP_PERIOD_DESC().length() > 0) {
			TextView t = new TextView(context); // EXP_PERIOD_DESC
			t.setTextSize(14);
			t.setTextColor(getResources().getColor(R.color.black2));
			t.setEllipsize(TruncateAt.END);
			expPeriodContainer.addView(t);
			// When both parts exist they share one TextView, period first and category on the next
			// line, e.g. "A\nB"; the category alone never gets shown.
			if (snapShotDetail.getEXP_CAT_DESC().length() > 0) { // EXP_CAT_DESC
				t.setText(snapShotDetail.getEXP_PERIOD_DESC() + "\n"
						+ snapShotDetail.getEXP_CAT_DESC());
			} else {
				t.setText(snapShotDetail.getEXP_PERIOD_DESC());
			}
			System.out.println("add total");
		}
		// Ties the experience title to whether the period line was added just above.
		if (expPeriodContainer.getChildCount() > 0) {
			expTitleView.setVisibility(View.VISIBLE);
		} else {
			expTitleView.setVisibility(View.GONE);
		}
		// Re-added as the first child because removeAllViews above also detached it; repeated
		// binds therefore do not stack copies.
		jobExpContainer.addView(jobExpEmptyView);
		// 工作經驗 - 各段經歷
		List<JobExpDetail> jobExpList = snapShotDetail.getJOB_EXP();
		// With a null JOB_EXP the section keeps whatever visibility it already had, and only the
		// empty view is in the container.
		if (jobExpList != null) {
			boolean preHidden = snapShotDetail.getEXP_PERIOD_DESC()
					.length() == 0;
			// The section is hidden only when there are no job entries and no period text; a
			// period line alone keeps it visible.
			if (jobExpList.size() == 0 && preHidden) {
				jobExpSection.setVisibility(View.GONE);
			} else {
				jobExpSection.setVisibility(View.VISIBLE);
				LayoutInflater inflater = LayoutInflater.from(context);
				for (int i = 0; i < jobExpList.size(); i++) {
					// Inflated with a null parent, so the root's layout_ attributes from the XML
					// are ignored and addView later supplies default LinearLayout params.
					ViewGroup jobExpGroup = (ViewGroup) inflater.inflate(
							R.layout.widget_job_container, null);
					TextView sectionTitle = (TextView) jobExpGroup.findViewById(R.id.secionTitle);
					TextView comText = (TextView) jobExpGroup.findViewById(R.id.comText);
					TextView titleText = (TextView) jobExpGroup.findViewById(R.id.titleText);
					TextView rangeText = (TextView) jobExpGroup.findViewById(R.id.rangeText);
					LinearLayout detailLinear = (LinearLayout) jobExpGroup.findViewById(R.id.detailLinear);
					TextView jobNoteText = (TextView) jobExpGroup.findViewById(R.id.jobNoteText);

					sectionTitle.setText(jobExpList.get(i).getSECTION_TITLE());
					comText.setText(jobExpList.get(i).getCOM_DESC());
					titleText.setText(jobExpList.get(i).getTITLE_DESC());
					rangeText.setText(jobExpList.get(i).getTIME_RANGE_DESC());
					// An empty note hides the whole detailLinear holder, not just the note text.
					if (jobExpList.get(i).getJOB_NOTE_DESC().length() > 0) {
						jobNoteText.setText(jobExpList.get(i)
								.getJOB_NOTE_DESC());
					} else {
						detailLinear.setVisibility(View.GONE);
					}

					jobExpContainer.addView(jobExpGroup);
				}
			}
		}

		// 教育背景
		highEduView.setText(getResources().getString(R.string.high_edu_level)
				+ snapShotDetail.getHIGH_EDU_LEVEL_DESC());

		// A null list leaves the education section untouched; an empty list hides it only when the
		// highest-education text is empty too.
		List<SimpleDetail> edus = snapShotDetail.getEDUCATION_BACKGROUND();
		if (edus != null) {
			boolean preHidden = snapShotDetail.getHIGH_EDU_LEVEL_DESC()
					.length() == 0;
			if (edus.size() == 0 && preHidden) {
				eduSection.setVisibility(View.GONE);
			} else {
				eduSection.setVisibility(View.VISIBLE);
				eduContainer.removeAllViews();
				// highEduView was detached by removeAllViews, so it returns only when there is
				// text to show after the prefix.
				if (snapShotDetail.getHIGH_EDU_LEVEL_DESC().length() > 0) {
					eduContainer.addView(highEduView);
				}
				for (int i = 0; i < edus.size(); i++) {
					LinearLayout l = new LinearLayout(context);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					params.setMargins(0, MainApp.getInstance().dpToPx(3.0F), 0, MainApp.getInstance().dpToPx(3.0F));
					l.setLayoutParams(params);
					l.setOrientation(LinearLayout.HORIZONTAL);

					TextView t1 = new TextView(context);
					t1.setTextSize(14);
					t1.setTextColor(getResources().getColor(R.color.black2));
					// The label depends on list position: index 0 gets the current-school string,
					// index 1 the previous-school string, and each later index the more-school
					// string; three entries give one of each.
					if (i == 0) {
						t1.setText(getResources().getString(
								R.string.curr_school));
					} else if (i == 1) {
						t1.setText(getResources().getString(
								R.string.prev_school));
					} else {
						t1.setText(getResources().getString(
								R.string.more_school));
					}
					TextView t2 = new TextView(context);
					t2.setText(edus.get(i).getTITLE_DESC());
					t2.setTextSize(14);
					t2.setTextColor(getResources().getColor(R.color.black2));
					l.addView(t1);
					l.addView(t2);
					eduContainer.addView(l);
				}
			}
		}

		// 連絡我方法
		boolean isMobile1Hidden = true;
		// When HALF_SHOW is "0", each number shows as an underlined orange link that opens
		// dialPhone. Any other value shows the first non-empty number in mobile1View as plain
		// text, with its icon and the other phone blocks hidden.
		if (snapShotDetail.getHALF_SHOW().equals("0")) {
			if (snapShotDetail.getMOBILE1().length() > 0) {
				// Size is set explicitly because the plain-text branch sets this same view to 14
				// sp on other binds.
				mobile1View.setTextSize(17);
				mobile1View.setText(Html.fromHtml("<u>"
						+ snapShotDetail.getMOBILE1() + "</u>"));
				mobile1View.setTextColor(getResources().getColor(
						R.color.orange2));
				// Re-enables the view, which the plain-text branch disables, so its click listener
				// can reach dialPhone again.
				mobile1View.setEnabled(true);
				mobile1View.setVisibility(View.VISIBLE);
				mobile1Block.setVisibility(View.VISIBLE);
				isMobile1Hidden = false;
			} else {
				mobile1Block.setVisibility(View.GONE);
			}

			// Same chained-flag rule as the apply block: isComPhoneHidden ends true only when all
			// four numbers are empty.
			boolean isMobile2Hidden = false;
			if (snapShotDetail.getMOBILE2().length() > 0) {
				mobile2View.setText(Html.fromHtml("<u>"
						+ snapShotDetail.getMOBILE2() + "</u>"));
				mobile2View.setTextColor(getResources().getColor(
						R.color.orange2));
				mobile2View.setEnabled(true);
				mobile2View.setVisibility(View.VISIBLE);
				mobile2Block.setVisibility(View.VISIBLE);
				isMobile2Hidden = false;
			} else {
				mobile2Block.setVisibility(View.GONE);
				if (isMobile1Hidden) {
					isMobile2Hidden = true;
				}
			}

			boolean isHomePhonelHidden = false;
			if (snapShotDetail.getHOME_PHONE().length() > 0) {
				homePhoneView.setText(Html.fromHtml("<u>"
						+ snapShotDetail.getHOME_PHONE() + "</u>"));
				homePhoneView.setTextColor(getResources().getColor(
						R.color.orange2));
				homePhoneView.setEnabled(true);
				homePhoneView.setVisibility(View.VISIBLE);
				homePhoneBlock.setVisibility(View.VISIBLE);
				isHomePhonelHidden = false;
			} else {
				homePhoneBlock.setVisibility(View.GONE);
				if (isMobile2Hidden) {
					isHomePhonelHidden = true;
				}
			}

			boolean isComPhoneHidden = false;
			if (snapShotDetail.getCOM_PHONE().length() > 0) {
				comPhoneView.setText(Html.fromHtml("<u>"
						+ snapShotDetail.getCOM_PHONE() + "</u>"));
				comPhoneView.setTextColor(getResources().getColor(
						R.color.orange2));
				comPhoneView.setEnabled(true);
				// For this number the icon is made visible explicitly, alongside its block.
				comPhoneIcon.setVisibility(View.VISIBLE);
				comPhoneBlock.setVisibility(View.VISIBLE);
				isComPhoneHidden = false;
			} else {
				comPhoneBlock.setVisibility(View.GONE);
				if (isHomePhonelHidden) {
					isComPhoneHidden = true;
				}
			}
			// Feeds the four-number result into the call-time and email chain below, so the
			// contact section hides only when no number, no call time and no email exist.
			isMobile1Hidden = isComPhoneHidden;
		} else {
			// Shows at most one number, picked in the order MOBILE1, MOBILE2, HOME_PHONE,
			// COM_PHONE; with only HOME_PHONE and COM_PHONE set, HOME_PHONE is shown in
			// mobile1View.
			if (snapShotDetail.getMOBILE1().length() > 0
					|| snapShotDetail.getMOBILE2().length() > 0
					|| snapShotDetail.getHOME_PHONE().length() > 0
					|| snapShotDetail.getCOM_PHONE().length() > 0) {
				if (snapShotDetail.getMOBILE1().length() > 0) {
					mobile1View.setText(snapShotDetail.getMOBILE1());
				} else if (snapShotDetail.getMOBILE2().length() > 0) {
					mobile1View.setText(snapShotDetail.getMOBILE2());
				} else if (snapShotDetail.getHOME_PHONE().length() > 0) {
					mobile1View.setText(snapShotDetail.getHOME_PHONE());
				} else if (snapShotDetail.getCOM_PHONE().length() > 0) {
					mobile1View.setText(snapShotDetail.getCOM_PHONE());
				}
				mobile1View.setTextColor(getResources().getColor(R.color.black2));
				mobile1View.setTextSize(14);
				// A disabled view does not fire its click listener, so this plain number cannot
				// open the dial dialog.
				mobile1View.setEnabled(false);
				mobile1Icon.setVisibility(View.GONE);
				mobile1Block.setVisibility(View.VISIBLE);
				mobile2Block.setVisibility(View.GONE);
				homePhoneBlock.setVisibility(View.GONE);
				comPhoneBlock.setVisibility(View.GONE);
				isMobile1Hidden = false;
			} else {
				mobile1Block.setVisibility(View.GONE);
			}
		}

		// Continues the contact chain from isMobile1Hidden; isEmailHidden becomes the overall flag
		// for contactSection.
		boolean isCallTimeHidden = false;
		if (snapShotDetail.getCALLTIME_DESC().length() > 0) {
			callTimeView.setText(snapShotDetail.getCALLTIME_DESC());
			callTimeBlock.setVisibility(View.VISIBLE);
			isCallTimeHidden = false;
		} else {
			callTimeBlock.setVisibility(View.GONE);
			if (isMobile1Hidden) {
				isCallTimeHidden = true;
			}
		}
		boolean isEmailHidden = false;
		if (snapShotDetail.getEMAIL_DESC().length() > 0) {
			emailView.setText(snapShotDetail.getEMAIL_DESC());
			emailBlock.setVisibility(View.VISIBLE);
			isEmailHidden = false;
		} else {
			emailBlock.setVisibility(View.GONE);
			if (isCallTimeHidden) {
				isEmailHidden = true;
			}
		}
		// 如果上面項目都沒資料，就不顯示 contactSection
		if (isEmailHidden) {
			contactSection.setVisibility(View.GONE);
		} else {
			contactSection.setVisibility(View.VISIBLE);
		}

		// 其他資訊
		boolean isAddressHidden = true;
		// Starts a chain of twelve items from address to assistive tools; istooldisHidden ends
		// true only if every one of them is empty, and only then is addressSection hidden.
		if (snapShotDetail.getADDRESS_DESC().length() > 0) {
			addressValueView.setText(snapShotDetail.getADDRESS_DESC());
			addressBlock.setVisibility(View.VISIBLE);
			isAddressHidden = false;
		} else {
			addressBlock.setVisibility(View.GONE);
		}
		boolean isroleHidden = false;
		if (snapShotDetail.getROLE_DESC().length() > 0) {
			roleView.setText(snapShotDetail.getROLE_DESC());
			roleBlock.setVisibility(View.VISIBLE);
			isroleHidden = false;
		} else {
			roleBlock.setVisibility(View.GONE);
			if (isAddressHidden) {
				isroleHidden = true;
			}
		}

		boolean isRoleNowHidden = false;
		if (snapShotDetail.getROLE_NOW_DESC().length() > 0) {
			roleNowView.setText(snapShotDetail.getROLE_NOW_DESC());
			roleNowBlock.setVisibility(View.VISIBLE);
			isRoleNowHidden = false;
		} else {
			roleNowBlock.setVisibility(View.GONE);
			if (isroleHidden) {
				isRoleNowHidden = true;
			}
		}

		boolean isDriverLicensenowHidden = false;
		if (snapShotDetail.getDRIVER_LICENSE_DESC().length() > 0) {
			driverView.setText(snapShotDetail.getDRIVER_LICENSE_DESC());
			driverBlock.setVisibility(View.VISIBLE);
			isDriverLicensenowHidden = false;
		} else {
			driverBlock.setVisibility(View.GONE);
			if (isRoleNowHidden) {
				isDriverLicensenowHidden = true;
			}
		}
		boolean isTransportsHidden = false;
		if (snapShotDetail.getTRANSPORTS_DESC().length() > 0) {
			transportView.setText(snapShotDetail.getTRANSPORTS_DESC());
			transportBlock.setVisibility(View.VISIBLE);
			isTransportsHidden = false;
		} else {
			transportBlock.setVisibility(View.GONE);
			if (isDriverLicensenowHidden) {
				isTransportsHidden = true;
			}
		}

		boolean isbasicdataHidden = false;
		if (snapShotDetail.getBASIC_DATA().length() > 0) {
			basicDataView.setText(snapShotDetail.getBASIC_DATA());
			basicDataBlock.setVisibility(View.VISIBLE);
			isbasicdataHidden = false;
		} else {
			basicDataBlock.setVisibility(View.GONE);
			if (isTransportsHidden) {
				isbasicdataHidden = true;
			}
		}

		boolean ismilitaryHidden = false;
		if (snapShotDetail.getMILITARY_DESC().length() > 0) {
			militaryView.setText(snapShotDetail.getMILITARY_DESC());
			militaryBlock.setVisibility(View.VISIBLE);
			ismilitaryHidden = false;
		} else {
			militaryBlock.setVisibility(View.GONE);
			if (isbasicdataHidden) {
				ismilitaryHidden = true;
			}
		}

		boolean isenglishnameHidden = false;
		if (snapShotDetail.getENG_NAME().length() > 0) {
			engNameView.setText(snapShotDetail.getENG_NAME());
			engNameBlock.setVisibility(View.VISIBLE);
			isenglishnameHidden = false;
		} else {
			engNameBlock.setVisibility(View.GONE);
			if (ismilitaryHidden) {
				isenglishnameHidden = true;
			}
		}

		boolean isweightHidden = false;
		if (snapShotDetail.getHIGH_WEIGHT().length() > 0) {
			weightView.setText(snapShotDetail.getHIGH_WEIGHT());
			weightBlock.setVisibility(View.VISIBLE);
			isweightHidden = false;
		} else {
			weightBlock.setVisibility(View.GONE);
			if (isenglishnameHidden) {
				isweightHidden = true;
			}
		}

		boolean isdisabilityHidden = false;
		// Only DIS_ROLE_DESC decides whether this row shows; COMPENDIUM_DESC only changes the text
		// in parentheses.
		if (snapShotDetail.getDIS_ROLE_DESC().length() > 0) {
			// Fixed default text used in the parentheses when COMPENDIUM_DESC is empty.
			String str = "無";
			if (snapShotDetail.getCOMPENDIUM_DESC().length() > 0) {
				str = snapShotDetail.getCOMPENDIUM_DESC();
			}

			// The result reads as the role text, a space, then "(" plus the chosen word plus a
			// fixed suffix and ")".
			disabilityView.setText(snapShotDetail.getDIS_ROLE_DESC() + " ("
					+ str + "殘障手冊)");
			disabilityBlock.setVisibility(View.VISIBLE);
			isdisabilityHidden = false;
		} else {
			disabilityBlock.setVisibility(View.GONE);
			if (isweightHidden) {
				isdisabilityHidden = true;
			}
		}

		boolean isrolestatusHidden = false;
		if (snapShotDetail.getROLE_STATUS_DESC().length() > 0) {
			roleStatusView.setText(snapShotDetail.getROLE_STATUS_DESC());
			roleStatusBlock.setVisibility(View.VISIBLE);
			isrolestatusHidden = false;
		} else {
			roleStatusBlock.setVisibility(View.GONE);
			if (isdisabilityHidden) {
				isrolestatusHidden = true;
			}
		}

		boolean istooldisHidden = false;
		if (snapShotDetail.getDIS_TOOL_DESC().length() > 0) {
			disToolView.setText(snapShotDetail.getDIS_TOOL_DESC());
			disToolBlock.setVisibility(View.VISIBLE);
			istooldisHidden = false;
		} else {
			disToolBlock.setVisibility(View.GONE);
			if (isrolestatusHidden) {
				istooldisHidden = true;
			}
		}

		// 如果上面項目都沒資料，就不顯示 addressSection
		if (istooldisHidden) {
			addressSection.setVisibility(View.GONE);
		} else {
			addressSection.setVisibility(View.VISIBLE);
		}

		// 求職條件
		boolean istitleCatHidden = true;
		// Starts the job-condition chain of eight items; isStartDateHidden ends true only if all
		// are empty, which hides workIntervalSection.
		if (snapShotDetail.getTITLE_CAT_DESC().length() > 0) {
			titleCatView.setText(snapShotDetail.getTITLE_CAT_DESC());
			titleCatBlock.setVisibility(View.VISIBLE);
			istitleCatHidden = false;
		} else {
			titleCatBlock.setVisibility(View.GONE);
		}
		boolean isHopeWorkHidden = false;
		if (snapShotDetail.getHOPE_WORK_DESC().length() > 0) {
			hopeWorkView.setText(snapShotDetail.getHOPE_WORK_DESC());
			hopeWorkBlock.setVisibility(View.VISIBLE);
			isHopeWorkHidden = false;
		} else {
			hopeWorkBlock.setVisibility(View.GONE);
			if (istitleCatHidden) {
				isHopeWorkHidden = true;
			}
		}
		boolean isJobCatHidden = false;
		if (snapShotDetail.getJOB_CATNO_DESC().length() > 0) {
			jobCatView.setText(snapShotDetail.getJOB_CATNO_DESC());
			jobCatBlock.setVisibility(View.VISIBLE);
			isJobCatHidden = false;
		} else {
			jobCatBlock.setVisibility(View.GONE);
			if (isHopeWorkHidden) {
				isJobCatHidden = true;
			}
		}
		boolean isIndCatHidden = false;
		if (snapShotDetail.getIND_CATNO_DESC().length() > 0) {
			indCatView.setText(snapShotDetail.getIND_CATNO_DESC());
			indCatBlock.setVisibility(View.VISIBLE);
			isIndCatHidden = false;
		} else {
			indCatBlock.setVisibility(View.GONE);
			if (isJobCatHidden) {
				isIndCatHidden = true;
			}
		}
		boolean isWcityHidden = false;
		if (snapShotDetail.getWCITYNO_DESC().length() > 0) {
			cityView.setText(snapShotDetail.getWCITYNO_DESC());
			cityBlock.setVisibility(View.VISIBLE);
			isWcityHidden = false;
		} else {
			cityBlock.setVisibility(View.GONE);
			if (isIndCatHidden) {
				isWcityHidden = true;
			}
		}
		boolean isSalaryHidden = false;
		if (snapShotDetail.getHOPE_SALARY_DESC().length() > 0) {
			salaryView.setText(snapShotDetail.getHOPE_SALARY_DESC());
			salaryBlock.setVisibility(View.VISIBLE);
			isSalaryHidden = false;
		} else {
			salaryBlock.setVisibility(View.GONE);
			if (isWcityHidden) {
				isSalaryHidden = true;
			}
		}
		boolean isWorkIntervalHidden = false;
		// Compares with "" instead of checking length, which gives the same result for any
		// non-null string.
		if (!snapShotDetail.getWORK_INTERVAL_DESC_ALL().equals("")) {
			workIntervalView.setText(snapShotDetail.getWORK_INTERVAL_DESC_ALL());
			workIntervalBlock.setVisibility(View.VISIBLE);
			isWorkIntervalHidden = false;
		} else {
			workIntervalBlock.setVisibility(View.GONE);
			if (isSalaryHidden) {
				isWorkIntervalHidden = true;
			}
		}
		boolean isStartDateHidden = false;
		if (snapShotDetail.getSTART_DATE_DESC().length() > 0) {
			startDateView.setText(snapShotDetail.getSTART_DATE_DESC());
			startDateBlock.setVisibility(View.VISIBLE);
			isStartDateHidden = false;
		} else {
			startDateBlock.setVisibility(View.GONE);
			if (isWorkIntervalHidden) {
				isStartDateHidden = true;
			}
		}
		// 如果上面項目都沒資料，就不顯示 workIntervalSection
		if (isStartDateHidden) {
			workIntervalSection.setVisibility(View.GONE);
		} else {
			workIntervalSection.setVisibility(View.VISIBLE);
		}

		// 語言能力
		List<SimpleDetail> languageList = snapShotDetail.getLANGUAGE_ABILITY();
		List<SimpleDetail> localLanguageList = snapShotDetail
				.getLOCAL_LANGUAGE_ABILITY();
		// Null lists become empty ones so the size checks and loops below need no null tests.
		if (languageList == null) {
			languageList = new ArrayList<SimpleDetail>();
		}
		if (localLanguageList == null) {
			localLanguageList = new ArrayList<SimpleDetail>();
		}

		// The section hides only when both lists are empty; one entry in either list shows it.
		if (languageList.size() == 0 && localLanguageList.size() == 0) {
			languageSection.setVisibility(View.GONE);
		} else {
			languageSection.setVisibility(View.VISIBLE);
			languageContainer.removeAllViews();
			// Each row gets its own MATCH_PARENT params with 3 dp vertical margins; general
			// languages are listed before local ones.
			for (int i = 0; i < languageList.size(); i++) {
				TextView t = new TextView(context);
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, MainApp.getInstance().dpToPx(3.0F), 0, MainApp.getInstance().dpToPx(3.0F));
				t.setLayoutParams(params);
				t.setTextSize(14);
				t.setTextColor(getResources().getColor(R.color.black2));
				t.setText(languageList.get(i).getTITLE_DESC());
				languageContainer.addView(t);
			}
			for (int i = 0; i < localLanguageList.size(); i++) {
				TextView t = new TextView(context);
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				params.setMargins(0, MainApp.getInstance().dpToPx(3.0F), 0, MainApp.getInstance()
						.dpToPx(3.0F));
				t.setLayoutParams(params);
				t.setTextSize(14);
				t.setTextColor(getResources().getColor(R.color.black2));
				t.setText(localLanguageList.get(i).getTITLE_DESC());
				languageContainer.addView(t);
			}
		}

		// 技能
		boolean isPcSkillHidden = true;
		// Skills use the same chained-flag rule over three items, with isCertHidden deciding
		// skillSection.
		if (snapShotDetail.getPCSKILL_DESC().length() > 0) {
			pcSkillView.setText(snapShotDetail.getPCSKILL_DESC());
			pcSkillBlock.setVisibility(View.VISIBLE);
			isPcSkillHidden = false;
		} else {
			pcSkillBlock.setVisibility(View.GONE);
		}
		boolean isCareerSkillHidden = false;
		if (snapShotDetail.getCAREERSKILL_DESC().length() > 0) {
			careerSkillView.setText(snapShotDetail.getCAREERSKILL_DESC());
			careerSkillBlock.setVisibility(View.VISIBLE);
			isCareerSkillHidden = false;
		} else {
			careerSkillBlock.setVisibility(View.GONE);
			if (isPcSkillHidden) {
				isCareerSkillHidden = true;
			}
		}
		boolean isCertHidden = false;
		if (snapShotDetail.getCERT_DESC().length() > 0) {
			certView.setText(snapShotDetail.getCERT_DESC());
			certBlock.setVisibility(View.VISIBLE);
			isCertHidden = false;
		} else {
			certBlock.setVisibility(View.GONE);
			if (isCareerSkillHidden) {
				isCertHidden = true;
			}
		}
		// 如果上面項目都沒資料，就不顯示 skillSection
		if (isCertHidden) {
			skillSection.setVisibility(View.GONE);
		} else {
			skillSection.setVisibility(View.VISIBLE);
		}

		// 自傳
		if (snapShotDetail.getAUTO_BLOCK().length() > 0) {
			// A non-empty AUTO_BLOCK replaces both the Chinese and English descriptions, which are
			// hidden, and forces the section visible.
			autoBlockView.setText(snapShotDetail.getAUTO_BLOCK());
			autoBlockView.setVisibility(View.VISIBLE);
			autoDescView.setVisibility(View.GONE);
			autoEngView.setVisibility(View.GONE);
			autoSection.setVisibility(View.VISIBLE);
		} else {
			autoBlockView.setVisibility(View.GONE);
			boolean isAutoDescHidden = true;
			// Only reached when AUTO_BLOCK is empty; the two descriptions then form a two-item
			// hidden-chain for autoSection.
			if (snapShotDetail.getAUTO_DESC().length() > 0) { // AUTO_DESC
				autoDescView.setText(snapShotDetail.getAUTO_DESC());
				autoDescView.setVisibility(View.VISIBLE);
				isAutoDescHidden = false;
			} else {
				autoDescView.setVisibility(View.GONE);
			}
			boolean isAutoEngHidden = false;
			if (snapShotDetail.getAUTO_ENG_DESC().length() > 0) { // AUTO_ENG_DESC
				// The leading newline puts a blank line between the English text and the
				// description above it.
				autoEngView.setText("\n" + snapShotDetail.getAUTO_ENG_DESC());
				autoEngView.setVisibility(View.VISIBLE);
				isAutoEngHidden = false;
			} else {
				autoEngView.setVisibility(View.GONE);
				if (isAutoDescHidden) {
					isAutoEngHidden = true;
				}
			}
			// 如果上面項目都沒資料，就不顯示 autoSection
			if (isAutoEngHidden) {
				autoSection.setVisibility(View.GONE);
			} else {
				autoSection.setVisibility(View.VISIBLE);
			}
		}

		// 附加檔案
		if (snapShotDetail.getATTACH_BLOCK().length() > 0) {
			// A non-empty ATTACH_BLOCK takes the place of the attachment list, and attachBlockView
			// becomes the container's only child.
			attachContainer.removeAllViews();
			attachBlockView.setText(snapShotDetail.getATTACH_BLOCK());
			attachBlockView.setVisibility(View.VISIBLE);
			attachContainer.addView(attachBlockView);
			attachSection.setVisibility(View.VISIBLE);
		} else {
			attachBlockView.setVisibility(View.GONE);
			List<AttachDetail> attachList = snapShotDetail.getATTACH();
			// A null or empty attachment list hides the section when there is no block text.
			if (attachList == null || attachList.size() == 0) {
				attachSection.setVisibility(View.GONE);
			} else {
				attachSection.setVisibility(View.VISIBLE);
				attachContainer.removeAllViews();
				for (int i = 0; i < attachList.size(); i++) {
					TextView t = new TextView(context);
					LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					params.setMargins(0, MainApp.getInstance().dpToPx(3.0F), 0, MainApp.getInstance().dpToPx(3.0F));
					t.setLayoutParams(params);
					t.setTextSize(16);
					t.setLinkTextColor(getResources().getColor(R.color.orange2));
					// Each attachment is an HTML anchor whose href is LINK_DESC and whose visible
					// text is FILENAME_DESC.
					t.setText(Html.fromHtml("<a href='"
							+ attachList.get(i).getLINK_DESC() + "'>"
							+ attachList.get(i).getFILENAME_DESC() + "</a>"));
					// Without LinkMovementMethod the anchor would render in link color but taps
					// would not open it.
					t.setMovementMethod(LinkMovementMethod.getInstance());
					attachContainer.addView(t);
				}
			}
		}
		
		// 推薦人
		if (snapShotDetail.getRECOMMEND_BLOCK().length() > 0) {
			// Same pattern as attachments: block text, if present, takes the place of the
			// per-person list.
			recommendContainer.removeAllViews();
			recommendBlockView.setText(snapShotDetail.getRECOMMEND_BLOCK());
			recommendBlockView.setVisibility(View.VISIBLE);
			recommendContainer.addView(recommendBlockView);
			recommendSection.setVisibility(View.VISIBLE);
		} else {
			recommendBlockView.setVisibility(View.GONE);
			List<RecommendPersonDetail> rList = snapShotDetail.getRECOMMEND();
			// A null or empty recommender list hides the section when there is no block text.
			if (rList == null || rList.size() == 0) {
				recommendSection.setVisibility(View.GONE);
			} else {
				recommendSection.setVisibility(View.VISIBLE);
				recommendContainer.removeAllViews();
				for (int i = 0; i < rList.size(); i++) {
					LayoutParams params0 = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					params0.setMargins(0, MainApp.getInstance().dpToPx(3.0F), 0, MainApp.getInstance().dpToPx(3.0F));

					LayoutParams params1 = new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					params1.setMargins(0, MainApp.getInstance().dpToPx(3.0F), 0, MainApp.getInstance().dpToPx(3.0F));

					// Each recommender row is horizontal: a name column at least 80 dp wide, then
					// a vertical column with company plus title and the contact text.
					TextView t0 = new TextView(context); // recommend
					// person
					// name
					t0.setLayoutParams(params0);
					t0.setTextSize(14);
					t0.setMinWidth(MainApp.getInstance().dpToPx(80.0F));
					t0.setTextColor(getResources().getColor(R.color.black2));
					t0.setText(rList.get(i).getRECOMMEND_NAME());

					LinearLayout l1 = new LinearLayout(context); // person
					// detail
					// info
					l1.setLayoutParams(params0);
					l1.setOrientation(LinearLayout.VERTICAL);
					TextView t1 = new TextView(context); // company and title
					t1.setTextSize(14);
					t1.setTextColor(getResources().getColor(R.color.black2));
					t1.setText(rList.get(i).getRECOMMEND_CO()
							+ " " + rList.get(i).getRECOMMEND_TITLE());
					l1.addView(t1);
					TextView t2 = new TextView(context); // contact
					// Linkify.ALL turns any web address, email address, phone number or map
					// address found in the contact text into tappable orange links.
					t2.setAutoLinkMask(Linkify.ALL);
					t2.setLinkTextColor(getResources().getColor(
							R.color.orange2));
					t2.setTextSize(14);
					t2.setTextColor(getResources().getColor(R.color.black2));
					t2.setText(rList.get(i).getRECOMMEND_CONTACT());
					l1.addView(t2);

					LinearLayout l0 = new LinearLayout(context);
					l0.setLayoutParams(params1);
					l0.setOrientation(LinearLayout.HORIZONTAL);
					l0.addView(t0);
					l0.addView(l1);
					recommendContainer.addView(l0);

					// separator line between items
					if (i < rList.size() - 1) {
						// A 1 dp divider is added after every row except the last, so three
						// recommenders get two dividers.
						View v2 = new View(context);
						v2.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, MainApp.getInstance().dpToPx(1.0F)));
						v2.setBackgroundColor(getResources().getColor(R.color.background2));
						recommendContainer.addView(v2);
					}
				}
			}
		}

		// 完成，打開scrollview
		contentScroll.setVisibility(View.VISIBLE);
		// Reset to the top after binding so a reload does not keep an old scroll position.
		contentScroll.scrollTo(0, 0);
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * 撥打電話
	 * 
	 * @param phone 電話
	 */
	private void dialPhone(String phone) {
		// An empty string shows no dialog; any other text opens a confirmation alert before the
		// dialer is reached.
		final String tel = phone;
		if (tel.length() > 0) {
			showAlertDialog(R.string.alertCaution, R.string.alertCallMessage,
					R.string.phone, new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String uri = "tel:" + tel;
							try {
								// ACTION_DIAL only opens the dialer with the number filled in; the
								// user still places the call there.
								Intent intent = new Intent(Intent.ACTION_DIAL,
										Uri.parse(uri));
								startActivity(intent);
							} catch (Exception e) {
								// Failures such as no app handling the tel: URI are printed and
								// swallowed, so the screen stays as it was.
								e.printStackTrace();
							}
						}
					}, R.string.cancel, new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The cancel button only closes the dialog; the pending flag it reads
							// changes nothing.
							if (isDialPending) {
								// do nothing
							}
						}
					});
		}
	}

	/**
	 * 執行查詢內容或圖片的Task
	 */
	class DetailTask extends AsyncTask<Map<String, String>, Void, Boolean> {

		/**
		 * Set only by the getPic branch of runTask and read in handleResult on the main thread;
		 * each task instance holds its own drawable.
		 */
		private Drawable photo;
		/**
		 * Replaced in runTask by a copy of the passed map, so handleResult can read taskName and a
		 * retry can reuse the same request.
		 */
		private Map<String, String> params = new HashMap<String, String>();

		/**
		 * Runs on a worker thread; the result is handed to onPostExecute on the main thread, where
		 * views may be touched.
		 */
		@Override
		protected Boolean doInBackground(Map<String, String>... paramArrays) {
			return runTask(paramArrays);
		}

		/**
		 * Kept separate from runTask so the view work in handleResult always runs on the main
		 * thread.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			handleResult(result);
		}

		/**
		 * 執行task
		 * 
		 * @param paramArrays 參數MAP
		 * @return 執行結果
		 */
		protected Boolean runTask(Map<String, String>... paramArrays) {
			// Only the first map of the varargs is used, and it must be a HashMap or the cast
			// throws.
			params = (Map<String, String>) ((HashMap<String, String>) paramArrays[0]).clone();
			boolean result = true;
			try {
				// doSearch fetches the Intent url and parses the response into the shared
				// snapShotDetail; getPic loads the drawable from picUrl. A taskName matching
				// neither leaves the result true with nothing done.
				if (params.get("taskName").equals("doSearch")) {
					snapShotDetail = jsonParser.parseResponse(
							HttpHelper.fetchContent(url), SnapShotDetail.class);
				} else if (params.get("taskName").equals("getPic")) {
					photo = ImageUtil.loadDrawableFromUrl(params
							.get("picUrl"));
				}
			} catch (E104RemoteException e) {
				// Both catch blocks only mark the task as failed; when parsing throws,
				// snapShotDetail keeps its previous value.
				result = false;
			} catch (Exception e) {
				result = false;
			}
			return result;
		}

		/**
		 * 處理task執行結果
		 * 
		 * @param result 查詢結果
		 */
		protected void handleResult(Boolean result) {
			// Runs on the main thread after runTask, whichever branch ran.
			isTaskRunning = false;
			// A successful search binds only when parsing produced an object; a null result leaves
			// the page on its loading text.
			if (params.get("taskName").equals("doSearch")) {
				if (result) {
					if (snapShotDetail != null) {
						bindDetailViews();
					}
				} else {
					// On failure an error alert is shown, and its button reruns the same request
					// with the loading dialog shown again.
					showAlertDialog(R.string.alertError,
							R.string.alertErrorMessage, R.string.ok,
							new OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									showLoadingDialog(R.string.processing);
									// Passes the copied params map, so the retry repeats the same
									// taskName and keys.
									new DetailTask().execute(params);
								}
							}, -1, null);
				}
			} else if (params.get("taskName").equals("getPic")) {
				// A failed or empty photo download keeps the placeholder drawable set in
				// bindDetailViews.
				if (result && photo != null) {
					photoView.setImageDrawable(photo);
				}
			}
			// Both task kinds end here, so finishing the photo task also closes any loading dialog
			// still shown.
			isLoading = false;
			hideLoadingDialog();
		}
	}
}
