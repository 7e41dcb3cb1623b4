/*
 * Shows one error dialog for each host screen. It takes the error number and message from the
 * result's ErrorModel and dismisses dialogs that DialogManager holds under the context's simple
 * class name. It then builds a generic or non-generic dialog through ErrorDialogHelper and
 * registers the new dialog under that same key. The dialog's retry forwards to the listener only
 * when an exception caused the error.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.lang.ref.WeakReference;

public class ErrorDialogHandler {

    private static final String TAG                 = ErrorDialogHandler.class.getSimpleName();

    private WeakReference<Context> contextRef;
    private ErrorDialogListener    listener;

    /**
     * True selects createDialog and false selects createNonGenericDialog.
     */
    private boolean positiveStyle = true;
    /**
     * When false, handleError returns before building anything.
     */
    private boolean enabled       = true;


    public interface ErrorDialogListener {
        void onConfirmed();
    }

    public ErrorDialogHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public ErrorDialogHandler(Context context, boolean showError) {
        this(context);
        this.positiveStyle = showError;
    }

    public ErrorDialogHandler setListener(ErrorDialogListener listener) {
        this.listener = listener;

        return this;
    }

    public ErrorDialogHandler setPositiveStyle(boolean showError) {
        this.positiveStyle = showError;

        return this;
    }

    public ErrorDialogHandler setEnabled(boolean enabled) {
        this.enabled = enabled;

        return this;
    }

    public void handleError(final Exception exception, BaseResult<? extends ErrorModel> results) {

        Context context = getContext();
        if (context == null || !enabled) {
            return;
        }

        // The defaults stay empty strings when the result, its OBJECT or a field is null, so the
        // helper receives strings rather than null.
        String errorNo = "";
        String errorMessage = "";
        if (results != null && results.getOBJECT() != null) {
            ErrorModel errorModel = results.getOBJECT();
            errorNo = errorModel.getErrorNo() == null ? "" : errorModel.getErrorNo();

            if (errorModel.getErrMsg() != null) {
                errorMessage = errorModel.getErrMsg();
            }
        }

        //showDialog
        DialogManager.getInstance().dismissDialogs(context.getClass().getSimpleName());

        Dialog dialog;
        if (positiveStyle) {
            dialog = new ErrorDialogHelper(context).createDialog(exception, errorNo, errorMessage, new ErrorDialogHelper.NoOpCallback(){
                @Override
                public void onRetry() {
                    super.onRetry();
                    // Errors that arrive with only a result and no exception close without
                    // retrying.
                    if (exception != null && listener != null) {
                        listener.onConfirmed();
                    }
                }
            });

        } else {
            dialog = new ErrorDialogHelper(context).createNonGenericDialog(exception, errorNo, errorMessage, new ErrorDialogHelper.NoOpCallback(){
                @Override
                public void onRetry() {
                    super.onRetry();
                    if (exception != null && listener != null) {
                        listener.onConfirmed();
                    }
                }
            });

        }

        // The helper may return no dialog, and only a real one is registered.
        if (dialog != null) {
            DialogManager.getInstance().addDialog(context.getClass().getSimpleName(), dialog);
        }
    }

    private Context getContext() {
        return contextRef.get();
    }
}
