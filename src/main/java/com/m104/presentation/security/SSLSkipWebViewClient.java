/*
 * WebViewClient whose SSL error callback hands every error to the default WebViewClient behaviour.
 * It also carries a private dialog builder for the same handler.
 */
package com.m104.presentation.security;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.m104.presentation.R;

/**
 * WebViewClient，ssl 錯誤交由預設處理
 *
 */
public class SSLSkipWebViewClient extends WebViewClient {
    private boolean isShow = false;

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Delegating to super leaves the decision to the framework, whose default cancels the
        // load, so a page with an SSL error does not open.
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * 顯示 Dialog 來詢問使用者是否要繼續
     *
     * @param mContext Context
     * @param handler  WebViewClient 的 handler
     */
    private void showDialog(Context mContext, final SslErrorHandler handler) {
        try {
            // Only an Activity context can be finished from the cancel button; with any other
            // context that button only dismisses the dialog.
            Activity activity = mContext instanceof Activity ? ((Activity) mContext) : null;

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.app_core_ssl_error_tip);
            // 按下繼續來略過錯誤，並開啟網頁
            builder.setPositiveButton(R.string.app_core_ssl_error_action_confirm, (dialog, which) -> handler.proceed());
            final Activity activityToFinish = activity;
            // 按下離開來結束 activity
            builder.setNegativeButton(R.string.app_core_ssl_error_action_cancel, (dialog, which) -> {
                if (activityToFinish != null && !activityToFinish.isFinishing()) {
                    activityToFinish.finish();
                }
            });
            AlertDialog dialog = builder.create();
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 如果真的掛掉了... 最後救援，直接略過錯誤
            if (handler != null) {
                handler.proceed();
            }
        }
    }
}
