/*
 * Shows one page of apply-analysis results for a job as a list of names, each with a percentage
 * and a progress bar. When its view is built, the page requests data only if it is the activity's
 * selected page or next to it. Other pages wait until setUserVisibleHint reports them visible. A
 * request sends the login parameters plus the page type and job number. A successful reply that
 * has a list is stored in result and drawn by showList, which also writes the reply's update time
 * into the activity's title. The result field outlives view rebuilds, so a page that already holds
 * data redraws it without a new request.
 */
package com.m104;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.job.ApplyAnalysisJobs;
import com.e104.entity.job.ApplyAnalysisJobsBaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.LogUtils;
import unnamed.RequestEncoder;
import unnamed.RequestParams;

@SuppressLint("InflateParams")
public class ApplyAnalysisFragment extends Fragment {

    private static final String TAG = ApplyAnalysisFragment.class.getSimpleName();
    private View rootView;
    private ListView listView;
    private Button actionButton;
    private TextView emptyView;
    private JobAdapter adapter;
    private ApplyAnalysisJobsBaseResult result;
    private int type;
    private String jobNo;

    protected Map<String, String> params = new HashMap<String, String>();

    /**
     * type is the page index that is compared with the activity's selectedPage, and it is also
     * sent as the type parameter; jobNo is sent as j.
     */
    public ApplyAnalysisFragment(int type, String jobNo) {
        this.type = type;
        this.jobNo = jobNo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.item_applyanalysis_listview, null);

        bindViews();

        // Fetches only when nothing is stored yet and the page is within one of the selected page.
        // Example: with selectedPage 2, type 3 matches type - 1 and fetches; type 5 matches
        // nothing and falls through to showList, which shows the empty view while result is null.
        if (result == null && (((ApplyAnalysisActivity) getActivity()).selectedPage == type || ((ApplyAnalysisActivity) getActivity()).selectedPage == type - 1 || ((ApplyAnalysisActivity) getActivity()).selectedPage == type + 1)) {
            queryData();
        } else {
            showList();
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page built while it was not next to the selected one fetches once it is shown.
        if (isVisibleToUser && result == null && rootView != null && getActivity() != null) {
            queryData();
        }
    }

    private void queryData() {
        LogUtils.error("queryData", "" + type);
        Map<String, String> extras = new HashMap<String, String>();
        // String concatenation turns a null jobNo into the text null instead of throwing.
        extras.put("type", "" + type);
        extras.put("j", "" + jobNo);

        requestApplyAnalysis(
                RequestParams.getInstance().getLoginParams(),
                extras
        );
    }

    /**
     * baseParams and extras are final so the retry callback can enqueue a fresh call with the same
     * maps.
     */
    private void requestApplyAnalysis(final Map<String, String> baseParams, final Map<String, String> extras) {
        RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path)
                .createService(JobService.class)
                .requestApplyAnalysisToJob(
                        RequestEncoder.encode(baseParams),
                        RequestEncoder.encode(extras)
                )
                .enqueue(new ErrorAwareCallBack<ApplyAnalysisJobsBaseResult>(getActivity(), false) {

                    @Override
                    public void onFail(ApplyAnalysisJobsBaseResult r) {

                    }

                    @Override
                    public void onSuccess(ApplyAnalysisJobsBaseResult r) {
                        // A reply without a list is ignored, so result stays null and
                        // setUserVisibleHint requests again the next time the page becomes
                        // visible.
                        if (r != null && r.getLIST() != null) {
                            ApplyAnalysisFragment.this.result = r;
                            showList();
                        }
                    }

                    @Override
                    public void onRetry() {
                        requestApplyAnalysis(baseParams, extras);
                    }
                }
                    .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {

                        @Override
                        public void actionProgressOperator(boolean leavePage) {

                        }
                    })
                );
    }

    private void bindViews() {
        listView = (ListView) rootView.findViewById(R.id.listView);
        actionButton = (Button) rootView.findViewById(R.id.button);
        emptyView = (TextView) rootView.findViewById(R.id.emptyView);
    }


    /**
     * Chooses between the empty view and the list: a null result, a null list or a list of size 0
     * all show the empty view. Any exception while drawing is printed, and the views keep whatever
     * state they had reached.
     */
    private void showList() {
        try {
            if (result == null || result.getLIST() == null || result.getLIST().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                // A new adapter is built on every call, and its jobs must be set before setAdapter
                // because getCount reads jobs.size().
                adapter = new JobAdapter();
                adapter.jobs = result.getLIST();
                listView.setAdapter(adapter);
                ((ApplyAnalysisActivity) getActivity()).titleView.setText(getString(R.string.applyAnalysisJobsTitle) + result.getUPDATE_TIME());

                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class JobAdapter extends BaseAdapter {

        List<ApplyAnalysisJobs.ApplyAnalysisJob> jobs;

        @Override
        public int getCount() {
            return jobs.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses recycled rows through the ViewHolder kept in the row's tag, so findViewById runs
         * only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_applyanalysis_job, null);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.titleView);
                holder.percentView = (TextView) convertView.findViewById(R.id.summaryView);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            holder.nameView.setText(jobs.get(position).getNAME());
            holder.percentView.setText(jobs.get(position).getPERCENT() + "%");
            // The percent text is parsed as a double and then truncated by the int cast: "72.5"
            // shows as 72.5% in the text and as 72 on the bar.
            double percent = Double.valueOf(jobs.get(position).getPERCENT());
            try {
                holder.progressBar.setProgress((int) percent);
            } catch (Exception e) {

            }
            return convertView;
        }


        public class ViewHolder {
            public TextView nameView;
            public TextView percentView;
            public ProgressBar progressBar;
        }

    }


}
