/*
 * Fetches recommended jobs in the background by passing the task's copied parameter map to
 * JobApi.getRecommendJobs. BackgroundTask then hands the returned MainResult to the callback.
 */
package unnamed;

import android.content.Context;

import com.e104.entity.job.RecommendJob;
import com.e104.entity.result.MainResult;

import java.util.List;
import java.util.Map;

public class RecommendJobTask extends BackgroundTask<MainResult<List<RecommendJob>>> {

    public RecommendJobTask(Context context) {
        super(context);
    }

    @Override
    protected MainResult<List<RecommendJob>> fetchData(Map<String, String> params) throws Exception {
        return fetchRecommendJobs(params);
    }

    protected MainResult<List<RecommendJob>> fetchRecommendJobs(Map<String, String> params) throws Exception {
        return JobApi.getInstance().getRecommendJobs(params);
    }
}
