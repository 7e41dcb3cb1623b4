/*
 * Holds mutable global settings, a flag parser and the API URL builder.
 */
package unnamed;

public abstract class AppConfig {

    public static int pageSize = 20;

    /**
     * Only "1" counts as true, so null, "true" or "0" give false.
     */
    public static final boolean isTrueFlag(String o) {
        return "1".equals(o);
    }

    public static boolean debugMode = false;

    public static final String getApiBaseUrl() {
        return ApiConfig.baseUrl + ApiConfig.apiPath;
    }
}
