/*
 * Supplies the rows of the widget list: the factory copies RemoteQueryService.jobs on each data
 * change and builds one view per entry. Non-null entries become job rows whose fill-in intent
 * carries jobno, j and enableFling. The null sentinel at the end becomes the "more" row carrying
 * isMoreList. Both are merged into the click template that MatchedRuleWidgetProvider set.
 */
package com.m104.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.e104.entity.job.RecommendJob;
import com.m104.JobDetailActivity;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WidgetService extends RemoteViewsService {
	protected Map<String, String> params = new HashMap<>();
	ArrayList<RecommendJob> jobs = new ArrayList<>();
	JobViewFactory factory;
	int page = 1;
	boolean loaded = false;

	@Override
	public RemoteViewsFactory onGetViewFactory(final Intent intent) {
		// Each call makes a new factory with an empty list, which stays empty until
		// onDataSetChanged runs.
		factory = new JobViewFactory(getApplicationContext());
		return factory;
	}

	class JobViewFactory implements RemoteViewsService.RemoteViewsFactory {
		private List<RecommendJob> jobs;
		private final Context context;

		public JobViewFactory(final Context context) {
			this.context = context;
			jobs = new ArrayList<>();
		}

		@Override
		public void onCreate() {
		}

		private void refreshJobs() {
			if (RemoteQueryService.jobs != null) {
				// Cloned so later changes by RemoteQueryService do not alter the rows while the
				// list is drawn.
				jobs = (ArrayList<RecommendJob>) RemoteQueryService.jobs.clone();
				if (jobs == null) {
					jobs = new ArrayList<>();
				}
			} else {
				jobs = new ArrayList<>();
			}
		}

		public void onDataSetChanged() {
			refreshJobs();
		}

		@Override
		public void onDestroy() {
		}

		@Override
		public int getCount() {
			if (jobs == null)
				jobs = new ArrayList<>();
			// The count includes the null sentinel, so 5 jobs give 6 rows.
			return jobs.size();
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public RemoteViews getLoadingView() {
			// Return the remote views object while your data is loading.
			final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_matched_rule_widget_item_loading);
			rv.setProgressBar(R.id.progress_bar, 0, 0, true);
			return rv;
		}

		@Override
		public RemoteViews getViewAt(final int position) {
			final RecommendJob job;
			if (jobs != null && jobs.size() > 0)
				job = jobs.get(position);
			else
				job = null;
			RemoteViews rv = null;
			// In the list RemoteQueryService builds, only the sentinel is null, so only the last
			// row takes the else branch.
			if (job != null) {
				rv = new RemoteViews(context.getPackageName(), R.layout.layout_matched_rule_widget_item);
				rv.setTextViewText(R.id.txt_job, job.getJob());
				rv.setTextViewText(R.id.text_view_company_name, job.getName());
				rv.setTextViewText(R.id.text_view_area, job.getArea());
				final Intent jobIntent = new Intent(context, JobDetailActivity.class);
				jobIntent.putExtra("jobno", String.valueOf(job.getJobno()));
				jobIntent.putExtra("j", job.getJ());
				jobIntent.putExtra("enableFling", true);
				rv.setOnClickFillInIntent(R.id.frame_layout_matched_rule_common_item, jobIntent);
			} else {
				// A null entry marks the trailing "more" item
				rv = new RemoteViews(context.getPackageName(), R.layout.layout_matched_rule_widget_item_more);
				final Intent moreIntent = new Intent(context, JobDetailActivity.class);
				moreIntent.putExtra("isMoreList", true);
				rv.setOnClickFillInIntent(R.id.product_card_more, moreIntent);
			}
			return rv;
		}

		@Override
		public int getViewTypeCount() {
			// One type for job rows and one for the "more" row; the loading view is not counted.
			return 2;
		}

	}
}
