/*
 * Shows one resume as a read-only, scrolling page and lets the user open a print form for it.
 * onCreate binds every view and requests the resume using the login parameters plus the
 * "versionNo" extra. The asynchronous callback hands the response to applyResumeList, which keeps
 * the first item in resumeDetail and calls bindResume to fill each section, hiding empty rows and
 * whole sections. The photo is fetched on a worker thread and posted back to the UI thread.
 * onResume closes the screen once the user is logged out, and a successful result for request code
 * 100 repeats the same load.
 */
package com.m104.newresume;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.user.AttachDetail;
import com.e104.entity.user.JobExpDetail;
import com.e104.entity.user.RecommendPersonDetail;
import com.e104.entity.user.ResumeDetail;
import com.e104.entity.user.ResumeDetailWrapper;
import com.e104.entity.user.SimpleDetail;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.ibon.IbonPrintFormActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.ImageUtil;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;

/**
 * InflateParams covers the job-experience rows inflated with a null parent in bindResume, where
 * layout attributes on each item's root are ignored.
 */
@SuppressLint({"CutPasteId", "InflateParams"})
public class ResumeDetailActivity extends BaseActivity {

	private ImageView backButton;
	private TextView printButton;
	private ImageView networkErrorView;
	private ScrollView contentScrollView;

	// The resume last bound to the views. applyResumeList replaces it only when a response holds
	// at least one item, so it survives a reload that returns none.
	private ResumeDetail resumeDetail;

	// Written on the worker thread in loadPhoto and read in the runnable it posts to the UI
	// thread. A failed load leaves the earlier value in place.
	private Drawable photoDrawable;

	private ImageView photoImage, appointDeclareIcon;
	private TextView usernameText, engNameText, sexText, maritalText,
			roleNowText, militaryText, updateDateText;
	private LinearLayout birthdayLayout, weightLayout, emailLayout,
			phoneSectionLayout, mobile1Layout, mobile2Layout, homePhoneLayout,
			comPhoneLayout, callTimeLayout, addressLayout, driverLicenseLayout,
			transportsLayout, militaryLayout;
	private TextView birthdayText, weightText, emailText, mobile1Text,
			mobile2Text, homePhoneText, comPhoneText, callTimeText, addressText,
			driverLicenseText, transportsText;
	private LinearLayout eduListLayout;
	// jobExpExtraLayout is taken from the layout once and re-appended after the generated job
	// items on every bind.
	private LinearLayout jobExpListLayout, jobExpExtraLayout;
	// Holds at most one generated TextView; expPeriodTitle is shown only while this layout has a
	// child.
	private LinearLayout expPeriodLayout;
	private TextView expPeriodTitle;
	private LinearLayout titleCatLayout, hopeWorkLayout, startDateLayout,
			workingWillLayout, roleLayout, jobCatLayout, indCatLayout,
			disRoleLayout, disToolLayout, roleStatusLayout, cityLayout,
			hopeSalaryLayout, workIntervalLayout;
	private TextView titleCatText, hopeWorkText, startDateText,
			workingWillText, roleText, jobCatText, indCatText, disRoleText,
			disToolText, roleStatusText, cityText, hopeSalaryText,
			workIntervalText;
	private TextView langText, langTitle;
	private LinearLayout pcSkillLayout, careerSkillLayout, certLayout;
	private TextView pcSkillText, careerSkillText, certText;
	private LinearLayout attachHeaderLayout, autoLayout, autoEngLayout;
	private TextView attachTitle, autoText, autoEngText;
	private LinearLayout attachListLayout;
	private LinearLayout recommendListLayout;

	// Looked up once, then re-added as the first child of eduListLayout after that list is cleared
	// on each bind.
	private TextView eduDescText;
	private RelativeLayout eduSection, jobExpSection, hopeSection,
			personalInfoSection, skillSection, attachSection,
			attachContentLayout, recommendSection;
	private View autoDivider, autoEngDivider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inherited context is used later to build views and the inflater inside bindResume.
		context = this;
		setContentView(R.layout.activity_resume_detail);

		backButton = (ImageView) findViewById(R.id.activity_resume_detail_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		printButton = (TextView) findViewById(R.id.activity_resume_detail_print);
		printButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The print form gets its data only from the extras below, which are copied from
				// this activity's own intent.
				Intent intent = new Intent(ResumeDetailActivity.this,
						IbonPrintFormActivity.class);
				// Reads "versionNo" and "resumeName" from the incoming intent and forwards them
				// under the keys "version_no" and "resume_name".
				intent.putExtra("version_no",
						getIntent().getStringExtra("versionNo"));
				intent.putExtra("resume_name",
						getIntent().getStringExtra("resumeName"));
				startActivity(intent);

				gaUtil.sendEvent("act_ibon_print", "cv_preview");
			}

		});

		networkErrorView = (ImageView) findViewById(R.id.view_network_error_hint);

		contentScrollView = (ScrollView) findViewById(R.id.activity_resume_detail_content);
		// Stays invisible until bindResume finishes, so the empty template is never shown; if the
		// request fails or returns no resume it stays hidden.
		contentScrollView.setVisibility(View.INVISIBLE);

		photoImage = (ImageView) findViewById(R.id.activity_resume_detail_photo);
		appointDeclareIcon = (ImageView) findViewById(R.id.activity_resume_detail_appoint_declare);
		usernameText = (TextView) findViewById(R.id.activity_resume_detail_name);
		engNameText = (TextView) findViewById(R.id.activity_resume_detail_engname);
		sexText = (TextView) findViewById(R.id.activity_resume_detail_sex);
		maritalText = (TextView) findViewById(R.id.activity_resume_detail_marital);
		roleNowText = (TextView) findViewById(R.id.activity_resume_detail_role_now);
		militaryText = (TextView) findViewById(R.id.activity_resume_detail_military);
		militaryLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_military_layout);
		updateDateText = (TextView) findViewById(R.id.activity_resume_detail_update_date);

		personalInfoSection = (RelativeLayout) findViewById(R.id.activity_resume_detail_personal_info_section);

		birthdayLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_birthday_layout);
		birthdayText = (TextView) findViewById(R.id.activity_resume_detail_birthday);
		weightLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_weight_layout);
		weightText = (TextView) findViewById(R.id.activity_resume_detail_weight);
		emailLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_email_layout);
		emailText = (TextView) findViewById(R.id.activity_resume_detail_email);

		phoneSectionLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_phone_section);
		mobile1Layout = (LinearLayout) findViewById(R.id.activity_resume_detail_mobile1_layout);
		mobile1Text = (TextView) findViewById(R.id.activity_resume_detail_mobile1);
		mobile2Layout = (LinearLayout) findViewById(R.id.activity_resume_detail_mobile2_layout);
		mobile2Text = (TextView) findViewById(R.id.activity_resume_detail_mobile2);
		homePhoneLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_home_phone_layout);
		homePhoneText = (TextView) findViewById(R.id.activity_resume_detail_home_phone);
		comPhoneLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_com_phone_layout);
		comPhoneText = (TextView) findViewById(R.id.activity_resume_detail_com_phone);

		callTimeLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_call_time_layout);
		callTimeText = (TextView) findViewById(R.id.activity_resume_detail_call_time);
		addressLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_address_layout);
		addressText = (TextView) findViewById(R.id.activity_resume_detail_address);
		driverLicenseLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_driver_license_layout);
		driverLicenseText = (TextView) findViewById(R.id.activity_resume_detail_driver_license);
		transportsLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_transports_layout);
		transportsText = (TextView) findViewById(R.id.activity_resume_detail_transports);

		eduSection = (RelativeLayout) findViewById(R.id.activity_resume_detail_edu_section);
		eduListLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_edu_list);
		eduDescText = (TextView) findViewById(R.id.view_education_desc);

		jobExpSection = (RelativeLayout) findViewById(R.id.activity_resume_detail_job_exp_section);
		jobExpListLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_job_exp_list);
		jobExpExtraLayout = (LinearLayout) findViewById(R.id.view_job_extra_info);
		expPeriodLayout = (LinearLayout) findViewById(R.id.view_exp_period_layout);
		expPeriodTitle = (TextView) findViewById(R.id.view_exp_period_title);

		hopeSection = (RelativeLayout) findViewById(R.id.activity_resume_detail_hope_section);

		titleCatLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_title_cat_layout);
		titleCatText = (TextView) findViewById(R.id.activity_resume_detail_title_cat);
		hopeWorkLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_hope_work_layout);
		hopeWorkText = (TextView) findViewById(R.id.activity_resume_detail_hope_work);
		startDateLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_start_date_layout);
		startDateText = (TextView) findViewById(R.id.activity_resume_detail_start_date);
		workingWillLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_working_will_layout);
		workingWillText = (TextView) findViewById(R.id.activity_resume_detail_working_will);
		roleLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_role_layout);
		roleText = (TextView) findViewById(R.id.activity_resume_detail_role);
		jobCatLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_job_cat_layout);
		jobCatText = (TextView) findViewById(R.id.activity_resume_detail_job_cat);
		indCatLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_ind_cat_layout);
		indCatText = (TextView) findViewById(R.id.activity_resume_detail_ind_cat);

		disRoleLayout = (LinearLayout) findViewById(R.id.view_resume_detail_dis_role_layout);
		disRoleText = (TextView) findViewById(R.id.view_resume_detail_dis_role_text);
		disToolLayout = (LinearLayout) findViewById(R.id.view_resume_detail_dis_tool_layout);
		disToolText = (TextView) findViewById(R.id.view_resume_detail_dis_tool_text);
		roleStatusLayout = (LinearLayout) findViewById(R.id.view_resume_detail_role_status_layout);
		roleStatusText = (TextView) findViewById(R.id.view_resume_detail_role_status_text);

		cityLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_city_layout);
		cityText = (TextView) findViewById(R.id.activity_resume_detail_city);
		hopeSalaryLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_hope_salary_layout);
		hopeSalaryText = (TextView) findViewById(R.id.activity_resume_detail_hope_salary);
		workIntervalLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_work_interval_layout);
		workIntervalText = (TextView) findViewById(R.id.activity_resume_detail_work_interval);

		skillSection = (RelativeLayout) findViewById(R.id.activity_resume_detail_skill_section);
		langText = (TextView) findViewById(R.id.view_resume_detail_lang_text);
		langTitle = (TextView) findViewById(R.id.view_resume_detail_lang_title);
		pcSkillLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_pc_skill_layout);
		pcSkillText = (TextView) findViewById(R.id.activity_resume_detail_pc_skill);
		careerSkillLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_career_skill_layout);
		careerSkillText = (TextView) findViewById(R.id.activity_resume_detail_career_skill);
		certLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_cert_layout);
		certText = (TextView) findViewById(R.id.activity_resume_detail_cert);

		attachSection = (RelativeLayout) findViewById(R.id.activity_resume_detail_attach_section);
		attachTitle = (TextView) findViewById(R.id.activity_resume_detail_attach_title);
		attachHeaderLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_attach_header_layout);
		autoLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_auto_layout);
		autoText = (TextView) findViewById(R.id.activity_resume_detail_auto);
		autoEngLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_auto_eng_layout);
		autoEngText = (TextView) findViewById(R.id.activity_resume_detail_auto_eng);
		attachContentLayout = (RelativeLayout) findViewById(R.id.activity_resume_detail_attach_content_layout);
		attachListLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_attach_list);
		autoDivider = findViewById(R.id.activity_resume_detail_auto_divider);
		autoEngDivider = findViewById(R.id.activity_resume_detail_auto_eng_divider);

		recommendSection = (RelativeLayout) findViewById(R.id.activity_resume_detail_recommend_section);
		recommendListLayout = (LinearLayout) findViewById(R.id.activity_resume_detail_recommend_list);

		// Builds the login parameters and adds the version number. The map goes into the inherited
		// query field and is also captured by loadResume, so a retry sends the same values.
		query = RequestParams.getInstance().getLoginParams();
		query.put("version_no", getIntent().getStringExtra("versionNo"));
		loadResume(query);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Records this class at pause time; onResume compares it with the current class.
		MainApp.getInstance().lastActivityClass = ResumeDetailActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = ResumeDetailActivity.class;

		// A logged-out user leaves the screen at once, and the network check below is skipped.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs only when the class recorded at the last pause is this
				// class, and only while the app-wide isEvaluationShown flag is false. Setting the
				// flag first means later resumes skip it until something clears the flag.
				if (MainApp.getInstance().lastActivityClass == MainApp
						.getInstance().currentActivityClass) {
					if (!MainApp.getInstance().isEvaluationShown) {
						MainApp.getInstance().isEvaluationShown = true;

						showLoadingDialog(R.string.loading);
						// Passes a one-element array that holds a null map as the task's varargs
						// parameter.
						new UpdateCheckTask(this).execute(new Map[] { null });
					}
				}

				// The hint follows connectivity at each resume; the resume request is not sent
				// again here.
				networkErrorView.setVisibility(View.GONE);
			} else
				networkErrorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the loading dialog so it is not left showing over a destroyed activity.
		dismissLoadingDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 100 with RESULT_OK and a "success" extra of true reloads; any other
		// combination leaves the screen as it is.
		if (requestCode == 100 && resultCode == RESULT_OK
				&& data.getBooleanExtra("success", false)) {
			// Passes the same result data back to this activity's caller before reloading the
			// resume.
			setResult(RESULT_OK, data);

			query = RequestParams.getInstance().getLoginParams();
			query.put("version_no", getIntent().getStringExtra("versionNo"));
			loadResume(query);
		}
	}

	// Fills every section from resumeDetail, which must be non-null (applyResumeList checks this)
	// and must be called on the UI thread. Each row is set and shown when it has text and set to
	// GONE otherwise, and every visibility is set again on each call, so binding after a reload
	// does not keep rows from the previous data.
	private void bindResume() {

		// The photo is loaded only for a non-empty URL; otherwise photoImage keeps whatever it
		// already shows.
		if (resumeDetail.getPIC_URL() != null
				&& resumeDetail.getPIC_URL().length() > 0)
			loadPhoto(resumeDetail.getPIC_URL());

		// Only the exact string "0" hides the icon, and INVISIBLE keeps its space in the layout;
		// null or any other value shows it.
		if (resumeDetail.getSHOW_APPOINT_DECLARE() != null
				&& resumeDetail.getSHOW_APPOINT_DECLARE().equals("0"))
			appointDeclareIcon.setVisibility(View.INVISIBLE);
		else
			appointDeclareIcon.setVisibility(View.VISIBLE);

		usernameText.setText(resumeDetail.getUSERNAME());
		// The English name collapses entirely (GONE) when missing, unlike the appoint icon above.
		if (resumeDetail.getENG_NAME() != null
				&& resumeDetail.getENG_NAME().length() > 0) {
			engNameText.setText(resumeDetail.getENG_NAME());
			engNameText.setVisibility(View.VISIBLE);
		} else
			engNameText.setVisibility(View.GONE);
		sexText.setText(resumeDetail.getSEX_DESC());
		maritalText.setText(resumeDetail.getMARITAL_DESC());
		roleNowText.setText(resumeDetail.getROLE_NOW_DESC());
		militaryText.setText(resumeDetail.getMILITARY_DESC());

		// The military row is hidden only for a non-null empty string, and shown otherwise, so a
		// reload that fills it shows it again.
		if (resumeDetail.getMILITARY_DESC() != null
				&& resumeDetail.getMILITARY_DESC().length() == 0)
			militaryLayout.setVisibility(View.GONE);
		else
			militaryLayout.setVisibility(View.VISIBLE);

		// The update date is appended to a localised prefix string.
		updateDateText.setText(getResources().getString(R.string.updateat)
				+ resumeDetail.getUPDATE_DATE_DESC());

		// each section is hidden only when every one of its rows is empty
		boolean personalInfoHidden = true;
		boolean phoneHidden = true;
		if (hasText(resumeDetail.getBIRTHDAY_DESC())) {
			birthdayText.setText(resumeDetail.getBIRTHDAY_DESC());
			birthdayLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			birthdayLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getHIGH_WEIGHT())) {
			weightText.setText(resumeDetail.getHIGH_WEIGHT());
			weightLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			weightLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getEMAIL_DESC())) {
			emailText.setText(resumeDetail.getEMAIL_DESC());
			emailLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			emailLayout.setVisibility(View.GONE);
		}
		// Each phone shown is recoloured and disabled. A phone row also counts toward personal
		// info, so one non-empty number keeps both the phone group and the personal section
		// visible.
		if (hasText(resumeDetail.getMOBILE1())) {
			mobile1Text.setText(resumeDetail.getMOBILE1());
			mobile1Text.setTextColor(getResources().getColor(
					R.color.digitalAppealed));
			mobile1Text.setEnabled(false);
			mobile1Layout.setVisibility(View.VISIBLE);
			phoneHidden = false;
			personalInfoHidden = false;
		} else {
			mobile1Layout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getMOBILE2())) {
			mobile2Text.setText(resumeDetail.getMOBILE2());
			mobile2Text.setTextColor(getResources().getColor(
					R.color.digitalAppealed));
			mobile2Text.setEnabled(false);
			mobile2Layout.setVisibility(View.VISIBLE);
			phoneHidden = false;
			personalInfoHidden = false;
		} else {
			mobile2Layout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getHOME_PHONE())) {
			homePhoneText.setText(resumeDetail.getHOME_PHONE());
			homePhoneText.setTextColor(getResources().getColor(
					R.color.digitalAppealed));
			homePhoneText.setEnabled(false);
			homePhoneLayout.setVisibility(View.VISIBLE);
			phoneHidden = false;
			personalInfoHidden = false;
		} else {
			homePhoneLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getCOM_PHONE())) {
			comPhoneText.setText(resumeDetail.getCOM_PHONE());
			comPhoneText.setTextColor(getResources().getColor(
					R.color.digitalAppealed));
			comPhoneText.setEnabled(false);
			comPhoneLayout.setVisibility(View.VISIBLE);
			phoneHidden = false;
			personalInfoHidden = false;
		} else {
			comPhoneLayout.setVisibility(View.GONE);
		}

		// The phone group has its own visibility flag, separate from the personal section that
		// contains it.
		if (phoneHidden)
			phoneSectionLayout.setVisibility(View.GONE);
		else
			phoneSectionLayout.setVisibility(View.VISIBLE);

		if (hasText(resumeDetail.getCALLTIME_DESC())) {
			callTimeText.setText(resumeDetail.getCALLTIME_DESC());
			callTimeLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			callTimeLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getADDRESS_DESC())) {
			addressText.setText(resumeDetail.getADDRESS_DESC());
			addressLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			addressLayout.setVisibility(View.GONE);
		}

		// Disability role, status and tool rows also count toward the personal section.
		if (hasText(resumeDetail.getDIS_ROLE_DESC())) {
			disRoleText.setText(resumeDetail.getDIS_ROLE_DESC());
			disRoleLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			disRoleLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getROLE_STATUS_DESC())) {
			roleStatusText.setText(resumeDetail.getROLE_STATUS_DESC());
			roleStatusLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			roleStatusLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getDIS_TOOL_DESC())) {
			disToolText.setText(resumeDetail.getDIS_TOOL_DESC());
			disToolLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			disToolLayout.setVisibility(View.GONE);
		}

		if (hasText(resumeDetail.getDRIVER_LICENSE_DESC())) {
			driverLicenseText.setText(resumeDetail.getDRIVER_LICENSE_DESC());
			driverLicenseLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			driverLicenseLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getTRANSPORTS_DESC())) {
			transportsText.setText(resumeDetail.getTRANSPORTS_DESC());
			transportsLayout.setVisibility(View.VISIBLE);
			personalInfoHidden = false;
		} else {
			transportsLayout.setVisibility(View.GONE);
		}

		// For example, with only EMAIL_DESC filled, personalInfoHidden turns false at the email
		// row and the section is shown with just that row.
		if (personalInfoHidden)
			personalInfoSection.setVisibility(View.GONE);
		else
			personalInfoSection.setVisibility(View.VISIBLE);

		eduDescText.setText(getResources().getString(R.string.edu_type)
				+ resumeDetail.getEDU_DESC());
		List<SimpleDetail> educationBackground = resumeDetail
				.getEDUCATION_BACKGROUND();
		// A null list leaves eduSection in its prior visibility; an empty list hides it.
		if (educationBackground != null) {
			if (educationBackground.size() == 0)
				eduSection.setVisibility(View.GONE);
			else {
				eduSection.setVisibility(View.VISIBLE);

				// Clearing first, eduDescText included, stops a reload from duplicating rows; the
				// description is then re-added as the first child.
				eduListLayout.removeAllViews();

				if (hasText(resumeDetail.getEDU_DESC()))
					eduListLayout.addView(eduDescText);

				for (int p = 0; p < educationBackground.size(); p++) {
					LinearLayout educationLayout = new LinearLayout(context);
					RelativeLayout.LayoutParams educationLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					// 3dp of space above and below each education row.
					educationLayoutParams.setMargins(0, MainApp.getInstance()
							.dpToPx(3.0F), 0, MainApp.getInstance().dpToPx(3.0F));
					educationLayout.setLayoutParams(educationLayoutParams);
					educationLayout.setOrientation(LinearLayout.HORIZONTAL);

					TextView levelText = new TextView(context);
					levelText.setTextSize(14);
					levelText.setTextColor(getResources().getColor(
							R.color.digitalAppealed));

					// The tag is chosen by position: with three entries, index 0 gets the left
					// tag, 1 the middle tag and 2 the right tag; a fourth or later entry also gets
					// the right tag.
					if (p == 0)
						levelText.setText(getResources().getString(
								R.string.edu_left_tag));
					else if (p == 1)
						levelText.setText(getResources().getString(
								R.string.edu_middle_tag));
					else
						levelText.setText(getResources().getString(
								R.string.edu_right_tag));

					TextView education = new TextView(context);
					education.setText(educationBackground.get(p)
							.getTITLE_DESC());
					education.setTextSize(14);
					education.setTextColor(getResources().getColor(
							R.color.digitalAppealed));

					educationLayout.addView(levelText);
					educationLayout.addView(education);

					eduListLayout.addView(educationLayout);
				}
			}
		}

		// Cleared even when jobExp is null, because jobExpExtraLayout is appended again afterwards
		// in every case.
		jobExpListLayout.removeAllViews();
		List<JobExpDetail> jobExp = resumeDetail.getJOB_EXP();
		if (jobExp != null) {
			// The section hides only when the list is empty and EXP_PERIOD_DESC is a non-null
			// empty string. An empty list with a null period description still shows the section.
			if (jobExp.size() == 0
					&& resumeDetail.getEXP_PERIOD_DESC() != null
					&& resumeDetail.getEXP_PERIOD_DESC().length() == 0)
				jobExpSection.setVisibility(View.GONE);
			else {
				jobExpSection.setVisibility(View.VISIBLE);

				LayoutInflater inflater = LayoutInflater.from(context);
				for (int p = 0; p < jobExp.size(); p++) {
					// Inflated with no parent; the item gets default layout params when added to
					// jobExpListLayout.
					ViewGroup layout = (ViewGroup) inflater.inflate(
							R.layout.view_job_exp_item, null);

					LinearLayout jobExpDetailLayout = (LinearLayout) layout
							.findViewById(R.id.view_job_exp_detail_layout);
					TextView jobExpDetailText = (TextView) layout
							.findViewById(R.id.view_job_exp_detail_text);

					TextView jobExpSectionTitleText = (TextView) layout
							.findViewById(R.id.view_job_exp_section_title);
					jobExpSectionTitleText.setText(jobExp.get(p)
							.getSECTION_TITLE());
					TextView jobExpComText = (TextView) layout
							.findViewById(R.id.view_job_exp_com);
					jobExpComText.setText(jobExp.get(p).getCOM_DESC());
					TextView jobExpTitleText = (TextView) layout
							.findViewById(R.id.view_job_exp_title);
					jobExpTitleText.setText(jobExp.get(p).getTITLE_DESC());
					TextView jobExpPeriodText = (TextView) layout
							.findViewById(R.id.view_job_exp_period);
					jobExpPeriodText.setText(jobExp.get(p)
							.getTIME_RANGE_DESC());

					// Each item is freshly inflated, so the detail row starts visible and only
					// needs hiding when the note is empty.
					if (hasText(jobExp.get(p).getJOB_NOTE_DESC())) {
						jobExpDetailText.setText(jobExp.get(p)
								.getJOB_NOTE_DESC());
					} else
						jobExpDetailLayout.setVisibility(View.GONE);
					jobExpListLayout.addView(layout);
				}
			}
		}

		// Cleared on each bind so a reload never stacks a second period TextView.
		expPeriodLayout.removeAllViews();
		if (hasText(resumeDetail.getEXP_PERIOD_DESC())) {
			TextView tv = new TextView(context);
			tv.setTextSize(14);
			tv.setTextColor(getResources().getColor(R.color.digitalAppealed));
			tv.setSingleLine(false);
			tv.setText(resumeDetail.getEXP_PERIOD_DESC());
			expPeriodLayout.addView(tv);
		}

		// The title tracks whether a period view was added just above.
		if (expPeriodLayout.getChildCount() > 0)
			expPeriodTitle.setVisibility(View.VISIBLE);
		else
			expPeriodTitle.setVisibility(View.GONE);

		// Appended after the job items so the extra block sits below them. Because removeAllViews
		// ran first, the view has no parent here and is not added twice.
		jobExpListLayout.addView(jobExpExtraLayout);

		boolean hopeSectionHidden = true;
		if (hasText(resumeDetail.getTITLE_CAT_DESC())) {
			titleCatText.setText(resumeDetail.getTITLE_CAT_DESC());
			titleCatLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			titleCatLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getHOPE_WORK_DESC())) {
			hopeWorkText.setText(resumeDetail.getHOPE_WORK_DESC());
			hopeWorkLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			hopeWorkLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getSTART_DATE_DESC())) {
			startDateText.setText(resumeDetail.getSTART_DATE_DESC());
			startDateLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			startDateLayout.setVisibility(View.GONE);
		}
		// Same test as hasText, written inline.
		if (resumeDetail.getWORKING_WILL_DESC() != null
				&& resumeDetail.getWORKING_WILL_DESC().length() > 0) {
			workingWillText.setText(resumeDetail.getWORKING_WILL_DESC());
			workingWillLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			workingWillLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getROLE_DESC())) {
			roleText.setText(resumeDetail.getROLE_DESC());
			roleLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			roleLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getJOB_CATNO_DESC())) {
			jobCatText.setText(resumeDetail.getJOB_CATNO_DESC());
			jobCatLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			jobCatLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getIND_CATNO_DESC())) {
			indCatText.setText(resumeDetail.getIND_CATNO_DESC());
			indCatLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			indCatLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getWCITYNO_DESC())) {
			cityText.setText(resumeDetail.getWCITYNO_DESC());
			cityLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			cityLayout.setVisibility(View.GONE);
		}
		// Same as hasText, since for a non-null string not equal to "" the length is above zero.
		if (resumeDetail.getWORK_INTERVAL_DESC_ALL() != null
				&& !resumeDetail.getWORK_INTERVAL_DESC_ALL().equals("")) {
			workIntervalText.setText(resumeDetail.getWORK_INTERVAL_DESC_ALL());
			workIntervalLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			workIntervalLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getHOPE_SALARY_DESC())) {
			hopeSalaryText.setText(resumeDetail.getHOPE_SALARY_DESC());
			hopeSalaryLayout.setVisibility(View.VISIBLE);
			hopeSectionHidden = false;
		} else {
			hopeSalaryLayout.setVisibility(View.GONE);
		}

		if (hopeSectionHidden)
			hopeSection.setVisibility(View.GONE);
		else
			hopeSection.setVisibility(View.VISIBLE);

		boolean skillSectionHidden = true;
		// The language entry toggles its text and its title directly, with no wrapping layout.
		if (hasText(resumeDetail.getLANG_DESC())) {
			langText.setText(resumeDetail.getLANG_DESC());
			langText.setVisibility(View.VISIBLE);
			langTitle.setVisibility(View.VISIBLE);
			skillSectionHidden = false;
		} else {
			langText.setVisibility(View.GONE);
			langTitle.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getPCSKILL_DESC())) {
			pcSkillText.setText(resumeDetail.getPCSKILL_DESC());
			pcSkillLayout.setVisibility(View.VISIBLE);
			skillSectionHidden = false;
		} else {
			pcSkillLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getCAREERSKILL_DESC())) {
			careerSkillText.setText(resumeDetail.getCAREERSKILL_DESC());
			careerSkillLayout.setVisibility(View.VISIBLE);
			skillSectionHidden = false;
		} else {
			careerSkillLayout.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getCERT_DESC())) {
			certText.setText(resumeDetail.getCERT_DESC());
			certLayout.setVisibility(View.VISIBLE);
			skillSectionHidden = false;
		} else {
			certLayout.setVisibility(View.GONE);
		}

		if (skillSectionHidden)
			skillSection.setVisibility(View.GONE);
		else
			skillSection.setVisibility(View.VISIBLE);

		boolean attachSectionHidden = true;
		// The Chinese and English self-introductions each toggle their own divider together with
		// their row.
		if (hasText(resumeDetail.getAUTO_DESC())) {
			autoText.setText(resumeDetail.getAUTO_DESC());
			autoLayout.setVisibility(View.VISIBLE);
			autoDivider.setVisibility(View.VISIBLE);
			attachSectionHidden = false;
		} else {
			autoLayout.setVisibility(View.GONE);
			autoDivider.setVisibility(View.GONE);
		}
		if (hasText(resumeDetail.getAUTO_ENG_DESC())) {
			autoEngText.setText(resumeDetail.getAUTO_ENG_DESC());
			autoEngLayout.setVisibility(View.VISIBLE);
			autoEngDivider.setVisibility(View.VISIBLE);
			attachSectionHidden = false;
		} else {
			autoEngLayout.setVisibility(View.GONE);
			autoEngDivider.setVisibility(View.GONE);
		}

		List<AttachDetail> attach = resumeDetail.getATTACH();
		// attachContentLayout wraps only the file links; the attach section as a whole is shown if
		// either introduction or any attachment exists.
		if (attach != null && attach.size() != 0) {
			attachContentLayout.setVisibility(View.VISIBLE);
			attachSectionHidden = false;

			// Cleared before rebuilding so a reload does not duplicate links.
			attachListLayout.removeAllViews();
			for (int q = 0; q < attach.size(); q++) {
				TextView anchorText = new TextView(context);
				LinearLayout.LayoutParams anchorTextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				anchorTextParams.setMargins(0, 0, 0, MainApp.getInstance()
						.dpToPx(5.0F));
				anchorText.setLayoutParams(anchorTextParams);

				anchorText.setTextSize(14);
				anchorText.setLinkTextColor(getResources().getColor(
						R.color.linkTextColor));
				// Builds an HTML anchor whose href is LINK_DESC and whose text is FILENAME_DESC.
				anchorText.setText(Html.fromHtml("<a href='"
						+ attach.get(q).getLINK_DESC() + "'>"
						+ attach.get(q).getFILENAME_DESC() + "</a>"));
				// Without LinkMovementMethod the link would render but not respond to taps.
				anchorText.setMovementMethod(LinkMovementMethod.getInstance());

				attachListLayout.addView(anchorText);
			}

		} else {
			attachContentLayout.setVisibility(View.GONE);
		}

		if (attachSectionHidden)
			attachSection.setVisibility(View.GONE);
		else
			attachSection.setVisibility(View.VISIBLE);

		List<RecommendPersonDetail> recommend = resumeDetail.getRECOMMEND();
		// A null or empty list hides the recommender section; otherwise it is rebuilt from
		// scratch.
		if (recommend != null && recommend.size() != 0) {
			recommendSection.setVisibility(View.VISIBLE);

			recommendListLayout.removeAllViews();
			for (int x = 0; x < recommend.size(); x++) {
				LinearLayout.LayoutParams recommendTextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				recommendTextParams.setMargins(0,
						MainApp.getInstance().dpToPx(3.0F), 0,
						MainApp.getInstance().dpToPx(3.0F));

				LinearLayout.LayoutParams recommendInfoParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				recommendInfoParams.setMargins(0,
						MainApp.getInstance().dpToPx(3.0F), 0,
						MainApp.getInstance().dpToPx(3.0F));

				TextView recommendName = new TextView(context);
				recommendName.setLayoutParams(recommendTextParams);
				recommendName.setTextSize(14);
				// A minimum width of 100dp for the name row.
				recommendName.setMinWidth(MainApp.getInstance()
						.dpToPx(100.0F));
				recommendName.setTextColor(getResources().getColor(
						R.color.digitalAppealed));
				recommendName.setText(getResources().getString(
						R.string.recommend_name)
						+ recommend.get(x).getRECOMMEND_NAME());

				TextView recommendCo = new TextView(context);
				recommendCo.setTextSize(14);
				recommendCo.setTextColor(getResources().getColor(
						R.color.digitalAppealed));
				recommendCo.setText(getResources().getString(
						R.string.recommend_co)
						+ recommend.get(x).getRECOMMEND_CO());

				TextView recommendTitle = new TextView(context);
				recommendTitle.setTextSize(14);
				recommendTitle.setTextColor(getResources().getColor(
						R.color.digitalAppealed));
				recommendTitle.setText(getResources().getString(
						R.string.recommend_title)
						+ recommend.get(x).getRECOMMEND_TITLE());

				TextView recommendPhone = new TextView(context);
				recommendPhone.setTextSize(14);
				recommendPhone.setTextColor(getResources().getColor(
						R.color.digitalAppealed));
				recommendPhone.setText(getResources().getString(
						R.string.recommend_tel)
						+ recommend.get(x).getRECOMMEND_TEL());

				TextView recommendEmail = new TextView(context);
				recommendEmail.setTextSize(14);
				recommendEmail.setTextColor(getResources().getColor(
						R.color.digitalAppealed));
				recommendEmail.setText(getResources().getString(
						R.string.recommend_email)
						+ recommend.get(x).getRECOMMEND_EMAIL());

				// Each recommender becomes a vertical stack of five labelled rows: name, company,
				// title, phone and email.
				LinearLayout recommendLayout = new LinearLayout(context);
				recommendLayout.setLayoutParams(recommendInfoParams);
				recommendLayout.setOrientation(LinearLayout.VERTICAL);

				recommendLayout.addView(recommendName);
				recommendLayout.addView(recommendCo);
				recommendLayout.addView(recommendTitle);
				recommendLayout.addView(recommendPhone);
				recommendLayout.addView(recommendEmail);

				recommendListLayout.addView(recommendLayout);
			}

		} else
			recommendSection.setVisibility(View.GONE);

		// Revealed last, once every section has been filled and sized.
		contentScrollView.setVisibility(View.VISIBLE);
	}

	// Sends the resume request and binds the result. The loading dialog shown here is hidden by
	// the progress listener once the callback reports that progress has stopped.
	private void loadResume(final Map<String, String> query) {

		showLoadingDialog(R.string.loading);

		UserService userService = RetrofitManager.getInstance(
				ApiConfig.baseUrl + ApiConfig.servicePath).createService(
				UserService.class);
		// The query map is encoded by RequestEncoder before being sent. onSuccess and onFail cast
		// the result to ResumeDetailWrapper.
		userService.requestResumeRead(RequestEncoder.encode(query)).enqueue(new ErrorAwareCallBack(this) {

			@Override
			public void onSuccess(BaseResult result) {
				onWrapperLoaded((ResumeDetailWrapper) result);
			}

			@Override
			public void onFail(BaseResult result) {
				handleFailWrapper((ResumeDetailWrapper) result);
			}

			@Override
			public void onRetry() {
				// Retrying reuses the same captured query map.
				loadResume(query);
			}

			public void onWrapperLoaded(ResumeDetailWrapper result) {
				// A null result or list is ignored, so the content view stays hidden.
				if (result != null && result.getList() != null) {
					applyResumeList(result.getList());
				}
			}

			public void handleFailWrapper(ResumeDetailWrapper result) {

			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isShow) {
				// Only the hide signal is acted on; the dialog was already shown before the
				// request.
				if (!isShow) {
					hideLoadingDialog();
				}
			}
		}));

	}

	// Uses only the first item of the list. An empty or null list leaves resumeDetail unchanged,
	// so an earlier resume, if any, is bound again.
	private void applyResumeList(ResumeDetailWrapper.ListItem list) {

		if (list != null && list.getItem() != null && list.getItem().size() > 0)
			resumeDetail = list.getItem().get(0);

		if (resumeDetail != null) {
			bindResume();

			// The print button appears only when the opening intent carries a non-null
			// "show_toolbar" extra; its value is not read.
			if (getIntent().getStringExtra("show_toolbar") != null)
				printButton.setVisibility(View.VISIBLE);
		}
	}

	// Network and decoding run off the UI thread; the result is shown through runOnUiThread
	// because views may only be changed on the main thread.
	private void loadPhoto(final String photoUrl) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// A malformed URL skips the load, and any exception from the loader is printed. In
				// both cases the UI runnable is still posted.
				try {
					URL url = new URL(photoUrl);
					try {
						photoDrawable = ImageUtil.loadBase64Drawable(context,
								url);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						showPhoto(photoDrawable);
					}

				});
			}

		}).start();
	}

	// A null drawable falls back to the default photo resource.
	private void showPhoto(Drawable photoDrawable) {
		if (photoDrawable != null)
			photoImage.setImageDrawable(photoDrawable);
		else
			photoImage.setImageResource(R.drawable.icon_default_photo);
	}

	// True for any non-null string with at least one character, so a single space counts as text.
	private boolean hasText(String val) {
		return val != null && val.length() > 0;
	}

}
