/*
 * Shows one job entry as a row: the inflated layout holds an icon, a title, three content lines
 * and two status lines. Plain setters write text into single views, while the three bind methods
 * hand groups of these views to helper objects (JobTextBinder, SavedImageBinder, JobStateStyler),
 * which are filled with addView and then run with apply. bindJobItem also picks the row background
 * from a read cache, so the same layout can be reused for different jobs by calling the bind
 * methods again.
 */
package com.m104.customview;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.job.BaseJob;
import com.m104.MainApp;
import com.m104.R;

import unnamed.JobStateStyler;
import unnamed.JobTextBinder;
import unnamed.ReadStateCache;
import unnamed.SavedImageBinder;
import unnamed.ViewUtils2;

public class JobItemLayout extends RelativeLayout {
    private ViewGroup contentContainer;
    private ImageView iconView;
    private TextView titleView;
    private TextView content1View;
    private TextView content2View;
    private TextView content3View;
    private TextView statusView;
    private TextView statusCloseView;

    public JobItemLayout(Context context) {
        super(context);
        initViews(context);
    }

    public JobItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JobItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with this as root attaches the layout to this view and returns this view, so
     * contentContainer is the row itself and its background covers the whole item. The lookups
     * assume job_item_layout defines every listed id.
     */
    private void initViews(Context context) {
        contentContainer = (ViewGroup) inflate(context, R.layout.job_item_layout, this);
        iconView = ViewUtils2.findView(contentContainer, R.id.iconView);
        titleView = ViewUtils2.findView(contentContainer, R.id.titleView);
        content1View = ViewUtils2.findView(contentContainer, R.id.content1View);
        content2View = ViewUtils2.findView(contentContainer, R.id.content2View);
        content3View = ViewUtils2.findView(contentContainer, R.id.content3View);
        statusView = ViewUtils2.findView(contentContainer, R.id.statusView);
        statusCloseView = ViewUtils2.findView(contentContainer, R.id.statusCloseView);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setContent1(String content1) {
        this.content1View.setText(content1);
    }

    public void setContent2(String content2) {
        this.content2View.setText(content2);
    }

    public void setContent3(String content3) {
        this.content3View.setText(content3);
    }

    public void setContentStatus(String status) {
        this.statusView.setText(status);
    }

    public void setContentStatusClose(String statusClose) {
        this.statusCloseView.setText(statusClose);
    }

    public void bindJobItem(ReadStateCache jobStateCache, ReadStateCache readCache, BaseJob baseJob) {
        // The background depends only on readCache, keyed by the job number; jobStateCache is
        // passed on to the text binder instead. Both branches set a colour, so a reused row never
        // keeps the colour of an earlier job.
        if (readCache.isRead(baseJob.getJobno())) {
            contentContainer.setBackgroundColor(ContextCompat.getColor(MainApp.getInstance(), R.color.job_item_readed_bg_color));
        } else {
            contentContainer.setBackgroundColor(ContextCompat.getColor(MainApp.getInstance(), R.color.cpb_white));
        }

        // statusCloseView is not added here, so its text comes only from setContentStatusClose;
        // bindJobStatus does style it.
        JobTextBinder binder = new JobTextBinder(jobStateCache, baseJob);
        binder.addView(titleView);
        binder.addView(content1View);
        binder.addView(content2View);
        binder.addView(content3View);
        binder.addView(statusView);
        binder.apply();
    }

    public void bindJobIcon(BaseJob baseJob) {
        SavedImageBinder binder = new SavedImageBinder(baseJob);
        binder.addView(iconView);
        binder.apply();
    }

    public void bindJobStatus(BaseJob baseJob) {
        JobStateStyler styler = new JobStateStyler(baseJob);
        styler.addView(titleView);
        styler.addView(content1View);
        styler.addView(content2View);
        styler.addView(content3View);
        styler.addView(statusView);
        styler.addView(statusCloseView);
        styler.apply();
    }

}
