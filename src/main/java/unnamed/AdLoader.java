/*
 * Loads two sets of advertisements in the background and caches them, with their images, on the
 * application singleton. doInBackground hands off to runTasks, which requests the grid ads and
 * then the side ads through Retrofit. Each response goes to a store method that replaces the
 * cached ad list and downloads each ad image into a drawable map keyed by URL. The optional
 * listener is told after both fetch calls return, still on the worker thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.services.AdService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.apis.utils.TLSSocketFactory;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdGridWrapper;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.m104.MainApp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;

/**
 * The Map parameters given to execute fit the AsyncTask signature, but runTasks never reads them
 * and always returns true.
 */
public class AdLoader extends AsyncTask<Map<String, String>, Integer, Boolean> {

    /**
     * Optional; when it is null, runTasks skips the completion callback.
     */
    private Listener listener;

    private Context context;

    /**
     * Raised from runTasks, which runs inside doInBackground, so onComplete executes on the
     * background thread rather than the UI thread.
     */
    interface Listener {

        void onComplete();
    }

    public AdLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns this so construction and listener setup can be chained before execute.
     */
    public AdLoader setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sends the device parameters, encoded by RequestEncoder, to the grid ad endpoint. Both the
     * API-fail and the success events store the returned wrapper. Error events are ignored and
     * leave the cached grid ads unchanged.
     */
    private void fetchGridAds() {
        Map<String, String> map = RequestParams.getInstance().getDeviceParams();
        Map<String, String> xml = RequestEncoder.encode(map);
        AdService service = RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath)
                .createService(AdService.class);
        Call<AdGridWrapper> adCall = service.requestAdGridGet(xml);
        new BaseRetrofitCallBack<AdGridWrapper>()
                .addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener<AdGridWrapper>() {
                    @Override
                    public void handleErrorEvent(Exception e, AdGridWrapper adGridWrapper) {

                    }

                    @Override
                    public void onApiFailEvent(AdGridWrapper adGridWrapper) {
                        storeGridAds(adGridWrapper);
                    }

                    @Override
                    public void onApiSuccessEvent(AdGridWrapper adGridWrapper) {
                        storeGridAds(adGridWrapper);
                    }
                })
                .callExecute(adCall);
    }

    /**
     * Replaces mainAdList only when the wrapper and its list are non-null, so a null or listless
     * response keeps the previous ads. Drawables for earlier ads stay in mainAdDrawables, and the
     * entry for each current URL is overwritten.
     */
    private void storeGridAds(AdGridWrapper adGridWrapper) {
        if (adGridWrapper != null && adGridWrapper.getAdList() != null) {
            MainApp.getInstance().mainAdList = adGridWrapper.getAdList();
            for (Ad ad : MainApp.getInstance().mainAdList) {
                try {
                    // The default HTTPS socket factory is reinstalled for every ad.
                    // KeyManagementException and NoSuchAlgorithmException are only printed and the
                    // download still runs; any other exception skips this ad.
                    HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    // The connection is wrapped by Firebase Performance for network monitoring
                    // before connecting. Any failure here, including a malformed URL, is printed
                    // and that ad gets no drawable.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ad.getAd_img_url()).openConnection());
                    connection.connect();
                    is = connection.getInputStream();
                    BitmapDrawable bmd = new BitmapDrawable(BitmapFactory.decodeStream(is));
                    // Keyed by image URL, so two ads that share a URL share one entry.
                    MainApp.getInstance().mainAdDrawables.put(ad.getAd_img_url(), bmd);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the stream before disconnecting. Both are null-checked because the
                    // failure may happen before either one is assigned.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Picks the endpoint from the home-page preference: requestAdLeftButton when
     * isNewHomePageActivity is true, otherwise requestAdGridGet1. Either way the same encoded
     * device parameters are sent and the response goes to storeSideAds.
     */
    private void fetchSideAds() {
        AdService service = RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath)
                .createService(AdService.class);
        Call<AdGridWrapper> adCall;
        if (PreferencesHelper.getInstance().isNewHomePageActivity()) {
            Map<String, String> r = RequestParams.getInstance().getDeviceParams();
            Map<String, String> xml = RequestEncoder.encode(r);
            adCall = service.requestAdLeftButton(xml);
        } else {
            Map<String, String> map = RequestParams.getInstance().getDeviceParams();
            Map<String, String> xml = RequestEncoder.encode(map);
            adCall = service.requestAdGridGet1(xml);
        }
        new BaseRetrofitCallBack<AdGridWrapper>()
                .addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener<AdGridWrapper>() {
                    @Override
                    public void handleErrorEvent(Exception e, AdGridWrapper adGridWrapper) {

                    }

                    @Override
                    public void onApiFailEvent(AdGridWrapper adGridWrapper) {
                        storeSideAds(adGridWrapper);
                    }

                    @Override
                    public void onApiSuccessEvent(AdGridWrapper adGridWrapper) {
                        storeSideAds(adGridWrapper);
                    }
                })
                .callExecute(adCall);
    }

    /**
     * Unlike storeGridAds, this clears generalAdDrawables before downloading. After a usable
     * response the map therefore holds only images of the current side ads whose downloads worked.
     */
    private void storeSideAds(AdGridWrapper adGridWrapper) {
        if (adGridWrapper != null && adGridWrapper.getAdList() != null) {
            MainApp.getInstance().generalAdList = adGridWrapper.getAdList();
            MainApp.getInstance().generalAdDrawables.clear();
            for (Ad ad : MainApp.getInstance().generalAdList) {
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                try {
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ad.getAd_img_url()).openConnection());
                    connection.connect();
                    is = connection.getInputStream();
                    BitmapDrawable bmd = new BitmapDrawable(BitmapFactory.decodeStream(is));
                    MainApp.getInstance().generalAdDrawables.put(ad.getAd_img_url(), bmd);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Runs the grid fetch and then the side fetch in sequence, notifies the listener, and returns
     * true whether or not any request or download succeeded.
     */
    protected Boolean runTasks(Map<String, String>... params) {
        fetchGridAds();
        fetchSideAds();
        if (listener != null) {
            listener.onComplete();
        }
        return true;
    }

    /**
     * Empty hook called on the UI thread through onPostExecute; subclasses may override it.
     */
    protected void onFinished(Boolean result) {
    }

    @Override
    protected Boolean doInBackground(Map<String, String>... params) {
        return runTasks(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onFinished(result);
    }
}
