/*
 * Turns a failed call into a user-facing Dialog by choosing a DialogProvider from the error code
 * and exception type. Code "309" is checked first; when built, that provider opens the login flow
 * instead of showing a dialog. Otherwise a provider is chosen only when the context is an
 * Activity. A remote exception is split by what it wraps: a response-code exception, a parse-type
 * cause, or anything else; a non-remote exception gets the generic dialog. Every dialog has the
 * notice title and can be cancelled, and its positive button may call the callback's onRetry.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.e104.exception.E104RemoteException;
import com.e104.exception.E104ResponseCodeException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.m104.MainApp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ErrorDialogHelper {

	/**
	 * Held weakly so the helper does not keep an Activity alive; each create method returns null
	 * once it has been collected.
	 */
	private Reference<Context> contextRef;

	public ErrorDialogHelper(Context context) {
		this.contextRef = new WeakReference<Context>(context);
	}


	/**
	 * A callback that ignores every event, for callers that want a dialog but no reaction to it.
	 */
	public static class NoOpCallback implements ResultCallback {
		@Override
		public void onSuccess(Object data) {}

		@Override
		public void onRetry() {}

		@Override
		public void onFinish() {}
	}

	public final Dialog createDialog(Exception cause, String errorCode, String errorMessage, ResultCallback callback) {
		if(this.contextRef.get() == null) return null;
		Dialog dialog = null;
		DialogProvider handler = createErrorHandler(this.contextRef.get(), cause, errorCode, errorMessage, callback);
		if(handler != null) {
			dialog = handler.buildDialog();
		}
		return dialog;
	}

	/**
	 * Same selection as createDialog, but yields null when the choice falls to GenericErrorDialog,
	 * so only the specific error types produce a dialog.
	 */
	public final Dialog createNonGenericDialog(Exception cause, String errorCode, String errorMessage, ResultCallback callback) {
		if(this.contextRef.get() == null) return null;
		Dialog dialog = null;
		DialogProvider handler = createErrorHandler(this.contextRef.get(), cause, errorCode, errorMessage, callback);
		if(handler != null && !(handler instanceof GenericErrorDialog)) {
			dialog = handler.buildDialog();
		}
		return dialog;
	}

	public DialogProvider createErrorHandler(Context context, Exception cause, String errorCode, String errorMessage, ResultCallback callback) {
		DialogProvider handler = null;
		// Tested before the context type, so a 309 gets a handler even for a context that is not
		// an Activity.
		if("309".equals(errorCode)) {
			handler = new ErrorCodeHandler(context, cause, errorCode, errorMessage);
		} else if(context != null && context instanceof Activity) {
			if(cause instanceof E104RemoteException) {
				E104RemoteException remoteCause = (E104RemoteException) cause;
				// The wrapped exception is tested by type, and its own cause decides the parse
				// case; for example, a wrapped exception caused by MalformedJsonException gets
				// ParseErrorDialog unless the wrapped one is itself a response-code exception.
				Exception responseCodeEx = remoteCause.getException();
				Throwable ex = null;
				if(responseCodeEx != null) {
					ex = responseCodeEx.getCause();
				}
				if(responseCodeEx instanceof E104ResponseCodeException) {
					E104ResponseCodeException responseCodeException = (E104ResponseCodeException) responseCodeEx;
					handler = new ResponseCodeDialog(context, responseCodeException, callback);
				} else if(ex instanceof JsonParseException || ex instanceof ClassCastException || ex instanceof MalformedJsonException || ex instanceof IllegalArgumentException) {
					handler = new ParseErrorDialog(context, responseCodeEx, callback);
				} else {
					handler = new RemoteExceptionDialog(context, responseCodeEx, callback);
				}
			} else {
				handler = new GenericErrorDialog(context, cause, errorCode, errorMessage, callback);
			}
		}
		// Null when the code isn't 309 and the context is null or not an Activity; the create
		// methods then build no dialog.
		return handler;
	}



	//=================================
	// Classes
	//=================================
	public static interface DialogProvider {
		Dialog buildDialog();
	}

	public static class ErrorCodeHandler implements DialogProvider {
		private Reference<Context> contextRef;
		private String code;
		private String detail;
		private Throwable error;
		public ErrorCodeHandler(Context context, Throwable cause, String errorCode, String errorDetail) {
			this.contextRef = new WeakReference<Context>(context);
			this.error = cause;
			this.code = errorCode;
			this.detail = errorDetail;
		}

		public String getCode() {
			return this.code;
		}

		public String getDetail() {
			return this.detail;
		}

		@Override
		public Dialog buildDialog() {
			Context context = this.contextRef.get();
			// A collected context, or an Activity that is finishing, gets no login launch.
			if(context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
				return null;
			}
			if("309".equals(getCode())) {
				LoginLauncher.openLoginForSource(context, getDetail());
			}
			// This provider never returns a Dialog; its only effect is the login launch.
			return null;
		}
	}

	public static class GenericErrorDialog implements DialogProvider {

		private Context context;
		private Throwable error;
		private String code;
		private String message;
		private ResultCallback callback;

		public GenericErrorDialog(Context context, Exception cause, String errorCode, String errorMessage, ResultCallback callback) {
			this.context = context;
			this.error = cause;
			this.code = errorCode;
			this.message = errorMessage;
			this.callback = callback;
		}

		public String getMessage() {
			// Uses the common network-data text when no message was supplied.
			if(StringUtils.isEmpty(message)) {
				return MainApp.getInstance().getString(R.string.error_message_common_network_data);
			}
			return StringUtils.emptyIfNull(message);
		}

		@Override
		public Dialog buildDialog() {
			return DialogUtils.showDialog(context, new DialogConfig() {
				@Override
				public String getTitle() {
					return MainApp.getInstance().getString(R.string.notice_title);
				}
				@Override
				public String getMessage() {
					return GenericErrorDialog.this.getMessage();
				}
				@Override
				public String getPositiveText() {
					return MainApp.getInstance().getString(R.string.action_close);
				}
				@Override
				public boolean isCancelable() {
					return true;
				}
				@Override
				public void onPositiveClick() {
					super.onPositiveClick();
					// Retry runs only when the dialog showed the fallback text, meaning no message
					// was supplied; with a supplied message the button just closes the dialog.
					if(StringUtils.isEmpty(GenericErrorDialog.this.message) && GenericErrorDialog.this.callback != null) {
						GenericErrorDialog.this.callback.onRetry();
					}
				}
			});
		}
	}

	public static class RemoteExceptionDialog implements DialogProvider {

		private Context context;
		private Throwable error;
		private ResultCallback callback;

		public RemoteExceptionDialog(Context context, Exception cause, ResultCallback callback) {
			this.context = context;
			this.error = cause;
			this.callback = callback;
		}

		/**
		 * Returns the common network-data text, plus the cause's message on a second line when it
		 * has one.
		 */
		public String getMessage() {
			String errorMessage = "";
			if(this.error != null) {
				errorMessage = error.getMessage();
			}
			String message = MainApp.getInstance().getString(R.string.error_message_common_network_data);
			if(!StringUtils.isEmpty(errorMessage)) {
				return StringUtils.joinNonEmpty(message , "\n" , errorMessage);
			}
			return message;
		}

		@Override
		public Dialog buildDialog() {
			return DialogUtils.showDialog(context, new DialogConfig() {
				@Override
				public String getTitle() {
					return MainApp.getInstance().getString(R.string.notice_title);
				}
				@Override
				public String getMessage() {
					return RemoteExceptionDialog.this.getMessage();
				}
				@Override
				public String getPositiveText() {
					return MainApp.getInstance().getString(R.string.action_retry);
				}
				@Override
				public boolean isCancelable() {
					return true;
				}
				@Override
				public void onPositiveClick() {
					super.onPositiveClick();
					// The retry button calls onRetry whenever a callback was given, whatever the
					// message.
					if(RemoteExceptionDialog.this.callback != null) {
						RemoteExceptionDialog.this.callback.onRetry();
					}
				}
			});
		}
	}

	public static class ParseErrorDialog implements DialogProvider {

		private Context context;
		private Throwable error;
		private ResultCallback callback;

		public ParseErrorDialog(Context context, Exception cause, ResultCallback callback) {
			this.context = context;
			this.error = cause;
			this.callback = callback;
		}

		/**
		 * Same shape as the remote dialog's message, but the first line is the common data text
		 * rather than the network-data text.
		 */
		public String getMessage() {
			String errorMessage = "";
			if(this.error != null) {
				errorMessage = error.getMessage();
			}
			String message = MainApp.getInstance().getString(R.string.error_message_common_data);
			if(!StringUtils.isEmpty(errorMessage)) {
				return StringUtils.joinNonEmpty(message , "\n" , errorMessage);
			}
			return message;
		}

		@Override
		public Dialog buildDialog() {
			return DialogUtils.showDialog(context, new DialogConfig() {
				@Override
				public String getTitle() {
					return MainApp.getInstance().getString(R.string.notice_title);
				}
				@Override
				public String getMessage() {
					return ParseErrorDialog.this.getMessage();
				}
				@Override
				public String getPositiveText() {
					return MainApp.getInstance().getString(R.string.action_retry);
				}
				@Override
				public boolean isCancelable() {
					return true;
				}
				@Override
				public void onPositiveClick() {
					super.onPositiveClick();
					if(ParseErrorDialog.this.callback != null) {
						ParseErrorDialog.this.callback.onRetry();
					}
				}
			});
		}
	}

	public static class ResponseCodeDialog implements DialogProvider {

		private Context context;
		private E104ResponseCodeException responseError;
		private ResultCallback callback;

		public ResponseCodeDialog(Context context, E104ResponseCodeException cause, ResultCallback callback) {
			this.context = context;
			this.responseError = cause;
			this.callback = callback;
		}

		/**
		 * Shows the response-code exception's message under the common data text.
		 */
		public String getMessage() {
			String errorMessage = "";
			if(this.responseError != null) {
				errorMessage = responseError.getMessage();
			}
			String message = MainApp.getInstance().getString(R.string.error_message_common_data);
			if(!StringUtils.isEmpty(errorMessage)) {
				return StringUtils.joinNonEmpty(message , "\n" , errorMessage);
			}
			return message;
		}

		@Override
		public Dialog buildDialog() {
			return DialogUtils.showDialog(context, new DialogConfig() {
				@Override
				public String getTitle() {
					return MainApp.getInstance().getString(R.string.notice_title);
				}
				@Override
				public String getMessage() {
					return ResponseCodeDialog.this.getMessage();
				}
				@Override
				public String getPositiveText() {
					return MainApp.getInstance().getString(R.string.action_retry);
				}
				@Override
				public boolean isCancelable() {
					return true;
				}
				@Override
				public void onPositiveClick() {
					super.onPositiveClick();
					if(ResponseCodeDialog.this.callback != null) {
						ResponseCodeDialog.this.callback.onRetry();
					}
				}
			});
		}
	}

}
