/*
 * Lets the user add, change or delete one entry in a company block list and sends both full lists
 * to the server. An entry is either a business keyword (mode 0) or a numeric identification number
 * (any other mode). The screen reads the mode, entry index, edit flag and current SealCompany from
 * the launching Intent, prefills the field when editing, and checks the input on save. Saving
 * first snapshots both lists, then edits SealCompany's own list in place, joins each list with a
 * separator and posts both. Success returns the updated object as the activity result, and failure
 * restores the snapshot. In keyword mode, typing sends delayed suggestion requests through a
 * Handler that holds the activity only weakly.
 */
package com.m104.seal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CompanyService;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ObjectMessage;
import com.e104.entity.company.SealCompany;
import com.e104.entity.company.SuggestionCompanyWrapper;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.NoEmojiEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils2;

/**
 * 功能：公司封鎖清單編輯頁
 */
public class SealCompanyEditActivity extends BaseActivity {
    private static final String TAG = SealCompanyEditActivity.class.getSimpleName();

    /** 關鍵字輸入欄 */
    private NoEmojiEditText keywordEdit;
    /** 刪除關鍵字 */
    private ImageView clearButton;

    /** 存檔按鈕 */
    private Button saveButton;
    /** 存檔 */
    private TextView saveText;
    /** 取消按鈕 */
    private Button cancelButton;
    /** 取消 */
    private TextView cancelText;

    /** 網路異常screen */
    private ImageView networkErrorView;

    /** 業務關鍵字 | 統一編號 標題 */
    private TextView titleText;

    /** 填寫提示 */
    private TextView hintText;

    /** 目前模式 */
    private int currIndex;
    /** 編輯index */
    private int editIndex;
    /** 是否編輯模式 */
    private boolean isEdit;

    /** 修改前的公司封鎖物件 */
    private SealCompany sealCompany;
    /** 修改前的公司封鎖物件副本 */
    private SealCompany pendingCompany;
    /** 業務關鍵字 | 統一編號 list */
    private List<String> currentList;
    /** 公司名稱後綴 */
    private List<String> companySuffixes;

    /** 建議關鍵字 ListView */
    private ListView suggestionListView;
    /** 建議關鍵字 */
    private LinearLayout suggestionLayout;
    /** 建議關鍵字 text */
    private TextView suggestionHintText;

    /** 跳過搜尋 */
    private boolean skipNextSearch = false;

    /**
     * Created with the field initializers, so it exists before onCreate and can be cleared in
     * onDestroy.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_company_edit);
        // The inherited context field is later used by the network callbacks, the toast and the
        // suggestion adapter's inflater.
        context = this;

        initViews();

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to keyword mode, no edit index and add mode.
            currIndex = intent.getIntExtra("currIndex", 0);
            editIndex = intent.getIntExtra("editIndex", -1);
            isEdit = intent.getBooleanExtra("isEdit", false);
            sealCompany = (SealCompany) intent.getSerializableExtra("sealCompany");
        }

        if (isEdit) {
            skipNextSearch = true;
        }

        companySuffixes = new ArrayList<>();
        companySuffixes.add("公司");
        companySuffixes.add("股份");
        companySuffixes.add("企業");
        companySuffixes.add("集團");
        companySuffixes.add("有限");
        companySuffixes.add("有限公司");
        companySuffixes.add("股份有限");
        companySuffixes.add("股份有限公司");

        cancelButton = (Button) findViewById(R.id.ec_cancel_button);
        cancelText = (TextView) findViewById(R.id.ec_cancel_text);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the discard prompt always appears, even if nothing was changed; in
                // add mode it appears only when the trimmed field is not blank.
                if (isEdit || keywordEdit.getText().toString().trim().length() > 0) {
                    showAlertDialog(R.string.hints, R.string.check_discard_data, R.string.discard, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, R.string.keep_modifying, null);
                } else {
                    finish();
                }

            }
        });
        // Returning false leaves the event unconsumed, so the click listener still fires; this
        // listener only swaps the background of the button drawn behind the text.
        cancelText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelButton.setBackgroundResource(R.drawable.btn_gray_selected);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    cancelButton.setBackgroundResource(R.drawable.btn_gray_normal);
                }
                return false;
            }
        });

        saveButton = (Button) findViewById(R.id.ec_save_button);
        saveText = (TextView) findViewById(R.id.ec_save_text);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field is refused only when adding. When editing, a blank field passes on
                // to saveChanges, which removes the entry.
                if (keywordEdit.getText().toString().trim().length() == 0 && !isEdit) {
                    showAlertDialog("", getString(R.string.check_keyword), R.string.confirm, null, -1, null);
                    return;
                } else if (currIndex == 0 && keywordEdit.getText().toString().length() > 0) {
                    // Rejects input that contains any of the listed ASCII symbols or any character
                    // in the full-width range U+FF01 to U+FF5E. For example, "abc(x)" and "ＡＢＣ"
                    // both fail.
                    if (keywordEdit.getText().toString().matches(".*(\\!|\"|\\(|\\)|\\:|\\^|\\[|\\]|\\{|\\}|\\~|\\?|\\%|\\*|\\<|\\>|[\\uff01-\\uff5e]).*")) {
                        showAlertDialog("", getString(R.string.check_keyword_rule), R.string.confirm, null, -1, null);
                        return;
                    } else if (companySuffixes.indexOf(keywordEdit.getText().toString().trim()) != -1) {
                        showAlertDialog("", getString(R.string.check_keyword_rule_company), R.string.confirm, null, -1, null);

                        return;
                    }
                } else if (currIndex == 1 && keywordEdit.getText().toString().length() > 0) {
                    if (keywordEdit.getText().toString().matches(".*(\\!|\"|\\(|\\)|\\:|\\^|\\[|\\]|\\{|\\}|\\~|\\?|\\%|\\*|\\<|\\>|[\\uff01-\\uff5e]).*")) {
                        showAlertDialog("", getString(R.string.check_keyword_rule), R.string.confirm, null, -1, null);
                        return;
                    } else if (!isNumeric(keywordEdit.getText().toString())) {
                        showAlertDialog("", getString(R.string.check_invoice_no_rule), R.string.confirm, null, -1, null);
                        return;
                    }
                }

                saveChanges();
            }
        });
        saveText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    saveButton.setBackgroundResource(R.drawable.btn_green_selected);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveButton.setBackgroundResource(R.drawable.btn_green_normal);
                }
                return false;
            }
        });

        // Looked up here, after the click listeners above were created; those listeners read it
        // only when tapped, so it is set by then.
        keywordEdit = (NoEmojiEditText) findViewById(R.id.ec_edit_keyword);
        keywordEdit.addTextChangedListener(textWatcher);
        clearButton = (ImageView) findViewById(R.id.ec_btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywordEdit.setText("");
            }
        });

        networkErrorView = (ImageView) findViewById(R.id.ec_network_error);

        titleText = (TextView) findViewById(R.id.ec_keyword);
        hintText = (TextView) findViewById(R.id.ec_hint_text);

        getFilterList();

        // The title, length limit, target list and hint are configured only when a SealCompany was
        // passed in.
        if (sealCompany != null) {
            if (currIndex == 0) {
                titleText.setText(getString(R.string.field_business_keyword));
                // Keyword mode allows up to 40 characters; number mode below allows 15 and opens
                // the phone keypad.
                keywordEdit.addFilters(new InputFilter.LengthFilter(40));
                currentList = sealCompany.getKEYWORD_LIST();
                hintText.setText(getString(R.string.edit_company_note1));
            } else {
                titleText.setText(getString(R.string.field_identification_number));
                keywordEdit.addFilters(new InputFilter.LengthFilter(15));
                currentList = sealCompany.getINVOICE_LIST();
                keywordEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
                hintText.setText(getString(R.string.edit_company_note2));
            }

            if (isEdit && editIndex > -1) {
                // This setText fires the text watcher; skipNextSearch, already set in edit mode,
                // stops it from requesting suggestions for the prefilled value.
                keywordEdit.setText(currentList.get(editIndex));
            }

            keywordEdit.setFocusable(true);
            keywordEdit.setFocusableInTouchMode(true);
            keywordEdit.requestFocus();

            final Context baseContext = this.getBaseContext();

            // Opens the soft keyboard 200 ms after layout setup, once the field has taken focus.
            // The one-shot timer cancels itself after running.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) baseContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    timer.cancel();
                }
            }, 200);
        }

        // Stores the login parameters in the query field inherited from BaseActivity.
        query = RequestParams.getInstance().getLoginParams();
    }

    private void initViews() {
        suggestionListView = (ListView) findViewById(R.id.suggestion_list_view);
        suggestionLayout = (LinearLayout) ViewUtils2.findView(this, R.id.suggestion_layout);
        suggestionHintText = (TextView) ViewUtils2.findView(this, R.id.suggestion_hint_text);
    }

    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        // With ^ and $ anchoring the pattern, find succeeds only when every character is an ASCII
        // digit; an empty string returns false.
        return pattern.matcher(str).find();
    }

    @Override
    public void onBackPressed() {
        // Uses the same discard rule as the cancel button.
        if (isEdit || keywordEdit.getText().toString().trim().length() > 0) {
            showAlertDialog(R.string.hints, R.string.check_discard_data, R.string.discard, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, R.string.keep_modifying, null);
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume compares this value with the current class to tell whether this activity was
        // also the last one paused.
        MainApp.getInstance().lastActivityClass = SealCompanyEditActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = SealCompanyEditActivity.class;

        // A logged-out user is sent away from this screen at once.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();

        } else if (NetworkUtil.isNetworkAvailable(this)) {
            // The update check runs only when the screen resumes after this same activity was
            // paused. isEvaluationShown then stops it from running again while the flag stays set.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
                if (!MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.loading);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
            }

            networkErrorView.setVisibility(View.GONE);
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Drops any pending suggestion message, so no request starts after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void saveChanges() {
        Map<String, String> data = new HashMap<>();
        pendingCompany = new SealCompany();
        // Requires sealCompany to be set, meaning the activity was started with a "sealCompany"
        // extra.
        pendingCompany.setSTATUS(sealCompany.getSTATUS());
        pendingCompany.setKEYWORD_LIST(new ArrayList<String>());
        pendingCompany.setINVOICE_LIST(new ArrayList<String>());

        // pendingCompany gets its own copies of both lists as they stand before the edit below.
        for (String str : sealCompany.getKEYWORD_LIST()) {
            pendingCompany.getKEYWORD_LIST().add(str);
        }
        for (String str : sealCompany.getINVOICE_LIST()) {
            pendingCompany.getINVOICE_LIST().add(str);
        }

        // Because currentList is one of sealCompany's lists, these calls change sealCompany
        // itself. Editing index 2 to "abc" replaces that item, and editing it to blank removes it
        // and shifts later items down.
        if (isEdit) {
            if (keywordEdit.getText().toString().trim().length() > 0) {
                currentList.set(editIndex, keywordEdit.getText().toString().trim());
            } else {
                currentList.remove(editIndex);
            }
        } else {
            // In add mode a blank field adds nothing, although the validation before this point
            // has already refused it.
            if (keywordEdit.getText().toString().trim().length() > 0) {
                currentList.add(keywordEdit.getText().toString().trim());
            }
        }

        // Joins each list with "@@@_@@@" as the separator: ["a","b"] becomes "a@@@_@@@b", a single
        // item is sent as is, and an empty list becomes "".
        StringBuffer sb = new StringBuffer();
        for (String str : sealCompany.getKEYWORD_LIST()) {
            if (sb.length() > 0) {
                sb.append("@@@_@@@");
            }
            sb.append(str);
        }
        data.put("keyword_list", sb.toString());
        // Resets the shared buffer so that the invoice list does not start with the keyword text.
        sb.setLength(0);

        for (String str : sealCompany.getINVOICE_LIST()) {
            if (sb.length() > 0) {
                sb.append("@@@_@@@");
            }
            sb.append(str);
        }
        data.put("invoice_list", sb.toString());

        final Map<String, String> loginParams = RequestParams.getInstance().getLoginParams();
        final Map<String, String> dataParams = data;
        submitCompanyList(loginParams, dataParams);
    }

    /**
     * The parameter maps are final so that onRetry can resend exactly the same request.
     */
    private void submitCompanyList(final Map<String, String> loginParams, final Map<String, String> dataParams) {
        // Disables saving while a request is in flight; the progress listener enables it again
        // when the request ends.
        saveText.setEnabled(false);
        showLoadingDialog(R.string.loading);

        RetrofitManager
                .getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
                .createService(UserService.class)
                .requestExcludeCompanyListUpdate(
                        RequestEncoder.encode(loginParams),
                        RequestEncoder.encode(dataParams))
                .enqueue(new ErrorAwareCallBack<BaseResult<ObjectMessage>>(context) {
                    @Override
                    public void onSuccess(BaseResult<ObjectMessage> apiResult) {
                        // Sets the result and finishes only when a result object arrived. In every
                        // case, onSuccess drops the snapshot afterwards.
                        if (apiResult != null) {
                            returnResult();
                        }
                        pendingCompany = null;
                    }

                    @Override
                    public void onFail(BaseResult<ObjectMessage> apiResult) {
                        if (apiResult != null) {
                            // Rolls back to the pre-edit copies and points currentList at the
                            // restored list, so a later save edits the restored object and not the
                            // discarded one.
                            sealCompany = pendingCompany;
                            if (currIndex == 0) {
                                currentList = sealCompany.getKEYWORD_LIST();
                            } else {
                                currentList = sealCompany.getINVOICE_LIST();
                            }
                        }
                        pendingCompany = null;
                    }

                    @Override
                    public void onRetry() {
                        submitCompanyList(loginParams, dataParams);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean isStart) {
                        // Called with false when the request finishes, whatever its outcome, so
                        // the loading dialog closes and saving is allowed again.
                        if (!isStart) {
                            hideLoadingDialog();
                            saveText.setEnabled(true);
                        }
                    }
                }));
    }

    private void returnResult() {
        Intent intent = new Intent();
        // sealCompany already holds the edited lists, so the caller receives the saved state.
        intent.putExtra("sealCompany", sealCompany);
        setResult(RESULT_OK, intent);

        Toast.makeText(context, this.getResources().getString(R.string.save_company_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the full text, not the changed range, to decide whether to show the clear
            // button and whether to look up suggestions.
            if (keywordEdit.getText().toString().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
                if (!skipNextSearch) {
                    /* 建議搜尋關鍵字 */
                    if (currIndex == 0) {
                        // Cancels any pending lookup before queuing a new one, so only the last
                        // keystroke within 500 ms starts a request. Typing "a" and then "ab" 300
                        // ms later sends one request, for "ab", 500 ms after the second key.
                        handler.removeCallbacksAndMessages(null);
                        Message message = new Message();
                        message.what = ActivityHandler.REQUEST_SUGGESTION_WORDS;
                        message.obj = keywordEdit.getText().toString();
                        handler.sendMessageDelayed(message, 500);
                    }
                }
            } else {
                // An empty field hides both the clear button and the suggestion panel.
                clearButton.setVisibility(View.INVISIBLE);
                suggestionLayout.setVisibility(View.GONE);
            }

            // Cleared after every change, so only the first change after it is set skips the
            // lookup.
            skipNextSearch = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void requestSuggestions(final String keyword) {
        // Sends the login parameters plus the typed keyword, an order of "1" and the app-wide page
        // size.
        Map<String, String> params = RequestParams.getInstance().getLoginParams();
        params.put("kws", keyword);
        params.put("order", "1");
        params.put("pgsz", MainApp.getInstance().pageSizeStr);

        RetrofitManager
                .getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
                .createService(CompanyService.class)
                .requestCompanyListSuggestion(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<SuggestionCompanyWrapper>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<SuggestionCompanyWrapper> apiResult) {
                        // Updates the list only when both the result and its payload are present.
                        if (apiResult != null && apiResult.getOBJECT() != null) {
                            showSuggestions(apiResult.getOBJECT());
                        }
                    }

                    @Override
                    public void onFail(BaseResult<SuggestionCompanyWrapper> apiResult) {
                    }

                    @Override
                    public void onRetry() {
                        requestSuggestions(keyword);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean isStart) {
                    }
        }));
    }

    /**
     * 顯示建議關鍵字
     */
    private void showSuggestions(SuggestionCompanyWrapper wrapper) {
        // A null list leaves the panel and the current adapter unchanged.
        if (wrapper.getList() != null) {
            SuggestionAdapter adapter = new SuggestionAdapter(wrapper.getList());

            // A response can arrive after the user has cleared the field; in that case the panel
            // stays hidden, but its adapter and hint are still replaced.
            if (keywordEdit.getText().toString().length() != 0) {
                suggestionLayout.setVisibility(View.VISIBLE);
            }

            String str;
            // An empty but non-null list shows the "no suggestion" hint over an empty list.
            if (wrapper.getList().size() != 0) {
                str = getString(R.string.suggestion_hint);
            } else {
                str = getString(R.string.no_suggestion);
            }

            suggestionHintText.setText(str);
            suggestionListView.setAdapter(adapter);
        }
    }

    private List<InputFilter> getFilterList() {
        // Returns the field's current non-null input filters as a new list; the field itself is
        // not changed.
        List<InputFilter> filterList = new ArrayList<InputFilter>();
        if (keywordEdit.getFilters() != null && keywordEdit.getFilters().length > 0) {
            for (InputFilter filter : keywordEdit.getFilters()) {
                if (filter != null) {
                    filterList.add(filter);
                }
            }
        }
        return filterList;
    }

    class SuggestionAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        /**
         * The constructor replaces this empty initial list with the list it is given, and holds
         * that same list rather than a copy.
         */
        private List<SuggestionCompanyWrapper.SuggestionCompany> companies = new ArrayList<>();

        public SuggestionAdapter(List<SuggestionCompanyWrapper.SuggestionCompany> companies) {
            this.companies = companies;

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return companies.size();
        }

        @Override
        public Object getItem(int position) {
            return companies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SuggestionCompanyWrapper.SuggestionCompany co = companies.get(position);
            ViewHolder holder;
            // A recycled view is reused only if it carries a ViewHolder tag; otherwise a new row
            // is inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                System.out.println("convertView == null");
                convertView = inflater.inflate(R.layout.item_suggestion, null);

                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.suggestion_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameView.setText(co.getName());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
        }
    }

    /**
     * Holds the activity only through a weak reference and ignores messages that arrive after it
     * has been collected.
     */
    static class ActivityHandler extends Handler {
        /**
         * The message code that the text watcher sends, carrying the keyword text in obj.
         */
        private static final int REQUEST_SUGGESTION_WORDS = 100;
        private final WeakReference<SealCompanyEditActivity> activityRef;

        public ActivityHandler(SealCompanyEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SealCompanyEditActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case REQUEST_SUGGESTION_WORDS:
                        // Runs on the thread that owns the handler, which was created with the
                        // activity, so the suggestion request starts there.
                        activity.requestSuggestions((String) msg.obj);
                        break;
                }
            }
        }

    }
}
