/*
 * Builds a student job-search form where the user sets a keyword and then either a work area or a
 * school, plus job categories, an internship type, an activity option and a job function, and
 * submits those as one search. initViews collects the views, and initListeners wires them and
 * calls showSchoolPicker, which reads the local database to build a two-level school dialog and a
 * category dialog. Every picker writes its choice into string fields, which submitSearch checks
 * and passes to startStudentSearch. When a location arrives, LocationLookupTask sends the
 * coordinates to the Google geocoding service, matches the place name against local tables, and
 * updates the school list or the area fields on the UI thread.
 */
package com.m104.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.e104.entity.ad.Ad;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;
import com.m104.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

import unnamed.FilterDialogFactory;
import unnamed.SqlDatabase;
import unnamed.AdClickHandler;
import unnamed.WebViewHolder;
import unnamed.KeyValue;
import unnamed.GoogleAnalyticsTracker;
import unnamed.OptionItem;
import unnamed.FilterDialog;
import unnamed.JobSearchPickerDialog;

@Deprecated
public class SearchJobForm2Fragment extends BaseSearchJobFragment implements OnClickListener {
	/**
	 * Holds the fragment that resetLocationListener hands out. onDestroy clears it only while it
	 * still points at the fragment being destroyed, so a newer instance stays in place.
	 */
	private static SearchJobForm2Fragment instance = null;
	
	/**
	 * Not inflated here: initViews takes it from the hosting SearchJobFormActivity and hides this
	 * layout's own keyword field. initListeners and submitSearch use it directly, so the fragment
	 * expects to be hosted by that activity.
	 */
	private EditText keywordInput;

	private TextView areaLabel;
	private RadioGroup typeGroup;
	private RadioButton schoolRadio;
	private RadioButton areaRadio;
	private TextView schoolLabel;
	private ImageView schoolArrow;
	private TextView schoolRow;
	private ImageView areaArrow;
	private TextView areaRow;
	private TextView subjectLabel;
	private TextView adLabel;
	private TextView functionLabel;
	private Button searchButton;
	private ImageView linkIcon;
	private TextView linkText;
	
	/**
	 * Built once in showSchoolPicker. Pressing back in its key listener is the only path that
	 * reads the checkboxes back into categoryIds and jobTypeIds and closes it.
	 */
	private Dialog categoryDialog;
	/**
	 * Recreated each time the area row is opened. Its dismiss listener reads the result back
	 * through this field, so a picker that is still open is replaced on the next open.
	 */
	private FilterDialog areaPicker;
	private JobSearchPickerDialog adPicker;

	/**
	 * Comma-joined ids and '+'-joined names of the checked categories, rebuilt whenever the
	 * category dialog is closed with back. An empty string means no category.
	 */
	private String categoryIds = "";
	private String categoryNames = "";
	/**
	 * Same format as the category fields, but it holds at most one internship type because the two
	 * internship checkboxes clear each other.
	 */
	private String jobTypeIds = "";
	private String jobTypeNames = "";
	private String searchScope = "1";// 1:依工作地點,2:依學校鄰近地區
	/**
	 * Comma-joined fun_no values of the chosen school, or the key of the first row in the category
	 * list when the user picks that row. submitSearch treats an empty value or "0" as no school.
	 */
	private String schoolIds = "";
	private String schoolName = "";
	/**
	 * Written by the area picker's dismiss listener or by the findArea lookup. The picker stores
	 * "0" here when nothing usable was chosen.
	 */
	private String areaIds = "";
	private String areaNames = "";
	/**
	 * Stays empty when no activity is chosen. The ad picker also clears it when the selected
	 * number is "0".
	 */
	private String adId = "";
	private String adName = "";
	
	/**
	 * "0" means no function, and submitSearch treats it the same as an empty value. It also
	 * preselects the tree when the function picker is reopened.
	 */
	private String functionId = "0";
	private String functionName = "";
	private Dialog functionDialog;
	/**
	 * Builds the function picker dialog. onDestroy releases it after dismissing the dialog it
	 * returned.
	 */
	private FilterDialogFactory functionTreeLoader;

	/**
	 * SchoolListAdapter.getView also reads this to choose whether a row shows a radio button or an
	 * arrow.
	 */
	private int pickerLevel = 1;// 1:分類 2:學校名稱
	/**
	 * Shared by both levels of the school dialog. Callers swap its whole items list and then
	 * notify it, rather than editing the list in place.
	 */
	private SchoolListAdapter optionAdapter = new SchoolListAdapter();
	private ListView optionList;

	private Dialog schoolDialog;
	
	/**
	 * Set when LocationLookupTask fills the list with nearby schools and jumps straight to level
	 * 2. The back key then closes the dialog, because no category list was opened first. Clicking
	 * the school label resets it.
	 */
	private boolean schoolLevelLoaded = false;
	
	private AdClickHandler adTracker;
	/**
	 * These four are assigned in submitSearch just before the search starts. They only carry
	 * values into startStudentSearch.
	 */
	private String searchMode;
	private String searchTitle;
	private String keywordTitle;
	private String keywordHint;
	
	/**
	 * Returns one shared instance, created on the first call. Later calls return the same fragment
	 * with whatever criteria it still holds, until that fragment is destroyed.
	 */
	public static SearchJobForm2Fragment resetLocationListener() {
		if(instance == null) {
			instance = new SearchJobForm2Fragment();
		}
		return instance;
	}

	/**
	 * Inflates without attaching (attachToRoot false), because the fragment framework adds the
	 * returned view to the container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_job_2, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Assigns the history and ad layout fields inherited from the base class, plus this form's own
	 * views. Later methods expect every one of these to be non-null.
	 */
	@Override
	public void initViews(View view) {
		historyListLayout = (RelativeLayout) view.findViewById(R.id.LinearLayout_history_list);
		generalAdLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_general_ad);
		topAdLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_top_ad);

		if (getActivity() instanceof SearchJobFormActivity) {
			keywordInput = ((SearchJobFormActivity) getActivity()).getKeywordInput();
		}
		areaLabel = (TextView) view.findViewById(R.id.TextView_area);

		typeGroup = (RadioGroup) view.findViewById(R.id.RadioGroup_type);
		schoolRadio = (RadioButton) view.findViewById(R.id.RadioButton_type_school);
		areaRadio = (RadioButton) view.findViewById(R.id.RadioButton_type_area);
		schoolLabel = (TextView) view.findViewById(R.id.TextView_school);
		areaLabel = (TextView) view.findViewById(R.id.TextView_area);
		schoolArrow = (ImageView) view.findViewById(R.id.ImageView_school_arrow);
		schoolRow = (TextView) view.findViewById(R.id.TextView_school_row);
		areaArrow = (ImageView) view.findViewById(R.id.ImageView_area_arrow);
		areaRow = (TextView) view.findViewById(R.id.TextView_area_row);
		
		subjectLabel = (TextView) view.findViewById(R.id.TextView_subject);
		adLabel = (TextView) view.findViewById(R.id.TextView_ad);
		functionLabel = (TextView) view.findViewById(R.id.TextView_function);
		searchButton = (Button) view.findViewById(R.id.Button_search);
		
		linkIcon = (ImageView) view.findViewById(R.id.ImageView_link_icon);
		linkText = (TextView) view.findViewById(R.id.TextView_link_text);
		
		
		historyTitleView = (TextView) view.findViewById(R.id.TextView_history_title);
		historyPanel = view.findViewById(R.id.Button_clear);
		historyHintView = (TextView) view.findViewById(R.id.TextView_click_to_clear);
		
		// The layout's own keyword field and reset button are hidden, because the keyword is typed
		// into the host activity's field instead.
		EditText hiddenKeywordInput = (EditText) view.findViewById(R.id.EditText_keyword);
		ImageView resetKeywordButton = (ImageView) view.findViewById(R.id.Button_reset_keyword);
		hiddenKeywordInput.setVisibility(View.GONE);
		resetKeywordButton.setVisibility(View.GONE);
	}
	
	/**
	 * Installs every listener and sets the starting text of each selector label. It must run after
	 * initViews, since it dereferences those fields.
	 */
	@Override
	protected void initListeners() {
		// Created here rather than in a field initializer because it needs the context, which
		// exists only once the fragment is attached.
		adTracker = new AdClickHandler(getContext(), "2");
		
		keywordInput.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key press is handled. Consuming Enter hides the soft keyboard and stops
				// the key from reaching the field, while every other key returns false and passes
				// through.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});
		
		functionTreeLoader = new FilterDialogFactory(getActivity());
		
		// 求職歷程
		historyHintView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				clearSearchHistory();
			}
		});

		// Area mode is checked before showSchoolPicker installs the group listener. That listener
		// therefore sends no event for this first choice, and the label visibility is set by hand
		// just below.
		areaRadio.setChecked(true);
		schoolLabel.setText(getString(R.string.TextView_school) + getString(R.string.off));
		areaLabel.setText(getString(R.string.TextView_area) + getString(R.string.off));
		schoolLabel.setVisibility(View.GONE);
		areaRow.setVisibility(View.INVISIBLE);
		subjectLabel.setText(getString(R.string.TextView_subject) + getString(R.string.off));
		adLabel.setText(getString(R.string.TextView_ad) + getString(R.string.TextView_activity));
		adLabel.setOnClickListener(this);
		// The anchor built from resource strings is made clickable by LinkMovementMethod. The
		// separate click listener only records an analytics event.
		linkText.setText(Html.fromHtml("<a href='" + getString(R.string.widget_name) + "'>" + getString(R.string.widget_desc) + "</a>"));
		linkText.setMovementMethod(LinkMovementMethod.getInstance());
		linkText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_package_widget_install, R.string.GA_category_add);
			}
		});

		// JobType 依學校別搜尋 (Dialog) (Start)
		showSchoolPicker();

		// Starts the function selector at "all", which matches functionId "0".
		functionLabel.setText(getString(R.string.TextView_function) + getString(R.string.all));
		functionLabel.setOnClickListener(this);
	}
	
	/**
	 * Reads the level-1 school categories, then builds the school dialog with its two-level list,
	 * the job category dialog, and the listeners for every selector row and the search button. All
	 * of this sits in one try block, so an exception while reading the database skips every
	 * listener registered after that point, including the search button's.
	 */
	private void showSchoolPicker() {
		try {
			SqlDatabase dbManager = new SqlDatabase(getContext(), MainApp.DB_NAME);
			dbManager.open();
			final List<KeyValue> schoolList = new ArrayList<KeyValue>();
			// Grouping by both columns gives one row per category, ordered by its number.
			Cursor cursor = dbManager.query("select fun_parent_no,fun_parent_no_descript from area_to_school group by fun_parent_no,fun_parent_no_descript order by fun_parent_no asc");
			// The "off" entry is placed first, at position 0, which the level-1 click handler
			// treats as clearing the school choice.
			schoolList.add(new KeyValue(getString(R.string.off_code), getString(R.string.off)));
			System.out.println("get lv1 school start");
			// schoolList is final so the back-key and school-label listeners can restore this
			// level-1 list later.
			while(cursor.moveToNext()) {
				schoolList.add(new KeyValue(cursor.getString(0), cursor.getString(1)));
			}
			System.out.println("get lv1 school end");
			cursor.close();
			dbManager.close();
			
			LayoutInflater inflater = getActivity().getLayoutInflater();
			View schoolView = inflater.inflate(R.layout.dialog_search_by_school, null);
			
			optionList = (ListView) schoolView.findViewById(R.id.ListView_options);
			optionList.setAdapter(optionAdapter);
			optionList.setOnItemClickListener(new ListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// At level 1, position 0 stores the off entry and closes the dialog. Any other
					// row switches the dialog to level 2 and loads the schools of that category
					// into the same adapter.
					if (pickerLevel == 1) {
						if (position == 0) {
							schoolIds = optionAdapter.items.get(position).key;
							schoolName = optionAdapter.items.get(position).value;
							schoolLabel.setText(getString(R.string.TextView_school) + schoolName);
							schoolDialog.dismiss();
						} else {
							pickerLevel = 2;
							schoolDialog.setTitle(getString(R.string.Dialog_title_school_name));
							
							try {
								SqlDatabase dbManager = new SqlDatabase(getContext(), MainApp.DB_NAME);
								dbManager.open();
								Cursor cursor = dbManager.query("select distinct school_name from area_to_school where fun_parent_no="+optionAdapter.items.get(position).key);
								// The array is sized from the row count, so each cursor row fills
								// exactly one slot before sorting.
								String[] schoolNameArray = new String[cursor.getCount()];
								List<KeyValue> items = new ArrayList<KeyValue>();
								int index = 0;
								while(cursor.moveToNext()) {
									schoolNameArray[index] = cursor.getString(0);
									index++;
								}
								
								// A Taiwan-locale Collator orders the Chinese names by locale
								// collation instead of raw code-point order.
								Arrays.sort(schoolNameArray, Collator.getInstance(Locale.TAIWAN));
								
								// Key and value are both the school name. Level-2 rows carry no
								// id, so the ids are looked up again when a school is chosen.
								for (String schoolName : schoolNameArray) {
									items.add(new KeyValue(schoolName, schoolName));
								}
								
								cursor.close();
								dbManager.close();
								optionAdapter.items = items;
								optionAdapter.notifyDataSetChanged();
								
								// Scrolls the reused list back to the top, so the new level does
								// not open at the old scroll position.
								optionList.setSelectionAfterHeaderView();
				        	} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (pickerLevel == 2) {
						// Level 2 looks up every fun_no for the picked school name and stores them
						// as the school criterion. SchoolListAdapter repeats the same lookup for
						// the row's radio button.
						try {
							// This local shadows the field, so the field is assigned through
							// SearchJobForm2Fragment.this further down.
							String schoolName = optionAdapter.items.get(position).value;
							SqlDatabase dbManager = new SqlDatabase(getContext(), MainApp.DB_NAME);
							dbManager.open();

							StringBuffer ids = new StringBuffer();
							// quotes are doubled so that names containing an apostrophe stay inside the literal
							Cursor cursor = dbManager.query("select distinct fun_no from area_to_school where school_name='" + String.valueOf(schoolName).replace("'", "''") + "'");
							while (cursor.moveToNext()) {
								ids.append(cursor.getString(0)).append(",");
							}
							// Drops the trailing comma. For example, rows "11" and "12" give
							// "11,12", and no rows give an empty string.
							if (ids.length() > 0) {
								ids.deleteCharAt(ids.length() - 1);
							}
							cursor.close();
							dbManager.close();

							schoolIds = ids.toString();
							SearchJobForm2Fragment.this.schoolName = schoolName;
							schoolLabel.setText(getString(R.string.TextView_school) + schoolName);
							schoolDialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
			
			// Not cancelable, so the back key does not close the dialog by itself. The key
			// listener below decides whether back closes it or returns to the category level.
			schoolDialog = new Dialog(getContext());
			schoolDialog.setContentView(schoolView);
			schoolDialog.setTitle(getString(R.string.Dialog_title_school_category));
			schoolDialog.setCancelable(false);
			
			schoolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
					// 偵測是否按下返回鍵的按鈕
					if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
						if (schoolDialog != null && schoolDialog.isShowing()) {
							// Back closes the dialog at level 1, or when the list came from the
							// location lookup. At level 2 reached from a category, it restores
							// schoolList and the category title instead.
							if (pickerLevel == 1 || schoolLevelLoaded) {
								schoolDialog.dismiss();
							} else if (pickerLevel == 2) {
								--pickerLevel;
								schoolDialog.setTitle(getString(R.string.Dialog_title_school_category));
								optionAdapter.items = schoolList;
								optionAdapter.notifyDataSetChanged();
								
								optionList.setSelectionAfterHeaderView();
							}
						}
					}
					// Returning false lets default handling continue, but that does not close the
					// dialog because it is not cancelable.
					return false;
				}
			});
			
			// schoolLabel
			schoolLabel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every open starts again from the category level, whatever state the dialog
					// was left in.
					pickerLevel = 1;
					schoolLevelLoaded = false;
					schoolDialog.setTitle(getString(R.string.Dialog_title_school_category));
					optionAdapter.items = schoolList;
					optionAdapter.notifyDataSetChanged();
					
					optionList.setSelectionAfterHeaderView();
					schoolDialog.show();
					
					categoryDialog.dismiss();
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_find_function_by_school, R.string.GA_category_add);
				}
			});
			// schoolArrow
			schoolArrow.setOnClickListener(this);
			// schoolRow
			schoolRow.setOnClickListener(this);
			// JobType 依學校別搜尋 (Dialog) (End)

			// JobType (Dialog) (Start)
			// areaLabel
			areaLabel.setOnClickListener(this);
			// areaArrow
			areaArrow.setOnClickListener(this);
			// areaRow
			areaRow.setOnClickListener(this);

			LayoutInflater factory = getActivity().getLayoutInflater();
			View view = factory.inflate(R.layout.dialog_jobtype, null);
			categoryDialog = new Dialog(getContext());
			categoryDialog.setContentView(view);
			categoryDialog.setTitle(getString(R.string.CheckBox_job_category));
			categoryDialog.setCancelable(false);

			// The category dialog has four fixed category checkboxes and two internship
			// checkboxes. The resource arrays must hold at least four and two entries, or the
			// indexing throws and ends the try block.
			final TextView typeLabel1 = (TextView) view.findViewById(R.id.TextView_category1);
			final TextView typeLabel2 = (TextView) view.findViewById(R.id.TextView_category2);
			final TextView typeLabel3 = (TextView) view.findViewById(R.id.TextView_category3);
			final TextView typeLabel4 = (TextView) view.findViewById(R.id.TextView_category4);
			final TextView subLabel1 = (TextView) view.findViewById(R.id.TextView_sub_category1);
			final TextView subLabel2 = (TextView) view.findViewById(R.id.TextView_sub_category2);
			final CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.CheckBox_category1);
			final CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.CheckBox_category2);
			final CheckBox checkBox3 = (CheckBox) view.findViewById(R.id.CheckBox_category3);
			final CheckBox checkBox4 = (CheckBox) view.findViewById(R.id.CheckBox_category4);
			final CheckBox subCheck1 = (CheckBox) view.findViewById(R.id.CheckBox_sub_category1);
			final CheckBox subCheck2 = (CheckBox) view.findViewById(R.id.CheckBox_sub_category2);
			final String[] typeNames = getResources().getStringArray(R.array.category_array);
			final String[] typeIds = getResources().getStringArray(R.array.category_values);
			final String[] subNames = getResources().getStringArray(R.array.internship_names);
			final String[] subIds = getResources().getStringArray(R.array.internship_values);
			typeLabel1.setText(typeNames[0]);
			typeLabel2.setText(typeNames[1]);
			typeLabel3.setText(typeNames[2]);
			typeLabel4.setText(typeNames[3]);
			subLabel1.setText(subNames[0]);
			subLabel2.setText(subNames[1]);
			
			// Closing this dialog with back is what commits the choice. The ids and names are
			// rebuilt from the checkbox states each time, so unchecking a box removes it.
			categoryDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
					// 偵測是否按下返回鍵的按鈕
					if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
						if (categoryDialog != null && categoryDialog.isShowing()) {
							StringBuffer ids = new StringBuffer();
							StringBuffer names = new StringBuffer();
							// For example, with boxes 1 and 3 checked, ids become typeIds[0] + ","
							// + typeIds[2] and names become typeNames[0] + "+" + typeNames[2] once
							// the trailing separator is removed.
							if (checkBox1.isChecked()) {
								ids.append(typeIds[0]).append(",");
								names.append(typeNames[0]).append("+");
							}
							if (checkBox2.isChecked()) {
								ids.append(typeIds[1]).append(",");
								names.append(typeNames[1]).append("+");
							}
							if (checkBox3.isChecked()) {
								ids.append(typeIds[2]).append(",");
								names.append(typeNames[2]).append("+");
							}
							if (checkBox4.isChecked()) {
								ids.append(typeIds[3]).append(",");
								names.append(typeNames[3]).append("+");
							}
							if (ids.length() > 0) {
								ids.deleteCharAt(ids.length() - 1);
							}
							if (names.length() > 0) {
								names.deleteCharAt(names.length() - 1);
							}
							categoryIds = ids.toString();
							categoryNames = names.toString();

							StringBuffer subIdText = new StringBuffer();
							StringBuffer subNameText = new StringBuffer();
							if (subCheck1.isChecked()) {
								subIdText.append(subIds[0]).append(",");
								subNameText.append(subNames[0]).append("+");
							}
							if (subCheck2.isChecked()) {
								subIdText.append(subIds[1]).append(",");
								subNameText.append(subNames[1]).append("+");
							}
							if (subIdText.length() > 0) {
								subIdText.deleteCharAt(subIdText.length() - 1);
							}
							if (subNameText.length() > 0) {
								subNameText.deleteCharAt(subNameText.length() - 1);
							}
							jobTypeIds = subIdText.toString();
							jobTypeNames = subNameText.toString();
							
							// The label joins both parts with "+". For example, categories "A+C"
							// and internship "X" show the subject prefix followed by "A+C+X", and
							// no selection at all shows the "off" text.
							if (categoryNames.length() > 0 || jobTypeNames.length() > 0) {
								String newText = getString(R.string.TextView_subject);
								if (categoryNames.length() > 0)
									newText += categoryNames;
								if (jobTypeNames.length() > 0) {
									if (categoryNames.length() > 0)
										newText += "+";
									newText += jobTypeNames;
								}
								
								subjectLabel.setText(newText);
							} else {
								subjectLabel.setText(getString(R.string.TextView_subject) + getString(R.string.off));
							}
							categoryDialog.dismiss();
						}
					}
					return false;
				}
			});
			// subjectLabel
			subjectLabel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The event sent depends on which label group is visible, meaning area mode or
					// school mode.
					categoryDialog.show();
					if(areaLabel.isShown())
						GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_find_area_by_category, R.string.GA_category_add);
					else
						GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_find_category_by_school, R.string.GA_category_add);
				}
			});

			// Tapping a category's text toggles its checkbox, which gives a larger tap target.
			typeLabel1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox1.setChecked(!checkBox1.isChecked());
				}
			});

			typeLabel2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox2.setChecked(!checkBox2.isChecked());
				}
			});

			typeLabel3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox3.setChecked(!checkBox3.isChecked());
				}
			});

			typeLabel4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox4.setChecked(!checkBox4.isChecked());
				}
			});

			// The two internship options exclude each other. Tapping either label or checkbox
			// clears the other one, so jobTypeIds never holds more than one id.
			subLabel1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					subCheck1.setChecked(!subCheck1.isChecked());
					subCheck2.setChecked(false);
				}
			});

			subLabel2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					subCheck1.setChecked(false);
					subCheck2.setChecked(!subCheck2.isChecked());
				}
			});

			// A checkbox has already toggled itself when its click listener runs, so the listener
			// only clears the other option.
			subCheck1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					subCheck2.setChecked(false);
				}
			});

			subCheck2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					subCheck1.setChecked(false);
				}
			});
			// JobType (Dialog) (End)

			typeGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Swaps which label is visible. Later code calls areaLabel.isShown() to tell
					// the two modes apart.
					if (schoolRadio.isChecked()) {
						schoolLabel.setVisibility(View.VISIBLE);
						areaLabel.setVisibility(View.GONE);
						GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_search_by_school, R.string.GA_category_add);
					} else {
						areaLabel.setVisibility(View.VISIBLE);
						schoolLabel.setVisibility(View.GONE);
						GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_search_by_area, R.string.GA_category_add);
					}
				}
			});

			// Registered inside the same try block, so the button stays inert if the database read
			// above failed.
			searchButton.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		// The ad row is rebuilt only when an ad list response is present, because refreshAdBanner
		// dereferences it without checking.
		super.onResume();
		
		loadSearchHistory();
		WebViewHolder.loadHomePage();
		GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.GA_student_page_job_search_form);

		locationFound = true;

		
		// refresh ads
		if(MainApp.getInstance().adListResponse != null)
			refreshAdBanner(true);
		
		permissionRequested = false;
	}
	
	@Override
	public void onPause() {
		// Stops location updates while the fragment is not in the foreground. The manager and
		// listener are inherited fields.
		super.onPause();
		
		if (locationManager != null)// 解除定位資源
			locationManager.removeUpdates(locationListener);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	 
		// Closes any loading indicator still showing, for example one left open by an unfinished
		// location lookup.
		dismissLoading();
		
		// The picker is dismissed and dropped here. The loader's release frees whatever it holds.
		if(functionDialog != null) {
			functionDialog.dismiss();
			functionDialog = null;
		}
		if(functionTreeLoader != null) {
			functionTreeLoader.release();
		}
	}

	@Override
	public void onClick(View view) {
		// Only views that registered this fragment as their listener arrive here. The arrow and
		// row of each mode start a nearby search and then log it.
		switch (view.getId()) {
		case R.id.TextView_area:
			showAreaPicker();
			break;
		case R.id.ImageView_area_arrow:
		case R.id.TextView_area_row:
			searchNearbyArea();
			helper.logEvent("area_student", "search");
			break;
		case R.id.ImageView_school_arrow:
		case R.id.TextView_school_row:
			searchNearbySchool();
			helper.logEvent("school_student", "search");
			break;
		case R.id.TextView_ad:
			showAdPicker();
			break;
		case R.id.TextView_function:
			showFunctionPicker();
			break;
		case R.id.Button_search:
			submitSearch();
			break;
		}
	}
	
	private void showAreaPicker() {
		// The picker is preselected from the inherited areaCode, which submitSearch sets from the
		// last submitted criteria rather than from areaIds. The numeric arguments are passed
		// through to FilterDialog unchanged.
		areaPicker = new FilterDialog(getContext(), 14, 10, areaCode.split(","));
		areaPicker.show();
		
		areaPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// There are three outcomes: confirmed with a list selection updates the area
				// fields, confirmed with the location option starts a nearby search, and cancelled
				// leaves everything unchanged.
				if(areaPicker.isConfirmed() && !areaPicker.isLocationChosen()) {
					String areaNames = "";
					String areaIds = "";
					// The options are joined with commas in order. For example, options (1,"A")
					// and (2,"B") give names "A,B" and ids "1,2".
					for( int i=0; i<areaPicker.getSelectedItems().size(); i++) {
						OptionItem option = areaPicker.getSelectedItems().get(i);
						if(areaNames.length() > 0) {
							areaNames += ",";
							areaIds += ",";
						}
						areaNames += option.getName();
						areaIds += option.getId();
					}
					// An empty selection, or a single id of "0", resets the label to "off" and
					// stores empty names with ids "0", which submitSearch reads as no area.
					if(areaNames.length() > 0 && !areaIds.equals("0")) {
						areaLabel.setText(getString(R.string.TextView_area) + areaNames);
						SearchJobForm2Fragment.this.areaNames = areaNames;
						SearchJobForm2Fragment.this.areaIds = areaIds;
					} else {
						areaLabel.setText(getString(R.string.TextView_area) + getString(R.string.off));
						SearchJobForm2Fragment.this.areaNames = "";
						SearchJobForm2Fragment.this.areaIds = "0";
					}
				} else if(areaPicker.isConfirmed() && areaPicker.isLocationChosen()) {
					searchNearbyArea();
				}
			}
		});
		
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_open_area_picker, R.string.GA_category_add);
	}
	
	private void showAdPicker() {
		// Preselected with the current adId. The numeric argument is passed through to the dialog
		// unchanged.
		adPicker = new JobSearchPickerDialog(getContext(), 16, adId);
		adPicker.show();
		adPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {	
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if(adPicker.isConfirmed()) {
					// Nothing is stored unless the dialog was confirmed with non-empty text. The
					// buffers serve only for the length and "0" checks: a selected number of "0"
					// clears adId and adName, so submitSearch treats it as no activity.
					if(adPicker.getSelectedText().length() > 0) {
						adLabel.setText(getString(R.string.TextView_ad) + adPicker.getSelectedText());
						
						StringBuffer adIds = new StringBuffer();
						StringBuffer adNames = new StringBuffer();
						adIds.append(adPicker.getSelectedNo());
						adNames.append(adPicker.getSelectedText());
						if(adIds.length() > 0) {
							if(!adIds.toString().equals("0")){ 
								adId = adPicker.getSelectedNo(); adName = adPicker.getSelectedText();
							} else {
								adId = ""; adName = "";
							}
						}
					}
				}
			}
		});
		
		if(areaLabel.isShown())
			GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_find_ad_by_area, R.string.GA_category_add);
		else
			GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_find_ad_by_category, R.string.GA_category_add);
	}
	
	private void showFunctionPicker() {
		// The returned dialog is kept so onDestroy can dismiss it. The callback stores the chosen
		// id and name and updates the label.
		functionDialog = functionTreeLoader.showFunctionPicker(functionId, new FilterDialogFactory.SelectionListener() {
			@Override
			public void onSelected(String optionId, String optionName) {
				functionId = optionId;
				functionName = optionName;
				functionLabel.setText(getString(R.string.TextView_function) + functionName);
			}
		});
		
		if(areaLabel.isShown())
			GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_find_function_by_area, R.string.GA_category_add);
		else
			GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_find_function_by_category, R.string.GA_category_add);
	}
	
	private void submitSearch() {
		// The keyword goes into the inherited keyword field before validation, so it is updated
		// even when the search is refused.
		keyword = keywordInput.getText().toString();
		
		// The checked radio button chooses which location criterion applies, while categories,
		// internship type, activity and function are shared by both modes. For example, in area
		// mode with an empty keyword, areaIds "0", no categories, no activity and functionId "0",
		// the notice dialog appears and nothing is submitted.
		if (schoolRadio.isChecked()) {
			if (TextUtils.isEmpty(keyword) && (TextUtils.isEmpty(schoolIds) || schoolIds.equals("0")) && TextUtils.isEmpty(categoryIds) && TextUtils.isEmpty(jobTypeIds) && TextUtils.isEmpty(adId) && (TextUtils.isEmpty(functionId) || functionId.equals("0"))) {
				showMessageDialogByRes(R.string.Dialog_title_notice, R.string.Dialog_message_condition, R.string.Button_got_it, null, -1, null);
				return;
			}
			
			// The chosen location is copied into the inherited areaCode and areaDesc, and
			// searchScope is set to match the mode.
			areaCode = schoolIds;
			areaDesc = schoolName;
			searchScope = "2";
		} else {
			if (TextUtils.isEmpty(keyword) && (TextUtils.isEmpty(areaIds) || areaIds.equals("0")) && TextUtils.isEmpty(categoryIds) && TextUtils.isEmpty(jobTypeIds) && TextUtils.isEmpty(adId) && (TextUtils.isEmpty(functionId) || functionId.equals("0"))) {
				showMessageDialogByRes(R.string.Dialog_title_notice, R.string.Dialog_message_condition, R.string.Button_got_it, null, -1, null);
				return;
			}
			
			areaCode = areaIds;
			areaDesc = areaNames;
			searchScope = "1";
		}
		
		// With no keyword, the result page gets the "single" title and hint strings. With a
		// keyword, it gets the keyword variants.
		if(TextUtils.isEmpty(keyword)) {
			keywordTitle = getString(R.string.search_list_page_exclusive_single_title);
			keywordHint = getString(R.string.search_list_page_exclusive_single_hint);
		} else {
			keywordTitle = getString(R.string.search_list_page_exclusive_keyword_title);
			keywordHint = getString(R.string.search_list_page_exclusive_keyword_hint);
		}
		
		searchMode = "1";
		searchTitle = getString(R.string.Label_search_jobs);

		startStudentSearch(keyword, areaCode, areaDesc, categoryIds, categoryNames, jobTypeIds, jobTypeNames, adId, adName, functionId, functionName, searchScope, searchMode, searchTitle, keywordTitle, keywordHint);
		
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_index_search_job, R.string.GA_category_add);
	}
	
	private void refreshAdBanner(boolean isStudentLogged) {
		
		// Cleared first because this runs on every resume, so the ad text views do not pile up.
		generalAdLayout.removeAllViews();
		if(isStudentLogged) {
			
			if(MainApp.getInstance().adListResponse.getAd_list_student() != null && MainApp.getInstance().adListResponse.getAd_list_student().size() > 0) {
				final int tv_count = 4;
				// There are always four slots. When the list is shorter, the missing slots reuse
				// the last ad object but show filler text and get no click listener. For example,
				// with two ads, slots 0 and 1 are clickable and slots 2 and 3 are blank.
				for(int i=0; i<tv_count; i++) {
							
					final Ad ad;
					if(i >= MainApp.getInstance().adListResponse.getAd_list_student().size()) {
							ad = MainApp.getInstance().adListResponse.getAd_list_student().get(MainApp.getInstance().adListResponse.getAd_list_student().size() - 1);
					} else {
							ad = MainApp.getInstance().adListResponse.getAd_list_student().get(i);
					}
					
					TextView tv = new TextView(getContext());
					tv.setTextSize(14);
					tv.setTextColor(getResources().getColor(R.color.main_green_800));
					tv.setBackgroundColor(getResources().getColor(R.color.main_ad_bg));
					tv.setGravity(Gravity.CENTER);
					// Height is 24dp converted to pixels, while the right margin is a raw pixel
					// count. Weight 1 shares the row's spare width among the four views.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, MainApp.getInstance().dpToPx(24));
					params.rightMargin = 10;
					params.weight = 1;
					tv.setLayoutParams(params);
								
					if(i < MainApp.getInstance().adListResponse.getAd_list_student().size()) {
						tv.setText(ad.getAd_word());
						tv.setOnClickListener(new OnClickListener() {
									
							@Override
							public void onClick(View view) {
								adTracker.onAdClick(ad);
							}
						});
					} else {
						tv.setText("　　　　");
					}
					
					generalAdLayout.addView(tv);
				}
				generalAdLayout.setVisibility(View.VISIBLE);
						
				//調整廣告下方物件的位置
				LayoutParams lp = (LayoutParams) typeGroup.getLayoutParams();
				// addRule replaces any earlier BELOW anchor, so each resume moves these views
				// beneath the ad row. The else branches move them back under the keyword field.
				lp.addRule(RelativeLayout.BELOW, generalAdLayout.getId());
				typeGroup.setLayoutParams(lp);
				
				lp = (LayoutParams) areaArrow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, generalAdLayout.getId());
				areaArrow.setLayoutParams(lp);
				
				lp = (LayoutParams) areaRow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, generalAdLayout.getId());
				areaRow.setLayoutParams(lp);
				
				lp = (LayoutParams) schoolArrow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, generalAdLayout.getId());
				schoolArrow.setLayoutParams(lp);
				
				lp = (LayoutParams) schoolRow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, generalAdLayout.getId());
				schoolRow.setLayoutParams(lp);
						
			} else {
				generalAdLayout.setVisibility(View.GONE);
				
				//調整廣告下方物件的位置
				LayoutParams lp = (LayoutParams) typeGroup.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
				typeGroup.setLayoutParams(lp);
				
				lp = (LayoutParams) areaArrow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
				areaArrow.setLayoutParams(lp);
				
				lp = (LayoutParams) areaRow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
				areaRow.setLayoutParams(lp);
				
				lp = (LayoutParams) schoolArrow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
				schoolArrow.setLayoutParams(lp);
				
				lp = (LayoutParams) schoolRow.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
				schoolRow.setLayoutParams(lp);
			}
		
		} else {
			generalAdLayout.setVisibility(View.GONE);
			
			//調整廣告下方物件的位置
			LayoutParams lp = (LayoutParams) areaArrow.getLayoutParams();
			lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
			areaArrow.setLayoutParams(lp);
			
			lp = (LayoutParams) areaRow.getLayoutParams();
			lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
			areaRow.setLayoutParams(lp);
			
			lp = (LayoutParams) schoolArrow.getLayoutParams();
			lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
			schoolArrow.setLayoutParams(lp);
			
			lp = (LayoutParams) schoolRow.getLayoutParams();
			lp.addRule(RelativeLayout.BELOW, keywordInput.getId());
			schoolRow.setLayoutParams(lp);
		}
	}
	
	/**
	 * A new task is made for each location fix, since an AsyncTask instance can run only once. The
	 * inherited params map's "taskName" selects a school or area lookup.
	 */
	@Override
	protected void onLocationFound() {
		new LocationLookupTask().execute(params);
	}
	
	@Override
	protected void onAreaResolved(String areaIds, String areaNames) {
		
	}
	
	/**
	 * New LayoutParams replace every earlier rule, so the link icon and text sit below the history
	 * list when it shows and below the search button otherwise.
	 */
	@Override
	protected void setHistoryVisible(boolean visible) {
		if(visible) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.BELOW, historyListLayout.getId());
			linkIcon.setLayoutParams(layoutParams);
			
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams2.addRule(RelativeLayout.BELOW, historyListLayout.getId());
			layoutParams2.addRule(RelativeLayout.RIGHT_OF, linkIcon.getId());
			linkText.setLayoutParams(layoutParams2);
		} else {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.Button_search);
			linkIcon.setLayoutParams(layoutParams);
			
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams2.addRule(RelativeLayout.BELOW, R.id.Button_search);
			layoutParams2.addRule(RelativeLayout.RIGHT_OF, linkIcon.getId());
			linkText.setLayoutParams(layoutParams2);
		}
	}
	
	
	/**
	 * doInBackground runs the lookup off the main thread, and onPostExecute reports the result on
	 * the main thread.
	 */
	class LocationLookupTask extends AsyncTask<Map<String, String>, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Map<String, String>... maps) {
			return lookupLocation(maps);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onLookupDone(result);
		}
		
		/**
		 * Only the "findSchool" and "findArea" task names do any work. Any other name returns true
		 * without a lookup. Every exception in the body turns the result into false.
		 */
		protected Boolean lookupLocation(Map<String, String>... maps) {
			boolean isOK = true;
			
			try {
				if(maps[0].get("taskName").equals("findSchool") || maps[0].get("taskName").equals("findArea")) {
					String jsonString = "";
					try {
						// The coordinates go in the address parameter, with the language set to
						// zh_TW, so place names come back in Traditional Chinese for the LIKE
						// match below.
						URL geoCodingURL = new URL("https://maps.googleapis.com/maps/api/geocode/json?address=" + latitude + "," + longitude + "&sensor=true&language=zh_TW&region=tw");
						// Wrapping the connection with FirebasePerfUrlConnection lets Firebase
						// Performance record the request.
						URLConnection connectionDefault = (URLConnection) FirebasePerfUrlConnection.instrument(geoCodingURL.openConnection());
						InputStream in = connectionDefault.getInputStream();
						try {
							// Reads the body one byte at a time into a growable buffer that starts
							// at 50 bytes, then decodes it as UTF-8. The finally block closes the
							// stream even if a read fails.
							BufferedInputStream bistreamDefault = new BufferedInputStream(in);
							ByteArrayBuffer byteArrayBufferDefault = new ByteArrayBuffer(50);
							int current = 0;
							while ((current = bistreamDefault.read()) != -1) {
								byteArrayBufferDefault.append((byte) current);
							}
							jsonString = EncodingUtils.getString(byteArrayBufferDefault.toByteArray(), "UTF-8");
						} finally {
							in.close();
						}
					} catch (Exception ex) {
						// On a network failure, the exception message is handed to the parser
						// instead of a response. Any exception from parsing it is caught by the
						// outer catch and becomes false.
						jsonString = ex.getMessage();
					}
					
					JsonParser parser = new JsonParser();
					JsonObject rootObj = (JsonObject)parser.parse(jsonString);
					JsonArray firstResultArray = rootObj.getAsJsonArray("results");
					// Only the first result is used. An empty results array throws, so the lookup
					// reports false.
					JsonArray addressArray = firstResultArray.get(0).getAsJsonObject().get("address_components").getAsJsonArray();
					String cityName = "";
					boolean hasCityName = false;
					int addressArraySize = addressArray.size();
					// Picks the most specific administrative level present: level 3 first, then 2,
					// then 1, taking short_name from the first component of that type. If none
					// matches, cityName stays empty and the pattern '%%' matches every row.
					for(int i=0; i<addressArraySize; i++) {
						JsonObject addressObject = addressArray.get(i).getAsJsonObject();
						int typeSize = addressObject.getAsJsonArray("types").size();
						for(int j=0; j<typeSize; j++) {
							String typeName  = addressObject.getAsJsonArray("types").get(j).getAsString();
							if(typeName.equals("administrative_area_level_3")) {
								hasCityName = true;
								break;
							}
						}
						
						if(hasCityName) {
							cityName = addressObject.get("short_name").getAsString();
							break;
						}
					}
					
					if(!hasCityName) {
						for(int i=0; i<addressArraySize; i++) {
							JsonObject addressObject = addressArray.get(i).getAsJsonObject();
							int typeSize = addressObject.getAsJsonArray("types").size();
							for(int j=0; j<typeSize; j++) {
								String typeName  = addressObject.getAsJsonArray("types").get(j).getAsString();
								if(typeName.equals("administrative_area_level_2")) {
									hasCityName = true;
									break;
								}
							}
							
							if(hasCityName) {
								cityName = addressObject.get("short_name").getAsString();
								break;
							}
						}
					}
					
					if(!hasCityName) {
						for(int i=0; i<addressArraySize; i++) {
							JsonObject addressObject = addressArray.get(i).getAsJsonObject();
							int typeSize = addressObject.getAsJsonArray("types").size();
							for(int j=0; j<typeSize; j++) {
								String typeName  = addressObject.getAsJsonArray("types").get(j).getAsString();
								if(typeName.equals("administrative_area_level_1")) {
									hasCityName = true;
									break;
								}
							}
							
							if(hasCityName) {
								cityName = addressObject.get("short_name").getAsString();
								break;
							}
						}
					}
					
					
					// The database is opened on this background thread and closed only after the
					// matching branch finishes.
					SqlDatabase dbManager = new SqlDatabase(getContext(), MainApp.DB_NAME);
					dbManager.open();
					if(maps[0].get("taskName").equals("findSchool")) {
						// Finds schools whose fun_descript contains the city name, with quotes
						// doubled so the name stays inside the literal.
						Cursor cursor = dbManager.query("select distinct school_name, lat, lon from area_to_school where fun_descript like '%"+cityName.replace("'", "''")+"%'");
						if(cursor.getCount() > 0) {
							final List<KeyValue> items = new ArrayList<KeyValue>();
							while(cursor.moveToNext()) {
								KeyValue kv = new KeyValue(cursor.getString(0), cursor.getString(0));
								// The weight is the sum of the latitude and longitude differences
								// in degrees. For example, differences of 0.01 and 0.02 give 0.03.
								// It is skipped when either coordinate is 0, which leaves the
								// query order.
								if(latitude != 0 && longitude != 0) {
									kv.weight = Math.abs(latitude - cursor.getDouble(1)) + Math.abs(longitude - cursor.getDouble(2));
								}
								items.add(kv);
							}
							
							if(latitude != 0 && longitude != 0) {
								// Sorts by ascending weight, so the nearest school comes first.
								Collections.sort(items, new Comparator() {
									public int compare(Object o1, Object o2) {
										return compareByDistance((KeyValue) o1, (KeyValue) o2);
									}

									public int compareByDistance(KeyValue h1, KeyValue h2) {
										return (h1.weight > h2.weight ? 1 : (h1.weight < h2.weight ? -1 : 0));
									}
								});
							}
							
							// Adapter changes have to run on the UI thread. This is queued before
							// doInBackground returns, so the list is at level 2 when onLookupDone
							// shows the dialog. If no school matches, the list is left as it was,
							// but the dialog is still shown.
							getActivity().runOnUiThread(new Runnable() {
			      		        public void run() {
			      		        	schoolLevelLoaded = true;
			      		        	pickerLevel = 2;// jump to school level
			      		        	optionAdapter.items = items;
			      		        	optionAdapter.notifyDataSetChanged();
			      		        	
			      		        	optionList.setSelectionAfterHeaderView();
			      		        }
			      		    });
						}			
		
						cursor.close();
					} else if(maps[0].get("taskName").equals("findArea")) {
						Cursor cursor = dbManager.query("select fun_no, fun_descript from function01tree where fun_descript like '%"+cityName.replace("'", "''")+"%'");
						// Only the first matching tree row is used. Its id and name go straight
						// into areaIds and areaNames.
						if(cursor.moveToNext()) {
							areaIds = cursor.getString(0);
							areaNames = cursor.getString(1);
						}		
		
						cursor.close();
					}
					
					dbManager.close();
				}
        		
			} catch (Exception e) {
				isOK = false;
				System.out.println(e.toString());
			}
			
			return isOK;
		}
		
		
		protected void onLookupDone(Boolean result) {
			// The branch is chosen from the fragment's params map, not from the task's argument.
			// The loading indicator is dismissed whether the lookup succeeded or not.
			if(params.get("taskName").equals("findSchool")) {
				if(result) {
					schoolDialog.setTitle(R.string.Dialog_title_school_name);
					schoolDialog.show();
				}
			} else if(params.get("taskName").equals("findArea")) {
				if(result) {
					areaLabel.setText(getString(R.string.TextView_area) + areaNames);
				}
			}
			
			
			dismissLoading();
		}
	}
	
	/**
	 * Backs both levels of the school dialog. Callers replace its items list wholesale and then
	 * call notifyDataSetChanged.
	 */
	class SchoolListAdapter extends BaseAdapter {
		private List<KeyValue> items = new ArrayList<KeyValue>();

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int index) {
			return items.get(index);
		}

		/**
		 * Non-numeric keys, such as the school names used at level 2, fail to parse and give an id
		 * of 0.
		 */
		@Override
		public long getItemId(int index) {
			long value = 0;
			try {
				value = Long.parseLong(items.get(index).key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return value;
		}

		@Override
		public View getView(int index, View view, ViewGroup parent) {
			// Reuses the recycled row when there is one, so the radio state and listener are reset
			// below for each bind.
			view = obtainRow(view, parent);

			final TextView valueView = (TextView) view.findViewById(R.id.TextView_text);
			final RadioButton keyView = (RadioButton) view.findViewById(R.id.RadioButton_option);
			final ImageView arrowView = (ImageView) view.findViewById(R.id.ImageView_arrow);

			final KeyValue keyValue = items.get(index);
			valueView.setText(keyValue.value);
			keyView.setChecked(false);

			// At level 1, the off row shows a radio button and the category rows show an arrow for
			// the deeper list. At level 2, every row shows a radio button.
			if (pickerLevel == 1) {
				if (keyValue.key.equals(getString(R.string.off_code))) {
					keyView.setVisibility(View.VISIBLE);
					arrowView.setVisibility(View.INVISIBLE);
				} else {
					arrowView.setVisibility(View.VISIBLE);
					keyView.setVisibility(View.INVISIBLE);
				}
			} else {
				keyView.setVisibility(View.VISIBLE);
				arrowView.setVisibility(View.INVISIBLE);
			}

			// Tapping a row's radio button runs the same fun_no lookup as the level-2 item click
			// and commits that school directly. The listener captures this row's KeyValue, so a
			// recycled view gets a fresh one on each bind.
			keyView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						String schoolName = keyValue.value;
						SqlDatabase dbManager = new SqlDatabase(getContext(), MainApp.DB_NAME);
						dbManager.open();

						StringBuffer ids = new StringBuffer();
						// quotes are doubled so that names containing an apostrophe stay inside the literal
						Cursor cursor = dbManager.query("select distinct fun_no from area_to_school where school_name='" + String.valueOf(schoolName).replace("'", "''") + "'");
						while (cursor.moveToNext()) {
							ids.append(cursor.getString(0)).append(",");
						}
						if (ids.length() > 0) {
							ids.deleteCharAt(ids.length() - 1);
						}
						cursor.close();
						dbManager.close();

						schoolIds = ids.toString();
						SearchJobForm2Fragment.this.schoolName = schoolName;
						schoolLabel.setText(getString(R.string.TextView_school) + schoolName);
						schoolDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			return view;
		}

		/**
		 * Reuses a recycled view when it is a ViewGroup and inflates a new row otherwise.
		 * Inflating with a null parent drops the layout params of the row's root element.
		 */
		private ViewGroup obtainRow(View view, ViewGroup parent) {
			if (view instanceof ViewGroup) {
				return (ViewGroup) view;
			}

			return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_option_row, null);
		}
	}
}
