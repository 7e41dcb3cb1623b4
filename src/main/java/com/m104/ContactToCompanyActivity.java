/*
 * Lets the user reply to a company notice by choosing a reply template, optionally a resume, and
 * editing the message before sending it. onCreate reads the current reply status and a notice
 * header from the intent and turns the header's templates and resumes into choice lists. It then
 * fills the title and text from the template whose status matches. Choosing a template or a resume
 * goes through a SelectDialog whose click handler updates replyStatus or resumeVersionNo, and the
 * send button validates those values. Sending posts the login parameters plus the reply fields and
 * keeps the send button disabled until the progress listener reports back. On success it shows the
 * server's message and finishes with RESULT_OK. onResume closes the screen when the user is logged
 * out and shows or hides a network error icon.
 */
package com.m104;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CompanyService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.NewCompanyNoticeDetailHeader;
import com.e104.entity.company.NoticedReplyAction;
import com.e104.entity.company.ResumeListItem;
import com.e104.entity.company.Template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SelectDialog;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class ContactToCompanyActivity extends BaseActivity {

    private Context context;
    private SelectDialog templateDialog;
    private List<KeyValue> templateItems;
    private SelectDialog resumeDialog;
    private List<KeyValue> resumeItems;
    private NewCompanyNoticeDetailHeader header;

    private ImageView backButton;
    private ImageView networkErrorIcon;
    private Button sendButton;
    private TextView replyTitle;
    private RelativeLayout resumeContainer;
    private TextView resumeTitle;
    private EditText contentInput;

    /**
     * Status of the chosen template, starting from the intent. Status 1 with resumeRequired shows
     * the resume picker, and picking status 3 from the dialog keeps the typed text instead of
     * loading template content.
     */
    private String replyStatus;
    /**
     * Version number of the chosen resume; an empty string means none is chosen, which blocks
     * sending while the resume picker applies.
     */
    private String resumeVersionNo = "";

    private Template[] templates;
    private ResumeListItem[] resumes;

    /**
     * True only when the header's reply button count is the string 2.
     */
    private boolean resumeRequired = false;
    /**
     * Label sent with the back event; this class never changes it from empty.
     */
    private String trackingLabel = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_contact_company);

        replyStatus = getIntent().getStringExtra("replyStatus");
        if (getIntent().getSerializableExtra("header") != null) {
            header = (NewCompanyNoticeDetailHeader) getIntent().getSerializableExtra("header");
        }
        // Example: a count of "2" sets resumeRequired, while "1", any other value, a null count or
        // a missing header leave it false.
        if (header != null && header.getREPLY_BTN_COUNT() != null) {
            if (header.getREPLY_BTN_COUNT().equals("2")) {
                resumeRequired = true;
            } else {
                resumeRequired = false;
            }
        } else {
            resumeRequired = false;
        }
        templates = header.getTEMPLATE();
        templateItems = new ArrayList<KeyValue>();
        // Each KeyValue pairs a template's reply status, which is the id the dialog returns, with
        // its title, which is the label shown.
        for (Template template : templates) {
            templateItems.add(new KeyValue(template.getReply_status(), template.getTitle()));
        }

        resumes = header.getRESUME_LIST();
        resumeItems = new ArrayList<KeyValue>();
        for (ResumeListItem resume : resumes) {
            // Resumes are listed by name and identified by version number, and the version number
            // is what gets submitted.
            resumeItems.add(new KeyValue(resume.getVERSION_NO(), resume.getRESUME_NAME()));
        }


        replyTitle = (TextView) findViewById(R.id.title3);
        replyTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, with the current status preselected.
                templateDialog = new SelectDialog(context, "", templateItems, replyStatus, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The clicked row's tag is the key for both lookups: the label goes to the
                        // title and the id becomes the new status.
                        replyTitle.setText(templateDialog.getLabelAt(view.getTag().toString()));
                        replyStatus = templateDialog.getIdAt(view.getTag().toString());

                        // Loads the content of the first template with the chosen status. Example:
                        // picking status 2 replaces the text with template 2's content, while
                        // picking 3 leaves the typed text untouched.
                        for (Template template : templates) {
                            if (template.getReply_status().equals(replyStatus) && !replyStatus.equals("3")) {
                                contentInput.setText(template.getContent());
                                break;
                            }
                        }

                        if (resumeRequired && replyStatus.equals("1")) {
                            resumeContainer.setVisibility(View.VISIBLE);
                        } else {
                            resumeContainer.setVisibility(View.GONE);
                            // Hiding the picker also clears the chosen resume, so a resume picked
                            // under status 1 is not sent with another status.
                            resumeVersionNo = "";
                            resumeTitle.setText("");
                        }

                        templateDialog.dismiss();
                    }

                });
                templateDialog.show();
            }

        });

        resumeContainer = (RelativeLayout) findViewById(R.id.relativeLayout2);
        resumeTitle = (TextView) findViewById(R.id.title4);
        resumeTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resumeDialog = new SelectDialog(context, "", resumeItems, resumeVersionNo, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        resumeTitle.setText(resumeDialog.getLabelAt(view.getTag().toString()));
                        resumeVersionNo = resumeDialog.getIdAt(view.getTag().toString());
                        resumeDialog.dismiss();
                    }

                });
                resumeDialog.show();
            }

        });

        // The starting visibility follows the same rule as the template handler, using the status
        // from the intent.
        if (resumeRequired && replyStatus.equals("1")) {
            resumeContainer.setVisibility(View.VISIBLE);
        } else {
            resumeContainer.setVisibility(View.GONE);
        }
        // The click handlers above read contentInput only when tapped, so binding it here, after
        // they are set, is enough.
        contentInput = (EditText) findViewById(R.id.content);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_back", trackingLabel);
                finish();
            }

        });

        sendButton = (Button) findViewById(R.id.submit);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_send", "reply");
                // Checks run in order: a missing resume when one is required, then empty text,
                // then the header's optional confirmation. Example: status 1 with resumeRequired,
                // no resume and empty text shows only the resume prompt.
                if (resumeRequired && replyStatus.equals("1") && resumeVersionNo.length() == 0) {
                    showAlertDialog("", "請選擇履歷表", R.string.dialog_button_text_OK, null, -1, null);
                } else if (contentInput.getText().length() == 0) {
                    showAlertDialog("", "請填寫內容", R.string.dialog_button_text_OK, null, -1, null);
                } else {
                    // A non-empty alert text asks for confirmation first; only OK submits, and
                    // cancel has no listener, so it just closes the dialog.
                    if (header.getALERT_WHEN_SUBMIT().length() > 0) {
                        showAlertDialog("", header.getALERT_WHEN_SUBMIT(), R.string.dialog_button_text_OK, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitReply();
                            }

                        }, R.string.dialog_button_text_cancel, null);
                    } else {
                        submitReply();
                    }
                }
            }

        });

        networkErrorIcon = (ImageView) findViewById(R.id.requestFailure);

        // Sets the starting title and text from the template that matches the intent's status;
        // unlike the dialog handler, this also loads content for status 3.
        for (Template template : templates) {
            if (template.getReply_status().equals(replyStatus)) {
                replyTitle.setText(template.getTitle());
                contentInput.setText(template.getContent());
                break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume compares this value with the currentActivityClass it sets itself.
        MainApp.getInstance().lastActivityClass = ContactToCompanyActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = ContactToCompanyActivity.class;
        // A logged-out user leaves this screen at once, and the rest of onResume is skipped.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else {

            if (NetworkUtil.isNetworkAvailable(this)) {

                // Runs once, when this screen resumes right after its own pause
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                    // The flag is set before the check starts, so later resumes skip it.
                    MainApp.getInstance().isEvaluationShown = true;
                    // onDestroy also dismisses this loading dialog, so it does not outlive the
                    // screen.
                    showLoadingDialog(R.string.progressViewLoadingText);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }

                networkErrorIcon.setVisibility(View.GONE);
            } else {
                networkErrorIcon.setVisibility(View.VISIBLE);
            }

            this.gaUtil.sendScreenView("reply");
            WebViewHolder.loadHomePage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Header fields are joined with an empty string, so a null becomes the text null instead of
     * throwing; the progress listener hides the loading dialog opened here.
     */
    private void submitReply() {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("reply_status", "" + replyStatus);
        extras.put("content", contentInput.getText().toString());
        extras.put("versionno", "" + resumeVersionNo);
        extras.put("jobno", "" + header.getJOBNO());
        extras.put("jobname", "" + header.getJOBNAME());
        extras.put("custno", "" + header.getCUSTNO());
        extras.put("custname", "" + header.getCUSTNAME());

        showLoadingDialog(R.string.progressViewLoadingText);

        sendReply(
                RequestParams.getInstance().getLoginParams(),
                extras
        );
    }

    private void sendReply(final Map<String, String> baseParams, final Map<String, String> extras) {
        // Disabled before every request, retries included, so repeated taps cannot queue another
        // reply while one is pending.
        sendButton.setEnabled(false);

        RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path)
                .createService(CompanyService.class)
                .requestNoticedReply(RequestEncoder.encode(baseParams),
                        RequestEncoder.encode(extras)
                )
                .enqueue(new ErrorAwareCallBack<BaseResult<NoticedReplyAction>>(this) {

                             @Override
                             public void onSuccess(BaseResult<NoticedReplyAction> r) {
                                 // Only a reply carrying an object shows a message; otherwise the
                                 // screen stays open.
                                 if (r != null && r.getOBJECT() != null)
                                     showReplyResult(r.getOBJECT());
                             }

                             @Override
                             public void onFail(BaseResult<NoticedReplyAction> r) {
                                 if (r != null && r.getOBJECT() != null) {

                                 }
                             }

                             @Override
                             public void onRetry() {
                                 sendReply(baseParams, extras);
                             }

                         }
                        .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                            @Override
                            public void actionProgressOperator(boolean leavePage) {
                                // When leavePage is false, the button is enabled again and the
                                // loading dialog hidden; when it is true, neither is touched here.
                                if (!leavePage) {
                                    sendButton.setEnabled(true);
                                    hideLoadingDialog();
                                }
                            }
                        })
                );
    }


    /**
     * RESULT_OK is set only after the user confirms the message, and the screen then finishes.
     */
    private void showReplyResult(NoticedReplyAction result) {
        showAlertDialog("", result.getMsg(), R.string.dialog_button_text_OK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_OK);
                finish();
            }

        }, -1, null);
    }

}
