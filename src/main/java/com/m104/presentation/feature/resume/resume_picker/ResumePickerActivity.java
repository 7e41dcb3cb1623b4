/*
 * Hosts the resume picker: it reads launch options from the Intent, waits for the login check from
 * BaseUserActivity, then adds one ResumePickerFragment and returns the user's choice as an
 * activity result. Callers build the Intent with a getLaunchIntent overload and read the answer
 * with getResumeNo, getResumeName and getResumePostfixExpression. Every exit goes through
 * finishWithResult. A pick from the fragment yields RESULT_OK with the chosen values. Up and Back
 * yield RESULT_CANCELED with empty strings and no job-category list.
 */
package com.m104.presentation.feature.resume.resume_picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.model.ResumeCloneEntry;
import com.m104.presentation.view.activity.BaseUserActivity;

import java.util.ArrayList;
import java.util.List;

public class ResumePickerActivity extends BaseUserActivity {

    /**
     * Serialized list of ResumeCloneEntry; when present and non-empty, the fragment shows this
     * list instead of loading resumes on its own.
     */
    public static final String ARGS_RESUME_LIST = "args_resume_list";

    /**
     * Used both as input for the preselected resume and as the output key in the result Intent.
     */
    public static final String ARGS_RESUME_NO = "resume_no";
    public static final String ARGS_RESUME_NAME = "resume_name";
    public static final String ARGS_RESUME_POSTFIX_EXPRESSION = "resume_postfix_expression";
    /**
     * Only set in the result, and absent when the fragment reports a null category list.
     */
    public static final String ARGS_SELECTED_JOB_CAT_LIST = "selected_job_cat_list";
    /**
     * Stays empty unless the Intent carries an ArrayList under ARGS_RESUME_LIST; an empty list
     * makes the fragment load by itself.
     */
    private ArrayList<ResumeCloneEntry> resumeList = new ArrayList<>();

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ResumePickerActivity.class);
    }

    public static Intent getLaunchIntent(Context context, ArrayList<ResumeCloneEntry> resumeCloneList) {
        Intent intent = new Intent(context, ResumePickerActivity.class);
        intent.putExtra(ARGS_RESUME_LIST, resumeCloneList);
        return intent;
    }

    /**
     * Builds on the list overload, so the Intent carries both the clone list and the preselected
     * resume number.
     */
    public static Intent getLaunchIntent(Context context, ArrayList<ResumeCloneEntry> resumeCloneList, String resumeNo) {
        Intent intent = getLaunchIntent(context, resumeCloneList);
        intent.putExtra(ARGS_RESUME_NO, resumeNo);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, String resumeNo) {
        Intent intent = new Intent(context, ResumePickerActivity.class);
        intent.putExtra(ARGS_RESUME_NO, resumeNo);
        return intent;
    }

    /**
     * Boolean extra that onCreate reads with a default of false when it is absent.
     */
    public static final String ARGS_LIST_ALL = "resume_list_all";

    public static Intent getLaunchIntent(Context context, boolean listAll) {
        Intent intent = new Intent(context, ResumePickerActivity.class);
        intent.putExtra(ARGS_LIST_ALL, listAll);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, String resumeNo, boolean listAll) {
        Intent intent = new Intent(context, ResumePickerActivity.class);
        intent.putExtra(ARGS_RESUME_NO, resumeNo);
        intent.putExtra(ARGS_LIST_ALL, listAll);
        return intent;
    }

    /**
     * onCreate defaults highEndPickable to true, so only this overload can turn it off.
     */
    public static Intent getLaunchIntent(Context context, String resumeNo
            , boolean listAll
            , boolean highEndPickable
    ) {
        Intent intent = new Intent(context, ResumePickerActivity.class);
        intent.putExtra(ARGS_RESUME_NO, resumeNo);
        intent.putExtra(ARGS_LIST_ALL, listAll);
        intent.putExtra(ARGS_HIGH_END_PICKABLE, highEndPickable);
        return intent;
    }

    /**
     * Static readers for the result Intent: null when the key is missing, and an empty string
     * after a cancel, since cancels put "".
     */
    public static String getResumeNo(Intent intent) {
        return intent.getStringExtra(ARGS_RESUME_NO);
    }


    public static String getResumeName(Intent intent) {
        return intent.getStringExtra(ARGS_RESUME_NAME);
    }

    public static String getResumePostfixExpression(Intent intent) {
        return intent.getStringExtra(ARGS_RESUME_POSTFIX_EXPRESSION);
    }

    /**
     * Tag under which FragmentUtil adds the list fragment.
     */
    public static final String TAG_RESUME_LIST_FRAGMENT = "resume_list";

    public static final String ARGS_HIGH_END_PICKABLE = "high_end_pickable";

    private Toolbar mToolbar;
    private ViewGroup mContainer;
    private SwipeRefreshLayout mSwipeRefresh;

    private String mSelectedResumeNo;
    private boolean mListAll;
    private boolean mHighEndPickable;
    private ResumePickerFragment mFragment;

    /**
     * Login is required, and the fragment is attached only from onUserLoginConfirmed, so the
     * screen stays empty until that callback reports a logged-in user.
     */
    @Override
    protected boolean isRequireLogin() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.view_toolbar_container);

        mToolbar = findViewById(R.id.toolbar);
        mContainer = findViewById(R.id.fragment_container_content);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Swipe-to-refresh is turned off at the activity level as well; the fragment disables its
        // own refresh control too.
        mSwipeRefresh.setEnabled(false);

        mToolbar.setTitle(R.string.resume_addnew_method_copy_title);
        // The shared container's toolbar has no back control (the tab pages that use it show none), so this page,
        // which answers home, gives it the back placeholder.
        mToolbar.setNavigationIcon(R.drawable.ic_icon_nav_back);
        setSupportActionBar(mToolbar);

        // createFragment reads these fields, so they must be filled before the fragment is built.
        if (null != getIntent()) {
            mSelectedResumeNo = getIntent().getStringExtra(ARGS_RESUME_NO);
            mListAll = getIntent().getBooleanExtra(ARGS_LIST_ALL, false);
            // highEndPickable defaults to true here, matching the fragment's own default.
            mHighEndPickable = getIntent().getBooleanExtra(ARGS_HIGH_END_PICKABLE, true);
            Object rawResumeList = getIntent().getSerializableExtra(ARGS_RESUME_LIST);
            // The instanceof check keeps the empty default when the extra is missing or has
            // another type.
            if (rawResumeList instanceof ArrayList) {
                //noinspection unchecked
                resumeList = (ArrayList<ResumeCloneEntry>) rawResumeList;
            }
        }
    }

    @Override
    protected void onUserLoginConfirmed(boolean isLogining) {
        super.onUserLoginConfirmed(isLogining);
        // The fragment is added only for a confirmed login; the factory this::createFragment
        // receives the tag and an empty Bundle.
        if (isLogining) {
            FragmentUtil.addFragmentToStack(
                    getSupportFragmentManager(),
                    TAG_RESUME_LIST_FRAGMENT,
                    R.id.fragment_container_content,
                    this::createFragment,
                    new Bundle()
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up acts like Back: cancel with empty values.
            finishWithResult(RESULT_CANCELED, "", "", "", null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never pops fragments and always finishes with a cancel
        // result.
        finishWithResult(RESULT_CANCELED, "", "", "", null);
    }

    /**
     * Builds the fragment once and caches it in mFragment, so repeated calls return the same
     * instance. A non-empty resumeList chooses the list factory: with two entries,
     * newInstance(user, resumeNo, list) is used. A null or empty list falls back to the listAll
     * factory. The high-end flag and the listener are set before the fragment is returned.
     */
    private Fragment createFragment(String tag, Bundle bundle) {
        if (mFragment == null) {
            if (resumeList == null || resumeList.isEmpty()) {
                mFragment = ResumePickerFragment.newInstance(getUser_2(), mSelectedResumeNo, mListAll);
            } else {
                mFragment = ResumePickerFragment.newInstance(getUser_2(), mSelectedResumeNo, resumeList);
            }
            // The fragment stores this flag and hands it to its presenter in onCreate, so setting
            // it before the fragment is added is enough.
            mFragment.setHighEndPickable(mHighEndPickable);
            // Each pick turns straight into a RESULT_OK finish carrying the four values.
            mFragment.setOnItemClickListener((resumeNo, resumeName, resumePostfixExpression, selectedJobCatList) ->
                    finishWithResult(RESULT_OK, resumeNo, resumeName, resumePostfixExpression, selectedJobCatList));
        }
        return mFragment;
    }

    private void finishWithResult(int resultCode,
                                  String resumeNo,
                                  String resumeName,
                                  String resumePostfixExpression,
                                  List<String> selectedJobCatList) {
        Intent data = new Intent();
        data.putExtra(ARGS_RESUME_NO, resumeNo);
        data.putExtra(ARGS_RESUME_NAME, resumeName);
        data.putExtra(ARGS_RESUME_POSTFIX_EXPRESSION, resumePostfixExpression);
        if (null != selectedJobCatList) {
            // Copied into an ArrayList, a type an Intent extra can hold; the caller's list object
            // itself is not stored.
            data.putExtra(ARGS_SELECTED_JOB_CAT_LIST, new ArrayList<>(selectedJobCatList));
        }
        // The result is set before finish so it reaches the calling activity.
        setResult(resultCode, data);
        this.finish();
    }
}
