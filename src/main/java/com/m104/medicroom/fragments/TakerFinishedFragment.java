/*
 * Shows the screen a user sees after a consultation ends. On start it registers with the shared
 * listener registry and fetches the session detail through Retrofit. TakerFinishedCallback holds
 * the fragment weakly and fills the chat header, the advisor info block and two ad images from the
 * response. It hands clicks to AdClickListener, which opens a survey or ad page in AdActivity, and
 * to ChatClickListener, which requests a Twilio token that returns through the registry to
 * onTokenReceived. The AdCallback given to loadAd decides whether the survey page opens by itself
 * after the fetch. The three boolean flags survive recreation through onSaveInstanceState and
 * onViewStateRestored.
 */
package com.m104.medicroom.fragments;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.apis.utils.RetrofitManager;
import com.e104.apis.utils.TLSSocketFactory;
import com.e104.exception.E104RemoteException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.m104.AdActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.HRInfoLayout;
import com.m104.customview.MedicRoomADRectImageView;
import com.m104.customview.MedicRoomUserInfoHeaderLayout;
import com.m104.medicroom.activities.ChatListActivity;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.MedicRoomErrorModel;
import com.m104.medicroom.models.TakerFinishedModel;
import com.m104.medicroom.models.TwilioTokenModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityUtils;
import unnamed.ListenerRegistry;
import unnamed.DialogFactory;
import unnamed.ParamMap;
import unnamed.ErrorHelper;
import unnamed.TwilioChatSession;
import unnamed.TwilioChatManager;
import unnamed.MedicRoomErrorListener;
import unnamed.VoidCallback;
import unnamed.TwilioTokenListener;
import unnamed.AppConfig;
import unnamed.ResumeClinicApi;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.RequestParams;
import unnamed.ViewUtils;
import com.bumptech.glide.Glide;
import unnamed.DialogManager;
import unnamed.LogUtils;
import unnamed.SharedPrefUtils;
import unnamed.StringUtils;
import unnamed.ApiConfig;
import unnamed.RequestEncoder;
import unnamed.RequestSigner;

/**
 * Implements the registry listener interfaces so the registry can deliver API errors,
 * network-status refreshes and Twilio tokens here. As a BackPressInterceptor it never consumes the
 * back press.
 */
public class TakerFinishedFragment extends Fragment implements MedicRoomErrorListener, VoidCallback, TwilioTokenListener, MedicRoomActivity.BackPressInterceptor {

    /**
     * Set in onAttach only when the host is a FragmentActivity. Later methods call
     * activityRef.get() without checking activityRef itself, so they expect onAttach to have run
     * with such a host.
     */
    private Reference<FragmentActivity> activityRef;
    /**
     * Becomes true only when the reload started from onActivityResult actually opens the survey
     * page. showReviewDialog requires it to be true.
     */
    private boolean launchedTypeform = false;
    private boolean showScore = false;
    /**
     * Set once the review dialog has been shown. Because it is saved and restored, the dialog is
     * not shown again after the fragment is recreated.
     */
    private boolean dialogShown = false;

    /**
     * Supplied to loadAd and carried into the response handler. shouldLaunchAd decides whether the
     * survey page opens as soon as the data arrives. openAd is also what the survey image click
     * calls.
     */
    interface AdCallback {
        boolean shouldLaunchAd();

        void openAd(String url, String title);
    }

    /**
     * A null argument Bundle is replaced by an empty one, so getArguments() is never null for
     * instances built here.
     */
    public static TakerFinishedFragment newInstance(Bundle args) {
        TakerFinishedFragment fragment = new TakerFinishedFragment();
        if (args == null) {
            fragment.setArguments(new Bundle());
        } else {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Returning false leaves back handling to the activity. The toolbar's up arrow also ends up
     * there.
     */
    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any other Context type leaves activityRef unset.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            activityRef = new WeakReference<>(activity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // prevent memory leak
        if (null != activityRef) {
            // After clearing, activityRef.get() returns null instead of the detached activity. The
            // liveness checks elsewhere receive that null.
            activityRef.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the toolbar's home item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comsumer_chat_end, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MedicRoomUserInfoHeaderLayout headerL = (MedicRoomUserInfoHeaderLayout) ViewUtils.findView(view, R.id.view_chat_info);
        // Sets the finished status right away, so the header shows it before the response arrives.
        // The response handler sets it again along with the name.
        headerL.setStatus(MainApp.getInstance().getString(R.string.medicroom_chatting_done));
        headerL.hideDot();

        Toolbar toolbar = (Toolbar) ViewUtils.findView(view, R.id.medicroom_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            // The up arrow behaves like the system back key. Any other item is passed to the
            // default handling.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers under three tags that match the error, Twilio-token and network-status
        // callbacks this class implements. onPause removes the same three registrations.
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_API_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
        // Initial load with shouldLaunchAd false. The survey page opens only when the survey image
        // is tapped. If the activity is gone at that moment, the progress indicator is turned off
        // instead.
        loadAd(new AdCallback() {
            @Override
            public boolean shouldLaunchAd() {
                return false;
            }

            @Override
            public void openAd(String url, String title) {
                Activity activity = activityRef.get();
                if (!ActivityUtils.isActivityDead(activity)) {
                    Intent intent = new Intent(activity, AdActivity.class);
                    intent.putExtra("myAdFullUrl", url);
                    intent.putExtra("myAdTitle", title);
                    intent.putExtra("hideMenu", true);
                    activity.startActivity(intent);
                } else {
                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                }
            }
        });
        
        // Asks everything registered under the network-status tag, including this fragment just
        // registered, to refresh. That lets the offline banner update right after start.
        ListenerRegistry.getInstance().notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

    /**
     * Shows the review dialog only if the survey was launched and the dialog has not been shown
     * yet. Example: the first response after returning from the survey has launchedTypeform true
     * and dialogShown false, so the dialog appears. A later response finds dialogShown true and
     * returns at once.
     */
    private void showReviewDialog() {
        if (!(launchedTypeform && !dialogShown)) {
            return;
        }
        // The first listener only closes the dialog. The second tries to open the app's store
        // page.
        Dialog dialog = DialogFactory.showDoubleConfirmDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.getInstance().dismiss("TAG_SHOW_REVIEW_DIALOG");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting the store intent can throw if no app handles it. The exception
                        // is printed, and the finally block closes the dialog either way.
                        try {
                            Intent intent = null;
                            if (Build.VERSION.SDK_INT >= 8) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.m104"));
                            } else {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.m104&feature=search_result"));
                            }
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            DialogManager.getInstance().dismiss("TAG_SHOW_REVIEW_DIALOG");
                        }
                    }
                });

        // Shown under the same tag that both buttons use to dismiss it.
        DialogManager.getInstance().show("TAG_SHOW_REVIEW_DIALOG", dialog);
        dialogShown = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the three registrations made in onStart, so registry events stop reaching this
        // fragment while it is paused.
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_API_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 20104 with RESULT_OK. The reload's callback returns true from
        // shouldLaunchAd, so the response handler opens the survey page by itself. In that same
        // response showReviewDialog runs before openAd, while launchedTypeform is still false. The
        // dialog can therefore appear only on a later load.
        if (20104 == requestCode && Activity.RESULT_OK == resultCode) {
            loadAd(new AdCallback() {
                @Override
                public boolean shouldLaunchAd() {
                    return true;
                }

                @Override
                public void openAd(String url, String title) {
                    Activity activity = activityRef.get();
                    if (!ActivityUtils.isActivityDead(activity)) {
                        // Set before the activity starts, so a save of state triggered by leaving
                        // the screen already records it.
                        launchedTypeform = true;
                        Intent intent = new Intent(activity, AdActivity.class);
                        intent.putExtra("myAdFullUrl", url);
                        intent.putExtra("myAdTitle", title);
                        intent.putExtra("hideMenu", true);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onError(MedicRoomErrorHandler.MedicRoomErrorType errorType, String url, MedicRoomErrorModel error) {
        LogUtils.warn("handleApiFail: " + url);

        // On an API error the advisor info block is reset, but only while the host activity is
        // alive.
        if (!ActivityUtils.isActivityDead(activityRef.get())) {
            HRInfoLayout hrL = (HRInfoLayout) ViewUtils.findView(getView(), R.id.view_hr_info);
            hrL.reset();
        }
    }

    private void loadAd(AdCallback callback) {
        // Turns the shared progress indicator on. The response handler turns it off on its
        // success, missing-fragment and exception paths.
        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
        // The request carries only the global parameters, which the builder adds.
        Map params = new ParamMap.ParamMapBuilder<>().setIncludeGlobalParams(true).build();

        // The callback holds the fragment weakly, so a pending request does not keep a finished
        // fragment in memory.
        Callback<TakerFinishedModel> cbk = new TakerFinishedCallback(this, callback);

        // Enqueued asynchronously. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, which the view updates below rely on.
        RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).getTakerDetail(params).enqueue(cbk);
    }

    @Override
    public void onTokenReceived(TwilioTokenModel tokenModel) {
        // Stores the token in the shared chat session first, then opens the chat list if the host
        // activity is still alive.
        TwilioChatSession.getInstance().setTokenModel(tokenModel);

        Activity activity = activityRef.get();
        if (!ActivityUtils.isActivityDead(activity)) {
            Intent intent = new Intent(activity, ChatListActivity.class);
            // With FLAG_ACTIVITY_SINGLE_TOP, an existing chat list on top of the stack is reused
            // instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onComplete() {
        // The banner is hidden whenever the network is reachable. It is shown only when the
        // network is down and the activity is alive.
        if (NetworkUtil.isNetworkAvailable(MainApp.getInstance().getApplicationContext())) {
            ViewUtils.findView(getView(), R.id.networkError).setVisibility(View.GONE);
        } else {
            if (!ActivityUtils.isActivityDead(activityRef.get())) {
                ViewUtils.findView(getView(), R.id.networkError).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            // Saves chat state into the same Bundle, next to the three flags under their own keys.
            // onViewStateRestored reads back exactly these keys.
            TwilioChatManager.getInstance().saveState(outState);
            outState.putBoolean("isLaunchTypeform", launchedTypeform);
            outState.putBoolean("isShowScore", showScore);
            outState.putBoolean("hasShownDialog", dialogShown);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            // Setting the class loader first lets the Bundle unmarshal app-defined Parcelable
            // values that the chat manager may have stored.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            TwilioChatManager.getInstance().restoreState(savedInstanceState);
            // Keys missing from the Bundle read as false.
            launchedTypeform = savedInstanceState.getBoolean("isLaunchTypeform");
            showScore = savedInstanceState.getBoolean("isShowScore");
            dialogShown = savedInstanceState.getBoolean("hasShownDialog");
        }
    }

    /**
     * Static, so it holds no implicit reference to the fragment. The weak reference is its only
     * link, and a collected fragment makes the response a no-op apart from hiding progress.
     */
    static class TakerFinishedCallback implements Callback<TakerFinishedModel> {
        private Reference<TakerFinishedFragment> fragmentRef;
        private AdCallback callback;

        public TakerFinishedCallback(TakerFinishedFragment fragment, AdCallback callback) {
            fragmentRef = new WeakReference<>(fragment);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<TakerFinishedModel> call, Response<TakerFinishedModel> response) {
            try {
                // A non-2xx reply is reported on the server-fail tag with a message of the form
                // body plus code. For example, an error body "oops" with status 500 gives
                // "oops(code = 500)". Nothing below runs in that case.
                if (!response.isSuccessful()) {
                    String responseCode = String.valueOf(response.code());
                    String errorBody = ErrorHelper.readResponseBody(response.errorBody());

                    String msg = errorBody + "(code = " + responseCode + ")";
                    MedicRoomErrorModel labErrorModel = ErrorHelper.buildErrorModel(String.valueOf(response.code()), msg, msg);
                    ListenerRegistry.getInstance().notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(call), labErrorModel);
                    return;
                }

                // The fragment may have been collected while the request was in flight. Then only
                // the progress indicator is hidden.
                final TakerFinishedFragment fragment = fragmentRef.get();
                if (null == fragment) {
                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                    return;
                }

                Activity activity = fragment.getActivity();
                // A missing or finishing activity also stops processing, because the views below
                // belong to it.
                if (null == activity || activity.isFinishing()) {
                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                    return;
                }
                // A null body makes the dereferences below throw. The catch block at the end logs
                // that and hides progress.
                final TakerFinishedModel model = response.body();

                View view = fragment.getView();

                MedicRoomUserInfoHeaderLayout headerL = (MedicRoomUserInfoHeaderLayout) ViewUtils.findView(view, R.id.view_chat_info);
                headerL.setName(model.userName);
                headerL.setStatus(MainApp.getInstance().getString(R.string.medicroom_chatting_done));
                headerL.hideDot();
                headerL.removeBorder();

                // The user's picture is cached as a Base64 string. When present it is decoded
                // directly. When empty, a background task queries the picture endpoint.
                final String cachedPic = MainApp.getInstance().getPersonalPic();

                if (StringUtils.isEmpty(cachedPic)) {
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... params) {
                            String result = "";
                            try {

                                // The query string is built by encoding the login parameters and
                                // then signing the encoded result.
                                URL url = new URL(ApiConfig.baseUrl + ApiConfig.apiPrefix + "/api/1.0/user/picture.php?"
                                        + RequestSigner.sign(RequestEncoder.encode(RequestParams.getInstance().getLoginParams())));
                                String resultLine = "";
                                try {
                                    try {
                                        // setDefaultSSLSocketFactory changes the default for every
                                        // later HttpsURLConnection in the process, not just this
                                        // request. If the factory cannot be created, the old
                                        // default stays.
                                        HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());
                                    } catch (KeyManagementException e) {
                                        e.printStackTrace();
                                    } catch (NoSuchAlgorithmException e) {
                                        e.printStackTrace();
                                    }
                                    // Wrapped by Firebase Performance so the request's timing is
                                    // recorded. The whole body is then read line by line.
                                    HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                                    conn.setDoOutput(true);
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                                    String line = "";
                                    while ((line = reader.readLine()) != null) {
                                        // Lines are joined with no separator, so line breaks in
                                        // the reply disappear before the result is trimmed.
                                        resultLine = resultLine + line;
                                    }
                                    reader.close();
                                } catch (IOException e) {
                                    LogUtils.logThrowable(e);
                                }
                                result = resultLine.trim();
                            } catch (Exception ex) {
                                LogUtils.logThrowable(ex);
                                result = "";
                            }
                            return result;
                        }

                        @Override
                        protected void onPostExecute(String picRaw) {
                            super.onPostExecute(picRaw);
                            byte[] decodedString = Base64.decode(cachedPic, Base64.DEFAULT);
                            headerL.setUserIcon(activity, decodedString);
                        }
                    }.execute();

                } else {
                    // The cached Base64 string is decoded to raw bytes and given to the header as
                    // the user icon.
                    byte[] decodedString = Base64.decode(cachedPic, Base64.DEFAULT);
                    headerL.setUserIcon(activity, decodedString);
                }

                HRInfoLayout hrL = (HRInfoLayout) ViewUtils.findView(view, R.id.view_hr_info);
                final MedicRoomADRectImageView imageAdSurvey = (MedicRoomADRectImageView) ViewUtils.findView(view, R.id.imageAdSurvey);
                final MedicRoomADRectImageView imageAd = (MedicRoomADRectImageView) ViewUtils.findView(view, R.id.imageAd);
                imageAd.setScaleType(ImageView.ScaleType.FIT_XY);
                // Without an ad picture URL, the image shows a bundled drawable. Otherwise Glide
                // loads the URL as a bitmap, showing that same drawable as placeholder.
                if (StringUtils.isEmpty(model.runingPicUrl)) {
                    imageAd.setVisibility(View.VISIBLE);
                    imageAd.setImageResource(R.drawable.compliance_rectangle);
                } else {
                    // Uses the application context, so the load follows the application's
                    // lifecycle rather than the activity's.
                    Glide.with(activity.getApplicationContext())
                            .asBitmap()
                            .load(model.runingPicUrl)
                            .placeholder(R.drawable.compliance_rectangle)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> animation) {
                                    if (null != imageAd) {
                                        imageAd.setVisibility(View.VISIBLE);
                                        imageAd.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable drawable) {
                                    // On failure the image shows whatever drawable Glide passes
                                    // in, and stays visible either way.
                                    if (null != imageAd) {
                                        imageAd.setVisibility(View.VISIBLE);
                                        imageAd.setImageDrawable(drawable);
                                    }
                                }
                            })
                    ;
                }
                // Only the survey listener gets the AdCallback, so tapping the survey image calls
                // openAd. The ad image gets null and opens its own URL directly.
                AdClickListener surveyAdListener = new AdClickListener(model, callback);
                AdClickListener ad104Listener = new AdClickListener(model, null);
                View.OnClickListener chatOpener = new ChatClickListener(model);

                imageAdSurvey.setOnClickListener(surveyAdListener);
                imageAd.setOnClickListener(ad104Listener);
                hrL.setOnClickListener(chatOpener);

                // Flags in the model are strings, and only the exact value "1" counts as set. Any
                // other value, including null, counts as unset.
                if ("1".equals(model.isShowScore)) {
                    fragment.showReviewDialog();
                }

                // Status "1" is the success case. Any other status is passed on as an API error on
                // the failure tag, which this fragment handles in onError.
                if ("1".equals(model.status)) {
                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);

                    // isSurvey "1" hides the survey image. Any other value shows it.
                    if ("1".equals(model.isSurvey)) {
                        imageAdSurvey.setVisibility(View.GONE);
                    } else {
                        imageAdSurvey.setVisibility(View.VISIBLE);
                    }

                    if (null != model.records) {
                        hrL.setName(model.records.userName);
                        hrL.setTitle(model.records.companyName);
                        hrL.setUserIcon(activity, model.records.picUrl);
                        hrL.setDescription(model.records.jobTitle);
                        hrL.setCheckedDate(model.records.timeDesc);
                        // Posts the preference write to the main handler, so it runs after this
                        // response handling finishes. An empty or null picture URL is never
                        // stored.
                        MainApp.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!StringUtils.isEmpty(model.records.picUrl)) {
                                    SharedPrefUtils.putValue("TAG_GIVER_ICON_URL", model.records.picUrl);
                                }
                            }
                        });
                    }
                    // Only the callback created in onActivityResult returns true here. The one
                    // from onStart leaves the survey to a tap.
                    if (null != callback && callback.shouldLaunchAd()) {
                        callback.openAd(model.typeFormUrl,
                                MainApp.getInstance().getString(R.string.title_review_fragment));
                    }
                } else {
                    ListenerRegistry.getInstance().notifyError("TAG_MEDICROOM_API_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.API_ERROR, ErrorHelper.getRequestUrl(call), model);
                }
            } catch (Exception ex) {
                LogUtils.logThrowable(ex);
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            }
        }

        @Override
        public void onFailure(Call<TakerFinishedModel> call, Throwable t) {
            LogUtils.logThrowable(t);
            String msg = "";
            if (t != null) {
                msg = t.getMessage();
            }
            E104RemoteException e = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
            MedicRoomErrorModel labErrorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), msg, msg);
            ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), labErrorModel, e);
        }

        /**
         * Opens a chat with the advisor from the last response. A tap does nothing when the model
         * has no records.
         */
        static class ChatClickListener implements View.OnClickListener {
            private TakerFinishedModel model;

            public ChatClickListener(TakerFinishedModel model) {
                this.model = model;
            }

            @Override
            public void onClick(View v) {
                if (null != model.records) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_user_tap_chat_in_message, R.string.ga_resumeclinic_category_id);
                    GiverItemModel giver = new GiverItemModel();
                    giver.name = model.records.userName;
                    // Initialises the shared chat session before filling it. The checker is a
                    // GiverItemModel with only its name set, and the channel SID is passed for
                    // both channel arguments.
                    TwilioChatSession.init(MainApp.getInstance().getApplicationContext());
                    TwilioChatSession.getInstance().setChecker(giver);
                    TwilioChatSession.getInstance().setChannel(model.records.channelSid, model.records.channelSid);
                    requestTwilioToken();
                }
            }

            /**
             * The token request adds the current user's PID to the global parameters. A successful
             * token is broadcast on the Twilio tag, where the registered fragment's
             * onTokenReceived opens the chat list.
             */
            private void requestTwilioToken() {
                Map params = new ParamMap.ParamMapBuilder<>()
                        .setIncludeGlobalParams(true)
                        .put("user_pid", MainApp.getInstance().currentUser.getPID())
                        .build();

                RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).getTwilioToken(params).enqueue(new Callback<TwilioTokenModel>() {
                    @Override
                    public void onResponse(Call<TwilioTokenModel> call, Response<TwilioTokenModel> response) {
                        if (!response.isSuccessful()) {

                            String responseCode = String.valueOf(response.code());
                            String errorBody = ErrorHelper.readResponseBody(response.errorBody());

                            String msg = errorBody + "(code = " + responseCode + ")";
                            MedicRoomErrorModel labErrorModel = ErrorHelper.buildErrorModel(String.valueOf(response.code()), msg, msg);
                            ListenerRegistry.getInstance().notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(call), labErrorModel);
                            return;
                        }

                        TwilioTokenModel tokenModel = response.body();
                        ListenerRegistry.getInstance().notifyTwilioToken("TAG_MEDICROOM_TWILIO_CALLBACK", tokenModel);
                    }

                    @Override
                    public void onFailure(Call<TwilioTokenModel> call, Throwable t) {
                        LogUtils.logThrowable(t);
                        String msg = "";
                        if (t != null) {
                            msg = t.getMessage();
                        }
                        E104RemoteException e = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
                        MedicRoomErrorModel labErrorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), msg, msg);
                        ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), labErrorModel, e);
                    }
                });
            }
        }

        /**
         * Handles taps on both ad images. Which page opens depends on whether an AdCallback was
         * given.
         */
        static class AdClickListener implements View.OnClickListener {

            private TakerFinishedModel model;
            private AdCallback callback;

            public AdClickListener(TakerFinishedModel model, AdCallback callback) {
                this.model = model;
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                // A tap does nothing unless the view sits in an Activity that is not finishing,
                // since a new activity is started from it.
                if (!(v.getContext() instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) v.getContext();
                if (activity.isFinishing()) {
                    return;
                }
                // With a callback, a typeform analytics event is logged and the survey URL goes
                // through openAd. Without one, a different event is logged and the model's other
                // ad URL opens in AdActivity with its menu hidden.
                if (null != callback) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_user_show_typeform, R.string.ga_resumeclinic_category_id);
                    callback.openAd(model.typeFormUrl, MainApp.getInstance().getString(R.string.title_review_fragment));
                } else {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_user_show_runingman, R.string.ga_resumeclinic_category_id);
                    Intent intent = new Intent(activity, AdActivity.class);
                    intent.putExtra("myAdFullUrl", model.runingManUrl);
                    intent.putExtra("myAdTitle", MainApp.getInstance().getString(R.string.title_review_fragment));
                    intent.putExtra("hideMenu", true);
                    activity.startActivity(intent);
                }
            }
        }
    }

}
