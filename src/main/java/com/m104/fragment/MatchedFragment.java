/*
 * Shows the user's matched-job rules in a list, loading them through JobService and marking each
 * row with an unread count taken from BadgeHelper. refreshWhenVisible is the gate for loading: the
 * user must be logged in, the fragment visible and resumed, and any parent not hidden. Even then,
 * a request goes out only when no rules are held yet or requestRefresh has set needsRefresh.
 * requestRules stores the response in rules, and showRules copies it into RuleAdapter and posts a
 * StatusCount. Tapping a row clears its count through updateCounts and opens
 * MatchedJobListActivity; the menu action opens AddMatchedRuleActivity.
 */
package com.m104.fragment;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.UserBadge;
import com.e104.entity.job.MatchedRule;
import com.e104.entity.job.MatchedRuleWrapper;
import com.m104.MainApp;
import com.m104.R;
import com.m104.listener.OnRcvScrollListener;
import com.m104.match.AddMatchedRuleActivity;
import com.m104.match.MatchedJobListActivity;
import com.m104.match.services.MatchedRuleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiConfig;
import unnamed.BadgeHelper;
import unnamed.BaseRecyclerAdapter;
import unnamed.DividerItemDecoration;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ItemViewHolder;
import unnamed.KeywordItem;
import unnamed.LogUtils;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.StatusCount;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class MatchedFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private RuleAdapter<?> adapter;
    private List<MatchedRule> rules;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set while a rule request is running; swipe refresh does nothing during that time.
     */
    private boolean loading = false;
    /**
     * Mirrors the user-visible hint; loading and the screen view happen only while it is true.
     */
    private boolean visibleToUser = false;
    /**
     * Forces one reload on the next visible pass, even when rules are already held.
     */
    private boolean needsRefresh = false;
    /**
     * True once showRules has rendered a non-null list into the current view. onCreateView clears
     * it so that a recreated view is redrawn from the held rules.
     */
    private boolean dataLoaded = false;
    /**
     * Number of rules last shown; it is passed to the add-rule screen.
     */
    private int jobCount;
    private String conditionKey = "match_condition";
    /**
     * Unread counts per rule as strings, indexed by row position, read from BadgeHelper.
     */
    private String[] counts;

    /**
     * context is not used; the bundle is only attached as arguments.
     */
    public static MatchedFragment newInstanceWithArgs(Context context,
                                                      Bundle args) {
        MatchedFragment fragment = new MatchedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MatchedFragment newInstance() {
        MatchedFragment fragment = new MatchedFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add action comes from this options menu. EventBus registration made here lasts until
        // onDestroy, so events arrive even while the fragment is stopped.
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_matched, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                openAddRule();
                break;
            default:
                // Not one of ours. Perform default menu processing
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Starts the add screen with an empty MatchedRuleModel and request code 10401. Because it is
     * started through the activity, the result goes to the activity's onActivityResult, not to
     * this fragment's.
     */
    private void openAddRule() {
        Bundle bundle = new Bundle();
        MatchedRuleModel model = new MatchedRuleModel();
        bundle.putSerializable("MATCHED_RULE_MODEL", model);
        bundle.putBoolean("ADD_NEW_RULE", true);
        bundle.putInt("COUNT_OF_DATA", jobCount);
        ActivityCompat.startActivityForResult(getActivity(), new Intent()
                        .setClass(getActivity(), AddMatchedRuleActivity.class).putExtras(bundle),
                10401, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cleared so that refreshWhenVisible redraws the held rules into the new view.
        dataLoaded = false;
        return inflater.inflate(R.layout.fragment_whitelist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListeners();

    }

    /**
     * Uses a fresh login-params map on every call.
     */
    private void loadRules(final boolean fromOnCreateView) {
        params = RequestParams.getInstance().getLoginParams();
        requestRules(fromOnCreateView, params);
    }

    /**
     * Loads the rule list. When fromOnCreateView is true it also turns the spinner on, which the
     * swipe gesture otherwise does itself. onRetry resends the same params map.
     */
    private void requestRules(final boolean fromOnCreateView, final Map<String, String> mapParams) {
        loading = true;
        if (fromOnCreateView) {
            // Posted so the spinner change runs from the view's message queue after any pending
            // layout work.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });

        }
        // A service is built for each request from the configured base URL and path, and the
        // params are encoded by RequestEncoder before sending.
        JobService jobService = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.path).createService(JobService.class);
        jobService.requestMatchedRuleList(RequestEncoder.encode(mapParams)).enqueue(new ErrorAwareCallBack<BaseResult<MatchedRuleWrapper>>(getActivity()) {
                         @Override
                         public void onSuccess(BaseResult<MatchedRuleWrapper> result) {
                             // rules is replaced only for a non-null payload; a failed or empty
                             // response leaves the previous rules in place.
                             if (result != null && result.getOBJECT() != null) {
                                 rules = result.getOBJECT().getList();
                                showRules();
                             }
                         }

                         @Override
                         public void onFail(BaseResult<MatchedRuleWrapper> result) {
                             if (result != null && result.getOBJECT() != null) {

                             }
                         }

                         @Override
                         public void onRetry() {
                             requestRules(fromOnCreateView, mapParams);
                         }
                     }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                         @Override
                         public void actionProgressOperator(boolean isShow) {
                             // Only the hide signal is acted on: it ends the loading state and the
                             // spinner, whether the call succeeded or failed.
                             if (!isShow) {
                                 refreshLayout.setRefreshing(false);
                                 loading = false;
                                 stopLoading();
                             }
                         }
                     })

        );
    }

    @Override
    protected void initViews(View view) {
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);

        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.pull_to_refresh_list_frame);

        refreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Ignored while a request is running. Passes false because the swipe
                        // gesture already shows the spinner.
                        if (!loading)
                            loadRules(false);
                    }
                });

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
    }

    @Override
    protected void initListeners() {

        recyclerView.setLayoutManager(new LinearLayoutManager(
                recyclerView.getContext()));

        recyclerView.addItemDecoration(new DividerItemDecoration(activity
                .getApplicationContext()));

        // The adapter is created once per fragment instance and set on each new list view.
        if (adapter == null) {
            adapter = new RuleAdapter<>(activity, new ArrayList<>());
        }
        recyclerView.setAdapter(adapter);

        OnRcvScrollListener scrollListener = new OnRcvScrollListener();
        scrollListener
                .setTopStateListener(new OnRcvScrollListener.OnTopStateListener() {
                    @Override
                    public void onTopStateChanged(boolean isTopVisible) {

                    }
                });
        scrollListener
                .setLoadMoreListener(new OnRcvScrollListener.OnLoadMoreListener() {
                    @Override
                    public void onScrollPositionChanged(int dy, int lastVisiblePosition) {

                    }

                    @Override
                    public void onLoadMore() {
                        LogUtils.error("onBottom", "onBottom");
                    }
                });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoogleAnalyticsTracker
                        .getInstance()
                        .sendEventByResId(R.string.track_category_list,
                                R.string.track_action_click_category_row);

                // Taps made while the list is refreshing only send the tracking event.
                if (!isRefreshing()) {
                    // Zeroes this row's unread count in BadgeHelper and stores the sum of the
                    // other rows. It then posts the current UserBadge so that subscribers,
                    // including onEvent here, pick up the new totals.
                    updateCounts(counts, position, 0);
                    EventBus.getDefault().post(
                            BadgeHelper.getInstance()
                                    .getUserBadge());
                    TextView subCountTv = (TextView) view
                            .findViewById(R.id.matched_sub_tv);

                    // The tapped row's badge is hidden immediately instead of waiting for the row
                    // to be bound again.
                    subCountTv.setVisibility(View.INVISIBLE);
                    MatchedRule rule = adapter.rules.get(position);

                    // Opens the job list only when the rule has a count string; otherwise the tap
                    // just clears the badge. Uses request code 10402, and COUNT_OF_DATA holds the
                    // row position.
                    if (!TextUtils.isEmpty(rule.getCount())) {
                        Intent intent = new Intent(activity,
                                MatchedJobListActivity.class);

                        intent.putExtra("rule", rule.getItemNo());
                        intent.putExtra("ruleTitle", rule.getTitle());
                        intent.putExtra("editRule", true);
                        intent.putExtra("sno_code", StringUtils.emptyIfNull(rule.getSnoCode()));
                        intent.putExtra("item_no_code", StringUtils.emptyIfNull(rule.getItemNoCode()));
                        intent.putExtra("COUNT_OF_DATA", position);
                        intent.putExtra("condition_desc", rule.getConditionDesc());

                        ActivityCompat
                                .startActivityForResult(
                                        getActivity(),
                                        intent,
                                        10402,
                                        null);

                    }

                }

            }
        });

        recyclerView.setOnScrollListener(scrollListener);
    }

    /**
     * Renders rules only while the activity is alive and this fragment is resumed. Otherwise it
     * returns without setting dataLoaded, so a later refreshWhenVisible tries again. A non-empty
     * list replaces the adapter's rules and shows the list; an empty list shows the empty view.
     * Both cases post StatusCount with the size.
     */
    private void showRules() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isResumed()) {
                loading = false;
                if (rules != null) {
                    jobCount = rules.size();

                    if (rules.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.rules = rules;
                        adapter.notifyDataSetChanged();

                        EventBus.getDefault().post(
                                new StatusCount(true, rules.size()));
                    } else if (rules.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                        EventBus.getDefault().post(new StatusCount(true, 0));
                    }
                    dataLoaded = true;
                } else {
                    // With no rules held, jobCount is 0 and dataLoaded stays false.
                    jobCount = 0;
                }
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes true, so becoming visible both loads when needed and sends the screen view.
        if (getUserVisibleHint()) {
            // fragment可见
            this.visibleToUser = true;
            refreshWhenVisible(true);
        } else {
            // fragment不可见
            this.visibleToUser = false;
        }

    }

    /**
     * fromOnResume decides whether showToast runs, and that method only sends the screen view.
     * Example: on a first resume with rules null and visibleToUser true, showRules only sets
     * jobCount to 0, loadRules(true) starts the request with the spinner, and the screen view is
     * sent.
     */
    private void refreshWhenVisible(boolean fromOnResume) {
        if (!MainApp.getInstance().isLoggedIn()) {
            return;
        }

        // 判断所在的Fragment是否可见
        boolean fragmentVisible = true;
        if (getParentFragment() != null) {
            // 有parent，说明是内部fragment
            fragmentVisible = (!getParentFragment().isHidden());
        }

        // 当前fragment，可见，最外层的fragment也可见，resume了->可以刷新
        if (isVisible() && fragmentVisible && isResumed()) {
            if (!dataLoaded) {
                showRules();
            }
            if (visibleToUser) {
                if (this.rules == null || needsRefresh) {
                    needsRefresh = false;
                    loadRules(true);
                }

                if (fromOnResume) {
                    showToast();
                }
            }
        }

    }

    public void showToast() {
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(
                R.string.googleanalytics_matched);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // counts is read again before the refresh so that rows bound afterwards show current badge
        // values.
        counts = BadgeHelper.getInstance().getJobMatchedSubs();
        refreshWhenVisible(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBadge badge) {
        LogUtils.error("onEvent", badge.getJobmatchedlistBadge() + " " + badge.getJobmatchedlistSubBadge());
        // Rows already on screen show the new counts only when next bound; this handler does not
        // notify the adapter.
        counts = BadgeHelper.getInstance().getJobMatchedSubs();
        refreshWhenVisible(false);
    }

    public void requestRefresh() {
        needsRefresh = true;
        refreshWhenVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(KeywordItem keywordItem) {
        // Reacts only to KeywordItem events whose keyword is this class's fully qualified name.
        if (MatchedFragment.class.getName().equals(keywordItem.getKeyword())) {
            requestRefresh();
        }
    }

    /**
     * Rebuilds the comma-joined count string with the entry at index replaced by value, adds up
     * the other entries, and saves both through BadgeHelper. It returns the replaced entry, or
     * "-1" when countsArray is null, in which case nothing is saved. Example: {"3","x","5"}, index
     * 0, value 0 gives "0,x,5", a total of 5, and returns "3". "x" counts as 0 but is kept as
     * text, and the replaced slot is not added to the total.
     */
    private String updateCounts(String[] countsArray, int index, int value) {
        String count = "-1";
        if (countsArray != null) {
            StringBuffer sb = new StringBuffer();
            int totalCount = 0;
            int num = 0;
            for (int i = 0; i < countsArray.length; i++) {
                if (i == index) {
                    count = countsArray[i];
                    sb.append(value).append(",");
                } else {

                    try {
                        num = Integer.parseInt(countsArray[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    totalCount += num;
                    sb.append(countsArray[i]).append(",");
                }
            }
            // Drops the trailing comma; an empty array leaves the string empty and the total at 0.
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
            BadgeHelper.getInstance().setJobMatchedListWithSub(totalCount,
                    sb.toString());
        }

        return count;
    }

    public int getJobCount() {
        return jobCount;
    }

    /**
     * 供外部调用使用
     */
    public boolean isRefreshing() {
        // Looks the layout up again from the current view and returns false when the lookup finds
        // nothing.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils
                .findViewById(getView(), R.id.pull_to_refresh_list_frame);
        return refreshLayout != null ? refreshLayout.isRefreshing() : false;
    }

    /**
     * Row count, ids and binding all read the adapter's own rules field, which showRules
     * reassigns; the list given to the constructor goes only to BaseRecyclerAdapter.
     */
    class RuleAdapter<T extends MatchedRule> extends BaseRecyclerAdapter<T, Object> {

        List<MatchedRule> rules = new ArrayList<>();

        public RuleAdapter(Context context, List<T> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_match;
        }

        @Override
        public int getItemCount() {
            return rules.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids come from itemNo parsed as a long, so every rule's itemNo must be numeric.
            return Long.parseLong(rules.get(position).getItemNo());
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TextView titleTv = (TextView) holder.findViewById(R.id.matched_title_tv);
            TextView matchedSubTv = (TextView) holder
                    .findViewById(R.id.matched_sub_tv);
            TextView matchedCondition = (TextView) holder
                    .findViewById(R.id.matched_condition);


            ImageView indicator = (ImageView) holder
                    .findViewById(R.id.matched_indicator);
            MatchedRule matchedRule = rules.get(position);
            // Title and count are joined: for example, title "Sales" with count "12" gives
            // "Sales(12)", and a null count prints as "null".
            titleTv.setText(matchedRule.getTitle() + "(" + matchedRule.getCount() + ")");

            indicator.setVisibility(View.VISIBLE);


            // The badge uses the count at the same position. A count of 0, a negative count or an
            // unparseable one hides it; 1 to 99 shows the number; 150 shows "99+". A missing
            // counts array, or a position past its end, also hides it.
            if (counts != null && position < counts.length) {
                int count = 0;
                try {

                    count += Integer.parseInt(counts[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                    count = 0;
                }

                if (count > 0) {
                    if (count > 99) {
                        matchedSubTv.setText("99+");
                    } else {
                        matchedSubTv.setText(String.valueOf(count));
                    }


                    matchedSubTv
                            .setVisibility(View.VISIBLE);
                } else {
                    matchedSubTv
                            .setVisibility(View.INVISIBLE);

                }

            } else {
                matchedSubTv
                        .setVisibility(View.INVISIBLE);
            }

            matchedCondition.setText(matchedRule.getConditionDesc());
        }
    }
}
