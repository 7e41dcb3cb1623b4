/*
 * Drives a job-search form: it fills the labels of the form's criteria, opens a picker or filter
 * dialog for each one, and writes each confirmed choice both into the label text and into a
 * code/description pair of inherited fields. The search button reads all of those pairs plus this
 * class's own posted-date, employment, welfare and extra values. It rejects the search when every
 * value is still at its unset default, and otherwise passes everything to startJobSearch. Location
 * callbacks from the base class update the job-category label, and the lifecycle methods reload
 * history and ads and stop location updates. initViews must run before initListeners, because the
 * listeners use the views it looks up.
 */
package com.m104.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;

import unnamed.FilterDialog;
import unnamed.GoogleAnalyticsTracker;
import unnamed.JobSearchPickerDialog;
import unnamed.OptionItem;
import unnamed.SqlDatabase;
import unnamed.WebViewHolder;

/**
 * Fragment that holds the form state between dialog openings, so each dialog opens with the
 * previous selection preselected. getInstance hands out a single shared instance.
 */
@Deprecated
public class SearchJobForm1Fragment extends BaseSearchJobFragment implements OnClickListener {
	/**
	 * Cached instance returned by getInstance. It is cleared in onDestroy only when the fragment
	 * being destroyed is this same object.
	 */
	private static SearchJobForm1Fragment instance = null;
	private EditText keywordInput;
	private TextView jobCategoryLabel, areaLabel, industryLabel, salaryLabel;
	private TextView locationLabel, functionLabel, experienceLabel, educationLabel, ageLabel, advancedLabel;
	private TextView postedDateLabel, employmentLabel;
	private LinearLayout advancedPanel;
	private Button advancedToggle, searchButton;
	private FilterDialog categoryDialog, areaDialog;
	private JobSearchPickerDialog industryDialog, salaryDialog, experienceDialog, educationDialog;
	private JobSearchPickerDialog ageDialog, postedDateDialog, employmentDialog;
	private Dialog advancedDialog;
	private FilterDialog locationDialog, functionDialog;

	/**
	 * Filled in just before startJobSearch. They hold the result screen's title and subtitle, and
	 * the fixed mode "1" with its loading label.
	 */
	private String searchTitle, searchSubtitle, searchMode, searchModeLabel;

	/**
	 * "0" is the unset value; the search button's empty-form check treats "0" or an empty string
	 * as no choice.
	 */
	private String postedDateId = "0", postedDateName = "";
	private String employmentId = "0", employmentName = "";
	/**
	 * Comma-joined ids and "+"-joined labels of the checked welfare boxes. Both are rebuilt when
	 * the advanced dialog is closed with the back key, and an empty string means none.
	 */
	private String welfareIds = "", welfareNames = "";
	/**
	 * Same format as the welfare pair, but built from the two extra boxes; since those boxes
	 * exclude each other, this holds at most one id.
	 */
	private String extraIds = "", extraNames = "";

	/**
	 * Lazily creates the instance on first call. Later calls return it until onDestroy clears it.
	 */
	public static SearchJobForm1Fragment getInstance() {
		if (instance == null) {
			instance = new SearchJobForm1Fragment();
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_jobsearch_form_1, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Looks up every view the listeners use; any id missing from the layout leaves its field null
	 * and later fails in initListeners. The filler EditText and the loupe icon are hidden here so
	 * that only the host activity's keyword box is used.
	 */
	@Override
	public void initViews(View root) {
		historyListLayout = (RelativeLayout) root.findViewById(R.id.layout_search_history_list);
		generalAdLayout = (LinearLayout) root.findViewById(R.id.general_ad_frame);
		topAdLayout = (LinearLayout) root.findViewById(R.id.top_ad_frame);
		historyPanel = root.findViewById(R.id.history_panel);

		// keywordInput is assigned only when the host is SearchJobFormActivity. initListeners and
		// the search button both dereference it, so this fragment relies on that host.
		if (getActivity() instanceof SearchJobFormActivity) {
			keywordInput = ((SearchJobFormActivity) getActivity()).getKeywordInput();
		}

		jobCategoryLabel = (TextView) root.findViewById(R.id.text_job_category);
		areaLabel = (TextView) root.findViewById(R.id.text_area);
		industryLabel = (TextView) root.findViewById(R.id.text_industry);
		salaryLabel = (TextView) root.findViewById(R.id.text_salary);
		locationLabel = (TextView) root.findViewById(R.id.text_location);
		functionLabel = (TextView) root.findViewById(R.id.text_function);
		experienceLabel = (TextView) root.findViewById(R.id.text_experience);
		educationLabel = (TextView) root.findViewById(R.id.text_education);
		ageLabel = (TextView) root.findViewById(R.id.text_age_filter);
		advancedLabel = (TextView) root.findViewById(R.id.label_advanced_condition);
		postedDateLabel = (TextView) root.findViewById(R.id.text_posted_date);
		employmentLabel = (TextView) root.findViewById(R.id.text_employment);

		advancedPanel = (LinearLayout) root.findViewById(R.id.panel_advanced);
		advancedToggle = (Button) root.findViewById(R.id.button_advanced_toggle);
		searchButton = (Button) root.findViewById(R.id.button_search);
		historyTitleView = (TextView) root.findViewById(R.id.label_search_history);
		historyHintView = (TextView) root.findViewById(R.id.text_delete_hint);

		EditText etFiller = (EditText) root.findViewById(R.id.et_none);
		etFiller.setVisibility(View.GONE);

		ImageView ivLoupe = (ImageView) root.findViewById(R.id.iv_loupe);
		ivLoupe.setVisibility(View.GONE);
	}

	/**
	 * Runs the optional hot-keyword fetch, labels every criterion with its "none specified" text,
	 * and builds the advanced dialog once. It then wires click handlers, so the views from
	 * initViews must already exist.
	 */
	@Override
	protected void initListeners() {
		// Exceptions from the database or the task are only printed, so the label and listener
		// setup below still runs when this lookup fails.
		try {
			//check if necessary to load hot keywords
			SqlDatabase db = new SqlDatabase(getContext(), MainApp.mainDbName);
			db.open();
			// Only the first row of setting is read. moveToFirst is called before getInt because a
			// new cursor starts before the first row.
			Cursor userCursor = db.query("select search_tab_index from setting");
			userCursor.moveToFirst();
			// The fetch starts only when no ad list response is cached yet and search_tab_index is
			// 0; otherwise the request is skipped entirely.
			if (MainApp.getInstance().adListResponse == null && userCursor.getInt(0) == 0) {
				//fetch hot keywords when nothing is cached yet and the search tab index is 0
				params.put("taskName", "getHotKws");
				GeocodeAreaTask geocodeAreaTask = new GeocodeAreaTask();
				geocodeAreaTask.execute(params);
			}
			userCursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only a key-down Enter is consumed, which hides the soft keyboard without starting a
		// search. Every other key returns false so normal typing still reaches the EditText.
		keywordInput.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_ENTER) {
						InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						im.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
						return true;
					}
				}
				return false;
			}
		});

		// Each label shows its prefix string followed by the selected value, so the "none
		// specified" suffix here is the starting state that the dialogs later replace. Job
		// category and area get their click listeners further down, and the remaining criteria
		// route through onClick.
		jobCategoryLabel.setText(getString(R.string.label_search_job_category) + getString(R.string.none_specified));
		areaLabel.setText(getString(R.string.label_search_area) + getString(R.string.none_specified));
		industryLabel.setText(getString(R.string.label_search_industry) + getString(R.string.none_specified));
		industryLabel.setOnClickListener(this);
		salaryLabel.setText(getString(R.string.label_search_salary) + getString(R.string.none_specified));
		salaryLabel.setOnClickListener(this);
		locationLabel.setText(getString(R.string.label_search_location) + getString(R.string.none_specified));
		locationLabel.setOnClickListener(this);
		functionLabel.setText(getString(R.string.label_search_function) + getString(R.string.none_specified));
		functionLabel.setOnClickListener(this);
		experienceLabel.setText(getString(R.string.label_search_experience) + getString(R.string.none_specified));
		experienceLabel.setOnClickListener(this);
		educationLabel.setText(getString(R.string.label_search_education) + getString(R.string.none_specified));
		educationLabel.setOnClickListener(this);
		ageLabel.setText(getString(R.string.label_search_age) + getString(R.string.none_specified));
		ageLabel.setOnClickListener(this);
		postedDateLabel.setText(getString(R.string.label_search_posted_date) + getString(R.string.none_specified));
		postedDateLabel.setOnClickListener(this);
		employmentLabel.setText(getString(R.string.label_search_employment_type) + getString(R.string.none_specified));
		employmentLabel.setOnClickListener(this);

		// The advanced dialog is built once here and reused, so its checkbox states persist
		// between openings. showAdvancedDialog also attaches the advancedLabel click listener that
		// opens it.
		showAdvancedDialog();
		// The arrow icon follows the panel's visibility, and each toggle sends either a collapse
		// or an expand analytics event.
		advancedToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (advancedPanel.getVisibility() == View.VISIBLE) {
					advancedPanel.setVisibility(View.GONE);
					advancedToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_event_button_advanced_collapse, R.string.ga_screen_search_job);
				} else {
					advancedPanel.setVisibility(View.VISIBLE);
					advancedToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_event_button_advanced_expand, R.string.ga_screen_search_job);
				}
			}
		});

		historyHintView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSearchHistory();
			}
		});

		// The category, area and search listeners are attached inside this try, after the database
		// opens, so they depend on that open succeeding.
		SqlDatabase db;
		try {
			db = new SqlDatabase(getContext(), MainApp.mainDbName);
			db.open();

			jobCategoryLabel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is preloaded with the current areaCode split on commas. For the
					// unset value "0" that is the one-element array {"0"}.
					categoryDialog = new FilterDialog(getContext(), 14, 10, areaCode.split(","));
					categoryDialog.show();
					categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							// A confirmed pick that is not the location option rebuilds the
							// selection. A confirmed location option instead calls
							// searchNearbyArea, whose result comes back through onLocationFound
							// and onAreaResolved.
							if (categoryDialog.isConfirmed() && !categoryDialog.isLocationChosen()) {
								String categoryDescBuffer = "";
								String categoryCodeBuffer = "";

								// Names and codes are joined with commas in parallel, with the
								// separator added only after the first item. For example, items
								// (A,"1") and (B,"2") give "A,B" and "1,2".
								for (int i = 0; i < categoryDialog.getSelectedItems().size(); i++) {
									OptionItem item = categoryDialog.getSelectedItems().get(i);
									if (categoryDescBuffer.length() > 0) {
										categoryDescBuffer = categoryDescBuffer + ",";
										categoryCodeBuffer = categoryCodeBuffer + ",";
									}

									categoryDescBuffer = categoryDescBuffer + item.getName();
									categoryCodeBuffer = categoryCodeBuffer + item.getCode();
								}
								// No items, or a sole item whose code is "0", resets the pair to
								// "" and "0" and restores the "none specified" label. Any other
								// result is stored in areaDesc and areaCode and shown after the
								// job-category prefix.
								if (categoryDescBuffer.length() > 0 && !categoryCodeBuffer.equals("0")) {
									jobCategoryLabel.setText(getString(R.string.label_search_job_category) + categoryDescBuffer);
									areaDesc = categoryDescBuffer;
									areaCode = categoryCodeBuffer;
								} else {
									jobCategoryLabel.setText(getString(R.string.label_search_job_category) + getString(R.string.none_specified));
									areaDesc = "";
									areaCode = "0";
								}
							} else if (categoryDialog.isConfirmed() && categoryDialog.isLocationChosen()) {
								searchNearbyArea();
							}
						}
					});
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_category_button_click, R.string.ga_screen_search_job);
				}
			});
			areaLabel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Preloaded from categoryCode, the field this dialog writes back to, so
					// reopening shows the last confirmed choice.
					areaDialog = new FilterDialog(getContext(), 15, 3, categoryCode.split(","));
					areaDialog.show();
					areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							// A cancelled dialog leaves categoryCode and categoryDesc unchanged. A
							// confirmed one applies the same join-and-reset rule as the
							// job-category dialog.
							if (areaDialog.isConfirmed()) {
								String areaDescBuffer = "";
								String categoryCodeBuffer = "";

								for (int i = 0; i < areaDialog.getSelectedItems().size(); i++) {
									OptionItem item = areaDialog.getSelectedItems().get(i);
									if (areaDescBuffer.length() > 0) {
										areaDescBuffer = areaDescBuffer + ",";
										categoryCodeBuffer = categoryCodeBuffer + ",";
									}
									areaDescBuffer = areaDescBuffer + item.getName();
									categoryCodeBuffer = categoryCodeBuffer + item.getCode();
								}
								if (areaDescBuffer.length() > 0 && !categoryCodeBuffer.equals("0")) {
									areaLabel.setText(getString(R.string.label_search_area) + areaDescBuffer);
									categoryDesc = areaDescBuffer;
									categoryCode = categoryCodeBuffer;
								} else {
									areaLabel.setText(getString(R.string.label_search_area) + getString(R.string.none_specified));
									categoryDesc = "";
									categoryCode = "0";
								}
							}
						}
					});
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_area_button_click, R.string.ga_screen_search_job);
				}
			});
			// Reads the keyword fresh on each click rather than caching it, so edits made after
			// the last dialog still count.
			searchButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					keyword = keywordInput.getText().toString();
					// Each criterion counts as unset when it is empty or equals its default, and
					// the defaults differ by field. For example, expCode is unset at "-2" and
					// isNewCode at "-1", while industryCode accepts "0" or "1000000000". Only when
					// every criterion, including the welfare and extra ids, is unset does the
					// missing-keyword message appear instead of a search.
					if (TextUtils.isEmpty(keyword)
							&& (TextUtils.isEmpty(areaCode) || areaCode.equals("0"))
							&& (TextUtils.isEmpty(categoryCode) || categoryCode.equals("0"))
							&& (TextUtils.isEmpty(eduCode) || eduCode.equals("0"))
							&& (TextUtils.isEmpty(expCode) || expCode.equals("-2"))
							&& (TextUtils.isEmpty(workFormCode) || workFormCode.equals("0"))
							&& (TextUtils.isEmpty(industryCode) || industryCode.equals("0") || industryCode.equals("1000000000"))
							&& (TextUtils.isEmpty(isNewCode) || isNewCode.equals("-1"))
							&& (TextUtils.isEmpty(worktimeCode) || worktimeCode.equals("0"))
							&& (TextUtils.isEmpty(roleCode) || roleCode.equals("0"))
							&& (TextUtils.isEmpty(postedDateId) || postedDateId.equals("0"))
							&& (TextUtils.isEmpty(employmentId) || employmentId.equals("0"))
							&& TextUtils.isEmpty(welfareIds)
							&& TextUtils.isEmpty(extraIds)) {
						showMessageDialogByRes(R.string.title_missing_keyword, R.string.message_missing_keyword, R.string.ok, null, -1, null);
					} else {
						// The title depends only on the keyword. An empty keyword with, say,
						// postedDateId "3" shows the advanced-search title, while keyword "java"
						// shows the keyword-search title whatever the other criteria are.
						if (TextUtils.isEmpty(keyword)) {
							searchTitle = getString(R.string.title_advanced_search);
							searchSubtitle = getString(R.string.message_advanced_search);
						} else {
							searchTitle = getString(R.string.title_keyword_search);
							searchSubtitle = getString(R.string.message_keyword_search);
						}
						searchMode = "1";
						searchModeLabel = getString(R.string.msg_loupe_loading);
						startJobSearch(keyword, areaCode, areaDesc, categoryCode, categoryDesc, eduCode, eduDesc,
								expCode, expDesc, workFormCode, workFormDesc, industryCode, industryDesc,
								isNewCode, isNewDesc, worktimeCode, worktimeDesc, roleCode, roleDesc,
								postedDateId, postedDateName, employmentId, employmentName, welfareIds, welfareNames, extraIds, extraNames,
								searchMode, searchModeLabel, searchTitle, searchSubtitle);

						GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_event_button_search, R.string.ga_screen_search_job);
					}
				}
			});
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the six rows from string arrays: four come from welfare_conditions with their ids in
	 * welfare_codes, and two from extra_conditions with extra_codes. The first two arrays need at
	 * least four entries and the last two at least two, or indexing here throws.
	 */
	private void showAdvancedDialog() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_advanced, null);
		advancedDialog = new Dialog(getContext());
		advancedDialog.setContentView(view);
		advancedDialog.setTitle(getString(R.string.advanced_search_title));
		// With the dialog not cancelable, the back-key listener below is the path that commits the
		// checkboxes and closes it.
		advancedDialog.setCancelable(false);

		final TextView text1 = (TextView) view.findViewById(R.id.label_advanced_1);
		final TextView text2 = (TextView) view.findViewById(R.id.label_advanced_2);
		final TextView text3 = (TextView) view.findViewById(R.id.label_advanced_3);
		final TextView text4 = (TextView) view.findViewById(R.id.label_advanced_4);
		final TextView text5 = (TextView) view.findViewById(R.id.label_advanced_5);
		final TextView text6 = (TextView) view.findViewById(R.id.label_advanced_6);

		final CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.check_advanced_1);
		final CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.check_advanced_2);
		final CheckBox checkBox3 = (CheckBox) view.findViewById(R.id.check_advanced_3);
		final CheckBox checkBox4 = (CheckBox) view.findViewById(R.id.check_advanced_4);
		final CheckBox checkBox5 = (CheckBox) view.findViewById(R.id.check_advanced_5);
		final CheckBox checkBox6 = (CheckBox) view.findViewById(R.id.check_advanced_6);

		final String[] labels = getResources().getStringArray(R.array.welfare_conditions);
		final String[] ids = getResources().getStringArray(R.array.welfare_codes);

		final String[] extraLabels = getResources().getStringArray(R.array.extra_conditions);
		final String[] extraLabelIds = getResources().getStringArray(R.array.extra_codes);

		// Row label i and id i come from the same position in their paired arrays, which keeps a
		// checkbox's displayed text and submitted id matched.
		text1.setText(labels[0]);
		text2.setText(labels[1]);
		text3.setText(labels[2]);
		text4.setText(labels[3]);
		text5.setText(extraLabels[0]);
		text6.setText(extraLabels[1]);

		// On back-key down while the dialog is showing, it collects the checked welfare and extra
		// boxes into the four fields and rewrites advancedLabel, then dismisses the dialog.
		advancedDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (advancedDialog != null && advancedDialog.isShowing()) {
							// Each checked box appends its id plus "," and its label plus "+". The
							// single trailing separator is then removed, so boxes 1 and 3 give
							// "ids[0],ids[2]" and "labels[0]+labels[2]", and no boxes give empty
							// strings.
							StringBuffer idBuffer = new StringBuffer();
							StringBuffer labelBuffer = new StringBuffer();
							if (checkBox1.isChecked()) {
								idBuffer.append(ids[0]).append(",");
								labelBuffer.append(labels[0]).append("+");
							}
							if (checkBox2.isChecked()) {
								idBuffer.append(ids[1]).append(",");
								labelBuffer.append(labels[1]).append("+");
							}
							if (checkBox3.isChecked()) {
								idBuffer.append(ids[2]).append(",");
								labelBuffer.append(labels[2]).append("+");
							}
							if (checkBox4.isChecked()) {
								idBuffer.append(ids[3]).append(",");
								labelBuffer.append(labels[3]).append("+");
							}
							if (idBuffer.length() > 0) {
								idBuffer.deleteCharAt(idBuffer.length() - 1);
							}
							if (labelBuffer.length() > 0) {
								labelBuffer.deleteCharAt(labelBuffer.length() - 1);
							}
							welfareIds = idBuffer.toString();
							welfareNames = labelBuffer.toString();

							StringBuffer idBuffer2 = new StringBuffer();
							StringBuffer labelBuffer2 = new StringBuffer();
							if (checkBox5.isChecked()) {
								idBuffer2.append(extraLabelIds[0]).append(",");
								labelBuffer2.append(extraLabels[0]).append("+");
							}
							if (checkBox6.isChecked()) {
								idBuffer2.append(extraLabelIds[1]).append(",");
								labelBuffer2.append(extraLabels[1]).append("+");
							}
							if (idBuffer2.length() > 0) {
								idBuffer2.deleteCharAt(idBuffer2.length() - 1);
							}
							if (labelBuffer2.length() > 0) {
								labelBuffer2.deleteCharAt(labelBuffer2.length() - 1);
							}
							extraIds = idBuffer2.toString();
							extraNames = labelBuffer2.toString();

							// The label is the advanced prefix followed by the welfare names, then
							// a "+" joiner only when both parts are present, then the extra name.
							// With nothing checked it falls back to "none specified".
							if (welfareNames.length() <= 0 && extraNames.length() <= 0) {
								advancedLabel.setText(getString(R.string.label_search_advanced) + getString(R.string.none_specified));
							} else {
								String newLabel = getString(R.string.label_search_advanced);
								if (welfareNames.length() > 0) {
									newLabel = newLabel + welfareNames;
								}

								if (extraNames.length() > 0) {
									if (welfareNames.length() > 0) {
										newLabel = newLabel + "+";
									}
									newLabel = newLabel + extraNames;
								}
								advancedLabel.setText(newLabel);
							}
							advancedDialog.dismiss();
						}
					}
				}
				// Returns false even after dismissing, leaving the key event unconsumed.
				return false;
			}
		});

		// The same dialog object is shown each time, so the boxes appear as last left, even if
		// they were changed and the back key was never pressed.
		advancedLabel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				advancedDialog.show();
				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_event_advanced_condition_click, R.string.ga_screen_search_job);
			}
		});

		// Tapping a row's text flips its checkbox, so the whole row acts as the toggle.
		text1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox1.setChecked(!checkBox1.isChecked());
			}
		});
		text2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox2.setChecked(!checkBox2.isChecked());
			}
		});
		text3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox3.setChecked(!checkBox3.isChecked());
			}
		});
		text4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox4.setChecked(!checkBox4.isChecked());
			}
		});

		// Rows 5 and 6 exclude each other: selecting one clears the other, whether the user taps
		// the text or the checkbox itself.
		text5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox5.setChecked(!checkBox5.isChecked());
				checkBox6.setChecked(false);
			}
		});

		text6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox5.setChecked(false);
				checkBox6.setChecked(!checkBox6.isChecked());
			}
		});

		// The checkbox toggles its own state before this listener runs, so this only has to clear
		// the partner box.
		checkBox5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox6.setChecked(false);
			}
		});

		checkBox6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox5.setChecked(false);
			}
		});
		// Sets the initial label text; it is replaced whenever the back key commits a selection.
		advancedLabel.setText(getString(R.string.label_search_advanced) + getString(R.string.none_specified));
	}

	/**
	 * Routes clicks from the nine labels that were given this fragment as listener in
	 * initListeners. Job category, area and advanced conditions have their own listeners and never
	 * reach this switch.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_industry:
			showIndustryDialog();
			break;
		case R.id.text_salary:
			showSalaryDialog();
			break;
		case R.id.text_location:
			showLocationDialog();
			break;
		case R.id.text_function:
			showFunctionDialog();
			break;
		case R.id.text_experience:
			showExperienceDialog();
			break;
		case R.id.text_education:
			showEducationDialog();
			break;
		case R.id.text_age_filter:
			showAgeDialog();
			break;
		case R.id.text_posted_date:
			showPostedDateDialog();
			break;
		case R.id.text_employment:
			showEmploymentDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Every single-choice picker follows the pattern used here. It opens preselected with the
	 * current code and, on dismiss, takes the new value only when it was confirmed with non-empty
	 * text, so cancelling leaves the old pair. This one writes eduCode and eduDesc, while the
	 * later pickers write their own code/description pairs.
	 */
	private void showIndustryDialog() {
		industryDialog = new JobSearchPickerDialog(getContext(), 9, eduCode);
		industryDialog.show();
		industryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// A confirmed dialog with empty selected text is ignored, so the label and codes
				// keep their previous values.
				if (industryDialog.isConfirmed()) {
					if (industryDialog.getSelectedText().length() > 0) {
						industryLabel.setText(getString(R.string.label_search_industry) + industryDialog.getSelectedText());
						eduCode = industryDialog.getSelectedNo();
						eduDesc = industryDialog.getSelectedText();
					}
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_industry_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Preselects expCode, and a confirmed non-empty choice updates salaryLabel with expCode and
	 * expDesc.
	 */
	private void showSalaryDialog() {
		salaryDialog = new JobSearchPickerDialog(getContext(), 10, expCode);
		salaryDialog.show();
		salaryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (salaryDialog.isConfirmed()) {
					if (salaryDialog.getSelectedText().length() > 0) {
						salaryLabel.setText(getString(R.string.label_search_salary) + salaryDialog.getSelectedText());
						expCode = salaryDialog.getSelectedNo();
						expDesc = salaryDialog.getSelectedText();
					}
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_salary_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Multi-select dialog preloaded from workFormCode split on commas. Unlike the category and
	 * area dialogs it has no reset rule, so confirming with no items leaves the label as the bare
	 * prefix and workFormCode as "".
	 */
	private void showLocationDialog() {
		locationDialog = new FilterDialog(getContext(), 16, 10, workFormCode.split(","));
		locationDialog.show();
		locationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (locationDialog.isConfirmed()) {
					String areaDescBuffer = "";
					String categoryCodeBuffer = "";

					for (int i = 0; i < locationDialog.getSelectedItems().size(); i++) {
						OptionItem item = locationDialog.getSelectedItems().get(i);
						if (areaDescBuffer.length() > 0) {
							areaDescBuffer = areaDescBuffer + ",";
							categoryCodeBuffer = categoryCodeBuffer + ",";
						}
						areaDescBuffer = areaDescBuffer + item.getName();
						categoryCodeBuffer = categoryCodeBuffer + item.getCode();
					}

					// An empty workFormCode still counts as unset in the search button's check,
					// because that check also accepts TextUtils.isEmpty.
					locationLabel.setText(getString(R.string.label_search_location) + areaDescBuffer);
					workFormDesc = areaDescBuffer;
					workFormCode = categoryCodeBuffer;
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_location_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Same join logic as the location dialog, but it reads and writes industryCode and
	 * industryDesc, and also stores an empty string when nothing is selected.
	 */
	private void showFunctionDialog() {
		functionDialog = new FilterDialog(getContext(), 3, 5, industryCode.split(","));
		functionDialog.show();
		functionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (functionDialog.isConfirmed()) {
					String areaDescBuffer = "";
					String categoryCodeBuffer = "";

					for (int i = 0; i < functionDialog.getSelectedItems().size(); i++) {
						OptionItem item = functionDialog.getSelectedItems().get(i);
						if (areaDescBuffer.length() > 0) {
							areaDescBuffer = areaDescBuffer + ",";
							categoryCodeBuffer = categoryCodeBuffer + ",";
						}
						areaDescBuffer = areaDescBuffer + item.getName();
						categoryCodeBuffer = categoryCodeBuffer + item.getCode();
					}

					functionLabel.setText(getString(R.string.label_search_function) + areaDescBuffer);
					industryDesc = areaDescBuffer;
					industryCode = categoryCodeBuffer;
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_function_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Preselects isNewCode, and a confirmed non-empty choice updates experienceLabel with
	 * isNewCode and isNewDesc.
	 */
	private void showExperienceDialog() {
		experienceDialog = new JobSearchPickerDialog(getContext(), 11, isNewCode);
		experienceDialog.show();
		experienceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (experienceDialog.isConfirmed()) {
					if (experienceDialog.getSelectedText().length() > 0) {
						experienceLabel.setText(getString(R.string.label_search_experience) + experienceDialog.getSelectedText());
						isNewCode = experienceDialog.getSelectedNo();
						isNewDesc = experienceDialog.getSelectedText();
					}
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_experience_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Preselects worktimeCode, and a confirmed non-empty choice updates educationLabel with
	 * worktimeCode and worktimeDesc.
	 */
	private void showEducationDialog() {
		educationDialog = new JobSearchPickerDialog(getContext(), 12, worktimeCode);
		educationDialog.show();
		educationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (educationDialog.isConfirmed()) {
					if (educationDialog.getSelectedText().length() > 0) {
						educationLabel.setText(getString(R.string.label_search_education) + educationDialog.getSelectedText());
						worktimeCode = educationDialog.getSelectedNo();
						worktimeDesc = educationDialog.getSelectedText();
					}
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_area_education_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Preselects roleCode, and a confirmed non-empty choice updates ageLabel with roleCode and
	 * roleDesc.
	 */
	private void showAgeDialog() {
		ageDialog = new JobSearchPickerDialog(getContext(), 13, roleCode);
		ageDialog.show();
		ageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (ageDialog.isConfirmed()) {
					if (ageDialog.getSelectedText().length() > 0) {
						ageLabel.setText(getString(R.string.label_search_age) + ageDialog.getSelectedText());
						roleCode = ageDialog.getSelectedNo();
						roleDesc = ageDialog.getSelectedText();
					}
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_event_age_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Stores the id and name before building the label text from the stored name. The search
	 * button reads that same pair.
	 */
	private void showPostedDateDialog() {
		postedDateDialog = new JobSearchPickerDialog(getContext(), 19, postedDateId);
		postedDateDialog.show();
		postedDateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (postedDateDialog.isConfirmed()) {
					if (postedDateDialog.getSelectedText().length() > 0) {
						postedDateId = postedDateDialog.getSelectedNo();
						postedDateName = postedDateDialog.getSelectedText();
						postedDateLabel.setText(getString(R.string.label_search_posted_date) + postedDateName);
					}
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_event_posted_date_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Same ordering as the posted-date picker, but writing employmentId and employmentName.
	 */
	private void showEmploymentDialog() {
		employmentDialog = new JobSearchPickerDialog(getContext(), 20, employmentId);
		employmentDialog.show();
		employmentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (employmentDialog.isConfirmed()) {
					if (employmentDialog.getSelectedText().length() > 0) {
						employmentId = employmentDialog.getSelectedNo();
						employmentName = employmentDialog.getSelectedText();
						employmentLabel.setText(getString(R.string.label_search_employment_type) + employmentName);
					}
				}
			}
		});
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_event_employment_button_click, R.string.ga_screen_search_job);
	}

	/**
	 * Refreshes the history list and home page and logs the screen view each time the fragment
	 * returns to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadSearchHistory();

		WebViewHolder.loadHomePage();

		GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_search_job);

		// Sets locationFound and resets permissionRequested on every resume. Ads are drawn only
		// when a response is already cached; otherwise they stay unrendered here.
		locationFound = true;
		if (MainApp.getInstance().adListResponse != null) {
			renderTopAds(true);
			renderGeneralAds(true);
		}
		permissionRequested = false;

	}

	/**
	 * Stops location updates while paused, but only when a locationManager exists, since location
	 * may never have been requested.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

	/**
	 * Clears the shared instance only if it still points to this fragment, so destroying another
	 * instance leaves the cached one in place.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	/**
	 * Called once a location fix is available; it runs the geocode task with the shared params
	 * map.
	 */
	@Override
	protected void onLocationFound() {
		GeocodeAreaTask geocodeAreaTask = new GeocodeAreaTask();
		geocodeAreaTask.execute(params);
	}

	/**
	 * Writes the resolved area into areaCode and areaDesc and shows the address on
	 * jobCategoryLabel, the same label and fields the job-category dialog updates.
	 */
	@Override
	protected void onAreaResolved(String areaCode, String address) {
		this.areaCode = areaCode;
		areaDesc = address;
		jobCategoryLabel.setText(getString(R.string.label_search_job_category) + address);
	}

	/**
	 * The history visibility toggle from the base class is a no-op for this form.
	 */
	@Override
	protected void setHistoryVisible(boolean visible) {
		// Nothing to toggle in this form.
	}
}
