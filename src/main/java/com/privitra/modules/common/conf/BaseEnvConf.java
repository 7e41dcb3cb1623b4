/*
 * Holds the settings that the switch screen reads: which source picks the connection type, the
 * query key, the default scheme, extra params and the listener that is told about a switch. Only
 * getters are shown, so the values are filled in elsewhere.
 */
package com.privitra.modules.common.conf;

import android.content.Context;

import java.util.Map;

public class BaseEnvConf {
    private ConnectType connectType;

    private String queryKey;
    private String environmentName;
    private String defaultScheme;
    private Listener listener;
    private Map<String, String> params;
    private boolean defaultConnect, useQueryParam, schemeCheck, saveConnectType;

    public ConnectType getConnectType() {
        return connectType;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    public String getDefaultScheme() {
        return defaultScheme;
    }

    public BaseEnvConf.Listener getListener() {
        return listener;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public boolean isDefaultConnect() {
        return defaultConnect;
    }

    public boolean isUseQueryParam() {
        return useQueryParam;
    }

    public boolean isSaveConnectType() {
        return saveConnectType;
    }

    public boolean isSchemeCheck() {
        return schemeCheck;
    }

    /**
     * Each constant carries a numeric code string, and toString returns that code, e.g. STAGING
     * gives "2". The switch flow passes these strings around, not the constants.
     */
    public enum ConnectType {
        /**
         * 1:线上环境
         */
        ONLINE("1"),
        /**
         * 2:预发布环境
         */
        STAGING("2"),

        /**
         * 3:测试环境
         */
        LAB("3");

        private String _DevelopType;

        ConnectType(String devType) {
            _DevelopType = devType;
        }

        @Override
        public String toString() {
            return _DevelopType;
        }

        /**
         * Compares the code, not the constant name: ONLINE.isEquals("1") is true, but
         * isEquals("ONLINE") is false.
         */
        public boolean isEquals(String type) {
            return _DevelopType.equals(type);
        }
    }

    public interface Listener {
        /**
         * In the switch screen this is called first, with the resolved type, and onEnvironmentInit
         * is called after it with the switching activity.
         */
        void onEnvironmentSwitch(String connectType, BaseEnvConf config);

        void onEnvironmentInit(Context context);
    }
}
