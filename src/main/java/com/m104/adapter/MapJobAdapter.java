/*
 * Fills each map_list_item row from a MyItem: when the item carries a map search job, the job
 * layout is shown with that job's fields, and otherwise only the ad layout is shown. Both layouts
 * are hidden first, so a recycled row never keeps the previous row's visibility.
 */
package com.m104.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.R;
import com.m104.map.MyItem;

import java.util.List;

public class MapJobAdapter extends BaseSampleAdapter<MyItem>
{

	public MapJobAdapter(Context context, List<MyItem> data)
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
		MyItem mMyItem = data.get(position);
		TextView t1 = (TextView) holder.getView(R.id.t1);
		TextView t2 = (TextView) holder.getView(R.id.t2);
		TextView t3 = (TextView) holder.getView(R.id.t3);
		TextView t4 = (TextView) holder.getView(R.id.t4);
		TextView t5 = (TextView) holder.getView(R.id.t5);
		RelativeLayout jobContentLayout = (RelativeLayout) holder.getView(R.id.jobContentLayout);
		RelativeLayout adContentLayout = (RelativeLayout) holder.getView(R.id.adContentLayout);
		// Both layouts start hidden on every bind, so exactly one is made visible below, whatever
		// state a reused row arrived in.
		jobContentLayout.setVisibility(View.GONE);
		adContentLayout.setVisibility(View.GONE);
		if (mMyItem.getmMapSearchJob() != null){
			jobContentLayout.setVisibility(View.VISIBLE);
					t1.setText(mMyItem.getmMapSearchJob().getJOB());
		t2.setText(mMyItem.getmMapSearchJob().getNAME());

		String AREA = mMyItem.getmMapSearchJob().getAREA();
		String SALARY = mMyItem.getmMapSearchJob().getSALARY();
		// Joins salary and area, skipping an empty part: "S" and "A" give "S，A", only "A" gives
		// "A", and both empty give "".
		String AREA_SALARY = "";
		if (!"".equals(SALARY))
		{
			AREA_SALARY += SALARY;
		}
		if (!"".equals(AREA))
		{
			// The full-width comma goes in only when a salary was already appended, so the text
			// never starts with a separator.
			AREA_SALARY += (!"".equals(AREA_SALARY) ? ("，" + AREA)
					: AREA);
		}
		t3.setText(AREA_SALARY);
		t4.setText(mMyItem.getmMapSearchJob().getEXP_EDU());

		//更新日期
		t5.setText(mMyItem.getmMapSearchJob().getAPPEAR_DATE());
		}else{
			adContentLayout.setVisibility(View.VISIBLE);
		}
		// Returns the same convertView it received, with its child views now filled in.
		return convertView;
	}
}
