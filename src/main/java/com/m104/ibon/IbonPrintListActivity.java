/*
 * Lists the print records saved in the local ibon_print_record table and lets the user select
 * several and delete them at once. Loading and deleting both go through IbonPrintSearchTask. The
 * task reads the taskName entry of its parameter map to pick a database statement on a background
 * thread, then updates the counts, buttons and adapter on the main thread. Edit mode is state
 * shared by the toolbar buttons and the adapter: the edit button clears every row's deleted flag,
 * row taps set flags and adjust selectedCount, and the delete button removes flagged rows from
 * both the list and the table.
 */
package com.m104.ibon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.user.IbonPrintResult;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DialogManager;
import unnamed.ErrorDialogHelper;
import unnamed.NetworkUtil;
import unnamed.RequestParams;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;

public class IbonPrintListActivity extends BaseActivity {

    /**
     * Must match the text format of the stored expire_date_24h; a value that fails to parse leaves
     * its row without the expired marker.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * Stays 1 throughout this class, so each search result replaces the list rather than being
     * appended to it.
     */
    private int page = 1;
    /**
     * Header count: set from each search and reduced locally on delete, so the header changes
     * before the table delete finishes.
     */
    private int totalCount;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created with the activity, so the handlers can use adapter.results even before the adapter
     * is attached to the list view.
     */
    private IbonPrintResultAdapter adapter = new IbonPrintResultAdapter();
    /**
     * Written by the background search and read in handleResult afterwards; AsyncTask orders the
     * write before the read.
     */
    private com.e104.Result<List<IbonPrintResult>> searchResult;
    private ImageView noNetworkIcon, backButton, topIcon;
    private ImageView toolbarIcon;
    private TextView countText;
    /**
     * Context for the error dialog, set at the end of onCreate, which finishes before any task's
     * onPostExecute can run.
     */
    private Context dialogContext;
    /**
     * Delete and cancel are visible only in edit mode, together with the toolbar icon.
     */
    private Button editButton, deleteButton, cancelButton;
    /**
     * Number of items whose deleted flag is "1"; reset when edit mode starts and kept in step by
     * row taps.
     */
    private int selectedCount;
    /**
     * Read by getView to decide whether rows show the checkbox and shift the resume name to its
     * right.
     */
    private boolean editMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View
        setContentView(R.layout.a_ibon_print_list);

        // Find components
        listView = (ListView) findViewById(R.id.lv_ibon_print);
        noNetworkIcon = (ImageView) findViewById(R.id.no_network_icon);
        countText = (TextView) findViewById(R.id.count_text);
        topIcon = (ImageView) findViewById(R.id.top_icon);
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Edit button
        editButton = (Button) findViewById(R.id.btn_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = true;
                // Resets every flag and the counter so selections from an earlier edit session are
                // not carried over; getView and the delete handler call equals on the flag, so it
                // has to be set before rows are drawn in edit mode.
                selectedCount = 0;
                deleteButton.setText(getString(R.string.delete));
                for (IbonPrintResult result : adapter.results) {
                    if (result != null) {
                        result.setDeleted("0");
                    }
                }
                // Redraws the rows so they show unchecked checkboxes for edit mode.
                adapter.notifyDataSetChanged();
                toolbarIcon.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
            }
        });

        // Refresh list layout
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the search, and handleResult stops the spinner when it
                // finishes.
                loadResults();
            }
        });

        // Toolbar
        toolbarIcon = (ImageView) findViewById(R.id.toolbar_icon);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the handler runs and enabled again at its end, whichever branch
                // is taken.
                deleteButton.setEnabled(false);
                if (selectedCount > 0) {
                    List<IbonPrintResult> newList = new ArrayList<>();
                    List<IbonPrintResult> originalList = adapter.results;
                    StringBuffer removeRows = new StringBuffer();
                    for (IbonPrintResult ibonPrintResult : originalList) {
                        // Null items and unselected items are kept; each selected item adds its
                        // row id followed by a comma, so rows 7 and 3 give "7,3,".
                        if (ibonPrintResult == null || !ibonPrintResult.getDeleted().equals("1")) {
                            newList.add(ibonPrintResult);
                        } else {
                            removeRows.append(ibonPrintResult.getRow()).append(",");
                        }
                    }
                    if (removeRows.length() > 0) {
                        // Update count
                        totalCount = totalCount - selectedCount;
                        countText.setText(getString(R.string.sum_of) + "(" + totalCount + ")");

                        // Update list
                        adapter.results.clear();
                        adapter.results.addAll(newList);

                        // Delete from the local db
                        removeRows.deleteCharAt(removeRows.length() - 1);
                        // Reuses the query map from the last loadResults and passes it directly,
                        // since the task clones its argument before reading it.
                        query.put("taskName", "doDelete");
                        query.put("no_list", removeRows.toString());
                        (new IbonPrintSearchTask()).execute(query);
                    }
                }
                exitEditMode();
                deleteButton.setEnabled(true);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the items' deleted flags as they are; the next edit session resets them.
                exitEditMode();
            }
        });

        // Load records
        loadResults();

        // List view
        listView.setAdapter(adapter);
        listView.setFadingEdgeLength(0);

        // Error handle
        dialogContext = this;
    }

    private void loadResults() {
        // Builds a fresh map on each load, and the task gets a copy, so later delete entries put
        // into query do not reach this search.
        query = RequestParams.getInstance().getLoginParams();
        query.put("page", String.valueOf(page));
        query.put("pgsz", MainApp.getInstance().pageSizeStr);
        query.put("taskName", "doSearch");
        (new IbonPrintSearchTask()).execute(new HashMap<String, String>(query));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = IbonPrintListActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Remember current activity to detect the transitional states in Android's activity lifecycle phases.
        MainApp.getInstance().currentActivityClass = IbonPrintListActivity.class;

        // Close the page while the user is not logged in.
        if (! MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            // Run the background task once when coming back to this same page.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass &&
                    !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.loading);
                (new UpdateCheckTask(this)).execute((Map) null);
            }

            // No-network icon
            noNetworkIcon.setVisibility(View.GONE);
        } else {
            // No-network icon
            noNetworkIcon.setVisibility(View.VISIBLE);
        }
        gaUtil.sendScreenView("search_serial");
        // Redraws the rows so the expired markers are checked again against the current time.
        listView.invalidateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Only hides the edit controls and redraws; item flags and selectedCount keep their values.
     */
    private void exitEditMode() {
        editMode = false;
        adapter.notifyDataSetChanged();
        toolbarIcon.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
    }

    /* =============================
     * Search and List of ibon Print
     * =============================
     */

    /**
     * Perform the task either to search the saved records or to do the batch deletion.
     */
    class IbonPrintSearchTask extends AsyncTask<Map<String, String>, Void, Boolean> {

        /**
         * The task's own copy of its parameters, from which handleResult reads taskName to pick
         * its branch.
         */
        private Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        @Override
        protected Boolean doInBackground(Map<String, String>... paramsArray) {
            return runTask(paramsArray);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            handleResult(result);
        }

        @SuppressWarnings("unchecked")
        protected Boolean runTask(Map<String, String>[] paramsArray) {

            // Clones the first map so later changes by the caller do not affect this task; the
            // cast means the argument must be a HashMap.
            params = (Map<String, String>) ((HashMap<String, String>) paramsArray[0]).clone();  // Copy the passed parameters

            boolean success = true;
            try {

                // Any other taskName value runs no statement and still returns true.
                if (params.get("taskName").equals("doSearch")) {

                    int count = 0;
                    List<IbonPrintResult> results = new ArrayList<>();

                    SqlDatabase db = new SqlDatabase(IbonPrintListActivity.this, MainApp.mainDbName);
                    db.open();
                    // Rows come back in descending row order, so the highest row id is first in
                    // the list.
                    Cursor c = db.query("select row, resume_name, number, expire_date, expire_date_24h from ibon_print_record order by row desc");
                    while (c.moveToNext()) {
                        IbonPrintResult ibonPrintResult = new IbonPrintResult();
                        ibonPrintResult.setRow(c.getString(0));
                        ibonPrintResult.setRESUME_NAME(c.getString(1));
                        ibonPrintResult.setIBON_NUMBER(c.getString(2));
                        ibonPrintResult.setEXPIRE_DATE(c.getString(3));
                        ibonPrintResult.setEXPIRE_DATE_24H(c.getString(4));
                        results.add(ibonPrintResult);
                        count++;
                    }
                    c.close();
                    db.close();

                    // The count passed here equals the number of rows read from the cursor.
                    searchResult = new com.e104.Result<>(count, 1, results);

                } else if (params.get("taskName").equals("doDelete")) {

                    // One placeholder per row to delete
                    String[] rows = params.get("no_list").split(",");
                    StringBuilder placeholders = new StringBuilder();
                    for (int index = 0; index < rows.length; index++) {
                        placeholders.append(index == 0 ? "?" : ",?");
                    }

                    SqlDatabase db = new SqlDatabase(IbonPrintListActivity.this, MainApp.mainDbName);
                    db.open();
                    db.executeWithArgs("delete from ibon_print_record where row in (" + placeholders + ")", rows);
                    db.close();

                }
            } catch (Exception e) {
                // Any exception in either branch, such as a database error, makes the task report
                // failure.
                success = false;
            }
            return success;
        }

        protected void handleResult(Boolean result) {

            // Both branches test the task's own copy of taskName, not the shared query map.
            if (params.get("taskName").equals("doSearch")) {

                if (result) {

                    // Error message if the search results contain critical errors.
                    if (searchResult.getErrorNo() != null && searchResult.getErrorNo().length() != 0) {
                        if (searchResult.getErrorNo() != null && searchResult.getErrorNo().length() > 0) {
                            Dialog dialog = new ErrorDialogHelper(dialogContext).createDialog(null, searchResult.getErrorNo(), searchResult.getErrorMsg(), new ErrorDialogHelper.NoOpCallback() {
                                @Override
                                public void onRetry() {
                                    super.onRetry();
                                }
                            });
                            if (dialog != null) {
                                DialogManager.getInstance().putDialog(getLocalClassName(), dialog);
                            }
                        }
                    } else {
                        // Total count
                        totalCount = searchResult.getTotalCount();

                        // Edit button
                        if (totalCount > 0) {
                            editButton.setVisibility(View.VISIBLE);
                        } else {
                            editButton.setVisibility(View.INVISIBLE);
                        }

                        // Text count
                        countText.setText(getString(R.string.sum_of) + "(" + totalCount + ")");

                        // Data
                        List<IbonPrintResult> list = searchResult.getList();
                        // With page at 1 the list is cleared first, so the adapter holds exactly
                        // the latest search results.
                        if (page == 1) {
                            adapter.results.clear();
                        }
                        // Remove a trailing null item before adding the new items.
                        if (adapter.results.size() > 0 && adapter.results.get(adapter.results.size() - 1) == null) {
                            adapter.results.remove(adapter.results.size() - 1);
                        }
                        adapter.results.addAll(list);

                        // Update the list view.
                        adapter.notifyDataSetChanged();
                    }

                } else {  // Alert message
                    // The retry button reruns the task with the shared query map, whose taskName
                    // is whichever value was put last.
                    showAlertDialog(R.string.notice, R.string.err_retry_to_connect_104, R.string.retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog(R.string.loading);
                            (new IbonPrintSearchTask()).execute(query);
                        }
                    }, -1, null);
                }
                // Stops the pull-to-refresh spinner after every search, whether it succeeded or
                // not.
                refreshLayout.setRefreshing(false);
            }

            if (params.get("taskName").equals("doDelete")) {
                if (result) {
                    // totalCount was already reduced in the delete handler; for example, deleting
                    // both of 2 records leaves 0 and hides the edit button.
                    if (totalCount > 0) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    showAlertDialog(R.string.notice, R.string.err_retry_to_connect_104, R.string.retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog(R.string.loading);
                            (new IbonPrintSearchTask()).execute(query);
                        }
                    }, -1, null);
                }
            }

            // Dismiss dialog
            hideLoadingDialog();
        }

    }

    //<editor-fold desc="IbonPrintResult Adapter">
    class IbonPrintResultAdapter extends BaseAdapter {

        /**
         * Backing list for the list view, which may hold null items; the activity changes its
         * contents in place, and the reference itself is never replaced.
         */
        List<IbonPrintResult> results = new ArrayList<>();

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an item's id changes when rows above it are
            // deleted.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so anything set below for one item must be reset for the next,
            // such as the expired text and the layout params.
            ViewGroup rowLayout = getRowLayout(convertView, parent);
            rowLayout.setVisibility(View.VISIBLE);
            final IbonPrintResult item = results.get(position);

            final CheckBox checkBox = (CheckBox) rowLayout.findViewById(R.id.checkbox_hitarea);
            final TextView selectTarget = (TextView) rowLayout.findViewById(R.id.select_target);

            final TextView resumeName = (TextView) rowLayout.findViewById(R.id.resume_name);
            final TextView number = (TextView) rowLayout.findViewById(R.id.number);
            final TextView expireDate = (TextView) rowLayout.findViewById(R.id.expire_date);
            final TextView expired = (TextView) rowLayout.findViewById(R.id.expired);
            View dividerHorizontal = rowLayout.findViewById(R.id.divider_horizontal);
            if (item != null) {

                // Render the item
                resumeName.setText("履歷表名稱：" + item.getRESUME_NAME());
                number.setText("取件號碼：" + item.getIBON_NUMBER());
                expireDate.setText("列印期限：" + item.getEXPIRE_DATE());
                // Cleared first, because a recycled row may still show the marker from its
                // previous item.
                expired.setText("");
                try {
                    // Marked expired when the current time is past the parsed 24-hour expiry; a
                    // null or unparsable value throws, is printed, and leaves the marker empty.
                    Date date = dateFormat.parse(item.getEXPIRE_DATE_24H());
                    if ((new Date()).getTime() > date.getTime()) {
                        expired.setText("(已過期)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each tap flips the checkbox and the item's deleted flag and moves selectedCount
                // by one; two selected rows label the button with the delete text plus "(2)", and
                // none brings back the plain label.
                selectTarget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                        if (checkBox.isChecked()) {
                            item.setDeleted("1");
                            selectedCount++;
                        } else {
                            item.setDeleted("0");
                            selectedCount--;
                        }
                        if (selectedCount > 0) {
                            deleteButton.setText(getString(R.string.delete) + "(" + selectedCount + ")");
                        } else {
                            deleteButton.setText(getString(R.string.delete));
                        }
                    }
                });

                // Both branches build fresh layout params for the resume name, so a recycled row
                // never keeps the placement from the other mode.
                if (editMode) {
                    if (item.getDeleted().equals("1")) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    checkBox.setVisibility(View.VISIBLE);
                    // In edit mode the name sits to the right of the checkbox, with 10dp margins
                    // on the left, top and right.
                    RelativeLayout.LayoutParams item01Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    item01Params.addRule(RelativeLayout.RIGHT_OF, R.id.checkbox_hitarea);
                    item01Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    item01Params.setMargins(MainApp.getInstance().dpToPx(10.0F), MainApp.getInstance().dpToPx(10.0F), MainApp.getInstance().dpToPx(10.0F), 0);
                    resumeName.setLayoutParams(item01Params);
                } else {
                    checkBox.setVisibility(View.INVISIBLE);
                    RelativeLayout.LayoutParams item01Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Outside edit mode the name aligns to the parent's left edge with the same
                    // margins.
                    item01Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    item01Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    item01Params.setMargins(MainApp.getInstance().dpToPx(10.0F), MainApp.getInstance().dpToPx(10.0F), MainApp.getInstance().dpToPx(10.0F), 0);
                    resumeName.setLayoutParams(item01Params);
                }

                selectTarget.setVisibility(View.VISIBLE);
                resumeName.setVisibility(View.VISIBLE);
                number.setVisibility(View.VISIBLE);
                expireDate.setVisibility(View.VISIBLE);
                expired.setVisibility(View.VISIBLE);
                dividerHorizontal.setVisibility(View.VISIBLE);

            }
            return rowLayout;
        }

        private ViewGroup getRowLayout(View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is passed in; otherwise it inflates the item layout
            // without attaching it to the parent.
            if (convertView instanceof ViewGroup) {
                return (ViewGroup) convertView;
            }
            ViewGroup rowLayout = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.i_ibon_print_result_item, null);
            return rowLayout;
        }
    }
    //</editor-fold>

}
