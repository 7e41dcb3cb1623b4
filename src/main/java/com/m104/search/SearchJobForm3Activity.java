/*
 * Runs a job-search form screen where the user types a keyword, optionally by voice, and picks
 * category and location filters before starting a search. As the user types, a delayed message to
 * SuggestionHandler fetches keyword suggestions into a dropdown list; picking one fills the field
 * without fetching again. The two filter dialogs write their joined ids and names into the shared
 * search fields, and the search button checks that at least one criterion is set before passing
 * them all to launchCompanySearch. A local settings table records this tab's index on resume and
 * is read on create to decide whether to load ads.
 */
package com.m104.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.entity.suggestion.SuggestionItem;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.ListViewForScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswersLogger;
import unnamed.FilterDialog;
import unnamed.GoogleAnalyticsTracker;
import unnamed.KeyValue;
import unnamed.OptionItem;
import unnamed.SqlDatabase;
import unnamed.SuggestionAdapter;
import unnamed.SuggestionListener;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

@SuppressLint({"CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles"})
public class SearchJobForm3Activity extends BaseSearchJobFormActivity {
    // Shows the category label plus the chosen names, or the "none" text when nothing is selected.
    private TextView categoryText;
    private TextView locationText;
    private EditText keywordEdit;
    private ListViewForScrollView suggestionList;
    private ListView voiceListView;
    private Dialog voiceDialog;
    private Button searchButton;
    private FilterDialog categoryDialog;
    private FilterDialog locationDialog;
    // Backs the voice-result list; its items list is replaced on each recognition result, so
    // positions in the list match this list.
    private RecordAdapter recordAdapter = new RecordAdapter();
    // True from the moment voice recognition starts until a result is picked or the dialog is
    // backed out of; onResume uses it to skip the update check during the voice round trip.
    private boolean isVoiceSearching = false;
    // These four option fields stay empty strings in this class and are passed as they are to
    // launchCompanySearch.
    private String optionCode = "";
    private String optionDesc = "";
    private String extraCode = "";
    private String extraDesc = "";
    // Set just before a suggestion is written into keywordEdit, so the text change it causes does
    // not request suggestions again; the watcher clears it after each change.
    private boolean skipSuggestion = false;
    private Context context;
    // Handler on the main thread; message 100 carries the keyword to look up and 200 hides the
    // list.
    private SuggestionHandler handler = new SuggestionHandler(this);
    // Suggestions are requested 500 ms after the last keystroke; picking a suggestion skips one round.
    private TextWatcher keywordWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Any pending lookup is dropped first, so only the last keystroke's request survives:
            // typing "a" then "b" 200 ms later cancels the "a" request and fires one for "ab" at
            // 700 ms.
            SearchJobForm3Activity.this.handler.removeCallbacksAndMessages((Object) null);
            if (SearchJobForm3Activity.this.keywordEdit.getText().toString().length() > 0) {
                if (!SearchJobForm3Activity.this.skipSuggestion) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = SearchJobForm3Activity.this.keywordEdit.getText().toString();
                    SearchJobForm3Activity.this.handler.sendMessageDelayed(msg, 500);
                }
            } else {
                Message msg = new Message();
                msg.what = 200;
                SearchJobForm3Activity.this.handler.sendMessage(msg);
            }
            SearchJobForm3Activity.this.skipSuggestion = false;
        }
    };
    private ImageView voiceButton;
    private String searchMode;
    private String modeLabelA;
    private String modeLabelB;
    private String modeLabelC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so anonymous listeners below can pass this activity as a Context.
        this.context = this;
        gaStringResId = R.string.GA_Home_SearchJobTab;
        setContentView(R.layout.search_job_form3_activity);

        recordContainer = (LinearLayout) findViewById(R.id.ll_records);
        keywordEdit = (EditText) findViewById(R.id.et_keyword);
        suggestionList = (ListViewForScrollView) findViewById(R.id.lv_suggestions);
        // The suggestion list sits inside the scroll view; on finger down it stops the parent from
        // taking the gesture so the list itself can scroll, and on finger up it hands control
        // back.
        suggestionList.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // The event is forwarded by hand and then reported as consumed, so item clicks
                // still reach the list.
                v.onTouchEvent(event);
                return true;
            }
        });
        keywordEdit.addTextChangedListener(this.keywordWatcher);

        ((ScrollView) findViewById(R.id.sv_main)).setOnTouchListener(new View.OnTouchListener() {
            // Any touch on the outer scroll view hides the suggestions; returning false lets the
            // scroll view still handle the gesture.
            public boolean onTouch(View v, MotionEvent event) {
                SearchJobForm3Activity.this.suggestionList.setVisibility(View.GONE);
                return false;
            }
        });

        adListContainer = (LinearLayout) findViewById(R.id.ll_ads);
        topAdContainer = (LinearLayout) findViewById(R.id.ll_top_ads);

        // Ads are loaded here only when none are cached in the app and the stored tab index is 2;
        // onResume writes 2, so this reads the value left by an earlier visit. A missing row or
        // failed query is logged and the ads are simply not loaded.
        SqlDatabase db = null;
        Cursor cursor = null;
        try {
            db = new SqlDatabase(this, MainApp.dbName);
            db.open();
            cursor = db.query("select search_tab_index from setting"); //$NON-NLS-1$
            cursor.moveToFirst();
            if (MainApp.getInstance().adListResponse == null
                    && cursor.getInt(0) == 2) {
                loadAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cursor and database are closed even if opening or reading failed part-way.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }

        }
        keywordEdit.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the soft keyboard and is consumed, so it neither inserts a line
                // break nor starts a search.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    ((InputMethodManager) SearchJobForm3Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchJobForm3Activity.this.keywordEdit.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        categoryText = (TextView) findViewById(R.id.tv_category);
        // The category and location labels start as the "none" text until a dialog confirms a
        // choice.
        categoryText.setText(getString(R.string.category)
                + getString(R.string.category_none));

        locationText = (TextView) findViewById(R.id.tv_location);
        locationText.setText(getString(R.string.location)
                + getString(R.string.category_none));
        locationText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh dialog is built on each click, preselected from the current
                // comma-separated ind value.
                SearchJobForm3Activity.this.locationDialog = new FilterDialog(SearchJobForm3Activity.this.context, 3,
                        5, SearchJobForm3Activity.this.ind.split(","));
                SearchJobForm3Activity.this.locationDialog.show();
                SearchJobForm3Activity.this.locationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface arg0) {
                        // Closing without confirming leaves the previous choice untouched.
                        if (SearchJobForm3Activity.this.locationDialog.isConfirmed()) {
                            String opnText = ""; //$NON-NLS-1$
                            String opnId = ""; //$NON-NLS-1$
                            // Selected names and ids are joined in the same order with commas,
                            // e.g. items A (id 11) and B (id 12) give text "A,B" and ids "11,12";
                            // with no selection both become empty strings.
                            for (int i = 0; i < SearchJobForm3Activity.this.locationDialog.getSelectedItems().size(); i++) {
                                OptionItem item = SearchJobForm3Activity.this.locationDialog.getSelectedItems().get(i);
                                if (opnText.length() > 0) {
                                    opnText = opnText + ","; //$NON-NLS-1$
                                    opnId = opnId + ","; //$NON-NLS-1$
                                }
                                opnText = opnText + item.getName();
                                opnId = opnId + item.getId();
                            }
                            SearchJobForm3Activity.this.locationText.setText(SearchJobForm3Activity.this.getString(R.string.location)
                                    + opnText);
                            // The location picker's result is stored in ind and indDesc, the
                            // fields the search and its validation read for this filter.
                            SearchJobForm3Activity.this.indDesc = opnText;
                            SearchJobForm3Activity.this.ind = opnId;
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625497, R.string.GA_Home_SearchJobTab);
            }
        });

        searchButton = (Button) findViewById(R.id.bt_search);
        recordsTitle = (TextView) findViewById(R.id.tv_records);
        recordsDivider = findViewById(R.id.v_records_divider);
        recordsFooter = (TextView) findViewById(R.id.tv_records_footer);
        recordsFooter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The footer link removes every saved search record.
                SearchJobForm3Activity.this.deleteAllRecords();
            }
        });

        try {
            // If the resource is not a valid integer, recordLimit keeps whatever value it held
            // before.
            recordLimit = Integer.parseInt(getString(R.string.recordlimit));
        } catch (Exception e) {
            e.printStackTrace();
        }
        categoryText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Preselects from the current comma-separated area value; built anew on every
                // click.
                SearchJobForm3Activity.this.categoryDialog = new FilterDialog(SearchJobForm3Activity.this.context, 14,
                        10, SearchJobForm3Activity.this.area.split(","));
                SearchJobForm3Activity.this.categoryDialog.show();
                SearchJobForm3Activity.this.categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface arg0) {
                        String opnText;
                        String opnId;
                        int i;
                        OptionItem item;
                        // Two confirmed outcomes: a plain selection updates area, while a
                        // confirmed location choice hands off to searchByArea instead of changing
                        // the label here.
                        if (SearchJobForm3Activity.this.categoryDialog.isConfirmed() && !SearchJobForm3Activity.this.categoryDialog.isLocationChosen()) {
                            opnText = ""; //$NON-NLS-1$
                            opnId = ""; //$NON-NLS-1$
                            for (i = 0; i < SearchJobForm3Activity.this.categoryDialog.getSelectedItems().size(); i++) {
                                item = SearchJobForm3Activity.this.categoryDialog.getSelectedItems().get(i);
                                if (opnText.length() > 0) {
                                    opnText = opnText + ","; //$NON-NLS-1$
                                    opnId = opnId + ","; //$NON-NLS-1$
                                }
                                opnText = opnText + item.getName();
                                opnId = opnId + item.getId();
                            }
                            // No selection, or a single item whose id is "0", resets the filter to
                            // area "0" with an empty description, which the search check treats as
                            // unset.
                            if (opnText.length() <= 0 || opnId.equals("0")) { //$NON-NLS-1$
                                SearchJobForm3Activity.this.categoryText.setText(SearchJobForm3Activity.this.getString(R.string.category)
                                        + SearchJobForm3Activity.this.getString(R.string.category_none));
                                SearchJobForm3Activity.this.areaDesc = ""; //$NON-NLS-1$
                                SearchJobForm3Activity.this.area = "0"; //$NON-NLS-1$
                            } else {
                                SearchJobForm3Activity.this.categoryText.setText(SearchJobForm3Activity.this.getString(R.string.category)
                                        + opnText);
                                SearchJobForm3Activity.this.areaDesc = opnText;
                                SearchJobForm3Activity.this.area = opnId;
                            }
                        } else if (SearchJobForm3Activity.this.categoryDialog.isConfirmed() && SearchJobForm3Activity.this.categoryDialog.isLocationChosen()) {
                            SearchJobForm3Activity.this.searchByArea();
                        }
                    }
                });
                GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625488, R.string.GA_Home_SearchJobTab);
            }
        });
        // Swaps the button background on press and release; returning false lets the click
        // listener still fire.
        searchButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SearchJobForm3Activity.this.searchButton.setBackgroundResource(R.drawable.btn_search_orange_pressed);
                } else if ((event.getAction() == MotionEvent.ACTION_UP)
                        || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    SearchJobForm3Activity.this.searchButton.setBackgroundResource(R.drawable.btn_search_orange);
                }
                return false;
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SearchJobForm3Activity.this.keyword = SearchJobForm3Activity.this.keywordEdit.getText().toString();
                // The search is refused with an alert only when all three criteria are unset:
                // keyword empty, area empty or "0", and ind empty, "0" or "1000000000". A keyword
                // of spaces is not empty and passes.
                if (TextUtils.isEmpty(SearchJobForm3Activity.this.keyword)
                        && (TextUtils.isEmpty(SearchJobForm3Activity.this.area)
                        || SearchJobForm3Activity.this.area.equals("0"))
                        && (TextUtils.isEmpty(SearchJobForm3Activity.this.ind)
                        || SearchJobForm3Activity.this.ind.equals("0")
                        || SearchJobForm3Activity.this.ind.equals("1000000000"))) {
                    SearchJobForm3Activity.this.showAlertDialog(R.string.search, R.string.search_alert,
                            R.string.OK, null, -1, null);
                } else {
                    // Mode and the three labels are filled in right before each launch so the call
                    // always gets current values.
                    SearchJobForm3Activity.this.searchMode = "1"; //$NON-NLS-1$
                    SearchJobForm3Activity.this.modeLabelA = SearchJobForm3Activity.this.getString(R.string.unit_name);
                    SearchJobForm3Activity.this.modeLabelB = SearchJobForm3Activity.this.getString(R.string.job_content);
                    SearchJobForm3Activity.this.modeLabelC = SearchJobForm3Activity.this.getString(R.string.jobname);
                    SearchJobForm3Activity.this.launchCompanySearch(SearchJobForm3Activity.this.keyword, SearchJobForm3Activity.this.area,
                            SearchJobForm3Activity.this.areaDesc, SearchJobForm3Activity.this.ind, SearchJobForm3Activity.this.indDesc, SearchJobForm3Activity.this.wf,
                            SearchJobForm3Activity.this.wfDesc, SearchJobForm3Activity.this.optionCode, SearchJobForm3Activity.this.optionDesc,
                            SearchJobForm3Activity.this.extraCode, SearchJobForm3Activity.this.extraDesc, SearchJobForm3Activity.this.searchMode,
                            SearchJobForm3Activity.this.modeLabelA, SearchJobForm3Activity.this.modeLabelB, SearchJobForm3Activity.this.modeLabelC);
                    // Only non-empty criteria are added as event attributes, so an unset filter
                    // sends no empty value.
                    Map<String, String> eventDetails = new HashMap<String, String>();
                    eventDetails.put("type", getString(R.string.GA_Home_SearchJobTab)); //$NON-NLS-1$
                    if (!TextUtils.isEmpty(keyword)) {
                        eventDetails.put(getString(R.string.Fabric_Attribute_keyword), keyword);
                    }
                    if (!TextUtils.isEmpty(areaDesc)) {
                        eventDetails.put(getString(R.string.Fabric_Attribute_areas), areaDesc);
                    }
                    if (!TextUtils.isEmpty(catDesc)) {
                        eventDetails.put(getString(R.string.Fabric_Attribute_jobCats), catDesc);
                    }
                    if (!TextUtils.isEmpty(indDesc)) {
                        eventDetails.put(getString(R.string.Fabric_Attribute_inds), indDesc);
                    }
                    AnswersLogger.logCustomEvent("searchView", eventDetails); //$NON-NLS-1$
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.GA_Event_PressSearch, R.string.GA_Home_SearchJobTab);
                }
            }
        });
        // The voice-result dialog is built once here and reused for every recognition result.
        View suggestDialogView = getLayoutInflater().inflate(R.layout.search_job_suggest_dialog, null);
        this.voiceListView = (ListView) suggestDialogView.findViewById(R.id.lv_history);
        this.voiceListView.setAdapter(this.recordAdapter);
        this.voiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                SearchJobForm3Activity.this.isVoiceSearching = false;
                // Setting the text also triggers the keyword watcher, so picking a voice result
                // requests suggestions for it after the usual delay.
                SearchJobForm3Activity.this.keywordEdit.setText(SearchJobForm3Activity.this.recordAdapter.items.get(position).value);
                SearchJobForm3Activity.this.voiceDialog.dismiss();
            }
        });
        this.voiceDialog = new Dialog(this);
        this.voiceDialog.setContentView(suggestDialogView);
        this.voiceDialog.setTitle(getString(R.string.search_past));
        // Not cancelable, so outside taps cannot close it; back is handled by the key listener
        // below, which also clears the voice flag.
        this.voiceDialog.setCancelable(false);
        this.voiceDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    SearchJobForm3Activity.this.isVoiceSearching = false;
                    SearchJobForm3Activity.this.voiceDialog.dismiss();
                }
                // Returning false leaves the back event unconsumed after the dialog is dismissed.
                return false;
            }
        });
        voiceButton = (ImageView) findViewById(R.id.iv_voice);
        // The voice button appears only if some installed activity handles speech recognition;
        // otherwise it is made invisible but keeps its place in the layout.
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0) {
            voiceButton.setVisibility(View.VISIBLE);
            voiceButton.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        SearchJobForm3Activity.this.voiceButton.setImageResource(R.drawable.btn_voice_pressed);
                    } else if ((event.getAction() == MotionEvent.ACTION_UP)
                            || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                        SearchJobForm3Activity.this.voiceButton.setImageResource(R.drawable.btn_voice_normal);
                    }
                    return false;
                }
            });
            voiceButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SearchJobForm3Activity.this.isVoiceSearching = true;
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // Asks for up to 20 alternative transcriptions, all shown in the dialog for
                    // the user to choose from.
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 20);
                    // Request code 200 is what onActivityResult checks for.
                    SearchJobForm3Activity.this.startActivityForResult(intent, 200);
                }
            });
        } else {
            voiceButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code 200 matches the voice launch. Cancelled
        // recognition shows nothing.
        if ((requestCode == 200) && (resultCode == RESULT_OK)) {
            ArrayList<String> matches = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            List<KeyValue> kvs = new ArrayList<KeyValue>();
            for (String s : matches) {
                // Each transcription becomes a KeyValue with key "1"; only the value is read when
                // an item is picked.
                kvs.add(new KeyValue("1", s));
            }
            this.recordAdapter.items = kvs;
            this.recordAdapter.notifyDataSetChanged();
            // Scrolls back to the first result, since the list may still be scrolled from an
            // earlier result.
            this.voiceListView.setSelectionAfterHeaderView();
            this.voiceDialog.show();
        }
        // The parent class still receives every result, including ones this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen as current; onPause records it as last, so the equality check below
        // holds only when this screen resumes right after pausing itself.
        MainApp.getInstance().currentActivityClass = SearchJobForm3Activity.class;
        if (this.isVoiceSearching) {
            // Results arrive before onResume, so the flag stays true while the result dialog is
            // open and turns false if recognition was cancelled.
            this.isVoiceSearching = this.voiceDialog.isShowing();
        } else {
            // The update check runs at most once per app instance, because isEvaluationShown is
            // set before starting it, and never on a resume right after a permission request.
            if ((MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass)
                    && (!this.permissionRequested)
                    && (!MainApp.getInstance().isEvaluationShown)) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.checking_update);
                new UpdateCheckTask(this).execute(new Map[]{null});
            }
        }
        SqlDatabase db = null;
        try {
            db = new SqlDatabase(this, MainApp.dbName);
            db.open();
            // Records this tab as the last one used; onCreate reads it back. Failures are logged
            // and ignored.
            db.execSql("update setting set search_tab_index=2"); //$NON-NLS-1$
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        loadRecords();
        WebViewHolder.loadHomePage();
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.GA_Screen_SearchTabSearchForm);
        if (MainApp.getInstance().adListResponse != null) {
            // Cached ads are shown on each resume; if none are cached yet, nothing is shown here.
            showTopAds(true);
            showGeneralAds(true);
        }
        // Cleared last so the permission skip above applies to one resume only.
        this.permissionRequested = false;
    }

    @Override
    protected void onRecordsLoaded(boolean phonePickerEnabled) {
    }

    @Override
    protected void onLocationResolved(String area, String desc) {
        this.area = area;
        this.areaDesc = desc;
        categoryText.setText(getString(R.string.category)
                + this.areaDesc);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = SearchJobForm3Activity.class;
        // When isSearchEnabled is set, it is consumed here and the last screen is set to MainApp,
        // so the next onResume will not run the update check.
        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Drops any pending suggestion lookup so none runs after the screen is gone.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the parent activity hosting this screen instead of closing it.
        getParent().onBackPressed();
    }

    private void showSuggestions(String keyword) {
        // The result callback shows the list only when there is at least one suggestion, and
        // rebuilds the adapter and click listener each time.
        requestKeywordSuggestions(keyword, new SuggestionListener() {
            @Override
            public void onSuggestions(final List<SuggestionItem> items) {
                SuggestionAdapter adapter = new SuggestionAdapter(SearchJobForm3Activity.this.context, items);
                if(items.size() != 0)
                    SearchJobForm3Activity.this.suggestionList.setVisibility(View.VISIBLE);
                else
                    SearchJobForm3Activity.this.suggestionList.setVisibility(View.GONE);
                SearchJobForm3Activity.this.suggestionList.setAdapter(adapter);
                SearchJobForm3Activity.this.suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int position, long id) {
                        // Reads from the items list captured for this response, which matches the
                        // adapter set alongside it.
                        SuggestionItem item = items.get(position);
                        // Set before setText so the watcher call it triggers skips the next
                        // lookup.
                        SearchJobForm3Activity.this.skipSuggestion = true;
                        SearchJobForm3Activity.this.keywordEdit.setText(item.getText());
                        SearchJobForm3Activity.this.suggestionList.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void hideSuggestions() {
        this.suggestionList.setVisibility(View.GONE);
    }

    // Static and holding only a weak reference, so a delayed message does not keep a finished
    // activity alive; if the activity has been collected, the message is dropped.
    static class SuggestionHandler
            extends Handler {
        private final WeakReference<SearchJobForm3Activity> activityRef;

        public SuggestionHandler(SearchJobForm3Activity activity) {
            this.activityRef = new WeakReference<SearchJobForm3Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchJobForm3Activity activity = this.activityRef.get();
            // Messages with any other what value are ignored.
            if (activity != null) switch (msg.what) {
                case 100:
                    activity.showSuggestions((String) msg.obj);
                    break;
                case 200:
                    activity.hideSuggestions();
            }
        }
    }
}
