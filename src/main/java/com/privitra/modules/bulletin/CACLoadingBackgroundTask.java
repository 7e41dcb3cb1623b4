/*
 * Loads the bulletin file for the loading screen on a worker thread and reports on the main thread:
 * the parsed bulletin, whether the service is under maintenance, and then either shows the
 * bulletin (its buttons open their link and end the loading) or ends the loading at once. A
 * missing file reports doPublishNotOpen, any other failure doPublishFail.
 */
package com.privitra.modules.bulletin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.privitra.modules.bulletin.helper.BulletinModelHelper;
import com.privitra.modules.bulletin.models.BulletinModel;
import com.privitra.modules.common.util.LogUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

public class CACLoadingBackgroundTask {

    private final Context mContext;
    private final String mUrl;
    /**
     * Every listener call is posted through this handler, so callbacks, the dialog and the
     * activity are touched only on the main thread, never on the download thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnBulletinCallBack mListener;

    public CACLoadingBackgroundTask(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    /**
     * Returns this so that construction, addListener and execute can be chained; a listener set
     * after execute is still seen, since the posted code reads the field when it runs.
     */
    public CACLoadingBackgroundTask addListener(OnBulletinCallBack listener) {
        mListener = listener;
        return this;
    }

    /**
     * Each call starts its own thread and download; the thread does nothing but the download and
     * hands every outcome back through mMainHandler.
     */
    public void execute() {
        new Thread(() -> {
            BulletinModel model;
            try {
                model = BulletinModelHelper.getInstance().download(mUrl);
            } catch (FileNotFoundException e) {
                LogUtil.logError(e);
                mMainHandler.post(() -> {
                    if (mListener != null) mListener.doPublishNotOpen();
                });
                return;
            } catch (IOException | JsonParseException e) {
                LogUtil.logError(e);
                mMainHandler.post(() -> {
                    if (mListener != null) mListener.doPublishFail();
                });
                return;
            }
            // The model is never null here, because download throws JsonParseException for an
            // empty body.
            mMainHandler.post(() -> onLoaded(model));
        }, "CACLoadingBackgroundTask").start();
    }

    /**
     * The order is fixed: the listener parses the flags first, then learns the maintenance state,
     * and only outside maintenance is there a dialog or a finish.
     */
    private void onLoaded(BulletinModel model) {
        if (mListener == null) {
            return;
        }
        BulletinModelHelper helper = BulletinModelHelper.getInstance();
        mListener.customBullinParser(model);
        boolean maintaining = helper.isMaintaining(model);
        mListener.showMaintaining(maintaining);
        if (maintaining) {
            // Under maintenance neither the dialog nor finish runs, so the listener alone decides
            // what happens next.
            return;
        }
        // The dialog needs a live Activity; an application context or a finishing activity goes
        // straight to finish. shouldShow comes last in the condition because it also records the
        // showing, and it is reached only when the dialog can really be shown.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing() && helper.shouldShow(mContext, model)) {
            helper.showBulletinDialog((Activity) mContext, model, link -> {
                // The helper passes "" for a button without a link, so the web view opens only for
                // a real link, while onDialogButtonClick still hears every press.
                if (!TextUtils.isEmpty(link)) {
                    mListener.openWebView(link);
                }
                mListener.onDialogButtonClick(link);
                finish();
            });
        } else {
            finish();
        }
    }

    /**
     * afterPublishDoAnotherThing may throw; the exception is logged and swallowed so that
     * finishActivity still runs.
     */
    private void finish() {
        try {
            mListener.afterPublishDoAnotherThing();
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        mListener.finishActivity();
    }

    public interface OnBulletinCallBack {
        void showMaintaining(boolean isMaintenance);

        void customBullinParser(BulletinModel jo_notice);

        void afterPublishDoAnotherThing() throws Exception;

        void onDialogButtonClick(String btnUrl);

        void finishActivity();

        void openWebView(String url);

        void doPublishFail();

        void doPublishNotOpen();
    }
}
