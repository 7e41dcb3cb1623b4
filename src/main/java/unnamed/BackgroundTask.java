/*
 * Runs a subclass's fetchData on a background executor and delivers the outcome on the main thread
 * through ResultCallback. Nothing is delivered if the context is gone or its Activity is
 * finishing. Callers set the callback and showError, then call executeTask with one parameter map.
 * doInBackground copies that map, stores the result or the exception, and onPostExecute passes
 * control to handleResult. A thrown exception, or a Result that carries an error message, leads to
 * an error dialog registered with DialogManager instead of a call to onSuccess.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTask<T> extends AsyncTask<Map<String, String>, Void, Boolean> {

    protected ResultCallback<T> callback;
    protected ParamCallback paramCallback;
    protected T result;
    /**
     * Empty until doInBackground replaces it with a copy of the first map passed to executeTask.
     */
    protected Map<String, String> params = new HashMap<>();
    protected Exception exception;
    protected boolean showError = true;
    /**
     * Held weakly so a pending task does not keep its Activity alive. Once the context has been
     * collected, handleResult does nothing.
     */
    private WeakReference<Context> contextRef;
    /**
     * Each task creates its own cached pool, so executeTask does not queue behind other AsyncTasks
     * on the default serial executor.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    public BackgroundTask(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    public BackgroundTask<T> setCallback(ResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public BackgroundTask<T> setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }

    /**
     * An AsyncTask instance can run only once, so a new task is needed for each request.
     */
    public void executeTask(Map<String, String>... params) {
        executeOnExecutor(executor, params);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Boolean doInBackground(Map<String, String>... params) {
        // Only the first map is used. The cast means callers must pass a HashMap, and clone gives
        // the task its own shallow copy, so later changes by the caller don't reach fetchData.
        if (params != null && params.length > 0)
            this.params = (Map<String, String>) ((HashMap<String, String>) params[0]).clone();

        boolean isSuccess = true;
        // Any exception from fetchData is caught and kept for the error dialog, and the task
        // reports false.
        try {
            result = fetchData(this.params);
        } catch (Exception e) {
            isSuccess = false;
            exception = e;
        }

        return isSuccess;
    }

    protected abstract T fetchData(Map<String, String> params) throws Exception;

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        handleResult(isSuccess);
    }

    /**
     * Runs on the main thread. onFinish fires first, even on failure, then paramCallback, then
     * either onSuccess or an error dialog. A Result with a non-empty error message counts as a
     * failure and returns before onSuccess.
     */
    protected void handleResult(Boolean isSuccess) {
        Context context = contextRef.get();
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            if (callback != null)
                callback.onFinish();

            if (paramCallback != null) {
                paramCallback.execute(params);
            }

            if (isSuccess) {
                if (result != null && result instanceof com.e104.Result) {
                    com.e104.Result r = (com.e104.Result) result;
                    if (!TextUtils.isEmpty(r.getErrorMsg())) {
                        showErrorDialog(null, r);
                        return;
                    }
                }

                if (callback != null)
                    callback.onSuccess(result);
            } else {
                showErrorDialog(exception, null);
            }

            exception = null;
        }
    }

    /**
     * Gathers the error number and message from the Result, using empty strings when they are
     * absent, and the context's simple class name. The class name is passed to DialogManager along
     * with the dialog. When showError is false, nothing is shown.
     */
    private void showErrorDialog(final Exception exception, com.e104.Result result) {
        Context context = contextRef.get();
        if (context != null) {
            String errorNo = "";
            String errorMsg = "";
            String context_name = "";

            if (context != null && context.getClass() != null)
                context_name = context.getClass().getSimpleName();

            if (result != null) {
                if (result.getErrorNo() != null)
                    errorNo = result.getErrorNo();

                if (result.getErrorMsg() != null)
                    errorMsg = result.getErrorMsg();
            }

            if (showError) {
                ErrorDialogHelper helper = new ErrorDialogHelper(context);

                // Retry calls callback.onRetry only when the failure was an exception. Errors
                // reported through a Result pass a null exception, so for them retry only runs the
                // base NoOpCallback behaviour.
                Dialog d = helper.createDialog(exception, errorNo, errorMsg, new ErrorDialogHelper.NoOpCallback() {
                    @Override
                    public void onRetry() {
                        super.onRetry();
                        if (exception != null && BackgroundTask.this.callback != null)
                            BackgroundTask.this.callback.onRetry();
                    }
                });

                if (d != null) {
                    DialogManager.getInstance().register(context_name, d);
                }
            }
        }
    }

    /**
     * All three methods are called on the main thread. onFinish runs on every delivered outcome,
     * onSuccess only when no error was found, and onRetry from the error dialog's retry.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onRetry();

        void onFinish();
    }

    public interface ParamCallback {
        void execute(Map<String, String>... params);
    }

}
