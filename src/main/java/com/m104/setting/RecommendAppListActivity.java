/*
 * Lists recommended apps fetched from a server and, on tap, launches the chosen app or opens its
 * store page. onCreate sets up the list and calls loadRecommendApps with device parameters. A
 * success or failure response that carries an app list goes to showRecommendApps, which appends
 * the entries to the adapter and starts one background thread per app to download and scale its
 * icon. Icons land in iconCache, keyed by icon URL, and each arrival refreshes the list so
 * RecommendAppAdapter.getView can draw it. onResume shows a notice to logged-out users; tapping it
 * may open the login form, depending on a time window read from the local notice table.
 */
package com.m104.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.RecommendApp;
import com.e104.entity.RecommendAppWrapper;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;

/**
 * InflateParams covers ensureRowView inflating rows with a null parent.
 */
@SuppressLint({"CutPasteId", "InflateParams"})
public class RecommendAppListActivity extends BaseActivity {

    private ImageView backButton;
    private ImageView offlineView;
    private ListView appList;
    private TextView noticeView;

    private RecommendAppAdapter adapter = new RecommendAppAdapter();
    // Synchronized because icon threads write to it while getView reads it on the UI thread.
    private Map<String, Bitmap> iconCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_app);

        offlineView = (ImageView) findViewById(R.id.offline);
        appList = (ListView) findViewById(R.id.v_listview);
        appList.setAdapter(adapter);
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        noticeView = (TextView) findViewById(R.id.tv_notice);

        // Device parameters plus appId and deviceType, both "1".
        query = RequestParams.getInstance().getDeviceParams();
        query.put("appId", "1");
        query.put("deviceType", "1");
        loadRecommendApps(query);

        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes adapter.apps directly.
                String packageName = adapter.apps.get(position).getPackageName();
                // getLaunchIntentForPackage returns null when the package has no launch entry. Any
                // exception while launching falls through to the catch, which opens the store page
                // for the same package.
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    startActivity(intent);
                } catch (Exception e) {
                    String url;
                    // Devices at FROYO or later get the market scheme; older ones get a web store
                    // page.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                        url = "market://details?id=" + packageName;
                    } else {
                        url = "https://play.google.com/store/apps/details?id=" + packageName + "&feature=search_result";
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }

        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = RecommendAppListActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = RecommendAppListActivity.class;

        // Unlike the notification screen, a logged-out user is not sent away here; the network
        // check comes first and the notice handles login.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.loading);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            offlineView.setVisibility(View.GONE);
        } else {
            offlineView.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the notice's layout space when the user is logged in.
        if (!MainApp.getInstance().isLoggedIn()) {
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Starts true so that a missing row, a parse error or a database failure still
                    // opens the login form.
                    boolean openLoginForm = true;
                    SqlDatabase db = null;
                    Cursor cursor = null;
                    try {
                        db = new SqlDatabase(RecommendAppListActivity.this, MainApp.mainDbName);
                        db.open();
                        // Only the first row is read.
                        cursor = db.query("select start, end, login_btn from notice");
                        cursor.moveToNext();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                        // The time is formatted as yyyyMMddHHmm with fixed-width fields from
                        // largest to smallest, so as a long it sorts the same way as the time.
                        // That makes a plain numeric comparison with start and end, stored in the
                        // same form, valid.
                        long currentTime = Long.parseLong(sdf.format(new Date()));
                        long start = cursor.getLong(0);
                        long end = cursor.getLong(1);
                        // Inside the window, login_btn equal to 1 allows the form and any other
                        // value blocks it. Outside the window the form always opens.
                        if (currentTime >= start && currentTime <= end)
                            if (cursor.getInt(2) == 1)
                                openLoginForm = true;
                            else
                                openLoginForm = false;
                        else
                            openLoginForm = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) cursor.close();
                        if (db != null) db.close();
                    }

                    if (openLoginForm) {
                        LoginLauncher.openLoginForm(context);
                    }
                }

            });
        } else {
            noticeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    private void loadRecommendApps(final Map<String, String> query) {
        showLoadingDialog(R.string.loading);

        // The endpoint is built from ApiConfig.hostName over https, not from the baseUrl and
        // apiPath pair.
        final String mEndpoint = "https://" + ApiConfig.hostName;
        RetrofitManager
                .getInstance(mEndpoint)
                .createService(UserService.class)
                .requestRecommendApps(RequestEncoder.encode(query))
                .enqueue(new ErrorAwareCallBack(context, false) {

                    @Override
                    public void onFail(BaseResult result) {
                        // Both callbacks cast to RecommendAppWrapper, so a failure reply that
                        // still lists apps is shown just as a success is.
                        handleFailWrapper((RecommendAppWrapper) result);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        handleSuccessWrapper((RecommendAppWrapper) result);
                    }

                    public void handleSuccessWrapper(RecommendAppWrapper result) {
                        if (result != null && (result.getRecommendApps() != null)) {
                            showRecommendApps(result.getRecommendApps());
                        }
                    }

                    public void handleFailWrapper(RecommendAppWrapper result) {
                        if (result != null && (result.getRecommendApps() != null)) {
                            showRecommendApps(result.getRecommendApps());
                        }
                    }

                    @Override
                    public void onRetry() {
                        loadRecommendApps(query);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean isProgressActing) {
                        if (!(isProgressActing)) {
                            hideLoadingDialog();
                        }
                    }
                }));

    }

    private void showRecommendApps(List<RecommendApp> apps) {
        // Entries are appended to what the adapter already holds, and the list redraws at once
        // with placeholder icons.
        adapter.apps.addAll(apps);
        adapter.notifyDataSetChanged();

        // One download thread is started per non-null app. Null entries still count as rows, but
        // getView leaves them unfilled.
        for (final RecommendApp app : apps) {
            if (app != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream in = null;
                        try {
                            URL url = new URL(app.getIcon());
                            in = FirebasePerfUrlConnection.openStream(url);
                            Bitmap image = BitmapFactory.decodeStream(in);
                            // Each icon is forced to a 48dp square without filtering. If decoding
                            // yields null, the scaling call throws, the catch logs it, and the
                            // icon is never cached.
                            image = Bitmap.createScaledBitmap(image, MainApp.getInstance().dpToPx(48.0F), MainApp.getInstance().dpToPx(48.0F), false);
                            // Keyed by the icon URL, so apps that share an icon URL share one
                            // bitmap.
                            iconCache.put(app.getIcon(), image);
                            // The refresh has to run on the UI thread, because this code runs on
                            // the download thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The stream is closed whether the download succeeded or not.
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
        }
    }

    // Holds the apps in display order. Rows are recycled, so every call to getView must reset the
    // icon.
    class RecommendAppAdapter extends BaseAdapter {
        List<RecommendApp> apps = new ArrayList<RecommendApp>();

        private RecommendAppAdapter() {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGroup row = ensureRowView(convertView, parent);
            ImageView appIcon = (ImageView) row.findViewById(R.id.iv_app_icon);
            TextView appName = (TextView) row.findViewById(R.id.tv_app_name);
            TextView appDescription = (TextView) row.findViewById(R.id.tv_app_description);

            RecommendApp app = apps.get(position);
            // A null entry returns the row unchanged, so a recycled row keeps the previous app's
            // content.
            if (app != null) {
                // Without a cached bitmap the view shows the image it had when first inflated.
                if (appIcon.getTag() == null) {
                    appIcon.setTag(appIcon.getDrawable());
                }
                Bitmap icon = iconCache.get(app.getIcon());
                if (icon != null) {
                    appIcon.setImageBitmap(icon);
                } else {
                    appIcon.setImageDrawable((Drawable) appIcon.getTag());
                }
                appName.setText(app.getTitle());
                appDescription.setText(app.getContent());
            }

            return row;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 1;
        }

        private ViewGroup ensureRowView(View convertView, ViewGroup parent) {
            // A convertView is reused only if it is a ViewGroup. Inflating with a null parent
            // means the row root's layout attributes are not applied.
            if (convertView instanceof ViewGroup) {
                return (ViewGroup) convertView;
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return (ViewGroup) inflater.inflate(R.layout.recommend_app_item, null);
            }
        }
    }
}
