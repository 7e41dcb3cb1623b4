package unnamed;

import com.e104.BaseProxy;

/**
 * Where the old version's API calls go. The names differ by caller; they come in three kinds:
 * a base URL that already carries its scheme (the Retrofit base URLs and the URL builders), a bare
 * host name for callers that put "http://" or "https://" in front themselves, and the path pieces
 * between the base URL and the "api/1.0/..." paths of the services.
 */
public final class ApiConfig {

    /** Bare API host name, as BaseProxy holds it. */
    public static final String hostName = BaseProxy.API_SERVER;
    public static final String TRACKING_HOST = BaseProxy.API_SERVER;
    public static final String PUBLISH_HOST = BaseProxy.API_SERVER;

    /** Base URL with its scheme, e.g. "https://appapi.jobsite.example". */
    public static final String baseUrl = BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER;
    public static final String host = baseUrl;
    public static final String domain = baseUrl;
    public static final String apiHost = baseUrl;
    public static final String apiDomain = baseUrl;
    public static final String baseHost = baseUrl;
    public static final String hostUrl = baseUrl;
    public static final String serverUrl = baseUrl;
    public static final String API_HOST = baseUrl;
    public static final String BASE_URL = baseUrl;
    public static final String HOST = baseUrl;
    public static final String SERVER_URL = baseUrl;
    public static final String URL_PREFIX = baseUrl;
    public static final String apiBase = baseUrl;
    public static final String serverHost = baseUrl;

    /**
     * Scheme prefixes in front of host: empty, because host already carries the scheme.
     */
    public static final String protocol = "";
    public static final String scheme = "";

    /** Retrofit base paths; the services' own paths are relative ("api/1.0/..."). */
    public static final String apiPath = "/";
    public static final String path = apiPath;
    public static final String servicePath = apiPath;
    public static final String basePath = apiPath;
    public static final String versionPath = apiPath;
    public static final String jobServicePath = apiPath;
    public static final String adServicePath = apiPath;
    public static final String API_PATH = apiPath;
    public static final String PATH = apiPath;
    public static final String SERVICE_PATH = apiPath;
    public static final String URL_PATH = apiPath;

    /** Pieces put between a base URL and an absolute "/api/1.0/..." path: none. */
    public static final String prefix = "";
    public static final String apiPrefix = "";
    public static final String API_BASE = "";
    public static final String SUGGEST_HOST = "";

    public static final String userAgent = BaseProxy.userAgent;

    private ApiConfig() {
    }
}
