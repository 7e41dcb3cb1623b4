/*
 * Fetches ad data from two remote endpoints through one shared instance. Each method appends the
 * endpoint path to the inherited protocol and server constants, adds the query string built from
 * the map, downloads JSON with HttpClient.doGet and parses it with fromAdJson into a Result. A
 * null or empty query returns an empty payload without a request, and any failure surfaces as
 * E104RemoteException.
 */
package com.e104;

import com.e104.entity.ad.AdList;
import com.e104.entity.ad.VideoAd;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;

import java.util.Map;

public class AdProxy extends BaseProxy {

	public static final String GET_AD_URL = "/api/1.0/ad/index_get_new_2.php";
	public static final String GET_VIDEO_AD_URL = "/api/1.0/ad/video_ad_get.php";

	private JsonParserWrapper jsonParserWrapper;

	/**
	 * Created eagerly at class load; the constructor is private, so getInstance hands every caller
	 * this one object and its parser.
	 */
	private static AdProxy adProxy = new AdProxy();

	private AdProxy() {
		jsonParserWrapper = new JsonParserWrapper();
	}

	public static AdProxy getInstance() {
		return adProxy;
	}

	public Result<AdList> getAdList(Map<String, String> query) throws E104RemoteException {
		// Default result, returned unchanged when the query is null or empty, so callers never
		// receive null.
		Result<AdList> result = new Result<AdList>(0, 0, new AdList());

		if (query == null || query.size() <= 0)
			return result;

		try {

			AdList adList;
			String _url = API_PROTOCOL + API_SERVER + GET_AD_URL;
			StringBuffer queryStr;

			if (query != null && query.size() > 0) {
				queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(_url + "?" + queryStr);
				adList = jsonParserWrapper.fromAdJson(jsonString, AdList.class);

				// A null parse result is replaced so the payload inside Result stays non-null.
				if (adList == null)
					adList = new AdList();

				result = new Result<AdList>(0, 0, adList);
			}
		} catch (Exception e) {
			// Network, parsing and any other failure all reach the caller as this one checked
			// type.
			throw new E104RemoteException(e);
		}

		return result;

	}

	public Result<VideoAd> getVideoAdList(Map<String, String> query) throws E104RemoteException {
		Result<VideoAd> result = new Result<VideoAd>(0, 0, new VideoAd());

		if (query == null || query.size() <= 0)
			return result;

		try {

			VideoAd adList;
			String _url = API_PROTOCOL + API_SERVER + GET_VIDEO_AD_URL;
			StringBuffer queryStr;

			if (query != null && query.size() > 0) {
				queryStr = queryToQueryString(query);

				String jsonString = HttpClient.doGet(_url + "?" + queryStr);
				adList = jsonParserWrapper.fromAdJson(jsonString, VideoAd.class);

				// Same fallback as in getAdList, keeping the VideoAd payload non-null.
				if (adList == null)
					adList = new VideoAd();

				result = new Result<VideoAd>(0, 0, adList);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}

		return result;
	}

}
