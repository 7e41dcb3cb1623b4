/*
 * Binds one job row of a RecyclerView. The row itself and its txtVJobArrowRight child share one
 * click handler. When the entry holds a BaseJob, the JobItemLayout is filled with item data,
 * status and icon.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.e104.entity.job.BaseJob;
import com.m104.MainApp;
import com.m104.customview.JobItemLayout;

import java.util.List;

public class JobViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {

    public JobViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final List<RecyclerViewBaseAdapter.ContainerModel> _list, final int position) {

        // 建立Click回傳的資料方法
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Looks the listener up on each click and drops the click when none is available.
                // The position passed on is the one captured at bind time.
                RecyclerViewBaseAdapter.OnItemClickListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onItemClick(v, position, v.getId());
                }
            }
        };

        ViewGroup container = (ViewGroup) itemView;
        container.setOnClickListener(onClickListener);
        JobItemLayout item = (JobItemLayout) ViewUtils.findView(container, R.id.jobItem);
        ViewUtils.findView(item, R.id.txtVJobArrowRight).setOnClickListener(onClickListener);

        RecyclerViewBaseAdapter.ContainerModel entity = _list.get(position);
        if(entity._Model instanceof BaseJob)
            bindJob(container, (BaseJob) entity._Model);
    }

    private void bindJob(ViewGroup container, BaseJob job){
        JobItemLayout item = (JobItemLayout) ViewUtils.findView(container, R.id.jobItem);
        // Two separate session caches, keyed applied_joblist and readed_saved_joblist, are passed
        // along with the job.
        item.bindJobItem(SessionCache.getOrCreate(MainApp.getInstance(), "applied_joblist"), SessionCache.getOrCreate(MainApp.getInstance(), "readed_saved_joblist"), job);
        item.bindJobStatus(job);
        item.bindJobIcon(job);
    }
}
