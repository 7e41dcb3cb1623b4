/*
 * Lets the user edit the résumé's total years of experience and up to four per-role seniority
 * rows, then saves them to the server. onCreate reads the current values from the intent, fills
 * the option lists and wires the views. Each edit writes straight into seniorityList, and
 * refreshRows rebuilds every row view from that list through SeniorityAdapter. save validates the
 * rows, flattens them into one string and hands it to submitForm. submitForm posts it and either
 * finishes the activity or shows the server's error messages. The showErrors flag links save to
 * the next render: it is set before validation and cleared after the last row is drawn, so
 * missing-field labels appear for one rebuild only.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.ErrorItem;
import com.e104.entity.newresume.sub.SeniorityInfo;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.JobSearchPickerDialog;
import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SelectDialog;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class EditYearsExpActivity extends BaseActivity {
    private Context context;
    private TextView yearsText, errorText, backLabel;
    private LinearLayout rowContainer;
    private RelativeLayout addRowLayout;
    private Button saveButton, backButton;
    private ImageView networkIcon;

    private LayoutInflater layoutInflater;
    SelectDialog selectDialog, jobRoleDialog;
    JobSearchPickerDialog catDialog;
    /**
     * Key/label lists for the three pickers. yearsOptions is used for the overall period,
     * rowYearsOptions for each row's years, and jobRoleOptions for the row's job role.
     */
    List<KeyValue> yearsOptions, rowYearsOptions, jobRoleOptions;
    private SeniorityAdapter rowAdapter;
    /**
     * versionNo is sent back unchanged as version_no on save. expPeriod holds the key of the
     * chosen overall period, as listed in yearsOptions.
     */
    private String versionNo, expPeriod;
    /**
     * When true, the rows drawn next show "empty content" labels under blank fields. save sets it;
     * getCount and the last getView call clear it.
     */
    private boolean showErrors = false;
    /**
     * Holds one entry per seniority row and is the only source the adapter reads. Pickers and the
     * delete button change it in place, and then refreshRows redraws.
     */
    private List<SeniorityInfo> seniorityList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        layoutInflater = LayoutInflater.from(context);
        setContentView(R.layout.edit_periodicexp);

        seniorityList = new ArrayList<SeniorityInfo>();
        versionNo = getIntent().getStringExtra("versionNo");
        expPeriod = getIntent().getStringExtra("expPeriod");
        // The intent carries three comma-separated lists that line up by index, so row i takes
        // role i, category i and years i. For example, roles "1,3", jobCatas "A,B" and years
        // "2,99" give two rows. jobCatas and years must have at least as many entries as roles, or
        // the loop indexes past their ends.
        if(getIntent().getStringExtra("roles")!=null && getIntent().getStringExtra("roles").length()>0){
            String[]roles = getIntent().getStringExtra("roles").split(",");
            String[] jobCatas = getIntent().getStringExtra("jobCatas").split(",");
            String[] years = getIntent().getStringExtra("years").split(",");
            for(int i=0; i<roles.length; i++){
                SeniorityInfo temp = new SeniorityInfo();
                temp.setEXP_JOB_ROLE(roles[i]);
                temp.setEXP_CAT_NO(jobCatas[i]);
                temp.setEXP_TIME(years[i]);
                seniorityList.add(temp);
            }
        }

        errorText = (TextView) findViewById(R.id.errormsg);
        backButton = (Button) findViewById(R.id.backButton);
        backLabel = (TextView) findViewById(R.id.backlabel);
        // The back label logs an analytics event and closes without saving, so any edits are
        // dropped.
        backLabel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                EditYearsExpActivity.this.gaUtil.logEvent("act_back","resume_experience_years");
                EditYearsExpActivity.this.finish();
            }

        });
        // Only swaps the back button's pressed and normal images while the label is touched.
        // Returning false lets the click listener still receive the tap.
        backLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    backButton.setBackgroundResource(R.drawable.back_btn_f);
                }else if(event.getAction()==MotionEvent.ACTION_UP) {
                    backButton.setBackgroundResource(R.drawable.back_btn);
                }
                return false;
            }
        });

        saveButton = (Button) findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EditYearsExpActivity.this.gaUtil.logEvent("act_cv_save","resume_experience_years");
                save();
            }
        });
        // Same pressed-state swap for the save button. It returns false so the click that calls
        // save() still fires.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    saveButton.setBackgroundResource(R.drawable.btn_f);
                }else if(event.getAction()==MotionEvent.ACTION_UP) {
                    saveButton.setBackgroundResource(R.drawable.btn_n);
                }
                return false;
            }

        });
        // Key "-1" is shown with the yearsExp_999 label, and "0" to "25" with their own labels.
        // The chosen key goes to the server as EXP_PERIOD, and "-1" also makes save skip every row
        // check.
        yearsOptions = new ArrayList<KeyValue>();
        yearsOptions.add(new KeyValue("-1", getString(R.string.yearsExp_999)));
        yearsOptions.add(new KeyValue("0", getString(R.string.yearsExp_0)));
        yearsOptions.add(new KeyValue("1", getString(R.string.yearsExp_1)));
        yearsOptions.add(new KeyValue("2", getString(R.string.yearsExp_2)));
        yearsOptions.add(new KeyValue("3", getString(R.string.yearsExp_3)));
        yearsOptions.add(new KeyValue("4", getString(R.string.yearsExp_4)));
        yearsOptions.add(new KeyValue("5", getString(R.string.yearsExp_5)));
        yearsOptions.add(new KeyValue("6", getString(R.string.yearsExp_6)));
        yearsOptions.add(new KeyValue("7", getString(R.string.yearsExp_7)));
        yearsOptions.add(new KeyValue("8", getString(R.string.yearsExp_8)));
        yearsOptions.add(new KeyValue("9", getString(R.string.yearsExp_9)));
        yearsOptions.add(new KeyValue("10", getString(R.string.yearsExp_10)));
        yearsOptions.add(new KeyValue("11", getString(R.string.yearsExp_11)));
        yearsOptions.add(new KeyValue("12", getString(R.string.yearsExp_12)));
        yearsOptions.add(new KeyValue("13", getString(R.string.yearsExp_13)));
        yearsOptions.add(new KeyValue("14", getString(R.string.yearsExp_14)));
        yearsOptions.add(new KeyValue("15", getString(R.string.yearsExp_15)));
        yearsOptions.add(new KeyValue("16", getString(R.string.yearsExp_16)));
        yearsOptions.add(new KeyValue("17", getString(R.string.yearsExp_17)));
        yearsOptions.add(new KeyValue("18", getString(R.string.yearsExp_18)));
        yearsOptions.add(new KeyValue("19", getString(R.string.yearsExp_19)));
        yearsOptions.add(new KeyValue("20", getString(R.string.yearsExp_20)));
        yearsOptions.add(new KeyValue("21", getString(R.string.yearsExp_21)));
        yearsOptions.add(new KeyValue("22", getString(R.string.yearsExp_22)));
        yearsOptions.add(new KeyValue("23", getString(R.string.yearsExp_23)));
        yearsOptions.add(new KeyValue("24", getString(R.string.yearsExp_24)));
        yearsOptions.add(new KeyValue("25", getString(R.string.yearsExp_25)));

        this.jobRoleOptions = new ArrayList<KeyValue>();
        jobRoleOptions.add(new KeyValue("1", getString(R.string.rdJobA)));
        jobRoleOptions.add(new KeyValue("2", getString(R.string.rdJobB)));
        jobRoleOptions.add(new KeyValue("3", getString(R.string.rdJobC)));

        // Per-row years use "99" where the overall list uses "0", under the same yearsExp_0 label,
        // and offer no "-1". getView maps "99" back to the _0 text resource when drawing a row.
        rowYearsOptions = new ArrayList<KeyValue>();
        rowYearsOptions.add(new KeyValue("99", getString(R.string.yearsExp_0)));
        rowYearsOptions.add(new KeyValue("1", getString(R.string.yearsExp_1)));
        rowYearsOptions.add(new KeyValue("2", getString(R.string.yearsExp_2)));
        rowYearsOptions.add(new KeyValue("3", getString(R.string.yearsExp_3)));
        rowYearsOptions.add(new KeyValue("4", getString(R.string.yearsExp_4)));
        rowYearsOptions.add(new KeyValue("5", getString(R.string.yearsExp_5)));
        rowYearsOptions.add(new KeyValue("6", getString(R.string.yearsExp_6)));
        rowYearsOptions.add(new KeyValue("7", getString(R.string.yearsExp_7)));
        rowYearsOptions.add(new KeyValue("8", getString(R.string.yearsExp_8)));
        rowYearsOptions.add(new KeyValue("9", getString(R.string.yearsExp_9)));
        rowYearsOptions.add(new KeyValue("10", getString(R.string.yearsExp_10)));
        rowYearsOptions.add(new KeyValue("11", getString(R.string.yearsExp_11)));
        rowYearsOptions.add(new KeyValue("12", getString(R.string.yearsExp_12)));
        rowYearsOptions.add(new KeyValue("13", getString(R.string.yearsExp_13)));
        rowYearsOptions.add(new KeyValue("14", getString(R.string.yearsExp_14)));
        rowYearsOptions.add(new KeyValue("15", getString(R.string.yearsExp_15)));
        rowYearsOptions.add(new KeyValue("16", getString(R.string.yearsExp_16)));
        rowYearsOptions.add(new KeyValue("17", getString(R.string.yearsExp_17)));
        rowYearsOptions.add(new KeyValue("18", getString(R.string.yearsExp_18)));
        rowYearsOptions.add(new KeyValue("19", getString(R.string.yearsExp_19)));
        rowYearsOptions.add(new KeyValue("20", getString(R.string.yearsExp_20)));
        rowYearsOptions.add(new KeyValue("21", getString(R.string.yearsExp_21)));
        rowYearsOptions.add(new KeyValue("22", getString(R.string.yearsExp_22)));
        rowYearsOptions.add(new KeyValue("23", getString(R.string.yearsExp_23)));
        rowYearsOptions.add(new KeyValue("24", getString(R.string.yearsExp_24)));
        rowYearsOptions.add(new KeyValue("25", getString(R.string.yearsExp_25)));


        yearsText = (TextView) findViewById(R.id.years);
        String expValue = expPeriod;
        // A period of "99" leaves the label empty. Every other key is looked up as the resource
        // ER_TxtYearsExp_<key>, with "-1" renamed to "999", so "5" becomes ER_TxtYearsExp_5. If no
        // such string exists, getIdentifier returns 0 and setText throws, which the catch only
        // logs.
        if(!expValue.equals("99") || expValue.length()==0){
            if(expValue.equals("-1")) expValue = "999";
            try {
                int resId = getResources().getIdentifier("ER_TxtYearsExp_" + expValue, "string", getPackageName());
                yearsText.setText(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        yearsText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectDialog = new SelectDialog(context, getString(R.string.edu_yearsExp_select), yearsOptions, expPeriod, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        errorText.setVisibility(View.GONE);
                        yearsText.setText(selectDialog.getLabelAt(v.getTag().toString()));
                        expPeriod = selectDialog.getIdAt(v.getTag().toString());
                        selectDialog.dismiss();
                        // Picking any period except "-1" while the list is empty adds one blank
                        // row, so the user has a row to fill in.
                        if(!expPeriod.equals("-1") && seniorityList.size()==0){
                            SeniorityInfo temp = new SeniorityInfo();
                            temp.setEXP_JOB_ROLE("");
                            temp.setEXP_CAT_NO("");
                            temp.setEXP_TIME("");
                            seniorityList.add(temp);
                            refreshRows();
                        }
                    }

                });
                selectDialog.show();
            }

        });

        // Each tap appends a blank row. refreshRows hides this control once four rows exist.
        addRowLayout = (RelativeLayout) findViewById(R.id.addRow);
        addRowLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SeniorityInfo temp = new SeniorityInfo();
                temp.setEXP_JOB_ROLE("");
                temp.setEXP_CAT_NO("");
                temp.setEXP_TIME("");
                seniorityList.add(temp);
                refreshRows();
            }

        });

        rowContainer = (LinearLayout) findViewById(R.id.rowboxes);
        networkIcon = (ImageView) findViewById(R.id.networkicon);
        rowAdapter = new SeniorityAdapter();
        // The adapter must exist before this first draw, because refreshRows reads its count.
        refreshRows();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded here so that onResume can tell whether this same class was the last one paused.
        MainApp.getInstance().lastActivityClass = EditYearsExpActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = EditYearsExpActivity.class;
        // A logged-out session closes the screen at once, before any network or update work.
        if(!MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            // The update check runs only when the class recorded in onPause matches the current
            // one and isEvaluationShown is still false. Setting the flag first means later resumes
            // skip it while it stays true.
            if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.profile_skill_loadingMessage_loading);
                new UpdateCheckTask(this).execute( (Map<String, String>)null);
            }
            networkIcon.setVisibility(View.GONE);
        } else {
            networkIcon.setVisibility(View.VISIBLE);
        }
        WebViewHolder.loadHomePage();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open, for example when the activity is destroyed while a
        // save request is running.
        dismissLoadingDialog();
    }

    /**
     * Rebuilds the whole list instead of reusing views. Every row is inflated again from
     * seniorityList, so the rows, their titles (numbered by position) and the error labels always
     * match the current data and the showErrors flag. The add control is hidden at four rows and
     * shown below that.
     */
    private void refreshRows() {
        if(rowAdapter.getCount()>=4) {
            addRowLayout.setVisibility(View.GONE);
        }else{
            addRowLayout.setVisibility(View.VISIBLE);
        }
        rowContainer.removeAllViews();
        for( int i = 0; i < rowAdapter.getCount(); i ++ ) {
            View child = rowAdapter.getView(i , null, null);
            rowContainer.addView(child);
        }
    }

    /**
     * Checks and sends the form. On failure it sets showErrors and redraws, so empty fields show
     * their labels once.
     */
    private void save() {
        showErrors = true;
        boolean valid = true;
        // a period of "-1" is saved without checking the rows
        if(!expPeriod.equals("-1")){
            // An empty overall-period label counts as missing. The "add a row" alert appears only
            // when the label is present but no rows exist.
            if(yearsText.getText().toString()==null || yearsText.getText().toString().length()==0){
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.error_emptyContent);
                valid = false;
            }else{
                errorText.setVisibility(View.GONE);
                if(!expPeriod.equals("-1") && seniorityList.size()==0){
                    valid = false;
                    showAlertDialog("", "請填寫職務累計年資", R.string.done, null, -1, null);
                }
            }

            // A row is complete only when its category, role and years are all non-empty. The
            // first incomplete row makes the form invalid.
            for(SeniorityInfo item : seniorityList){
                if(item.getEXP_CAT_NO()==null || item.getEXP_CAT_NO().length()<=0 || item.getEXP_JOB_ROLE()==null || item.getEXP_JOB_ROLE().length()<=0 || item.getEXP_TIME()==null || item.getEXP_TIME().length()<=0){
                    valid = false;
                    break;
                }
            }
        }

        if(valid){
            String jobRole = "";
            String jobCat = "";
            String years = "";
            // Joins the rows field by field into three comma lists, then joins those with
            // semicolons. For example, rows (1,A,2) and (3,B,99) give "1,3;A,B;2,99". With no
            // rows, SENIORITY is sent as an empty string.
            for(SeniorityInfo item : seniorityList){
                if(jobRole.length()>0){
                    jobRole+=",";
                    jobCat+=",";
                    years+=",";
                }
                jobRole+=item.getEXP_JOB_ROLE();
                jobCat+=item.getEXP_CAT_NO();
                years+=item.getEXP_TIME();
            }
            String seniority = "";
            if(jobRole.length()>0){
                seniority = jobRole+";"+jobCat+";"+years;
            }
            // Starts from the login parameters and adds the version number. This map and the
            // EXP_PERIOD/SENIORITY map are encoded separately in submitForm.
            query = RequestParams.getInstance().getLoginParams();
            query.put("version_no", versionNo);
            Map<String, String> info = new HashMap<String, String>();
            info.put("EXP_PERIOD", expPeriod);
            info.put("SENIORITY", seniority);
            submitForm(query, info);
        }else{
            refreshRows();
        }

    }

    /**
     * Disables save and shows the loading dialog before the request. The progress listener undoes
     * both once loading ends, so the button cannot send two requests at once. onRetry calls this
     * method again with the same two maps.
     */
    private void submitForm(final Map<String, String> basicInfo, final Map<String, String> info) {
        saveButton.setEnabled(false);
        showLoadingDialog(R.string.profile_skill_loadingMessage_loading);
        UserService userService = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(UserService.class);
        ErrorAwareCallBack saveEduExpCallback = new ErrorAwareCallBack(context,false){
            // onFail passes the result to handleSuccess, which shows the server's error list.
            // onSuccess passes it to handleFail, which finishes the activity. Both casts assume
            // the result is a ResumeMessage, and a null result does nothing.
            @Override
            public void onFail(BaseResult result) {
                ResumeMessage resumeMessage = null;
                resumeMessage = (ResumeMessage)result;
                handleSuccess(resumeMessage);
            }

            @Override
            public void onSuccess(BaseResult result) {
                ResumeMessage resumeMessage = null;
                resumeMessage = (ResumeMessage)result;
                handleFail(resumeMessage);
            }

            public void handleFail(ResumeMessage result) {
                if (result != null) {
                    onSaveSuccess(result);
                }
            }

            public void handleSuccess(ResumeMessage result) {
                if (result != null) {
                    showSaveErrors(result);
                }
            }

            @Override
            public void onRetry() {
                submitForm(basicInfo, info);
            }

            }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isLoading) {
                if(!isLoading){
                    hideLoadingDialog();
                    saveButton.setEnabled(true);
                }
            }
        });
        userService.requestEduExpInfoSave(RequestEncoder.encode(basicInfo),
                RequestEncoder.encode(info))
                .enqueue(saveEduExpCallback);
    }

    /**
     * Refreshes the app-wide switch status from the response, then returns RESULT_OK to the caller
     * and closes.
     */
    private void onSaveSuccess(ResumeMessage result) {
        MainApp.getInstance().updateSwitchStatus(result);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds one line per non-null error item as "<label> <message>". Only the EXP_PERIOD key gets
     * a readable label; other keys start with a space. If no line has text, it uses the object's
     * own error message and then a generic save-error string, so the alert is never empty.
     */
    private void showSaveErrors(ResumeMessage result) {
        List<ErrorItem> errItems = new ArrayList<ErrorItem>();
        if (result
                .getOBJECT() != null) {
            errItems = result.getOBJECT()
                    .getErrorList();
        }

        String errMsg = "";
        for (ErrorItem item : errItems) {
            if (item == null) {
                continue;
            }
            String errKey = "";
            if ("EXP_PERIOD".equals(item
                    .getERROR_KEY())) {
                errKey = getString(R.string.edu_exp_label);
            }

            if (errMsg.length() > 0) {
                errMsg += "\n";
            }
            errMsg += errKey + " "
                    + item.getERROR_MSG();
        }

        if (errMsg.trim().length() == 0) {
            if (result
                    .getOBJECT() != null)
                errMsg = result.getOBJECT()
                        .getErrMsg();
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = getString(R.string.error_save_error);
            }
        }
        showAlertDialog("", errMsg,
                R.string.done, null, -1, null);

    }

    // hides the touched error label
    View.OnTouchListener hideOnTouchListener = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.setVisibility(View.GONE);
            return false;
        }
    };


    /**
     * Draws one editable row per seniorityList entry. Each row's pickers write straight back into
     * that entry.
     */
    class SeniorityAdapter extends BaseAdapter{
        LayoutInflater inflater;
        public SeniorityAdapter(){
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            // Has a side effect: when the list is empty it clears showErrors, because no row draw
            // will do so later.
            if(seniorityList.size()==0){
                showErrors = false;
            }
            return seniorityList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return seniorityList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        /**
         * Ignores the recycled view and parent: it inflates a new row each call, as refreshRows
         * passes nulls. Each listener captures this row's info and holder, so edits go to the
         * right entry.
         */
        @Override
        public View getView(final int position, View arg1, ViewGroup arg2) {
            final SeniorityInfo info = seniorityList.get(position);
            final RowHolder holder = new RowHolder();
            View v = inflater.inflate(R.layout.edit_periodicexp_line, null);
            holder.deleteButton = (ImageView) v.findViewById(R.id.deleteButton);
            holder.jobTitleView = (TextView) v.findViewById(R.id.jobtitle);
            holder.jobRoleView = (TextView) v.findViewById(R.id.jobRole);
            holder.jobRoleError = (TextView) v.findViewById(R.id.jobRoleError);
            holder.catView = (TextView) v.findViewById(R.id.cat);
            holder.catError = (TextView) v.findViewById(R.id.catError);
            holder.yearsView = (TextView) v.findViewById(R.id.rowYears);
            holder.yearsError = (TextView) v.findViewById(R.id.yearsError);
            v.setTag(holder);
            // Shows the plain close icon while the button is pressed and the red one on release or
            // cancel. Returning false lets the click still reach the listener below.
            holder.deleteButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_CANCEL || event.getAction()==MotionEvent.ACTION_UP)	{
                        ((ImageView)view).setImageResource(R.drawable.ico_close_red);
                    }else{
                        ((ImageView)view).setImageResource(R.drawable.ico_close);
                    }
                    return false;
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Removes the entry only after the user confirms, then redraws so the
                    // remaining rows are renumbered.
                    showAlertDialog("", getString(R.string.edu_exp_del_msg), R.string.done, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            seniorityList.remove(info);
                            refreshRows();
                        }
                    }, R.string.cancel, null);
                }
            });

            try {
                // The row title comes from ER_TxtJobExpTitle_<position+1>, so the first row uses
                // suffix 1. A missing resource throws, and the catch only logs it.
                int resId = getResources().getIdentifier("ER_TxtJobExpTitle_"+(position+1), "string", getPackageName());
                holder.jobTitleView.setText(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A stored role is shown through ER_TxtExpJobType_<role>. A blank role shows the error
            // label only during a render that follows a failed save.
            if(info.getEXP_JOB_ROLE()!=null && info.getEXP_JOB_ROLE().length()>0){
                try {
                    int resId = getResources().getIdentifier("ER_TxtExpJobType_"+info.getEXP_JOB_ROLE(), "string", getPackageName());
                    holder.jobRoleView.setText(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(showErrors) {
                holder.jobRoleError.setVisibility(View.VISIBLE);
                holder.jobRoleError.setText(R.string.error_emptyContent);
            }

            holder.jobRoleView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    jobRoleDialog = new SelectDialog(context, getString(R.string.rdJob), jobRoleOptions, info.getEXP_JOB_ROLE(), new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            // Picking a different role clears the category both on screen and in
                            // the entry, since category choices depend on the role. Picking the
                            // same role keeps the category.
                            if(!info.getEXP_JOB_ROLE().equals(jobRoleDialog.getIdAt(view.getTag().toString()))) {
                                holder.jobRoleView.setText(jobRoleDialog.getLabelAt(view.getTag().toString()));
                                info.setEXP_JOB_ROLE(jobRoleDialog.getIdAt(view.getTag().toString()));
                                holder.catView.setText("");
                                info.setEXP_CAT_NO("");
                            }
                            jobRoleDialog.dismiss();
                        }
                    });
                    jobRoleDialog.show();
                }

            });

            holder.jobRoleError.setOnTouchListener(hideOnTouchListener);
            // The category code is turned into text by a database lookup. This runs on every
            // redraw for each row that has a category.
            if(info.getEXP_CAT_NO()!=null && info.getEXP_CAT_NO().length()>0){
                SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
                String job = db.getFunctionDescript(new String[]{info.getEXP_CAT_NO()});
                holder.catView.setText(job);
            }else if(showErrors){
                holder.catError.setVisibility(View.VISIBLE);
                holder.catError.setText(R.string.error_emptyContent);
            }
            holder.catView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View arg0) {
                    // Role "3" opens the category picker in mode 6 and every other role in mode 5.
                    // A null role counts as "not 3".
                    if(info.getEXP_JOB_ROLE()!=null && info.getEXP_JOB_ROLE().equals("3"))
                        catDialog = new JobSearchPickerDialog(context, 6);
                    else
                        catDialog = new JobSearchPickerDialog(context, 5);
                    catDialog.show();
                    catDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The entry changes only when the picker was confirmed. Dismissing it
                            // any other way keeps the old category.
                            if(catDialog.isConfirmed()){
                                holder.catView.setText(catDialog.getSelectedText());
                                info.setEXP_CAT_NO(catDialog.getSelectedNo());
                            }
                        }
                    });
                }

            });
            holder.catError.setOnTouchListener(hideOnTouchListener);
            if(info.getEXP_TIME()!=null && info.getEXP_TIME().length()>0){
                String expValue = info.getEXP_TIME();
                // The stored "99" is drawn with the _0 resource and "-1" with _999, while any
                // other value maps to its own suffix. For example, "7" becomes ER_TxtYearsExp_7.
                if(info.getEXP_TIME().equals("99")){
                    expValue = "0";
                }else if(info.getEXP_TIME().equals("-1")) {
                    expValue = "999";
                }
                try {
                    int resId = getResources().getIdentifier("ER_TxtYearsExp_" + expValue, "string", getPackageName());
                    holder.yearsView.setText(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(showErrors){
                holder.yearsError.setVisibility(View.VISIBLE);
                holder.yearsError.setText(R.string.error_emptyContent);
            }
            holder.yearsView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reuses the shared selectDialog field. Its callback reads that field, so only
                    // the dialog opened last receives the selection.
                    selectDialog = new SelectDialog(context, getString(R.string.edu_yearsExp_select), rowYearsOptions, info.getEXP_TIME(), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            holder.yearsView.setText(selectDialog.getLabelAt(v.getTag().toString()));
                            info.setEXP_TIME(selectDialog.getIdAt(v.getTag().toString()));
                            selectDialog.dismiss();
                        }

                    });
                    selectDialog.show();
                }

            });
            holder.yearsError.setOnTouchListener(hideOnTouchListener);
            // Clearing the flag after the last row means the next redraw shows no error labels
            // unless save sets the flag again.
            if( position == getCount()-1)
                showErrors = false;
            return v;
        }

        /**
         * Caches one row's views for its listeners. A new holder is made on every getView call and
         * stored as the view's tag.
         */
        class RowHolder{
            ImageView deleteButton;
            TextView jobTitleView,jobRoleView, jobRoleError, yearsError, catView, catError, yearsView;
        }

    }
}
