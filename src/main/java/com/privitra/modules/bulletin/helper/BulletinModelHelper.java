/*
 * Downloads, keeps and judges the bulletin. The last bulletin read is kept as JSON in a private
 * preference file; the show rules remember when a once-a-day bulletin may show next and which
 * bulletin version was last shown, in the same file.
 */
package com.privitra.modules.bulletin.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privitra.modules.bulletin.models.BulletinModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BulletinModelHelper {

    private static final String PREF_NAME = "privitra_bulletin";
    private static final String KEY_MODEL = "bulletin_model";
    private static final String KEY_NEXT_SHOW_TIME = "next_show_time";
    private static final String KEY_SHOWN_VERSION = "bulletin_version";
    private static final int TIMEOUT_MS = 15000;

    private static final BulletinModelHelper sInstance = new BulletinModelHelper();

    private final Gson mGson = new Gson();

    private BulletinModelHelper() {
    }

    public static BulletinModelHelper getInstance() {
        return sInstance;
    }

    public void putData(Context context, BulletinModel model) {
        preferences(context).edit().putString(KEY_MODEL, model == null ? null : mGson.toJson(model)).apply();
    }

    /**
     * The bulletin last stored, or null when none was stored or it cannot be read back.
     */
    public BulletinModel getData(Context context) {
        if (context == null) {
            return null;
        }
        String json = preferences(context).getString(KEY_MODEL, null);
        if (json == null) {
            return null;
        }
        try {
            return mGson.fromJson(json, BulletinModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Reads the bulletin file. A missing file (HTTP 404) ends in FileNotFoundException, any other
     * transfer problem in IOException, an unreadable file in JsonParseException.
     */
    public BulletinModel download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            BulletinModel model = mGson.fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), BulletinModel.class);
            if (model == null) {
                throw new JsonParseException("Empty bulletin: " + url);
            }
            return model;
        } finally {
            connection.disconnect();
        }
    }

    public boolean hasNotice(BulletinModel model) {
        return model != null && !TextUtils.isEmpty(model.getStatus()) && !"0".equals(model.getStatus());
    }

    /**
     * Whether now (yyyyMMddHHmm, local time) lies within the bulletin's period.
     */
    public boolean isInPeriod(BulletinModel model) {
        try {
            long now = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(new Date()));
            return now >= Long.parseLong(model.getStart_time()) && now <= Long.parseLong(model.getEnd_time());
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public boolean isMaintaining(BulletinModel model) {
        return hasNotice(model) && isInPeriod(model) && "0".equals(model.getF0());
    }

    /**
     * Applies the show rule of a notice within its period and records the showing: show_type 0
     * once a day (or again for a new version), 1 every time, 2 only for a version not yet shown.
     */
    public boolean shouldShow(Context context, BulletinModel model) {
        if (!hasNotice(model) || !isInPeriod(model) || TextUtils.isEmpty(model.getContent())) {
            return false;
        }
        SharedPreferences sp = preferences(context);
        String version = model.getBulletin_version() == null ? "" : model.getBulletin_version();
        boolean newVersion = !version.equals(sp.getString(KEY_SHOWN_VERSION, null));
        boolean show;
        switch (model.getShow_type() == null ? "" : model.getShow_type()) {
            case "0":
                show = newVersion || System.currentTimeMillis() >= sp.getLong(KEY_NEXT_SHOW_TIME, 0L);
                if (show) {
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DATE, 1);
                    tomorrow.set(Calendar.HOUR_OF_DAY, 0);
                    tomorrow.set(Calendar.MINUTE, 0);
                    tomorrow.set(Calendar.SECOND, 0);
                    tomorrow.set(Calendar.MILLISECOND, 0);
                    sp.edit().putLong(KEY_NEXT_SHOW_TIME, tomorrow.getTimeInMillis()).apply();
                }
                break;
            case "1":
                show = true;
                break;
            case "2":
                show = newVersion;
                break;
            default:
                show = false;
                break;
        }
        if (show) {
            sp.edit().putString(KEY_SHOWN_VERSION, version).apply();
        }
        return show;
    }

    /**
     * Shows the bulletin on the activity. The first button's link is the store page of this app
     * for an update notice (status 2); a button without a name is left out, and a bulletin without
     * any button gets an OK button. The listener receives the pressed button's link ("" for none).
     */
    public Dialog showBulletinDialog(Activity activity, BulletinModel model, final OnBulletinButtonClick listener) {
        String link1 = "2".equals(model.getStatus())
                ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                : model.getButton_link1();
        final String firstLink = link1 == null ? "" : link1;
        final String secondLink = model.getButton_link2() == null ? "" : model.getButton_link2();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(Html.fromHtml(model.getContent(), Html.FROM_HTML_MODE_LEGACY));
        if (!TextUtils.isEmpty(model.getTitle())) {
            builder.setTitle(model.getTitle());
        }
        if (!TextUtils.isEmpty(model.getButton_name1())) {
            builder.setPositiveButton(model.getButton_name1(), (dialog, which) -> listener.onClick(firstLink));
        }
        if (!TextUtils.isEmpty(model.getButton_name2())) {
            builder.setNegativeButton(model.getButton_name2(), (dialog, which) -> listener.onClick(secondLink));
        }
        if (TextUtils.isEmpty(model.getButton_name1()) && TextUtils.isEmpty(model.getButton_name2())) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClick(""));
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public interface OnBulletinButtonClick {
        void onClick(String link);
    }
}
