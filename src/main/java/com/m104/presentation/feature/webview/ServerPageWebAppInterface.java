/*
 * Bridges a WebView's JavaScript to the app. The page calls send or appExecute with a key, a type
 * and a JSON data string. The matching handler parses the JSON with Gson into an event entity and
 * then opens a screen, knocks NCC URLs through KnockUrls, logs a Firebase Analytics event, closes
 * the view or starts login. send acts only when the key equals the credential given to the
 * constructor, while appExecute handles only login and closeView. The chained setters return this,
 * and they must run before the page calls in for their features to work.
 */
package com.m104.presentation.feature.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.WebViewJavascriptInterface;
import com.m104.presentation.data.entity.event.EventAdEntity;
import com.m104.presentation.data.entity.event.EventCompanyEntity;
import com.m104.presentation.data.entity.event.EventCompanyJobEntity;
import com.m104.presentation.data.entity.event.EventFirebaseEntity;
import com.m104.presentation.data.entity.event.EventJobEntity;
import com.m104.presentation.data.entity.event.EventNCCEntity;
import com.m104.presentation.data.entity.event.EventSearchEntity;
import com.m104.presentation.data.entity.event.EventWebEntity;
import com.m104.presentation.data.mapper.AdEntityDataMapper;
import com.m104.presentation.domain.function.job.interactor.SearchJobs;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.extension.ContextExtensionKt;
import com.m104.presentation.feature.company_jobs.OrgJobListActivity;
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity;
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity;
import com.m104.presentation.feature.login.LoginActivity;
import com.m104.presentation.feature.search.SearchActivity;
import com.m104.presentation.feature.search.SearchType;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.util.helpers.AdJobHelper;
import com.m104.presentation.util.helpers.GsonHelper;
import com.m104.presentation.util.jobs.JobEntrySource;
import com.m104.presentation.util.utilities.QueryUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import timber.log.Timber;

public class ServerPageWebAppInterface implements WebViewJavascriptInterface {
    private static final String TAG_LOG = "ServerPageWebAppInterface";

    /**
     * Returned by getName; it stays empty until setJsName is called.
     */
    private String jsName = "";
    private ActivityResultLauncher<Intent> loginLauncher;

    private Activity mActivity;
    private Gson gson;
    /**
     * Compared with the key of every send call; the constructor turns a null credential into an
     * empty string.
     */
    private String credential;
    private final KnockUrls knockUrls;
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Both callbacks are optional, and every use checks them for null, so an unset callback just
     * skips that step.
     */
    private InvokeCallback onCloseView;
    private InvokeCallback1<String> onTriggerNewPage;

    public static final String BUNDLE_WEB_INTERFACE_LOGIN_SUCCESS_LOAD_URL = "BUNDLE_WEB_INTERFACE_LOGIN_SUCCESS_LOAD_URL";

    /**
     * Tags are matched case-insensitively against the type argument, so "job" selects JOB. WEB's
     * value differs from its name, so the page must send "BROWSER" for it.
     */
    public interface WebAppDateType {
        String SEARCH_FULL_TIME = "SEARCH_FULL_TIME";
        String SEARCH_PART_TIME = "SEARCH_PART_TIME";
        String AD = "AD";
        String COMPANY = "COMPANY";
        String COMPANY_JOB = "COMPANY_JOB";
        String JOB = "JOB";
        String WEB = "BROWSER";
        String NCC = "NCC";
        String FIREBASE = "FIREBASE";
        String CLOSE = "CLOSE";
        String LOGIN = "login";
        String CLOSE_VIEW = "closeView";
    }

    public ServerPageWebAppInterface(Activity activity, KnockUrls knockUrls, FirebaseAnalytics firebaseAnalytics, String credential) {
        this.mActivity = activity;
        if (credential == null) credential = "";
        this.credential = credential;
        this.knockUrls = knockUrls;
        this.firebaseAnalytics = firebaseAnalytics;
        gson = new Gson();
    }

    public ServerPageWebAppInterface closeViewCallback(InvokeCallback onCloseView) {
        this.onCloseView = onCloseView;
        return this;
    }

    public ServerPageWebAppInterface triggerNewPageCallback(InvokeCallback1<String> onTriggerNewPage) {
        this.onTriggerNewPage = onTriggerNewPage;
        return this;
    }

    /**
     * Returns true only for a non-null key equal to the credential; the key is compared as given,
     * with no transformation.
     */
    private boolean decodeMD5Key(String key) {
        if (key == null) {
            return false;
        }
        return key.equals(credential);
    }

    @JavascriptInterface
    public void send(String key, String type, String data) {
        // A null key or type is treated like an unknown type: the page gets the upgrade tip toast
        // rather than a silent drop.
        if (key == null || type == null) {
            processIncompatibleRequest();
            return;
        }

        // A wrong key is logged and dropped without a toast, unlike a null key.
        if (!decodeMD5Key(key)) {
            Timber.d("%s > unmatched key for type: %s", TAG_LOG, type);
            return;
        }

        // For the first seven types the handler runs first and onTriggerNewPage then receives the
        // type constant, even when the handler returned early on null data; NCC, FIREBASE and
        // CLOSE never fire that callback.
        if (WebAppDateType.SEARCH_FULL_TIME.equalsIgnoreCase(type)) {
            processSearchFullTimeRequest(data);
            if (onTriggerNewPage != null) onTriggerNewPage.invoke(WebAppDateType.SEARCH_FULL_TIME);
        } else if (WebAppDateType.SEARCH_PART_TIME.equalsIgnoreCase(type)) {
            processSearchPartTimeRequest(data);
            if (onTriggerNewPage != null) onTriggerNewPage.invoke(WebAppDateType.SEARCH_PART_TIME);
        } else if (WebAppDateType.AD.equalsIgnoreCase(type)) {
            processADRequest(data);
            if (onTriggerNewPage != null) onTriggerNewPage.invoke(WebAppDateType.AD);
        } else if (WebAppDateType.COMPANY.equalsIgnoreCase(type)) {
            processCompanyRequest(data);
            if (onTriggerNewPage != null) onTriggerNewPage.invoke(WebAppDateType.COMPANY);
        } else if (WebAppDateType.JOB.equalsIgnoreCase(type)) {
            processJobRequest(data);
            if (onTriggerNewPage != null) onTriggerNewPage.invoke(WebAppDateType.JOB);
        } else if (WebAppDateType.COMPANY_JOB.equalsIgnoreCase(type)) {
            processCompanyJobRequest(data);
            if (onTriggerNewPage != null) onTriggerNewPage.invoke(WebAppDateType.COMPANY_JOB);
        } else if (WebAppDateType.WEB.equalsIgnoreCase(type)) {
            processWebRequest(data);
            if (onTriggerNewPage != null) onTriggerNewPage.invoke(WebAppDateType.WEB);
        } else if (WebAppDateType.NCC.equalsIgnoreCase(type)) {

            processNccRequest(data);

        } else if (WebAppDateType.FIREBASE.equalsIgnoreCase(type)) {

            processFirebaseRequest(data);

        } else if (WebAppDateType.CLOSE.equalsIgnoreCase(type)) {

            processCloseRequest(data);
        } else {
            Timber.d("incompatible data - key: %s, type: %s, data: %s", key, type, data);

            processIncompatibleRequest();
        }
    }

    /**
     * Decodes the query field as UTF-8, for example "a%3D1%26b%3D2" becomes "a=1&b=2", then splits
     * it with QueryUtil into search params. It opens SearchActivity with empty job and customer
     * search sources. An empty query or a decoding failure leaves params as an empty map.
     */
    private void processSearchFullTimeRequest(String data) {
        if (data == null) return;

        String decode = "";

        EventSearchEntity rawData = gson.fromJson(data, EventSearchEntity.class);
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(rawData.getQuery())) {
            try {
                decode = URLDecoder.decode(rawData.getQuery(),
                        StandardCharsets.UTF_8.name());
                Timber.v("%s > External job search raw params: %s, decoded: %s", TAG_LOG, rawData.getQuery(), decode);
                params = new HashMap<>(QueryUtil.splitQuery(decode));

            } catch (UnsupportedEncodingException e) {
                Timber.w(e, "Error of unsupported encoding");
            }
        }

        Timber.v("%s > External job search params: %s", TAG_LOG, decode);
        Intent intent = SearchActivity.getLaunchIntent(
                mActivity,
                params,
                false,
                "",
                "",
                SearchType.JOB);

        // setFlags replaces any flags already on the launch intent with FLAG_ACTIVITY_NEW_TASK
        // alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    /**
     * Same steps as the full-time search, except that the launch intent carries the job and
     * customer search sources from SearchJobs.Params.
     */
    private void processSearchPartTimeRequest(String data) {
        if (data == null) return;

        String decode = "";

        EventSearchEntity rawData = gson.fromJson(data, EventSearchEntity.class);
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(rawData.getQuery())) {
            try {
                decode = URLDecoder.decode(rawData.getQuery(),
                        StandardCharsets.UTF_8.name());
                Timber.v("%s > External job search raw params: %s, decoded: %s", TAG_LOG, rawData.getQuery(), decode);
                params = new HashMap<>(QueryUtil.splitQuery(decode));
            } catch (UnsupportedEncodingException e) {
                Timber.w(e, "Error of unsupported encoding");
            }
        }
        Timber.v("%s > External job search params: %s", TAG_LOG, decode);

        Intent intent = SearchActivity.getLaunchIntent(mActivity,
                params,
                false,
                SearchJobs.Params.getJobSearchSource(),
                SearchJobs.Params.getCustSearchSource(),
                SearchType.JOB);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    /**
     * A new AdJobHelper is built around the activity for each request, and the parsed entity is
     * mapped to a base ad before adClick.
     */
    private void processADRequest(String data) {
        if (data == null) return;

        EventAdEntity eventAdEntity = gson.fromJson(data, EventAdEntity.class);
        AdJobHelper adJobHelper = new AdJobHelper(mActivity);
        adJobHelper.adClick(AdEntityDataMapper.transformBaseAd(eventAdEntity), true);
    }

    private void processCompanyRequest(String data) {
        if (data == null) return;

        EventCompanyEntity rawData = gson.fromJson(data, EventCompanyEntity.class);
        Intent intent = OrgDetailActivity.getLaunchIntent(mActivity, rawData.getCustno());
        mActivity.startActivity(intent);
    }

    private void processJobRequest(String data) {
        if (data == null) return;

        EventJobEntity rawData = gson.fromJson(data, EventJobEntity.class);
        // The job detail screen is always told the entry came from an ad, whichever page sent the
        // request.
        Intent intent = JobDetailActivity.getLaunchIntent(mActivity,
                rawData.getJobno(),
                JobEntrySource.getSourceString(JobEntrySource.Source.FROM_AD));
        mActivity.startActivity(intent);
    }

    private void processCompanyJobRequest(String data) {
        if (data == null) return;

        EventCompanyJobEntity rawData = gson.fromJson(data, EventCompanyJobEntity.class);
        Intent intent = OrgJobListActivity.Companion.createIntent(mActivity,
                rawData.getCustno(),
                rawData.getName());
        mActivity.startActivity(intent);
    }

    private void processWebRequest(String data) {
        if (data == null) return;

        EventWebEntity rawData = gson.fromJson(data, EventWebEntity.class);

        // TextUtils.equals is case-sensitive and null-safe: "browser" opens the external browser,
        // "webview" opens AdWebActivity, and any other or missing type does nothing.
        if (TextUtils.equals(rawData.getType(), "browser")) {
            ContextExtensionKt.openBrowser(mActivity, rawData.getUrl());
        } else if (TextUtils.equals(rawData.getType(), "webview")) {
            Intent intent = AdWebActivity.getLaunchIntent(mActivity, rawData.getUrl());
            mActivity.startActivity(intent);
        }
    }

    private void processNccRequest(String data) {
        if (data == null) return;

        EventNCCEntity rawData = gson.fromJson(data, EventNCCEntity.class);
        // URLs are knocked only when the parsed entity exists and its list has at least one entry.
        if (rawData != null && rawData.getUrl().size() > 0) {
            knockUrls.knock(rawData.getUrl());
        }
    }

    /**
     * data is ignored; this one close path serves both send's CLOSE and appExecute's closeView.
     */
    private void processCloseRequest(String data) {
        if (onCloseView != null) {
            onCloseView.invoke();
        }
    }

    /**
     * Text and numeric pairs go into one Bundle as event params, so a repeated param name keeps
     * its last value. User-property pairs are set on Firebase Analytics right away, even when no
     * event is logged.
     */
    private void processFirebaseRequest(String data) {
        if (data == null) return;

        EventFirebaseEntity rawData = gson.fromJson(data, EventFirebaseEntity.class);

        Bundle bundle = new Bundle();
        if (rawData.getTextKeyValues() != null) {
            for (EventFirebaseEntity.TextKeyValue keyValue : rawData.getTextKeyValues()) {
                bundle.putString(keyValue.param, keyValue.value);
            }
        }

        if (rawData.getNumericKeyValues() != null) {
            for (EventFirebaseEntity.NumericKeyValue keyValue : rawData.getNumericKeyValues()) {
                bundle.putDouble(keyValue.param, keyValue.value);
            }
        }

        if (rawData.getUserProperty() != null) {
            for (EventFirebaseEntity.TextKeyValue keyValue : rawData.getUserProperty()) {
                firebaseAnalytics.setUserProperty(keyValue.param, keyValue.value);
            }
        }

        // The event, and the role property set just before it, are logged only when at least one
        // param was added. For example, a payload with only user properties sets those properties
        // and logs nothing. The role is full-time or part-time from the last startup preference
        // and is skipped when none is stored.
        if (bundle.size() > 0) {
            StartupPrefEvent startupPrefEvent = PrefManager.INSTANCE.getLastStartupPref();
            if (startupPrefEvent != null) {
                firebaseAnalytics.setUserProperty("role", (startupPrefEvent.isRoleFullTime()) ? FADef.UserRoleProperty.FullTime.toString() : FADef.UserRoleProperty.PartTime.toString());
            }
            firebaseAnalytics.logEvent(rawData.getEvent(), bundle);
        }

    }

    /**
     * Shows the app-upgrade tip string; it is used for null arguments and for unknown send types.
     */
    private void processIncompatibleRequest() {
        Toast.makeText(mActivity, R.string.text_app_upgrade_tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return jsName;
    }

    public ServerPageWebAppInterface setJsName(String jsName) {
        this.jsName = jsName;
        return this;
    }

    @JavascriptInterface
    public void appExecute(String key, String type, String data) {
        // A null key or type shows the upgrade tip. Login and closeView are handled, matched
        // case-insensitively, and any other type is ignored without a toast.
        if (key == null || type == null) {
            processIncompatibleRequest();
            return;
        }

        if (WebAppDateType.LOGIN.equalsIgnoreCase(type)) {
            processLoginRequest(data);
        } else if (WebAppDateType.CLOSE_VIEW.equalsIgnoreCase(type)) {
            processCloseRequest(data);
        }
    }

    @JavascriptInterface
    public void appExecute(String type, String data) {
        Timber.d(data);
        appExecute("from c web", type, data);
    }


    /**
     * Must be set before a login request arrives, because processLoginRequest launches
     * LoginActivity through it.
     */
    public ServerPageWebAppInterface setLoginLauncher(ActivityResultLauncher<Intent> loginLauncher) {
        this.loginLauncher = loginLauncher;
        return this;
    }

    /**
     * Does nothing when data is null or the activity is missing or finishing. Otherwise it parses
     * with the GsonHelper instance rather than the class's own Gson and opens LoginActivity with
     * the page's redirect URL stored under BUNDLE_WEB_INTERFACE_LOGIN_SUCCESS_LOAD_URL.
     */
    private void processLoginRequest(String data) {
        if (data == null || mActivity == null || mActivity.isFinishing()) return;

        WebJsDataEntity entity = GsonHelper.getInstance().fromJson(data, WebJsDataEntity.class);
        if (entity != null) {
            Intent intent = LoginActivity.getLaunchIntent(mActivity, false);
            intent.putExtra(BUNDLE_WEB_INTERFACE_LOGIN_SUCCESS_LOAD_URL, entity.getRedirectUrl());
            loginLauncher.launch(intent);
        }
    }
}
