/*
 * Shows one company's notice thread for a job as a list of messages, loaded a page at a time from
 * CompanyService.requestNewNoticedDetail. Each request goes through loadDetail, and showDetail
 * prepends the returned page to the shared items list, so older pages appear above newer ones. The
 * reply bar at the bottom opens ContactToCompanyActivity; a successful reply returns through
 * onActivityResult and reloads from page 1. The loading flag, the pageNo counter and the mutable
 * params map are shared by the first load, pull-to-refresh, "load more", retry and reload. Each
 * one must keep pageNo equal to the page number last put into params.
 */
package com.m104.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CompanyService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.AttachItem;
import com.e104.entity.company.NewCompanyNoticeDetail;
import com.e104.entity.company.NewCompanyNoticeDetailData;
import com.e104.entity.company.NewCompanyNoticeDetailHeader;
import com.m104.BaseActivity;
import com.m104.CompanyDetailActivity;
import com.m104.ContactToCompanyActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.map.ShowMapActivity;
import com.m104.search.SearchSnapShotDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.ResumeDialogHelper;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

@SuppressLint({"InflateParams", "CutPasteId", "InlinedApi", "WorldReadableFiles"})
public class NewNoticedCompanyDetailActivity extends BaseActivity {

    private Context context;
    private ImageView backButton, networkErrorView;
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NoticeAdapter adapter;
    private TextView companyNameView;
    private RelativeLayout loadMoreLayout;
    private Button loadMoreButton;
    private LinearLayout replyLayout, replyOneLayout, replyTwoLayout, replyThreeLayout;
    private RelativeLayout extraLayout1, extraLayout2, replyBtnCountLayout;
    // Header of the latest response; it stays null until the first successful load, and click
    // handlers check it before use.
    private NewCompanyNoticeDetailHeader noticeHeader;
    private String jobNo, jobName, custNo, custName, status;
    // Copied from the header's IS_SHOW_REPLY_BTN; reply buttons are shown only when it equals "1".
    private String showReplyBtn = "0";
    // Copied from the header's IS_CAN_REPLY; a non-empty value is shown as an alert in place of
    // opening the reply screen.
    private String canReply = "";
    // Starts true, so pull-to-refresh is ignored until the first request's progress callback
    // reports completion.
    private boolean loading = true;
    // Holds the page number most recently requested: each request puts pageNo + 1 into params and
    // then increments, so it is 1 after the first load.
    private int pageNo = 0;
    // Rows in display order, oldest page first; a trailing null entry stands for the company
    // profile row. After the first showDetail the adapter shares this same list.
    private List<NewCompanyNoticeDetailData> items = new ArrayList<>();
    private boolean autoScroll = true;
    // One map reused for every request; only "pageno" changes after onCreate fills in the job and
    // company fields.
    private Map<String, String> params = new HashMap<>();

    // Builds the list with an inflated header, reads the job and company extras into params, and
    // starts the first page load with a loading dialog.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_newnoticed_company_detail);
        adapter = new NoticeAdapter();
        networkErrorView = (ImageView) findViewById(R.id.iv_network_error);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // Inflated with no parent because it is added to the ListView as a header view; it holds
        // the company name and the "load more" row.
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_newnoticed_company_detail_header, null);

        companyNameView = (TextView) header.findViewById(R.id.tv_com_name);
        companyNameView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both the customer number and the "c" value are required to open the company
                // screen; the click is ignored if either is missing.
                if (noticeHeader != null) {
                    if (noticeHeader.getCUSTNO() == null || noticeHeader.getC() == null) {
                        return;
                    }

                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_category_notice, R.string.ga_action_noticed_company_detail_company_info);

                    Intent intent = new Intent(context, CompanyDetailActivity.class);
                    intent.putExtra("COME_FROM_TYPE", 5);
                    intent.putExtra("custno", noticeHeader.getCUSTNO());
                    intent.putExtra("c", noticeHeader.getC());
                    startActivity(intent);
                }
            }
        });

        loadMoreLayout = (RelativeLayout) header.findViewById(R.id.rl_load_more);
        loadMoreButton = (Button) header.findViewById(R.id.btn_load_more);
        replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
        extraLayout1 = (RelativeLayout) findViewById(R.id.rl_extra_1);
        replyOneLayout = (LinearLayout) findViewById(R.id.ll_reply_one);
        extraLayout2 = (RelativeLayout) findViewById(R.id.rl_extra_2);
        replyTwoLayout = (LinearLayout) findViewById(R.id.ll_reply_two);
        replyBtnCountLayout = (RelativeLayout) findViewById(R.id.rl_reply_btn_count);
        replyThreeLayout = (LinearLayout) findViewById(R.id.ll_reply_three);

        listView = (ListView) findViewById(R.id.lv_notice);
        // As a header, this view takes list position 0, so adapter index i is shown at list
        // position i + 1; showDetail relies on this when it sets the selection.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Skips the refresh while a request is in flight; otherwise it clears rows, hides
                // the reply bar and "load more", and asks again for page 1.
                if (!loading) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    replyLayout.setVisibility(View.GONE);
                    loadMoreLayout.setVisibility(View.GONE);
                    loading = true;
                    pageNo = 0;
                    // Same pattern as every load: with pageNo reset to 0 this sends pageno "1" and
                    // leaves pageNo at 1, which showDetail treats as a first page.
                    params.put("pageno", pageNo + 1 + "");
                    pageNo++;
                    loadDetail(query, params);
                }
            }
        });

        listView.setFadingEdgeLength(0);

        replyLayout.setVisibility(View.GONE);

        // These extras fill the request body; any missing extra is stored as a null value in
        // params.
        jobNo = getIntent().getStringExtra("jobNo");
        jobName = getIntent().getStringExtra("jobName");
        custNo = getIntent().getStringExtra("custNo");
        custName = getIntent().getStringExtra("custName");
        status = getIntent().getStringExtra("status");

        // Login parameters sent alongside params as the encoded query of each request.
        query = RequestParams.getInstance().getLoginParams();
        params.put("jobno", jobNo);
        params.put("jobname", jobName);
        params.put("custno", custNo);
        params.put("custname", custName);
        params.put("jobstatus", status);

        params.put("pageno", pageNo + 1 + "");
        pageNo++;

        showLoadingDialog(R.string.loading);
        loadDetail(query, params);

        listView.clearFocus();

        // Requests the next page with the same params; for example, after page 2 has loaded this
        // sends pageno "3" and leaves pageNo at 3.
        loadMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("pageno", pageNo + 1 + "");
                pageNo++;
                showLoadingDialog(R.string.loading);
                loadDetail(query, params);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request code 100 is the one every reply button uses for ContactToCompanyActivity; a
            // RESULT_OK reply clears the thread and reloads it from page 1.
            if (requestCode == 100) {
                replyLayout.setVisibility(View.GONE);
                items.clear();
                adapter.notifyDataSetChanged();
                pageNo = 0;
                params.put("pageno", pageNo + 1 + "");
                pageNo++;
                loadMoreLayout.setVisibility(View.GONE);
                showLoadingDialog(R.string.loading);
                loadDetail(query, params);
            }
        }
    }

    // Recorded so that onResume can tell whether the last paused screen was this same screen
    // class.
    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = NewNoticedCompanyDetailActivity.class;
    }

    // Leaves the screen if the user is no longer logged in; otherwise it updates the network error
    // icon, loads the home page into WebViewHolder and sends a screen-view event.
    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = NewNoticedCompanyDetailActivity.class;

        if (MainApp.getInstance().isLoggedIn()) {
            if (NetworkUtil.isNetworkAvailable(this)) {

                // currentActivityClass was just set to this class, so this holds only when the
                // last screen paused was also this class.
                if ((MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass)) {
                    if (!MainApp.getInstance().isEvaluationShown) {
                        // The flag is set before the task runs, so UpdateCheckTask starts at most
                        // once while isEvaluationShown stays true.
                        MainApp.getInstance().isEvaluationShown = true;

                        showLoadingDialog(R.string.loading);
                        new UpdateCheckTask(this).execute(new Map[]{null});
                    }
                }

                networkErrorView.setVisibility(View.GONE);
            } else {
                networkErrorView.setVisibility(View.VISIBLE);
            }

            WebViewHolder.loadHomePage();
            GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_view_notice_newnotice_detail);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    // Binds the first reply button with reply status "1"; msg is the current canReply value,
    // captured when showDetail binds the button.
    private void bindReplyButton1(final String msg) {
        replyOneLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_common_contact_to_company, R.string.ga_category_resume);
                // When showConfirmDialog returns true, the click does nothing further here.
                if (!ResumeDialogHelper.showConfirmDialog(context)) {
                    if (!TextUtils.isEmpty(msg)) {
                        // A non-empty msg blocks the reply: it is shown as an alert and the
                        // contact screen is not opened.
                        showAlertDialog("", msg, R.string.okay, null, -1, null);
                    } else if (noticeHeader != null) {
                        Intent intent = new Intent();
                        intent.setClass(context, ContactToCompanyActivity.class);
                        intent.putExtra("replyStatus", "1");
                        intent.putExtra("header", noticeHeader);
                        startActivityForResult(intent, 100);
                    }
                }
            }
        });
    }

    // Same flow as bindReplyButton1, with its own analytics event and reply status "2".
    private void bindReplyButton2(final String msg) {
        replyTwoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_noticed_company_detet_contact_to_company, R.string.ga_category_resume);
                if (!ResumeDialogHelper.showConfirmDialog(context)) {
                    if (!TextUtils.isEmpty(msg)) {
                        showAlertDialog("", msg, R.string.okay, null, -1, null);
                    } else if (noticeHeader != null) {
                        Intent intent = new Intent();
                        intent.setClass(context, ContactToCompanyActivity.class);
                        intent.putExtra("replyStatus", "2");
                        intent.putExtra("header", noticeHeader);
                        startActivityForResult(intent, 100);
                    }
                }
            }
        });
    }

    // Same flow with reply status "3"; showDetail binds it only when the header's REPLY_BTN_COUNT
    // is "3".
    private void bindReplyButton3(final String msg) {
        replyThreeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_extra_company_detail_contact_to_company_button, R.string.ga_category_resume);
                if (!ResumeDialogHelper.showConfirmDialog(context)) {
                    if (!TextUtils.isEmpty(msg)) {
                        showAlertDialog("", msg, R.string.okay, null, -1, null);
                    } else if (noticeHeader != null) {
                        Intent intent = new Intent();
                        intent.setClass(context, ContactToCompanyActivity.class);
                        intent.putExtra("replyStatus", "3");
                        intent.putExtra("header", noticeHeader);
                        startActivityForResult(intent, 100);
                    }
                }
            }
        });
    }

    // custName is used only when no header has loaded yet. "&nbsp;" entities in the address become
    // plain spaces before the map screen gets them.
    private void openMap(String custName, String addr) {
        Intent intent = new Intent(this, ShowMapActivity.class);
        if (noticeHeader != null) {
            intent.putExtra("comName", noticeHeader.getCUSTNAME());
        } else {
            intent.putExtra("comName", custName);
        }
        intent.putExtra("address", addr.replace("&nbsp;", " "));
        startActivity(intent);
    }

    // Renders a notice row for each non-null entry and the company profile row for a null entry.
    // Its items field is replaced by the activity's list in showDetail.
    class NoticeAdapter extends BaseAdapter {

        /**
         * Empty until showDetail assigns the activity's list, so the list shows no rows before the
         * first response.
         */
        List<NewCompanyNoticeDetailData> items = new ArrayList<NewCompanyNoticeDetailData>();
        LayoutInflater inflater;

        /**
         * Caches the row's child views in the row's tag so recycled rows skip findViewById.
         */
        class NoticeViewHolder {
            TextView nameView;
            TextView inputDateView;
            TextView typeView;
            TextView jobNameView;
            TextView contentView;
            LinearLayout addrLayout;
            TextView addrTitleView;
            TextView addrView;
            LinearLayout replyDayLayout;
            TextView replyDayView;
            TextView contactLabel;
            TextView contactNameView;
            TextView telLabel;
            TextView telView;
            LinearLayout attachmentLayout;
            RelativeLayout itemLayout;
            LinearLayout profileLayout;
            TextView profileContentView;
            Button profileButton;
            LinearLayout meetingLayout;
            TextView meetingTimeView;
        }

        public NoticeAdapter() {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int arg0) {
            return items.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            final NewCompanyNoticeDetailData data = items.get(position);
            NoticeViewHolder holder = null;

            // A recycled view without a tag is inflated again, because the code needs a holder to
            // rebind it.
            if (convertView == null || convertView.getTag() == null) {
                View _convertView = inflater.inflate(R.layout.activity_newnoticed_company_detail_item, null);
                holder = new NoticeViewHolder();

                holder.nameView = (TextView) _convertView.findViewById(R.id.tv_com_name);
                holder.inputDateView = (TextView) _convertView.findViewById(R.id.tv_input_date);
                holder.typeView = (TextView) _convertView.findViewById(R.id.tv_notice_type);
                holder.jobNameView = (TextView) _convertView.findViewById(R.id.tv_job_name);
                holder.contentView = (TextView) _convertView.findViewById(R.id.tv_content);
                holder.contactLabel = (TextView) _convertView.findViewById(R.id.tv_contact_label);
                holder.contactNameView = (TextView) _convertView.findViewById(R.id.tv_contact_name);
                holder.telLabel = (TextView) _convertView.findViewById(R.id.tv_tel_label);
                holder.telView = (TextView) _convertView.findViewById(R.id.tv_tel);
                holder.addrLayout = (LinearLayout) _convertView.findViewById(R.id.ll_addr);
                holder.addrTitleView = (TextView) _convertView.findViewById(R.id.tv_addr_title);
                holder.addrView = (TextView) _convertView.findViewById(R.id.tv_addr);
                holder.replyDayLayout = (LinearLayout) _convertView.findViewById(R.id.ll_reply_day);
                holder.replyDayView = (TextView) _convertView.findViewById(R.id.tv_reply_day);
                holder.attachmentLayout = (LinearLayout) _convertView.findViewById(R.id.ll_attachment_layout);
                holder.itemLayout = (RelativeLayout) _convertView.findViewById(R.id.rl_notice_item);
                holder.profileLayout = (LinearLayout) _convertView.findViewById(R.id.ll_profile_layout);
                holder.profileContentView = (TextView) _convertView.findViewById(R.id.tv_profile_content);
                holder.profileButton = (Button) _convertView.findViewById(R.id.btn_view_profile);
                holder.meetingLayout = (LinearLayout) _convertView.findViewById(R.id.ll_meeting);
                holder.meetingTimeView = (TextView) _convertView.findViewById(R.id.tv_meeting_time);
                _convertView.setTag(holder);
                convertView = _convertView;
            } else {
                holder = (NoticeViewHolder) convertView.getTag();
            }

            // Both sections start hidden; only the one matching this entry is shown again, because
            // a recycled row may have shown either.
            holder.itemLayout.setVisibility(View.GONE);
            holder.profileLayout.setVisibility(View.GONE);

            if (data != null) {
                holder.itemLayout.setVisibility(View.VISIBLE);
                // Recycled rows keep old text and attachment views, so these are cleared before
                // rebinding.
                holder.nameView.setText("");
                holder.inputDateView.setText("");
                holder.jobNameView.setText("");
                holder.contentView.setText("");
                holder.contactNameView.setText("");
                holder.telView.setText("");
                holder.attachmentLayout.removeAllViews();

                final NoticeViewHolder _holder = holder;
                // Opens the map with whatever address text the row shows; the row's NAME is the
                // fallback company name if no header has loaded.
                holder.addrLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMap(data.getNAME(), _holder.addrView.getText().toString());
                    }
                });

                holder.nameView.setText(data.getNAME());
                holder.jobNameView.setText(data.getJOBNAME());
                holder.jobNameView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_job_detail, R.string.ga_category_resume);

                        Intent intent = new Intent(context, JobDetailActivity.class);
                        intent.putExtra("COME_FROM_TYPE", 12);
                        // Uses the header's job number and "j" value rather than this row's data,
                        // so every row opens the same job.
                        intent.putExtra("jobno", noticeHeader.getJOBNO());
                        intent.putExtra("j", noticeHeader.getJ());

                        startActivity(intent);
                    }
                });

                holder.contentView.setText(data.getCONTENT());
                holder.inputDateView.setText(data.getINPUTDATE_DESC
                        ());
                holder.addrLayout.setVisibility(View.GONE);
                holder.replyDayLayout.setVisibility(View.GONE);
                // Only SOURCE "0" rows show the type, job name, contact, phone, address, reply day
                // and meeting time; each optional field is shown only when non-empty.
                if (data.getSOURCE().equals("0")) {
                    holder.typeView.setVisibility(View.VISIBLE);
                    holder.jobNameView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getCONTACTNAME())) {
                        holder.contactNameView.setText(data.getCONTACTNAME());
                        holder.contactLabel.setVisibility(View.VISIBLE);
                        holder.contactNameView.setVisibility(View.VISIBLE);
                    } else {
                        holder.contactLabel.setVisibility(View.GONE);
                        holder.contactNameView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(data.getCONTACTTEL())) {
                        holder.telView.setText(data.getCONTACTTEL());
                        holder.telLabel.setVisibility(View.VISIBLE);
                        holder.telView.setVisibility(View.VISIBLE);
                    } else {
                        holder.telLabel.setVisibility(View.GONE);
                        holder.telView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(data.getADDR())) {
                        holder.addrLayout.setVisibility(View.VISIBLE);
                        holder.addrView.setText(data.getADDR());
                    } else {
                        holder.addrLayout.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(data.getREPLYDAY())) {
                        holder.replyDayLayout.setVisibility(View.VISIBLE);
                        holder.replyDayView.setText(data.getREPLYDAY());
                    } else {
                        holder.replyDayLayout.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(data.getMEETINGTIME())) {
                        holder.meetingLayout.setVisibility(View.VISIBLE);
                        holder.meetingTimeView.setText(data.getMEETINGTIME());
                    } else {
                        holder.meetingLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.typeView.setVisibility(View.GONE);
                    holder.jobNameView.setVisibility(View.GONE);
                    holder.contactLabel.setVisibility(View.GONE);
                    holder.contactNameView.setVisibility(View.GONE);
                    holder.telLabel.setVisibility(View.GONE);
                    holder.telView.setVisibility(View.GONE);
                    holder.addrLayout.setVisibility(View.GONE);
                    holder.meetingLayout.setVisibility(View.GONE);
                }

                // A non-empty resume name adds a link line that opens the RESUME_NAME_LINK_DESC
                // url in SearchSnapShotDetailActivity.
                if (!TextUtils.isEmpty(data.getRESUME_NAME())) {
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setText(data.getRESUME_NAME());
                    textView.setTextColor(getResources().getColor(R.color.app_text_blue_dark));
                    textView.setTextSize(14);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.page, 0, 0, 0);
                    textView.setCompoundDrawablePadding(MainApp.getInstance().dpToPx(3.0F));
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, SearchSnapShotDetailActivity.class);
                            intent.putExtra("url", data.getRESUME_NAME_LINK_DESC());
                            startActivity(intent);
                        }
                    });

                    holder.attachmentLayout.addView(textView);
                }

                // Each attachment adds one clickable line below the resume line, in list order.
                for (AttachItem item : data.getATTACHMENT_LIST()) {
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setText(item.getFILENAME_DESC());
                    // The link is stored in the view's tag so the shared click handler can read it
                    // from the clicked view and open it in a browser.
                    textView.setTag(item.getLINK_DESC());
                    textView.setTextColor(getResources().getColor(R.color.app_text_blue_dark));
                    textView.setTextSize(14);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clip, 0, 0, 0);
                    textView.setCompoundDrawablePadding(MainApp.getInstance().dpToPx(3.0F));
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(v.getTag().toString()));
                            startActivity(browserIntent);
                        }
                    });
                    holder.attachmentLayout.addView(textView);
                }
            } else {
                // A null entry is the profile row; its text and button come from the header, not
                // from row data.
                holder.profileLayout.setVisibility(View.VISIBLE);
                // An empty PROFILE_CONTENT leaves whatever text the view already held.
                if (!TextUtils.isEmpty(noticeHeader.getPROFILE_CONTENT())) {
                    holder.profileContentView.setText(noticeHeader.getPROFILE_CONTENT());
                }

                // The button gets a listener only when a profile URL exists; clicking it asks for
                // confirmation, and the browser opens only from the confirm button.
                if (!TextUtils.isEmpty(noticeHeader.getPROFILE_URL())) {
                    holder.profileButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(noticeHeader.getPROFILE_URL()));
                                    startActivity(browserIntent);
                                }
                            };

                            showAlertDialog(-1, R.string.new_resume_visit_profile_msg, R.string.new_resume_leave, listener, R.string.new_resume_not_leave, null);
                        }
                    });
                }
            }
            return convertView;
        }
    }

    // Sends one page request with the encoded query and params maps and routes the result to
    // showDetail. loading stays true until the progress listener reports the request finished.
    private void loadDetail(final Map<String, String> query, final Map<String, String> params) {
        loading = true;

        // The service is built on each call from the ApiConfig host and path.
        CompanyService service = RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path).createService(CompanyService.class);
        service.requestNewNoticedDetail(RequestEncoder.encode(query), RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack(this) {

                    @Override
                    public void onFail(BaseResult result) {
                        // The failure body is passed on as a notice detail; nothing here changes
                        // the list on failure.
                        checkDetail((NewCompanyNoticeDetail) result);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        showDetailResult((NewCompanyNoticeDetail) result);
                    }

                    public void showDetailResult(NewCompanyNoticeDetail detail) {
                        showDetail(detail);
                    }

                    public void checkDetail(NewCompanyNoticeDetail detail) {
                        if (detail != null) {
                            if (detail.getOBJECT() != null) {
                            }
                        }
                    }

                    @Override
                    public void onRetry() {
                        loadDetail(query, params);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                            @Override
                            public void actionProgressOperator(boolean show) {
                                // Runs once the request is finished: it allows refresh again,
                                // stops the swipe spinner and hides the loading dialog.
                                if (!show) {
                                    loading = false;
                                    swipeRefreshLayout.setRefreshing(false);
                                    hideLoadingDialog();
                                }
                            }
                        }
                ));
    }

    // Does nothing if the response has no header. Otherwise it stores the header, rebinds the
    // reply buttons, prepends the page's rows, adds the profile row if needed, scrolls, and
    // decides whether "load more" stays visible.
    private void showDetail(NewCompanyNoticeDetail detail) {
        if (detail.getHEADER() != null) {
            noticeHeader = detail.getHEADER();
            companyNameView.setText(noticeHeader.getCUSTNAME());

            // Reply buttons are rebound on every load, so they always use the newest header's
            // IS_CAN_REPLY message.
            canReply = noticeHeader.getIS_CAN_REPLY();
            showReplyBtn = noticeHeader.getIS_SHOW_REPLY_BTN();
            bindReplyButton1(canReply);
            bindReplyButton2(canReply);
            replyBtnCountLayout.setVisibility(View.GONE);
            // The reply bar is shown only for "1". A button count of "3" also shows the third
            // button, while "2" or any other count keeps it hidden.
            if (showReplyBtn.equals("1")) {
                replyLayout.setVisibility(View.VISIBLE);
                if (noticeHeader.getREPLY_BTN_COUNT().equals("2")) {
                    replyBtnCountLayout.setVisibility(View.GONE);
                } else if (noticeHeader.getREPLY_BTN_COUNT().equals("3")) {
                    replyBtnCountLayout.setVisibility(View.VISIBLE);
                    bindReplyButton3(canReply);
                }
            } else {
                replyLayout.setVisibility(View.GONE);
            }

            // Copies the page's array and inserts it at index 0. For example, with 10 rows loaded
            // and an older page of 10 arriving, the old rows move to indexes 10 to 19.
            final List<NewCompanyNoticeDetailData> addItems = new ArrayList<>();
            NewCompanyNoticeDetailData[] data = detail.getDATA();
            for (NewCompanyNoticeDetailData item : data) {
                addItems.add(item);
            }
            final int oldCount = addItems.size();
            items.addAll(0, addItems);

            // This visibility choice runs after the IS_SHOW_REPLY_BTN one and replaces it:
            // non-empty profile content hides the reply bar, otherwise the bar is shown.
            if (noticeHeader.getPROFILE_CONTENT() != null && noticeHeader.getPROFILE_CONTENT().length() > 0) {
                replyLayout.setVisibility(View.GONE);
                // a null entry is shown as the company profile row
                if (items.contains(null) == false) {
                    // Added only once; later pages are prepended at index 0, so this entry stays
                    // last in the list.
                    items.add(null);
                }
            } else {
                replyLayout.setVisibility(View.VISIBLE);
            }

            // Gives the adapter the same list object, so later clears and prepends in this
            // activity change the adapter's rows directly.
            adapter.items = items;
            adapter.notifyDataSetChanged();

            // On the first page, scrolls to the newest row. With 5 items, setSelection(5) is the
            // last list position, because the header takes position 0.
            if (pageNo == 1) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.requestFocusFromTouch();
                        listView.setSelection(adapter.getCount() - 1 + 1);
                    }
                });
            } else {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.requestFocusFromTouch();
                        // For a later page of N rows, list position N + 1 is the row that was
                        // first before the prepend, so the view stays where the user was reading.
                        listView.setSelection(oldCount + 1);
                    }
                });
            }

            try {
                // Rows left from this page onward = total - pageSize × (pageNo - 1). With total 25
                // and size 10: page 1 leaves 25, page 2 leaves 15, both above 10, so "load more"
                // shows; page 3 leaves 5 and hides it. A value that fails to parse skips the
                // change.
                Long remainingCount = Long.valueOf(detail.getTOTALCNT()) - Long.valueOf(detail.getPAGESIZE()) * (pageNo - 1);
                long pageSize = Long.valueOf(detail.getPAGESIZE());
                if (remainingCount > pageSize) {
                    loadMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
