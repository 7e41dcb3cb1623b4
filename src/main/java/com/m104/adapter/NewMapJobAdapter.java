/*
 * Fills map_list_item rows straight from MapSearchJob entries. An entry of type 0 shows the job
 * layout with its fields, while a null entry or any other type shows only the ad layout. Both
 * layouts are hidden before each bind, so recycled rows start clean.
 */
package com.m104.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.job.MapSearchJobs;
import com.m104.R;

import java.util.List;

public class NewMapJobAdapter extends BaseSampleAdapter<MapSearchJobs.MapSearchJob>
{
	public NewMapJobAdapter(Context context, List<MapSearchJobs.MapSearchJob> data)
	{
		super(context, data);
	}

	@Override
	public int getItemResource()
	{
		return R.layout.map_list_item;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder)
	{
		MapSearchJobs.MapSearchJob mMapSearchJob = data.get(position);
		TextView t1 = (TextView) holder.getView(R.id.t1);
		TextView t2 = (TextView) holder.getView(R.id.t2);
		TextView t3 = (TextView) holder.getView(R.id.t3);
		TextView t4 = (TextView) holder.getView(R.id.t4);
		TextView t5 = (TextView) holder.getView(R.id.t5);
		RelativeLayout jobContentLayout = (RelativeLayout) holder.getView(R.id.jobContentLayout);
		RelativeLayout adContentLayout = (RelativeLayout) holder.getView(R.id.adContentLayout);
		jobContentLayout.setVisibility(View.GONE);
		adContentLayout.setVisibility(View.GONE);
		if (mMapSearchJob != null)
		{
			// Only type 0 counts as a job; a type of 1, for example, falls through to the ad
			// layout.
			if(mMapSearchJob.getType() == 0){
				jobContentLayout.setVisibility(View.VISIBLE);
					t1.setText(mMapSearchJob.getJOB());
		t2.setText(mMapSearchJob.getNAME());

		String AREA = mMapSearchJob.getAREA();
		String SALARY = mMapSearchJob.getSALARY();
		// Builds "S，A" from salary "S" and area "A", uses just the non-empty part when one is
		// empty, and "" when both are empty.
		String AREA_SALARY = "";
		if (!"".equals(SALARY))
		{
			AREA_SALARY += SALARY;
		}
		if (!"".equals(AREA))
		{
			AREA_SALARY += (!"".equals(AREA_SALARY) ? ("，" + AREA)
					: AREA);
		}
		t3.setText(AREA_SALARY);
		t4.setText(mMapSearchJob.getEXP_EDU());

		//更新日期
		t5.setText(mMapSearchJob.getAPPEAR_DATE());
			}else{
				adContentLayout.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// A null entry in the list is drawn as an ad row instead of being read.
			adContentLayout.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
