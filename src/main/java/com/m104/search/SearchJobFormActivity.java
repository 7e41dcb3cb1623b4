/*
 * Hosts the job search form. It inflates one layout, shows the shared SearchJobTabFragment in the
 * fragment container and hands its keyword EditText to fragments through getKeywordInput. It
 * records itself in MainApp's currentActivityClass and lastActivityClass on new intent, pause and
 * resume. On a resume where both fields match and evaluationShown is false, it shows a loading
 * dialog and starts UpdateCheckTask.
 */
package com.m104.search;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.Map;

import unnamed.LogUtils;
import unnamed.FragmentHelper;
import unnamed.UpdateCheckTask;

public class SearchJobFormActivity extends BaseActivity {
    private TabLayout tabLayout;
    private EditText keywordInput;
    private TextView backButton;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent. Setting both class
        // fields here means the next onResume sees them equal.
        setIntent(intent);

        MainApp.getInstance().currentActivityClass = getClass();
        MainApp.getInstance().lastActivityClass = getClass();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_job_form);

        bindViews();

        setupTabs();
    }

    private void bindViews(){
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        keywordInput = (EditText) findViewById(R.id.search_job_form_tab_keyword);
        backButton = (TextView) findViewById(R.id.action_bar_back_button);
    }

    private void setupTabs(){
        SearchJobTabFragment newFragment = SearchJobTabFragment.getInstance();

        // All fragments are hidden first, so only the tab fragment is visible, whether it is newly
        // added or already attached.
        FragmentHelper.hideAllFragments(getSupportFragmentManager());

        if(!newFragment.isAdded()){
            FragmentHelper.addFragment(getSupportFragmentManager(), newFragment, R.id.fragment_container);
        }else {
            FragmentHelper.showFragment(newFragment);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public EditText getKeywordInput() {
        return keywordInput;
    }

    @Override
    protected void onPause() {
        super.onPause();

        MainApp.getInstance().lastActivityClass = getClass();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApp.getInstance().currentActivityClass = getClass();

        loadSyncIfNeeded();
    }

    private void loadSyncIfNeeded(){
        // The sync runs only when the last paused activity is this same class and evaluationShown
        // is false. The flag is set before the task starts, so later resumes skip it.
        if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                && !MainApp.getInstance().evaluationShown) {
            LogUtils.info("xxixx", "load sync");
            MainApp.getInstance().evaluationShown = true;
            showLoadingDialog(R.string.e_sync_prepare);
            // The cast makes the null a single Map argument to the varargs execute rather than a
            // null array.
            new UpdateCheckTask(this).execute((Map<String,String>)null);
        }
    }
}
