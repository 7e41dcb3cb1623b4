/*
 * Lets a signed-in user view and edit the language and skill part of a resume. On create it
 * fetches the saved record with the login params plus version_no, and applyLanSkillInfo copies the
 * foreign and local language lists out of it before refreshViews draws them. Language entries are
 * added or edited in selector activities and come back through onActivityResult, keyed by request
 * code; skill codes are picked in FilterDialogs and free text is edited in
 * EditSkillContentActivity. skillInfo and the two language lists are the state every handler reads
 * and writes. submitLanSkill flattens them into form fields for saveLanSkill, whose reply either
 * closes the screen with RESULT_OK or shows the server's errors.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack.ProgressOperatorListener;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.LanSkillInfo;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.ErrorItem;
import com.e104.entity.newresume.sub.LanguageEnity;
import com.e104.entity.newresume.sub.LanguageLocalEnity;
import com.e104.entity.newresume.sub.SkillInfo;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.FilterDialog;
import unnamed.NetworkUtil;
import unnamed.OptionItem;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class EditLanSkillActivity extends BaseActivity {

	private TextView titleView;
	private Button backButton;
	private TextView backText;

	private Button saveButton;

	private String versionNo;

	private Context context;

	private ScrollView contentScroll;

	private RelativeLayout foreignRow;

	private LinearLayout foreignList;

	/**
	 * Working copy of the foreign languages, edited in place by onActivityResult and the delete
	 * icons and read by the adapter and by submitLanSkill. applyLanSkillInfo replaces the list
	 * object, which the adapter still sees because it reads this field on every call.
	 */
	private List<LanguageEnity> foreignLanguages = new ArrayList<LanguageEnity>();

	private ForeignLanguageAdapter foreignAdapter;

	private RelativeLayout localRow;

	private LinearLayout localList;

	/**
	 * Working copy of the local languages, handled the same way as foreignLanguages but with one
	 * level per entry instead of four.
	 */
	private List<LanguageLocalEnity> localLanguages = new ArrayList<LanguageLocalEnity>();

	private LocalLanguageAdapter localAdapter;

	private TextView pcSkillText;
	private TextView otherPcSkillText;
	private TextView careerSkillText;
	private TextView otherCareerSkillText;
	private TextView certText;
	private TextView otherCertText;

	/**
	 * Server record being edited; null until applyLanSkillInfo runs. Its SKILL part holds the code
	 * arrays and free texts that the dialogs and onActivityResult overwrite and that
	 * submitLanSkill sends back.
	 */
	private LanSkillInfo skillInfo;

	/**
	 * Each dialog is created anew on every click and kept in a field so its dismiss listener can
	 * read the selections and the confirmed flag from the same instance.
	 */
	FilterDialog pcSkillDialog;
	FilterDialog careerSkillDialog;
	FilterDialog certDialog;

	private ImageView offlineImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = EditLanSkillActivity.this;
		setContentView(R.layout.en_lan_skill);

		foreignAdapter = new ForeignLanguageAdapter();
		localAdapter = new LocalLanguageAdapter();

		titleView = (TextView) findViewById(R.id.en_lan_skill_TxtTitle);
		// The caller passes the section name, and the heading shows it with the prefix 編輯.
		titleView.setText("編輯" + getIntent().getStringExtra("title"));

		// versionNo selects which resume is loaded and saved: it is sent as version_no with both
		// the fetch and the save request.
		versionNo = getIntent().getStringExtra("versionNo");

		backButton = (Button) findViewById(R.id.en_top_select_BtnBack);
		backText = (TextView) findViewById(R.id.en_top_select_TxtBack);
		backText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gaUtil.sendEvent("act_back", "resume_qualification");
				finish();
			}
		});
		// The touch listener only swaps the back button's background while the text is pressed and
		// returns false, so the click listener above still fires.
		backText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motion) {
				if (motion.getAction() == MotionEvent.ACTION_DOWN) {
					backButton.setBackgroundResource(R.drawable.backbt2);
				} else if (motion.getAction() == MotionEvent.ACTION_UP) {
					backButton.setBackgroundResource(R.drawable.backbt);
				}
				return false;
			}
		});

		saveButton = (Button) findViewById(R.id.en_lan_skill_BtnSave);
		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gaUtil.sendEvent("act_cv_save", "resume_qualification");
				submitLanSkill();
			}
		});
		saveButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motion) {
				if (motion.getAction() == MotionEvent.ACTION_DOWN) {
					saveButton.setBackgroundResource(R.drawable.smallcybutton2);
				} else if (motion.getAction() == MotionEvent.ACTION_UP) {
					saveButton.setBackgroundResource(R.drawable.smallcybutton1);
				}
				return false;
			}
		});

		contentScroll = (ScrollView) findViewById(R.id.en_lan_skill_SV);
		// The form stays invisible until applyLanSkillInfo has a record; invisible views take no
		// clicks, so handlers that dereference skillInfo can't run before it is set.
		contentScroll.setVisibility(View.INVISIBLE);

		foreignRow = (RelativeLayout) findViewById(R.id.en_lan_skill_RL_foreign);
		// Opening the selector without an index extra makes onActivityResult append the result as
		// a new entry rather than replace one.
		foreignRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(context, SelectLanguageForeignActivity.class);
				startActivityForResult(intent, 500);
			}
		});

		foreignList = (LinearLayout) findViewById(R.id.en_lan_skill_LL_foreign);

		localRow = (RelativeLayout) findViewById(R.id.en_lan_skill_RL_local);
		localRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(context, SelectLanguageLocalActivity.class);
				startActivityForResult(intent, 600);
			}
		});

		localList = (LinearLayout) findViewById(R.id.en_lan_skill_LL_local);

		pcSkillText = (TextView) findViewById(R.id.en_lan_skill_TxtPcSkill);
		pcSkillText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The dialog starts from the current PC_SKILL codes, so the user's earlier
				// selection is shown again.
				pcSkillDialog = new FilterDialog(context,
						5, 200, skillInfo.getSKILL()
								.getPC_SKILL());
				pcSkillDialog.show();
				pcSkillDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						// Only a confirmed dismiss changes anything; cancelling leaves both the
						// text and skillInfo as they were.
						if (pcSkillDialog.isConfirmed()) {
							OptionItem item;
							String s = "";
							// Names and ids are taken from the same list in the same order. For
							// selections X and Y the label becomes "X、Y" and the stored array is
							// {idX, idY}; an empty selection gives "" and a zero-length array.
							String[] ids = new String[pcSkillDialog
									.getSelectedItems().size()];
							for (int i = 0; i < pcSkillDialog
									.getSelectedItems().size(); i++) {
								item = pcSkillDialog.getSelectedItems().get(i);
								if (s.length() > 0) {
									s += "、";
								}
								s += item.getName();
								ids[i] = item.getId();
							}
							pcSkillText.setText(s);
							skillInfo.getSKILL().setPC_SKILL(ids);
						}
					}
				});
			}
		});

		otherPcSkillText = (TextView) findViewById(R.id.en_lan_skill_TxtOtherPcSkill);
		otherPcSkillText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The free-text editor gets a title, a type, a length limit and the current text.
				// It returns the edited text under "content", and request code 200 routes it to
				// OTHER_PC_SKILL in onActivityResult.
				Intent intent = new Intent();
				intent.setClass(context, EditSkillContentActivity.class);
				intent.putExtra("title", getString(R.string.cv_checking_titleOtherPcSkill));
				intent.putExtra("type", 1);
				intent.putExtra("maxLength", 500);
				intent.putExtra("content", skillInfo.getSKILL()
						.getOTHER_PC_SKILL());
				startActivityForResult(intent, 200);
			}
		});

		careerSkillText = (TextView) findViewById(R.id.en_lan_skill_TxtCareerSkill);
		careerSkillText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Same pattern as the PC skill dialog, but it edits CAREER_SKILL.
				careerSkillDialog = new FilterDialog(context,
						4, 20, skillInfo.getSKILL()
								.getCAREER_SKILL());
				careerSkillDialog.show();
				careerSkillDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						if (careerSkillDialog.isConfirmed()) {
							OptionItem item;
							String s = "";
							String[] ids = new String[careerSkillDialog
									.getSelectedItems().size()];
							for (int i = 0; i < careerSkillDialog
									.getSelectedItems().size(); i++) {
								item = careerSkillDialog.getSelectedItems()
										.get(i);
								if (s.length() > 0) {
									s += "、";
								}
								s += item.getName();
								ids[i] = item.getId();
							}
							careerSkillText.setText(s);
							skillInfo.getSKILL().setCAREER_SKILL(ids);
						}
					}
				});
			}
		});

		otherCareerSkillText = (TextView) findViewById(R.id.en_lan_skill_TxtOtherCareerSkill);
		// Request code 300 routes the edited text to OTHER_CAREER_SKILL in onActivityResult.
		otherCareerSkillText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(context, EditSkillContentActivity.class);
				intent.putExtra("title", getString(R.string.cv_checking_titleOtherSkill));
				intent.putExtra("type", 2);
				intent.putExtra("maxLength", 1000);
				intent.putExtra("content", skillInfo.getSKILL()
						.getOTHER_CAREER_SKILL());
				startActivityForResult(intent, 300);
			}
		});

		certText = (TextView) findViewById(R.id.en_lan_skill_TxtCert);
		certText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Same pattern as the PC skill dialog, but it edits CERT.
				certDialog = new FilterDialog(context, 6, 20,
						skillInfo.getSKILL().getCERT());
				certDialog.show();
				certDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						if (certDialog.isConfirmed()) {
							OptionItem item;
							String s = "";
							String[] ids = new String[certDialog
									.getSelectedItems().size()];
							for (int i = 0; i < certDialog.getSelectedItems()
									.size(); i++) {
								item = certDialog.getSelectedItems().get(i);
								if (s.length() > 0) {
									s += "、";
								}
								s += item.getName();
								ids[i] = item.getId();
							}
							certText.setText(s);
							skillInfo.getSKILL().setCERT(ids);
						}
					}
				});
			}
		});

		otherCertText = (TextView) findViewById(R.id.en_lan_skill_TxtOtherCert);
		// Request code 400 routes the edited text to OTHER_CERT in onActivityResult.
		otherCertText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(context, EditSkillContentActivity.class);
				intent.putExtra("title", getString(R.string.cv_checking_titleOtherCert));
				intent.putExtra("type", 3);
				intent.putExtra("maxLength", 1000);
				intent.putExtra("content", skillInfo.getSKILL().getOTHER_CERT());
				startActivityForResult(intent, 400);
			}
		});

		offlineImage = (ImageView) findViewById(R.id.offline_ImageView);
		// query comes from BaseActivity; the login parameters get version_no added so the server
		// knows which resume to return.
		query = RequestParams.getInstance()
				.getLoginParams();
		query.put("version_no", versionNo);
		loadLanSkillInfo(query);
	}

	/**
	 * Rebuilds the whole screen from the shared state: both language sections are refilled from
	 * their adapters, and the three code-based skill fields are turned into readable names from
	 * the local database. It runs after loading, after each language add or edit, and after each
	 * delete.
	 */
	private void refreshViews() {
		// Each section holds at most four languages: at four the add row is hidden, and the loop
		// below also draws no more than four rows.
		if (foreignLanguages.size() >= 4) {
			foreignRow.setVisibility(View.GONE);
		} else {
			foreignRow.setVisibility(View.VISIBLE);
		}
		// Rows are rebuilt from scratch rather than recycled. getView is passed a null
		// convertView, so each row is a fresh inflation whose captured position matches the list
		// after the change.
		foreignList.removeAllViews();
		foreignAdapter.notifyDataSetChanged();
		for (int i = 0; i < foreignAdapter.getCount() && i < 4; i++) {
			foreignList.addView(foreignAdapter.getView(i, null, null));
		}

		if (localLanguages.size() >= 4) {
			localRow.setVisibility(View.GONE);
		} else {
			localRow.setVisibility(View.VISIBLE);
		}
		localList.removeAllViews();
		localAdapter.notifyDataSetChanged();
		for (int i = 0; i < localAdapter.getCount() && i < 4; i++) {
			localList.addView(localAdapter.getView(i, null, null));
		}

		// One database object is opened and closed again around each of the three lookups below. A
		// failure in one section still closes it and does not stop the next section.
		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
		if (skillInfo.getSKILL() != null) {
			SkillInfo info = skillInfo.getSKILL();
			String s = "";
			String[] ids = info.getPC_SKILL();
			if (ids != null) {
				try {
					db.open();
					// Each code is looked up in function01tree and its fun_descript joined with
					// "、". An exception, such as a non-numeric code or a code with no matching row
					// (getString then fails on the unpositioned cursor), stops the loop, and the
					// names gathered so far are shown.
					for (String id : ids) {
						if (s.length() > 0) {
							s += "、";
						}
						// the id is put into the SQL text, so only numbers are let through
						if (!id.trim().matches("-?\\d+")) {
							throw new IllegalArgumentException("invalid fun_no: " + id);
						}
						String sql = "SELECT fun_descript FROM function01tree WHERE fun_no = "
								+ id;
						Cursor cursor = db.query(sql);
						try {
							cursor.moveToNext();
							s += cursor.getString(0);
						} finally {
							cursor.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.close();
				}
				pcSkillText.setText(s);
				// The PC skill free text is set only when there is a PC_SKILL array; the career
				// and certificate free texts below are set whether or not their arrays exist.
				otherPcSkillText.setText(info.getOTHER_PC_SKILL());
			}

			s = "";
			ids = info.getCAREER_SKILL();
			if (ids != null) {
				try {
					db.open();
					for (String id : ids) {
						if (s.length() > 0) {
							s += "、";
						}
						// the id is put into the SQL text, so only numbers are let through
						if (!id.trim().matches("-?\\d+")) {
							throw new IllegalArgumentException("invalid fun_no: " + id);
						}
						String sql = "SELECT fun_descript FROM function01tree WHERE fun_no = "
								+ id;
						Cursor cursor = db.query(sql);
						try {
							cursor.moveToNext();
							s += cursor.getString(0);
						} finally {
							cursor.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.close();
				}
			}
			careerSkillText.setText(s);
			otherCareerSkillText.setText(info.getOTHER_CAREER_SKILL());

			s = "";
			ids = info.getCERT();
			if (ids != null) {
				try {
					db.open();
					for (String id : ids) {
						if (s.length() > 0) {
							s += "、";
						}
						// the id is put into the SQL text, so only numbers are let through
						if (!id.trim().matches("-?\\d+")) {
							throw new IllegalArgumentException("invalid fun_no: " + id);
						}
						String sql = "SELECT fun_descript FROM function01tree WHERE fun_no = "
								+ id;
						Cursor cursor = db.query(sql);
						try {
							cursor.moveToNext();
							s += cursor.getString(0);
						} finally {
							cursor.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.close();
				}
			}
			certText.setText(s);
			otherCertText.setText(info.getOTHER_CERT());
		}
	}

	/**
	 * Checks the lists for duplicates, then packs the state into the field map that saveLanSkill
	 * sends. Returns at once if nothing was loaded yet.
	 */
	private void submitLanSkill() {
		if (skillInfo == null) {
			return;
		}
		// Every pair of entries is compared by LANG_NO; the first repeat shows an alert and
		// cancels the save. Nothing is sent until both lists pass.
		for (int i = 0; i < foreignLanguages.size() - 1; i++) {
			for (int k = i + 1; k < foreignLanguages.size(); k++) {
				if (foreignLanguages.get(i).getLANG_NO()
						.equals(foreignLanguages.get(k).getLANG_NO())) {
					showAlertDialog("", "語文能力不可重覆", R.string.main_btnOk, null, -1,
							null);
					return;
				}
			}
		}
		for (int i = 0; i < localLanguages.size() - 1; i++) {
			for (int k = i + 1; k < localLanguages.size(); k++) {
				if (localLanguages.get(i).getLANG_NO()
						.equals(localLanguages.get(k).getLANG_NO())) {
					showAlertDialog("", "方言不可重覆", R.string.main_btnOk, null, -1, null);
					return;
				}
			}
		}

		String no = "";
		String level1 = "";
		String level2 = "";
		String level3 = "";
		String level4 = "";
		String languages = "";
		// Fields are built column by column: codes, then each of the four levels, comma-joined,
		// with the columns joined by ";". Languages "1" (levels 1,2,3,4) and "2" (levels 2,2,2,2)
		// give "1,2;1,2;2,2;3,2;4,2". An empty list sends "".
		for (LanguageEnity lang : foreignLanguages) {
			if (!TextUtils.isEmpty(no)) {
				no += ",";
				level1 += ",";
				level2 += ",";
				level3 += ",";
				level4 += ",";
			}
			no += lang.getLANG_NO();
			level1 += lang.getLEVEL_NO1();
			level2 += lang.getLEVEL_NO2();
			level3 += lang.getLEVEL_NO3();
			level4 += lang.getLEVEL_NO4();
		}
		if (!TextUtils.isEmpty(no)) {
			languages = no + ";" + level1 + ";" + level2 + ";" + level3 + ";"
					+ level4;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("FOREIGN_LANGUAGE", languages);
		no = "";
		level1 = "";
		// Local languages use the same layout with two columns: codes and levels. For "5" at level
		// 3 and "6" at level 1 this gives "5,6;3,1".
		for (LanguageLocalEnity lang : localLanguages) {
			if (!TextUtils.isEmpty(no)) {
				no += ",";
				level1 += ",";
			}
			no += lang.getLANG_NO();
			level1 += lang.getLEVEL_NO();
		}
		languages = "";
		if (!TextUtils.isEmpty(no)) {
			languages = no + ";" + level1;
		}
		params.put("LOCAL_LANGUAGE", languages);
		params.put("PC_SKILL", joinSkillIds(skillInfo.getSKILL().getPC_SKILL()));
		params.put("CAREER_SKILL", joinSkillIds(skillInfo.getSKILL().getCAREER_SKILL()));
		params.put("CERT", joinSkillIds(skillInfo.getSKILL().getCERT()));
		params.put("OTHER_PC_SKILL", skillInfo.getSKILL().getOTHER_PC_SKILL());
		params.put("OTHER_CAREER_SKILL", skillInfo.getSKILL().getOTHER_CAREER_SKILL());
		params.put("OTHER_CERT", skillInfo.getSKILL().getOTHER_CERT());

		// A fresh copy of the login params is taken for the save request, again carrying
		// version_no.
		query = RequestParams.getInstance()
				.getLoginParams();
		query.put("version_no", versionNo);
		saveLanSkill(query, params);
	}
	
	/**
	 * Comma-joins skill codes for the request, e.g. {"10","20"} becomes "10,20". A null or empty
	 * array gives "".
	 */
	private String joinSkillIds(String[] ids) {
		String s = "";
		if(ids != null) {
			for(String id : ids) {
				if(s.length() > 0) {
					s += ",";
				}
				s += id;
			}
		}
		return s;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Recording this class on pause lets onResume tell whether this same screen was the last
		// one paused.
		MainApp.getInstance().lastActivityClass = EditLanSkillActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditLanSkillActivity.class;
		// A signed-out user is sent away right away, before any network or analytics work.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
			return;
		}
		
		if (NetworkUtil.isNetworkAvailable(EditLanSkillActivity.this)) {
			// The update check runs only when the most recent pause recorded was this screen and
			// the shared isEvaluationShown flag is still false. The flag is set first, so later
			// resumes skip it.
			if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
					&& !MainApp.getInstance().isEvaluationShown) {
				MainApp.getInstance().isEvaluationShown = true;
				showLoadingDialog(R.string.main_acMenuLoading);
				new UpdateCheckTask(EditLanSkillActivity.this)
						.execute((Map<String, String>) null);
			}
			offlineImage.setVisibility(View.GONE);
		} else {
			offlineImage.setVisibility(View.VISIBLE);
		}

		WebViewHolder.loadHomePage();
		gaUtil.sendScreen("resume_qualification");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the loading dialog so a request still in flight does not leave it attached to a
		// destroyed activity.
		dismissLoadingDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored. Codes 200 to 400 carry edited free text; 500 and 600
		// carry a foreign or local language chosen in a selector activity.
		if (resultCode == RESULT_OK) {
			if (requestCode == 200) {
				otherPcSkillText.setText(data.getStringExtra("content"));
				// The edited text goes both to the label and into skillInfo, because
				// submitLanSkill reads skillInfo and not the label.
				skillInfo.getSKILL().setOTHER_PC_SKILL(
						data.getStringExtra("content"));
			} else if (requestCode == 300) {
				otherCareerSkillText.setText(data.getStringExtra("content"));
				skillInfo.getSKILL().setOTHER_CAREER_SKILL(
						data.getStringExtra("content"));
			} else if (requestCode == 400) {
				otherCertText.setText(data.getStringExtra("content"));
				skillInfo.getSKILL()
						.setOTHER_CERT(data.getStringExtra("content"));
			} else if (requestCode == 500) {
				LanguageEnity languageForeign = new LanguageEnity();
				languageForeign.setLANG_NO(data.getStringExtra("no"));
				languageForeign.setLEVEL_NO1(data.getStringExtra("level1"));
				languageForeign.setLEVEL_NO2(data.getStringExtra("level2"));
				languageForeign.setLEVEL_NO3(data.getStringExtra("level3"));
				languageForeign.setLEVEL_NO4(data.getStringExtra("level4"));

				// An index is sent only when an existing row was tapped, so -1 means add and any
				// other value replaces that row. The list-wide duplicate check waits until save.
				int index = data.getIntExtra("index", -1);
				if (index != -1) {
					foreignLanguages.set(index, languageForeign);
				} else {
					foreignLanguages.add(languageForeign);
				}
				refreshViews();
			} else if (requestCode == 600) {
				LanguageLocalEnity languageLocal = new LanguageLocalEnity();
				languageLocal.setLANG_NO(data.getStringExtra("no"));
				languageLocal.setLEVEL_NO(data.getStringExtra("level"));

				int index = data.getIntExtra("index", -1);
				if (index != -1) {
					localLanguages.set(index, languageLocal);
				} else {
					localLanguages.add(languageLocal);
				}
				refreshViews();
			}
		}
	}

	/**
	 * Shows the loading dialog, sends the encoded parameters and, on a non-null reply object,
	 * hands it to applyLanSkillInfo. A failed reply does nothing, so the form stays hidden.
	 * onRetry resends the same map, and the progress listener hides the dialog when the call ends.
	 */
	private void loadLanSkillInfo(final Map<String, String> params) {
		showLoadingDialog(R.string.main_acMenuLoading);
		RetrofitManager
				.getInstance(ApiConfig.host + ApiConfig.path)
				.createService(UserService.class)
				.requestLanSkillInfo(RequestEncoder.encode(params))
				.enqueue(
						new ErrorAwareCallBack<BaseResult<LanSkillInfo>>(
								context) {

							@Override
							public void onSuccess(BaseResult<LanSkillInfo> result) {
								if (result != null
										&& (result.getOBJECT() != null)) {
									applyLanSkillInfo(result.getOBJECT());
								}
							}

							@Override
							public void onFail(BaseResult<LanSkillInfo> result) {
							}

							@Override
							public void onRetry() {
								// 重試
								loadLanSkillInfo(params);
							}
						}.setProgressListener(new ProgressOperatorListener() {
							@Override
							public void actionProgressOperator(boolean isStart) {
								if (!isStart) {
									hideLoadingDialog();
								}
							}
						}));
	}

	/**
	 * Stores the record, copies its language arrays into new lists so edits don't reach the
	 * record's own arrays, then draws everything and reveals the form. A list whose array is
	 * missing keeps its current contents.
	 */
	private void applyLanSkillInfo(LanSkillInfo info) {
		if (info != null) {
			skillInfo = info;
			if (skillInfo.getLANGUAGE() != null) {
				if (skillInfo.getLANGUAGE().getLANGUAGE() != null) {
					foreignLanguages = new ArrayList<LanguageEnity>();
					for (LanguageEnity lang : skillInfo.getLANGUAGE()
							.getLANGUAGE()) {
						foreignLanguages.add(lang);
					}
				}
				if (skillInfo.getLANGUAGE().getLOCAL_LANGUAGE() != null) {
					localLanguages = new ArrayList<LanguageLocalEnity>();
					for (LanguageLocalEnity lang : skillInfo.getLANGUAGE()
							.getLOCAL_LANGUAGE()) {
						localLanguages.add(lang);
					}
				}
			}
			refreshViews();
			contentScroll.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Disables the save button until the request finishes so a second tap can't send a duplicate
	 * save. Both reply paths cast the result to ResumeMessage. onRetry resends the same two maps.
	 */
	private void saveLanSkill(final Map<String, String> params,
			final Map<String, String> outPrams) {
		saveButton.setEnabled(false);
		showLoadingDialog(R.string.main_acMenuLoading);
		RetrofitManager
				.getInstance(ApiConfig.host + ApiConfig.path)
				.createService(UserService.class)
				.requestLanSkillInfoSave(RequestEncoder.encode(params),
						RequestEncoder.encode(outPrams))
				.enqueue(
						new ErrorAwareCallBack(context, false) {

							@Override
							public void onFail(BaseResult result) {
								onSaveFailed((ResumeMessage) result);
							}

							@Override
							public void onSuccess(BaseResult result) {
								onSaved((ResumeMessage) result);
							}

							public void onSaved(ResumeMessage result) {
								if (result != null) {
									handleSaved(result);
								}
							}

							public void onSaveFailed(ResumeMessage result) {
								if (result != null) {
									handleErrors(result);
								}
							}

							@Override
							public void onRetry() {
								// 重試
								saveLanSkill(params, outPrams);
							}
						}.setProgressListener(new ProgressOperatorListener() {

							@Override
							public void actionProgressOperator(boolean isStart) {
								if (!isStart) {
									hideLoadingDialog();
									// The button is enabled again whenever the call ends, so after
									// a failure the user can correct the form and resubmit.
									saveButton.setEnabled(true);
								}
							}
						}));
	}

	/**
	 * Passes the server reply to the app-wide switch status, then returns RESULT_OK to the caller
	 * and closes.
	 */
	private void handleSaved(ResumeMessage result) {
		MainApp.getInstance().updateSwitchStatus(result);

		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Builds one alert from the server's field errors, one line each, with the label of the
	 * section the error key names. For PC_SKILL with message "m" the line is the PC skill title, a
	 * space, then "m". An unknown key gives a line starting with a space.
	 */
	private void handleErrors(ResumeMessage result) {
		List<ErrorItem> errors = new ArrayList<ErrorItem>();
		if (result.getOBJECT() != null) {
			errors = result.getOBJECT().getErrorList();
		}
		String title = "";
		String errorName = "";
		for (ErrorItem error : errors) {
			errorName = "";
			if (error != null) {
				if ("LANGUAGE".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titleLanguage);
				} else if ("LOCAL_LANGUAGE".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titleLocalLanguage);
				} else if ("PC_SKILL".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titlePcSkill);
				} else if ("OTHER_PC_SKILL".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titleOtherPcSkill);
				} else if ("CAREER_SKILL".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titleCareerSkill);
				} else if ("OTHER_CAREER_SKILL".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titleOtherSkill);
				} else if ("CERT".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titleCert);
				} else if ("OTHER_CERT".equals(error.getERROR_KEY())) {
					errorName = getString(R.string.cv_checking_titleOtherCert);
				}
				if (title.length() > 0) {
					title += "\n";
				}
				title += errorName + " " + error.getERROR_MSG();
			}
		}
		// With no usable field errors, it falls back to the reply's general message and then to
		// the network error string, so the alert is never blank.
		if (title.trim().length() == 0) {
			title = result.getOBJECT() == null ? "" : result
					.getOBJECT().getErrMsg();
			if (TextUtils.isEmpty(title)) {
				title = getString(R.string.vNetworkError);
			}

		}
		showAlertDialog("", title, R.string.main_btnOk, null, -1, null);
	}

	/**
	 * Turns each foreign language into a row showing its name and four skill levels. A row can be
	 * deleted or tapped to edit. It reads foreignLanguages directly, so refreshViews only needs to
	 * rebuild the rows.
	 */
	class ForeignLanguageAdapter extends BaseAdapter {

		LayoutInflater inflater;

		public ForeignLanguageAdapter() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return foreignLanguages.size();
		}

		@Override
		public Object getItem(int i) {
			return foreignLanguages.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Ids are unused: rows are added to a LinearLayout by hand, never to a list view.
			return 0;
		}

		class ViewHolder {

			ImageView deleteIcon;

			TextView nameView;

			TextView levelView;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			View view = convertView;
			final LanguageEnity language = foreignLanguages.get(position);

			if (view == null) {
				view = inflater.inflate(R.layout.en_lan_skill_item1, null);

				holder = new ViewHolder();
				holder.deleteIcon = (ImageView) view
						.findViewById(R.id.en_lan_skill_item1_IvDelete);
				holder.nameView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtName);
				holder.levelView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtLevel);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A reused view without a tag would leave holder null, so the row is inflated again.
			if (holder == null) {
				view = inflater.inflate(R.layout.en_lan_skill_item1, null);

				holder = new ViewHolder();
				holder.deleteIcon = (ImageView) view
						.findViewById(R.id.en_lan_skill_item1_IvDelete);
				holder.nameView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtName);
				holder.levelView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtLevel);

				view.setTag(holder);
			}
			
			// The delete icon shows the off image while pressed and the on image after release or
			// cancel. Returning false lets the click listener below still get the tap.
			holder.deleteIcon.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent motion) {
					if (motion.getAction() == MotionEvent.ACTION_CANCEL
							|| motion.getAction() == MotionEvent.ACTION_UP) {
						((ImageView) v)
								.setImageResource(R.drawable.at_alert_btn_x_on);
					} else {
						((ImageView) v)
								.setImageResource(R.drawable.at_alert_btn_x_off);
					}
					return false;
				}
			});

			holder.deleteIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Removes by the position captured when the row was built. refreshViews then
					// rebuilds every row, so the remaining rows get their new positions.
					foreignLanguages.remove(position);
					refreshViews();
				}
			});

			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(context,
							SelectLanguageForeignActivity.class);
					// The index tells onActivityResult to replace this entry; the current code and
					// levels go along so the selector starts from them.
					intent.putExtra("index", position);
					intent.putExtra("no", language.getLANG_NO());
					intent.putExtra("level1", language.getLEVEL_NO1());
					intent.putExtra("level2", language.getLEVEL_NO2());
					intent.putExtra("level3", language.getLEVEL_NO3());
					intent.putExtra("level4", language.getLEVEL_NO4());
					startActivityForResult(intent, 500);
				}
			});

			try {
				// The display name comes from a string resource named after the code, e.g. code 3
				// looks up ER_TxtLanguageItem_3. With no such resource the id is 0, setText
				// throws, and the exception is caught, leaving the layout's default text.
				int resId = getResources().getIdentifier(
						"ER_TxtLanguageItem_" + language.getLANG_NO(), "string",
						getPackageName());
				holder.nameView.setText(resId);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				String s = "";
				int level;
				// For each of the four level types this appends the type label and that type's
				// level label in brackets. The four parts are joined with no separator, and one
				// missing resource skips the whole level text.
				for (int i = 1; i <= 4; i++) {
					int resId = getResources().getIdentifier(
							"ER_TxtLanguageType_" + i, "string",
							getPackageName());
					level = 0;
					switch (i) {
					case 1:
						level = getResources().getIdentifier(
								"ER_TxtLanguageLevelItem_"
										+ language.getLEVEL_NO1(), "string",
								getPackageName());
						break;
					case 2:
						level = getResources().getIdentifier(
								"ER_TxtLanguageLevelItem_"
										+ language.getLEVEL_NO2(), "string",
								getPackageName());
						break;
					case 3:
						level = getResources().getIdentifier(
								"ER_TxtLanguageLevelItem_"
										+ language.getLEVEL_NO3(), "string",
								getPackageName());
						break;
					case 4:
						level = getResources().getIdentifier(
								"ER_TxtLanguageLevelItem_"
										+ language.getLEVEL_NO4(), "string",
								getPackageName());
						break;
					}
					String temp = getString(resId) + "(" + getString(level)
							+ ")";
					s += temp;
				}
				holder.levelView.setText(s);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return view;
		}
	}

	/**
	 * Same as ForeignLanguageAdapter, for localLanguages with one level per entry. It inflates its
	 * own layout but looks views up by the same ids as the foreign rows.
	 */
	class LocalLanguageAdapter extends BaseAdapter {

		LayoutInflater inflater;

		public LocalLanguageAdapter() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return localLanguages.size();
		}

		@Override
		public Object getItem(int i) {
			return localLanguages.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		class ViewHolder {

			ImageView deleteIcon;

			TextView nameView;

			TextView levelView;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			View view = convertView;
			final LanguageLocalEnity language = localLanguages.get(position);

			if (view == null) {
				view = inflater.inflate(R.layout.en_lan_skill_item2, null);

				holder = new ViewHolder();
				holder.deleteIcon = (ImageView) view
						.findViewById(R.id.en_lan_skill_item1_IvDelete);
				holder.nameView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtName);
				holder.levelView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtLevel);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (holder == null) {
				view = inflater.inflate(R.layout.en_lan_skill_item2, null);

				holder = new ViewHolder();
				holder.deleteIcon = (ImageView) view
						.findViewById(R.id.en_lan_skill_item1_IvDelete);
				holder.nameView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtName);
				holder.levelView = (TextView) view
						.findViewById(R.id.en_lan_skill_item1_TxtLevel);

				view.setTag(holder);
			}
			
			holder.deleteIcon.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent motion) {
					if (motion.getAction() == MotionEvent.ACTION_CANCEL
							|| motion.getAction() == MotionEvent.ACTION_UP) {
						((ImageView) v)
								.setImageResource(R.drawable.at_alert_btn_x_on);
					} else {
						((ImageView) v)
								.setImageResource(R.drawable.at_alert_btn_x_off);
					}
					return false;
				}
			});

			holder.deleteIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same rule as the foreign delete: remove by the captured position, then
					// rebuild all rows.
					localLanguages.remove(position);
					refreshViews();
				}
			});

			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(context, SelectLanguageLocalActivity.class);
					// The index and current values let SelectLanguageLocalActivity edit this entry
					// in place through request code 600.
					intent.putExtra("index", position);
					intent.putExtra("no", language.getLANG_NO());
					intent.putExtra("level", language.getLEVEL_NO());
					startActivityForResult(intent, 600);
				}
			});

			try {
				// Names come from ER_TxtLanguageLocalItem_ plus the code. A missing resource
				// throws and is caught, leaving the default text.
				int resId = getResources().getIdentifier(
						"ER_TxtLanguageLocalItem_"
								+ language.getLANG_NO(), "string",
						getPackageName());
				holder.nameView.setText(resId);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// The single level is named with the same ER_TxtLanguageLevelItem_ resources as
				// the foreign levels.
				int resId = context.getResources().getIdentifier(
						"ER_TxtLanguageLevelItem_"
								+ language.getLEVEL_NO(), "string",
						getPackageName());
				String s = "" + getString(resId);
				holder.levelView.setText(s);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return view;
		}
	}
}
