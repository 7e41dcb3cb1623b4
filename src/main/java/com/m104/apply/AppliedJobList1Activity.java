/*
 * Shows the signed-in user's applied-job list as a paged, swipe-refreshable ListView, with an edit
 * mode for removing selected applications. Pages are fetched through loadAppliedJobs; its success
 * callback fires two count requests into MainApp and hands the page to showAppliedJobs.
 * showAppliedJobs appends the rows to the adapter's items, which end in a null entry when a footer
 * row is needed. The adapter draws that null as a loading bar or spacer, the scroll listener reads
 * it to decide whether to fetch the next page, and the click handler skips it. The fields loading,
 * page and loadedPage, the inherited query map and several MainApp counters and id lists are
 * shared between these callbacks and the lifecycle methods.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.DateLabelUtil;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ReadStateCache;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import unnamed.WebViewHolder;
import unnamed.RequestEncoder;

/**
 * Runs all list logic on the main thread; the network callbacks and list listeners only touch the
 * shared fields below from there.
 */
public class AppliedJobList1Activity extends BaseActivity {

    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * shouldLoad is false when loading is blocked at creation; loading is true while a list
     * request is in flight and gates both pull-to-refresh and load-more.
     */
    private boolean shouldLoad, loading;
    /**
     * page is the page number last requested; the adapter also reads it to pick what the footer
     * row shows.
     */
    private int page;
    /**
     * loadedPage is set only after a page request succeeds, so a failed request leaves it
     * unchanged and the next scroll asks for the same page again.
     */
    private int loadedPage = 1;
    /**
     * Latest page response; its total count and total page count drive the footer row and the
     * load-more limit.
     */
    private AppliedJobWrapper wrapper;
    private AppliedJobAdapter adapter;

    private TextView editButton, deleteButton;
    private TextView cancelAllButton;
    private LinearLayout normalLayout, editLayout;
    /**
     * While editMode is true, rows show check boxes and a row tap toggles selection instead of
     * opening the job.
     */
    private boolean editMode;
    /**
     * Number of rows currently marked with deleted "1"; it is only reset when edit mode is
     * entered.
     */
    private int selectedCount;
    /**
     * Tracks which job numbers have been opened, so unread rows get a different background; it is
     * rebuilt on every resume.
     */
    private ReadStateCache readRecords;

    /**
     * loading starts true so that, when onCreate skips the first request, neither refresh nor
     * scroll can ever start one.
     */
    public AppliedJobList1Activity() {
        shouldLoad = true;
        loading = true;
        page = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the adapter, because getView reads readRecords for every row it binds.
        readRecords = new ReadStateCache(this, "readed_applied_joblist");
        setContentView(R.layout.job_list_apply_list1);
        adapter = new AppliedJobAdapter();

        // 查找元件
        listView = (ListView) findViewById(R.id.listView);

        listView.setAdapter(adapter);
        // The click listener reads adapter.items, so it must be bound after the adapter exists.
        bindItemClick();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, and showAppliedJobs then clears the old rows
                // because page equals 1.
                if (!loading) {
                    loading = true;
                    page = 1;
                    query.put("page", String.valueOf(page));
                    loadAppliedJobs(query);
                } else if (!shouldLoad) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        listView.setOnScrollListener(new LoadMoreScrollListener());

        normalLayout = (LinearLayout) this.findViewById(R.id.normalLayout);
        editButton = (TextView) this.findViewById(R.id.btn_edit);

        editLayout = (LinearLayout) this.findViewById(R.id.checkLayout);
        deleteButton = (TextView)
                this.findViewById(R.id.btn_delete);
        cancelAllButton = (TextView) this.findViewById(R.id.btn_cancel_all);

        // When either MainApp flag is set, the delete and cancel buttons get no listeners and no
        // request is ever made, so the list stays empty.
        if (MainApp.getInstance().isApplyListBlocked() || MainApp.getInstance().isMy104Switch()) {
            shouldLoad = false;
        } else {
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Disabled while the selection is processed and re-enabled at the end, so a
                    // second tap cannot run this handler over half-rebuilt items.
                    deleteButton.setEnabled(false);
                    if (selectedCount > 0) {
                        List<AppliedJob> deletedItems = new ArrayList();
                        List<AppliedJob> items = adapter.items;

                        StringBuffer nos = new StringBuffer();
                        int read = 0;
                        int unread = 0;
                        // Splits the rows into selected ones (deleted "1"), whose apply numbers
                        // are joined into nos, and the rest, collected in deletedItems, which
                        // despite its name holds the rows that stay. The null footer row falls
                        // into the kept group.
                        for (AppliedJob job : items) {
                            // Flags are compared as strings; a job whose deleted flag is null
                            // would throw here.
                            if (job != null && job.getDeleted().equals("1")) {
                                nos.append(job.getApplyNo()).append(",");

                                // A browsed value that does not parse counts as 0, so the row is
                                // counted as unread.
                                int s = 0;
                                try {
                                    s = Integer.parseInt(job.getBrowsed());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Read rows go to generalAdIdList and unread rows to mainAdIdList,
                                // so each selected apply number is recorded in exactly one of
                                // them.
                                if (s >= 1) {
                                    // 有被看過
                                    read++;
                                    MainApp.getInstance().generalAdIdList.add(job.getApplyNo());
                                } else {
                                    //未看過
                                    unread++;
                                    MainApp.getInstance().mainAdIdList.add(job.getApplyNo());
                                }
                            } else {
                                // The footer null lands here, so it stays at the end of the
                                // rebuilt list.
                                deletedItems.add(job);
                            }
                        }

                        if (nos.length() > 0) {
                            // screenWidthState holds the total shown in the tab subtitle; it is
                            // lowered by the number of selected rows so the tab updates before the
                            // server call returns. For example, 35 with 3 selected shows "(32)".
                            MainApp.getInstance().screenWidthState = MainApp.getInstance().screenWidthState - selectedCount;
                            if (getParent() != null && getParent() instanceof BaseTabActivity) {
                                ((BaseTabActivity) getParent()).tabThreeSubtitle.setText("(" + MainApp.getInstance().screenWidthState + ")");
                            }

                            // These two counters are later refilled from the check_read "0" and
                            // "1" counts, so unread removals are taken from pendingRequestCount
                            // and read removals from retryCount.
                            MainApp.getInstance().pendingRequestCount = MainApp.getInstance().pendingRequestCount - unread;
                            MainApp.getInstance().retryCount = MainApp.getInstance().retryCount - read;

                            // The list is replaced in place because the adapter holds this list
                            // instance.
                            adapter.items.clear();
                            adapter.items.addAll(deletedItems);

                            // Drops the trailing comma, so "a,b," is sent as "a,b".
                            nos.deleteCharAt(nos.length() - 1);
                            query.put("no", nos.toString());
                            removeAppliedItems(query);
                        }
                    }
                    // Called whether or not anything was selected; it redraws the list, which also
                    // shows the rebuilt items.
                    exitEditMode();
                    deleteButton.setEnabled(true);

                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.jobApplyDelete,
                            R.string.gaBtnClick);
                }

            });

            cancelAllButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitEditMode();
                    gaUtil.sendEvent("act_cancel_record_apply_all", "record_apply");
                }

            });


            // The shared query map starts from the login parameters; page and pgsz are later
            // overwritten on it by refresh and load-more.
            query = RequestParams.getInstance().getLoginParams();
            query.put("page", String.valueOf(page));
            query.put("pgsz", MainApp.getInstance().pageSizeStr);

            showLoadingDialog(R.string.ldDialogHint);
            loadAppliedJobs(query);

            // 取消 listview 的邊緣漸層
            listView.setFadingEdgeLength(0);
        }
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Ignores positions outside the items and the footer row, whose id is the -104
                // marker from getItemId.
                if (position < 0
                        || position > adapter.items.size() - 1 || id == -104)
                    return;
                if (!editMode) {
                    AppliedJob selected = adapter.items.get(position);

                    // Only rows with custOnOff "1" open the detail; rows drawn grey as filtered do
                    // nothing when tapped.
                    if ("1".equals(selected.getCustOnOff())) {


                        GoogleAnalyticsTracker.getInstance()
                                .sendEventByResId(R.string.ga_EvalAppliedList_Header,
                                        R.string.gaBtnClick);

                        view.setBackgroundColor(getResources().getColor(
                                R.color.white));
                        // The row id is the parsed job number, so the read mark and the jobno
                        // extra both use its string form; the background is whitened at once,
                        // without waiting for a redraw.
                        readRecords.markRead(String.valueOf(id));

                        Intent intent = new Intent(AppliedJobList1Activity.this,
                                JobDetailActivity.class);
                        intent.putExtra("COME_FROM_TYPE", 11);
                        intent.putExtra("jobno", String.valueOf(id));
                        intent.putExtra("j", adapter.items.get(position).getJ());
                        intent.putExtra("enableFling", true);
                        startActivity(intent);

                    }
                } else {
                    TextView cb = (TextView) view
                            .findViewById(R.id.check_area);

                    if (cb != null)
                        cb.performClick();
                }
            }

        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen as the last one left, unless a search flag is pending; in that case
        // the flag is consumed and MainApp.class is recorded instead.
        MainApp.getInstance().lastActivityClass = AppliedJobList1Activity.class;

        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApp.getInstance().currentActivityClass = AppliedJobList1Activity.class;

        // Leaving on logout stops any list refresh against a session that no longer exists.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else {
            // The update check runs at most once, while isEvaluationShown stays false, and only
            // when the screen paused last was this same class.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.ldDialogHint);
                new UpdateCheckTask(AppliedJobList1Activity.this).execute((Map) null);
            }

            // 移除已記錄在清單中的應徵項目
            if (MainApp.getInstance().studentAdIdList.size() > 0) {
                // Rows whose apply number is in studentAdIdList are dropped; null rows never
                // match, so the footer is kept.
                List<AppliedJob> list = new ArrayList<>();
                for (AppliedJob job : adapter.items) {
                    boolean hasContains = false;
                    if (job != null) {
                        for (String str : MainApp.getInstance().studentAdIdList) {
                            if (job.getApplyNo().equals(str)) {
                                hasContains = true;
                                break;
                            }
                        }
                    }

                    if (!hasContains) {
                        list.add(job);
                    }
                }
                adapter.items.clear();
                adapter.items.addAll(list);
            }

            // Same filter with listAdIdList, applied to what the first pass left.
            if (MainApp.getInstance().listAdIdList.size() > 0) {
                List<AppliedJob> list = new ArrayList<>();
                for (AppliedJob job : adapter.items) {
                    boolean hasContains = false;
                    if (job != null) {
                        for (String str : MainApp.getInstance().listAdIdList) {
                            if (job.getApplyNo().equals(str)) {
                                hasContains = true;
                                break;
                            }
                        }
                    }

                    if (!hasContains) {
                        list.add(job);
                    }
                }
                adapter.items.clear();
                adapter.items.addAll(list);
            }

            // Both id lists are cleared after use, so removals are applied once, and the list is
            // redrawn only when something may have changed.
            if (MainApp.getInstance().studentAdIdList.size() > 0 || MainApp.getInstance().listAdIdList.size() > 0) {
                MainApp.getInstance().studentAdIdList.clear();
                MainApp.getInstance().listAdIdList.clear();
                adapter.notifyDataSetChanged();
            }

            WebViewHolder.loadHomePage();

            gaUtil.sendScreen("record_apply_all");

            // 刷新阅读记录
            readRecords = new ReadStateCache(this, "readed_applied_joblist");
            // Redraws the visible rows so read and unread backgrounds follow the rebuilt
            // readRecords.
            listView.invalidateViews();

            if (editButton != null) {
                // The listener is set again on every resume; each new one replaces the previous
                // one.
                editButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        GoogleAnalyticsTracker.getInstance()
                                .sendEventByResId(
                                        R.string.ga_EvalAppliedList_Editlist,
                                        R.string.gaBtnClick);

                        if (!editMode) {
                            editMode = true;
                            refreshLayout.setEnabled(false);
                            // Entering edit mode clears every row's deleted flag and the count, so
                            // selections from an earlier session never carry over.
                            selectedCount = 0;
                            deleteButton
                                    .setText(getString(R.string.deleteApplyText));
                            for (AppliedJob job : adapter.items) {
                                if (job != null)
                                    job.setDeleted("0");
                            }
                            adapter.notifyDataSetChanged();
                            editLayout.setVisibility(View.VISIBLE);
                            normalLayout.setVisibility(View.GONE);
                        }

                    }

                });
            }

            // Every resume leaves edit mode, even if it was active before the pause.
            exitEditMode();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();

        if (readRecords != null) {
            readRecords.detachContext();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled by the parent activity, not by finishing this one.
        getParent().onBackPressed();
    }

    /**
     * Leaves the deleted flags as they are; only entering edit mode resets them. The redraw hides
     * the check boxes again.
     */
    private void exitEditMode() {
        editMode = false;
        refreshLayout.setEnabled(true);
        adapter.notifyDataSetChanged();
        editLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.VISIBLE);
    }


    private void loadAppliedJobs(final Map<String, String> params) {
        // Set here as well as by callers, so onRetry resends also block further refresh and
        // load-more requests.
        loading = true;
        final RetrofitManager retrofitManager =
                RetrofitManager.getInstance(ApiConfig.apiDomain + ApiConfig.apiPath);
        retrofitManager
                .createService(JobService.class)
                .requestAppliedListAll(RequestEncoder.encode(params))
                .enqueue(
                new ErrorAwareCallBack<BaseResult<AppliedJobWrapper>>(context) {

                    @Override
                    public void onSuccess(
                            BaseResult<AppliedJobWrapper> result) {

                        if (result == null || result.getOBJECT() == null)
                            return;

                        // Copies of the request map carry the check_read flag, so the shared query
                        // map is never left with it.
                        Map<String, String> params1 = new HashMap<>();
                        params1.putAll(params);
                        params1.put("check_read", "1");
                        loadBackgroundCounts(params1);

                        Map<String, String> params2 = new HashMap<>();
                        params2.putAll(params);
                        params2.put("check_read", "0");

                        loadBackgroundCounts(params2);

                        // loadedPage takes the page number this request was sent with, not the
                        // current page field; the two differ only if page changed while the
                        // request was in flight.
                        loadedPage = Integer.parseInt(params.get("page"));
                        showAppliedJobs(result.getOBJECT());
                    }

                    @Override
                    public void onFail(BaseResult<AppliedJobWrapper> result) {

                    }

                    @Override
                    public void onRetry() {
                        loadAppliedJobs(params);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    // Only the hide event clears loading, stops the refresh spinner and closes the
                    // dialog; this also covers failures and empty results, where onSuccess returns
                    // early.
                    @Override
                    public void actionProgressOperator(boolean isShowProgress) {
                        if (!isShowProgress) {
                            loading = false;
                            refreshLayout.setRefreshing(false);
                            hideLoadingDialog();
                        }
                    }
                }));
    }

    /**
     * Fetches a single total count into MainApp; the callback is created with false where the list
     * request passes only the context.
     */
    private void loadBackgroundCounts(final Map<String, String> params) {
        final RetrofitManager retrofitManager =
                RetrofitManager.getInstance(ApiConfig.apiDomain + ApiConfig.apiPath);
        retrofitManager
                .createService(JobService.class)
                .requestAppliedBackground(
                        RequestEncoder.encode(params))
                .enqueue(
                new ErrorAwareCallBack<BaseResult<AppliedJobWrapper>>(
                        context, false) {

                    @Override
                    public void onSuccess(
                            BaseResult<AppliedJobWrapper> result) {
                        if (result == null || result.getOBJECT() == null) {
                            return;
                        }

                        // check_read "0" fills pendingRequestCount and "1" fills retryCount; a map
                        // without the key changes neither.
                        if (params.containsKey("check_read")) {
                            if ("0".equals(params.get("check_read"))) {
                                MainApp.getInstance().pendingRequestCount = result.getOBJECT().getTotalCount();
                            } else if ("1".equals(params
                                    .get("check_read"))) {
                                MainApp.getInstance().retryCount = result.getOBJECT().getTotalCount();
                            }
                        }
                    }

                    @Override
                    public void onFail(BaseResult<AppliedJobWrapper> result) {

                    }

                    @Override
                    public void onRetry() {
                        loadBackgroundCounts(params);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean isShowProgress) {

                    }
                }));
    }

    /**
     * Called only with a non-null wrapper from onSuccess, so the null checks on wrapper below
     * always pick the wrapper branch.
     */
    private void showAppliedJobs(AppliedJobWrapper newWrapper) {
        this.wrapper = newWrapper;

        if (getParent() != null && getParent() instanceof BaseTabActivity) {
            ((BaseTabActivity) getParent()).tabThreeTitle.setText(getString(R.string.tab_joblist_apply));
            ((BaseTabActivity) getParent()).tabThreeSubtitle.setText("(" + (wrapper != null ? wrapper.getTotalCount() : 0) + ")");
        }
        // The total count is kept in screenWidthState so that a deletion can lower it without a
        // new request.
        MainApp.getInstance().screenWidthState = wrapper != null ? wrapper.getTotalCount() : 0;

        List<AppliedJob> list = wrapper.getList();

        // Job numbers of this page are joined with commas and passed to readRecords before any row
        // is bound, so getView can ask isRead for them.
        StringBuffer nos = new StringBuffer();
        for (AppliedJob j : list) {
            if (j != null)
                nos.append(j.getJobno()).append(",");
        }

        if (nos.length() > 0) {
            nos.deleteCharAt(nos.length() - 1);
            readRecords.loadFlags(nos.toString());

        }

        // Page 1 replaces the list (first load or refresh); later pages are appended.
        if (page == 1)
            adapter.items.clear();

        // A null footer is added when more pages remain, or on the last page when the total is
        // between 0 and 20. For example, 45 rows over 3 pages get a footer on pages 1 and 2 but
        // none on page 3; 12 rows on 1 page get one.
        if (page < wrapper.getTotalPage()) {

            list.add(null);
        } else {
            // at last page
            if (wrapper.getTotalCount() >= 0
                    && wrapper.getTotalCount() <= 20) {

                list.add(null);
            }
        }

        // Removes the footer left by the previous page before appending, so the list never holds
        // more than one null, and only at its end.
        if (adapter.items.size() > 0
                && adapter.items.get(adapter.items.size() - 1) == null) {
            adapter.items.remove(adapter.items.size() - 1);
        }

        // The list from the response, with any new footer, is appended as is.
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * Sends the comma-joined apply numbers to be removed; the rows are already gone from the
     * screen, and nothing is put back when this request fails.
     */
    private void removeAppliedItems(final Map<String, String> params) {

        final RetrofitManager retrofitManager =
                RetrofitManager.getInstance(ApiConfig.apiDomain + ApiConfig.apiPath);
        retrofitManager
                .createService(JobService.class)
                .requestRemoveAppliedListItem(RequestEncoder.encode(params))
                .enqueue(
                new ErrorAwareCallBack<BaseResult<RemoveItemAction>>(
                        context) {

                    @Override
                    public void onSuccess(
                            BaseResult<RemoveItemAction> result) {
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
                    public void actionProgressOperator(boolean isShowProgress) {

                    }
                }));
    }

    /***********************************************************************
     *
     *
     * Class 區
     *
     ***********************************************************************/

    class AppliedJobAdapter extends BaseAdapter {

        /**
         * Items may end with a null entry that stands for the footer row, never more than one.
         */
        List<AppliedJob> items;
        LayoutInflater inflater;

        public AppliedJobAdapter() {
            items = new ArrayList<AppliedJob>();
            inflater = LayoutInflater.from(AppliedJobList1Activity.this);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Job numbers must parse as longs; the footer returns -104, which the click handler
            // rejects.
            return items.get(position) != null ? Long.parseLong(items.get(position).getJobno()) : -104;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A recycled view without a tag is inflated again rather than cast.
            if (convertView == null || convertView.getTag() == null) {
                System.out.println("convertView == null");

                convertView = inflater.inflate(R.layout.job_list_apply_cell1,
                        null);

                holder = new ViewHolder();
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.job_list_checkbox);
                holder.checkArea = (TextView) convertView
                        .findViewById(R.id.check_area);
                holder.replyIcon = (ImageView) convertView
                        .findViewById(R.id.reply_icon);
                holder.companyLink = (TextView) convertView
                        .findViewById(R.id.company_link);
                holder.jobTitle = (TextView) convertView
                        .findViewById(R.id.job_title);
                holder.companyName = (TextView) convertView
                        .findViewById(R.id.company_name);
                holder.salaryArea = (TextView) convertView
                        .findViewById(R.id.salary_area);
                holder.applyDate = (TextView) convertView
                        .findViewById(R.id.apply_date);
                holder.browsedLabel = (TextView) convertView
                        .findViewById(R.id.browsed_label);
                holder.statusText = (TextView) convertView
                        .findViewById(R.id.status_text);
                holder.customIcon = (ImageView) convertView
                        .findViewById(R.id.cust_icon);
                holder.contentView = convertView
                        .findViewById(R.id.content_view);
                holder.loadingBar = (ProgressBar) convertView
                        .findViewById(R.id.loading_bar);
                holder.emptyText = (TextView) convertView
                        .findViewById(R.id.empty_text);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();

            }
            // Resets state that only the footer row changes: the empty text and a shrunken height
            // from a previous bind.
            holder.emptyText.setVisibility(View.GONE);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

            final CheckBox checkBox = holder.checkBox;
            final AppliedJob job = items.get(position);
            if (job != null) {
                // Background depends on whether readRecords has this job number marked as read.
                if (readRecords.isRead(job.getJobno())) {
                    convertView.setBackgroundColor(getResources().getColor(
                            R.color.white));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(
                            R.color.unreadBg));
                }
                holder.jobTitle.setText(job.getJob());
                holder.companyName.setText(job.getName());
                holder.salaryArea.setText(
                        job.getSalary()
                                + "、" + job.getArea());
                holder.applyDate.setText(DateLabelUtil.toDisplayDate(job
                        .getApplyDate()));

                if (job.getBrowsed().equals("1")) {
                    holder.browsedLabel.setText(getString(R.string.browsedText));
                } else {
                    holder.browsedLabel.setText("");
                }

                // custOnOff "0" rows are drawn grey with the filter text and no browsed label;
                // other rows are drawn in black with the custom icon and the browsed label shown.
                if (job.getCustOnOff().equals("0")) {
                    holder.customIcon.setVisibility(View.INVISIBLE);
                    holder.jobTitle.setTextColor(getResources().getColor(
                            R.color.textColorGray));
                    holder.companyName.setTextColor(getResources().getColor(
                            R.color.textColorGray));
                    holder.salaryArea.setTextColor(getResources().getColor(
                            R.color.textColorGray));
                    holder.applyDate.setTextColor(getResources().getColor(
                            R.color.textColorGray));
                    holder.browsedLabel.setTextColor(getResources().getColor(
                            R.color.textColorGray));
                    holder.browsedLabel.setVisibility(View.GONE);
                    holder.statusText.setText(getString(R.string.filterText));

                } else {
                    holder.customIcon.setVisibility(View.VISIBLE);
                    holder.jobTitle.setTextColor(getResources().getColor(
                            R.color.textColorBlack));
                    holder.companyName.setTextColor(getResources().getColor(
                            R.color.textColorBlack));
                    holder.salaryArea.setTextColor(getResources().getColor(
                            R.color.textColorBlack));
                    holder.applyDate.setTextColor(getResources().getColor(
                            R.color.textColorGray));
                    holder.browsedLabel.setTextColor(getResources().getColor(
                            R.color.lightGreenFont));
                    holder.browsedLabel.setVisibility(View.VISIBLE);
                    holder.statusText.setText("");
                }

                // The listener captures this row's job and check box, and each bind sets a new
                // one, so a recycled view always toggles its current job. selectedCount and the
                // delete button label follow each toggle.
                holder.checkArea.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                        if (checkBox.isChecked()) {
                            job.setDeleted("1");
                            selectedCount++;
                        } else {
                            job.setDeleted("0");
                            selectedCount--;
                        }

                        if (selectedCount > 0) {
                            deleteButton.setText(getString(R.string.deleteApplyText) + "(" + selectedCount + ")");
                        } else {
                            deleteButton.setText(getString(R.string.deleteApplyText));
                        }
                    }
                });

                // Reply values other than "1" or "2" keep whatever icon the recycled view last
                // had.
                if (job.getB_REPLY() != null) {
                    if (job.getB_REPLY().equals("2")) {
                        holder.replyIcon.setImageResource(R.drawable.icon_listreply_gray);
                    } else if (job.getB_REPLY().equals("1")) {
                        holder.replyIcon.setImageResource(R.drawable.icon_listreply_dark_gray);
                    }
                }

                holder.companyLink.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gaUtil.sendEvent("act_company_msg",
                                "record_apply");
                        Intent intent = new Intent(AppliedJobList1Activity.this, NewNoticedCompanyDetailActivity.class);
                        intent.putExtra("jobNo", job.getJobno());
                        intent.putExtra("jobName", job.getJob());
                        intent.putExtra("custNo", job.getCustno());
                        intent.putExtra("custName", job.getName());
                        intent.putExtra("status", job.getJOBSTATUS());
                        startActivity(intent);
                    }
                });

                // Edit mode shows the check state from the deleted flag and hides the reply
                // controls; normal mode shows the reply controls only for a non-null reply that is
                // not "0".
                if (editMode) {
                    if (job.getDeleted().equals("1")) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    checkBox.setVisibility(View.VISIBLE);
                    holder.checkArea.setVisibility(View.VISIBLE);
                    holder.replyIcon.setVisibility(View.GONE);
                    holder.companyLink.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.GONE);
                    holder.checkArea.setVisibility(View.GONE);
                    if (job.getB_REPLY() != null
                            && !job.getB_REPLY().equals("0")) {
                        holder.replyIcon.setVisibility(View.VISIBLE);
                        holder.companyLink.setVisibility(View.VISIBLE);
                    } else {
                        holder.replyIcon.setVisibility(View.INVISIBLE);
                        holder.companyLink.setVisibility(View.INVISIBLE);
                    }
                }

                // 用此方式更新畫面
                holder.jobTitle.setVisibility(View.VISIBLE);
                holder.companyName.setVisibility(View.VISIBLE);
                holder.salaryArea.setVisibility(View.VISIBLE);
                holder.applyDate.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.loadingBar.setVisibility(View.INVISIBLE);
                holder.contentView.setVisibility(View.VISIBLE);

            } else {
                // Footer row: all content is hidden, and only the loading bar, the empty text or a
                // spacer height is shown.
                convertView.setBackgroundColor(getResources().getColor(
                        R.color.unreadBg));
                checkBox.setVisibility(View.INVISIBLE);
                holder.checkArea.setVisibility(View.INVISIBLE);
                holder.replyIcon.setVisibility(View.INVISIBLE);
                holder.companyLink.setVisibility(View.INVISIBLE);
                holder.jobTitle.setVisibility(View.INVISIBLE);
                holder.companyName.setVisibility(View.INVISIBLE);
                holder.salaryArea.setVisibility(View.INVISIBLE);
                holder.applyDate.setVisibility(View.INVISIBLE);
                holder.browsedLabel.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.INVISIBLE);
                holder.customIcon.setVisibility(View.INVISIBLE);
                holder.contentView.setVisibility(View.INVISIBLE);

                // The loading bar shows while page - 1 is at least 1 and below the total page
                // count. For example, page 2 of 3 gives 1 < 3, so the bar shows; page 1 never
                // shows it.
                if (page - 1 >= 1
                        && page - 1 < wrapper.getTotalPage()) {
                    // 還有下一頁，就顯示 Loading Bar
                    holder.loadingBar.setVisibility(View.VISIBLE);
                } else {

                    // With a total of 0 to 20 the footer becomes a spacer, and with exactly 0 it
                    // also shows the empty text.
                    if (wrapper.getTotalCount() >= 0
                            && wrapper.getTotalCount() <= 20) {
                        holder.loadingBar.setVisibility(View.INVISIBLE);
                        if (wrapper.getTotalCount() == 0) {
                            holder.emptyText.setVisibility(View.VISIBLE);
                        }
                        // make adding view height identical to listView height minus all Views height
                        int oldListHeight = listView.getMeasuredHeight();

                        // A zero spec means unspecified, so this takes the cell's natural height,
                        // used as the height of one row.
                        convertView.measure(0, 0);

                        int oldListViewHeight = convertView.getMeasuredHeight();

                        // The spacer fills what the real rows leave of the list. For example, with
                        // a list height of 1000, rows of 150 and 3 rows plus the footer, 450 is
                        // used and the footer gets 550; if the rows already fill the list, it gets
                        // 1 pixel. Nothing changes before the list has been measured.
                        if (oldListHeight > 0 && oldListViewHeight > 0) {
                            // getCount minus one excludes the footer itself.
                            int totalViewHeight = oldListViewHeight * (this.getCount() - 1);
                            if (totalViewHeight >= oldListHeight) {
                                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                            } else {
                                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, oldListHeight - totalViewHeight));
                            }
                        }
                    }
                }
            }

            return convertView;
        }

        /**
         * Holds the cell's child views, so rebinding a recycled view needs no new findViewById
         * lookups.
         */
        class ViewHolder {
            CheckBox checkBox;
            TextView checkArea;
            ImageView replyIcon;
            TextView companyLink;
            TextView jobTitle;
            TextView companyName;
            TextView salaryArea;
            TextView applyDate;
            TextView browsedLabel;
            TextView statusText;
            ImageView customIcon;
            View contentView;
            ProgressBar loadingBar;
            TextView emptyText;
        }

    }

    /**
     * Requests the next page when the user nears the end of the loaded rows.
     */
    class LoadMoreScrollListener implements
            AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // 清單最後一筆為 null 時，代表尾端有一個額外的 footer 列
            boolean existNextPage = false;

            // A trailing null means a footer row is present, so it is counted as one extra row in
            // the limit below.
            if (adapter.items.size() > 0
                    && adapter.items.get(adapter.items.size() - 1) == null) {
                existNextPage = true;
            }


            // Loads only when no request is running, at least one page size of rows is already
            // shown, and fewer rows are shown than the total plus the footer. For example, with
            // pageSizeStr "20", 20 rows plus the footer give 21, and a total of 45 gives 21 < 46,
            // so a load is allowed.
            if (!loading
                    && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
                    && totalItemCount < (existNextPage ? 1 : 0)
                    + wrapper.getTotalCount()) {
                // 如果還沒Loading 還有下一頁 及 最後一個項目可见时
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
                    // Fires once the last visible position reaches within four rows of the end,
                    // e.g. 17 or more for 21 rows; setting loading first stops further scroll
                    // events from sending the same request again.
                    loading = true;
                    // Based on loadedPage, so after a failed request the same page is asked for
                    // again instead of skipping one.
                    page = loadedPage + 1;
                    query.put("page", String.valueOf(page));
                    loadAppliedJobs(query);
                    WebViewHolder.loadHomePage();
                }

            }

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

    }

}
