/*
 * Shows the signed-in user's applied jobs, fetched page by page from a remote job service, with
 * pull-to-refresh, loading more rows on scroll, read and unread row shading, and an edit mode for
 * picking rows to delete. One shared query map is built in onCreate and reused: refresh and scroll
 * paging overwrite its "page" entry before calling loadAppliedList, and deletion adds "no" before
 * calling removeAppliedItems. Rows live in JobAdapter.jobs, where a trailing null entry is a
 * footer row that shows a spinner, the empty text or filler space. The loading flag is set when a
 * request starts and cleared only when the request finishes, which keeps refresh and paging from
 * overlapping. Counters and the read-state cache are shared with other screens through the MainApp
 * singleton.
 */
package com.m104.apply;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.RemoveItemAction;
import com.e104.entity.job.AppliedJob;
import com.e104.entity.job.AppliedJobWrapper;
import com.m104.BaseActivity;
import com.m104.BaseTabActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.notice.NewNoticedCompanyDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.DateLabelUtil;
import unnamed.ReadStateCache;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class AppliedJobList3Activity extends BaseActivity {
    private JobAdapter adapter;
    private AppliedJobWrapper appliedWrapper;
    private LinearLayout deleteBar, normalBar;
    private TextView editToggle, deleteButton, cancelButton;
    private ListView listView;
    /**
     * Read flags stored under "readed_applied_joblist"; it is also published as MainApp's
     * drawerHolder, which the adapter asks when it shades rows.
     */
    private ReadStateCache readStore;
    private boolean editMode;
    /**
     * Count of rows whose deleted flag is "1" during edit mode; checkbox taps raise and lower it,
     * and entering edit mode resets it to 0.
     */
    private int selectedCount;
    private boolean listEnabled = true;
    /**
     * Starts true so the scroll listener cannot ask for a page before the first response has set
     * appliedWrapper.
     */
    private boolean loading = true;
    /**
     * Page last requested; showAppliedList uses it to decide whether to clear the list (page 1)
     * and the footer uses it to decide whether to show the spinner.
     */
    private int page = 1;
    /**
     * Page of the last successful response; the next scroll request asks for loadedPage + 1, so a
     * failed request does not skip a page.
     */
    private int loadedPage = 1;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache is created before the layout because getView reads read flags through
        // drawerHolder.
        readStore = new ReadStateCache(this, "readed_applied_joblist");
        setContentView(R.layout.activity_applied_job_list_3);
        adapter = new JobAdapter();
        listView = (ListView) findViewById(R.id.job_list);
        listView.setAdapter(adapter);
        setupItemClick();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is ignored while a request is in flight; resetting page to 1 makes
                // showAppliedList clear the old rows instead of appending.
                if(!loading) {
                    loading = true;
                    page = 1;
                    query.put("page", String.valueOf(page));
                    loadAppliedList(query);
                }
            }
        });
        listView.setOnScrollListener(new ScrollListener());

        normalBar = (LinearLayout) findViewById(R.id.normal_bar);
        editToggle = (TextView) findViewById(R.id.toggle_edit_applied_job);
        deleteBar = (LinearLayout) findViewById(R.id.delete_bar);
        deleteButton = (TextView) findViewById(R.id.apply_remove);
        cancelButton = (TextView) findViewById(R.id.apply_cancel);
        // In either view-only mode no delete or cancel handlers are attached and no initial list
        // request is made.
        if (MainApp.getInstance().isViewOnlyMode() || MainApp.getInstance().isSystemViewOnlyMode()) {
            listEnabled = false;
        } else {
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Disabled while the selection is processed and re-enabled at the end of this
                    // handler.
                    deleteButton.setEnabled(false);
                    if (selectedCount > 0) {
                        // Splits the rows: those marked "1" add their apply number to a comma list
                        // and to listAdIdList, and the rest, including a null footer, are kept.
                        // For example A(1), B(0), C(1), null gives "A,C," and keeps [B, null].
                        List<AppliedJob> newList = new ArrayList<AppliedJob>();
                        List<AppliedJob> list = adapter.jobs;
                        StringBuffer sb = new StringBuffer();
                        for (AppliedJob job : list) {
                            if (job != null && job.getDeleted().equals("1")) {
                                sb.append(job.getApplyNo()).append(",");
                                MainApp.getInstance().listAdIdList.add(job.getApplyNo());
                            } else
                                newList.add(job);
                        }
                        if (sb.length() > 0) {
                            // retryCount holds the total set by showAppliedList, so 25
                            // applications with 3 selected show "(22)" in the parent tab subtitle.
                            MainApp.getInstance().retryCount = MainApp.getInstance().retryCount - selectedCount;
                            if (getParent() != null && getParent() instanceof BaseTabActivity)
                                ((BaseTabActivity) getParent()).tabFiveSubtitle.setText("(" + MainApp.getInstance().retryCount + ")");
                            MainApp.getInstance().screenWidthState = MainApp.getInstance().screenWidthState - selectedCount;
                            // The shown list is replaced at once, before the server request is
                            // sent and whatever it returns.
                            adapter.jobs.clear();
                            adapter.jobs.addAll(newList);
                            // Drops the trailing comma, so "A,C," becomes "A,C".
                            sb.deleteCharAt(sb.length() - 1);
                            query.put("no", sb.toString());
                            removeAppliedItems(query);
                        }
                    }
                    // Runs even when nothing was selected, so tapping delete always returns to
                    // normal mode.
                    exitEditMode();
                    deleteButton.setEnabled(true);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(
                            R.string.ga_delete_applied_job,
                            R.string.ga_category_record);
                }

            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitEditMode();
                    gaUtil.trackEvent("act_cancel_record_apply_read", "record_apply");
                }
            });

            /** 從server端抓取應徵紀錄 **/
            query = RequestParams.getInstance().getLoginParams();
            query.put("check_read", "1");
            query.put("page", String.valueOf(page));
            query.put("pgsz", MainApp.getInstance().pageSizeStr);
            query.put("query_mode", "3");
            showLoadingDialog(R.string.loading);
            loadAppliedList(query);
            listView.setFadingEdgeLength(0);
        }
    }

    /**
     * Row taps open the job in normal mode and toggle the row's selection in edit mode.
     */
    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips positions outside the list and the footer row, whose item id is the
                // sentinel -104 from getItemId.
                if (position >= 0 && position <= adapter.jobs.size() - 1 && id != -104) {
                    if (!editMode) {
                        // Only rows with custOnOff "1" open; rows with "0" are drawn greyed out by
                        // the adapter.
                        if ("1".equals(adapter.jobs.get(position).getCustOnOff())) {
                            GoogleAnalyticsTracker.getInstance().sendEventByResId(
                                    R.string.ga_job_detail_from_record_apply,
                                    R.string.ga_category_record);
                            // The row is shown as read and the jobno, which getItemId returns as
                            // the id, is stored in the read cache before the detail screen opens.
                            view.setBackgroundColor(getResources().getColor(
                                    R.color.default_bg));
                            readStore.markRead(String.valueOf(id));
                            Intent intent = new Intent(AppliedJobList3Activity.this, JobDetailActivity.class);
                            intent.putExtra("COME_FROM_TYPE", 11);
                            intent.putExtra("jobno", String.valueOf(id));
                            intent.putExtra("j", adapter.jobs.get(position).getJ());
                            intent.putExtra("enableFling", true);
                            startActivity(intent);
                        }
                    } else {
                        // Forwards the tap to the check area, whose listener toggles the checkbox
                        // and the selection count.
                        TextView textView = (TextView) view
                                .findViewById(R.id.apply_check_area);
                        if (textView != null)
                            textView.performClick();
                    }
                }
            }
        });
    }

    /**
     * Records this screen as the last one paused; if isSearchEnabled was set, the flag is consumed
     * and MainApp.class is recorded instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = AppliedJobList3Activity.class;
        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().drawerHolder = readStore;
        MainApp.getInstance().currentActivityClass = AppliedJobList3Activity.class;
        // A signed-out user is sent away before any list work is done.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        // lastActivityClass equals this class only if this screen was the last one paused; the
        // flag is set first so the update check runs at most once.
        if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
            MainApp.getInstance().isEvaluationShown = true;
            showLoadingDialog(R.string.loading);
            new UpdateCheckTask(this).execute(((Map) (null)));
        }
        /** 移除已在其他頁面刪除的應徵紀錄 **/
        if (MainApp.getInstance().removedApplyNos.size() > 0) {
            List<AppliedJob> remaining = new ArrayList<AppliedJob>();
            for (AppliedJob job : adapter.jobs) {
                boolean removed = false;
                if (job != null) {
                    for (String applyNo : MainApp.getInstance().removedApplyNos) {
                        if (job.getApplyNo().equals(applyNo)) {
                            removed = true;
                            break;
                        }
                    }
                }
                if (!removed)
                    remaining.add(job);
            }
            adapter.jobs.clear();
            adapter.jobs.addAll(remaining);
            adapter.notifyDataSetChanged();
            MainApp.getInstance().removedApplyNos.clear();
        }
        WebViewHolder.loadHomePage();
        gaUtil.trackScreen("record_apply_read");
        // A new cache is created and published to drawerHolder again, and invalidateViews then
        // redraws every visible row against it.
        readStore = new ReadStateCache(this,
                "readed_applied_joblist");
        MainApp.getInstance().drawerHolder = readStore;
        /** 重新整理所有已讀狀態 **/
        listView.invalidateViews();

        if(editToggle != null) {
            // The edit toggle listener is attached again on every resume; it only acts when not
            // already in edit mode.
            editToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(
                            R.string.ga_act_edit_record_apply_read,
                            R.string.ga_category_record);
                    if (!editMode) {
                        editMode = true;
                        // Refresh is disabled in edit mode so a reload cannot replace rows while
                        // they are being selected.
                        refreshLayout.setEnabled(false);
                        selectedCount = 0;
                        deleteButton.setText(getString(R.string.apply_remove));
                        deleteButton.setText(getString(R.string.apply_remove));
                        // Clears every row's deleted flag, so each edit session starts with
                        // nothing selected.
                        for (AppliedJob job : adapter.jobs)
                            if (job != null)
                                job.setDeleted("0");
                        adapter.notifyDataSetChanged();
                        deleteBar.setVisibility(View.VISIBLE);
                        normalBar.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Each resume ends in normal mode, so a selection in progress is left when the screen
        // returns.
        exitEditMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the cache loses its context, so neither holds the finished
        // activity.
        dismissLoadingDialog();
        if (readStore != null)
            readStore.detachContext();
    }

    @Override
    public void onBackPressed() {
        // Back is handled by the parent activity, so this screen relies on being hosted inside
        // one.
        this.getParent().onBackPressed();
    }

    /**
     * notifyDataSetChanged makes getView hide the checkboxes and show the reply and contact views
     * again.
     */
    private void exitEditMode() {
        editMode = false;
        refreshLayout.setEnabled(true);
        adapter.notifyDataSetChanged();
        deleteBar.setVisibility(View.GONE);
        normalBar.setVisibility(View.VISIBLE);
    }

    /**
     * The parameters are encoded by RequestEncoder before the call; the same map object is kept
     * for retries.
     */
    private void loadAppliedList(final Map<String, String> params) {
        loading = true;
        RetrofitManager retrofitManager = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath);
        JobService service = retrofitManager.createService(JobService.class);
        Map<String, String> args = RequestEncoder.encode(params);
        service.requestAppliedListRead(args).enqueue(new ErrorAwareCallBack<BaseResult<AppliedJobWrapper>>(context) {
            @Override
            public void onSuccess(BaseResult<AppliedJobWrapper> result) {
                if (result != null && result.getOBJECT() != null) {
                    // The page number comes from this request's own parameters, not from the page
                    // field, so loadedPage matches the response being shown.
                    loadedPage = Integer.parseInt(params.get("page"));
                    showAppliedList(result.getOBJECT());
                }
            }

            @Override
            public void onFail(BaseResult<AppliedJobWrapper> result) {
            }

            @Override
            public void onRetry() {
                // Retries resend the same map, so they send the values it holds at retry time.
                loadAppliedList(params);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean process) {
                // process false means the request has finished, whether it worked or not; this is
                // the only place loading becomes false again.
                if (!process) {
                    loading = false;
                    refreshLayout.setRefreshing(false);
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * Stores the response, updates the shared total and the tab title, loads read flags for the
     * new rows and appends them under one footer.
     */
    private void showAppliedList(AppliedJobWrapper wrapper) {
        appliedWrapper = wrapper;
        // Total count shared with the delete handler, which subtracts from it when rows are
        // removed.
        MainApp.getInstance().retryCount = appliedWrapper.getTotalCount();
        // 設定標題數量
        if (getParent() != null && getParent() instanceof BaseTabActivity) {
            ((BaseTabActivity) getParent()).tabFiveTitle.setText(getString(R.string.record_title));
            ((BaseTabActivity) getParent()).tabFiveSubtitle.setText("(" + MainApp.getInstance().retryCount + ")");
        }
        List<AppliedJob> list = appliedWrapper.getList();

        // Builds a comma list of the page's jobnos, such as "11,12,13", so the read flags of those
        // jobs are loaded in one call.
        StringBuffer sb = new StringBuffer();
        for (AppliedJob job : list) {
            if (job != null)
                sb.append(job.getJobno()).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            MainApp.getInstance().drawerHolder.loadFlags(sb.toString());
        }
        // A first-page response replaces the list; later pages are appended.
        if (page == 1)
            adapter.jobs.clear();
        // A null footer is appended to the new rows while more pages remain, such as page 1 of 3,
        // or when the total is between 0 and 20 so the footer can show the empty text or fill the
        // list. Page 3 of 3 with 45 jobs gets no footer.
        if (page < appliedWrapper.getTotalPage()) {
            list.add(null);
        } else {
            if (appliedWrapper.getTotalCount() >= 0 && appliedWrapper.getTotalCount() <= 20)
                list.add(null);
        }
        // The footer left by the previous page is removed first, so only one null row ever trails
        // the list.
        if (adapter.jobs.size() > 0 && adapter.jobs.get(adapter.jobs.size() - 1) == null)
            adapter.jobs.remove(adapter.jobs.size() - 1);
        adapter.jobs.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the comma list of apply numbers for deletion; success and failure leave the list as
     * the delete handler already set it, and retries resend the same map.
     */
    private void removeAppliedItems(final Map<String, String> params) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath);
        JobService service = retrofitManager.createService(JobService.class);
        Map<String, String> args = RequestEncoder.encode(params);
        service.requestRemoveAppliedListItem(args).enqueue(
                new ErrorAwareCallBack<BaseResult<RemoveItemAction>>(context) {
                    @Override
                    public void onSuccess(BaseResult<RemoveItemAction> result) {
                    }

                    @Override
                    public void onFail(BaseResult<RemoveItemAction> result) {
                    }

                    @Override
                    public void onRetry() {
                        removeAppliedItems(params);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean process) {

                    }
                }));
    }

    /**
     * Adapter over jobs, in which a null entry is the footer row.
     */
    class JobAdapter extends BaseAdapter {

        List<AppliedJob> jobs = new ArrayList<AppliedJob>();
        LayoutInflater inflater;

        public JobAdapter() {
            inflater = LayoutInflater.from(AppliedJobList3Activity.this);
        }

        @Override
        public int getCount() {
            return jobs.size();
        }

        @Override
        public Object getItem(int position) {
            return jobs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Real rows use their jobno parsed as a long; the footer returns -104, which the click
            // handler checks for.
            return jobs.get(position) != null ? Long.parseLong(jobs.get(position).getJobno()) : -104;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view is reused only when it has a holder tag.
            if (convertView != null && convertView.getTag() != null)
                holder = (ViewHolder) convertView.getTag();
            else {
                System.out.println("convertView == null");
                convertView = inflater.inflate(R.layout.candidate_job_row, null);
                holder = new ViewHolder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                holder.checkArea = (TextView) convertView.findViewById(R.id.apply_check_area);
                holder.replyIcon = (ImageView) convertView.findViewById(R.id.reply_icon);
                holder.contactButton = (TextView) convertView.findViewById(R.id.apply_contact);
                holder.jobTitle = (TextView) convertView.findViewById(R.id.job_name);
                holder.companyName = (TextView) convertView.findViewById(R.id.company_name);
                holder.salaryArea = (TextView) convertView.findViewById(R.id.job_salary_area);
                holder.applyDate = (TextView) convertView.findViewById(R.id.apply_date);
                holder.statusText = (TextView) convertView.findViewById(R.id.custon_off);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow);
                holder.rowContent = convertView.findViewById(R.id.default_box);
                holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);
                holder.emptyText = (TextView) convertView.findViewById(R.id.empty_txt);
                convertView.setTag(holder);
            }
            // The empty text and full-size layout are reset on every bind, because a recycled
            // footer view may have shown the text or been resized.
            holder.emptyText.setVisibility(View.GONE);
            convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT));
            final CheckBox checkBox = holder.checkBox;
            final AppliedJob job = jobs.get(position);
            if (job != null) {
                // Unread jobs get the new-item background; the read cache decides this again on
                // each bind.
                if (MainApp.getInstance().drawerHolder.isRead(job
                        .getJobno()))
                    convertView.setBackgroundColor(getResources().getColor(
                            R.color.default_bg));
                else
                    convertView.setBackgroundColor(getResources().getColor(
                            R.color.default_bg_new));

                holder.jobTitle.setText(job.getJob());
                holder.companyName.setText(job.getName());
                holder.salaryArea.setText(job.getSalary() + "、" + job.getArea());
                holder.applyDate.setText(DateLabelUtil.toDisplayDate(job.getApplyDate()));
                // custOnOff "0" greys every text, hides the arrow and shows a status label; other
                // values use normal colors with no label.
                if (job.getCustOnOff().equals("0")) {
                    holder.arrowIcon.setVisibility(View.INVISIBLE);
                    holder.jobTitle.setTextColor(getResources().getColor(R.color.back_gray_t_color));
                    holder.companyName.setTextColor(getResources().getColor(R.color.back_gray_t_color));
                    holder.salaryArea.setTextColor(getResources().getColor(R.color.back_gray_t_color));
                    holder.applyDate.setTextColor(getResources().getColor(R.color.back_gray_t_color));
                    holder.statusText.setTextColor(getResources().getColor(R.color.back_gray_t_color));
                    holder.statusText.setText(getString(R.string.dis_visi_for_public));
                } else {
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                    holder.jobTitle.setTextColor(getResources().getColor(R.color.back_gray_a_color));
                    holder.companyName.setTextColor(getResources().getColor(R.color.back_gray_a_color));
                    holder.salaryArea.setTextColor(getResources().getColor(R.color.back_gray_a_color));
                    holder.applyDate.setTextColor(getResources().getColor(R.color.back_gray_t_color));
                    holder.statusText.setTextColor(getResources().getColor(R.color.back_gray_a_color));
                    holder.statusText.setText("");
                }

                // Set again on each bind so a recycled view toggles the job now shown. Each tap
                // flips the checkbox, sets the job's deleted flag and updates the count, so two
                // picks show the remove label followed by "(2)".
                holder.checkArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkBox.setChecked(!(checkBox.isChecked()));
                        if (checkBox.isChecked()) {
                            job.setDeleted("1");
                            selectedCount++;
                        } else {
                            job.setDeleted("0");
                            selectedCount--;
                        }
                        if (selectedCount > 0)
                            deleteButton.setText(getString(R.string.apply_remove) + "(" + selectedCount + ")");
                        else
                            deleteButton.setText(getString(R.string.apply_remove));

                    }
                });

                // Reply status "2" shows the message icon and "1" the mail icon.
                if (job.getB_REPLY() != null) {
                    if (job.getB_REPLY().equals("2")) {
                        holder.replyIcon.setImageResource(R.drawable.msg_icon);
                    } else if (job.getB_REPLY().equals("1")) {
                        holder.replyIcon.setImageResource(R.drawable.mail_icon);
                    }
                }
                // Opens the company contact screen with this row's job and company fields.
                holder.contactButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gaUtil.trackEvent("act_company_msg", "record_apply");
                        Intent contactIntent = new Intent(AppliedJobList3Activity.this, NewNoticedCompanyDetailActivity.class);
                        contactIntent.putExtra("jobNo", job.getJobno());
                        contactIntent.putExtra("jobName", job.getJob());
                        contactIntent.putExtra("custNo", job.getCustno());
                        contactIntent.putExtra("custName", job.getName());
                        contactIntent.putExtra("status", job.getJOBSTATUS());
                        startActivity(contactIntent);
                    }
                });
                // In edit mode the checkbox follows the deleted flag and the reply and contact
                // views are hidden; otherwise they are hidden when there is no reply status or it
                // is "0".
                if (editMode) {
                    if (job.getDeleted().equals("1"))
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    checkBox.setVisibility(View.VISIBLE);
                    holder.checkArea.setVisibility(View.VISIBLE);
                    holder.replyIcon.setVisibility(View.GONE);
                    holder.contactButton.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.GONE);
                    holder.checkArea.setVisibility(View.GONE);
                    if (job.getB_REPLY() == null || job.getB_REPLY().equals("0")) {
                        holder.replyIcon.setVisibility(View.INVISIBLE);
                        holder.contactButton.setVisibility(View.INVISIBLE);
                    } else {
                        holder.replyIcon.setVisibility(View.VISIBLE);
                        holder.contactButton.setVisibility(View.VISIBLE);
                    }
                }
                // All content views are made visible again because a recycled footer view may have
                // hidden them.
                holder.jobTitle.setVisibility(View.VISIBLE);
                holder.companyName.setVisibility(View.VISIBLE);
                holder.salaryArea.setVisibility(View.VISIBLE);
                holder.applyDate.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.loadingBar.setVisibility(View.INVISIBLE);
                holder.rowContent.setVisibility(View.VISIBLE);
            } else {
                // The footer hides every content view and shows only the spinner, the empty text
                // or filler space.
                convertView.setBackgroundColor(getResources().getColor(
                        R.color.default_bg_new));
                checkBox.setVisibility(View.INVISIBLE);
                holder.checkArea.setVisibility(View.INVISIBLE);
                holder.replyIcon.setVisibility(View.INVISIBLE);
                holder.contactButton.setVisibility(View.INVISIBLE);
                holder.jobTitle.setVisibility(View.INVISIBLE);
                holder.companyName.setVisibility(View.INVISIBLE);
                holder.salaryArea.setVisibility(View.INVISIBLE);
                holder.applyDate.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.INVISIBLE);
                holder.arrowIcon.setVisibility(View.INVISIBLE);
                holder.rowContent.setVisibility(View.INVISIBLE);
                // The spinner shows when page - 1 is at least 1 and below totalPage, such as page
                // 2 of 3.
                if (page - 1 >= 1 && page - 1 < appliedWrapper.getTotalPage()) {
                    holder.loadingBar.setVisibility(View.VISIBLE);
                } else if (appliedWrapper.getTotalCount() >= 0 && appliedWrapper.getTotalCount() <= 20) {
                    holder.loadingBar.setVisibility(View.INVISIBLE);
                    if (appliedWrapper.getTotalCount() == 0) {
                        holder.emptyText.setVisibility(View.VISIBLE);
                    }
                    // 最後一列填滿清單剩餘的高度
                    int listHeight = listView.getMeasuredHeight();
                    // measure(0, 0) passes unspecified specs, so rowHeight is the row's natural
                    // height.
                    convertView.measure(0, 0);
                    int rowHeight = convertView.getMeasuredHeight();
                    if (listHeight > 0 && rowHeight > 0) {
                        // Assumes every real row has the same height: a 1000 px list with 4 rows
                        // of 150 px gives 600, leaving a 400 px footer; if the rows fill the list
                        // the footer is 1 px.
                        int heightFromItemCount = rowHeight * (adapter.getCount() - 1);
                        if (heightFromItemCount >= listHeight) {
                            convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, 1));
                        } else {
                            convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, listHeight - heightFromItemCount));
                        }
                    }
                }
            }

            return convertView;
        }

        /**
         * Views of one row, found once and stored in the row's tag.
         */
        class ViewHolder {
            ImageView replyIcon, arrowIcon;
            TextView jobTitle, companyName, salaryArea, applyDate, statusText, contactButton, checkArea;
            CheckBox checkBox;
            View rowContent;
            ProgressBar loadingBar;
            TextView emptyText;
        }
    }

    /**
     * Requests the next page when the user scrolls near the end.
     */
    class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // A trailing null means a footer row is present, which adds 1 to the item count.
            boolean atBottom = false;
            if (adapter.jobs.size() > 0 && adapter.jobs.get(adapter.jobs.size() - 1) == null)
                atBottom = true;
            // Paging needs no request in flight, at least one page size of items, fewer items than
            // the server total plus footer, and the view within 4 rows of the end. With a page
            // size of 20 and 45 jobs, 21 items after page 1 gives 21 < 46, so page 2 loads; after
            // page 3, 45 items with no footer stops paging.
            if (!loading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
                    && totalItemCount < appliedWrapper.getTotalCount() + (atBottom ? 1 : 0)
                    && (firstVisibleItem + visibleItemCount >= totalItemCount - 4)) {
                loading = true;
                // The next page counts from the last page that actually arrived, not from the last
                // one requested.
                query.put("page", String.valueOf(page = loadedPage + 1));
                loadAppliedList(query);
                WebViewHolder.loadHomePage();
            }
        }

    }
}
