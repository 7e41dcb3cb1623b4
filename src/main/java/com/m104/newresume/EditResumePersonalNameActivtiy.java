/*
 * Edits the family name and first name on a resume. onCreate reads both names and the version
 * number from the intent, bindViews looks up the views, and bindListeners wires the buttons, clear
 * icons, error labels and two text watchers before loading the names and raising the keyboard.
 * After each change, each watcher deletes the last character if it is in invalidChars. Save checks
 * that both fields are non-empty, then saveName sends the login params and both names through
 * postNameSave. Success shows the server message, updates the current user's name and returns the
 * joined name as the "name" extra; failure shows an alert.
 */
package com.m104.newresume;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.ErrorItem;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;
import unnamed.WebViewHolder;

public class EditResumePersonalNameActivtiy extends BaseActivity {
    
    private static String configCode = "0200000000,2";
    
    private Button backButton;
    private Button saveButton;
    private EditText familyNameInput;
    private ImageView familyNameClear;
    private EditText firstNameInput;
    private ImageView firstNameClear;
    private TextView familyNameError;
    private TextView firstNameError;

    private String versionNo = "";
    private String familyName = "";
    private String firstName = "";
    private ImageView offlineIcon;
    
    /**
     * Characters the watchers strip from the end of either name: these symbols and the digits.
     * Anything not listed, such as '-', '.', '(' or a space, passes through.
     */
    private char[] invalidChars = {
            '!', '@', '#', '$', '%', '^', '&', '*', '+', ',', '=',
            '_', '}', '|', '\\', ':', '>', '<', '?', '/', ';', '[',
            ']', '~', '`', '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9'
    };
    
    /**
     * Page label sent with both the save event and the back event.
     */
    private String gaPageName = "resume_profile_rename";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);
        
        // Either extra may be null; TextView.setText shows null as an empty field.
        familyName = getIntent().getStringExtra("family_name");
        firstName = getIntent().getStringExtra("first_name");
        
        versionNo = getIntent().getStringExtra("versionNo");
        
        bindViews();
        bindListeners();
    }
    
    private void bindViews() {
        backButton = (Button) ViewUtils.findView(this, R.id.back_button);
        saveButton = (Button) ViewUtils.findView(this, R.id.header_save);
        familyNameInput = (EditText) ViewUtils.findView(this, R.id.family_name);
        familyNameClear = (ImageView) ViewUtils.findView(this, R.id.family_name_clear);
        firstNameInput = (EditText) ViewUtils.findView(this, R.id.first_name);
        firstNameClear = (ImageView) ViewUtils.findView(this, R.id.first_name_clear);
        familyNameError = (TextView) ViewUtils.findView(this, R.id.family_name_error);
        firstNameError = (TextView) ViewUtils.findView(this, R.id.first_name_error);
        offlineIcon = (ImageView) ViewUtils.findView(this, R.id.offline_icon);
    }
    
    /**
     * Looks only at the final character. Deleting from an Editable inside afterTextChanged calls
     * the watcher again, so a trailing run of listed characters is removed one by one: appending
     * "12" to "Ann" removes '2', then '1', leaving "Ann". A listed character earlier in the text
     * is never examined, and an empty Editable is left alone.
     */
    public void stripInvalidChars(Editable s) {
        if (s.length() > 0) {
            int pos = s.length() - 1;
            char k = s.charAt(pos);
            for (char c : invalidChars) {
                if (k == c) {
                    s.delete(pos, pos + 1);
                    break;
                }
            }
        }
    }
    
    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        saveButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                gaUtil.trackEvent("act_cv_save", gaPageName);
                
                boolean valid = true;
                
                // TextUtils.isEmpty passes whitespace-only names. Both checks run, so both labels
                // can show together, and the labels keep the text set in the layout.
                if (TextUtils.isEmpty(familyNameInput.getText().toString())) {
                    familyNameError.setVisibility(View.VISIBLE);
                    valid = false;
                }
                
                if (TextUtils.isEmpty(firstNameInput.getText().toString())) {
                    firstNameError.setVisibility(View.VISIBLE);
                    valid = false;
                }
                
                if (valid) {
                    saveName();
                }
            }
        });
        
        familyNameClear.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                familyNameInput.setText("");
            }
        });
        
        firstNameClear.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                firstNameInput.setText("");
            }
        });
        
        familyNameError.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });
        
        firstNameError.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.GONE);
                return false;
            }
        });
        
        // The clear icon follows s.length(); INVISIBLE keeps its space in the layout.
        familyNameInput.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    familyNameClear.setVisibility(View.VISIBLE);
                } else {
                    familyNameClear.setVisibility(View.INVISIBLE);
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                // strip invalid chars
                stripInvalidChars(s);
            }
        });
        
        firstNameInput.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    firstNameClear.setVisibility(View.VISIBLE);
                } else {
                    firstNameClear.setVisibility(View.INVISIBLE);
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                stripInvalidChars(s);
            }
        });
        
        // Runs after the watchers are attached, so the prefilled names go through the same
        // stripping and clear-icon logic. A stored name ending in a digit loses that digit.
        familyNameInput.setText(familyName);
        firstNameInput.setText(firstName);
        
        // focus, show keyboard
        familyNameInput.requestFocus();
        // requestFocus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard on the family-name field
        // as soon as the window shows.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    
    private void saveName() {
        // query is an inherited field rebuilt for each save from the login params, plus
        // version_no.
        query = RequestParams.getInstance().getLoginParams();
        query.put("version_no", versionNo);
        
        // Request keys are lower-case, while showSaveErrors matches the upper-case FAMILY_NAME and
        // FIRST_NAME in the reply.
        final Map<String, String> data = new HashMap<>();
        data.put("family_name", familyNameInput.getText().toString());
        data.put("first_name", firstNameInput.getText().toString());
        
        postNameSave(query, data);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Uses getClass() rather than a literal, so the onResume comparison also matches a
        // subclass's own class.
        MainApp.getInstance().lastActivityClass = this.getClass();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = this.getClass();
        
        if (MainApp.getInstance().isLoggedIn() == false) {
            finish();
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                        && MainApp.getInstance().isEvaluationShown == false) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.loading);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                offlineIcon.setVisibility(View.GONE);
            } else {
                offlineIcon.setVisibility(View.VISIBLE);
            }
            WebViewHolder.loadHomePage();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }
    
    /**
     * The back button routes here too. super.onBackPressed finishes the activity before the event
     * is tracked, and no result is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gaUtil.trackEvent("act_back", gaPageName);
    }
    
    /**
     * Disables save and shows the loading dialog until the progress listener reports false.
     * onRetry reposts the same maps through this method.
     */
    private void postNameSave(final Map<String, String> params, final Map<String, String> data) {
        
        saveButton.setEnabled(false);
        showLoadingDialog(R.string.loading);
        
        RetrofitManager.getInstance(ApiConfig.SERVER_URL+ApiConfig.API_PATH)
                .createService(UserService.class)
                .requestSetResumeUsername(
                        RequestEncoder.encode(params),
                        RequestEncoder.encode(data))
                .enqueue(new ErrorAwareCallBack(context, false) {
                    
                    public void handleSaveSuccess(ResumeMessage message) {
                        
                        if (message != null) {
                            onSaveSuccess(message);
                        }
                    }
                    
                    public void handleSaveErrors(ResumeMessage message) {
                        
                        // Prefers the server's errMsg as the whole alert and only builds per-field
                        // lines when errMsg is null or empty. A null message or OBJECT shows
                        // nothing.
                        if (message != null && message.getOBJECT() != null) {
                            if (message.getOBJECT().getErrMsg() != null && message.getOBJECT().getErrMsg().length() > 0) {
                                showAlertDialog("", message.getOBJECT().getErrMsg(), R.string.ok, null, -1, null);
                            } else {
                                showSaveErrors(message);
                            }
                        }
                        
                    }
                    
                    @Override
                    public void onRetry() {
                        postNameSave(params, data);
                    }
                    
                    @Override
                    public void onFail(BaseResult result) {
                        handleSaveErrors((ResumeMessage) result);
                    }
                    
                    @Override
                    public void onSuccess(BaseResult result) {
                        handleSaveSuccess((ResumeMessage) result);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    
                    @Override
                    public void actionProgressOperator(boolean operator) {
                        if (!operator) {
                            saveButton.setEnabled(true);
                            hideLoadingDialog();
                        }
                    }
                }));
        
    }
    
    /**
     * Shows the server's message as a toast if there is one, then joins the two names with no
     * separator: "Wang" and "Ming" become "WangMing". That value is stored on currentUser when
     * still logged in and returned as the "name" extra with RESULT_OK.
     */
    private void onSaveSuccess(ResumeMessage message) {
        if (message.getOBJECT() != null) {
            final ResumeMessage.ResumeStatus status = message.getOBJECT();
            if (status != null) {
                if (!TextUtils.isEmpty(status.getMsg())) {
                    Toast.makeText(this, status.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        
        if (MainApp.getInstance().isLoggedIn()) {
            MainApp.getInstance().currentUser.setName(familyNameInput.getText().toString()+firstNameInput.getText().toString());
        }
        
        Intent intent = new Intent();
        intent.putExtra("name", familyNameInput.getText().toString()+firstNameInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
    
    /**
     * Unlike the field labels, an unrecognised key is used as its own prefix. When no lines
     * result, it falls back to OBJECT's errMsg and then to unknown_error. Because handleSaveErrors
     * only calls this when errMsg is empty, that path ends at unknown_error.
     */
    private void showSaveErrors(ResumeMessage message) {
        List<ErrorItem> errors = new ArrayList<ErrorItem>();
        if (message.getOBJECT() != null) {
            errors = message.getOBJECT().getErrorList();
        }
        String errMsg = "";
        for (ErrorItem e : errors) {
            String f = "";
            if (e != null) {
                if ("FAMILY_NAME".equals(e.getERROR_KEY())) {
                    f = getString(R.string.familyname);
                } else if ("FIRST_NAME".equals(e.getERROR_KEY())) {
                    f = getString(R.string.firstname);
                } else {
                    f = e.getERROR_KEY();
                }
                if (errMsg.length() > 0) {
                    errMsg += "\n";
                }
                errMsg += f + " " + e.getERROR_MSG();
            }
        }
        if (errMsg.trim().length() == 0) {
            if (message.getOBJECT() != null) {
                errMsg = message.getOBJECT().getErrMsg();
            }
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = getString(R.string.unknown_error);
            }
        }
        showAlertDialog("", errMsg, R.string.ok, null, -1, null, -1);
    }

}
