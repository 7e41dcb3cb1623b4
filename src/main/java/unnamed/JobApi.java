/*
 * Builds one GET URL from ApiConfig.baseUrl, the recommend-list path and the caller's parameters,
 * fetches it, and reads both the job list and every side field out of that same JSON text. The
 * shared ResponseParser2 does all the JSON reading, and the single instance is created on first
 * use.
 */
package unnamed;

import com.e104.JobProxy;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.result.MainResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home page's job list: the recommend list API read together with the diamond, button, banner
 * and PLUS ads and the create-PLUS link that the page shows beside the jobs.
 */
public class JobApi {

    private static JobApi instance;
    private final ResponseParser2 parser = new ResponseParser2();

    /**
     * Synchronized so that two threads reaching this first at the same time cannot each create an
     * instance.
     */
    public static synchronized JobApi getInstance() {
        if (instance == null) {
            instance = new JobApi();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public MainResult<List<RecommendJob>> getRecommendJobs(Map<String, String> params) throws Exception {
        // Null values become "" and null keys are dropped before URL-encoding, so {a=1, b=null}
        // ends the URL with "?a=1&b=".
        String json = HttpHelper.fetchContent(ApiConfig.baseUrl + JobProxy.FETCH_JOB_RECOMMEND_LIST_URL + "?"
                + RequestSigner.encode(RequestEncoder.encode(params)));
        List<RecommendJob> jobs = (List<RecommendJob>) parser.parseList(json, (Type) RecommendJob.class);
        // A null parse result becomes an empty list, so callers never get a null job list.
        if (jobs == null) {
            jobs = new ArrayList<RecommendJob>();
        }
        MainResult<List<RecommendJob>> result = new MainResult<List<RecommendJob>>(
                parser.getRecordCount(json), parser.getTotalPage(json), jobs);
        result.setErrorNo(parser.getErrorNo(json));
        result.setErrorMsg(parser.getErrorMessage(json));
        result.setDiamondAdList(parser.getDiamondAds(json));
        result.setButtonAdList(parser.getButtonAds(json));
        result.setBannerAdList(parser.getBannerAds(json));
        result.setPlusAdList(parser.getPlusAds(json));
        result.setCreatePlusUrl(parser.getCreatePlusUrl(json));
        return result;
    }
}
