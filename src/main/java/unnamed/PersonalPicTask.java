/*
 * Produces the personal picture as a Drawable, either downloaded from the API or rebuilt from the
 * encoded copy stored in MainApp, chosen by the fromCache flag. Both paths write into
 * MainApp.personalDrawable and return that shared field, so a caught download failure returns the
 * picture that was already there. downloadPicture reads the whole response as one encoded string,
 * saves it with savePersonalPic and decodes it with decodePersonalPic.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.e104.apis.utils.TLSSocketFactory;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.m104.MainApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class PersonalPicTask extends BackgroundTask<Drawable> {

    /**
     * False by default. Passing true to the two-argument constructor makes fetchData skip the
     * network and use the stored copy.
     */
    private boolean fromCache = false;

    public PersonalPicTask(Context context) {
        super(context);
    }

    public PersonalPicTask(Context context, boolean fromCache) {
        this(context);
        this.fromCache = fromCache;
    }

    @Override
    protected Drawable fetchData(Map<String, String> params) throws Exception {
        return loadPersonalPic(params);
    }

    protected Drawable loadPersonalPic(Map<String, String> params) throws Exception {
        LogUtils.error("loadPersonalPic", "loadPersonalPic");
        if (!fromCache) {
            try {
                // The base address comes from ApiConfig's protocol and host. The query is the
                // login parameters, encoded by RequestEncoder and then signed by RequestSigner.
                URL url = new URL(ApiConfig.protocol + ApiConfig.host + "/api/1.0/user/picture.php?" + RequestSigner.sign(RequestEncoder.encode(RequestParams.getInstance().getLoginParams())));
                MainApp.getInstance().personalDrawable = downloadPicture(url);
            } catch (MalformedURLException e) {
                // ignored: the previously loaded picture is returned
            } catch (Exception e) {
                // ignored: the previously loaded picture is returned
            }
        } else {
            String rawPersonalPic = MainApp.getInstance().getPersonalPic();
            // An empty stored string means no picture was saved, so the shared drawable is cleared
            // and null is returned.
            if (rawPersonalPic.length() > 0) {
                LogUtils.error("loadCache", "loadCache");
                MainApp.getInstance().personalDrawable = MainApp.getInstance().decodePersonalPic(rawPersonalPic);
            } else {
                LogUtils.error("no Pic", "no Pic");
                MainApp.getInstance().personalDrawable = null;
            }
        }
        // Returns the shared field rather than a local value, so after a caught error this is the
        // picture from before the call.
        return MainApp.getInstance().personalDrawable;
    }

    /**
     * Downloads the encoded personal picture, stores it in MainApp and returns it decoded,
     * or null if nothing was received. If the request fails, the current picture is returned.
     */
    protected Drawable downloadPicture(URL url) {
        StringBuilder strBuilder = new StringBuilder();
        try {
            BufferedReader reader = null;
            try {
                // Installs TLSSocketFactory as the default for every later HttpsURLConnection in
                // the process, not just this one. If the factory cannot be built, the previous
                // default stays and the request still goes ahead.
                HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setDoOutput(true);

            // Get the response
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            try {
                String line = null;
                // Lines are joined without separators, so the body is treated as one continuous
                // encoded string.
                while ((line = reader.readLine()) != null) {
                    strBuilder.append(line);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // A connect or read failure returns the current shared picture and leaves the stored
            // copy untouched.
            e.printStackTrace();
            return MainApp.getInstance().personalDrawable;
        }


        String rawPersonalPic = strBuilder.toString().trim();

        // Delete the existing personal pic.
        MainApp.getInstance().savePersonalPic("");

        // An empty response therefore leaves the stored copy empty and returns null, which
        // loadPersonalPic then stores as the shared drawable.
        BitmapDrawable bitmapDrawable = null;
        if (rawPersonalPic.length() > 0) {
            MainApp.getInstance().savePersonalPic(rawPersonalPic);
            bitmapDrawable = MainApp.getInstance().decodePersonalPic(rawPersonalPic);
        }

        return bitmapDrawable;
    }

}
