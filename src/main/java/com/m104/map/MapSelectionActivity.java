/*
 * Screen for setting map job-search criteria: keyword, role, area, category and distance. It is
 * prefilled from the launching intent's extras and hands the chosen criteria back as its result.
 * onCreate must read the extras and look up the views before initUi, because initUi writes the
 * extras' values into those views and attaches the click, seek and dismiss handlers. Every search,
 * whether new or picked from the history list, goes through saveSearch. saveSearch writes a
 * deduplicated row to an SQLite history table, trims it to recordLimit rows, then calls
 * returnResult, which sets RESULT_OK and finishes. loadRecords rebuilds the history rows from that
 * table on every resume and after the history is cleared.
 */
package com.m104.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;
import com.m104.search.BaseSearchJobFormActivity;

import java.util.Map;

import unnamed.GoogleAnalyticsTracker;
import unnamed.InputMethodLeakFixer;
import unnamed.FilterDialog;
import unnamed.JobSearchPickerDialog;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.OptionItem;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;

public class MapSelectionActivity extends BaseSearchJobFormActivity {
    /**
     * Upper bound of the distance seek bar; the bar's progress is stored directly as distance.
     */
    private final int maxDistance = 30;
    /**
     * Table used by every history query in this screen: load, clear, dedupe, insert and trim.
     */
    private final String historyTableName = "search_map_query_record";

    private TextView areaView;
    private Button backButton;
    private EditText keywordInput;
    private LinearLayout historyContainer;
    private LinearLayout historyList;
    private Button roleButton1;
    private Button roleButton2;
    private Button roleButton3;
    private TextView categoryView;
    private SeekBar distanceSeekBar;
    private TextView distanceLabel;
    private ImageView eventButton;

    private JobSearchPickerDialog areaDialog;
    private FilterDialog categoryDialog;

    /**
     * Role code: "1", "2" and "3" correspond to the three role buttons, and selectRole rewrites it
     * together with roleDesc2.
     */
    private String role2 = "1";
    private String roleDesc2 = "";
    private int distance = 0;
    private String areaCode = "";

    private int selectedIndex = -1;
    /**
     * Category label passed with every gaUtil.sendEvent call from this screen.
     */
    private String gaCategory = "filter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_selection);

        gaUtil = new GoogleAnalyticsTracker(this);
        // Copies intent extras into fields, each falling back to a default when absent; it must
        // run before initUi reads them.
        locateCurrentCity();
        // Looks up the views, including the base-class recordsFooter, which initUi dereferences.
        stopLocating();

        initUi();
    }

    private void locateCurrentCity() {
        keyword = getIntent().getStringExtra("kws") != null ? getIntent().getStringExtra("kws") : "";
        role2 = getIntent().getStringExtra("role") != null ? getIntent().getStringExtra("role") : "1";
        areaCode = getIntent().getStringExtra("area") != null ? getIntent().getStringExtra("area") : "";
        areaDesc = getIntent().getStringExtra("area_desc") != null ? getIntent().getStringExtra("area_desc") : "";
        cat = getIntent().getStringExtra("cat") != null ? getIntent().getStringExtra("cat") : "";
        catDesc = getIntent().getStringExtra("cat_desc") != null ? getIntent().getStringExtra("cat_desc") : "";
        // Parsed through Double so decimal strings are accepted and truncated: "5.0" gives 5 and
        // "7.9" gives 7; a non-numeric string throws NumberFormatException.
        distance = getIntent().getStringExtra("distance") != null ? Double.valueOf(getIntent().getStringExtra("distance")).intValue() : 0;
    }

    private void stopLocating() {
        backButton = (Button) findViewById(R.id.backButton);
        keywordInput = (EditText) findViewById(R.id.keywordInput);
        areaView = (TextView) findViewById(R.id.areaView);
        categoryView = (TextView) findViewById(R.id.categoryView);
        distanceSeekBar = (SeekBar) findViewById(R.id.seekbar);
        distanceLabel = (TextView) findViewById(R.id.distanceLabel);
        historyContainer = (LinearLayout) findViewById(R.id.historyContainer);
        roleButton1 = (Button) findViewById(R.id.jobLabel);
        roleButton2 = (Button) findViewById(R.id.labourLabel);
        roleButton3 = (Button) findViewById(R.id.both);
        historyList = (LinearLayout) findViewById(R.id.historyList);
        // Base-class footer field bound to showJobBtn; here its click clears the whole history
        // table.
        recordsFooter = (TextView) findViewById(R.id.showJobBtn);
        eventButton = (ImageView) findViewById(R.id.eventButton);
    }

    private void initUi() {
        // A role code other than 1 to 3 selects no button and leaves roleDesc2 empty.
        if ("1".equals(role2)) {
            selectRole(roleButton1.getId());
        } else if ("2".equals(role2)) {
            selectRole(roleButton2.getId());
        } else if ("3".equals(role2)) {
            selectRole(roleButton3.getId());
        }

        if (!keyword.equals("")) {
            keywordInput.setText(keyword);
        }

        String prefix = getString(R.string.area);
        String areaText;
        // With no description, code 99999998 gets the nearby-job text and any other code gets the
        // whole text. With a description, only 99999998 and 99999996 are overridden, so for
        // example code "X" with description "North" shows the area prefix followed by North.
        if (areaDesc.equals("")) {
            if (areaCode.equals("99999998")) {
                areaDesc = getString(R.string.nearby_job);
            } else {
                areaDesc = getString(R.string.whole);
            }
            areaText = prefix + areaDesc;
        } else {
            if (areaCode.equals("99999998")) {
                areaDesc = getString(R.string.nearby_job);
            } else if (areaCode.equals("99999996")) {
                areaDesc = getString(R.string.collected_job_city);
            }
            areaText = prefix + areaDesc;
        }
        areaView.setText(areaText);

        prefix = getString(R.string.category);

        String categoryText;
        if (catDesc.equals("")) {
            categoryText = prefix + getString(R.string.whole);
        } else {
            categoryText = prefix + catDesc;
        }
        categoryView.setText(categoryText);

        // The formatted string is rendered as HTML, so markup inside the distance_from_you
        // resource takes effect.
        distanceLabel.setText(Html.fromHtml(getString(R.string.distance_from_you, distance + "")));

        // Progress is set while the default maximum applies, then setMax lowers the maximum to 30
        // and clamps larger progress to it; the listener is attached afterwards, so these calls do
        // not change distance.
        distanceSeekBar.setProgress(distance);
        distanceSeekBar.setMax(maxDistance);
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Analytics fires once per drag, when the touch ends, not on every progress step.
                gaUtil.sendEvent("act_distance", gaCategory);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                distanceLabel.setText(Html.fromHtml(getString(R.string.distance_from_you, progress + "")));

                // Keeps distance in step with the bar, so the search button always saves the
                // latest position.
                distance = progress;
            }
        });

        areaView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_area_label, R.string.act_cat);
                // A fresh dialog is built on each click, preset with the current area code and
                // description.
                areaDialog = new JobSearchPickerDialog(context, 1, areaCode, areaDesc, true);
                areaDialog.show();
                // Clearing these window flags lets the dialog take focus and receive input from
                // the soft keyboard.
                areaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only a confirmed dismissal changes the area; cancelling keeps the
                        // previous code and description.
                        if (areaDialog.isConfirmed()) {
                            areaDesc = areaDialog.getSelectedText();
                            areaCode = areaDialog.getSelectedNo();

                            // An empty selected description is replaced by code 99999994 and the
                            // nothing text.
                            if ("".equals(areaDesc)) {
                                areaCode = "99999994";
                                areaDesc = getString(R.string.nothing);
                            }

                            areaView.setText(getString(R.string.area) + areaDesc);
                            LogUtils.error("area_desc", areaDesc);
                            LogUtils.error("selectNo", areaCode);
                        }
                    }
                });
            }
        });

        categoryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_cate_label, R.string.act_cat);

                // The current comma-separated codes preselect items; an empty cat splits into a
                // single empty string.
                categoryDialog = new FilterDialog(context, 15, 5, cat.split(","));
                categoryDialog.show();
                categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (categoryDialog.isConfirmed()) {
                            String text = "";
                            String textNo = "";

                            // Joins descriptions and codes in parallel with commas; items "A" (no
                            // 11) and "B" (no 12) give text "A,B" and textNo "11,12".
                            for (int i = 0; i < categoryDialog.getSelectedItems().size(); ++i) {
                                OptionItem option = categoryDialog.getSelectedItems().get(i);

                                if (text.length() > 0) {
                                    text += ",";
                                    textNo += ",";
                                }

                                text += option.getDescription();
                                textNo += option.getNo();
                            }

                            // No selection, or a single item whose number is "0", resets the
                            // category to whole and clears both cat fields.
                            if (text.length() <= 0 || textNo.equals("0")) {
                                categoryView.setText(getString(R.string.category) + getString(R.string.whole));
                                catDesc = "";
                                cat = "";
                            } else {
                                categoryView.setText(getString(R.string.category) + text);
                                catDesc = text;
                                cat = textNo;
                            }
                        }
                    }
                });
            }
        });

        recordsFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Deletes every history row, then reloads the list even when a database step
                    // throws.
                    SqlDatabase sqlDb = new SqlDatabase(context, MainApp.mainDbName);
                    sqlDb.open();

                    String sql = "delete from " + historyTableName;
                    sqlDb.execSql(sql);

                    sqlDb.close();
                } catch (Exception e) {
                }
                loadRecords();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                MapSelectionActivity.this.onBackPressed();
            }
        });

        keywordInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Logs only on finger release; returning false leaves the touch unconsumed, so the
                // field still gains focus and places its cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    gaUtil.sendEvent("act_keyword", gaCategory);
                }
                return false;
            }
        });

        // The event button shows only when the badge value is "1" and the user is logged in.
        if (MainApp.getInstance().defaultBadgeValue.equals("1") && MainApp.getInstance().isLoggedIn()) {
            eventButton.setVisibility(View.VISIBLE);
        } else {
            eventButton.setVisibility(View.GONE);
        }

        eventButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openEventUrl();
            }
        });
    }

    /**
     * Any click other than search first updates the role highlight; search saves the current form
     * and closes the screen.
     */
    public void onClick(View v) {

        if (v.getId() != R.id.searchBtn) updateRoleSelection(v.getId());

        switch (v.getId()) {
            case R.id.jobLabel:
            case R.id.labourLabel:
            case R.id.both:
                selectRole(v.getId());
                break;
            case R.id.searchBtn:
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_search_label, R.string.act_cat);
                // distance is sent as its decimal string; the keyword comes from the live field,
                // not from the keyword field.
                saveSearch(keywordInput.getText().toString(), areaCode, areaDesc, cat, catDesc, role2, roleDesc2, String.valueOf(distance));
                break;
        }
    }

    /**
     * Sets role2 and roleDesc2 from the button's own label, logs the choice, and highlights it; an
     * unknown id only clears all three highlights.
     */
    private void selectRole(int id) {
        switch (id) {
            case R.id.jobLabel:
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_job_label, R.string.act_cat);
                role2 = "1";
                roleDesc2 = roleButton1.getText().toString();
                break;
            case R.id.labourLabel:
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_labour_label, R.string.act_cat);
                role2 = "2";
                roleDesc2 = roleButton2.getText().toString();
                break;
            case R.id.both:
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_both_label, R.string.act_cat);
                role2 = "3";
                roleDesc2 = roleButton3.getText().toString();
                break;
        }

        updateRoleSelection(id);
    }

    /**
     * Selects the button whose id matches and deselects the others, so at most one role appears
     * chosen.
     */
    private void updateRoleSelection(int selectedId) {
        Button button;

        button = findViewById(R.id.jobLabel);
        button.setSelected(selectedId == R.id.jobLabel);

        button = findViewById(R.id.labourLabel);
        button.setSelected(selectedId == R.id.labourLabel);

        button = findViewById(R.id.both);
        button.setSelected(selectedId == R.id.both);
    }

    @Override
    protected void onResume() {
        super.onResume();

        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.screen_search_map);
        MainApp.getInstance().currentActivityClass = getClass();

        // The update check starts only when the network is available, the last paused activity was
        // this same class, and the global flag is still false; setting the flag first makes later
        // resumes skip it.
        if (NetworkUtil.isNetworkAvailable(this) && MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
            MainApp.getInstance().isEvaluationShown = true;
            showLoadingDialog(R.string.is_loading_data);
            new UpdateCheckTask(this).execute((Map<String, String>) null);
        }

        // Reloaded on every resume so the list reflects rows saved since the screen was last
        // shown.
        loadRecords();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded so the next onResume can tell whether this same screen was the one paused.
        MainApp.getInstance().lastActivityClass = this.getClass();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onLocationResolved(String lat, String lng) {

    }

    @Override
    protected void onRecordsLoaded(boolean hasRecords) {

    }

    @Override
    protected void loadRecords() {
        // clear records
        historyList.removeAllViews();

        try {
            SqlDatabase sqlDb = new SqlDatabase(this, MainApp.mainDbName);
            sqlDb.open();

            // Newest rows come first; the column order here is what bindHistoryItem's indexes 1 to
            // 8 rely on.
            Cursor cur = sqlDb.query("select type, kws, area, area_desc, cat, cat_desc, role, role_desc, distance from " + historyTableName + " order by id desc");

            if (cur.getCount() > 0) {
                historyContainer.setVisibility(View.VISIBLE);

                RelativeLayout prevParent = null;
                View prevDivider = null;
                TextView text;
                ImageView arrow;
                // Generated view ids are handed out four per shown row (row, text, arrow,
                // divider): the first row takes 9001 to 9004 and the second starts at 9005;
                // skipped rows take none.
                int counter = 9001;
                while (cur.moveToNext()) {
                    // History rows whose area code is 99999996 are hidden while the user is logged
                    // out.
                    if (!MainApp.getInstance().isLoggedIn() && cur.getString(2).equals("99999996")) {
                        continue;
                    }

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    if (prevParent == null) {
                        // first item
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        // prevDivider is set in the same iteration as prevParent, so it is
                        // non-null whenever this branch runs.
                        params.addRule(RelativeLayout.BELOW, prevDivider.getId());
                    }

                    // ======= row container
                    RelativeLayout parent = new RelativeLayout(MapSelectionActivity.this);
                    prevParent = parent;
                    parent.setId(counter++);
                    historyList.addView(parent, params);
                    // =======

                    // ======= history text
                    RelativeLayout.LayoutParams prevParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    prevParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    prevParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    text = new TextView(MapSelectionActivity.this);
                    text.setTextSize(14);
                    text.setTextColor(getResources().getColor(R.color.gray_6));
                    text.setId(counter++);

                    cur.getString(0);
                    // Fills the text from the cursor's current row, adds it to the row container
                    // and attaches the click that replays the search.
                    bindHistoryItem(cur, parent, prevParams, text);
                    // =======

                    // ======= arrow
                    prevParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    prevParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    prevParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // The 10 dp right margin keeps the arrow inside the row's edge.
                    prevParams.setMargins(0, 0, MainApp.getInstance().dpToPx(10), 0);

                    arrow = new ImageView(MapSelectionActivity.this);
                    arrow.setId(counter++);
                    arrow.setImageResource(R.drawable.uc_1x1_2b_27s_360_arrow_topbottom);
                    parent.addView(arrow, prevParams);
                    // =======

                    // ======= divider
                    params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            MainApp.getInstance().dpToPx(1));
                    // A 1 dp divider placed below the row whose id was just assigned.
                    params.addRule(RelativeLayout.BELOW, parent.getId());

                    prevDivider = new View(MapSelectionActivity.this);
                    prevDivider.setId(counter++);
                    prevDivider.setBackgroundColor(getResources().getColor(R.color.gray_C));
                    historyList.addView(prevDivider, params);
                    // =======
                }
            } else {
                historyContainer.setVisibility(View.GONE);
            }

            cur.close();
            sqlDb.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-line summary of a saved search by joining its non-empty parts with "+" in the
     * order keyword, role, category, area, distance. With kws "java", role_desc "Full", cat "0",
     * area "A1", area_desc "North" and distance "5", the category is skipped and the text reads
     * java+Full+North+5 followed by the unit string.
     */
    private void bindHistoryItem(Cursor cur, RelativeLayout parent, RelativeLayout.LayoutParams params, TextView text) {

        String kws, area, area_desc, cat, cat_desc, role, role_desc, distance;

        kws = cur.getString(1);
        area = cur.getString(2);
        area_desc = cur.getString(3);
        cat = cur.getString(4);
        cat_desc = cur.getString(5);
        role = cur.getString(6);
        role_desc = cur.getString(7);
        distance = cur.getString(8);

        String keyword = "";
        if (kws.length() > 0) {
            keyword = kws + "+";
        }

        String roleStr = "";
        if (role_desc.length() > 0) {
            roleStr = role_desc + "+";
        }

        String catStr = "";
        // A category is shown only when its code is neither empty nor "0"; the description is then
        // used, whatever it contains.
        if (!cat.equals("") && !cat.equals("0")) {
            catStr = cat_desc + "+";
        }

        String areaStr = "";
        if (!area.equals("") && !area.equals("0")) {
            areaStr = area_desc + "+";
        }

        String distanceStr = "";
        // Distance "0" or empty is treated as no distance limit and left out.
        if (distance.length() > 0 && !"0".equals(distance)) {
            distanceStr = distance + getString(R.string.distance_unit) + "+";
        }

        String history = keyword + roleStr + catStr + areaStr + distanceStr;
        // Drops the trailing "+"; a row with every part empty shows an empty line.
        text.setText(history.length() > 0 ? history.substring(0, history.length() - 1) : history);

        // The 25 dp right padding leaves room for the arrow drawn at the row's right side.
        text.setPadding(MainApp.getInstance().dpToPx(10),
                MainApp.getInstance().dpToPx(12),
                MainApp.getInstance().dpToPx(25),
                MainApp.getInstance().dpToPx(12));
        parent.addView(text, params);

        text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Replays the saved criteria through saveSearch, which moves the row to the top of
                // the history and returns it as the result.
                saveSearch(kws, area, area_desc, cat, cat_desc, role, role_desc, distance);
                gaUtil.sendEvent("act_history", gaCategory);
            }
        });
    }

    /**
     * Deletes any type-1 row matching keyword, area, area description, category, role and
     * distance, then inserts the search, so repeating a search moves it to the newest id. The
     * category and role descriptions are not part of the match. If a database step throws, the
     * rest are skipped, but the result is still returned and the screen closes.
     */
    protected void saveSearch(String kws, String area, String area_desc, String cat, String cat_desc, String role, String role_desc, String distance) {
        try {
            SqlDatabase sqlDb = new SqlDatabase(this, MainApp.mainDbName);
            sqlDb.open();

            String sql = "delete from " + historyTableName + " where type=1 and kws='" + kws.replace("'", "''") + "' and area='" + escapeSql(area) + "' and cat='" + escapeSql(cat) + "' and role='" + escapeSql(role) + "' and distance='" + escapeSql(distance) + "' and area_desc='" + escapeSql(area_desc) + "'";
            sqlDb.execSql(sql);

            sql = "insert into " + historyTableName + " (type, kws, area, area_desc, cat, cat_desc, role, role_desc, distance) values (1, '" + kws.replace("'", "''") + "',"
                    + " '" + escapeSql(area) + "',"
                    + " '" + escapeSql(area_desc) + "',"
                    + " '" + escapeSql(cat) + "',"
                    + " '" + escapeSql(cat_desc) + "',"
                    + " '" + escapeSql(role) + "',"
                    + " '" + escapeSql(role_desc) + "',"
                    + " '" + escapeSql(distance) + "')";
            sqlDb.execSql(sql);

            // keep only the newest records
            Cursor cur = sqlDb.query("select id from " + historyTableName + " order by id desc");
            // Rows are read newest first, and every row from index recordLimit onward is deleted;
            // with a limit of 10 and 12 rows, the two oldest go.
            if (cur.getCount() > recordLimit) {
                int counter = 0;
                while (cur.moveToNext()) {
                    if (counter >= recordLimit) {
                        sql = "delete from " + historyTableName + " where id=" + cur.getString(0);
                        sqlDb.execSql(sql);
                    }
                    ++counter;
                }
            }
            cur.close();

            sqlDb.close();
        } catch (Exception e) {
        }

        returnResult(kws, role, role_desc, area, area_desc, cat, cat_desc, distance);
        hintKbTwo();
    }

    // quotes a value for use inside a single-quoted SQL literal
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil; String.valueOf turns a null value
        // into the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    private void returnResult(String kws, String role, String roleDesc, String area, String areaDesc, String cat, String catDesc, String distance) {
        Intent data = new Intent();

        data.putExtra("kws", kws);
        data.putExtra("role", role);
        data.putExtra("role_desc", roleDesc);
        // An area or category code of "0" is returned as empty, meaning no filter; other values
        // pass through as strings.
        data.putExtra("area", "0".equals(area) ? "" : area + "");
        data.putExtra("area_desc", areaDesc);
        data.putExtra("cat", "0".equals(cat) ? "" : cat + "");
        data.putExtra("cat_desc", catDesc);
        data.putExtra("distance", distance);

        // The caller receives the criteria only through this result, and finish closes the screen
        // at once.
        setResult(RESULT_OK, data);

        finish();
    }

    private void openEventUrl() {
        try {
            // Opens the welfare link in whatever app handles ACTION_VIEW; a failure to start it is
            // printed, and the analytics event is still sent.
            Uri uri = Uri.parse(getString(R.string.welfare_link_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gaUtil.sendEvent("act_event", gaCategory);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodLeakFixer.fixInputMethodLeak(this);
    }
}
