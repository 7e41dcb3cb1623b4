/*
 * Shows the form for applying to one job, lets the user answer the form's questions, pick a resume
 * and pick or edit a covering message, then submits the application. onCreate builds three
 * reusable dialogs and their listeners, adds the login parameters and the "j" extra to the shared
 * query map, and calls loadApplyForm. When that request succeeds, bindApplyForm decodes the form
 * if it is flagged as Base64 and adds question rows, the resume choice and message rows to
 * contentLayout. The dialogs store each answer as the tag of its question row, and the chosen
 * resume and message in fields. The submit button joins the answers into "@_@"-separated strings
 * for submitApply, whose callbacks set flags on MainApp and finish the activity.
 */
package com.m104;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.ApplyService;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.SaveAction;
import com.e104.entity.job.ApplyStep2;
import com.e104.entity.user.ApplyForm;
import com.e104.entity.user.apply.Msg;
import com.e104.entity.user.apply.Question;
import com.e104.entity.user.apply.Resume;
import com.m104.customview.NoEmojiEditText;
import com.m104.newresume.ResumeDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AesCipher;
import unnamed.ApiConfig;
import unnamed.Base64Decoder;
import unnamed.ComeFromInfo;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.ReadStateCache;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class ApplyFormActivity extends BaseActivity {
    private Context context;
    /**
     * Records the job numbers that have been applied to, under the "applied_joblist" name;
     * onApplySuccess marks the intent's "jobno" here.
     */
    private ReadStateCache readCache;
    /**
     * Text from the last submit response: the success message in onApplySuccess, or the error
     * message in onApplyFailure.
     */
    private String resultMsg;
    private ImageView offlineIcon;
    private ImageView backIcon;
    private RelativeLayout contentLayout;
    private TextView nameText;
    private TextView questionTitle;
    private View questionDivider;
    private TextView resumeTitle;
    private View resumeDivider;
    private TextView resumeNameText;
    private ImageView resumeArrow;
    private View resumeBottomDivider;
    private TextView msgTitle;
    private ImageView msgIcon;
    private LinearLayout resumeButton;
    private LinearLayout submitButton;
    private RelativeLayout questionContent;
    private TextView questionDialogTitle;
    private Button questionConfirmButton;
    private Dialog questionDialog;
    private Dialog resumeDialog;
    private Dialog messageDialog;
    private TextView msgDialogTitle;
    private CheckBox msgCheckBox;
    private NoEmojiEditText msgInput;
    private Button msgSubmitButton;
    /**
     * Form returned by the step-1 request; it stays null until bindApplyForm runs, so the message
     * dialog listeners that read it only work once the form has loaded.
     */
    private ApplyForm applyForm;
    /**
     * Free-text editor that is created again each time a type "2" question opens; the confirm
     * button reads it only while currentType is "2".
     */
    private NoEmojiEditText textInput;
    /**
     * Text view of the question row whose dialog is open; its tag holds the answer that was last
     * confirmed, which submit sends and the dialog uses to preselect.
     */
    private TextView currentAnswerView;
    /**
     * Type code of the open question: "1" is a yes/no radio choice, "3" a radio choice from the
     * question's options, "2" free text and "4" checkboxes.
     */
    private String currentType;
    private String currentSubject;
    /**
     * Index-aligned with answerSubjects and questions: entry i of each belongs to the same row,
     * and the submit loop relies on that.
     */
    private List<TextView> answerViews;
    private List<String> answerSubjects;
    /**
     * Controls of the question dialog that is open now; both lists are cleared each time a
     * question row rebuilds the dialog.
     */
    private List<RadioButton> radioButtons;
    private List<CheckBox> checkBoxes;
    /**
     * Key is the resume version number and value is the resume name, one entry per resume in the
     * loaded form.
     */
    private List<KeyValue> resumeList;
    private ResumeAdapter resumeAdapter;
    /**
     * Version sent as "resume_version" on submit and stored in the setting table, so the next form
     * opens with the same resume chosen.
     */
    private String resumeVersionNo;
    private String resumeName;
    /**
     * One radio per message row. The rows are separate layouts outside any RadioGroup, so click
     * listeners keep only one checked.
     */
    private List<RadioButton> msgRadioButtons;
    /**
     * Id of the message being edited; "0" marks the common message, which has its own checkbox
     * label, limit and save result.
     */
    private String currentMsgId;
    /**
     * Row text of the message that is open in the edit dialog; it is refreshed after a local edit
     * or a successful save.
     */
    private TextView msgTextView;
    private String saveResultMsg;
    /**
     * Message row chosen for the application. Its text, without the common-message prefix, becomes
     * "apply_msg"; when it is null a default message is built instead.
     */
    private TextView selectedMsgView;

    /**
     * Analytics labels; initGaLabels replaces these defaults with the string resources plus the
     * come-from title.
     */
    private String gaActionLabel;
    private String gaScreenLabel;
    private String jobSource;
    /**
     * "1" means the form's text fields arrive Base64 encoded; decode() reads this to decide
     * whether to decode.
     */
    private String encodeFlag;
    private boolean isProJob;
    private boolean isHotJob;
    /**
     * Rebuilt by bindApplyForm: the local tip question first when the form asks for it, then the
     * form's own questions in order.
     */
    private List<Question> questions;

    /**
     * Fields are initialised first so that no listener or callback finds a null list. The dialogs
     * and listeners are built before the step-1 request starts because bindApplyForm and the row
     * listeners use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultMsg = "";
        answerViews = new ArrayList();
        answerSubjects = new ArrayList();
        radioButtons = new ArrayList();
        checkBoxes = new ArrayList();
        resumeList = new ArrayList();
        resumeAdapter = new ResumeAdapter();
        msgRadioButtons = new ArrayList();
        saveResultMsg = "";
        gaActionLabel = "apply";
        gaScreenLabel = "Apply";
        encodeFlag = "0";
        isProJob = false;
        isHotJob = false;
        questions = new ArrayList();

        readCache = new ReadStateCache(this, "applied_joblist");

        setContentView(R.layout.apply_layout);

        // Reads the launching intent to build the analytics labels used by every event this screen
        // sends.
        initGaLabels();

        isProJob = getIntent().getBooleanExtra("isProJob", false);
        isHotJob = getIntent().getBooleanExtra("isHotJob", false);
        // When this is null, submit builds "jobsource" from the ComeFromInfo tag with "_a"
        // appended.
        jobSource = getIntent().getStringExtra("jobSource");

        // Shown or hidden by onResume depending on whether a network is available.
        offlineIcon = (ImageView) findViewById(R.id.apply_iv_off_line);

        backIcon = (ImageView) findViewById(R.id.apply_layout_back_icon);
        backIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // finish() only schedules the close, so the event is still sent from this click.
                gaUtil.sendEvent("hamburger_icon", gaActionLabel);
            }
        });

        contentLayout = (RelativeLayout) findViewById(R.id.apply_rl_bg);

        nameText = (TextView) findViewById(R.id.apply_tv_name);
        // Draws the text bold through its paint, without changing the typeface.
        nameText.getPaint().setFakeBoldText(true);
        questionTitle = (TextView) findViewById(R.id.apply_tv_question_title);
        questionTitle.getPaint().setFakeBoldText(true);
        questionDivider = findViewById(R.id.apply_divider_q_top);
        resumeTitle = (TextView) findViewById(R.id.apply_tv_resume_title);
        resumeTitle.getPaint().setFakeBoldText(true);
        resumeDivider = findViewById(R.id.apply_divider_resume_top);
        resumeNameText = (TextView) findViewById(R.id.apply_tv_resume_name);
        resumeArrow = (ImageView) findViewById(R.id.apply_iv_resume_arrow);
        resumeBottomDivider = findViewById(R.id.apply_divider_q_bottom);
        msgTitle = (TextView) findViewById(R.id.apply_tv_msg_title);
        msgTitle.getPaint().setFakeBoldText(true);
        msgIcon = (ImageView) findViewById(R.id.apply_iv_spin);
        resumeButton = (LinearLayout) findViewById(R.id.apply_bt_view_resume);
        submitButton = (LinearLayout) findViewById(R.id.apply_bt_submit);

        // The question dialog is inflated once; each question row clears its content area and
        // fills it again before showing it.
        View questionDialogView = getLayoutInflater().inflate(R.layout.apply_question_dialog, null);
        questionContent = (RelativeLayout) questionDialogView.findViewById(R.id.apply_rl_q_content);
        questionDialogTitle = (TextView) questionDialogView.findViewById(R.id.apply_tv_q_title_dialog);
        questionConfirmButton = (Button) questionDialogView.findViewById(R.id.apply_bt_q_confirm);
        questionDialog = new Dialog(this);
        questionDialog.setContentView(questionDialogView);
        questionDialog.setTitle(getString(R.string.apply_dialog_choose_question));
        // Not cancelable, so touches outside do not close the dialog; the key listener below
        // closes it on Back.
        questionDialog.setCancelable(false);

        questionDialogView.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The dialogs are not cancelable, so Back is handled here. Returning false lets the
                // event carry on.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK &&
                    (questionDialog != null) && questionDialog.isShowing()) {
                    questionDialog.dismiss();
                }
                return false;
            }
        });

        // Copies the control state of the open dialog into currentAnswerView: the row text shows
        // subject, answer label and answer, and the tag holds the raw answer for submit.
        questionConfirmButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // For "1" and "3" the loop stops at the first checked radio. If none is checked
                // the dialog closes and the earlier answer is left as it was.
                if (currentType.equals("1") || currentType.equals("3")) {
                    Iterator it = radioButtons.iterator();

                    RadioButton rb;
                    do {
                        if (!it.hasNext()) {
                            questionDialog.dismiss();
                            return;
                        }
                        rb = (RadioButton) it.next();
                    } while (!rb.isChecked());
                    // For example, subject "Q" and option "Yes" show "Q", a newline, the answer
                    // label and "Yes", and "Yes" alone goes into the tag.
                    currentAnswerView.setText(currentSubject + "\n" +
                                              getString(R.string.apply_answer_text) +
                                              rb.getTag().toString());
                    currentAnswerView.setTag(rb.getTag().toString());
                } else if (currentType.equals("2")) {
                    // A blank or whitespace-only entry leaves the earlier answer in place; a
                    // non-blank entry is stored untrimmed.
                    if (textInput.getText().toString().trim().length() > 0) {
                        currentAnswerView.setText(currentSubject + "\n" +
                                                  getString(R.string.apply_answer_text) +
                                                  textInput.getText().toString());
                        currentAnswerView.setTag(textInput.getText().toString());
                    }
                } else if (currentType.equals("4")) {
                    // Checked options are joined with "@_@". For example, checking "A" and "C"
                    // gives "A@_@C@_@"; the last three characters are cut, the display joins them
                    // with "及" and the tag stores "A,C".
                    StringBuffer buffer = new StringBuffer();
                    for (CheckBox checkBox : checkBoxes) {
                        if (checkBox.isChecked()) {
                            buffer.append(checkBox.getTag().toString()).append("@_@");
                        }
                    }
                    // With no box checked the buffer stays empty and the earlier answer is kept.
                    if (buffer.length() > 0) {
                        buffer.delete(buffer.length() - 3, buffer.length());
                        currentAnswerView.setText(currentSubject + "\n" +
                                                  getString(R.string.apply_answer_text) +
                                                  buffer.toString().replace("@_@", "及"));
                        // The comma-joined tag is split on "," when the dialog opens again, to
                        // check the same boxes.
                        currentAnswerView.setTag(buffer.toString().replace("@_@", ","));
                    }
                }
                questionDialog.dismiss();
            }
        });

        View resumeDialogView = getLayoutInflater().inflate(R.layout.resume_list_dialog, null);
        final ListView resumeListView = (ListView) resumeDialogView.findViewById(R.id.resume_list_lv);
        resumeListView.setAdapter(resumeAdapter);
        resumeListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry sets both the version that is submitted and the name that is
                // shown and passed to the resume preview.
                resumeVersionNo = resumeAdapter.resumes.get(position).key;
                resumeName = resumeAdapter.resumes.get(position).value;
                resumeNameText.setText(resumeAdapter.resumes.get(position).value);
                resumeDialog.dismiss();
                try {
                    SqlDatabase db = new SqlDatabase(ApplyFormActivity.this, MainApp.mainDbName);
                    db.open();
                    // Saves the choice in the setting table of the main database. Single quotes
                    // are doubled so the value stays inside the quoted literal. A failure is only
                    // printed, and the choice still applies on this screen.
                    db.execSql("update setting set selected_resume_version_no='" +
                               String.valueOf(resumeVersionNo).replace("'", "''") + "'");
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        resumeDialog = new Dialog(this);
        resumeDialog.setContentView(resumeDialogView);
        resumeDialog.setTitle(getString(R.string.apply_dialog_choose_resume));
        resumeDialog.setCancelable(false);

        resumeDialogView.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK &&
                    (resumeDialog != null) && resumeDialog.isShowing()) {
                    resumeDialog.dismiss();
                }
                return false;
            }
        });

        resumeNameText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Points the adapter at the loaded resume list and refreshes it before showing, so
                // its radios reflect the current resumeVersionNo; the list then scrolls back to
                // the top.
                resumeAdapter.resumes = resumeList;
                resumeAdapter.notifyDataSetChanged();
                resumeListView.setSelectionAfterHeaderView();
                resumeDialog.show();
            }
        });

        View msgDialogView = getLayoutInflater().inflate(R.layout.apply_msg_dialog, null);
        msgDialogTitle = (TextView) msgDialogView.findViewById(R.id.apply_tv_msg_title_dialog);
        msgCheckBox = (CheckBox) msgDialogView.findViewById(R.id.apply_cb_msg_dialog);
        msgInput = (NoEmojiEditText) msgDialogView.findViewById(R.id.apply_et_msg_dialog);
        msgSubmitButton = (Button) msgDialogView.findViewById(R.id.apply_bt_msg_submit);

        // Text sizes are in scaled pixels, because setTextSize with one argument uses sp.
        msgDialogTitle.setTextSize(20);
        msgCheckBox.setTextSize(15);

        // Only at a screen density of exactly 1.5 does the save button get a fixed 105x40 dp size
        // with set margins; at any other density the inflated layout stays.
        if (MainApp.getInstance().screenDensity == 1.5) {
            RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(
                MainApp.getInstance().dpToPx(105f),
                MainApp.getInstance().dpToPx(40f));
            btParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            btParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            btParams.setMargins(MainApp.getInstance().dpToPx(64f),
                                MainApp.getInstance().dpToPx(290f), 0, 0);

            msgSubmitButton.setLayoutParams(btParams);
        }

        messageDialog = new Dialog(this, R.style.dialog);
        messageDialog.setContentView(msgDialogView);
        messageDialog.setCancelable(false);
        // The dialog resizes above the keyboard.
        messageDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        msgDialogView.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK &&
                    (messageDialog != null) && messageDialog.isShowing()) {
                    messageDialog.dismiss();
                }
                return false;
            }
        });

        // Key events go to the focused view, so the message input needs its own Back handler while
        // it has focus; returning false lets the input keep handling the key.
        msgInput.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK &&
                    (messageDialog != null) && messageDialog.isShowing()) {
                    messageDialog.dismiss();
                }
                return false;
            }
        });

        // For the common message (id "0"), the save box is unchecked again when the form already
        // holds four or more messages. For example, with 4 messages a tap on the box is reversed
        // and an alert is shown.
        msgCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentMsgId.equals("0") && (applyForm.getFormMsg().getMsg().length >= 4)) {
                    msgCheckBox.setChecked(false);
                    showAlertDialog(R.string.apply_alert_dialog_failure_alert_title,
                                    R.string.apply_max_msg_alert,
                                    R.string.apply_alert_dialog_alert_ok_button_title, null, -1,
                                    null);
                }
            }

        });

        // Rejects an empty message. An unchecked box applies the edit only on this screen. A
        // checked box saves it to the server, and onSaveResult then decides what happens to the
        // dialog.
        msgSubmitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (msgInput.getText().toString().trim().equals("")) {
                    showAlertDialog(R.string.apply_alert_dialog_failure_alert_title,
                                    R.string.apply_msg_alert,
                                    R.string.apply_alert_dialog_alert_ok_button_title, null, -1,
                                    null);
                } else {
                    if (!msgCheckBox.isChecked()) {
                        // Updates the in-memory Msg with the same id as the edited one, so
                        // reopening the editor shows the new text.
                        for (Msg msg : applyForm.getFormMsg().getMsg()) {
                            if (msg.getId().equals(currentMsgId)) {
                                msg.setText(msgInput.getText().toString());
                                break;
                            }
                        }
                        // The common message row keeps the common-message label as its first line,
                        // so the submit step can strip it off again.
                        if (currentMsgId.equals("0")) {
                            msgTextView.setText(getString(R.string.apply_common_msg) + "\n" +
                                                msgInput.getText().toString());
                        } else {
                            msgTextView.setText(msgInput.getText().toString());
                        }
                        messageDialog.dismiss();
                    } else {
                        // These keys stay in the shared query map, so a later submitApply also
                        // sends them.
                        query.put("ra_id", currentMsgId);
                        String msgStr = msgInput.getText().toString();
                        query.put("ra_msg", msgStr);
                        query.put("app_version", MainApp.getInstance().appVersionName);
                        saveApplyMsg(query);
                    }

                    gaUtil.sendEvent("act_buffet_reference", gaActionLabel);
                }
            }

        });

        // Swaps the background to show a pressed state. Returning false leaves the touch
        // unconsumed, so the click listener still fires.
        resumeButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    resumeButton.setBackgroundResource(R.drawable.apply_form_resume_bottom_blue);
                } else if ((event.getAction() == MotionEvent.ACTION_UP) ||
                           (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    resumeButton.setBackgroundResource(R.drawable.apply_form_resume_bottom_white);
                }
                return false;
            }
        });

        resumeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the resume preview for the currently chosen version and name.
                GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_category_apply), gaActionLabel);
                Intent intent = new Intent();
                intent.setClass(ApplyFormActivity.this, ResumeDetailActivity.class);
                intent.putExtra("versionNo", resumeVersionNo);
                intent.putExtra("resumeName", resumeName);
                startActivity(intent);
            }
        });

        submitButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    submitButton.setBackgroundResource(R.drawable.apply_form_resume_bottom_blue);
                } else if ((event.getAction() == MotionEvent.ACTION_UP) ||
                           (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    submitButton.setBackgroundResource(R.drawable.apply_form_resume_bottom_white);
                }
                return false;
            }
        });

        // Checks that every question has an answer, works out the message text and builds the two
        // parameter maps for the step-2 request.
        submitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                StringBuffer questionBuffer = new StringBuffer();
                StringBuffer answerBuffer = new StringBuffer();
                StringBuffer typeBuffer = new StringBuffer();
                if (answerViews.size() > 0) {
                    // Runs over the rows by index. answerViews, answerSubjects and questions were
                    // filled in the same order, so index i refers to one question in all three.
                    for (int i = 0; i < answerViews.size(); i++) {
                        TextView answerView = answerViews.get(i);
                        String subject = answerSubjects.get(i);
                        Question question = questions.get(i);
                        questionBuffer.append(subject).append("@_@");
                        if (question != null) {
                            typeBuffer.append(question.getType()).append("@_@");
                        }
                        // An unanswered row has no tag and adds nothing here, so the answer count
                        // falls short of the question count.
                        if (answerView.getTag() != null) {
                            answerBuffer.append(answerView.getTag().toString()).append("@_@");
                        }
                    }
                    if (questionBuffer.length() > 0) {
                        // Each buffer ends with a "@_@" separator after the loop; cutting the last
                        // three characters removes it.
                        questionBuffer.delete(questionBuffer.length() - 3, questionBuffer.length());
                    }
                    if (answerBuffer.length() > 0) {
                        answerBuffer.delete(answerBuffer.length() - 3, answerBuffer.length());
                    }
                    if (typeBuffer.length() > 0) {
                        typeBuffer.delete(typeBuffer.length() - 3, typeBuffer.length());
                    }
                    // every question needs an answer
                    if ((questionBuffer.length() > 0) && (answerBuffer.length() == 0) ||
                        questionBuffer.toString().split("@_@").length !=
                        answerBuffer.toString().split("@_@").length) {

                        // && binds tighter than ||, so the alert shows either when there are
                        // questions but no answers, or when the counts differ. For example,
                        // "Q1@_@Q2@_@Q3" splits into 3 but "A@_@C" into 2, so the submit stops
                        // here.
                        showAlertDialog(R.string.apply_alert_dialog_question_alert_title,
                                        R.string.apply_question_alert,
                                        R.string.apply_alert_dialog_alert_ok_button_title, null,
                                        -1, null);

                        return;
                    }
                }

                // The name for the default message comes from the first row of the login database:
                // both columns go to AesCipher.decrypt. With no row, or on any exception, it stays
                // empty.
                String decodedName = "";
                try {
                    SqlDatabase db = new SqlDatabase(ApplyFormActivity.this, MainApp.loginDbName);
                    db.open();
                    Cursor cursor = db.query("select name, id_no from dummy");
                    if (cursor.moveToFirst()) {
                        decodedName = cursor.getString(0);
                        decodedName = AesCipher.decrypt(cursor.getString(1), decodedName);
                    } else {
                        decodedName = "";
                    }
                    cursor.close();
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The formatted default is used only when no message row is selected. Otherwise
                // the selected row's text is used, with the common-message label and newline
                // removed.
                String msgTitle = String.format(getString(R.string.apply_default_msg_format), decodedName);
                String selectedText = selectedMsgView == null ? msgTitle : selectedMsgView.getText().toString();
                String msgText = selectedText.replace(getString(R.string.apply_common_msg) + "\n", "");

                // Both buttons stay disabled until the submit request's progress listener reports
                // that progress has ended.
                resumeButton.setEnabled(false);
                submitButton.setEnabled(false);
                // An explicit jobSource extra takes priority; without one, the come-from tag with
                // "_a" appended is sent.
                query.put("jobsource",
                          (jobSource != null) ? jobSource :
                          (ComeFromInfo.getComeFromTag(ApplyFormActivity.this, getIntent()) + "_a"));
                query.put("mobile_entrance", MainApp.getInstance().lastErrorText);
                Map applyPost = new HashMap();
                // Concatenating with "" turns each value into a string, so a null resumeVersionNo
                // is sent as "null".
                applyPost.put("jobno", applyForm.getJobno() + "");
                applyPost.put("custno", applyForm.getCustno() + "");
                applyPost.put("resume_version", resumeVersionNo + "");
                applyPost.put("app_job_source",
                              ComeFromInfo.getComeFromTag(ApplyFormActivity.this, getIntent()));
                applyPost.put("apply_question", questionBuffer.toString());
                applyPost.put("apply_answer", answerBuffer.toString());
                applyPost.put("apply_msg", "" + msgText);
                applyPost.put("apply_question_type", typeBuffer.toString());

                // "is_hot_job" is always set to "1" or "0", while "is_pro_job" is added only when
                // the flag is true.
                if (isHotJob) {
                    query.put("is_hot_job", "1");
                } else {
                    query.put("is_hot_job", "0");
                }
                if (isProJob) {
                    query.put("is_pro_job", "1");
                }
                submitApply(query, applyPost);
                GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_category_applybt), gaActionLabel);
            }
        });

        // Filled last, after every listener is wired. This map is the base for the step-1 request
        // and for every later save and submit.
        query.putAll(RequestParams.getInstance().getLoginParams());
        query.put("j", getIntent().getStringExtra("j"));

        loadApplyForm(query);
        context = this;
    }

    /**
     * Records this class as the last activity, so onResume can tell that it is coming back to this
     * same screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = ApplyFormActivity.class;
    }

    /**
     * A logged-out user finishes the screen. Otherwise it updates the offline icon, reloads the
     * home page through WebViewHolder and sends the screen view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = ApplyFormActivity.class;

        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // When the screen is resumed right after pausing itself and the evaluation has not
                // been shown, the flag is set first so this runs once. Then the loading dialog
                // shows and UpdateCheckTask starts with a single null map.
                if ((MainApp.getInstance().lastActivityClass ==
                     MainApp.getInstance().currentActivityClass) &&
                    !MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.loading_dialog_content);

                    new UpdateCheckTask(this).execute(new Map[] { null });
                }
                offlineIcon.setVisibility(View.GONE);
            } else {
                offlineIcon.setVisibility(View.VISIBLE);
            }
            WebViewHolder.loadHomePage();

            GoogleAnalyticsTracker.getInstance().sendScreenView(gaScreenLabel);
        }
    }

    /**
     * Dismisses the loading dialog so that it does not stay open after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Does nothing when the form's encode flag is empty. Otherwise it stores the flag, and when it
     * is "1" it decodes the job, the name, each message text and each question's option and
     * subject in place.
     */
    private void decodeFormFields() {
        if (!TextUtils.isEmpty(applyForm.getIsBaseEncode())) {
            encodeFlag = applyForm.getIsBaseEncode();
            if ("1".equals(encodeFlag)) {
                applyForm.setJob(decode(applyForm.getJob()));
                applyForm.setName(decode(applyForm.getName()));
                // Messages and questions are optional, so each part is decoded only when it is
                // present.
                if ((applyForm.getFormMsg() != null) && (applyForm.getFormMsg().getMsg() != null)) {
                    for (Msg msg : applyForm.getFormMsg().getMsg()) {
                        msg.setText(decode(msg.getText()));
                    }
                }
                if (applyForm.getFormQuestion() != null) {
                    if (applyForm.getFormQuestion().getQuestion() != null) {
                        Question[] questionArray = applyForm.getFormQuestion().getQuestion();
                        int length = questionArray.length;
                        for (int index = 0; index < length; index++) {
                            Question question = questionArray[index];
                            question.setOption(decode(question.getOption()));
                            question.setSubject(decode(question.getSubject()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves the text unchanged unless encodeFlag is "1"; bindApplyForm reads the fields only
     * after this has run.
     */
    private String decode(String text) {
        return "1".equals(encodeFlag) ? Base64Decoder.decodeText(text) : text;
    }

    /**
     * Shows the loading dialog, encodes the parameters and requests step 1. A response with an
     * object is bound to the screen. A retry sends the same parameters again, and the dialog hides
     * when progress ends.
     */
    private void loadApplyForm(final Map<String, String> params) {
        showLoadingDialog(R.string.loading_dialog_content);

        final JobService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
            .createService(JobService.class);
        final Map<String, String> encoded = RequestEncoder.encode(params);

        service.requestApplyStep1(encoded).enqueue(new ErrorAwareCallBack<BaseResult<ApplyForm>>(this) {

            @Override
            public void onSuccess(BaseResult<ApplyForm> response) {
                if (response != null) {
                    if (response.getOBJECT() != null) {
                        bindApplyForm(response.getOBJECT());
                    }
                }
            }

            @Override
            public void onFail(BaseResult<ApplyForm> response) {
            }

            @Override
            public void onRetry() {
                loadApplyForm(params);
            }

        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean showProgress) {
                if (!showProgress) hideLoadingDialog();
            }
        }));
    }

    /**
     * Sends the shared query and the application body as two separately encoded maps. Its progress
     * listener hides the loading dialog and enables the buttons again, so the user can retry after
     * a failure.
     */
    private void submitApply(final Map<String, String> params, final Map<String, String> applyParams) {
        showLoadingDialog(R.string.loading_dialog_content);

        final JobService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
            .createService(JobService.class);

        final Map<String, String> encoded = RequestEncoder.encode(params);
        final Map<String, String> submitApplyEncoded = RequestEncoder.encode(applyParams);

        service.requestApplyStep2(encoded, submitApplyEncoded).enqueue(new ErrorAwareCallBack<BaseResult<ApplyStep2>>(this, false) {

            @Override
            public void onSuccess(BaseResult<ApplyStep2> response) {
                if (response != null) {
                    if (response.getOBJECT() != null) {
                        // A successful response that carries an object records the result and
                        // closes the screen; a response without one leaves the screen open.
                        onApplySuccess(response.getOBJECT());
                    }
                }
            }

            @Override
            public void onFail(BaseResult<ApplyStep2> response) {
                if (response != null) {
                    if (response.getOBJECT() != null) {
                        // A failed response that carries an object stores its error text and
                        // closes the screen; otherwise the screen stays open with its buttons
                        // enabled again.
                        onApplyFailure(response.getOBJECT());
                    }
                }
            }

            @Override
            public void onRetry() {
                submitApply(params, applyParams);
            }

        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean showProgress) {
                if (!showProgress) {
                    hideLoadingDialog();

                    resumeButton.setEnabled(true);
                    submitButton.setEnabled(true);
                }
            }
        }));
    }

    /**
     * Runs once per successful load. It decodes the form, then adds the rows in vertical order:
     * questions, then the resume choice, then messages, each row placed below the previous
     * divider.
     */
    private void bindApplyForm(ApplyForm applyForm) {
        if (applyForm != null) {
            this.applyForm = applyForm;
            decodeFormFields();
            nameText.setText(this.applyForm.getName() + "\n" + this.applyForm.getJob());

            questions = new ArrayList();
            // When the form's tip flag is "1", a question built from string resources is put
            // first, so it is also the first answer sent on submit.
            if (this.applyForm.geTripQuestion().equals("1")) {
                String subject = getString(R.string.apply_tip_question);
                String type = getString(R.string.apply_tip_question_type);
                String option = getString(R.string.apply_tip_question_option);
                Question question = new Question();
                question.setSubject(subject);
                question.setType(type);
                question.setOption(option);
                questions.add(question);
            }
            if (this.applyForm.getFormQuestion().getQuestion() != null) {
                for (Question question : this.applyForm.getFormQuestion().getQuestion()) {
                    questions.add(question);
                }
            }

            RelativeLayout.LayoutParams tvParams;
            RelativeLayout rl = null;
            TextView tv = null;
            View divider = null;
            // ids of generated views: row, text, arrow, divider, counted on per question
            int viewId = 8001;

            // For example, with two questions, the first gets row 8001, text 8002, arrow 8003 and
            // divider 8004; the second row takes 8005 and sits below 8004.
            if (questions.size() > 0) {
                questionTitle.setBackgroundColor(getResources().getColor(
                    R.color.apply_q_resume_title_background));
                questionTitle.setText(getString(R.string.apply_dialog_choose_question));
                questionTitle.setVisibility(View.VISIBLE);
                questionDivider.setVisibility(View.VISIBLE);

                for (final Question question : questions) {
                    tvParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The first row hangs below the fixed question divider from the layout; each
                    // later row hangs below the divider of the row before it.
                    if (rl == null) {
                        tvParams.addRule(RelativeLayout.BELOW, R.id.apply_divider_q_top);
                    } else {
                        tvParams.addRule(RelativeLayout.BELOW, divider.getId());
                    }
                    rl = new RelativeLayout(this);
                    rl.setId(viewId++);
                    contentLayout.addView(rl, tvParams);

                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                    contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    tv = new TextView(this);
                    tv.setId(viewId++);
                    tv.setText(question.getSubject());
                    tv.setBackgroundResource(android.R.drawable.list_selector_background);
                    // The 50 dp right padding leaves room for the arrow icon at the right edge.
                    tv.setPadding(MainApp.getInstance().dpToPx(10), MainApp
                        .getInstance().dpToPx(15), MainApp
                        .getInstance().dpToPx(50), MainApp
                        .getInstance().dpToPx(15));

                    rl.addView(tv, contentParams);
                    final TextView finalTv1 = tv;
                    tv.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The dialog content is rebuilt from scratch on each open; clearing
                            // the lists keeps confirm from reading controls of an earlier
                            // question.
                            questionContent.removeAllViews();
                            radioButtons.clear();
                            checkBoxes.clear();
                            currentAnswerView = finalTv1;
                            currentType = question.getType();
                            currentSubject = question.getSubject();
                            questionDialogTitle.setText(question.getSubject());

                            if (currentType.equals("1") || currentType.equals("3") ||
                                currentType.equals("4")) {
                                String checkedAnswer = null;
                                String[] mutilChoiceAnswer = null;
                                // The previous answer is read from the row's tag in two forms:
                                // whole for radio preselection, and split on "," for checkboxes.
                                if (currentAnswerView.getTag() != null) {
                                    checkedAnswer = currentAnswerView.getTag().toString();
                                }
                                if (currentAnswerView.getTag() != null) {
                                    mutilChoiceAnswer = currentAnswerView.getTag().toString().split(",");
                                }

                                RelativeLayout.LayoutParams layoutParams = null;
                                RelativeLayout rl = null;
                                TextView tv = null;
                                View divider = null;

                                String[] choiceOptions = null;

                                // Type "1" always offers the yes and no strings; types "3" and "4"
                                // split the question's option field on "@_@".
                                if (question.getType().equals("1")) {
                                    choiceOptions = (getString(R.string.apply_q_yes) + "@_@" +
                                                     getString(R.string.apply_q_no)).split("@_@");
                                } else {
                                    choiceOptions = question.getOption().split("@_@");
                                }

                                // ids of generated views: row, text, divider, counted on per option
                                int viewId = 1001;

                                // For example, the first option gets row 1001, text 1002 and
                                // divider 1003, and the second row takes 1004 below 1003.
                                for (String option : choiceOptions) {
                                    layoutParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    if (rl == null) {
                                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    } else {
                                        layoutParams.addRule(RelativeLayout.BELOW, divider.getId());
                                    }

                                    rl = new RelativeLayout(ApplyFormActivity.this);
                                    rl.setId(viewId++);
                                    questionContent.addView(rl, layoutParams);

                                    layoutParams =
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                                    tv = new TextView(ApplyFormActivity.this);
                                    tv.setId(viewId++);
                                    tv.setText(option);
                                    tv.setPadding(MainApp.getInstance().dpToPx(10), MainApp
                                        .getInstance().dpToPx(10), MainApp
                                        .getInstance().dpToPx(50), MainApp
                                        .getInstance().dpToPx(10));

                                    rl.addView(tv, layoutParams);

                                    if (currentType.equals("1") || currentType.equals("3")) {
                                        layoutParams =
                                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                                        layoutParams.setMargins(0, 0, MainApp
                                            .getInstance().dpToPx(10), 0);

                                        RadioButton rb = new RadioButton(ApplyFormActivity.this);
                                        rb.setTag(option);
                                        rl.addView(rb, layoutParams);
                                        radioButtons.add(rb);
                                        final RadioButton finalRb1 = rb;
                                        rb.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // Clicking a radio unchecks every other radio in the
                                                // dialog, so at most one stays checked.
                                                for (RadioButton radioButton : radioButtons) {
                                                    if (radioButton != v) {
                                                        radioButton.setChecked(false);
                                                    }
                                                }
                                            }
                                        });
                                        // Checks the radio whose option equals the saved answer,
                                        // so reopening shows the confirmed choice.
                                        if ((checkedAnswer != null) && checkedAnswer.equals(option)) {
                                            rb.setChecked(true);
                                        }
                                        // Tapping the option text clears all radios and checks the
                                        // one on its own row.
                                        tv.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                Iterator iterator = radioButtons.iterator();
                                                while (iterator.hasNext()) {
                                                    RadioButton radioButton =
                                                        (RadioButton) iterator.next();
                                                    radioButton.setChecked(false);
                                                }
                                                finalRb1.setChecked(true);
                                            }
                                        });
                                    } else if (currentType.equals("4")) {
                                        layoutParams = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                                        layoutParams.setMargins(0, 0,
                                                                MainApp.getInstance().dpToPx(10),
                                                                0);
                                        CheckBox cb = new CheckBox(ApplyFormActivity.this);
                                        cb.setTag(option);
                                        rl.addView(cb, layoutParams);
                                        checkBoxes.add(cb);
                                        // Checks each box whose option appears in the comma-split
                                        // saved answer.
                                        if (mutilChoiceAnswer != null) {
                                            for (String anMutilChoiceAnswer : mutilChoiceAnswer) {
                                                if (anMutilChoiceAnswer.equals(option)) {
                                                    cb.setChecked(true);
                                                    break;
                                                }
                                            }
                                        }
                                        final CheckBox finalCb = cb;
                                        tv.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // Tapping the option text toggles its row's
                                                // checkbox.
                                                finalCb.setChecked(!finalCb.isChecked());
                                            }
                                        });
                                    }
                                    layoutParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        MainApp.getInstance().dpToPx(1));
                                    layoutParams.addRule(RelativeLayout.BELOW, rl.getId());
                                    divider = new View(ApplyFormActivity.this);
                                    divider.setId(viewId++);
                                    divider.setBackgroundColor(getResources().getColor(R.color
                                        .apply_q_divider));

                                    questionContent.addView(divider, layoutParams);
                                }
                            } else if (currentType.equals("2")) {
                                // Free text fills the content area with one editor, prefilled with
                                // the saved answer and aligned to the top.
                                RelativeLayout.LayoutParams layoutParams =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                                RelativeLayout rl = new RelativeLayout(ApplyFormActivity.this);
                                textInput = new NoEmojiEditText(ApplyFormActivity.this);
                                if (currentAnswerView.getTag() != null) {
                                    textInput.setText(currentAnswerView.getTag().toString());
                                }
                                textInput.setGravity(Gravity.TOP);
                                rl.addView(textInput, layoutParams);

                                questionContent.addView(rl, layoutParams);

                                // The editor takes focus and so receives Back first; this closes
                                // the dialog, matching the dialog's own key handler.
                                textInput.setOnKeyListener(new OnKeyListener() {

                                    @Override
                                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                                        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                                            (keyCode == KeyEvent.KEYCODE_BACK) &&
                                            (questionDialog != null) &&
                                            questionDialog.isShowing()) {
                                            questionDialog.dismiss();
                                        }
                                        return false;
                                    }
                                });
                            }
                            questionDialog.show();
                        }
                    });
                    // The same text view is both the row's button and the holder of its answer
                    // tag, which is why submit reads answers from answerViews.
                    answerViews.add(tv);
                    answerSubjects.add(question.getSubject());

                    RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                    ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ivParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    ivParams.setMargins(0, 0, MainApp.getInstance().dpToPx(10), 0);
                    ImageView iv = new ImageView(this);
                    iv.setId(viewId++);
                    // The arrow is added after the text, at the right edge, within the 50 dp space
                    // left by the text padding.
                    iv.setBackgroundResource(R.drawable.linear_clicked);
                    iv.setImageResource(R.drawable.login_flag_icon_next);
                    rl.addView(iv, ivParams);

                    tvParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        MainApp.getInstance().dpToPx(1));
                    // Each row's divider follows it, and the next row or section is placed below
                    // this divider.
                    tvParams.addRule(RelativeLayout.BELOW, rl.getId());
                    divider = new View(this);
                    divider.setId(viewId++);
                    divider.setBackgroundColor(getResources().getColor(
                        R.color.apply_q_divider));
                    contentLayout.addView(divider, tvParams);
                }
            }

            // Reads the previously saved resume version; with no setting row, or on an error, it
            // stays "".
            String selectedResumeVersionNo = "";

            try {
                SqlDatabase db = new SqlDatabase(this, MainApp.mainDbName);
                db.open();
                Cursor cursor = db.query("select selected_resume_version_no from setting");
                if (cursor.moveToNext()) {
                    selectedResumeVersionNo = cursor.getString(0);
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String selectedResumeName = "";
            String selectedResumeVersionNo_bk = "";
            Resume[] arr = this.applyForm.getResumeList();
            for (Resume resume : arr) {
                resumeList.add(new KeyValue(resume.getVersionNo(), resume.getResumeName()));
            }
            // Picks the saved version if the form still lists it; otherwise the first resume
            // marked as master; otherwise the name and version stay "".
            for (Resume resume : arr) {
                if (resume.getVersionNo().equals(selectedResumeVersionNo)) {
                    selectedResumeName = resume.getResumeName();
                    selectedResumeVersionNo_bk = resume.getVersionNo();
                    break;
                }
            }
            // fall back to the master resume
            if (selectedResumeName.equals("")) {
                for (Resume resume : arr) {
                    if (resume.isMaster()) {
                        selectedResumeName = resume.getResumeName();
                        selectedResumeVersionNo_bk = resume.getVersionNo();
                        break;
                    }
                }
            }
            resumeVersionNo = selectedResumeVersionNo_bk;
            resumeName = selectedResumeName;
            // The resume section appears only with two or more resumes. With fewer it stays
            // hidden, but the version picked above is still sent.
            if (resumeList.size() >= 2) {
                resumeTitle.setBackgroundColor(getResources().getColor(
                    R.color.apply_q_resume_title_background));
                resumeTitle.setText(getString(R.string.apply_dialog_choose_resume));
                resumeNameText.setText(selectedResumeName);
                resumeTitle.setVisibility(View.VISIBLE);
                resumeDivider.setVisibility(View.VISIBLE);
                resumeNameText.setVisibility(View.VISIBLE);
                resumeArrow.setVisibility(View.VISIBLE);
                resumeBottomDivider.setVisibility(View.VISIBLE);

                // With question rows above, the resume title is moved below the last question
                // divider instead of its place in the layout.
                if (questions.size() > 0) {
                    tvParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                    tvParams.addRule(RelativeLayout.BELOW, divider.getId());
                    resumeTitle.setLayoutParams(tvParams);
                }
            }

            msgTitle.setBackgroundColor(getResources().getColor(
                R.color.apply_q_resume_title_background));
            msgTitle.setText(getString(R.string.apply_dialogg_choose_msg));

            // The message title goes below the resume section when that is shown, else below the
            // last question divider; with neither, it keeps its place in the layout.
            if (resumeList.size() >= 2) {
                RelativeLayout.LayoutParams tvParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                tvParams2.addRule(RelativeLayout.BELOW, resumeBottomDivider.getId());
                msgTitle.setLayoutParams(tvParams2);
            } else if (questions.size() > 0) {
                RelativeLayout.LayoutParams tvParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                tvParams2.addRule(RelativeLayout.BELOW, divider.getId());
                msgTitle.setLayoutParams(tvParams2);
            }

            // ids of generated views: row, radio, text, edit button, divider, counted on per message
            viewId = 9001;
            // For example, the first message gets row 9001, radio 9002, text 9003, edit button
            // 9004 and divider 9005; the next row takes 9006.
            final Msg[] msgs = this.applyForm.getFormMsg().getMsg();
            rl = null;
            divider = null;
            for (final Msg msg : msgs) {
                tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (rl == null) {
                    tvParams.addRule(RelativeLayout.BELOW, R.id.apply_divider_msg_top);
                } else {
                    tvParams.addRule(RelativeLayout.BELOW, divider.getId());
                }
                rl = new RelativeLayout(this);
                rl.setId(viewId++);
                contentLayout.addView(rl, tvParams);

                RelativeLayout.LayoutParams contentParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
                contentParams.setMargins(MainApp.getInstance().dpToPx(10), 0, MainApp
                    .getInstance().dpToPx(10), 0);
                RadioButton finalRb1 = new RadioButton(this);
                finalRb1.setId(viewId++);
                rl.addView(finalRb1, contentParams);
                msgRadioButtons.add(finalRb1);
                RelativeLayout.LayoutParams rbParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rbParams.addRule(RelativeLayout.RIGHT_OF, finalRb1.getId());
                rbParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rbParams.setMargins(0, MainApp.getInstance().dpToPx(10), MainApp
                    .getInstance().dpToPx(60), MainApp
                    .getInstance().dpToPx(10));
                // This local shadows the field of the same name; the edit button copies it into
                // the field so that later updates reach the right row.
                TextView msgTextView = new TextView(this);
                msgTextView.setId(viewId++);
                // Message text stores line breaks as "<br>", which become newlines for display.
                msgTextView.setText(msg.getText().replace("<br>", "\n"));
                rl.addView(msgTextView, rbParams);

                msgTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping the text selects the message: it becomes selectedMsgView and its
                        // radio is the only one checked.
                        selectedMsgView = msgTextView;

                        for (RadioButton radioButton : msgRadioButtons) {
                            radioButton.setChecked(false);
                        }
                        finalRb1.setChecked(true);
                    }

                });

                finalRb1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectedMsgView = msgTextView;

                        for (RadioButton radioButton : msgRadioButtons) {
                            if (radioButton != v) {
                                radioButton.setChecked(false);
                            }
                        }
                    }

                });

                RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
                    MainApp.getInstance().dpToPx(39),
                    MainApp.getInstance().dpToPx(39));
                ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ivParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivParams.setMargins(0, 0, MainApp.getInstance().dpToPx(10), 0);
                Button msgButton = new Button(this);
                msgButton.setId(viewId++);
                msgButton.setBackgroundResource(R.drawable.circle_imageview_gray_line);
                msgButton.setTextSize(14);

                msgButton.setTextColor(getResources().getColor(R.color.common_gray));
                msgButton.setText(getString(R.string.apply_this_msg_edit));
                msgButton.setPadding(0, 0, 0, 0);
                rl.addView(msgButton, ivParams);

                // Swaps the ring background to show a pressed state; returning false lets the
                // click still fire.
                msgButton.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            msgButton.setBackgroundResource(R.drawable.circle_imageview_blue_line);
                        } else if ((event.getAction() == MotionEvent.ACTION_UP) ||
                                   (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                            msgButton.setBackgroundResource(R.drawable.circle_imageview_gray_line);
                        }
                        return false;
                    }

                });

                // Prepares the shared message dialog for this message: it records which row and id
                // are being edited, then fills the input and the save checkbox.
                msgButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ApplyFormActivity.this.msgTextView = msgTextView;
                        currentMsgId = msg.getId();
                        String str = msg.getText();
                        // Strips the common-message label with its "<br>" and turns the remaining
                        // "<br>" into newlines for editing.
                        msgInput.setText(str.replace(getString(R.string.apply_common_msg) + "<br>", "").replace("<br>", "\n"));
                        // The common message's save box starts checked only while the form has
                        // fewer than four messages; any other message's box always starts checked.
                        if (msg.getId().equals("0")) {
                            msgCheckBox.setText(getString(R.string.apply_save_common_msg));
                            if (msgs.length >= 4) {
                                msgCheckBox.setChecked(false);
                            } else {
                                msgCheckBox.setChecked(true);
                            }
                        } else {
                            msgCheckBox.setText(getString(R.string.apply_save_msg));
                            msgCheckBox.setChecked(true);
                        }
                        messageDialog.show();

                        GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_category_editbt), gaActionLabel);
                    }
                });

                tvParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    MainApp.getInstance().dpToPx(1));
                tvParams.addRule(RelativeLayout.BELOW, rl.getId());
                divider = new View(this);
                divider.setId(viewId++);
                divider.setBackgroundColor(getResources().getColor(R.color.apply_q_divider));
                contentLayout.addView(divider, tvParams);

                // the first message is selected by default
                if (selectedMsgView == null) {
                    // selectedMsgView is only null before the first row is built, so the first
                    // message starts selected.
                    selectedMsgView = msgTextView;

                    for (RadioButton radioButton : msgRadioButtons) {
                        radioButton.setChecked(false);
                    }
                    finalRb1.setChecked(true);
                }
            }

            // The content becomes visible only after every dynamic row has been added.
            contentLayout.setVisibility(View.VISIBLE);

            msgIcon.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the apply flags on MainApp and the job as read. The notification title is the server's
     * message, or the default success text when that message is null or empty. It then enables
     * recommendations, counts one more evaluation and closes.
     */
    private void onApplySuccess(ApplyStep2 responseModel) {
        resultMsg = responseModel.getMsg();
        MainApp.getInstance().applyResultFlag = "1";
        MainApp.getInstance().applyFlag = "1";
        if ((getIntent() != null) && (getIntent().getStringExtra("jobno") != null)) {
            readCache.markRead(getIntent().getStringExtra("jobno"));
        }

        if ((resultMsg == null) || (resultMsg.length() == 0)) {
            MainApp.getInstance().notificationTitle7 = getString(R.string.apply_submit_success);
        } else {
            MainApp.getInstance().notificationTitle7 = resultMsg;
        }
        MainApp.getInstance().isRecommendEnabled = true;
        MainApp.getInstance().incrementEvaluationCount();
        finish();
    }

    /**
     * Stores the server's error text on MainApp, using "" when it is null, then closes the screen.
     */
    private void onApplyFailure(ApplyStep2 responseModel) {
        resultMsg = responseModel.getErrMsg();
        if ((resultMsg == null) || (resultMsg.length() == 0)) {
            MainApp.getInstance().applyErrorMsg = "";
        } else {
            MainApp.getInstance().applyErrorMsg = resultMsg;
        }
        finish();
    }

    /**
     * Both labels end in the come-from title, so events and screen views show where the user came
     * from.
     */
    private void initGaLabels() {
        String label = ComeFromInfo.getComeFromTitle(this, getIntent());
        gaActionLabel = getString(R.string.ga_label_apply) + label;
        gaScreenLabel = getString(R.string.ga_label_apply_title) + label;
    }

    /**
     * Saves an edited message with the shared query. It shows no loading dialog itself but hides
     * it when progress ends. A retry resends the same parameters, and a failure does nothing.
     */
    private void saveApplyMsg(final Map<String, String> params) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath);
        ApplyService applyService = retrofitManager.createService(ApplyService.class);
        Map<String, String> encoded = RequestEncoder.encode(params);

        applyService.requestApplyMsgSave(encoded).enqueue(new ErrorAwareCallBack<BaseResult<SaveAction>>(this) {

            @Override
            public void onSuccess(BaseResult<SaveAction> response) {
                if (response != null) {
                    if (response.getOBJECT() != null) {
                        onSaveResult(response.getOBJECT());
                    }
                }
            }

            @Override
            public void onFail(BaseResult<SaveAction> response) {

            }

            @Override
            public void onRetry() {
                saveApplyMsg(params);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean showProgress) {
                if (!showProgress) hideLoadingDialog();
            }
        }));
    }

    /**
     * A null message counts as "". An empty result leaves the dialog open. For any other message
     * id, the edit is copied to the Msg and the row, and the dialog closes; for the common message
     * "0", saveResultFlag is set and the screen closes.
     */
    private void onSaveResult(SaveAction saveAction) {
        if (saveAction.getMsg() != null) {
            saveResultMsg = saveAction.getMsg();
        } else {
            saveResultMsg = "";
        }
        if ((saveResultMsg == null)) {
            showAlertDialog(R.string.apply_alert_dialog_save_failure_title,
                            saveResultMsg,
                            R.string.apply_alert_dialog_alert_ok_button_title, null, -1, null);
        } else if (saveResultMsg.length() != 0) {
            if (!currentMsgId.equals("0")) {
                for (Msg msg : applyForm.getFormMsg().getMsg()) {
                    if (msg.getId().equals(currentMsgId)) {
                        msg.setText(msgInput.getText().toString());
                        break;
                    }
                }
                String str = msgInput.getText().toString();
                msgTextView.setText(str);
                messageDialog.dismiss();
            } else {
                MainApp.getInstance().saveResultFlag = "1";
                finish();
            }
        }
    }

    /**
     * Lists resumeList entries in the resume dialog. A row's radio is checked when its key equals
     * resumeVersionNo, so the list must be refreshed after that field changes.
     */
    class ResumeAdapter extends BaseAdapter {
        List<KeyValue> resumes;

        /**
         * Starts with an empty list; the resume name click replaces it with resumeList before the
         * dialog shows.
         */
        private ResumeAdapter() {
            resumes = new ArrayList();
        }

        @Override
        public int getCount() {
            return resumes.size();
        }

        @Override
        public Object getItem(int position) {
            return resumes.get(position);
        }

        /**
         * Item ids are the resume version numbers parsed as long.
         */
        @Override
        public long getItemId(int position) {
            return Long.parseLong(resumes.get(position).key);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGroup vg = obtainItemView(convertView, parent);

            TextView tv = (TextView) vg.findViewById(R.id.resume_ll_rd_tv);
            RadioButton rd = (RadioButton) vg.findViewById(R.id.resume_ll_rd);
            rd.setVisibility(View.VISIBLE);

            final KeyValue item = resumes.get(position);
            tv.setText(item.value);

            // Recomputed on each bind because rows are reused, so a reused row never keeps the
            // checked state of an earlier item.
            if (ApplyFormActivity.this.resumeVersionNo.equals(item.key)) {
                rd.setChecked(true);
            } else {
                rd.setChecked(false);
            }

            // Tapping the radio does what tapping the row does: it sets the version and name,
            // updates the shown name, closes the dialog and saves the choice in the setting table.
            rd.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ApplyFormActivity.this.resumeVersionNo = item.key;
                    ApplyFormActivity.this.resumeName = item.value;
                    resumeNameText.setText(item.value);
                    resumeDialog.dismiss();
                    try {
                        SqlDatabase db =
                            new SqlDatabase(ApplyFormActivity.this, MainApp.mainDbName);
                        db.open();
                        db.execSql("update setting set selected_resume_version_no='" +
                                   String.valueOf(resumeVersionNo).replace("'", "''") + "'");
                        db.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return vg;
        }

        /**
         * Reuses the recycled row when it is a ViewGroup; otherwise inflates a new row from the
         * resume row layout.
         */
        private ViewGroup obtainItemView(View convertView, ViewGroup parent) {
            return (convertView instanceof ViewGroup) ? (ViewGroup) convertView :
                   (ViewGroup) LayoutInflater.from(parent.getContext())
                       .inflate(R.layout.resume_list_title_text, null);
        }
    }
}
