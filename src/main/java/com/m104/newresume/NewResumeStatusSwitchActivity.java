/*
 * Lets the user set one resume as open, semi-open or declined, along with three related settings,
 * and sends the choice to the server. onCreate copies the eligible resumes from the launching
 * intent into two parallel lists, one kept as the starting point and one edited on save. It also
 * wires five option dialogs whose adapters read and write the shared fields selectedResumeIndex,
 * selectedStatus and the three setting strings. The save button turns those fields into per-resume
 * switch codes, a version number, a change log and the settings, and saveResumeSwitch posts them.
 * On success the activity returns RESULT_OK and closes; onResume closes it when the user is not
 * logged in.
 */
package com.m104.newresume;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.user.MasterResumeStatus;
import com.e104.entity.user.ResumeListItem;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ErrorAwareCallBack;
import unnamed.WebViewHolder;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import unnamed.ApiConfig;
import unnamed.RequestEncoder;

public class NewResumeStatusSwitchActivity extends BaseActivity{
	
	/**
	 * Rows list the edited resumes by name. Choosing one only sets selectedResumeIndex and the
	 * shown name; the status is applied to that resume at save time.
	 */
	private ResumeListAdapter resumeAdapter = new ResumeListAdapter();

	/**
	 * Offers three fixed status rows. Picking one updates selectedStatus and shows or hides the
	 * resume and setting rows.
	 */
	private StatusOptionAdapter statusAdapter = new StatusOptionAdapter();

	/**
	 * The three setting adapters follow one pattern: two options while the status is "6", three
	 * otherwise, and each writes only its own setting field.
	 */
	private InsuranceSettingAdapter insuranceAdapter = new InsuranceSettingAdapter();
	private MarketingSettingAdapter marketingAdapter = new MarketingSettingAdapter();
	private MorticianSettingAdapter morticianAdapter = new MorticianSettingAdapter();
	
	/**
	 * Baseline switch values as they were on entry. Entries line up by index with
	 * editedResumeList, and the save logic relies on that when it compares old and new states.
	 */
	private List<ResumeListItem> originalResumeList;
	
	/**
	 * Separate copies of the same resumes whose SWITCH values are overwritten in place on each
	 * save press, so a second press starts from the first press's result.
	 */
	private List<ResumeListItem> editedResumeList;
	
	/**
	 * Index into editedResumeList of the resume that receives the chosen status; it stays 0 when
	 * no resume starts open or semi-open.
	 */
	private int selectedResumeIndex = 0;
	// "2" = open, "6" = semi-open, "1" = declined
	private String selectedStatus = "1";
	/**
	 * Setting codes: "0" shows the disable text, "1" the explore text, and any other value the
	 * search text (see refreshSettingLabels). These "0" defaults are replaced by the intent extras
	 * in onCreate.
	 */
	private String insuranceSetting = "0";
	private String marketingSetting = "0";
	private String morticianSetting = "0";
	
	private Context context;
	
	private ImageView backButton;
	
	private TextView saveButton;
	
	private TextView resumeNameLabel;
	
	private TextView resumeNameView;
	
	private Dialog resumeDialog;
	
	private TextView statusView;
	
	private TextView statusDescView;
	
	private Dialog statusDialog;
	
	private TextView settingsTitle;
	
	private TextView insuranceView;
	
	private Dialog insuranceDialog;
	
	private TextView marketingView;
	
	private Dialog marketingDialog;
	
	private TextView morticianView;
	
	private Dialog morticianDialog;
	
	private ImageView resumeStatusIcon;
	
	/**
	 * Replaced by the intent's parcelable list in onCreate and used only to build the two copied
	 * lists.
	 */
	private ArrayList<ResumeListItem> resumeListItems = new ArrayList<ResumeListItem>();
	
	/**
	 * Localized status labels and descriptions, read once in onCreate. The labels are also
	 * compared with each resume's SWITCH_DESC to find the starting status.
	 */
	private String statusOpenLabel;
	private String statusOpenDesc;
	
	private String statusSemiOnLabel;
	private String statusSemiOnDesc;
	
	private String statusOffLabel;
	private String statusOffDesc;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_resume_status_switch);
		
		statusOpenLabel = getResources().getString(R.string.new_tx_resume_status_show_all_label);
		statusOpenDesc = getResources().getString(R.string.new_tx_resume_status_show_all_desc);
		statusSemiOnLabel = getResources().getString(R.string.new_tx_resume_status_semi_open_label);
		statusSemiOnDesc = getResources().getString(R.string.new_tx_resume_status_semi_open_desc);
		statusOffLabel = getResources().getString(R.string.new_tx_resume_status_decline_label);
		statusOffDesc = getResources().getString(R.string.new_tx_resume_status_decline_desc);
		
		context = this;
		originalResumeList = new ArrayList<ResumeListItem>();
		editedResumeList = new ArrayList<ResumeListItem>();
		// The extra must be present, since its size drives the copy loop below.
		resumeListItems = getIntent().getParcelableArrayListExtra("resumeListItem");
		// The three setting codes arrive as strings and must be non-null, because
		// refreshSettingLabels and the status dialog call equals on them.
		insuranceSetting = getIntent().getStringExtra("setting1");
		marketingSetting = getIntent().getStringExtra("setting2");
		morticianSetting = getIntent().getStringExtra("setting3");
		// Skips resumes whose SWITCH is "0" or whose TYPE is "3". Each remaining resume has its
		// name, description, version number and switch copied into two distinct objects, so
		// editing one list never changes the baseline in the other. The loop variable named size
		// is a plain index.
		for(int size = 0; size < resumeListItems.size(); size++) {
			if(resumeListItems.get(size).getSWITCH().equals("0") || resumeListItems.get(size).getTYPE().equals("3")) continue;
			ResumeListItem orit = new ResumeListItem();
			orit.setRESUME_NAME(resumeListItems.get(size).getRESUME_NAME());
			orit.setSWITCH_DESC(resumeListItems.get(size).getSWITCH_DESC());
			orit.setVERSION_NO(resumeListItems.get(size).getVERSION_NO());
			orit.setSWITCH(resumeListItems.get(size).getSWITCH());
			
			ResumeListItem erit = new ResumeListItem();
			erit.setRESUME_NAME(resumeListItems.get(size).getRESUME_NAME());
			erit.setSWITCH_DESC(resumeListItems.get(size).getSWITCH_DESC());
			erit.setVERSION_NO(resumeListItems.get(size).getVERSION_NO());
			erit.setSWITCH(resumeListItems.get(size).getSWITCH());
			
			originalResumeList.add(orit);
			editedResumeList.add(erit);
		}
		
		backButton = (ImageView) findViewById(R.id.resume_status_switch_back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Records act_back under resume_setting through gaUtil, then closes without
				// sending anything.
				gaUtil.trackEvent("act_back", "resume_setting");
				finish();
			}
		});
		
		saveButton = (TextView) findViewById(R.id.resume_status_switch_save);
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Records act_cv_save before the request is built.
				gaUtil.trackEvent("act_cv_save", "resume_setting");
				String versionNoSwitch = "";
				String versionSwitch = "";
				String oriSwitch = "";
				String curSwitch = "";
				String switchLog = "";
				
				// Rewrites each edited switch from the chosen status. With status "1", every
				// resume not already "1" becomes "3". Otherwise the resume at selectedResumeIndex
				// takes the status and every other resume not already "1" becomes "3". So at most
				// one resume ends as "2" or "6", and only when the status is not "1".
				for(int i = 0; i < editedResumeList.size(); i++) {
					System.out.println("nowSelectStatus: " + selectedStatus + ", switch: " + editedResumeList.get(i).getSWITCH());
					if(selectedStatus.equals("1")) {
						if(!editedResumeList.get(i).getSWITCH().equals("1")) {
							editedResumeList.get(i).setSWITCH("3");
						}
					} else {
						if(i == selectedResumeIndex) {
							editedResumeList.get(i).setSWITCH(selectedStatus);
						} else if(!editedResumeList.get(i).getSWITCH().equals("1")) {
							editedResumeList.get(i).setSWITCH("3");
						}
					}
					
					// Maps the new switch to a request code and a log word. "2" sends
					// version_no_switch "2" and logs on; "6" sends "5" and logs semi-on; any other
					// code logs off. Only the one resume that ends as "2" or "6" can set
					// versionNoSwitch here.
					if(editedResumeList.get(i).getSWITCH().equals("2")) {
						versionNoSwitch = editedResumeList.get(i).getVERSION_NO();
						versionSwitch = "2";
						curSwitch = "on";
					} else if(editedResumeList.get(i).getSWITCH().equals("6")) {
						versionNoSwitch = editedResumeList.get(i).getVERSION_NO();
						versionSwitch = "5";
						curSwitch = "semi-on";
					} else {
						curSwitch = "off";
					}
					
					// Gives the baseline switch the same on, semi-on or off wording so the two
					// states can be compared as text.
					if(originalResumeList.get(i).getSWITCH().equals("2")) {
						oriSwitch = "on";
					} else if(originalResumeList.get(i).getSWITCH().equals("6")) {
						oriSwitch = "semi-on";
					} else {
						oriSwitch = "off";
					}
					
					System.out.println("oriSwitch: " + oriSwitch + " : curSwitch: " + curSwitch);
					// Appends "NAME ORI_TO_CUR " for each resume whose state changed. Only the
					// transition is upper-cased; the name is kept as it is. Example: resume A goes
					// from "2" to "3" under status "1", which adds "A ON_TO_OFF ".
					if(!curSwitch.equals(oriSwitch)) {
						switchLog = switchLog + editedResumeList.get(i).getRESUME_NAME() + " " + (oriSwitch + "_TO_" + curSwitch + " ").toUpperCase();
					}
				}
				
				// Runs only when no resume ends open or semi-open. It finds a resume whose new
				// switch is "1" or "3" but whose baseline was neither, and sends its version with
				// code "1". If several match, the last one wins; if none match, both values are
				// sent as empty strings.
				if(versionNoSwitch.length() == 0) {
					for(int x = 0; x < editedResumeList.size(); x++) {
						if((editedResumeList.get(x).getSWITCH().equals("1") || editedResumeList.get(x).getSWITCH().equals("3")) 
								&& !originalResumeList.get(x).getSWITCH().equals("1") && !originalResumeList.get(x).getSWITCH().equals("3")) {
							versionNoSwitch = editedResumeList.get(x).getVERSION_NO();
							versionSwitch = "1";
						}
					}
				}
				
				// Drops the trailing space left by the last log entry and appends the platform
				// tag, so "A ON_TO_OFF " becomes "A ON_TO_OFF(android)". An empty log is sent
				// empty.
				if(switchLog.length() > 0) {
					switchLog = switchLog.substring(0, switchLog.length() - 1) + "(android)";
				}
				
				// query starts from the login parameters supplied by RequestParams, then gets the
				// version, switch code, log and the three settings added.
				query = RequestParams.getInstance().getLoginParams();
				query.put("version_no", versionNoSwitch);
				query.put("version_no_switch", versionSwitch);
				query.put("switch_log", switchLog);
				query.put("insurance", insuranceSetting);
				query.put("marketing", marketingSetting);
				query.put("mortician", morticianSetting);
				
				saveResumeSwitch(query);
			}
		});
		
		// The title and the three setting rows start hidden. The visibility block after the
		// starting-status scan shows them when a resume is already open or semi-open.
		settingsTitle = (TextView) findViewById(R.id.switch_settings_title);
		settingsTitle.setVisibility(View.GONE);
	
		insuranceView = (TextView) findViewById(R.id.tx_switch_insurance);
		insuranceView.setVisibility(View.GONE);
	
		marketingView = (TextView) findViewById(R.id.tx_switch_marketing);
		marketingView.setVisibility(View.GONE);
	
		morticianView = (TextView) findViewById(R.id.tx_switch_mortician);
		morticianView.setVisibility(View.GONE);
		
		// Each option dialog is built the same way: the shared option-list layout is inflated, its
		// ListView gets the adapter, and a key listener closes the dialog on a back-key down
		// event.
		View resumeDialogContent = getLayoutInflater().inflate(R.layout.fragment_option_list, null);
		ListView resumeList = (ListView) resumeDialogContent.findViewById(R.id.lv_option_list);
		resumeList.setAdapter(resumeAdapter);
		resumeDialogContent.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					resumeDialog.dismiss();
				}
				// Returning false leaves the key event unconsumed after the dismiss.
				return false;
			}
		});
		resumeDialog = new Dialog(this);
		resumeDialog.setContentView(resumeDialogContent);
		resumeDialog.setTitle(getString(R.string.new_tx_resume_status_switch_select_resume));
		// The dialog cannot be cancelled the usual way, so it closes through the key listener
		// above or through a row selection in the adapter.
		resumeDialog.setCancelable(false);
		
		resumeNameLabel = (TextView) findViewById(R.id.resume_status_switch_resume_name_label);
		
		resumeNameView = (TextView) findViewById(R.id.resume_status_switch_resume_name_value);
		resumeNameView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refreshing before showing makes the radio buttons match the current
				// selectedResumeIndex, which may have changed since the dialog was last open.
				resumeAdapter.notifyDataSetChanged();
				resumeDialog.show();
			}
		});
		
		View statusDialogContent = getLayoutInflater().inflate(R.layout.fragment_option_list, null);
		ListView statusOptionList = (ListView) statusDialogContent.findViewById(R.id.lv_option_list);
		statusOptionList.setAdapter(statusAdapter);
		statusDialogContent.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					statusDialog.dismiss();
				}
				return false;
			}
		});
		statusDialog = new Dialog(this);
		statusDialog.setContentView(statusDialogContent);
		statusDialog.setTitle(getString(R.string.new_tx_resume_status_switch_select_hint));
		statusDialog.setCancelable(false);
		
		statusView = (TextView) findViewById(R.id.resume_status_switch_status_value);
		statusView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same refresh keeps the checked row in line with selectedStatus.
				statusAdapter.notifyDataSetChanged();
				statusDialog.show();
			}
		});
		
		View insuranceDialogContent = getLayoutInflater().inflate(R.layout.fragment_option_list, null);
		ListView insuranceOptionList = (ListView) insuranceDialogContent.findViewById(R.id.lv_option_list);
		insuranceOptionList.setAdapter(insuranceAdapter);
		insuranceDialogContent.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					insuranceDialog.dismiss();
				}
				return false;
			}
		});
		insuranceDialog = new Dialog(this);
		insuranceDialog.setContentView(insuranceDialogContent);
		insuranceDialog.setTitle(getString(R.string.new_tx_resume_status_switch_select_hint));
		insuranceDialog.setCancelable(false);
		
		View marketingDialogContent = getLayoutInflater().inflate(R.layout.fragment_option_list, null);
		ListView marketingOptionList = (ListView) marketingDialogContent.findViewById(R.id.lv_option_list);
		marketingOptionList.setAdapter(marketingAdapter);
		marketingDialogContent.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					marketingDialog.dismiss();
				}
				return false;
			}
		});
		marketingDialog = new Dialog(this);
		marketingDialog.setContentView(marketingDialogContent);
		marketingDialog.setTitle(getString(R.string.new_tx_resume_status_switch_select_hint));
		marketingDialog.setCancelable(false);
		
		View morticianDialogContent = getLayoutInflater().inflate(R.layout.fragment_option_list, null);
		ListView morticianOptionList = (ListView) morticianDialogContent.findViewById(R.id.lv_option_list);
		morticianOptionList.setAdapter(morticianAdapter);
		morticianDialogContent.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					morticianDialog.dismiss();
				}
				return false;
			}
		});
		morticianDialog = new Dialog(this);
		morticianDialog.setContentView(morticianDialogContent);
		morticianDialog.setTitle(getString(R.string.new_tx_resume_status_switch_select_hint));
		morticianDialog.setCancelable(false);
		
		// Each setting row refreshes its adapter before opening the dialog. This also matters
		// because the number of options depends on selectedStatus, which may have changed.
		insuranceView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				insuranceAdapter.notifyDataSetChanged();
				insuranceDialog.show();
			}
		});
		
		marketingView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				marketingAdapter.notifyDataSetChanged();
				marketingDialog.show();
			}
		});
		
		morticianView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				morticianAdapter.notifyDataSetChanged();
				morticianDialog.show();
			}
		});
		
		statusDescView = (TextView) findViewById(R.id.resume_status_switch_status_desc);
		
		resumeStatusIcon = (ImageView) findViewById(R.id.new_resume_status_icon_in_resume_status_switch_page);
		
		// Takes the first resume whose SWITCH_DESC equals the open or semi-open label as the
		// current selection. labelPosition counts rows so it matches indices in editedResumeList.
		// If nothing matches, selectedStatus keeps its "1" default and the name view stays empty.
		int labelPosition = 0;
		for(ResumeListItem rItem : editedResumeList) {
			if(rItem.getSWITCH_DESC().equals(statusOpenLabel)) {
				resumeNameView.setText(rItem.getRESUME_NAME());
				statusView.setText(statusOpenLabel);
				statusDescView.setText(statusOpenDesc);
				selectedResumeIndex = labelPosition;
				selectedStatus = "2";
				break;
			} else if(rItem.getSWITCH_DESC().equals(statusSemiOnLabel)) {
				resumeNameView.setText(rItem.getRESUME_NAME());
				statusView.setText(statusSemiOnLabel); 
				statusDescView.setText(statusSemiOnDesc); 
				selectedResumeIndex = labelPosition;
				selectedStatus = "6";
				break;
			}
			labelPosition = labelPosition + 1;
		}
		
		// Declined hides the resume choice and the settings; open or semi-open shows them, with
		// labels built from the setting codes.
		if(selectedStatus.equals("1")) {
			resumeNameLabel.setVisibility(View.GONE);
			resumeNameView.setVisibility(View.GONE);
			settingsTitle.setVisibility(View.GONE);
			insuranceView.setVisibility(View.GONE);
			marketingView.setVisibility(View.GONE);
			morticianView.setVisibility(View.GONE);
		} else {
			resumeNameView.setVisibility(View.VISIBLE);
			resumeNameLabel.setVisibility(View.VISIBLE);
			settingsTitle.setVisibility(View.VISIBLE);
			insuranceView.setVisibility(View.VISIBLE);
			marketingView.setVisibility(View.VISIBLE);
			morticianView.setVisibility(View.VISIBLE);
			
			refreshSettingLabels();
		}
		
		// An empty name means no resume matched, so the first resume's name and the declined texts
		// are shown. This needs at least one resume to pass the filter in the copy loop.
		if(resumeNameView.getText().length() == 0) {
			resumeNameView.setText(editedResumeList.get(0).getRESUME_NAME());
			statusView.setText(statusOffLabel);
			statusDescView.setText(statusOffDesc);
		}
	}
	
	/**
	 * Builds each setting row's text as its label followed by the disable, explore or search text,
	 * chosen by code "0", "1" or any other value. It runs on entry and after a status change,
	 * while the setting dialogs set the row text directly.
	 */
	private void refreshSettingLabels() {
		if(insuranceSetting.equals("0")) {
			insuranceView.setText(getString(R.string.new_title_status_switch_insuranceFirm_label) + getString(R.string.new_tx_disable));
		} else if(insuranceSetting.equals("1")) {
			insuranceView.setText(getString(R.string.new_title_status_switch_insuranceFirm_label) + getString(R.string.new_tx_enable_on_explore));
		} else {
			insuranceView.setText(getString(R.string.new_title_status_switch_insuranceFirm_label) + getString(R.string.new_tx_enable_on_search));
		}
	
		if(marketingSetting.equals("0")) {
			marketingView.setText(getString(R.string.new_title_status_switch_marketing_label) + getString(R.string.new_tx_disable));
		} else if(marketingSetting.equals("1")) {
			marketingView.setText(getString(R.string.new_title_status_switch_marketing_label) + getString(R.string.new_tx_enable_on_explore));
		} else {
			marketingView.setText(getString(R.string.new_title_status_switch_marketing_label) + getString(R.string.new_tx_enable_on_search));
		}
	
		if(morticianSetting.equals("0")) {
			morticianView.setText(getString(R.string.new_title_status_switch_mortician_label) + getString(R.string.new_tx_disable));
		} else if(morticianSetting.equals("1")) {
			morticianView.setText(getString(R.string.new_title_status_switch_mortician_label) + getString(R.string.new_tx_enable_on_explore));
		} else {
			morticianView.setText(getString(R.string.new_title_status_switch_mortician_label) + getString(R.string.new_tx_enable_on_search));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Records this activity as the last one paused; onResume compares that with the current
		// class.
		MainApp.getInstance().lastActivityClass = NewResumeStatusSwitchActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = NewResumeStatusSwitchActivity.class;
		// Without a login the activity closes at once and skips the rest.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The two classes match only when this activity was the one last paused, for
				// example on return from the background rather than arrival from another screen.
				// The update check then runs once while isEvaluationShown is false, and setting
				// the flag stops further runs.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
						&& !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.new_tx_loading);
					new UpdateCheckTask(this).execute(new Map[]{null});
				}
				// The status icon is visible only while no network is available.
				resumeStatusIcon.setVisibility(View.GONE);
			} else {
				resumeStatusIcon.setVisibility(View.VISIBLE);
			}
			WebViewHolder.loadHomePage();
			gaUtil.trackScreen("resume_setting");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes any loading dialog still showing so it does not outlive the activity.
		dismissLoadingDialog();
	}
	
	/**
	 * Sends the switch request built by the save button. params is final so onRetry can send the
	 * same map again.
	 */
	private void saveResumeSwitch(final Map<String, String> params) {
		// The save button stays disabled until the progress listener reports that the request has
		// stopped, so a second tap cannot start a parallel request.
		saveButton.setEnabled(false);
		showLoadingDialog(R.string.new_tx_loading);
		// The map is passed through RequestEncoder.encode and sent with the UserService built for
		// ApiConfig.baseUrl plus versionPath.
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.versionPath).createService(UserService.class).requestSetResumeSwitch(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<BaseResult<MasterResumeStatus>>(context) {
			@Override
			public void onRetry() {
				// A retry calls this method again, which disables the button and shows the loading
				// dialog again before re-sending.
				saveResumeSwitch(params);
			}
			
			@Override
			public void onSuccess(BaseResult<MasterResumeStatus> object) {
				// The confirmation appears only when the result and its OBJECT are both present.
				// Otherwise the screen stays open, and the progress listener re-enables the
				// button.
				if(object != null && object.getOBJECT() != null) {
					showAlertDialog("", "履歷開放設定已修改", R.string.button_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// RESULT_OK tells the caller the switch changed, and finish closes the
							// screen once the alert's button is pressed.
							setResult(RESULT_OK);
							finish();
						}
					}, -1, null, false);
				}
			}
			
			@Override
			public void onFail(BaseResult<MasterResumeStatus> object) {
				
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isProgress) {
				// Only the end of progress is handled: it re-enables save and hides the loading
				// dialog.
				if(!isProgress) {
					saveButton.setEnabled(true);
					hideLoadingDialog();
				}
			}
		}));
	}
	
	/**
	 * getItem and getItemId return placeholder values; rows read editedResumeList directly by
	 * position.
	 */
	class ResumeListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return editedResumeList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewGroup viewGroup = getRowView(convertView, parent);
			
			TextView resume_name = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_name);
			
			RadioButton resume_select_button = (RadioButton) viewGroup.findViewById(R.id.frag_option_listitem_value_radiobtn);
			
			resume_name.setText(editedResumeList.get(position).getRESUME_NAME());
			
			// The radio state is set on every bind because convertView may come from another row
			// with a different checked state.
			if(position == selectedResumeIndex) {
				resume_select_button.setChecked(true);
			} else {
				resume_select_button.setChecked(false);
			}  
			
			// The position is stored as a string tag and parsed back on click, so the listener
			// acts on the row the view currently shows. Both the radio and the whole row select
			// the resume the same way.
			resume_select_button.setTag("" + position);
			resume_select_button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int q = Integer.parseInt(v.getTag().toString());
					resumeNameView.setText(editedResumeList.get(q).getRESUME_NAME());
					// Only the index and the shown name change here; the status is applied to this
					// resume when save is pressed.
					selectedResumeIndex = q;
					resumeDialog.dismiss();
				}
			});
			resume_select_button.setVisibility(View.VISIBLE);

	        ImageView thumbnail = (ImageView) viewGroup.findViewById(R.id.frag_option_listitem_value_thumbnail);
	        thumbnail.setVisibility(View.INVISIBLE);
			
			viewGroup.setTag("" + position);
			viewGroup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int p = Integer.parseInt(v.getTag().toString());
					resumeNameView.setText(editedResumeList.get(p).getRESUME_NAME());
					selectedResumeIndex = p;
					resumeDialog.dismiss();
				}
			});
			return viewGroup;
		}

	    /**
	     * The row is inflated with a null parent. The resume dialog uses the radio-only row
	     * layout, while the other adapters use the layout with a description.
	     */
	    private ViewGroup getRowView(View convertView, ViewGroup parent) {
	        // check if convertView holds a view, if so, return it
	        if (convertView instanceof ViewGroup) {
	            return (ViewGroup) convertView;
	        } else {
	            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	            ViewGroup viewGroup =
	                    (ViewGroup) inflater.inflate(R.layout.item_option_list_data_radiobtn, null);
	            return viewGroup;
	        }
	    }
	}
	
	class StatusOptionAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Three rows in fixed order: position 0 maps to "2", position 1 to "6", and position 2
			// to "1".
			return 3;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup viewGroup = getRowView(convertView, parent);
			
			TextView value = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_name);
			TextView desc = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_desc);
			RadioButton select_status = (RadioButton)viewGroup.findViewById(R.id.frag_option_listitem_value_radiobtn);

			final String selectedValue;
			final String selectedViewValue;
			final String selectedViewDesc;
			
			if(position == 0) {
				selectedValue = "2";
				selectedViewValue = statusOpenLabel;
				selectedViewDesc = statusOpenDesc;
			} else if(position == 1) {
				selectedValue = "6";
				selectedViewValue = statusSemiOnLabel;
				selectedViewDesc = statusSemiOnDesc;
			} else {
				selectedValue = "1";
				selectedViewValue = statusOffLabel;
				selectedViewDesc = statusOffDesc;
			}
			value.setText(selectedViewValue);
			desc.setText(selectedViewDesc);
			
			// Checks only the row whose code equals selectedStatus, so reused views never keep
			// another row's checked state.
			if(selectedStatus.equals(selectedValue)) {
				select_status.setChecked(true);
			} else {
				select_status.setChecked(false);
			}
			
			// The radio and the whole row run the same handler: set the status and its texts,
			// close the dialog, then show or hide the dependent rows.
			select_status.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedStatus = selectedValue;
					statusView.setText(selectedViewValue);
					statusDescView.setText(selectedViewDesc);
					statusDialog.dismiss();
					
					if(selectedStatus.equals("1")) {
						resumeNameView.setVisibility(View.GONE);
						resumeNameLabel.setVisibility(View.GONE);
						settingsTitle.setVisibility(View.GONE);
						insuranceView.setVisibility(View.GONE);
						marketingView.setVisibility(View.GONE);
						morticianView.setVisibility(View.GONE);
					} else {
						resumeNameView.setVisibility(View.VISIBLE);
						resumeNameLabel.setVisibility(View.VISIBLE);
						settingsTitle.setVisibility(View.VISIBLE);
						insuranceView.setVisibility(View.VISIBLE);
						marketingView.setVisibility(View.VISIBLE);
						morticianView.setVisibility(View.VISIBLE);
						
						// Only "6" reaches this branch. While the status is "6", the setting
						// dialogs list only codes "1" and "2", so any setting at "0" is raised to
						// "1" to stay among the listed options. Example: insurance "0" and
						// marketing "2" become insurance "1" and marketing "2". Switching back to
						// "2" later does not reset them to "0".
						if(!selectedStatus.equals("2")) {
							if(insuranceSetting.equals("0")) {
								insuranceSetting = "1";
							}
							if(marketingSetting.equals("0")) {
								marketingSetting = "1";
							}
							if(morticianSetting.equals("0")) {
								morticianSetting = "1";
							}
						} 
						
						// Relabels the setting rows, since their codes may have just changed.
						refreshSettingLabels();
					}
				}
			});
			select_status.setVisibility(View.VISIBLE);
			
			ImageView thumbnail = (ImageView) viewGroup.findViewById(R.id.frag_option_listitem_value_thumbnail);
			thumbnail.setVisibility(View.INVISIBLE);
	        
			viewGroup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedStatus = selectedValue;
					statusView.setText(selectedViewValue);
					statusDescView.setText(selectedViewDesc);
					statusDialog.dismiss();
					
					if(selectedStatus.equals("1")) {
						resumeNameView.setVisibility(View.GONE);
						resumeNameLabel.setVisibility(View.GONE);
						settingsTitle.setVisibility(View.GONE);
						insuranceView.setVisibility(View.GONE);
						marketingView.setVisibility(View.GONE);
						morticianView.setVisibility(View.GONE);
					} else {
						resumeNameView.setVisibility(View.VISIBLE);
						resumeNameLabel.setVisibility(View.VISIBLE);
						settingsTitle.setVisibility(View.VISIBLE);
						insuranceView.setVisibility(View.VISIBLE);
						marketingView.setVisibility(View.VISIBLE);
						morticianView.setVisibility(View.VISIBLE);
						
						if(!selectedStatus.equals("2")) {
							if(insuranceSetting.equals("0")) {
								insuranceSetting = "1";
							}
							if(marketingSetting.equals("0")) {
								marketingSetting = "1";
							}
							if(morticianSetting.equals("0")) {
								morticianSetting = "1";
							}
						} 
						
						refreshSettingLabels();
					}
				}
			});
			
			return viewGroup;
		}

	    private ViewGroup getRowView(View convertView, ViewGroup parent) {
	        // check if convertView holds a view, if so, return it
	        if (convertView instanceof ViewGroup) {
	            return (ViewGroup) convertView;
	        } else {
	            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	            ViewGroup viewGroup =
	                    (ViewGroup) inflater.inflate(R.layout.item_option_list_data_desc_radiobtn, null);
	            return viewGroup;
	        }
	    }
	}
	
	class InsuranceSettingAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Two rows while the status is "6", three otherwise. The count is read again each time
			// the dialog is refreshed before showing.
			return selectedStatus.equals("6") ? 2 : 3;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup viewGroup = getRowView(convertView, parent);
			
			TextView value = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_name);
			TextView desc = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_desc);
			// The description view is hidden because these rows show only the option text.
			desc.setVisibility(View.GONE);
			RadioButton select_status = (RadioButton)viewGroup.findViewById(R.id.frag_option_listitem_value_radiobtn);
			
			final String selectedValue;
			final String selectedViewValue;
			// With status "6", position 0 is code "1" (explore) and position 1 is "2" (search).
			// Otherwise position 0 is "0" (disable), 1 is "1" and 2 is "2". The same position can
			// therefore mean a different code depending on the status.
			if(selectedStatus.equals("6")) {
				if(position == 0) {
					selectedValue = "1";
					selectedViewValue = getString(R.string.new_tx_enable_on_explore);
				} else {
					selectedValue = "2";
					selectedViewValue = getString(R.string.new_tx_enable_on_search);
				}
			} else {
				if(position == 0) {
					selectedValue = "0";
					selectedViewValue = getString(R.string.new_tx_disable);
				} else if(position == 1) {
					selectedValue = "1";
					selectedViewValue = getString(R.string.new_tx_enable_on_explore);
				} else {
					selectedValue = "2";
					selectedViewValue = getString(R.string.new_tx_enable_on_search);
				}
			}
			value.setText(selectedViewValue);
			
			// Checks the row whose code matches insuranceSetting. In "6" mode a "0" code would
			// check no row, which the status dialog prevents by raising "0" to "1".
			if(insuranceSetting.equals(selectedValue)) {
				select_status.setChecked(true);
			} else {
				select_status.setChecked(false);
			}
			
			select_status.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stores the code and sets the row text to the label plus the chosen option
					// text, the same text refreshSettingLabels would build.
					insuranceSetting = selectedValue;
					insuranceView.setText(getString(R.string.new_title_status_switch_insuranceFirm_label) + selectedViewValue);
					insuranceDialog.dismiss();
				}
			});
			select_status.setVisibility(View.VISIBLE);
			
			ImageView thumbnail = (ImageView) viewGroup.findViewById(R.id.frag_option_listitem_value_thumbnail);
			thumbnail.setVisibility(View.INVISIBLE);
	        
			viewGroup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					insuranceSetting = selectedValue;
					insuranceView.setText(getString(R.string.new_title_status_switch_insuranceFirm_label) + selectedViewValue);
					insuranceDialog.dismiss();
				}
			});
			
			return viewGroup;
		}

	    private ViewGroup getRowView(View convertView, ViewGroup parent) {
	        // check if convertView holds a view, if so, return it
	        if (convertView instanceof ViewGroup) {
	            return (ViewGroup) convertView;
	        } else {
	            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	            ViewGroup viewGroup =
	                    (ViewGroup) inflater.inflate(R.layout.item_option_list_data_desc_radiobtn, null);
	            return viewGroup;
	        }
	    }
	}
	
	class MarketingSettingAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Same two-or-three row rule as the insurance dialog, read from selectedStatus.
			return selectedStatus.equals("6") ? 2 : 3;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup viewGroup = getRowView(convertView, parent);
			
			TextView value = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_name);
			TextView desc = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_desc);
			desc.setVisibility(View.GONE);
			RadioButton select_status = (RadioButton)viewGroup.findViewById(R.id.frag_option_listitem_value_radiobtn);
			
			final String selectedValue;
			final String selectedViewValue;
			// Same position-to-code mapping as the insurance adapter, applied to marketingSetting.
			if(selectedStatus.equals("6")) {
				if(position == 0) {
					selectedValue = "1";
					selectedViewValue = getString(R.string.new_tx_enable_on_explore);
				} else {
					selectedValue = "2";
					selectedViewValue = getString(R.string.new_tx_enable_on_search);
				}
			} else {
				if(position == 0) {
					selectedValue = "0";
					selectedViewValue = getString(R.string.new_tx_disable);
				} else if(position == 1) {
					selectedValue = "1";
					selectedViewValue = getString(R.string.new_tx_enable_on_explore);
				} else {
					selectedValue = "2";
					selectedViewValue = getString(R.string.new_tx_enable_on_search);
				}
			}
			value.setText(selectedViewValue);
			
			// Checks the row whose code matches marketingSetting; in "6" mode it relies on the
			// status dialog having raised a "0" to "1".
			if(marketingSetting.equals(selectedValue)) {
				select_status.setChecked(true);
			} else {
				select_status.setChecked(false);
			}
			
			select_status.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stores the marketing code and builds the row text from the marketing label
					// plus the chosen option text.
					marketingSetting = selectedValue;
					marketingView.setText(getString(R.string.new_title_status_switch_marketing_label) + selectedViewValue);
					marketingDialog.dismiss();
				}
			});
			select_status.setVisibility(View.VISIBLE);

			ImageView thumbnail = (ImageView) viewGroup.findViewById(R.id.frag_option_listitem_value_thumbnail);
			thumbnail.setVisibility(View.INVISIBLE);
	        
			viewGroup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					marketingSetting = selectedValue;
					marketingView.setText(getString(R.string.new_title_status_switch_marketing_label) + selectedViewValue);
					marketingDialog.dismiss();
				}
			});
			
			return viewGroup;
		}

	    private ViewGroup getRowView(View convertView, ViewGroup parent) {
	        // check if convertView holds a view, if so, return it
	        if (convertView instanceof ViewGroup) {
	            return (ViewGroup) convertView;
	        } else {
	            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	            ViewGroup viewGroup =
	                    (ViewGroup) inflater.inflate(R.layout.item_option_list_data_desc_radiobtn, null);
	            return viewGroup;
	        }
	    }
	}
	
	class MorticianSettingAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Same two-or-three row rule as the other setting dialogs.
			return selectedStatus.equals("6") ? 2 : 3;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup viewGroup = getRowView(convertView, parent);
			
			TextView value = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_name);
			TextView desc = (TextView)viewGroup.findViewById(R.id.frag_option_listitem_value_desc);
			desc.setVisibility(View.GONE);
			RadioButton select_status = (RadioButton)viewGroup.findViewById(R.id.frag_option_listitem_value_radiobtn);
			
			final String selectedValue;
			final String selectedViewValue;
			// Same position-to-code mapping as the insurance adapter, applied to morticianSetting.
			if(selectedStatus.equals("6")) {
				if(position == 0) {
					selectedValue = "1";
					selectedViewValue = getString(R.string.new_tx_enable_on_explore);
				} else {
					selectedValue = "2";
					selectedViewValue = getString(R.string.new_tx_enable_on_search);
				}
			} else {
				if(position == 0) {
					selectedValue = "0";
					selectedViewValue = getString(R.string.new_tx_disable);
				} else if(position == 1) {
					selectedValue = "1";
					selectedViewValue = getString(R.string.new_tx_enable_on_explore);
				} else {
					selectedValue = "2";
					selectedViewValue = getString(R.string.new_tx_enable_on_search);
				}
			}
			value.setText(selectedViewValue);
			
			// Checks the row whose code matches morticianSetting, using the same rule as the other
			// setting dialogs.
			if(morticianSetting.equals(selectedValue)) {
				select_status.setChecked(true);
			} else {
				select_status.setChecked(false);
			}
			
			select_status.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stores the mortician code and builds the row text from the mortician label
					// plus the chosen option text.
					morticianSetting = selectedValue;
					morticianView.setText(getString(R.string.new_title_status_switch_mortician_label) + selectedViewValue);
					morticianDialog.dismiss();
				}
			});
			select_status.setVisibility(View.VISIBLE);

			ImageView thumbnail = (ImageView) viewGroup.findViewById(R.id.frag_option_listitem_value_thumbnail);
			thumbnail.setVisibility(View.INVISIBLE);
	        
			viewGroup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					morticianSetting = selectedValue;
					morticianView.setText(getString(R.string.new_title_status_switch_mortician_label) + selectedViewValue);
					morticianDialog.dismiss();
				}
			});
			
			return viewGroup;
		}

	    /**
	     * Same row reuse as the other setting adapters, using the layout with a description.
	     */
	    private ViewGroup getRowView(View convertView, ViewGroup parent) {
	        // check if convertView holds a view, if so, return it
	        if (convertView instanceof ViewGroup) {
	            return (ViewGroup) convertView;
	        } else {
	            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	            ViewGroup viewGroup =
	                    (ViewGroup) inflater.inflate(R.layout.item_option_list_data_desc_radiobtn, null);
	            return viewGroup;
	        }
	    }
	}
}
