/*
 * A job-search form screen: a keyword box with delayed suggestion lookups, a radio pair that
 * switches between an area filter and a category filter, several picker dialogs, voice input and
 * an optional row of ads. Picker and dialog callbacks write their chosen codes and names into
 * fields. The search button reads those fields, refuses to search when none of them is set, and
 * otherwise hands them all to launchStudentSearch and logs the search. onCreate wires every view.
 * onResume writes search_tab_index=1 to the setting table, which onCreate reads to decide whether
 * to load ads, then reloads records and redraws the ad row from cached data.
 */
package com.m104.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.entity.ad.Ad;
import com.e104.entity.job.SalaryItem;
import com.e104.entity.suggestion.SuggestionItem;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.ListViewForScrollView;
import com.m104.search.model.SearchField;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AdClickHandler;
import unnamed.AnswersLogger;
import unnamed.FilterDialog;
import unnamed.FilterDialogFactory;
import unnamed.GoogleAnalyticsTracker;
import unnamed.KeyValue;
import unnamed.OptionItem;
import unnamed.SalaryItemDialog;
import unnamed.SqlDatabase;
import unnamed.SuggestionAdapter;
import unnamed.SuggestionListener;
import unnamed.UpdateCheckTask;
import com.jakewharton.rxbinding3.view.RxView;
import unnamed.WebViewHolder;

@SuppressLint({ "WorldReadableFiles", "InflateParams", "CutPasteId", "InlinedApi" })
public class SearchJobForm2Activity extends BaseSearchJobFormActivity
{
	// Keyword source for searches; every edit passes through keywordWatcher, which schedules
	// suggestion lookups on handler.
	private EditText keywordInput;
	// Its checked button decides whether the search click reads areaCode/areaName or
	// categoryCodes/categoryNames, and which of areaText and functionText is visible.
	private RadioGroup modeGroup;
	private RadioButton areaRadio;
	private RadioButton functionRadio;
	private TextView areaText;
	// Kept only so onDestroy can dismiss the last area picker still on screen.
	private Dialog areaDialog;
	private TextView functionText;
	private ImageView refreshButton1;
	private TextView refreshText1;
	private ImageView refreshButton2;
	private TextView refreshText2;
	private TextView functionFilterText;
	private Dialog functionDialog;
	// Built once in onCreate and reused for every voice result; onActivityResult fills its list
	// and shows it.
	private Dialog voiceResultDialog;
	private ListView voiceResultList;
	private Button searchButton;
	private ImageView voiceSearchButton;
	private ImageView callToActionImage;
	private TextView rateAppLink;
	// Recreated on each functionText click; its dismiss listener reads the confirmed selection
	// back out of this field.
	private FilterDialog filterDialog;

	private TextView salaryText;
	private TextView experienceText;
	private Dialog experienceDialog;
	// Builds every picker dialog on this screen and is released in onDestroy.
	private FilterDialogFactory dialogFactory;
	// sourceType, sourceName, searchKind and searchKindType are all set in the search click just
	// before launchStudentSearch.
	private String sourceType;
	private String sourceName;
	private String searchKind;

	private String searchKindType;

	private AdClickHandler adClickHandler;

	// Experience and job selections come from the showFunctionDialog callback; an empty code means
	// nothing is picked, and the search button's empty check relies on that.
	private String selectedExperienceCode = "";

	private String selectedExperienceName = "";

	private String selectedJobCode = "";

	private String selectedJobName = "";

	// "1" for a category-mode search and "2" for an area-mode search; the search click sets it
	// each time.
	private String searchMode = "1";

	// Set by the showPicker1 callback; an empty value or "0" counts as no area when the search
	// click validates.
	private String areaCode = "";

	private String areaName = "";

	// Comma-joined codes from the filter dialog, e.g. "1001,1002"; empty or "0" means no category.
	// onLocationResolved also overwrites it.
	private String categoryCodes = "";

	private String categoryNames = "";

	private int areaSelection = 1;

	private int categorySelection = 1;

	private boolean refreshing = false;

	// Holds the recognised phrases as KeyValue items for voiceResultList.
	private BaseSearchJobFormActivity.RecordAdapter voiceResultAdapter = new RecordAdapter();

	// True from the voice button click until a result is picked, the result dialog is backed out
	// of, or onResume runs; while it is true, onResume skips the update check.
	private boolean voiceSearching = false;

	// Has no setter on this screen; it only joins the empty check and is passed through to the
	// search.
	private String extraFilterCode = "";

	private String extraFilterName = "";

	// "0" means no pick; showPicker16 writes it, and experienceText shows its name under the
	// R.string.salary label.
	private String experienceCode = "0";

	private String experienceName = "";

	private Dialog salaryDialog;

	// Null until the salary dialog reports a pick; a null item or one with an empty getFunNo
	// counts as no salary filter.
	private SalaryItem salaryItem;
	private ListViewForScrollView suggestionList;
	// Set when a suggestion is tapped so that the text change it causes starts no new lookup;
	// onTextChanged clears it after every change.
	private boolean suggestionPicked = false;

	// Asks requestKeywordSuggestions for matches to the given word and rebinds the suggestion list
	// to a new adapter built from the reply. Tapping an entry copies its text into the keyword box
	// and hides the list.
	private void resolveLocality(String localityWord)
	{
		requestKeywordSuggestions(localityWord, new SuggestionListener() {
			@Override
			public void onSuggestions(final List<SuggestionItem> suggestions)
			{
				final SuggestionAdapter adapter = new SuggestionAdapter(SearchJobForm2Activity.this, suggestions);
				// An empty reply hides the list but still installs the empty adapter, so old
				// entries do not linger.
				if (suggestions.size() != 0)
				{
					suggestionList.setVisibility(View.VISIBLE);
				}
				else
				{
					suggestionList.setVisibility(View.GONE);
				}

				suggestionList.setAdapter(adapter);
				suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{
						// Indexes the list captured with this reply, which is the same list the
						// adapter shows, so the position matches.
						SuggestionItem item = suggestions.get(position);
						// Must come before setText, because setText fires onTextChanged
						// synchronously and that call checks the flag.
						suggestionPicked = true;
						keywordInput.setText(item.getText());
						suggestionList.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	// Reached through message 200; all it does is hide the suggestion list.
	private void locateCurrentCity()
	{
		suggestionList.setVisibility(View.GONE);
	}

	// 100: load suggestions for the keyword in obj, 200: hide the suggestion list
	static class ActivityHandler extends Handler
	{
		/**
		 * A weak reference, so a delayed message cannot keep a finished activity alive; once the
		 * activity is collected, messages are dropped.
		 */
		private final WeakReference<SearchJobForm2Activity> activityRef;

		public ActivityHandler(SearchJobForm2Activity activity)
		{
			activityRef = new WeakReference<SearchJobForm2Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg)
		{
			SearchJobForm2Activity activity = activityRef.get();
			if (activity != null)
			{
				switch (msg.what)
				{
				case 100:
					activity.resolveLocality((String) msg.obj);
					break;
				case 200:
					activity.locateCurrentCity();
					break;
				}
			}
		}
	}

	// One handler for the whole screen; its queue is cleared on every text change and in
	// onDestroy.
	private SearchJobForm2Activity.ActivityHandler handler = new ActivityHandler(this);

	// Delays lookups until typing pauses. Typing "a" posts message 100 for 500 ms later; typing
	// "b" within that time removes it and posts a new one, so only "ab" is looked up. Clearing the
	// box hides the list at once.
	private TextWatcher keywordWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Cancels any pending lookup or hide, so only the latest text counts.
			handler.removeCallbacksAndMessages(null);
			if (keywordInput.getText().toString().length() > 0)
			{
				// a picked suggestion sets the text itself and must not trigger a new lookup
				if (!suggestionPicked)
				{
					Message message = new Message();
					message.what = 100;
					message.obj = keywordInput.getText().toString();
					handler.sendMessageDelayed(message, 500L);
				}
			}
			else
			{
				// Empty text sends message 200 without delay, so the list hides at once.
				Message message = new Message();
				message.what = 200;
				handler.sendMessage(message);
			}
			// Cleared on every change, so a tapped suggestion suppresses only the single change
			// its own setText caused.
			suggestionPicked = false;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;
		adClickHandler = new AdClickHandler(this, "2");
		gaStringResId = R.string.tracker_search_tab;
		setContentView(R.layout.search_job_form2_layout);
		dialogFactory = new FilterDialogFactory(this);
		recordContainer = (LinearLayout) findViewById(R.id.container_records);
		keywordInput = (EditText) findViewById(R.id.et_keyword);
		suggestionList = (ListViewForScrollView) findViewById(R.id.suggPopListView);

		// for scrollview in scrollview use
		suggestionList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				int action = event.getAction();
				switch (action)
				{
				case MotionEvent.ACTION_DOWN:
					v.getParent().requestDisallowInterceptTouchEvent(true);
					break;

				case MotionEvent.ACTION_UP:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				v.onTouchEvent(event);
				return true;
			}
		});

		// 改點觀察scroll view然後改變listview visibility
		((ScrollView) findViewById(R.id.content_scrollview)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				suggestionList.setVisibility(View.GONE);
				return false;
			}
		});

		keywordInput.addTextChangedListener(keywordWatcher);

		adListContainer = (LinearLayout) findViewById(R.id.ad_container);

		// Loads ads only when none are cached in MainApp and the stored search_tab_index is 1. If
		// the setting table is empty, getInt throws; the catch swallows that and no ads load. The
		// cursor and database are closed whatever happens.
		Cursor cursor = null;
		SqlDatabase db = null;
		try
		{
			db = new SqlDatabase(this, MainApp.DATABASE_NAME);
			db.open();
			cursor = db.query("select search_tab_index from setting");
			cursor.moveToFirst();
			if ((MainApp.getInstance().adData == null) && (cursor.getInt(0) == 1))
			{
				loadAds();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if (db != null)
			{
				db.close();
			}
		}

		// Enter only hides the keyboard and is consumed, so it neither adds a line nor starts a
		// search; searching happens only through the button.
		keywordInput.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
				{
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});

		modeGroup = (RadioGroup) findViewById(R.id.mode_group);
		areaRadio = (RadioButton) findViewById(R.id.by_area);
		functionRadio = (RadioButton) findViewById(R.id.by_function);
		areaText = (TextView) findViewById(R.id.area_text);
		functionText = (TextView) findViewById(R.id.function_text);
		refreshButton1 = (ImageView) findViewById(R.id.refresh_button1);
		refreshText1 = (TextView) findViewById(R.id.refresh_text1);
		refreshButton2 = (ImageView) findViewById(R.id.refresh_button2);
		refreshText2 = (TextView) findViewById(R.id.refresh_text2);
		functionFilterText = (TextView) findViewById(R.id.function_text2);
		salaryText = (TextView) findViewById(R.id.salary_text);
		experienceText = (TextView) findViewById(R.id.experience_text);
		searchButton = (Button) findViewById(R.id.btn_search);
		recordsTitle = (TextView) findViewById(R.id.tv_title);
		recordsDivider = findViewById(R.id.divider);
		recordsFooter = (TextView) findViewById(R.id.tv_delete_all);
		recordsFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				deleteAllRecords();
			}
		});

		callToActionImage = (ImageView) findViewById(R.id.call_to_action_image);

		rateAppLink = (TextView) findViewById(R.id.download_104);

		// The screen starts in function mode. The radio listener is registered further down, so
		// this setChecked sends no tracking event.
		functionRadio.setChecked(true);
		areaText.setText(getString(R.string.common_area) + getString(R.string.normal_personalize));
		functionText.setText(getString(R.string.job_apply_career) + getString(R.string.normal_personalize));

		areaText.setVisibility(View.GONE);

		// INVISIBLE rather than GONE, so the view keeps its space in the RelativeLayout.
		refreshText2.setVisibility(View.INVISIBLE);

		functionFilterText.setText(getString(R.string.function) + getString(R.string.normal_personalize));

		// Sets up the salary label and its click handler; it must run after salaryText has been
		// looked up above.
		stopLocating();

		// LinkMovementMethod makes the anchor clickable. The touch listener returns false, so the
		// link still opens, and tracking fires on up or cancel.
		rateAppLink.setText(Html.fromHtml("<a href='" + getString(R.string.app_rate_url) + "'>" + getString(R.string.app_rate)
				+ "</a>"));
		rateAppLink.setMovementMethod(LinkMovementMethod.getInstance());
		rateAppLink.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
				}
				else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
				{
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.tracker_search_rate_app, R.string.tracker_search_tab);
				}
				return false;
			}
		});

		try
		{
			// If the resource is not a number, the exception is printed and recordLimit keeps the
			// value the base class gave it.
			recordLimit = Integer.parseInt(getString(R.string.search_records_max));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// throttleFirst passes only the first click in any 300 ms window, so a double tap opens
		// one picker. The picker is seeded with the current areaCode, and its callback stores the
		// new code and name.
		RxView.clicks(areaText).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(
				click -> {
					areaDialog = dialogFactory.showPicker1(areaCode, new FilterDialogFactory.SelectionListener() {
						@Override
						public void onSelected(String code, String name)
						{
							areaCode = code;
							areaName = name;
							areaText.setText(getString(R.string.common_area) + name);
						}
					});
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.tracker_switch_to_area_mode,
							R.string.tracker_search_tab);
				});

		// Both refresh views send the same event and call searchBySchool.
		refreshButton1.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.tracker_switch_to_area_mode, R.string.tracker_search_tab);
				searchBySchool();
			}
		});
		refreshText1.setOnClickListener(new TextView.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.tracker_switch_to_area_mode,R.string.tracker_search_tab);
				searchBySchool();
			}
		});

		functionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// Seeded with the current codes split on commas. The initial empty string splits
				// to one empty element, and "0" splits to ["0"].
				filterDialog = new FilterDialog(context, 14, 10, categoryCodes.split(","));
				filterDialog.show();
				filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog)
					{
						// A confirmed pick without a location joins the selected items in order.
						// For items (A, 1001) and (B, 1002), name becomes "A,B" and code becomes
						// "1001,1002".
						if (filterDialog.isConfirmed() && !filterDialog.isLocationChosen())
						{
							String code = "";
							String name = "";
							int i = 0;
							while (i < filterDialog.getSelectedItems().size())
							{
								OptionItem item = filterDialog.getSelectedItems().get(i);
								if (name.length() > 0)
								{
									name = name + ",";
									code = code + ",";
								}
								name = name + item.getName();
								code = code + item.getCode();
								i++;
							}
							// If nothing was picked, or the only code is "0", the category filter
							// resets to "0" and the label shows the personalised text.
							if ((name.length() > 0) && (!code.equals("0")))
							{
								functionText.setText(getString(R.string.job_apply_career) + name);
								categoryNames = name;
								categoryCodes = code;
							}
							else
							{
								functionText.setText(getString(R.string.job_apply_career) + getString(R.string.normal_personalize));
								categoryNames = "";
								categoryCodes = "0";
							}
						}
						else if (filterDialog.isConfirmed() && filterDialog.isLocationChosen())
						{
							searchByArea();
						}
					}
				});
				GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625568, R.string.tracker_search_tab);
			}
		});

		// Both views call searchByArea and send the same event as the functionText click.
		refreshButton2.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				searchByArea();
				GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625568, R.string.tracker_search_tab);
			}
		});
		refreshText2.setOnClickListener(new TextView.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				searchByArea();
				GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625568, R.string.tracker_search_tab);
			}
		});

		functionFilterText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// Updates functionFilterText. The tracking id depends on whether functionText is
				// visible, that is, whether the screen is in function mode.
				showFunctionDialog(functionFilterText);

				int trackerStringId;
				if (functionText.isShown())
				{
					trackerStringId = R.string.tracker_move_to_function_mode;
				}
				else
				{
					trackerStringId = R.string.tracker_from_function_mode_move_to_habit_mode;
				}
				GoogleAnalyticsTracker.getInstance().sendEventByResId(trackerStringId, R.string.tracker_search_tab);
			}
		});

		// The label starts as salary plus not-limited text, matching experienceCode "0".
		experienceText.setText(getString(R.string.salary) + getString(R.string.not_limited_two_wrod));
		experienceText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// Created afresh on each click, seeded with experienceCode, and kept in a field so
				// onDestroy can dismiss it.
				experienceDialog = dialogFactory.showPicker16(experienceCode, new FilterDialogFactory.SelectionListener() {
					@Override
					public void onSelected(String code, String name)
					{
						experienceCode = code;
						experienceName = name;
						experienceText.setText(getString(R.string.salary) + experienceName);
					}
				});
				GoogleAnalyticsTracker.getInstance().sendEventByResId(functionText.isShown() ? R.string.tracker_move_to_salary_dialog
						: R.string.tracker_from_function_mode_move_to_salary_dialog, R.string.tracker_search_tab);
			}
		});

		// Only toggles which label is visible. Both the area and the category fields are kept, so
		// switching back restores the earlier picks.
		modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (areaRadio.isChecked())
				{
					areaText.setVisibility(View.VISIBLE);
					functionText.setVisibility(View.GONE);
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.tracker_switch_to_habit_mode, R.string.tracker_search_tab);
				}
				else
				{
					functionText.setVisibility(View.VISIBLE);
					areaText.setVisibility(View.GONE);
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.tracker_switch_to_function_mode, R.string.tracker_search_tab);
				}
			}
		});
		// Swaps the button background on press and release; returning false lets the click
		// listener below still fire.
		searchButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					searchButton.setBackgroundResource(R.drawable.search_button_down);
				}
				else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
				{
					searchButton.setBackgroundResource(R.drawable.search_button_up);
				}
				return false;
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The keyword is read when the button is clicked, not when the text changes.
				keyword = keywordInput.getText().toString();
				String searchCode;
				String searchName;
				if (areaRadio.isChecked())
				{
					// Area mode refuses to search only when every criterion is unset. For example,
					// an empty keyword with area "0" but a salary item whose getFunNo is set still
					// proceeds.
					if (TextUtils.isEmpty(keyword) && ((TextUtils.isEmpty(areaCode)) || (areaCode.equals("0")))
							&& TextUtils.isEmpty(selectedExperienceCode) && TextUtils.isEmpty(selectedJobCode)
							&& TextUtils.isEmpty(extraFilterCode) && ((TextUtils.isEmpty(experienceCode)) || (experienceCode.equals("0")))
							&& ((salaryItem == null) || (TextUtils.isEmpty(salaryItem.getFunNo()))))
					{
						showAlertDialog(R.string.dialog_title, R.string.dialog_message, R.string.ok, null, -1, null);
						return;
					}
					searchCode = areaCode;
					searchName = areaName;
					searchMode = "2";
				}
				else
				{
					// The same check as area mode, except that categoryCodes replaces areaCode.
					if (TextUtils.isEmpty(keyword) && ((TextUtils.isEmpty(categoryCodes)) || (categoryCodes.equals("0")))
							&& TextUtils.isEmpty(selectedExperienceCode) && TextUtils.isEmpty(selectedJobCode)
							&& TextUtils.isEmpty(extraFilterCode) && ((TextUtils.isEmpty(experienceCode)) || (experienceCode.equals("0")))
							&& ((salaryItem == null) || (TextUtils.isEmpty(salaryItem.getFunNo()))))
					{
						showAlertDialog(R.string.dialog_title, R.string.dialog_message, R.string.ok, null, -1, null);
						return;
					}
					searchCode = categoryCodes;
					searchName = categoryNames;
					searchMode = "1";
				}
				// searchKind and searchKindType depend only on whether a keyword was entered.
				if (TextUtils.isEmpty(keyword))
				{
					searchKind = getString(R.string.job);
					searchKindType = getString(R.string.job_title_type);
				}
				else
				{
					searchKind = getString(R.string.key_word);
					searchKindType = getString(R.string.keyword_type);
				}
				sourceType = "1";
				sourceName = getString(2131624607);


				// Passes every stored filter, the mode and the source data, plus a new
				// SearchField.
				launchStudentSearch(keyword, searchCode, searchName, selectedExperienceCode, selectedExperienceName, selectedJobCode,
						selectedJobName, extraFilterCode, extraFilterName, experienceCode, experienceName, searchMode,
						sourceType, sourceName, searchKind, searchKindType, salaryItem, new SearchField());

				// Only non-empty values are added. searchName holds categoryNames in function mode
				// and is logged under the area category key either way.
				Map<String, String> map = new HashMap<String, String>();

				map.put("type", getString(R.string.tracker_search_tab));

				String category;
				if (!TextUtils.isEmpty(keyword))
				{
					// 關鍵字
					category = getString(R.string.tracker_answers_category_keyword);
					map.put(category, keyword);
				}
				if (!TextUtils.isEmpty(searchName))
				{
					// 地區
					category = getString(R.string.tracker_answers_category_area);
					map.put(category, searchName);
				}
				if (!TextUtils.isEmpty(selectedJobName))
				{
					// 職務
					category = getString(R.string.tracker_answers_category_job_title);
					map.put(category, selectedJobName);
				}
				if (!TextUtils.isEmpty(selectedExperienceName))
				{
					// 經歷
					category = getString(R.string.tracker_answers_category_experience);
					map.put(category, selectedExperienceName);
				}
				AnswersLogger.logEvent("searchView", map);

				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.tracker_search_records_info_form_button_search_onclick, R.string.tracker_search_tab);
			}
		});
		// The dialog content is inflated without a parent, so it gets no layout params from one.
		View inflaterView = getLayoutInflater().inflate(R.layout.auto_complete_dialog_layout, null);

		voiceResultList = (ListView) inflaterView.findViewById(R.id.listview);
		voiceResultList.setAdapter(voiceResultAdapter);
		voiceResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Setting the text triggers keywordWatcher, and since suggestionPicked is false,
				// the chosen phrase also starts a suggestion lookup.
				voiceSearching = false;
				keywordInput.setText(voiceResultAdapter.items.get(position).value);
				voiceResultDialog.dismiss();
			}
		});
		voiceResultDialog = new Dialog(this);
		voiceResultDialog.setContentView(inflaterView);
		voiceResultDialog.setTitle(getString(R.string.voice_search_result));
		// Not cancelable, so the back key is handled by hand: it clears voiceSearching and
		// dismisses the dialog. Returning false leaves the key unconsumed.
		voiceResultDialog.setCancelable(false);
		voiceResultDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
			{
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
				{
					voiceSearching = false;
					voiceResultDialog.dismiss();
				}
				return false;
			}
		});
		voiceSearchButton = (ImageView) findViewById(R.id.btn_voice_search);
		// The voice button appears only if some activity resolves RECOGNIZE_SPEECH; otherwise it
		// stays invisible.
		if (getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0)
		{
			voiceSearchButton.setVisibility(View.VISIBLE);
			voiceSearchButton.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						voiceSearchButton.setImageResource(R.drawable.small_voice_search_down);
					}
					else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
					{
						voiceSearchButton.setImageResource(R.drawable.small_voice_search_up);
					}
					return false;
				}
			});
			voiceSearchButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The flag is set before launch so that the onResume on return skips the
					// update check. Request code 200 matches the check in onActivityResult.
					voiceSearching = true;
					Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
					intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
					intent.putExtra("android.speech.extra.MAX_RESULTS", 20);
					startActivityForResult(intent, 200);
				}
			});
		}
		else
		{
			voiceSearchButton.setVisibility(View.INVISIBLE);
		}
	}

	// The label joins experience and job names with "+": ("X", "Y") gives "X+Y", job "Y" alone
	// gives "Y", and neither gives the personalised text. Fields and label change only when at
	// least one of the four values differs.
	private void showFunctionDialog(final TextView textView)
	{
		functionDialog = dialogFactory.showExperienceDialog(selectedJobCode, selectedExperienceCode, new FilterDialogFactory.ExperienceSelectListener() {
			@Override
			public void onExperienceSelected(String jobCode, String jobName, String experienceCode, String experienceName)
			{
				if (!(selectedJobCode.equals(jobCode)) || !(selectedJobName.equals(jobName))
						|| !(selectedExperienceCode.equals(experienceCode)) || !(selectedExperienceName.equals(experienceName)))

				{
					selectedJobCode = jobCode;
					selectedJobName = jobName;
					selectedExperienceCode = experienceCode;
					selectedExperienceName = experienceName;

					String funCodeDesc = "";
					if ((selectedExperienceName.length() <= 0) && (selectedJobName.length() <= 0))
					{
						funCodeDesc = funCodeDesc + context.getString(R.string.normal_personalize);
					}
					else
					{
						if (selectedExperienceName.length() > 0)
						{
							funCodeDesc = funCodeDesc + selectedExperienceName;
						}
						if (selectedJobName.length() > 0)
						{
							if (selectedExperienceName.length() > 0)
							{
								funCodeDesc = funCodeDesc + "+";
							}
							funCodeDesc = funCodeDesc + selectedJobName;
						}
					}
					textView.setText(getString(R.string.function) + funCodeDesc);
				}

			}
		});
		functionDialog.show();
	}

	// Sets the salary label and its click handler. The dialog is created on first click and reused
	// after that, so later clicks show the same instance with the first seed.
	private void stopLocating()
	{
		salaryText.setText(getString(2131624688) + getString(R.string.person_choose));
		salaryText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				if (salaryDialog == null)
				{
					salaryDialog = dialogFactory.showSalaryDialog(salaryItem, new SalaryItemDialog.OnSalaryItemSelectedListener() {
						@Override
						public void onSalaryItemSelected(SalaryItem item)
						{
							salaryItem = item;
							salaryText.setText(getString(2131624688) + item.getFunDesc());
						}
					});
				}
				salaryDialog.show();
			}
		});
	}

	// For request 200 with RESULT_OK, each recognised phrase becomes KeyValue("1", phrase),
	// replaces the adapter items, and the list scrolls back to the top before the dialog shows.
	// super is called for every result.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ((requestCode == 200) && (resultCode == RESULT_OK))
		{
			ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
			List<KeyValue> keyValueList = new ArrayList<KeyValue>();
			for (String word : results)
			{
				keyValueList.add(new KeyValue("1", word));
			}
			voiceResultAdapter.items = keyValueList;
			voiceResultAdapter.notifyDataSetChanged();
			voiceResultList.setSelectionAfterHeaderView();
			voiceResultDialog.show();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// The update check runs at most once per MainApp instance: updateChecked is set before the
	// task starts. It needs a return that is not from voice input, this class as the last paused
	// activity, and no pending permission request.
	@Override
	protected void onResume()
	{
		super.onResume();
		MainApp.getInstance().currentActivity = SearchJobForm2Activity.class;
		if (!voiceSearching)
		{
			voiceSearching = false;
			if ((MainApp.getInstance().lastPausedActivity == MainApp.getInstance().currentActivity) && (!permissionRequested)
					&& (!MainApp.getInstance().updateChecked))
			{
				MainApp.getInstance().updateChecked = true;
				showLoadingDialog(2131624526);
				new UpdateCheckTask(this).execute(new Map[] { null });
			}
		}
		// Cleared unconditionally, so the skip applies only to the first resume after a voice
		// launch.
		voiceSearching = false;
		SqlDatabase db = null;
		try
		{
			db = new SqlDatabase(this, MainApp.DATABASE_NAME);
			db.open();
			// The value written here is what onCreate later reads to decide whether to load ads.
			db.execSql("update setting set search_tab_index=1");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (db != null)
			{
				db.close();
			}
		}
		loadRecords();

		WebViewHolder.loadHomePage();

		GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.tracker_screen_home);

		// Redraws the ad row only from data already cached in MainApp.
		if (MainApp.getInstance().adData != null)
		{
			updateAdLayout(true);
		}
		permissionRequested = false;
	}

	// Records this class as last paused unless resetPausedActivity is set. In that case
	// MainApp.class is recorded once and the flag cleared, so the next onResume does not run the
	// update check.
	@Override
	protected void onPause()
	{
		super.onPause();
		MainApp.getInstance().lastPausedActivity = SearchJobForm2Activity.class;
		if (MainApp.getInstance().resetPausedActivity)
		{
			MainApp.getInstance().resetPausedActivity = false;
			MainApp.getInstance().lastPausedActivity = MainApp.class;
		}
	}

	// Dismisses every dialog still held, releases the factory and clears the handler queue, so no
	// delayed lookup reaches this activity after it is destroyed.
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		dismissLoadingDialog();
		if (experienceDialog != null)
		{
			experienceDialog.dismiss();
			experienceDialog = null;
		}
		if (voiceResultDialog != null)
		{
			voiceResultDialog.dismiss();
		}
		if (functionDialog != null)
		{
			functionDialog.dismiss();
		}
		if (salaryDialog != null)
		{
			salaryDialog.dismiss();
		}
		if (areaDialog != null)
		{
			areaDialog.dismiss();
		}
		areaDialog = null;
		if (dialogFactory != null)
		{
			dialogFactory.release();
		}

		handler.removeCallbacksAndMessages(null);
	}

	// Back presses are forwarded to the hosting parent activity.
	@Override
	public void onBackPressed()
	{
		getParent().onBackPressed();
	}

	// With no ad list, or an empty one, the container is hidden and the controls are anchored
	// below the keyword box. Otherwise four slots are built and the controls are anchored below
	// the ad row. With showAd false, every control except modeGroup is anchored below the keyword
	// box.
	private void updateAdLayout(boolean showAd)
	{
		adListContainer.removeAllViews();
		if (showAd)
		{
			if ((MainApp.getInstance().adData.getAd_list_student() == null)
					|| (MainApp.getInstance().adData.getAd_list_student().size() <= 0))
			{
				adListContainer.setVisibility(View.GONE);
				RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams) modeGroup.getLayoutParams();
				localLayoutParams1.addRule(RelativeLayout.BELOW, keywordInput.getId());
				modeGroup.setLayoutParams(localLayoutParams1);
				RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams) refreshButton2.getLayoutParams();
				localLayoutParams3.addRule(RelativeLayout.BELOW, keywordInput.getId());
				refreshButton2.setLayoutParams(localLayoutParams3);
				RelativeLayout.LayoutParams localLayoutParams4 = (RelativeLayout.LayoutParams) refreshText2.getLayoutParams();
				localLayoutParams4.addRule(RelativeLayout.BELOW, keywordInput.getId());
				refreshText2.setLayoutParams(localLayoutParams4);
				RelativeLayout.LayoutParams localLayoutParams5 = (RelativeLayout.LayoutParams) refreshButton1.getLayoutParams();
				localLayoutParams5.addRule(RelativeLayout.BELOW, keywordInput.getId());
				refreshButton1.setLayoutParams(localLayoutParams5);
				RelativeLayout.LayoutParams localLayoutParams6 = (RelativeLayout.LayoutParams) refreshText1.getLayoutParams();
				localLayoutParams6.addRule(RelativeLayout.BELOW, keywordInput.getId());
				refreshText1.setLayoutParams(localLayoutParams6);
				return;
			}
			// always four slots; missing ads repeat the last one but show blank text
			for (int i = 0; i < 4; i++)
			{
				Ad ad;
				if (i >= MainApp.getInstance().adData.getAd_list_student().size())
				{
					ad = MainApp.getInstance().adData.getAd_list_student()
							.get(MainApp.getInstance().adData.getAd_list_student().size() - 1);
				}
				else
				{
					ad = MainApp.getInstance().adData.getAd_list_student().get(i);
				}
				TextView adView = new TextView(this);
				adView.setTextSize(14.0F);
				adView.setTextColor(getResources().getColor(R.color.global_orange_color));
				adView.setBackgroundColor(getResources().getColor(R.color.LightGray));
				adView.setGravity(Gravity.CENTER);
				// Each slot wraps its content, is 24 dp tall and has weight 1, so the four slots
				// share the row width.
				LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, MainApp.getInstance().dpToPx(24.0F));
				// The right margin is in raw pixels, while the height above is converted from dp.
				localLayoutParams.rightMargin = 10;
				localLayoutParams.weight = 1.0F;
				adView.setLayoutParams(localLayoutParams);
				if (i < MainApp.getInstance().adData.getAd_list_student().size())
				{
					adView.setText(ad.getAd_word());
					final Ad clickedAd = ad;
					adView.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							adClickHandler.onAdClick(clickedAd);
						}
					});
				}
				else
				{
					adView.setText("\u3000\u3000\u3000\u3000");
				}
				adListContainer.addView(adView);
			}
			// Placing the controls below the ad row keeps them from overlapping it.
			adListContainer.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams) modeGroup.getLayoutParams();
			localLayoutParams1.addRule(RelativeLayout.BELOW, adListContainer.getId());
			modeGroup.setLayoutParams(localLayoutParams1);
			RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams) refreshButton2.getLayoutParams();
			localLayoutParams2.addRule(RelativeLayout.BELOW, adListContainer.getId());
			refreshButton2.setLayoutParams(localLayoutParams2);
			RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams) refreshText2.getLayoutParams();
			localLayoutParams3.addRule(RelativeLayout.BELOW, adListContainer.getId());
			refreshText2.setLayoutParams(localLayoutParams3);
			RelativeLayout.LayoutParams localLayoutParams4 = (RelativeLayout.LayoutParams) refreshButton1.getLayoutParams();
			localLayoutParams4.addRule(RelativeLayout.BELOW, adListContainer.getId());
			refreshButton1.setLayoutParams(localLayoutParams4);
			RelativeLayout.LayoutParams localLayoutParams5 = (RelativeLayout.LayoutParams) refreshText1.getLayoutParams();
			localLayoutParams5.addRule(RelativeLayout.BELOW, adListContainer.getId());
			refreshText1.setLayoutParams(localLayoutParams5);
			return;
		}
		adListContainer.setVisibility(View.GONE);
		RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams) refreshButton2.getLayoutParams();
		localLayoutParams2.addRule(RelativeLayout.BELOW, keywordInput.getId());
		refreshButton2.setLayoutParams(localLayoutParams2);
		RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams) refreshText2.getLayoutParams();
		localLayoutParams3.addRule(RelativeLayout.BELOW, keywordInput.getId());
		refreshText2.setLayoutParams(localLayoutParams3);
		RelativeLayout.LayoutParams localLayoutParams4 = (RelativeLayout.LayoutParams) refreshButton1.getLayoutParams();
		localLayoutParams4.addRule(RelativeLayout.BELOW, keywordInput.getId());
		refreshButton1.setLayoutParams(localLayoutParams4);
		RelativeLayout.LayoutParams localLayoutParams5 = (RelativeLayout.LayoutParams) refreshText1.getLayoutParams();
		localLayoutParams5.addRule(RelativeLayout.BELOW, keywordInput.getId());
		refreshText1.setLayoutParams(localLayoutParams5);
	}

	// Nothing is done when records finish loading.
	@SuppressLint("InflateParams")
	@Override
	protected void onRecordsLoaded(boolean historyEmpty)
	{
	}

	// A resolved location is stored in the category fields, not in areaCode, so it becomes the
	// function-mode filter and appears on the functionText label.
	@Override
	protected void onLocationResolved(String areaCode, String areaName)
	{
		categoryCodes = areaCode;
		categoryNames = areaName;
		functionText.setText(getString(R.string.job_apply_career) + areaName);
	}

}
