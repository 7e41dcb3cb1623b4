/*
 * Shows the signed-in user's saved companies in a one-column, pull-to-refresh list that fetches
 * more pages as the user scrolls. Each row can toggle its saved or subscribed state, or open the
 * company's detail screen or job search. Fetches go through loadSavedCompanies, whose success
 * callback adds rows ahead of a trailing load-more marker, advances the shared page counter and
 * re-enables the scroll lock that gates the next fetch. refresh and onResume share a class-locked
 * updating flag, so a refresh asked for while the fragment is not resumed runs on the next resume.
 * Each request is skipped while a task with the same tag is running in TaskRegistry.
 */
package com.m104.save;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.e104.entity.company.BaseCompany;
import com.e104.entity.job.BriefCompanyModel;
import com.e104.entity.job.BriefcompanyWrapperModel;
import com.m104.CompanyDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.apis.CommonBaseHttpResult;
import com.m104.fragment.BaseFragment;
import com.m104.search.SearchFilterJobListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiUrlBuilder;
import unnamed.BaseTask;
import unnamed.CommonApiTask;
import unnamed.CompanyHolder;
import unnamed.DialogManager;
import unnamed.DragCallback;
import unnamed.EmptyViewHolder;
import unnamed.ErrorDialogHelper;
import unnamed.FinishListener;
import unnamed.LoadMoreAdapter;
import unnamed.LogUtils;
import unnamed.LoginLauncher;
import unnamed.ParamMap;
import unnamed.ScrollLock;
import unnamed.SessionCache;
import unnamed.SharedPrefUtils;
import unnamed.DividerItemDecoration;
import unnamed.StringUtils;
import unnamed.TaskRegistry;
import unnamed.ViewStateBinder;
import unnamed.ViewUtils2;
import unnamed.VisibilityApplier;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * 收藏公司列表
 */
public class SaveCompaniesFragment extends BaseFragment implements
        SaveMainFragment.Refreshable {
    /**
     * Key under which this fragment's error dialogs are grouped in DialogManager; onPause
     * dismisses the group when the activity is finishing.
     */
    public static final String TAG = SaveCompaniesFragment.class.getName();
    /**
     * Holds the company rows (type 10002) and at most one trailing load-more marker (type 10001,
     * null model) added by the success callback; set to null in onDestroy.
     */
    private LoadMoreAdapter<RecyclerViewBaseAdapter.ContainerModel> adapter;
    /**
     * Gates scroll-triggered page fetches: it is disabled as soon as a fetch starts, so repeated
     * scroll events cannot queue duplicate requests, and re-enabled only when another page may
     * exist or after a failure.
     */
    private ScrollLock.RecyclerScrollLock loadMoreController;

    /**
     * Bundle keys used by onSaveInstanceState and read back in onViewStateRestored; the two
     * methods must keep them in sync.
     */
    private final String keyPageIndex = "mCurrentApiPageIdx";
    private final String keyAdapterList = "mAdapterList";
    private final String keyUpdateContent = "mIsUpdateContent";
    private final String keyCanLoadMore = "mCanLoadMore";
    /**
     * Recreated on every onResume and removed in onPause, so at most one listener is attached
     * while the fragment is resumed.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Pending-refresh flag, read and written only under the SaveCompaniesFragment class lock
     * through isUpdating, markUpdating and clearUpdating, except on restore.
     */
    private boolean updatingContent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears any pending refresh and makes sure the read-state cache exists before any row is
        // bound or marked read.
        super.onCreate(savedInstanceState);
        clearUpdating();
        SessionCache.getOrCreate(MainApp.getInstance(), "readed_saved_companylist");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the layout must provide swipe_refresh_layout, recycler_view
        // and loading, which the rest of the class looks up.
        return inflater.inflate(R.layout.fragment_buffet_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListeners();
    }

    @Override
    protected void initViews(View view) {
        // Controller and adapter are created only when absent, so an instance whose view is
        // rebuilt keeps its rows and load-more state.
        if (loadMoreController == null){
            loadMoreController = new ScrollLock.RecyclerScrollLock();
        }
        if (adapter == null){
            adapter = new LoadMoreAdapter<>();
        }
        // getView() is non-null only after onCreateView returns, which is why this runs from
        // onViewCreated.
        setupList((ViewGroup) getView());
    }

    private void setupList(ViewGroup view) {
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2.findView(view, R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Without a session the spinner is stopped at once and the login screen
                        // opens instead of a fetch.
                        if(!isLoggedIn()){
                            refreshLayout.setRefreshing(false);
                            LoginLauncher.openLoginForSource(getActivity(), MainApp.getInstance().getString(R.string.login_from_myotherapp));
                            return;
                        }
                        // A page request already running keeps its page count; this pull is dropped.
                        if (TaskRegistry.getInstance().isRunning("TAG_FETCH_COMPANY_SAVED_LIST_URL")) {
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        // The spinner stays on and pulling stays disabled until hideRefreshing
                        // runs from the success or failure callback.
                        refreshLayout.setRefreshing(true);
                        refreshLayout.setEnabled(false);
                        // Restarting at page 1 with loadData true makes the success callback clear
                        // every row before adding the new ones.
                        page = 1;
                        loadSavedCompanies(new ParamMap.ParamMapBuilder()
                                .put("page", page)
                                .build(), true);
                    }
                }
        );

        // Span count 1 gives a plain vertical list; the lookup below returns 1 for every row type.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        final SingleSpanLookup spanLookup = new SingleSpanLookup();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                return spanLookup.getSpanSize(type);
            }
        });
        final RecyclerView recyclerView = (RecyclerView) ViewUtils2.findView(view, R.id.recycler_view);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Row spacing is 10dp converted to pixels and rounded to an int.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), Math.round(ViewUtils2.dpToPx(MainApp.getInstance(), 10))));
        disableItemAnimations(recyclerView);

        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                // company stays null and companySwitch stays "" for rows whose model is not a
                // BaseCompany, such as the load-more marker, so those rows ignore every click
                // branch below.
                RecyclerViewBaseAdapter.ContainerModel model = adapter.getListItem(position);
                BaseCompany company = null;
                String companySwitch = "";
                if (model._Model instanceof BaseCompany) {
                    company = (BaseCompany) model._Model;
                    if (company instanceof BriefCompanyModel) {
                        companySwitch = ((BriefCompanyModel) company).getCOMPANY_SWITCH();
                    }
                }

                // save toggle clicked
                if (2131297564 == id) {
                    toggleSave(view, position);
                // subscribe toggle clicked
                } else if (2131297639 == id) {
                    toggleSubscribe(view, position);
                } else if (R.id.txt_btn_job_count == id) {
                    // Acts only when the switch is "1" and the job count is not zero; for example,
                    // switch "1" with 0 jobs does nothing, while switch "1" with 3 jobs opens the
                    // filtered job search for this company.
                    if ("1".equals(companySwitch) && !(company instanceof BriefCompanyModel && ((BriefCompanyModel) company).getJOB_COUNT() == 0)) {
                        helper.trackEvent(MainApp.getInstance().getString(R.string.event_open_company_joblist_action)
                                                    , MainApp.getInstance().getString(R.string.event_save_companylist_label));
                        Intent searchIntent = new Intent(context, SearchFilterJobListActivity.class);
                        searchIntent.putExtra("c", company.getC());
                        searchIntent.putExtra("companyName", company.getName());

                        startActivity(searchIntent);
                    }
                } else if (R.id.item_buffet == id) {//跳去公司詳情
                    // companySwitch can only be "1" when the model is a BriefCompanyModel, so
                    // company is non-null in this branch.
                    if ("1".equals(companySwitch)) {
                        helper.trackEvent(MainApp.getInstance().getString(R.string.event_open_companylist_detail_action)
                                                    , MainApp.getInstance().getString(R.string.event_save_companylist_label));
                        // Tinting the tapped row marks it read at once, and the cache entry below
                        // keeps that mark when rows are rebound.
                        ViewUtils2.findView((ViewGroup) view, R.id.rLayout_customer).setBackgroundColor(ContextCompat.getColor(MainApp.getInstance(), R.color.white_smoke));

                        // The custno goes through a long and back, so leading zeros are dropped
                        // ("00123" becomes "123"), and a non-numeric custno throws
                        // NumberFormatException; the cache key and the intent extra use the same
                        // form.
                        SessionCache.getOrCreate(MainApp.getInstance(), "readed_saved_companylist").markRead(
                                String.valueOf(Long.parseLong(company.getCustno())));

                        Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                        intent.putExtra("COME_FROM_TYPE", 3);
                        intent.putExtra("custno", String.valueOf(Long.parseLong(company.getCustno())));
                        intent.putExtra("c", company.getC());
                        intent.putExtra("enableFling", true);
                        startActivity(intent);

                        // After the detail screen starts, the saved flag of this row is copied
                        // onto the company CompanyHolder currently holds, when it holds one.
                        if (null != CompanyHolder.getInstance().getCurrent() && company instanceof BriefCompanyModel)
                            CompanyHolder.getInstance().getCurrent().setSaved(((BriefCompanyModel) company).getSAVED());
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of saved companies with the given params; loadData true replaces the list,
     * false appends a page. It returns without a request when the activity is gone, the fragment
     * is not resumed, or a fetch with the same tag is running, and it opens login when signed out.
     */
    private void loadSavedCompanies(final Map<String, Object> requestParams, final boolean loadData) {
        if (getActivity() == null
                || getActivity().isFinishing()
                || !isResumed()) {
            return;
        }

        if(!isLoggedIn()){
            hideRefreshing();
            LoginLauncher.openLoginForSource(getActivity(), MainApp.getInstance().getString(R.string.login_from_myotherapp));
            return;
        }

        // Credentials and device fields are written into the caller's map; a retry passes the same
        // map back, and these puts overwrite the same keys.
        requestParams.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
        requestParams.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        requestParams.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        requestParams.put("device_id", MainApp.getInstance().userJobbankToken);
        requestParams.put("device_type", "1");
        requestParams.put("app_version", MainApp.getInstance().appVersionName);

        LogUtils.debug("requestSavedJobs");
        FinishListener finishCallback = new FinishListener() {
            @Override
            public void onStart() {
                // If the activity is gone, the lock is still disabled so no scroll can start
                // another fetch.
                if (getActivity() == null
                        || getActivity().isFinishing()){
                    loadMoreController.disable();
                    return;
                }

                // runOnUiThread moves the spinner change onto the main thread, whichever thread
                // calls onStart.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner shows on a full reload or when the list is empty; an append
                        // page on a non-empty list keeps the list visible without it.
                        if ((adapter != null && adapter.getItemCount() == 0) || loadData){
                            showRefreshing();
                        }
                    }
                });
                loadMoreController.disable();
            }

            @Override
            public void onFinish() {
                if (getActivity() == null
                        || getActivity().isFinishing()){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }
        };
        BaseTask.FailureCallback errorCallback = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult errorResult) {

                LogUtils.debug(
                        "errorCode: " + errorResult.getErrCode() + ", " +
                                "errorMsg: " + errorResult.getErrMsg());

                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }

                // Pull-to-refresh is re-enabled and the spinner stopped before the dialog appears.
                hideRefreshing();

                ErrorDialogHelper dialogHelper = new ErrorDialogHelper(getActivity());
                Dialog errorDialog = dialogHelper.createDialog(
                        errorResult.getException(), errorResult.getErrCode(),
                        errorResult.getErrMsg(),
                        new ErrorDialogHelper.NoOpCallback() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                // Retry reruns the same page request in the same mode, reusing the
                                // same params map.
                                loadSavedCompanies(requestParams, loadData);
                            }
                        });
                if (errorDialog != null) {
                    DialogManager.getInstance().addDialog(TAG, errorDialog);
                }
                // Re-enabling the lock lets the next scroll try the same page again, because page
                // only advances on success.
                if (loadMoreController != null){
                    loadMoreController.enable();
                }
            }
        };

        BaseTask.SuccessCallback successCallback = new BaseTask.SuccessCallback<CommonBaseHttpResult<BriefcompanyWrapperModel>>() {
            @Override
            public void onSuccess(CommonBaseHttpResult<BriefcompanyWrapperModel> result) {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }

                BriefcompanyWrapperModel wrapperModel = result.getResponseData();
                List<BaseCompany> jobList = wrapperModel.getJobList();

                // Joins the returned custno values with commas, for example "12,34,56", and hands
                // them to the read-state cache; an empty page skips the call.
                StringBuffer temp = new StringBuffer();
                Iterator<BaseCompany> iterator = jobList.iterator();
                while (iterator.hasNext()) {
                    temp.append(iterator.next().getCustno());
                    if (iterator.hasNext()) {
                        temp.append(",");
                    }
                }
                if (temp.length() > 0) {
                    SessionCache.getOrCreate(MainApp.getInstance(), "readed_saved_companylist").loadFlags(temp.toString());
                }

                List<RecyclerViewBaseAdapter.ContainerModel> newList = new ArrayList<>();
                for (BaseCompany data : jobList) {
                    // Every returned company is marked saved, since this list contains only saved
                    // companies; toggleSave reads this flag to decide the first tap.
                    if (data instanceof BriefCompanyModel) {
                        ((BriefCompanyModel) data).setSAVED("1"); //全部設為都已收藏
                    }
                    // 10002: saved company item type
                    newList.add(new RecyclerViewBaseAdapter.ContainerModel(10002, data));
                }
                if (adapter != null) {
                    // A full reload clears every row, including any marker, before the new page is
                    // added.
                    if (loadData){
                        adapter.clearItems();
                    }
                    // An empty page ends paging: the marker is removed and the lock, disabled in
                    // onStart, stays off until a refresh.
                    if (newList.size() == 0) {
                        int i = adapter.findLoadMoreIndex();
                        if (i >= 0) {
                            adapter.removeItem(i);
                        }
                        adapter.addAll(newList);
                    }else {
                        // When the marker exists, new rows are inserted at its index so it stays
                        // last, and the lock is re-enabled for the next page.
                        int i = adapter.findLoadMoreIndex();
                        if (i >= 0){
                            adapter.addAll(i, newList);
                            loadMoreController.enable();
                        }else {

                            adapter.addAll(newList);
                            // The marker is added only when the server reports more than one page
                            // and page has not passed the total; for example, totalPage 3 with
                            // page 1 adds it. Once it exists, paging continues until a response
                            // comes back empty.
                            if (wrapperModel.getTotalPage() > 1 && page <= wrapperModel.getTotalPage()) {
                                // 10001: load-more item type
                                adapter.add(new RecyclerViewBaseAdapter.ContainerModel(10001, null));
                                loadMoreController.enable();
                            }
                        }
                    }
                    // page advances after every successful response, including empty ones, so the
                    // next scroll fetch asks for the following page.
                    page++;
                    // The marker is left out of the count when its index is above 0; for example,
                    // 5 company rows plus the marker give 6 items and a count of 5, which
                    // VisibilityApplier then applies to the loading view.
                    int appliedSize = adapter.getItemCount();
                    if (adapter.findLoadMoreIndex() > 0){
                        appliedSize-=1;
                    }

                    if (getView() != null){
                        VisibilityApplier helper =  new VisibilityApplier(appliedSize);
                        helper.addView(ViewUtils2.findView((ViewGroup) getView(), R.id.loading));
                        helper.apply();
                    }
                }

                LogUtils.debug("rawJson: " + result.getRawJson());

                // Pull-to-refresh is re-enabled and the spinner stopped after every handled
                // success.
                hideRefreshing();
            }
        };

        ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
        apiUrlBuilder.setTag("TAG_FETCH_COMPANY_SAVED_LIST_URL");
        apiUrlBuilder.setCategory("GET");
        // When a fetch with this tag is running, none of the callbacks above fire for this call.
        if (!TaskRegistry.getInstance().isRunning(apiUrlBuilder.getTag())) {
            new CommonApiTask(apiUrlBuilder)
                    .setFinishListener(finishCallback)
                    .setFailureListener(errorCallback)
                    .setSuccessListener(successCallback)
                    .execute(requestParams);
        }
    }

    /**
     * Flips the subscription state: "1" becomes "0" and any other non-empty value becomes "1". An
     * empty state, from a null value or a model that is not a BriefCompanyModel, leaves the row
     * unchanged.
     */
    private void toggleSubscribe(final View view, final int position) {
        ViewGroup group = (ViewGroup) view;
        TextView subscribeText = (TextView) ViewUtils2.findView(group, R.id.txt_btn_subscribe);
        ImageView subscribeIcon = (ImageView) ViewUtils2.findView(group, R.id.img_subscribe);
        RecyclerViewBaseAdapter.ContainerModel model = adapter.getListItem(position);
        String subscribedState = subscribedState((BaseCompany) model._Model);
        if (!StringUtils.isEmpty(subscribedState)){
            String state = "1".equals(subscribedState) ? "0" : "1";
            subscribe((ViewGroup) view, subscribeText, subscribeIcon, (BaseCompany) model._Model, state);
        }
    }

    /**
     * Sends the subscribe or unsubscribe request for the target state. The row stays disabled
     * while the request runs, and the model and views change only on success.
     */
    private void subscribe(final ViewGroup group, final TextView textView, final ImageView imageView, final BaseCompany
            company, final String state) {
        if(!isLoggedIn()){
            LoginLauncher.openLoginForSource(getActivity(), MainApp.getInstance().getString(R.string.login_from_myotherapp));
            return;
        }

        Map<String, Object> requestParams = new ParamMap.ParamMapBuilder()
                .put("custno", company.getCustno())
                .build();
        requestParams.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
        requestParams.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        requestParams.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        requestParams.put("device_id", MainApp.getInstance().userJobbankToken);
        requestParams.put("device_type", "1");
        requestParams.put("app_version", MainApp.getInstance().appVersionName);

        BaseTask.SuccessCallback successCallback = new BaseTask.SuccessCallback<CommonBaseHttpResult>() {
            @Override
            public void onSuccess(CommonBaseHttpResult result) {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }
                applySubscribedState(textView, imageView, company, state);
            }
        };
        BaseTask.FailureCallback errorCallback = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult errorResult) {
                if (getActivity() == null || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }
                // On failure the same binder used on success is applied with the attempted state
                // and true instead of false, and no model field is changed.
                ViewStateBinder viewBinder = new ViewStateBinder(state, true);
                viewBinder.addView(imageView);
                viewBinder.addView(textView);
                viewBinder.apply();
                ErrorDialogHelper dialogHelper = new ErrorDialogHelper(
                        getActivity());
                Dialog errorDialog = dialogHelper.createDialog(
                        errorResult.getException(), errorResult.getErrCode(),
                        errorResult.getErrMsg(),
                        new ErrorDialogHelper.NoOpCallback() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                // Retry resends the same target state, not a new toggle, so
                                // repeated retries cannot flip the state back.
                                subscribe(group, textView, imageView, company, state);
                            }
                        });
                if (errorDialog != null) {
                    DialogManager.getInstance().addDialog(TAG, errorDialog);
                }
            }
        };

        FinishListener finishCallback = new FinishListener() {
            @Override
            public void onStart() {
                group.setEnabled(false);
            }

            @Override
            public void onFinish() {
                group.setEnabled(true);
            }
        };

        ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
        apiUrlBuilder.setCategory("GET");
        // The tag chosen by target state is both the request name and the TaskRegistry key;
        // subscribe and unsubscribe are checked separately, so one of each may run at once but
        // never two of the same direction.
        if ("1".equals(state))
            apiUrlBuilder.setTag("TAG_SUBSCRIBE_COMPANY_URL");
        else
            apiUrlBuilder.setTag("TAG_UNSUBSCRIBE_COMPANY_URL");

        if ("1".equals(state)) {
            if (TaskRegistry.getInstance().isRunning("TAG_SUBSCRIBE_COMPANY_URL")) {
                return;
            }
            // The analytics event is sent only when the request is actually started, after the
            // running-task check.
            helper.trackEvent(MainApp.getInstance().getString(R.string.event_subscribe_single_company_action), MainApp.getInstance().getString(R.string.event_save_companylist_label));
        } else {
            if (TaskRegistry.getInstance().isRunning("TAG_UNSUBSCRIBE_COMPANY_URL")) {
                return;
            }
            helper.trackEvent(MainApp.getInstance().getString(R.string.event_unsubscribe_single_company_action), MainApp.getInstance().getString(R.string.event_save_companylist_label));
        }
        new CommonApiTask(apiUrlBuilder)
                .setFinishListener(finishCallback)
                .setSuccessListener(successCallback)
                .setFailureListener(errorCallback)
                .execute(requestParams);
    }

    /**
     * Only a BriefCompanyModel is updated. Storing state in the model lets the next toggle flip
     * from the confirmed value, and the preference write happens for both subscribe and
     * unsubscribe.
     */
    private void applySubscribedState(TextView textView, ImageView imageView, BaseCompany company, String state){
        if (company instanceof BriefCompanyModel){
            ((BriefCompanyModel) company).setSUBSCRIBED(state);
            //訂閱公司
            if ("1".equals(state)){
                helper.trackEvent("subscribe", "buffet_company");
            }
            ViewStateBinder viewBinder = new ViewStateBinder(state, false);
            viewBinder.addView(imageView);
            viewBinder.addView(textView);
            viewBinder.apply();
            SharedPrefUtils.putValue("TAG_SUBSCRIBE", 1);
        }
    }

    /**
     * Returns "" for null values and other model types, which toggleSubscribe treats as a row that
     * cannot be toggled.
     */
    private String subscribedState(BaseCompany company){
        if (company instanceof BriefCompanyModel){
            return StringUtils.emptyIfNull(((BriefCompanyModel)company).getSUBSCRIBED());
        }
        return "";
    }

    /**
     * "1" unsaves and any other value, including "", saves; because the load sets every row to
     * "1", the first tap on a row unsaves it, and the row remains in the list with its new state.
     */
    private void toggleSave(View view, int position) {
        ViewGroup group = (ViewGroup) view;
        final ImageView imageView = (ImageView) ViewUtils2.findView(group, R.id.img_love);
        final TextView textView = (TextView) ViewUtils2.findView(group, R.id.txt_btn_saved);
        RecyclerViewBaseAdapter.ContainerModel model = adapter.getListItem(position);
        String savedState = savedState((BaseCompany) model._Model);
        if ("1".equals(savedState)){
            unsaveCompany(textView, imageView, (BaseCompany)model._Model);
        }else {
            saveCompany(textView, imageView, (BaseCompany) model._Model);
        }
    }

    /**
     * Saves the company on the server. The icon spins and is disabled while the request runs, and
     * only a successful response marks the model saved.
     */
    private void saveCompany(final TextView textView, final ImageView imageView, final BaseCompany company) {
        if(!isLoggedIn()){
            LoginLauncher.openLoginForSource(getActivity(), MainApp.getInstance().getString(R.string.login_from_myotherapp));
            return;
        }

        // Any non-null company passes the instanceof test, so only a null company yields an empty
        // custno.
        String custno = company instanceof BaseCompany? company.getCustno(): "";
        Map<String, Object> requestParams = new ParamMap.ParamMapBuilder()
                .put("custno", custno)
                .build();
        requestParams.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
        requestParams.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        requestParams.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        requestParams.put("device_id", MainApp.getInstance().userJobbankToken);
        requestParams.put("device_type", "1");
        requestParams.put("app_version", MainApp.getInstance().appVersionName);

        BaseTask.SuccessCallback successCallback = new BaseTask.SuccessCallback<CommonBaseHttpResult<String>>() {
            @Override
            public void onSuccess(CommonBaseHttpResult<String> result) {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }

                // The model is updated before the views, so a later toggleSave reads the new
                // state.
                setSavedState(company, "1");

                ViewStateBinder viewBinder = new ViewStateBinder("1", false);
                viewBinder.addView(imageView);
                viewBinder.addView(textView);
                viewBinder.apply();

                helper.trackEvent(
                        "act_buffet_company_star",
                        "buffet_company"
                );
            }
        };
        BaseTask.FailureCallback errorCallback = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult errorResult) {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }

                // On failure the binder is applied with "1" and true instead of false, and the
                // model's saved flag is left as it was.
                ViewStateBinder viewBinder = new ViewStateBinder("1", true);
                viewBinder.addView(imageView);
                viewBinder.addView(textView);
                viewBinder.apply();


                ErrorDialogHelper dialogHelper = new ErrorDialogHelper(
                        getActivity());
                Dialog errorDialog = dialogHelper.createDialog(
                        errorResult.getException(), errorResult.getErrCode(),
                        errorResult.getErrMsg(),
                        new ErrorDialogHelper.NoOpCallback() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                saveCompany(textView, imageView, company);
                            }
                        });
                if (errorDialog != null) {
                    DialogManager.getInstance().addDialog(TAG, errorDialog);
                }
            }
        };

        FinishListener finishCallback = new FinishListener() {
            @Override
            public void onStart() {
                imageView.setEnabled(false);
                imageView.setImageResource(R.drawable.buffet_icon_favorited_animation);
                Animation animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.rotate);
                animation.setRepeatCount(Animation.INFINITE);
                // The rotation repeats without end until onFinish clears it and re-enables the
                // icon.
                imageView.startAnimation(animation);
            }

            @Override
            public void onFinish() {
                imageView.clearAnimation();
                imageView.setEnabled(true);
            }
        };

        ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
        apiUrlBuilder.setTag("TAG_SAVE_COMPANY_URL");
        apiUrlBuilder.setCategory("GET");
        if (!TaskRegistry.getInstance().isRunning(apiUrlBuilder.getTag())) {
            // The analytics event is sent only when the request is actually started, after the
            // running-task check.
            helper.trackEvent(MainApp.getInstance().getString(R.string.event_save_single_company_action), MainApp.getInstance().getString(R.string.event_save_companylist_label));
            new CommonApiTask(apiUrlBuilder)
                    .setFinishListener(finishCallback)
                    .setSuccessListener(successCallback)
                    .setFailureListener(errorCallback)
                    .execute(requestParams);
        }
    }

    /**
     * Mirror of saveCompany for removal: on success the model's saved flag becomes "0", and the
     * failure and animation handling match saveCompany.
     */
    private void unsaveCompany(final TextView textView, final ImageView imageView, final BaseCompany company) {
        if(!isLoggedIn()){
            LoginLauncher.openLoginForSource(getActivity(), MainApp.getInstance().getString(R.string.login_from_myotherapp));
            return;
        }

        Map<String, Object> requestParams = new ParamMap.ParamMapBuilder()
                .put("custno", company.getCustno())
                .build();
        requestParams.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
        requestParams.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        requestParams.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        requestParams.put("device_id", MainApp.getInstance().userJobbankToken);
        requestParams.put("device_type", "1");
        requestParams.put("app_version", MainApp.getInstance().appVersionName);

        BaseTask.SuccessCallback successCallback = new BaseTask.SuccessCallback<CommonBaseHttpResult>() {
            @Override
            public void onSuccess(CommonBaseHttpResult result) {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }

                setSavedState(company, "0");
                ViewStateBinder viewBinder = new ViewStateBinder("0", false);
                viewBinder.addView(imageView);
                viewBinder.addView(textView);
                viewBinder.apply();

            }
        };
        BaseTask.FailureCallback errorCallback = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult errorResult) {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }
                ViewStateBinder viewBinder = new ViewStateBinder("0", true);
                viewBinder.addView(imageView);
                viewBinder.addView(textView);
                viewBinder.apply();


                ErrorDialogHelper dialogHelper = new ErrorDialogHelper(
                        getActivity());
                Dialog errorDialog = dialogHelper.createDialog(
                        errorResult.getException(), errorResult.getErrCode(),
                        errorResult.getErrMsg(),
                        new ErrorDialogHelper.NoOpCallback() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                unsaveCompany(textView, imageView, company);
                            }
                        });
                if (errorDialog != null) {
                    DialogManager.getInstance().addDialog(TAG, errorDialog);
                }
            }
        };

        FinishListener finishCallback = new FinishListener() {
            @Override
            public void onStart() {
                imageView.setEnabled(false);
                imageView.setImageResource(R.drawable.buffet_icon_favorited_animation);
                Animation animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.rotate);
                animation.setRepeatCount(Animation.INFINITE);
                imageView.startAnimation(animation);
            }

            @Override
            public void onFinish() {
                imageView.clearAnimation();
                imageView.setEnabled(true);
            }
        };

        ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
        apiUrlBuilder.setCategory("GET");
        apiUrlBuilder.setTag("TAG_UNSAVE_COMPANY_URL");
        if (!TaskRegistry.getInstance().isRunning(apiUrlBuilder.getTag())) {
            helper.trackEvent(MainApp.getInstance().getString(R.string.event_unsave_company_action), MainApp.getInstance().getString(R.string.event_save_companylist_label));
            new CommonApiTask(apiUrlBuilder)
                    .setFinishListener(finishCallback)
                    .setSuccessListener(successCallback)
                    .setFailureListener(errorCallback)
                    .execute(requestParams);
        }
    }

    /**
     * Models that are not BriefCompanyModel are ignored, so their saved state stays "".
     */
    private void setSavedState(BaseCompany company, String state){
        if (company instanceof BriefCompanyModel){
            ((BriefCompanyModel) company).setSAVED(state);
        }
    }

    private String savedState(BaseCompany company){
        if (company instanceof BriefCompanyModel){
            return StringUtils.emptyIfNull(((BriefCompanyModel)company).getSAVED());
        }
        return "";
    }

    /**
     * The lock is the class object, so all instances share it, and reads and writes of the flag
     * cannot interleave.
     */
    public boolean isUpdating(){
        synchronized (SaveCompaniesFragment.class){
            return updatingContent;
        }
    }

    private void markUpdating(){
        synchronized (SaveCompaniesFragment.class){
            updatingContent = true;
        }
    }

    private void clearUpdating(){
        synchronized (SaveCompaniesFragment.class){
            updatingContent = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a session, no listener is attached and nothing is loaded.
        if(!isLoggedIn()){
            return;
        }

        if (adapter != null){
            // The listener is attached first, so pages can load on scroll as soon as rows exist.
            setupScrollListener();
            // A refresh asked for while the fragment was paused runs here; reload clears the flag
            // because the fragment is now resumed.
            if (isUpdating()) {
                reload();
            }
            // An empty list with the loading view hidden triggers a full load of the current page.
            if (adapter.getItemCount() == 0 && !isLoadingVisible()) {
                loadSavedCompanies(new ParamMap.ParamMapBuilder()
                        .put("page", page)
                        .build(), true);
            }
        }
    }

    /**
     * Builds the scroll listener. On each scroll, pull-to-refresh is enabled only at the very top.
     * When the lock is enabled, the next page loads once the last visible row is an
     * EmptyViewHolder or once the lock reports the edge, using its value of 5. The lock is
     * disabled before each such fetch so further scroll events do nothing until the response
     * re-enables it.
     */
    private void setupScrollListener(){
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // While signed out, every scroll event opens the login screen.
                if(!isLoggedIn()){
                    LoginLauncher.openLoginForSource(getActivity(), MainApp.getInstance().getString(R.string.login_from_myotherapp));
                    return;
                }

                SwipeRefreshLayout view = (SwipeRefreshLayout) ViewUtils2.findView((ViewGroup) getView(), R.id.swipe_refresh_layout);
                if (!recyclerView.canScrollVertically(-1)) {
                    view.setEnabled(true);
                } else {
                    view.setEnabled(false);
                }

                if (loadMoreController.isEnabled()) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(layoutManager.findLastVisibleItemPosition());
                    if (viewHolder instanceof EmptyViewHolder) {
                        loadMoreController.disable();
                        SaveCompaniesFragment.this.loadSavedCompanies(new ParamMap.ParamMapBuilder()
                                .put("page", page)
                                .build(), false);
                    } else {
                        loadMoreController.canScrollWithCallback(recyclerView, dx, dy, 5, new DragCallback() {
                            @Override
                            public void onEdgeReached() {
                                loadMoreController.disable();
                                SaveCompaniesFragment.this.loadSavedCompanies(new ParamMap.ParamMapBuilder()
                                        .put("page", page)
                                        .build(), false);
                            }
                        });
                    }
                }
            }
        };
        RecyclerView recyclerView = (RecyclerView) ViewUtils2.findView((ViewGroup) getView(), R.id.recycler_view);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private boolean isLoggedIn() {
        // A user counts as signed in only when a user object exists and its id_ck_n value is
        // non-empty.
        if (MainApp.getInstance().currentUser == null
                || StringUtils.isEmpty(MainApp.getInstance().currentUser.getIdCK_N())
           ) {
            return false;
        }
        return true;
    }

    private boolean isLoadingVisible(){
        View view = ViewUtils2.findView((ViewGroup) getView(), R.id.loading);
        // A missing loading view counts as not visible.
        if (view != null && view.getVisibility() == View.VISIBLE){
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are dismissed only when the activity is finishing, so an ordinary pause keeps an
        // open error dialog.
        if (getActivity() != null && getActivity().isFinishing()) {
            DialogManager.getInstance().dismissAll(TAG);
        }
        RecyclerView recyclerView = (RecyclerView) ViewUtils2.findView((ViewGroup) getView(), R.id.recycler_view);
        // Removing the listener pairs with the attachment in onResume, so scrolling cannot trigger
        // fetches while paused.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState == null){
            return;
        }
        // Saves the page counter, a copy of all rows including any marker, the pending-refresh
        // flag and the lock state, so a restored list continues from the same page.
        outState.putInt(keyPageIndex, page);
        if (adapter != null){
            outState.putSerializable(keyAdapterList, new ArrayList(adapter.getListItems()));
        }
        outState.putBoolean(keyUpdateContent, updatingContent);
        outState.putBoolean(keyCanLoadMore, loadMoreController.isEnabled());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null){
            return;
        }

        page = savedInstanceState.getInt(keyPageIndex);
        if (adapter != null){
            // Restored rows are appended to the adapter as it stands.
            adapter.addAll((ArrayList) savedInstanceState.getSerializable(keyAdapterList));
        }
        updatingContent = savedInstanceState.getBoolean(keyUpdateContent, false);
        // The lock is restored explicitly, so paging resumes only if it was enabled when the state
        // was saved.
        if (savedInstanceState.getBoolean(keyCanLoadMore, false)){
            loadMoreController.enable();
        }else {
            loadMoreController.disable();
        }
    }

    /**
     * Does nothing without a view or refresh layout; otherwise it re-enables pulling and stops the
     * spinner, undoing showRefreshing and the refresh start.
     */
    private void hideRefreshing(){
        if (getView() != null){
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2.findView((ViewGroup) getView(), R.id.swipe_refresh_layout);
            if (refreshLayout != null){
                refreshLayout.setEnabled(true);
                refreshLayout.setRefreshing(false);
            }
        }
    }

    private void showRefreshing(){
        if (getView() != null) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2.findView((ViewGroup) getView(), R.id.swipe_refresh_layout);
            if (refreshLayout != null){
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void refresh() {
        // The flag is set before reload. reload clears it only when a view exists and the
        // fragment is resumed, so any other refresh is kept and carried out by the next onResume.
        markUpdating();
        reload();
    }

    private void reload(){
        // Without a view or while not resumed, nothing happens and the flag stays set for the next
        // onResume.
        if (getView() != null && isResumed()) {
            clearUpdating();

            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2.findView((ViewGroup) getView(), 2131296840);
            if (refreshLayout != null){
                refreshLayout.setRefreshing(true);
                refreshLayout.setEnabled(false);
            }

            // Resetting to page 1 with loadData true makes the success callback clear the list,
            // re-add the marker when more pages exist, and restart page counting.
            page = 1;
            loadSavedCompanies(new ParamMap.ParamMapBuilder()
                    .put("page", String.valueOf(page))
                    .build(), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null){
            // The adapter is released before both references are dropped.
            adapter.release();
        }
        adapter = null;
        loadMoreController = null;
    }

    /**
     * Span-size lookup for the single-column grid; the lookup gets the row's view type and returns
     * 1 for every value, so each row fills the whole width.
     */
    static class SingleSpanLookup {
        private SingleSpanLookup(){}

        private int getSpanSize(int position){
            switch (position){
                default:
                    return 1;
            }
        }
    }

    /**
     * Zeroes every item-animator duration, turns off change animations, then removes the animator,
     * so row inserts and state changes redraw without animation.
     */
    private void disableItemAnimations(RecyclerView list){
        list.getItemAnimator().setChangeDuration(0L);
        list.getItemAnimator().setMoveDuration(0L);
        list.getItemAnimator().setAddDuration(0L);
        list.getItemAnimator().setRemoveDuration(0L);
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        list.setItemAnimator(null);
    }
}
