/*
 * Shows the signed-in user's applied-job list on one tab: it loads it page by page from the remote
 * job service, lets the user mark rows and delete them, and keeps shared tab counters and read
 * marks on MainApp in step. A DoBackgroundTask runs either a search or a delete using the
 * inherited query map, and its search result feeds the adapter's jobList and the shared result
 * field. The adapter and the scroll listener both read that result, and the list ends with a null
 * entry that is drawn as a loading spinner or as a filler row. Delete mode is switched on by the
 * shared edit button and switched off by doCancel, which also runs on every resume.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.JobProxy;
import com.e104.entity.job.AppliedJob;
import com.e104.exception.E104RemoteException;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;
import com.markupartist.android.widget.PullToRefreshListView.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of jobListAdapter.jobList map to list positions shifted by one: position p is index p-1,
 * and position 0 is never treated as a job.
 */
public class AppliedJobList2Activity extends BaseListActivity{

    /**
     * Cleared in onCreate for the two listed switch statuses; after that this screen neither
     * loads, deletes nor shows the edit button.
     */
    private boolean isRightRole = true;

    /**
     * Starts true so that pull-to-refresh and endless scroll do nothing until the first search has
     * finished and reset it in onPostExecute.
     */
    private boolean isLoading = true;
    /**
     * Last page number that a successful search returned; the next page to ask for is always this
     * plus one, so a failed page is retried rather than skipped.
     */
    private int loadedPage = 1;

    private AppliedJobList2Adapter jobListAdapter;

    /**
     * Read-marks store for this screen; it is put on MainApp.reader in onCreate and again in
     * onResume, so that the shared reader points here while this screen is in front.
     */
    private Reader reader_local;

    /**
     * Up to this many total results, the list gets a trailing filler row that pads the list to
     * full height instead of a loading row.
     */
    private static final int V_COUNT = 20;

    private PullToRefreshListView listView;
    private ListView mListView;
    private ImageView bg_bar_black_bottom;
    private LinearLayout llDelete;
    private TextView txtDelete;

    @SuppressWarnings({ "unchecked" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reader_local = new Reader(this, "readed_applied_joblist");
        // Other code reads MainApp.reader rather than reader_local, so this assignment must happen
        // before any rows are drawn.
        MainApp.getInstance().reader = reader_local;

        setContentView(R.layout.applied_job_list2);

        //設定Adapter
        jobListAdapter = new AppliedJobList2Adapter();

        setListAdapter(jobListAdapter);

        listView = (PullToRefreshListView) getListView();
        listView.setIsCanRefresh(true);
        // A refresh goes back to page 1 and is ignored while a load is running; the search then
        // clears jobList because page is 1.
        listView.setOnRefreshListener(new OnRefreshListener() {

            public void onRefresh() {
                if (isLoading == false){
                    isLoading = true;
                    page = 1;
                    query.put("page", String.valueOf(page));
                    query.put("taskName", "doSearch");
                    new DoBackgroundTask().execute(query);
                }
            }
        });

        // 無限滾動listview - 掛EndlessScrollListener
        getListView().setOnScrollListener(new EndlessScrollListener());

        bg_bar_black_bottom = (ImageView)findViewById(R.id.bg_bar_black_bottom);
        llDelete = (LinearLayout)findViewById(R.id.llDelete);
        txtDelete = (TextView)findViewById(R.id.txtDelete);

        // The two listed statuses skip every step below, including the first search, so the list
        // stays empty for them.
        if(MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") ||
                MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){
            isRightRole = false;
        }else{
            llDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is disabled while the selection is processed, so a second tap
                    // cannot send the same delete twice.
                    llDelete.setEnabled(false);

                    if(deleteCount > 0){
                        List<AppliedJob> newJobList = new ArrayList<AppliedJob>();
                        List<AppliedJob> jobList = jobListAdapter.jobList;
                        StringBuffer no_list = new StringBuffer();

                        // Rows marked "1" are collected by apply number and dropped; every other
                        // row is kept, including the trailing null row (nulls take the else
                        // branch).
                        for (AppliedJob item : jobList) {
                            if(item != null && item.getDeleted().equals("1")){
                                no_list.append(item.getApplyNo()).append(",");

                                // This records the apply numbers for the other tab, which can then
                                // drop the same rows, the same way onResume here reads
                                // deletedUnReadApplyNoList_AllTab.
                                MainApp.getInstance().deletedApplyNoList_unReadTab.add(item.getApplyNo());
                            }else{
                                newJobList.add(item);
                            }
                        }

                        if(no_list.length() > 0){
                            // Both the unread and the all-tab counters drop by deleteCount, and
                            // their labels show the new value in parentheses, e.g. 12 minus 3
                            // gives "(9)".
                            MainApp.getInstance().appliedJobListUnReadTab_count = MainApp.getInstance().appliedJobListUnReadTab_count - deleteCount;
                            MainApp.getInstance().appliedJobListUnReadTabTextView_count.setText("("+MainApp.getInstance().appliedJobListUnReadTab_count+")");

                            MainApp.getInstance().appliedJobListAllTab_count = MainApp.getInstance().appliedJobListAllTab_count - deleteCount;
                            MainApp.getInstance().appliedJobListAllTabTextView_count.setText("("+MainApp.getInstance().appliedJobListAllTab_count+")");

                            // The list is changed in place here; the redraw comes from doCancel's
                            // notifyDataSetChanged below.
                            jobListAdapter.jobList.clear();
                            jobListAdapter.jobList.addAll(newJobList);

                            // Drops the trailing comma, so "A,B," becomes "A,B", the form the "no"
                            // parameter is sent in.
                            no_list.deleteCharAt(no_list.length() - 1);

                            // The delete goes out in the background; its onPostExecute only hides
                            // the dialog and does not reload the list.
                            query.put("taskName", "doDelete");
                            query.put("no", no_list.toString());
                            new DoBackgroundTask().execute(query);
                        }
                    }

                    // Leaves delete mode whether or not anything was selected.
                    doCancel();

                    llDelete.setEnabled(true);

                    //向GA回報事件
                    gaUtil.trackEvent("act_delete_record_apply_unread","record_apply");
                }
            });

            // 1. 欄位設定
            query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
            // The query keys set here persist in the inherited map; later loads only overwrite
            // page and taskName on it.
            query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
            query.put("device_id", MainApp.getInstance().device_id_hash);
            query.put("device_type", "1");
            query.put("app_version", MainApp.getInstance().versionName);
            query.put("check_read", "0");
            query.put("page", String.valueOf(page));
            query.put("pgsz", MainApp.getInstance().pageSize);
            query.put("query_mode", "2");
            query.put("taskName", "doSearch");

            // 2. AsyncTask
            isLoading = true;
            showLoadingDialog(R.string.MsgLoading);
            new DoBackgroundTask().execute(query);

            // A -1 here means there is no row position to restore when onResume runs.
            MainApp.getInstance().selectedPosition = -1;
            MainApp.getInstance().listActivity = null;

            // mListView is assigned only in this branch; onResume uses it just when
            // selectedPosition was set by a row click.
            mListView = getListView();
            mListView.setFadingEdgeLength(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembers that this screen was the one paused; onResume compares it with
        // resume_activity_class to decide whether to sync.
        MainApp.getInstance().pause_activity_class = AppliedJobList2Activity.class;
        // When leaving through the left menu, the paused class is set to MainApp instead, so the
        // next resume does not count as a return to this same screen and skips the sync.
        if(MainApp.getInstance().isClickFromLeftMenu){
            MainApp.getInstance().isClickFromLeftMenu = false;
            MainApp.getInstance().pause_activity_class = MainApp.class;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().reader = reader_local;

        MainApp.getInstance().resume_activity_class = AppliedJobList2Activity.class;
        // If the user is no longer signed in, the screen closes and none of the refresh steps
        // below run.
        if (!MainApp.getInstance().isLogin()) {
            finish();
        }else{
            // The sync runs only when resuming right after this same screen was paused and no
            // check is already running; isChecking keeps a second sync from starting.
            if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class &&
                    MainApp.getInstance().isChecking == false){
                MainApp.getInstance().isChecking = true;
                showLoadingDialog(R.string.MsgLoading);
                new SyncBackgroundTask(this).execute(new Map[]{null});
            }

            // Drops rows whose apply number was deleted from the all-jobs tab, then clears that
            // shared list so the same numbers are not applied twice.
            if(MainApp.getInstance().deletedUnReadApplyNoList_AllTab.size() > 0){
                List<AppliedJob> newJobList = new ArrayList<AppliedJob>();
                List<AppliedJob> jobList = jobListAdapter.jobList;

                for (AppliedJob item : jobList) {
                    boolean isHit = false;

                    // A null row gets no match, so the trailing loading or filler row is kept.
                    if(item != null){
                        for(String applyNo : MainApp.getInstance().deletedUnReadApplyNoList_AllTab){
                            if(item.getApplyNo().equals(applyNo)){
                                isHit = true;
                                break;
                            }
                        }
                    }

                    if(!isHit){
                        newJobList.add(item);
                    }
                }

                jobListAdapter.jobList.clear();
                jobListAdapter.jobList.addAll(newJobList);
                jobListAdapter.notifyDataSetChanged();
                MainApp.getInstance().deletedUnReadApplyNoList_AllTab.clear();
            }

            //Alexa
            AlexaUtil.sendAlexa();

            //向GA回報
            gaUtil.trackPage("record_apply_unread");

            //編輯按鈕
            if(MainApp.getInstance().top_transparent_t2 != null && MainApp.getInstance().btnEditMode != null){
                // Swaps the edit button's pressed background on down and up; returning false lets
                // the click listener below still fire.
                MainApp.getInstance().top_transparent_t2.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt_r);
                        }
                        else if (event.getAction() == MotionEvent.ACTION_UP) {
                            MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt);
                        }
                        return false;
                    }
                });

                MainApp.getInstance().top_transparent_t2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entering delete mode turns off pull-to-refresh, resets the counter and
                        // every row's deleted flag to "0", then shows the bottom delete bar.
                        if(!isDeleteMode){
                            isDeleteMode = true;
                            listView.setIsCanRefresh(false);
                            deleteCount = 0;
                            MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnCancel));
                            txtDelete.setText(getString(R.string.BtnDelete));

                            List<AppliedJob> jobList = jobListAdapter.jobList;
                            for (AppliedJob item : jobList) {
                                if(item != null){
                                    item.setDeleted("0");
                                }
                            }

                            jobListAdapter.notifyDataSetChanged();

                            bg_bar_black_bottom.setVisibility(View.VISIBLE);
                            llDelete.setVisibility(View.VISIBLE);

                            // The list gets a 50dp bottom margin so the delete bar does not cover
                            // the last rows; doCancel removes that margin again.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50));//left,top,right,bottom
                            getListView().setLayoutParams(lp);
                        }else{
                            doCancel();

                            //向GA回報事件
                            gaUtil.trackEvent("act_cancel_record_apply_unread","record_apply");
                        }
                    }
                });
            }

            // Every resume leaves delete mode, even if the screen was paused while in it.
            doCancel();

            // Scrolls back to the row opened last; the +1 matches the one-position shift between
            // list rows and jobList indexes.
            if(MainApp.getInstance().selectedPosition > -1){
                mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
                MainApp.getInstance().selectedPosition = -1;
            }
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Accepts only real job rows: index position-1 must be inside jobList and the id must not
        // be -104, the id getItemId gives the null row.
        if((position - 1) >= 0 && (position - 1) <= jobListAdapter.jobList.size() - 1 && id != -104L){
            // Only jobs whose custOnOff is "1" open; rows marked closed ("0") do nothing when
            // tapped.
            if(jobListAdapter.jobList.get(position -1).getCustOnOff().equals("1") ){
                //在此寫入已讀設定
                v.setBackgroundColor(this.getResources().getColor(R.color.light_gray));
                // The row id is the parsed job number, so the read mark and the "jobno" extra both
                // use it as a string.
                MainApp.getInstance().reader.insert(String.valueOf(id));

                Intent intent = new Intent(this, JobDetailActivity.class);
                intent.putExtra("jobno", String.valueOf(id));
                intent.putExtra("j", jobListAdapter.jobList.get(position -1).getJ());
                intent.putExtra("enableFling", true);
                startActivity(intent);

                // Saved so that onResume can scroll back to this row after the detail screen
                // closes.
                MainApp.getInstance().selectedPosition = position - 1;
                MainApp.getInstance().listActivity = this;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // Back is passed on to the parent activity that hosts this one, instead of closing this
        // screen by itself.
        getParent().onBackPressed();
    }

    /**
     * Latest search result, written by doInBackground; the adapter, the scroll listener and
     * getTotalPage all read its page and count totals.
     */
    private com.e104.Result<List<AppliedJob>> result;
    /**
     * Runs a search ("doSearch") or a delete ("doDelete") against JobProxy, chosen by the query's
     * taskName; results go back on the UI thread in onPostExecute.
     */
    private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {

        private String taskName;

        @Override
        protected void onPreExecute() {
            // taskName is captured when the task starts, so onPostExecute acts on the task that
            // was actually started.
            taskName = AppliedJobList2Activity.this.query.get("taskName");
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Boolean doInBackground(Map<String, String>... query) {//async
            // Only E104RemoteException turns the task into a failure; a taskName other than the
            // two known ones runs nothing and still reports success.
            Boolean isTaskSuccess = true;
            try {
                if (query[0].get("taskName").equals("doSearch")) {
                    result = JobProxy.getInstance().fetchAppliedList(query[0]);
                }else if(query[0].get("taskName").equals("doDelete")){
                    JobProxy.getInstance().removeAppliedListItem(query[0]);
                }
            } catch (E104RemoteException e) {
                isTaskSuccess = false;
            }
            return isTaskSuccess;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Boolean isTaskSuccess) {// sync

            // The branch follows the taskName this task was started with, so a finished delete
            // skips the list update.
            if("doSearch".equals(taskName)){
                // A remote failure on a search shows a retry dialog; an error number other than
                // "309" changes nothing except ending the loading state.
                if (isTaskSuccess) {
                    if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {//Success
                        MainApp.getInstance().appliedJobListUnReadTab_count = result.getTotalCount();
                        MainApp.getInstance().appliedJobListUnReadTabTextView.setText(getString(R.string.AppliedJobListTabTitle_2));
                        MainApp.getInstance().appliedJobListUnReadTabTextView_count.setText("("+MainApp.getInstance().appliedJobListUnReadTab_count+")");

                        // These jobs are the new page; they are appended to the adapter list
                        // rather than replacing it, except on page 1.
                        List<AppliedJob> jobList = result.getList();

                        //寫入已讀記錄
                        StringBuffer noList = new StringBuffer();
                        for (AppliedJob job : jobList) {
                            if(job != null){
                                noList.append(job.getJobno()).append(",");
                            }
                        }

                        if(noList.length() > 0){
                            noList.deleteCharAt(noList.length() - 1);

                            MainApp.getInstance().reader.setReadList(noList.toString());
                        }

                        loadedPage = page;
                        // Page 1 replaces the whole list, which is how pull-to-refresh and the
                        // first load start fresh.
                        if (page == 1) {
                            jobListAdapter.jobList.clear();
                        }

                        // A trailing null marks the end of the list: it is added when more pages
                        // exist (e.g. page 1 of 3), or when the total is 0 to 20 so the filler row
                        // can pad the list.
                        if (page < result.getTotalPage()) {
                            jobList.add(null);
                        }else if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT){
                            jobList.add(null);
                        }

                        // The previous page's trailing null is removed before appending, so at
                        // most one null sits at the end, e.g. [20 jobs, null] plus [20 jobs, null]
                        // becomes [40 jobs, null].
                        if(jobListAdapter.jobList.size() > 0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null){
                            jobListAdapter.jobList.remove(jobListAdapter.jobList.size() - 1);
                        }

                        jobListAdapter.jobList.addAll(jobList);
                        jobListAdapter.notifyDataSetChanged();

                        if (MainApp.getInstance().btnEditMode != null) {
                            if (isRightRole) {
                                MainApp.getInstance().btnEditMode.setVisibility(View.VISIBLE);
                            }else {
                                MainApp.getInstance().btnEditMode.setVisibility(View.GONE);
                            }
                        }
                    }else if(result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")){
                        //強制登出
                        MainApp.getInstance().logout(AppliedJobList2Activity.this);
                        // On "309" the user is logged out and sent to the login form, with the
                        // server's message stored for that screen to show.
                        MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
                        startActivity(new Intent(AppliedJobList2Activity.this, ACLoginFormActivity.class));
                    }
                } else {
                    // The retry re-runs the shared query map as it stands, including its current
                    // page and taskName.
                    showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            showLoadingDialog(R.string.MsgLoading);
                            new DoBackgroundTask().execute(query);
                        }
                    }, -1, null);
                }
                // Reset for both success and failure, so scrolling and refresh can start a new
                // load, and the pull-to-refresh header is closed.
                isLoading = false;
                ((PullToRefreshListView) getListView()).onRefreshComplete();
            }

            // Runs for deletes as well as searches, closing the dialog opened before the task.
            hideLoadingDialog();
        }
    }

    /*Adapter*/
    private class AppliedJobList2Adapter extends BaseAdapter {
        /**
         * Backs the list with jobList, which may hold one trailing null that is drawn as a loading
         * or filler row.
         */
        LayoutInflater mInflater;
        List<AppliedJob> jobList = new ArrayList<AppliedJob>();

        public AppliedJobList2Adapter() {
            mInflater = LayoutInflater.from(AppliedJobList2Activity.this);
        }

        @Override
        public int getCount() {
            return jobList.size();
        }

        @Override
        public Object getItem(int position) {
            return jobList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Real rows use their job number as id, so a job number must be numeric; the null row
            // gets -104, which onListItemClick rejects.
            return jobList.get(position) != null ? Long.parseLong(jobList.get(position).getJobno()) 
                    : -104L;
        }

        @Override 
        public View getView(int position, View convertView, ViewGroup parent) { 
            ViewHolder holder; 

            // Builds the row and caches its child views in a ViewHolder tag; a recycled row reuses
            // the tag.
            if (convertView == null) {
                System.out.println("convertView == null");

                convertView = mInflater.inflate(R.layout.applied_job_list2_item, null);
                holder = new ViewHolder(); 
                holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
                holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
                holder.imgReply = (ImageView) convertView.findViewById(R.id.imgReply);
                holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
                holder.t1 = (TextView) convertView.findViewById(R.id.t1);
                holder.t2 = (TextView) convertView.findViewById(R.id.t2);
                holder.t3 = (TextView) convertView.findViewById(R.id.t3);
                holder.t4 = (TextView) convertView.findViewById(R.id.t4);
                holder.t5 = (TextView) convertView.findViewById(R.id.t5);
                holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
                holder.divider = convertView.findViewById(R.id.item_divider);
                holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            if (holder == null) {
                System.out.println("holder == null");

                convertView = mInflater.inflate(R.layout.applied_job_list2_item, null);
                holder = new ViewHolder(); 
                holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
                holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
                holder.imgReply = (ImageView) convertView.findViewById(R.id.imgReply);
                holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
                holder.t1 = (TextView) convertView.findViewById(R.id.t1);
                holder.t2 = (TextView) convertView.findViewById(R.id.t2);
                holder.t3 = (TextView) convertView.findViewById(R.id.t3);
                holder.t4 = (TextView) convertView.findViewById(R.id.t4);
                holder.t5 = (TextView) convertView.findViewById(R.id.t5);
                holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
                holder.divider = convertView.findViewById(R.id.item_divider);
                holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
                convertView.setTag(holder);
            }

            // Each bind first resets the row to MATCH_PARENT height, undoing a filler height that
            // a recycled view may still carry.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            // Copied into finals so that the click listeners below can use this row's checkbox and
            // job.
            final CheckBox checkDelete = holder.checkDelete;
            final AppliedJob job = jobList.get(position);

            if (job != null) {
                // Rows the reader already marks as read get a grey background, others white; a
                // recycled view is always reset to one of the two.
                if(MainApp.getInstance().reader.isReaded(job.getJobno())){
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));  // readed
                }else{
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }

                holder.t1.setText(job.getJob());
                holder.t2.setText(job.getName());
                // Salary and area are joined with an ideographic comma (U+3001).
                holder.t3.setText(job.getSalary()+"\u3001"+job.getArea());
                holder.t4.setText(Dater.parse(job.getApplyDate()));

                // Closed jobs ("0") get grey text, a closed label and no arrow; all other values
                // get the open colours and an empty label.
                if (job.getCustOnOff().equals("0")) { //Closed
                    holder.arrow.setVisibility(View.INVISIBLE);
                    holder.t1.setTextColor(getResources().getColor(R.color.list_title_gray));
                    holder.t2.setTextColor(getResources().getColor(R.color.list_content_gray));
                    holder.t3.setTextColor(getResources().getColor(R.color.list_content_gray));
                    holder.t4.setTextColor(getResources().getColor(R.color.list_content_gray));
                    holder.t5.setText(getString(R.string.TextJobAlreadyClosed));
                } else {
                    holder.arrow.setVisibility(View.VISIBLE);
                    holder.t1.setTextColor(getResources().getColor(R.color.list_title_blue));
                    holder.t2.setTextColor(getResources().getColor(R.color.list_content_black));
                    holder.t3.setTextColor(getResources().getColor(R.color.list_content_black));
                    holder.t4.setTextColor(getResources().getColor(R.color.list_content_black));
                    holder.t5.setText("");
                }

                // The listener is set again on every bind because views are recycled and must act
                // on the job now shown in them.
                holder.transparent_t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the checkbox and the job's deleted flag together, and moves
                        // deleteCount by one in the same direction, so the button label stays
                        // "Delete(n)" with the selection count.
                        checkDelete.setChecked(!checkDelete.isChecked());

                        if(checkDelete.isChecked()){
                            job.setDeleted("1");
                            deleteCount = deleteCount + 1;
                        }else{
                            job.setDeleted("0");
                            deleteCount = deleteCount - 1;
                        }

                        if(deleteCount > 0){
                            txtDelete.setText(getString(R.string.BtnDelete)+"("+deleteCount+")");
                        }else{
                            txtDelete.setText(getString(R.string.BtnDelete));
                        }
                    }
                });

                // Reply status "2" and "1" pick two different mail icons; null or other values
                // leave the image as it was.
                if(job.getB_REPLY() != null){
                    if(job.getB_REPLY().equals("2")){
                        holder.imgReply.setImageResource(R.drawable.ill_email);
                    }else if(job.getB_REPLY().equals("1")){
                        holder.imgReply.setImageResource(R.drawable.ill_email_o);
                    }
                }

                // Opens the company message screen for this job, passing its job, company and
                // status fields.
                holder.transparent_t2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //向GA回報事件
                        gaUtil.trackEvent("act_company_msg","record_apply");

                        Intent intent = new Intent(AppliedJobList2Activity.this, NewNoticedCompanyDetailActivity.class);
                        intent.putExtra("jobNo", job.getJobno());
                        intent.putExtra("jobName", job.getJob());
                        intent.putExtra("custNo", job.getCustno());
                        intent.putExtra("custName", job.getName());
                        intent.putExtra("status", job.getJOBSTATUS());
                        startActivity(intent);
                    }
                });

                // In delete mode the check overlay replaces the reply icon; the checkbox state is
                // rebuilt from the job's deleted flag on each bind.
                if(isDeleteMode){
                    if(job.getDeleted().equals("1")){
                        checkDelete.setChecked(true);
                    }else{
                        checkDelete.setChecked(false);
                    }

                    checkDelete.setVisibility(View.VISIBLE);
                    holder.transparent_t1.setVisibility(View.VISIBLE);
                    holder.imgReply.setVisibility(View.GONE);
                    holder.transparent_t2.setVisibility(View.GONE);
                }else{
                    checkDelete.setVisibility(View.GONE);
                    holder.transparent_t1.setVisibility(View.GONE);

                    // Reply status null or "0" hides the icon with INVISIBLE, which keeps its
                    // space so row layout does not shift.
                    if(job.getB_REPLY() != null && !job.getB_REPLY().equals("0")){
                        holder.imgReply.setVisibility(View.VISIBLE);
                        holder.transparent_t2.setVisibility(View.VISIBLE);
                    }else{
                        holder.imgReply.setVisibility(View.INVISIBLE);
                        holder.transparent_t2.setVisibility(View.INVISIBLE);
                    }
                }

                holder.t1.setVisibility(View.VISIBLE);
                holder.t2.setVisibility(View.VISIBLE);
                holder.t3.setVisibility(View.VISIBLE);
                holder.t4.setVisibility(View.VISIBLE);
                holder.t5.setVisibility(View.VISIBLE);
                holder.progress_circular.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            }else{
                // The null row hides all job content; its only use is as a spinner or as a filler.
                convertView.setBackgroundColor(getResources().getColor(R.color.white));

                checkDelete.setVisibility(View.INVISIBLE);
                holder.transparent_t1.setVisibility(View.INVISIBLE);
                holder.imgReply.setVisibility(View.INVISIBLE);
                holder.transparent_t2.setVisibility(View.INVISIBLE);

                holder.t1.setVisibility(View.INVISIBLE);
                holder.t2.setVisibility(View.INVISIBLE);
                holder.t3.setVisibility(View.INVISIBLE);
                holder.t4.setVisibility(View.INVISIBLE);
                holder.t5.setVisibility(View.INVISIBLE);
                holder.arrow.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);

                // The spinner shows while page-1 is at least 1 and below the total page count,
                // e.g. page 2 of 3 gives 1, which is in range.
                if(page - 1 >= 1 && page - 1 < result.getTotalPage()) {
                    holder.progress_circular.setVisibility(View.VISIBLE);
                }else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
                    holder.progress_circular.setVisibility(View.INVISIBLE);

                    // For small totals the filler row is sized to make the list fill the screen,
                    // so the list can still be pulled to refresh.
                    int listViewHeight = mListView.getMeasuredHeight();
                    // Measuring with unspecified size gives the row's natural height, used as the
                    // height of every row.
                    convertView.measure(0, 0);
                    int itemHeight = convertView.getMeasuredHeight();

                    if(listViewHeight > 0 && itemHeight > 0){
                        // Counts every row but the null one, e.g. 4 jobs at 100px each in an 800px
                        // list gives 400, so the filler becomes 800 - 400 = 400px; if the rows
                        // already fill the list it shrinks to 1px.
                        int totalItemHeight = itemHeight * (jobListAdapter.getCount()-1);
                        if (totalItemHeight >= listViewHeight) {
                            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                        }else {
                            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listViewHeight - totalItemHeight));
                        }
                    }
                }
            }

            return convertView;
        }

        /**
         * Holds the child views of one row so that a recycled row does not repeat its findViewById
         * lookups.
         */
        class ViewHolder {
            CheckBox checkDelete;
            TextView transparent_t1;
            ImageView imgReply;
            TextView transparent_t2;
            TextView t1, t2, t3, t4, t5;
            ImageView arrow;
            View divider;
            ProgressBar progress_circular;
        }
    }

    /*OnScrollListener*/
    private class EndlessScrollListener implements OnScrollListener {
        @SuppressWarnings("unchecked")
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int num = 0;
            // num is 1 when a trailing null row sits in the list, so the limit below counts it.
            if(jobListAdapter.jobList.size() > 0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null){
                num = 1;
            }

            // Loads the next page when idle, at least one page is shown, not all jobs are in yet
            // and the view is within 4 rows of the end. With 45 jobs in total and all of them
            // loaded there is no null, totalItemCount is 46 and the limit is 45+1+0 = 46, so
            // loading stops.
            if (!isLoading
                    && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize)
                    && (totalItemCount < result.getTotalCount() + 1 + num)
                    && firstVisibleItem + visibleItemCount >= totalItemCount - 4) { // Is
                // there
                // any
                // more
                // pages
                isLoading = true;

                // page is set to the one after the last page shown, so a failed page is asked for
                // again.
                query.put("page", String.valueOf(page = loadedPage + 1));
                // Sent with a shared query map that still holds the other fields set in onCreate.
                query.put("taskName", "doSearch");
                new DoBackgroundTask().execute(query);

                // Send Alexa
                AlexaUtil.sendAlexa();
            }

        }

        /**
         * Only the scroll position matters, so state changes are ignored.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    /*Override method*/
    public List<?> getList() {
        // Sets the job class type on MainApp along with the list that is returned; the list is the
        // adapter's live list, including the trailing null.
        MainApp.getInstance().jobClassType = AppliedJob.class;
        return jobListAdapter.jobList;
    }

    /**
     * Reads the shared result, so it gives the total page count of the last successful search.
     */
    public int getTotalPage() {
        return result.getTotalPage();
    }

    /**
     * Same next-page request as the endless scroll, but without its checks; it sets isLoading so
     * that scrolling does not start a second load at the same time.
     */
    @SuppressWarnings("unchecked")
    public void doNextPage() {
        isLoading = true;

        query.put("page", String.valueOf(page = loadedPage + 1));
        query.put("taskName", "doSearch");
        new DoBackgroundTask().execute(query);
    }

    /**
     * Set by the edit button and cleared by doCancel; the adapter reads it on each bind to switch
     * the row between check and reply layout.
     */
    private boolean isDeleteMode;
    /**
     * Number of rows marked for deletion; it is reset to 0 only on entering delete mode.
     */
    private int deleteCount;

    /**
     * Leaves delete mode: turns pull-to-refresh back on, redraws rows, restores the edit label and
     * hides the bottom bar. Row deleted flags are left as they are, and entering delete mode
     * resets them.
     */
    private void doCancel(){
        isDeleteMode = false;
        listView.setIsCanRefresh(true);

        // This redraw also shows the rows that the delete button removed from jobList just before
        // calling this method.
        jobListAdapter.notifyDataSetChanged();

        if (MainApp.getInstance().btnEditMode != null) {
            MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnEditMode));
        }

        bg_bar_black_bottom.setVisibility(View.INVISIBLE);
        llDelete.setVisibility(View.INVISIBLE);

        // Gives the list full height again by dropping the 50dp bottom margin set on entering
        // delete mode.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        getListView().setLayoutParams(lp);
    }
}
