/*
 * Fetches one job and shows it. onCreate adds the launching intent's "j" and "jobno" extras to the
 * login parameters, shows a loading dialog and hands the map to LoadJobTask. The task runs the
 * request off the main thread and delivers its Result on the main thread. There it closes the
 * dialog and either shows a toast or fills the five text views through showJob. showJob also puts
 * the job into CurrentJobHolder, and onDestroy sets the holder back to null.
 */
package com.m104;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.JobProxy;
import com.e104.Result;
import com.e104.entity.job.Job;

import unnamed.CurrentJobHolder;

import java.util.HashMap;
import java.util.Map;

import unnamed.RequestParams;

/**
 * The old version's job detail screen. It is started with the job's "j" code and "jobno"; it
 * fetches the job from the job API and shows its title, company, salary, address and description,
 * and its apply button opens the apply form for the same job.
 */
public class JobDetailActivity extends BaseActivity {

    private TextView titleView;
    private TextView companyView;
    private TextView salaryView;
    private TextView addressView;
    private TextView descriptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_detail_activity);

        titleView = (TextView) findViewById(R.id.job_detail_title);
        companyView = (TextView) findViewById(R.id.job_detail_company);
        salaryView = (TextView) findViewById(R.id.job_detail_salary);
        addressView = (TextView) findViewById(R.id.job_detail_address);
        descriptionView = (TextView) findViewById(R.id.job_detail_description);
        Button applyButton = (Button) findViewById(R.id.job_detail_apply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobDetailActivity.this, ApplyFormActivity.class);
                // Both extras are read from the launching intent at click time, so the form gets
                // exactly the codes this screen was started with, including null for a missing
                // one.
                intent.putExtra("j", getIntent().getStringExtra("j"));
                intent.putExtra("jobno", getIntent().getStringExtra("jobno"));
                startActivity(intent);
            }
        });

        // Copying into a new HashMap keeps the puts below out of the map that getLoginParams
        // returned.
        Map<String, String> params = new HashMap<String, String>(RequestParams.getInstance().getLoginParams());
        // A missing extra is left out of the request instead of being sent as a null value.
        if (getIntent().getStringExtra("j") != null) {
            params.put("j", getIntent().getStringExtra("j"));
        }
        if (getIntent().getStringExtra("jobno") != null) {
            params.put("jobno", getIntent().getStringExtra("jobno"));
        }
        // The dialog is closed in onPostExecute, or in onDestroy if the screen goes away before
        // the task finishes.
        showLoadingDialog(R.string.loading);
        new LoadJobTask().execute(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = JobDetailActivity.class;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = JobDetailActivity.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Clears the job that showJob stored, so it does not stay in the holder after this screen
        // is destroyed.
        CurrentJobHolder.getInstance().setJob(null);
    }

    private void showJob(Job job) {
        // The holder is updated before the views, so it has the job even if a getter below throws.
        CurrentJobHolder.getInstance().setJob(job);
        titleView.setText(job.getJob());
        companyView.setText(job.getConame());
        salaryView.setText(job.getSalary());
        addressView.setText(job.getJobAddress());
        descriptionView.setText(job.getDescription());
    }

    private class LoadJobTask extends AsyncTask<Map<String, String>, Void, Result<Job>> {

        @Override
        protected Result<Job> doInBackground(Map<String, String>... params) {
            try {
                // execute is called with a single map, so only params[0] is used.
                return JobProxy.getInstance().find(params[0]);
            } catch (Exception e) {
                // Any failure becomes null, which onPostExecute treats the same as an empty reply.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Result<Job> result) {
            // If the screen is closing, no views or toasts are touched; onDestroy closes the
            // dialog instead.
            if (isFinishing()) {
                return;
            }
            dismissLoadingDialog();
            // A null result or a null job shows the generic failure toast and leaves the views as
            // they were.
            if (result == null || result.getList() == null) {
                Toast.makeText(JobDetailActivity.this, R.string.job_detail_load_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // A non-empty error message is shown as a toast, but the job is still displayed
            // because a job came back.
            if (!TextUtils.isEmpty(result.getErrorMsg())) {
                Toast.makeText(JobDetailActivity.this, result.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            showJob(result.getList());
        }
    }
}
