/*
 * Acts as the base for Retrofit callbacks and registers itself as its own event listener. It
 * routes success, failure and error events to subclass hooks, but only while the context it was
 * built with is still alive. That context is held weakly and counts as gone once collected or once
 * its Activity is finishing. Success and error hide the progress indicator before acting. Errors
 * go to an ErrorDialogHandler whose confirm action calls onRetry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.lang.ref.WeakReference;

public abstract class ErrorAwareCallBack<T extends BaseResult<? extends ErrorModel>> extends BaseRetrofitCallBack<T> implements BaseRetrofitCallBack.EventOperatorListener{

    private boolean showError = true;
    private WeakReference<Context> contextRef;
    private ProgressOperatorListener progressListener;
    private ErrorDialogHandler errorHandler;

    @Override
    public void handleErrorEvent(Exception error, Object data) {
        // The raw event data is cast unchecked to T, so the base callback must deliver the
        // subclass's result type.
        notifyError(error, (T)data);
    }

    @Override
    public void onApiFailEvent(Object data) {
        handleFail((T) data);
    }

    @Override
    public void onApiSuccessEvent(Object data) {
        handleSuccess((T) data);
    }

    public abstract void onFail(T results);

    public abstract void onSuccess(T results);

    public abstract void onRetry();

    public ErrorAwareCallBack(Context context) {
        super();

        contextRef = new WeakReference<>(context);
        // showError is still true at this point; the two-argument constructor resets the handler's
        // style right after this one runs.
        errorHandler = new ErrorDialogHandler(context, showError);
        addEventOperatorListener(this);
    }

    public ErrorAwareCallBack(Context context, boolean showError) {
        this(context);
        this.showError = showError;
        errorHandler.setPositiveStyle(showError);
    }

    public ErrorAwareCallBack<T> setProgressListener(ProgressOperatorListener progressListener) {
        this.progressListener = progressListener;

        return this;
    }

    private void hideProgress() {
        if (progressListener != null) {
            progressListener.actionProgressOperator(false);
        }
    }

    public ErrorAwareCallBack<T> suppressErrorDialog() {
        // Once disabled, notifyError still hides progress but the handler shows no dialog.
        errorHandler.setEnabled(false);

        return this;
    }


    public void notifyError(Exception exception, T results) {

        if (isContextGone()) {
            return;
        }

        hideProgress();

        // The listener is replaced on every error, and the handler forwards confirmation only when
        // an exception is present.
        errorHandler
                .setListener(new ErrorDialogHandler.ErrorDialogListener() {
                    @Override
                    public void onConfirmed() {
                        onRetry();
                    }
                })
                .handleError(exception, results);
    }

    public void handleSuccess(T results) {
        if (isContextGone()) {
            return;
        }

        hideProgress();

        onSuccess(results);
    }

    public void handleFail(T results) {

        if (isContextGone()) {
            return;
        }

        // Unlike the success and error paths, this path does not hide progress.
        onFail(results);
    }

    private Context getContext() {
        return contextRef.get();
    }

    private boolean isContextGone() {
        Context context = getContext();
        // A non-Activity context counts as alive for as long as it is still referenced.
        return context == null ? true : context instanceof Activity && ((Activity) context).isFinishing();
    }
}
