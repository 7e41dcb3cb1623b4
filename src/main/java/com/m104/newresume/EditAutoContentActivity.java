/*
 * Edits the Chinese or English autobiography of a resume version: the "autoType" extra picks the
 * title, hint, analytics label and field key, and "autoContent" pre-fills the editor. A
 * text-change subscription sets contentChanged, which makes back show a confirm dialog tracked by
 * DialogManager under the class name. Save hides the keyboard, puts the text under TW_DESC or
 * ENG_DESC, adds version_no to the login params, signs both maps with RequestSigner and posts
 * them; success updates MainApp's switch status and returns the edited text, failure shows the
 * server's error messages.
 */
package com.m104.newresume;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.ErrorItem;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.NoEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jakewharton.rxbinding3.widget.RxTextView;
import unnamed.ErrorAwareCallBack;
import unnamed.WebViewHolder;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import io.reactivex.observers.DisposableObserver;
import unnamed.DialogManager;
import unnamed.DialogUtils;
import unnamed.ApiConfig;
import unnamed.RequestSigner;

public class EditAutoContentActivity extends BaseActivity {

    private Button saveButton;
    private ImageView errorImage;
    private String versionNo;
    private TextView titleText;
    private TextView backText;
    private NoEmojiEditText contentEditText;
    private Button confirmButton;
    /**
     * Analytics label sent with both the back and the save events; picked in onCreate from
     * autoType.
     */
    private String gaEventName = "";

    private String autoType;
    private String autoContent;

    // 資料是否被編輯
    private boolean contentChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resume_auto_edit);
        versionNo = getIntent().getStringExtra("versionNo");
        // Must be non-null, since equals is called on it; "1" selects Chinese and any other value
        // selects English.
        autoType = getIntent().getStringExtra("autoType");
        autoContent = getIntent().getStringExtra("autoContent");

        titleText = (TextView) findViewById(R.id.txt_base_title);
        contentEditText = (NoEmojiEditText) findViewById(R.id.edt_resume_auto_content);
        // 判斷傳遞的是中文或是英文自傳資料
        if (autoType.equals("1")) {
            titleText.setText("編輯" + getResources().getString(R.string.autbio));
            contentEditText.setHint(R.string.autbio_empty);
            gaEventName = "resume_autobiography_chinese";
        } else {
            titleText.setText("編輯" + getResources().getString(R.string.autbio_eng));
            contentEditText.setHint(R.string.autbio_eng_empty);
            gaEventName = "resume_autobiography_english";
        }
        contentEditText.setText(autoContent);
        confirmButton = (Button) findViewById(R.id.base_back_button);
        backText = (TextView) findViewById(R.id.txt_base_back);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_back", gaEventName);
                onBackPressed();
            }
        });
        // Pressing the back text swaps the background of the base_back_button view held in
        // confirmButton and restores it on ACTION_UP; returning false lets the click listener
        // still fire.
        backText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    confirmButton.setBackgroundResource(R.drawable.green_ck_bg);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    confirmButton.setBackgroundResource(R.drawable.green_frames);
                }
                return false;
            }
        });
        saveButton = (Button) findViewById(R.id.base_confirm_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_cv_save", gaEventName);
                submitContent();
            }
        });
        // Same pressed-state swap for the save button; returning false keeps its click handling.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    saveButton.setBackgroundResource(R.drawable.bg_title_btn);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveButton.setBackgroundResource(R.drawable.btn_title);
                }
                return false;
            }
        });
        errorImage = (ImageView) findViewById(R.id.img_token_error);

        // Subscribes after setText(autoContent), and skipInitialValue drops the value emitted on
        // subscribe, so the pre-filled text alone does not count as a change.
        trackContentChanges();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = EditAutoContentActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = EditAutoContentActivity.class;
        if (!MainApp.getInstance().isLoggedIn()) {
            // 如果已經登出，必定跳回
            finish();
        } else {
            // 檢查網路
            if (NetworkUtil.isNetworkAvailable(this)) {
                // The two fields match when the last activity paused was this one; setting
                // isEvaluationShown first stops later resumes from repeating the update check.
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.loading);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                errorImage.setVisibility(View.GONE);
            } else {
                // 網路連線不存在時，顯示提醒
                errorImage.setVisibility(View.VISIBLE);
            }
            WebViewHolder.loadHomePage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Closes any exit-confirm dialog that showExitConfirmDialog registered under this class
        // name.
        DialogManager.getInstance().dismiss(this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // A save still in flight when the screen stops loses its loading dialog here; the progress
        // listener later calls hideLoadingDialog and re-enables the button.
        dismissLoadingDialog();
    }

    /**
     * Disables the save button until the progress listener reports isEnable false, so a second tap
     * cannot send a duplicate request while one is pending.
     */
    private void saveAutoInfo(final Map<String, String> queryMap, final Map<String, String> fieldMap) {
        saveButton.setEnabled(false);
        showLoadingDialog(R.string.loading);
        RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.apiPath)
                .createService(UserService.class)
                .requestAutoInfoSave(RequestSigner.sign(queryMap), RequestSigner.sign(fieldMap))
                .enqueue(new ErrorAwareCallBack<ResumeMessage>(context, false) {
                    @Override public void onSuccess(ResumeMessage result) { handleSuccess(result); }

                    @Override public void onFail(ResumeMessage result) { handleFail(result); }

                    // Retry signs and resends the same two maps.
                    @Override public void onRetry() { saveAutoInfo(queryMap, fieldMap); }

                    public void handleSuccess(ResumeMessage res) {
                        // A null response body is ignored, leaving the user on the editor.
                        if (null != res) {
                            onSaveSuccess(res);
                        }
                    }

                    public void handleFail(ResumeMessage res) {
                        if (null != res) {
                            showSaveErrors(res);
                        }
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override public void actionProgressOperator(boolean isEnable) {
                        if (!isEnable) {
                            hideLoadingDialog();
                            saveButton.setEnabled(true);
                        }
                    }
                }));
    }

    /**
     * Returns the editor's current text under "autoContent" with RESULT_OK; finish() skips
     * onBackPressed, so no confirm dialog appears after a successful save.
     */
    private void onSaveSuccess(ResumeMessage res) {
        MainApp.getInstance().updateSwitchStatus(res);
        // 回上頁時傳回修改後的內容
        Intent intent = new Intent();
        intent.putExtra("autoContent", contentEditText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Joins the ERROR_MSG of each non-null item with no separator, so items "A", null, "B" give
     * "AB". If the result is blank, it falls back to OBJECT's ErrMsg and then to the unknow_error
     * string; with a null OBJECT the list stays empty and the fallback runs.
     */
    private void showSaveErrors(ResumeMessage res) {
        List<ErrorItem> errorList = new ArrayList<ErrorItem>();
        if (res.getOBJECT() != null) {
            errorList = res.getOBJECT().getErrorList();
        }
        String errorMsg = "";
        for (ErrorItem item : errorList) {
            if (item != null && item.getERROR_MSG() != null) {
                errorMsg += item.getERROR_MSG();
            }
        }
        if (errorMsg.trim().length() == 0) {
            if (res.getOBJECT() != null) {
                errorMsg = res.getOBJECT().getErrMsg();
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getString(R.string.unknow_error);
            }
        }
        showAlertDialog("", errorMsg, R.string.btn_ok, null, -1, null);
    }

    private void trackContentChanges() {
        // The subscription lives as long as the view; every later edit, even one that restores the
        // original text, marks the content as changed.
        RxTextView.textChanges(contentEditText).skipInitialValue().subscribe(new DisposableObserver<CharSequence>() {
            @Override public void onNext(CharSequence text) { onTextChanged(text); }

            @Override public void onError(Throwable e) {}

            @Override public void onComplete() {}

            public void onTextChanged(CharSequence text) {
                // 只要有變動就標記為已修改
                contentChanged = true;
            }
        });
    }

    private void submitContent() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before the request so the loading dialog and any error dialog
        // are not covered.
        imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
        HashMap<String, String> fieldMap = new HashMap<>();
        // Only one key is sent, matching the language chosen in onCreate.
        if (autoType.equals("1")) {
            fieldMap.put("TW_DESC", contentEditText.getText().toString());
        } else {
            fieldMap.put("ENG_DESC", contentEditText.getText().toString());
        }
        // version_no goes into the login-params map, which is signed as the query map.
        Map<String, String> queryMap = RequestParams.getInstance().getLoginParams();
        queryMap.put("version_no", versionNo);
        saveAutoInfo(queryMap, fieldMap);
    }

    private void showExitConfirmDialog() {
        // Dismisses any dialog already registered under this class name so repeated back presses
        // do not stack dialogs.
        DialogManager.getInstance()
                .dismiss(this.getClass().getName());
        // 顯示警告視窗
        Dialog newDialog = DialogUtils.showDialog(this, new DialogUtils.DialogInfo() {
            @Override public String getTitle() {return null;}

            @Override public String getMessage() {return getString(R.string.autobio_edit_confirm_texy);}

            @Override public String getPositiveText() {return getString(R.string.edit_cv_content_cancel_text);}//確定

            @Override public String getNegativeText() {return getString(R.string.edit_cv_content_save_text);}//編輯

            @Override public String getNeutralText() {return null;}

            // Leaves with finish() rather than onBackPressed, which would show this dialog again;
            // the edits are discarded.
            @Override public void onPositiveClick() {
                finish();
            }

            // The negative button takes no action here, so the user stays in the editor with the
            // text intact.
            @Override public void onNegativeClick() {}

            @Override public void onNeutralClick() {
            }

            @Override public boolean hasPositive() {return true;}

            @Override public boolean hasNegative() {return true;}

            @Override public boolean hasNeutral() {return false;}

            @Override public boolean isCancelable() {return true;}
        });
        // Registered under the class name so onDestroy and the next call can dismiss it.
        DialogManager.getInstance()
                .register(this.getClass().getName(), newDialog);
    }

    @Override
    public void onBackPressed() {
        // Example: typing a letter and deleting it still leaves contentChanged true, so the dialog
        // appears.
        if(contentChanged) {
            // 有修改資料的話顯示警告視窗
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState,
                                    PersistableBundle persistentState) {
        super.onSaveInstanceState(outState, persistentState);
        // Saves the text and the changed flag under AUTO_CONTENT and IS_CONTENT_CHANGE.
        outState.putString("AUTO_CONTENT", contentEditText.getText().toString());
        outState.putBoolean("IS_CONTENT_CHANGE", contentChanged);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 螢幕旋轉等狀況要 reload 時回復修改到一半的內容
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("AUTO_CONTENT")) {
                // The text-change subscription from onCreate is already active, so this setText
                // emits a change and sets contentChanged to true.
                contentEditText.setText(savedInstanceState.getString("AUTO_CONTENT"));
            }
            savedInstanceState.getBoolean("IS_CONTENT_CHANGE", false);
        }
    }

}
