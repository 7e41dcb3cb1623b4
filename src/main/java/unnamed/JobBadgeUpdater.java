/*
 * Refreshes two badge counts for a logged-in user by calling two background job APIs. updateBadges
 * builds one parameter map from the login parameters and passes that same map to both requests.
 * The first request adds page and pgsz to that map before the second is built, so the matched
 * request carries them as well. Each response is handed to BaseRetrofitCallBack. On success, the
 * subscribed request stores its total count as the company-saved badge, and the matched request
 * stores a total plus a comma-separated list of per-rule counts. Failures and errors are ignored.
 */
package unnamed;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.SubscribedJobWrapper;
import com.e104.entity.job.MatchedJobWrapper;
import com.e104.entity.job.MatchedRule;
import com.m104.MainApp;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class JobBadgeUpdater {

	public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy/MM/dd HH:mm:ss");
	private static void updateSubscribedBadge(Map<String, String> map) {
		// Asks for one item per page, since only the total count is read from the response.
		map.put("page","1");
		map.put("pgsz","1");
		// The shared map is encoded here, at call creation, so entries added to it later do not
		// change this request.
		Call<BaseResult<SubscribedJobWrapper>> call = RetrofitManager.getInstance(
				ApiConfig.baseUrl + ApiConfig.apiPath).createService(JobService.class)
				.requestSubscribedBackgroundJobList(RequestEncoder.encode(map));
		final BaseRetrofitCallBack<BaseResult<SubscribedJobWrapper>> baseRetrofitCallBack = new BaseRetrofitCallBack();
		baseRetrofitCallBack.addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener<BaseResult<SubscribedJobWrapper>>() {

			@Override
			public void onApiSuccessEvent(BaseResult<SubscribedJobWrapper> subscribedJobWrapperBaseResult) {
				onSuccess(subscribedJobWrapperBaseResult);
			}

			@Override
			public void onApiFailEvent(BaseResult<SubscribedJobWrapper> subscribedJobWrapperBaseResult) {
				onFail(subscribedJobWrapperBaseResult);
			}

			@Override
			public void handleErrorEvent(Exception e, BaseResult<SubscribedJobWrapper> subscribedJobWrapperBaseResult) {
				onError(e,subscribedJobWrapperBaseResult);
			}

			public void onSuccess(BaseResult<SubscribedJobWrapper> itemBaseResult) {
				// A null result or a null object leaves the badge unchanged.
				if (itemBaseResult != null
						&& itemBaseResult.getOBJECT() != null) {
					SubscribedJobWrapper list = itemBaseResult.getOBJECT();
					// The response's total count becomes the company-saved badge.
					MainApp.getInstance().updateCompanySavedBadge(
							list.getTotalCount());
				}
			}

			public void onFail(BaseResult<SubscribedJobWrapper> itemBaseResult) {

			}

			public void onError(Exception e, BaseResult<SubscribedJobWrapper> itemBaseResult) {

			}

		});

		baseRetrofitCallBack.callExecute(call);
	}

	private static void updateMatchedBadge(Map<String, String> map) {
		Call<BaseResult<MatchedJobWrapper>> call = RetrofitManager.getInstance(
				ApiConfig.baseUrl + ApiConfig.apiPath).createService(JobService.class)
				.requestMatchedBackground(RequestEncoder.encode(map));

		final BaseRetrofitCallBack<BaseResult<MatchedJobWrapper>> baseRetrofitCallBack = new BaseRetrofitCallBack();
		baseRetrofitCallBack.addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener<BaseResult<MatchedJobWrapper>>() {

			@Override
			public void onApiSuccessEvent(BaseResult<MatchedJobWrapper> matchedJobWrapperBaseResult) {
				onSuccess(matchedJobWrapperBaseResult);
			}

			@Override
			public void onApiFailEvent(BaseResult<MatchedJobWrapper> matchedJobWrapperBaseResult) {
				onFail(matchedJobWrapperBaseResult);
			}

			@Override
			public void handleErrorEvent(Exception e, BaseResult<MatchedJobWrapper> matchedJobWrapperBaseResult) {
				onError(e,matchedJobWrapperBaseResult);
			}

			public void onSuccess(BaseResult<MatchedJobWrapper> itemBaseResult) {
				// Sums each rule's count and joins the counts in list order. For counts "3", "0"
				// and "5", total is 8 and the string is "3,0,5".
				int total = 0;
				StringBuffer buffer = new StringBuffer();
				if (itemBaseResult != null
						&& itemBaseResult.getOBJECT() != null
						&& itemBaseResult.getOBJECT().getRuleList() != null) {
					List<MatchedRule> list = itemBaseResult.getOBJECT()
							.getRuleList();
					for (MatchedRule item : list) {
						int count = Integer.valueOf(item.getCount());
						buffer.append(count).append(",");
						total += count;
					}
					// Removes the trailing comma. For an empty rule list, total stays 0 and the
					// string is "", and both are still stored.
					if (buffer.length() > 0) {
						buffer.deleteCharAt(buffer.length() - 1);
					}
					MainApp.getInstance().updateJobMatchedBadge(total,
							buffer.toString());
				}
			}

			public void onFail(BaseResult<MatchedJobWrapper> itemBaseResult) {

			}

			public void onError(Exception e, BaseResult<MatchedJobWrapper> itemBaseResult) {

			}

		});

		baseRetrofitCallBack.callExecute(call);
	}

	public static void updateBadges() {
		// When the user is logged out, no request is made and the badges keep their values.
		if (MainApp.getInstance().isLoggedIn()) {
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap = RequestParams.getInstance().getLoginParams();
			paramsMap.put("unread","1");
			paramsMap.put("push","1");
			paramsMap.put("query_mode","1");
			updateSubscribedBadge(paramsMap);

			updateMatchedBadge(paramsMap);
		}
	}
}
