/*
 * Keeps one process-wide LogConf and writes messages to Logcat through android.util.Log only when
 * that conf is in debug mode. One initialLogUtil overload must run before any log call, or
 * checkInitial throws a RuntimeException. The level-named helpers all lead into log(String,
 * LogType, String). That method picks the tag, lets the conf's formatter decorate the text with
 * caller details taken from the stack, and then dispatches on the level.
 */
package com.privitra.modules.common.util;

import android.util.Log;

import com.privitra.modules.common.conf.LogConf;
import com.privitra.modules.common.conf.LogConf.LogMessageFormater;
import com.privitra.modules.common.conf.LogConf.LogType;

public class LogUtil {

	/**
	 * A null value here counts as uninitialized in isInitial.
	 */
	private LogConf mConf;

	private final static String LOG_TAG = "LOG_TAG";

	/**
	 * Volatile for the double-checked creation in initialLogUtil(LogConf).
	 */
	private static volatile LogUtil sLogUtils;

	private LogUtil() {
	}

	public static void initialLogUtil(LogUtil logUtil) {
		sLogUtils = logUtil;
	}

	/**
	 * Creates the instance once and replaces its configuration on every call.
	 */
	public static void initialLogUtil(LogConf conf) {
		if (sLogUtils == null) {
			synchronized (LogUtil.class) {
				if (sLogUtils == null) {
					sLogUtils = new LogUtil();
				}
			}
		}

		sLogUtils.setConfiguration(conf);
	}

	public static boolean isInitial() {
		if (sLogUtils == null) {
			return false;
		}
		if (sLogUtils.getConfiguration() == null) {
			return false;
		}
		return true;
	}

	public static void checkInitial() {
		if (!isInitial()) {
			throw new RuntimeException("LogUtils need initial it before use it.");
		}
	}

	public static LogUtil newInstance() {
		checkInitial();
		return sLogUtils;
	}

	public static void log(LogType logType, String strMessage) {
		log("", logType, strMessage);
	}

	/**
	 * 在除錯模式下依據LogConf的設定輸出log訊息到Logcat裡。
	 * 
	 * @param strTag
	 *            指定的Log Tag，如果為null或空字串，則取用LogConf之Tag或LOG_TAG。
	 * @param logType
	 *            log訊息的細部類型，包含： VERBOSE DEBUG INFO WARNING ERROR
	 * @param strMessage
	 *            訊息字串。
	 */
	public static void log(String strTag, LogType logType, String strMessage) {
		checkInitial();

		LogConf conf = sLogUtils.getConfiguration();
		if (conf.isDebugMode()) {
			String tag = StringUtil.getDefaultString(strTag, StringUtil.getDefaultString(conf.getTag(), LOG_TAG));
			String decoratedMessage = " ---> " + strMessage;
			try {
				// The frame is taken at a fixed depth, so the caller it names depends on how many
				// helper calls sit between that caller and this method; logDebug(message) adds
				// two. A shallower stack throws and takes the error branch below.
				StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
				String className = stackTraceElement.getClassName();
				// Keeps only the simple class name, e.g. "com.privitra.app.MainActivity" becomes
				// "MainActivity".
				String classNames[] = className.split("\\.");
				if (classNames.length > 0) {
					className = classNames[classNames.length - 1];
				}

				LogMessageFormater formater = conf.getLogMessageFormater();
				if (formater != null) {
					// Details the conf turns off are passed to the formatter as empty strings
					// rather than left out.
					String strThreadName = "";
					if (conf.isShowThreadName()) {
						strThreadName = Thread.currentThread().getName();
					}
					String strMethodName = "";
					if (conf.isShowMethodName()) {
						strMethodName = stackTraceElement.getMethodName();
					}
					String strClassName = "";
					if (conf.isShowClassName()) {
						strClassName = className;
					}
					String strLineNumber = "";
					if (conf.isShowLineNumber()) {
						strLineNumber = String.valueOf(stackTraceElement.getLineNumber());
					}
					decoratedMessage = StringUtil.getString(formater.format(logType.toString(), strThreadName,
							strMethodName, strClassName, strLineNumber, strMessage));
				}
			} catch (Exception ex) {
				Log.e(tag, String.valueOf(ex.getMessage()));
				if (conf.isDebugMode()) {
					ex.printStackTrace();
				}
				// A formatting failure never stops the log: the message is still written, with a
				// marker line in front.
				decoratedMessage = "---> [ LogMessageFormater occured error. ] \n" + decoratedMessage;
			}

			switch (logType) {
			case VERBOSE:
				Log.v(tag, decoratedMessage);
				break;
			case DEBUG:
				Log.d(tag, decoratedMessage);
				break;
			case WARNING:
				Log.w(tag, decoratedMessage);
				break;
			case INFO:
				Log.i(tag, decoratedMessage);
				break;
			case ERROR:
				Log.e(tag, decoratedMessage);
				break;
			default:
				Log.v(tag, decoratedMessage);
				break;
			}
		}
	}

	public static void logDebug(String strMessage) {
		logDebug("", strMessage);
	}

	public static void logDebug(String strTag, String strMessage) {
		log(strTag, LogType.DEBUG, strMessage);
	}

	public static void logInfo(String strMessage) {
		logInfo("", strMessage);
	}

	public static void logInfo(String strTag, String strMessage) {
		log(strTag, LogType.INFO, strMessage);
	}

	public static void logWarning(String strMessage) {
		logWarning("", strMessage);
	}

	public static void logWarning(String strTag, String strMessage) {
		log(strTag, LogType.WARNING, strMessage);
	}

	public static void logVerbose(String strMessage) {
		logVerbose("", strMessage);
	}

	public static void logVerbose(String strTag, String strMessage) {
		log(strTag, LogType.VERBOSE, strMessage);
	}

	public static void logError(String strMessage) {
		logError("", strMessage);
	}

	public static void logError(String strTag, String strMessage) {
		log(strTag, LogType.ERROR, strMessage);
	}

	public static void logError(Throwable throwable) {
		logError("", throwable);
	}

	/**
	 * A null throwable logs a fixed text under the default tag and ignores strTag. Otherwise the
	 * class name and message are logged, and the stack trace is printed only in debug mode.
	 */
	public static void logError(String strTag, Throwable throwable) {
		if (throwable == null) {
			log(LogType.ERROR, " error message: there is a exception.");
		} else {

			log(strTag, LogType.ERROR, "error type: " + throwable.getClass().getName()
					+ ", error message: " + throwable.getMessage());
			if (isInitial() && sLogUtils.getConfiguration().isDebugMode()) {
				throwable.printStackTrace();
			}
		}
	}

	public LogConf getConfiguration() {
		return mConf;
	}

	public void setConfiguration(LogConf conf) {
		this.mConf = conf;
	}

}
