/*
 * Builds a job search form made of a keyword box with delayed suggestions and optional speech
 * input, plus tappable condition rows. Most rows open a picker dialog; a confirmed choice writes a
 * code and a description into condition fields and relabels the row. The search button reads the
 * keyword and shows a tip when every condition is still at its unset value. Otherwise it passes
 * all codes and descriptions to launchJobSearch and logs analytics events. Keyword edits post
 * delayed messages to a handler that either fetches suggestions or hides them, and onResume writes
 * search_tab_index 0 to the setting table, reloads records and shows ads when an ad response is
 * cached.
 */
package com.m104.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.entity.job.SalaryItem;
import com.e104.entity.suggestion.SuggestionItem;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.ListViewForScrollView;
import com.m104.search.model.SearchField;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswersLogger;
import unnamed.FilterDialogFactory;
import unnamed.GoogleAnalyticsTracker;
import unnamed.JobSearchPickerDialog;
import unnamed.KeyValue;
import unnamed.OptionItem;
import unnamed.FilterDialog;
import unnamed.SalaryItemDialog;
import unnamed.SqlDatabase;
import unnamed.SqlStatement;
import unnamed.SuggestionAdapter;
import unnamed.SuggestionListener;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

/**
 * Condition state is split between fields declared here (industry, job category, work experience,
 * salary item) and shared fields such as area, cat, edu, exp, wf, ind, isnew, wktm and role. The
 * picker listeners, onLocationResolved and the search button all read or write those shared
 * fields.
 */
@SuppressLint({"CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles"})
public class SearchJobForm1Activity extends BaseSearchJobFormActivity
{
    private Button searchButton;
    private TextView jobTitleView;
    private TextView categoryView;
    private TextView fieldView;
    private TextView roleView;
    private TextView skillView;
    private TextView locationView;
    private TextView salaryView;
    private TextView educationView;
    private TextView languageView;
    private ListViewForScrollView suggestionList;
    private Button toggleButton;
    private LinearLayout optionsLayout;
    // Holds the speech recognition matches; onActivityResult fills it and resultList shows it
    // inside resultDialog.
    private RecordAdapter resultAdapter = new RecordAdapter();
    private ListView resultList;
    private Dialog resultDialog;
    private EditText keywordInput;
    private ImageView speechButton;
    // Set true just before the recognizer is launched and cleared when a result is picked or the
    // result dialog is backed out of. While it is true, onResume skips the update check, so
    // returning from the recognizer does not start one.
    private boolean speechPending = false;
    private JobSearchPickerDialog fieldPicker;
    private JobSearchPickerDialog rolePicker;
    private FilterDialog skillPicker;
    private FilterDialog locationPicker;
    private JobSearchPickerDialog salaryPicker;
    private JobSearchPickerDialog educationPicker;
    private JobSearchPickerDialog languagePicker;
    private FilterDialog jobTypePicker;
    private FilterDialog categoryPicker;
    private TextView industryView;
    private TextView jobCategoryView;
    private TextView experienceView;

    private JobSearchPickerDialog industryPicker;
    private JobSearchPickerDialog jobCategoryPicker;
    // Builds the experience and salary dialogs; onDestroy releases it.
    private FilterDialogFactory jobDialogHelper;
    private Dialog experienceDialog;
    // The search button treats "0" or empty in jobCategoryCode and industryCode as no requirement,
    // so these defaults leave both conditions unset until a picker confirms a choice.
    private String jobCategoryCode = "0";
    private String jobCategoryName = "";
    private String industryCode = "0";
    private String industryName = "";

    private String searchType;
    private String searchTitle;
    private String searchHint;
    private String searchHint2;
    // Empty strings here mean no experience chosen; the search check counts experience as unset
    // only when both workExpCode and workExpYears are empty, and showExperiencePicker compares new
    // selections against all four values.
    private String workExpCode = "";
    private String workExpName = "";
    private String workExpYears = "";
    private String workExpYearsName = "";
    // Set by a suggestion click so that the setText it triggers does not schedule another
    // suggestion lookup; the watcher clears it after every text change, so it covers exactly one
    // change.
    private boolean suppressSuggest = false;
    // Created during field initialization with a weak reference back to this activity, so delayed
    // messages left in the queue do not keep the activity alive.
    private MessageHandler messageHandler = new MessageHandler(SearchJobForm1Activity.this);
    // Null until the salary dialog reports a selection; the search check counts null, or an item
    // with an empty getFunNo, as no salary condition.
    private SalaryItem salaryItem;
    private TextView salaryTextView;
    // Created on the first tap of the salary row and reused afterwards, so the dialog keeps the
    // listener and initial item it was built with.
    private Dialog salaryDialog;

    // Looks up the views, gives each row its prefix plus the no-requirements text, and attaches
    // one listener per row. The listeners read the condition fields only when tapped, so each
    // picker is seeded with the value current at that moment, not the value at creation.
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_search_job_form);

        gaStringResId = R.string.g_page_search_form1;
        // These containers and the record views below are assigned to fields the record and ad
        // display code reads, so they must be found before loadAds or onResume uses them.
        recordContainer = (LinearLayout) findViewById(R.id.record_ll_container);
        keywordInput = (EditText) findViewById(R.id.keywords_et);
        suggestionList = (ListViewForScrollView) findViewById(R.id.job_keywords_suggestion_list_view);
        // Lets the suggestion list scroll on its own inside the outer ScrollView
        suggestionList.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // Touch down stops the parent from taking the gesture, and touch up hands
                        // it back, so a drag that starts on the list moves the list rather than
                        // the page.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // The event is forwarded to the list's own handler so scrolling and item clicks
                // still work, and returning true marks it consumed by this listener.
                v.onTouchEvent(event);
                return true;
            }
        });
        ((ScrollView) findViewById(R.id.main_scrollview)).setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Any touch on the outer scroll view hides the suggestion list; returning false
                // lets the scroll view still handle the touch and scroll.
                suggestionList.setVisibility(View.GONE);
                return false;
            }
        });
        // keywordWatcher is a field initializer declared further down; field initializers run
        // before onCreate, so it is already set here.
        keywordInput.addTextChangedListener(keywordWatcher);
        adListContainer = (LinearLayout) findViewById(R.id.search_job_ads_ll_container);
        topAdContainer = (LinearLayout) findViewById(R.id.search_top_ads_ll_container);

        jobDialogHelper = new FilterDialogFactory(this);
        SqlDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = new SqlDatabase(this, MainApp.mainDbName);
            db.open();
            // Reads the stored tab index. Ads are loaded only when no ad response is cached and
            // the index is 0; if the table has no row, getInt throws, the catch below logs it, and
            // no ads are loaded.
            cursor = db.query("select search_tab_index from setting");
            cursor.moveToFirst();
            if (MainApp.getInstance().adListResponse == null && cursor.getInt(0) == 0)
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
            // The cursor is closed before the database, and each close is guarded because either
            // open step may have failed before assignment.
            if (cursor != null)
            {
                cursor.close();
            }
            if (db != null)
            {
                db.close();
            }
        }

        keywordInput.setOnKeyListener(new OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down of Enter is caught; it hides the soft keyboard and returns
                // true so the key is consumed without starting a search or inserting a newline.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        jobTitleView = (TextView) findViewById(R.id.search_job_title_tv);
        // Every row label is built as a category prefix followed by the chosen description; at
        // start the description is the no-requirements string.
        jobTitleView.setText(getString(R.string.search_category_job_title) + getString(R.string.search_no_requirements));
        categoryView = (TextView) findViewById(R.id.search_job_category_tv);
        categoryView.setText(getString(R.string.search_category_full_time) + getString(R.string.search_no_requirements));
        fieldView = (TextView) findViewById(R.id.search_job_edu_filed_tv);
        fieldView.setText(getString(R.string.search_category_edu_major) + getString(R.string.search_no_requirements));
        fieldView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new picker of type 9 is created on every tap, seeded with the current edu
                // code, so it opens on the last confirmed choice.
                fieldPicker = new JobSearchPickerDialog(context, 9, edu);
                fieldPicker.show();
                fieldPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        // Only a confirmed picker with non-empty selected text updates edu,
                        // eduDesc and the label; cancelling or an empty selection keeps the
                        // previous values.
                        if (fieldPicker.isConfirmed())
                        {
                            if (fieldPicker.getSelectedText().length() > 0)
                            {
                                fieldView.setText(getString(R.string.search_category_edu_major) + fieldPicker.getSelectedText());
                                edu = fieldPicker.getSelectedNo();
                                eduDesc = fieldPicker.getSelectedText();
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_edu_major, gaStringResId);
            }
        });
        roleView = (TextView) findViewById(R.id.search_job_role_tv);
        roleView.setText(getString(R.string.search_category_role) + getString(R.string.search_no_requirements));
        roleView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same single-choice pattern as the row above, here with type 10, seeded from exp
                // and writing back exp and expDesc.
                rolePicker = new JobSearchPickerDialog(context, 10, exp);
                rolePicker.show();
                rolePicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (rolePicker.isConfirmed())
                        {
                            if (rolePicker.getSelectedText().length() > 0)
                            {
                                roleView.setText(getString(R.string.search_category_role) + rolePicker.getSelectedText());
                                exp = rolePicker.getSelectedNo();
                                expDesc = rolePicker.getSelectedText();
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_role, gaStringResId);
            }
        });
        skillView = (TextView) findViewById(R.id.search_job_skill_tv);
        skillView.setText(getString(R.string.search_category_skill) + getString(R.string.search_no_requirements));
        skillView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Skill picker of type 16 that allows up to 10 selections, seeded with the current
                // wf codes split on commas.
                int dialogType = 16;
                int maxSelection = 10;
                skillPicker = new FilterDialog(context, dialogType, maxSelection, wf.split(","));
                skillPicker.show();
                skillPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (skillPicker.isConfirmed())
                        {
                            // Joins the selected names and codes in parallel with commas; for
                            // example, items (A, 1) and (B, 2) give areaName "A,B" and areaCode
                            // "1,2".
                            String areaName = "", areaCode = "";
                            for (int i = 0; i < skillPicker.getSelectedItems().size(); i++)
                            {
                                OptionItem optionItem = skillPicker.getSelectedItems().get(i);
                                if (areaName.length() > 0)
                                {
                                    areaName += ",";
                                    areaCode += ",";
                                }
                                areaName += optionItem.getName();
                                areaCode += optionItem.getCode();
                            }
                            // Unlike the single-choice rows, a confirmed picker with no items
                            // still writes empty wf and wfDesc, leaving the label with only its
                            // prefix.
                            skillView.setText(getString(R.string.search_category_skill) + areaName);
                            wfDesc = areaName;
                            wf = areaCode;
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_skill, gaStringResId);
            }
        });
        locationView = (TextView) findViewById(R.id.search_job_location_tv);
        locationView.setText(getString(R.string.search_category_location) + getString(R.string.search_no_requirements));
        locationView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Location picker of type 3 that allows up to 5 selections, seeded with the
                // current ind codes split on commas; its result is joined into ind and indDesc the
                // same way as the skill row.
                int dialogType = 3;
                int maxSelection = 5;
                locationPicker = new FilterDialog(context, dialogType, maxSelection, ind.split(","));
                locationPicker.show();
                locationPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (locationPicker.isConfirmed())
                        {
                            String areaName = "", areaCode = "";
                            for (int i = 0; i < locationPicker.getSelectedItems().size(); i++)
                            {
                                OptionItem optionItem = locationPicker.getSelectedItems().get(i);
                                if (areaName.length() > 0)
                                {
                                    areaName += ",";
                                    areaCode += ",";
                                }
                                areaName += optionItem.getName();
                                areaCode += optionItem.getCode();
                            }
                            locationView.setText(getString(R.string.search_category_location) + areaName);
                            indDesc = areaName;
                            ind = areaCode;
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_locations, gaStringResId);
            }
        });
        salaryView = (TextView) findViewById(R.id.search_job_salary_tv);
        salaryView.setText(getString(R.string.search_category_salary) + getString(R.string.search_no_requirements));
        salaryView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Single-choice picker of type 11 seeded with isnew; a confirmed, non-empty
                // selection writes isnew and isnewDesc.
                salaryPicker = new JobSearchPickerDialog(context, 11, isnew);
                salaryPicker.show();
                salaryPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (salaryPicker.isConfirmed())
                        {
                            if (salaryPicker.getSelectedText().length() > 0)
                            {
                                salaryView.setText(getString(R.string.search_category_salary) + salaryPicker.getSelectedText());
                                isnew = salaryPicker.getSelectedNo();
                                isnewDesc = salaryPicker.getSelectedText();
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_salary, gaStringResId);
            }
        });
        educationView = (TextView) findViewById(R.id.search_job_education_tv);
        educationView.setText(getString(R.string.search_category_edu) + getString(R.string.search_no_requirements));
        educationView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Single-choice picker of type 12 seeded with wktm; a confirmed, non-empty
                // selection writes wktm and wktmDesc.
                educationPicker = new JobSearchPickerDialog(context, 12, wktm);
                educationPicker.show();
                educationPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (educationPicker.isConfirmed())
                        {
                            if (educationPicker.getSelectedText().length() > 0)
                            {
                                educationView.setText(getString(R.string.search_category_edu) + educationPicker.getSelectedText());
                                wktm = educationPicker.getSelectedNo();
                                wktmDesc = educationPicker.getSelectedText();
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_education, gaStringResId);
            }
        });
        languageView = (TextView) findViewById(R.id.search_job_language_tv);
        languageView.setText(getString(R.string.search_category_language) + getString(R.string.search_no_requirements));
        languageView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Single-choice picker of type 13 seeded with role; a confirmed, non-empty
                // selection writes role and roleDesc.
                languagePicker = new JobSearchPickerDialog(context, 13, role);
                languagePicker.show();
                languagePicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (languagePicker.isConfirmed())
                        {
                            if (languagePicker.getSelectedText().length() > 0)
                            {
                                languageView.setText(getString(R.string.search_category_language) + languagePicker.getSelectedText());
                                role = languagePicker.getSelectedNo();
                                roleDesc = languagePicker.getSelectedText();
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_language, gaStringResId);
            }
        });
        optionsLayout = (LinearLayout) findViewById(R.id.search_options_ll);
        toggleButton = (Button) findViewById(R.id.search_more_btn);
        toggleButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Flips the extra options section between shown and hidden and sets the arrow to
                // match the new state, logging a different analytics event for each direction.
                if (optionsLayout.getVisibility() == View.VISIBLE)
                {
                    optionsLayout.setVisibility(View.GONE);
                    toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_no_show, 0);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_hide_option,
                                    gaStringResId);
                }
                else
                {
                    optionsLayout.setVisibility(View.VISIBLE);
                    toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_show, 0);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_show_option,
                                    gaStringResId);
                }
            }
        });
        toggleButton.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // While the finger is down the pressed arrow for the current visibility is shown,
                // and on up or cancel the normal one is restored. Returning false lets the click
                // still fire, and the click then sets the arrow for the new visibility.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    if (optionsLayout.getVisibility() != View.VISIBLE)
                    {
                        toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_no_show, 0);
                    }
                    else
                    {
                        toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_show, 0);
                    }
                }
                else
                {
                    if (optionsLayout.getVisibility() != View.VISIBLE)
                    {
                        toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_no_show_pressed, 0);
                    }
                    else
                    {
                        toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_show_pressed, 0);
                    }
                }
                return false;
            }
        });
        searchButton = (Button) findViewById(R.id.search_search_btn);
        recordsTitle = (TextView) findViewById(R.id.search_job_search_log_title);
        recordsDivider = findViewById(R.id.search_job_search_log_divider);
        recordsFooter = (TextView) findViewById(R.id.search_job_search_log_cancel);
        recordsFooter.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The footer under the saved records removes all of them.
                deleteAllRecords();
            }
        });
        try
        {
            // The record limit comes from a string resource; if that string is not an integer, the
            // exception is logged and recordLimit keeps its earlier value.
            recordLimit = Integer.parseInt(getString(R.string.recentSearchRecordLimit));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        jobTitleView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Job title picker of type 14 with up to 10 selections, seeded with the current
                // area codes; besides a list of items it can report that a location was chosen
                // instead.
                jobTypePicker = new FilterDialog(context, 14, 10, area.split(","));
                jobTypePicker.show();
                jobTypePicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        // A confirmed picker has two outcomes: without a location choice the items
                        // are joined into area and areaDesc, and with one the search runs through
                        // searchByArea.
                        if (jobTypePicker.isConfirmed() && !jobTypePicker.isLocationChosen())
                        {
                            String areaName = "", areaCode = "";
                            for (int i = 0; i < jobTypePicker.getSelectedItems().size(); i++)
                            {
                                OptionItem optionItem = jobTypePicker.getSelectedItems().get(i);
                                if (areaName.length() > 0)
                                {
                                    areaName += ",";
                                    areaCode += ",";
                                }
                                areaName += optionItem.getName();
                                areaCode += optionItem.getCode();
                            }
                            // A selection whose joined code is exactly "0", or whose names are
                            // empty, resets the row. For example, choosing only the item with code
                            // "0" gives area "0" and the no-requirements label, while "0,5" is
                            // kept as is.
                            if (areaName.length() > 0 && !areaCode.equals("0"))
                            {
                                jobTitleView.setText(getString(R.string.search_category_job_title) + areaName);
                                areaDesc = areaName;
                                area = areaCode;
                            }
                            else
                            {
                                jobTitleView.setText(getString(R.string.search_category_job_title) + getString(R.string.search_no_requirements));
                                areaDesc = "";
                                area = "0";
                            }
                        }
                        else if (jobTypePicker.isConfirmed() && jobTypePicker.isLocationChosen())
                        {
                            searchByArea();
                        }
                    }

                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_job_title,
                                gaStringResId);
            }

        });

        categoryView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Category picker of type 15 with up to 5 selections, seeded with cat; it follows
                // the same join and reset-to-"0" rule as the job title row.
                categoryPicker = new FilterDialog(context, 15, 5, cat.split(","));
                categoryPicker.show();
                categoryPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (categoryPicker.isConfirmed())
                        {
                            String areaName = "", areaCode = "";
                            for (int i = 0; i < categoryPicker.getSelectedItems().size(); i++)
                            {
                                OptionItem optionItem = categoryPicker.getSelectedItems().get(i);
                                if (areaName.length() > 0)
                                {
                                    areaName += ",";
                                    areaCode += ",";
                                }
                                areaName += optionItem.getName();
                                areaCode += optionItem.getCode();
                            }
                            if (areaName.length() > 0 && !areaCode.equals("0"))
                            {
                                categoryView.setText(getString(R.string.search_category_full_time) + areaName);
                                catDesc = areaName;
                                cat = areaCode;
                            }
                            else
                            {
                                categoryView.setText(getString(R.string.search_category_full_time)
                                                + getString(R.string.search_no_requirements));
                                catDesc = "";
                                cat = "0";
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_employ_types,
                                gaStringResId);
            }
        });

        searchButton.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Swaps the button background on press and release; returning false leaves the
                // click handling to the listener below.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    searchButton.setBackgroundResource(R.drawable.button_function_pressed);
                }
                else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    searchButton.setBackgroundResource(R.drawable.button_function);
                }
                return false;
            }
        });

        searchButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The keyword is read at click time and stored in the shared keyword field before
                // the check, so launchJobSearch and the analytics below use this value.
                keyword = keywordInput.getText().toString();
                // The search is refused only when the keyword is empty and every condition equals
                // its own unset marker: "0" for most codes, "-2" for exp, "-1" for isnew, "0" or
                // "1000000000" for ind, empty for the experience fields, and null or an empty
                // number for salary. The checks compare whole strings, so a joined value such as
                // "0,0" counts as set.
                if ((TextUtils.isEmpty(keyword) && ((TextUtils.isEmpty(area) || area.equals("0"))
                                && (TextUtils.isEmpty(cat) || cat.equals("0"))
                                && (TextUtils.isEmpty(edu) || edu.equals("0"))
                                && (TextUtils.isEmpty(exp) || exp.equals("-2"))
                                && (TextUtils.isEmpty(wf) || wf.equals("0"))
                                && (TextUtils.isEmpty(ind) || ind.equals("0") || ind.equals("1000000000"))
                                && (TextUtils.isEmpty(isnew) || isnew.equals("-1"))
                                && (TextUtils.isEmpty(wktm) || wktm.equals("0"))
                                && (TextUtils.isEmpty(role) || role.equals("0")) && (TextUtils.isEmpty(industryCode) || industryCode
                                .equals("0")) && (TextUtils.isEmpty(jobCategoryCode) || jobCategoryCode.equals("0"))
                                && TextUtils.isEmpty(workExpCode) && TextUtils.isEmpty(workExpYears) && (salaryItem == null || TextUtils
                                .isEmpty(salaryItem.getFunNo())))))
                {
                    showAlertDialog(R.string.tipTitle, R.string.searchTipWords, R.string.label_ok, null, -1, null);
                }
                else
                {
                    // The hint strings shown on the result page depend only on whether a keyword
                    // was entered.
                    if (TextUtils.isEmpty(keyword))
                    {
                        searchHint = getString(R.string.hintTitle);
                        searchHint2 = getString(R.string.hintSubtitle);
                    }
                    else
                    {
                        searchHint = getString(R.string.jobHintTitle);
                        searchHint2 = getString(R.string.jobHintSubtitle);
                    }
                    // A search from this form always uses type "1" and the default title, and
                    // receives a fresh SearchField on each click.
                    searchType = "1";
                    searchTitle = getString(R.string.jobSearchDefaultTitle);
                    launchJobSearch(keyword, area, areaDesc, cat, catDesc, edu, eduDesc, exp, expDesc, wf, wfDesc, ind, indDesc,
                                    isnew, isnewDesc, wktm, wktmDesc, role, roleDesc, industryCode, industryName, jobCategoryCode,
                                    jobCategoryName, workExpCode, workExpName, workExpYears, workExpYearsName, searchType, searchTitle,
                                    searchHint, searchHint2, salaryItem, new SearchField());
                    // The logged event always carries the form type, but keyword, area, category
                    // and industry descriptions are added only when non-empty; the other
                    // conditions are not logged.
                    Map<String, String> customAttribute = new HashMap<String, String>();
                    customAttribute.put("type", getString(R.string.g_page_search_form1));
                    if (!TextUtils.isEmpty(keyword))
                    {
                        customAttribute.put(getString(R.string.ga_keywords), keyword);
                    }
                    if (!TextUtils.isEmpty(areaDesc))
                    {
                        customAttribute.put(getString(R.string.ga_area), areaDesc);
                    }
                    if (!TextUtils.isEmpty(catDesc))
                    {
                        customAttribute.put(getString(R.string.ga_cat), catDesc);
                    }
                    if (!TextUtils.isEmpty(indDesc))
                    {
                        customAttribute.put(getString(R.string.ga_ind), indDesc);
                    }
                    AnswersLogger.logCustomEvent("searchView", customAttribute);
                    GoogleAnalyticsTracker.getInstance()
                                    .sendEventByResId(R.string.g_click_homepage_search1_search, gaStringResId);
                }
            }
        });

        // The speech result dialog is built once here and reused for every recognition; it is not
        // cancelable, so back is handled by the key listener on its content view.
        View v = getLayoutInflater().inflate(R.layout.console_list, null);
        resultList = (ListView) v.findViewById(R.id.console_list);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                speechPending = false;
                // Copying the chosen match into the keyword box fires the text watcher;
                // suppressSuggest is not set, so suggestions are requested for the spoken text.
                keywordInput.setText(resultAdapter.items.get(position).value);
                resultDialog.dismiss();
            }
        });

        resultDialog = new Dialog(this);
        resultDialog.setContentView(v);
        resultDialog.setTitle(getString(R.string.dialog_title_speech_result));
        resultDialog.setCancelable(false);
        v.setOnKeyListener(new OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Back key-down clears speechPending and closes the dialog; returning false lets
                // the key continue to other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    speechPending = false;
                    resultDialog.dismiss();
                    return false;
                }
                return false;
            }
        });

        speechButton = (ImageView) findViewById(R.id.search_speech_iv);
        PackageManager pm = getPackageManager();
        // The speech button is shown only when some installed activity handles the
        // recognize-speech intent; INVISIBLE rather than GONE keeps its space in the layout.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0)
        {
            speechButton.setVisibility(View.VISIBLE);
            speechButton.setOnTouchListener(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        speechButton.setImageResource(R.drawable.search_speech_pressed);
                    }
                    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    {
                        speechButton.setImageResource(R.drawable.search_speech);
                    }
                    return false;
                }
            });
            speechButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // speechPending is set before launching so the onResume that follows the
                    // recognizer skips the update check. Request code 200 must match the check in
                    // onActivityResult, and up to 20 matches are asked for.
                    speechPending = true;
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 20);
                    startActivityForResult(intent, 200);
                }
            });
        }
        else
        {
            speechButton.setVisibility(View.INVISIBLE);
        }

        industryView = (TextView) findViewById(R.id.search_job_industry_tv);
        jobCategoryView = (TextView) findViewById(R.id.search_job_category_tab_tv);
        industryView.setText(getString(R.string.index_industry) + getString(R.string.search_no_requirements));
        jobCategoryView.setText(getString(R.string.jobCategoryPicker) + getString(R.string.search_no_requirements));

        industryView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Single-choice picker of type 19 seeded with industryCode; a confirmed, non-empty
                // selection updates the code and name before the label.
                industryPicker = new JobSearchPickerDialog(context, 19, industryCode);
                industryPicker.show();
                industryPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (industryPicker.isConfirmed())
                        {
                            if (industryPicker.getSelectedText().length() > 0)
                            {
                                industryCode = industryPicker.getSelectedNo();
                                industryName = industryPicker.getSelectedText();
                                industryView.setText(getString(R.string.index_industry) + industryName);
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_industry_picker,
                                gaStringResId);
            }
        });
        jobCategoryView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Single-choice picker of type 20 seeded with jobCategoryCode; it writes
                // jobCategoryCode and jobCategoryName, which the search check treats as unset when
                // the code is "0".
                jobCategoryPicker = new JobSearchPickerDialog(context, 20, jobCategoryCode);
                jobCategoryPicker.show();
                jobCategoryPicker.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (jobCategoryPicker.isConfirmed())
                        {
                            if (jobCategoryPicker.getSelectedText().length() > 0)
                            {
                                jobCategoryCode = jobCategoryPicker.getSelectedNo();
                                jobCategoryName = jobCategoryPicker.getSelectedText();
                                jobCategoryView.setText(getString(R.string.jobCategoryPicker) + jobCategoryName);
                            }
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_category_picker,
                                gaStringResId);
            }
        });

        experienceView = (TextView) findViewById(R.id.search_override_select_work_exp_tv);
        experienceView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The row view is passed in so the selection callback can relabel the same row.
                showExperiencePicker(experienceView);
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search_experience,
                                gaStringResId);
            }
        });
        experienceView.setText(getString(R.string.searchConditionWorkExperience) + getString(R.string.search_no_requirements));
        // The salary row is wired last, after jobDialogHelper exists, because its click handler
        // builds the dialog through that helper.
        initSalaryPicker();
    }

    private void showExperiencePicker(final TextView expView)
    {
        // A new experience dialog is built on every call, seeded with the current year and
        // experience codes, and it replaces the previous reference.
        experienceDialog = jobDialogHelper.showExperienceDialog(workExpYears, workExpCode,
                        new FilterDialogFactory.ExperienceSelectListener()
                        {
                            @Override
                            public void onExperienceSelected(String yearCode, String yearName, String expCode,
                                            String expName)
                            {
                                // Nothing changes when the returned codes and names equal the
                                // stored ones, so reconfirming the same choice leaves the label
                                // untouched.
                                if (!workExpYears.equals(yearCode) || !workExpYearsName.equals(yearName)
                                                || !workExpCode.equals(expCode) || !workExpName.equals(expName))
                                {
                                    workExpYears = yearCode;
                                    workExpYearsName = yearName;
                                    workExpCode = expCode;
                                    workExpName = expName;
                                    String expText = "";
                                    // Label text: experience name "A" with year name "B" gives
                                    // "A+B", only a year name gives "B", and both empty give the
                                    // no-requirements string.
                                    if (workExpName.length() > 0 || workExpYearsName.length() > 0)
                                    {
                                        if (workExpName.length() > 0)
                                        {
                                            expText += workExpName;
                                        }
                                        if (workExpYearsName.length() > 0)
                                        {
                                            if (workExpName.length() > 0)
                                            {
                                                expText += "+";
                                            }
                                            expText += workExpYearsName;
                                        }
                                    }
                                    else
                                    {
                                        expText += context.getString(R.string.search_no_requirements);
                                    }
                                    expView.setText(getString(R.string.searchConditionWorkExperience) + expText);
                                }

                            }
                        });
        experienceDialog.show();
    }

    private void initSalaryPicker()
    {
        salaryTextView = (TextView) findViewById(R.id.search_override_select_salary_tv);
        salaryTextView.setText(getString(R.string.job_select_year_salary) + getString(R.string.search_no_requirements));
        salaryTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.g_click_homepage_search1_year_salary, gaStringResId);
                // The dialog is created on the first tap with salaryItem as it is then and shown
                // on every later tap. Its listener replaces salaryItem and relabels the row with
                // the item's description.
                if (salaryDialog == null)
                {
                    salaryDialog = jobDialogHelper.showSalaryDialog(
                                    salaryItem, new SalaryItemDialog.OnSalaryItemSelectedListener()
                                    {
                                        @Override
                                        public void onSalaryItemSelected(SalaryItem item)
                                        {
                                            salaryItem = item;
                                            salaryTextView.setText(getString(R.string.job_select_year_salary)
                                                            + item.getFunDesc());
                                        }
                                    });
                }
                salaryDialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful result for request 200 is handled. Each match is wrapped as a KeyValue
        // with key "1", the adapter list is replaced, the list scrolls to the top and the chooser
        // dialog opens; super is called for every result.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK)
        {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            List<KeyValue> items = new ArrayList<KeyValue>();
            for (String match : matches)
            {
                items.add(new KeyValue("1", match));
            }
            resultAdapter.items = items;
            resultAdapter.notifyDataSetChanged();
            resultList.setSelectionAfterHeaderView();
            resultDialog.show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The current class is recorded before the check, so the comparison with lastActivityClass
        // set in onPause decides whether this resume comes straight back to this form.
        MainApp.getInstance().currentActivityClass = SearchJobForm1Activity.class;
        // Unless returning from the recognizer, an update check runs when the last paused activity
        // was this form, no permission request is in progress, and evaluation is not yet marked
        // shown. The flag is set before the task starts, so later resumes in the same app instance
        // skip it.
        if (!speechPending)
        {
            speechPending = false;
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                            && !permissionRequested
                            && !MainApp.getInstance().isEvaluationShown)
            {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.label_checking_update);
                UpdateCheckTask task = new UpdateCheckTask(this);
                task.execute((Map<String, String>) null);
            }
        }
        // Stores 0 as search_tab_index on each resume; onCreate reads this value to decide whether
        // to load ads.
        SqlDatabase db = null;
        try
        {
            db = new SqlDatabase(this, MainApp.mainDbName);
            db.open();
            LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
            values.put("search_tab_index", "0");
            SqlStatement stmt = new SqlStatement.SqlBuilder("setting").update(values).build();
            db.executeWithArgs(stmt.getSql(), stmt.getArgs());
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
        // Records are reloaded on every resume so searches made elsewhere appear; ads are shown
        // only when a response is already cached, since loading happens in onCreate.
        loadRecords();
        WebViewHolder.loadHomePage();
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.g_screen_search);
        if (MainApp.getInstance().adListResponse != null)
        {
            showTopAds(true);
            showGeneralAds(true);
        }
        // Cleared last so that the permission flag only blocks the update check during the resume
        // right after a permission request.
        permissionRequested = false;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Records this form as the last paused activity. When isSearchEnabled is set, the flag is
        // consumed and lastActivityClass becomes MainApp.class, so the next onResume's class
        // comparison fails and no update check runs.
        MainApp.getInstance().lastActivityClass = SearchJobForm1Activity.class;
        if (MainApp.getInstance().isSearchEnabled)
        {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        dismissLoadingDialog();
        // Pending suggestion and hide messages are removed so none run after destruction; the
        // dialog helper is then released.
        messageHandler.removeCallbacksAndMessages(null);
        jobDialogHelper.release();
    }

    @Override
    public void onBackPressed()
    {
        // Back is delegated to the parent activity; this requires the form to be embedded in one,
        // since getParent() returns null otherwise.
        getParent().onBackPressed();
    }

    private TextWatcher keywordWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Every change first cancels queued messages, so only the last edit within 500 ms
            // triggers a lookup; typing "a" then "ab" quickly sends a single request for "ab".
            messageHandler.removeCallbacksAndMessages(null);
            if (keywordInput.getText().toString().length() > 0)
            {
                // Suggestions are requested after a short pause in typing
                if (!suppressSuggest)
                {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = keywordInput.getText().toString();
                    messageHandler.sendMessageDelayed(msg, 500L);
                }
            }
            else
            {
                // Clearing the box sends message 200 at once, which hides the suggestion list
                // without waiting.
                Message msg = new Message();
                msg.what = 200;
                messageHandler.sendMessage(msg);
            }
            // Reset after every change, so a suggestion click suppresses only the one text change
            // its setText causes.
            suppressSuggest = false;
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

    // Asks requestKeywordSuggestions for the query text and, in its callback, builds a new adapter
    // from the returned items; the list is shown only when at least one item came back.
    private void resolveLocality(String query)
    {
        requestKeywordSuggestions(query, new SuggestionListener()
        {
            @Override
            public void onSuggestions(final List<SuggestionItem> suggestions)
            {
                SuggestionAdapter adapter = new SuggestionAdapter(context, suggestions);
                if (suggestions.size() != 0)
                {
                    suggestionList.setVisibility(View.VISIBLE);
                }
                else
                {
                    suggestionList.setVisibility(View.GONE);
                }
                suggestionList.setAdapter(adapter);
                suggestionList.setOnItemClickListener(new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // suppressSuggest is set before setText so the watcher does not request
                        // suggestions for the text just chosen; the list is then hidden.
                        SuggestionItem item = suggestions.get(position);
                        suppressSuggest = true;
                        keywordInput.setText(item.getText());
                        suggestionList.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    // Handles message 200 by hiding the suggestion list; the field values are not touched.
    private void locateCurrentCity()
    {
        suggestionList.setVisibility(View.GONE);
    }

    // Static, with only a weak reference to the activity, so delayed messages do not keep a
    // finished activity alive; if the activity has been collected, the message is dropped.
    static class MessageHandler extends Handler
    {
        private final WeakReference<SearchJobForm1Activity> activityRef;

        public MessageHandler(SearchJobForm1Activity activity)
        {
            activityRef = new WeakReference<SearchJobForm1Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            SearchJobForm1Activity activity = activityRef.get();
            if (activity != null)
            {
                // Message 100 carries the typed text in obj and requests suggestions; message 200
                // hides the list; any other code is ignored.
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

    @Override
    protected void onLocationResolved(String desc, String sn)
    {
        // desc becomes the area code and sn the area description, and the job title row shows sn;
        // the search button then sees a set area condition.
        area = desc;
        areaDesc = sn;
        jobTitleView.setText(getString(R.string.search_category_job_title) + sn);
    }

    // Nothing is done when records load, so the record views keep whatever state the loading code
    // left.
    @Override
    protected void onRecordsLoaded(boolean hasRecords)
    {
    }

}
