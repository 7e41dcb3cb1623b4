package com.privitra.modules.common.conf;

/**
 * @Description Logger Configuration
 */
public class LogConf {


    private LogType logType;
    private boolean fileEnabled;
    private boolean consoleEnabled;
    private boolean threadInfo;
    private boolean timestamp;
    private boolean crashReport;
    private String tag;

    private LogConf() {

    }

    private void setLogType(LogType logType) {
        this.logType = logType;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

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

    public static class Builder {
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

        public LogConf build() {
            return config;
        }
    }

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
