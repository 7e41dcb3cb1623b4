/*
 * Presents the screen where a logged-in user agrees to the print terms and then either opens the
 * saved-record list or submits a print request for a resume. The upload path checks the agreement
 * box and builds login parameters plus the version number from the launching intent. It sends them
 * through a Retrofit service. On success it stores the returned pickup number and expiry times in
 * the local print-record table, then opens the result screen. The lifecycle hooks record this
 * class in shared app state, so coming back to the same page can start a one-time update check.
 */
package com.m104.ibon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.user.IbonPrintResult;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;

/**
 * The query map, gaUtil and the loading and alert dialog helpers used below are inherited, since
 * none of them is declared in this class.
 */
public class IbonPrintFormActivity extends BaseActivity {

    /**
     * Shown when onResume finds no network and hidden when it finds one.
     */
    private ImageView noNetworkIcon;
    private ImageView backButton;
    private CheckBox agreeCheckBox;
    private TextView agreeText;
    /**
     * Both rows act as buttons: each gets a touch listener for the pressed background and a click
     * listener for its action.
     */
    private LinearLayout searchLayout, uploadLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View
        setContentView(R.layout.a_ibon_print_form);

        // Find components
        noNetworkIcon = (ImageView) findViewById(R.id.no_network_icon);
        backButton = (ImageView) findViewById(R.id.btn_back);
        agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
        agreeText = (TextView) findViewById(R.id.agree_text);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        uploadLayout = (LinearLayout) findViewById(R.id.upload_layout);

        // Back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Agree ibon print
        agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label also toggles the box, so the whole label works as a hit area
                // for the agreement.
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
            }
        });

        // Search layout
        searchLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Switches to the pressed drawable on touch down and back on release or cancel, so
                // the row gives visual feedback.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchLayout.setBackgroundResource(R.drawable.white_pressed_button);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    searchLayout.setBackgroundResource(R.drawable.white_button);
                }
                // Returning false leaves the event unconsumed, so the click listener set below
                // still fires.
                return false;
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(IbonPrintFormActivity.this, IbonPrintListActivity.class);
                startActivity(i);

                // GA event record
                gaUtil.sendEvent("act_search_serial", "Ibon_UAL");
            }
        });

        // Upload layout
        uploadLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    uploadLayout.setBackgroundResource(R.drawable.white_pressed_button);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    uploadLayout.setBackgroundResource(R.drawable.white_button);
                }
                return false;
            }
        });
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload is blocked until the agreement box is checked, and the alert's button has
                // no action attached.
                if (!agreeCheckBox.isChecked()) {
                    showAlertDialog(R.string.notice, R.string.err_ibon_agreed, R.string.ok, null, -1, null);
                } else {
                    // Starts from a fresh login-parameter map and adds the version number from the
                    // launching intent; if that extra is absent, the value put is null.
                    query = RequestParams.getInstance().getLoginParams();
                    query.put("version_no", getIntent().getStringExtra("version_no"));
                    submitRequest(query);

                    // GA event record
                    gaUtil.sendEvent("act_upload_cv", "Ibon_UAL");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by onResume: when this class is both the last paused and the current resumed
        // activity, the page came back without another activity recording itself in between.
        MainApp.getInstance().lastActivityClass = IbonPrintFormActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Remember current activity to detect the transitional states in Android's activity lifecycle phases.
        MainApp.getInstance().currentActivityClass = IbonPrintFormActivity.class;

        // Close the page while the user is not logged in.
        if (! MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            // Run the background task once when coming back to this same page.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass &&
                    !MainApp.getInstance().isEvaluationShown) {
                // The flag is set before the task starts, so the check runs at most once until
                // something else clears the flag.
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
        gaUtil.sendScreenView("ibon_print");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still open so it does not outlive the activity.
        dismissLoadingDialog();
    }

    /* =============================
     * Upload for ibon Print
     * =============================
     */

    /**
     * Sends the ibon print request with the given parameters.
     */
    private void submitRequest(final Map<String, String> version_no) {
        // Both rows are disabled while the request is in flight so it cannot be sent twice; the
        // progress listener below enables them again.
        showLoadingDialog(R.string.loading);
        searchLayout.setEnabled(false);
        uploadLayout.setEnabled(false);

        // The base URL is the host followed by the path from ApiConfig, and the parameter map goes
        // through RequestEncoder before it is sent.
        RetrofitManager retrofitManager = RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.apiPath);
        retrofitManager.createService(UserService.class)
                .requestIbonPrintResume(RequestEncoder.encode(version_no))
                .enqueue(new ErrorAwareCallBack<BaseResult<IbonPrintResult>>(IbonPrintFormActivity.this) {
                    @Override
                    public void onSuccess(BaseResult<IbonPrintResult> baseResult) {
                        // 送出上傳 ibon Print 的檔案請求成功
                        if (baseResult != null && baseResult.getOBJECT() != null) {
                            saveAndShowResult(baseResult.getOBJECT());
                        }
                    }

                    @Override
                    public void onFail(BaseResult<IbonPrintResult> baseResult) {
                        // 送出上傳 ibon Print 的檔案請求失敗
                    }

                    @Override
                    public void onRetry() {
                        // Retry resends the same parameter map and repeats the show-loading and
                        // disable steps.
                        submitRequest(version_no);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean beshow) {
                        // The listener passes false when progress should end, and only then are
                        // the dialog hidden and the rows enabled again.
                        if (!beshow) {
                            hideLoadingDialog();
                            searchLayout.setEnabled(true);
                            uploadLayout.setEnabled(true);
                        }
                    }
                }));
    }

    /**
     * Saves the ibon print result to the local db and opens the result page.
     */
    private void saveAndShowResult(IbonPrintResult ibonPrintResult) {
        if (ibonPrintResult != null) {
            SqlDatabase db = null;
            try {
                // The resume name comes from the launching intent, not from the response, and each
                // saved result adds a new row.
                db = new SqlDatabase(MainApp.getInstance(), MainApp.mainDbName);
                db.open();
                db.executeWithArgs("insert into ibon_print_record (resume_name, number, expire_date, expire_date_24h) values (?,?,?,?)",
                        new String[]{getIntent().getStringExtra("resume_name"),
                                ibonPrintResult.getIBON_NUMBER(),
                                ibonPrintResult.getEXPIRE_DATE(),
                                ibonPrintResult.getEXPIRE_DATE_24H()});
            } catch (Exception e) {
                // A database failure is only printed, and the result screen below still opens with
                // the response values.
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

            // Passes only the pickup number and the plain expiry date; the 24-hour expiry is kept
            // in the database alone.
            Intent intent = new Intent(IbonPrintFormActivity.this, IbonPrintResultActivity.class);
            intent.putExtra("ibon_number", ibonPrintResult.getIBON_NUMBER());
            intent.putExtra("expire_date", ibonPrintResult.getEXPIRE_DATE());
            startActivity(intent);
        }
    }
}
