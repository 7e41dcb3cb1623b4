/*
 * Static logger that adds caller details to messages and writes them to Android's Log as set by a
 * LogConf. init stores the config in a lazily created single instance. Every log call checks for
 * that config and throws a RuntimeException if none is set, and nothing is written while console
 * output is disabled. The level helpers and logThrowable all end in log(tag, type, message).
 */
package unnamed;

import android.util.Log;

import com.privitra.modules.common.conf.LogConf;

public class LogUtils {
    /**
     * Volatile so the double-checked creation in init publishes a fully built instance to other
     * threads.
     */
    private volatile static LogUtils instance;

    private LogConf config;

    private LogUtils() {
    }

    public static void init(LogConf config) {
        if (null == instance) {
            synchronized (LogUtils.class) {
                if (null == instance) {
                    instance = new LogUtils();
                }
            }
        }
        // The config is replaced on every call, even when the instance already existed.
        instance.setConfig(config);
    }

    public static boolean isInitialized() {
        return null != LogUtils.instance && null != LogUtils.instance.getConfig();
    }

    public static void checkInitialized() {
        if (!LogUtils.isInitialized()) {
            throw new RuntimeException("LogUtils need initial it before use it.");
        }
    }

    public static void log(final LogConf.LogType logType, final String logMessage) {
        log("", logType, logMessage);
    }

    public static void log(final String tag, final LogConf.LogType logType, final String logMessage) {
        LogUtils.checkInitialized();
        LogConf config = LogUtils.instance.getConfig();
        if (config.isConsoleEnabled()) {
            // An empty tag falls back to the config's tag and then to "LOG_TAG"; since isEmpty is
            // used, a literal "null" tag also counts as empty.
            String TAG = StringUtils.defaultIfEmpty(tag, StringUtils.defaultIfEmpty(config.getTag
                    (), "LOG_TAG"));
            StringBuffer name = new StringBuffer();
            name.append(" ---> [ ");
            name.append(logType.toString());
            try {
                // Takes the frame at a fixed depth up the stack, so which caller is reported
                // depends on how many wrapper calls led here. A shorter stack throws, and the
                // catch below handles it.
                StackTraceElement logElements = Thread.currentThread().getStackTrace()[5];
                String callerClassName = logElements.getClassName();
                // Keeps only the simple class name, e.g. a.b.Caller becomes Caller.
                String[] arr = callerClassName.split("\\.");
                if (arr.length > 0) {
                    callerClassName = arr[arr.length - 1];
                }
                // Each flag adds one piece: isCrashReport adds the thread name, isTimestamp the
                // caller's method name, isThreadInfo the "(Class.java" part and isFileEnabled the
                // line number.
                if (config.isCrashReport()) {
                    name.append(" , ");
                    name.append("Thread: ");
                    name.append(Thread.currentThread().getName());
                }
                if (config.isTimestamp()) {
                    name.append(", ");
                    name.append(logElements.getMethodName());
                }
                if (config.isThreadInfo()) {
                    name.append("(");
                    name.append(callerClassName);
                    name.append(".java");
                }
                if (config.isFileEnabled()) {
                    name.append(":").
                            append(logElements.getLineNumber());
                }
                // With only isThreadInfo and isFileEnabled on and a type that prints as DEBUG, the
                // header reads " ---> [ DEBUG(Caller.java:42)", and the message then becomes that
                // plus " ] ", a newline, " ---> " and the text.
                name.append(")");
            } catch (Exception e) {
                // A failure while building the header is reported, and the message still goes out
                // with the header built so far.
                Log.e(TAG, e.getMessage());
                if (config.isConsoleEnabled()) {
                    e.printStackTrace();
                }
            }
            String message = name.
                    append(" ] ").
                    append("\n ---> ").
                    append(logMessage).
                    toString();
            // VERBOSE and any other type are written with Log.v.
            switch (logType) {
                case DEBUG:
                    Log.d(TAG, message);
                    break;
                case INFO:
                    Log.i(TAG, message);
                    break;
                case WARNING:
                    Log.w(TAG, message);
                    break;
                case ERROR:
                    Log.e(TAG, message);
                    break;
                case VERBOSE:
                default:
                    Log.v(TAG, message);
                    break;
            }

        }
    }

    public static void debug(final String tag, final String logMessage) {
        log(tag, LogConf.LogType.DEBUG, logMessage);
    }

    public static void debug(final String logMessage) {
        debug("", logMessage);
    }

    public static void info(final String tag, final String logMessage) {
        log(tag, LogConf.LogType.INFO, logMessage);
    }

    public static void info(final String logMessage) {
        info("", logMessage);
    }

    public static void warn(final String tag, final String logMessage) {
        log(tag, LogConf.LogType.WARNING, logMessage);
    }

    public static void warn(final String logMessage) {
        warn("", logMessage);
    }

    public static void error(final String tag, final String logMessage) {
        log(tag, LogConf.LogType.ERROR, logMessage);
    }

    public static void logThrowable(final Throwable throwable) {
        logThrowableWithTag("", throwable);
    }

    public static void logThrowableWithTag(final String tag, final Throwable throwable) {
        // A null throwable is logged under the default tag with a fixed message.
        if (null == throwable) {
            log(LogConf.LogType.ERROR, " error message: there is a exception.");
        } else {
            log(tag, LogConf.LogType.ERROR, "error type: " + throwable.getClass().getName()
                    + ", error " + "message: " + throwable.getMessage());
            // The stack trace is printed only when console output is enabled. If LogUtils were not
            // initialised, the log call above would already have thrown.
            if (LogUtils.isInitialized() && LogUtils.instance.getConfig().isConsoleEnabled()) {
                throwable.printStackTrace();
            }
        }
    }

    public LogConf getConfig() {
        return config;
    }

    public void setConfig(LogConf config) {
        this.config = config;
    }
}
