/*
 * Carries the logger settings: the level, where output goes, the tag, and which caller details to
 * add to each line. Instances come only from Builder, because the constructor is private. Builder
 * creates one LogConf at the start and each setter writes into it, so build returns that same
 * object. The console, file, tag, thread and timestamp flags also have public setters and can
 * change after building. The level and the show and debug flags can only be set through Builder.
 */
package com.privitra.modules.common.conf;

/**
 * @Description Logger Configuration
 */
public class LogConf {


    /**
     * Read back through getType. Builder's setLogType and setType both write this field.
     */
    private LogType logType;
    private boolean fileEnabled;
    private boolean consoleEnabled;
    private boolean threadInfo;
    private boolean timestamp;
    private boolean crashReport;
    private String tag;
    // What LogUtil puts in each line: the caller's class, line, method and thread, and whether
    // anything is written at all (debug mode). No formatter is set here, so lines keep the plain
    // " ---> message" form.
    private boolean debugMode;
    private boolean showClassName;
    private boolean showLineNumber;
    private boolean showMethodName;
    private boolean showThreadName;
    private LogMessageFormater logMessageFormater;

    /**
     * Private, so a LogConf can only be created through Builder.
     */
    private LogConf() {

    }

    /**
     * Private, unlike the flag setters, so the level can only be set through Builder.
     */
    private void setLogType(LogType logType) {
        this.logType = logType;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    /**
     * Public, so console output can be turned on or off after build.
     */
    public void setConsoleEnabled(boolean consoleEnabled) {
        this.consoleEnabled = consoleEnabled;
    }

    public boolean isFileEnabled() {
        return fileEnabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setFileEnabled(boolean fileEnabled) {
        this.fileEnabled = fileEnabled;
    }

    public void setThreadInfo(boolean threadInfo) {
        this.threadInfo = threadInfo;
    }

    public void setTimestamp(boolean timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isThreadInfo() {
        return threadInfo;
    }

    public boolean isTimestamp() {
        return timestamp;
    }

    public boolean isCrashReport() {
        return crashReport;
    }

    public LogType getType() {
        return logType;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isShowClassName() {
        return showClassName;
    }

    public boolean isShowLineNumber() {
        return showLineNumber;
    }

    public boolean isShowMethodName() {
        return showMethodName;
    }

    public boolean isShowThreadName() {
        return showThreadName;
    }

    public LogMessageFormater getLogMessageFormater() {
        return logMessageFormater;
    }

    /**
     * Builds one log line from the log type, thread, method, class, line number and message.
     */
    public interface LogMessageFormater {
        String format(String type, String threadName, String methodName, String className, String lineNumber, String message);
    }

    public static class Builder {
        /**
         * Every setter writes to this one instance, and each returns this Builder so that calls
         * can be chained.
         */
        LogConf config;

        public Builder() {
            config = new LogConf();
        }

        public LogConf.Builder setLogType(LogType type) {
            config.setLogType(type);
            return this;
        }

        public LogConf.Builder setConsoleEnabled(boolean switcher) {
            config.setConsoleEnabled(switcher);
            return this;
        }

        public LogConf.Builder setFileEnabled(boolean switcher) {
            config.setFileEnabled(switcher);
            return this;
        }
        public LogConf.Builder setThreadInfo(boolean switcher) {
            config.setThreadInfo(switcher);
            return this;
        }

        public LogConf.Builder setTimestamp(boolean switcher) {
            config.setTimestamp(switcher);
            return this;
        }

        public LogConf.Builder setTag(String tag) {
            config.setTag(tag);
            return this;
        }

        /**
         * Has the same effect as setLogType: both write the same field.
         */
        public LogConf.Builder setType(LogType type) {
            config.setLogType(type);
            return this;
        }

        /**
         * debugMode and the show flags are written straight to the fields, because LogConf has no
         * setters for them.
         */
        public LogConf.Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public LogConf.Builder setShowClassName(boolean show) {
            config.showClassName = show;
            return this;
        }

        public LogConf.Builder setShowLineNumber(boolean show) {
            config.showLineNumber = show;
            return this;
        }

        public LogConf.Builder setShowMethodName(boolean show) {
            config.showMethodName = show;
            return this;
        }

        public LogConf.Builder setShowThreadName(boolean show) {
            config.showThreadName = show;
            return this;
        }

        /**
         * Returns the instance being built, not a copy. Later setter calls on this Builder change
         * a LogConf that was already handed out, so use a new Builder for a separate config.
         */
        public LogConf build() {
            return config;
        }
    }

    /**
     * Each level's toString returns its own name in capitals, e.g. WARNING gives "WARNING".
     */
    public enum LogType {

        /**
         * 开发模式
         */
        DEBUG("DEBUG"),

        /**
         * 错误信息
         */
        ERROR("ERROR"),
        /**
         * 详细信息
         */
        VERBOSE("VERBOSE"),
        /**
         * 关键步骤
         */
        INFO("INFO"),
        /**
         * 警告信息
         */
        WARNING("WARNING");


        private String type;

        LogType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }

    }

}
