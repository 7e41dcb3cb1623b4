/*
 * Backs the utility use cases: plain URL requests over OkHttp, tracking calls, HTML and redirect
 * URL lookups, and personal messages. Most methods follow one path. They build a ClientBaseMethod
 * from Api.getBaseMethod with the environment's API URL and the user, call one of the API clients
 * created in the constructor, and map the entity with UtilEntityDataMapper or
 * UserEntityDataMapper. trackDailyActive and getPersonalMessageList share the user_data
 * preferences so that each runs at most once per calendar day.
 */
package com.m104.presentation.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;
import com.m104.cac.m104v2api.api.html.entity.HtmlStaticUrlType;
import com.m104.cac.m104v2api.api.ibon.datastore.IbonApi;
import com.m104.cac.m104v2api.api.log.LogApi;
import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi;
import com.m104.cac.m104v2api.api.track.datastore.TrackApi;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.data.DeviceHelper;
import com.m104.presentation.data.helper.DomainUrlHelper;
import com.m104.presentation.data.mapper.UserEntityDataMapper;
import com.m104.presentation.data.mapper.UtilEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessagesResult;
import com.m104.presentation.domain.function.util.interactor.model.SendResumeToIbonPrintResult;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.model.DomainType;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.ReportPageType;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.StaticUrlType;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

@Singleton
public class UtilDataRepository implements UtilRepository {

    private final Context mContext;
    /**
     * The user_data preferences file is opened in private mode and holds the two once-per-day
     * timestamps below.
     */
    private final SharedPreferences mSp;

    private final EnvDataStoreFactory mEnvDataStoreFactory;
    private final UtilEntityDataMapper mUtilEntityDataMapper;
    private final UserEntityDataMapper mUserEntityDataMapper;

    private final HtmlApi mHtmlApi;
    private final IbonApi mIbonApi;
    private final TrackApi mTrackApi;
    private final NotifyApi mNotifyApi;

    // SharedPref tags
    private final String TAG_LAST_ACTIVE_TIMESTAMP = "last_active_timestamp";
    /**
     * Each key stores the epoch millis of the last send of its request. The two keys are
     * independent, so one throttle never blocks the other.
     */
    private final String TAG_PERSONAL_MESSAGES_TIMESTAMP = "personal_messages_timestamp";

    @Inject
    public UtilDataRepository(Context context,
                              EnvDataStoreFactory envDataStoreFactory,
                              UtilEntityDataMapper utilEntityDataMapper,
                              UserEntityDataMapper userEntityDataMapper) {

        mContext = context;
        mSp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        mEnvDataStoreFactory = envDataStoreFactory;
        mUtilEntityDataMapper = utilEntityDataMapper;
        mUserEntityDataMapper = userEntityDataMapper;

        // The API clients are built here rather than injected, so each repository instance owns
        // one of each and reuses it in every method.
        mHtmlApi = new HtmlApi();
        mIbonApi = new IbonApi();
        mTrackApi = new TrackApi();
        mNotifyApi = new NotifyApi();
    }

    @Override
    public Observable<String> knockUrls(final List<String> urls) {
        // This is read once when knockUrls is called, not at subscription. A later subscription
        // still uses the id_ck_n and device id cached at this moment.
        ClientBaseMethod cachedData = Api.getCachedBaseMethod();

        return Observable.create(e -> {
            // A null or empty list completes with no items.
            if (urls == null || urls.size() == 0) {
                e.onComplete();
                return;
            }

            // A fresh client is made per subscription. Requests run one after another on the
            // subscribing thread, so emissions keep the input order.
            OkHttpClient client = new OkHttpClient();

            for (String url : urls) {
                // An empty entry still emits an empty string. Entries that cannot be parsed or
                // whose call throws emit nothing at all.
                if (TextUtils.isEmpty(url)) {
                    e.onNext("");
                    continue;
                }

                // URLs on the API domain need additional request parameters
                if (Api.isApiDomain(url)) {
                    StringBuilder sb = new StringBuilder(url);

                    if (!url.contains("?")) {
                        sb.append("?");
                    }

                    // With a cached non-empty id_ck_n, that value and the cached hashed device id
                    // are sent. Otherwise only the device id from DeviceHelper is sent.
                    if (cachedData != null && !TextUtils.isEmpty(cachedData.getIdCkN())) {
                        sb.append("&id_ck_n=").append(cachedData.getIdCkN())
                                .append("&device_id=").append(cachedData.getHashDeviceId());

                    } else {
                        sb.append("&device_id=").append(DeviceHelper.getDeviceId(mContext));
                    }

                    sb.append("&device_type=1&app_version=")
                            .append(DeviceHelper.getAppVersionName(mContext, "3.29.0"));

                    url = sb.toString();
                }

                // HttpUrl.parse returns null for text it cannot read as an http or https URL, and
                // such entries are skipped silently.
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl == null) {
                    continue;
                }

                HttpUrl requestUrl = httpUrl.newBuilder().build();

                Request okRequest = new Request.Builder()
                        .url(requestUrl)
                        .build();

                // The response is not examined, so any status counts as knocked. Only an
                // IOException drops the URL from the output.
                try {
                    FirebasePerfOkHttpClient.execute(client.newCall(okRequest)).close();
                } catch (IOException ex) {
                    continue;
                }

                Timber.d("Knock URL %s", url);
                // Emits the final URL, including any parameters added above, not the caller's
                // input.
                e.onNext(url);
            }

            e.onComplete();
        });
    }

    @Override
    public Observable<String> getUrlResponseInString(String url) {
        return Observable.create(e -> {
            // An empty URL fails the stream. The following onComplete does not reach downstream,
            // because the create emitter is already terminated.
            if (TextUtils.isEmpty(url)) {
                e.onError(new IllegalArgumentException("URL cannot be null or empty!"));
                e.onComplete();
                return;
            }

            OkHttpClient client = new OkHttpClient();

            HttpUrl httpUrl = HttpUrl.parse(url);
            HttpUrl requestUrl = httpUrl.newBuilder().build();

            Request request = new Request.Builder()
                    .url(requestUrl)
                    .build();

            Response response = null;
            try {
                response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            } catch (IOException ex) {
                ex.printStackTrace();
                e.onError(ex);
                return;
            }

            // Only a 2xx response yields an item: the whole body is read into memory and decoded
            // as UTF-8. A 2xx response without a body completes with no item.
            if (response != null && response.isSuccessful()) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String result = new String(body.bytes(), "UTF-8");
                        e.onNext(result);
                    }
                } catch (Exception ex) {
                    Timber.e(ex, "Failed to retrieve content from url %s", url);
                    e.onError(ex);
                }
            } else if (response == null) {
                e.onError(new Exception("Response is null!"));
            } else {
                // Non-2xx responses fail with the code and message, for example code '404',
                // message 'Not Found'.
                response.close();
                e.onError(new Exception(String.format(Locale.TAIWAN, "Bad Response: code '%d', message '%s'", response.code(), response.message())));
            }

            e.onComplete();
        });
    }

    @Override
    public Observable<SendResumeToIbonPrintResult> sendResumeToIbonPrint(final User user, final String entryId) {
        // A null user fails at once and no request is built.
        if (user != null) {
            ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return mIbonApi.printResume(request, entryId)
                    .map(mUtilEntityDataMapper::transformIbonPrintResultEntity);

        } else {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
    }

    @Override
    public Observable<String> getUrlForIbonPrinting(IbonUrlType type) {
        final ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), null);

        // Instruction selects the instruction page; every other value, null included, selects the
        // help page.
        return mHtmlApi.getUrlFor(request, type == IbonUrlType.Instruction ? HtmlApi.Url.IBON_INSTRUCTION : HtmlApi.Url.IBON_HELP);
    }

    @Override
    public Observable<String> getUrlForRoleSwitch() {
        // The request is built without a user and asks HtmlApi for the ABOUT_ME page URL.
        final ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), null);

        return mHtmlApi.getUrlFor(request, HtmlApi.Url.ABOUT_ME);
    }

    @Override
    public Observable<SimpleResult> trackSimilarJob(User user, List<String> jobNos) {
        // A null list completes with no item, while an empty list is still sent as an empty
        // string. Ids are joined with commas, so ["11", "22"] becomes "11,22". The user may be
        // null and is passed on as is.
        if (jobNos != null) {
            ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            String sJobNos = TextUtils.join(",", jobNos);

            return mTrackApi.trackViewSimilarJob(request, sJobNos)
                    .map(mUtilEntityDataMapper::transformMsgEntity);
        }

        return Observable.empty();
    }

    @Override
    public Observable<SimpleResult> trackSimilarCompany(User user, List<String> orgNos) {
        // Same rules as trackSimilarJob, applied to company numbers.
        if (orgNos != null) {
            ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            String sOrgNos = TextUtils.join(",", orgNos);

            return mTrackApi.trackViewSimilarCompany(request, sOrgNos)
                    .map(mUtilEntityDataMapper::transformMsgEntity);
        }

        return Observable.empty();
    }

    @Override
    public Observable<SimpleResult> trackDailyActive(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        if (mSp != null) {
            long timestamp = mSp.getLong(TAG_LAST_ACTIVE_TIMESTAMP, 0);

            // DateUtils.isToday compares in the device's local time zone, so the limit resets at
            // local midnight. The default 0 is never today, so the first call always proceeds. A
            // throttled call completes with no item.
            if (DateUtils.isToday(timestamp)) {
                return Observable.empty();
            }

            // The stamp is saved before the request is even subscribed, so a failed or unused
            // request still blocks further calls until the next day.
            mSp.edit().putLong(TAG_LAST_ACTIVE_TIMESTAMP, System.currentTimeMillis()).apply();

            ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return mTrackApi.trackActiveUser(request)
                    .map(mUtilEntityDataMapper::transformMsgEntity);
        }

        return Observable.empty();
    }

    @Override
    public Observable<SimpleResult> logToSlack(String message) {
        // This is the only method without a ClientBaseMethod: the message goes straight to LogApi.
        return LogApi.logTextToSlack(message)
                .map(mUtilEntityDataMapper::transformMsgEntity);
    }

    @Override
    public Observable<HtmlDataResult> getUrlWithLoginData(User user, String url) {
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mHtmlApi.getUrlWithLoginData(request, url).map(mUserEntityDataMapper::transformHtmlEntity);
    }

    @Override
    public Observable<String> getUrlWithUserData(User user, String url) {
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        // Keeps only the URL string from the returned entity.
        return mHtmlApi.getUrl(request, url).map(entity -> entity.getUrl());
    }

    @Override
    public Observable<HtmlDataResult> getRedirectStaticUrl(User user, StaticUrlType staticUrlType, Map<String, String> additionalParams) {
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // Only VIEW_AVATAR_SAMPLE has its own mapping; any other value, or null, is sent as
        // DEFAULT. A new StaticUrlType needs a case here to be passed on.
        HtmlStaticUrlType type = HtmlStaticUrlType.DEFAULT;
        if (staticUrlType != null) {
            switch (staticUrlType) {
                case VIEW_AVATAR_SAMPLE:
                    type = HtmlStaticUrlType.VIEW_AVATAR_SAMPLE;
                    break;
            }
        }

        return mHtmlApi.getRedirectStaticUrl(request, type, additionalParams).map(mUserEntityDataMapper::transformHtmlEntity);
    }

    @Override
    public Observable<HtmlDataResult> getCareertUrl(User user, Map<String, String> additionalParams) {
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mHtmlApi.getCareerUrl(request, additionalParams).map(mUserEntityDataMapper::transformHtmlEntity);
    }

    @Override
    public Observable<HtmlDataResult> getFeedbackUrl(User user, Map<String, String> additionalParams) {
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mHtmlApi.getFeedbackUrl(request, additionalParams).map(mUserEntityDataMapper::transformHtmlEntity);
    }

    @Override
    public Observable<HtmlDataResult> getSnapShotResumeUrl(User user, String entryNo, Map<String, String> additionalParams) {
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mHtmlApi.getSnapShotResumeUrl(request, entryNo, additionalParams).map(mUserEntityDataMapper::transformHtmlEntity);
    }

    @Override
    public Observable<HtmlDataResult> getExternalDomainUrl(DomainType domainType, String url, Map<String, String> additionalParams) {
        // The base URL comes from the domain type instead of the API URL, and no user is attached
        // to the request.
        String externalDomainUrl = DomainUrlHelper.getDomainUrl(domainType, mEnvDataStoreFactory);
        ClientBaseMethod request = Api.getBaseMethod(mContext, externalDomainUrl, null);

        return mHtmlApi.getUrl(request, url, additionalParams).map(mUserEntityDataMapper::transformHtmlEntity);
    }

    @Override
    public Observable<PersonalMessagesResult> getPersonalMessageList(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        if (mSp != null) {
            long timestamp = mSp.getLong(TAG_PERSONAL_MESSAGES_TIMESTAMP, 0);

            // Uses the same once-per-day check as trackDailyActive, under its own key, and again
            // stamps before the request runs.
            if (DateUtils.isToday(timestamp)) {
                return Observable.empty();
            }

            mSp.edit().putLong(TAG_PERSONAL_MESSAGES_TIMESTAMP, System.currentTimeMillis()).apply();

            ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return mNotifyApi.getPersonalizedMessageV2(request).map(mUtilEntityDataMapper::transformPersonalMessageResponseEntity);
        }

        return Observable.empty();
    }

    @Override
    public Observable<HtmlDataResult> getReportUrl(User user, ReportPageType reportPageType, String jobName, String comName) {
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        // Only non-null, non-empty values become query entries. For example, a null report type,
        // jobName "Clerk" and comName "" give just {jobName=Clerk}.
        Map<String, String> queries = new HashMap<String, String>();
        if (reportPageType != null) {
            String temp = reportPageType.getCategory();
            if (temp != null && (temp.length() > 0)) {
                queries.put("category", temp);
            }
            temp = reportPageType.getOption();
            if (temp != null && (temp.length() > 0)) {
                queries.put("option", temp);
            }
        }
        if (jobName != null && jobName.length() > 0) {
            queries.put("jobName", jobName);
        }
        if (comName != null && comName.length() > 0) {
            queries.put("comName", comName);
        }
        return mHtmlApi.getReportUrl(request, queries).map(mUserEntityDataMapper::transformHtmlEntity);
    }

    @Override
    public Observable<SimpleResult> trackNabiJobAnalyze(User user, String type) {
        // A null type completes with no item and sends nothing.
        if (type != null) {
            ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mTrackApi.trackClickAnalyzeNabi(request, type).map(mUtilEntityDataMapper::transformMsgEntity);
        }

        return Observable.empty();
    }

    @Override
    public Observable<SimpleResult> trackClickCompanyJob(User user, String jobsource, String jobNo, String custNo, int sn, int order, int asc, int total) {
        // Every argument is passed through unchecked, and the user may be null.
        ClientBaseMethod request = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mTrackApi.trackClickCompanyJob(request, jobsource, jobNo, custNo, sn, order, asc, total)
                .map(mUtilEntityDataMapper::transformMsgEntity);
    }
}
