/*
 * Binds one row of a map job-search result list, using the row views the base adapter hands over
 * through its view holder. A non-null entry of type 0 fills in the job, company, star marker,
 * salary and area, experience and education, and date. A null entry, or one of any other type,
 * shows only the llOther block.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.job.MapSearchJobs;

import java.util.List;

public class MapSearchJobAdapter extends BaseListAdapter<MapSearchJobs.MapSearchJob> {

	public MapSearchJobAdapter(Context context, List<MapSearchJobs.MapSearchJob> items) {
		super(context, items);
	}

	@Override
	public int getLayoutId() {
		return R.layout.map_search_row;
	}

	@Override
	public View bindView(final int position, View convertView, BaseListAdapter<MapSearchJobs.MapSearchJob>.ViewHolder viewHolder) {
		MapSearchJobs.MapSearchJob job = items.get(position);
		TextView tvJob=(TextView) viewHolder.findView(R.id.tvJob);
		TextView tvCompanyName=(TextView) viewHolder.findView(R.id.tvCompanyName);
		TextView tvSalaryArea=(TextView) viewHolder.findView(R.id.tvSalaryArea);
		TextView tvExpEdu=(TextView) viewHolder.findView(R.id.tvExpEdu);
		TextView tvAppearDate=(TextView) viewHolder.findView(R.id.tvAppearDate);
		TextView tvIsStar=(TextView) viewHolder.findView(R.id.tvIsStar);
		RelativeLayout layout=(RelativeLayout) viewHolder.findView(R.id.layout);
		RelativeLayout llOther=(RelativeLayout) viewHolder.findView(R.id.llOther);
		// Both blocks are hidden first because row views get recycled, so a row last used for the
		// other kind of entry can't keep its old visibility; exactly one block is made visible
		// below.
		layout.setVisibility(View.GONE);
		llOther.setVisibility(View.GONE);
		if(job != null)
		{
			if(job.getType()==0)
			{
				layout.setVisibility(View.VISIBLE);
				tvJob.setText(job.getJOB());
				tvCompanyName.setText(job.getNAME());
				// The star marker shows only for the exact string "1"; any other value, null
				// included, hides it.
				if("1".equals(job.getISSTAR()))
				{
					tvIsStar.setVisibility(View.VISIBLE);
				}
				else
				{
					tvIsStar.setVisibility(View.GONE);
				}
				// Joins salary and area with a full-width comma and skips empty parts. For
				// example, salary "30000" and area "Taipei" give "30000，Taipei", an empty salary
				// gives just "Taipei", and both empty give empty text.
				String salaryArea = "";
				String area = job.getAREA();
				String salary = job.getSALARY();
				if(!"".equals(salary))
				{
					salaryArea += salary;
				}
				if(!"".equals(area))
				{
					salaryArea += (!"".equals(salaryArea)?"，"+area:area);
				}
				
				tvSalaryArea.setText(salaryArea);
				tvExpEdu.setText(job.getEXP_EDU());
				tvAppearDate.setText(job.getAPPEAR_DATE());
			}
			else
			{
				//查看全部
				llOther.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			//查看全部
			llOther.setVisibility(View.VISIBLE);
		}
		
		
		
		return convertView;
	}

}
