/*
 * Renames one resume version, starting from the title and version number passed in the intent.
 * Save sends the typed name as NAME together with version_no to the title endpoint. On success the
 * screen returns RESULT_OK with the typed text as the "title" extra, which is the shape the edit
 * hub reads for request code 900. A text watcher shows the clear button only while the field has
 * text. Network, login and update-check handling on resume follow the same pattern as the edit
 * hub.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.ResumeMessage;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class NewResumeEditTitleActivity extends BaseActivity {

    private Context context;

    private Button backButton, saveButton;
    private TextView backText;
    private ImageView offlineImage, clearButton;
    private EditText titleInput;

    /**
     * originalTitle only pre-fills the field. versionNumber is sent with the save request.
     */
    private String originalTitle, versionNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_resume_edit_title);

        context = this;

        originalTitle = getIntent().getStringExtra("title");
        versionNumber = getIntent().getStringExtra("version_no");

        backButton = (Button) findViewById(R.id.button_back);
        backText = (TextView) findViewById(R.id.text_back);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.trackEvent("act_back", "resume_rename");
                finish();
            }
        });
        // Switches the back arrow's background on press and release to give touch feedback.
        // Returning false lets the click listener still run.
        backText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setBackgroundResource(R.drawable.button_back_press);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    backButton.setBackgroundResource(R.drawable.button_back);
                }
                return false;
            }
        });

        saveButton = (Button) findViewById(R.id.button_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.trackEvent("act_cv_save", "resume_rename");
                // The check is only on length, so a title of two spaces (length 2) is accepted and
                // sent as it is.
                if (titleInput.getText().toString().length() > 0) {
                    query = RequestParams.getInstance().getLoginParams();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("NAME", titleInput.getText().toString());
                    params.put("version_no", versionNumber);
                    saveTitle(query, params);
                } else {
                    showAlertDialog("", getResources().getString(R.string.msg_nav_incomplete), R.string.ok, null, View.NO_ID, null);
                }
            }
        });
        // The same press feedback as the back label, applied to the save button's own background.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    saveButton.setBackgroundResource(R.drawable.button_red_press);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveButton.setBackgroundResource(R.drawable.button_red);
                }
                return false;
            }
        });

        titleInput = (EditText) findViewById(R.id.edittext_title);
        // The text is set before the watcher is attached, so the clear button's initial visibility
        // comes from the layout, not from this title.
        titleInput.setText(originalTitle);
        titleInput.addTextChangedListener(titleWatcher);

        clearButton = (ImageView) findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires the watcher, which hides the clear button.
                titleInput.setText("");
            }
        });

        offlineImage = (ImageView) findViewById(R.id.image_offline);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = NewResumeEditTitleActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = NewResumeEditTitleActivity.class;
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // Resumed on the same screen that was paused: run the update check once
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.msg_loading);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                offlineImage.setVisibility(View.GONE);
            } else {
                offlineImage.setVisibility(View.VISIBLE);
            }
            WebViewHolder.loadHomePage();
            gaUtil.trackScreen("resume_rename");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Built during field initialization, before onCreate, but it reads titleInput and clearButton
     * only when the text changes, by which time both are bound. INVISIBLE keeps the button's space
     * in the layout.
     */
    private TextWatcher titleWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable edit) {
        }

        @Override
        public void beforeTextChanged(CharSequence seq, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence seq, int start, int before, int count) {
            if (titleInput.getText().toString().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Disables save until the request finishes, so a double tap cannot send two renames. A
     * successful response with null data leaves the screen open. Failure takes no local action
     * beyond the progress listener re-enabling the button. A retry resends the same maps, so the
     * name captured at tap time is reused.
     */
    private void saveTitle(final Map<String, String> requestParams, final Map<String, String> requestBodys) {
        showLoadingDialog(R.string.msg_loading);
        saveButton.setEnabled(false);
        RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.apiPath).createService(UserService.class).requestSetResumeTitle(RequestEncoder.encode(requestParams), RequestEncoder.encode(requestBodys)).enqueue(new ErrorAwareCallBack(context) {
            @Override
            public void onFail(BaseResult t) {
                onSaveFailure((ResumeMessage) t);
            }

            @Override
            public void onSuccess(BaseResult t) {
                onSaveSuccess((ResumeMessage) t);
            }

            public void onSaveSuccess(ResumeMessage data) {
                if (data != null) {
                    finishWithTitle(data);
                }
            }

            public void onSaveFailure(ResumeMessage data) {
            }

            @Override
            public void onRetry() {
                saveTitle(requestParams, requestBodys);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean showProgress) {
                if (!showProgress) {
                    saveButton.setEnabled(true);
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * Returns the field's current text, not data from the response, as the new title for the
     * caller.
     */
    private void finishWithTitle(ResumeMessage data) {
        Intent intent = new Intent();
        intent.putExtra("title", titleInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
